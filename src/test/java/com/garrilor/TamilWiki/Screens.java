package com.garrilor.TamilWiki;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Drives the screens as a user would and waits for their background work: the main looper is
 * idled until the work has finished.
 */
final class Screens {
    private Screens() {
    }

    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The search screen's spinner turns until its search has finished. */
    static void waitForSearch(TamilWikiActivity activity) {
        waitFor(() -> activity.findViewById(R.id.search_spinner).getAnimation() == null);
    }

    /** Starts the search screen, which copies the dictionary in, and waits for its first search. */
    static TamilWikiActivity openSearch() {
        TamilWikiActivity activity = Robolectric.buildActivity(TamilWikiActivity.class).setup().get();
        waitForSearch(activity);
        return activity;
    }

    /** Opens the word screen and waits until its loading dialog has closed. */
    static TamilWebViewActivity openWord(String word) {
        Intent intent = new Intent().putExtra("word", word);
        TamilWebViewActivity activity = Robolectric.buildActivity(TamilWebViewActivity.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        return activity;
    }
}
