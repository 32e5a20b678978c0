/*
 * Turns its children by the negative of the heading, about its own centre. Each child is measured
 * as a square whose side is this view's diagonal. The child is centred, so the turned square still
 * covers the whole view at any angle. The view keeps its own size. Only drawing turns, through a
 * rotated canvas, while layout positions stay unturned.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the hole map and turns it against the compass heading (degrees), so that the direction of
 * play points up. The canvas is made large enough for the turned child to cover the view.
 */
public class RotateView extends FrameLayout {
    /**
     * Heading in degrees, applied negated when drawing.
     */
    private float mHeading = 0f;

    public RotateView(Context context) {
        super(context);
    }

    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeading(Float heading) {
        // Null turns the map back to no rotation.
        mHeading = heading == null ? 0f : heading;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // The side is the view's diagonal, so a 300 by 400 view gets 500 by 500 children.
        int side = (int) Math.ceil(Math.hypot(w, h));
        int spec = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // This view keeps the spec sizes, so children spill past its edges on every side.
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            // Centres the child, so for 300 by 400 with a 500 child: left = -100 and top = -50.
            int left = (w - cw) / 2, top = (h - ch) / 2;
            child.layout(left, top, left + cw, top + ch);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // A heading of 90 turns the content a quarter turn counter-clockwise about the centre.
        // save and restore keep the rotation from affecting later drawing.
        canvas.rotate(-mHeading, getWidth() / 2f, getHeight() / 2f);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
