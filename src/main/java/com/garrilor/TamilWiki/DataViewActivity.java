/*
 * Shows one word's HTML description in a zoomable WebView with a banner ad, and lets the user add
 * it to or remove it from favourites. The word and HTML come from the launching intent's "word"
 * and "html_desc" extras. Every favourites database call runs in an AsyncTask. The menu items are
 * updated in onPostExecute on the UI thread, so the add and delete entries stay mutually
 * exclusive.
 */
package com.garrilor.TamilWiki;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import com.garrilor.TamilWiki.db.FavouriteDBHelper;
import com.garrilor.TamilWiki.db.FavouriteEntity;

import droidraju.com.admobads_manager.AdManager;

public class DataViewActivity extends Activity{
    /**
     * These are assigned when the menu is inflated, and each favourites action shows one and hides
     * the other.
     */
    private MenuItem addItem;
    private MenuItem delItem;
    private FavouriteDBHelper favouriteDBHelper;
    private String word;
    private String htmlDesc;
    private AdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {        
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.maindialog);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        favouriteDBHelper = new FavouriteDBHelper(DataViewActivity.this);        
        
        // If the intent carries no extras, bundle is null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        word = bundle.getString("word");
        htmlDesc = bundle.getString("html_desc");
        setTitle(word);

        WebView webView = findViewById(R.id.textView);
        webView.getSettings().supportZoom();
        webView.getSettings().setBuiltInZoomControls(true);
        // The base URL makes relative links and resources in the HTML resolve against the Tamil
        // mobile Wiktionary site.
        webView.loadDataWithBaseURL("http://ta.m.wiktionary.org", htmlDesc, "text/html", "UTF-8", null);

        adManager = new AdManager(this, findViewById(R.id.adView));
        adManager.loadBanner();
    }

    @Override
    public void onDestroy() {
        // adManager is assigned only near the end of onCreate, so this guards a destroy that
        // happens before that point.
        if(adManager != null){
            adManager.closeBanner();
        }
       super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.webview_menu, menu);
        addItem = menu.findItem(R.id.add_favourite);
        delItem = menu.findItem(R.id.del_favourite);

        (new AsyncTask<Void, Void, Boolean>() {
            @Override protected Boolean doInBackground(Void... params) {
                return favouriteDBHelper.isExists(word);
            }
            @Override protected void onPostExecute(Boolean isExists) {
                if (isExists) {
                    addItem.setVisible(false);
                } else {
                    delItem.setVisible(false);
                }
            }
        }).execute();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        super.onOptionsItemSelected(item);
        // A fresh helper for this selection, shadowing the field. The tasks below capture it as
        // final.
        final FavouriteDBHelper favouriteDBHelper = new FavouriteDBHelper(this);
        switch(item.getItemId()){
            case R.id.add_favourite: {
                (new AsyncTask<Void, Void, Boolean>() {
                    @Override protected Boolean doInBackground(Void... params) {
                        FavouriteEntity favModel = new FavouriteEntity(word, htmlDesc);
                        return favouriteDBHelper.insert(favModel);
                    }
                    @Override protected void onPostExecute(Boolean status) {
                        // A false insert is reported as the favourites size limit being reached.
                        // On success, add is swapped for delete.
                        if (status) {
                            item.setVisible(false);
                            delItem.setVisible(true);
                            Utility.showToastMessage(getBaseContext(), "'" + word + "' added to favourites list.");
                        } else {
                            Utility.showMessageDialog(DataViewActivity.this, "Bookmark Failed"
                                                            , "Max Favourite size Limit reached! Cleanup some of the favourites.");
                        }
                    }
                }).execute();
                break;
            }
            case R.id.del_favourite: {
                (new AsyncTask<Void, Void, Void>() {
                    @Override protected Void doInBackground(Void... params) {
                        // No result comes back, so onPostExecute always swaps delete back to add
                        // and shows the toast.
                        favouriteDBHelper.remove(word);
                        return null;
                    }
                    @Override protected void onPostExecute(Void unused) {
                        item.setVisible(false);
                        addItem.setVisible(true);
                        Utility.showToastMessage(getBaseContext(), "'" + word + "' deleted from favourites list.");
                    }
                }).execute();
                break;
            }
            // The up arrow enabled in onCreate simply finishes this activity.
            case android.R.id.home: {
                finish();
                break;
            }
        }
        // Returns true for every item, including unmatched IDs, so the selection always counts as
        // consumed.
        return true;
    }
}
