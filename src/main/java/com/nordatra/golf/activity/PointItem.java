/*
 * Value and type are fixed in the constructor; the listener is set afterwards and read by
 * PointPickerAdapter when it binds the row.
 */
package com.nordatra.golf.activity;

import android.content.Context;
import android.view.View;

/**
 * One row of a GamePointEntry picker: its digit (or for the sign picker 0 plus, 1 minus), the
 * picker type, and the listener its view reports taps to.
 */
public class PointItem {
    private final int value;
    private final int type;
    /**
     * Stays null until setClickListener is called; a null listener leaves the row with no click
     * handler.
     */
    private View.OnClickListener clickListener;

    public PointItem(Context context, int value, int type) {
        this.value = value;
        this.type = type;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    int getValue() {
        return value;
    }

    int getType() {
        return type;
    }

    View.OnClickListener getClickListener() {
        return clickListener;
    }
}
