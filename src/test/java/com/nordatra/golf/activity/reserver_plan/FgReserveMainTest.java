/*
 * Tests the reserve tab's easy search on GolfTop against the test server. The server is started
 * before the application, so the startup fetch of the tab settings succeeds. openSearch signs in,
 * waits for those settings, builds the top screen and switches its pager to the reserve tab. poll
 * idles the main looper and lays out the whole window on each round, so that find sees only views
 * that are really shown. tap climbs from a label to its search item and clicks it.
 */
package com.nordatra.golf.activity.reserver_plan;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.pref.AppTopPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reserve tab of GolfTop searches the tee-time plans the server offers by area and date. */
@RunWith(RobolectricTestRunner.class)
public class FgReserveMainTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /**
     * Set by openSearch; poll and shown read its window, so openSearch must run first.
     */
    private GolfTop top;

    /** The server is up before the application starts, as on a device: the start fetches the top's tab settings. */
    @BeforeClass
    public static void serverFirst() throws Exception {
        // Runs once before any test, so the server is up before the application is created.
        ServerRule.ensureStarted();
    }

    /** Lays the screen out and polls (the top's tab settings come after the start's other requests), at most 20 s. */
    private void poll(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 100 ms make up the 20-second limit. The condition is checked before each
        // round, so a condition already met returns at once.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = top.getWindow().getDecorView();
            // Measures and lays out at exactly 1080×1920 on each round, so newly added views get
            // sizes and positions.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Thread.sleep(100);
        }
        // Checked once more after the loop so that a timeout fails with a message.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void find(View v, String text, List<TextView> out) {
        // A view matches only if it is a shown TextView whose whole text equals the label, so
        // labels on hidden pages are skipped.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, out);
    }

    private List<TextView> shown(String text) {
        List<TextView> out = new ArrayList<>();
        find(top.getWindow().getDecorView(), text, out);
        return out;
    }

    /** Taps the search button (area, price, time) showing this name. */
    private void tap(String name) throws InterruptedException {
        poll(() -> !shown(name).isEmpty());
        View v = shown(name).get(0);
        while (v.getId() != R.id.rc_item_search_easy) v = (View) v.getParent();
        v.performClick();
    }

    /** Opens the reserve tab of the top and its search menu, as a user does. */
    private void openSearch() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        TestSession.signIn(TestSession.TARO_TOKEN);
        // the application's start has fetched the top's tab settings (GolfApplication.getWebViewSetting)
        waitFor(() -> AppTopPreference.load(c).getCommonTabProperty() != null && AppTopPreference.load(c).getTvWebTabProperty() != null);
        top = Robolectric.buildActivity(GolfTop.class, new Intent(c, GolfTop.class)).setup().get();
        ViewPager pager = top.findViewById(R.id.viewpager);
        // The pager's adapter is polled for before a page is chosen.
        poll(() -> pager.getAdapter() != null);
        // The page index is looked up in Constant.TAB_INDEX, so the reserve tab is found wherever
        // it sits in that order.
        pager.setCurrentItem(Constant.TAB_INDEX.indexOf(Constant.RESERVE_TAB));

        // the reserve menu's search tab
        ((TabLayout) top.findViewById(R.id.tabsMenuReserve)).getTabAt(0).select();
    }

    @Test
    public void aSearchByAreaAndDateListsThatAreasPlans() throws Exception {
        openSearch();
        // Kanto opens its prefectures; Chiba is chosen; the date stays the one offered
        tap("Kanto");
        tap("Chiba");
        // The search sends the chosen area together with the offered date.
        top.findViewById(R.id.rc_btn_search_easy).performClick();

        // the result list shows the courses of that area with their plans on that date, and no other
        poll(() -> !shown("Sakura Hills Golf Club").isEmpty() && !shown("Twilight 9 holes").isEmpty());
        // Courses from other areas must not appear.
        assertTrue(shown("Lakeside Country Club").isEmpty());
        assertTrue(shown("Ocean View Golf Links").isEmpty());
    }

    @Test
    public void aPriceBandKeepsOnlyThePlansWithinIt() throws Exception {
        openSearch();
        // Only a price band is chosen; the area is left unset.
        tap("Under 5,000 yen");
        top.findViewById(R.id.rc_btn_search_easy).performClick();

        // Waits for a plan within the band to show.
        poll(() -> !shown("Twilight 9 holes").isEmpty());
        // Higher-priced plans, and a course the band leaves without plans, must be absent.
        assertTrue(shown("Weekday self play with lunch").isEmpty());
        assertTrue(shown("Afternoon half round").isEmpty());
        assertTrue(shown("Fuji Valley Golf Resort").isEmpty());
    }
}
