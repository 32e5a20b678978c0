/*
 * Draws a solid colored bar of fixed pixel height under each visible RecyclerView child, using the
 * color and height given at construction.
 */
package com.nordatra.golf.activity.score_card.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int mColor;
    private int mHeight;
    private Paint paint;

    public SimpleDividerItemDecoration(Context context, int color, int divHeight) {
        mColor = color;
        mHeight = divHeight;
        // One anti-aliased Paint is reused for every bar and frame instead of being allocated per
        // draw.
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Each bar starts below the child's bottom margin and is mHeight pixels tall; for
            // example, a child bottom at 120 with a margin of 4 and a height of 2 fills 124 to
            // 126. The last visible child gets a bar too.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mHeight;

            paint.setColor(mColor);
            c.drawRect(left, top, right, bottom, paint);
        }
    }

}
