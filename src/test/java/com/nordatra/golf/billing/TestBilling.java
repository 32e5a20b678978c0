/*
 * Shadows BillingClient.Builder so that the client the app builds is an in-process fake whose
 * answers arrive on the main looper. setListener keeps the PurchasesUpdatedListener on the shadow,
 * and build hands it to a new Client. Every callback is posted to the main looper, so a test must
 * idle it to see any result. The static flows list and paidToken are shared by all clients and
 * cleared by reset. launchBillingFlow records each product and consumes paidToken, so one
 * payNextFlow call pays exactly one flow.
 */
package com.nordatra.golf.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

/**
 * The store under tests (a stand-in for Google Play, which a test cannot reach): a shadow of
 * BillingClient.Builder whose client connects, lists each asked product, and opens the purchase
 * flow, which the user leaves without paying. Nothing is owned or bought unless a test itself calls
 * {@link #payNextFlow}. Use with {@code @Config(shadows = TestBilling.class,
 * instrumentedPackages = "com.android.billingclient.api.BillingClient$Builder")}.
 */
@Implements(BillingClient.Builder.class)
public class TestBilling {
    /** Purchase flows the app opened, by product id. */
    public static final List<String> flows = new ArrayList<>();
    /**
     * The token for the next flow only; null means that flow ends cancelled.
     */
    private static String paidToken;

    /**
     * The real builder is returned from the shadowed setters so that chained builder calls keep
     * working.
     */
    @RealObject
    private BillingClient.Builder real;
    /**
     * Kept per builder and passed on by build(), which passes null if setListener was never
     * called.
     */
    private PurchasesUpdatedListener listener;

    /** The test's own call: the next purchase flow ends paid, with this purchase token. */
    public static void payNextFlow(String purchaseToken) {
        paidToken = purchaseToken;
    }

    /**
     * Robolectric also runs this after each test, as the Resetter, so flows and the paid token do
     * not reach the next test.
     */
    @Resetter
    public static void reset() {
        flows.clear();
        paidToken = null;
    }

    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener l) {
        listener = l;
        return real;
    }

    @Implementation
    protected BillingClient.Builder enablePendingPurchases() {
        return real;
    }

    @Implementation
    protected BillingClient build() {
        return new Client(listener);
    }

    /**
     * Builds a result that carries only a response code.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static void post(Runnable r) {
        // Every callback goes through here, so it runs only when the main looper is idled and
        // never inside the call that caused it.
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static final class Client extends BillingClient {
        private final PurchasesUpdatedListener listener;
        /**
         * Set by startConnection and cleared by endConnection; it drives both isReady and
         * getConnectionState.
         */
        private boolean ready;

        Client(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        @Override
        public void startConnection(BillingClientStateListener l) {
            // ready is set before the callback is posted, so isReady is already true when
            // setup-finished arrives.
            ready = true;
            post(() -> l.onBillingSetupFinished(result(BillingResponseCode.OK)));
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public int getConnectionState() {
            return ready ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
            // One product per requested id, each at 500 JPY (500000000 micros); the title takes
            // the text after the id's last dot, so "x.y" gives "Plan y", and an id with no dot is
            // used whole.
            List<SkuDetails> list = new ArrayList<>();
            try {
                for (String sku : params.getSkusList()) {
                    list.add(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"" + params.getSkuType()
                            + "\",\"title\":\"Plan " + sku.substring(sku.lastIndexOf('.') + 1)
                            + "\",\"price\":\"¥500\",\"price_amount_micros\":500000000,\"price_currency_code\":\"JPY\"}"));
                }
            } catch (JSONException e) {
                // A JSON parse failure from SkuDetails is rethrown unchecked.
                throw new IllegalStateException(e);
            }
            post(() -> l.onSkuDetailsResponse(result(BillingResponseCode.OK), list));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // The product is the SKU of the first entry of params.zzj(), and it is recorded before
            // the outcome is known.
            String sku = params.zzj().get(0).getSku();
            flows.add(sku);
            // Reading and clearing paidToken here means only this flow is paid; a later flow is
            // cancelled unless payNextFlow is called again.
            String token = paidToken;
            paidToken = null;
            post(() -> {
                if (token == null) {
                    // With no token, the update reports USER_CANCELED with a null purchase list.
                    listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
                    return;
                }
                try {
                    // A paid flow reports one unacknowledged purchase for the same product and
                    // token, with a fixed order id and signature.
                    listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(new Purchase(
                            "{\"orderId\":\"GPA.test\",\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token
                                    + "\",\"purchaseState\":0,\"acknowledged\":false}", "test-signature")));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            });
            // The launch itself always reports OK; the outcome arrives only through the listener.
            return result(BillingResponseCode.OK);
        }

        @Override
        public void queryPurchasesAsync(String skuType, PurchasesResponseListener l) {
            // Nothing is ever owned, so every purchase query answers with an empty list.
            post(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>()));
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
            // Acknowledging always succeeds, and consuming does too, echoing the token it was
            // given.
            post(() -> l.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
            post(() -> l.onConsumeResponse(result(BillingResponseCode.OK), params.getPurchaseToken()));
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            // Every feature is reported as supported.
            return result(BillingResponseCode.OK);
        }

        @Override
        public Purchase.PurchasesResult queryPurchases(String skuType) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.OK), new ArrayList<>());
        }

        @Override
        public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener l) {
            post(() -> l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>()));
        }

        @Override
        public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) {
            // Price-change confirmation is the one call that answers FEATURE_NOT_SUPPORTED.
            post(() -> l.onPriceChangeConfirmationResult(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
        }
    }
}
