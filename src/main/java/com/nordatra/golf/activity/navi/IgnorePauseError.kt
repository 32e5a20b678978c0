/*
 * Takes any Throwable and drops it; nothing is logged or rethrown.
 */
package com.nordatra.golf.activity.navi

internal object IgnorePauseError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Ignore
    }
}
