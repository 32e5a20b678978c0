/*
 * Hands all the work to YourGolfAccountUpdate.validatePassword.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * New password entered: checks it and shows it masked in its row.
 */
class NewPasswordOkListener implements DialogInterface.OnClickListener {
	private final YourGolfAccountUpdate activity;

	NewPasswordOkListener(YourGolfAccountUpdate activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This dialog passes 0; the confirmation dialog's listener passes 1 to the same method.
		activity.validatePassword(0);
	}
}
