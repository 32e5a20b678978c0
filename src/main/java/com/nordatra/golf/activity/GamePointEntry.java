/*
 * Lets the user set one player's game points for a hole as a signed two-digit number chosen from
 * three lists: sign, tens and ones. onCreate reads the score record named by the intent's score ID
 * to learn the player, hole and round. onResume reloads the stored points, creating a score row
 * when the ID is -1, and splits them into sign and digits for the pickers. Picker clicks update
 * the sign and points fields, and the register button writes the signed value back through
 * updatePoints before finishing.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.Hole;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.ScoreRecord;
import com.nordatra.golf.util.ViewCleaner;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen where the user enters the game points of one player for a hole.
 */
public class GamePointEntry extends GolfActivity implements
        View.OnClickListener {

    private static final int DIALOG_CONFIRM_LEAVE = 1;

    /**
     * Compared with the clicked view's tag in onClick to decide whether the click changes the
     * sign, the tens digit or the ones digit.
     */
    private static final int POINT_TYPE_SIGN = 1;
    private static final int POINT_TYPE_TENTH = 2;
    private static final int POINT_TYPE_ONE = 3;

    /**
     * Extra keys: the hole ID and a false single flag go back to the caller in returnResult, and
     * the score ID is read in onCreate.
     */
    private static final String PLAYING_HOLE_ID_KEY = "playing_hole_id";
    private static final String SINGLE_FLG_KEY = "SingleFlg";
    private static final String SCORE_ID_KEY = "score_id";

    private long scoreId;
    private long playerId;
    private long holeId;
    private long roundId;
    /**
     * points holds the magnitude being edited; sign is 0 for positive and any other value for
     * negative; savedPoints is the signed value last read or written.
     */
    int points;
    int sign;
    private int savedPoints;
    private Hole holeCursor;

    private int dialogId;

    private GolfDatabase database;
    private Resources resources;

    private TextView playerNameView;
    private ImageButton backButton;
    private ImageButton registerButton;

    private ListView holeSummaryList;
    private ListView signPicker;
    private ListView tenthsPicker;
    private ListView onesPicker;

    private HoleSummaryAdapter holeAdapter;

    private ArrayAdapter signAdapter;
    private ArrayAdapter tenthsAdapter;
    private ArrayAdapter onesAdapter;

    /**
     * Fills the sign picker with two items (0 and 1) and the tenths and ones pickers with ten
     * items each (0 to 9), each item sending its clicks to this activity's onClick.
     */
    private void setupPickers() {
        holeSummaryList = (ListView) findViewById(R.id.hole_summary);
        signPicker = (ListView) findViewById(R.id.sign_picker);
        tenthsPicker = (ListView) findViewById(R.id.tenths_place_point_picker);
        onesPicker = (ListView) findViewById(R.id.ones_place_point_picker);

        List<PointItem> items = new ArrayList<PointItem>();
        int length = 2;
        for (int i = 0; i < length; i++) {
            PointItem item = new PointItem(this, i,
                    POINT_TYPE_SIGN);
            item.setClickListener(this);
            items.add(item);
        }

        signAdapter = new PointPickerAdapter(this, this, items);
        signPicker.setAdapter(signAdapter);

        items = new ArrayList<PointItem>();
        length = 10;
        for (int i = 0; i < length; i++) {
            PointItem item = new PointItem(this, i,
                    POINT_TYPE_TENTH);
            item.setClickListener(this);
            items.add(item);
        }

        tenthsAdapter = new PointPickerAdapter(this, this, items);
        tenthsPicker.setAdapter(tenthsAdapter);

        items = new ArrayList<PointItem>();
        length = 10;
        for (int i = 0; i < length; i++) {
            PointItem item = new PointItem(this, i,
                    POINT_TYPE_ONE);
            item.setClickListener(this);
            items.add(item);
        }

        onesAdapter = new PointPickerAdapter(this, this, items);
        onesPicker.setAdapter(onesAdapter);
    }

    /**
     * Combines sign and magnitude: points 12 with sign 1 is written as -12, with sign 0 as 12. The
     * score cursor is closed after the update, and savedPoints then holds the value written.
     */
    final void savePoints() {
        int newPoints = 0;
        if (sign == 0) {
            newPoints = points;
        } else {
            newPoints = -points;
        }
        ScoreRecord score = database.getScoreRecord(scoreId);
        database.updatePoints(scoreId, newPoints);
        score.close();

        savedPoints = newPoints;
    }

    /**
     * Returns RESULT_OK with the hole ID to the caller, then finishes this screen.
     */
    private void returnResult() {
        Intent intent = new Intent(this, ScoreEntryWithMap.class);
        intent.putExtra(PLAYING_HOLE_ID_KEY, holeId);
        intent.putExtra(SINGLE_FLG_KEY, false);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Acts on the confirmation of the dialog that was shown last.
     */
    final void onUnsavedConfirmed() {
        // Determine what to do based on the dialog ID.
        switch (dialogId) {
            // dialogId is set in onPrepareDialog each time a dialog is shown, so this branch
            // follows whichever dialog was shown last; the leave confirmation returns the result
            // to the caller.
            case DIALOG_CONFIRM_LEAVE:
                returnResult();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the previous hole cursor if it is still open before querying the hole again. The
     * first call creates the adapter, and later calls swap the new cursor into it.
     */
    protected void refreshHoleSummary() {
        if (this.holeCursor != null && !this.holeCursor.isClosed()) {
            this.holeCursor.close();
        }
        this.holeCursor = database.getHole(holeId);
        if (this.holeAdapter == null) {
            holeAdapter = new HoleSummaryAdapter(
                    this,
                    this.holeCursor,
                    this);
        } else {
            this.holeAdapter.changeCursor(this.holeCursor);
        }
        holeSummaryList.setAdapter(holeAdapter);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.point_entry_back:
                finish();
                break;
            case R.id.point_entry_register:
                savePoints();
                finish();
                break;
            default:
                // For picker items, the clicked view's ID carries the picked value.
                int value = v.getId();
                switch (Integer.parseInt(""+v.getTag())) {
                    case POINT_TYPE_SIGN:
                        // Integer division by 100, so any ID below 100 gives sign 0 (positive).
                        sign = value / 100;
                        signAdapter.notifyDataSetChanged();
                        break;
                    case POINT_TYPE_TENTH:
                        // Replaces the tens digit and keeps the ones: value 30 with points 47
                        // gives 30 + 7 = 37.
                        points = value / 10 * 10
                        + points % 10;
                        tenthsAdapter.notifyDataSetChanged();
                        break;
                    case POINT_TYPE_ONE:
                        // Replaces the ones digit and keeps the tens: value 5 with points 37 gives
                        // 5 + 30 = 35.
                        points = value + points
                        / 10 * 10;
                        onesAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        protected void onCreate(Bundle savedInstance) {
            super.onCreate(savedInstance);

            setContentView(R.layout.game_point_entry);

            database = GolfDatabase.getInstance(this);
            resources = getResources();

            // The extras must hold the score ID; the record gives the player, hole and round used
            // to show the player's name and to create a score in onResume.
            scoreId = getIntent().getExtras().getLong(SCORE_ID_KEY);
            ScoreRecord score = database.getScoreRecord(scoreId);
            playerId = score.getPlayerId();
            holeId = score.getHoleId();
            roundId = score.getRoundId();

            playerNameView = (TextView) findViewById(R.id.point_entry_player);

            backButton = (ImageButton) findViewById(R.id.point_entry_back);
            registerButton = (ImageButton) findViewById(R.id.point_entry_register);

            backButton.setOnClickListener(this);
            registerButton.setOnClickListener(this);

            // The player cursor is closed as soon as the name has been read.
            PlayerCursor player = database.getPlayer(playerId);
            playerNameView.setText(player.getName());
            player.close();

            setupPickers();
        }

        @Override
        protected Dialog onCreateDialog(int id) {
            Dialog dialog = null;

            switch (id) {
                case DIALOG_CONFIRM_LEAVE:
                    dialog = new AlertDialog.Builder(GamePointEntry.this)
                            .setIcon(R.drawable.alert_dialog_icon)
                            .setTitle(R.string.confirmation)
                            .setMessage(R.string.unsaved_msg)
                            .setPositiveButton(R.string.yes, new ConfirmLeaveListener(this))
                            .setNegativeButton(R.string.no, new CancelLeaveListener(this))
                            .create();
                    break;
                default:
                    // Any ID other than the leave confirmation is left to the superclass.
                    dialog = super.onCreateDialog(id);
                    break;
            }

            return dialog;
        }

        @Override
        protected void onDestroy() {
            ViewCleaner.cleanView(findViewById(R.id.game_point_entry));

            super.onDestroy();
        }

        @Override
        protected void onPause() {
            super.onPause();
        }

        @Override
        protected void onPrepareDialog(int id, Dialog dialog) {
            super.onPrepareDialog(id, dialog);
            // Stores the ID of every dialog about to be shown, which onUnsavedConfirmed reads to
            // know which confirmation it is acting on.
            dialogId = id;
        }

        @Override
        protected void onResume() {
            super.onResume();

            ScoreRecord score = null;
            // A score ID of -1 means no score row exists yet, so one is created for this round,
            // hole and player with 0 points and an empty string, and its new ID replaces -1.
            if (scoreId == -1) {
                score = database.getScoreRecord(database.createScore(roundId, holeId, playerId, 0, ""));
                scoreId = score.getId();
            } else {
                score = database.getScoreRecord(scoreId);
            }

            savedPoints = score.getPoints();
            score.close();

            // Splits the stored value into sign and magnitude: -23 gives sign 1 and points 23, so
            // the pickers select 1, 2 and 3.
            points = savedPoints;
            if (points >= 0) {
                sign = 0;
            } else {
                sign = 1;
                points = Math.abs(points);
            }

            signPicker.setSelection(sign);
            tenthsPicker.setSelection(points / 10);
            onesPicker.setSelection(points % 10);

            signAdapter.notifyDataSetChanged();
            tenthsAdapter.notifyDataSetChanged();
            onesAdapter.notifyDataSetChanged();

            // Runs on every resume, so the hole summary is queried again each time the screen
            // comes back.
            refreshHoleSummary();
        }
}
