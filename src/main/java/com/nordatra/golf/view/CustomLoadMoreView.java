/*
 * A tappable load-more row that inflates its layout into itself and sends any tap on the whole
 * view to an OnLoadMoreListener, if one was given. The four framework constructors run the empty
 * attribute hook and then build the view with no listener. Only the constructor that takes a
 * listener wires one up, and the class has no setter, so a view inflated from XML never reports
 * taps.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nordatra.golf.R;
import com.nordatra.golf.listener.OnLoadMoreListener;

public class CustomLoadMoreView extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private View mRootView;
    private OnLoadMoreListener loadMoreListener;

    public CustomLoadMoreView(Context context) {
        super(context);
        getAttribute(context, null);
        initViews(context);
    }

    public CustomLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttribute(context, attrs);
        initViews(context);
    }

    public CustomLoadMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getAttribute(context, attrs);
        initViews(context);
    }

    public CustomLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        getAttribute(context, attrs);
        initViews(context);
    }

    /**
     * Skips getAttribute, which does nothing, so this view differs from the others only in having
     * a listener.
     */
    public CustomLoadMoreView(Context context, OnLoadMoreListener loadMoreListener) {
        super(context);
        initViews(context, loadMoreListener);
    }

    private void getAttribute(Context context, AttributeSet attrs) {

    }

    private void initViews(Context context) {
        initViews(context, null);
    }
    private void initViews(Context context, OnLoadMoreListener loadMoreListener) {
        this.mContext = context;
        this.loadMoreListener = loadMoreListener;
        // Inflating with this as the root attaches the layout as a child, so mRootView holds this
        // view itself, not the top element of the layout.
        mRootView = LayoutInflater.from(context).inflate(R.layout.item_search_drill_load_more, this);
        // The listener is set on the container, so taps on children that are not clickable fall
        // through to it.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A null listener turns a tap into a no-op instead of a crash.
        if(loadMoreListener != null)
            loadMoreListener.onLoadMore();
    }
}
