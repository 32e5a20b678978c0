/*
 * Holds both answers to ScoreEdit's delete question as package-private listeners in one file.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/** OK on ScoreEdit's delete question: the tapped shot is removed and the list read again. */
class DeleteOkListener implements DialogInterface.OnClickListener {
    private final ScoreEdit activity;

    DeleteOkListener(ScoreEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Deletes by ScoreEdit's scoreDetailId, so that field must already hold the shot to remove
        // when OK is tapped.
        activity.scoreDb.deleteShot(activity.scoreDetailId);
        activity.onResume();
    }
}

/** Cancel on ScoreEdit's delete question: the shot stays. */
class DeleteCancelListener implements DialogInterface.OnClickListener {
    DeleteCancelListener(ScoreEdit activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
