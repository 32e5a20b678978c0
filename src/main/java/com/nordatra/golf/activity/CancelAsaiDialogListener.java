/*
 * Dismisses whichever dialog it is attached to, whatever the button id; nothing on the About
 * screen changes.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Closes the Asai About dialog.
 */
class CancelAsaiDialogListener implements DialogInterface.OnClickListener {
	CancelAsaiDialogListener(About activity) {
		// The dialog is the only thing it acts on.
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
