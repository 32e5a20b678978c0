/*
 * Callback contract that receives a single-tap MotionEvent and returns a boolean.
 */
package com.nordatra.golf.view;

import android.view.MotionEvent;

public interface OnSingleTapListener {
	public boolean onSingleTap(MotionEvent ev);
}
