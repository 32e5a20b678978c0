/*
 * Answers No on the putter question by closing the dialog; selectedClub and the club field are
 * left untouched.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/** No on ScoreDetailEdit's putter question: the club stays as it was. */
class PuttNoListener implements DialogInterface.OnClickListener {
    PuttNoListener(ScoreDetailEdit activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
