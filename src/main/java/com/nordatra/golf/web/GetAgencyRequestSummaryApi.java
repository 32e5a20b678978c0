package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.domain.AgencyRequestSummaryObj;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import org.apache.http.HttpResponse;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * How many score-agency requests the user may still make this month
 * (GET /v1/agency_requests/summary.json: limit and used). Null on failure, with getmResult saying why.
 */
public class GetAgencyRequestSummaryApi extends AbstractWebAPI {
    private Constant.ErrorServer mResult = Constant.ErrorServer.NONE;

    public Constant.ErrorServer getmResult() {
        return mResult;
    }

    public AgencyRequestSummaryObj get(String authToken) {
        mResult = Constant.ErrorServer.NONE;
        try {
            String url = Uri.parse(Constant.URL_GOLFDB + "/v1/agency_requests/summary.json").buildUpon()
                    .appendQueryParameter("auth_token", authToken).toString();
            YgoHttpGet httpGet = new YgoHttpGet(url);
            HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient(httpGet), httpGet);
            if (!isSuccess(response)) {
                mResult = parseErrorResponse(response);
                return null;
            }
            JSONObject json = new JSONObject(EntityUtils.toString(response.getEntity(), HTTP.UTF_8));
            AgencyRequestSummaryObj summary = new AgencyRequestSummaryObj();
            summary.setMax(json.optInt("limit", 0));
            summary.setRequestedNumber(json.optInt("used", 0));
            summary.setCanceledNumber(json.optInt("canceled", 0));
            return summary;
        } catch (java.io.IOException e) {
            try {
                mResult = handleNetworkException(e);
            } catch (java.io.IOException ignored) {
                mResult = Constant.ErrorServer.ERROR_GENERAL;
            }
        } catch (Exception e) {
            mResult = Constant.ErrorServer.ERROR_GENERAL;
        }
        return null;
    }
}
