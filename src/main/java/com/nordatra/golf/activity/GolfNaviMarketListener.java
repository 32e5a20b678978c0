/*
 * Dismisses the dialog first, then asks whatever app handles market links to show the navi app's
 * store page.
 */
package com.nordatra.golf.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Store button of SearchCourseMain's golf navi dialog: the store page of the navi app
 * (com.nordatra.golf_navi), which is not installed.
 */
public class GolfNaviMarketListener implements DialogInterface.OnClickListener {
    private final SearchCourseMain activity;

    public GolfNaviMarketListener(SearchCourseMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            // The package id is part of the URI; ActivityNotFoundException is the only failure
            // caught.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.nordatra.golf_navi")));
        } catch (ActivityNotFoundException e) {
            // no store app on the device: the dialog just closes
        }
    }
}
