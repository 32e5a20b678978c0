/*
 * Mutable location record that defaults to unregistered, with latitude and longitude at 0.0.
 */
package com.nordatra.golf.activity.navi.model

data class DbLocation(
    var isRegister: Boolean = false,
    var lat: Double = 0.0,
    var lng: Double = 0.0
)
