/*
 * Passes each Long id it receives to the fragment's getDataNaviFeature.
 */
package com.nordatra.golf.activity.navi

internal class GetDataNaviFeatureCallback(
    private val receiver: ShotRecordingFragment
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        receiver.getDataNaviFeature(id)
    }
}
