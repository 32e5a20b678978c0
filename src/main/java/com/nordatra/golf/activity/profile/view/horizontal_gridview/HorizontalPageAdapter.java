/*
 * Pages over a shared item list for a ViewPager. Each page is a new GridView whose own BaseAdapter
 * shows the slice starting at page * pageSize, and the subclass fills each cell through bindViews.
 * Page adapters are tracked from instantiateItem until destroyItem, so notifyDataSetChanged
 * refreshes the grids on screen along with the page count. Grids keep the column count they were
 * built with, so setLayout belongs before the pager creates pages.
 */
package com.nordatra.golf.activity.profile.view.horizontal_gridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the items into pages of pageSize cells; each page is a grid of numColumns columns. A tap
 * on a cell reports the item and its position in the whole list to the HorizontalPageListener.
 */
public abstract class HorizontalPageAdapter<T> extends PagerAdapter {
	private final Context context;
	/**
	 * Held by reference, so changes to it need notifyDataSetChanged to show.
	 */
	private final ArrayList<T> items;
	private final int itemLayoutId;
	private int numColumns = 1;
	private int pageSize = 1;
	private HorizontalPageListener<T> listener;
	private final List<BaseAdapter> livePages = new ArrayList<>();

	public HorizontalPageAdapter(Context context, ArrayList<T> items, int itemLayoutId) {
		this.context = context;
		this.items = items;
		this.itemLayoutId = itemLayoutId;
	}

	public abstract void bindViews(ViewHolder holder, T object, int position);

	void setLayout(int numColumns, int pageSize) {
		// Both are floored at 1, so getCount never divides by zero.
		this.numColumns = Math.max(1, numColumns);
		this.pageSize = Math.max(1, pageSize);
	}

	void setListener(HorizontalPageListener<T> listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// Ceiling division: 10 items with pageSize 4 give 3 pages, and 0 items give 0.
		return (items.size() + pageSize - 1) / pageSize;
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int page) {
		// Page 2 with pageSize 4 starts at item 8.
		final int first = page * pageSize;
		GridView grid = new GridView(context);
		grid.setNumColumns(numColumns);
		BaseAdapter cells = new BaseAdapter() {
			@Override
			public int getCount() {
				// The last page may be partial: 10 items on page 2 give min(4, 2) = 2 cells. The
				// floor of 0 covers a list that shrank below first.
				return Math.max(0, Math.min(pageSize, items.size() - first));
			}

			@Override
			public T getItem(int i) {
				return items.get(first + i);
			}

			@Override
			public long getItemId(int i) {
				// The id is the item's index in the whole list.
				return first + i;
			}

			@Override
			public View getView(int i, View convertView, ViewGroup parent) {
				View view = convertView;
				if (view == null) {
					view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
					// The ViewHolder rides in the tag so a recycled view reuses it. bindViews
					// receives the whole-list position.
					view.setTag(new ViewHolder(view));
				}
				bindViews((ViewHolder) view.getTag(), getItem(i), first + i);
				return view;
			}
		};
		grid.setAdapter(cells);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
				if (listener != null) {
					// Converts the cell index to the whole-list index before reporting the tap.
					listener.onItemClickListener(items.get(first + i), first + i);
				}
			}
		});
		// The grid's tag holds its page adapter so destroyItem can drop it from livePages.
		grid.setTag(cells);
		livePages.add(cells);
		container.addView(grid);
		// Returning the grid itself makes isViewFromObject a plain identity check.
		return grid;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
		View grid = (View) object;
		// Stops refreshing a page that is no longer attached.
		livePages.remove(grid.getTag());
		container.removeView(grid);
	}

	@Override
	public void notifyDataSetChanged() {
		// super updates the page count first. Then each live grid re-reads its slice.
		super.notifyDataSetChanged();
		for (BaseAdapter cells : livePages) {
			cells.notifyDataSetChanged();
		}
	}
}
