/*
 * Keeps the width that the image view measures and sets the height to nine sixteenths of it.
 * Whatever the height spec allowed is replaced.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A movie thumbnail: as wide as its slot and 16:9 high. */
public class RectangleImageView extends AppCompatImageView {
    public RectangleImageView(Context context) {
        super(context);
    }

    public RectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectangleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Integer division rounds down, so a width of 320 gives 180 and 100 gives 56.
        setMeasuredDimension(width, width * 9 / 16);
    }
}
