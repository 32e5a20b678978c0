/*
 * Pairs a GolfInfo with its LayoutDataGolfInfo as one read-only value.
 */
package com.nordatra.golf.activity.navi.model

class NaviData(
    val golfInfo: GolfInfo,
    val golfLayoutInfo: LayoutDataGolfInfo
)
