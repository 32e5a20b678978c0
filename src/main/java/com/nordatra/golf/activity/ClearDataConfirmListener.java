/*
 * Hands all the work to the activity's clearAccountData; the alert button closes the dialog
 * itself, and the listener keeps no state of its own.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Clear confirmed: forgets the stored account.
 */
class ClearDataConfirmListener implements DialogInterface.OnClickListener {
	private final YourGolfAccountExist activity;

	ClearDataConfirmListener(YourGolfAccountExist activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.clearAccountData();
	}
}
