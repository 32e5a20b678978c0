/*
 * A StickyNestedScrollView that passes every change in scroll offset to one optional listener,
 * together with the view itself, after the parent class has handled it.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;

public class EndlessStickyScrollView extends StickyNestedScrollView {
    public interface EndlessStickyScrollListener {
        void onScrollChanged(EndlessStickyScrollView scrollView,
                             int x, int y, int oldx, int oldy);
    }

    /**
     * Holds at most one listener. Setting a new one replaces the old one, and null stops the
     * callbacks.
     */
    private EndlessStickyScrollListener endlessScrollListener = null;

    public EndlessStickyScrollView(Context context) {
        super(context);
    }

    public EndlessStickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EndlessStickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(EndlessStickyScrollListener scrollViewListener) {
        this.endlessScrollListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        // The parent runs first, so its own handling of the new offset is done before the listener
        // is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (endlessScrollListener != null) {
            endlessScrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
