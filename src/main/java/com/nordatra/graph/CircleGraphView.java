/*
 * Draws a ring with a left value, a right value and a remainder in defaultColor, optionally over a
 * filled circle and a liquid-style fill level. setValues stores the two percentages and derives
 * the remainder from 100. onDraw then draws each non-empty segment clockwise from the top in the
 * order right, remainder, left. drawPart advances the shared mCurrentAngle after each segment, so
 * segments join end to end. Colors, the line width and the fill level come from XML attributes,
 * and every drawing step reuses mRectF.
 */
package com.nordatra.graph;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.nordatra.golf.R;

public class CircleGraphView extends View {
    private final float TOTAL_VALUE = 100f;
    /**
     * Used in place of a full 100 so a single segment's sweep stays just under 360 degrees.
     */
    private final float MAX_VALUE = 99.9999f;

    private RectF mRectF;
    private Paint mLeftPaint, mRightPaint, mUnderGroundPaint, _paint;
    private Canvas canvas;

    private int mPadding = 0;
    private int mValueLineWidth = 20;
    private int mUnderLineWidth = 10;
    private float mCurrentAngle = 270;

    // values
    private float leftPercentage = 0f;
    private float rightPercentage = 0f;
    private float noValue = TOTAL_VALUE - (leftPercentage + rightPercentage);

    // case for half circle
    private int circlePercentage = 0;


    // colors
    private int defaultColor; // default color is for the remaining value which is not specified
    private int leftColor;
    private int rightColor;
    // for half circle
    private int bgColor;
    private int halfBgColor;


    public CircleGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources resources = getResources();
        mValueLineWidth = resources.getDimensionPixelSize(R.dimen.au_analysis_gir_value_line_width);
        mUnderLineWidth = mValueLineWidth / 2;
        initialControl();

