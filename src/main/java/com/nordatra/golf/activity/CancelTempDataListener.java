/*
 * Dismisses the question only; unlike ConfirmTempDataListener it starts no TeeDownloadTask, so the
 * tee's temporary data remains.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Cancel of the "tee holds temporary data" question: nothing is downloaded.
 */
public class CancelTempDataListener implements DialogInterface.OnClickListener {

    public CancelTempDataListener(CourseDetail activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
