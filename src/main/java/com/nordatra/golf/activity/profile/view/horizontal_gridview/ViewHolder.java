/*
 * Caches the child lookups of one item view so that repeated getView calls skip findViewById;
 * setImageResource uses the same cache.
 */
package com.nordatra.golf.activity.profile.view.horizontal_gridview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

/**
 * One cell of a HorizontalPageGridView page: the inflated item view, with its child views looked
 * up once by id.
 */
public class ViewHolder {
	private final View itemView;
	private final SparseArray<View> views = new SparseArray<>();

	public ViewHolder(View itemView) {
		this.itemView = itemView;
	}

	public View getItemView() {
		return itemView;
	}

	@SuppressWarnings("unchecked")
	public <V extends View> V getView(int id) {
		// An id that is not found is looked up again every time, because the stored null reads
		// back as a miss.
		View v = views.get(id);
		if (v == null) {
			v = itemView.findViewById(id);
			views.put(id, v);
		}
		return (V) v;
	}

	public void setImageResource(int viewId, int resId) {
		ImageView image = getView(viewId);
		image.setImageResource(resId);
	}
}
