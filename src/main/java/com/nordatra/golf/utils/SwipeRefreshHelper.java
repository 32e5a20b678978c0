/*
 * Wraps a SwipeRefreshLayout: both constructors set its spinner colors, setOnStartRefreshCallback
 * hooks a pull-to-refresh listener that forwards to the stored callback, and onPause stops the
 * spinner.
 */
package com.nordatra.golf.utils;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordatra.golf.R;

public class SwipeRefreshHelper{

	public static class OnRefreshEvent {
		String mTag;
	}
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Fragment mFragment;
    
    private OnStartRefreshCallback mCallback;
    
    public interface OnStartRefreshCallback {
        public void onStartRefresh();
    }  
       
    /**
     * Installs no refresh listener; setOnStartRefreshCallback must be called to get gestures
     * forwarded.
     */
    public SwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout;
        mSwipeRefreshLayout.setColorSchemeResources(R.color.light_blue, R.color.gray);
    }
    
    public SwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout, OnStartRefreshCallback callback) {
        mSwipeRefreshLayout = swipeRefreshLayout;
        mSwipeRefreshLayout.setColorSchemeResources(R.color.light_blue, R.color.gray);
        setOnStartRefreshCallback(callback);
    }
    
    public void setOnStartRefreshCallback(OnStartRefreshCallback callback){
        if(callback != null) {
            mCallback = callback;
        }  else {
            mCallback = null;
        }
        // The listener reads mCallback when the gesture fires, so a later call replaces the target
        // and a null callback leaves a listener that does nothing.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
               @Override
               public void onRefresh() {
                   if(mCallback != null) {
                       mCallback.onStartRefresh();
                   }
               }
           });
    }

    public void onPause() {
        // Ends any refresh in progress so the spinner is hidden.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.destroyDrawingCache();
        mSwipeRefreshLayout.clearAnimation();
    }
}
