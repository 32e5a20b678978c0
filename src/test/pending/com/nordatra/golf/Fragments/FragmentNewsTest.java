package com.nordatra.golf.Fragments;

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
import android.widget.TextView;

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
 * Job W1: the bottom navigation's news button on GolfTop shows the server's news feed
 * (/home/news.json). Named by string, it runs once the manifest names GolfApplication (skipped before).
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentNewsTest {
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
    public void theNewsButtonListsTheServersNews() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> top = (Class<? extends Activity>) Class.forName("com.nordatra.golf.activity.GolfTop");
        Activity activity = Robolectric.buildActivity(top, new Intent(context, top)).setup().get();
        idle();
        activity.findViewById(R.id.menu_news).performClick();
        long end = System.currentTimeMillis() + 10000;
        List<String> shown = new ArrayList<>();
        while (!shown.contains("Spring tournament season opens") && System.currentTimeMillis() < end) {
            idle();
            shown.clear();
            View list = activity.findViewById(R.id.rc_frag_news);
            if (list != null) texts(list, shown);
        }
        assertTrue(String.valueOf(shown), shown.contains("Spring tournament season opens"));
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(10);
    }
}
