/*
 * savePassword(2) runs before removeDialog(2), the same order the confirmation listener uses with
 * 3.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Password entered: checks and keeps it.
 */
class PasswordOkListener implements DialogInterface.OnClickListener {
	private final YourGolfAccountNew activity;

	PasswordOkListener(YourGolfAccountNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.savePassword(2);
		activity.removeDialog(2);
	}
}
