/*
 * Two checks on the TV web tab. The first builds GolfTop with the server's tab settings and polls
 * until a WebView has loaded the server's one-time login URL, then fetches that page to see it
 * lead to the configured TV URL. The second hosts FragmentTVWebsite alone in a bare activity. It
 * drives its WebChromeClient through showing and hiding a full-screen view and checks that the
 * original content view is back in place. Static fields of GolfApplication and Constant are reset
 * first, because other tests in the same JVM change them.
 */
package com.nordatra.golf.Fragments.TVWebTab;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.pref.AppTopPreference;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * GolfTop's TV web tab, shown because the server's tab settings (fetched at the application's
 * start) say so, loads the page those settings name (for a logged-in user, through a one-time login).
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentTVWebsiteTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Rule
    public TestSession session = new TestSession();

    @Test
    public void theTvTabLoadsThePageOfTheServersTabSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // process-wide state an earlier test in this JVM may have left: the app instance, and the tabs GolfTop dropped
        Field app = GolfApplication.class.getDeclaredField("mInstance");
        app.setAccessible(true);
        app.set(null, context);
        // The full list of six tabs is restored before GolfTop is built, so the TV tab has a
        // position again.
        Constant.TAB_INDEX = new ArrayList<>(Arrays.asList(Constant.SCORE_NAV_BAR, Constant.PLAY_HISTORY_TAB,
                Constant.RESERVE_TAB, Constant.AVE_SCORE_TAB, Constant.TV_WEB_NAV_BAR, Constant.COMMON_TAB));
        TestSession.signIn(TestSession.TARO_TOKEN);
        // the application's start fetches the tab settings (SplashAct's delay gives it the time)
        TestSession.waitFor(() -> AppTopPreference.load(context).getTvWebTabProperty() != null
                && AppTopPreference.load(context).getCommonTabProperty() != null);
        Activity activity = Robolectric.buildActivity(GolfTop.class, new Intent(context, GolfTop.class)).setup().get();
        String login = Constant.SERVER_URL + "/onetime_login/";
        List<String> loaded = new ArrayList<>();
        String url = null;
        // The loop makes at most 100 passes. Each pass advances the main looper by 100 ms of fake
        // time and sleeps 50 ms of real time, which lets server calls on other threads finish. The
        // loop therefore waits roughly 5 s of real time at most.
        for (int i = 0; i < 100 && url == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            TabLayout tabs = activity.findViewById(R.id.tabLayout);
            // The position is looked up again on every pass because GolfTop can change `TAB_INDEX`
            // while it builds its tabs. The click happens only while the tab is unselected, so it
            // is not repeated once selected.
            int position = Constant.TAB_INDEX.indexOf(Constant.TV_WEB_NAV_BAR);
            if (position >= 0 && position < tabs.getTabCount() && !tabs.getTabAt(position).isSelected())
                tabs.getTabAt(position).view.performClick();
            // Only the last pass's URLs are kept, and the assertion message shows them.
            loaded.clear();
            View screen = activity.getWindow().getDecorView();
            // The decor view is measured and laid out at exactly 320×470 px, so the pager and its
            // pages, the WebView among them, are laid out.
            screen.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 320, 470);
            urls(screen, loaded);
            for (String u : loaded) if (u != null && u.startsWith(login)) url = u;
        }
        // taro is logged in: the tab opens the page through the server's one-time login, which leads to it
        assertTrue(String.valueOf(loaded), url != null);
        // The page is fetched over HTTP from the test server. The "\\A" delimiter reads the whole
        // stream as one token.
        String body = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(body, body.contains(Constant.SERVER_URL + "/c/url_suvt_vod"));
    }

    @Test
    public void leavingFullScreenVideoBringsTheScreenBack() {
        // No server is used here. The fragment sits in a FrameLayout with a generated id that
        // serves as the content view.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout pager = new FrameLayout(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        FragmentTVWebsite tab = new FragmentTVWebsite();
        activity.getSupportFragmentManager().beginTransaction().add(pager.getId(), tab).commitNow();
        WebChromeClient chrome = shadowOf((WebView) tab.getView().findViewById(R.id.webview)).getWebChromeClient();
        chrome.onShowCustomView(new View(activity), () -> { });
        chrome.onHideCustomView();
        // After `onHideCustomView` the content's first child must be the same pager that
        // `onShowCustomView` displaced.
        assertSame(pager, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Depth-first walk of the view tree. A WebView that has loaded nothing adds null, which the
     * caller skips.
     */
    private static void urls(View view, List<String> out) {
        if (view instanceof WebView) out.add(shadowOf((WebView) view).getLastLoadedUrl());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) urls(((ViewGroup) view).getChildAt(i), out);
    }
}
