/*
 * Closes the shot number picker dialog without writing anything back to ScoreDetailEdit.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/** Cancel on ScoreDetailEdit's shot number picker: the number stays as it was. */
class ShotNoCancelListener implements DialogInterface.OnClickListener {
    ShotNoCancelListener(ScoreDetailEdit activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
