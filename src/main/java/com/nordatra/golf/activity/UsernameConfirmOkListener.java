/*
 * OK button of YourGolfAccountNew's confirmation dialog, id 1; saveUsername gets the same number
 * as the dialog id and runs before the dialog is removed.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * E-mail confirmation entered: checks it against the e-mail and keeps it.
 */
class UsernameConfirmOkListener implements DialogInterface.OnClickListener {
	private final YourGolfAccountNew activity;

	UsernameConfirmOkListener(YourGolfAccountNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.saveUsername(1);
		activity.removeDialog(1);
	}
}
