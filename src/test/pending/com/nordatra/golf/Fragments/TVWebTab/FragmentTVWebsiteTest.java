package com.nordatra.golf.Fragments.TVWebTab;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job W2: GolfTop's TV web tab, shown because the server's tab settings say so, loads the page those
 * settings name. Named by string, it runs once the manifest names GolfApplication (skipped before).
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentTVWebsiteTest {
    @Rule
    public ServerRule server = new ServerRule();

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        assumeTrue("GolfTop's reach is in the build", context.getClass().getSimpleName().equals("GolfApplication"));
        String token = new Scanner(new URL(Constant.SERVER_URL + "/v1/guest.json").openStream(), "UTF-8")
                .useDelimiter("\\A").next().replaceAll(".*\"auth_token\":\"([0-9a-f]+)\".*", "$1");
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.yourgolf_account_auth_token_key), token)
                .putBoolean("is_user_guest", true).commit();
    }

    @Test
    public void theTvTabLoadsThePageOfTheServersTabSettings() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> top = (Class<? extends Activity>) Class.forName("com.nordatra.golf.activity.GolfTop");
        Activity activity = Robolectric.buildActivity(top, new Intent(context, top)).setup().get();
        String page = Constant.SERVER_URL + "/c/url_suvt_vod";
        List<String> loaded = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (!loaded.contains(page) && System.currentTimeMillis() < end) {
            idle();
            TabLayout tabs = activity.findViewById(R.id.tabLayout);
            int position = Constant.TAB_INDEX.indexOf(Constant.TV_WEB_NAV_BAR);
            if (tabs != null && position >= 0 && position < tabs.getTabCount() && !tabs.getTabAt(position).isSelected())
                tabs.getTabAt(position).select();
            loaded.clear();
            urls(activity.getWindow().getDecorView(), loaded);
        }
        assertTrue(String.valueOf(loaded), loaded.contains(page));
    }

    private static void urls(View view, List<String> out) {
        if (view instanceof WebView) out.add(shadowOf((WebView) view).getLastLoadedUrl());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) urls(((ViewGroup) view).getChildAt(i), out);
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(10);
    }
}
