/*
 * Wraps three billing API calls (a club's navi purchase check, a trial purchase and a paid
 * purchase) so callers only supply pre, post and error callbacks. Each call reads the login auth
 * token through Distance at call time and passes it with the request to APIInterfaceImpl. The
 * listener's events are routed to whichever callbacks the chained setters registered. Server
 * errors become localized strings before they reach the error callback. For the two purchase
 * calls, the pre and post callbacks must be set first.
 */
package com.nordatra.golf.billing

import android.content.Context
import com.nordatra.golf.Constant
import com.nordatra.golf.Constant.ErrorServer.*
import com.nordatra.golf.R
import com.nordatra.golf.common.Distance
import com.nordatra.golf.domain.CheckNaviPurchaseResponse
import com.nordatra.golf.domain.PurchaseNaviResponse
import com.nordatra.golf.httpclient.APIInterfaceImpl
import com.nordatra.golf.httpclient.BasePurchaseNaviRequest
import com.nordatra.golf.httpclient.PurchaseRequest
import com.nordatra.golf.listener.ServiceListener

class PurchaseNaviUtils(private val context: Context, private val apiHepler: APIInterfaceImpl) {

    companion object {
        const val PURCHASE_NEW = 0;
        const val PURCHASE_SEND_RECEIPT_PRE_EXECUTE = 1;
        const val PURCHASE_SUCCESS = 2;
        const val PURCHASE_TRIAL_SUCCESS = 3;
        const val PURCHASE_CHECK = 4;
        const val START_LEGAL = 5;
        const val PURCHASE_ERROR = -1;
        const val PURCHASE_TRIAL_CODE = "0010";
        const val PURCHASE_CODE = "0000";

        fun get(context: Context, apiHepler: APIInterfaceImpl): PurchaseNaviUtils {
            return PurchaseNaviUtils(context, apiHepler)
        }

        /**
         * The lambda runs before the instance is returned, so callbacks registered inside it are
         * in place before any request is made.
         */
        fun get(context: Context, apiHepler: APIInterfaceImpl, purchaseNavi: (PurchaseNaviUtils)-> Unit): PurchaseNaviUtils{
            val purchaseNaviUtils = PurchaseNaviUtils(context, apiHepler)
            purchaseNavi.invoke(purchaseNaviUtils)
            return purchaseNaviUtils
        }
    }

    /**
     * These stay unset until their setters run. The check flow tests isInitialized, but the
     * purchase listener does not.
     */
    private lateinit var preExcuse : ()-> Unit
    private lateinit var postExecute : (PurchaseNaviResponse?)-> Unit
    private lateinit var error: (String) -> Unit


    /**
     * Each setter returns this for chaining. Calling one again replaces the earlier callback.
     */
    fun setOnPreExcuse(callback: () -> Unit): PurchaseNaviUtils {
        preExcuse = callback
        return this
    }

    fun setOnPostExecute(callback: (PurchaseNaviResponse?) -> Unit): PurchaseNaviUtils {
        postExecute = callback
        return this
    }

    fun setOnError(callback: (String) -> Unit): PurchaseNaviUtils {
        error = callback
        return this
    }

    /**
     * The response goes to the same post callback as purchases. Passing it there compiles only
     * because CheckNaviPurchaseResponse is assignable to PurchaseNaviResponse?.
     */
    fun checkPurchaseStatus(clubId: String) {
        val tk = Distance.getAuthTokenLogin(context)
        apiHepler.checkPurchased(context, clubId, tk, object : ServiceListener<CheckNaviPurchaseResponse> {

            override fun onPreExecute() {
                // An unset callback is skipped, so this flow ignores missing callbacks.
                if (this@PurchaseNaviUtils::preExcuse.isInitialized) {
                    preExcuse.invoke()
                }
            }

            override fun onPostExecute(t: CheckNaviPurchaseResponse?) {
                if (this@PurchaseNaviUtils::postExecute.isInitialized) {
                    postExecute.invoke(t)
                }
            }

            override fun onError(errorServer: Constant.ErrorServer) {
                if (this@PurchaseNaviUtils::error.isInitialized) {
                    // The message is resolved only when an error callback exists. For example,
                    // ERROR_404 yields network_erro_or_not_connet, and any value not listed yields
                    // error_general.
                    val mess = when (errorServer) {
                        ERROR_CONNECT -> context.getString(R.string.no_internet_connectivity_msg)
                        ERROR_CONNECT_TIMEOUT -> context.getString(R.string.error_connect_timeout)
                        ERROR_SOCKET_TIMEOUT -> context.getString(R.string.error_socket_timeout)
                        ERROR_404 -> context.getString(R.string.network_erro_or_not_connet)
                        ERROR_400 -> context.getString(R.string.error_400_request)
                        ERROR_E0181 -> context.getString(R.string.error_e0181)
                        ERROR_E0182 -> context.getString(R.string.error_e0182)
                        ERROR_INTERNAL_SERVER -> context.getString(R.string.error_internal_server)
                        else -> context.getString(R.string.error_general)
                    }
                    error.invoke(mess)
                }
            }
        })
    }

    fun processPurchaseTrial(request: BasePurchaseNaviRequest) {
        val tk = Distance.getAuthTokenLogin(context)
        // A fresh token is read on every call, so a changed login is picked up without recreating
        // this object.
        apiHepler.purchaseTrial(context, request, tk, getCallbackPurchase())
    }

    fun processPurchase(request: PurchaseRequest) {
        val tk = Distance.getAuthTokenLogin(context)

        apiHepler.purchase(context, request, tk, getCallbackPurchase())
    }

    /**
     * Builds a new listener per call, shared by the trial and paid purchase paths.
     */
    private fun getCallbackPurchase(): ServiceListener<PurchaseNaviResponse> {
        return object : ServiceListener<PurchaseNaviResponse> {
            override fun onPreExecute() {
                // Called without an isInitialized check. If setOnPreExcuse was never called,
                // accessing the lateinit throws UninitializedPropertyAccessException.
                preExcuse.invoke()
            }

            override fun onPostExecute(t: PurchaseNaviResponse?) {
                // Likewise, this requires setOnPostExecute to have been called first.
                postExecute.invoke(t)
            }

            override fun onError(errorServer: Constant.ErrorServer) {
                if (this@PurchaseNaviUtils::error.isInitialized) {
                    // The same mapping as in checkPurchaseStatus, so a given ErrorServer value
                    // produces the same message in both flows.
                    val mess = when (errorServer) {
                        ERROR_CONNECT -> context.getString(R.string.no_internet_connectivity_msg)
                        ERROR_CONNECT_TIMEOUT -> context.getString(R.string.error_connect_timeout)
                        ERROR_SOCKET_TIMEOUT -> context.getString(R.string.error_socket_timeout)
                        ERROR_404 -> context.getString(R.string.network_erro_or_not_connet)
                        ERROR_400 -> context.getString(R.string.error_400_request)
                        ERROR_E0181 -> context.getString(R.string.error_e0181)
                        ERROR_E0182 -> context.getString(R.string.error_e0182)
                        ERROR_INTERNAL_SERVER -> context.getString(R.string.error_internal_server)
                        else -> context.getString(R.string.error_general)
                    }
                    error.invoke(mess)
                }

            }
        }
    }


}
