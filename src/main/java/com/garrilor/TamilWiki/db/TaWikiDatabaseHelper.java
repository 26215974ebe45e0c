package com.garrilor.TamilWiki.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garrilor.TamilWiki.TaWikiDataDao;
import com.garrilor.TamilWiki.TaWikiDatabase;

/**
 * Opens the prebuilt dictionary and builds the attribution line shown under each description.
 */
public class TaWikiDatabaseHelper {
    private static final String DATABASE_NAME = "tewiki.db";

    private TaWikiDatabaseHelper() {
    }

    /**
     * With copyFromAsset the dictionary is first copied from the assets when the app has none yet.
     */
    public static TaWikiDataDao buildTaWikiDatabase(Context context, boolean copyFromAsset) {
        RoomDatabase.Builder<TaWikiDatabase> builder = Room.databaseBuilder(context, TaWikiDatabase.class, DATABASE_NAME);
        if (copyFromAsset) {
            builder.createFromAsset(DATABASE_NAME);
        }
        return builder.build().teWikiDataDao();
    }

    public static String buildLicense(String word) {
        return "Text from the Tamil Wiktionary entry <a href=\"/wiki/" + word + "\">" + word
                + "</a>, available under the <a href=\"https://creativecommons.org/licenses/by-sa/3.0/\">CC BY-SA</a> licence.";
    }
}
