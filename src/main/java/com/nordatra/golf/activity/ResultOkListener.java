/*
 * Answers OK on YourGolfDataManagement's outcome dialog by removing managed dialog 3 through the
 * activity, rather than dismissing the DialogInterface it is handed.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Closes the outcome dialog and drops it, so the next outcome builds it again with its own title and text.
 */
class ResultOkListener implements DialogInterface.OnClickListener {
	private final YourGolfDataManagement activity;

	ResultOkListener(YourGolfDataManagement activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.removeDialog(3);
	}
}
