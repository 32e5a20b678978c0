/*
 * Checks that a push intent for the special page, opened through GolfTop, leads to
 * SpecialPageActivity, and that this page's web view loads the special-page URL constant. setUp
 * first stores an auth token and a non-guest flag in the default shared preferences, so GolfTop
 * starts as a signed-in user against the server the rule provides. The test then runs GolfTop's
 * startup, picks the SpecialPageActivity start out of the recorded starts and builds that activity
 * from the same intent.
 */
package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * GolfTop opened from the special-page push (ygo://webview_16109) opens the special page,
 * which loads the server's page.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialPageActivityTest {
    private static final String TARO_TOKEN = "7a40a0000000000000000000000000a1";

    @Rule
    public ServerRule server = new ServerRule();

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the token and guest flag are in place before any
        // activity reads them.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.yourgolf_account_auth_token_key), TARO_TOKEN)
                .putBoolean("is_user_guest", false).commit();
    }

    @Test
    public void theSpecialPagePushOpensTheServersSpecialPage() throws Exception {
        Intent push = new Intent(context, GolfTop.class).setAction(Intent.ACTION_MAIN).putExtra("SCHEME_OPEN_SPCIAL_PAGE", true)
                .setData(Uri.parse("ygo://webview_16109"));
        Activity golfTop = Robolectric.buildActivity(GolfTop.class, push).setup().get();
        // Moves the main looper's fake clock on by 500 ms so that work GolfTop posts with a delay
        // runs; a start scheduled later than that is not seen by the loop below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent special = null;
        // Drains every recorded start and keeps the last one aimed at SpecialPageActivity;
        // implicit intents have no component and are skipped rather than dereferenced.
        for (Intent i = shadowOf(golfTop).getNextStartedActivity(); i != null; i = shadowOf(golfTop).getNextStartedActivity())
            if (i.getComponent() != null && i.getComponent().getClassName().equals(SpecialPageActivity.class.getName())) special = i;
        assertNotNull(special);

        // The captured intent is replayed unchanged, so the page receives exactly the extras and
        // data GolfTop put on it.
        Activity page = Robolectric.buildActivity(SpecialPageActivity.class, special)
                .setup().get();
        WebView web = page.findViewById(R.id.webView_special_page);
        assertEquals(Constant.URL_SPECIAL_PAGE_WEB_VIEW, shadowOf(web).getLastLoadedUrl());
    }
}
