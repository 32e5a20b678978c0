/*
 * Cancel button of YourGolfAccountUpdate's new e-mail dialog; it only closes the dialog and leaves
 * the activity's fields as they were.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * New e-mail dialog cancelled.
 */
class UsernameCancelListener2 implements DialogInterface.OnClickListener {

	UsernameCancelListener2(YourGolfAccountUpdate activity) {
		// The dialog is the only thing it acts on.
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
