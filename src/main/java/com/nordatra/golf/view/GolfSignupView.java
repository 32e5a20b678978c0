/*
 * Inflates the sign-up layout into this RelativeLayout and measures every pass with the first
 * height spec it was given.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.nordatra.golf.R;

public class GolfSignupView extends RelativeLayout {

	private int mHeight = 0;

	public GolfSignupView(Context context) {
		super(context);

		LayoutInflater inflater =
				(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.signup_yourgolf, this);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Zero means unset; once the first spec is stored, later height specs from the parent have
		// no effect.
		if(mHeight == 0)
			mHeight = heightMeasureSpec;

		super.onMeasure(widthMeasureSpec, mHeight);
	}
	
	
}
