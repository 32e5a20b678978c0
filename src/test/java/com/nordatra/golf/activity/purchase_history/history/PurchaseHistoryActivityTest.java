/*
 * Checks the navi purchase history screen. trialOnServer records trial purchases for two clubs
 * directly on the server, the settings row is opened through PurchaseScreensTest.openFromSettings,
 * and the list is laid out and walked for its texts until the first club appears. texts collects
 * every TextView's text depth first, so positions in the collected list follow the order of the
 * rows.
 */
package com.nordatra.golf.activity.purchase_history.history;

import static com.nordatra.golf.TestSession.waitFor;
import static com.nordatra.golf.activity.PurchaseScreensTest.openFromSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings' navi purchase row lists the course navi purchases the server holds for the user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class PurchaseHistoryActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    private static void trialOnServer(String clubId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.SERVER_URL
                + "/v1/clubs/android/trial_purchases.json?auth_token=" + TestSession.TARO_TOKEN).openConnection();
        // setDoOutput turns the request into a POST that records a zero-amount trial purchase for
        // the club.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"club_id\":\"" + clubId + "\",\"transaction_cd\":\"0010\",\"amount\":0,\"remark\":\"trial\",\"currency\":\"JPY\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; a 200 confirms the trial was stored before
        // the screen opens.
        assertEquals(200, c.getResponseCode());
    }

    private static void texts(View v, List<String> out) {
        // Depth first, parent before children, so texts are collected in layout order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void theUsersNaviPurchasesAreListed() throws Exception {
        TestSession.loginAsTaro();
        trialOnServer("101");
        // Recorded after 101, so the trial for 103 is the newer of the two.
        trialOnServer("103");
        Intent open = openFromSettings(R.string.setting_row_purchase_navi_key);
        // The settings row must lead to this screen and not to another purchase screen.
        assertEquals(PurchaseHistoryActivity.class.getName(), open.getComponent().getClassName());
        PurchaseHistoryActivity act = Robolectric.buildActivity(PurchaseHistoryActivity.class, open).setup().get();
        ViewGroup refresh = act.findViewById(R.id.swipe_refresh);
        RecyclerView list = null;
        // The RecyclerView is found among swipe_refresh's children rather than by its own id.
        for (int i = 0; i < refresh.getChildCount(); i++)
            if (refresh.getChildAt(i) instanceof RecyclerView) list = (RecyclerView) refresh.getChildAt(i);
        RecyclerView rows = list;
        List<String> shown = new ArrayList<>();
        try {
            waitFor(() -> {
            // Each poll measures the list and lays it out at 1080×1920 so that its rows are bound
            // before their texts are read.
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 1920);
            shown.clear();
            texts(rows, shown);
            return shown.contains("Sakura Hills Golf Club");
            });
        } catch (AssertionError e) {
            // On timeout, the failure reports what was shown and the adapter's row count, which
            // tells an empty list apart from one whose rows were not laid out.
            throw new AssertionError(shown + " " + rows.getAdapter().getItemCount());
        }
        // newest first: the second trial, then the first
        assertTrue(shown.toString(), shown.indexOf("Ocean View Golf Links") < shown.indexOf("Sakura Hills Golf Club"));
        // The trial's remark is shown on its row.
        assertTrue(shown.toString(), shown.contains("trial"));
    }
}
