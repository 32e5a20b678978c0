/*
 * A ViewPager whose swiping can be switched off through enableScroll, and which tells an optional
 * OnTouch callback when a touch arrives while swiping is off. It also keeps the page-change
 * listener it is given, so it can send onPageSelected(0) itself when page 0 is selected while
 * already on page 0.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.nordatra.golf.utils.YgoLog;

public class ViewPagerEx extends ViewPager
{
    private String TAG = "ViewPagerEx" + "-golf";
    protected OnPageChangeListener listener;
    public boolean enableScroll = true;
    public OnTouch onTouch;

    public ViewPagerEx(Context context) {
        super(context);
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener){
        super.setOnPageChangeListener(listener);
        // Stored because setCurrentItem must call onPageSelected directly for the page-0 case.
        this.listener = listener;
        YgoLog.i(TAG,"setOnPageChangeListener");
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        YgoLog.i(TAG,"setCurrentItem: "+item);
        // The flag is true only when the target is 0 and the pager reports page 0, which is the
        // case where the stored listener gets a direct onPageSelected(0).
        boolean shouldNotifyFirst = super.getCurrentItem()==0 && item==0;
        super.setCurrentItem(item);
        if (shouldNotifyFirst && listener != null) {
            listener.onPageSelected(0);
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While scrolling is off, every touch event reaches falseC, and the event is then refused.
        if(!enableScroll && onTouch!=null) onTouch.falseC();
        return this.enableScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled stops the pager from taking the gesture away from its
        // children, so they still get taps and scrolls.
        return this.enableScroll && super.onInterceptTouchEvent(ev);
    }
    /**
     * Within this class only falseC is called, from onTouchEvent when scrolling is disabled.
     */
    public interface OnTouch{
        public void falseC();
        public void trueC();
        public boolean go();
    }
}
