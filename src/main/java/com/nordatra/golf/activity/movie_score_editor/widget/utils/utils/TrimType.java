/*
 * The trim modes a TrimVideoOptions can select; DEFAULT is its initial value.
 */
package com.nordatra.golf.activity.movie_score_editor.widget.utils.utils;

public enum TrimType {
    DEFAULT,
    FIXED_DURATION,
    MIN_DURATION,
    MIN_MAX_DURATION
}
