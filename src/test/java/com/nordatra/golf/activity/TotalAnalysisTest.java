/*
 * Fills the shared local database with an owner, an 18-hole par-72 course and rounds whose strokes
 * and putts are fixed per hole. It then opens TotalAnalysis and reads its figures from views
 * looked up by resource name. The first test checks that choosing another term in the term dialog
 * changes which rounds are counted. The second test holds a write transaction on the main thread
 * and checks that the progress dialog stays up, and no figure appears, until the transaction ends.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.Hole;
import com.nordatra.golf.domain.Tee;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older total analysis computes the owner's statistics for a term from the local database.
 * A round of par (72, 2 putts a hole) played today and a round of bogeys (90, 2 putts) a year ago.
 */
@RunWith(RobolectricTestRunner.class)
public class TotalAnalysisTest {
    /**
     * Hole pars in hole order; the front nine and the back nine each add up to 36, for 72 in all.
     */
    private static final int[] PARS = {4, 5, 3, 4, 4, 3, 5, 4, 4, 4, 4, 3, 5, 4, 3, 4, 5, 4};

    @Rule
    public TestSession session = new TestSession();

    @Test
    public void theTermDecidesWhichRoundsTheFiguresComeFrom() throws Exception {
        GolfDatabase db = GolfDatabase.getInstance(RuntimeEnvironment.getApplication());
        long ownerId = owner(db);
        long teeId = course(db);
        long now = System.currentTimeMillis();
        round(db, teeId, now, new long[]{ownerId}, 0);
        // 400L keeps the sum in long, since 400 days is 34,560,000,000 ms and overflows int; a
        // round 400 days old falls outside the default term.
        round(db, teeId, now - 400L * 24 * 3600 * 1000, new long[]{ownerId}, 1);

        TotalAnalysis screen = Robolectric.buildActivity(TotalAnalysis.class).setup().get();
        // the last 3 months: the round of par
        await(() -> "1".equals(text(screen, "target1")));
        // 18 holes from one round; 72.0 is 18 pars, and 2.0 is two putts on every hole.
        assertEquals("18", text(screen, "target2"));
        assertEquals("72.0", text(screen, "score1"));
        assertEquals("100.0%", text(screen, "score4"));
        assertEquals("2.0", text(screen, "putt1"));
        // Two putts on a par score means each green is reached in par minus two strokes, which
        // holds on all 18 holes here.
        assertEquals("100%", text(screen, "gir1"));

        screen.findViewById(R.id.analysis_term_btn).performClick();
        AlertDialog term = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks position 2 of the term list, then confirms it with the positive button.
        term.getListView().performItemClick(null, 2, 2);
        term.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // all rounds
        await(() -> "2".equals(text(screen, "target1")));
        assertEquals("36", text(screen, "target2"));
        // Both rounds: 36 holes, and an average of (72 + 90) / 2 = 81.0.
        assertEquals("81.0", text(screen, "score1"));
        // pars and bogeys
        assertEquals("50.0%", text(screen, "score4"));
        assertEquals("50.0%", text(screen, "score5"));
        // A bogey hole with two putts reaches the green in par minus one strokes, so only the par
        // round's 18 of the 36 holes count here.
        assertEquals("50%", text(screen, "gir1"));
        assertEquals("50%", text(screen, "gir2"));
    }

    @Test
    public void theFiguresAreWorkedOutWhileTheMainThreadStaysFree() throws Exception {
        GolfDatabase db = GolfDatabase.getInstance(RuntimeEnvironment.getApplication());
        long ownerId = owner(db);
        round(db, course(db), System.currentTimeMillis(), new long[]{ownerId}, 0);

        // The main thread holds the database, so only it can read the rounds meanwhile.
        SQLiteDatabase busy = db.getWritableDatabase();
        // The transaction begins on the test's main thread before the screen starts its background
        // work.
        busy.beginTransaction();
        TotalAnalysis screen = Robolectric.buildActivity(TotalAnalysis.class).setup().get();
        // The real sleep gives the background thread time to reach the database and block; idling
        // then runs the main-thread work already posted, which must not yet include the figures.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.progressDialog.isShowing());
        assertNotEquals("1", text(screen, "target1"));

        busy.endTransaction();
        // Ending the transaction lets the blocked reads finish; after that the figures arrive and
        // the dialog is dismissed.
        await(() -> "1".equals(text(screen, "target1")));
        assertFalse(screen.progressDialog.isShowing());
    }

    /** The owner, "me"; his player id. */
    private static long owner(GolfDatabase db) {
        // Makes "me" the owner, then reads his player id back through getOwner and closes the
        // cursor.
        db.insertOrUpdateOwner("me");
        PlayerCursor owner = db.getOwner();
        long ownerId = owner.getId();
        owner.close();
        return ownerId;
    }

    /** A club, course and tee of Sakura's 18 holes (par 72); the tee's id. */
    public static long course(GolfDatabase db) {
        ClubObj club = new ClubObj();
        club.setClubName("Sakura Hills");
        club.setExtId("101");
        club.setExtType("yourgolf");
        Course course = new Course();
        course.setCourseName("Sakura");
        course.setYourGolfId("1011");
        long courseId = db.insertCourse(course, db.insertClub(club), "Sakura Hills", 1700000000000L);
        Tee tee = new Tee();
        tee.setName("Regular");
        tee.setOobId("902");
        long teeId = db.insertTee(tee, courseId);
        ArrayList<Hole> holes = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            Hole hole = new Hole();
            hole.setHoleNumber(i + 1);
            hole.setPar(PARS[i]);
            holes.add(hole);
        }
        // The 18 holes are stored on the tee, and the tee's id is what rounds are created against.
        db.insertHole(holes, teeId, 0);
        return teeId;
    }

    /** A round in which the k-th player (from 0) plays every hole in par + over + k strokes, the last two putts; its id. */
    public static long round(GolfDatabase db, long teeId, long playDate, long[] players, int over) {
        List<Long> ids = new ArrayList<>();
        for (long p : players) ids.add(p);
        long roundId = db.createRound(-1, teeId, -1, -1, ids, "", "sunny", playDate, 18, playDate, "", "", -1);
        // For each player k, the tee's holes are read again and paired in cursor order with PARS.
        for (int k = 0; k < players.length; k++) {
            HoleCursor holes = db.getTeeHoles(teeId, 0, 0);
            // The current row is read before moveToNext, so the loop expects the cursor to start
            // on its first row and to hold at least 18 rows.
            for (int i = 0; i < 18; i++, holes.moveToNext()) {
                ScoreCursor sc = db.getScoreOrCreate(roundId, holes.getId(), players[k]);
                // For example, par 3 with over 1 and k 0 gives 4 strokes: shots 0 and 1 use "7i",
                // and shots 2 and 3 use "pt".
                int strokes = PARS[i] + over + k;
                for (int shot = 0; shot < strokes; shot++) {
                    db.plusScoreWithClub(sc.getId(), shot < strokes - 2 ? "7i" : "pt");
                }
                sc.close();
            }
            holes.close();
        }
        return roundId;
    }

    private static String text(TotalAnalysis screen, String name) {
        // getIdentifier resolves score_analysis_<name>_player1 at run time, so the helper reaches
        // any of the screen's figure views by name.
        int id = screen.getResources().getIdentifier("score_analysis_" + name + "_player1", "id", screen.getPackageName());
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
