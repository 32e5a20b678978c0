/*
 * Starts the restore by setting YourGolfDataManagement's mode and then showing its loading dialog.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Restore confirmed: runs the restore behind the loading dialog.
 */
class RestoreConfirmListener implements DialogInterface.OnClickListener {
	private final YourGolfDataManagement activity;

	RestoreConfirmListener(YourGolfDataManagement activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The mode is set first so that it is already in place when showLoading runs.
		activity.mode = 2;
		activity.showLoading();
	}
}
