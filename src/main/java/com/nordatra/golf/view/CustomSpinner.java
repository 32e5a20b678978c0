/*
 * Reports a spinner's drop-down opening and closing to one listener. A click sets a flag and
 * reports the open before the normal click handling shows the drop-down. The next time the window
 * regains focus, the flag is cleared and the close is reported. The listener may be set at any
 * time; with none set, the spinner behaves like a plain AppCompatSpinner.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A Spinner that tells a listener when its drop-down opens (on the click) and closes (when the
 * window gets the focus back).
 */
public class CustomSpinner extends AppCompatSpinner {

    public interface OnSpinnerEventsListener {
        void onSpinnerOpened(Spinner spinner);

        void onSpinnerClosed(Spinner spinner);
    }

    private OnSpinnerEventsListener mListener;
    /**
     * True from a click until the next regained focus, so a focus return without a click before it
     * reports no close.
     */
    private boolean mOpenInitiated = false;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        // Set before super.performClick, because the drop-down takes the window's focus away while
        // it is open and its return is what marks the close.
        mOpenInitiated = true;
        if (mListener != null) {
            mListener.onSpinnerOpened(this);
        }
        return super.performClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Both conditions must hold: losing focus does nothing, and regaining it counts only once
        // per click.
        if (mOpenInitiated && hasFocus) {
            mOpenInitiated = false;
            if (mListener != null) {
                mListener.onSpinnerClosed(this);
            }
        }
    }
}
