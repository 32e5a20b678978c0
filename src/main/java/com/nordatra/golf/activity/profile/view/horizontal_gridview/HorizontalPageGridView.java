/*
 * Wraps a ViewPager that fills this frame and passes the stored column count, page size and
 * listener to each HorizontalPageAdapter. setAdapter copies the values at that moment, so setter
 * calls made later do not reach an adapter that is already set.
 */
package com.nordatra.golf.activity.profile.view.horizontal_gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A grid that pages sideways: a ViewPager whose pages are grids of setPageSize cells in
 * setNumColumns columns. Set the layout and the listener before setAdapter.
 */
public class HorizontalPageGridView extends FrameLayout {
	private final ViewPager viewPager;
	private int numColumns = 1;
	private int pageSize = 1;
	private HorizontalPageListener listener;

	public HorizontalPageGridView(Context context) {
		this(context, null);
	}

	public HorizontalPageGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Built in code rather than inflated, so the pager is the only child and takes the view's
		// full size.
		viewPager = new ViewPager(context);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public HorizontalPageGridView setNumColumns(int numColumns) {
		this.numColumns = numColumns;
		return this;
	}

	public HorizontalPageGridView setPageSize(int pageSize) {
		this.pageSize = pageSize;
		return this;
	}

	public void setListener(HorizontalPageListener listener) {
		this.listener = listener;
	}

	@SuppressWarnings("unchecked")
	public void setAdapter(HorizontalPageAdapter adapter) {
		// The layout and listener go to the adapter before it is attached, so the pager's first
		// page request already sees them.
		adapter.setLayout(numColumns, pageSize);
		adapter.setListener(listener);
		viewPager.setAdapter(adapter);
	}

	public ViewPager getViewPager() {
		return viewPager;
	}
}
