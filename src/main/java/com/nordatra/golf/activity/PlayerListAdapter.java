/*
 * Each bound row gets a new click listener that holds that row's id and name. A tap hands these to
 * SelectPlayers through its pendingId and playerName fields before it shows dialog 2.
 */
package com.nordatra.golf.activity;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.nordatra.golf.db.PlayerCursor;

/**
 * The chosen players of SelectPlayers, one name per row. Tapping a row opens the screen's rename
 * dialog (2) for that player.
 */
public class PlayerListAdapter extends CursorAdapter {
    private final SelectPlayers owner;

    public PlayerListAdapter(Context context, SelectPlayers owner, PlayerCursor cursor) {
        // false turns auto-requery off.
        super(context, cursor, false);
        this.owner = owner;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        PlayerCursor player = (PlayerCursor) cursor;
        // The values are copied out now because the cursor later moves to other rows; the listener
        // must not read the cursor.
        final long id = player.getPlayerId();
        final String name = player.getPlayerName();
        ((TextView) view.findViewById(android.R.id.text1)).setText(name);
        // Set on every bind, so a recycled view always reports the player it shows now.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both fields are set before showDialog, so the dialog sees this player and not
                // the one tapped before.
                owner.pendingId = id;
                owner.playerName = name;
                owner.showDialog(2);
            }
        });
    }
}
