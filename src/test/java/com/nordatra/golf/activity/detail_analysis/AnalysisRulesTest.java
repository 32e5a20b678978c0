/*
 * Posts a nine-hole round without putts to the server, fetches the V2 score analysis for full,
 * half and one-and-a-half rounds, and checks the statistics parsed from it against Taro's two
 * seeded rounds. The half round counts twice in the average score, is left out of the best score,
 * and is left out of the putt average.
 */
package com.nordatra.golf.activity.detail_analysis;

import static org.junit.Assert.assertEquals;

import com.nordatra.golf.Constant;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.domain.AnalysisDetailV2Child;
import com.nordatra.golf.parser.ScoreAnalysisParser;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The statistics the server computes from the score cards, as the analysis parser reads them. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisRulesTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aHalfRoundCountsDoubleInTheAverageButNeverAsBestAndARoundWithoutPuttsIsLeftOutOfThePutts() throws Exception {
        // 45 on Lakeside East (9 holes, par 36), putts not kept; Taro's seeded rounds: 90 (37 putts) and 86 (34 putts)
        int[] par = {4, 4, 3, 5, 4, 4, 3, 4, 5};
        JSONArray scores = new JSONArray();
        for (int i = 0; i < 9; i++) {
            // Each hole is par plus one, which gives a bogey on all nine holes and a total of 36 +
            // 9 = 45.
            scores.put(new JSONObject().put("hole_number", i + 1).put("hole_score", par[i] + 1).put("putt_disabled", true));
        }
        // The round goes to course 1021 with tee 912 and is marked as the owner's.
        AnalysisTest.post("/v1/rounds.json", new JSONObject()
                .put("round", new JSONObject().put("play_date", "2024-05-05T00:00:00+00:00")
                        .put("course", new JSONObject().put("ext_id", "1021")).put("tee", new JSONObject().put("ext_id", "912")))
                .put("players", new JSONArray().put(new JSONObject().put("owner_flag", true).put("scores", scores))));

        // round_type lists the round kinds to include, so the nine-hole round is counted alongside
        // the full rounds.
        String body = new String(new URL(Constant.URL_SCORE_ANALYSIS_V2 + "?auth_token=" + TestSession.TARO_TOKEN
                + "&round_type=1,0.5,1.5").openStream().readAllBytes(), StandardCharsets.UTF_8);
        AnalysisDetailV2Child a = ScoreAnalysisParser.parseAnalysisV2Child(body);
        // Both seeded rounds plus the new half round.
        assertEquals(3, a.getNumberOfRounds());
        // (90 + 86 + 2 x 45) / 3
        assertEquals(88.67f, a.getAverageTotalScore(), 0.001);
        // 86 and not 45, because the half round never counts as the best score.
        assertEquals(86, a.getMinTotalShot());
        // (37 + 34) / 2
        assertEquals(35.5f, a.getAvg_total_putt(), 0.001);
        // bogeys on 45 holes: the half round's 9, 14 at Sakura, 7 at Ocean View; the parser turns the rate into a percentage
        assertEquals(9 + 14 + 7, Math.round(a.getPercentBogey() * 45 / 100));
    }
}
