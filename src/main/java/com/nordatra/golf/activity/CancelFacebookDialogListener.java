/*
 * Dismisses whichever dialog it is attached to, whatever the button id; the About screen itself is
 * not changed.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Closes the Facebook About dialog.
 */
class CancelFacebookDialogListener implements DialogInterface.OnClickListener {
	CancelFacebookDialogListener(About activity) {
		// The dialog is the only thing it acts on.
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
