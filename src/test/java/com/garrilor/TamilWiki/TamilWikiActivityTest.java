/*
 * Drives the search screen. The word list fills from the dictionary on start, typing narrows it by
 * prefix, and the keyboard's search action and the spinner button rerun the search. Voice input
 * fills the field, a tap opens a word, and the menu opens the other screens. Each step that
 * searches is followed by a wait until the spinner's animation has stopped.
 */
package com.garrilor.TamilWiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TamilWikiActivityTest {

    /**
     * Reads the adapter's items, not the drawn rows, so it sees every match, including any off
     * screen.
     */
    private static List<String> words(TamilWikiActivity activity) {
        ListView list = activity.findViewById(R.id.listView1);
        List<String> words = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            words.add((String) list.getItemAtPosition(i));
        }
        return words;
    }

    /**
     * Setting the text is enough to start a search, and the wait ends when the spinner stops
     * turning.
     */
    private static void type(TamilWikiActivity activity, String text) {
        ((TextView) activity.findViewById(R.id.autoCompleteTextView1)).setText(text);
        Screens.waitForSearch(activity);
    }

    @Test
    public void listFillsFromTheDictionaryAndAPrefixNarrowsIt() {
        TamilWikiActivity activity = Screens.openSearch();
        // With the field empty the list holds 22 words.
        assertEquals(22, words(activity).size());

        type(activity, "அ");
        List<String> found = words(activity);
        // The order of the prefix matches isn't asserted, so the words are sorted before
        // comparing.
        found.sort(null);
        assertEquals(Arrays.asList("அன்பு", "அப்பா", "அம்மா", "அறிவு", "அழகு"), found);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listView1).getVisibility());
    }

    @Test
    public void aPrefixWithNoMatchShowsNoResults() {
        TamilWikiActivity activity = Screens.openSearch();
        // No dictionary word starts with ஔ, so the list empties and the error text and the empty
        // view appear.
        type(activity, "ஔ");
        assertTrue(words(activity).isEmpty());
        assertEquals("No results found", ((TextView) activity.findViewById(R.id.error_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_list_view).getVisibility());
    }

    @Test
    public void theImeSearchActionSearches() {
        TamilWikiActivity activity = Screens.openSearch();
        type(activity, "க");
        AutoCompleteTextView field = activity.findViewById(R.id.autoCompleteTextView1);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, field.getImeOptions());
        // Only IME_ACTION_SEARCH is handled. Returning true starts a new search, which sets the
        // spinner turning before the wait below.
        assertFalse(activity.onEditorAction(field, EditorInfo.IME_ACTION_DONE, null));
        assertTrue(activity.onEditorAction(field, EditorInfo.IME_ACTION_SEARCH, null));
        assertTrue(activity.findViewById(R.id.search_spinner).getAnimation() != null);
        Screens.waitForSearch(activity);
        // Four dictionary words start with க.
        assertEquals(4, words(activity).size());
    }

    @Test
    public void theButtonClearsTheTextAndTheListReloads() {
        TamilWikiActivity activity = Screens.openSearch();
        type(activity, "ம");
        assertEquals(2, words(activity).size());
        // With text in the field, the spinner button clears it, and the cleared field brings back
        // all 22 words.
        activity.findViewById(R.id.search_spinner).performClick();
        Screens.waitForSearch(activity);
        assertEquals("", ((TextView) activity.findViewById(R.id.autoCompleteTextView1)).getText().toString());
        assertEquals(22, words(activity).size());
    }

    @Test
    public void voiceInputFillsTheFieldWithTheFirstMatch() {
        // A fake recogniser activity registered for ACTION_RECOGNIZE_SPEECH makes speech
        // recognition available to the screen.
        ResolveInfo recogniser = new ResolveInfo();
        recogniser.activityInfo = new ActivityInfo();
        recogniser.activityInfo.packageName = "org.example.voice";
        recogniser.activityInfo.name = "org.example.voice.Recogniser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recogniser);
        TamilWikiActivity activity = Screens.openSearch();

        // With the field empty and a recogniser available, the same button starts speech
        // recognition and waits for its result.
        activity.findViewById(R.id.search_spinner).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());

        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<String>(Arrays.asList("க", "ம")));
        // The recogniser returns two candidates; the screen takes the first, க, and searches for
        // it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        Screens.waitForSearch(activity);
        assertEquals("க", ((TextView) activity.findViewById(R.id.autoCompleteTextView1)).getText().toString());
        assertEquals(4, words(activity).size());
    }

    @Test
    public void tappingAWordOpensIt() {
        TamilWikiActivity activity = Screens.openSearch();
        ListView list = activity.findViewById(R.id.listView1);
        // The started intent carries the tapped item's text under the word extra.
        String word = (String) list.getItemAtPosition(3);
        shadowOf(list).performItemClick(3);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TamilWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(word, started.getStringExtra("word"));
    }

    @Test
    public void theMenuOpensHistoryFavouritesAndSettings() {
        TamilWikiActivity activity = Screens.openSearch();
        // The two arrays are parallel: each menu item id must start the screen at the same index.
        int[] items = {R.id.history, R.id.favourites, R.id.settings};
        Class<?>[] screens = {HistoryActivity.class, FavouriteActivity.class, PreferencesActivity.class};
        for (int i = 0; i < items.length; i++) {
            assertTrue(shadowOf(activity).clickMenuItem(items[i]));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
