/*
 * Only dismisses the dialog it is attached to; the YourGolfAccountUpdate passed in is not kept and
 * gets no call.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * New password dialog cancelled.
 */
class NewPasswordCancelListener implements DialogInterface.OnClickListener {

	NewPasswordCancelListener(YourGolfAccountUpdate activity) {
		// The dialog is the only thing it acts on.
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
