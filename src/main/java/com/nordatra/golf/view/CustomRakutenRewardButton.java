/*
 * Reward button that, when inflated from XML, sets an image found by resource name and puts its
 * badge at the bottom right. It also forwards clicks to its parent view and keeps ancestors from
 * intercepting its touches. The one-argument constructor does none of this setup.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nordatra.golf.R;
import com.nordatra.golf.utils.YgoLog;

import jp.co.valvilio.reward.rewardsdk.api.status.BadgePosition;
import jp.co.valvilio.reward.rewardsdk.api.ui.RewardButton;

public class CustomRakutenRewardButton extends RewardButton {

    public CustomRakutenRewardButton(Context context) {
        super(context);
    }

    Drawable btnImage;

    public CustomRakutenRewardButton(Context context, AttributeSet attributeSet){
        super(context, attributeSet);

        //Read the attributeSet to get the drawable set by xml
        TypedArray array = context.obtainStyledAttributes(attributeSet,
                R.styleable.CustomRakutenRewardButton);

        if (array != null) {
            // Index 0 is the first attribute declared in the CustomRakutenRewardButton styleable.
            btnImage = array.getDrawable(0);

            // getIdentifier returns 0 when the app package has no drawable with that name.
            int resId = context.getResources().getIdentifier(
                    "setting_icon_rakuten", "drawable", context.getPackageName());
            this.setImage(resId);
        }
        setBadgePosition(BadgePosition.POSITION_BOTTOM_RIGHT);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is dispatched again on the parent, so the parent's own click handling
                // runs. The cast requires the parent to be a View.
                YgoLog.d("rkt click");
                ((View)v.getParent()).performClick();
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                YgoLog.d("rkt touch");

                // This stops intercepting ancestors, such as scrolling containers, from taking
                // over the gesture. Returning false leaves the event to normal handling, so the
                // click listener still fires.
                v.getParent().requestDisallowInterceptTouchEvent(true);

                return false;
            }
        });
    }
}
