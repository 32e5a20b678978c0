/*
 * Hands links to StartAppFromDeepLinkActivity as ACTION_VIEW intents, the way the system would,
 * and checks which screen each one opens. The target helper collects every start the link screen
 * records. It separates the GolfTop start that carries the deep-link marker from the others and
 * asserts that GolfTop got the same parameter as the other screen. Further tests cover the login
 * link that leads back to the top screen, a live web link without a url query, and whether the
 * manifest's intent filters route the resource-built links to this activity. Each routing test
 * signs in first, so the links are handled for a logged-in user.
 */
package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.history_detail.HistoryDetailActNew;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A link the system hands to StartAppFromDeepLinkActivity (taro logged in) tells GolfTop of
 * it and opens its target; the manifest routes the links of the string resources to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppFromDeepLinkActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The field initializer runs for each test instance, after the runner has set up the
     * application.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachLinkOpensItsTarget() {
        TestSession.signIn(TestSession.TARO_TOKEN);
        assertEquals(DrillHomeAct.class.getName(), target("ygo://drill_top").getComponent().getClassName());
        // The code query value is expected to travel on as the deep-link parameter extra, here
        // "4821".
        Intent live = target("ygo://live_join?code=4821");
        assertEquals(LiveListAct.class.getName(), live.getComponent().getClassName());
        assertEquals("4821", live.getStringExtra(StartAppFromDeepLinkActivity.START_FROM_DEEP_LINK_PARAM));
        Intent round = target("ygo://rounds/101");
        assertEquals(HistoryDetailActNew.class.getName(), round.getComponent().getClassName());
        assertEquals("101", round.getStringExtra(StartAppFromDeepLinkActivity.START_FROM_DEEP_LINK_PARAM));
        assertEquals(GolfSettings.class.getName(), target("ygo://setting").getComponent().getClassName());
        // A link in a scheme that has no route of its own ends in the in-app browser, with the
        // whole link as its browser_url extra.
        Intent other = target("golfnews://articles/7");
        assertEquals(GolfBrowserAct.class.getName(), other.getComponent().getClassName());
        assertEquals("golfnews://articles/7", other.getStringExtra("browser_url"));
    }

    @Test
    public void theExternalLoginLinkOpensTheTopScreen() {
        TestSession.signIn(TestSession.TARO_TOKEN);
        assertEquals(GolfTop.class.getName(), target("ygo://" + context.getString(R.string.gora_login_scheme)).getComponent().getClassName());
    }

    @Test
    public void aLiveWebLinkWithoutUrlClosesTheLinkScreen() {
        TestSession.signIn(TestSession.TARO_TOKEN);
        // Without a url query on the live web path, the screen is already finishing when setup
        // returns.
        assertTrue(Robolectric.buildActivity(StartAppFromDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("ygo://live/web"))).setup().get().isFinishing());
    }

    @Test
    public void theManifestRoutesTheResourceLinksToTheLinkScreen() {
        // Each link is built from string resources, so the manifest filters have to match the
        // resources' values; changing one without the other makes the lookup below miss.
        for (String link : new String[]{"ygo://" + context.getString(R.string.drill_top_host),
                "ygo://" + context.getString(R.string.live_host) + "?code=1", "ygo://live/web?url=x",
                context.getString(R.string.gntv_scheme) + "://play", "ygo://" + context.getString(R.string.tv_campaign_shceme) + "/A"}) {
            List<String> handlers = new ArrayList<>();
            // Resolves through the package manager, which reads the manifest's filters; every
            // matching activity is collected so that a failure message lists the screens that did
            // match.
            for (ResolveInfo r : context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), 0))
                handlers.add(r.activityInfo.name);
            assertTrue(link + " " + handlers, handlers.contains(StartAppFromDeepLinkActivity.class.getName()));
        }
    }

    /** Opens the link screen as the system does; GolfTop is told of the link, and the last other screen is returned. */
    private Intent target(String link) {
        Activity activity = Robolectric.buildActivity(StartAppFromDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // Runs the posted tasks, so starts that the link screen makes through the main looper are
        // recorded too.
        shadowOf(Looper.getMainLooper()).idle();
        Intent top = null, next = null;
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            // Only a GolfTop start that has the START_FROM_DEEP_LINK extra counts as the notice to
            // GolfTop; every other start, even a plain GolfTop start such as the login link's,
            // becomes next, and the last one wins.
            if (i.getComponent().getClassName().equals(GolfTop.class.getName()) && i.hasExtra(StartAppFromDeepLinkActivity.START_FROM_DEEP_LINK)) top = i;
            else next = i;
        }
        assertEquals(link, next == null ? null : next.getStringExtra(StartAppFromDeepLinkActivity.START_FROM_DEEP_LINK_PARAM),
                top.getStringExtra(StartAppFromDeepLinkActivity.START_FROM_DEEP_LINK_PARAM));
        // Returns null when nothing but GolfTop was started; the callers dereference the result,
        // so they would fail with NullPointerException.
        return next;
    }
}
