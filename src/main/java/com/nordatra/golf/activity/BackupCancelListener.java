/*
 * Closes managed dialog id 1 through the activity, not the dialog passed in, so that id must match
 * the one the backup question was shown with.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Backup declined: closes the question.
 */
class BackupCancelListener implements DialogInterface.OnClickListener {
	private final YourGolfDataManagement activity;

	BackupCancelListener(YourGolfDataManagement activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(1);
	}
}
