/*
 * Fetches one round's score card. RoundDetailParser builds the card from the body, and four more
 * fields are then read from the same JSON. Failures come back inside the card as an error status
 * rather than as null, while network errors and parse errors are thrown to the caller.
 */
package com.nordatra.golf.web;

import com.nordatra.golf.Constant;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.parser.RoundDetailParser;
import com.nordatra.golf.utils.DateUtil;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Reads the score card of one round from the server (URL_PUT_GET_SCORE_CARD, the GET twin of the
 * memo PUT). Parameters: "auth_token" and "PARAM_ID" (the round's server id). The card comes back
 * with a null error status, or empty with the error the reply stands for.
 */
public class GetScoreCardApi extends AbstractWebAPI {

    private final Map<String, String> mParams;

    public GetScoreCardApi(Map<String, String> params) {
        mParams = params;
    }

    public RoundScoreCard get() throws Exception {
        String token = mParams.get("auth_token");
        // PARAM_ID in the URL template is replaced by the round id; a missing id makes replace
        // throw NullPointerException before any request is sent.
        String url = Constant.URL_PUT_GET_SCORE_CARD.replace("PARAM_ID", mParams.get("PARAM_ID"))
                + "?auth_token=" + URLEncoder.encode(token == null ? "" : token.trim(), "UTF-8");
        YgoHttpGet request = new YgoHttpGet(url);
        HttpClient client = getDefaultHttpClient(request);
        HttpResponse response = FirebasePerfHttpClient.execute(client, request);
        int status = response.getStatusLine().getStatusCode();
        if (status == 200) {
            // The body is read once into a string, which both the card parser and the JSONObject
            // below then use.
            String body = EntityUtils.toString(response.getEntity(), "UTF-8");
            RoundScoreCard card = RoundDetailParser.parseRoundScoreCard(body);
            JSONObject json = new JSONObject(body);
            // Defaults: an empty course id, category -1 when absent, an empty play-date string,
            // and new_record false.
            card.setCourse_id(json.optString("course_id", ""));
            card.setCategory(json.optInt("category", -1));
            card.setPlayDate(DateUtil.pareStringToLog(json.optString("play_date", "")));
            card.setNewRecord(json.optBoolean("new_record", false));
            return card;
        }
        // Only 200 is read as a card. A 401 skips the body, and every other status, 2xx included,
        // goes to parseErrorResponse; for example, 204 gives ERROR_E0001.
        RoundScoreCard card = new RoundScoreCard();
        if (status == 401) {
            card.setErrorStatus(Constant.ErrorServer.ERROR_E0105);
        } else {
            card.setErrorStatus(parseErrorResponse(response));
        }
        return card;
    }
}
