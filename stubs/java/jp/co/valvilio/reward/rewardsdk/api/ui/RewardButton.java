// Stand-in for the reward SDK (jp.co.valvilio.reward.rewardsdk), whose library the first commit lacks and no registry serves: the reward button, a FrameLayout showing the image it is given.
package jp.co.valvilio.reward.rewardsdk.api.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jp.co.valvilio.reward.rewardsdk.api.status.BadgePosition;

public class RewardButton extends FrameLayout {

    private final ImageView image;
    private BadgePosition badgePosition = BadgePosition.POSITION_BOTTOM_RIGHT;

    public RewardButton(Context context) {
        this(context, null);
    }

    public RewardButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImage(int resId) {
        image.setImageResource(resId);
    }

    public void setBadgePosition(BadgePosition position) {
        badgePosition = position;
    }
}
