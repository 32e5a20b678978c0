/*
 * Turns a billing Purchase into one text column for Room and back.
 */
package com.nordatra.golf.db.entity

import androidx.room.TypeConverter
import com.android.billingclient.api.Purchase

// Stores a purchase as "originalJson|signature".
class PurchaseTypeConverter {

    @TypeConverter
    fun toString(purchase: Purchase): String {
        return purchase.originalJson + "|" + purchase.signature
    }

    @TypeConverter
    fun toPurchase(data: String): Purchase {
        val originalJsonAndSignature = data.split('|')
        // Part 0 is the json and part 1 the signature, in the order toString joins them.
        return Purchase(originalJsonAndSignature[0], originalJsonAndSignature[1])
    }
}
