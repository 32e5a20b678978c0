/*
 * Follows the same pattern on YourGolfAccountUpdate.resultType: it is read when the button is
 * pressed, then reset.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Closes the message of the e-mail change. After a successful change the screen closes with RESULT_OK; otherwise the next message is a warning again.
 */
class MessageOkListener2 implements DialogInterface.OnClickListener {
	private final YourGolfAccountUpdate activity;

	MessageOkListener2(YourGolfAccountUpdate activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only 1 sets RESULT_OK and finishes; every other value keeps the screen.
		if (activity.resultType == 1) {
			activity.setResult(YourGolfAccountUpdate.RESULT_OK);
			activity.finish();
		}
		// Cleared on every press, so a 1 never carries over to the next message.
		activity.resultType = 0;
	}
}
