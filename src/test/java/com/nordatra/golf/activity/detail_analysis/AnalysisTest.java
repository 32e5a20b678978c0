/*
 * Checks what the analysis screens show for Taro's rounds on the server. Each test first signs in
 * and posts an 81 at Sakura for May 2024. The first test goes from GolfTop's analysis button to
 * the graph screen, narrows it to one course through the filter dialog and the course list, then
 * opens the data tab. The second test reads each month's averages from the trend tab's bar chart.
 * The static helpers post, next and text are shared with the other analysis tests in this package.
 */
package com.nordatra.golf.activity.detail_analysis;

import static com.nordatra.golf.TestSession.await;
import static com.nordatra.golf.TestSession.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.CourseListAct;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.detail_analysis.transition.TransitionAnalysisActivity;
import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.activity.detail_analysis.view.FilterDialogFragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The analysis screens opened from GolfTop's analysis button show what the rounds on the server
 * give. Taro's seeded rounds: 90 at Sakura (1011, 2024-03-10) and 86 at Ocean View (1031, 2024-04-14);
 * each test adds 81 at Sakura.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalysisTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /**
     * The application context, used to build intents and to check which Application class is
     * running.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Without a @Config naming the application, the test is skipped instead of failing when
        // GolfApplication is not the one running.
        assumeTrue(context instanceof GolfApplication);
        TestSession.signIn(TestSession.TARO_TOKEN);
        // 81 at Sakura (par 72): a bogey on each front-nine hole, par on the back nine, 2 putts a hole
        int[] par = {4, 5, 3, 4, 4, 3, 5, 4, 4, 4, 4, 3, 5, 4, 3, 4, 5, 4};
        JSONArray scores = new JSONArray();
        for (int i = 0; i < 18; i++) {
            // Par-3 holes get an empty fairway value and all other holes a center fairway.
            scores.put(new JSONObject().put("hole_number", i + 1).put("hole_score", par[i] + (i < 9 ? 1 : 0))
                    .put("putt", 2).put("fairway", par[i] == 3 ? "" : "center"));
        }
        // Course 1011 with tee 902 and a May 2024 play date gives Sakura a second round and adds a
        // third month to the trend.
        post("/v1/rounds.json", new JSONObject()
                .put("round", new JSONObject().put("play_date", "2024-05-05T00:00:00+00:00")
                        .put("course", new JSONObject().put("ext_id", "1011")).put("tee", new JSONObject().put("ext_id", "902")))
                .put("players", new JSONArray().put(new JSONObject().put("owner_flag", true).put("scores", scores))));
    }

    @Test
    public void graphAndDataTabsShowTheRoundsAndTheCourseFilterNarrowsThem() throws Exception {
        GolfTop top = Robolectric.buildActivity(GolfTop.class, new Intent(context, GolfTop.class)).setup().get();
        // what the home menu's analysis button (menu_analytics) calls
        top.itemMenuTouch(3);
        // next polls until the started intent targets the graph screen.
        Intent open = next(top, AuTotalAnalysisActNew.class);
        AuTotalAnalysisActNew graph = Robolectric.buildActivity(AuTotalAnalysisActNew.class, open).setup().get();
        // Despite the Putt in the view ids, these fields show scores: best is 81 and the average
        // is checked next.
        await(() -> "81".equals(text(graph, R.id.tvTotalBestPutt)));
        // (90 + 86 + 81) / 3
        assertEquals("85.67", text(graph, R.id.tvTotalAveragePutt));

        graph.findViewById(R.id.top_edit).performClick();
        // Lets the click's fragment transaction run, so the filter dialog can then be found by its
        // tag.
        step();
        FilterDialogFragment filter = (FilterDialogFragment) graph.getSupportFragmentManager().findFragmentByTag("filter_fragment");
        filter.getView().findViewById(R.id.analysis_filter_item_course).performClick();
        Intent pick = next(graph, CourseListAct.class);
        CourseListAct list = Robolectric.buildActivity(CourseListAct.class, pick).setup().get();
        ListView courses = list.findViewById(R.id.course_list);
        // At least two rows means both played courses, Sakura and Ocean View, are loaded.
        await(() -> courses.getAdapter() != null && courses.getAdapter().getCount() >= 2);
        int sakura = -1;
        // Keeps the position of the row whose PlayedCourse id is 1011; rows of other types are
        // skipped.
        for (int i = 0; i < courses.getAdapter().getCount(); i++) {
            Object row = courses.getAdapter().getItem(i);
            if (row instanceof PlayedCourse && "1011".equals(((PlayedCourse) row).getId())) sakura = i;
        }
        // The list's own click handler sets the result, so no row view is needed.
        courses.performItemClick(null, sakura, sakura);
        // Passes the course list's result back to the graph screen as the answer to the pick
        // intent.
        shadowOf(graph).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The filter applies only when the dialog's done button is pressed.
        filter.getView().findViewById(R.id.filter_done).performClick();
        // Sakura only: 90 and 81
        await(() -> "85.50".equals(text(graph, R.id.tvTotalAveragePutt)));
        assertEquals("81", text(graph, R.id.tvTotalBestPutt));

        graph.findViewById(R.id.analysis_tab_data).performClick();
        TotalAnalysis_St2New data = Robolectric.buildActivity(TotalAnalysis_St2New.class, next(graph, TotalAnalysis_St2New.class)).setup().get();
        // The data screen formats even the round count with two decimals, so 2 rounds shows as
        // 2.00.
        await(() -> "2.00".equals(text(data, R.id.sa_total_round)));
        assertEquals("85.50", text(data, R.id.sa_avg_score));
        // 81 remains the best score within Sakura, now shown with two decimals.
        assertEquals("81.00", text(data, R.id.sa_best_score));
    }

    @Test
    public void theTrendTabShowsEachMonthsAverageScoreAndPutts() throws Exception {
        // Opens the graph screen straight from this extra instead of going through GolfTop.
        Intent open = new Intent(context, AuTotalAnalysisActNew.class).putExtra("BUNDLE_KEY_TO_TOTAL_ANALYSIS", true);
        AuTotalAnalysisActNew graph = Robolectric.buildActivity(AuTotalAnalysisActNew.class, open).setup().get();
        graph.findViewById(R.id.analysis_tab_transition).performClick();
        TransitionAnalysisActivity trend = Robolectric.buildActivity(TransitionAnalysisActivity.class,
                next(graph, TransitionAnalysisActivity.class)).setup().get();
        BarChart chart = trend.findViewById(R.id.graph_transition_b);
        // Three bars, one for each month with a round: March, April and May 2024.
        await(() -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() == 3);
        // newest month on the right: May 2024, the round of 81 with 36 putts
        chart.highlightValue(2, 0, 0, true);
        assertEquals("05/2024", text(trend, R.id.tv_marker_B_date));
        assertEquals("Score : 81.00 / Putt : 36.00", text(trend, R.id.tv_marker_B));
        // Bar 0 is the oldest month, March, with the round of 90 and its 37 putts.
        chart.highlightValue(0, 0, 0, true);
        assertEquals("Score : 90.00 / Putt : 37.00", text(trend, R.id.tv_marker_B));
    }

    /**
     * Always posts as Taro, sends the body as UTF-8 JSON, fails the test on any status but 200,
     * and returns the response body.
     */
    static String post(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.SERVER_URL + path + "?auth_token=" + TestSession.TARO_TOKEN).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Each poll takes the next intent off the activity's started queue, so intents to other
     * screens are consumed and dropped until one names the wanted class. The one-element array
     * lets the lambda keep the match.
     */
    static Intent next(Activity from, Class<?> screen) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Returns null when the view is missing, which is why the await conditions call equals on the
     * expected constant.
     */
    static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? null : v.getText().toString();
    }
}
