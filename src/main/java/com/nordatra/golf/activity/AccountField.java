/*
 * The title is resolved from a string resource once and never changes; the summary starts as the
 * text passed in and can be replaced through setSummary.
 */
package com.nordatra.golf.activity;

import android.content.Context;

/**
 * A row of the new-account list: the field's title and, as summary, its value or a hint.
 */
class AccountField {
	final String title;
	private String summary;

	AccountField(Context context, int titleId, String summary) {
		this.title = context.getString(titleId);
		this.summary = summary;
	}

	String getSummary() {
		return summary;
	}

	void setSummary(String summary) {
		this.summary = summary;
	}
}
