/*
 * Binds HistoryEntity items to history_list_row rows, showing each word and how long ago its
 * stored time was, relative to now.
 */
package com.garrilor.TamilWiki;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrilor.TamilWiki.db.HistoryEntity;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
	
	private final Context context;
	private final List<HistoryEntity> historyEntityList;
	
	public HistoryAdapter(Context context, List<HistoryEntity> historyEntityList){
		this.context = context;
		this.historyEntityList = historyEntityList;
	}
	
	@Override
	public int getCount() {
		// A null list reports zero rows, so getView never runs with it.
		return historyEntityList != null ? historyEntityList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return historyEntityList != null ? historyEntityList.get(position) :null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Requires an Activity context; any other Context makes this cast throw.
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		if(convertView == null){
			convertView = inflater.inflate(R.layout.history_list_row, parent, false);
		}
		TextView historyWord = convertView.findViewById(R.id.history_word);
		TextView historyTime = convertView.findViewById(R.id.history_time);
		HistoryEntity historyEntity = historyEntityList.get(position);
		if(historyEntity != null){
			// getTime is read as epoch milliseconds and compared with the current clock at
			// one-minute resolution with abbreviated units. For example, 300000 ms in the past
			// renders as a five-minute span, and seconds are never shown.
			CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(historyEntity.getTime(),
					System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
			historyWord.setText(historyEntity.getWord());
			historyTime.setText(relativeTime);
		}		
		return convertView;
	}

}
