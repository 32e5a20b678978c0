/*
 * Passes each LatLngEvent it receives to the fragment's updateCurrentLocation.
 */
package com.nordatra.golf.activity.navi

import com.nordatra.golf.activity.navi.model.LatLngEvent

internal class UpdateCurrentLocationCallback(
    private val receiver: ShotRecordingFragment
) : (LatLngEvent) -> Unit {
    override fun invoke(latLngEvent: LatLngEvent) {
        receiver.updateCurrentLocation(latLngEvent)
    }
}
