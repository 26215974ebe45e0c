package com.garrilor.TamilWiki;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen; its one preference clears the history.
 */
public class PreferencesActivity extends PreferenceActivity {
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
