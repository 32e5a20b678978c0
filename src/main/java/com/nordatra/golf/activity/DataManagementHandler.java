/*
 * Built on the main looper, so a worker thread can send it a message while the dialog and message
 * calls run on the UI thread. The outcome text travels in the message's data bundle under the key
 * msg; a bundle without it passes null to showMessage.
 */
package com.nordatra.golf.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the outcome text of a backup or restore on the main thread: closes the loading dialog
 * and shows the outcome.
 */
class DataManagementHandler extends Handler {
	private final YourGolfDataManagement activity;

	DataManagementHandler(YourGolfDataManagement activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		activity.showMessage(msg.getData().getString("msg"));
	}
}
