/*
 * Draws the playback cursor as a vertical line at the current value, spanning the full height.
 * Values map onto the whole width with no end margin. apply() clamps the start value into 0..max
 * and notifies. Every touch action, including DOWN, sets mValue from x and notifies the change
 * listener. Only ACTION_UP also reaches the final listener.
 */
package com.nordatra.golf.activity.movie_score_editor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The playback cursor of the movie editor: one thumb on a bar from 0 to the max value (seconds).
 * Setters take effect with apply(). The value (Float) is reported while dragging and when the drag
 * ends.
 */
public class CrystalSeekbar extends View {
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxValue = 100f;
    private float mMinStartValue = 0f;
    private float mValue;
    private OnSeekbarChangeListener mChangeListener;
    private OnSeekbarFinalValueListener mFinalListener;

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarPaint.setColor(Color.TRANSPARENT);
        mThumbPaint.setColor(Color.WHITE);
        // The stroke width gives the cursor line a thickness of 3 dp.
        mThumbPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public CrystalSeekbar setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        return this;
    }

    /** Where the thumb stands once apply() is called. */
    public CrystalSeekbar setMinStartValue(float value) {
        mMinStartValue = value;
        return this;
    }

    public void apply() {
        // A start of 130 with max 120 becomes 120, and a negative start becomes 0.
        mValue = Math.max(0, Math.min(mMaxValue, mMinStartValue));
        if (mChangeListener != null) mChangeListener.valueChanged(mValue);
        invalidate();
    }

    public void setOnSeekbarChangeListener(OnSeekbarChangeListener listener) {
        mChangeListener = listener;
    }

    public void setOnSeekbarFinalValueListener(OnSeekbarFinalValueListener listener) {
        mFinalListener = listener;
    }

    public Number getSelectedMinValue() {
        // Always a Float boxed from mValue, since this bar has no data type.
        return mValue;
    }

    private float xOf(float value) {
        // With value 30, max 120 and a 600 px width, the cursor is at 150 px. A max of 0 or less
        // pins it to x = 0.
        return getWidth() * (mMaxValue <= 0 ? 0 : value / mMaxValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = xOf(mValue);
        canvas.drawLine(x, 0, x, getHeight(), mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width would divide by zero in the mapping below, so the event is left unconsumed.
        if (!isEnabled() || getWidth() == 0) return false;
        // A drag past either edge is clamped to 0 or to the max.
        mValue = Math.max(0, Math.min(mMaxValue, event.getX() / getWidth() * mMaxValue));
        invalidate();
        if (mChangeListener != null) mChangeListener.valueChanged(mValue);
        // The final listener hears only ACTION_UP. Every other action reaches only the change
        // listener.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mFinalListener != null) {
            mFinalListener.finalValue(mValue);
        }
        // Consuming every action, DOWN included, keeps the following MOVE and UP events coming to
        // this view.
        return true;
    }
}
