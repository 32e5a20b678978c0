/*
 * Discards any Throwable it receives; no logging, no rethrow, no state change.
 */
package com.nordatra.golf.activity.navi

internal object IgnoreViewCreatedErrorFirst : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Ignore
    }
}
