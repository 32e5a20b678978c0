/*
 * Labeled switch row that reports each check change to one listener, with a flag telling whether
 * the change should count as user-driven. setStatus clears the flag before setting the state, so
 * the resulting callback receives false. Touching the switch, or any completed callback, sets the
 * flag back to true.
 */
package com.nordatra.golf.activity.navi.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.nordatra.golf.R
import com.nordatra.golf.databinding.ViewGenericOptionButtonBinding

class GenericSwitchButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private var _binding: ViewGenericOptionButtonBinding? = null
    private val binding: ViewGenericOptionButtonBinding
        get() = _binding!!

    /**
     * Starts false and is false again only between a setStatus call and the next touch or
     * check-change callback.
     */
    private var isClickSwitcher = false

    private var listener: GenericSwitchButtonListener? = null

    init {
        _binding = ViewGenericOptionButtonBinding.inflate(LayoutInflater.from(context), this)
        val view = binding.root
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.GenericSwitchButtonView)

        val drawableLeft = typeArray.getDrawable(R.styleable.GenericSwitchButtonView_DrawableLeftSB);
        if(drawableLeft != null) this.setDrawableLeft(drawableLeft)
        this.setTextButton(typeArray.getString(R.styleable.GenericSwitchButtonView_TextGenericSwitchButton) ?: "")

        typeArray.recycle()

        binding.switcher.setOnTouchListener { _, _ ->
            this.isClickSwitcher = true
            // Returning false leaves the touch unconsumed, so the switch still handles it and can
            // toggle.
            false
        }
        binding.switcher.setOnCheckedChangeListener { _, isChecked ->
            listener?.onChange(isChecked, isClickSwitcher)
            // Reset after notifying, so later changes report true unless setStatus clears the flag
            // again.
            isClickSwitcher = true
        }
    }

    /**
     * Only one listener is held; a second call replaces the first.
     */
    fun addOnSwitchButtonListener(listener: GenericSwitchButtonListener) {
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
     * If status equals the current state, CompoundButton fires no callback and the flag stays
     * false until the next touch.
     */
    fun setStatus(status: Boolean) {
        isClickSwitcher = false
        binding.switcher.isChecked = status
    }

    interface GenericSwitchButtonListener {
        fun onChange(isStatus: Boolean, isClickSwitcher: Boolean)
    }
}
