/*
 * Collects clubs across fetched pages and the last page number reported.
 */
package com.nordatra.golf.Fragments.ave_score

import com.nordatra.golf.domain.ClubObj

internal data class SearchAveResult(
    internal val clubs: MutableList<ClubObj> = mutableListOf(),
    internal var currentPage: Int = 0
)
