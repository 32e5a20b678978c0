/*
 * Dismisses the dialog only; pendingId, the player's database row and the list are left untouched.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Cancel on SelectPlayers' rename dialog: the name stays.
 */
class CancelEditNameListener implements DialogInterface.OnClickListener {
    CancelEditNameListener(SelectPlayers activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
