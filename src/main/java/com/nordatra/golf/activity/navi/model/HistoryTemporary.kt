/*
 * Pairs a round id with its list of temporary navigation data.
 */
package com.nordatra.golf.activity.navi.model

data class HistoryTemporary(
    val roundId: Long,
    val temporaryNaviData: List<TemporaryNaviData>
)
