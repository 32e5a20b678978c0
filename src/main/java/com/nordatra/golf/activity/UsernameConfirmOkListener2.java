/*
 * OK button of YourGolfAccountUpdate's new e-mail confirmation dialog; validateEmail(1) handles
 * the confirmation as validateEmail(0) handles the entry, and no dialog is removed here.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * New e-mail confirmation entered: checks it against the new e-mail.
 */
class UsernameConfirmOkListener2 implements DialogInterface.OnClickListener {
	private final YourGolfAccountUpdate activity;

	UsernameConfirmOkListener2(YourGolfAccountUpdate activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.validateEmail(1);
	}
}
