package com.nordatra.golf.activity.reserver_plan;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.reserver_plan.Adapter.AdapterReserveSearchResultItemList;
import com.nordatra.golf.object.ItemListRakuten;
import com.nordatra.golf.pref.AppTopPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** R1: the reserve tab of GolfTop searches the tee-time plans the server offers by area and date. */
@RunWith(RobolectricTestRunner.class)
public class FgReserveMainTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    private GolfTop top;

    /** The server is up before the application starts, as on a device: the start fetches the top's tab settings. */
    @BeforeClass
    public static void serverFirst() throws Exception {
        ServerRule.ensureStarted();
    }

    /** Lays the screen out and polls (the top's tab settings come after the start's other requests), at most 20 s. */
    private void poll(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = top.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Thread.sleep(100);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void find(View v, String text, List<TextView> out) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, out);
    }

    private List<TextView> shown(String text) {
        List<TextView> out = new ArrayList<>();
        find(top.getWindow().getDecorView(), text, out);
        return out;
    }

    /** Taps the area button showing this name. */
    private void tapArea(String name) throws InterruptedException {
        poll(() -> !shown(name).isEmpty());
        View v = shown(name).get(0);
        while (v.getId() != R.id.rc_item_search_easy) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void aSearchByAreaAndDateListsThatAreasPlans() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(c).edit()
                .putString(c.getString(R.string.yourgolf_account_auth_token_key), TestSession.TARO_TOKEN).commit();
        // the application's start has fetched the top's tab settings (GolfApplication.getWebViewSetting)
        waitFor(() -> AppTopPreference.load(c).getCommonTabProperty() != null && AppTopPreference.load(c).getTvWebTabProperty() != null);
        top = Robolectric.buildActivity(GolfTop.class, new Intent(c, GolfTop.class)).setup().get();
        ViewPager pager = top.findViewById(R.id.viewpager);
        poll(() -> pager.getAdapter() != null);
        pager.setCurrentItem(Constant.TAB_INDEX.indexOf(Constant.RESERVE_TAB));

        // the reserve menu's search tab; Kanto opens its prefectures; Chiba is chosen; the date stays the one offered
        ((TabLayout) top.findViewById(R.id.tabsMenuReserve)).getTabAt(0).select();
        tapArea("Kanto");
        tapArea("Chiba");
        top.findViewById(R.id.rc_btn_search_easy).performClick();

        // the result list holds the courses of that area with plans on that date, and no other
        AdapterReserveSearchResultItemList results = (AdapterReserveSearchResultItemList)
                ((RecyclerView) top.findViewById(R.id.rc_reserve_search_easy_result)).getAdapter();
        List<String> courses = new ArrayList<>();
        poll(() -> {
            courses.clear();
            for (ItemListRakuten row : results.getList()) if (row.getItem() != null) courses.add(row.getCourseName());
            return !courses.isEmpty();
        });
        assertEquals(Arrays.asList("Sakura Hills Golf Club"), courses);
        assertEquals(View.VISIBLE, top.findViewById(R.id.rc_reserve_search_easy_result).getVisibility());
    }
}
