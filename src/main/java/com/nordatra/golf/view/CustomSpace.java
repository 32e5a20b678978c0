/*
 * A FrameLayout that inflates the space layout into itself and makes its space_golf_movie child
 * visible when that child exists. Its only constructor takes a Context, so it is built in code,
 * not from XML.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.nordatra.golf.R;

public class CustomSpace extends FrameLayout  {
    private Context mContext;
    private View mRootView;
    private View space;
    private View divider;

    public CustomSpace(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.space, this);
        space = mRootView.findViewById(R.id.space_golf_movie);
        // The null check lets the layout leave out that id without a crash.
        if (space != null) {
            space.setVisibility(VISIBLE);
        }
    }
}
