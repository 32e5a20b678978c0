/*
 * Dismisses the dialog only; currentHidden and the OK button keep whatever state they had before.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Current password dialog cancelled (password change).
 */
class CurrentPasswordCancelListener implements DialogInterface.OnClickListener {

	CurrentPasswordCancelListener(YourGolfAccountUpdate activity) {
		// The dialog is the only thing it acts on.
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
