/*
 * setViewPager attaches a page listener and builds the dots, and every page selection rebuilds all
 * dots from the adapter's count and current item. Because the dots are recreated rather than
 * recoloured, a changed page count shows up on the next selection or setViewPager call, but not
 * when only the adapter changes.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Page dots under a ViewPager: one dot per page, the current one dark. Follows the pager as it
 * changes page.
 */
public class CircleIndicator extends LinearLayout {

    private ViewPager mViewPager;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateDots();
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        // The old pager is unhooked first, so a replaced pager no longer redraws these dots.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageListener);
        }
        updateDots();
    }

    private void updateDots() {
        removeAllViews();
        // No pager or no adapter gives zero dots and an empty layout. The loop reads mViewPager
        // only when count > 0, so it is non-null there.
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // 6 dp dots with 3 dp side margins take 12 dp of width each; e.g. 5 pages at density 2
        // make 12 px dots and a 120 px row.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == mViewPager.getCurrentItem() ? Color.DKGRAY : Color.LTGRAY);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
    }
}
