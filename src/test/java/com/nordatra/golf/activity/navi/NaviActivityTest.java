package com.nordatra.golf.activity.navi;

import static com.nordatra.golf.activity.score_input.ScoreEntryFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.navi.dialog.NaviTutorialDialog;
import com.nordatra.golf.activity.navi.model.LatLngEvent;
import com.nordatra.golf.activity.navi.model.NaviHoleData;
import com.nordatra.golf.activity.score_input.ActivityInputScoreNew;
import com.nordatra.golf.bus.RxBus;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.ScoreDetailNaviCursor;
import com.nordatra.golf.parser.CourseMapParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The navi screen opened from a round's score input with the intent its BuildIntentToNaviTask
 * builds, on the course map the score input loaded from the server; a location fix on the hole
 * shows the hole, and leaving the screen stores the hole's shot record in score_detail_navi. The
 * page shows the hole and its length within the window.
 */
@RunWith(RobolectricTestRunner.class)
public class NaviActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    @Test
    public void aFixOnTheCourseShowsTheHoleAndTheShotIsStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn(context);
        Activity players = openPlayers(context, "hole_one");
        startRound(players);
        Activity top = Robolectric.buildActivity(GolfTop.class).setup().get();
        idle(500);
        top.findViewById(R.id.menu_new_round).performClick();
        Intent[] resume = new Intent[1];
        waitFor(() -> (resume[0] = org.robolectric.Shadows.shadowOf(top).getNextStartedActivity()) != null);
        ActivityInputScoreNew input = Robolectric.buildActivity(ActivityInputScoreNew.class, resume[0]).setup().get();
        waitFor(() -> GolfApplication.mNaviMapObject != null);
        // The course's holes as the map request of a round with navi bought (zdc_info) gives them.
        GolfApplication.mGolfDayCourseHashMap = CourseMapParser.parseZdcCourse(
                get("/c/url_get_course_map/1011?zdc_info=true&auth_token=" + TOKEN));

        Method start = ActivityInputScoreNew.class.getDeclaredMethod("startNaviFeature");
        start.setAccessible(true);
        start.invoke(input);
        Field navi = ActivityInputScoreNew.class.getDeclaredField("intentNavi");
        navi.setAccessible(true);
        waitFor(() -> field(navi, input) != null);
        Intent intent = (Intent) field(navi, input);
        NaviHoleData hole1 = (NaviHoleData) intent.getParcelableArrayListExtra("hole_score_this_round").get(0);

        ActivityController<NaviActivity> controller = Robolectric.buildActivity(NaviActivity.class, intent).setup();
        idle(1000);
        org.json.JSONObject hole = GolfApplication.mNaviMapObject.getJSONArray("course_info").getJSONObject(0)
                .getJSONArray("hole_info").getJSONObject(0);
        org.json.JSONObject tee = hole.getJSONObject("tee_info");
        org.json.JSONObject green = hole.getJSONArray("green_info").getJSONObject(0);
        // The hole's length on the map (tee to green, in yards) is what the page shows.
        double dLat = Math.toRadians(green.getDouble("center_lat") - tee.getDouble("center_lat"));
        double dLng = Math.toRadians(green.getDouble("center_lon") - tee.getDouble("center_lon"));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(tee.getDouble("center_lat")))
                * Math.cos(Math.toRadians(green.getDouble("center_lat"))) * Math.pow(Math.sin(dLng / 2), 2);
        long yards = Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) / 0.9144);
        TextView measure = controller.get().findViewById(R.id.tvMeasure);
        assertTrue(measure.getText() + " / " + yards, measure.getText().toString().contains(String.valueOf(yards)));
        assertEquals(yards, hole1.getYard());
        // Both are drawn within the window, not laid out below it.
        TextView holeNumber = controller.get().findViewById(R.id.tvHoleNumber);
        assertEquals("Hole 1", holeNumber.getText().toString());
        assertTrue(holeNumber.getGlobalVisibleRect(new Rect()) && measure.getGlobalVisibleRect(new Rect()));

        RxBus.INSTANCE.behavior(new LatLngEvent(tee.getDouble("center_lat"), tee.getDouble("center_lon")));
        idle(500);
        controller.pause();
        GolfDatabase db = GolfDatabase.getInstance(context);
        // The hole's record holds the fix as on the hole's map (navi mode bit 128) and the suggested shot marker.
        waitFor(() -> {
            ScoreDetailNaviCursor row = db.getScoreDetailNaviDataWithId(1L);
            return row.moveToFirst() && (row.getNaviMode() & 128) == 128 && row.getMarkedRedLat() != 0;
        });
    }

    /** The guidance the navi opens with shows its pictures again after the screen is recreated (a turn, a restore). */
    @Test
    public void theGuidancePagesKeepTheirPicturesWhenTheScreenIsRecreated() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        NaviTutorialDialog.Companion.newInstanceGuidance().show(host.get().getSupportFragmentManager(), "guidance");
        idle(300);
        host.recreate();
        idle(300);
        Fragment dialog = host.get().getSupportFragmentManager().findFragmentByTag("guidance");
        List<Fragment> pages = dialog.getChildFragmentManager().getFragments();
        assertEquals(3, pages.size());
        for (Fragment page : pages) {
            assertNotNull(((ImageView) page.getView().findViewById(R.id.imgNaviGuidance)).getDrawable());
        }
    }

    private static Object field(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
