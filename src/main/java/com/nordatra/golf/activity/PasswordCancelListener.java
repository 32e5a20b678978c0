/*
 * removeDialog(2) drops the managed dialog, so the next showDialog(2) builds a new one without the
 * text typed before.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Password dialog cancelled.
 */
class PasswordCancelListener implements DialogInterface.OnClickListener {
	private final YourGolfAccountNew activity;

	PasswordCancelListener(YourGolfAccountNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.removeDialog(2);
	}
}
