/*
 * removeDialog(3) drops the confirmation dialog, so the next showDialog(3) builds it anew; nothing
 * is saved.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Password confirmation cancelled.
 */
class PasswordConfirmCancelListener implements DialogInterface.OnClickListener {
	private final YourGolfAccountNew activity;

	PasswordConfirmCancelListener(YourGolfAccountNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.removeDialog(3);
	}
}
