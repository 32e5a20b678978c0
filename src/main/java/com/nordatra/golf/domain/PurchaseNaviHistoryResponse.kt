/*
 * Carries page, total and purchase-count integers plus a list of purchase records; purchaseCount
 * alone defaults to 0 rather than null.
 */
package com.nordatra.golf.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PurchaseNaviHistoryResponse(
    @SerializedName("page")
    @Expose
    var page: Int? = null,

    @SerializedName("total")
    @Expose
    var total: Int? = null,

    @SerializedName("purchases_count")
    @Expose
    var purchaseCount: Int? = 0,

    @SerializedName("purchases")
    @Expose
    var purchases: List<PurchaseHistoryRecord>? = null
)
