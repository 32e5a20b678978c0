/*
 * Preference category that binds its view as usual and then sets its title text to a fixed color
 * parsed from a hex string.
 */
package jp.co.welnono.ulizaplayer.android.support.v4.preference;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import jp.co.welnono.ulizaplayer.utility.Log;

public class MyPreferenceCategory extends PreferenceCategory {

    private static final String TAG = "MyPreferenceCategory";

    public MyPreferenceCategory(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPreferenceCategory(final Context context) {
        super(context);
    }

    public MyPreferenceCategory(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onBindView(final View view) {
        Log.enter(TAG, "onBindView", "");
        // The super call binds the title first, so the color set afterwards is not overwritten by
        // that binding.
        super.onBindView(view);
        // Assumes the bound layout has a TextView with android.R.id.title; if none is found,
        // setTextColor throws NullPointerException.
        TextView titleView = (TextView) view.findViewById(android.R.id.title);
        titleView.setTextColor(Color.parseColor("#353535"));
    }
}
