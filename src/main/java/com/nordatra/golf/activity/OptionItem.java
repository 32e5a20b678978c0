/*
 * Both strings are resolved once from resource ids in the constructor, so an item keeps the text
 * it had then.
 */
package com.nordatra.golf.activity;

import android.content.Context;

/**
 * A choice of the existing-account screen: a title and a line that explains it.
 */
class OptionItem {
	final String title;
	final String summary;

	OptionItem(Context context, int titleId, int summaryId) {
		this.title = context.getString(titleId);
		this.summary = context.getString(summaryId);
	}
}
