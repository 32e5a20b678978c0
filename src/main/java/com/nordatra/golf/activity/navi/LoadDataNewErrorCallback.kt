/*
 * Passes a Throwable to handleWhenLoadDataError, the handler LoadDataLocalErrorCallback also
 * calls.
 */
package com.nordatra.golf.activity.navi

internal class LoadDataNewErrorCallback(
    private val receiver: ShotRecordingFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.handleWhenLoadDataError(error)
    }
}
