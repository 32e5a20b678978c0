/*
 * Bound to the main looper, so the dismissal runs on the UI thread whichever thread sends the
 * message. The null and isShowing checks make a message a no-op when the dialog was never made or
 * has already closed.
 */
package com.nordatra.golf.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Dismisses TotalAnalysis's progress dialog once its analysis thread is done. */
class DismissProgressHandler extends Handler {
    private final TotalAnalysis activity;

    DismissProgressHandler(TotalAnalysis activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
