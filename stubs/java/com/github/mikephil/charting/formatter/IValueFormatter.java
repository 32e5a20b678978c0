// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves: the text drawn for a value (the 3.0.x interface).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
