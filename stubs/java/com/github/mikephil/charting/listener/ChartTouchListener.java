// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves: the kinds of touch gesture reported to OnChartGestureListener.
package com.github.mikephil.charting.listener;

/**
 * Handles no touches, unlike MPAndroidChart's, which is a touch listener.
 */
public abstract class ChartTouchListener {

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
