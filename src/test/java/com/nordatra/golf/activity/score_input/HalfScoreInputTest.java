/*
 * Robolectric tests of the half-round input. The first test starts from GolfTop's "9 holes"
 * button, which turns half mode on; the second turns it on directly through YgoSettings. The
 * ScoreEntryFlow helpers then pick players and start the round, and its intent opens
 * HalfScoreInput. There each player's out and in totals are typed on the number keys, one tap on
 * save shows the summary, and a second saves and uploads. Half mode is a stored setting that
 * outlives a test, so it is turned off after each one.
 */
package com.nordatra.golf.activity.score_input;

import static com.nordatra.golf.activity.score_input.ScoreEntryFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.YgoSettings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A half round from GolfTop's "9 holes" (which sets the half mode): the player screen makes it
 * and opens the half input on it, where the two halves' totals are typed for each player, then
 * saved and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class HalfScoreInputTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The half mode is left off again, as GolfTop leaves it for the next full round. */
    @After
    public void fullRoundsAgain() {
        // Without this, the next test's rounds would start in half mode too.
        YgoSettings.setHalfScoreMode(RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void nineHolesFromTheTopOpensTheHalfInputAndUploadsItsTotals() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn(context);
        Activity top = Robolectric.buildActivity(GolfTop.class).setup().get();
        idle(500);
        top.findViewById(R.id.menu_new_half_round).performClick();              // "9 holes",
        // The course search GolfTop opens is only drained here. The round itself is made through
        // openPlayers.
        waitFor(() -> shadowOf(top).getNextStartedActivity() != null);         // to the course search
        Activity players = openPlayers(context, "hole_one");
        pickCompanion(players, R.id.player2Layout);
        Intent round = startRound(players);
        // With half mode on, the player screen starts the half input instead of a per-hole screen.
        assertEquals(HalfScoreInput.class.getName(), round.getComponent().getClassName());
        GolfDatabase db = GolfDatabase.getInstance(context);
        HalfScoreInput half = Robolectric.buildActivity(HalfScoreInput.class, round).setup().get();
        idle(500);

        // Keys 4 then 5 type 45 into the out box.
        type(half, R.id.viewShots, 4, 5);                                    // Taro 45 out,
        type(half, R.id.viewShots2, 4, 8);                                   // 48 in
        ((ViewGroup) half.findViewById(R.id.viewPlayerTab)).getChildAt(1).performClick();
        type(half, R.id.viewShots, 5, 0);                                    // Hanako 50,
        type(half, R.id.viewShots2, 5, 2);                                   // 52
        half.findViewById(R.id.btSaveRound).performClick();                  // to the summary,
        idle(300);
        half.findViewById(R.id.btSaveRound).performClick();                  // then saved

        // A one-element array lets the lambda hand back the id it reads.
        String[] serverId = new String[1];
        waitFor(() -> {
            // The first round made in the fresh database has local id 1. It counts as uploaded
            // once its server id is non-empty.
            RoundCursor r = db.getRoundWithId(1);
            serverId[0] = r.getYourGolfId();
            r.close();
            return serverId[0] != null && !serverId[0].isEmpty();
        });
        JSONObject card = get("/c/url_put_get_score_card/" + serverId[0] + "?auth_token=" + TOKEN);
        // total_shot is Taro's 45 + 48 = 93; the card's JSON is the failure message.
        assertEquals(card.toString(), "93", card.getString("total_shot"));
    }

    /** The summary's NET is the typed halves' total less the player's handicap. */
    @Test
    public void theSummaryNetIsTheHalvesTotalLessTheHandicap() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn(context);
        // Half mode is set directly, so this test skips GolfTop.
        YgoSettings.setHalfScoreMode(context, true);
        Intent round = startRound(openPlayers(context, "hole_one"));
        // Sets the handicap of the first player id in the round's intent, Taro, before the input
        // screen reads the round.
        GolfDatabase.getInstance(context).updateRoundPlayer(round.getLongExtra("playing_round_id", 0),
                round.getLongArrayExtra("player_ids")[0], 10f);                   // Taro's handicap 10
        HalfScoreInput half = Robolectric.buildActivity(HalfScoreInput.class, round).setup().get();
        idle(500);
        type(half, R.id.viewShots, 4, 5);                                    // 45 out,
        type(half, R.id.viewShots2, 4, 8);                                   // 48 in
        half.findViewById(R.id.btSaveRound).performClick();                  // to the summary
        idle(300);
        TextView total = findText(half.getWindow().getDecorView(), "NET");
        // 45 + 48 = 93, less the handicap of 10, gives 83, shown with one decimal.
        assertTrue(total.getText().toString(), total.getText().toString().contains("NET 83.0"));
    }

    private static void type(Activity half, int box, int... keys) throws Exception {
        // The box is tapped first so the keys type into it.
        half.findViewById(box).performClick();
        for (int key : keys) {
            // The array is indexed by digit, so each key number picks its own key.
            half.findViewById(new int[]{R.id.tvKey0, R.id.tvKey1, R.id.tvKey2, R.id.tvKey3, R.id.tvKey4,
                    R.id.tvKey5, R.id.tvKey6, R.id.tvKey7, R.id.tvKey8, R.id.tvKey9}[key]).performClick();
        }
        idle(100);
    }
}
