/*
 * Downloads a course's tees as Tee objects with their Hole lists. The course id goes into the path
 * and the params into the query, and the tees array of a 200 reply is mapped field by field.
 * Failures never throw; they set mResult, which callers read through getmResult after the call.
 * Tees already built before a failure stay in the returned list.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.domain.Hole;
import com.nordatra.golf.domain.Tee;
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
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The tees of a YourGolf course with their holes. The tee id goes into the tee's oob id, which is
 * the id the callers pass on for every kind of course.
 */
public class YourGolfTeeDetailsJsonAPI extends AbstractWebAPI {
    private static final String TAG = "YourGolfTeeDetailsJsonAPI";
    public static final String URL_TEES = Constant.URL_GOLFDB + "/v1/courses/:id/tees.json";

    private Constant.ErrorServer mResult = ErrorServer.NONE;

    /**
     * Returns the tees, or an empty list when the request fails (getmResult tells why).
     */
    public List<Tee> getSearchResult(HashMap<String, String> params, String courseId) {
        // Reset first so an error from an earlier call does not linger after a successful one.
        setmResult(ErrorServer.NONE);
        List<Tee> tees = new ArrayList<Tee>();
        try {
            // Uri.encode keeps the id from changing the path. An id containing a slash, for
            // example, becomes %2F instead of adding a segment.
            Uri.Builder builder = Uri.parse(URL_TEES.replace(":id", Uri.encode(courseId))).buildUpon();
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
            YgoLog.i(TAG, "tees " + builder.toString());
            YgoHttpGet get = new YgoHttpGet(builder.toString());
            HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient(get), get);
            // Any status other than 200 returns the empty list at once, with the error kind parsed
            // from the response.
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                setmResult(parseErrorResponse(response));
                return tees;
            }
            JSONArray jsonTees = new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8")).getJSONArray("tees");
            for (int i = 0; i < jsonTees.length(); i++) {
                JSONObject jsonTee = jsonTees.getJSONObject(i);
                Tee tee = new Tee();
                tee.setOobId(jsonTee.getString("id"));
                tee.setName(jsonTee.getString("name"));
                // Required keys are read with get methods, which throw when a key is missing. One
                // malformed tee or hole therefore ends the whole parse with ERROR_GENERAL, and the
                // tees added before it are still returned.
                JSONArray holes = jsonTee.getJSONArray("holes");
                for (int j = 0; j < holes.length(); j++) {
                    JSONObject h = holes.getJSONObject(j);
                    Hole hole = new Hole();
                    hole.setHoleNumber(h.getInt("hole_number"));
                    hole.setPar(h.getInt("par"));
                    // Optional hole numbers default to -1 and coordinates to 0; a hole without
                    // yard, for example, gets yard -1.
                    hole.setWomenPar(h.optInt("women_par", -1));
                    hole.setHandicap(h.optInt("handicap", -1));
                    hole.setWomenHandicap(h.optInt("women_handicap", -1));
                    hole.setYard(h.optInt("yard", -1));
                    hole.setLatitude(h.optDouble("lat", 0));
                    hole.setLongitude(h.optDouble("lng", 0));
                    tee.addHole(hole);
                }
                tees.add(tee);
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
            YgoLog.e(TAG, "tee download failed", e);
            setmResult(ErrorServer.ERROR_GENERAL);
        }
        return tees;
    }

    public void setmResult(Constant.ErrorServer mResult) {
        this.mResult = mResult;
    }

    public Constant.ErrorServer getmResult() {
        return mResult;
    }
}
