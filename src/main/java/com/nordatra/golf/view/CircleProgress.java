/*
 * Draws a full ring in the unfinished colour, then over it an arc in the finished colour whose
 * sweep is the progress share of 360°. Each setter stores its value and invalidates, so the ring
 * is repainted on the next frame; nothing animates.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring filled clockwise from the top to progress percent, in the finished stroke colour. */
public class CircleProgress extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mFinishedStrokeColor = Color.parseColor("#1d8174");
    private int mUnfinishedStrokeColor = Color.parseColor("#d7e2dc");
    private float mProgress;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        // 8 dp stroke, converted to pixels once at construction.
        mPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setFinishedStrokeColor(int color) {
        mFinishedStrokeColor = color;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int color) {
        mUnfinishedStrokeColor = color;
        invalidate();
    }

    /** Percent, 0 to 100. */
    public void setProgress(float progress) {
        // Out-of-range values are clamped, e.g. -5 becomes 0 and 120 becomes 100, so the sweep
        // never exceeds one turn.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // A square of the shorter side, inset by the stroke width; in a non-square view the ring
        // sits at the top left instead of centred.
        mRect.set(stroke, stroke, size - stroke, size - stroke);
        mPaint.setColor(mUnfinishedStrokeColor);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(mFinishedStrokeColor);
        // -90° is 12 o'clock and the sweep grows clockwise; e.g. 25 percent sweeps 90°, ending at
        // 3 o'clock.
        canvas.drawArc(mRect, -90, 360 * mProgress / 100, false, mPaint);
    }
}
