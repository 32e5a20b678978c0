/*
 * Fetches the agency request summary with the given token and copies the reply's counters into an
 * AgencyRequestSummaryObj. Each counter is read from a first key, then from a second key where one
 * is given, then from a default. A 401 becomes ERROR_E0105 here without the body being read.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.domain.AgencyRequestSummaryObj;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * How many score-entry agency requests the user may make this month and has made.
 */
public class GetAgencyRequestSummaryApi extends AbstractWebAPI {
    private static final String TAG = "GetAgencyRequestSummary";
    public static final String URL_SUMMARY = Constant.URL_GOLFDB + "/v1/agency_requests/summary.json";

    private Constant.ErrorServer mResult = ErrorServer.NONE;

    /**
     * Null on any error; getmResult then tells why (E0105 for a bad token, timeouts, general).
     */
    public AgencyRequestSummaryObj get(String authToken) {
        // Reset, so a success after a failure reads NONE.
        setmResult(ErrorServer.NONE);
        try {
            String url = Uri.parse(URL_SUMMARY).buildUpon().appendQueryParameter("auth_token", authToken).toString();
            YgoHttpGet get = new YgoHttpGet(url);
            HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient(get), get);
            int status = response.getStatusLine().getStatusCode();
            // A 401 is handled before parseErrorResponse, so its body is never read; other 4xx
            // replies go through the server's code.
            if (status == HttpStatus.SC_UNAUTHORIZED) {
                setmResult(ErrorServer.ERROR_E0105);
                return null;
            } else if (status != HttpStatus.SC_OK) {
                setmResult(parseErrorResponse(response));
                return null;
            }
            // A body that is not a JSON object throws, which ends as ERROR_GENERAL with null.
            JSONObject json = new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
            AgencyRequestSummaryObj summary = new AgencyRequestSummaryObj();
            // "used" counts the requests that were not canceled.
            summary.setMax(json.optInt("max", json.optInt("limit", 0)));
            // The requested count falls back to "used", then to 0. For example, {"max":5,"used":2}
            // gives a max of 5, 2 requested and 0 canceled.
            summary.setRequestedNumber(json.optInt("requested_number", json.optInt("used", 0)));
            summary.setCanceledNumber(json.optInt("canceled_number", 0));
            // Absent flags read as false, so an older reply without this key shows no campaign.
            summary.setCampaignUserExperience(json.optBoolean("campaign_user_experience", false));
            return summary;
        } catch (IOException e) {
            try {
                setmResult(handleNetworkException(e));
            } catch (IOException other) {
                setmResult(ErrorServer.ERROR_GENERAL);
            }
        } catch (Exception e) {
            YgoLog.e(TAG, "agency summary failed", e);
            setmResult(ErrorServer.ERROR_GENERAL);
        }
        return null;
    }

    public void setmResult(Constant.ErrorServer mResult) {
        this.mResult = mResult;
    }

    public Constant.ErrorServer getmResult() {
        return mResult;
    }
}
