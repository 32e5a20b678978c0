/*
 * Builds a fresh TranslateAnimation on each call, moving a view vertically by one whole parent
 * height.
 */
package com.nordatra.golf.activity.SearchRound;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations of the pop-up menus: in from the bottom edge, and out to it.
 */
public class SearchRoundAnimation {

    /**
     * In milliseconds, and shared by both slides.
     */
    private static final long DURATION = 300;

    /** Slides a view up from below its place to its place (the menu appears). */
    public static Animation outToTopAnimation() {
        // The Y values are fractions of the parent's height: 1.0 starts one full height below the
        // resting place, and 0.0 is the place itself. X stays at 0.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(DURATION);
        // Accelerating means the slide starts slowly and speeds up toward the end.
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /** Slides a view from its place down out of sight (the menu goes away). */
    public static Animation outToBottomAnimation() {
        // Without fillAfter the view jumps back to its place when this ends, so the caller must
        // also hide it.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
        animation.setDuration(DURATION);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }
}
