/*
 * Turns golf score-analysis JSON from a web service into domain objects: either a list of titled
 * results holding title/value detail pairs, or one flat statistics object filled field by field.
 * Each method builds a JSONObject from the body and copies named keys into setters in a fixed
 * order. The body is read as UTF-8 from an HttpResponse or passed in as a string, and no state is
 * shared between calls. Keys with rat_ or percent_ prefixes are multiplied by 100 before being
 * handed to MathUtil.RoundNumber. Most other statistics are rounded unscaled, and a statistic
 * whose key is absent or not numeric falls back to -1, while the two count fields fall back to 0.
 * Malformed JSON, and any key read outside a try block, make the whole call throw instead of
 * returning a partial object.
 */
package com.nordatra.golf.parser;

import com.nordatra.golf.domain.AnalysisDetail;
import com.nordatra.golf.domain.AnalysisDetailV2;
import com.nordatra.golf.domain.AnalysisDetailV2Child;
import com.nordatra.golf.domain.AnalysisResult;
import com.nordatra.golf.utils.MathUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields. Nothing is cached, each call allocates fresh result
 * objects, and the methods may be called in any order.
 */
public class ScoreAnalysisParser {

    /**
     * Expects a top-level object whose analysis_data array holds objects with a title string and a
     * details array of title/value pairs. The returned list keeps array order, so element i comes
     * from analysis_data[i], and an empty analysis_data gives an empty list. A missing key
     * anywhere throws JSONException out of the method, and everything built so far is discarded
     * because nothing here catches it.
     */
    public static List<AnalysisResult> parse(HttpResponse response)
            throws ParseException, IOException, JSONException {
        List<AnalysisResult> rs = new ArrayList<AnalysisResult>();
        // HttpClient's EntityUtils uses the charset declared by the entity's content type when
        // there is one; HTTP.UTF_8 is only the default used when none is declared.
        String jsonString = EntityUtils.toString(response.getEntity(),
                HTTP.UTF_8);

        JSONObject jsonObject = new JSONObject(jsonString);
        // getJSONArray throws if analysis_data is absent or not an array, so a body without it
        // fails the whole call rather than yielding an empty list.
        JSONArray jArr = jsonObject.getJSONArray("analysis_data");
        for (int i = 0; i < jArr.length(); i++) {
            JSONObject jObj = jArr.getJSONObject(i);
            AnalysisResult item = new AnalysisResult();
            item.setTitle(jObj.getString("title"));

            // Each result gets its own details, appended through addDetail in the same order as
            // the JSON array.
            JSONArray details = jObj.getJSONArray("details");

            for (int j = 0; j < details.length(); j++) {
                JSONObject detailObj = details.getJSONObject(j);
                AnalysisDetail detail = new AnalysisDetail();
                detail.setTitle(detailObj.getString("title"));
                // Both detail fields are stored as strings; no numeric conversion or rounding
                // happens in this method.
                detail.setValue(detailObj.getString("value"));

                item.addDetail(detail);
            }
            rs.add(item);
        }
        return rs;
    }

