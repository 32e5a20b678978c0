/*
 * Holds a purchase status (purchased flag, start and end dates, expired flag) whose fields carry
 * @Expose and @SerializedName so Gson can map them to snake_case JSON keys, and which is
 * Serializable. It can be made from explicit values, as an empty record, or by copying a
 * CheckNaviPurchaseResponse.
 */
package com.nordatra.golf.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class PurchaseNaviInfo(@field:Expose
                            @field:SerializedName("purchased")
                            var purchased: Boolean = false,

                            @field:Expose
                            @field:SerializedName("start_date")
                            var startDate: Date? = null,

                            @field:Expose
                            @field:SerializedName("end_date")
                            var endDate: Date? = null,

                            @field:Expose
                            @field:SerializedName("expired")
                            var expired: Boolean = true): Serializable{

    // An empty instance is not expired, unlike the parameter default.
    constructor() : this(false, expired = false)

    /**
     * A null expired value from the response becomes false here, so only an explicit true marks
     * this record expired.
     */
    constructor(purchaseInfo: CheckNaviPurchaseResponse) : this(
        purchaseInfo.purchased,
        purchaseInfo.startDate,
        purchaseInfo.endDate,
        purchaseInfo.expired == true
    )
}
