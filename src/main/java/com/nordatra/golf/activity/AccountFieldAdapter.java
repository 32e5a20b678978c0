/*
 * Each AccountField becomes a row built by the shared TwoLineRows helper from its title and
 * current summary, with a null tag. ArrayAdapter is given layout 0 because getView builds every
 * row itself, so the default inflation never runs.
 */
package com.nordatra.golf.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows the new-account fields as title and value rows; taps reach the screen's item listener.
 */
class AccountFieldAdapter extends ArrayAdapter<AccountField> {

	AccountFieldAdapter(Context context, AdapterView.OnItemClickListener listener, List<AccountField> items) {
		super(context, 0, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AccountField item = getItem(position);
		// The summary is read on every call, so after setSummary the row shows the new value once
		// the list redraws.
		return TwoLineRows.row(getContext(), convertView, parent, item.title, item.getSummary(), null);
	}
}
