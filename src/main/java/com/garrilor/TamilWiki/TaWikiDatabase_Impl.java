/*
 * Room database implementation for a single table, tewikidict, keyed by its text column word, with
 * a required text column description. createOpenHelper plugs a RoomOpenHelper delegate for schema
 * version 1 into the configured SQLite helper factory. The delegate creates the tables and stores
 * an identity hash, checks the on-disk table against the expected layout, and forwards create,
 * open and destructive-migration events to registered callbacks. The invalidation tracker watches
 * only tewikidict. teWikiDataDao lazily creates one DAO instance that all callers share.
 */
package com.garrilor.TamilWiki;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class TaWikiDatabase_Impl extends TaWikiDatabase {
  private volatile TaWikiDataDao _taWikiDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tewikidict` (`word` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`word`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper compares this stored hash on later opens against the identity hash passed
        // to it below, so a changed schema is detected.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e7f9eccd1549dd5df251ea046e9a469')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tewikidict`");
        // Callbacks are optional; each registered one is told that the data was wiped by a
        // destructive migration.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker is initialised and the callbacks run, so both can reach the
        // open database through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTewikidict = new HashMap<String, TableInfo.Column>(2);
        // Arguments are name, type affinity, not-null and primary-key position; word is key
        // position 1, while description has 0, meaning it is not part of the key.
        _columnsTewikidict.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTewikidict.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTewikidict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTewikidict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTewikidict = new TableInfo("tewikidict", _columnsTewikidict, _foreignKeysTewikidict, _indicesTewikidict);
        final TableInfo _existingTewikidict = TableInfo.read(_db, "tewikidict");
        // Any difference in columns, keys or indices fails validation, and the message prints both
        // layouts so the mismatch can be seen.
        if (! _infoTewikidict.equals(_existingTewikidict)) {
          return new RoomOpenHelper.ValidationResult(false, "tewikidict(com.garrilor.TamilWiki.TaWikiData).\n"
                  + " Expected:\n" + _infoTewikidict + "\n"
                  + " Found:\n" + _existingTewikidict);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4e7f9eccd1549dd5df251ea046e9a469", "1b325ddf8db7e5014578412d9ee002c9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tewikidict");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tewikidict`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint writes it into the main file and VACUUM
      // shrinks that file; SQLite forbids VACUUM inside a transaction, so it is skipped while a
      // caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TaWikiDataDao teWikiDataDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock once the DAO is
    // set, and the synchronized block makes racing threads create only one DAO.
    if (_taWikiDataDao != null) {
      return _taWikiDataDao;
    } else {
      synchronized(this) {
        if(_taWikiDataDao == null) {
          _taWikiDataDao = new TaWikiDataDao_Impl(this);
        }
        return _taWikiDataDao;
      }
    }
  }
}
