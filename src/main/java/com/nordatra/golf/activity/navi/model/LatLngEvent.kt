/*
 * Immutable pair of latitude and longitude doubles, passed around as one value.
 */
package com.nordatra.golf.activity.navi.model

data class LatLngEvent(val lat: Double, val lng: Double)
