/*
 * Reads the trimmed name and looks up the pending player. It rewrites that player's row with the
 * new name plus the values read back from the cursor, then closes the cursor and redraws the list.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.nordatra.golf.R;
import com.nordatra.golf.db.PlayerCursor;

/**
 * OK on SelectPlayers' rename dialog: the player tapped in the list (pendingId) takes the typed
 * name; his other fields stay. An empty name changes nothing.
 */
class EditNameListener implements DialogInterface.OnClickListener {
    private final SelectPlayers activity;
    private final View nameDialog;

    EditNameListener(SelectPlayers activity, View nameDialog) {
        this.activity = activity;
        this.nameDialog = nameDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = ((EditText) nameDialog.findViewById(R.id.name_edit)).getText().toString().trim();
        // The name is trimmed first, so a name of only spaces changes nothing.
        if (name.length() == 0) {
            return;
        }
        PlayerCursor player = activity.database.getPlayer(activity.pendingId);
        // An id with no row (count 0) skips the update, but the cursor is still closed and the
        // list still redrawn.
        if (player.getCount() > 0) {
            // Passing the cursor's own values back keeps first name, last name, nickname, gender
            // and avatar as stored; only the name argument differs.
            activity.database.updatePlayer(activity.pendingId, name, player.getFirstName(),
                    player.getLastName(), player.getNickName(), player.getGender(), player.getAvatar());
        }
        player.close();
        activity.refreshPlayerList();
    }
}
