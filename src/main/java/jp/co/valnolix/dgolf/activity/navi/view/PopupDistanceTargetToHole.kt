/*
 * Frame layout that inflates its popup layout into itself when constructed and shows a
 * caller-supplied distance string in a single text view.
 */
package jp.co.valnolix.dgolf.activity.navi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.nordatra.golf.databinding.PopupDistanceTargetToHoleBinding

/**
 * ターゲット⇔ホールまでの距離.
 */
class PopupDistanceTargetToHole @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the content a child at construction, so setDistance
     * works right away.
     */
    private var _binding: PopupDistanceTargetToHoleBinding? = PopupDistanceTargetToHoleBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDistance(distance: String) {
        _binding!!.tvDistanceTargetToTee.text = distance
    }
}
