/*
 * Behaves like PopupDistanceNaviToHole but inflates a different layout binding. That layout also
 * exposes a tvDistanceNaviToTee text view, which setDistance overwrites with the caller's
 * preformatted string.
 */
package com.nordatra.golf.activity.navi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.nordatra.golf.databinding.PopupDistanceNaviToHoleRightBinding

class PopupDistanceNaviToHoleRight @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var _binding: PopupDistanceNaviToHoleRightBinding? = null

    init {
        _binding = PopupDistanceNaviToHoleRightBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setDistance(distance: String) {
        _binding!!.tvDistanceNaviToTee.text = distance
    }
}
