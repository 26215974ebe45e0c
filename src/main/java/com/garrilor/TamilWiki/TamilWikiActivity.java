/*
 * Main search screen with a text field, a list of matching words and one button that works either
 * as voice input or as a clear control. Each text change or IME search action cancels the running
 * SearchWikiTask and starts a new one with the current text. That task reads matching words from
 * the DAO in the background, or every word when the text is empty, then fills the list adapter or
 * shows an empty or error message. Tapping a word opens TamilWebViewActivity with that word as the
 * "word" extra. A voice result is written into the field, which starts a fresh search through
 * onTextChanged, and the menu opens the history, favourites and settings screens.
 */
package com.garrilor.TamilWiki;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.garrilor.TamilWiki.db.TaWikiDatabaseHelper;

import droidraju.com.admobads_manager.AdManager;

import java.util.ArrayList;
import java.util.List;

public class TamilWikiActivity extends FragmentActivity implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener, TextWatcher, View.OnClickListener {
	public Activity thisActivity;
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;
	private ListView lv;
	private TextView emptyTextView;
	private AutoCompleteTextView tv;

	private TeluguArrayAdapter wordArrayAdapter;
	private Animation spinnerAnimation;
	private SearchWikiTask stask;
	/**
	 * True when some installed activity handles speech recognition; it decides both the button
	 * icon and what a tap does.
	 */
	private boolean speechRecognizer;
	private ImageView img_button_spinner;
	private AdManager adManager;
	private TaWikiDataDao teWikiDataDao;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		Typeface tf = Typeface.createFromAsset(getAssets(), "SaiIndira.ttf");
		thisActivity = this;

		tv = findViewById(R.id.autoCompleteTextView1);
		tv.setOnEditorActionListener(this);
		tv.addTextChangedListener(this);

		emptyTextView = findViewById(R.id.error_text);
		emptyTextView.setText("Loading...");

		adManager = new AdManager(this, findViewById(R.id.adView));
		adManager.loadBanner();

		lv = findViewById(R.id.listView1);

		// The empty view shows the Loading... text until the first search completes.
		lv.setEmptyView(findViewById(R.id.empty_list_view));
		registerForContextMenu(lv);

		wordArrayAdapter = new TeluguArrayAdapter(this, R.layout.list_item);
		// With this on, every clear and addAll below refreshes the list at once.
		wordArrayAdapter.setNotifyOnChange(true);

		lv.setAdapter(wordArrayAdapter);
		lv.setOnItemClickListener(this);

		img_button_spinner = findViewById(R.id.search_spinner);
		img_button_spinner.setOnClickListener(this);

		spinnerAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_forever);

		PackageManager pm = getPackageManager();
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.isEmpty()) 
		{
			speechRecognizer = false;
		}
		else
		{
			speechRecognizer = true;
		}
		// Must be assigned before the first task starts, since doInBackground reads this field.
		teWikiDataDao = TaWikiDatabaseHelper.buildTaWikiDatabase(this, true);
		stask = new SearchWikiTask();
		// An empty query loads the complete word list for the initial screen.
		stask.execute("");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		Intent intent;
		switch (item.getItemId()) {
		case R.id.history:
			intent = new Intent(TamilWikiActivity.this,
					HistoryActivity.class);
			startActivity(intent);
			break;

		case R.id.favourites:
			intent = new Intent(TamilWikiActivity.this, FavouriteActivity.class);
			startActivity(intent);
			break;

		case R.id.settings:
			intent = new Intent(TamilWikiActivity.this,
					PreferencesActivity.class);
			startActivity(intent);
			break;

		}
		return true;
	}

	class SearchWikiTask extends AsyncTask<String, Void, List<String>> {
		/**
		 * Set in doInBackground and read in onPostExecute; AsyncTask runs these in that order, so
		 * onPostExecute sees this run's value.
		 */
		private Exception error;

		@Override
		protected List<String> doInBackground(String... params) {
			List<String> tamilwords = new ArrayList<String>();
			error = null;
			// Words from every parameter are merged; if any one throws, its exception is recorded
			// and onPostExecute shows an error instead of the list, even when other parameters
			// succeeded.
			for (String p : params) {
				try {
					if (p.length() > 0) {
						// The typed text with % appended is passed as the pattern, so "ka" becomes
						// "ka%".
						List<String> words = teWikiDataDao.getWords(p + "%") ;
						tamilwords.addAll(words);				
					} else {
						tamilwords.addAll(teWikiDataDao.getWords());
						if(!tamilwords.isEmpty()) {
							Log.i("Tamil Padakosam", "Found "+tamilwords.size()+" words in local db");
						}
					}					
				} catch (Exception e) {
					error=e;
				}
			}
			return tamilwords;
		}

		@Override
		protected void onPreExecute() {
			img_button_spinner.setImageResource(R.drawable.spinner_outer_holo);
			img_button_spinner.startAnimation(spinnerAnimation);
		}

		@Override
		protected void onPostExecute(List<String> result) {
			// The adapter is cleared first, so results of an earlier search never mix with these.
			if(error==null) {
				wordArrayAdapter.clear();
				if(result.isEmpty()) {
					emptyTextView.setText("No results found");
					lv.setEmptyView(findViewById(R.id.empty_list_view));
				}
				else {
					wordArrayAdapter.addAll(result);
					lv.setEmptyView(null);
				}	        	
			} else {
				try {
					wordArrayAdapter.clear();
					Log.e("Failed", error.getMessage());
					emptyTextView.setText("Network error, Failed to fetch results. Please retry");
				}catch(Exception e) {
					Toast.makeText(getApplicationContext(), "Error Loading:" + e.getMessage(),
							Toast.LENGTH_LONG).show();
				}
			}
			// A cancelled task never reaches onPostExecute, so only the newest task's results
			// appear, and that task restores the icon.
			stopSpinner();
		}

		private void stopSpinner() {
			img_button_spinner.clearAnimation();
			// The icon mirrors onClick: a microphone when speech input is available and the field
			// is empty, otherwise the delete icon.
			if (speechRecognizer && tv.getText().length() <= 0){
				img_button_spinner.setImageResource(android.R.drawable.ic_btn_speak_now);
			} else {
				img_button_spinner.setImageResource(android.R.drawable.ic_input_delete);
			}		
		}
	}	

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// Cancelling the older task first keeps its stale results from replacing those for the
			// newer text.
			stask.cancel(true);
			stask = new SearchWikiTask();
			stask.execute(v.getText().toString());
			return true;
		}
		return false;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Also fires for the setText calls in onClick and onActivityResult, so clearing the field
		// reloads the full list and a voice result is searched at once.
		stask.cancel(true);
		stask = new SearchWikiTask();
		stask.execute(tv.getText().toString());
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String word = (String) parent.getItemAtPosition(position);
		Intent intent = new Intent(TamilWikiActivity.this,
				TamilWebViewActivity.class);
		intent.putExtra("word", word);
		startActivity(intent);
	}

	public void onClick(View v) {
		// Same condition as the icon choice in stopSpinner, so a tap does what the icon shows.
		if (speechRecognizer && tv.getText().length() <= 0) {
			img_button_spinner.setBackgroundColor(Color.argb(128, 0, 0, 0));
			startVoiceRecognitionActivity();
			img_button_spinner.setBackgroundColor(Color.TRANSPARENT);
		} else {
			tv.setText("");
		}
	}

	private void startVoiceRecognitionActivity() {
		try {
			Intent intent = new Intent(
					RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
					RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now");
			// onActivityResult checks this request code to recognise the recognizer's reply.
			startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
		} catch (Exception e) {
			Utility.showMessageDialog(this, "Voice recognition error", "Error initializing voice recognition intent.");
		}
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == VOICE_RECOGNITION_REQUEST_CODE
				&& resultCode == RESULT_OK) {
			ArrayList<String> textMatchList = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// Only the first returned match is used.
			tv.setText(textMatchList.get(0));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
