/*
 * Connects LoadingResultHandler to YourGolfAccountUpdate by handing over the activity's progress
 * dialog and passing the message and success flag to showResult.
 */
package com.nordatra.golf.activity;

import android.app.ProgressDialog;

/** The outcome of an account update. */
class UpdateHandler extends LoadingResultHandler {
	private final YourGolfAccountUpdate activity;

	UpdateHandler(YourGolfAccountUpdate activity) {
		this.activity = activity;
	}

	@Override
	ProgressDialog loadingDialog() {
		// The field is read on each call, not at construction, so a dialog the activity creates
		// later is still found.
		return activity.progressDialog;
	}

	@Override
	void showOutcome(String msg, boolean result) {
		activity.showResult(msg, result);
	}
}
