package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.utils.DateUtil;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.util.Map;

/**
 * Reads one round's score card (club, course, totals, weather, memo, category, ids) from
 * URL_PUT_GET_SCORE_CARD. The params hold "PARAM_ID" (the round's server id, put into the URL)
 * and the query parameters (auth_token). A failure comes back as a card with errorStatus set.
 */
public class GetScoreCardApi extends AbstractWebAPI {
    private static final String PARAM_ID = "PARAM_ID";
    private final Map<String, String> params;

    public GetScoreCardApi(Map<String, String> params) {
        this.params = params;
    }

    public RoundScoreCard get() throws Exception {
        RoundScoreCard card = new RoundScoreCard();
        Uri.Builder builder = Uri.parse(Constant.URL_PUT_GET_SCORE_CARD.replace(PARAM_ID, Uri.encode(params.get(PARAM_ID)))).buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!PARAM_ID.equals(e.getKey())) builder.appendQueryParameter(e.getKey(), e.getValue());
        }
        YgoHttpGet httpGet = new YgoHttpGet(builder.toString());
        HttpResponse response;
        try {
            response = FirebasePerfHttpClient.execute(getDefaultHttpClient(httpGet), httpGet);
        } catch (java.io.IOException e) {
            card.setErrorStatus(handleNetworkException(e));
            return card;
        }
        if (!isSuccess(response)) {
            card.setErrorStatus(parseErrorResponse(response));
            return card;
        }
        JSONObject json = new JSONObject(EntityUtils.toString(response.getEntity(), HTTP.UTF_8));
        JSONObject club = json.optJSONObject("club");
        card.setCourse_id(json.optString("course_id", ""));
        if (club != null) {
            card.setClubName(club.optString("name", ""));
            card.setClubAddress(club.optString("address", ""));
            card.setCourseName(club.optString("course_name", ""));
        }
        card.setPlayDate(DateUtil.pareStringToLog(json.optString("play_date", "")));
        card.setWeather(json.optString("weather", ""));
        card.setScore(json.optString("total_shot", "0"));
        card.setScorePutt(json.optString("total_put", "0"));
        card.setPuttDisable(json.optBoolean("putt_disabled", false));
        card.setMemo(json.isNull("memo") ? "" : json.optString("memo", ""));
        card.setCategory(json.optInt("category", 0));
        card.setGoraId(json.optString("gora_score_id", ""));
        card.setLiveId(json.optString("live_id", ""));
        return card;
    }
}
