/*
 * Checks the single-round analysis screen, opened from the round detail's analysis button. The
 * round's own figures come from the local seeded round, while the course's best and average come
 * from the server, after a second round of 81 at the same course has been posted. A second test
 * only checks that the total analysis screen's edit button starts the list screen and that it can
 * be set up.
 */
package com.nordatra.golf.activity.detail_analysis;

import static com.nordatra.golf.TestSession.await;
import static com.nordatra.golf.activity.detail_analysis.AnalysisTest.next;
import static com.nordatra.golf.activity.detail_analysis.AnalysisTest.text;
import static org.junit.Assert.assertEquals;


import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.RoundDetailAct;
import com.nordatra.golf.domain.HistoryObj;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One round's analysis, opened from the round screen's analysis button. The round's own figures
 * come from the local database (Taro's 90 at Sakura, 37 putts); best and average at the course from
 * the server, which also holds a later 81 there.
 */
@RunWith(RobolectricTestRunner.class)
public class AuTotalAnalysisActTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    @Test
    public void theRoundsAnalysisShowsItsFiguresAndTheCoursesBestAndAverage() throws Exception {
        // Taro's local seeded round: the 90 at Sakura with 37 putts.
        HistoryObj round = TestSession.seededRound();
        JSONArray scores = new JSONArray();
        for (int i = 0; i < 18; i++) {
            // Alternating 4 and 5 over 18 holes gives 9 × 4 + 9 × 5 = 81, with 2 putts a hole.
            scores.put(new JSONObject().put("hole_number", i + 1).put("hole_score", 4 + (i % 2)).put("putt", 2));
        }
        // Sent to the same course and tee as the seeded round, so the course statistics cover both
        // rounds.
        AnalysisTest.post("/v1/rounds.json", new JSONObject()
                .put("round", new JSONObject().put("play_date", "2024-05-05T00:00:00+00:00")
                        .put("course", new JSONObject().put("ext_id", "1011")).put("tee", new JSONObject().put("ext_id", "902")))
                .put("players", new JSONArray().put(new JSONObject().put("owner_flag", true).put("scores", scores))));

        RoundDetailAct detail = Robolectric.buildActivity(RoundDetailAct.class, TestSession.roundIntent(RoundDetailAct.class, round)).setup().get();
        // This menu item starts the round's analysis screen, which next picks up.
        detail.findViewById(R.id.menu_3_layout).performClick();
        AuTotalAnalysisAct analysis = Robolectric.buildActivity(AuTotalAnalysisAct.class,
                next(detail, AuTotalAnalysisAct.class)).setup().get();
        // the round's figures and the course's best come in separate answers
        await(() -> "81".equals(text(analysis, R.id.group_2_analysis_best_score_tv))
                && "90".equals(text(analysis, R.id.group_2_analysis_total_score_tv)));
        assertEquals("37", text(analysis, R.id.group_2_analysis_total_put_tv));
        // Putts per hole: 37 / 18 = 2.0555…, shown as 2.06.
        assertEquals("2.06", text(analysis, R.id.analysis_avg_putt_tv));
        // (90 + 81) / 2, rounded
        assertEquals("86", text(analysis, R.id.group_2_analysis_avg_score_tv));
    }

    @Test
    public void theTotalAnalysisEditButtonOpensTheListView() throws Exception {
        // This test opens the screen directly, so it signs in itself.
        TestSession.signIn(TestSession.TARO_TOKEN);
        AuTotalAnalysisAct analysis = Robolectric.buildActivity(AuTotalAnalysisAct.class, new Intent(RuntimeEnvironment.getApplication(),
                AuTotalAnalysisAct.class).putExtra(AuTotalAnalysisAct.BUNDLE_KEY_TO_TOTAL_ANALYSIS, true)).setup().get();
        analysis.findViewById(R.id.top_edit).performClick();
        // There is no assertion: the test passes if the list screen is started and sets up without
        // throwing.
        Robolectric.buildActivity(TotalAnalysis_St2New.class, next(analysis, TotalAnalysis_St2New.class)).setup();
    }
}
