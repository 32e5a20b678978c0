/*
 * Exercises the billing view model with TestBilling as the store, while the server records
 * purchases per club. The test waits for the product list to reach the LiveData and checks the
 * navi product's id and amount. It then makes two purchases for club 1011: the first flow ends
 * unpaid and must not mark the club as purchased, while the second is paid and must. Club 1031
 * stays unpurchased throughout. The repository and Room singletons are cleared after each test so
 * they do not carry over.
 */
package com.nordatra.golf.billing;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.db.AppDatabase;
import com.nordatra.golf.db.entity.AugmentedSkuDetails;
import com.nordatra.golf.httpclient.BasePurchaseNaviRequest;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.valnolix.dgolf.billing.viewmodel.BillingViewModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The course navi product through the billing model the score entry uses, cached in Room, bought for a course. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class, shadows = TestBilling.class,
        instrumentedPackages = "com.android.billingclient.api.BillingClient$Builder")
public class BillingRepositoryTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    @After
    public void dropSingletons() throws Exception {
        // Both classes keep a static INSTANCE, and setting it to null by reflection drops the one
        // built for this test's application.
        for (Class<?> c : new Class<?>[]{BillingRepository.class, AppDatabase.class}) {
            Field f = c.getDeclaredField("INSTANCE");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    private static boolean purchasedOnServer(String club) throws Exception {
        // Reads the purchased flag the server keeps for a club under the signed-in token; the
        // whole body is read as one token and parsed.
        try (InputStream in = new URL(Constant.SERVER_URL + "/v1/clubs/" + club + "/purchased.json?auth_token="
                + TestSession.TARO_TOKEN).openStream()) {
            return new JSONObject(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next()).getBoolean("purchased");
        }
    }

    @Test
    public void theNaviProductIsCachedAndOnlyAPaidFlowBuysTheCourse() throws Exception {
        // Clears the recorded flows and any pending paid token before the model connects.
        TestBilling.reset();
        TestSession.loginAsTaro();
        // A plain activity is enough to launch the purchase flow from.
        Activity scoreEntry = Robolectric.buildActivity(Activity.class).setup().get();
        BillingViewModel model = new BillingViewModel((Application) RuntimeEnvironment.getApplication());
        AtomicReference<List<AugmentedSkuDetails>> cached = new AtomicReference<>();
        // observeForever keeps the LiveData active without a lifecycle owner, and each new list
        // replaces the one held in cached.
        model.getInappSkuDetailsListLiveData().observeForever(cached::set);
        waitFor(() -> cached.get() != null && !cached.get().isEmpty());
        AugmentedSkuDetails navi = cached.get().get(0);
        assertEquals(BillingRepository.ClubSku.INSTANCE.getCLUB_CONSUMABLE(), navi.getSku());
        // The amount matches the 500 price that TestBilling reports for every product.
        assertEquals(500, navi.getAmount());

        model.makePurchase(scoreEntry, navi, BasePurchaseNaviRequest.Companion.newInstancePurchase("1011", navi.getAmount(), "JPY"));
        // No token is set, so this flow ends cancelled; the short sleep gives any server call time
        // to happen before the flag is read.
        waitFor(() -> TestBilling.flows.size() == 1);
        Thread.sleep(200);
        assertEquals(false, purchasedOnServer("1011"));

        // Only the next flow is paid, with this token; a third flow would be cancelled again.
        TestBilling.payNextFlow("token-b2");
        model.makePurchase(scoreEntry, navi, BasePurchaseNaviRequest.Companion.newInstancePurchase("1011", navi.getAmount(), "JPY"));
        // The flag is polled until the paid purchase is recorded; a failed request fails the test
        // at once instead of being retried.
        waitFor(() -> {
            try {
                return purchasedOnServer("1011");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Only the club that was bought is marked as purchased.
        assertTrue(!purchasedOnServer("1031"));
    }
}
