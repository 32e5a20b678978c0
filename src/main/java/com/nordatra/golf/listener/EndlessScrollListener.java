/*
 * Receives scroll changes from an EndlessScrollView with new and previous x, y.
 */
package com.nordatra.golf.listener;

import com.nordatra.golf.view.EndlessScrollView;

public interface EndlessScrollListener {
    void onScrollChanged(EndlessScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}
