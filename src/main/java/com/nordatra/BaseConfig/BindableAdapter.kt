/*
 * Contract for reading items, replacing data and reporting paging state.
 */
package com.nordatra.BaseConfig

interface BindableAdapter<T> {
    fun getItem(position: Int): T
    fun setData(data: List<T>)
    fun setLoading()
    fun setLoaded(positionStart: Int = 0, count: Int = 1, error: Boolean = false)
}
