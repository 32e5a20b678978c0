/*
 * Holds one bar's integer value and color; the graph view reads them as the bar's height input and
 * fill color.
 */
package com.nordatra.graph;

public class BarItem {
    private int mValue;
    private int mColor;

    public void setValue(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }
}
