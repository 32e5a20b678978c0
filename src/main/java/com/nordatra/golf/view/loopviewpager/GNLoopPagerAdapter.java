/*
 * Wraps views as pager pages. With two or more views it adds a copy of the last view at the front
 * and a copy of the first view at the end, so views A, B, C become pages C, A, B, C, A, with
 * getCount 5 and getRealCount 3. One View can then sit in two Page wrappers, so the valid flag
 * marks the wrapper whose view is currently in the container.
 */
package com.nordatra.golf.view.loopviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class GNLoopPagerAdapter extends PagerAdapter {

	private Page[] pages;
	private float pageScale;

	public GNLoopPagerAdapter(View view) {
		pageScale = 1f;

		pages = new Page[1];
		pages[0] = new Page(view);
	}

	public GNLoopPagerAdapter(View[] views) {
		pageScale = 1f;

		if (views == null) {
			return;
		}

		// 複数の場合は、先頭に最後のview、末尾に最初のviewを追加してループさせる
		if (views.length == 1) {
			pages = new Page[1];
			pages[0] = new Page(views[0]);

		} else if (views.length == 0) {
			pages = new Page[0];

		} else {
			pages = new Page[views.length + 2];
			for (int i = 0; i < views.length; i++) {
				pages[i + 1] = new Page(views[i]);
			}
			pages[0] = new Page(views[views.length - 1]);
			pages[pages.length - 1] = new Page(views[0]);
		}
	}

	@Override
	public int getCount() {
		return pages.length;
	}

	public int getRealCount() {
		return pages.length - 2;
	}

	/**
	 * Real positions run from 0 to pages.length - 3 and are offset by one past the leading copy,
	 * so position 0 returns A from index 1.
	 */
	public View getRealItem(int position) {
		if (position < 0 || position > pages.length - 3)
			return null;
		return pages[position + 1].view;
	}

	public void setPageWidth(float width) {
		pageScale = width;
	}

	@Override
	public float getPageWidth(int position) {
		return pageScale;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		Page page = (Page) object;
		return page.valid && page.view == view;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Page page = pages[position];
		View view = page.view;

		// Invalidates every wrapper sharing this view, so a later destroyItem on the other copy
		// does not remove the view shown here.
		for (int i = 0; i < pages.length; i++) {
			if (pages[i].view == view) {
				pages[i].valid = false;
			}
		}

		page.valid = true;
		
		// Removing first lets a view that is already in the container be added again, since
		// addView rejects a child that already has a parent.
		container.removeView(view);
		container.addView(view);

		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		Page page = (Page) object;
		// Only the wrapper that owns the view removes it.
		if (page.valid) {
			container.removeView(page.view);
		}
		page.valid = false;
	}

	// ViewPagerに入れるviewをラップします。
	private class Page {
		private boolean valid;
		private View view;

		public Page(View view) {
			valid = true;
			this.view = view;
		}
	}
}
