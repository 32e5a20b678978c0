/*
 * Only dismisses the current password dialog; the YourGolfAccountUpdate passed in is not kept and
 * gets no call.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Current password dialog cancelled (e-mail change).
 */
class PasswordCancelListener2 implements DialogInterface.OnClickListener {

	PasswordCancelListener2(YourGolfAccountUpdate activity) {
		// The dialog is the only thing it acts on.
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
