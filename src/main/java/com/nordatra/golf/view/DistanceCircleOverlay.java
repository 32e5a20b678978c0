/*
 * Draws concentric distance rings around a center point, rotated by an orientation angle, and
 * labels every other ring with its yard value at the top, bottom, left and right. Nothing is drawn
 * until setDrawStatus(true) is called. setPoints supplies the center, one point on each ring and a
 * matching list of yard values. DistanceCircleOverlayHandler fills this view and passes it to
 * ViewUtil.getBitmapFromView to make a marker icon, rather than adding it to a layout.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DistanceCircleOverlay extends View {
    private Paint mCirclePaint;
    private Paint mTextPaint;
    private Paint mTextBgPaint;

    /**
     * Each point lies on one ring: its distance to mCurPoint is that ring's radius, and its
     * direction is ignored.
     */
    private ArrayList<PointF> mPointList;
    private PointF mCurPoint;

    // Draw all shapes
    private boolean mDrawStatus;
    /**
     * Matches mPointList index for index; label i reads mYardList.get(i), so this list must be at
     * least as long.
     */
    private ArrayList<Double> mYardList;

    // View orientation
    private float mOrientationValue;

    public DistanceCircleOverlay(Context context) {
        super(context);
        mPointList = new ArrayList<>();
        mYardList = new ArrayList<>();
        mDrawStatus = false;
        init();
    }

    private void init(){
        mOrientationValue = 0.0f;

        // A shared base, so all three paints get anti-aliasing by being copied from it.
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        mCirclePaint = new Paint(paint);
        mCirclePaint.setColor(Color.BLUE);
        mCirclePaint.setAlpha(200);
        mCirclePaint.setStyle(Paint.Style.STROKE);

        mTextPaint = new Paint(paint);
        mTextPaint.setColor(Color.BLUE);
        // Paint text size is in pixels, so labels are 12 px whatever the screen density.
        mTextPaint.setTextSize(12);

        mTextBgPaint = new Paint(paint);
        mTextBgPaint.setColor(Color.WHITE);
        mTextBgPaint.setAlpha(255);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(mDrawStatus)
        {
            // Rotating about the center turns the rings and their labels together; the opposite
            // rotate at the end puts the canvas back.
            if(mCurPoint != null)
            {
                canvas.rotate(mOrientationValue, mCurPoint.x, mCurPoint.y);
            }

            for(int i = 0; i < mPointList.size(); i++)
            {
                PointF point = mPointList.get(i);

                // Example: center (100,100) and point (130,140) give radius sqrt(30*30 + 40*40) =
                // 50.
                double radius = Math.sqrt((point.x - mCurPoint.x) * (point.x - mCurPoint.x) + (point.y - mCurPoint.y) * (point.y - mCurPoint.y));
                canvas.drawCircle(mCurPoint.x, mCurPoint.y, (float)radius, mCirclePaint);

                // draw yard value
                if (i % 2 == 0) {
                    // Only rings 0, 2, 4 and so on get labels. The pattern "#0.#" formats 12.34 as
                    // "12.3" and 5.0 as "5".
                    String yardStr = new DecimalFormat("#0.#").format(mYardList.get(i));
                    float strWidth = mTextPaint.measureText(yardStr);
                    Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                    // Full line height from ascent to descent, used as the height of each label
                    // box.
                    float strHeight = fm.descent - fm.ascent;
                    // top
                    canvas.drawRoundRect(new RectF(mCurPoint.x - strWidth/2 - 2, (float)(mCurPoint.y - radius) - strHeight, mCurPoint.x + strWidth/2 + 2, (float)(mCurPoint.y - radius)), 5, 5, mTextBgPaint);
                    // The top box ends exactly on the ring and is 2 px wider than the text on each
                    // side. The baseline sits 2 px above the ring.
                    canvas.drawText(yardStr, mCurPoint.x - strWidth/2, (float)(mCurPoint.y - radius) - 2, mTextPaint);
                    // bottom
                    canvas.drawRoundRect(new RectF(mCurPoint.x - strWidth/2 - 2, (float)(mCurPoint.y + radius), mCurPoint.x + strWidth/2 + 2, (float)(mCurPoint.y + radius) + strHeight), 5, 5, mTextBgPaint);
                    // The bottom box starts on the ring and extends one line height outward, with
                    // the baseline 2 px above its lower edge.
                    canvas.drawText(yardStr, mCurPoint.x - strWidth/2, (float)(mCurPoint.y + radius) + strHeight - 2, mTextPaint);
                    // left
                    canvas.drawRoundRect(new RectF((float)(mCurPoint.x - radius) - strWidth/2 - 2, mCurPoint.y - strHeight + 2, (float)(mCurPoint.x - radius) + strWidth/2 + 2, mCurPoint.y + 2), 5, 5, mTextBgPaint);
                    // Side labels are centered horizontally on the ring's left or right point. The
                    // baseline is at the center's y and the box runs from strHeight - 2 above it
                    // to 2 px below it.
                    canvas.drawText(yardStr, (float)(mCurPoint.x - radius) - strWidth/2, mCurPoint.y, mTextPaint);
                    // right
                    canvas.drawRoundRect(new RectF((float)(mCurPoint.x + radius) - strWidth/2 - 2, mCurPoint.y - strHeight + 2, (float)(mCurPoint.x + radius) + strWidth/2 + 2, mCurPoint.y + 2), 5, 5, mTextBgPaint);
                    canvas.drawText(yardStr, (float)(mCurPoint.x + radius) - strWidth/2, mCurPoint.y, mTextPaint);
                }
            }

            if(mCurPoint != null)
            {
                // Undoes the earlier rotation so later drawing on this canvas is not turned.
                canvas.rotate(-mOrientationValue, mCurPoint.x, mCurPoint.y);
            }
        }
    }

    /**
     * The lists are kept by reference, so changes the caller makes later show up on the next draw.
     * None of the setters calls invalidate, so the new state appears only when the view is drawn
     * again.
     */
    public void setPoints(PointF curPoint, ArrayList<PointF> pointList, ArrayList<Double> yardList)
    {
        mCurPoint = curPoint;
        mPointList = pointList;
        mYardList = yardList;
    }

    public void setOrientationValue(float orientationValue) {
        this.mOrientationValue = orientationValue;
    }

    public void setDrawStatus(boolean drawStatus) {
        this.mDrawStatus = drawStatus;
    }
}
