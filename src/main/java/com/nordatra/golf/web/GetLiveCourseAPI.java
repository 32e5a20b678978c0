/*
 * Loads the courses of a live event, with each course's holes and pars, as a list of
 * CourseLiveObj. execGetLiveCourse puts the id parameter into the URL path and sends the other
 * parameters as a query; getLiveCourse then checks the status and parses the JSON array. The
 * constructor sets mResult to NONE, and failures overwrite it while returning null, so callers
 * check getmResult after a null result.
 */
package com.nordatra.golf.web;

import android.net.Uri;
import android.net.Uri.Builder;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.domain.CourseLiveObj;
import com.nordatra.golf.domain.Hole;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetLiveCourseAPI extends AbstractWebAPI {

    /**
     * Request parameter keys; the map passed to getLiveCourse must contain KEY_PARAMS_ID because
     * it is put into the URL path.
     */
    public static final String KEY_PARAMS_AUTH_TOKEN = "auth_token";
    public static final String KEY_PARAMS_ID = "id";
    public static final String KEY_PARAMS_ONLY_18_COURSE = "only_18_course";

    /**
     * Field names read from each course object and from each hole object in the response array.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_HOLES = "holes";

    public static final String KEY_HOLE_NUM = "hole_num";
    public static final String KEY_PAR = "par";

    /**
     * Starts as NONE and is only overwritten, never reset, so a reused instance can still report
     * an error from an earlier call.
     */
    private ErrorServer mResult;

    public GetLiveCourseAPI() {
        setmResult(ErrorServer.NONE);
    }


    /**
     * Returns a list only for status 200 with a non-empty body holding a non-empty array; all
     * other outcomes return null.
     */
    public ArrayList<CourseLiveObj> getLiveCourse(HashMap<String, String> data) {
        ArrayList<CourseLiveObj> list = null;
        try {
            HttpResponse res = execGetLiveCourse(data);
            if (res != null) {
                int status = res.getStatusLine().getStatusCode();
                // 401 maps to E0105 and 404 to E0138. Other non-200 codes leave mResult unchanged
                // (NONE on a fresh instance) and fall through to return null.
                if (status == 401) {
                    this.setmResult(ErrorServer.ERROR_E0105);
                } else if (status == 404) {
                    this.setmResult(ErrorServer.ERROR_E0138);
                }
                if (status == 200) {
                    String json = EntityUtils.toString(res.getEntity(), HTTP.UTF_8);
                    if (json != null && !json.equals("")) {

                        JSONArray arrCourse = new JSONArray(json);

                        // An empty array "[]" gives null rather than an empty list.
                        if (arrCourse != null && arrCourse.length() > 0) {
                            list = new ArrayList<>();

                            CourseLiveObj course = null;
                            JSONObject objCourse = null;
                            JSONArray arrHole = null;
                            for (int i = 0; i < arrCourse.length(); i++) {
                                objCourse = arrCourse.getJSONObject(i);

                                // Empty course objects "{}" are skipped without error.
                                if (objCourse != null && objCourse.length() > 0) {
                                    course = new CourseLiveObj();
                                    course.setId(objCourse.getString(KEY_ID));
                                    course.setName(objCourse.getString(KEY_NAME));

                                    arrHole = objCourse.getJSONArray(KEY_HOLES);
                                    // Courses whose holes array is empty are left out, so
                                    // [{"id":"1","name":"A","holes":[]}] returns an empty list,
                                    // not null.
                                    if (arrHole != null && arrHole.length() > 0) {
                                        ArrayList<Hole> listHole = new ArrayList<>();
                                        JSONObject objHole;

                                        for (int h = 0; h < arrHole.length(); h++) {
                                            objHole = arrHole.getJSONObject(h);
                                            Hole hole = new Hole();
                                            // getInt throws when hole_num or par is missing or not
                                            // numeric, so the whole call ends with ERROR_GENERAL.
                                            hole.setHoleNumber(objHole.getInt(KEY_HOLE_NUM));
                                            hole.setPar(objHole.getInt(KEY_PAR));

                                            // Every hole from this endpoint is marked not secret.
                                            hole.setSecret(false);
                                            listHole.add(hole);
                                        }

                                        course.setArrHoles(listHole);
                                        list.add(course);
                                    }
                                }
                            }
                            return list;
                        }
                    }
                }
            }

        } catch (SocketTimeoutException exNw) {
            exNw.printStackTrace();
            this.setmResult(ErrorServer.ERROR_SOCKET_TIMEOUT);

        } catch (ConnectTimeoutException timeOutEx) {
            timeOutEx.printStackTrace();
            this.setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);

        } catch (HttpHostConnectException timeOutEx) {
            timeOutEx.printStackTrace();
            this.setmResult(ErrorServer.ERROR_CONNECT_TIMEOUT);

        } catch (Exception e0) {
            e0.printStackTrace();
            this.setmResult(ErrorServer.ERROR_GENERAL);
        }

        return null;
    }

    private HttpResponse execGetLiveCourse(HashMap<String, String> params) throws Exception {
        // If the map has no id entry, replace receives null and throws; getLiveCourse catches this
        // and reports ERROR_GENERAL.
        String url = Constant.URL_LIVE_COURSE_HOLE.replace(":id", params.get(KEY_PARAMS_ID));
        Builder uriBuilder = Uri.parse(url).buildUpon();
        // the id goes into the path, not the query
        for (String key : params.keySet()) {
            if (key.equals(GetLiveCourseAPI.KEY_PARAMS_ID)) continue;
            uriBuilder = uriBuilder.appendQueryParameter(key, params.get(key));
        }
        YgoHttpGet httpGet = new YgoHttpGet(uriBuilder.toString());

        HttpClient client = getDefaultHttpClient(httpGet);
        HttpResponse response = FirebasePerfHttpClient.execute(client, httpGet);

        return response;
    }

    public void setmResult(ErrorServer result) {
        this.mResult = result;
    }

    public ErrorServer getmResult() {
        return mResult;
    }

}
