package com.nordatra.golf.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.android.billingclient.api.Purchase

@Entity(tableName = "purchases")
class CachedPurchase(
    val data: Purchase
) {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * Both are copied from data and are not stored as columns.
     */
    @Ignore
    val skus: ArrayList<String> = data.skus
    @Ignore
    val purchaseToken: String = data.purchaseToken


    /**
     * Ignores id, and a CachedPurchase also equals the Purchase it wraps.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is CachedPurchase -> this.data == other.data
        is Purchase -> this.data == other
        else -> false
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }
}
