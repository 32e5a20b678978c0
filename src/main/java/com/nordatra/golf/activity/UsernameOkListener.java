/*
 * OK button of YourGolfAccountNew's e-mail dialog, id 0; it saves first and then removes the
 * dialog, as UsernameConfirmOkListener does with id 1.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * E-mail entered: checks and keeps it.
 */
class UsernameOkListener implements DialogInterface.OnClickListener {
	private final YourGolfAccountNew activity;

	UsernameOkListener(YourGolfAccountNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.saveUsername(0);
		activity.removeDialog(0);
	}
}
