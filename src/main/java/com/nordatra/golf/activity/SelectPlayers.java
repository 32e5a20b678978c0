/*
 * Builds the player list for a new round. The owner player is preselected in onCreate, and up to
 * three more players can be added from a typed name, the device contacts or past players, each
 * through a managed dialog. The list view is requeried from the database on every resume, because
 * onPause closes its cursor. Pressing play creates the round for the course and tee ids passed in
 * the intent, looks up hole 1 of the tee, hands all ids to ScoreEntryWithMap, and finishes with
 * RESULT_OK. Package-visible fields such as selectedPlayerIds and playerName are state that the
 * listener objects built with this activity can reach.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.Hole;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.util.CharacterLimitFilter;
import com.nordatra.golf.util.ContactsHelper;
import com.nordatra.golf.util.LegacyContactsHelper;
import com.nordatra.golf.util.ViewCleaner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectPlayers extends GolfActivity implements View.OnClickListener {

    GolfDatabase database;
    /**
     * Holds boxed Long player ids. The owner is added first in onCreate, and the add buttons keep
     * the size at four or fewer.
     */
    List selectedPlayerIds = new ArrayList();
    List playerNames = new ArrayList();
    /**
     * Used by onPrepareDialog to prefill the edit-name dialog (id 2) each time it is shown.
     */
    String playerName;
    long pendingId;
    private EditText nameEdit;
    Resources resources;

	/**
	 * Reports a message as a short toast rather than changing the title. It relies on resources,
	 * which is set in onCreate.
	 */
	@Override
	public void setTitle2(int strId) {
		showToast(resources.getString(strId));
	}
    
    /**
     * Queries the rows for the current ids, then sorts the id list ascending. Because of the sort,
     * play later copies the ids into player_ids in ascending order. The adapter is created once
     * and afterwards only gets its cursor swapped.
     */
    public void refreshPlayerList()
    {
        playerCursor = database.getPlayers(selectedPlayerIds);
        Collections.sort(selectedPlayerIds);
        if(playersAdapter == null)
            playersAdapter = new PlayerListAdapter(this, this, playerCursor);
        else
            playersAdapter.changeCursor(playerCursor);
        playersList.setAdapter(playersAdapter);
    }

    public void onClick(View v)
    {
        switch(v.getId())
        {
        case R.id.play_btn: 
			app.startTracking("/score_entry");
			app.trackPageView("/score_entry");
			app.trackEvent("AddYourFriends", "Play", "Play", 1);
            // The round is created with every id currently in selectedPlayerIds.
            long roundId = database.createRound(courseId, teeId, selectedPlayerIds);

            // Only the id of hole 1 is needed, so the Hole is closed straight after reading it.
            Hole hole = database.getHole(teeId, 1);
            long holeId = hole.getHoleId();
            hole.close();

            Intent intent = new Intent(this, ScoreEntryWithMap.class);
            intent.putExtra("playing_course_id", courseId);
            intent.putExtra("playing_tee_id", teeId);
            intent.putExtra("playing_round_id", roundId);
            intent.putExtra("playing_hole_id", holeId);
            // The boxed Long list is unboxed into a primitive array for the long[] extra.
            long playerIds[] = new long[selectedPlayerIds.size()];
            for(int i = 0; i < playerIds.length; i++)
                playerIds[i] = ((Long)selectedPlayerIds.get(i)).longValue();

            intent.putExtra("player_ids", playerIds);
            startActivity(intent);
            // RESULT_OK is set before finish so the caller receives it.
            setResult(RESULT_OK);
            finish();
            break;

        case R.id.add_btn: 
            // A size below 4 leaves room for one more player, so the list never exceeds four.
            // Dialog 0 takes a typed name, 1 picks from contacts and 3 picks from history.
            if(selectedPlayerIds.size() < 4)
                showDialog(0);
            else
                setTitle2(R.string.cannnot_add_member);
            break;

        case R.id.address_book_btn: 
            if(selectedPlayerIds.size() < 4)
                showDialog(1);
            else
                setTitle2(R.string.cannnot_add_member);
            break;

        case R.id.player_history_btn:
            if(selectedPlayerIds.size() < 4)
                showDialog(3);
            else
                setTitle2(R.string.cannnot_add_member);
            break;
        }
    }
    
    private long courseId;
    private long teeId;
    private Button playButton;
    private Button addButton;
    private Button addressBookButton;
    private PlayerCursor playerCursor;
    private ListView playersList;
    private Button playerHistoryButton;
    private GolfApplication app;

    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }
    /**
     * The two index fields below match the column order of this projection.
     */
    public static String contactProjection[] = { "_id", "name" };
    public static int idColumnIndex = 0;
    public static int nameColumnIndex = 1;
    private PlayerListAdapter playersAdapter;
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.select_players);
        app = (GolfApplication) this.getApplication();
        database = GolfDatabase.getInstance(this);
        resources = getResources();
        // The starting intent must carry extras. A missing id key reads as 0 through getLong.
        Bundle bundle1 = getIntent().getExtras();
        courseId = bundle1.getLong("playing_course_id");
        teeId = bundle1.getLong("playing_tee_id");
        playersList = (ListView)findViewById(R.id.entry_players);
        playButton = (Button)findViewById(R.id.play_btn);
        addButton = (Button)findViewById(R.id.add_btn);
        addressBookButton = (Button)findViewById(R.id.address_book_btn);
        playerHistoryButton = (Button)findViewById(R.id.player_history_btn);
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        playButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        addressBookButton.setOnClickListener(this);
        playerHistoryButton.setOnClickListener(this);
        // The owner is added in onCreate, which runs before onResume, so the first
        // refreshPlayerList already shows the owner.
        PlayerCursor playercursor = database.getOwnerPlayer();
        selectedPlayerIds.add(Long.valueOf(playercursor.getPlayerId()));
        playercursor.close();
    }

    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog = null;
        switch(id)
        {
        case 0:
            // Managed dialogs are built only on their first showDialog call. The two filters run
            // in array order, with the platform LengthFilter capping input at 10 characters first.
            View promptView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_text_entry, null);
            InputFilter filterArray[] = new InputFilter[2];
            filterArray[0] = new InputFilter.LengthFilter(10);
            filterArray[1] = new CharacterLimitFilter(18);
            ((EditText)promptView.findViewById(R.id.name_edit)).setFilters(filterArray);
            dialog = (new android.app.AlertDialog.Builder(this))
            		.setIcon(R.drawable.alert_dialog_icon)
            		.setTitle(R.string.name_dialog_title)
            		.setView(promptView)
            		.setPositiveButton(R.string.ok, new AddNameListener(this, promptView))
            		.setNegativeButton("Cancel", new CancelAddNameListener(this))
            		.setIcon(0).create();
            break;

        case 1:
            List sortList = new ArrayList();
            Cursor contactsCursor;
            int nameColumn = 0;
            // Build.VERSION.SDK is a numeric string. Below API level 5 the legacy contacts helper
            // is used.
            if(Integer.parseInt(Build.VERSION.SDK)<5)
            {
                contactsCursor = LegacyContactsHelper.queryContacts(this);
                nameColumn = LegacyContactsHelper.getNameColumn(contactsCursor);
            } else
            {
                contactsCursor = ContactsHelper.queryContacts(this);
                nameColumn = ContactsHelper.getNameColumn(contactsCursor);
            }
            // A null cursor leaves sortList empty, so the dialog opens with no items.
            if(contactsCursor != null)
            {
                int size = contactsCursor.getCount();
                int i = 0;
                while(i < size)
                {
                    contactsCursor.moveToPosition(i);
                    String s = contactsCursor.getString(nameColumn);
                    // Null and empty names are dropped, so each item index in the dialog matches
                    // the same index in contactsArray passed to ContactPickListener.
                    if(s != null && s.length() != 0)
						sortList.add(s);
					i++;
                }
                contactsCursor.close();
            }
            // Since the dialog is cached after creation, these contacts are a snapshot taken the
            // first time it opens.
            String contactsArray[] = (String[])sortList.toArray(new String[sortList.size()]);
            dialog = (new android.app.AlertDialog.Builder(this))
            .setTitle(R.string.choose_from_contacts_title).setItems(contactsArray, new ContactPickListener(this, contactsArray)).create();
            break;

        case 3:
            ArrayList selectedIds = new ArrayList();
            ArrayList selectedNames = new ArrayList();
            // Keeps the first row for each name and skips ids that are already selected. For
            // example, rows (5, "Ann") and (9, "Ann") keep only id 5. The filter runs only when
            // the dialog is first built.
            PlayerCursor historyCursor = database.getPlayerHistory();
            do
            {
                if(historyCursor.isAfterLast())
                    break;
                Long historyId = Long.valueOf(historyCursor.getPlayerId());
                String historyName = historyCursor.getPlayerName();
                if(!selectedNames.contains(historyName) && !selectedPlayerIds.contains(historyId))
                {
                    selectedIds.add(historyId);
                    selectedNames.add(historyName);
                }
                historyCursor.moveToNext();
            } while(true);
                historyCursor.close();
                // historyIds and historyNames are parallel arrays, aligned by the item index the
                // listener receives.
                Long historyIds[] = (Long[])selectedIds.toArray(new Long[selectedIds.size()]);
                String historyNames[] = (String[])selectedNames.toArray(new String[selectedNames.size()]);
                dialog = (new android.app.AlertDialog.Builder(this))
                        .setTitle(R.string.choose_from_history)
                        .setItems(historyNames, new HistoryPickListener(this, historyIds, historyNames))
                        .create();
                break;

        case 2:
            // Same layout and filters as dialog 0. The EditText is kept in nameEdit so
            // onPrepareDialog can refill it on each later show.
            View nameDialog = LayoutInflater.from(this).inflate(R.layout.alert_dialog_text_entry, null);
            InputFilter lengthFilter[] = new InputFilter[2];
            lengthFilter[0] = new InputFilter.LengthFilter(10);
            lengthFilter[1] = new CharacterLimitFilter(18);
            nameEdit = (EditText)nameDialog.findViewById(R.id.name_edit);
            nameEdit.setFilters(lengthFilter);
            dialog = (new android.app.AlertDialog.Builder(this))
                    .setIcon(R.drawable.alert_dialog_icon)
                    .setTitle(R.string.name_dialog_title)
                    .setView(nameDialog)
                    .setPositiveButton(R.string.ok, new EditNameListener(this, nameDialog))
                    .setNegativeButton("Cancel", new CancelEditNameListener(this))
                    .setIcon(0).create();
            break;
        }
        return dialog;
    }

    protected void onDestroy()
    {
        playersAdapter = null;
        app.stopTracking();
        app.releaseTracking();
        // clean view
        ViewCleaner.cleanUp(findViewById(R.id.select_players));
        super.onDestroy();
    }

    protected void onPause()
    {
        // Closes the cursor the adapter still holds. This needs refreshPlayerList to have run in
        // onResume first, or playerCursor is null.
        playerCursor.close();
        playerCursor = null;
        app.dispatchTracking();
        super.onPause();
    }

    /**
     * Runs on every showDialog call, unlike onCreateDialog, so the edit box always shows the
     * current playerName.
     */
    protected void onPrepareDialog(int id, Dialog dialog)
    {
        switch(id)
        {
        case 2:
            nameEdit.setText(playerName);
            break;
        }
    }

    protected void onResume()
    {
        super.onResume();
        // A fresh cursor is queried on each resume because onPause closed the previous one.
        refreshPlayerList();
    }

}
