package com.nordatra.golf.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Entity that holds the navi purchase status
 * @param purchased true if purchased
 * @param startDate start date of the purchase's validity
 * @param endDate end date of the purchase's validity
 * @param expired true if expired
 */
data class CheckNaviPurchaseResponse(
    @Expose
    @SerializedName("purchased")
    var purchased: Boolean = false,
    @Expose
    @SerializedName("start_date")
    var startDate: Date? = null,
    @Expose
    @SerializedName("end_date")
    var endDate: Date? = null,
    @Expose
    @SerializedName("expired")
    var expired: Boolean? = null
): PurchaseNaviResponse()
