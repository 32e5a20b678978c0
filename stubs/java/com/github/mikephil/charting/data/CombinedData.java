// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves: bar data and line data drawn in one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Only bar and line data are held, unlike MPAndroidChart, which also combines scatter, candle and
 * bubble data; each change rebuilds the merged list.
 */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {

    private BarData barData;
    private LineData lineData;

    public CombinedData() {
        super();
    }

    public void setData(BarData data) {
        barData = data;
        notifyDataChanged();
    }

    public void setData(LineData data) {
        lineData = data;
        notifyDataChanged();
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    @Override
    public void notifyDataChanged() {
        mDataSets.clear();
        if (barData != null) {
            barData.notifyDataChanged();
            mDataSets.addAll(barData.getDataSets());
        }
        if (lineData != null) {
            lineData.notifyDataChanged();
            mDataSets.addAll(lineData.getDataSets());
        }
        calcMinMax();
    }

    @Override
    public void clearValues() {
        barData = null;
        lineData = null;
        notifyDataChanged();
    }
}
