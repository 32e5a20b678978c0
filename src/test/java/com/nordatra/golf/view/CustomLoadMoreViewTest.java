/*
 * Checks in Robolectric that a tap on a CustomLoadMoreView set as an activity's content calls its
 * listener's onLoadMore exactly once.
 */
package com.nordatra.golf.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.nordatra.golf.ScreenCheck;
import com.nordatra.golf.listener.OnLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The load-more footer row of a list. */
@RunWith(RobolectricTestRunner.class)
public class CustomLoadMoreViewTest {

    @Test
    public void aTapOnTheFooterAsksItsListenerForMore() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener count calls, since it can only capture
        // effectively final locals.
        int[] asked = new int[1];
        CustomLoadMoreView footer = new CustomLoadMoreView(act, new OnLoadMoreListener() {
            @Override
            public void showLoadMoreLayout() {
            }

            @Override
            public void onLoadMore() {
                asked[0]++;
            }
        });
        act.setContentView(footer);
        // Runs the main looper's queued work so the footer is attached and laid out before it is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ScreenCheck.tap(footer);
        assertEquals(1, asked[0]);
    }
}
