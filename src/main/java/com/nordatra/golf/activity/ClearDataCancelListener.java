/*
 * Only the dialog closes; clearAccountData is not called, so the stored account stays in place.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Clear declined: closes the question.
 */
class ClearDataCancelListener implements DialogInterface.OnClickListener {

	ClearDataCancelListener(YourGolfAccountExist activity) {
		// The dialog is the only thing it acts on.
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
