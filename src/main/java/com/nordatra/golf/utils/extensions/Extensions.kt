/*
 * Small shared helpers: a global click throttle, date formatting in the default locale, a binding
 * adapter that hands lists to a BindableAdapter, and a SharedPreferences edit block that applies
 * its changes asynchronously.
 */
package com.nordatra.golf.utils.extensions

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nordatra.BaseConfig.BindableAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private var clickedTime: Long = 0

/**
 * clickedTime is one value shared by every caller, so an accepted click blocks all others for the
 * window. For example, with 500 ms, a call 300 ms later is dropped.
 */
fun consumeClick(milliseconds: Long = 500L, callback: () -> Unit) {
    if (System.currentTimeMillis() - clickedTime > milliseconds) {
        clickedTime = System.currentTimeMillis()
        callback()
    }
}

fun Date.toText(format: String = "yyyy-MM-dd",): String {
    val dateFormat = SimpleDateFormat(format, Locale.getDefault())
    return dateFormat.format(this)
}

@BindingAdapter("android:data")
fun <T> RecyclerView.bindItems(items: List<T>) {
    when (val tmp = adapter) {
        is BindableAdapter<*> -> {
            @Suppress("UNCHECKED_CAST")
            (tmp as BindableAdapter<T>).setData(items)
        }
    }
}

@SuppressLint("CommitPrefEdits")
inline fun SharedPreferences.edit(block: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.block()
    editor.apply()
}
