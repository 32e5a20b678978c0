/*
 * The constructor fills in missing listeners on the items themselves, so the list passed in is
 * changed; getView then builds each row in code as a padded TextView.
 */
package com.nordatra.golf.activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows SettingsItems as rows of icon and title. A row without a listener of its own reports to
 * the adapter's listener.
 */
class ItemListAdapter extends ArrayAdapter<SettingsItem> {
	ItemListAdapter(Context context, View.OnClickListener listener, List<SettingsItem> items) {
		// Resource 0 is never inflated, because getView builds every row itself.
		super(context, 0, items);
		for (SettingsItem item : items) {
			// An item keeps its own listener; only items without one get the shared listener.
			if (!item.hasClickListener()) {
				item.setClickListener(listener);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Any other kind of convertView is dropped and a new TextView made.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
		SettingsItem item = getItem(position);
		// 10dp converted to pixels for the current density, for example 20px at density 2.0; used
		// for the padding and the icon gap.
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());
		row.setPadding(pad, pad, pad, pad);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setCompoundDrawablePadding(pad);
		// The icon goes at the start of the row; an iconId of 0 leaves the row without an icon.
		row.setCompoundDrawablesWithIntrinsicBounds(item.iconId, 0, 0, 0);
		row.setText(item.title);
		return row;
	}
}
