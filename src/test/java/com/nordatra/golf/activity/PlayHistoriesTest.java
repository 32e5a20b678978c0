/*
 * Puts one finished round from the server into the device database, then drives PlayHistories
 * against it. The @Before step stores the round through GetDataFromServer and keeps its local row
 * id, which rowOf uses to find the round's row whatever else is listed. One test deletes the round
 * in edit mode and checks both the list and the database. The other blanks the round's server id
 * so the row offers an upload, then waits for the server id to be filled in and checks the
 * server's score card and the result dialog.
 */
package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.score_input.GetDataFromServer;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.web.RoundDetailAPI;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older history screen lists the finished rounds kept on the device; in edit mode it deletes one,
 * or uploads one the server does not hold yet (its YourGolf upload task).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayHistoriesTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    private Context context;
    private GolfDatabase db;
    /**
     * Local _id of the stored round, used to find its list row and to read it back from the
     * database.
     */
    private long roundId;

    @Before
    public void keepARoundOnTheDevice() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The seeded round exists on the server; its detail is fetched with TARO's token and
        // written into the local database.
        HistoryObj round = TestSession.seededRound();
        HashMap<String, String> args = new HashMap<>();
        args.put("auth_token", TestSession.TARO_TOKEN);
        db = GolfDatabase.getInstance(context);
        GetDataFromServer.InsertDataFromServerBoolen(db, round.getId(), new RoundDetailAPI().getSearchResult(args, round.getId()));
        // Looks the round up by its server id to learn the local id that the screen and database
        // use.
        RoundCursor kept = db.getRoundWithYgoId(round.getId());
        roundId = kept.getId();
        // Cursors are closed once read, here and in the tests.
        kept.close();
    }

    @Test
    public void theFinishedRoundIsListedAndDeletedInEditMode() {
        PlayHistories screen = Robolectric.buildActivity(PlayHistories.class, new Intent(context, PlayHistories.class)).setup().get();
        ListView list = screen.findViewById(R.id.history_list);
        // The count before deletion, so the check holds whatever other rows the list has.
        int rounds = list.getAdapter().getCount();
        View row = list.getAdapter().getView(rowOf(list), null, list);
        assertTrue(((TextView) row.findViewById(R.id.history_item_course)).getText().toString().contains("Sakura"));
        assertEquals("90", ((TextView) row.findViewById(R.id.history_item_score)).getText().toString());
        // Outside edit mode the delete button is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.delete_btn).getVisibility());

        screen.findViewById(R.id.history_edit).performClick();
        // The row is inflated again after edit mode is switched on, because the earlier view was
        // built in normal mode.
        row = list.getAdapter().getView(rowOf(list), null, list);
        row.findViewById(R.id.delete_btn).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the deletion and list refresh that were posted to the main looper before the count
        // is taken.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(rounds - 1, list.getAdapter().getCount());
        RoundCursor left = db.getRoundById(roundId);
        // An empty cursor for the local id shows the row was removed from the database, not only
        // from the list.
        assertEquals(0, left.getCount());
        left.close();
    }

    @Test
    public void aRoundNotYetOnTheServerIsUploadedFromItsRow() throws Exception {
        ContentValues localOnly = new ContentValues();
        // An empty yourgolf_id marks the round as not yet on the server, which makes its row offer
        // the upload button.
        localOnly.put("yourgolf_id", "");
        db.getWritableDatabase().update("rounds", localOnly, "_id = ?", new String[]{String.valueOf(roundId)});
        PlayHistories screen = Robolectric.buildActivity(PlayHistories.class, new Intent(context, PlayHistories.class)).setup().get();
        ListView list = screen.findViewById(R.id.history_list);
        screen.findViewById(R.id.history_edit).performClick();
        list.getAdapter().getView(rowOf(list), null, list).findViewById(R.id.upload_scores).performClick();

        String[] serverId = new String[1];
        // The upload runs in the background. The test polls the database until the round's server
        // id is non-empty and keeps it in a one-element array, since a lambda cannot assign a
        // local.
        TestSession.waitFor(() -> {
            RoundCursor round = db.getRoundById(roundId);
            serverId[0] = round.getYourGolfId();
            round.close();
            return serverId[0] != null && !serverId[0].isEmpty();
        });
        // Reads the score card back from the server under the new id; its total_shot must match
        // the seeded total of 90.
        String card = get(Constant.URL_PUT_GET_SCORE_CARD.replace("PARAM_ID", serverId[0]) + "?auth_token=" + TestSession.TARO_TOKEN);
        assertTrue(card, card.contains("\"total_shot\":\"90\""));
        // the result dialog follows the progress dialog
        TestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        // The progress dialog is itself an AlertDialog, which is why the wait above excludes it.
        // The result message must end with the upload label and the success text, one per line.
        String result = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
        assertTrue(result, result.endsWith(context.getString(R.string.upload_to_yourgolf) + "\n" + context.getString(R.string.send_success)));
    }

    /**
     * The \A delimiter makes next() return everything up to the end of input, so this reads the
     * whole body.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /**
     * Finds the adapter position whose item id equals the local round id, and throws if the round
     * is not listed.
     */
    private int rowOf(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemId(i) == roundId) return i;
        }
        throw new AssertionError("round " + roundId + " not listed");
    }
}
