/*
 * The tapped item's which index picks the name from the array given at construction, so names must
 * be in the same order as the dialog's items. The new row's id then joins the selection, and the
 * list is redrawn.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * A name picked from SelectPlayers' contacts dialog: a player with that name is created in the
 * local database and joins the chosen players.
 */
class ContactPickListener implements DialogInterface.OnClickListener {
    private final SelectPlayers activity;
    private final String[] names;

    ContactPickListener(SelectPlayers activity, String[] names) {
        this.activity = activity;
        this.names = names;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        long id = activity.database.insertPlayer(names[which], null, "", "", "", "", "");
        activity.selectedPlayerIds.add(Long.valueOf(id));
        activity.refreshPlayerList();
    }
}
