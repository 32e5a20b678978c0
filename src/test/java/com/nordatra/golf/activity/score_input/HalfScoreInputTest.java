package com.nordatra.golf.activity.score_input;

import static com.nordatra.golf.activity.score_input.ScoreEntryFlow.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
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
 * E4: a half round (GolfTop's 9H menu sets the half mode), the two halves' totals typed for each
 * player on the half input the score card opens for the round, then saved and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class HalfScoreInputTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The half mode is left off again, as GolfTop leaves it for the next full round. */
    @After
    public void fullRoundsAgain() {
        YgoSettings.setHalfScoreMode(RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void halfTotalsAreUploaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn(context);
        YgoSettings.setHalfScoreMode(context, true);
        Activity players = openPlayers(context, "hole_one");
        pickCompanion(players, R.id.player2Layout);
        Intent round = startRound(players);
        GolfDatabase db = GolfDatabase.getInstance(context);
        db.createTempTables();
        HalfScoreInput half = Robolectric.buildActivity(HalfScoreInput.class,
                new Intent(round).setClass(context, HalfScoreInput.class)).setup().get();
        idle(500);

        type(half, R.id.viewShots, 4, 5);                                    // Taro 45 out,
        type(half, R.id.viewShots2, 4, 8);                                   // 48 in
        ((ViewGroup) half.findViewById(R.id.viewPlayerTab)).getChildAt(1).performClick();
        type(half, R.id.viewShots, 5, 0);                                    // Hanako 50,
        type(half, R.id.viewShots2, 5, 2);                                   // 52
        half.findViewById(R.id.btSaveRound).performClick();                  // to the summary,
        idle(300);
        half.findViewById(R.id.btSaveRound).performClick();                  // then saved

        String[] serverId = new String[1];
        waitFor(() -> {
            RoundCursor r = db.getRoundWithId(1);
            serverId[0] = r.getYourGolfId();
            r.close();
            return serverId[0] != null && !serverId[0].isEmpty();
        });
        JSONObject card = get("/c/url_put_get_score_card/" + serverId[0] + "?auth_token=" + TOKEN);
        assertEquals(card.toString(), "93", card.getString("total_shot"));
    }

    private static void type(Activity half, int box, int... keys) throws Exception {
        half.findViewById(box).performClick();
        for (int key : keys) {
            half.findViewById(new int[]{R.id.tvKey0, R.id.tvKey1, R.id.tvKey2, R.id.tvKey3, R.id.tvKey4,
                    R.id.tvKey5, R.id.tvKey6, R.id.tvKey7, R.id.tvKey8, R.id.tvKey9}[key]).performClick();
        }
        idle(100);
    }
}
