/*
 * For example, with resultType 1 the screen finishes with RESULT_OK, while with 0 or any other
 * value only the reset to 0 happens.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Closes the message of the password change. After a successful change the screen closes with RESULT_OK; otherwise the next message is a warning again.
 */
class ErrorMessageOkListener implements DialogInterface.OnClickListener {
	private final YourGolfAccountUpdate activity;

	ErrorMessageOkListener(YourGolfAccountUpdate activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.resultType == 1) {
			activity.setResult(YourGolfAccountUpdate.RESULT_OK);
			activity.finish();
		}
		activity.resultType = 0;
	}
}
