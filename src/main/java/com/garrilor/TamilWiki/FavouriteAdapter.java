/*
 * Binds a list of FavouriteEntity to favourite_list_row rows, showing each entry's word; a null
 * list is treated as empty.
 */
package com.garrilor.TamilWiki;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrilor.TamilWiki.db.FavouriteEntity;

import java.util.List;

public class FavouriteAdapter extends BaseAdapter {
	
	private final Context context;
	private final List<FavouriteEntity> favouriteList;
	
	public FavouriteAdapter(Context context, List<FavouriteEntity> favouriteList){
		this.context = context;
		this.favouriteList = favouriteList;
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the ListView never calls getItem or getView for it.
		return favouriteList != null ? favouriteList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return favouriteList != null ? favouriteList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids change when rows are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The context must be an Activity, or this cast throws ClassCastException.
		LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		// A recycled row is reused as is, and only its text is reset.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.favourite_list_row, parent, false);
		}
		TextView favouriteWord = convertView.findViewById(R.id.favourite_word);
		FavouriteEntity favouriteEntity = favouriteList.get(position);
		if(favouriteEntity != null){
			String word = favouriteEntity.getWord();
			favouriteWord.setText(word);
		}		
		return convertView;
	}

}
