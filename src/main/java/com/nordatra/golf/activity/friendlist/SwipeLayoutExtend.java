/*
 * Subclass of SwipeRefreshLayout that adds no behaviour of its own and only passes both
 * constructors through.
 */
package com.nordatra.golf.activity.friendlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh container of the friend lists (select_friend_activity, add_friend_activity).
 * The screens hand it to SwipeRefreshHelper as a SwipeRefreshLayout and switch it with isEnabled
 * (on in onResume, off in onPause).
 */
public class SwipeLayoutExtend extends SwipeRefreshLayout {

    public SwipeLayoutExtend(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this constructor for the XML tag, so the friend-list layouts need
     * it to create the view.
     */
    public SwipeLayoutExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
