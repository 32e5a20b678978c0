package com.nordatra.golf.activity.score_input;

import static com.nordatra.golf.activity.score_input.ScoreEntryFlow.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.ScoreEntryGroup_St3;
import com.nordatra.golf.view.InputScoreTabView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The same round on the classic screen the player screen opens. A tap on a player row
 * opens the group keypad, where each hole is picked player by player (strokes, then putts) and
 * "next" goes on to the next hole; closing it returns to the classic screen, whose hole-out view
 * uploads the round. The server then holds the strokes and putts and the local round is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicInputScoreRoundTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aRoundEnteredOnTheGroupKeypadIsUploadedAndClosed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn(context);
        Activity players = openPlayers(context, "hole_one");
        pickCompanion(players, R.id.player2Layout);
        ScoreInputAct classic = Robolectric.buildActivity(ScoreInputAct.class, startRound(players)).setup().get();
        idle(1000);

        LinearLayout rows = classic.findViewById(R.id.middle_player_layout);
        assertEquals(2, rows.getChildCount());
        tap(rows.getChildAt(0).findViewById(R.id.bg_main_ln));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(classic).getNextStartedActivity()) != null);
        Intent toKeypad = started[0];
        ScoreEntryGroup_St3 keypad = Robolectric.buildActivity(ScoreEntryGroup_St3.class, toKeypad).setup().get();
        idle(1000);

        for (int hole = 1; hole <= 18; hole++) {
            ViewPager pager = keypad.findViewById(R.id.viewpager);
            pick(page(pager, 1, R.id.strokes_picker), hole == 3 ? 3 : 5);       // Taro's strokes
            page(pager, 1, R.id.putts_picker).performItemClick(null, hole == 3 ? 2 : 3, 0); // putts 1 or 2
            keypad.findViewById(R.id.player2).performClick();
            idle(300);
            pick(page(pager, 2, R.id.strokes_picker), 6);                        // Hanako's strokes
            if (hole < 18) {
                keypad.findViewById(R.id.top_save).performClick();
                String next = String.valueOf(hole + 1);
                waitFor(() -> next.equals(((TextView) keypad.findViewById(R.id.hole_number)).getText().toString())
                        && ((ViewPager) keypad.findViewById(R.id.viewpager)).getChildCount() == 2);
            }
        }
        keypad.findViewById(R.id.top_close).performClick();
        // the hole is saved in the background before the keypad closes
        waitFor(keypad::isFinishing);
        shadowOf(classic).receiveResult(toKeypad, Activity.RESULT_OK, shadowOf(keypad).getResultIntent());
        idle(1000);

        // past the last hole the classic screen shows the hole-out totals and the save button
        classic.findViewById(R.id.next_hole_btn).performClick();
        idle(1000);
        View holeOut = classic.findViewById(R.id.middle_holeout_layout);
        assertEquals(View.VISIBLE, holeOut.getVisibility());
        holeOut.findViewById(R.id.btnSaveRound).performClick();

        String serverId = uploadedRoundId(context);
        JSONObject card = get("/c/url_put_get_score_card/" + serverId + "?auth_token=" + TOKEN);
        assertEquals("88", card.getString("total_shot"));
        assertEquals("35", card.getString("total_put"));
        JSONArray stored = get("/c/url_score_download/" + serverId + "?auth_token=" + TOKEN).getJSONArray("players");
        assertEquals("Hanako", stored.getJSONObject(1).getString("name"));
        int hanako = 0;
        JSONArray scores = stored.getJSONObject(1).getJSONArray("scores");
        for (int i = 0; i < scores.length(); i++) hanako += scores.getJSONObject(i).getInt("hole_score");
        assertEquals(108, hanako);
    }

    /** The user's choice of screen (the new screen's switch) is what the round resumes in. */
    @Test
    public void theScreenChosenIsTheOneTheRoundResumesIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn(context);
        Activity players = openPlayers(context, "hole_one");
        startRound(players);
        assertEquals(ActivityInputScoreNew.class.getName(), resume().getComponent().getClassName());
        ActivityInputScoreNew input = Robolectric.buildActivity(ActivityInputScoreNew.class, resume()).setup().get();
        idle(500);
        input.findViewById(R.id.viewSwitch).performClick();
        assertEquals(ScoreInputAct.class.getName(), next(input).getComponent().getClassName());
        assertEquals(ScoreInputAct.class.getName(), resume().getComponent().getClassName());
    }

    /** The home menu's now-playing icon, shown while a round is played, resumes that round too. */
    @Test
    public void theNowPlayingIconResumesTheRoundBeingPlayed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn(context);
        startRound(openPlayers(context, "hole_one"));
        Activity top = Robolectric.buildActivity(GolfTop.class).setup().get();
        idle(500);
        View icon = top.findViewById(R.id.icon_now_playing);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        assertEquals(ActivityInputScoreNew.class.getName(), next(top).getComponent().getClassName());
    }

    /** What GolfTop's round button opens for the round being played. */
    private static Intent resume() throws Exception {
        Activity top = Robolectric.buildActivity(GolfTop.class).setup().get();
        idle(500);
        top.findViewById(R.id.menu_new_round).performClick();
        return next(top);
    }

    /** The next screen the activity opened (other intents, such as a browser's, are passed over). */
    private static Intent next(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** The keypad page of a player (by local player id). */
    private static ListView page(ViewPager pager, long playerId, int list) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            InputScoreTabView view = (InputScoreTabView) pager.getChildAt(i);
            if (view.playerId == playerId) return view.findViewById(list);
        }
        throw new AssertionError("no page for player " + playerId);
    }

    /** Taps the picker row of a number (row n holds n). */
    private static void pick(ListView picker, int number) throws Exception {
        picker.setSelection(number);
        idle(100);
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i).getId() == number) {
                picker.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("row " + number + " not shown");
    }
}
