package com.nordatra.golf.activity.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The hole pager of the GPS navigation. Holes change only with the previous and next hole
 * buttons; a swipe would fight the map's own drag and zoom gestures, so the pager takes none.
 */
public class NaviViewPager extends ViewPager {
    public NaviViewPager(Context context) {
        super(context);
    }

    public NaviViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
