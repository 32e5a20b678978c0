/*
 * Helpers that drive the score-entry screens under Robolectric up to the start of a round. signIn
 * prepares the database and the session, and playersIntent and openPlayers build the player screen
 * from club and tee data fetched over the network. pickCompanion makes the round trip through the
 * history screen, and startRound returns the intent that the next button fires. Network work runs
 * in real time while its results land on the main looper, so waitFor and idle alternate looper
 * time with short real sleeps until a condition holds or 15 seconds pass. Callers use them in the
 * order signIn, openPlayers, pickCompanion, startRound; uploadedRoundId then polls the database
 * for the saved round.
 */
package com.nordatra.golf.activity.score_input;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.SelectPlayerHistoryAtc_St2;
import com.nordatra.golf.activity.SelectPlayers_EditAct_St2;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.web.GetClubInfoAPI;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;
import com.nordatra.golf.web.YourGolfTeeDetailsJsonAPI;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/**
 * What the score-entry tests share: Taro signed in as the program signs a user in (token, then the
 * profile GolfTop reads), the player screen opened with the extras the course search gives it
 * (Sakura Hills, its one course, the Regular tee, from hole 1), a companion picked from the
 * player history, and waiting on the main looper while the network works.
 */
public final class ScoreEntryFlow {
    /** Taro's session on the replacement server (stubs/server/data/seed.json). */
    public static final String TOKEN = TestSession.TARO_TOKEN;

    private ScoreEntryFlow() {
    }

    /** This test's database (FreshInstall drops an earlier test's), with the owner named "Me". */
    public static GolfDatabase freshDatabase(Context context) throws Exception {
        // The owner is written before the database is handed back, so every caller gets a database
        // with that owner in place.
        GolfDatabase.getInstance(context).insertOrUpdateOwner("Me");
        return GolfDatabase.getInstance(context);
    }

    /** Taro signed in, on a fresh database. */
    public static void signIn(Context context) throws Exception {
        // The order matters: the database exists before the session token is set, and the profile
        // request then uses that same token, with request code 6.
        freshDatabase(context);
        TestSession.signIn(TOKEN);
        new YourGolfAccountManagementAPI(context)
                .sendRequestGetMethod(Constant.URL_YOURGOLF + "/user/profile.xml?auth_token=" + TOKEN, 6);
    }

    /** The player screen opened as GolfSearchTeaAct opens it for a new round. */
    public static Activity openPlayers(Context context, String hall) {
        // setup() runs create, start and resume, so the screen is fully shown when it is returned;
        // hall goes into the hall_search extra.
        return Robolectric.buildActivity(SelectPlayers_EditAct_St2.class, playersIntent(context, hall)).setup().get();
    }

    /** The player screen as GolfSearchTeaAct opens it for a new round. */
    public static Intent playersIntent(Context context, String hall) {
        // Club "101" is fetched and its first course is taken; a club with no courses would throw
        // on get(0).
        ClubObj club = new GetClubInfoAPI().getSearchResult("101");
        Course course = (Course) club.getCourses().get(0);
        HashMap<String, String> params = new HashMap<>();
        params.put("auth_token", TOKEN);
        // The tees are fetched with the session token and set on the course before the course is
        // put into the intent, so the screen receives a course that already has its tees.
        course.setTees(new YourGolfTeeDetailsJsonAPI().getSearchResult(params, course.getYourGolfId()));
        // tee_search is the string id "902", date_play_search is the current time in milliseconds,
        // and hole_count is a long, 18.
        return new Intent(context, SelectPlayers_EditAct_St2.class)
                .putExtra("club_search", club)
                .putExtra("course_search", course)
                .putExtra("tee_search", "902")
                .putExtra("hall_search", hall)
                .putExtra("weather_search", "sunny")
                .putExtra("date_play_search", System.currentTimeMillis())
                .putExtra("hole_count", 18L);
    }

    /** Picks the first player of the history list (Hanako) for the given slot (player2Layout ...). */
    public static void pickCompanion(Activity players, int slot) throws Exception {
        // Clicking the slot starts the history screen; its intent is taken from the shadow and the
        // screen is built by hand so the test can drive it.
        players.findViewById(slot).performClick();
        Intent toHistory = shadowOf(players).getNextStartedActivity();
        Activity history = Robolectric.buildActivity(SelectPlayerHistoryAtc_St2.class, toHistory).setup().get();
        // The one-element array lets the lambda hand the found list back out, since a lambda can
        // only capture effectively final locals.
        ListView[] list = new ListView[1];
        // Waits until a list with an adapter exists and holds more than one row, that is, until
        // the players have loaded, before row 0 is clicked.
        waitFor(() -> (list[0] = findList(history.getWindow().getDecorView())) != null && list[0].getAdapter().getCount() > 1);
        // Clicking position 0 with a null view selects the first row, and the history screen sets
        // its result from that row.
        list[0].performItemClick(null, 0, 0);
        // The history screen's result is delivered back to the player screen by hand, as if it had
        // finished with RESULT_OK; receiveResult matches the request through toHistory.
        shadowOf(players).receiveResult(toHistory, Activity.RESULT_OK, shadowOf(history).getResultIntent());
    }

    /** Taps "next" on the player screen and returns the score input the round opens in. */
    public static Intent startRound(Activity players) throws Exception {
        // top_edit is the next button; the score input is started later, so the started intent is
        // polled for instead of read at once.
        players.findViewById(R.id.top_edit).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(players).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A request to the replacement server, its JSON answer. */
    public static org.json.JSONObject get(String path) throws Exception {
        // The "\\A" delimiter makes Scanner return the whole stream as one token, which is parsed
        // as a JSON object; an empty body makes next() throw NoSuchElementException.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(Constant.SERVER_URL + path).openStream(), "UTF-8")) {
            return new org.json.JSONObject(in.useDelimiter("\\A").next());
        }
    }

    /** The first visible text view under v whose text contains the given text. */
    public static android.widget.TextView findText(View v, String text) {
        // A hidden or gone view is skipped together with all its children; the search is
        // depth-first and returns the first match in child order.
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) {
            return (android.widget.TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first ListView that already has an adapter, with no visibility
     * check, unlike findText; null means none has one yet, which lets waitFor retry.
     */
    public static ListView findList(View v) {
        if (v instanceof ListView && ((ListView) v).getAdapter() != null) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The server's id of the round the score input saved (round 1), once it is uploaded and no longer playing. */
    public static String uploadedRoundId(Context context) throws Exception {
        // Round id 1 is the first round in the fresh database this flow starts from.
        GolfDatabase db = GolfDatabase.getInstance(context);
        String[] serverId = new String[1];
        waitFor(() -> {
            // The cursor is reopened and closed on every poll, so each check sees the current row.
            RoundCursor round = db.getRoundWithId(1);
            serverId[0] = round.getYourGolfId();
            round.close();
            // The wait ends only when a non-empty server id is stored and no round is still marked
            // as playing, so both the upload and the end of the round have happened.
            return serverId[0] != null && !serverId[0].isEmpty() && !db.findRoundByPlaying(true);
        });
        return serverId[0];
    }

    /** Runs the main looper (the network working in real time) until the condition holds, 15 s at most. */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        // The deadline is 15000 ms of wall time; the "timed out" assertion fails only while the
        // condition is still false after that.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass advances the paused main looper by 100 ms before checking again.
            idle(100);
        }
    }

    /**
     * idleFor runs the main-looper tasks due within ms of looper time; the 10 ms real sleep then
     * gives background network threads time to post their results.
     */
    public static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(10);
    }
}
