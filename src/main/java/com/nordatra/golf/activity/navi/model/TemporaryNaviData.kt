/*
 * Mutable snapshot pairing a score id with map markers and navigation settings.
 */
package com.nordatra.golf.activity.navi.model

data class TemporaryNaviData(var scoreId: Long, var data: MutableList<MapMarker>, var naviStatus: Int, var drive: String,
                             var isLeftGreen: Boolean)
