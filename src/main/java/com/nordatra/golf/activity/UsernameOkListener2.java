/*
 * OK button of YourGolfAccountUpdate's new e-mail dialog; validateEmail(0) does all the work and,
 * unlike the YourGolfAccountNew listeners, no dialog is removed.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * New e-mail entered: checks it and shows it in its row.
 */
class UsernameOkListener2 implements DialogInterface.OnClickListener {
	private final YourGolfAccountUpdate activity;

	UsernameOkListener2(YourGolfAccountUpdate activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.validateEmail(0);
	}
}
