// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves: bars and lines in one chart,
// drawn in the given order (see BarLineChartBase).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE,
            DrawOrder.SCATTER};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            drawOrder = order;
            invalidate();
        }
    }

    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    protected BarData barData() {
        return getBarData();
    }

    @Override
    protected LineData lineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    protected boolean drawBarsFirst() {
        // Only whether BAR or LINE comes first matters here, unlike MPAndroidChart, which also
        // draws bubble, candle and scatter data at their places in the order.
        for (DrawOrder o : drawOrder) {
            if (o == DrawOrder.BAR) {
                return true;
            }
            if (o == DrawOrder.LINE) {
                return false;
            }
        }
        return true;
    }
}
