/*
 * Checks the point entry screen end to end. A score row is created for the owner player in a fresh
 * database, the screen is opened on that score id, one row is clicked on each of the three
 * pickers, and register is pressed. The stored points are then read back. The pick helper makes a
 * picker's ListView build its rows and clicks one found by view id.
 */
package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.nordatra.golf.R;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.score_input.ScoreEntryFlow;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.ScoreRecord;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older point entry: minus, 2 and 3 picked and registered store -23 as the score's game points. */
@RunWith(RobolectricTestRunner.class)
public class GamePointEntryTest {
    @Rule
    public TestSession session = new TestSession();

    @Test
    public void pickedPointsAreStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GolfDatabase db = ScoreEntryFlow.freshDatabase(context);
        PlayerCursor owner = db.getOwnerPlayer();
        long scoreId = db.createScore(1, 1, owner.getPlayerId(), 4, "");
        // Only the player id is needed, so the cursor is closed right after the score is created.
        owner.close();
        GamePointEntry screen = Robolectric.buildActivity(GamePointEntry.class,
                new Intent(context, GamePointEntry.class).putExtra("score_id", scoreId)).setup().get();

        // Per the expected -23, the sign row gives the minus, the tens row 20 gives 2 tens and the
        // ones row 3 gives 3, so the result is -(2×10+3).
        pick(screen, R.id.sign_picker, 100);
        pick(screen, R.id.tenths_place_point_picker, 20);
        pick(screen, R.id.ones_place_point_picker, 3);
        screen.findViewById(R.id.point_entry_register).performClick();

        // Registering is expected to close the screen once the points are saved.
        assertTrue(screen.isFinishing());
        ScoreRecord score = db.getScoreRecord(scoreId);
        assertEquals(-23, score.getPoints());
        // The record holds a database resource and is closed once its value has been read.
        score.close();
    }

    private static void pick(GamePointEntry screen, int pickerId, int rowId) {
        ListView picker = screen.findViewById(pickerId);
        // Under Robolectric a ListView creates no row views until populateItems is called, so
        // findViewById would not find the row without it.
        shadowOf(picker).populateItems();
        picker.findViewById(rowId).performClick();
    }
}
