/*
 * Draws the image, then a red circle with a white count in its top right corner when the count is
 * above 0. Counts above 99 read "99+". The paints are set up once in the constructor.
 * setBadgeValue stores the count and requests a redraw.
 */
package com.nordatra.golf.view.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image button with a red count badge in its top right corner; no badge when the count is 0. */
public class ImageBadgeView extends AppCompatImageView {
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBadgeValue;

    public ImageBadgeView(Context context) {
        this(context, null);
    }

    public ImageBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBadgePaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 10 scaled pixels, so the text follows the user's font size setting.
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBadgeValue(int value) {
        mBadgeValue = value;
        invalidate();
    }

    public int getBadgeValue() {
        return mBadgeValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero and negative counts both hide the badge.
        if (mBadgeValue <= 0) return;
        float r = 8 * getResources().getDisplayMetrics().density;
        // The circle, with radius 8 dp, touches the top and right edges: its centre is one radius
        // in from each.
        float cx = getWidth() - r, cy = r;
        canvas.drawCircle(cx, cy, r, mBadgePaint);
        String text = mBadgeValue > 99 ? "99+" : String.valueOf(mBadgeValue);
        // Centres the text vertically. With ascent -10 and descent 3, the baseline falls at cy +
        // 3.5.
        canvas.drawText(text, cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }
}
