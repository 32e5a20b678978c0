/*
 * Declares a key-value preference store: typed reads with and without a caller default, generic
 * writes, key removal, full clearing, a guest check and a profile update.
 */
package com.nordatra.golf.pref

import android.content.Context

import com.nordatra.golf.activity.profile.`object`.User

interface AppPrefHelper {

    fun hasKey(keyName: String): Boolean

    fun isGuest(): Boolean

    fun updateUserProfile(user: User?, context: Context)

    fun <T> get(key: String, anonymousClass: Class<T>): T

    fun <T> get(key: String, anonymousClass: Class<T>, defaultValue: T): T

    fun <T> put(key: String, data: T)

    fun remove(key: String)

    fun clear()
}
