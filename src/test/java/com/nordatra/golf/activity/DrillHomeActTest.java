package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.web.RegisterCampaignCodeAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.welnono.ulizaplayer.MovieActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The drill top, opened from its link (a screen the manifest declares), lists the server's drill categories;
 * a recommended drill plays.
 */
@RunWith(RobolectricTestRunner.class)
public class DrillHomeActTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    @Test
    public void theDrillTopLinkListsTheServersCategories() throws Exception {
        TestSession.loginAsTaro();
        // as on a device, starting a screen the manifest does not declare fails
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity link = Robolectric.buildActivity(StartAppFromDeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("ygo://drill_top"))).setup().get();
        // Runs the link's posted work so the intents it starts are queued.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(link).getNextStartedActivity();
        // Intents for other screens are skipped in order. If none is for DrillHomeAct, next
        // becomes null and the test fails with a NullPointerException.
        while (!next.getComponent().getClassName().equals(DrillHomeAct.class.getName()))
            next = shadowOf(link).getNextStartedActivity();

        DrillHomeAct drill = Robolectric.buildActivity(DrillHomeAct.class, next).setup().get();
        List<String> titles = new ArrayList<>();
        await(() -> {
            // await calls the condition repeatedly, so the list is cleared each time to keep
            // titles from piling up.
            titles.clear();
            // the list is back on screen once the loading view is gone
            RecyclerView groups = drill.findViewById(R.id.rc_drill_display_group);
            // getChildCount counts laid-out child views, not adapter items, so all three
            // categories must be on screen.
            for (int i = 0; groups != null && i < groups.getChildCount(); i++)
                titles.add(((TextView) groups.getChildAt(i).findViewById(R.id.tv_title_drill_display)).getText().toString());
            return titles.size() == 3;
        });
        assertEquals(Arrays.asList("Putting", "Short game", "Long game"), titles);
    }

    /** On the drill top of its own (no link), a member's tap on a recommended drill opens the player with that drill. */
    @Test
    public void aMembersTapOnARecommendedDrillOpensThePlayer() throws Exception {
        TestSession.loginAsTaro();
        // Registers SPRING2024 for the user before the screen opens. The result is not checked.
        new RegisterCampaignCodeAPI().registerCampaignCode(TestSession.TARO_TOKEN, "SPRING2024");
        Application app = RuntimeEnvironment.getApplication();
        DrillHomeAct drill = Robolectric.buildActivity(DrillHomeAct.class, new Intent(app, DrillHomeAct.class)).setup().get();
        // findViewById may return null, so the cast comes only after the null check.
        await(() -> drill.findViewById(R.id.rc_drill_recommand) != null
                && ((RecyclerView) drill.findViewById(R.id.rc_drill_recommand)).getChildCount() > 0);
        RecyclerView recommended = drill.findViewById(R.id.rc_drill_recommand);
        assertEquals("Putting: the pendulum stroke", ((TextView) recommended.getChildAt(0).findViewById(R.id.tv_drill_item_command)).getText().toString());

        recommended.getChildAt(0).findViewById(R.id.ln_item_recommend_click).performClick();
        // A one-element array lets the lambda store the intent, since it can only capture
        // effectively final variables.
        Intent[] player = new Intent[1];
        // Reads the application's queue of started activities, not the drill screen's.
        await(() -> (player[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The intent is resolved through the package manager, so the check holds whether it names
        // the player directly or only matches it.
        assertEquals(MovieActivity.class.getName(), app.getPackageManager().resolveActivity(player[0], 0).activityInfo.name);
        assertTrue(player[0].getDataString(), player[0].getDataString().contains("PRC01Y0001Y000000001"));
    }
}
