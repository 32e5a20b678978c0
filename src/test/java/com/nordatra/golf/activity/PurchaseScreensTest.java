/*
 * Opens the plan purchase screens the way GolfSettings rows do and runs them against TestBilling,
 * a shadow of the billing library. Store flows end unpaid unless a test calls payNextFlow. Each
 * test starts with TestBilling reset and TARO logged in, and ends by closing the GoogleBillingUtil
 * connection. Checks cover the product ids sent to the store in TestBilling.flows, the screen
 * state, and what the server records as read by serverPlans(); that helper and openFromSettings
 * are public static and use no state of this class.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.billing.TestBilling;
import com.nordatra.golf.billing.v4.GoogleBillingUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The plan screens as the settings rows open them, over a store that answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class, shadows = TestBilling.class,
        instrumentedPackages = "com.android.billingclient.api.BillingClient$Builder")
public class PurchaseScreensTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    @Before
    public void login() {
        // Clears recorded flows and any pending payment left over from an earlier test.
        TestBilling.reset();
        TestSession.loginAsTaro();
    }

    @After
    public void disconnect() {
        // Ends the billing connection through the static GoogleBillingUtil, so each test's screens
        // connect again.
        GoogleBillingUtil.endConnection();
    }

    /** The plans the server records for taro (purchase_status of his account). */
    public static String serverPlans() throws Exception {
        // Reads TARO's account JSON. A missing purchase_status, or one that is not an array, gives
        // "[]", so an account with no plans compares equal to an empty list.
        try (InputStream in = new URL(Constant.SERVER_URL + "/v1/accounts/me.json?auth_token=" + TestSession.TARO_TOKEN).openStream()) {
            String body = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            Object plans = new JSONObject(body).opt("purchase_status");
            return plans instanceof JSONArray ? plans.toString() : "[]";
        }
    }

    /** Taps a settings row and returns the screen it opens. */
    public static Intent openFromSettings(int rowKey) throws InterruptedException {
        // Builds a new settings screen on every call.
        GolfSettings settings = Robolectric.buildActivity(GolfSettings.class).setup().get();
        // the account's plans and trials load first
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        GolfSettingsTest.tapRow(settings, rowKey);
        // Returns the Intent the row started, or null if it started nothing.
        return shadowOf(settings).getNextStartedActivity();
    }

    /**
     * Runs tasks already queued on the main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scorePlanIsOfferedAndABuyThatIsNotPaidUnlocksNothing() throws Exception {
        Intent open = openFromSettings(R.string.setting_yourgolf_purchase_menu_key);
        assertEquals(PurchaseItemDetail.class.getName(), open.getComponent().getClassName());
        PurchaseItemDetail act = Robolectric.buildActivity(PurchaseItemDetail.class, open).setup().get();
        View buy = act.findViewById(R.id.purchase);
        // The price text is checked only after the buy button turns enabled.
        waitFor(buy::isEnabled);
        assertEquals("Plan gn002 ¥500", ((TextView) act.findViewById(R.id.text_purchase)).getText().toString());

        // TestBilling answers this flow unpaid, so the button must be enabled again, the screen
        // must stay open and the server must record no plan.
        buy.performClick();
        idle();
        assertEquals(Arrays.asList("com.gnp.production.purchase.gn002"), TestBilling.flows);
        assertTrue(buy.isEnabled());
        assertFalse(act.isFinishing());
        assertEquals("[]", serverPlans());
    }

    @Test
    public void aPaidFlowIsRecordedByTheServerAndTheScreenReturnsOk() throws Exception {
        PurchaseItemDetail act = Robolectric.buildActivity(PurchaseItemDetail.class,
                openFromSettings(R.string.setting_yourgolf_purchase_menu_key)).setup().get();
        waitFor(act.findViewById(R.id.purchase)::isEnabled);
        // Marks the next flow as paid with this purchase token. The screen must then finish with
        // RESULT_OK, and the server must list the plan.
        TestBilling.payNextFlow("token-b1");
        act.findViewById(R.id.purchase).performClick();

        waitFor(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("[\"GN002\"]", serverPlans());
    }

    @Test
    public void tvPlanScreenOffersBothPlansAndAMonthlyBuyEndsUnpaid() throws Exception {
        Intent open = openFromSettings(R.string.setting_yourgolf_tv_purchase_menu_key);
        assertEquals(PurchaseItemTVDetail.class.getName(), open.getComponent().getClassName());
        PurchaseItemTVDetail act = Robolectric.buildActivity(PurchaseItemTVDetail.class, open).setup().get();
        View month = act.findViewById(R.id.purchase_month_btn);
        // Both the monthly and the yearly buttons must be ready before either is tapped.
        waitFor(() -> month.isEnabled() && act.findViewById(R.id.purchase_year_btn).isEnabled());

        month.performClick();
        // The monthly button turning enabled again marks the end of the unpaid flow. tv_content
        // stays hidden and nothing is recorded.
        waitFor(month::isEnabled);
        assertEquals(Arrays.asList("com.gnp.production.purchase.gn999"), TestBilling.flows);
        assertEquals(View.GONE, act.findViewById(R.id.tv_content).getVisibility());
        assertEquals("[]", serverPlans());
    }

    @Test
    public void aSecondPlanScreenOverAConnectedOneGetsTheStoreToo() throws Exception {
        // Both screens are built from the same Intent. The second is opened while the first is
        // connected and must still enable its button.
        Intent open = openFromSettings(R.string.setting_yourgolf_purchase_menu_key);
        PurchaseItemDetail first = Robolectric.buildActivity(PurchaseItemDetail.class, open).setup().get();
        waitFor(first.findViewById(R.id.purchase)::isEnabled);
        PurchaseItemDetail second = Robolectric.buildActivity(PurchaseItemDetail.class, open).setup().get();
        waitFor(second.findViewById(R.id.purchase)::isEnabled);
    }

    @Test
    public void aMonthlyTvMemberIsWarnedBeforeTheYearlyPlan() throws Exception {
        // Posts a monthly TV purchase straight to the billing endpoint as form data, so the
        // account already holds that plan before the screen opens.
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.URL_SAVING_BILLING + "?auth_token=" + TestSession.TARO_TOKEN).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("data_signature=s&purchase_data=" + URLEncoder.encode(
                    "{\"productId\":\"com.gnp.production.purchase.gn999\",\"purchaseToken\":\"t-month\"}", "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());

        PurchaseItemTVDetail act = Robolectric.buildActivity(PurchaseItemTVDetail.class,
                openFromSettings(R.string.setting_yourgolf_tv_purchase_menu_key)).setup().get();
        View year = act.findViewById(R.id.purchase_year_btn);
        waitFor(year::isEnabled);

        // With a monthly plan held, tapping yearly first shows the double-billing warning and
        // starts no flow until it is confirmed.
        year.performClick();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(act.getString(R.string.warning_double_billing_dialog_title), shadowOf(warning).getTitle().toString());
        assertTrue(TestBilling.flows.isEmpty());
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming starts the yearly flow. That flow ends unpaid, so the server still lists only
        // the plan posted at the start.
        assertEquals(Arrays.asList("com.gnp.production.purchase.gn005"), TestBilling.flows);
        assertEquals("[\"GN003\"]", serverPlans());
    }
}
