/*
 * Reads and then resets YourGolfAccountNew.resultStatus when the message's button is pressed.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Closes the message. After a successful request the screen closes with RESULT_OK; otherwise the next message is a warning again.
 */
class MessageOkListener implements DialogInterface.OnClickListener {
	private final YourGolfAccountNew activity;

	MessageOkListener(YourGolfAccountNew activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the value 1 closes the screen; any other value leaves it open.
		if (activity.resultStatus == 1) {
			activity.setResult(YourGolfAccountNew.RESULT_OK);
			activity.finish();
		}
		// Runs in both branches, after finish too.
		activity.resultStatus = 0;
	}
}
