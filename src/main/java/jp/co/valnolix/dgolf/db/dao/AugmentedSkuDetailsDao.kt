/*
 * A Room DAO over sku_details, providing two observable lists split by product type, a lookup by
 * sku and a merging insert. The merge runs the lookup and the replace in one transaction, so a
 * write in between cannot lose canPurchase.
 */
package jp.co.valnolix.dgolf.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.android.billingclient.api.SkuDetails
import com.nordatra.golf.db.entity.AugmentedSkuDetails

/**
 * The store's product details (sku_details), kept so the purchase screens can show prices while
 * the store is not reachable.
 */
@Dao
interface AugmentedSkuDetailsDao {

    /**
     * Room re-emits this LiveData whenever sku_details changes, so observers see rows written by
     * insertOrUpdate without querying again.
     */
    @Query("SELECT * FROM sku_details WHERE type = 'inapp'")
    fun getInappSkuDetails(): LiveData<List<AugmentedSkuDetails>>

    @Query("SELECT * FROM sku_details WHERE type = 'subs'")
    fun getSubscriptionSkuDetails(): LiveData<List<AugmentedSkuDetails>>

    @Query("SELECT * FROM sku_details WHERE sku = :sku")
    fun getById(sku: String): AugmentedSkuDetails?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(augmentedSkuDetails: AugmentedSkuDetails)

    /**
     * Stores the store's details of a product. A product already known keeps whether it can be
     * bought; a new one can be.
     */
    @Transaction
    fun insertOrUpdate(skuDetails: SkuDetails) {
        // A REPLACE insert alone would overwrite canPurchase with whatever the new object holds.
        // Reading the old row first keeps it, so a product marked not purchasable stays that way
        // after new prices arrive.
        val canPurchase = getById(skuDetails.sku)?.canPurchase ?: true
        insert(
            AugmentedSkuDetails(
                canPurchase, skuDetails.sku, skuDetails.type, skuDetails.price,
                skuDetails.title, skuDetails.description, skuDetails.priceCurrencyCode,
                skuDetails.originalJson
            )
        )
    }
}