    /**
     * Fills an AnalysisDetailV2 from one flat JSON object of aggregate statistics. rat_par_on and
     * rat_bogey_on are rounded with a digit argument of 0, and the other ratios and averages with
     * 1. The string overload uses 2 throughout, so the two overloads give different precision for
     * the same payload.
     */
    public static AnalysisDetailV2 parseAnalysisV2(HttpResponse response)
            throws ParseException, IOException, JSONException {
        AnalysisDetailV2 item = new AnalysisDetailV2();
        String jsonString = EntityUtils.toString(response.getEntity(),
                HTTP.UTF_8);
        JSONObject obj = new JSONObject(jsonString);

        // Both counts share one try block. If cnt_holes fails after cnt_score_cards succeeded, the
        // round count is reset to 0 as well. Catching Exception rather than JSONException means
        // any failure here becomes 0, not -1.
        try {
            item.setNumberOfRounds(obj.getInt("cnt_score_cards"));
            item.setTotalHole(obj.getInt("cnt_holes"));
        } catch (Exception e) {
            item.setNumberOfRounds(0);
            item.setTotalHole(0);
        }

        try {
        	float total_shot = 0;
        	// In org.json, isNull is true both for a missing key and for an explicit JSON null, so
        	// either case yields 0 rather than the -1 sentinel. The -1 path is taken only when the
        	// key holds something getDouble cannot read as a number, such as the text "abc".
        	if (! obj.isNull("avg_total_shot")) {
        		total_shot = (float) obj.getDouble("avg_total_shot");
        	}
            item.setAverageTotalScore(total_shot);
        } catch (JSONException e) {
            item.setAverageTotalScore(-1);
        }

        // This read is outside any try block, so a missing or non-numeric cnt_par_on throws
        // JSONException out of the method and no object is returned. cnt_bogey_on below behaves
        // the same way.
        item.setGir(obj.getInt("cnt_par_on"));

        try {
            // The raw fraction is kept in a so it can feed both the rounded and the full-precision
            // setters. A single failed getDouble sets both setters to -1.
            double a = obj.getDouble("rat_par_on");
            // Example: rat_par_on 0.4567 becomes 45.67 before RoundNumber is applied with digit
            // argument 0.
            item.setPercentRGir((float) MathUtil.RoundNumber(a * 100, 0));
            // The cast binds to a alone, so the float value of a is multiplied by 100 in float
            // arithmetic. This keeps the unrounded percentage, 45.67 in the example above,
            // separate from the rounded one.
            item.setPercentRGirFull((float) a * 100);
        } catch (JSONException e) {
            item.setPercentRGir(-1);
            item.setPercentRGirFull(-1);
        }

        item.setGir1(obj.getInt("cnt_bogey_on"));

        try {
            // Rounded with digit argument 0 like rat_par_on, but unlike it there is no unrounded
            // Full counterpart for this ratio.
            item.setPercentRGir1((float) MathUtil.RoundNumber((obj.getDouble("rat_bogey_on")) * 100, 0));
        } catch (JSONException e) {
            item.setPercentRGir1(-1);
        }

        try {
            // avg_putt is used unscaled, unlike the rat_ keys. It is read twice, once rounded with
            // digit argument 1 and once raw for the Full setter.
            item.setAveragePutts((float) MathUtil.RoundNumber(obj.getDouble("avg_putt"), 1));
            item.setAveragePuttsFull((float) obj.getDouble("avg_putt"));
        } catch (JSONException e) {
            item.setAveragePutts(-1);
            item.setAveragePuttsFull(-1);
        }

        try {
            // Averages such as this one are rounded without scaling by 100.
            item.setGirAveragePutts((float) MathUtil.RoundNumber(obj.getDouble("avg_par_on_putt_cnt"), 1));
        } catch (JSONException e) {
            item.setGirAveragePutts(-1);
        }

        try {
            // From here each rat_ key follows one pattern: the fraction is multiplied by 100 and
            // rounded with digit argument 1, or -1 is stored if the key is absent or not numeric.
            // Example: rat_under_eagle 0.125 gives 12.5 before rounding.
            item.setPercentEagle((float) MathUtil.RoundNumber(obj.getDouble("rat_under_eagle") * 100, 1));
        } catch (JSONException e) {
            item.setPercentEagle(-1);
        }
        
        try {
            item.setPercentBirdie((float) MathUtil.RoundNumber(obj.getDouble("rat_birdie") * 100, 1));
        } catch (JSONException e) {
            item.setPercentBirdie(-1);
        }
        
        try {
            item.setPercentPar((float) MathUtil.RoundNumber((obj.getDouble("rat_par")) * 100, 1));
        } catch (JSONException e) {
            item.setPercentPar(-1);
        }
        
        try {
            item.setPercentBogey((float) MathUtil.RoundNumber((obj.getDouble("rat_bogey")) * 100, 1));
        } catch (JSONException e) {
            item.setPercentBogey(-1);
        }

        try {
            item.setPercentDoubleBogey((float) MathUtil.RoundNumber((obj.getDouble("rat_dbogey")) * 100, 1));
        } catch (JSONException e) {
            item.setPercentDoubleBogey(-1);
        }
        try {
            item.setPercentTripleBogey((float) MathUtil.RoundNumber((obj.getDouble("rat_over_tbogey")) * 100, 1));
        } catch (JSONException e) {
            item.setPercentTripleBogey(-1);
        }

        try {
            // The per-par stroke averages are not fractions, so they are rounded as read, with no
            // scaling.
            item.setAverageStrokePar3((float) MathUtil.RoundNumber((obj.getDouble("avg_shot_par3")), 1));
        } catch (JSONException e) {
            item.setAverageStrokePar3(-1);
        }
        try {
            item.setAverageStrokePar4((float) MathUtil.RoundNumber((obj.getDouble("avg_shot_par4")), 1));
        } catch (JSONException e) {
            item.setAverageStrokePar4(-1);
        }
        try {
            item.setAverageStrokePar5((float) MathUtil.RoundNumber((obj.getDouble("avg_shot_par5")), 1));
        } catch (JSONException e) {
            item.setAverageStrokePar5(-1);
        }

        try {
            item.setPercentRecovery((float) MathUtil.RoundNumber((obj.getDouble("rat_recovery")) * 100, 1));
        } catch (JSONException e) {
            item.setPercentRecovery(-1);
        }

        try {
            // The fairway split is scaled like every other rat_ key. Example: rat_fairway_center
            // 0.605 gives 60.5 before rounding.
            item.setPercentFairwayHit((float) MathUtil.RoundNumber((obj.getDouble("rat_fairway_center")) * 100, 1));
        } catch (JSONException e) {
            item.setPercentFairwayHit(-1);
        }
        try {
            item.setPercentMissedRight((float) MathUtil.RoundNumber((obj.getDouble("rat_fairway_right")) * 100, 1));
        } catch (JSONException e) {
            item.setPercentMissedRight(-1);
        }
        try {
            item.setPercentMissedLeft((float) MathUtil.RoundNumber((obj.getDouble("rat_fairway_left")) * 100, 1));
        } catch (JSONException e) {
            item.setPercentMissedLeft(-1);
        }
        try {
            item.setPercentMissedOver((float) MathUtil.RoundNumber((obj.getDouble("rat_fairway_over")) * 100, 1));
        } catch (JSONException e) {
            item.setPercentMissedOver(-1);
        }
        try {
            item.setPercentMissedShort((float) MathUtil.RoundNumber((obj.getDouble("rat_fairway_short")) * 100, 1));
        } catch (JSONException e) {
            item.setPercentMissedShort(-1);
        }
        try {
            item.setPercentSaved((float) MathUtil.RoundNumber((obj.getDouble("rat_sand_save")) * 100, 1));
        } catch (JSONException e) {
            item.setPercentSaved(-1);
        }

        try {
            // min_total_shot is read as an int with no rounding step, and its fallback is -1 like
            // the float statistics.
            item.setMinTotalShot(obj.getInt("min_total_shot"));
        } catch (JSONException e) {
            item.setMinTotalShot(-1);
        }
        
        try {
            // The _par3 fairway keys are scaled and defaulted exactly like their general
            // counterparts above.
            item.setPercentFairwayHitPar3((float) MathUtil.RoundNumber((obj.getDouble("rat_fairway_center_par3")) * 100, 1));
        } catch (JSONException e) {
            item.setPercentFairwayHitPar3(-1);
        }
        
        try {
            item.setPercentMissedRightPar3((float) MathUtil.RoundNumber((obj.getDouble("rat_fairway_right_par3")) * 100, 1));
        } catch (JSONException e) {
            item.setPercentMissedRightPar3(-1);
        }
        
        try {
            item.setPercentMissedLeftPar3((float) MathUtil.RoundNumber((obj.getDouble("rat_fairway_left_par3")) * 100, 1));
        } catch (JSONException e) {
            item.setPercentMissedLeftPar3(-1);
        }

        try {
            item.setPercentMissedOverPar3((float) MathUtil.RoundNumber((obj.getDouble("rat_fairway_over_par3")) * 100, 1));
        } catch (JSONException e) {
            item.setPercentMissedOverPar3(-1);
        }
        
        try {
            item.setPercentMissedShortPar3((float) MathUtil.RoundNumber((obj.getDouble("rat_fairway_short_par3")) * 100, 1));
        } catch (JSONException e) {
            item.setPercentMissedShortPar3(-1);
        }
        
        try {
            // The per-par putting averages are rounded unscaled with digit argument 1.
            item.setAvgPuttPar3((float) MathUtil.RoundNumber((obj.getDouble("avg_putt_par3")), 1));
        } catch (JSONException e) {
            item.setAvgPuttPar3(-1);
        }
        
        try {
            item.setAvgPuttPar4((float) MathUtil.RoundNumber((obj.getDouble("avg_putt_par4")), 1));
        } catch (JSONException e) {
            item.setAvgPuttPar4(-1);
        }
        
        try {
            item.setAvgPuttPar5((float) MathUtil.RoundNumber((obj.getDouble("avg_putt_par5")), 1));
        } catch (JSONException e) {
            item.setAvgPuttPar5(-1);
        }

        // Any guarded key that was missing leaves its field at -1, and the counts at 0. Callers
        // must check for these sentinels before displaying or averaging the values.
        return item;
    }
    
