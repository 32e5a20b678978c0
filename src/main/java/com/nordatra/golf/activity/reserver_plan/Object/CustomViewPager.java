/*
 * Puts both of ViewPager's touch hooks behind one flag, which starts out on.
 */
package com.nordatra.golf.activity.reserver_plan.Object;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swiping can be turned off; pages then change only from code. */
public class CustomViewPager extends ViewPager {
    private boolean mPagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The flag is checked first, so while paging is off the event never reaches ViewPager and
        // false is returned, leaving the event to the parent views.
        return mPagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here lets the child views keep their own touches, such as taps, while
        // swiping is off.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
