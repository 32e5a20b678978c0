/*
 * Attaches a scroll listener that requests more data near the end of the list.
 */
package com.nordatra.BaseConfig

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.endless(visibleThreshold: Int = 10, loadMore: () -> Unit) {
    // Removes every existing scroll listener first, so repeated calls don't stack.
    clearOnScrollListeners()
    addOnScrollListener(EndlessScroll(this, visibleThreshold, loadMore))
}

/** Calls loadMore once the list is scrolled down to within visibleThreshold items of its end. */
class EndlessScroll(
    private val recyclerView: RecyclerView,
    private val visibleThreshold: Int,
    private val loadMore: () -> Unit
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        // Ignores upward and purely horizontal scrolls, and layouts other than
        // LinearLayoutManager.
        if (dy <= 0) return
        val manager = recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager ?: return
        // With 30 items and a threshold of 10, this fires once position 20 is visible, and again
        // on every further downward scroll.
        if (manager.findLastVisibleItemPosition() + visibleThreshold >= manager.itemCount) {
            loadMore()
        }
    }
}
