package com.nordatra.BaseConfig

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.endless(visibleThreshold: Int = 10, loadMore: () -> Unit) {
    // Removes every scroll listener first, so repeated calls never stack more than one loader.
    clearOnScrollListeners()
    addOnScrollListener(EndlessScroll(this, visibleThreshold, loadMore))
}
