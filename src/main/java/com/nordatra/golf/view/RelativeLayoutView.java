/*
 * Relative layout that tells registered listeners when the soft keyboard seems shown or hidden,
 * judged by its own height against the screen height, and when back is pressed while an input
 * method is active. Each constructor fills a static DisplayMetrics from the default display;
 * onMeasure compares the new height to it, and dispatchKeyEventPreIme reports back presses.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class RelativeLayoutView extends RelativeLayout {
	/**
	 * Static, so all instances compare against the metrics the most recently constructed instance
	 * read.
	 */
	public static DisplayMetrics dm = new DisplayMetrics();
	Context context;

	public interface IKeyboardChanged {
		public void onKeyboardHidden();
		public void onKeyboardShown();
		public void onKeyboardBack();
	}

	/**
	 * Duplicates are allowed and get called once per entry; adding or removing a listener inside a
	 * callback changes the list mid-iteration and throws ConcurrentModificationException.
	 */
	private ArrayList<IKeyboardChanged> keyboardListener = new ArrayList<IKeyboardChanged>();

	public RelativeLayoutView(Context context) {
		super(context);
		this.context=context;
		getWindowSize().getMetrics(dm);
	}
	public RelativeLayoutView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		getWindowSize().getMetrics(dm);
	}
	public RelativeLayoutView(Context context,  AttributeSet attrs,
			int defStyle) {
		super(context, attrs);
		this.context=context;
		getWindowSize().getMetrics(dm);
	}

	public void addKeyboardStateChangedListener(IKeyboardChanged listener) {
		keyboardListener.add(listener);
	}

	public void removeKeyboardStateChangedListener(IKeyboardChanged listener) {
		keyboardListener.remove(listener);
	}

	/* (non-Javadoc)
	 * 
	 * Notifies listeners when the back key is pressed while the input method is active.
	 * @see android.view.ViewGroup#dispatchKeyEventPreIme(android.view.KeyEvent)
	 */
	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		boolean response = super.dispatchKeyEventPreIme(event);
		if (context != null) {
			InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
			// With no argument, isActive is true when the input method is active for any view;
			// only then is back reported.
			if (imm.isActive()){

				if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					notifyKeyboardBack();
				}
			}
		}
		return response;
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// Only a height change from the current height notifies. Above 80% of the screen height
		// counts as hidden: on a 1920px screen, 1700 gives 0.885 (hidden) and 1000 gives 0.52
		// (shown).
		if (this.getHeight() != height) {
			if((height*1.0f)/dm.heightPixels > 0.8){
				notifyKeyboardHidden();
			} else {
				notifyKeyboardShown();
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	private void notifyKeyboardHidden() {
		for (IKeyboardChanged listener : keyboardListener) {
			listener.onKeyboardHidden();
		}
	}
	private void notifyKeyboardShown() {
		for (IKeyboardChanged listener : keyboardListener) {
			listener.onKeyboardShown();
		}
	}
	private void notifyKeyboardBack() {
		for (IKeyboardChanged listener : keyboardListener) {
			listener.onKeyboardBack();
		}
	}

	private Display getWindowSize(){
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	}
}
