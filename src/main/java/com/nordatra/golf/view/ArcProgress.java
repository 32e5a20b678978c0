/*
 * Keeps two progress values: mProgress, the target clamped to [0, max], and mShownProgress, which
 * onDraw paints. setProgress and setMax set both, so the arc jumps, while startAnimation moves
 * only the shown value from 0 to the target over 800 ms. The centre text is independent of
 * progress and changes only through setCurValueText. The paints and the rect are fields reused
 * across draws.
 */
package com.nordatra.golf.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An open arc (270 degrees, gap at the bottom) filled to progress / max, with the current value
 * written in its middle. startAnimation() fills the arc from 0 up to the progress.
 */
public class ArcProgress extends View {
    private static final float ARC_ANGLE = 270f;
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;
    /**
     * The value onDraw uses; it differs from mProgress only while an animation runs.
     */
    private float mShownProgress;
    private int mMax = 100;
    private String mCurValueText = "";

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(6 * density);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(16 * density);
        mTextPaint.setColor(Color.parseColor("#1d8174"));
    }

    public void setProgress(float progress) {
        // Clamped against the current max, so call setMax first when both change; e.g. with max
        // 100, setProgress(150) stores 100, and a later setMax(200) keeps 100.
        mProgress = Math.max(0, Math.min(progress, mMax));
        mShownProgress = mProgress;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void setMax(int max) {
        // A non-positive max is ignored, which also keeps onDraw from dividing by zero.
        if (max > 0) {
            mMax = max;
            mProgress = Math.min(mProgress, max);
            mShownProgress = mProgress;
            invalidate();
        }
    }

    public int getMax() {
        return mMax;
    }

    /** The value written inside the arc, with one decimal. */
    public void setCurValueText(float value) {
        // Locale.US keeps the decimal mark as '.'; e.g. 3.14 shows as "3.1".
        mCurValueText = String.format(java.util.Locale.US, "%.1f", value);
        invalidate();
    }

    public void startAnimation() {
        // Animates from 0 to the progress at the time of the call, redrawing on every frame.
        ValueAnimator animator = ValueAnimator.ofFloat(0, mProgress);
        animator.setDuration(800);
        animator.addUpdateListener(a -> {
            mShownProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mArcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Inset by the stroke width so the stroke, drawn centred on the rect edge, is not clipped.
        // The square uses the shorter side, so in a non-square view the arc sits at the top left.
        mRect.set(stroke, stroke, size - stroke, size - stroke);
        // 90° is straight down in Canvas angles (clockwise from 3 o'clock); adding half the 90°
        // gap gives 135°, so the arc runs 270° clockwise from lower left to lower right.
        float start = 90 + (360 - ARC_ANGLE) / 2;
        mArcPaint.setColor(Color.parseColor("#d7e2dc"));
        canvas.drawArc(mRect, start, ARC_ANGLE, false, mArcPaint);
        mArcPaint.setColor(Color.parseColor("#1d8174"));
        // The sweep is the filled share of 270°; e.g. progress 40 of max 100 sweeps 108°.
        canvas.drawArc(mRect, start, ARC_ANGLE * mShownProgress / mMax, false, mArcPaint);
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
        // until the text is vertically centred.
        float y = mRect.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mCurValueText, mRect.centerX(), y, mTextPaint);
    }
}
