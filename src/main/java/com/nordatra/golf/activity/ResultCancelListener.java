/*
 * Closes the result picker dialog without writing anything back to ScoreDetailEdit.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/** Cancel on ScoreDetailEdit's result picker: the result stays as it was. */
class ResultCancelListener implements DialogInterface.OnClickListener {
    ResultCancelListener(ScoreDetailEdit activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
