/*
 * Indexes the ids array with the dialog's which, so ids must be in the same order as the rows
 * shown.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;

/**
 * A partner picked from SelectPlayers' history dialog joins the chosen players under his
 * existing id. The dialog is built again next time, so a picked partner is not offered twice.
 */
class HistoryPickListener implements DialogInterface.OnClickListener {
    private final SelectPlayers activity;
    private final Long[] ids;

    HistoryPickListener(SelectPlayers activity, Long[] ids, String[] names) {
        this.activity = activity;
        this.ids = ids;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The contains check keeps selectedPlayerIds free of duplicates.
        if (!activity.selectedPlayerIds.contains(ids[which])) {
            activity.selectedPlayerIds.add(ids[which]);
        }
        activity.removeDialog(3);
        // Refreshed after the id list changed, so the new partner shows up.
        activity.refreshPlayerList();
    }
}
