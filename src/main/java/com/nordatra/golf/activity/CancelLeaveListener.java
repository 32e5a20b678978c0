/*
 * Only dismisses; onUnsavedConfirmed is never called here, so the unsaved points and the screen
 * remain as they were.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * No on GamePointEntry's unsaved-points question: the screen stays open.
 */
class CancelLeaveListener implements DialogInterface.OnClickListener {
    CancelLeaveListener(GamePointEntry activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
