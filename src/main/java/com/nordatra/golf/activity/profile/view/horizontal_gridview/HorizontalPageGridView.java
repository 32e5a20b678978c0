package com.nordatra.golf.activity.profile.view.horizontal_gridview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A grid that pages sideways: the adapter's items are cut into pages of pageSize cells, each page
 * a GridView of numColumns columns in a ViewPager. A tapped cell goes to the listener with its
 * position in the adapter.
 */
public class HorizontalPageGridView extends FrameLayout {
    private final ViewPager mViewPager;
    private int mNumColumns = 3;
    private int mPageSize = 6;
    private HorizontalPageAdapter<?> mAdapter;
    private HorizontalPageListener mListener;

    public HorizontalPageGridView(Context context) {
        this(context, null);
    }

    public HorizontalPageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public HorizontalPageGridView setNumColumns(int numColumns) {
        mNumColumns = numColumns;
        return this;
    }

    public HorizontalPageGridView setPageSize(int pageSize) {
        mPageSize = pageSize;
        return this;
    }

    public void setListener(HorizontalPageListener listener) {
        mListener = listener;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setAdapter(HorizontalPageAdapter<?> adapter) {
        mAdapter = adapter;
        final PagesAdapter pages = new PagesAdapter();
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                pages.notifyDataSetChanged();
            }
        });
        mViewPager.setAdapter(pages);
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return (mAdapter.getCount() + mPageSize - 1) / mPageSize;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int page) {
            final int first = page * mPageSize;
            GridView grid = new GridView(getContext());
            grid.setNumColumns(mNumColumns);
            grid.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return Math.min(mPageSize, mAdapter.getCount() - first);
                }

                @Override
                public Object getItem(int position) {
                    return mAdapter.getItem(first + position);
                }

                @Override
                public long getItemId(int position) {
                    return first + position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return mAdapter.getView(first + position, convertView, parent);
                }
            });
            grid.setOnItemClickListener((parent, view, position, id) -> {
                if (mListener != null) {
                    mListener.onItemClickListener(mAdapter.getItem(first + position), first + position);
                }
            });
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
