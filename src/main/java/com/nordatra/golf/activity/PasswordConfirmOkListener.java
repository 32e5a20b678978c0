/*
 * Calls savePassword(3) before removeDialog(3), so the dialog is still managed while savePassword
 * runs and is built fresh next time.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Password confirmation entered: checks it against the password and keeps it.
 */
class PasswordConfirmOkListener implements DialogInterface.OnClickListener {
	private final YourGolfAccountNew activity;

	PasswordConfirmOkListener(YourGolfAccountNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.savePassword(3);
		activity.removeDialog(3);
	}
}
