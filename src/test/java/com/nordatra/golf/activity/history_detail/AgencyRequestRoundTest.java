/*
 * Drives a score-request round end to end against the test server. It signs in, submits an agency
 * request with a small JPEG card photo, finds the resulting round in the history API, and opens
 * the history detail screen with the extras the history list sends. The screen's request date is
 * checked against the server's request record. The cancel button and its confirming dialog are
 * then pressed, after which the request must read canceled, the home screen's reload flag must be
 * set, and the round must be gone from the history.
 */
package com.nordatra.golf.activity.history_detail;

import static com.nordatra.golf.activity.score_input.ScoreEntryFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.web.RoundHistoryApi;
import com.nordatra.golf.web.ScoreInputRequestAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A score-request round opened from the history shows when it was requested, and the user cancels it. */
@RunWith(RobolectricTestRunner.class)
public class AgencyRequestRoundTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    @Test
    public void aRequestedRoundShowsItsRequestAndIsCancelled() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The history fetches and detail lookups below pass TOKEN as auth_token, so they depend on
        // this sign-in coming first.
        signIn(context);
        // the request GolfScoreRequestAct sends for a photo of the card
        Intent e8 = playersIntent(context, "hole_one");
        // The request takes a path to an image file, so a 60 by 40 RGB_565 bitmap is compressed to
        // JPEG at quality 90 and written into the app cache to provide one.
        File photo = new File(context.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PlayerObj me = new PlayerObj();
        me.setPlayerHdcp("99");
        // The test expects a null return from createAgencyRequest. Club and course come from the
        // players intent's extras, and the other arguments fill in the round's fields.
        assertNull(new ScoreInputRequestAPI(context).createAgencyRequest((ClubObj) e8.getSerializableExtra("club_search"),
                (Course) e8.getSerializableExtra("course_search"), "902", "hole_one", "sunny", System.currentTimeMillis(),
                null, me, photo.getPath(), "0312345678"));
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", TOKEN);
        // The round just requested is taken as history entry 0, so this relies on the fetch
        // listing the new round first.
        HistoryObj round = new RoundHistoryApi(params).get().getHistories().get(0);
        // Status uploaded confirms that the server holds the request before the screen opens.
        assertEquals("uploaded", detail(round).getString("status"));

        // FragmentPlayHistory.onItemClickListener's intent
        Intent intent = new Intent(context, HistoryDetailActNew.class)
                .putExtra("round_id", round.getId())
                .putExtra("club_name", round.getClubName())
                .putExtra("round_type", round.getRound_type())
                .putExtra("half_score", round.isHalfScoreRound())
                .putExtra("course_name", round.getCourse_name())
                .putExtra("play_history", round)
                .putExtra("has_extra", round.getHasExtra());
        // setup() takes the activity through create, start and resume, which starts its load.
        HistoryDetailActNew screen = Robolectric.buildActivity(HistoryDetailActNew.class, intent).setup().get();
        TextView date = screen.findViewById(R.id.tvRequestDate);
        // Waits until the request date is filled and no shown dialog is still open, so nothing is
        // read while the screen is still loading.
        TestSession.await(() -> date.length() > 0 && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        String created = detail(round).getString("created_at");
        // The screen shows created_at cut to its first 16 characters, with dashes turned into
        // slashes and the T into a space: yyyy-MM-ddTHH:mm becomes yyyy/MM/dd HH:mm.
        assertEquals(created.substring(0, 16).replace('-', '/').replace('T', ' '), date.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.round_request_detail).getVisibility());

        // The flag is cleared first, so the assertion after cancelling proves that the cancel set
        // it.
        GolfTop.isReloadUpdateHistory = false;
        // The cancel button opens a confirmation AlertDialog, and its positive button sends the
        // cancel.
        screen.findViewById(R.id.btnCancelAgency).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes once the cancel is done, and the checks that follow wait for that.
        TestSession.await(screen::isFinishing);
        assertEquals("canceled", detail(round).getString("status"));
        assertTrue(GolfTop.isReloadUpdateHistory);
        // A fresh history fetch must no longer contain any entry with the canceled round's id.
        assertTrue(new RoundHistoryApi(params).get().getHistories().stream().noneMatch(h -> h.getId().equals(round.getId())));
    }

    /** The request as the server holds it (URL_AGENCY_REQUEST_DETAIL). */
    private static JSONObject detail(HistoryObj round) throws Exception {
        // Turns the full detail URL into a path for get by putting the agency request id in place
        // of PARAM_ID and cutting off the SERVER_URL prefix, then appends the token as a query
        // parameter.
        return get(Constant.URL_AGENCY_REQUEST_DETAIL.replace("PARAM_ID", round.getAgencyRequestId())
                .substring(Constant.SERVER_URL.length()) + "?auth_token=" + TOKEN);
    }
}
