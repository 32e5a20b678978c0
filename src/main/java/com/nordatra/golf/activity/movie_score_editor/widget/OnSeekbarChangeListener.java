package com.nordatra.golf.activity.movie_score_editor.widget;

/**
 * Listener for bar value changed.
 */

public interface OnSeekbarChangeListener {
    /**
     * Seek bar the current value.
     *
     * @param value current value
     */
    void valueChanged(Number value);
}
