/*
 * Helpers that put the app into a signed-in state and wait for asynchronous work. loginAsTaro and
 * signIn write a token into the default shared preferences under the key the app reads, and
 * loginAsTaro also requests the profile. waitFor only runs tasks that are already due and sleeps
 * between passes, so it never moves the looper clock. await moves the clock 200 ms per step, which
 * tasks posted with a delay need. As a rule, before() empties the static activity history.
 */
package com.nordatra.golf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.web.RoundHistoryApi;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * For the job tests: a seeded user's login as the app keeps it, bounded waits, and (as a rule) the
 * app's screen history emptied before each test. FreshInstall drops the other singletons.
 */
public class TestSession extends ExternalResource {
    /** taro@example.com's token in stubs/server/data/seed.json. */
    public static final String TARO_TOKEN = "7a40a0000000000000000000000000a1";
    /** hanako@example.com's token there. */
    public static final String HANAKO_TOKEN = "4a40c0000000000000000000000000b2";

    /**
     * What a login as taro leaves behind: the e-mail and token where the login screen puts them, and
     * the profile the login then loads (GolfLoginAct.finishedLogin's request).
     */
    public static void loginAsTaro() {
        Context c = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the values are stored before the profile request below
        // and before any screen a test builds next.
        PreferenceManager.getDefaultSharedPreferences(c).edit()
                .putString(c.getString(R.string.yourgolf_account_username_key), "taro@example.com")
                .putString(c.getString(R.string.yourgolf_account_auth_token_key), TARO_TOKEN).commit();
        new YourGolfAccountManagementAPI(c).sendRequestGetMethod(
                Constant.URL_YOURGOLF + "/user/profile.xml?auth_token=" + TARO_TOKEN, 6);
    }

    /** The user's token where the app reads it (no profile loaded). */
    public static void signIn(String token) {
        Context c = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(c).edit()
                .putString(c.getString(R.string.yourgolf_account_auth_token_key), token).commit();
    }

    /** Taro's round at course 1011 (90 strokes) as the history list gets it, his token kept where the app reads it. */
    public static HistoryObj seededRound() throws Exception {
        signIn(TARO_TOKEN);
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", TARO_TOKEN);
        params.put("course_id", "1011");
        // get(0) takes the first round the server returns for course 1011. An empty list throws
        // IndexOutOfBoundsException here.
        return new RoundHistoryApi(params).get().getHistories().get(0);
    }

    /** The intent of FragmentPlayHistory.onItemClickListener (screen: HistoryDetailActNew, or RoundDetailAct on Puma). */
    public static Intent roundIntent(Class<?> screen, HistoryObj round) {
        // The extra keys must match the ones the detail screens read; a key renamed on one side
        // leaves the other reading a default.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("round_id", round.getId())
                .putExtra("club_name", round.getClubName()).putExtra("round_type", round.getRound_type())
                .putExtra("half_score", round.isHalfScoreRound()).putExtra("course_name", round.getCourse_name())
                .putExtra("play_history", round).putExtra("has_extra", round.getHasExtra());
    }

    /** Runs the main looper until the condition holds (background requests run on real threads), at most 20 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 2000 passes with 10 ms of sleep each, about 20 s plus the time the idles take.
        // idle() runs only tasks already due, so work posted with a delay needs await instead.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so one that turns true on the last
        // pass still succeeds.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A condition on a screen or on the server; reading it may throw. */
    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper's clock on, a step at a time, until the condition holds, at most 20 s. */
    public static void await(Condition condition) throws Exception {
        // The condition is checked before the deadline, so one that is already true returns
        // without any step.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds()) {
            // With 20 ms of sleep per step, about 1000 steps fit in 20 s, moving the looper clock
            // by roughly 200 s.
            assertTrue("timed out", System.currentTimeMillis() < end);
            step();
        }
    }

    /** 200 ms of the main looper's clock, and real time for background threads. */
    public static void step() throws InterruptedException {
        // idleFor runs every task that falls due within the 200 ms and moves the looper clock
        // forward by that amount.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        Thread.sleep(20);
    }

    /** Screens that earlier tests left open are no longer in the app's screen history. */
    @Override
    protected void before() {
        // The history is static and would otherwise keep screens from earlier tests in the same
        // sandbox.
        com.nordatra.golf.activity.ActivityHistoryManager.ActivityHistory.clear();
    }
}
