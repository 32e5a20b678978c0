/*
 * Connects the confirmation to a fresh TeeDownloadTask on the same CourseDetail screen.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * OK of the "tee holds temporary data" question: the download goes ahead and replaces it.
 */
public class ConfirmTempDataListener implements DialogInterface.OnClickListener {
    private final CourseDetail activity;

    public ConfirmTempDataListener(CourseDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the task starts, so the question is gone while the
        // download runs.
        dialog.dismiss();
        new TeeDownloadTask(activity).execute("");
    }
}
