/*
 * Makes a single GET and turns the server's campaign flag into a string. Unlike most calls in this
 * package, it catches nothing: network and JSON exceptions reach the caller.
 */
package com.nordatra.golf.web;

import com.nordatra.golf.Constant;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Asks the server whether the golf-day campaign runs now (GET /v1/golf_day_campaign.json). The
 * answer is "true" or "false", as the hole screen compares it; null when the server gives none.
 */
public class GolfDayCampaignAPI extends AbstractWebAPI {

    public String getGolfDayCampaign() throws Exception {
        YgoHttpGet request = new YgoHttpGet(Constant.URL_GOLFDB + "/v1/golf_day_campaign.json");
        HttpClient client = getDefaultHttpClient(request);
        HttpResponse response = FirebasePerfHttpClient.execute(client, request);
        if (!isSuccess(response)) {
            return null;
        }
        JSONObject json = new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
        // A missing or non-boolean campaign value yields "false" rather than an error, so only an
        // unsuccessful response gives null.
        return String.valueOf(json.optBoolean("campaign", false));
    }
}
