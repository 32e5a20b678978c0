package com.nordatra.golf.activity.profile.view.horizontal_gridview;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The items of a HorizontalPageGridView: each cell is inflated from itemLayout and filled by
 * bindViews. notifyDataSetChanged redraws the cells.
 */
public abstract class HorizontalPageAdapter<T> {
    private final DataSetObservable mObservable = new DataSetObservable();
    protected final Context context;
    protected final ArrayList<T> items;
    private final int itemLayout;

    public HorizontalPageAdapter(Context context, ArrayList<T> items, int itemLayout) {
        this.context = context;
        this.items = items;
        this.itemLayout = itemLayout;
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract void bindViews(ViewHolder holder, T object, int position);

    /** A cell for the item at position, reusing convertView when given. */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemLayout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindViews(holder, items.get(position), position);
        return convertView;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    public void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }
}
