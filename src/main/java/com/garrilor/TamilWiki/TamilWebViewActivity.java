/*
 * Shows one dictionary entry as HTML in a WebView. onCreate reads the word from the launching
 * intent, shows a loading dialog and starts run() on a new thread. run fetches the description and
 * wraps it with a license note; on any exception it builds an error page from the exception text
 * instead. It then posts the page to the WebView, records a history entry on success and signals
 * the shared handler to close the dialog. The options menu adds or removes the word from
 * favourites on background tasks, storing the page held in htmlString, and hides whichever of the
 * add and delete items does not apply.
 */
package com.garrilor.TamilWiki;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import com.garrilor.TamilWiki.db.FavouriteDBHelper;
import com.garrilor.TamilWiki.db.FavouriteEntity;
import com.garrilor.TamilWiki.db.HistoryDBHelper;
import com.garrilor.TamilWiki.db.HistoryEntity;
import com.garrilor.TamilWiki.db.TaWikiDatabaseHelper;

import droidraju.com.admobads_manager.AdManager;

public class TamilWebViewActivity extends Activity implements Runnable {
	private ProgressDialog pd;
	/**
	 * Shared by all instances. Message -1 closes the loading dialog it carries if it is still showing.
	 */
	private static Handler pdhandler = new Handler() {
		public void handleMessage(Message msg) {
			ProgressDialog pd = (ProgressDialog) msg.obj;
			if(msg.what == -1 && pd != null && pd.isShowing()) {
				pd.dismiss();
			}
		}
	};
	private String word;
	private WebView webView;
	private String htmlString;
	private HistoryDBHelper historyDBHelper;
	private FavouriteDBHelper favouriteDBHelper;
	private MenuItem addItem;
	private MenuItem delItem;
	private AdManager adManager;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.maindialog);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);
        
        // Requires a "word" extra: getExtras() returns null for an intent without extras, and the
        // call here would then throw.
        word = getIntent().getExtras().getString("word");
        setTitle(word);
        historyDBHelper = new HistoryDBHelper(this);
		favouriteDBHelper = new FavouriteDBHelper(this);
        webView = findViewById(R.id.textView);
        webView.getSettings().supportZoom();
        webView.getSettings().setBuiltInZoomControls(true);
        // The dialog cannot be cancelled by the user and stays until run() sends message -1, or
        // the screen is destroyed.
        pd = ProgressDialog.show(this, "", "Loading..", true, false);
	    new Thread(this).start();

	    adManager = new AdManager(this, findViewById(R.id.adView));
	    adManager.loadBanner();
	}

	@Override
	public void onDestroy() {
		// Closing here as well covers leaving before run() finishes; the handler's isShowing check
		// then turns its later dismiss into a no-op.
		pd.dismiss();
		if(adManager != null) {
			adManager.closeBanner();
		}
		super.onDestroy();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		setVisible(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.webview_menu, menu);
	    
	    addItem = menu.findItem(R.id.add_favourite);
		delItem = menu.findItem(R.id.del_favourite);
	    
	    // The lookup queries the database, so it runs off the main thread; until it returns both
	    // items are visible, then the one that does not match the current state is hidden.
	    new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... voids) {
				return favouriteDBHelper.isExists(word);
			}

			@Override
			protected void onPostExecute(Boolean isExists) {
				if(isExists) {
					addItem.setVisible(false);
				} else {
					delItem.setVisible(false);
				}
			}
		}.execute();
	    return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case R.id.add_favourite:
				new AsyncTask<Void, Void, Boolean>() {
					@Override
					protected Boolean doInBackground(Void... voids) {
						// htmlString is set by run(), to the error page after a failed lookup.
						// Before that finishes it is still null.
						FavouriteEntity favouriteEntity = new FavouriteEntity(word, htmlString);
						// A false result is reported below as the favourites size limit being
						// reached.
						return favouriteDBHelper.insert(favouriteEntity);
					}

					@Override
					protected void onPostExecute(Boolean status) {
						if(status) {
							// Here item is the add entry; swapping visibility makes the menu show
							// that the word is now a favourite.
							item.setVisible(false);
							delItem.setVisible(true);
							Utility.showToastMessage(getBaseContext(), "'" + word + "' added to favourites list.");
						} else {
							Utility.showMessageDialog(TamilWebViewActivity.this, "Bookmark Failed", "Max Favourite size Limit reached! Cleanup some of the favourites.");
						}
					}
				}.execute();
				break;

			case R.id.del_favourite:
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... voids) {
						favouriteDBHelper.remove(word);
						return null;
					}

					@Override
					protected void onPostExecute(Void unused) {
						item.setVisible(false);
						addItem.setVisible(true);
						Utility.showToastMessage(getBaseContext(), "'" + word + "' deleted from favourites list.");
					}
				}.execute();
				break;

			case android.R.id.home:
				finish();
				break;
		}
		return true;
	}

	/**
	 * Runs on the worker thread started in onCreate, so database work stays off the main thread
	 * while WebView calls are posted back to it.
	 */
	public void run() {
		Encoder enc = new TaEncoder();
		final StringBuilder builder = new StringBuilder();
        builder.append("<html>");
        String license;
        HistoryEntity historyEntity;
        try {
            TaWikiDataDao teWikiDataDao = TaWikiDatabaseHelper.buildTaWikiDatabase(this, false);
        	license = "<p style=\"font-size:10px;\">" + TaWikiDatabaseHelper.buildLicense(word) +"</p>";
        	builder.append("<body>");
            // If getDescription returns null, StringBuilder writes the text "null" into the page.
            builder.append(teWikiDataDao.getDescription(word)).append(license).append("</body>");
            builder.append("</html>");
            
            // Set before posting, because the posted lambda and the add-favourite task both read
            // this field.
            htmlString = builder.toString();
            
            // A WebView must be used on its own thread, hence post; the base URL makes relative
            // links in the description resolve against the Tamil mobile Wiktionary host.
            webView.post(() -> webView.loadDataWithBaseURL("http://ta.m.wiktionary.org", htmlString, "text/html", "UTF-8", null));
			// Only a successful lookup is recorded, stamped with the current time in milliseconds.
			historyEntity = new HistoryEntity(System.currentTimeMillis(), word, htmlString);
        } catch (Exception e) {
			historyEntity = null;
			String msgStr = e.toString();
			// Styles the whole exception text as bold, red, monospace and 12dp; Html.toHtml then
			// turns these spans into HTML markup for the error page.
			Spannable sp = new SpannableString(msgStr);
            sp.setSpan(new TypefaceSpan("monospace"), 0, msgStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new StyleSpan(Typeface.BOLD), 0, msgStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.RED), 0, msgStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(12, true), 0, msgStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // builder already begins with <html>, so the page is that prefix, the converted body
            // and a closing tag.
            builder.append(enc.ConvertToASCII(" <body><h2 align=center>Error</h2>"+Html.toHtml(sp)+"</body>")).append("</html>");
            htmlString = builder.toString();

			webView.post(() -> webView.loadDataWithBaseURL("http://ta.m.wiktionary.org", htmlString, "text/html", "UTF-8", null));
        }
		if(historyEntity != null) {
			// The insert runs here on the worker thread, after the page has been posted.
			historyDBHelper.insert(historyEntity);
		}
        // Sent on both paths, so this screen's dialog always closes.
        pdhandler.obtainMessage(-1, pd).sendToTarget();
	}
}
