/*
 * A range of rows: its first position and how many there are.
 */
package com.nordatra.BaseConfig

data class Page(
    val positionStart: Int,
    val count: Int
)
