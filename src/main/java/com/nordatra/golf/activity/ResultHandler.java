/*
 * Connects LoadingResultHandler to YourGolfAccountNew: the loading dialog comes from the
 * activity's progressDialog field, and the outcome goes to its showResultMessage.
 */
package com.nordatra.golf.activity;

import android.app.ProgressDialog;

/** The outcome of a new-account request. */
class ResultHandler extends LoadingResultHandler {
	private final YourGolfAccountNew activity;

	ResultHandler(YourGolfAccountNew activity) {
		this.activity = activity;
	}

	@Override
	ProgressDialog loadingDialog() {
		return activity.progressDialog;
	}

	@Override
	void showOutcome(String msg, boolean result) {
		activity.showResultMessage(msg, result);
	}
}
