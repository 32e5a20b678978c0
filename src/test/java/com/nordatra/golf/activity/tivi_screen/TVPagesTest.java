/*
 * Tests that the TV watching screen and GolfSUVTActivity load the live URL with the signed-in
 * token and route links through their WebViewClient. Each test signs in, builds the activity and
 * checks the last loaded URL through the WebView shadow. checkLinks then hands URLs straight to
 * the client and checks the intent or dialog each one produces. The purchase path, the target
 * screen and the billing item differ per screen and are passed in.
 */
package com.nordatra.golf.activity.tivi_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.GolfSUVTActivity;
import com.nordatra.golf.activity.PurchaseItemDetail;
import com.nordatra.golf.activity.PurchaseItemTVDetail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The TV pages load their page for the logged-in user and handle the links the page gives. */
@RunWith(RobolectricTestRunner.class)
public class TVPagesTest {
    @Rule public ServerRule server = new ServerRule();
    @Rule public TestSession session = new TestSession();

    @Test
    public void tvWatchingLoadsTheLivePageAndHandlesItsLinks() throws Exception {
        TestSession.loginAsTaro();
        Activity a = Robolectric.buildActivity(TVWatchingAct.class).setup().get();
        WebView web = a.findViewById(R.id.webView_tv_watching);
        // Only the prefix is asserted, because a value not checked here follows score_app_ver;
        // jcom_token is expected to be empty.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(
                Constant.URL_SUVT_LIVE + "?authentication_token=" + TestSession.TARO_TOKEN + "&jcom_token=&score_app_ver="));
        checkLinks(a, web, "/tv_charge", PurchaseItemTVDetail.class, "com.gnp.production.purchase.gn999");
    }

    @Test
    public void suvtLoadsTheLivePageAndHandlesItsLinks() throws Exception {
        TestSession.loginAsTaro();
        Activity a = Robolectric.buildActivity(GolfSUVTActivity.class).setup().get();
        WebView web = a.findViewById(R.id.webview);
        // This screen's URL must match exactly, ending with an empty jcom_token and no app
        // version.
        assertEquals(Constant.URL_SUVT_LIVE + "?authentication_token=" + TestSession.TARO_TOKEN + "&jcom_token=",
                shadowOf(web).getLastLoadedUrl());
        checkLinks(a, web, "/score_charge", PurchaseItemDetail.class, "com.gnp.production.purchase.gn002");
    }

    private static void checkLinks(Activity a, WebView web, String charge, Class<?> screen, String item) {
        // The client is taken from the shadow so its routing can be called directly, without
        // loading any page.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // a purchase link opens the purchase screen for its item
        assertTrue(client.shouldOverrideUrlLoading(web, Constant.SERVER_URL + charge + "?x=1"));
        // The link carries a query string, so the charge path is matched even with parameters
        // appended; the purchase screen must be the next started activity.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // KEY_BILLING_ITEM carries the product id that each page's purchase link maps to.
        assertEquals(item, next.getStringExtra("KEY_BILLING_ITEM"));
        // other pages load in place; the session-failure page shows the expired-session dialog
        assertTrue(!client.shouldOverrideUrlLoading(web, Constant.URL_SUVT_VOD));
        // The failure URL is handled by the app rather than loaded, and the dialog it raises must
        // be showing.
        assertTrue(client.shouldOverrideUrlLoading(web, Constant.URL_SUVT_FAILURE));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // its own schemes go to the app that holds them
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:pro@example.com"));
        // The link is handed on as an intent whose data string is the link itself.
        assertEquals("mailto:pro@example.com", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
