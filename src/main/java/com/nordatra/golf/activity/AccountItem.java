/*
 * Unlike AccountField, both the title and the first summary come from string resources at
 * construction; afterwards only the summary can change, through setSummary.
 */
package com.nordatra.golf.activity;

import android.content.Context;

/**
 * A row of the account-update list: the field's title and, as summary, its value or a hint.
 */
class AccountItem {
	final String title;
	private String summary;

	AccountItem(Context context, int titleId, int summaryId) {
		this.title = context.getString(titleId);
		this.summary = context.getString(summaryId);
	}

	String getSummary() {
		return summary;
	}

	void setSummary(String summary) {
		this.summary = summary;
	}
}
