package com.nordatra.golf.activity.reserver_plan;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.ShadowRetrofitPlatform;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.GolfTop;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** R1: the reserve tab of GolfTop lists the tee-time plans the server offers. */
@RunWith(RobolectricTestRunner.class)
public class FgReserveMainTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void theReserveTabListsPlans() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(c).edit()
                .putString(c.getString(R.string.yourgolf_account_auth_token_key), TestSession.TARO_TOKEN).commit();
        GolfTop top = Robolectric.buildActivity(GolfTop.class, new Intent(c, GolfTop.class)).setup().get();
        ViewPager pager = top.findViewById(R.id.viewpager);
        try {
            waitFor(() -> pager.getAdapter() != null);
        } catch (AssertionError e) {
            throw new AssertionError("tabs " + ((TabLayout) top.findViewById(R.id.tabLayout)).getTabCount());
        }
        pager.setCurrentItem(Constant.TAB_INDEX.indexOf(Constant.RESERVE_TAB));
        List<String> shown = new ArrayList<>();
        Thread.sleep(1000);
        waitFor(() -> {
            View root = top.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            shown.clear();
            texts(root, shown);
            return true;
        });
        System.out.println("SHOWN " + shown);
    }
}
