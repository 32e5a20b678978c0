/*
 * Repeats a tick callback while the button is held. When no OnClickListener is set and an
 * OnTickButtonListener is, ACTION_DOWN starts a Timer that posts a Runnable to a Handler every 250
 * ms, and the Runnable calls onTickButton. Moving outside the bounds captured on press, lifting,
 * cancelling or disabling the button cancels the Timer. Setting a click listener hands every touch
 * back to normal Button handling.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description: This button supports click and touch event
 * If OnClick event is not null, we will listener this event.
 * If OnClick event is null, we will listener touch event.
 */

public class LongTouchButton extends Button {

    private OnTickButtonListener listener;

    /**
     * Kept up to date by the setOnClickListener override and read first in onTouchEvent to choose
     * between click mode and tick mode.
     */
    private boolean hasClickListener = false;

    /**
     * This first Timer is never scheduled. Each press replaces it, because a cancelled
     * java.util.Timer cannot schedule new tasks.
     */
    private Timer timer = new Timer();
    /**
     * Bound to the looper of the thread that builds the view. The Timer thread posts here, so
     * onTickButton runs on that thread and not on the Timer thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            listener.onTickButton(LongTouchButton.this);
        }
    };
    /**
     * Button bounds in parent coordinates at press time; null until the first press.
     */
    private Rect rect;

    public LongTouchButton(Context context) {
        super(context);
    }

    public LongTouchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LongTouchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LongTouchButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        if (l != null) {
            hasClickListener = true;
        } else {
            hasClickListener = false;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Stops a repeat that is running, so a button disabled while held stops ticking.
        if (!enabled && timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (hasClickListener) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isEnabled()) {
                    setPressed(true);
                    playSoundEffect(SoundEffectConstants.CLICK);

                    // Built from getLeft, getTop, getRight and getBottom, so it is in the parent's
                    // coordinates, not the view's own.
                    rect = new Rect(getLeft(), getTop(), getRight(), getBottom());
                    if (listener != null) {
                        timer = new Timer();
                        // A delay of 0 fires the first tick at once. Holding for one second gives
                        // ticks at 0, 250, 500, 750 and 1000 ms.
                        timer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                handler.post(runnable);
                            }
                        }, 0, 250);// 250ms
                        // Consuming DOWN makes later MOVE and UP events come to this view. With no
                        // tick listener, control falls through to the Button's own handling.
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Event coordinates are relative to the view, so adding getLeft and getTop puts
                // them in rect's frame; a touch at x 30 on a view whose left is 100 gives 130.
                int x = getLeft() + (int) event.getX();
                int y = getTop() + (int) event.getY();
                // Stop ticking once the touch leaves the button bounds
                if (rect != null && !rect.contains(x, y)) {
                    setPressed(false);
                    if (timer != null) timer.cancel();
                    // Returns true in tick mode; only without a tick listener does the Button's
                    // own handling decide.
                    return (listener != null) || super.onTouchEvent(event);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // UP, CANCEL and OUTSIDE all end the press the same way.
                setPressed(false);
                if (timer != null) timer.cancel();
                return (listener != null) || super.onTouchEvent(event);
        }
        // Other actions, and a DOWN that started no Timer, go to the normal Button handling.
        return super.onTouchEvent(event);
    }

    public void setOnTickButtonListener(OnTickButtonListener onTickButtonListener) {
        this.listener = onTickButtonListener;
    }

    interface OnTickButtonListener {
        void onTickButton(View longTouchButton);
    }

}
