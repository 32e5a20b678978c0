/*
 * Debounces taps with one timestamp shared across the process: a tap is blocked if it comes within
 * 500 ms of the last tap let through.
 */
package com.nordatra.golf.activity.navi

import kotlin.math.abs

object SingleClick {
    private var sLastClickTime: Long = 0

    private const val MIN_CLICK_INTERVAL = 500

    fun isBlockingClick(): Boolean {
        return isBlockingClick(MIN_CLICK_INTERVAL.toLong())
    }

    private fun isBlockingClick(minClickInterval: Long): Boolean {
        val currentTime: Long = System.currentTimeMillis()

        // Blocked taps leave the timestamp alone, so steady tapping still passes once every 500
        // ms.
        val isBlock: Boolean = abs(currentTime - sLastClickTime) < minClickInterval
        if (!isBlock) {
            sLastClickTime = currentTime
        }
        return isBlock
    }
}
