/*
 * Replaces the duration of every scroll it starts with a fixed value, 250 ms unless set otherwise.
 * Both startScroll forms are overridden, so no path uses a caller's duration or the Scroller
 * default.
 */
package com.nordatra.golf.view.loopviewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller that GNLoopViewPager puts into its ViewPager: every page slide takes the fixed duration set here.
 */
public class FixedSpeedScroller extends Scroller {

    /**
     * Milliseconds.
     */
    private int mDuration = 250;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setFixedDuration(int duration) {
        // Applies only to scrolls started after this call.
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration passed in is ignored.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Overridden too, because the four-argument form would otherwise use the Scroller default
        // duration.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
