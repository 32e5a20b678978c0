package com.nordatra.golf.utils;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations of the point input panel.
 */
public class AnimsUtils {
    /**
     * Milliseconds.
     */
    private static final int DURATION = 200;

    /** Slides from its place up by its own height. */
    public static Animation outToTopAnimation() {
        return slide(0.0f, -1.0f);
    }

    /** Slides from its place down by its own height. */
    public static Animation outToBottomAnimation() {
        return slide(0.0f, 1.0f);
    }

    /**
     * fromY and toY are fractions of the view's own height and x stays at 0; without fill-after
     * the view jumps back when the animation ends.
     */
    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }
}
