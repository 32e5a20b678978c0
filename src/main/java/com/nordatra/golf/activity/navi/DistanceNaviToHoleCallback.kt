/*
 * Passes a nullable bitmap unchanged to the fragment's navi-to-hole distance popup setter.
 */
package com.nordatra.golf.activity.navi

import android.graphics.Bitmap

internal class DistanceNaviToHoleCallback(
    private val receiver: ShotRecordingFragment
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        receiver.setPopupDistanceNaviToHole(bitmap)
    }
}
