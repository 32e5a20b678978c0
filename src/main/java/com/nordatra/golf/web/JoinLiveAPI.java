/*
 * Sends a join request for a live session as a YgoHttpPost with every parameter in the query
 * string and no body, and returns the trimmed id field of a 200 JSON reply. Errors are not thrown:
 * execJoinLive returns null and sets mResult, which the caller reads through getmResult after the
 * call. The code starts as NONE from the constructor and is not reset between calls.
 */
package com.nordatra.golf.web;

import android.net.Uri;
import android.net.Uri.Builder;

import com.nordatra.golf.Constant;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class JoinLiveAPI extends AbstractWebAPI {

    public static final String KEY_ID = "id";
    public static final String KEY_PARAMS_CODE = "code";
    public static final String KEY_PARAMS_AUTH_TOKEN = "auth_token";
    public static final String KEY_LIVE_ID = "live_id";

    private Constant.ErrorServer mResult;

    public JoinLiveAPI() {
        setmResult(Constant.ErrorServer.NONE);
    }

    /**
     * Status 401 maps to ERROR_E0105 and 404 to ERROR_E0142. Any other non-200 status, or a 200
     * with an empty body, returns null without changing mResult. A 200 body lacking id throws
     * JSONException and ends as ERROR_GENERAL.
     */
    public String execJoinLive(HashMap<String, String> params) {
        String result = null;
        try {
            HttpResponse res = execJoin(params);
            if (res != null) {
                int statusCode = res.getStatusLine().getStatusCode();
                if (statusCode == 401) {
                    setmResult(Constant.ErrorServer.ERROR_E0105);
                } else if (statusCode == 404) {
                    setmResult(Constant.ErrorServer.ERROR_E0142);
                } else if ( statusCode == 200) {

                    HttpEntity entity = res.getEntity();
                    String responseString = EntityUtils.toString(entity, "UTF-8");
                    if (responseString != null && !responseString.equals("")) {
                        JSONObject obj = new JSONObject(responseString);
                        // trim removes surrounding whitespace, so a reply of {"id":" 42 "} returns
                        // "42".
                        result = obj.getString(KEY_ID).trim();
                    }
                }
            }
        } catch (SocketTimeoutException ex) {
            setmResult(Constant.ErrorServer.ERROR_SOCKET_TIMEOUT);
        } catch (ConnectTimeoutException e) {
            setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (HttpHostConnectException s) {
            setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (Exception ex) {
            setmResult(Constant.ErrorServer.ERROR_GENERAL);
        }

        return result;
    }

    private HttpResponse execJoin(HashMap<String, String> params)
            throws Exception {
        Builder builder = Uri.parse(Constant.URL_LIVE_JOIN).buildUpon();
        for (String key : params.keySet()) {
            builder = builder.appendQueryParameter(key, params.get(key));
        }
        // Query parameters carry the auth token, so only the base URL is logged
        YgoLog.i("JoinLiveApi", "execJoin url:" + Constant.URL_LIVE_JOIN);
        YgoHttpPost httpPost = new YgoHttpPost(builder.toString());
        HttpClient client = getDefaultHttpClient();

        // Returns the raw response; execJoinLive reads its status line and body.
        return FirebasePerfHttpClient.execute(client, httpPost);
    }

    public void setmResult(Constant.ErrorServer mResult) {
        this.mResult = mResult;
    }

    public Constant.ErrorServer getmResult() {
        return mResult;
    }
}
