/*
 * Dismisses only the confirmation dialog; the activity passed to the constructor is not kept.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * New password confirmation cancelled.
 */
class PasswordConfirmCancelListener2 implements DialogInterface.OnClickListener {

	PasswordConfirmCancelListener2(YourGolfAccountUpdate activity) {
		// The dialog is the only thing it acts on.
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
