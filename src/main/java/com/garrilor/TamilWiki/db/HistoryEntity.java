package com.garrilor.TamilWiki.db;

/**
 * One looked-up word with the time of the lookup and the page that was shown.
 */
public class HistoryEntity {
    private final long time;
    private final String word;
    private final String description;

    public HistoryEntity(long time, String word, String description) {
        this.time = time;
        this.word = word;
        this.description = description;
    }

    public long getTime() {
        return time;
    }

    public String getWord() {
        return word;
    }

    public String getDescription() {
        return description;
    }
}
