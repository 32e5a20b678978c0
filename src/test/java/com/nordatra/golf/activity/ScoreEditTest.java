/*
 * Drives the shot list of one score against a fresh local database. ScoreEdit is opened on a new
 * score, and its insert button leads to ScoreDetailEdit, where a shot number and a club are picked
 * from dialogs and saved. The listed row's delete button and its confirming dialog then remove the
 * shot. Each step is checked in both the list and the table.
 */
package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.ScoreEntryFlow;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.ScoreCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The older shot list of one score; a shot added on its detail screen, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class ScoreEditTest {
    @Test
    public void aShotIsAddedListedAndDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // freshDatabase starts from an empty store, so the later counts of one and zero can only
        // come from this test's shot.
        GolfDatabase db = ScoreEntryFlow.freshDatabase(context);
        long scoreId = db.createScore(1, 1, 1, 0, "");
        ActivityController<ScoreEdit> edit = Robolectric.buildActivity(ScoreEdit.class,
                new Intent(context, ScoreEdit.class).putExtra("score_id", scoreId)).setup();

        edit.get().findViewById(R.id.score_detail_insert).performClick();
        ScoreDetailEdit detail = Robolectric.buildActivity(ScoreDetailEdit.class,
                shadowOf(edit.get()).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.score_detail_shot_no_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.shot_no_1_btn).performClick();
        detail.findViewById(R.id.score_detail_club_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.club_7i_btn).performClick();
        detail.findViewById(R.id.ok).performClick();
        assertTrue(detail.isFinishing());

        // Pausing and resuming lets ScoreEdit reload its list after the detail screen has
        // finished; without it the list could still show the state from before the insert.
        edit.pause().resume();
        ListView list = edit.get().findViewById(R.id.score_detail_list);
        // Robolectric lays out no list rows by itself; populateItems builds the child views, so
        // getChildAt(0) below finds the row's delete button.
        shadowOf(list).populateItems();
        assertEquals(1, list.getCount());
        ScoreCursor shot = db.getShotCursor(scoreId);
        shot.moveToFirst();
        assertEquals("7i", shot.getClub());
        shot.close();

        list.getChildAt(0).findViewById(R.id.score_detail_delete_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle gives the confirmed delete time to reach the adapter before the counts are
        // read.
        ScoreEntryFlow.idle(100);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, db.getShotCursor(scoreId).getCount());
    }
}
