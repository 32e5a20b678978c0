/*
 * Forwards every scroll change of a NestedScrollView to one EndlessScrollListener, passing this
 * view and the old and new offsets. The listener can read the view's scroll position and content
 * size from there to decide when to load more.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.nordatra.golf.listener.EndlessScrollListener;

/** A scroll view that reports every scroll change to one listener, which loads more at the end. */
public class EndlessScrollView extends NestedScrollView {
    /**
     * Only one listener is kept: setting another replaces it, and null stops the reports.
     */
    private EndlessScrollListener mScrollViewListener;

    public EndlessScrollView(Context context) {
        super(context);
    }

    public EndlessScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EndlessScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(EndlessScrollListener scrollViewListener) {
        mScrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Super runs first, so the NestedScrollView's own scroll-change handling is done before
        // the extra listener hears of it.
        super.onScrollChanged(x, y, oldx, oldy);
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
