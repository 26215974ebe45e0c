/*
 * Drives the favourites screen and the stored-page screen under Robolectric against the real
 * favourites table. Each test fills the table through FavouriteDBHelper and opens a screen. It
 * then waits with Screens.waitFor for the list or menu to settle, and checks the rows, the started
 * intents and the table.
 */
package com.garrilor.TamilWiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrilor.TamilWiki.db.FavouriteDBHelper;
import com.garrilor.TamilWiki.db.FavouriteEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {
    private FavouriteDBHelper favourites;

    @Before
    public void setUp() {
        favourites = new FavouriteDBHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Waits for the adapter, the item count and the laid-out child count, so getChildAt works for
     * the caller. Checking getCount alone could pass before the rows are drawn.
     */
    private FavouriteActivity openFavourites(int expected) {
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.favouriteList);
        Screens.waitFor(() -> list.getAdapter() != null && list.getCount() == expected && list.getChildCount() == expected);
        return activity;
    }

    private void storeTwo() {
        // மரம் goes in first, so the list order checked below proves the rows are sorted by word
        // and not by insertion order.
        assertTrue(favourites.insert(new FavouriteEntity("மரம்", "<p>tree</p>")));
        assertTrue(favourites.insert(new FavouriteEntity("கடல்", "<p>sea</p>")));
    }

    @Test
    public void listsTheFavouritesAndATapOpensTheStoredPage() {
        storeTwo();
        FavouriteActivity activity = openFavourites(2);
        ListView list = activity.findViewById(R.id.favouriteList);
        assertEquals("கடல்", ((TextView) list.getChildAt(0).findViewById(R.id.favourite_word)).getText().toString());
        assertEquals("மரம்", ((TextView) list.getChildAt(1).findViewById(R.id.favourite_word)).getText().toString());

        // Row 1 is மரம். The started intent carries the word and its stored HTML, and opening that
        // intent shows the HTML unchanged in the WebView.
        shadowOf(list).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("மரம்", intent.getStringExtra("word"));
        assertEquals("<p>tree</p>", intent.getStringExtra("html_desc"));
        assertEquals("<p>tree</p>", Screens.page(Screens.openPage(intent)).data);
    }

    @Test
    public void theContextMenuViewsAndDeletes() {
        storeTwo();
        FavouriteActivity activity = openFavourites(2);
        ListView list = activity.findViewById(R.id.favouriteList);

        // The long press opens the row's context menu: item 0 opens the page, and item 1, used
        // below, deletes the favourite.
        list.getChildAt(0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("கடல்", intent.getStringExtra("word"));
        assertEquals("<p>sea</p>", intent.getStringExtra("html_desc"));

        list.getChildAt(0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The list refreshes asynchronously, so the test waits for it to shrink before checking
        // the table and the remaining row.
        Screens.waitFor(() -> list.getCount() == 1);
        assertFalse(favourites.isExists("கடல்"));
        assertEquals("மரம்", ((FavouriteEntity) list.getItemAtPosition(0)).getWord());
    }

    @Test
    public void withNoFavouritesTheEmptyViewShows() {
        FavouriteActivity activity = openFavourites(0);
        // With no favourites the list is hidden and android.R.id.empty is shown in its place.
        assertEquals(View.VISIBLE, activity.findViewById(android.R.id.empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.favouriteList).getVisibility());
    }

    @Test
    public void theStoredPageDeletesAndAddsTheFavourite() {
        storeTwo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataViewActivity.class)
                .putExtra("word", "மரம்").putExtra("html_desc", "<p>tree</p>");
        DataViewActivity activity = Screens.openPage(intent);
        Menu menu = Screens.menu(activity);
        // The word is already stored, so at first the page's menu offers only deletion.
        assertFalse(menu.findItem(R.id.add_favourite).isVisible());

        // Each action swaps which of the two menu items is visible only after the table write has
        // finished, and the waits below depend on that.
        activity.onOptionsItemSelected(menu.findItem(R.id.del_favourite));
        Screens.waitFor(() -> menu.findItem(R.id.add_favourite).isVisible());
        assertFalse(favourites.isExists("மரம்"));
        assertFalse(menu.findItem(R.id.del_favourite).isVisible());

        activity.onOptionsItemSelected(menu.findItem(R.id.add_favourite));
        Screens.waitFor(() -> menu.findItem(R.id.del_favourite).isVisible());
        assertTrue(favourites.isExists("மரம்"));
        assertFalse(menu.findItem(R.id.add_favourite).isVisible());
    }
}
