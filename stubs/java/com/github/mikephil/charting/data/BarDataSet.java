// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves: a bar data set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private int highLightAlpha = 120;
    private boolean highLightLine;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    /** Whether a highlighted bar also gets a vertical line through it. */
    public void setHighLightLine(boolean enabled) {
        highLightLine = enabled;
    }

    public boolean isHighLightLine() {
        return highLightLine;
    }

    @Override
    protected float entryYMin(Entry e) {
        // Unlike MPAndroidChart, which uses plain y or the positive and negative stack sums, this
        // range always includes zero and takes a stack's total as its maximum.
        return Math.min(0f, stackMin(e));
    }

    @Override
    protected float entryYMax(Entry e) {
        return Math.max(0f, e.getY());
    }

    private static float stackMin(Entry e) {
        float[] vals = e instanceof BarEntry ? ((BarEntry) e).getYVals() : null;
        if (vals == null) {
            return e.getY();
        }
        float negative = 0f;
        for (float v : vals) {
            if (v < 0) {
                negative += v;
            }
        }
        return negative;
    }
}
