/*
 * Cancel button of YourGolfAccountUpdate's new e-mail confirmation dialog; it only closes the
 * dialog, and nothing is validated or stored.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * New e-mail confirmation cancelled.
 */
class UsernameConfirmCancelListener2 implements DialogInterface.OnClickListener {

	UsernameConfirmCancelListener2(YourGolfAccountUpdate activity) {
		// The dialog is the only thing it acts on.
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
