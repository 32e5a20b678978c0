/*
 * Robolectric test of the news tab in GolfTop. It signs in, opens the news list, and polls until
 * the served headlines appear. It then leaves the tab and comes back, and checks that each ad
 * row's publisher view is GONE.
 */
package com.nordatra.golf.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.view.CustomDFPView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bottom navigation's news button on GolfTop lists the server's news feed (/home/news.json);
 * its ad rows open with no ad.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentNewsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theNewsButtonListsTheServersNews() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestSession.signIn(TestSession.TARO_TOKEN);
        Activity activity = Robolectric.buildActivity(GolfTop.class, new Intent(context, GolfTop.class)).setup().get();
        // The paused main looper is run through 100 ms of queued work so that the activity's
        // startup tasks finish before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.findViewById(R.id.menu_news).performClick();
        List<String> shown = new ArrayList<>();
        // The polling loop runs at most 100 rounds. Each round advances the looper 100 ms and
        // sleeps 50 ms of real time, so other threads get real time to deliver the response.
        for (int i = 0; i < 100 && !shown.contains("Spring tournament season opens"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            shown.clear();
            // The list is laid out again each round so that rows bound since the last pass show up
            // in the collected texts.
            texts(laidOut(activity.findViewById(R.id.rc_frag_news)), shown);
        }
        assertTrue(String.valueOf(shown), shown.contains("Spring tournament season opens"));
        assertTrue(String.valueOf(shown), shown.contains("Rules corner: the dropping zone"));
        // Back to the news, its ad rows load their ads; with no ad served they stay collapsed
        activity.findViewById(R.id.menu_score).performClick();
        activity.findViewById(R.id.menu_news).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<CustomDFPView> ads = new ArrayList<>();
        adViews(laidOut(activity.findViewById(R.id.rc_frag_news)), ads);
        assertFalse(ads.isEmpty());
        // The view is checked directly, because a collapsed ad leaves the row itself in place.
        for (CustomDFPView ad : ads) assertEquals(View.GONE, ad.getmPublisherAdView().getVisibility());
    }

    /** The list laid out as on a screen 4000 px high, all its rows bound. */
    private static View laidOut(View list) {
        // Measuring and laying out at exact sizes makes the list create and bind every row that
        // fits in 4000 px, which the test never draws otherwise.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        return list;
    }

    private static void adViews(View view, List<CustomDFPView> out) {
        // Recursion stops at an ad view, so views nested inside one ad are not collected again.
        if (view instanceof CustomDFPView) out.add((CustomDFPView) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) adViews(((ViewGroup) view).getChildAt(i), out);
    }

    private static void texts(View view, List<String> out) {
        // Collects texts depth-first in child order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }
}
