/*
 * Used as a GestureDetector listener on the movie screen. It reports confirmed single taps, double
 * taps, long presses and qualifying horizontal flings to one optional listener.
 */
package jp.co.welnono.ulizaplayer.utility;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 動画画面のジェスチャー判定. Turns taps, long presses and horizontal flings into listener calls.
 */
public class MovieGestureHandler extends GestureDetector.SimpleOnGestureListener {

	public interface OnGestureDetectedListener {
		void onFlingRightToLeft();

		void onFlingLeftToRight();

		void onSingleTap();

		void onDoubleTap();

		void onLongPress();
	}

	/** A fling counts when it moves this far sideways (px) ... */
	private static final int SWIPE_MIN_DISTANCE = 120;
	/** ... faster than this (px/s), and more sideways than up or down. */
	private static final int SWIPE_MIN_VELOCITY = 200;

	private OnGestureDetectedListener mListener;

	public void setGestureDetectedListener(OnGestureDetectedListener listener) {
		mListener = listener;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Claims the down event; with a GestureDetector, this return value decides whether the
		// rest of the gesture counts as handled.
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (mListener != null) mListener.onSingleTap();
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if (mListener != null) mListener.onDoubleTap();
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		if (mListener != null) mListener.onLongPress();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// The start event can be null, in which case the fling is left unhandled.
		if (mListener == null || e1 == null || e2 == null) return false;
		float dx = e2.getX() - e1.getX();
		float dy = e2.getY() - e1.getY();
		// For example, dx = -150, dy = 40 and vx = -900 pass and give right-to-left; dx = 100
		// fails the distance test.
		if (Math.abs(dx) < SWIPE_MIN_DISTANCE || Math.abs(velocityX) < SWIPE_MIN_VELOCITY
				|| Math.abs(dx) < Math.abs(dy)) {
			return false;
		}
		if (dx < 0) {
			mListener.onFlingRightToLeft();
		} else {
			mListener.onFlingLeftToRight();
		}
		return true;
	}
}
