/*
 * Compound button that inflates its layout into itself and takes its icon, label, line count and
 * background from XML attributes. MaxLine, defaulting to 1, is read first because it decides which
 * image view gets the left drawable and which text size applies. With one line the generic icon is
 * used at 10sp. With two lines the pin image is shown, the generic icon is hidden and text uses
 * 12sp.
 */
package com.nordatra.golf.activity.navi.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.nordatra.golf.R
import com.nordatra.golf.databinding.ViewGenericButtonBinding

class GenericButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var _binding: ViewGenericButtonBinding? = null
    private val binding: ViewGenericButtonBinding
        get() = _binding!!

    /**
     * Only the values 1 and 2 place the icon; any other value leaves both image views untouched
     * but still gets the two-line text size of 12sp.
     */
    private var buttonMaxLine = 1
    init {
        _binding = ViewGenericButtonBinding.inflate(LayoutInflater.from(context), this)
        val view = binding.root
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.GenericButtonView)
        buttonMaxLine = typeArray.getInteger(R.styleable.GenericButtonView_MaxLine, 1)
        val drawableLeft = typeArray.getDrawable(R.styleable.GenericButtonView_DrawableLeft);
        if(drawableLeft != null) this.setDrawableLeft(drawableLeft)
        this.setTextButton(typeArray.getString(R.styleable.GenericButtonView_buttonText) ?: "")
        this.setTextMaxLine(buttonMaxLine)
        // When the background attribute is absent, getDrawable yields null, which removes the
        // root's background.
        view.background = typeArray.getDrawable(R.styleable.GenericButtonView_BackgroundGeneric)
        typeArray.recycle()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    internal fun setDrawableLeft(drawableID: Drawable) {
        if(buttonMaxLine == 1)
            binding.imgGenericIcon.setImageDrawable(drawableID)
        if(buttonMaxLine == 2) {
            binding.imgPinLocation.setImageDrawable(drawableID)
            binding.imgPinLocation.isVisible = true
            binding.imgGenericIcon.isInvisible = true
        }
    }

    /**
     * Text size follows buttonMaxLine as it stands when this is called. setTextMaxLine does not
     * update that field, so changing the line count later leaves the size unchanged.
     */
    internal fun setTextButton(string: String) {
        binding.tvGenericButton.text = string
        binding.tvGenericButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, if(buttonMaxLine == 1) TEXT_MAXIMUM_ONE_LINE_SIZE else TEXT_MAXIMUM_TWO_LINE_SIZE)
    }

    internal fun setTextMaxLine(line: Int) {
        binding.tvGenericButton.maxLines = line
    }

    /**
     * Only this container's enabled flag changes; setEnabled on a ViewGroup does not propagate to
     * its children.
     */
    internal fun setStateButton(state: Boolean) {
        isEnabled = state
    }

    companion object {
        const val TEXT_MAXIMUM_ONE_LINE_SIZE = 10F
        const val TEXT_MAXIMUM_TWO_LINE_SIZE = 12F
    }
}
