/*
 * Leaves the whole outcome to onUnsavedConfirmed; the alert button closes the dialog, and the
 * screen reference exists only to reach that method.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Yes on GamePointEntry's unsaved-points question: the screen acts on what was confirmed.
 */
class ConfirmLeaveListener implements DialogInterface.OnClickListener {
    private final GamePointEntry activity;

    ConfirmLeaveListener(GamePointEntry activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onUnsavedConfirmed();
    }
}
