/*
 * Closes whichever dialog it is attached to, whatever the button id; no About screen state is
 * touched.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Closes the oobgolf About dialog.
 */
class CancelOobDialogListener implements DialogInterface.OnClickListener {
	CancelOobDialogListener(About activity) {
		// The dialog is the only thing it acts on.
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
