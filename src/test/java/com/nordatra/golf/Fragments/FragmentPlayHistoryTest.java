/*
 * Robolectric tests of GolfTop's history tab against the test server. Setup signs in, opens
 * GolfTop once the tab settings are saved, clicks the history menu item and waits for the two
 * seeded rounds. Each test then acts on the `top` field that setup leaves behind. Pickers are
 * answered through the shadow activity, either by reading the intent it started and handing back a
 * result, or by writing preferences first. The `rows` and `row` helpers force a layout before
 * reading the RecyclerView, because its children exist only once it has been laid out.
 */
package com.nordatra.golf.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.CourseListAct;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.friendlist.AddFriendActivity;
import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.pref.AppTopPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The history tab of GolfTop, reached from the home menu, lists the rounds the server holds for the user,
 * with its summary, and narrows them by course or by a friend played with.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentPlayHistoryTest {
    /**
     * Each test gets the server that the tab fetches its rounds from, and the session that
     * `signIn` and `await` work with.
     */
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /**
     * Set in setup and read by every helper, so the tests assume setup has already opened the
     * history tab.
     */
    private GolfTop top;

    @Before
    public void openTheHistoryTab() throws Exception {
        // Taro (stubs/server/data/seed.json): two rounds, 90 at course 1011 and 86 at course 1031
        TestSession.signIn(TestSession.TARO_TOKEN);
        top = openTop(new Intent(RuntimeEnvironment.getApplication(), GolfTop.class));
        // The menu item may not exist yet when `setup` returns, so the click waits for its view.
        // The second wait starts every test from the full list of two rounds.
        TestSession.await(() -> top.findViewById(R.id.menu_history) != null);
        top.findViewById(R.id.menu_history).performClick();
        TestSession.await(() -> rows().size() == 2);
    }

    /** GolfTop opened with this intent, as after the start screen. */
    public static GolfTop openTop(Intent intent) throws Exception {
        // The application context is used because no activity exists yet when GolfTop is built.
        Context context = RuntimeEnvironment.getApplication();
        // the application has saved the tab settings GolfTop builds its tabs from
        TestSession.await(() -> AppTopPreference.load(context).getCommonTabProperty() != null
                && AppTopPreference.load(context).getTvWebTabProperty() != null);
        // `setup()` takes the activity through create, start and resume, so its views exist when
        // it is returned.
        return Robolectric.buildActivity(GolfTop.class, intent).setup().get();
    }

    @Test
    public void theListShowsTheUsersRoundsAndTheCourseFilterKeepsOnlyThatCourse() throws Exception {
        // The assertion messages carry the whole list, so a failure shows which club names came
        // back and in what order.
        List<String> clubs = rows();
        assertTrue(clubs.toString(), clubs.get(0).startsWith("Ocean View Golf Links"));
        assertTrue(clubs.toString(), clubs.get(1).startsWith("Sakura Hills Golf Club"));

        top.findViewById(R.id.button_analysis_course_text_tv).performClick();
        // `getNextStartedActivity` hands back the intent that the filter button started, and
        // `receiveResult` then answers it as if CourseListAct had returned course 1011 under
        // "COURSE_FILTER_KEY".
        Intent picker = shadowOf(top).getNextStartedActivity();
        assertEquals(CourseListAct.class.getName(), picker.getComponent().getClassName());
        PlayedCourse course = new PlayedCourse();
        course.setId("1011");
        course.setClubName("Sakura Hills Golf Club");
        course.setName("Sakura Course");
        shadowOf(top).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("COURSE_FILTER_KEY", course));
        TestSession.await(() -> rows().size() == 1);
        assertTrue(rows().get(0).startsWith("Sakura Hills Golf Club"));
        // The filter label joins the club name and the course name with one space.
        assertEquals("Sakura Hills Golf Club Sakura Course",
                ((TextView) top.findViewById(R.id.analysis_course_text_tv)).getText().toString());
    }

    @Test
    public void theFriendFilterKeepsTheRoundsWithThatFriendAndCountsHisCards() throws Exception {
        top.findViewById(R.id.button_friend_tv).performClick();
        // The result intent for the friend picker carries nothing. The tab reads the chosen friend
        // from the default shared preferences instead.
        Intent picker = shadowOf(top).getNextStartedActivity();
        assertEquals(AddFriendActivity.class.getName(), picker.getComponent().getClassName());
        // the picker keeps its choice where the tab reads it: Ken (player 1006 of seed.json)
        PlayerObj ken = new PlayerObj();
        ken.setIdServer("1006");
        ken.setName("Ken");
        // The key "list_selected" holds a JSON list of one PlayerObj. `commit()` writes it before
        // the result is delivered, so the tab sees it when it reloads.
        PreferenceManager.getDefaultSharedPreferences(top).edit()
                .putString("list_selected", new Gson().toJson(Collections.singletonList(ken))).commit();
        shadowOf(top).receiveResult(picker, Activity.RESULT_OK, new Intent());
        // The wait needs both the single row and a best score of 101. That score comes from
        // neither of the user's own rounds (86 and 90), so the summary counts the friend's card.
        TestSession.await(() -> rows().size() == 1 && "101".equals(text(R.id.tvBestScore)));
        assertTrue(rows().get(0).startsWith("Sakura Hills Golf Club"));
        assertEquals("Ken", text(R.id.friend_tv));
        assertEquals("1", text(R.id.tvTotalRound));
    }

    @Test
    public void theSummaryShowsTheRoundsTheBestAndTheAverage() throws Exception {
        // With the seeded rounds the summary reads 2 rounds, a best of min(86, 90) = 86 and an
        // average of (86 + 90) / 2 = 88. The putt average text reads ".00".
        TestSession.await(() -> "86".equals(text(R.id.tvBestScore)));
        assertEquals("2", text(R.id.tvTotalRound));
        assertEquals("88", text(R.id.tvAvgScore));
        assertEquals(".00", text(R.id.tvAvgPut));
    }

    private String text(int id) {
        return ((TextView) top.findViewById(id)).getText().toString();
    }

    /** The club names of the round rows on screen, in list order. */
    private List<String> rows() {
        // Before the tab is built the list is absent and an empty list comes back, so `await`
        // conditions can poll this safely.
        RecyclerView list = top.findViewById(R.id.lst_history_fragment);
        List<String> names = new ArrayList<>();
        if (list == null) return names;
        layOut(list);
        // Only laid-out children are read, and children without a `club_name` view are skipped, so
        // only round rows are counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView club = list.getChildAt(i).findViewById(R.id.club_name);
            if (club != null) names.add(club.getText().toString());
        }
        return names;
    }

    /** The history list's first row on screen that holds this view, or null. */
    public static View row(RecyclerView list, int id) {
        if (list == null) return null;
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static void layOut(RecyclerView list) {
        // `measure(0, 0)` passes an UNSPECIFIED spec. The 1080×4000 layout is tall enough that the
        // RecyclerView binds every round as a child, since it creates children only for the area
        // it lays out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
    }
}
