package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container that turns what it holds against the compass heading, so a hole map stays aligned
 * with the ground while the device turns.
 */
public class RotateView extends FrameLayout {

    private float mHeading;

    public RotateView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public RotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** The heading in degrees; the content is drawn turned by its opposite. */
    public void setHeading(float heading) {
        mHeading = heading;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(-mHeading, getWidth() * 0.5f, getHeight() * 0.5f);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
