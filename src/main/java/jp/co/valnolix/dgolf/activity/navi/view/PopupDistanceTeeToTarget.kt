/*
 * Linear layout that inflates its popup layout into itself when constructed and shows two
 * caller-supplied strings, a distance and a club, each in its own text view.
 */
package jp.co.valnolix.dgolf.activity.navi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.nordatra.golf.databinding.PopupDistanceFromTeeToTargetBinding

/**
 * ティーからターゲットまでの距離.
 */
class PopupDistanceTeeToTarget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Attached during inflation, so either setter may be called in any order right after
     * construction.
     */
    private var _binding: PopupDistanceFromTeeToTargetBinding? = PopupDistanceFromTeeToTargetBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDistance(distance: String) {
        _binding!!.tvDistanceTeeToTarget.text = distance
    }

    fun setClub(club: String) {
        _binding!!.tvTeeToTargetUseClub.text = club
    }
}
