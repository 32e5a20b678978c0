// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves: a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {

    float getLineWidth();

    float getCircleRadius();

    int getCircleColor();

    int getCircleHoleColor();
}
