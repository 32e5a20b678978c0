package com.nordatra.golf.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the outcome of an account update on the main thread: closes the loading dialog and shows
 * the server's text as a success or an error.
 */
class UpdateHandler extends Handler {
	private final YourGolfAccountUpdate activity;

	UpdateHandler(YourGolfAccountUpdate activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Bundle data = msg.getData();
		activity.showResult(data.getString("msg"), data.getBoolean("result"));
	}
}
