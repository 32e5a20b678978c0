/*
 * `faults` walks the view tree under a root and reports, one line per view, each control or shown
 * text that has no size, lies off the screen outside any scrolling view, is not pressed by a touch
 * at its middle, shows nothing, or has the colour of its background. The touch check and `tap`
 * both send motion events through the root and advance the main looper. They need a laid-out
 * screen on the main looper. Inside scrolling containers the position and touch checks are skipped
 * for all descendants.
 */
package com.nordatra.golf;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks at a shown screen as a phone shows it: each control (a clickable view) and each text
 * that the screen shows must have a size, lie on the screen (or inside something that scrolls)
 * and, for a control, be reached by a touch at its middle. Taps go through the window's root as
 * a finger's touch does.
 */
public final class ScreenCheck {
    /**
     * Static helpers only, so there are no instances.
     */
    private ScreenCheck() {
    }

    /** What is wrong on the screen under root, one line a view; empty when nothing is. */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        // Views are placed by window coordinates, so this rectangle matches them when the root
        // fills the window from its top-left corner.
        Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
        collect(root, root, screen, false, faults);
        return faults;
    }

    private static void collect(View root, View view, Rect screen, boolean scrolls, List<String> faults) {
        // A view that is not VISIBLE is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) return;
        // The root itself is never a control, so a clickable root is not checked.
        boolean control = view.isClickable() && view.isEnabled() && view != root;
        boolean text = view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
        if (control || text) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect rect = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(describe(view) + " is 0 px (" + view.getWidth() + "x" + view.getHeight() + ")");
            } else if (!screen.contains(rect.centerX(), rect.centerY())) {
                // Inside something that scrolls, a view may sit off screen until scrolled to, so
                // no fault is reported.
                if (!scrolls) faults.add(describe(view) + " is off the screen at " + rect.toShortString());
            } else if (control && !scrolls && !reached(root, view, rect.centerX(), rect.centerY())) {
                faults.add(describe(view) + " is not reached by a touch at " + rect.centerX() + "," + rect.centerY());
            }
            // A control without text counts as blank when it has no background and is either an
            // ImageView without a drawable or a TextView.
            if (control && !text && blank(view)) faults.add(describe(view) + " shows no word or picture");
            // `background` gives 0 when it finds no plain colour, so then only a text colour of 0
            // counts as matching.
            if (text && ((TextView) view).getCurrentTextColor() == background(view)) {
                faults.add(describe(view) + " is in the colour of its background");
            }
        }
        if (view instanceof ViewGroup) {
            // Once any ancestor scrolls, every descendant is treated as scrolling.
            boolean inner = scrolls || scrolls(view);
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(root, group.getChildAt(i), screen, inner, faults);
        }
    }

    private static boolean blank(View view) {
        if (view.getBackground() != null) return false;
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() == null;
        return view instanceof TextView;
    }

    /** The colour behind the view: the nearest plain colour background of it or its parents, 0 when none. */
    private static int background(View view) {
        // The walk stops at the first parent that is not a View, such as the view tree's root
        // holder.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) return ((ColorDrawable) v.getBackground()).getColor();
            if (v.getBackground() != null) return 0;
        }
        return 0;
    }

    private static boolean scrolls(View view) {
        return view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                || view instanceof ViewPager || view instanceof RecyclerView || view instanceof AbsListView;
    }

    /** Whether a finger put down at x, y presses the view (or something inside it); the touch is then cancelled. */
    private static boolean reached(View root, View view, int x, int y) {
        // A finger is put down, and the looper is advanced 10 ms past the tap timeout, because a
        // view inside a scrolling container shows as pressed only after that delay. The touch is
        // then cancelled rather than lifted, so no click fires.
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 10));
        boolean pressed = pressed(view);
        root.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0));
        return pressed;
    }

    /**
     * A press landing on a child counts, so a clickable row whose inner view takes the touch is
     * still reached.
     */
    private static boolean pressed(View view) {
        if (view.isPressed()) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (pressed(group.getChildAt(i))) return true;
        }
        return false;
    }

    /** Taps the view with a finger at its middle, through the window's root, and runs what the tap posts. */
    public static void tap(View view) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        root.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Used in fault lines: class name, resource name and, for text views, the shown text in
     * quotes.
     */
    private static String describe(View view) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + " " + name(view) + text;
    }

    private static String name(View view) {
        if (view.getId() == View.NO_ID) return "(no id)";
        try {
            // Views with generated ids have no resource entry, so they are shown as a hexadecimal
            // id.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "#" + Integer.toHexString(view.getId());
        }
    }
}
