/*
 * Callbacks an animator fires on start, on each scale update and on finish.
 */
package com.nordatra.golf.simplecropview.animation;

public interface SimpleValueAnimatorListener {

    void onAnimationStarted();
    void onAnimationUpdated(float scale);
    void onAnimationFinished();

}
