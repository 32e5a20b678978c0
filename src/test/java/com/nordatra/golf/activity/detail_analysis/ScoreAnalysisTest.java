/*
 * Builds a round locally for the owner and Ken and opens the per-round analysis screen directly
 * with the intent extras that score input passes. It checks each player's own column for average
 * strokes on par-4 holes and for the share of pars and bogeys. Only the local database is used; no
 * server rule is set up.
 */
package com.nordatra.golf.activity.detail_analysis;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.TotalAnalysisTest;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One round's analysis per player, computed from the local database (as score input opens it). */
@RunWith(RobolectricTestRunner.class)
public class ScoreAnalysisTest {
    @Rule
    public TestSession session = new TestSession();

    @Test
    public void eachPlayersColumnShowsTheirOwnRound() throws Exception {
        GolfDatabase db = GolfDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Makes sure an owner exists before the owner cursor is read.
        db.insertOrUpdateOwner("me");
        PlayerCursor owner = db.getOwner();
        // The owner comes first, so player1 columns are the owner's and player2 columns are Ken's.
        long[] players = {owner.getId(), db.insertPlayer("Ken", "", "", "", "", "", "1")};
        owner.close();
        // Course and round are built by helpers of TotalAnalysisTest, which return the tee id and
        // the round id.
        long teeId = TotalAnalysisTest.course(db);
        // the owner plays par on every hole, Ken a bogey
        long roundId = TotalAnalysisTest.round(db, teeId, System.currentTimeMillis(), players, 0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreAnalysis.class)
                .putExtra("playing_round_id", roundId).putExtra("player_ids", players)
                .putExtra("playing_tee_id", teeId).putExtra("playing_tee_id_extras9", -1L);
        ScoreAnalysis screen = Robolectric.buildActivity(ScoreAnalysis.class, intent).setup().get();
        // par 4 holes: average strokes
        assertEquals("4.00", text(screen, "stroke3_player1"));
        assertEquals("5.00", text(screen, "stroke3_player2"));
        // pars, then bogeys
        assertEquals("100.00%", text(screen, "score3_player1"));
        assertEquals("0.00%", text(screen, "score4_player1"));
        assertEquals("0.00%", text(screen, "score3_player2"));
        assertEquals("100.00%", text(screen, "score4_player2"));
    }

    private static String text(ScoreAnalysis screen, String name) {
        // Builds the id name from the screen's view-id prefix and resolves it at runtime, so a
        // misspelled name gives id 0 and the cast or getText then throws.
        int id = screen.getResources().getIdentifier("score_analysis_" + name, "id", screen.getPackageName());
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
