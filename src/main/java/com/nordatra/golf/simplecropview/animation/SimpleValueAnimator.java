/*
 * Animator contract: start with a time value, cancel, add a listener, and query started state.
 */
package com.nordatra.golf.simplecropview.animation;

public interface SimpleValueAnimator {

    void startAnimation(long time);
    void cancelAnimation();
    void addAnimatorListener(SimpleValueAnimatorListener listener);
    boolean isAnimationStarted();

}
