/*
 * Gives read, insert and delete access to the purchases table, whose rows store each Purchase as
 * the converter's string.
 */
package com.nordatra.golf.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.android.billingclient.api.Purchase
import com.nordatra.golf.db.entity.CachedPurchase

@Dao
interface PurchaseDao {
    /**
     * Inserts one row per purchase, so the same purchase passed twice gets two rows.
     */
    fun insert(vararg purchases: Purchase) = purchases.asIterable()
        .forEach { insert(CachedPurchase(data = it)) }

    @Insert
    fun insert(purchase: CachedPurchase)

    @Delete
    fun delete(vararg purchases: CachedPurchase)

    /**
     * Removes only rows whose stored string equals this purchase's converted form.
     */
    @Query("DELETE FROM purchases WHERE data = :purchase")
    fun delete(purchase: Purchase)

    @Query("DELETE FROM purchases")
    fun deleteAll()

    @Query("SELECT * FROM purchases ORDER BY id")
    fun getPurchases(): List<CachedPurchase>
}
