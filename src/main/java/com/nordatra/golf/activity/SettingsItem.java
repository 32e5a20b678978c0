/*
 * Holds an icon id and a title resolved once from a string resource. toString returns the title,
 * so an ArrayAdapter's default row shows it.
 */
package com.nordatra.golf.activity;

import android.content.Context;
import android.view.View;

/**
 * A row of the About lists: an icon, a title and a tag that tells the click listener which row was
 * tapped. onClick hands the tapped view, tagged with this row's tag, to the listener.
 */
class SettingsItem implements View.OnClickListener {
	final int iconId;
	final String title;
	/**
	 * 0 until setTag is called.
	 */
	private int tag;
	private View.OnClickListener clickListener;

	SettingsItem(Context context, int iconId, int titleId) {
		this.iconId = iconId;
		this.title = context.getString(titleId);
	}

	void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	boolean hasClickListener() {
		return clickListener != null;
	}

	void setTag(int tag) {
		this.tag = tag;
	}

	@Override
	public void onClick(View view) {
		// The tag is written onto the view before forwarding, so one shared listener can tell the
		// rows apart by view.getTag(), an Integer.
		view.setTag(tag);
		// Without a listener, a tap only retags the view.
		if (clickListener != null) {
			clickListener.onClick(view);
		}
	}

	@Override
	public String toString() {
		return title;
	}
}
