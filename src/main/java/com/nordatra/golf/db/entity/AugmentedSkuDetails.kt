/*
 * Room row holding one product's details, keyed by sku, with the raw json kept so that values can
 * be derived from it.
 */
package com.nordatra.golf.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import org.json.JSONException
import org.json.JSONObject

@Entity(tableName = "sku_details")
data class AugmentedSkuDetails(
    val canPurchase: Boolean,
    @PrimaryKey
    val sku: String,
    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,
    val priceCurrencyCode: String?,
    val originalJson: String?
) {


    @Ignore
    fun getAmount(): Int {
        var price: Long = 0
        try {
            // Integer division turns micros into whole units, so 1234560000 gives 1234; bad json
            // or a missing key leaves 0.
            price = JSONObject(originalJson).getLong("price_amount_micros") / 1000000
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return price.toInt()
    }
}
