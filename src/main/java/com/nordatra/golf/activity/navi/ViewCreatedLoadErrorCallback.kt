/*
 * Passes a Throwable to handleWhenLoadDataError, the handler the other load-error callbacks also
 * use.
 */
package com.nordatra.golf.activity.navi

internal class ViewCreatedLoadErrorCallback(
    private val receiver: ShotRecordingFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.handleWhenLoadDataError(error)
    }
}
