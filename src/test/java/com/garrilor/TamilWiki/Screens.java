package com.garrilor.TamilWiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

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

    /** Opens a stored page as the favourites and history screens do. */
    static DataViewActivity openPage(Intent intent) {
        assertEquals(DataViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DataViewActivity.class, intent).setup().get();
    }

    /** The page last loaded into a word screen's WebView. */
    static ShadowWebView.LoadDataWithBaseURL page(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.textView)).getLastLoadDataWithBaseURL();
    }

    /** A word screen's menu, once the favourites check has hidden one of its two items. */
    static Menu menu(Activity activity) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        waitFor(() -> !menu.findItem(R.id.add_favourite).isVisible() || !menu.findItem(R.id.del_favourite).isVisible());
        return menu;
    }

    /** Opens the word screen and waits until its loading dialog has closed. */
    static TamilWebViewActivity openWord(String word) {
        Intent intent = new Intent().putExtra("word", word);
        TamilWebViewActivity activity = Robolectric.buildActivity(TamilWebViewActivity.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        return activity;
    }
}
