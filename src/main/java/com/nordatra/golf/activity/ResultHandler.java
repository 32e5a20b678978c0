package com.nordatra.golf.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the outcome of a new-account request on the main thread: closes the loading dialog and
 * shows the server's text as a success or an error.
 */
class ResultHandler extends Handler {
	private final YourGolfAccountNew activity;

	ResultHandler(YourGolfAccountNew activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Bundle data = msg.getData();
		activity.showResultMessage(data.getString("msg"), data.getBoolean("result"));
	}
}
