/*
 * An ImageView for a flag icon that picks an on and an off drawable by size, big or small, from
 * XML attributes and shows one of them through isOn or isOff. enableHalf swaps the small on
 * drawable for a half icon. It only changes the stored ids, so the image changes at the next isOn
 * or isOff call.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nordatra.golf.R;

public class FlagIconImgView extends ImageView {
    /**
     * These true defaults matter only for views built in code. The XML constructor overwrites both
     * fields, with false when an attribute is missing.
     */
    private boolean isBig=true,isOn=true;
    int resOn=-1,resOff=-1;
    /**
     * Sets no drawable ids, so resOn and resOff stay at -1.
     */
    public FlagIconImgView(Context context) {
        super(context);
    }

    public FlagIconImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlagIconImgView);
        if (array != null) {
            // Indexes 0 and 1 follow the attribute order in the FlagIconImgView styleable. Missing
            // attributes read as false, so an XML view with neither attribute is small and off.
            isBig = array.getBoolean(0, false);
            isOn = array.getBoolean(1, false);
        }

        if(isBig)
        {
            resOn=R.drawable.score_flag_big_on;
            resOff=R.drawable.score_flag_big_off;
        }
        else
        {
            resOn=R.drawable.score_flag_small_on;
            resOff=R.drawable.score_flag_small_off;
        }
        if (isOn) isOn();
        else isOff();
    }
    public void enableHalf(boolean en)
    {
        // Big flags ignore this call; for small flags the off drawable stays the same either way.
        if(!isBig)
        {
            if(en)
            {
                resOn=R.drawable.top_half_icon;
                resOff=R.drawable.score_flag_small_off;
            }
            else
            {
                resOn=R.drawable.score_flag_small_on;
                resOff=R.drawable.score_flag_small_off;
            }
        }
    }
    public void isOn()
    {
        // From API 21 the drawable is loaded with the view's theme; older versions use the
        // overload without a theme.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
            this.setImageDrawable(getResources().getDrawable(resOn,getContext().getTheme()));
        else
            this.setImageDrawable(getResources().getDrawable(resOn));
    }
    public void isOff()
    {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
            this.setImageDrawable(getResources().getDrawable(resOff,getContext().getTheme()));
        else
            this.setImageDrawable(getResources().getDrawable(resOff));
    }
}
