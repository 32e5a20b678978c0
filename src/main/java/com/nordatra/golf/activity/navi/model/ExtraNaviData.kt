/*
 * Holds mutable navigation state: coordinates for tee, target and ball-drop points with a Boolean
 * flag beside each, separate tee and ball-drop marker coordinates, change flags and an optional
 * club distance text.
 */
package com.nordatra.golf.activity.navi.model

/**
 * Every property has a default, so ExtraNaviData() starts with all coordinates at 0f, all flags
 * false and usedClubDistance null; equals and copy cover all of these properties.
 */
data class ExtraNaviData(
        var isRegistryTee: Boolean = false,
        var teePointX: Float = 0f,
        var teePointY: Float = 0f,

        var isRegistryTarget: Boolean = false,
        var targetPointX: Float = 0f,
        var targetPointY: Float = 0f,

        var isRegistryBallDrop: Boolean = false,
        var ballDropPointX: Float = 0f,
        var ballDropPointY: Float = 0f,

        var teeMarkerPointX: Float = 0f,
        var teeMarkerPointY: Float = 0f,

        var ballDropMarkerPointX: Float = 0f,
        var ballDropMarkerPointY: Float = 0f,

        var isMarkerBallDrop: Boolean = false,

        var isTeeMarkerChanged: Boolean = false,

        var usedClubDistance: String? = null
)
