/*
 * Inflates the step-two player-selection layout into this RelativeLayout and decodes a downsampled
 * navigation background bitmap for it. The height is fixed to the first height spec the view is
 * measured with. The bitmap is held until destroy() recycles it, so the owner calls destroy() once
 * the view is no longer used.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.utils.BitmapUtil;

public class GolfSelectLayerView_St2 extends RelativeLayout {

	private int mHeight = 0;

	private Bitmap mBitmapNavRight;

	public GolfSelectLayerView_St2(Context context) {
		super(context);

		LayoutInflater inflater =
			(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.selectplayers_edit_st2, this);

		float density = getResources().getDisplayMetrics().density;

        // Both decoders are asked for a bitmap sized toward 100 by 50 dp; at a density of 2.0 that
        // is 200 by 100 pixels. Only isPuma() picks which decoder runs.
        if (GolfApplication.isPuma()) {
            mBitmapNavRight = BitmapUtil.decodeSampledBitmapFromResource2(this.getResources(), R.drawable.nav_background_right, (int) (100 * density), (int) (50 * density));
        } else {
            mBitmapNavRight = BitmapUtil.decodeSampledBitmapFromResource(this.getResources(), R.drawable.nav_background_right, (int) (100 * density), (int) (50 * density));
        }

        // The step bar gets the decoded bitmap as its background only when isPuma() is false.
        if (!GolfApplication.isPuma()) {
            LinearLayout bl = (LinearLayout)findViewById(R.id.step_bar_layout);
            BitmapDrawable bmd = new BitmapDrawable(mBitmapNavRight);
            bl.setBackgroundDrawable(bmd);
        }


	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Zero means no spec has been captured yet, so the first heightMeasureSpec is kept and
		// every later one from the parent is ignored.
		if(mHeight == 0)
			mHeight = heightMeasureSpec;

		super.onMeasure(widthMeasureSpec, mHeight);
	}
	
	public void destroy() {

		// The null check plus the reset make a second destroy() call do nothing.
		if (mBitmapNavRight != null) {
			mBitmapNavRight.recycle();
			mBitmapNavRight = null;
		}
	}
}
