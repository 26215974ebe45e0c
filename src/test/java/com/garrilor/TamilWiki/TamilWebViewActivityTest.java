/*
 * Exercises the word screen in five cases. A lookup shows a page and records it in history;
 * turning the screen mid-load moves the loading dialog to the new screen; the menu adds and
 * removes a favourite; a full favourites table brings an error dialog; and a dictionary with the
 * wrong schema brings an error page. Each test first opens the search screen so the dictionary is
 * in place, then waits through Screens for the background lookups and writes to finish.
 */
package com.garrilor.TamilWiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;

import com.garrilor.TamilWiki.db.FavouriteDBHelper;
import com.garrilor.TamilWiki.db.FavouriteEntity;
import com.garrilor.TamilWiki.db.HistoryDBHelper;
import com.garrilor.TamilWiki.db.HistoryEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TamilWebViewActivityTest {

    @Test
    public void openingAWordShowsItsPageAndRecordsItOnce() throws Exception {
        Screens.openSearch();
        Screens.openWord("அம்மா");
        // A second helper on the same database file sees the row the screen wrote.
        HistoryDBHelper history = new HistoryDBHelper(RuntimeEnvironment.getApplication());
        List<HistoryEntity> rows = history.getHistoryList();
        assertEquals(1, rows.size());
        long firstTime = rows.get(0).getTime();

        // The pause makes the second lookup's time larger than the first, which the last assertion
        // of this test needs.
        Thread.sleep(5);
        TamilWebViewActivity activity = Screens.openWord("அம்மா");
        ShadowWebView.LoadDataWithBaseURL page = Screens.page(activity);
        // Relative links such as /wiki/அம்மா resolve against this base URL.
        assertEquals("http://ta.m.wiktionary.org", page.baseUrl);
        assertTrue(page.data.contains("தாய்; mother"));
        // The page ends with the attribution that TaWikiDatabaseHelper.buildLicense builds; its
        // link and licence name are checked here.
        assertTrue(page.data.contains("href=\"/wiki/அம்மா\""));
        assertTrue(page.data.contains("CC BY-SA"));
        rows = history.getHistoryList();
        // The repeat lookup replaced the row instead of adding one, and it stored exactly the page
        // that was shown.
        assertEquals(1, rows.size());
        assertEquals("அம்மா", rows.get(0).getWord());
        assertEquals(page.data, rows.get(0).getDescription());
        assertTrue(rows.get(0).getTime() > firstTime);
    }

    @Test
    public void turningTheScreenWhileLoadingClosesEachDialogWithItsOwnScreen() {
        Activity context = Screens.openSearch();
        // While another write holds the history, each screen's lookup stays unfinished.
        SQLiteDatabase history = new HistoryDBHelper(context).getWritableDatabase();
        history.beginTransaction();
        ActivityController<TamilWebViewActivity> controller = Robolectric.buildActivity(
                TamilWebViewActivity.class, new Intent().putExtra("word", "அம்மா")).setup();
        Dialog first = ShadowDialog.getLatestDialog();
        // Recreating destroys the first screen, which must dismiss its own dialog. The new screen
        // starts its own lookup and shows a second dialog.
        controller.recreate();
        assertFalse(first.isShowing());
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        history.setTransactionSuccessful();
        // Ending the transaction lets the recreated screen's lookup finish, close its dialog and
        // load the page.
        history.endTransaction();
        Screens.waitFor(() -> !second.isShowing());
        assertNotNull(Screens.page(controller.get()));
    }

    @Test
    public void addAndDeleteFavouriteSwapTheMenu() {
        Screens.openSearch();
        TamilWebViewActivity activity = Screens.openWord("கடல்");
        FavouriteDBHelper favourites = new FavouriteDBHelper(activity);
        Menu menu = Screens.menu(activity);
        assertFalse(menu.findItem(R.id.del_favourite).isVisible());

        // onOptionsItemSelected returns true for both favourite items, meaning the screen handled
        // them.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.add_favourite)));
        Screens.waitFor(() -> menu.findItem(R.id.del_favourite).isVisible());
        assertTrue(favourites.isExists("கடல்"));
        assertFalse(menu.findItem(R.id.add_favourite).isVisible());

        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.del_favourite)));
        Screens.waitFor(() -> menu.findItem(R.id.add_favourite).isVisible());
        assertFalse(favourites.isExists("கடல்"));
        assertFalse(menu.findItem(R.id.del_favourite).isVisible());
    }

    @Test
    public void aFullFavouritesListRefusesAndTheScreenSaysSo() {
        Screens.openSearch();
        TamilWebViewActivity activity = Screens.openWord("கடல்");
        FavouriteDBHelper favourites = new FavouriteDBHelper(activity);
        // Fills the table to exactly MAX_FAVOURITES. The extra insert then shows that the cap
        // refuses another row before the screen tries to add one.
        for (int i = 0; i < FavouriteDBHelper.MAX_FAVOURITES; i++) {
            assertTrue(favourites.insert(new FavouriteEntity("word" + i, "<p>" + i + "</p>")));
        }
        assertFalse(favourites.insert(new FavouriteEntity("one more", "<p></p>")));

        Menu menu = Screens.menu(activity);
        activity.onOptionsItemSelected(menu.findItem(R.id.add_favourite));
        // A ProgressDialog is also an AlertDialog, so the test waits until the latest dialog is no
        // longer the progress one before reading the error dialog.
        Screens.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bookmark Failed", shadowOf(dialog).getTitle().toString());
        // A device shows the dialog only in the screen's own window.
        assertNotNull(dialog.getWindow().getAttributes().token);
        assertEquals(activity.getWindow().getAttributes().token, dialog.getWindow().getAttributes().token);
        assertFalse(favourites.isExists("கடல்"));
    }

    @Test
    public void anUnreadableDictionaryShowsTheErrorPageAndRecordsNothing() {
        Activity context = Screens.openSearch();
        // Swaps the copied dictionary for a version-1 file whose table has only a word column, so
        // opening it fails and the page reports an invalid schema.
        context.deleteDatabase("tewiki.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("tewiki.db"), null);
        db.execSQL("CREATE TABLE tewikidict (word TEXT)");
        db.setVersion(1);
        db.close();

        TamilWebViewActivity activity = Screens.openWord("அம்மா");
        String page = Screens.page(activity).data;
        assertTrue(page.contains("<body><h2 align=center>Error</h2>"));
        assertTrue(page.contains("invalid schema"));
        // A failed lookup adds nothing to the history.
        assertTrue(new HistoryDBHelper(activity).getHistoryList().isEmpty());
    }
}
