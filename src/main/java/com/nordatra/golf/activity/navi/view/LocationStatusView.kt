/*
 * Labeled switch row with two reporting paths. Switch changes go to onSwitchChange with a flag
 * that setStatus clears and that a touch or any completed callback restores to true. While the
 * title area is disabled, tapping the whole view calls onChange, unless
 * SingleClick.isBlockingClick returns true. setSwitchEnable toggles the title's enabled state
 * together with the switch's enabled, focusable and clickable states.
 */
package com.nordatra.golf.activity.navi.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.nordatra.golf.R
import com.nordatra.golf.activity.navi.SingleClick
import com.nordatra.golf.databinding.ViewLocationStatusButtonBinding

class LocationStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private var _binding: ViewLocationStatusButtonBinding? = null
    private val binding: ViewLocationStatusButtonBinding
        get() = _binding!!

    /**
     * Starts true, so a change before any setStatus call is reported with true.
     */
    private var isClickSwitcher = true

    private var listener: LocationStatusListener? = null

    init {
        _binding = ViewLocationStatusButtonBinding.inflate(LayoutInflater.from(context), this)
        val view = binding.root
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.LocationStatusView)

        val drawableLeft = typeArray.getDrawable(R.styleable.LocationStatusView_DrawableLeftLS);
        if(drawableLeft != null) this.setDrawableLeft(drawableLeft)
        this.setTextButton(typeArray.getString(R.styleable.LocationStatusView_TextLocationStatus) ?: "")

        typeArray.recycle()
        this.setOnClickListener {
            // Runs only while the title is disabled, so the value passed to onChange is always
            // false.
            if(!SingleClick.isBlockingClick() && !binding.llTitle.isEnabled) listener?.onChange(binding.llTitle.isEnabled)
        }
        binding.switcher.setOnTouchListener { _, _ ->
            this.isClickSwitcher = true
            // Returning false lets the switch still process the touch and toggle.
            false
        }
        binding.switcher.setOnCheckedChangeListener { _, isChecked ->
            listener?.onSwitchChange(isChecked, isClickSwitcher)
            isClickSwitcher = true
        }
    }

    fun addOnSwitchButtonListener(listener: LocationStatusListener) {
        this.listener = listener
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    internal fun setDrawableLeft(drawableID: Drawable) {
        binding.imgGenericIcon.setImageDrawable(drawableID)
    }

    internal fun setTextButton(string: String) {
        binding.tvGenericButton.text = string
    }

    /**
     * An unchanged status fires no callback, leaving the flag false until the next touch.
     */
    fun setStatus(status: Boolean) {
        isClickSwitcher = false
        binding.switcher.isChecked = status
    }

    /**
     * The title's enabled state doubles as the stored flag read by isSwitchEnable and by the
     * whole-view click listener.
     */
    fun setSwitchEnable(isEnable: Boolean) {
        binding.llTitle.isEnabled = isEnable
        binding.switcher.isEnabled = isEnable
        binding.switcher.isFocusable = isEnable
        binding.switcher.isClickable = isEnable
    }

    fun isSwitchEnable() = binding.llTitle.isEnabled

    interface LocationStatusListener {
        fun onSwitchChange(isStatus: Boolean, isClickSwitcher: Boolean)
        fun onChange(isStatus: Boolean)
    }
}
