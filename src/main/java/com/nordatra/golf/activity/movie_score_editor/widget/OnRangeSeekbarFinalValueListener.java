package com.nordatra.golf.activity.movie_score_editor.widget;

/**
 * Listener for <b>Final</b> value changed bar range.
 */

public interface OnRangeSeekbarFinalValueListener {
    /**
     * Seek bar the final and current value.
     *
     * @param minValue minimum value
     * @param maxValue maximum value
     */
    void finalValue(Number minValue, Number maxValue);
}
