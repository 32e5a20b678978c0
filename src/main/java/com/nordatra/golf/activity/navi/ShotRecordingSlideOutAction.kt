/*
 * Hides the club item, then starts a zero-distance translate animation on the map container whose
 * listener finishes the activity.
 */
package com.nordatra.golf.activity.navi

import android.view.View
import android.view.animation.TranslateAnimation

internal class ShotRecordingSlideOutAction(
    private val fragment: ShotRecordingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.clubItem.visibility = View.INVISIBLE

        val animationSlideDown = TranslateAnimation(0f, 0f, 0f, 0f)
        // fillAfter keeps the animation's end state applied after it finishes.
        animationSlideDown.fillAfter = true
        animationSlideDown.setAnimationListener(ShotRecordingAnimationListener(fragment))
        fragment.binding.mapContainView.startAnimation(animationSlideDown)
    }
}
