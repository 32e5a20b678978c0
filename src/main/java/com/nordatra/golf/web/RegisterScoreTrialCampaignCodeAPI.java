/*
 * Reads the expiry value of the score trial campaign for a user token and submits campaign codes
 * to the server, mapping each HTTP outcome to an ErrorServer value. Both calls put the token in
 * the query string of a URL taken from a constant and send the request through Firebase
 * Performance's wrapper around the Apache client. The read call never throws: on a failure it
 * returns an empty string and records the cause in mResult, which callers can check through
 * getmResult. The submit call reports only through its return value.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class RegisterScoreTrialCampaignCodeAPI extends AbstractWebAPI {
    /**
     * Log tag for this class; it evaluates to "RegisterScoreTrialCampaignCodeAPI-golf".
     */
    private String TAG = "RegisterScoreTrialCampaignCodeAPI" + "-golf";

    private static final String PARAM_CODE = "code";
    /**
     * Same literal as PARAM_CODE, but it is the key of the error identifier in a 400 response
     * body, not the form field that is sent.
     */
    private static final String RESPONSE_CODE = "code";
    private static final String RESPONSE_EXPIRE_AT = "expire_at";

    /**
     * Written only by the catch blocks of getExpiredCampaignDate and never cleared, so it is null
     * until the first failure and keeps an old error after a later success.
     */
    private ErrorServer mResult;

    public RegisterScoreTrialCampaignCodeAPI() {
    }

    public String getExpiredCampaignDate(String authenToken) {
        String expiredDate = "";
        try {
            // Uri.Builder percent-encodes each appended value, so a token "a b" is sent as
            // auth_token=a%20b.
            String url = Uri.parse(Constant.URL_GET_REGISTER_SCORE_TRIAL_CAMPAIGN_CODE).buildUpon()
                    .appendQueryParameter("auth_token", authenToken)
                    .appendQueryParameter("platform", "android")
                    .toString();
            YgoHttpGet get = new YgoHttpGet(url);
            HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient(get), get);
            if (response != null) {
                int statusCode = response.getStatusLine().getStatusCode();
                if (statusCode == 200) {
                    String responseBody = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
                    YgoLog.i(TAG, "getExpiredCampaignDate json:" + responseBody);
                    // Parsing comes before the emptiness check, so an empty body makes this
                    // constructor throw and the method ends in the general catch with
                    // ERROR_GENERAL. A body without expire_at throws from getString the same way.
                    JSONObject json = new JSONObject(responseBody);
                    if (responseBody != null && !responseBody.equals("")) {
                        expiredDate = json.getString(RESPONSE_EXPIRE_AT).toString();
                    }
                }
            }
        } catch (SocketTimeoutException se) {
            setmResult(ErrorServer.ERROR_SOCKET_TIMEOUT);
        } catch (ConnectTimeoutException ce) {
            setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (HttpHostConnectException e) {
            // in case the server is dead
            setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (Exception e) {
            // Any failure not caught above, such as a non-JSON body, ends here. A non-200 status
            // throws nothing: it returns the empty string and leaves mResult unchanged.
            setmResult(ErrorServer.ERROR_GENERAL);
            e.printStackTrace();
        }

        return expiredDate;
    }

    public ErrorServer registerCampaignCode(String authToken, String campaignCode) {

        String url = Uri.parse(Constant.URL_POST_REGISTER_SCORE_TRIAL_CAMPAIGN_CODE).buildUpon()
                .appendQueryParameter("auth_token", authToken).toString();
        HttpClient httpClient = getDefaultHttpClient();
        YgoHttpPost httpPost = new YgoHttpPost(url);

        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair(PARAM_CODE, campaignCode));

        /* ---- Begin access_from_japan parameter. don't comment this block ---- */
        if (GolfApplication.isDebug()) {
            nvps.add(new BasicNameValuePair("access_from_japan", "yes"));
        }
        /* ---- End of access_from_japan parameter ---- */

        try {
            httpPost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));

            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);

            int statusCode = response.getStatusLine().getStatusCode();
            // For example, 401 gives ERROR_E0105 and 500 gives ERROR_E0001. Only for 400 is the
            // body read as JSON, and its code field chooses the specific error.
            switch (statusCode) {
                case 200:
                    return ErrorServer.NONE;
                case 401:
                    return ErrorServer.ERROR_E0105;
                case 400:
                    String json = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
                    JSONObject jsonResponse = new JSONObject(json);
                    String code = jsonResponse.getString(RESPONSE_CODE);
                    if (code.equals("E0173")) {
                        return ErrorServer.ERROR_E0173;
                    } else if (code.equals("E0174")) {
                        return ErrorServer.ERROR_E0174;
                    } else if (code.equals("E0163")) {
                        return ErrorServer.ERROR_E0163;
                    } else if (code.equals("E0164")) {
                        return ErrorServer.ERROR_E0164;
                    }
                    // A 400 whose code matches none of the four known values leaves the switch
                    // here and falls through to ERROR_GENERAL below.
                    break;
                case 500:
                    return ErrorServer.ERROR_E0001;
                default:
                    return ErrorServer.ERROR_GENERAL;
            }
        } catch (Exception e) {
            // Encoding, transport and JSON failures are logged together with the submitted code
            // and then reported as ERROR_GENERAL. Unlike getExpiredCampaignDate, mResult is not
            // set.
            YgoLog.e(TAG, "Exception when registering campaign code [" + campaignCode + "]...", e);
        }

        return ErrorServer.ERROR_GENERAL;
    }

    // set ErrorServer result
    public void setmResult(ErrorServer mResult) {
        this.mResult = mResult;
    }

    // get ErrorServer result
    public ErrorServer getmResult() {
        return this.mResult;
    }
}
