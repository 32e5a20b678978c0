/*
 * Linear layout that inflates the Right popup layout into itself when constructed and shows a
 * distance string and a club string in separate text views.
 */
package jp.co.valnolix.dgolf.activity.navi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.nordatra.golf.databinding.PopupDistanceFromTeeToTargetRightBinding

/**
 * ティーからターゲットまでの距離.
 */
class PopupDistanceTeeToTargetRight @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The two setters are independent, and each one overwrites only its own text view.
     */
    private var _binding: PopupDistanceFromTeeToTargetRightBinding? = PopupDistanceFromTeeToTargetRightBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDistance(distance: String) {
        _binding!!.tvDistanceTeeToTarget.text = distance
    }

    fun setClub(club: String) {
        _binding!!.tvTeeToTargetUseClub.text = club
    }
}
