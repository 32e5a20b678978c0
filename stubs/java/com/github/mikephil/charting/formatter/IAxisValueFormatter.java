// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves: the text of an axis label (the 3.0.x interface).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
