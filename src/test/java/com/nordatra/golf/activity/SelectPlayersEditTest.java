/*
 * Checks two ways a second player gets into a new round, both ending in the round rows that
 * ScoreInputAct receives. signIn, openPlayers, pickCompanion, startRound and idle come from
 * ScoreEntryFlow, and openPlayers takes the starting-hole key that the round later stores. After
 * startRound the test reads the round, its player ids and each player's handicap back from the
 * same database instance the screens wrote to. assertPlays checks both the player row and the
 * round-player row, because the handicap asserted is the one held on the round's player.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.activity.score_input.ScoreEntryFlow.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.activity.score_input.ScoreInputAct;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.RoundPlayerCursor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The players of a new round. The course search opens the player screen; a companion is
 * picked from the server's player history (with the handicap the server keeps for her), and
 * "next" makes the round in the local database, marked playing, and opens score input on it.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPlayersEditTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aCompanionFromTheHistoryJoinsTheNewRoundWithHerHandicap() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn(context);
        Activity players = openPlayers(context, "hole_ten");
        // The player history is loaded after the screen opens; the idle lets it arrive before a
        // companion is picked.
        idle(300);
        pickCompanion(players, R.id.player2Layout);
        assertEquals("Hanako", ((TextView) players.findViewById(R.id.player2)).getText().toString());
        assertEquals("18.5", ((TextView) players.findViewById(R.id.tvPlayer2Handicap)).getText().toString());

        Intent input = startRound(players);
        assertEquals(ScoreInputAct.class.getName(), input.getComponent().getClassName());
        GolfDatabase db = GolfDatabase.getInstance(context);
        long roundId = input.getLongExtra("playing_round_id", 0);
        RoundCursor round = db.getRoundWithId(roundId);
        assertEquals("Sakura Course", round.getCourseName());
        assertEquals("Regular", round.getTeeName());
        assertEquals("hole_ten", round.getHall());
        round.close();
        assertTrue(db.findRoundByPlaying(true));

        // The ids must come in the same order as the database lists them for the round; the
        // companion picked into slot two is the second.
        long[] ids = input.getLongArrayExtra("player_ids");
        assertArrayEquals(db.getPlayerIdsByRoundId(roundId), ids);
        assertPlays(db, roundId, ids[1], "Hanako", 18.5f);
        // the round starts on the 10th hole
        assertEquals(10, db.getHole(input.getLongExtra("playing_hole_id", 0)).getHoleNumber());
    }

    @Test
    public void aPlayerTypedOnTheAddScreenFillsHisSlotAndPlaysInTheRound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn(context);
        Activity players = openPlayers(context, "hole_one");
        // Tapping the empty slot opens the history list, whose top_edit button opens the add
        // screen; each result is later passed back by hand.
        players.findViewById(R.id.player3Layout).performClick();
        Intent toHistory = shadowOf(players).getNextStartedActivity();
        Activity history = Robolectric.buildActivity(SelectPlayerHistoryAtc_St2.class, toHistory).setup().get();
        history.findViewById(R.id.top_edit).performClick();
        Intent toAdd = shadowOf(history).getNextStartedActivity();
        Activity adder = Robolectric.buildActivity(AddNewPlayer_St2.class, toAdd).setup().get();
        ((EditText) adder.findViewById(R.id.edt_name)).setText("Kenji Mori");
        // handicap 9.3 on the picker: "9" in column one, ".3" in column two
        adder.findViewById(R.id.curHandicap1Layout).performClick();
        ListView whole = adder.findViewById(R.id.stroke_handicap_lst1);
        whole.performItemClick(null, 16, 16);
        ListView tenth = adder.findViewById(R.id.stroke_handicap_lst2);
        tenth.performItemClick(null, 4, 4);
        adder.findViewById(R.id.btnStoreHandicap).performClick();
        adder.findViewById(R.id.btn_add_player).performClick();
        // The add screen may save in the background, so the test waits until it finishes before
        // taking its result.
        waitFor(adder::isFinishing);
        // Results go back innermost first: the add screen's result to the history, then the
        // history's to the player screen, as the system would on each return.
        shadowOf(history).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(adder).getResultIntent());
        shadowOf(players).receiveResult(toHistory, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        assertEquals("Kenji Mori", ((TextView) players.findViewById(R.id.player3)).getText().toString());
        assertEquals("9.3", ((TextView) players.findViewById(R.id.tvPlayer3Handicap)).getText().toString());

        Intent input = startRound(players);
        GolfDatabase db = GolfDatabase.getInstance(context);
        long roundId = input.getLongExtra("playing_round_id", 0);
        long[] ids = input.getLongArrayExtra("player_ids");
        // Only two ids: the unused second slot adds none, so the player typed into slot three is
        // still at index 1.
        assertEquals(2, ids.length);
        assertPlays(db, roundId, ids[1], "Kenji Mori", 9.3f);
    }

    /** The round's player in the local database: his name and the handicap he plays the round with. */
    private static void assertPlays(GolfDatabase db, long roundId, long playerId, String name, float hdcp) {
        PlayerCursor player = db.getPlayer(playerId);
        assertEquals(name, player.getName());
        player.close();
        RoundPlayerCursor inRound = db.getRoundPlayerByRoundIdAndPlayerId(roundId, playerId);
        // The handicap is a float, so it is compared within 0.001 rather than exactly.
        assertEquals(hdcp, inRound.getPlayerHdcp(), 0.001f);
        inRound.close();
    }
}
