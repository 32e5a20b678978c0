/*
 * Two-state toggle that flips between a left and a right green each time the view is tapped. It
 * reflects the state through the selected flags of two images and reports each user toggle to one
 * registered listener. Setting the state from code updates the images without notifying the
 * listener. A disable overlay can be shown, and while it is shown the view is disabled.
 */
package com.nordatra.golf.activity.navi.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.nordatra.golf.R
import com.nordatra.golf.databinding.ViewSwitchGreenButtonBinding

class SwitchGreenButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    interface SwitchGreenListener {
        fun onGreenChanged(isLeft: Boolean)
    }

    private var listener: SwitchGreenListener? = null
    private var _binding: ViewSwitchGreenButtonBinding? = null

    private val binding: ViewSwitchGreenButtonBinding get() = _binding!!

    var isLeftGreen = true

    init {
        _binding = ViewSwitchGreenButtonBinding.inflate(LayoutInflater.from(context), this)
        val view = binding.root
        // Index 1 of the styleable array supplies an optional icon, and index 0 supplies the
        // content background.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchGreenButtonView)
        val drawableID = typedArray.getDrawable(1)
        if (drawableID != null) {
            setDrawableLeft(drawableID)
        }
        // This is assigned even when the attribute is absent, which leaves the background null.
        binding.rlSwitchContent.background = typedArray.getDrawable(0)
        typedArray.recycle()
        // Only the left image is marked here, so the right image keeps its default unselected
        // state until the first toggle.
        binding.imgSwitchGreenLeft.isSelected = isLeftGreen
        // Each tap inverts the flag, redraws both images and then passes the new value to the
        // listener, so the listener reads the updated state.
        setOnClickListener {
            isLeftGreen = !isLeftGreen
            setSwitchState()
            listener?.onGreenChanged(isLeftGreen)
        }
    }

    internal fun setDrawableLeft(drawableID: Drawable) {
        binding.imgSwitchGreen.setImageDrawable(drawableID)
    }

    /**
     * Passing false disables the view, so taps stop reaching the click listener, and shows the
     * covering view.
     */
    internal fun setStateButton(state: Boolean) {
        isEnabled = state
        binding.viewDisable.visibility = if (state) GONE else VISIBLE
    }

    /**
     * Programmatic change that skips the listener callback.
     */
    fun setSwitchState(isLeft: Boolean) {
        isLeftGreen = isLeft
        setSwitchState()
    }

    private fun setSwitchState() {
        binding.imgSwitchGreenLeft.isSelected = isLeftGreen
        binding.imgSwitchGreenRight.isSelected = !isLeftGreen
    }

    /**
     * Holds one listener, and a later call replaces the earlier one.
     */
    fun addOnChangeGreenListener(listener: SwitchGreenListener) {
        this.listener = listener
    }
}
