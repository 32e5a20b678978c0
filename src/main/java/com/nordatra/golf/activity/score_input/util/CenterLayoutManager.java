/*
 * Replaces the smooth scroll of a linear list so the target item lands centred. The speed comes
 * from a public field that is read while the scroll runs.
 */
package com.nordatra.golf.activity.score_input.util;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager whose smooth scroll brings the target item to the middle of the list,
 * at MILLISECONDS_PER_INCH.
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public float MILLISECONDS_PER_INCH = 250;

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the offset between the box's centre and the item's centre. Example: box
                // 0 to 1000 and item 100 to 300 give 500 minus 200, so 300. snapPreference is
                // ignored, so the item is centred whether it comes from before or after.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: 250 over a 480 dpi screen gives about 0.52 ms for each
                // pixel, so a larger field value scrolls more slowly.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
