/*
 * Takes any Throwable and discards it; nothing is logged or rethrown.
 */
package com.nordatra.golf.activity.navi

internal object IgnoreNaviCursorError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Ignore
    }
}
