/*
 * Wraps one process-wide BillingClient and hands every billing result to all registered screen
 * listeners. Each listener is told, through isSelf, whether the result belongs to its screen. A
 * screen is identified by a tag, which is its activity's local class name. A screen first
 * registers a listener, then calls build. build creates the client once, connects it if needed
 * and, once connected, reports setup and queries the in-app and subscription SKUs given to
 * setSkus. purchaseSubs starts a purchase, whose result arrives on the shared purchase listener
 * and is attributed to currentTag. Accepted purchases are acknowledged while auto-acknowledge is
 * on, and endConnection drops the client so the next build starts over.
 */
package com.nordatra.golf.billing.v4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.nordatra.golf.utils.YgoLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One billing client for the app's screens: each screen registers a listener under its own tag
 * ({@link #addOnGoogleBillingListener}), connects with {@link #build}, and hears every answer with
 * isSelf telling whether it asked. Nothing here marks anything as paid: that is what the store's
 * answers (passed on unchanged) and the server decide. When the service does not connect, the
 * listeners get onFail(SETUP, code) or onError(SETUP) and never onSetupSuccess.
 */
public class GoogleBillingUtil {
    private static final String TAG = "GoogleBillingUtil";

    /**
     * Passed to onFail and onError to say which operation the failure refers to.
     */
    public enum GoogleBillingListenerTag {
        SETUP, QUERY, PURCHASE, CONSUME, ACKNOWLEDGE, HISTORY
    }

    /**
     * When false, log drops every message.
     */
    private static boolean debug = false;
    /**
     * These settings are static and shared by all screens. The SKU arrays are read when setup
     * completes, so set them before calling build. An empty array makes querySkuDetails skip that
     * product type.
     */
    private static String[] inAppSkus = new String[0];
    private static String[] subsSkus = new String[0];
    /**
     * When false, acknowledge returns at once and leaves acknowledgement to the screens.
     */
    private static boolean autoAcknowledge = true;

    private static final GoogleBillingUtil INSTANCE = new GoogleBillingUtil();
    /**
     * Static and created lazily by build from the application context, so it outlives the activity
     * that created it. endConnection sets it back to null.
     */
    private static BillingClient billingClient;

    /**
     * Keyed by tag, so registering again under the same activity class replaces the earlier
     * listener. A HashMap gives no fixed callback order. Every loop iterates over a copied entry
     * list, so a listener may add or remove listeners during a callback.
     */
    private final Map<String, OnGoogleBillingListener> listeners = new HashMap<>();
    /** Tag of the screen whose request is under way. */
    private String currentTag;

    private GoogleBillingUtil() {
    }

    public static GoogleBillingUtil getInstance() {
        return INSTANCE;
    }

    public static void isDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setSkus(String[] inApp, String[] subs) {
        // A null array becomes an empty one, so later length checks need no null test.
        inAppSkus = inApp == null ? new String[0] : inApp;
        subsSkus = subs == null ? new String[0] : subs;
    }

    public static void setIsAutoAcknowledgePurchase(boolean isAuto) {
        autoAcknowledge = isAuto;
    }

    public GoogleBillingUtil addOnGoogleBillingListener(Activity activity, OnGoogleBillingListener listener) {
        // Registering does not connect. Call build afterwards to receive setup and query results.
        listeners.put(tagOf(activity), listener);
        return this;
    }

    /** Connects (once) and, when connected, queries the product details of the set SKUs. */
    public GoogleBillingUtil build(Activity activity) {
        currentTag = tagOf(activity);
        // Created only once, and setListener ties every purchase update to
        // purchasesUpdatedListener. enablePendingPurchases lets pending purchases reach that
        // listener.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(activity.getApplicationContext())
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build();
        }
        if (billingClient.isReady()) {
            // answered after build() returns, as a new connection's answer is
            final String tag = currentTag;
            // Posted to the main looper so an already-connected client answers asynchronously,
            // like a new connection does.
            new Handler(Looper.getMainLooper()).post(() -> setupDone(tag));
        } else {
            startConnection(currentTag);
        }
        return this;
    }

    /**
     * The tag is captured per connection attempt, so the setup answer goes to the screen that
     * started that attempt.
     */
    private void startConnection(final String tag) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    setupDone(tag);
                } else {
                    log("setup failed: " + billingResult.getResponseCode());
                    fail(GoogleBillingListenerTag.SETUP, billingResult.getResponseCode(), tag);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A later disconnection reaches every listener as onError(SETUP). No reconnect is
                // tried here; the next build call starts a new connection when the client is not
                // ready.
                log("service disconnected");
                error(GoogleBillingListenerTag.SETUP, tag);
            }
        });
    }

    private void setupDone(String tag) {
        // Every listener hears onSetupSuccess before the detail queries start, so a screen can
        // prepare before onQuerySuccess arrives.
        for (Map.Entry<String, OnGoogleBillingListener> e : new ArrayList<>(listeners.entrySet())) {
            e.getValue().onSetupSuccess(e.getKey().equals(tag));
        }
        querySkuDetails(BillingClient.SkuType.INAPP, inAppSkus, tag);
        querySkuDetails(BillingClient.SkuType.SUBS, subsSkus, tag);
    }

    private void querySkuDetails(final String skuType, String[] skus, final String tag) {
        // Returns with no callback at all when no SKUs are set or the client is not connected.
        if (skus.length == 0 || billingClient == null || !billingClient.isReady()) {
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Arrays.asList(skus)).setType(skuType).build();
        billingClient.querySkuDetailsAsync(params, (billingResult, list) -> {
            // A null list is treated as a failure even when the code is OK.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                for (Map.Entry<String, OnGoogleBillingListener> e : new ArrayList<>(listeners.entrySet())) {
                    e.getValue().onQuerySuccess(skuType, list, e.getKey().equals(tag));
                }
            } else {
                fail(GoogleBillingListenerTag.QUERY, billingResult.getResponseCode(), tag);
            }
        });
    }

    /** The user's owned subscriptions, each also offered to onRecheck. */
    public void queryPurchaseHistoryAsyncSubs(Activity activity) {
        final String tag = tagOf(activity);
        if (billingClient == null || !billingClient.isReady()) {
            error(GoogleBillingListenerTag.HISTORY, tag);
            return;
        }
        // queryPurchasesAsync returns the subscriptions the user currently owns, not past
        // purchases.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                fail(GoogleBillingListenerTag.HISTORY, billingResult.getResponseCode(), tag);
                return;
            }
            // Every listener, not only the requesting screen, sees the purchases. Any listener may
            // trigger acknowledgement by returning true from onRecheck, and acknowledge then
            // filters by purchase state.
            for (Map.Entry<String, OnGoogleBillingListener> e : new ArrayList<>(listeners.entrySet())) {
                boolean isSelf = e.getKey().equals(tag);
                e.getValue().onQueryHistory(purchases, isSelf);
                for (Purchase purchase : purchases) {
                    if (e.getValue().onRecheck(BillingClient.SkuType.SUBS, purchase, isSelf)) {
                        acknowledge(purchase, tag);
                    }
                }
            }
        });
    }

    /** Starts the store's purchase flow for a subscription whose details were queried. */
    public void purchaseSubs(final Activity activity, final String sku) {
        final String tag = tagOf(activity);
        // Set before the connection check, so the later store answer is attributed to this screen.
        currentTag = tag;
        if (billingClient == null || !billingClient.isReady()) {
            error(GoogleBillingListenerTag.PURCHASE, tag);
            return;
        }
        // Queries the single SKU again because launchBillingFlow needs a SkuDetails object. A SKU
        // the store does not know gives an empty list, which is reported as onFail(PURCHASE) with
        // the returned code, even when that code is OK.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Arrays.asList(sku)).setType(BillingClient.SkuType.SUBS).build();
        billingClient.querySkuDetailsAsync(params, (billingResult, list) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                    || list == null || list.isEmpty()) {
                fail(GoogleBillingListenerTag.PURCHASE, billingResult.getResponseCode(), tag);
                return;
            }
            SkuDetails details = list.get(0);
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(details).build();
            BillingResult result = billingClient.launchBillingFlow(activity, flowParams);
            // This checks only whether the flow could be shown. The purchase itself arrives later
            // in purchasesUpdatedListener.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                fail(GoogleBillingListenerTag.PURCHASE, result.getResponseCode(), tag);
            }
        });
    }

    /**
     * Receives the result of every billing flow the client starts. A user cancel arrives here as a
     * non-OK code and is reported as a PURCHASE failure to all listeners.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, purchases) -> {
        String tag = currentTag;
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            fail(GoogleBillingListenerTag.PURCHASE, billingResult.getResponseCode(), tag);
            return;
        }
        for (Purchase purchase : purchases) {
            for (Map.Entry<String, OnGoogleBillingListener> e : new ArrayList<>(listeners.entrySet())) {
                boolean handle = e.getValue().onPurchaseSuccess(purchase, e.getKey().equals(tag));
                // Only the requesting screen's answer leads to acknowledgement. With screens A and
                // B and tag A, both get onPurchaseSuccess, but only A returning true acknowledges;
                // B's answer is ignored.
                if (handle && e.getKey().equals(tag)) {
                    acknowledge(purchase, tag);
                }
            }
        }
    };

    private void acknowledge(Purchase purchase, final String tag) {
        // Skips the purchase when auto-acknowledge is off, when it is already acknowledged, or
        // when it is not yet PURCHASED, as with PENDING. A pending purchase can be acknowledged
        // later through onRecheck once it has completed.
        if (!autoAcknowledge || purchase.isAcknowledged()
                || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.acknowledgePurchase(params, billingResult -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (Map.Entry<String, OnGoogleBillingListener> e : new ArrayList<>(listeners.entrySet())) {
                    e.getValue().onAcknowledgePurchaseSuccess(e.getKey().equals(tag));
                }
            } else {
                fail(GoogleBillingListenerTag.ACKNOWLEDGE, billingResult.getResponseCode(), tag);
            }
        });
    }

    public static String getPurchaseState(int state) {
        // Turns a purchase state code into a readable name; any unrecognised code maps to
        // UNSPECIFIED_STATE.
        switch (state) {
            case Purchase.PurchaseState.PURCHASED:
                return "PURCHASED";
            case Purchase.PurchaseState.PENDING:
                return "PENDING";
            default:
                return "UNSPECIFIED_STATE";
        }
    }

    /** Removes the screen's listener. */
    public void onDestroy(Activity activity) {
        // Removes by tag, so this also removes the listener of any other live instance of the same
        // activity class.
        listeners.remove(tagOf(activity));
    }

    /** Closes the connection (the next build connects again). */
    public static void endConnection() {
        if (billingClient != null) {
            // endConnection is called only on a ready client, but the reference is always cleared,
            // so the next build creates a new client.
            if (billingClient.isReady()) {
                billingClient.endConnection();
            }
            billingClient = null;
        }
    }

    /**
     * Every listener receives the failure; isSelf is true only for the listener whose tag matches.
     */
    private void fail(GoogleBillingListenerTag t, int code, String tag) {
        for (Map.Entry<String, OnGoogleBillingListener> e : new ArrayList<>(listeners.entrySet())) {
            e.getValue().onFail(t, code, e.getKey().equals(tag));
        }
    }

    private void error(GoogleBillingListenerTag t, String tag) {
        for (Map.Entry<String, OnGoogleBillingListener> e : new ArrayList<>(listeners.entrySet())) {
            e.getValue().onError(t, e.getKey().equals(tag));
        }
    }

    private static String tagOf(Activity activity) {
        // The class name relative to the app package, so instances of one activity share a tag.
        return activity.getLocalClassName();
    }

    private static void log(String message) {
        if (debug) {
            YgoLog.e(TAG, message);
        }
    }
}
