/*
 * Provides one Room database per process with the sku_details and purchases tables, using the
 * converters to store custom column types. getInstance builds it lazily under a lock on the
 * companion, and callers get both DAOs from that instance.
 */
package com.nordatra.golf.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.nordatra.golf.db.dao.PurchaseDao
import com.nordatra.golf.db.entity.AugmentedSkuDetails
import com.nordatra.golf.db.entity.CachedPurchase
import com.nordatra.golf.db.entity.PurchaseTypeConverter
import jp.co.valnolix.dgolf.db.dao.AugmentedSkuDetailsDao

@Database(entities = [AugmentedSkuDetails::class, CachedPurchase::class], version = 1)
@TypeConverters(SkuTypeConverter::class, PurchaseTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun skuDetailsDao(): AugmentedSkuDetailsDao

    abstract fun purchaseDao(): PurchaseDao


    companion object {
        private const val DB_NAME = "purchase_db"

        @Volatile private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                // Checked again inside the lock so two racing threads build only one database;
                // applicationContext keeps no Activity alive.
                INSTANCE ?: buildDatabase(context.applicationContext).also { INSTANCE = it }
            }

        private fun buildDatabase(appContext: Context) =
            Room.databaseBuilder(appContext, AppDatabase::class.java, DB_NAME)
                .fallbackToDestructiveMigration()
                .build()
    }

}
