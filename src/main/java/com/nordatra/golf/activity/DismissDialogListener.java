/*
 * Closes the dialog it is given, whatever button triggered it; nothing on the About screen is
 * changed.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * The About prompt's cancel button: closes the prompt.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
	DismissDialogListener(About activity) {
		// The dialog is the only thing it acts on.
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
