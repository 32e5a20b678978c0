/*
 * Frame layout that inflates the Right popup layout into itself when constructed and shows one
 * caller-supplied distance string, written unchanged.
 */
package jp.co.valnolix.dgolf.activity.navi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.nordatra.golf.databinding.PopupDistanceTargetToHoleRightBinding

/**
 * ターゲット⇔ホールまでの距離.
 */
class PopupDistanceTargetToHoleRight @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The content is attached during inflation, so the binding is ready before any call to
     * setDistance.
     */
    private var _binding: PopupDistanceTargetToHoleRightBinding? = PopupDistanceTargetToHoleRightBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDistance(distance: String) {
        _binding!!.tvDistanceTargetToTee.text = distance
    }
}
