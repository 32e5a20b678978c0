/*
 * Takes any Throwable and discards it, with no logging or rethrow.
 */
package com.nordatra.golf.activity.navi

internal object IgnoreNaviFeatureError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Ignore
    }
}
