/*
 * Shows the lookup history in a list that HistoryLoadTask loads off the UI thread. The task reads
 * HistoryDBHelper and sets a HistoryAdapter on the ListView it was given. A tap opens
 * DataViewActivity with the entry's word and description, under the same extra keys
 * FavouriteActivity uses. There is no context menu or delete here, and the ListView is passed to
 * the task instead of being kept in a field.
 */
package com.garrilor.TamilWiki;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garrilor.TamilWiki.db.HistoryDBHelper;
import com.garrilor.TamilWiki.db.HistoryEntity;

import droidraju.com.admobads_manager.AdManager;

import java.util.List;

public class HistoryActivity extends Activity implements AdapterView.OnItemClickListener{

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history);

		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);

        ListView lv = findViewById(R.id.historylist);
        lv.setOnItemClickListener(this);
        lv.setEmptyView(findViewById(android.R.id.empty));

        // Started after setEmptyView, so the empty view shows until the adapter arrives.
        new HistoryLoadTask(this, lv).execute();

		AdManager adManager = new AdManager(this, findViewById(R.id.adView));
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
        // The cast holds because HistoryAdapter.getItem returns the HistoryEntity at that row.
        HistoryEntity he = (HistoryEntity) adapter.getItemAtPosition(position);
        Intent in = new Intent(this, DataViewActivity.class);
        in.putExtra("word", he.getWord());
        in.putExtra("html_desc", he.getDescription());
        startActivity(in);
    }

    private class HistoryLoadTask extends AsyncTask<Void, Void, List<HistoryEntity>> {

        private final Context context;
        private ListView lv;

        public HistoryLoadTask(Context context, ListView lv) {
            this.context = context;
            this.lv = lv;
        }

        @Override
        protected List<HistoryEntity> doInBackground(Void... args) {
            HistoryDBHelper db = new HistoryDBHelper(this.context);
            // Runs on a background thread; its return value is handed to onPostExecute on the UI
            // thread.
            return db.getHistoryList();
        }

        @Override
        protected void onPostExecute(List<HistoryEntity> historyEntityList) {
            HistoryAdapter historyAdapter = new HistoryAdapter(this.context, historyEntityList);
            lv.setAdapter(historyAdapter);
        }
    }
}
