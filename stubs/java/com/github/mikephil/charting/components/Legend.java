// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves: the chart's legend (not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
