/*
 * Immutable event value carrying the clicked page as an integer.
 */
package com.nordatra.golf.activity.navi.model

data class UpdateNaviStateEvent (val clickPage: Int)
