/*
 * Builds the TV navigation bar inside a bare FragmentActivity against the test server. It waits
 * until the major-movie and second-movie pages hold movie rows and the first tab shows its server
 * title. It then checks the three tab titles, the movie count on each page, and the landscape
 * player that the rotate button starts. The private helpers only read views: page picks a child
 * fragment by class, title reads a tab's custom view, and count tallies the adapter's item rows.
 * count returns zero while a page or its view is still missing, so the wait can poll from the
 * start.
 */
package com.nordatra.golf.Fragments.tv;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.LandscapeBrowserAct;
import com.nordatra.golf.adapter.AdapterFragmentGolfMovie;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The TV bar's movie tabs take their titles from the server's tab files and list the tab's movies. */
@RunWith(RobolectricTestRunner.class)
public class MovieTabsTest {
    @Rule public ServerRule server = new ServerRule();
    @Rule public TestSession session = new TestSession();

    @Test
    public void movieTabsShowTheServersTabFilesAndLists() throws Exception {
        // Sign-in comes before the bar is built, so whatever the bar loads when it is created is
        // loaded for this account.
        TestSession.loginAsTaro();
        // a phone has the accelerometer the tabs turn the player to landscape with
        android.hardware.SensorManager sensors = (android.hardware.SensorManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentTVNavBar bar = FragmentTVNavBar.newInstance();
        // commitNow attaches the bar at once, so its view exists for the lookup on the next line.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bar).commitNow();
        TabLayout tabs = bar.getView().findViewById(R.id.tabLayout);
        // Polls until all three conditions hold, since titles and lists arrive separately; while
        // the pages are still being created, page returns null and count returns 0 instead of
        // failing.
        TestSession.waitFor(() -> count(page(bar, FragmentMajorMovieNew.class)) > 0
                && count(page(bar, FragmentGolfMovie2.class)) > 0 && title(tabs, 0).startsWith("Live\n"));
        // the tabs the bar's pager shows
        FragmentMovieAbstract major = page(bar, FragmentMajorMovieNew.class);
        FragmentMovieAbstract movie2 = page(bar, FragmentGolfMovie2.class);
        // custom_{live,major,movie2}_tab.json give the titles; programs 1 and 2 hold two movies and one
        assertEquals("Live\nOn air now", title(tabs, 0));
        assertEquals("Majors\nHighlights", title(tabs, 1));
        assertEquals("Lessons\nPro tips", title(tabs, 2));
        // Only ITEM rows are counted, so 2 and 1 are movies alone, whatever other row types the
        // adapter mixes in.
        assertEquals(2, count(major));
        assertEquals(1, count(movie2));
        // the rotate button hands the player to the landscape screen
        major.getView().findViewById(R.id.ln_rotate_movie).performClick();
        // Advances the main looper's clock by 300 ms, so work the click posted with a delay runs
        // before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(LandscapeBrowserAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static FragmentMovieAbstract page(FragmentTVNavBar bar, Class<? extends FragmentMovieAbstract> type) {
        for (androidx.fragment.app.Fragment f : bar.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (FragmentMovieAbstract) f;
        }
        return null;
    }

    private static String title(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.titleTab)).getText().toString();
    }

    private static int count(FragmentMovieAbstract f) {
        if (f == null || f.getView() == null) return 0;
        RecyclerView.Adapter<?> ad = ((RecyclerView) f.getView().findViewById(R.id.contentLayout)).getAdapter();
        int n = 0;
        if (ad != null) for (int i = 0; i < ad.getItemCount(); i++)
            if (ad.getItemViewType(i) == AdapterFragmentGolfMovie.TYPEVIEW.ITEM.ordinal()) n++;
        return n;
    }
}
