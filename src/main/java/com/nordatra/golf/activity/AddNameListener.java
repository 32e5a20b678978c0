/*
 * Reads the name from the prompt's name_edit field and clears that field. It then writes through
 * the activity's shared database and selection set, and finally asks the activity to redraw the
 * player list.
 */
package com.nordatra.golf.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.nordatra.golf.R;

/**
 * OK on SelectPlayers' new-player dialog: a player with the typed name is created in the local
 * database and joins the chosen players. An empty name adds nobody.
 */
class AddNameListener implements DialogInterface.OnClickListener {
    private final SelectPlayers activity;
    private final View promptView;

    AddNameListener(SelectPlayers activity, View promptView) {
        this.activity = activity;
        this.promptView = promptView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditText edit = (EditText) promptView.findViewById(R.id.name_edit);
        // The name is trimmed, so a name of only spaces counts as empty.
        String name = edit.getText().toString().trim();
        // The field is cleared before the empty check, so it is reset even when nobody is added.
        edit.setText("");
        if (name.length() == 0) {
            return;
        }
        // The returned id is the new row's key; it is boxed because selectedPlayerIds holds Long
        // objects.
        long id = activity.database.insertPlayer(name, null, "", "", "", "", "");
        activity.selectedPlayerIds.add(Long.valueOf(id));
        // The list is redrawn after the selection changes, so the new player appears already
        // chosen.
        activity.refreshPlayerList();
    }
}
