/*
 * Room calls toString when it writes a SkuDetails column and toSkuDetails when it reads one, so
 * the object is rebuilt from the same JSON text.
 */
package com.nordatra.golf.db

import androidx.room.TypeConverter
import com.android.billingclient.api.SkuDetails

// Stores a store product's details as the JSON the store sent.
class SkuTypeConverter {

    @TypeConverter
    fun toString(skuDetails: SkuDetails): String = skuDetails.originalJson

    @TypeConverter
    fun toSkuDetails(data: String): SkuDetails = SkuDetails(data)
}
