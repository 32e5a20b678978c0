/*
 * Advances a fling by one animation frame per run, moving the map view's scroll values and matrix
 * by the scroller's latest step. It then reposts itself until computeScrollOffset reports the
 * fling finished.
 */
package com.nordatra.golf.activity.navi.view

import android.widget.Scroller

class FlingScrollRunnable(private val scroller: Scroller, private val view: DisplayMapView) : Runnable {

    override fun run() {
        if (!scroller.computeScrollOffset()) {
            return
        }

        val newX = scroller.currX
        val newY = scroller.currY

        // Deltas must be taken before scrollX and scrollY are overwritten below, otherwise they
        // would always be zero.
        val dX = (newX - view.scrollX).toInt()
        val dY = (newY - view.scrollY).toInt()

        view.scrollX = newX.toFloat()
        view.scrollY = newY.toFloat()

        view.fitMapInsideScreen()

        view.mapMatrix.postTranslate(dX.toFloat(), dY.toFloat())
        view.deltaX = dX.toFloat()
        view.deltaY = dY.toFloat()
        view.invalidate()

        view.postOnAnimation(this)
    }
}
