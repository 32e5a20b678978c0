// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves: a bar data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {

    int getHighLightAlpha();
}
