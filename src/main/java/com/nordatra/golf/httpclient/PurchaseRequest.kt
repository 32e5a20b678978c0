/*
 * Extends the purchase body with signature fields; its data-class equality and copy consider only
 * these two properties.
 */
package com.nordatra.golf.httpclient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PurchaseRequest(
    @Expose @SerializedName("data_signature") var dataSignature: String? = null,
    @Expose @SerializedName("purchase_data") var purchaseData: String? = null
) : BasePurchaseNaviRequest()
