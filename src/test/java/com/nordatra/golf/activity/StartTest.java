package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

/**
 * The start (jobs S1, S2): SplashAct as the launcher opens it, GolfTop as SplashAct opens it, with
 * the replacement server. The program's classes are named by string: they come into the build with
 * the whole reach of GolfTop (every area), and these tests run once the manifest names
 * GolfApplication (skipped before).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String SPLASH = "com.nordatra.golf.activity.SplashAct";
    private static final String GOLF_TOP = "com.nordatra.golf.activity.GolfTop";
    private static final String WALKTHROUGH = "com.nordatra.golf.activity.WalkthroughAct";
    private static final String SETTINGS = "com.nordatra.golf.activity.GolfSettings";
    /** Taro's session on the replacement server (stubs/server/data/seed.json). */
    private static final String TARO_TOKEN = "7a40a0000000000000000000000000a1";

    @Rule
    public ServerRule server = new ServerRule();

    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Test
    public void aFirstStartGetsAGuestTokenFromTheServerAndOpensTheWalkthroughOrTheTop() throws Exception {
        Activity splash = open(new Intent().setClassName(context, SPLASH));
        Intent next = waitForStart(splash);

        String token = prefs.getString(context.getString(R.string.yourgolf_account_auth_token_key), "");
        assertFalse(token.isEmpty());
        assertEquals(200, get("/v1/accounts/me.json?auth_token=" + token));
        boolean openedBefore = (Boolean) Class.forName("com.nordatra.golf.common.Distance")
                .getMethod("checkFirstOpenApp", Context.class).invoke(null, context);
        assertEquals(openedBefore ? GOLF_TOP : WALKTHROUGH, next.getComponent().getClassName());
    }

    @Test
    public void aLoggedInStartOpensTheTopWithTheUsersProfileFromTheServer() throws Exception {
        prefs.edit().putString(context.getString(R.string.yourgolf_account_auth_token_key), TARO_TOKEN).commit();
        Activity splash = open(new Intent().setClassName(context, SPLASH));
        Intent next = waitForStart(splash);
        assertEquals(GOLF_TOP, next.getComponent().getClassName());

        open(next);
        String firstName = context.getString(R.string.pref_profile_firstname);
        waitFor(() -> "Taro".equals(prefs.getString(firstName, "")));
        assertEquals("Yamada", prefs.getString(context.getString(R.string.pref_profile_lastname), ""));
    }

    @Test
    public void theTermsDialogShowsUntilAcceptedAndOnlyOnce() throws Exception {
        loggedInAsGuest();
        open(new Intent().setClassName(context, GOLF_TOP));
        Dialog terms = ShadowDialog.getLatestDialog();
        assertNotNull(terms);
        assertTrue(terms.isShowing());
        terms.findViewById(R.id.btnAccept).performClick();
        assertFalse(terms.isShowing());
        assertEquals("ACCEPT_NEW_TERMS_1",
                context.getSharedPreferences("ACCEPT_NEW_TERMS_1", 0).getString("ACCEPT_NEW_TERMS_1", ""));

        ShadowDialog.reset();
        open(new Intent().setClassName(context, GOLF_TOP));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again == null || again.findViewById(R.id.btnAccept) == null || !again.isShowing());
    }

    private void loggedInAsGuest() throws Exception {
        String token = new Scanner(new URL(Constant.SERVER_URL + "/v1/guest.json").openStream(), "UTF-8")
                .useDelimiter("\\A").next().replaceAll(".*\"auth_token\":\"([0-9a-f]+)\".*", "$1");
        prefs.edit().putString(context.getString(R.string.yourgolf_account_auth_token_key), token)
                .putBoolean("is_user_guest", true).commit();
    }

    private static String itemClass(ViewPager pager, String tab) {
        int position = Constant.TAB_INDEX.indexOf(tab);
        Object adapter = pager.getAdapter();
        Object item = adapter instanceof FragmentStatePagerAdapter
                ? ((FragmentStatePagerAdapter) adapter).getItem(position)
                : ((FragmentPagerAdapter) adapter).getItem(position);
        return item.getClass().getSimpleName();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(500);
        return activity;
    }

    private static Intent waitForStart(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper (and gives the network real time) until the condition holds, 10 s at most. */
    private static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(100);
        }
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(10);
    }

    private static int get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Constant.SERVER_URL + path).openConnection();
        try (InputStream ignored = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return connection.getResponseCode();
        }
    }
}
