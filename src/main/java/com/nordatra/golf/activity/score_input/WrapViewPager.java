/*
 * Extends the platform ViewPager in three ways. A reflected scroller fixes the length of every
 * smooth page change. Touch handling checks the enabled flags and the OnTouch callback before
 * passing events on. Measuring sizes an unbounded height to the tallest child. The public fields
 * are read on every event, so callers can change them at any time.
 */
package com.nordatra.golf.activity.score_input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * The hole pager of the score input screens. Its height follows its tallest page. Swiping can be
 * turned off for good (enabled) or for the moment (enableScroll, with onTouch told through
 * falseC); onTouch.go() may refuse a swipe. A smooth page change takes SPEED_SCROLL ms.
 */
public class WrapViewPager extends ViewPager {

    public boolean enabled = true;
    public boolean enableScroll = true;
    public int SPEED_SCROLL = 500;
    public OnTouch onTouch;

    public WrapViewPager(Context context) {
        super(context);
        setScroller(context);
    }

    public WrapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScroller(context);
    }

    private void setScroller(Context context) {
        try {
            // Swaps ViewPager's private mScroller by reflection; if the field cannot be set, the
            // catch leaves the stock scroller in place and SPEED_SCROLL has no effect.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // Ignores the duration the pager asked for and reads SPEED_SCROLL at each
                    // scroll, so a later change to the field applies to the next page change.
                    super.startScroll(startX, startY, dx, dy, SPEED_SCROLL);
                }
            });
        } catch (Exception ignored) {
            // the pager keeps its own scroller
        }
    }

    /**
     * Runs for every touch event. When enabled is false it refuses with no callback. Otherwise a
     * refusal calls falseC and an allowed event calls trueC, so the callback hears about every
     * move, not just the first touch.
     */
    private boolean mayScroll() {
        if (!enabled) return false;
        if (!enableScroll || (onTouch != null && !onTouch.go())) {
            if (onTouch != null) onTouch.falseC();
            return false;
        }
        if (onTouch != null) onTouch.trueC();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mayScroll() && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Makes the same checks as mayScroll but without the falseC or trueC calls; go() is asked
        // again here.
        return enabled && enableScroll && (onTouch == null || onTouch.go()) && super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height the layout gives as EXACTLY is used as given; only a bounded or unbounded
        // height is worked out from the children.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child is measured with the pager's width and no height limit, so its wanted
                // height is known.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // With no children, or only zero-height ones, the original spec is kept. Example:
            // pages of 400 and 650 pixels make the pager exactly 650 tall.
            if (height > 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnTouch {
        void falseC();

        void trueC();

        boolean go();
    }
}
