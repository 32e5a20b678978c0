package com.nordatra.golf.billing.v4;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Callbacks of {@link GoogleBillingUtil}. Screens override the ones they need. The last argument
 * tells whether the call answers a request of the screen that registered this listener.
 */
public abstract class OnGoogleBillingListener {

    /** The billing service connected (only then are queries made). */
    public void onSetupSuccess(boolean isSelf) {
    }

    /** Product details of the given type (BillingClient.SkuType) arrived. */
    public void onQuerySuccess(String skuType, List<SkuDetails> list, boolean isSelf) {
    }

    /** An owned purchase found when querying; true to handle it as a new purchase. */
    public boolean onRecheck(String skuType, Purchase purchase, boolean isSelf) {
        return false;
    }

    /** A purchase came back from the store; true to acknowledge/consume it. */
    public boolean onPurchaseSuccess(Purchase purchase, boolean isSelf) {
        return true;
    }

    public void onConsumeSuccess(String purchaseToken, boolean isSelf) {
    }

    public void onAcknowledgePurchaseSuccess(boolean isSelf) {
    }

    /** The service answered with a response code other than OK. */
    public void onFail(GoogleBillingUtil.GoogleBillingListenerTag tag, int responseCode, boolean isSelf) {
    }

    /** The request could not be made (no connection). */
    public void onError(GoogleBillingUtil.GoogleBillingListenerTag tag, boolean isSelf) {
    }

    /** The user's owned subscriptions. */
    public void onQueryHistory(List<Purchase> purchases, boolean isSelf) {
    }
}
