/*
 * Checks the round detail screen against the test server, using a round seeded before each test.
 * Every test opens the screen through open(), which waits until the round is stored locally, its
 * total of 90 shows, and the progress dialog that follows has closed. The tests then act on the
 * screen and read the outcome back from the server's score card or from the local database.
 * scoreCard fetches the round's JSON with a fixed token, playDateOnServer pulls play_date out of
 * that JSON, and localRound looks up the local row by server id. The last test signs in as another
 * user, so the load fails.
 */
package com.nordatra.golf.activity.history_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.MemoDetailAct;
import com.nordatra.golf.activity.score_input.ActivityInputScoreNew;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.HistoryObj;

import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * One finished round, opened as the history list opens it: its totals, a new play date sent to the server,
 * its edit button into score entry, which shows the round's strokes and putts, and its round memo.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryDetailActNewTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    private Context context;
    /**
     * Set in setUp before each test. open() and every server and database lookup key on this
     * round's id.
     */
    private HistoryObj round;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        round = TestSession.seededRound();
    }

    /** The intent of FragmentPlayHistory.onItemClickListener. */
    private HistoryDetailActNew open() throws Exception {
        // roundIntent builds the extras the history list sends, and setup() drives the activity up
        // to resumed.
        HistoryDetailActNew screen = Robolectric.buildActivity(HistoryDetailActNew.class,
                TestSession.roundIntent(HistoryDetailActNew.class, round)).setup().get();
        // loaded when the round is shown and the photo sync that follows has closed its progress dialog
        TestSession.await(() -> localRound() > 0 && "90".equals(text(screen, R.id.tv_hd_total_score))
                && !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    @Test
    public void theRoundsTotalsShowAndItIsKeptLocally() throws Exception {
        HistoryDetailActNew screen = open();
        // 90 is the total that open() already waited for. The putt total must match the seeded
        // round's putts.
        assertEquals("90", text(screen, R.id.tv_hd_total_score));
        assertEquals(String.valueOf(round.getTotalPutt()), text(screen, R.id.tv_hd_total_put));
    }

    @Test
    public void aNewPlayDateReachesTheServer() throws Exception {
        HistoryDetailActNew screen = open();
        // Tapping the play date opens a DatePickerDialog, which the next wait picks up once it is
        // showing.
        screen.findViewById(R.id.play_date).performClick();
        TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March, which matches the month 3 of the
        // LocalDate the wait expects.
        picker.updateDate(2024, 2, 20);
        // The positive button sends the picked date to the server.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the server keeps the instant; on this device's calendar it is the day picked
        TestSession.await(() -> playDateOnServer().equals(LocalDate.of(2024, 3, 20)));
        // The label only has to contain the day number, whatever date format the screen uses.
        TestSession.await(() -> text(screen, R.id.play_date).contains("20"));
    }

    @Test
    public void editingTheRoundOpensScoreEntryWithItsStrokesAndPutts() throws Exception {
        HistoryDetailActNew screen = open();
        // The edit button starts score entry. The started intent is polled until it appears
        // instead of being read once.
        screen.findViewById(R.id.rl_hd_score_edit).performClick();
        Intent[] next = new Intent[1];
        // A lambda cannot assign to a local variable, so the intent is stored in a one-element
        // array. Waiting stops once that element is non-null.
        TestSession.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(ActivityInputScoreNew.class.getName(), next[0].getComponent().getClassName());
        // Score entry is built from the exact intent the detail screen sent, so it loads that same
        // round.
        ActivityInputScoreNew entry = Robolectric.buildActivity(ActivityInputScoreNew.class, next[0]).setup().get();
        TestSession.await(() -> "90".equals(text(entry, R.id.tvTotalScore)));
        assertEquals(String.valueOf(round.getTotalPutt()), text(entry, R.id.tvTotalPutt));
    }

    @Test
    public void aRoundMemoWrittenFromTheDetailReachesTheServer() throws Exception {
        HistoryDetailActNew screen = open();
        screen.findViewById(R.id.ln_hd_memo).performClick();
        // The memo row's intent is read once, with no wait, right after the click.
        Intent toMemo = shadowOf(screen).getNextStartedActivity();
        MemoDetailAct memo = Robolectric.buildActivity(MemoDetailAct.class, toMemo).setup().get();
        ((EditText) memo.findViewById(R.id.edtContentRoundMemo)).setText("Windy on the back nine");
        memo.findViewById(R.id.btSave).performClick();
        // Saving finishes the memo screen. Waiting for that lets the save complete before the
        // result code and the server are checked.
        TestSession.await(memo::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(memo).getResultCode());
        // The memo is matched as raw JSON text inside the score card, so any difference in
        // escaping or spacing fails the check.
        assertTrue(scoreCard().contains("\"memo\":\"Windy on the back nine\""));
    }

    /** A push or a link to a round that is neither on this device nor hers on the server ends in the screen's message. */
    @Test
    public void aRoundThatCannotBeLoadedEndsInTheScreensMessage() throws Exception {
        // Another user's token leaves this session unable to load the round from the server.
        TestSession.signIn(TestSession.HANAKO_TOKEN);
        // The controller is not kept, because only the toast, the dialog and the database are
        // checked.
        Robolectric.buildActivity(HistoryDetailActNew.class, TestSession.roundIntent(HistoryDetailActNew.class, round)).setup();
        // after the message, the photo sync that follows closes its progress dialog
        TestSession.await(() -> context.getString(R.string.network_erro_or_not_connet).equals(ShadowToast.getTextOfLatestToast())
                && !ShadowDialog.getLatestDialog().isShowing());
        // localRound returning 0 means no local row was written for the failed load.
        assertEquals(0, localRound());
    }

    /**
     * Returns the local row id of the round found by its server id, or 0 when no row matches. The
     * cursor is closed on both paths.
     */
    private long localRound() {
        RoundCursor c = GolfDatabase.getInstance(context).getRoundsCusorByServerID(round.getId());
        long id = c.getCount() > 0 ? c.getId() : 0;
        c.close();
        return id;
    }

    /** The play date of the round as the server now holds it (GET score card). */
    private LocalDate playDateOnServer() throws Exception {
        // The regex replaces the whole body with the captured play_date value, and (?s) lets .*
        // span line breaks. Because the leading .* is greedy, the last play_date wins if there are
        // several. If there is none, the body stays unchanged and the parse below fails.
        String date = scoreCard().replaceAll("(?s).*\"play_date\":\"([^\"]+)\".*", "$1");
        // The server's timestamp carries an offset. Converting it to the system zone gives the
        // calendar day this device shows.
        return OffsetDateTime.parse(date).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate();
    }

    private String scoreCard() throws Exception {
        // The card is always read with the fixed test token, not the token of whoever is signed
        // in.
        String url = Constant.URL_PUT_GET_SCORE_CARD.replace("PARAM_ID", round.getId()) + "?auth_token=" + TestSession.TARO_TOKEN;
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next() return the whole stream as one string.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private static String text(Activity screen, int id) {
        // The id must name a TextView in the activity's layout.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
