/*
 * Fetches four summary numbers (total rounds, best scores, average shots and average putts) by
 * sending a YgoHttpGet request to the history-total URL, with the caller's params as query
 * parameters. A 200 reply's JSON is read into a map keyed by the KEY_ constants. Failures are not
 * thrown: getSearchResult returns null and records the reason in mResult, which the caller reads
 * afterwards through getmResult. The code is set to NONE only in the constructor, so a code from
 * an earlier call stays visible after a later call that sets none.
 */
package com.nordatra.golf.web;

import android.net.Uri;
import android.net.Uri.Builder;

import com.nordatra.golf.Constant;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HistoryTotalAPI extends AbstractWebAPI {

    public static final String KEY_TOTAL_ROUNDS = "total_round";
    public static final String KEY_BEST_SCORES = "best_scores";
    public static final String KEY_AVG_SHOT = "avg_shot";
    public static final String KEY_AVG_PUTT = "avg_putt";
    public static final String KEY_PARAMS_AUTH_TOKEN = "auth_token";

    public static final String PAGE = "page";
    public static final String PAGE_SIZE = "page_size";

    /**
     * Outcome of the last getSearchResult call that set one; read it when the returned map is null
     * to tell why.
     */
    private Constant.ErrorServer mResult;
    public HistoryTotalAPI() {
        setmResult(Constant.ErrorServer.NONE);
    }

    /**
     * Returns null for an empty body, for any status other than 200, or on any failure. A 401 also
     * sets ERROR_E0105, while other non-200 statuses leave mResult as it was. The JSON must hold
     * all four keys, or getLong throws and the whole map is dropped with ERROR_GENERAL.
     */
    public HashMap<String, Long> getSearchResult(HashMap<String, String> params) {
        HashMap<String, Long> result = null;
        try {
            HttpResponse res = execSearch(params);
            if (res != null) {
                int statusCode = res.getStatusLine().getStatusCode();
                if (statusCode == 401) {
                    setmResult(Constant.ErrorServer.ERROR_E0105);
                }
                if (statusCode == 200) {
                    HttpEntity entity = res.getEntity();
                    String responseString = EntityUtils.toString(entity, "UTF-8");
                    if (responseString != null && !responseString.equals("")) {
                        JSONObject obj = new JSONObject(responseString);
                        result = new HashMap<String, Long>();
                        // getLong converts a JSON number with longValue, so an average sent as 3.7
                        // is stored as 3.
                        result.put(KEY_TOTAL_ROUNDS, obj.getLong(KEY_TOTAL_ROUNDS));
                        result.put(KEY_BEST_SCORES, obj.getLong(KEY_BEST_SCORES));
                        result.put(KEY_AVG_SHOT, obj.getLong(KEY_AVG_SHOT));
                        result.put(KEY_AVG_PUTT, obj.getLong(KEY_AVG_PUTT));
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

    private HttpResponse execSearch(HashMap<String, String> params)
            throws Exception {
        // Each map entry is appended as one URL-encoded query parameter, in HashMap iteration
        // order; an empty map sends the bare URL.
        Builder builder = Uri.parse(Constant.URL_HISTORY_TOTAL_HISTORY).buildUpon();
        for (String key : params.keySet()) {
            builder = builder.appendQueryParameter(key, params.get(key));
        }

        YgoHttpGet request = new YgoHttpGet(builder.toString());
        // The execute call goes through FirebasePerfHttpClient so Firebase Performance Monitoring
        // times the request; the raw response is returned with its body unread.
        return FirebasePerfHttpClient.execute(getDefaultHttpClient(request), request);
    }

    public void setmResult(Constant.ErrorServer mResult) {
        this.mResult = mResult;
    }

    public Constant.ErrorServer getmResult() {
        return mResult;
    }

}
