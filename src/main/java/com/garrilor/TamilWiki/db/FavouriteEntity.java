/*
 * Immutable pair of a word and its stored HTML page, built from a cursor row by FavouriteDBHelper
 * and handed back to it on insert.
 */
package com.garrilor.TamilWiki.db;

/**
 * One saved word with its stored page.
 */
public class FavouriteEntity {
    private final String word;
    private final String description;

    public FavouriteEntity(String word, String description) {
        this.word = word;
        this.description = description;
    }

    public String getWord() {
        return word;
    }

    public String getDescription() {
        return description;
    }
}
