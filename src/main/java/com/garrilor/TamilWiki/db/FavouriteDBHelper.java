/*
 * Stores bookmarked words with their saved HTML pages in a SQLite table keyed by word, capped at
 * MAX_FAVOURITES rows. The screens check membership with isExists, add rows through insert, drop
 * them through remove and read the whole table, sorted by word, through getFavouriteList.
 */
package com.garrilor.TamilWiki.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved words with their pages, at most MAX_FAVOURITES of them.
 */
public class FavouriteDBHelper extends SQLiteOpenHelper {
    /**
     * insert refuses a new row once the table already holds this many rows, so with 100 words
     * stored the 101st is refused.
     */
    public static final int MAX_FAVOURITES = 100;
    private static final String DATABASE_NAME = "favourite.db";
    private static final String TABLE = "favourite";

    public FavouriteDBHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The word is the primary key, so each word can be stored only once.
        db.execSQL("CREATE TABLE " + TABLE + " (word TEXT PRIMARY KEY, description TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isExists(String word) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "word = ?", new String[]{word}) > 0;
    }

    /**
     * False when the favourites are full or the row can't be written.
     */
    public boolean insert(FavouriteEntity favouriteEntity) {
        SQLiteDatabase db = getWritableDatabase();
        // The count is taken before writing, so a table at exactly 100 rows returns false and
        // nothing is written.
        if (DatabaseUtils.queryNumEntries(db, TABLE) >= MAX_FAVOURITES) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("word", favouriteEntity.getWord());
        values.put("description", favouriteEntity.getDescription());
        // SQLiteDatabase.insert returns -1 when the row can't be written, and that includes a word
        // that is already stored, because the primary key rejects it.
        return db.insert(TABLE, null, values) != -1;
    }

    public void remove(String word) {
        getWritableDatabase().delete(TABLE, "word = ?", new String[]{word});
    }

    /**
     * Ordered by word.
     */
    public List<FavouriteEntity> getFavouriteList() {
        List<FavouriteEntity> favouriteList = new ArrayList<FavouriteEntity>();
        // Ordering by the word column uses SQLite's default binary text order, so கடல் comes
        // before மரம் because க sorts before ம. The try-with-resources block closes the cursor
        // even if reading a row throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"word", "description"},
                null, null, null, null, "word")) {
            while (cursor.moveToNext()) {
                favouriteList.add(new FavouriteEntity(cursor.getString(0), cursor.getString(1)));
            }
        }
        return favouriteList;
    }
}
