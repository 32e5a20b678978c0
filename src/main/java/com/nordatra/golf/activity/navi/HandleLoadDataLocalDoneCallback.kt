/*
 * Gives a loaded marker list to handleWhenLoadDataLocalDone after dropping null entries, so the
 * handler sees only non-null markers.
 */
package com.nordatra.golf.activity.navi

import com.nordatra.golf.activity.navi.model.MapMarker

internal class HandleLoadDataLocalDoneCallback(
    private val receiver: ShotRecordingFragment
) : (List<MapMarker?>) -> Unit {
    override fun invoke(list: List<MapMarker?>) {
        receiver.handleWhenLoadDataLocalDone(list.filterNotNull())
    }
}
