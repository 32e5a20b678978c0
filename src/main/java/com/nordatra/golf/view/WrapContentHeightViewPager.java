/*
 * A ViewPager that keeps a boolean enabled flag, taken from attribute index 0 of
 * R.styleable.WrapContentHeightViewPager (default true), or set to true by the context-only
 * constructor. setTouchEnabled replaces the flag, and measuring is handed unchanged to ViewPager.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.nordatra.golf.R;

public class WrapContentHeightViewPager extends ViewPager {
    private boolean enabled;

    public WrapContentHeightViewPager(Context context) {
        super(context);
        this.enabled = true;
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WrapContentHeightViewPager);
        if (typedArray != null) {
            // When the attribute is absent, getBoolean returns the default true, matching the
            // one-argument constructor.
            this.enabled = typedArray.getBoolean(0, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTouchEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
