// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves: the common
// part of BarChart and CombinedChart. It keeps the data it is given and draws it plainly in onDraw:
// x labels (through the x axis formatter), y labels, grid lines, bars (stacked bars in segments), lines
// with circles, and value texts. A horizontal window of at most setVisibleXRangeMaximum x units is
// shown, moved by moveViewToX or by dragging; a tap selects the nearest value (highlighted, reported
// to the OnChartValueSelectedListener); gestures are reported to the OnChartGestureListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends View {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat defaultValueFormat = new DecimalFormat("###,###,##0.#");
    private final GestureDetector gestureDetector;
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private ChartTouchListener.ChartGesture lastGesture = ChartTouchListener.ChartGesture.NONE;
    private Highlight highlight;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float lowestVisibleX;
    private float extraBottomOffsetDp;
    private boolean dragDecelerationEnabled = true;
    private boolean drawGridBackground;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean clipTopDataToContent = true;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new Gestures());
    }

    // ---- data -------------------------------------------------------------------------------

    public void setData(T data) {
        mData = data;
        highlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        highlight = null;
        invalidate();
    }

    /** Recomputes the axis ranges from the data. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        calcAxisRanges();
        clampWindow();
        invalidate();
    }

    /** The bar data drawn by this chart, if any. */
    protected abstract BarData barData();

    /** The line data drawn by this chart, if any. */
    protected abstract LineData lineData();

    protected boolean drawBarsFirst() {
        return true;
    }

    private boolean hasData() {
        return mData != null && !mData.isEmpty();
    }

    private void calcAxisRanges() {
        if (!hasData()) {
            mXAxis.calculate(0f, 0f);
            mAxisLeft.calculate(0f, 1f);
            mAxisRight.calculate(0f, 1f);
            return;
        }
        float half = barData() != null ? barData().getBarWidth() / 2f : 0f;
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = mData.getYMax();
        float space = (yMax - yMin) * 0.1f;
        if (space == 0f) {
            space = 1f;
        }
        mAxisLeft.calculate(yMin, yMax + space);
        mAxisRight.calculate(yMin, yMax + space);
    }

    // ---- components -------------------------------------------------------------------------

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    // ---- settings kept as given -------------------------------------------------------------

    public void setDragDecelerationEnabled(boolean enabled) {
        // The value is stored only, so a fling never keeps the chart moving here, while the
        // library decelerates after a drag when this is on.
        dragDecelerationEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        // The value is stored only, as is scaleEnabled. Nothing here scales the chart, while the
        // library zooms on pinch and, by default, on double tap.
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** Whether drawing is clipped at the top of the content area. */
    public void setClipTopDataToContent(boolean enabled) {
        clipTopDataToContent = enabled;
    }

    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffsetDp = offsetDp;
        invalidate();
    }

    public void resetViewPortOffsets() {
        // This only redraws, because the content area is recomputed on every draw; the library
        // clears custom viewport offsets.
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    // ---- visible window ---------------------------------------------------------------------

    private float xRange() {
        return Math.max(0f, mXAxis.mAxisMaximum - mXAxis.mAxisMinimum);
    }

    private float visibleRange() {
        float range = xRange();
        return range == 0f ? 1f : Math.min(range, visibleXRangeMaximum);
    }

    private void clampWindow() {
        float max = mXAxis.mAxisMaximum - visibleRange();
        lowestVisibleX = Math.max(mXAxis.mAxisMinimum, Math.min(lowestVisibleX, Math.max(mXAxis.mAxisMinimum, max)));
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange <= 0f ? Float.MAX_VALUE : maxXRange;
        clampWindow();
        invalidate();
    }

    public void moveViewToX(float xValue) {
        lowestVisibleX = xValue;
        clampWindow();
        invalidate();
    }

    public void fitScreen() {
        visibleXRangeMaximum = Float.MAX_VALUE;
        lowestVisibleX = mXAxis.mAxisMinimum;
        invalidate();
    }

    public float getLowestVisibleX() {
        return lowestVisibleX;
    }

    public float getHighestVisibleX() {
        return Math.min(mXAxis.mAxisMaximum, lowestVisibleX + visibleRange());
    }

    // ---- highlighting -----------------------------------------------------------------------

    public void highlightValue(Highlight h) {
        highlight = h;
        invalidate();
    }

    public void highlightValue(float x, float y, int dataSetIndex, boolean callListener) {
        Entry e = entryAt(dataSetIndex, x);
        if (e == null) {
            highlight = null;
            if (callListener && selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlight = new Highlight(e.getX(), e.getY(), dataSetIndex);
            if (callListener && selectionListener != null) {
                selectionListener.onValueSelected(e, highlight);
            }
        }
        invalidate();
    }

    private Entry entryAt(int dataSetIndex, float x) {
        if (mData == null) {
            return null;
        }
        IDataSet<?> set = mData.getDataSetByIndex(dataSetIndex);
        if (set == null) {
            return null;
        }
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
            }
        }
        return best;
    }

    // ---- geometry ---------------------------------------------------------------------------

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float left;
    private float top;
    private float right;
    private float bottom;

    private void computeContentRect() {
        paint.setTextSize(dp(10));
        float labelWidth = paint.measureText(mAxisLeft.getFormattedLabel(mAxisLeft.mAxisMaximum)) + dp(6);
        left = getPaddingLeft() + (mAxisLeft.isEnabled() ? labelWidth : dp(4));
        right = getWidth() - getPaddingRight() - (mAxisRight.isEnabled() ? labelWidth : dp(4));
        top = getPaddingTop() + dp(8);
        int lines = 1;
        if (mXAxis.isMultiLineLabel() && hasData()) {
            for (float x = (float) Math.ceil(mXAxis.mAxisMinimum); x <= mXAxis.mAxisMaximum; x++) {
                lines = Math.max(lines, mXAxis.getFormattedLabel(x).split("\n").length);
            }
        }
        float xLabels = mXAxis.isEnabled() ? lines * (paint.getTextSize() + dp(2)) + dp(4) : 0f;
        bottom = getHeight() - getPaddingBottom() - xLabels - dp(extraBottomOffsetDp);
        viewPortHandler.setContentRect(left, top, right, bottom);
    }

    private float xPx(float x) {
        return left + (x - lowestVisibleX) / visibleRange() * (right - left);
    }

    private float yPx(float y) {
        // Every value is placed on the left axis's range, even for sets bound to the right axis,
        // while the library scales each set by its own axis.
        float min = mAxisLeft.mAxisMinimum;
        float max = mAxisLeft.mAxisMaximum;
        float span = max - min == 0f ? 1f : max - min;
        return bottom - (y - min) / span * (bottom - top);
    }

    // ---- drawing ----------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        // The legend and description are never drawn, and with no data the view stays blank, while
        // the library draws both and shows its no-data text.
        super.onDraw(canvas);
        if (!hasData()) {
            return;
        }
        computeContentRect();
        if (right <= left || bottom <= top) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawYAxis(canvas);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(left, clipTopDataToContent ? top : 0, right, bottom);
        if (drawBarsFirst()) {
            drawBars(canvas);
            drawLines(canvas);
        } else {
            drawLines(canvas);
            drawBars(canvas);
        }
        canvas.restore();
    }

    private void drawYAxis(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(10));
        // Both axes take the left axis's label count and range, and grid lines appear even when
        // the left axis is disabled. Labels are evenly spaced rather than set at rounded intervals
        // as in the library: a count of 5 over 0 to 11 gives 0, 2.75, 5.5, 8.25 and 11, which are
        // rounded to one decimal before formatting as 2.8, 5.5 and 8.3.
        int count = Math.max(2, mAxisLeft.getLabelCount());
        float min = mAxisLeft.mAxisMinimum;
        float max = mAxisLeft.mAxisMaximum;
        for (int i = 0; i < count; i++) {
            float value = min + (max - min) * i / (count - 1);
            float y = yPx(value);
            paint.setColor(Color.rgb(225, 225, 225));
            paint.setStrokeWidth(dp(0.5f));
            canvas.drawLine(left, y, right, y, paint);
            String label = mAxisLeft.getFormattedLabel(Math.round(value * 10) / 10f);
            if (mAxisLeft.isEnabled()) {
                paint.setColor(mAxisLeft.getTextColor());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, left - dp(3), y + dp(3), paint);
            }
            if (mAxisRight.isEnabled()) {
                paint.setColor(mAxisRight.getTextColor());
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, right + dp(3), y + dp(3), paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        paint.setColor(mXAxis.getTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(10));
        // There is one label per whole x value in the window, however crowded, where the library
        // thins labels by count and granularity.
        float first = (float) Math.ceil(lowestVisibleX);
        for (float x = first; x <= getHighestVisibleX(); x += 1f) {
            String label = mXAxis.getFormattedLabel(x);
            if (label == null) {
                continue;
            }
            String[] lines = mXAxis.isMultiLineLabel() ? label.split("\n") : new String[]{label};
            float y = bottom + paint.getTextSize() + dp(2);
            for (String line : lines) {
                canvas.drawText(line, xPx(x), y, paint);
                y += paint.getTextSize() + dp(2);
            }
        }
    }

    private void drawBars(Canvas canvas) {
        BarData data = barData();
        if (data == null) {
            return;
        }
        IValueFormatter formatter = data.getValueFormatter() != null ? data.getValueFormatter() : mData.getValueFormatter();
        float halfWidth = data.getBarWidth() / 2f;
        List<IBarDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            int setIndex = indexOfSet(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = xPx(e.getX() - halfWidth);
                float r = xPx(e.getX() + halfWidth);
                if (r < left || l > right) {
                    continue;
                }
                float[] vals = e.getYVals();
                if (vals == null) {
                    vals = new float[]{e.getY()};
                }
                float base = 0f;
                for (int k = 0; k < vals.length; k++) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor(vals.length > 1 ? k : i));
                    float t = yPx(base + vals[k]);
                    float b = yPx(base);
                    canvas.drawRect(l, Math.min(t, b), r, Math.max(t, b), paint);
                    // Values sit in the middle of each segment and zero values are skipped, where
                    // the library draws them at the bar's end.
                    if (set.isDrawValuesEnabled() && vals[k] != 0f) {
                        paint.setColor(data.getValueTextColor());
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.setTextSize(dp(9));
                        String text = formatter != null
                                ? formatter.getFormattedValue(vals[k], e, setIndex, viewPortHandler)
                                : defaultValueFormat.format(vals[k]);
                        canvas.drawText(text, (l + r) / 2f, (t + b) / 2f + dp(3), paint);
                    }
                    base += vals[k];
                }
                if (isHighlighted(setIndex, e)) {
                    paint.setColor(set.getHighLightColor());
                    paint.setAlpha(set.getHighLightAlpha());
                    canvas.drawRect(l, yPx(e.getY()), r, yPx(0f), paint);
                    paint.setAlpha(255);
                }
            }
        }
    }

    /**
     * Lines are straight segments in the set's first colour, every entry gets a circle, and no
     * value text is drawn. The library honours the set's mode, colours, circle and value settings.
     */
    private void drawLines(Canvas canvas) {
        LineData data = lineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1);
                Entry b = set.getEntryForIndex(i);
                canvas.drawLine(xPx(a.getX()), yPx(a.getY()), xPx(b.getX()), yPx(b.getY()), paint);
            }
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(xPx(e.getX()), yPx(e.getY()), dp(set.getCircleRadius()), paint);
                paint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(xPx(e.getX()), yPx(e.getY()), dp(set.getCircleRadius()) / 2f, paint);
            }
        }
    }

    private int indexOfSet(IDataSet<?> set) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            if (mData.getDataSetByIndex(i) == set) {
                return i;
            }
        }
        return -1;
    }

    private boolean isHighlighted(int setIndex, Entry e) {
        return highlight != null && highlight.getDataSetIndex() == setIndex && highlight.getX() == e.getX();
    }

    // ---- touch ------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastGesture = ChartTouchListener.ChartGesture.NONE;
            if (gestureListener != null) {
                gestureListener.onChartGestureStart(event, lastGesture);
            }
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && gestureListener != null) {
            gestureListener.onChartGestureEnd(event, lastGesture);
        }
        return true;
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            lastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
            if (gestureListener != null) {
                gestureListener.onChartSingleTapped(e);
            }
            if (hasData() && mData.isHighlightEnabled() && right > left) {
                float x = lowestVisibleX + (e.getX() - left) / (right - left) * visibleRange();
                Entry best = null;
                int bestSet = -1;
                for (int s = 0; s < mData.getDataSetCount(); s++) {
                    Entry candidate = entryAt(s, x);
                    if (candidate != null && (best == null || Math.abs(candidate.getX() - x) < Math.abs(best.getX() - x))) {
                        best = candidate;
                        bestSet = s;
                    }
                }
                if (best == null || (highlight != null && highlight.getX() == best.getX()
                        && highlight.getDataSetIndex() == bestSet)) {
                    highlight = null;
                    if (selectionListener != null) {
                        selectionListener.onNothingSelected();
                    }
                } else {
                    highlightValue(best.getX(), best.getY(), bestSet, true);
                }
                invalidate();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The tap is reported only; the library also zooms in on a double tap unless that is
            // turned off.
            lastGesture = ChartTouchListener.ChartGesture.DOUBLE_TAP;
            if (gestureListener != null) {
                gestureListener.onChartDoubleTapped(e);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            lastGesture = ChartTouchListener.ChartGesture.LONG_PRESS;
            if (gestureListener != null) {
                gestureListener.onChartLongPressed(e);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            lastGesture = ChartTouchListener.ChartGesture.DRAG;
            if (right > left) {
                lowestVisibleX += distanceX / (right - left) * visibleRange();
                clampWindow();
                invalidate();
            }
            if (gestureListener != null) {
                gestureListener.onChartTranslate(e2, -distanceX, -distanceY);
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The fling is reported only, and lastGesture keeps its earlier value, where the
            // library marks the gesture as a fling and may decelerate.
            if (gestureListener != null) {
                gestureListener.onChartFling(e1, e2, velocityX, velocityY);
            }
            return true;
        }
    }
}
