/*
 * Passes a nullable bitmap unchanged to the fragment's navi-to-marker distance popup setter.
 */
package com.nordatra.golf.activity.navi

import android.graphics.Bitmap

internal class DistanceNaviToMarkerCallback(
    private val receiver: ShotRecordingFragment
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        receiver.setPopupDistanceNaviToMarker(bitmap)
    }
}
