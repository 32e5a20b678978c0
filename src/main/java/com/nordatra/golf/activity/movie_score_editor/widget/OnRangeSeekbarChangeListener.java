package com.nordatra.golf.activity.movie_score_editor.widget;

/**
 * Called with both values while the range changes; the settled pair goes to
 * OnRangeSeekbarFinalValueListener.
 */
public interface OnRangeSeekbarChangeListener {
    /**
     * Seek bar the current value.
     *
     * @param minValue current minimum value
     * @param maxValue current maximum value
     */
    void valueChanged(Number minValue, Number maxValue);
}
