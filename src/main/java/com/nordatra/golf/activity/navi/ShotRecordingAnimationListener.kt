/*
 * Ends the shot-recording screen when the animation finishes, returning the fragment's hole id to
 * the caller with RESULT_OK.
 */
package com.nordatra.golf.activity.navi

import android.app.Activity
import android.content.Intent
import android.view.animation.Animation

class ShotRecordingAnimationListener(
    private val fragment: ShotRecordingFragment
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        // The shared flag is cleared as soon as the animation starts, before any result is sent.
        NaviActivity.shouldSetPlayingHoleNumber = false
    }

    override fun onAnimationEnd(animation: Animation) {
        val activity = fragment.activity
        if (activity != null) {
            val intent = Intent()
            intent.putExtra("navi_hole_id", fragment.holeId)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
            // Passing zero for both resources turns off the default exit transition when the
            // activity closes.
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
