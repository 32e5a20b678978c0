package com.nordatra.golf.activity;

import static com.nordatra.golf.activity.score_input.ScoreEntryFlow.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * E1: the players of a new round. The course search opens the player screen; a companion is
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

        long[] ids = input.getLongArrayExtra("player_ids");
        assertArrayEquals(db.getPlayerIdsByRoundId(roundId), ids);
        PlayerCursor hanako = db.getPlayer(ids[1]);
        assertEquals("Hanako", hanako.getName());
        hanako.close();
        RoundPlayerCursor her = db.getRoundPlayerByRoundIdAndPlayerId(roundId, ids[1]);
        assertEquals(18.5f, her.getPlayerHdcp(), 0.001f);
        her.close();
        // the round starts on the 10th hole
        assertEquals(10, db.getHole(input.getLongExtra("playing_hole_id", 0)).getHoleNumber());
    }
}
