/*
 * Turns a map of search parameters into a GET query and runs it. On a 200 reply it fills a
 * CourseSearchResult with the clubs of that page; any other reply or failure leaves the result
 * empty and records the reason in mResult. parse reads the page envelope, and parseClub reads each
 * club with its courses and holes. parseClub is public and static and needs no instance.
 */
package com.nordatra.golf.web;

import android.net.Uri;
import android.text.Html;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.db.Golf;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.Hole;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches the YourGolf clubs by keywords (name, city or prefecture) or by position (lat, lng),
 * one page at a time. Each club comes in the shape of the club info reply (GetClubInfoAPI).
 */
public class CourseSearchJsonAPI extends AbstractWebAPI {
    private static final String TAG = "CourseSearchJsonAPI";
    public static final String URL_SEARCH = Constant.URL_GOLFDB + "/v1/clubs/search.json";

    private Constant.ErrorServer mResult = ErrorServer.NONE;

    /**
     * Never null: on an error the result is empty and getmResult tells why.
     */
    public CourseSearchResult getSearchResult(HashMap<String, String> params) {
        // Reset first, so an error from an earlier search does not outlive a successful one.
        setmResult(ErrorServer.NONE);
        CourseSearchResult result = new CourseSearchResult();
        try {
            Uri.Builder builder = Uri.parse(URL_SEARCH).buildUpon();
            // Iteration follows the HashMap, so the order of the query parameters is not fixed.
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
            YgoLog.i(TAG, "search " + builder.toString());
            YgoHttpGet get = new YgoHttpGet(builder.toString());
            HttpResponse response = FirebasePerfHttpClient.execute(getDefaultHttpClient(get), get);
            // Only 200 is read as a page. Other 2xx and 3xx replies go to parseErrorResponse,
            // which makes them ERROR_E0001.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                parse(EntityUtils.toString(response.getEntity(), "UTF-8"), result);
            } else {
                setmResult(parseErrorResponse(response));
            }
        } catch (IOException e) {
            try {
                setmResult(handleNetworkException(e));
            } catch (IOException other) {
                setmResult(ErrorServer.ERROR_GENERAL);
            }
        } catch (Exception e) {
            YgoLog.e(TAG, "course search failed", e);
            setmResult(ErrorServer.ERROR_GENERAL);
        }
        return result;
    }

    /** Reads {clubs:[...], current_page, total, total_pages} into the result. */
    static void parse(String json, CourseSearchResult result) throws JSONException {
        // A JSON error thrown anywhere in here comes before setClubs, so one bad club leaves the
        // caller's result with no clubs, and getSearchResult reports ERROR_GENERAL.
        JSONObject object = new JSONObject(json);
        JSONArray clubs = object.getJSONArray("clubs");
        ArrayList<ClubObj> list = new ArrayList<ClubObj>();
        for (int i = 0; i < clubs.length(); i++) {
            list.add(parseClub(clubs.getJSONObject(i)));
        }
        result.setClubs(list);
        // The page comes from "current_page", else from "page", else it is 1; for {"page":3} it is
        // 3.
        result.setCurrentPage(object.optInt("current_page", object.optInt("page", 1)));
        // Without "total", the number of clubs on this page is used; for example, 20 clubs give a
        // total of 20.
        result.setTotal(object.optInt("total", list.size()));
        // A missing total_pages counts as one page.
        result.setTotalPages(object.optInt("total_pages", 1));
    }

    /** A club as the club info reply gives it, with its courses and their holes. */
    public static ClubObj parseClub(JSONObject json) throws JSONException {
        ClubObj club = new ClubObj();
        // The id is required, so a club without one throws and fails the whole page.
        club.setExtId(json.getString(GetClubInfoAPI.KEY_ID));
        // A missing or null ext type is set to the YourGolf2 value of Golf.Course.ExtType.
        if (json.isNull(GetClubInfoAPI.KEY_EXT_TYPE)) {
            club.setExtType(Golf.Course.ExtType.YourGolf2.toString());
        } else {
            club.setExtType(json.getString(GetClubInfoAPI.KEY_EXT_TYPE));
        }
        // Name and address may hold HTML entities or tags, and Html.fromHtml turns them into plain
        // text.
        club.setClubName(Html.fromHtml(json.optString(GetClubInfoAPI.KEY_NAME)).toString());
        club.setCountry(json.optString(GetClubInfoAPI.KEY_COUNTRY));
        club.setState(json.optString(GetClubInfoAPI.KEY_STATE));
        club.setCity(json.optString(GetClubInfoAPI.KEY_CITY));
        club.setAddress(Html.fromHtml(json.optString(GetClubInfoAPI.KEY_ADDRESS)).toString());
        String url = json.optString(GetClubInfoAPI.KEY_URL);
        // optString returns "null" for a JSON null, so that text becomes an empty URL.
        club.setUrl("null".equals(url) ? "" : url);
        club.setPhoneNumber(json.optString(GetClubInfoAPI.KEY_PHONE));
        String distance = json.optString(GetClubInfoAPI.KEY_DISTANCE);
        // Only an all-digit distance is parsed. "12.5", "-3" and an empty string all give 0, and a
        // digit string too long for a long throws NumberFormatException, which fails the page.
        club.setDistance(distance.matches("\\d+") ? Long.parseLong(distance) : 0);
        JSONArray locs = json.optJSONArray(GetClubInfoAPI.KEY_LOC);
        // A location must be a two-element array, read as latitude then longitude. Any other
        // length leaves the club's position unset.
        if (locs != null && locs.length() == 2) {
            club.setLat(locs.getDouble(0));
            club.setLng(locs.getDouble(1));
        }
        if (!json.isNull("rakuten_id")) {
            club.setRakutenId(json.getString("rakuten_id"));
        }
        club.setPurchased(json.optBoolean("purchased", false));

        ArrayList<Course> courses = new ArrayList<Course>();
        JSONArray jsonCourses = json.optJSONArray(GetClubInfoAPI.KEY_COURSES);
        // A missing courses array gives a club with an empty course list rather than an error.
        for (int i = 0; jsonCourses != null && i < jsonCourses.length(); i++) {
            JSONObject objCourse = jsonCourses.getJSONObject(i);
            Course course = new Course();
            course.setClubName(club.getClubName());
            // Unlike most club fields, the course id and name are required, so a course without
            // them fails the page.
            course.setYourGolfId(objCourse.getString(GetClubInfoAPI.KEY_ID));
            course.setCourseName(Html.fromHtml(objCourse.getString(GetClubInfoAPI.KEY_NAME)).toString());
            ArrayList<Hole> holes = new ArrayList<Hole>();
            JSONArray jsonHoles = objCourse.optJSONArray(GetClubInfoAPI.KEY_LST_HOLES);
            // A missing hole list gives an empty one, but a listed hole without its number or par
            // throws.
            for (int j = 0; jsonHoles != null && j < jsonHoles.length(); j++) {
                Hole hole = new Hole();
                hole.setHoleNumber(jsonHoles.getJSONObject(j).getInt(GetClubInfoAPI.KEY_NUM_HOLE));
                hole.setPar(jsonHoles.getJSONObject(j).getInt(GetClubInfoAPI.KEY_PAR_HOLE));
                holes.add(hole);
            }
            course.setLstHoles(holes);
            // The hole count is the "holes" field when present, else the number of hole entries
            // read; for example, 18 listed holes give 18.
            course.setHoles(objCourse.optLong(GetClubInfoAPI.KEY_HOLES, holes.size()));
            courses.add(course);
        }
        club.setCourses(courses);
        return club;
    }

    public void setmResult(Constant.ErrorServer mResult) {
        this.mResult = mResult;
    }

    public Constant.ErrorServer getmResult() {
        return mResult;
    }
}
