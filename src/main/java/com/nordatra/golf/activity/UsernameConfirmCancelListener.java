/*
 * Cancel button of YourGolfAccountNew's e-mail confirmation dialog, id 1; removing it discards the
 * dialog, so the next opening builds it again.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * E-mail confirmation cancelled.
 */
class UsernameConfirmCancelListener implements DialogInterface.OnClickListener {
	private final YourGolfAccountNew activity;

	UsernameConfirmCancelListener(YourGolfAccountNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.removeDialog(1);
	}
}
