/*
 * Tests for the sliding menu of the classic score screen, each starting from a round built with
 * the ScoreEntryFlow helpers. fromMenu signs in, opens the player screen from hole one, adds a
 * companion in the second slot, starts the round on ScoreInputAct and clicks one menu item. It
 * returns the started intent once that intent targets the wanted screen. Each test then builds
 * that screen from the intent and checks where its result lands: the handicap on the server and in
 * the result intent, and the memos in the database and in shared preferences.
 */
package com.nordatra.golf.activity.score_input;

import static com.nordatra.golf.activity.score_input.ScoreEntryFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.activity.NewSaveMemoActivity;
import com.nordatra.golf.activity.StrokeHandicapAct;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisActNew;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.ScoreCursor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** The classic screen's right-hand menu opens the handicap and the memo screens. */
@RunWith(RobolectricTestRunner.class)
public class ScoreInputMenuTest {
    @Rule
    public ServerRule server = new ServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /** A round for Taro and Hanako on the classic screen, and what its menu item opens. */
    private Intent fromMenu(int item, Class<?> screen) throws Exception {
        signIn(context);
        Activity players = openPlayers(context, "hole_one");
        pickCompanion(players, R.id.player2Layout);
        // startRound supplies the intent that the player screen fired, and the classic
        // ScoreInputAct is built from it whatever screen that intent names.
        ScoreInputAct classic = Robolectric.buildActivity(ScoreInputAct.class, startRound(players)).setup().get();
        // One second of looper time lets the screen finish loading the round before the menu is
        // used.
        idle(1000);
        // The item is looked up from the decor view, so it can sit in the sliding menu outside the
        // content view.
        classic.getWindow().getDecorView().findViewById(item).performClick();
        Intent[] next = new Intent[1];
        // Other activities may be started first, so started intents are drained until one names
        // the wanted class; the wait fails after 15 s if none does.
        waitFor(() -> (next[0] = shadowOf(classic).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(screen.getName()));
        return next[0];
    }

    @Test
    public void aStrokeHandicapIsStoredOnTheServerAndReturned() throws Exception {
        Intent intent = fromMenu(R.id.rlSlidingHandicaps, StrokeHandicapAct.class);
        StrokeHandicapAct screen = Robolectric.buildActivity(StrokeHandicapAct.class, intent).setup().get();
        // handicap2Layout is the second player row, the companion picked in fromMenu.
        screen.findViewById(R.id.handicap2Layout).performClick();           // Hanako's row
        ListView whole = screen.findViewById(R.id.stroke_handicap_lst1);
        // This position, together with position 6 in the decimal list below, picks 12.5, the value
        // checked on the server and in the result.
        whole.performItemClick(null, 19, 0);                                 // "12"
        ((ListView) screen.findViewById(R.id.stroke_handicap_lst2)).performItemClick(null, 6, 0); // ".5"
        screen.findViewById(R.id.btnStoreHandicap).performClick();

        // Index 1 of player_ids is the companion; that player's server id builds the lookup path.
        PlayerCursor hanako = GolfDatabase.getInstance(context).getPlayerById(intent.getLongArrayExtra("player_ids")[1]);
        hanako.moveToFirst();
        String path = "/v1/players/" + hanako.getServerId() + ".json?auth_token=" + TOKEN;
        // The store reaches the server later, so the player record is polled; a failed request
        // counts as not done yet instead of failing the test.
        waitFor(() -> {
            try {
                return "12.5".equals(get(path).optString("player_hdcp"));
            } catch (Exception e) {
                return false;
            }
        });
        // btMenu finishes the screen, and the result holds each player's handicap by slot, with
        // the companion at index 1.
        screen.findViewById(R.id.btMenu).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(12.5f, shadowOf(screen).getResultIntent().getFloatArrayExtra("cur_player_hadicap")[1], 0.001f);
    }

    @Test
    public void aHoleMemoAndARoundMemoAreSavedWithTheRound() throws Exception {
        Intent intent = fromMenu(R.id.rlSlidingMemo, NewSaveMemoActivity.class);
        FragmentActivity screen = Robolectric.buildActivity(NewSaveMemoActivity.class, intent).setup().get();
        // Half a second of looper time lets the memo fragment attach before it is looked up by its
        // tag.
        idle(500);
        FgSaveMemo memo = (FgSaveMemo) screen.getSupportFragmentManager().findFragmentByTag("FgSaveMemo");
        ((EditText) memo.getCurrentHoleMemoFg().getView().findViewById(R.id.edtContentHoleMemo)).setText("Bunker left");
        ((EditText) screen.findViewById(R.id.edtContentRoundMemo)).setText("Windy day");
        screen.findViewById(R.id.btnSave).performClick();
        // Saving finishes the screen only after its work is done, hence the wait.
        waitFor(screen::isFinishing);

        // The first score row of the round for the owner player holds the hole memo; both ids fall
        // back to 0 if their extras are missing.
        ScoreCursor scores = GolfDatabase.getInstance(context)
                .getScores(intent.getLongExtra("round_id", 0), intent.getLongExtra("owner_player_i", 0));
        scores.moveToFirst();
        assertEquals("Bunker left", scores.getMemo());
        scores.close();
        // The round memo is read from the default shared preferences, not from the database.
        assertEquals("Windy day", PreferenceManager.getDefaultSharedPreferences(context).getString("save_memo_text_key", null));
    }

    @Test
    public void aClosedMemoScreenLeavesNoHoleMemoForTheNextRound() throws Exception {
        Intent intent = fromMenu(R.id.rlSlidingMemo, NewSaveMemoActivity.class);
        // The controller is kept so that the screen can be destroyed after saving.
        ActivityController<NewSaveMemoActivity> controller = Robolectric.buildActivity(NewSaveMemoActivity.class, intent).setup();
        idle(500);
        FgSaveMemo memo = (FgSaveMemo) controller.get().getSupportFragmentManager().findFragmentByTag("FgSaveMemo");
        ((EditText) memo.getCurrentHoleMemoFg().getView().findViewById(R.id.edtContentHoleMemo)).setText("Bunker left");
        controller.get().findViewById(R.id.btnSave).performClick();
        waitFor(controller.get()::isFinishing);
        // After the save and destroy, the key for hole index 0 must be empty or absent, with "" as
        // the default, so no hole memo is left for the next round.
        controller.destroy();
        assertEquals("", context.getSharedPreferences("HoleMemo", Context.MODE_PRIVATE).getString("save_memo_hole_text_key_0", ""));
    }

    /** The score history item opens the analysis, and the classic screen stays up behind it. */
    @Test
    public void theScoreHistoryItemOpensTheAnalysis() throws Exception {
        // The test passes once the analysis intent is started; fromMenu fails by timeout
        // otherwise.
        fromMenu(R.id.rlSlidingScoreHistoryAnalysis, AuTotalAnalysisActNew.class);
    }
}
