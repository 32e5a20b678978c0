/*
 * Cancel button of YourGolfAccountNew's e-mail entry dialog, which the activity manages under
 * dialog id 0.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * E-mail dialog cancelled: drops the dialog so it opens again with the kept value.
 */
class UsernameCancelListener implements DialogInterface.OnClickListener {
	private final YourGolfAccountNew activity;

	UsernameCancelListener(YourGolfAccountNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// UsernameOkListener removes the same id after saving, so either way the next
		// showDialog(0) builds the dialog anew.
		activity.removeDialog(0);
	}
}
