// Stand-in for jfeinstein's SlidingMenu library, which no registry serves: a container that shows and
// hides its menu view. attachToActivity lays it over the activity's window (hidden); showMenu shows the
// menu at the LEFT or RIGHT edge, leaving the behind offset uncovered, and showContent hides it again;
// a tap on the uncovered part closes it. The open/close listeners are called as the library calls them
// (LEFT: the open listener, RIGHT: the secondary one), only when the state changes. No dragging,
// shadow or fade is drawn.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int SLIDING_WINDOW = 0;
    public static final int TOUCHMODE_MARGIN = 0;

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnCloseListener {
        void onClose();
    }

    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int shadowWidth;
    private int shadowDrawableRes;
    private float fadeDegree;
    private int behindOffset;
    private boolean slidingEnabled = true;
    private View menu;
    private boolean menuShowing;
    private OnOpenListener openListener;
    private OnOpenListener secondaryOpenListener;
    private OnCloseListener closeListener;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setClickable(true);
        setOnClickListener(v -> showContent());
    }

    public void setMode(int mode) {
        // Any int is taken as the mode here; the library throws IllegalStateException for a mode
        // other than LEFT, RIGHT or LEFT_RIGHT.
        this.mode = mode;
        layoutMenu();
    }

    public void setTouchModeAbove(int mode) {
        this.touchModeAbove = mode;
    }

    public void setShadowWidth(int width) {
        this.shadowWidth = width;
    }

    public void setShadowDrawable(int resId) {
        this.shadowDrawableRes = resId;
    }

    public void setFadeDegree(float degree) {
        this.fadeDegree = degree;
    }

    public void setBehindOffset(int offset) {
        this.behindOffset = offset;
        layoutMenu();
    }

    public void setSlidingEnabled(boolean enabled) {
        this.slidingEnabled = enabled;
    }

    public void setMenu(int layoutResId) {
        if (menu != null) {
            removeView(menu);
        }
        menu = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        menu.setClickable(true);
        addView(menu);
        layoutMenu();
    }

    public View getMenu() {
        return menu;
    }

    /** Lays this container over the activity's whole window, hidden until showMenu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        if (getParent() != null) {
            return;
        }
        // slideStyle is ignored and the window's content stays where it is; the library moves that
        // content into the menu's above view, so the content slides away as the menu opens.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnOpenListener(OnOpenListener listener) {
        this.openListener = listener;
    }

    public void setSecondaryOnOpenListner(OnOpenListener listener) {
        this.secondaryOpenListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu() {
        if (menuShowing) {
            return;
        }
        menuShowing = true;
        setVisibility(VISIBLE);
        bringToFront();
        OnOpenListener listener = mode == RIGHT ? secondaryOpenListener : openListener;
        if (listener != null) {
            listener.onOpen();
        }
    }

    public void showContent() {
        showContent(true);
    }

    /**
     * animate is ignored, so the menu is always hidden at once; the library slides it shut when
     * animate is true.
     */
    public void showContent(boolean animate) {
        if (!menuShowing) {
            return;
        }
        menuShowing = false;
        setVisibility(GONE);
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    private void layoutMenu() {
        if (menu == null) {
            return;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT);
        if (mode == RIGHT) {
            lp.leftMargin = behindOffset;
        } else {
            lp.rightMargin = behindOffset;
        }
        menu.setLayoutParams(lp);
    }
}
