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
 * The hole pager of the score input screens. It is as tall as its tallest page; paging is off
 * while enabled is false; while enableScroll is false a swipe is refused and reported to
 * onTouch.falseC(), and before a swipe onTouch.go() may refuse it too. SPEED_SCROLL is the
 * duration (ms) of a page change made with setCurrentItem(item, true).
 */
public class WrapViewPager extends ViewPager {

    public abstract static class OnTouch {
        public abstract void falseC();

        public abstract void trueC();

        public abstract boolean go();
    }

    public boolean enableScroll = true;
    public boolean enabled = true;
    public int SPEED_SCROLL = 250;
    public OnTouch onTouch;

    public WrapViewPager(Context context) {
        super(context);
        installScroller(context);
    }

    public WrapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        installScroller(context);
    }

    /** A scroller whose page-change duration is SPEED_SCROLL. */
    private void installScroller(Context context) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, SPEED_SCROLL);
                }
            });
        } catch (Exception ignored) {
            // the default scroller stays
        }
    }

    private boolean mayPage() {
        if (!enabled) return false;
        if (!enableScroll) {
            if (onTouch != null) onTouch.falseC();
            return false;
        }
        if (onTouch != null) {
            if (!onTouch.go()) {
                onTouch.falseC();
                return false;
            }
            onTouch.trueC();
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enabled || !enableScroll) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) return super.onInterceptTouchEvent(ev);
        return mayPage() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return enabled && enableScroll && super.onTouchEvent(ev);
        }
        return mayPage() && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            if (height > 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
