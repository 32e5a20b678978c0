/*
 * Opens the group score entry for one new score on a single par-4 hole and saves with nothing
 * entered. It checks that the screen waits for its background save and for its progress dialog to
 * close before finishing. It then expects RESULT_OK and a stored hole score of 4.
 */
package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.ScoreEntryFlow;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.domain.Hole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The older group entry of one score, its save warning ticked off: the save runs in the background. */
@RunWith(RobolectricTestRunner.class)
public class ScoreEntryGroupTest {
    @Test
    public void aChangedScoreIsSavedAndTheScreenClosesOnceItsProgressDialogIsGone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GolfDatabase db = ScoreEntryFlow.freshDatabase(context);
        Hole hole = new Hole();
        hole.setHoleNumber(1);
        hole.setPar(4);
        ArrayList<Hole> holes = new ArrayList<>();
        holes.add(hole);
        db.insertHole(holes, 1, 0);
        long scoreId = db.createScore(1, 1, 1, 0, "");
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.preference_note_checked), true).commit();
        ScoreEntryGroup entry = Robolectric.buildActivity(ScoreEntryGroup.class,
                new Intent(context, ScoreEntryGroup.class).putExtra("score_id", scoreId)).setup().get();

        // no score yet: par strokes and two putts are picked, and saved
        entry.findViewById(R.id.group_entry_save).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        CountDownLatch saved = new CountDownLatch(1);
        // Queued on the serial executor behind the save, this countdown runs only after the save's
        // background work, so the latch marks that point without running the main looper.
        AsyncTask.SERIAL_EXECUTOR.execute(saved::countDown);
        assertTrue(saved.await(15, TimeUnit.SECONDS));
        // The main looper has not yet run the save's completion, so the screen must not be
        // finishing while its progress dialog is still up.
        assertFalse("closed under its progress dialog", entry.isFinishing() && progress.isShowing());

        // Running the main looper now lets the completion dismiss the dialog and finish the
        // screen.
        ScoreEntryFlow.idle(100);
        assertFalse(progress.isShowing());
        assertTrue(entry.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(entry).getResultCode());
        ScoreCursor score = db.getScore(scoreId);
        // 4 is hole 1's par, the strokes picked for an empty score.
        assertEquals(4, score.getHoleScore());
        score.close();
    }
}
