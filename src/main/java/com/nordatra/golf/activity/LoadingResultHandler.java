/*
 * Subclasses supply the dialog and the display of the outcome; a worker sends a Message whose
 * Bundle holds msg and result, and handleMessage does the UI work.
 */
package com.nordatra.golf.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the outcome of an account request on the main thread: closes the loading dialog and
 * shows the server's text ("msg") as a success or an error ("result").
 */
abstract class LoadingResultHandler extends Handler {

	LoadingResultHandler() {
		// Bound to the main looper, so handleMessage runs on the UI thread whichever thread
		// creates the handler.
		super(Looper.getMainLooper());
	}

	/** The loading dialog of the screen, or null. */
	abstract ProgressDialog loadingDialog();

	abstract void showOutcome(String msg, boolean result);

	@Override
	public void handleMessage(Message msg) {
		ProgressDialog dialog = loadingDialog();
		// A null or already closed dialog is skipped.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		Bundle data = msg.getData();
		// A missing msg key gives null and a missing result key gives false.
		showOutcome(data.getString("msg"), data.getBoolean("result"));
	}
}
