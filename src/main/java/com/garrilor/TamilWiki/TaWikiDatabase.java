/*
 * Room database at schema version 1, with tewikidict as its only table.
 */
package com.garrilor.TamilWiki;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {TaWikiData.class}, version = 1, exportSchema = false)
public abstract class TaWikiDatabase extends RoomDatabase {
    public abstract TaWikiDataDao teWikiDataDao();

}
