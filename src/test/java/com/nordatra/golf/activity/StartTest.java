/*
 * Runs the app's start against the test server: SplashAct is built from a plain class-name intent,
 * and GolfTop is built from the intent SplashAct started or from a class-name intent. The default
 * shared preferences are the state shared by the app and the tests: tests seed the auth token and
 * guest flag there and read the profile values the app writes back. Helpers open an activity from
 * the class named in its intent and then run 500 ms of looper time, poll until the next start is
 * recorded, and take a guest token straight from the server. The tests cover first start,
 * logged-in profile sync, partial or malformed profile replies, the terms dialog, the tab pager,
 * the home menu and the bottom navigation.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisActNew;
import com.nordatra.golf.activity.photo_movie_score.PhotoScoreScreen;
import com.nordatra.golf.activity.profile.ProfileActivity;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.activity.tivi_screen.TVWatchingAct;
import com.nordatra.golf.pref.AppPrefs;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;

import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

/**
 * The start: SplashAct as the launcher opens it, GolfTop as SplashAct opens it, with
 * the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Names are kept as strings and resolved with Class.forName in open, so a renamed activity
     * fails when the test runs rather than when it compiles.
     */
    private static final String SPLASH = "com.nordatra.golf.activity.SplashAct";
    private static final String GOLF_TOP = "com.nordatra.golf.activity.GolfTop";
    private static final String WALKTHROUGH = "com.nordatra.golf.activity.WalkthroughAct";

    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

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

        // The empty default makes a missing token fail the isEmpty check instead of throwing
        // NullPointerException.
        String token = prefs.getString(context.getString(R.string.yourgolf_account_auth_token_key), "");
        assertFalse(token.isEmpty());
        // The server has to accept the token the app stored: its account endpoint must answer 200.
        assertEquals(200, get("/v1/accounts/me.json?auth_token=" + token));
        // Calls the static checkFirstOpenApp by reflection at this point; true sets GolfTop as the
        // expected screen and false sets the walkthrough.
        boolean openedBefore = (Boolean) Class.forName("com.nordatra.golf.common.Distance")
                .getMethod("checkFirstOpenApp", Context.class).invoke(null, context);
        assertEquals(openedBefore ? GOLF_TOP : WALKTHROUGH, next.getComponent().getClassName());
    }

    @Test
    public void aLoggedInStartOpensTheTopWithTheUsersProfileFromTheServer() throws Exception {
        // Committed before SplashAct is built, so the start sees a logged-in user.
        prefs.edit().putString(context.getString(R.string.yourgolf_account_auth_token_key), TestSession.TARO_TOKEN).commit();
        Activity splash = open(new Intent().setClassName(context, SPLASH));
        Intent next = waitForStart(splash);
        assertEquals(GOLF_TOP, next.getComponent().getClassName());

        // GolfTop updates the profile in the background; await polls until the first name has been
        // written, and the last name is checked only after that.
        open(next);
        String firstName = context.getString(R.string.pref_profile_firstname);
        await(() -> "Taro".equals(prefs.getString(firstName, "")));
        assertEquals("Yamada", prefs.getString(context.getString(R.string.pref_profile_lastname), ""));
    }

    /** GolfTop's profile refresh, once with the server's reply, then with that reply lacking golook_token. */
    @Test
    public void aProfileReplyThatLacksAKeyLeavesTheStoredProfileAndPurchaseStatus() throws Exception {
        TestSession.loginAsTaro();
        // Fetches the server's raw reply; the "\\A" delimiter makes Scanner return the whole
        // stream as one token, and an empty body would throw NoSuchElementException.
        String reply = new Scanner(new URL(Constant.URL_GOLFDB + "/v1/accounts/me.json?auth_token=" + TestSession.TARO_TOKEN)
                .openStream(), "UTF-8").useDelimiter("\\A").next();
        JSONObject lacking = new JSONObject(reply);
        // The second body is the first one without golook_token, so any change after it can only
        // come from the missing key.
        lacking.remove("golook_token");
        YourGolfAccountManagementAPI accountAPI = new YourGolfAccountManagementAPI(context);
        // The full reply is handled first and stores the profile; the assertions below show that
        // handling the lacking reply afterwards leaves those values in place.
        for (String body : new String[] {reply, lacking.toString()}) {
            // A hand-built 200 response feeds getResponseNewGetAPI directly, with no network call.
            BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
            response.setEntity(new StringEntity(body, "UTF-8"));
            accountAPI.getResponseNewGetAPI(response);
        }
        // taro holds no plan: the app stores "PS001" for that
        assertEquals("PS001", prefs.getString(context.getString(R.string.pref_payment_purchase_status), ""));
        assertEquals("Taro", prefs.getString(context.getString(R.string.pref_profile_firstname), ""));
        assertEquals("taro", AppPrefs.Companion.getInstance(context).get("user_profile", User.class).getNickname());
    }

    /** The login's XML profile load (TestSession.loginAsTaro), when the reply is not well-formed XML (a bare "&"). */
    @Test
    public void anUnparseableProfileXmlReplyLeavesTheStoredProfile() throws Exception {
        TestSession.loginAsTaro();
        // The bare ampersand in last_name is what makes this XML not well-formed.
        byte[] xml = "<user id=\"1\"><first_name>Taro</first_name><last_name>Yamada & Sons</last_name></user>".getBytes("UTF-8");
        // Port 0 lets the system choose a free port, which is read back below to build the URL;
        // backlog 0 uses the system default.
        HttpServer profile = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The declared length equals the byte count; closing the exchange ends the response.
        profile.createContext("/", x -> { x.sendResponseHeaders(200, xml.length); x.getResponseBody().write(xml); x.close(); });
        profile.start();
        // The finally block stops the local server even when the request throws; stop(0) does not
        // wait for open exchanges.
        try {
            new YourGolfAccountManagementAPI(context).sendRequestGetMethod("http://127.0.0.1:" + profile.getAddress().getPort()
                    + "/yourgolf/user/profile.xml?auth_token=" + TestSession.TARO_TOKEN, 6);
        } finally {
            profile.stop(0);
        }
        // The last name is still the value from the earlier login, not the malformed reply's
        // "Yamada & Sons".
        assertEquals("Yamada", prefs.getString(context.getString(R.string.pref_profile_lastname), ""));
        assertEquals("taro", AppPrefs.Companion.getInstance(context).get("user_profile", User.class).getNickname());
    }

    @Test
    public void theTermsDialogShowsUntilAcceptedAndOnlyOnce() throws Exception {
        loggedInAsGuest();
        open(new Intent().setClassName(context, GOLF_TOP));
        Dialog terms = ShadowDialog.getLatestDialog();
        assertNotNull(terms);
        assertTrue(terms.isShowing());
        // Pressing accept has to dismiss the dialog and store the acceptance.
        terms.findViewById(R.id.btnAccept).performClick();
        assertFalse(terms.isShowing());
        // The acceptance lives in its own preferences file, where the file name, the key and the
        // stored value are the same string.
        assertEquals("ACCEPT_NEW_TERMS_1",
                context.getSharedPreferences("ACCEPT_NEW_TERMS_1", 0).getString("ACCEPT_NEW_TERMS_1", ""));

        // After the reset, getLatestDialog reports only dialogs shown by the second open.
        ShadowDialog.reset();
        open(new Intent().setClassName(context, GOLF_TOP));
        Dialog again = ShadowDialog.getLatestDialog();
        // Passes when there is no dialog, when the latest dialog has no accept button (some other
        // dialog), or when it is not showing.
        assertTrue(again == null || again.findViewById(R.id.btnAccept) == null || !again.isShowing());
    }

    @Test
    public void theTabPagerHoldsTheServersWebTabs() throws Exception {
        loggedInAsGuest();
        Activity top = open(new Intent().setClassName(context, GOLF_TOP));
        ViewPager pager = top.findViewById(R.id.viewpager);
        // The adapter is attached after the screen opens, so the test polls for it instead of
        // reading it at once.
        await(() -> pager.getAdapter() != null);
        TabLayout tabs = top.findViewById(R.id.tabLayout);
        // The tab layout has to have exactly one tab for each pager page.
        assertEquals(pager.getAdapter().getCount(), tabs.getTabCount());

        // the server's tab settings say display "1" for both web tabs (stubs/server/data/content.json)
        assertEquals("FragmentTVWebsite", itemClass(pager, Constant.TV_WEB_NAV_BAR));
        assertEquals("FragmentCommonTab", itemClass(pager, Constant.COMMON_TAB));
        assertEquals("FgScoreMain", itemClass(pager, Constant.SCORE_NAV_BAR));
        assertEquals("FragmentPlayHistory", itemClass(pager, Constant.PLAY_HISTORY_TAB));
    }

    /** Each home-menu button (FgScoreMain -> GolfTop.itemMenuTouch) and bottom-navigation item, for a logged-in user. */
    @Test
    public void theHomeMenuAndBottomNavigationOpenWhatTheyName() throws Exception {
        TestSession.loginAsTaro();
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, web);
        GolfTop top = (GolfTop) open(new Intent().setClassName(context, GOLF_TOP));
        ViewPager pager = top.findViewById(R.id.viewpager);
        // The menu buttons are looked for too, because they appear after the pager's adapter;
        // clicking before they exist would dereference null.
        await(() -> pager.getAdapter() != null && top.findViewById(R.id.menu_top_setting) != null);

        // Pairs of button id and expected activity class; both round buttons are expected to open
        // SearchCourse.
        Object[][] buttons = {
                {R.id.menu_live_score, LiveListAct.class}, {R.id.menu_analytics, AuTotalAnalysisActNew.class},
                {R.id.menu_album, PhotoScoreScreen.class}, {R.id.menu_top_setting, GolfSettings.class},
                {R.id.menu_golf_movie, TVWatchingAct.class}, {R.id.menu_top_profile, ProfileActivity.class},
                {R.id.menu_new_half_round, SearchCourse.class}, {R.id.menu_new_round, SearchCourse.class}};
        for (Object[] button : buttons) {
            // waitForStart takes exactly one recorded start per click, so each assertion sees the
            // start of its own button.
            top.findViewById((Integer) button[0]).performClick();
            Intent next = waitForStart(top);
            assertEquals(((Class<?>) button[1]).getName(), next.getComponent().getClassName());
        }
        top.findViewById(R.id.menu_jgn).performClick();
        // The JGN button is expected to start an intent whose data is the JGN URL constant, not an
        // activity class.
        assertEquals(Constant.TOP_JGN_URL, shadowOf(top).getNextStartedActivity().getDataString());
        top.findViewById(R.id.menu_history).performClick();
        // History starts nothing; it switches the pager to the play-history position in
        // Constant.TAB_INDEX.
        assertEquals(Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB), pager.getCurrentItem());

        BottomNavigationView navigation = top.findViewById(R.id.bottomNavigationView);
        // Cleared so that an earlier leftover start is not read as the TV item's.
        shadowOf(top).clearNextStartedActivities();
        navigation.setSelectedItemId(R.id.menu_tv);
        assertEquals(Constant.TOP_TV_URL, shadowOf(top).getNextStartedActivity().getDataString());
        navigation.setSelectedItemId(R.id.menu_news);
        // Lets the title change that follows the News selection run before the header is read.
        idle(100);
        assertEquals(context.getString(R.string.nav_news_title), ((TextView) top.findViewById(R.id.header_title)).getText().toString());
        assertTrue(navigation.getMenu().findItem(R.id.menu_news).isChecked());
    }

    /** The bottom navigation's News tab shows its page above the bottom navigation, which stays on screen. */
    @Test
    public void theNewsTabLeavesTheBottomNavigationOnScreen() throws Exception {
        loggedInAsGuest();
        Activity top = open(new Intent().setClassName(context, GOLF_TOP));
        BottomNavigationView navigation = top.findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(R.id.menu_news);
        idle(500);
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when the view is entirely off screen, and a visible
        // height equal to the full height means nothing clips it.
        assertTrue(navigation.getGlobalVisibleRect(shown) && shown.height() == navigation.getHeight());
    }

    /**
     * Sets up a guest session the way a fresh install would have it, with a token the server
     * issued.
     */
    private void loggedInAsGuest() throws Exception {
        String token = new Scanner(new URL(Constant.SERVER_URL + "/v1/guest.json").openStream(), "UTF-8")
                .useDelimiter("\\A").next().replaceAll(".*\"auth_token\":\"([0-9a-f]+)\".*", "$1");
        prefs.edit().putString(context.getString(R.string.yourgolf_account_auth_token_key), token)
                .putBoolean("is_user_guest", true).commit();
    }

    /**
     * Returns the simple class name of the page at the tab's position. Both pager adapter kinds
     * are handled; any other adapter throws ClassCastException, and a tab missing from TAB_INDEX
     * passes -1 to getItem.
     */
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
        // The unchecked cast is needed because the class is loaded by name; an intent without a
        // component throws NullPointerException here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Every open runs 500 ms of looper time, so the work an activity posts while starting has
        // run before the caller looks at it.
        idle(500);
        return activity;
    }

    private static Intent waitForStart(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        // The one-element array carries the result out of the lambda; each poll consumes a
        // recorded start, so starts are never counted twice.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        // The short real sleep gives other threads time to work, because advancing the fake looper
        // clock does not pass real time.
        Thread.sleep(10);
    }

    private static int get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Constant.SERVER_URL + path).openConnection();
        // Opens whichever stream fits the status and closes it with try-with-resources; a null
        // error stream is allowed there.
        try (InputStream ignored = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return connection.getResponseCode();
        }
    }
}
