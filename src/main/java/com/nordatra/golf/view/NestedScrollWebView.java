package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView of the common web tab (fragment_common_tab): it hands its drags on as nested scrolls, so
 * the page scrolls together with a coordinator layout around it.
 */
public class NestedScrollWebView extends WebView {
    private final int[] mConsumed = new int[2];
    private int mLastY;
    /** Where the view's top was on the screen when the touch began. */
    private float mTopY;
    /** What the parent has taken of this drag before the page. */
    private int mNestedOffsetY;

    public NestedScrollWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    /**
     * A drag goes to the nested scrolling parent first, and the page sees only what the parent
     * leaves of it; a drag that the page can't scroll on goes back to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawY = (int) event.getRawY();
        int dy = mLastY - rawY;
        mLastY = rawY;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTopY = event.getRawY() - event.getY();
            mNestedOffsetY = 0;
            startNestedScroll(SCROLL_AXIS_VERTICAL);
        } else if (action == MotionEvent.ACTION_MOVE && dispatchNestedPreScroll(0, dy, mConsumed, null)) {
            dy -= mConsumed[1];
            mNestedOffsetY += mConsumed[1];
        }
        // Measured from where the view was at the touch, so that the view moving with the parent
        // doesn't scroll the page.
        MotionEvent page = MotionEvent.obtain(event);
        page.offsetLocation(0, event.getRawY() - mTopY + mNestedOffsetY - event.getY());
        boolean handled = super.onTouchEvent(page);
        page.recycle();
        if (action == MotionEvent.ACTION_MOVE) {
            int unconsumed = canScrollVertically(dy) ? 0 : dy;
            dispatchNestedScroll(0, dy - unconsumed, 0, unconsumed, null);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stopNestedScroll();
        }
        return handled;
    }
}
