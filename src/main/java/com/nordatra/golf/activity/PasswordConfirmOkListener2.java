/*
 * Passes 1 to validatePassword, the confirmation's selector; the new password dialog passes 0 to
 * the same method.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * New password confirmation entered: checks it against the new password.
 */
class PasswordConfirmOkListener2 implements DialogInterface.OnClickListener {
	private final YourGolfAccountUpdate activity;

	PasswordConfirmOkListener2(YourGolfAccountUpdate activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.validatePassword(1);
	}
}
