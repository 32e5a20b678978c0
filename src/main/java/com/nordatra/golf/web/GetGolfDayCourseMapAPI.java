/*
 * Fetches the map data for one golf course and returns what CourseMapParser.parseZdcCourse builds
 * from the JSON reply, keyed by string. The course id is put into the URL path, and the auth token
 * plus zdc_info=true go into the query. Any failure inside the request or parse returns null and
 * stores an ErrorServer kind, which callers read through getResult.
 */
package com.nordatra.golf.web;

import android.net.Uri;
import android.net.Uri.Builder;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.domain.GolfDayCourse;
import com.nordatra.golf.parser.CourseMapParser;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGolfDayCourseMapAPI extends AbstractWebAPI {
    /**
     * Written only in the catch blocks and never reset, so after a successful call on a reused
     * instance it still holds the error from an earlier call.
     */
    private ErrorServer mResult;

    public HashMap<String, GolfDayCourse> get(String authToken, String golfCourseId)
            throws ParseException, JSONException, IOException {
        // The course id replaces the PARAM_ID placeholder in the URL template.
        String url = Constant.URL_GET_COURSE_MAP.replace("PARAM_ID", golfCourseId);
        Builder uriBuilder = Uri.parse(url).buildUpon();

        uriBuilder = uriBuilder.appendQueryParameter("auth_token", authToken)
                .appendQueryParameter("zdc_info", "true");

        YgoHttpGet request = new YgoHttpGet(uriBuilder.toString());
        HttpClient client = getDefaultHttpClient(request);
        HttpResponse response;

        try {
            response = FirebasePerfHttpClient.execute(client, request);
            // The status code is not checked, so an error body that is not a JSON object makes
            // JSONObject throw and ends as ERROR_GENERAL.
            if (response != null) {
                String json = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
                JSONObject holes = new JSONObject(json);

                return CourseMapParser.parseZdcCourse(holes);
            }
        } catch (SocketTimeoutException exNw) {
            exNw.printStackTrace();
            setResult(ErrorServer.ERROR_SOCKET_TIMEOUT);

        } catch (ConnectTimeoutException timeOutEx) {
            timeOutEx.printStackTrace();
            setResult(ErrorServer.ERROR_CONNECT_TIMEOUT);

        } catch (HttpHostConnectException timeOutEx) {
            timeOutEx.printStackTrace();
            setResult(ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (Exception e) {
            e.printStackTrace();
            setResult(ErrorServer.ERROR_GENERAL);
        }

        return null;
    }

    public void setResult(ErrorServer result) {
        this.mResult = result;
    }

    public ErrorServer getResult() {
        return mResult;
    }
}
