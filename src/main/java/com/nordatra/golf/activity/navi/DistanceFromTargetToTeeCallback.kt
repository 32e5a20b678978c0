/*
 * Passes a nullable bitmap unchanged to the fragment's setPopupDistanceTeeToTarget popup setter.
 */
package com.nordatra.golf.activity.navi

import android.graphics.Bitmap

internal class DistanceFromTargetToTeeCallback(
    private val receiver: ShotRecordingFragment
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        receiver.setPopupDistanceTeeToTarget(bitmap)
    }
}
