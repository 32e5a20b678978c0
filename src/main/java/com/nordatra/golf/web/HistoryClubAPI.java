/*
 * Fetches one page of the user's club history and reuses the course-search JSON parser to read the
 * clubs. It records the outcome in two fields: mResult for the error kind and page for the
 * server's current page. Callers read them through getmResult and getPage after getSearchResult
 * returns, so they hold only the latest call's outcome.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

/**
 * The clubs the user has played, newest first, one page at a time (auth_token, page, app).
 */
public class HistoryClubAPI extends AbstractWebAPI {
    private static final String TAG = "HistoryClubAPI";
    public static final String URL_HISTORY = Constant.URL_GOLFDB + "/v1/clubs/history.json";

    private Constant.ErrorServer mResult = ErrorServer.NONE;
    /** The page the server returned last. */
    private int page;

    /**
     * Never null: on an error the list is empty and getmResult tells why.
     */
    public List<ClubObj> getSearchResult(HashMap<String, Object> params) {
        // Reset first so an error from an earlier request does not linger after a successful one.
        setmResult(ErrorServer.NONE);
        CourseSearchResult result = new CourseSearchResult();
        try {
            Uri.Builder builder = Uri.parse(URL_HISTORY).buildUpon();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Values of any type go through String.valueOf, so a null value is sent as the
                // text "null".
                builder.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            YgoLog.i(TAG, "history " + builder.toString());
            YgoHttpGet get = new YgoHttpGet(builder.toString());
            HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient(get), get);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                CourseSearchJsonAPI.parse(EntityUtils.toString(response.getEntity(), "UTF-8"), result);
                // page changes only on a 200 reply, so after a failure getPage still reports the
                // last page that loaded.
                page = result.getCurrentPage();
            } else {
                setmResult(parseErrorResponse(response));
            }
        } catch (IOException e) {
            try {
                // handleNetworkException maps the network failure to an error kind. If it throws
                // in turn, the general error is used.
                setmResult(handleNetworkException(e));
            } catch (IOException other) {
                setmResult(ErrorServer.ERROR_GENERAL);
            }
        } catch (Exception e) {
            YgoLog.e(TAG, "club history failed", e);
            setmResult(ErrorServer.ERROR_GENERAL);
        }
        // Returned as a new list, so the caller can change it without touching the parsed result.
        return new ArrayList<ClubObj>(result.getClubs());
    }

    public int getPage() {
        return page;
    }

    public void setmResult(Constant.ErrorServer mResult) {
        this.mResult = mResult;
    }

    public Constant.ErrorServer getmResult() {
        return mResult;
    }
}
