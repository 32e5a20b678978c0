package com.nordatra.golf.activity.score_input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordatra.golf.R;
import com.nordatra.golf.utils.YgoLog;

public class FairwayView extends LinearLayout {

	public FairwayView(Context context) {
		super(context);
	}

	public FairwayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Call this function to set value for the FairwayView
	 * @param fair: the fairway value, used as an index into YgoFairwayView.iconId
	 * @param par: the par of the hole
	 */
	public void setFairway (int fair, int par) {
        // Fairway value 2 uses a par-based icon: the paron icon when par is 3 or less, otherwise
        // the center icon.
        int resId = par <= 3 ? R.drawable.ic_inputscore_fairway_paron_on : R.drawable.ic_inputscore_fairway_center_on;
		View lFairwayIcon = findViewById(R.id.viewFairwayIcon);
		// An ImageView child gets the icon as its image; any other view type gets it as its
		// background. The layout must contain viewFairwayIcon.
		if (lFairwayIcon instanceof ImageView) {
			if (fair == 2) {
				((ImageView) lFairwayIcon).setImageResource(resId);
			} else {
				((ImageView) lFairwayIcon).setImageResource(YgoFairwayView.iconId[fair]);
			}			
		} else {
			if (fair == 2) {
				lFairwayIcon.setBackgroundResource(resId);
			} else {
				// Values other than 2 must be valid indices into YgoFairwayView.iconId.
				lFairwayIcon.setBackgroundResource(YgoFairwayView.iconId[fair]);
			}
		}
		YgoLog.e("display fairway:" + fair);
	}
}
