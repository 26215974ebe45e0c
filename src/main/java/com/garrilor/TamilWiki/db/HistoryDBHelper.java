/*
 * Keeps one row per looked-up word, holding the lookup time and the page that was shown, in a
 * SQLite table keyed by word. insert writes or overwrites that row, getHistoryList reads every row
 * newest first, and clear empties the table.
 */
package com.garrilor.TamilWiki.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Looked-up words, one row each: looking a word up again replaces its row.
 */
public class HistoryDBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "history.db";
    private static final String TABLE = "history";

    public HistoryDBHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // time is the sort key of getHistoryList and can't be null. The word key is what makes a
        // repeat lookup overwrite a row instead of adding one.
        db.execSQL("CREATE TABLE " + TABLE + " (word TEXT PRIMARY KEY, time INTEGER NOT NULL, description TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(HistoryEntity historyEntity) {
        ContentValues values = new ContentValues();
        values.put("word", historyEntity.getWord());
        values.put("time", historyEntity.getTime());
        values.put("description", historyEntity.getDescription());
        // CONFLICT_REPLACE drops the existing row with the same word and writes the new one. A
        // word looked up at time 1000 and again at 2000 leaves one row, with time 2000 and the
        // newer page.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Newest first.
     */
    public List<HistoryEntity> getHistoryList() {
        List<HistoryEntity> historyList = new ArrayList<HistoryEntity>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"time", "word", "description"},
                null, null, null, null, "time DESC")) {
            while (cursor.moveToNext()) {
                // The column indexes follow the projection order time, word, description, not the
                // order of the table's columns.
                historyList.add(new HistoryEntity(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return historyList;
    }

    public void clear() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
