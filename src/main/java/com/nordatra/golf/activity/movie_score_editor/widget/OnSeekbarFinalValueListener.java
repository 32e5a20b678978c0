package com.nordatra.golf.activity.movie_score_editor.widget;

/**
 * Listener for <b>Final</b> value changed bar.
 */

public interface OnSeekbarFinalValueListener {
    /**
     * Seek bar the final and current value.
     *
     * @param value Value
     */
    void finalValue(Number value);
}
