/*
 * Kinds of map marker; MapMarker.type holds one, or null.
 */
package com.nordatra.golf.activity.navi.model

enum class MarkerType {
    TEE, TARGET, HOLE, CURRENT_LOCATION, BALL_DROP, MARKER_RED, MARKER_PURPLE
}
