/*
 * Turns on nested scrolling in every constructor, so the WebView's scrolls are offered to
 * nested-scrolling parents before and after it consumes them. It adds no other behaviour.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView of the common web tab (fragment_common_tab): it takes part in nested scrolling, so the page
 * scrolls together with the coordinator layout around it.
 */
public class NestedScrollWebView extends WebView {

    public NestedScrollWebView(Context context) {
        super(context);
        // Repeated in each constructor because code and inflation reach different ones.
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }
}
