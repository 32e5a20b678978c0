/*
 * Passes a Throwable to handleWhenLoadDataError, the handler LoadDataNewErrorCallback also calls.
 */
package com.nordatra.golf.activity.navi

internal class LoadDataLocalErrorCallback(
    private val receiver: ShotRecordingFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.handleWhenLoadDataError(error)
    }
}
