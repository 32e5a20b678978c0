package com.nordatra.golf.activity.profile.view.horizontal_gridview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

/** The views of one grid cell, looked up by id once and kept. */
public class ViewHolder {
    private final View mItemView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        mItemView = itemView;
    }

    public View getItemView() {
        return mItemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mItemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public void setImageResource(int viewId, int resId) {
        ImageView image = getView(viewId);
        if (image != null) image.setImageResource(resId);
    }
}
