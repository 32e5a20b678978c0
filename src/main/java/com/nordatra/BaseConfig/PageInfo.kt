/*
 * Holds the page number, page size and item count used for paging.
 */
package com.nordatra.BaseConfig

data class PageInfo(
    var page: Int = 1,
    val pageSize: Int = 25,
    var currentItem: Int = 0
) {

    /**
     * True when the count isn't a multiple of pageSize, e.g. 30 with size 25; 0 and 50 give false.
     */
    fun isMax(): Boolean {
        return currentItem % pageSize != 0
    }
}
