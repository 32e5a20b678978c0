/*
 * Describes one purchase entry as Gson reads it, with each property bound to a snake_case JSON key
 * through SerializedName and marked with Expose. Every property is nullable and defaults to null.
 */
package com.nordatra.golf.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * As a data class, it gets equals, hashCode, copy and toString over all fifteen properties.
 * transactionDate, startDate and endDate are mutable java.util.Date objects.
 */
data class PurchaseHistoryRecord(
    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("expired")
    @Expose
    var expired: Boolean? = null,

    @SerializedName("club_name")
    @Expose
    var clubName: String? = null,

    @SerializedName("club_id")
    @Expose
    var clubId: String? = null,

    @SerializedName("amount")
    @Expose
    var amount: Int? = null,

    @SerializedName("status")
    @Expose
    var status: Boolean? = null,

    @SerializedName("transaction_cd")
    @Expose
    var transactionCd: String? = null,

    @SerializedName("transaction_id")
    @Expose
    var transactionId: String? = null,

    @SerializedName("transaction_name")
    @Expose
    var transactionName: String? = null,

    @SerializedName("transaction_date")
    @Expose
    var transactionDate: Date? = null,

    @SerializedName("create_id")
    @Expose
    var createId: String? = null,

    @SerializedName("remark")
    @Expose
    var remark: String? = null,

    @SerializedName("start_date")
    @Expose
    var startDate: Date? = null,

    @SerializedName("end_date")
    @Expose
    var endDate: Date? = null,

    @SerializedName("currency")
    @Expose
    var currency: String? = null
)
