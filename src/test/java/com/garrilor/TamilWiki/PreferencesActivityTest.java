/*
 * Checks the clear-history preference: tapping it opens a confirmation dialog, the positive button
 * empties the history table and the negative button leaves it as it was.
 */
package com.garrilor.TamilWiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.garrilor.TamilWiki.db.HistoryDBHelper;
import com.garrilor.TamilWiki.db.HistoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

    /** Opens the settings, taps the clear-history preference and presses one of its buttons. */
    private static HistoryDBHelper clearHistoryAnswering(int button) {
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        HistoryDBHelper history = new HistoryDBHelper(activity);
        // The two rows have distinct words, so both are kept and the negative case can count
        // exactly 2.
        history.insert(new HistoryEntity(1000, "மரம்", "<p>tree</p>"));
        history.insert(new HistoryEntity(2000, "கடல்", "<p>sea</p>"));

        ListView list = activity.findViewById(android.R.id.list);
        // The settings list holds one preference, the clear-history entry at position 0.
        Screens.waitFor(() -> list.getCount() == 1);
        assertEquals(activity.getString(R.string.resetHistoryTitle), activity.findPreference("clear_history").getTitle());
        list.performItemClick(null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // The test waits for the dialog to close so the caller sees the click's effect, or its
        // absence, after the click has been handled.
        Screens.waitFor(() -> !dialog.isShowing());
        return history;
    }

    @Test
    public void thePositiveButtonClearsTheHistory() {
        HistoryDBHelper history = clearHistoryAnswering(DialogInterface.BUTTON_POSITIVE);
        // Clearing may finish after the dialog has closed, so the test waits for an empty list
        // instead of asserting at once.
        Screens.waitFor(() -> history.getHistoryList().isEmpty());
    }

    @Test
    public void theNegativeButtonKeepsTheHistory() {
        HistoryDBHelper history = clearHistoryAnswering(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, history.getHistoryList().size());
    }
}
