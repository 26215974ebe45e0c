/*
 * Checks the history screen against lookups made through the word screen. Opening words records
 * them; the history list shows them newest first and reopens their stored pages.
 */
package com.garrilor.TamilWiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private static HistoryActivity openHistory(int expected) {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.historylist);
        Screens.waitFor(() -> list.getAdapter() != null && list.getCount() == expected && list.getChildCount() == expected);
        return activity;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsLookedUpWordsNewestFirstAndATapOpensThePage() throws Exception {
        // Opening the search screen first copies the dictionary in, so the lookups below find
        // their words.
        Screens.openSearch();
        Screens.openWord("மழை");
        // The 5 ms pause gives the second lookup a later time, which fixes the newest-first order:
        // நிலா at row 0, மழை at row 1.
        Thread.sleep(5);
        Screens.openWord("நிலா");

        HistoryActivity activity = openHistory(2);
        ListView list = activity.findViewById(R.id.historylist);
        assertEquals("நிலா", text(list.getChildAt(0), R.id.history_word));
        assertEquals("மழை", text(list.getChildAt(1), R.id.history_word));
        // A lookup made moments earlier shows its time with a minutes unit.
        assertTrue(text(list.getChildAt(0), R.id.history_time).contains("min"));

        shadowOf(list).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("மழை", intent.getStringExtra("word"));
        String page = intent.getStringExtra("html_desc");
        // The stored page is the one the lookup built from the dictionary, so it holds the English
        // gloss rain.
        assertTrue(page.contains("rain"));
        assertEquals(page, Screens.page(Screens.openPage(intent)).data);
    }

    @Test
    public void withNoHistoryTheEmptyViewShows() {
        // With an empty history the list is hidden and android.R.id.empty is shown instead.
        HistoryActivity activity = openHistory(0);
        assertEquals(View.VISIBLE, activity.findViewById(android.R.id.empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.historylist).getVisibility());
    }
}
