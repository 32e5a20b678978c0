/*
 * Draws a drawable divider under each item of a vertical RecyclerView except the last.
 * getItemOffsets reserves space below each item equal to the drawable's intrinsic height, and
 * onDraw paints the divider into the bottom of that space. It adds the child's translationY so
 * dividers follow animated items. If the drawable is null, the offsets are zero and nothing is
 * drawn.
 */
package com.nordatra.golf.Fragments.ave_score

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.nordatra.golf.R
import kotlin.math.roundToInt

class ItemDivider(context: Context) : DividerItemDecoration(
    context, VERTICAL
) {
    private val divider =
        ContextCompat.getDrawable(context, R.drawable.divider_ave)
    private val mBounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val left: Int
        val right: Int

        // When the list clips to its padding, dividers are inset and clipped to the padded area so
        // they stay off the padding.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        // No divider is drawn below the last child
        val r = parent.childCount - 1
        for (i in 0 until r) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            val bottom = mBounds.bottom + child.translationY.roundToInt()
            val top = bottom - (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }

        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // This check uses the adapter position against the total item count, so only the final
        // adapter item gets no space; onDraw instead skips the last visible child.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.setEmpty()
        } else {
            outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
        }
    }
}
