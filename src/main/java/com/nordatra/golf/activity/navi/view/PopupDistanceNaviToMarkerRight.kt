/*
 * Compound LinearLayout with the same setter pair as the non-right variant, backed by a separate
 * layout. Construction inflates and attaches the layout, then callers push ready-made distance and
 * club strings into its two text views.
 */
package com.nordatra.golf.activity.navi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.nordatra.golf.databinding.PopupDistanceNaviToMarkerRightBinding

class PopupDistanceNaviToMarkerRight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var _binding: PopupDistanceNaviToMarkerRightBinding? = null

    init {
        // Passing true attaches the inflated layout directly to this LinearLayout, so no separate
        // addView call is needed.
        _binding = PopupDistanceNaviToMarkerRightBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setDistance(distance: String) {
        _binding!!.tvDistanceToMarker.text = distance
    }

    fun setClub(club: String) {
        _binding!!.tvToMarkerUseClub.text = club
    }
}
