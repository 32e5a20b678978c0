/*
 * Draws a grey bar with a highlighted range between two round thumbs, leaving one thumb radius
 * free at each end. The configuration setters only store values. apply() clamps them into
 * mSelectedMin and mSelectedMax, the state shared by onDraw, the getters and touch handling.
 * ACTION_DOWN picks the nearer thumb. Each move clamps the dragged thumb against the other thumb
 * and the gap rules and notifies the change listener. UP or CANCEL also reports to the final
 * listener. Every reported value is boxed by typed().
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
 * The trim range of the movie editor: two thumbs on a bar from 0 to the max value. The range is
 * kept at least gap wide, or exactly fixGap wide when that is set (the thumbs then move
 * together). Setters take effect with apply(). Values are reported as Float (data type 3) or
 * Integer (2), while dragging and, when the drag ends, as the final values.
 */
public class CrystalRangeSeekbar extends View {
    public static final int DATA_TYPE_INTEGER = 2;
    public static final int DATA_TYPE_FLOAT = 3;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxValue = 100f;
    private float mMinStartValue = 0f;
    private float mMaxStartValue = 100f;
    private float mGap = 0f;
    /**
     * Zero or negative means no fixed gap. Only a positive value makes apply() and moveThumb move
     * both thumbs together.
     */
    private float mFixGap = -1f;
    private int mDataType = DATA_TYPE_FLOAT;
    private float mSelectedMin;
    private float mSelectedMax;
    private int mDragging; // 0 none, 1 left thumb, 2 right thumb
    private OnRangeSeekbarChangeListener mChangeListener;
    private OnRangeSeekbarFinalValueListener mFinalListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = getResources().getDisplayMetrics().density;
        mBarPaint.setColor(Color.LTGRAY);
        mBarPaint.setStrokeWidth(4 * d);
        mRangePaint.setColor(Color.parseColor("#1d8174"));
        mRangePaint.setStrokeWidth(4 * d);
        mThumbPaint.setColor(Color.WHITE);
        // Starts at the max so a draw before apply() shows the whole bar selected, with
        // mSelectedMin at its default 0.
        mSelectedMax = mMaxValue;
    }

    public CrystalRangeSeekbar setDataType(int dataType) {
        mDataType = dataType;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        mMinStartValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        mMaxStartValue = value;
        return this;
    }

    public CrystalRangeSeekbar setGap(float gap) {
        mGap = gap;
        return this;
    }

    public CrystalRangeSeekbar setFixGap(float fixGap) {
        mFixGap = fixGap;
        return this;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        mChangeListener = listener;
        // Reports the current range at once on registering. Before apply() that is 0 and the max.
        notifyChange();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        mFinalListener = listener;
    }

    /** Takes the values set so far and reports the range. */
    public void apply() {
        mSelectedMin = clamp(mMinStartValue, 0, mMaxValue);
        // The max start is clamped to at least the selected min, so starts of 60 and 40 become
        // 60..60 before the gap rule widens them.
        mSelectedMax = clamp(mMaxStartValue, mSelectedMin, mMaxValue);
        // A fixed gap replaces the max start. With min 20, fix gap 30 and max 100 the range is
        // 20..50. With min 90 the max is capped at 100, giving a 10 wide range.
        if (mFixGap > 0) {
            mSelectedMax = Math.min(mMaxValue, mSelectedMin + mFixGap);
        } else if (mSelectedMax - mSelectedMin < mGap) {
            mSelectedMax = Math.min(mMaxValue, mSelectedMin + mGap);
        }
        notifyChange();
        invalidate();
    }

    public Number getSelectedMinValue() {
        return typed(mSelectedMin);
    }

    public Number getSelectedMaxValue() {
        return typed(mSelectedMax);
    }

    private Number typed(float v) {
        // The integer type rounds half up, so 12.5 reports 13. Any other data type reports a
        // Float.
        return mDataType == DATA_TYPE_INTEGER ? (Number) Math.round(v) : (Number) v;
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private void notifyChange() {
        if (mChangeListener != null) mChangeListener.valueChanged(typed(mSelectedMin), typed(mSelectedMax));
    }

    private float thumbRadius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float xOf(float value) {
        float r = thumbRadius();
        // Value 0 maps to x = r and the max maps to width - r, so the thumbs are drawn whole at
        // both ends. A max of 0 or less puts every value at the left end.
        return r + (getWidth() - 2 * r) * (mMaxValue <= 0 ? 0 : value / mMaxValue);
    }

    private float valueOf(float x) {
        float r = thumbRadius();
        // The track width is floored at 1 so the division holds before layout or on a view
        // narrower than two radii. The result is clamped to 0..max.
        float w = Math.max(1, getWidth() - 2 * r);
        return clamp((x - r) / w * mMaxValue, 0, mMaxValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the thumb diameter plus vertical padding. resolveSize yields to an exact
        // height from the parent and stays within an at-most one.
        int h = (int) (thumbRadius() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawLine(xOf(0), cy, xOf(mMaxValue), cy, mBarPaint);
        canvas.drawLine(xOf(mSelectedMin), cy, xOf(mSelectedMax), cy, mRangePaint);
        canvas.drawCircle(xOf(mSelectedMin), cy, thumbRadius(), mThumbPaint);
        canvas.drawCircle(xOf(mSelectedMax), cy, thumbRadius(), mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = valueOf(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the left thumb. With both thumbs at 50, a touch at 50 drags the left
                // one. With 20..60, a touch at 70 is 50 from the left and 10 from the right, so
                // the right thumb is picked.
                mDragging = Math.abs(value - mSelectedMin) <= Math.abs(value - mSelectedMax) ? 1 : 2;
                // Keeps a scrolling parent from taking over the gesture once a thumb is grabbed.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift point is applied before the drag state is cleared, so the final
                // listener gets the values at release.
                moveThumb(value);
                mDragging = 0;
                if (mFinalListener != null) mFinalListener.finalValue(typed(mSelectedMin), typed(mSelectedMax));
                return true;
            default:
                // Other actions, such as a second pointer, go to the default View handling.
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (mDragging == 0) return;
        if (mFixGap > 0) {
            // The touched value is the start for the left thumb and the end for the right one. The
            // start stays within 0..max-fixGap. With max 100 and fix gap 30, a right-thumb drag to
            // 100 gives start 70 and range 70..100.
            float start = clamp(mDragging == 1 ? value : value - mFixGap, 0, Math.max(0, mMaxValue - mFixGap));
            mSelectedMin = start;
            mSelectedMax = Math.min(mMaxValue, start + mFixGap);
        } else if (mDragging == 1) {
            // The left thumb stops gap short of the right: max 60 and gap 10 allow at most 50.
            mSelectedMin = clamp(value, 0, Math.max(0, mSelectedMax - mGap));
        } else {
            // The right thumb stays at least gap above the min, unless that would pass the max.
            mSelectedMax = clamp(value, Math.min(mMaxValue, mSelectedMin + mGap), mMaxValue);
        }
        notifyChange();
        invalidate();
    }
}
