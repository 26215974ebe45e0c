/*
 * Lists the saved favourite words and lets the user open or delete them. FavouriteListTask reads
 * the favourites through FavouriteDBHelper on a background thread, then on the UI thread puts a
 * new FavouriteAdapter on the shared lv field. A tap, or the context menu's view item, sends the
 * entry's word and description to DataViewActivity. The delete item reruns the same task with a
 * word, so removal and reload happen in one background pass. lv must be assigned before any task
 * starts, since onPostExecute writes to it.
 */
package com.garrilor.TamilWiki;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garrilor.TamilWiki.db.FavouriteDBHelper;
import com.garrilor.TamilWiki.db.FavouriteEntity;

import droidraju.com.admobads_manager.AdManager;

import java.util.List;

public class FavouriteActivity extends Activity implements AdapterView.OnItemClickListener{
	
	/**
	 * Shared with FavouriteListTask, which swaps in a new adapter after every load or delete.
	 */
	private ListView lv;
	private AdManager adManager;

    @SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favourite);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		lv = findViewById(R.id.favouriteList);
        lv.setOnItemClickListener(this);
        // The list has no adapter until the task's onPostExecute runs, so the empty view stays up
        // meanwhile.
        new FavouriteListTask(this).execute();
        lv.setEmptyView(findViewById(android.R.id.empty));
        // Without this registration a long press would not call onCreateContextMenu.
        registerForContextMenu(lv);

        adManager = new AdManager(this, findViewById(R.id.adView));
        adManager.loadBanner();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // getItemAtPosition goes through FavouriteAdapter.getItem, which returns the
        // FavouriteEntity for that row.
        FavouriteEntity fe = (FavouriteEntity)adapter.getItemAtPosition(position);
        startDataViewActivity(fe);
    }

    private void startDataViewActivity(FavouriteEntity fe) {
        Intent in = new Intent(this, DataViewActivity.class);
        in.putExtra("word", fe.getWord());
        in.putExtra("html_desc", fe.getDescription());
        startActivity(in);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getMenuInflater().inflate(R.menu.favourite_context_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu info is an AdapterContextMenuInfo because the menu was registered on a
        // ListView; its position picks the long-pressed row.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        FavouriteEntity fe = (FavouriteEntity) lv.getItemAtPosition(info.position);

        switch (item.getItemId()) {
            case R.id.context_view_favourite:
                startDataViewActivity(fe);
                return true;
            case R.id.context_del_favourite:
                // The task deletes and then reloads, so the list refreshes without a second call.
                new FavouriteListTask(this, fe.getWord()).execute();
                return true;
            default:
                return false;
        }
    }

    private class FavouriteListTask extends AsyncTask<Void, Void, Void> {

        private final Context context;
        /**
         * Null or empty means load only, since doInBackground tests it with TextUtils.isEmpty.
         */
        private final String wordToDelete;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask runs the second only
         * after the first returns.
         */
        private List<FavouriteEntity> favouriteList;

        public FavouriteListTask(Context context) {
            this(context, null);
        }

        public FavouriteListTask(Context context, String wordToDelete){
            this.context = context;
            this.wordToDelete = wordToDelete;
        }

        @Override
        protected void onPreExecute() {
            // nothing to do ...
        }

        @Override
        protected Void doInBackground(Void... args) {
            FavouriteDBHelper db = new FavouriteDBHelper(context);
            if(!TextUtils.isEmpty(wordToDelete)) {
                // remove from db
                db.remove(wordToDelete);
            }
            favouriteList = db.getFavouriteList();
        return null;
        }

        @Override
        protected void onPostExecute(Void voidObj) {
            // A null list from the helper yields an adapter with zero rows, which shows the empty
            // view.
            FavouriteAdapter favouriteAdapter = new FavouriteAdapter(context, favouriteList);
            lv.setAdapter(favouriteAdapter);
        }
    }

}
