/*
 * When the user confirms the reset-history preference, this preference wipes the history database
 * on a background task, then lets the base dialog handle the click as usual.
 */
package com.garrilor.TamilWiki;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import com.garrilor.TamilWiki.db.HistoryDBHelper;

public class ClearDialogPreference extends DialogPreference {
    public ClearDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only a positive-button click on the preference whose title matches
        // resetHistoryTitle clears history. Other dialogs using this class just close.
        if(which == DialogInterface.BUTTON_POSITIVE && getTitle().equals(getContext().getResources().getString(R.string.resetHistoryTitle))){
            // The helper is built on the UI thread, but clear() runs inside doInBackground, so the
            // dialog closes without waiting for the database work.
            final HistoryDBHelper dbHelper = new HistoryDBHelper(getContext());
            (new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    dbHelper.clear();
                    return null;
                }
            }).execute();
        }
        // Called for every button and every title, so the base class still records the dialog
        // result.
        super.onClick(dialog, which);
    }
}
