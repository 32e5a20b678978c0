/*
 * Builds each row through TwoLineRows from the OptionItem's title and summary, passing the fixed
 * CLEAR string for every row whatever its position. ArrayAdapter gets layout 0 because getView
 * makes every row itself.
 */
package com.nordatra.golf.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The clear-data choice of the existing-account screen. Its row is tagged CLEAR.
 */
class ClearOptionAdapter extends ArrayAdapter<OptionItem> {

	ClearOptionAdapter(Context context, AdapterView.OnItemClickListener listener, List<OptionItem> items) {
		super(context, 0, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OptionItem item = getItem(position);
		return TwoLineRows.row(getContext(), convertView, parent, item.title, item.summary, "CLEAR");
	}
}
