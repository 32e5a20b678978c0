/*
 * Callback for clicking an item of type T at a given position.
 */
package com.nordatra.golf.activity.profile.view.horizontal_gridview;

public interface HorizontalPageListener<T> {
	public void onItemClickListener(T selectedItem, int position);
}
