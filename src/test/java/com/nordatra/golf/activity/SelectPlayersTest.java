/*
 * Exercises SelectPlayers on an empty local database. The add button opens a dialog, and the name
 * typed there is saved as the only row in the player history. The entry list then shows that
 * player alongside the one it already held. The course and tee ids are passed only to open the
 * screen and are never checked.
 */
package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.nordatra.golf.R;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.score_input.ScoreEntryFlow;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The older player screen: a player typed in the add dialog is made locally and joins the owner. */
@RunWith(RobolectricTestRunner.class)
public class SelectPlayersTest {
    @Rule
    public TestSession session = new TestSession();

    @Test
    public void aTypedPlayerIsCreatedAndListed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GolfDatabase db = ScoreEntryFlow.freshDatabase(context);
        SelectPlayers screen = Robolectric.buildActivity(SelectPlayers.class,
                new Intent(context, SelectPlayers.class).putExtra("playing_course_id", 1L)
                        .putExtra("playing_tee_id", 1L)).setup().get();

        screen.findViewById(R.id.add_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_edit)).setText("Ken");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the positive button posted, so the history and the list are read after
        // the save.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        PlayerCursor history = db.getPlayerHistory();
        // The database started empty, so exactly one history row proves a single insert of the
        // typed name.
        assertEquals(1, history.getCount());
        assertEquals("Ken", history.getPlayerName());
        history.close();
        ListView list = screen.findViewById(R.id.entry_players);
        // Two entries: the player the list already showed, plus the one just typed.
        assertEquals(2, list.getAdapter().getCount());
    }
}
