/*
 * Discards any Throwable it receives, leaving no log and no rethrow.
 */
package com.nordatra.golf.activity.navi

internal object IgnoreViewCreatedErrorSecond : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Ignore
    }
}
