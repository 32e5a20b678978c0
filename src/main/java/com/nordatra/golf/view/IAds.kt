/*
 * Supplies the key string and ad size that ViewAdsHolder loads.
 */
package com.nordatra.golf.view

import com.google.android.gms.ads.AdSize

interface IAds {
    fun getKeys() : String
    fun getAdSize() : AdSize
}
