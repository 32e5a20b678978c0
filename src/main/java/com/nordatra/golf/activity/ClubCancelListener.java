/*
 * Dismisses only the given dialog; the listener holds no reference to ScoreDetailEdit, so its
 * stored club is not touched.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/** Cancel on ScoreDetailEdit's club picker: the club stays as it was. */
class ClubCancelListener implements DialogInterface.OnClickListener {
    ClubCancelListener(ScoreDetailEdit activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
