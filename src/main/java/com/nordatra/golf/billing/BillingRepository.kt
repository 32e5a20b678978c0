/*
 * Connects to Google Play Billing, caches in-app product details in the local database, and turns
 * completed purchases into a server request followed by consumption. startDataSourceConnections
 * must run first: it builds the BillingClient that the other calls use and sets up appDatabase.
 * Once setup succeeds, product details are fetched and stored. The UI reads them back through the
 * lazy LiveData fields and passes one to launchBillingFlow together with a PurchaseRequest. Play
 * then reports to onPurchasesUpdated, and processPurchases, sendReceiptToRemote,
 * handleConsumablePurchasesAsync and disburseConsumableEntitlements fill that request, send it,
 * consume the token and post codes to billingStatus.
 */
package com.nordatra.golf.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.nordatra.golf.db.AppDatabase
import com.nordatra.golf.db.entity.AugmentedSkuDetails
import com.nordatra.golf.httpclient.APIInterfaceImpl
import com.nordatra.golf.httpclient.PurchaseRequest
import com.nordatra.golf.utils.YgoLog
import com.nordatra.golf.utils.lifecycle.SingleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The one shared instance is both the purchase listener and the connection listener of the
 * BillingClient it builds, so every Play callback comes back to this object.
 */
class BillingRepository private constructor(
    private val application: Application
) : PurchasesUpdatedListener, BillingClientStateListener {

    companion object {
        // For Singleton instantiation.
        @Volatile
        private var INSTANCE: BillingRepository? = null

        /**
         * Double-checked locking: the unsynchronized read covers the common case, and the second
         * read inside synchronized stops two threads that both saw null from building two
         * instances. The application passed on later calls is ignored.
         */
        fun getInstance(application: Application) =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingRepository(application).also { INSTANCE = it }
            }
        val TAG: String = "BillingRepository"
    }

    /**
     * Assigned only in instantiateAndConnectToPlayBillingService, so any method that touches it
     * before startDataSourceConnections throws UninitializedPropertyAccessException.
     */
    private lateinit var playStoreBillingClient: BillingClient

    internal lateinit var appDatabase: AppDatabase
    /**
     * Set when a receipt upload starts and cleared in its post-execute or error callback, so a
     * second batch that arrives in the meantime is not sent.
     */
    internal var isProcessPurchases: Boolean = false
    /**
     * Set by the three-argument launchBillingFlow. processPurchases writes purchase signature and
     * JSON into it, and sendReceiptToRemote sends nothing while it is null.
     */
    internal var requestPurchase: PurchaseRequest? = null
    private val apiService: APIInterfaceImpl

    object ClubSku {
        val CLUB_CONSUMABLE = "com.gnp.production.purchase.coursemap"
        /**
         * onBillingSetupFinished queries details for exactly this list, and processPurchases keeps
         * only purchases whose first SKU is in it.
         */
        val INAPP_SKUS = listOf(CLUB_CONSUMABLE)
        val SUBS_SKUS = listOf("")
        val CONSUMABLE_SKUS = listOf(CLUB_CONSUMABLE)
    }

    init {
        apiService = APIInterfaceImpl.getInstance(application)
    }

    /**
     * Lazy, so the DAO query is built on first read. It initializes appDatabase itself in case the
     * UI observes before startDataSourceConnections runs.
     */
    val inappSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>> by lazy {
        if (!::appDatabase.isInitialized) appDatabase = AppDatabase.getInstance(application)
        appDatabase.skuDetailsDao().getInappSkuDetails()
    }

    val subsSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>> by lazy {
        if (!::appDatabase.isInitialized) appDatabase = AppDatabase.getInstance(application)
        appDatabase.skuDetailsDao().getSubscriptionSkuDetails()
    }

    // Each status is wrapped in a SingleEvent so observers handle it only once.
    val billingStatus = MutableLiveData<SingleEvent<Int>>()

    /**
     * Builds and connects the client first, then makes sure the database exists and posts -2. It
     * assigns billingStatus.value directly, so it must be called on the main thread.
     */
    fun startDataSourceConnections() {
        YgoLog.d(TAG, "startDataSourceConnections")
        instantiateAndConnectToPlayBillingService()

        if (!::appDatabase.isInitialized) {
            appDatabase = AppDatabase.getInstance(application)
        }

        billingStatus.value = SingleEvent(-2)
    }

    fun endDataSourceConnections() {
        playStoreBillingClient.endConnection()
        YgoLog.d(TAG, "endDataSourceConnections")
    }

    /**
     * Stores the request before the flow starts so the purchase callback can fill it. If the
     * cached details have no originalJson, nothing is launched, but the request is still stored.
     */
    fun launchBillingFlow(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails, requestPurchase: PurchaseRequest) {
        this.requestPurchase = requestPurchase
        augmentedSkuDetails.originalJson?.let {
            launchBillingFlow(activity, SkuDetails(it))
        }
    }

    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        if (!playStoreBillingClient.isReady) {
        }

        // The SkuDetails rebuilt from the stored JSON names the product. Play shows its UI over
        // activity and reports the outcome later to onPurchasesUpdated.
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        playStoreBillingClient.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            // An OK result with a null purchase list leaves nothing to process.
            BillingClient.BillingResponseCode.OK -> {
                // sends the valid purchases to the server and consumes them
                purchases?.apply { processPurchases(this.toSet()) }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // item already owned? call queryPurchasesAsync to verify and process all such items
                YgoLog.d(TAG, billingResult.debugMessage)
                queryPurchasesAsync()
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                // connectToPlayBillingService skips startConnection when the client already
                // reports ready.
                connectToPlayBillingService()
            }
            else -> {
                YgoLog.i(TAG, billingResult.debugMessage)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        YgoLog.d(TAG, "onBillingServiceDisconnected")
        connectToPlayBillingService()
    }

    /**
     * Product details are queried only after a successful setup. Other codes are only logged, with
     * no retry here.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                YgoLog.d(TAG, "onBillingSetupFinished successfully")
                querySkuDetailsAsync(BillingClient.SkuType.INAPP, ClubSku.INAPP_SKUS)
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                YgoLog.d(TAG, billingResult.debugMessage)
            }
            else -> {
                YgoLog.d(TAG, billingResult.debugMessage)
            }
        }
    }

    /**
     * Starts a connection when the client is not ready.
     * Returns true if a connection was started.
     */
    private fun connectToPlayBillingService(): Boolean {
        YgoLog.d(TAG, "connectToPlayBillingService")
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)
            return true
        }
        return false
    }

    /**
     * Passing this as listener routes purchase results to onPurchasesUpdated. With
     * enablePendingPurchases, pending purchases arrive in state PENDING, and processPurchases only
     * logs them.
     */
    private fun instantiateAndConnectToPlayBillingService() {
        playStoreBillingClient = BillingClient.newBuilder(application.applicationContext)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        connectToPlayBillingService()
    }

    /**
     * Queries the details of [skuList] and stores each returned [SkuDetails]
     * in the local database.
     */
    private fun querySkuDetailsAsync(
        @BillingClient.SkuType skuType: String, skuList: List<String>
    ) {
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build()
        YgoLog.d(TAG, "querySkuDetailsAsync for $skuType")
        playStoreBillingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    skuDetailsList?.let {
                        YgoLog.d(TAG, "skuDetailsList[Size]= ${it.size.toString()}")
                    }

                    // A null list with OK is treated as empty, so nothing is written.
                    val filteredList = skuDetailsList ?: emptyList()
                    if (filteredList.isNotEmpty()) {
                        for (skuDetails in filteredList) {
                            // Each insert runs off the main thread in its own coroutine, so two
                            // SKUs may be written in either order.
                            CoroutineScope(Job() + Dispatchers.IO).launch {
                                appDatabase.skuDetailsDao().insertOrUpdate(skuDetails)
                            }
                        }
                    }
                }
                else -> {
                    YgoLog.e(TAG, billingResult.debugMessage)
                }
            }
        }
    }

    /**
     * Keeps the purchased items, copies their signature and data into [requestPurchase]
     * and sends the in-app ones to the server.
     */
    private fun processPurchases(purchasesResult: Set<Purchase>) =
        CoroutineScope(Job() + Dispatchers.IO).launch {
            YgoLog.d(TAG, "processPurchases called")
            // Example: a batch with one PURCHASED and one PENDING purchase yields one valid
            // purchase, and the pending one is only logged.
            val validPurchases = HashSet<Purchase>(purchasesResult.size)
            YgoLog.d(TAG, "processPurchases newBatch content $purchasesResult")
            purchasesResult.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // With several purchased items each one overwrites the last, so the request
                    // ends up holding the last one iterated.
                    requestPurchase?.apply {
                        this.dataSignature = purchase.signature
                        this.purchaseData = purchase.originalJson
                    }

                    validPurchases.add(purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    YgoLog.d(
                        TAG,
                        "Received a pending purchase of SKU: ${purchase.skus}"
                    )
                }
            }

            // Only the first SKU of each purchase decides the split. The second half is discarded,
            // so purchases of other SKUs are neither sent nor consumed.
            val (consumables, _) = validPurchases.partition { ClubSku.INAPP_SKUS.contains(it.skus[0]) }

            YgoLog.d(TAG, "processPurchases consumables content $consumables")

            sendReceiptToRemote(consumables)
        }

    /**
     * Queries the owned in-app purchases and processes them.
     */
    private fun queryPurchasesAsync() {
        YgoLog.d(TAG, "queryPurchasesAsync called")
        val purchasesResult = HashSet<Purchase>()
        playStoreBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP){
            billingResult, purchases ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    YgoLog.d(TAG, "queryPurchasesAsync INAPP results: ${purchases.size}")
                    purchasesResult.addAll(purchases)
                    // Owned in-app purchases go through the same path as fresh ones, which is how
                    // an ITEM_ALREADY_OWNED item reaches the server and gets consumed.
                    processPurchases(purchasesResult)
                }
                else -> YgoLog.d(TAG, "queryPurchasesAsync INAPP error: ${billingResult.responseCode}")
            }
        }
    }

    /**
     * Runs only after the server step succeeds, so a token is consumed only once its receipt went
     * through. Each consume is separate, and a failure for one does not stop the others.
     */
    private fun handleConsumablePurchasesAsync(consumables: List<Purchase>) {
        YgoLog.d(TAG, "handleConsumablePurchasesAsync called")
        consumables.forEach {
            YgoLog.d(TAG, "handleConsumablePurchasesAsync foreach it is $it")

            val params =
                ConsumeParams
                    .newBuilder()
                    .setPurchaseToken(it.purchaseToken)
                    .build()

            playStoreBillingClient.consumeAsync(params) { billingResult, _ ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // grant the consumed item to the user
                        disburseConsumableEntitlements(it)
                    }
                    else -> {
                        YgoLog.e(TAG, billingResult.debugMessage)
                    }
                }
            }
        }
    }

    private fun disburseConsumableEntitlements(purchase: Purchase) =
        CoroutineScope(Job() + Dispatchers.IO).launch {
       // Only CLUB_CONSUMABLE is granted; any other first SKU does nothing.
       when (purchase.skus[0]) {
                ClubSku.CLUB_CONSUMABLE -> {
                    // billingStatus.value needs the main thread, so 2 is posted from a Main
                    // coroutine while the delete continues on IO.
                    CoroutineScope(Dispatchers.Main).launch {
                        billingStatus.value = SingleEvent(2)
                    }
                    appDatabase.purchaseDao().delete(purchase)
                }
           }
       }

    internal fun sendReceiptToRemote(purchases: List<Purchase>) {
        // Example: a second call while the first upload runs sees isProcessPurchases as true and
        // returns without sending anything.
        if (purchases.isNotEmpty() && !isProcessPurchases) {
            isProcessPurchases = true
            requestPurchase?.let {
                PurchaseNaviUtils.get(application, apiService)
                    .setOnPreExcuse {
                        CoroutineScope(Dispatchers.Main).launch {
                            billingStatus.value = SingleEvent(1)
                        }
                    }
                    .setOnPostExecute {
                        // Consumption follows the upload, so after a failed upload the purchase
                        // stays unconsumed, and queryPurchasesAsync can return it again.
                        handleConsumablePurchasesAsync(purchases)
                        isProcessPurchases = false
                    }
                    .setOnError {
                        // The error path posts -1 and clears the guard on the main thread. The
                        // post-execute path clears it on whatever thread that callback runs on.
                        CoroutineScope(Dispatchers.Main).launch {
                            billingStatus.value = SingleEvent(-1)
                            isProcessPurchases = false
                        }

                    }
                    .processPurchase(it)
            }
        }
    }

}
