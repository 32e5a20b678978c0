/*
 * Models the body of a purchase request as Gson-annotated nullable fields and offers two
 * factories: one fills a complete zero-amount trial record, the other returns a PurchaseRequest
 * subtype with club, transaction code, amount and currency set, leaving the signature fields for
 * the caller.
 */
package com.nordatra.golf.httpclient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BasePurchaseNaviRequest(
    @Expose @SerializedName("club_id") var clubId: String? = null,
    @Expose @SerializedName("transaction_cd") var transactionCd: String? = null,
    @Expose @SerializedName("amount") var amount: Int? = null,
    @Expose @SerializedName("status") var status: Int? = null,
    @Expose @SerializedName("remark") var remark: String? = null,
    @Expose @SerializedName("currency") var currency: String? = null,
    @Expose @SerializedName("app_type") var appType: String? = null
) {
    companion object {
        fun newInstanceTrial(clubExtId: String): BasePurchaseNaviRequest {
            // Arguments bind by position: amount 0, status 1, currency JPY; appType stays null.
            return BasePurchaseNaviRequest(clubExtId, "0010", 0, 1, "[初回限定]無料お試し", "JPY")
        }

        fun newInstancePurchase(clubExtId: String, amount: Int, currency: String?): PurchaseRequest {
            val purchaseRequest = PurchaseRequest()
            purchaseRequest.clubId = clubExtId
            purchaseRequest.transactionCd = "0000"
            purchaseRequest.amount = amount
            purchaseRequest.currency = currency
            return purchaseRequest
        }
    }
}
