/*
 * Subclasses ViewPager with both touch hooks returning false. The pager never intercepts a drag
 * from its page content and never handles a touch itself. Pages change only through calls such as
 * setCurrentItem.
 */
package com.nordatra.golf.activity.navi.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The hole pager of the navi screen. It does not page on a swipe: a drag on a page moves the
 * markers of the hole map, and the previous/next hole buttons (and code) change the page.
 */
class NaviViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
