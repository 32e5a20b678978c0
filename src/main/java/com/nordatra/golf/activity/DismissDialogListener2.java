/*
 * Only dismisses the dialog; SearchCourseMain's state is left alone and no reference to it is
 * held.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Close button of SearchCourseMain's golf navi dialog.
 */
public class DismissDialogListener2 implements DialogInterface.OnClickListener {

    public DismissDialogListener2(SearchCourseMain activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