    /**
     * Uses the same key-to-field mapping as the HttpResponse overload but takes the JSON text
     * directly and rounds every statistic with digit argument 2. Example: rat_par_on 0.4567
     * reaches RoundNumber as 45.67 with digit argument 2 here, where the other overload passes 0.
     * Counts are also read differently, as shown below.
     */
    public static AnalysisDetailV2 parseAnalysisV2(String jsonString) throws ParseException, IOException, JSONException {
        AnalysisDetailV2 item = new AnalysisDetailV2();
        // A malformed string throws JSONException here, before any field is set.
        JSONObject obj = new JSONObject(jsonString);


        try {
            // cnt_score_cards is read as text, parsed with Float.parseFloat and passed to the
            // one-argument RoundNumber before the int cast, so a value sent as the string "12.0"
            // is accepted. A non-numeric string raises NumberFormatException, which the catch of
            // Exception turns into 0 for both counts.
            item.setNumberOfRounds((int) MathUtil.RoundNumber(Float
                    .parseFloat(obj.getString("cnt_score_cards"))));
            item.setTotalHole(obj.getInt("cnt_holes"));
        } catch (Exception e) {
            item.setNumberOfRounds(0);
            item.setTotalHole(0);
        }

        try {
            float total_shot = 0;
            if (! obj.isNull("avg_total_shot")) {
                // The value is narrowed to float before rounding. A missing or null avg_total_shot
                // still yields 0, not -1.
                total_shot = (float) MathUtil.RoundNumber((float) obj
                        .getDouble("avg_total_shot"), 2);
            }
            item.setAverageTotalScore(total_shot);
        } catch (JSONException e) {
            item.setAverageTotalScore(-1);
        }

        // As in the HttpResponse overload, cnt_par_on and cnt_bogey_on are unguarded, so a missing
        // key aborts the whole parse with JSONException.
        item.setGir(obj.getInt("cnt_par_on"));

        try {
            double a = obj.getDouble("rat_par_on");
            item.setPercentRGir((float) MathUtil.RoundNumber(a * 100, 2));
            item.setPercentRGirFull((float) a * 100);
        } catch (JSONException e) {
            item.setPercentRGir(-1);
            item.setPercentRGirFull(-1);
        }

        item.setGir1(obj.getInt("cnt_bogey_on"));

        try {
            item.setPercentRGir1((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_bogey_on")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentRGir1(-1);
        }

        try {
            // Digit argument 2 here, against 1 in the HttpResponse overload. The Full setter below
            // keeps the value unrounded.
            item.setAveragePutts((float) MathUtil.RoundNumber(obj
                    .getDouble("avg_putt"), 2));
            item.setAveragePuttsFull((float) obj.getDouble("avg_putt"));
        } catch (JSONException e) {
            item.setAveragePutts(-1);
            item.setAveragePuttsFull(-1);
        }

        try {
            item.setGirAveragePutts((float) MathUtil.RoundNumber(obj
                    .getDouble("avg_par_on_putt_cnt"), 2));
        } catch (JSONException e) {
            item.setGirAveragePutts(-1);
        }

        try {
            item.setPercentEagle((float) MathUtil.RoundNumber(obj
                    .getDouble("rat_under_eagle") * 100, 2));
        } catch (JSONException e) {
            item.setPercentEagle(-1);
        }
        
        try {
            item.setPercentBirdie((float) MathUtil.RoundNumber(obj
                    .getDouble("rat_birdie") * 100, 2));
        } catch (JSONException e) {
            item.setPercentBirdie(-1);
        }

        try {
            item.setPercentPar((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_par")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentPar(-1);
        }

        try {
            item
                    .setPercentBogey((float) MathUtil.RoundNumber((obj
                            .getDouble("rat_bogey")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentBogey(-1);
        }

        try {
            item.setPercentDoubleBogey((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_dbogey")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentDoubleBogey(-1);
        }
        try {
            item.setPercentTripleBogey((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_over_tbogey")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentTripleBogey(-1);
        }

        try {
            // Stroke averages stay unscaled; only the rat_ keys are multiplied by 100.
            item.setAverageStrokePar3((float) MathUtil.RoundNumber((obj
                    .getDouble("avg_shot_par3")), 2));
        } catch (JSONException e) {
            item.setAverageStrokePar3(-1);
        }
        try {
            item.setAverageStrokePar4((float) MathUtil.RoundNumber((obj
                    .getDouble("avg_shot_par4")), 2));
        } catch (JSONException e) {
            item.setAverageStrokePar4(-1);
        }
        try {
            item.setAverageStrokePar5((float) MathUtil.RoundNumber((obj
                    .getDouble("avg_shot_par5")), 2));
        } catch (JSONException e) {
            item.setAverageStrokePar5(-1);
        }

        try {
            item.setPercentRecovery((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_recovery")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentRecovery(-1);
        }

        try {
            // Example: rat_fairway_center 0.605 reaches RoundNumber as 60.5 with digit argument 2.
            item.setPercentFairwayHit((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_fairway_center")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentFairwayHit(-1);
        }
        try {
            item.setPercentMissedRight((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_fairway_right")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentMissedRight(-1);
        }
        try {
            item.setPercentMissedLeft((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_fairway_left")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentMissedLeft(-1);
        }
        try {
            item.setPercentMissedOver((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_fairway_over")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentMissedOver(-1);
        }
        try {
            item.setPercentMissedShort((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_fairway_short")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentMissedShort(-1);
        }
        try {
            item.setPercentSaved((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_sand_save")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentSaved(-1);
        }

        try {
            item.setMinTotalShot(obj.getInt("min_total_shot"));
        } catch (JSONException e) {
            item.setMinTotalShot(-1);
        }
        
        // par 3
        try {
            item.setPercentFairwayHitPar3((float) MathUtil.RoundNumber(obj
                    .getDouble("rat_fairway_center_par3") * 100, 2));
        } catch (JSONException e) {
            item.setPercentFairwayHitPar3(-1);
        }
        
        try {
            item.setPercentMissedRightPar3((float) MathUtil.RoundNumber(obj
                    .getDouble("rat_fairway_right_par3") * 100, 2));
        } catch (JSONException e) {
            item.setPercentMissedRightPar3(-1);
        }
        
        try {
            item.setPercentMissedLeftPar3((float) MathUtil.RoundNumber(obj
                    .getDouble("rat_fairway_left_par3") * 100, 2));
        } catch (JSONException e) {
            item.setPercentMissedLeftPar3(-1);
        }

        try {
            item.setPercentMissedOverPar3((float) MathUtil.RoundNumber(obj
                    .getDouble("rat_fairway_over_par3") * 100, 2));
        } catch (JSONException e) {
            item.setPercentMissedOverPar3(-1);
        }
        
        try {
            item.setPercentMissedShortPar3((float) MathUtil.RoundNumber(obj
                    .getDouble("rat_fairway_short_par3") * 100, 2));
        } catch (JSONException e) {
            item.setPercentMissedShortPar3(-1);
        }
        
        try {
            item.setAvgPuttPar3((float) MathUtil
                    .RoundNumber((obj.getDouble("avg_putt_par3")), 2));
        } catch (JSONException e) {
            item.setAvgPuttPar3(-1);
        }
        
        try {
            item.setAvgPuttPar4((float) MathUtil
                    .RoundNumber((obj.getDouble("avg_putt_par4")), 2));
        } catch (JSONException e) {
            item.setAvgPuttPar4(-1);
        }
        
        try {
            item.setAvgPuttPar5((float) MathUtil
                    .RoundNumber((obj.getDouble("avg_putt_par5")), 2));
        } catch (JSONException e) {
            item.setAvgPuttPar5(-1);
        }

        // The object is returned even when every guarded key failed; in that case it holds only
        // sentinels.
        return item;
    }
    
    /**
     * Fills the same fields as parseAnalysisV2(String), with the same rounding, and then reads
     * further putting, score and per-par ratio keys into AnalysisDetailV2Child. Every key read
     * here sits inside a try block, so only malformed JSON makes this method throw. Any absent key
     * leaves its sentinel instead.
     */
    public static AnalysisDetailV2Child parseAnalysisV2Child(String jsonString) throws ParseException, IOException, JSONException {
        AnalysisDetailV2Child item = new AnalysisDetailV2Child();
        JSONObject obj = new JSONObject(jsonString);
        
        // cnt_score_cards goes through the same string-then-float path as in
        // parseAnalysisV2(String). Either count failing resets both to 0.
        try {
            item.setNumberOfRounds((int) MathUtil.RoundNumber(Float
                    .parseFloat(obj.getString("cnt_score_cards"))));
            item.setTotalHole(obj.getInt("cnt_holes"));
        } catch (Exception e) {
            item.setNumberOfRounds(0);
            item.setTotalHole(0);
        }

        try {
            float total_shot = 0;
            // Here too, a missing or null key yields 0 for averageTotalScore. This differs from
            // the avgTotalShot read further down.
            if (!obj.isNull("avg_total_shot")) {
                total_shot = (float) MathUtil.RoundNumber((float) obj
                        .getDouble("avg_total_shot"), 2);
            }
            item.setAverageTotalScore(total_shot);
        } catch (JSONException e) {
            item.setAverageTotalScore(-1);
        }

        // Guarded with catch Exception and a -1 fallback, so a missing cnt_par_on does not abort
        // the parse as it does in both V2 methods.
        try {
            item.setGir(obj.getInt("cnt_par_on"));
        } catch (Exception e) {
            item.setGir(-1);
        }

        try {
            double a = obj.getDouble("rat_par_on");
            item.setPercentRGir((float) MathUtil.RoundNumber(a * 100, 2));
            item.setPercentRGirFull((float) a * 100);
        } catch (JSONException e) {
            item.setPercentRGir(-1);
            item.setPercentRGirFull(-1);
        }

        // cnt_bogey_on gets the same guard and the same -1 fallback.
        try {
            item.setGir1(obj.getInt("cnt_bogey_on"));
        } catch (Exception e) {
            item.setGir1(-1);
        }

        try {
            item.setPercentRGir1((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_bogey_on")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentRGir1(-1);
        }

        try {
            // avg_putt is rounded with digit argument 2 and also stored raw in the Full field.
            item.setAveragePutts((float) MathUtil.RoundNumber(obj
                    .getDouble("avg_putt"), 2));
            item.setAveragePuttsFull((float) obj.getDouble("avg_putt"));
        } catch (JSONException e) {
            item.setAveragePutts(-1);
            item.setAveragePuttsFull(-1);
        }

        try {
            item.setGirAveragePutts((float) MathUtil.RoundNumber(obj
                    .getDouble("avg_par_on_putt_cnt"), 2));
        } catch (JSONException e) {
            item.setGirAveragePutts(-1);
        }

        try {
            item.setPercentEagle((float) MathUtil.RoundNumber(obj
                    .getDouble("rat_under_eagle") * 100, 2));
        } catch (JSONException e) {
            item.setPercentEagle(-1);
        }

        try {
            item.setPercentBirdie((float) MathUtil.RoundNumber(obj
                    .getDouble("rat_birdie") * 100, 2));
        } catch (JSONException e) {
            item.setPercentBirdie(-1);
        }
        
        try {
            item.setPercentPar((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_par")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentPar(-1);
        }

        try {
            item.setPercentBogey((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_bogey")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentBogey(-1);
        }

        try {
            item.setPercentDoubleBogey((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_dbogey")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentDoubleBogey(-1);
        }
        
        try {
            item.setPercentTripleBogey((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_over_tbogey")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentTripleBogey(-1);
        }

        try {
            item.setAverageStrokePar3((float) MathUtil.RoundNumber((obj
                    .getDouble("avg_shot_par3")), 2));
        } catch (JSONException e) {
            item.setAverageStrokePar3(-1);
        }
        
        try {
            item.setAverageStrokePar4((float) MathUtil.RoundNumber((obj
                    .getDouble("avg_shot_par4")), 2));
        } catch (JSONException e) {
            item.setAverageStrokePar4(-1);
        }
        
        try {
            item.setAverageStrokePar5((float) MathUtil.RoundNumber((obj
                    .getDouble("avg_shot_par5")), 2));
        } catch (JSONException e) {
            item.setAverageStrokePar5(-1);
        }

        try {
            item.setPercentRecovery((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_recovery")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentRecovery(-1);
        }

        try {
            item.setPercentFairwayHit((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_fairway_center")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentFairwayHit(-1);
        }
        
        try {
            item.setPercentMissedRight((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_fairway_right")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentMissedRight(-1);
        }
        
        try {
            item.setPercentMissedLeft((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_fairway_left")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentMissedLeft(-1);
        }
        
        try {
            item.setPercentMissedOver((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_fairway_over")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentMissedOver(-1);
        }
        
        try {
            item.setPercentMissedShort((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_fairway_short")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentMissedShort(-1);
        }
        
        try {
            item.setPercentSaved((float) MathUtil.RoundNumber((obj
                    .getDouble("rat_sand_save")) * 100, 2));
        } catch (JSONException e) {
            item.setPercentSaved(-1);
        }

        // Integer read with a -1 fallback, as in the V2 methods.
        try {
            item.setMinTotalShot(obj.getInt("min_total_shot"));
        } catch (JSONException e) {
            item.setMinTotalShot(-1);
        }
        
        // par 3
        try {
            item.setPercentFairwayHitPar3((float) MathUtil.RoundNumber(obj
                    .getDouble("rat_fairway_center_par3") * 100, 2));
        } catch (JSONException e) {
            item.setPercentFairwayHitPar3(-1);
        }
        
        try {
            item.setPercentMissedRightPar3((float) MathUtil.RoundNumber(obj
                    .getDouble("rat_fairway_right_par3") * 100, 2));
        } catch (JSONException e) {
            item.setPercentMissedRightPar3(-1);
        }
        
        try {
            item.setPercentMissedLeftPar3((float) MathUtil.RoundNumber(obj
                    .getDouble("rat_fairway_left_par3") * 100, 2));
        } catch (JSONException e) {
            item.setPercentMissedLeftPar3(-1);
        }

        try {
            item.setPercentMissedOverPar3((float) MathUtil.RoundNumber(obj
                    .getDouble("rat_fairway_over_par3") * 100, 2));
        } catch (JSONException e) {
            item.setPercentMissedOverPar3(-1);
        }
        
        try {
            item.setPercentMissedShortPar3((float) MathUtil.RoundNumber(obj
                    .getDouble("rat_fairway_short_par3") * 100, 2));
        } catch (JSONException e) {
            item.setPercentMissedShortPar3(-1);
        }
        
        try {
            item.setAvgPuttPar3((float) MathUtil
                    .RoundNumber((obj.getDouble("avg_putt_par3")), 2));
        } catch (JSONException e) {
            item.setAvgPuttPar3(-1);
        }
        
        try {
            item.setAvgPuttPar4((float) MathUtil
                    .RoundNumber((obj.getDouble("avg_putt_par4")), 2));
        } catch (JSONException e) {
            item.setAvgPuttPar4(-1);
        }
        
        try {
            item.setAvgPuttPar5((float) MathUtil
                    .RoundNumber((obj.getDouble("avg_putt_par5")), 2));
        } catch (JSONException e) {
            item.setAvgPuttPar5(-1);
        }
        
        // avg_total_shot is read a second time without the isNull check. A missing key or an
        // explicit null therefore lands here as -1, because getDouble cannot read JSON null as a
        // number, while averageTotalScore holds 0 for the same input.
        try {
            item.setAvgTotalShot((float) MathUtil
                    .RoundNumber((obj.getDouble("avg_total_shot")), 2));
        } catch (JSONException e) {
            item.setAvgTotalShot(-1);
        }
        
        // The keys from here on feed fields that only the Child type has. Those without a rat_ or
        // percent_ prefix are rounded unscaled with digit argument 2.
        try {
            item.setAvgScoreAll((float) MathUtil
                    .RoundNumber((obj.getDouble("average_score_all")), 2));
        } catch (JSONException e) {
            item.setAvgScoreAll(-1);
        }
        
        try {
            item.setMinTotalPutt((float) MathUtil.
                    RoundNumber((obj.getDouble("min_total_putt")), 2));
        } catch (JSONException e) {
            item.setMinTotalPutt(-1);
        }
        
        try {
            item.setAvg_min_total_putt((float) MathUtil.
                    RoundNumber((obj.getDouble("avg_min_total_putt")), 2));
        } catch (JSONException e) {
            item.setAvg_min_total_putt(-1);
        }
        
        try {
            item.setAvg_total_putt((float) MathUtil.
                    RoundNumber((obj.getDouble("avg_total_putt")), 2));
        } catch (JSONException e) {
            item.setAvg_total_putt(-1);
        }
        
        try {
            item.setMinTotalPutt((float) MathUtil.
                    RoundNumber((obj.getDouble("min_total_putt")), 2));
        } catch (JSONException e) {
            item.setMinTotalPutt(-1);
        }
        
        try {
            item.setAvg_total_putt_hole((float) MathUtil.
                    RoundNumber((obj.getDouble("avg_total_putt_hole")), 2));
        } catch (JSONException e) {
            item.setAvg_total_putt_hole(-1);
        }
        
        try {
            item.setAverage_putt_all((float) MathUtil.
                    RoundNumber((obj.getDouble("average_putt_all")), 2));
        } catch (JSONException e) {
            item.setAverage_putt_all(-1);
        }
        
        // cnt_score_cards is read again, this time as a double into a float field and rounded with
        // digit argument 1. A missing key gives -1 here, whereas the int round count set at the
        // start falls back to 0.
        try {
            item.setCnt_score_cards((float) MathUtil.
                    RoundNumber((obj.getDouble("cnt_score_cards")), 1));
        } catch (JSONException e) {
            item.setCnt_score_cards(-1);
        }
        
        // cnt_holes likewise gets a float copy. When the key is missing, this copy holds -1 while
        // the int totalHole set earlier holds 0.
        try {
            item.setCnt_holes((float) MathUtil.
                    RoundNumber((obj.getDouble("cnt_holes")), 2));
        } catch (JSONException e) {
            item.setCnt_holes(-1);
        }
        
        // The per-par shot and putt averages are copied again into separately named fields. They
        // read the same keys with the same digit argument 2 as averageStrokePar and avgPuttPar, so
        // both sets match for any input, sentinels included.
        try {
            item.setAvg_shot_par3((float) MathUtil.
                    RoundNumber((obj.getDouble("avg_shot_par3")), 2));
        } catch (JSONException e) {
            item.setAvg_shot_par3(-1);
        }
        
        try {
            item.setAvg_shot_par4((float) MathUtil.
                    RoundNumber((obj.getDouble("avg_shot_par4")), 2));
        } catch (JSONException e) {
            item.setAvg_shot_par4(-1);
        }
        
        try {
            item.setAvg_shot_par5((float) MathUtil.
                    RoundNumber((obj.getDouble("avg_shot_par5")), 2));
        } catch (JSONException e) {
            item.setAvg_shot_par5(-1);
        }
        
        try {
            item.setAvg_putt_par3((float) MathUtil.
                    RoundNumber((obj.getDouble("avg_putt_par3")), 2));
        } catch (JSONException e) {
            item.setAvg_putt_par3(-1);
        }
        
        try {
            item.setAvg_putt_par4((float) MathUtil.
                    RoundNumber((obj.getDouble("avg_putt_par4")), 2));
        } catch (JSONException e) {
            item.setAvg_putt_par4(-1);
        }
        
        try {
            item.setAvg_putt_par5((float) MathUtil.
                    RoundNumber((obj.getDouble("avg_putt_par5")), 2));
        } catch (JSONException e) {
            item.setAvg_putt_par5(-1);
        }
        
        // This key also fed girAveragePutts earlier, with identical rounding, so the two fields
        // hold the same value.
        try {
            item.setAvg_par_on_putt_cnt((float) MathUtil.
                    RoundNumber((obj.getDouble("avg_par_on_putt_cnt")), 2));
        } catch (JSONException e) {
            item.setAvg_par_on_putt_cnt(-1);
        }
        
        try {
            item.setAvg_bogey_on_putt_cnt((float) MathUtil.
                    RoundNumber((obj.getDouble("avg_bogey_on_putt_cnt")), 2));
        } catch (JSONException e) {
            item.setAvg_bogey_on_putt_cnt(-1);
        }
        
        try {
            item.setAvg_other_putt_cnt((float) MathUtil.
                    RoundNumber((obj.getDouble("avg_other_putt_cnt")), 2));
        } catch (JSONException e) {
            item.setAvg_other_putt_cnt(-1);
        }
        
        // Although these keys carry a percent_ prefix, they are treated as fractions and
        // multiplied by 100, so 0.3 in the payload becomes 30 before rounding.
        try {
            item.setPercent_putt0_hole_cnt((float) MathUtil.
                    RoundNumber((obj.getDouble("percent_putt0_hole_cnt")) * 100 , 2));
        } catch (JSONException e) {
            item.setPercent_putt0_hole_cnt(-1);
        }
        
        try {
            item.setPercent_putt1_hole_cnt((float) MathUtil.
                    RoundNumber((obj.getDouble("percent_putt1_hole_cnt")) * 100, 2));
        } catch (JSONException e) {
            item.setPercent_putt1_hole_cnt(-1);
        }
        
        try {
            item.setPercent_putt2_hole_cnt((float) MathUtil.
                    RoundNumber((obj.getDouble("percent_putt2_hole_cnt")) * 100 , 2));
        } catch (JSONException e) {
            item.setPercent_putt2_hole_cnt(-1);
        }
        
        try {
            item.setPercent_putt3_hole_cnt((float) MathUtil.
                    RoundNumber((obj.getDouble("percent_putt3_hole_cnt")) * 100 , 2));
        } catch (JSONException e) {
            item.setPercent_putt3_hole_cnt(-1);
        }
        
        try {
            item.setPercent_putt4over_hole_cnt((float) MathUtil.
                    RoundNumber((obj.getDouble("percent_putt4over_hole_cnt")) * 100 , 2));
        } catch (JSONException e) {
            item.setPercent_putt4over_hole_cnt(-1);
        }
        
        // The rat_parN_on and rat_parN_bogey_on keys are scaled the same way. Example: rat_par3_on
        // 0.52 becomes 52 before rounding with digit argument 2.
        try {
            item.setRat_par3_on((float) MathUtil.
                    RoundNumber((obj.getDouble("rat_par3_on")) * 100 , 2));
        } catch (JSONException e) {
            item.setRat_par3_on(-1);
        }
        
        try {
            item.setRat_par3_bogey_on((float) MathUtil.
                    RoundNumber((obj.getDouble("rat_par3_bogey_on")) * 100 , 2));
        } catch (JSONException e) {
            item.setRat_par3_bogey_on(-1);
        }
        
        try {
            item.setRat_par4_on((float) MathUtil.
                    RoundNumber((obj.getDouble("rat_par4_on")) * 100 , 2));
        } catch (JSONException e) {
            item.setRat_par4_on(-1);
        }
        
        try {
            item.setRat_par4_bogey_on((float) MathUtil.
                    RoundNumber((obj.getDouble("rat_par4_bogey_on")) * 100, 2));
        } catch (JSONException e) {
            item.setRat_par4_bogey_on(-1);
        }
        
        try {
            item.setRat_par5_on((float) MathUtil.
                    RoundNumber((obj.getDouble("rat_par5_on")) * 100 , 2));
        } catch (JSONException e) {
            item.setRat_par5_on(-1);
        }
        
        try {
            item.setRat_par5_bogey_on((float) MathUtil.
                    RoundNumber((obj.getDouble("rat_par5_bogey_on")) * 100, 2));
        } catch (JSONException e) {
            item.setRat_par5_bogey_on(-1);
        }
        
        // Each field read above has been set either from the payload or to its sentinel, 0 for the
        // first two counts and -1 otherwise.
        return item;
    }


}
