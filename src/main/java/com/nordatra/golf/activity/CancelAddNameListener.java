/*
 * Only the passed dialog is touched: the database, the selection set and the player list all stay
 * as they are.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * Cancel on SelectPlayers' new-player dialog: nobody is added.
 */
class CancelAddNameListener implements DialogInterface.OnClickListener {
    CancelAddNameListener(SelectPlayers activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
