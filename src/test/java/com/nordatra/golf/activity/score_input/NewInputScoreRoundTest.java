package com.nordatra.golf.activity.score_input;

import static com.nordatra.golf.activity.score_input.ScoreEntryFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.bus.BusMessage;
import com.nordatra.golf.bus.RxBus;
import com.nordatra.golf.databinding.FgDialogUploadScoreFinishBinding;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A round for Taro and Hanako on Sakura Hills, picked on the player screen, resumed from
 * GolfTop's new-round button into the new input screen (the default setting), entered hole by
 * hole on the keypad, saved on the finish page and uploaded; the server then holds the strokes
 * and putts, the local round is closed, and the result dialog shows the round's ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class NewInputScoreRoundTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static final int[] KEYS = {R.id.tvKey0, R.id.tvKey1, R.id.tvKey2, R.id.tvKey3, R.id.tvKey4,
            R.id.tvKey5, R.id.tvKey6, R.id.tvKey7, R.id.tvKey8, R.id.tvKey9};

    @Test
    public void aRoundEnteredHoleByHoleIsUploadedAndClosed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInputScoreNew input = resumeRound(context, true);

        for (int hole = 1; hole <= 18; hole++) {
            View page = input._adapter.getCurrentPageHole(input._pager.getCurrentItem()).getView();
            page.findViewById(KEYS[hole == 3 ? 3 : 5]).performClick();   // Taro's strokes,
            page.findViewById(KEYS[hole == 3 ? 1 : 2]).performClick();   // then his putts
            ((ViewGroup) page.findViewById(R.id.viewPlayerTab)).getChildAt(1).performClick();
            page.findViewById(KEYS[6]).performClick();                   // Hanako's strokes
            page.findViewById(R.id.btnNextHole).performClick();
            idle(300);
        }
        assertEquals(View.VISIBLE, input.findViewById(R.id.btSaveRound).getVisibility());
        input.findViewById(R.id.btSaveRound).performClick();

        String serverId = uploadedRoundId(context);

        JSONObject card = get("/c/url_put_get_score_card/" + serverId + "?auth_token=" + TOKEN);
        assertEquals("88", card.getString("total_shot"));
        assertEquals("35", card.getString("total_put"));
        JSONArray stored = get("/c/url_score_download/" + serverId + "?auth_token=" + TOKEN).getJSONArray("players");
        assertEquals(2, stored.length());
        assertEquals("Hanako", stored.getJSONObject(1).getString("name"));
        assertEquals(108, strokes(stored.getJSONObject(1)));

        // the result dialog asks the server for the round's place among the course's cards
        waitFor(() -> dialogRoot(input) != null);
        idle(1500);
        FgDialogUploadScoreFinishBinding dialog = DataBindingUtil.getBinding(dialogRoot(input));
        dialog.dialogScoreUploadFinishLayout1.btnRankingApi.performClick();
        // best of the two cards held for the course (Taro's seeded round and this one)
        waitFor(() -> findText(dialog.getRoot(), "1/ 2") != null);

        // the message the dialog sends when it closes takes the screen to GolfTop; the same message
        // from the next round's dialog starts nothing more from this finished screen
        RxBus.INSTANCE.publish(new BusMessage.StartGolfTopAct());
        assertTrue(startedGolfTop(input));
        RxBus.INSTANCE.publish(new BusMessage.StartGolfTopAct());
        assertFalse(startedGolfTop(input));
    }

    private static boolean startedGolfTop(Activity screen) {
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && GolfTop.class.getName().equals(i.getComponent().getClassName())) return true;
        }
        return false;
    }

    /** Back over a hole passed empty, the first hole shows what was typed there. */
    @Test
    public void thePreviousHoleShowsWhatWasTypedThere() throws Exception {
        ActivityInputScoreNew input = resumeRound(RuntimeEnvironment.getApplication(), false);
        page(input).findViewById(KEYS[5]).performClick();
        page(input).findViewById(R.id.btnNextHole).performClick();
        idle(300);
        page(input).findViewById(R.id.btnNextHole).performClick();            // hole 2 left empty
        idle(300);
        page(input).findViewById(R.id.btnPrevHole).performClick();
        idle(300);
        page(input).findViewById(R.id.btnPrevHole).performClick();
        idle(300);
        assertEquals(0, input._pager.getCurrentItem());
        assertEquals("5", ((android.widget.TextView) page(input).findViewById(R.id.tvScoreShots)).getText().toString());
    }

    /** The finish page gives a companion's over-par against the par of every hole she scored. */
    @Test
    public void theFinishPageGivesTheCompanionsOverParOverHerScoredHoles() throws Exception {
        ActivityInputScoreNew input = resumeRound(RuntimeEnvironment.getApplication(), true);
        for (int hole = 1; hole <= 18; hole++) {
            if (hole <= 2) {                                               // holes 1 and 2, par 4 and 5
                page(input).findViewById(KEYS[5]).performClick();
                ((ViewGroup) page(input).findViewById(R.id.viewPlayerTab)).getChildAt(1).performClick();
                page(input).findViewById(KEYS[6]).performClick();          // Hanako's 6 and 6
            }
            page(input).findViewById(R.id.btnNextHole).performClick();
            idle(300);
        }
        assertNotNull(findText(input.getWindow().getDecorView(), "Total: 12 (+3)"));
    }

    /** Taro's round made on the player screen (with Hanako when asked), resumed from GolfTop's new-round button. */
    private static ActivityInputScoreNew resumeRound(Context context, boolean withHanako) throws Exception {
        signIn(context);
        Activity players = openPlayers(context, "hole_one");
        if (withHanako) pickCompanion(players, R.id.player2Layout);
        startRound(players);
        Activity top = Robolectric.buildActivity(GolfTop.class).setup().get();
        idle(500);
        top.findViewById(R.id.menu_new_round).performClick();
        Intent[] resume = new Intent[1];
        waitFor(() -> (resume[0] = shadowOf(top).getNextStartedActivity()) != null);
        assertEquals(ActivityInputScoreNew.class.getName(), resume[0].getComponent().getClassName());
        ActivityInputScoreNew input = Robolectric.buildActivity(ActivityInputScoreNew.class, resume[0]).setup().get();
        idle(500);
        return input;
    }

    private static View page(ActivityInputScoreNew input) {
        return input._adapter.getCurrentPageHole(input._pager.getCurrentItem()).getView();
    }

    private static View dialogRoot(ActivityInputScoreNew input) {
        for (androidx.fragment.app.Fragment f : input.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.nordatra.golf.dialog_upload_score_finish.FgDialogUploadScoreFinish && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static int strokes(JSONObject player) throws Exception {
        int total = 0;
        JSONArray scores = player.getJSONArray("scores");
        for (int i = 0; i < scores.length(); i++) total += scores.getJSONObject(i).getInt("hole_score");
        return total;
    }

}
