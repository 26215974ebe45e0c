/*
 * ArrayAdapter of words that inflates a list_item row when no recycled view is offered, and writes
 * the word at that position into the row's word TextView. For a null item, or a row without that
 * view, the text is left as it was.
 */
package com.garrilor.TamilWiki;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class TeluguArrayAdapter extends ArrayAdapter<String> {
	private Context context;
	public TeluguArrayAdapter(Context ctx, int layoutId) {
		super(ctx, layoutId);
		this.context = ctx;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View returnView = convertView;
		// A non-null convertView is a recycled row; reusing it avoids inflating a new layout for
		// every row shown.
		if (returnView == null){
			returnView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
					inflate(R.layout.list_item, parent, false);
		}

		String word = this.getItem(position);

		if(word!=null) {
			TextView wordView = returnView.findViewById(R.id.word);

			if (wordView != null) {
				wordView.setText(word);
			}
		}
		return returnView;
	}
}
