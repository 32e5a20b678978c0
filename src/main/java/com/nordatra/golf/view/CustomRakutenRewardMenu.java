/*
 * A settings Preference whose bound row does not take clicks itself and hands them to an inner
 * container, which logs each tap and sends it as a Repro tracking event.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.nordatra.golf.R;
import com.nordatra.golf.utils.YgoLog;

import io.repro.android.Repro;

public class CustomRakutenRewardMenu extends Preference {
    public CustomRakutenRewardMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRakutenRewardMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWidgetLayoutResource(R.xml.preference_screen_setting_rakuten);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // Click handling moves from the whole row to containerLayout, so only taps inside that
        // inner layout get logged and tracked.
        view.setClickable(false);
        // Assumes the bound layout contains a RelativeLayout with the id containerLayout; the cast
        // and the call on the next line depend on it.
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.containerLayout);
        layout.setClickable(true);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YgoLog.d("rkt menu click custom");
                Repro.track("Tap_Settings_RakutenPointMenu");
            }
        });
    }
}
