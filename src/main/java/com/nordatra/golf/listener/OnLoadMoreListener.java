/*
 * Callbacks to show a load-more layout and to fetch more items.
 */
package com.nordatra.golf.listener;

public interface OnLoadMoreListener {
    void showLoadMoreLayout();

    void onLoadMore();
}
