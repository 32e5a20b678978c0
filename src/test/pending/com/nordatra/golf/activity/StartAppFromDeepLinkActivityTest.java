package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job P2: a link the system hands to StartAppFromDeepLinkActivity (Taro logged in) opens its target,
 * after telling GolfTop about it. Named by string, these run once the manifest names GolfApplication
 * and the link screen is in the build (skipped before).
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppFromDeepLinkActivityTest {
    private static final String LINK = "com.nordatra.golf.activity.StartAppFromDeepLinkActivity";
    private static final String TARO_TOKEN = "7a40a0000000000000000000000000a1";

    @Rule
    public ServerRule server = new ServerRule();

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        boolean inBuild;
        try {
            Class.forName(LINK);
            inBuild = true;
        } catch (ClassNotFoundException e) {
            inBuild = false;
        }
        assumeTrue("the link screen is in the build", inBuild && context.getClass().getSimpleName().equals("GolfApplication"));
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.yourgolf_account_auth_token_key), TARO_TOKEN)
                .putBoolean("is_user_guest", false).commit();
    }

    @Test
    public void aDrillLinkOpensTheDrillTop() throws Exception {
        assertEquals("com.nordatra.golf.activity.DrillHomeAct", target("ygo://drill_top").getComponent().getClassName());
    }

    @Test
    public void aLiveCodeLinkOpensTheLiveListWithTheCode() throws Exception {
        Intent next = target("ygo://live_join?code=4821");
        assertEquals("com.nordatra.golf.activity.LiveListAct", next.getComponent().getClassName());
        assertEquals("4821", next.getStringExtra("START_FROM_DEEP_LINK_PARAM"));
    }

    @Test
    public void aRoundLinkOpensThatRound() throws Exception {
        Intent next = target("ygo://rounds/101");
        assertEquals("com.nordatra.golf.activity.history_detail.HistoryDetailActNew", next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("START_FROM_DEEP_LINK_PARAM"));
    }

    @Test
    public void aSettingsLinkOpensTheSettings() throws Exception {
        assertEquals("com.nordatra.golf.activity.GolfSettings", target("ygo://setting").getComponent().getClassName());
    }

    @Test
    public void aLinkOfAnotherSchemeOpensInTheAppsBrowser() throws Exception {
        Intent next = target("golfnews://articles/7");
        assertEquals("com.nordatra.golf.activity.GolfBrowserAct", next.getComponent().getClassName());
        assertEquals("golfnews://articles/7", next.getStringExtra("browser_url"));
    }

    /** Opens the link screen as the system does and returns the last screen it starts. */
    @SuppressWarnings("unchecked")
    private Intent target(String link) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(LINK);
        Activity activity = Robolectric.buildActivity(type, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertNotNull(first);
        assertEquals("com.nordatra.golf.activity.GolfTop", first.getComponent().getClassName());
        Intent last = first;
        for (Intent i = first; i != null; i = shadowOf(activity).getNextStartedActivity()) last = i;
        return last;
    }
}
