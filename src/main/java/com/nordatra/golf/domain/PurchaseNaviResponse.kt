/*
 * Carries one nullable id, read from the JSON key "id"; the class is open so it can be subclassed.
 */
package com.nordatra.golf.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class PurchaseNaviResponse(@field:Expose
                                @field:SerializedName("id")
                                var id: String? = null)
