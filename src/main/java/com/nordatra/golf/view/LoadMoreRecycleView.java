/*
 * Asks an OnLoadMoreListener to show its load-more layout once scrolling brings the last adapter
 * item into view. Loading is off until enableLoadMore(true). After one trigger, mIsLoading blocks
 * further triggers until the caller calls setLoadingDone(), so the cycle is: enable, trigger,
 * done, then trigger again. The latest scroll state is also kept for getScrollStatus().
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.listener.OnLoadMoreListener;
import com.nordatra.golf.utils.YgoLog;

public class LoadMoreRecycleView extends RecyclerView {

    /**
     * Off by default (set in initView); while false, reaching the end never triggers a load.
     */
    protected boolean mEnableLoadMore;
    protected OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Set by onScrolled when a load is triggered; cleared only by setLoadingDone().
     */
    private boolean mIsLoading;
    /**
     * Holds the last RecyclerView.SCROLL_STATE_* value; it is 0, which is SCROLL_STATE_IDLE,
     * before any change arrives.
     */
    private int scrollStatus;

    public LoadMoreRecycleView(Context context) {
        super(context);
        initView();
    }

    public LoadMoreRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadMoreRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        mEnableLoadMore = false;
        mIsLoading = false;
    }

    public void enableLoadMore(boolean b) {
        this.mEnableLoadMore = b;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    public int getScrollStatus() {
        return scrollStatus;
    }

    @Override
    public void onScrollStateChanged(int newState) {
        super.onScrollStateChanged(newState);
        // The state is stored before the switch, so states the switch does not log are still
        // recorded.
        scrollStatus = newState;
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                YgoLog.i("LoadMoreRecycleView", "The RecyclerView is not scrolling");
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                YgoLog.i("LoadMoreRecycleView", "Scrolling now");
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                YgoLog.i("LoadMoreRecycleView" ,"Scroll Settling");
                break;
        }
    }

    LinearLayoutManager linearLayoutManager;
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        // Stays 0 unless the layout manager is a LinearLayoutManager or GridLayoutManager.
        int lastVisibleItemPosition = 0;

        LayoutManager layoutManager = getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) getLayoutManager();
            linearLayoutManager.findFirstVisibleItemPosition();
            lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) getLayoutManager();
            gridLayoutManager.findFirstVisibleItemPosition();
            lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
        }

        // getItemCount counts adapter items, while getChildCount counts only the child views laid
        // out now.
        int totalItemCount = layoutManager.getItemCount();
        int visibleItemCount = layoutManager.getChildCount();


        // With 20 items the trigger fires when the last visible position is 19, and then not again
        // until setLoadingDone(). With an empty adapter, NO_POSITION (-1) equals 0 - 1, so the
        // condition can hold as well.
        if (lastVisibleItemPosition == totalItemCount - 1 && !mIsLoading && mEnableLoadMore) {
            if (mOnLoadMoreListener != null) {
                // The flag is set before posting, so further onScrolled calls cannot queue a
                // second request.
                mIsLoading = true;
                // Posting runs the listener after the scroll callback returns, so it can change
                // the adapter outside that callback, where RecyclerView rejects such changes.
                post(new Runnable() {
                    @Override
                    public void run() {
                        mOnLoadMoreListener.showLoadMoreLayout();
                    }
                });
            }
        }
    }

    /**
     * Until the caller calls this once loading ends, no later scroll can trigger another load.
     */
    public void setLoadingDone() {
        mIsLoading = false;
    }

}
