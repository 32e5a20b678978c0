/*
 * Passes each constructor's arguments straight to ScrollView and adds no behaviour, so a layout
 * that names this class scrolls and measures exactly as a plain ScrollView does.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of the round settings layout (activity_search_round_new); nothing reads more of
 * it than a ScrollView offers.
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form, so the XML attributes reach ScrollView
     * unchanged.
     */
    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
