package com.nordatra.golf.web;

import com.nordatra.golf.Constant;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Whether the golf day campaign is on (GET /v1/golf_day/campaign.json): "true" or "false" for the
 * golf day dialog, null when the server could not be asked.
 */
public class GolfDayCampaignAPI extends AbstractWebAPI {

    public String getGolfDayCampaign() throws Exception {
        YgoHttpGet httpGet = new YgoHttpGet(Constant.URL_GOLFDB + "/v1/golf_day/campaign.json");
        HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient(httpGet), httpGet);
        if (!isSuccess(response)) {
            return null;
        }
        JSONObject json = new JSONObject(EntityUtils.toString(response.getEntity(), HTTP.UTF_8));
        return String.valueOf(json.optBoolean("campaign", false));
    }
}
