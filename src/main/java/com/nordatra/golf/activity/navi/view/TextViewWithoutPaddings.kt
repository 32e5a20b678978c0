/*
 * Text view whose size and drawing come from the tight glyph bounds of its text instead of the
 * font metrics and padding. Measuring and drawing both refill the shared bounds rectangle through
 * calculateTextParams. onDraw then shifts the bounds so that the glyphs sit flush with the
 * top-left corner.
 */
package com.nordatra.golf.activity.navi.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.nordatra.golf.R

class TextViewWithoutPaddings @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val bounds = Rect()

    private var isBold = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewWithoutPaddings)
        // Bold flag read from index 0 of the styleable array and defaulting to false.
        isBold = typedArray.getBoolean(0, false)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val text = calculateTextParams()
        val left = bounds.left
        val bottom = bounds.bottom
        // For example, bounds of left 2, top -20, bottom 5 become 0, 0, bottom 25. The baseline y
        // is then 25 - 5 = 20, so the tallest glyph touches the top edge.
        bounds.offset(-bounds.left, -bounds.top)
        paint.isAntiAlias = true
        paint.color = currentTextColor
        if (isBold) {
            paint.typeface = Typeface.DEFAULT_BOLD
        }
        canvas.drawText(text, (-left).toFloat(), (bounds.bottom - bottom).toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        calculateTextParams()
        // Height is the extent above the baseline plus one, so descenders below the baseline fall
        // outside. For example, a top of -20 gives a height of 21.
        setMeasuredDimension(bounds.width() + 1, -bounds.top + 1)
    }

    private fun calculateTextParams(): String {
        val text = text.toString()
        val textLength = text.length
        paint.textSize = textSize
        paint.getTextBounds(text, 0, textLength, bounds)
        // Empty text would otherwise keep a nonzero width, so the right edge is collapsed to give
        // a width of zero.
        if (textLength == 0) {
            bounds.right = bounds.left
        }
        return text
    }
}
