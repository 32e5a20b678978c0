/*
 * Fetches the details of one live event (code, title, date, club, members, optional settings and
 * secret-hole courses) as a LiveInfo. makeUrl builds the URL from baseParams, get runs the
 * request, and a successful reply goes through parse. A failed reply or an IOException is recorded
 * on the LiveInfo through the AbstractWebAPI helpers, so get returns a LiveInfo rather than null
 * in those cases. Malformed JSON is not caught there and reaches the caller as a JSONException.
 */
package com.nordatra.golf.web;

import android.net.Uri;
import android.net.Uri.Builder;

import com.nordatra.golf.Constant;
import com.nordatra.golf.domain.CourseLiveObj;
import com.nordatra.golf.domain.Hole;
import com.nordatra.golf.domain.LiveInfo;
import com.nordatra.golf.domain.MemberObj;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLiveInfoApi extends AbstractWebAPI {

    /**
     * Held by reference and changed by get(Map), so keys merged in one call stay for later calls
     * and are visible to whoever owns the map; it must contain "id".
     */
    private Map<String, String> baseParams;

    public GetLiveInfoApi(Map<String, String> baseParams) {
        this.baseParams = baseParams;
    }

    /**
     * Only IOException is caught, which covers both executing the request and reading the body. A
     * JSONException from parse propagates to the caller.
     */
    public LiveInfo get() throws ParseException, JSONException, IOException {
        LiveInfo liveInfo = new LiveInfo();
        YgoHttpGet request = new YgoHttpGet(makeUrl());
        HttpClient client = getDefaultHttpClient();


        HttpResponse response = null;
        try {
            response = FirebasePerfHttpClient.execute(client, request);

            // Whether the reply counts as a success is decided by isSuccess from AbstractWebAPI;
            // otherwise only an error status is set on an empty LiveInfo.
            if (isSuccess(response)) {
                liveInfo = parse(EntityUtils.toString(response.getEntity(),
                        HTTP.UTF_8));
            } else {
                liveInfo.setErrorStatus(parseErrorResponse(response));
            }
        } catch (IOException e) {
            liveInfo.setErrorStatus(handleNetworkException(e));
        }

        return liveInfo;
    }

    public LiveInfo get(Map<String, String> params) throws ParseException, JSONException, IOException {
        // putAll overwrites existing keys of the same name and modifies the map given to the
        // constructor.
        baseParams.putAll(params);

        return get();
    }

    /**
     * Keys read with plain getString or getJSONArray are required, and a missing one throws
     * JSONException. Keys checked with isNull are optional and get defaults.
     */
    private LiveInfo parse(String data) throws ParseException, JSONException {
        YgoLog.e("LOAD_IMAGE", data);
        LiveInfo liveInfo = new LiveInfo();
        JSONObject json = new JSONObject(data);
        liveInfo.setCode(json.getString("live_code"));
        liveInfo.setTitle(json.getString("title"));
        liveInfo.setPlayDate(json.getString("play_date"));
        liveInfo.setWeather(json.getString("weather"));
        liveInfo.setClubId(json.getString("club_id"));
        liveInfo.setGolfCourse(json.getString("club_name"));
        liveInfo.setId(json.getString("id"));
        liveInfo.setPhotoURL(json.getString("photo_url"));
        // isNull is true both for a missing key and for JSON null. The defaults are false for
        // use_double_peoria, true for double_par_cut and false for show_net_score_in_ranking.
        if (json.isNull("use_double_peoria")) {
            liveInfo.setUseDoublePeoria(false);
        } else {
            liveInfo.setUseDoublePeoria(json.getBoolean("use_double_peoria"));
        }
        JSONArray jMembers;
        JSONObject jObjMember;

        JSONArray arrCourse;
        JSONObject jObjCourse;
        ArrayList<CourseLiveObj> arrCourseSecret;

        // When purchased_at is absent or null, it is left unset instead of being given a default.
        if (!json.isNull("purchased_at")) {
            liveInfo.setPurchasedAt(json.getString("purchased_at"));
        }

        if (json.isNull("double_par_cut")) {
            liveInfo.setDoubleParCut(true);

        } else {
            liveInfo.setDoubleParCut(json.getBoolean("double_par_cut"));
        }
        if (json.isNull("show_net_score_in_ranking")) {
            liveInfo.setShowNetScoreInRanking(false);
        } else {
            liveInfo.setShowNetScoreInRanking(json.getBoolean("show_net_score_in_ranking"));
        }

        // Admin flag, entry id and round id are set only when the "me" object is present and not
        // null.
        if (!json.isNull("me")) {
            JSONObject jMe = json.getJSONObject("me");
            liveInfo.setAdmin(jMe.getBoolean("admin"));
            liveInfo.setEntryId(jMe.getString("entry_id"));
            liveInfo.setRoundId(jMe.getString("round_id"));
        }

        // Required: getJSONArray throws if members is missing or null. An empty array leaves the
        // member list unset.
        jMembers = json.getJSONArray("members");

        if (jMembers != null && jMembers.length() > 0) {
            ArrayList<MemberObj> members = new ArrayList<>();

            for(int i=0; i < jMembers.length(); i++) {
                jObjMember = jMembers.getJSONObject(i);

                MemberObj member = new MemberObj();
                member.setAdmin(jObjMember.getBoolean("admin"));
                member.setEntryId(jObjMember.getString("entry_id"));
                member.setLastName(jObjMember.getString("last_name"));
                member.setFirstName(jObjMember.getString("first_name"));

                members.add(member);
            }

            liveInfo.setMembers(members);
        }

        // Optional. When present, the course list is always set, even when the array is empty and
        // the list stays empty.
        if (!json.isNull("secret_holes")) {
            arrCourseSecret =new ArrayList<>();

            arrCourse = json.getJSONArray("secret_holes");

            if (arrCourse != null && arrCourse.length() > 0) {
                for(int i = 0; i < arrCourse.length(); i++) {
                    jObjCourse = arrCourse.getJSONObject(i);

                    CourseLiveObj course = new CourseLiveObj();
                    if (jObjCourse != null) {
                        // Each entry must contain a "course" object and a "holes" array; if either
                        // is missing, getJSONObject or getJSONArray throws.
                        JSONObject jCourse = jObjCourse.getJSONObject("course");
                        if (jCourse != null) {
                            course.setId(jCourse.getString("id"));
                            course.setName(jCourse.getString("name"));
                        }

                        // Set holes
                        JSONArray arrHole = jObjCourse.getJSONArray("holes");

                        JSONObject objHole = null;
                        Hole hole = null;
                        ArrayList<Hole> arrHoles = new ArrayList<>();
                        if (arrHole != null && arrHole.length() > 0) {
                            for(int j = 0; j < arrHole.length(); j++) {
                                objHole = arrHole.getJSONObject(j);

                                hole = new Hole();
                                hole.setHoleNumber(objHole.getInt("hole_num"));
                                hole.setPar(objHole.getInt("par"));
                                // Unlike GetLiveCourseAPI, the secret flag comes from each hole's
                                // is_secret value.
                                hole.setSecret(objHole.getBoolean("is_secret"));

                                arrHoles.add(hole);
                            }
                        }

                        course.setArrHoles(arrHoles);
                    }
                    // A course is added even when its holes array is empty, so it can carry an
                    // empty hole list.
                    arrCourseSecret.add(course);
                }
            }

            liveInfo.setCourseLiveObjLst(arrCourseSecret);
        }

        return liveInfo;
    }

    private String makeUrl() {
        // The id fills the ":id" placeholder, and the loop also sends every key, id included, as a
        // query parameter. For example {"id":"7","auth_token":"t"} gives a path containing 7 and a
        // query with both id=7 and auth_token=t, in HashMap order.
        String url = Constant.URL_GET_LIVE_INFO.replace(":id", baseParams.get("id"));
        Builder uriBuilder = Uri.parse(url).buildUpon();

        for (String key : baseParams.keySet()) {
            uriBuilder = uriBuilder.appendQueryParameter(key, baseParams.get(key));
        }

        YgoLog.i("GetLiveInfoApi", "++++++++++ url ++++++" + uriBuilder.toString());

        return uriBuilder.toString();
    }

}
