/*
 * Image view that scales its drawable to the offered width at the drawable's aspect ratio,
 * narrowing the width instead when that height would exceed the offered height; with no drawable
 * it measures as a plain ImageView.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Layout image dynamically in a scrollview  
 * without stretching it.  
 */
public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable d = getDrawable();

        if (d != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // A 200x100 drawable offered 300px wide needs ceil(300*100/200) = 150 height; if only
            // 100px of height is offered, width becomes ceil(100*200/100) = 200.
            int fittedHeight = (int) Math.ceil(
                    (float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());

            if (height < fittedHeight) {
                width = (int) Math.ceil((float) height *
                        d.getIntrinsicWidth() / d.getIntrinsicHeight());
            } else {
                height = fittedHeight;
            }

            setMeasuredDimension(width, height);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