        // getting values from attributes
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleGraphView);

        if (ta != null) {
            // Attributes are read by position in the R.styleable.CircleGraphView array, so these
            // indexes must follow that array's order. A bgColor of 0 later means no background
            // circle.
            defaultColor = ta.getColor(2, getContext().getResources().getColor(R.color.gray));
            leftColor = ta.getColor(4, getContext().getResources().getColor(R.color.au_analysis_yellow_color));
            rightColor = ta.getColor(6, getContext().getResources().getColor(R.color.au_analysis_main_green_color));
            mValueLineWidth = ta.getInt(5, 20);

            // for half circle
            bgColor = ta.getColor(0, 0);
            halfBgColor = ta.getColor(3, getContext().getResources().getColor(R.color.transparent));
            circlePercentage = ta.getInt(1, 0);
        }
    }

    public CircleGraphView(Context context) {
        super(context);
        Resources resources = getResources();
        mValueLineWidth = resources.getDimensionPixelSize(R.dimen.au_analysis_gir_value_line_width);
        mUnderLineWidth = mValueLineWidth / 2;

        initialControl();
    }

    /**
     * Only one side is lowered from exactly 100 to MAX_VALUE, and left is checked first. If the
     * two values add past 100, the remainder goes negative and onDraw skips it. postInvalidate
     * allows calls from any thread.
     */
    public void setValues(float left, float right) {
        leftPercentage = left;
        rightPercentage = right;
        if (left == 100) {
            leftPercentage = MAX_VALUE;
        } else if (right == 100) {
            rightPercentage = MAX_VALUE;
        }
        noValue = TOTAL_VALUE - (leftPercentage + rightPercentage);
        postInvalidate();
    }

    private void initialControl() {
        mUnderGroundPaint = new Paint();
        mLeftPaint = new Paint();
        mRightPaint = new Paint();

        mRectF = new RectF();

        // background color
        _paint = new Paint();
        _paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;

        // color for the background
        if (bgColor != 0) {
            drawBackground(canvas);
        }

        // start half circle
        if (circlePercentage > 0) {
            drawPercentage(canvas);
        }

        // Segments restart at 270 degrees, the top in Android's clockwise-from-3-o'clock angles.
        // With left 25 and right 50, right sweeps 270 to 450, the remainder 450 to 540 and left
        // 540 to 630.
        mCurrentAngle = 270;
        if (noValue == 100f) {
            noValue = MAX_VALUE;
        }

        // Right Value
        if (rightPercentage > 0) {
            mRightPaint.reset();
            mRightPaint.setAntiAlias(true);
            mRightPaint.setColor(rightColor);

            drawPart(rightPercentage, true, mRightPaint, canvas);
        }

        // underground color
        if (noValue > 0) {
            mUnderGroundPaint.reset();
            mUnderGroundPaint.setAntiAlias(true);
            mUnderGroundPaint.setColor(defaultColor);

            drawPart(noValue, true, mUnderGroundPaint, canvas);
        }

        // Left Value
        if (leftPercentage > 0) {
            mLeftPaint.reset();
            mLeftPaint.setAntiAlias(true);
            mLeftPaint.setColor(leftColor);

            drawPart(leftPercentage, true, mLeftPaint, canvas);
        }
    }

    private void drawBackground(Canvas canvas) {
        float middleX = getWidth() / 2;
        float middleY = getHeight() / 2;
        // Half the smaller side, less half the ring width, so the circle reaches the middle of the
        // ring band.
        float radius = middleX < middleY ? middleX : middleY;

        float distanceFromBorder = mPadding + mValueLineWidth / 2;
        radius = radius - distanceFromBorder; // for border

        _paint.setColor(bgColor);
        canvas.drawCircle(middleX, middleY, radius, _paint);
    }

    private void drawPercentage(Canvas canvas) {
        float middleX = getWidth() / 2;
        float middleY = getHeight() / 2;
        float radius = middleX < middleY ? middleX : middleY;

        float distanceFromBorder = mPadding;
        radius = radius - distanceFromBorder; // for border

        float arcRadius = radius - (mValueLineWidth / 2);

        float x = middleX - arcRadius;
        float y = middleY - arcRadius;
        float x1 = middleX + arcRadius;
        float y1 = middleY + arcRadius;

        mRectF.set(x, y, x1, y1);

        // case for only circle percentage
        double sweepAngle;
        // Turns the fill level into a half-angle: acos((radius - p * height) / radius) in degrees.
        // In a square view with no padding, 50 percent gives acos(0) = 90, putting the chord
        // through the center.
        float percentage = (float) circlePercentage / (float) 100;
        sweepAngle = radius - (percentage * (float) getHeight());
        sweepAngle = sweepAngle / radius;
        sweepAngle = Math.acos(sweepAngle);
        sweepAngle = (sweepAngle * 180) / Math.PI;

        // for the first value threshold
        float angle = (float) sweepAngle;
        float degree = angle * 2f;

        // white arc
        _paint.setColor(Color.WHITE);
        // With fill style and useCenter false, drawArc fills the chord segment, so white covers
        // the region above the level.
        canvas.drawArc(mRectF, 90 + angle, 360 - degree, false, _paint);

        // circle background color
        canvas.save();
        // The 180 degree rotation moves the arc from 270 - angle through 270 + angle to the
        // bottom, filling the region below the level with halfBgColor.
        canvas.rotate(180, getWidth() / 2, getHeight() / 2);
        _paint.setColor(halfBgColor);
        canvas.drawArc(mRectF, 270 - angle, degree, false, _paint);
        canvas.restore();
    }

    /**
     * Builds a closed ring segment from the outer arc swept forward and the inner arc, inset by
     * the band width, swept back; a value of 25 sweeps 90 degrees. A false isValueLine uses the
     * thinner mUnderLineWidth band. Calls must follow the drawing order, since each call advances
     * mCurrentAngle.
     */
    private void drawPart(float value, boolean isValueLine, Paint _paint, Canvas canvas) {
        float middleX = getWidth() / 2;
        float middleY = getHeight() / 2;
        float arcRadius = middleX < middleY ? middleX : middleY;
        float chartRadius;
        float weigth;

        if (isValueLine) {
            chartRadius = arcRadius - mPadding;
            weigth = mValueLineWidth;
        } else {
            int distanceFromBorder = mPadding + mValueLineWidth - mUnderLineWidth;
            weigth = mUnderLineWidth;
            chartRadius = arcRadius - distanceFromBorder;
        }

        Path path = new Path();
        float angle = (value / TOTAL_VALUE) * 360;

        // initialControl chart rectangle
        float x = middleX - chartRadius;
        float y = middleY - chartRadius;
        float x1 = middleX + chartRadius;
        float y1 = middleY + chartRadius;
        mRectF.set(x, y, x1, y1);
        path.arcTo(mRectF, mCurrentAngle + mPadding, angle - mPadding);

        // define inside circle rectangle, based on chart thickness
        x = middleX - (chartRadius) + weigth;
        y = middleY - (chartRadius) + weigth;
        x1 = middleX + (chartRadius - weigth);
        y1 = middleY + (chartRadius - weigth);

        mRectF.set(x, y, x1, y1);
        path.arcTo(mRectF, mCurrentAngle + mPadding + (angle - mPadding), -(angle - mPadding));
        path.close();

        // Set-up the region for animation
        Region region = new Region();

        // Set the bounds of the region to the outer chart rectangle
        region.set((int) (middleX - chartRadius), (int) (middleY - chartRadius),
                (int) (middleX + chartRadius), (int) (middleY + chartRadius));

        canvas.drawPath(path, _paint);
        mCurrentAngle += angle;
    }

    /**
     * Also recolors the fill below the level; invalidate must run on the UI thread.
     */
    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        this.halfBgColor = defaultColor;
        invalidate();
    }
}
