/*
 * Closes the restore question through YourGolfDataManagement's managed dialog id 2 rather than
 * through the DialogInterface it is handed.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Restore declined: closes the question.
 */
class RestoreCancelListener implements DialogInterface.OnClickListener {
	private final YourGolfDataManagement activity;

	RestoreCancelListener(YourGolfDataManagement activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(2);
	}
}
