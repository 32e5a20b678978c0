/*
 * Builds or refills a simple_list_item_2 row: the title goes to text1, the summary to text2, and
 * the tag onto the row so click handlers can tell rows apart.
 */
package com.nordatra.golf.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The two-line row (title over summary) that the older account screens' lists show.
 */
final class TwoLineRows {
	private TwoLineRows() {
	}

	static View row(Context context, View convertView, ViewGroup parent, String title, String summary, Object tag) {
		// A recycled convertView is reused as it is, so it must be a simple_list_item_2 row; a new
		// row is inflated unattached because the list adds it itself.
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		((TextView) row.findViewById(android.R.id.text1)).setText(title);
		((TextView) row.findViewById(android.R.id.text2)).setText(summary);
		row.setTag(tag);
		return row;
	}
}
