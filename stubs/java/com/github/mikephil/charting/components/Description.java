// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves: the chart's description text (not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
