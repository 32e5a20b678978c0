/*
 * Floating label that inflates its layout attached to itself and displays a distance. The caller
 * formats the distance string, and setDistance simply writes it into the tvDistanceNaviToTee text
 * view.
 */
package com.nordatra.golf.activity.navi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.nordatra.golf.databinding.PopupDistanceNaviToHoleBinding

class PopupDistanceNaviToHole @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var _binding: PopupDistanceNaviToHoleBinding? = null

    init {
        _binding = PopupDistanceNaviToHoleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setDistance(distance: String) {
        _binding!!.tvDistanceNaviToTee.text = distance
    }
}
