// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), which no registry serves: the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    protected XAxisPosition mPosition = XAxisPosition.TOP;
    protected boolean mMultiLineLabel;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    /** Whether labels containing line breaks are drawn on several lines. */
    public void setMultiLineLabel(boolean multiLine) {
        mMultiLineLabel = multiLine;
    }

    public boolean isMultiLineLabel() {
        return mMultiLineLabel;
    }
}
