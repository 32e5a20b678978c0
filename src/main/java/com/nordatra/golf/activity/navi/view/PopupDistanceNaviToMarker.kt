/*
 * Custom LinearLayout that inflates its own layout into itself when it is built. It then exposes
 * two setters that put an already formatted distance string and club string into the inflated text
 * views.
 */
package com.nordatra.golf.activity.navi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.nordatra.golf.databinding.PopupDistanceNaviToMarkerBinding

class PopupDistanceNaviToMarker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var _binding: PopupDistanceNaviToMarkerBinding? = null

    init {
        _binding = PopupDistanceNaviToMarkerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setDistance(distance: String) {
        // The binding is assigned in init, so it is non-null here for the whole life of the view.
        _binding!!.tvDistanceToMarker.text = distance
    }

    fun setClub(club: String) {
        _binding!!.tvToMarkerUseClub.text = club
    }
}
