/*
 * Pins one tagged descendant to the visible top of the scroll view. Each layout rebuilds the list
 * of views whose String tag contains "sticky", in tree order, and reapplies pinning. Each scroll
 * change reapplies it too. Pinning resets every tagged view, then moves the last one whose content
 * top is at or above the scroll offset down by translationY and raises it with translationZ.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll view whose descendants tagged "sticky" stay pinned to its top once the content has
 * scrolled past them (the last one passed wins).
 */
public class StickyNestedScrollView extends NestedScrollView {
    /**
     * Matched with contains, so a tag such as "sticky-header" counts too.
     */
    public static final String STICKY_TAG = "sticky";
    private final List<View> mStickyViews = new ArrayList<>();

    public StickyNestedScrollView(Context context) {
        super(context);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Rebuilt on every layout, so tagged views added or removed are found at the next layout
        // pass.
        mStickyViews.clear();
        // A NestedScrollView holds a single direct child; the search starts there.
        if (getChildCount() > 0) collectSticky(getChildAt(0));
        updateSticky(getScrollY());
    }

    private void collectSticky(View view) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).contains(STICKY_TAG)) {
            mStickyViews.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectSticky(group.getChildAt(i));
        }
    }

    /**
     * Sums getTop up the parents until the scroll view's direct child, giving the view's top
     * within the scrolled content. getTop excludes translation, so earlier pinning does not skew
     * it. A header at 40 in a group at 100 in the child gives 140.
     */
    private int topInContent(View view) {
        int top = 0;
        View v = view;
        while (v != null && v.getParent() != this) {
            top += v.getTop();
            v = (View) v.getParent();
        }
        // If the walk runs out of parents before this view, the partial sum is returned.
        return v == null ? top : top + v.getTop();
    }

    private void updateSticky(int scrollY) {
        View pinned = null;
        for (View v : mStickyViews) {
            // Every view is reset first, so at most one stays pinned.
            v.setTranslationY(0);
            ViewCompat.setTranslationZ(v, 0f);
            // A later match replaces an earlier one. At scrollY 150 with tops 140 and 400, the
            // first is pinned.
            if (topInContent(v) <= scrollY) pinned = v;
        }
        if (pinned != null) {
            // Moves the view down by the distance scrolled past it: 150 - 140 = 10 in the example.
            pinned.setTranslationY(scrollY - topInContent(pinned));
            // Raised so it draws above content scrolling under it.
            ViewCompat.setTranslationZ(pinned, 1f);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky(t);
    }
}
