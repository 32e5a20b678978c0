/*
 * mode is set to 1 before showLoading, so the work started behind the loading dialog already sees
 * the backup mode.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Backup confirmed: runs the backup behind the loading dialog.
 */
class BackupConfirmListener implements DialogInterface.OnClickListener {
	private final YourGolfDataManagement activity;

	BackupConfirmListener(YourGolfDataManagement activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.mode = 1;
		activity.showLoading();
	}
}
