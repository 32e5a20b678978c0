/*
 * Carries one Boolean, isRegisted. As a data class, two events with the same flag compare equal.
 */
package com.nordatra.golf.activity.navi.model

data class RegisterGPSEvent(val isRegisted: Boolean)
