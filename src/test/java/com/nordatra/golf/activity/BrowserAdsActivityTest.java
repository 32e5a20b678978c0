/*
 * Starts BrowserAdsActivity as a push would and checks that its WebView was given the page URL. It
 * then checks that a link under URL_TV_DOMAIN, passed to the installed WebViewClient, starts
 * GolfSUVTActivity with the same path on URL_TV_DOMAIN_APP.
 */
package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page of an advertising push opens in BrowserAdsActivity; a link there into the TV
 * domain opens the TV screen on the app's TV domain.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserAdsActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theAdPageLoadsAndItsTvLinksOpenTheTvScreen() {
        String page = Constant.SERVER_URL + "/c/url_news";
        Intent push = new Intent(RuntimeEnvironment.getApplication(), BrowserAdsActivity.class)
                .putExtra("url", page).putExtra("start_from_push", true);
        Activity activity = Robolectric.buildActivity(BrowserAdsActivity.class, push).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        // Robolectric's WebView fetches nothing; getLastLoadedUrl only records the URL handed to
        // loadUrl.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // Calls the client the activity installed, as the WebView would for a tapped link. Its
        // return value is not checked, only the intent it starts.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Constant.URL_TV_DOMAIN + "vod/12");
        Intent tv = shadowOf(activity).getNextStartedActivity();
        assertEquals(GolfSUVTActivity.class.getName(), tv.getComponent().getClassName());
        // Only the domain prefix changes; the path vod/12 is carried over as it is.
        assertEquals(Constant.URL_TV_DOMAIN_APP + "vod/12", tv.getStringExtra("URL_TV_DOMAIN_INTENT"));
    }
}
