/*
 * Turns course JSON into lookups keyed by hole value. parse reads an HTTP response body as UTF-8
 * and walks the golf_day_courses array, parseZdcCourse applies the same walk to an already parsed
 * object under zdc_courses, and parseCourseIdList takes only each course_id from that same
 * zdc_courses array. Missing keys or wrong types raise JSONException to the caller; an empty or
 * null root array yields an empty result.
 */
package com.nordatra.golf.parser;

import android.text.TextUtils;

import com.nordatra.golf.domain.GolfDayCourse;
import com.nordatra.golf.utils.YgoLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseMapParser {
    private static final String KEY_COURSE_ID = "course_id";
    private static final String KEY_CLUB_ID = "club_id";
    private static final String KEY_HOLES_FOR = "holes_for";

    private static final String KEY_ROOT = "golf_day_courses";
    private static final String KEY_ROOT_ZDC_COURSE = "zdc_courses";

    /**
     * Maps each value in an entry's holes_for array to a GolfDayCourse with its club id, course id
     * and 1-based position. For holes_for [10, 11] in club 5, course 7, the map gets "10" -> (5,
     * 7, 1) and "11" -> (5, 7, 2).
     */
    public static HashMap<String, GolfDayCourse> parse(HttpResponse response)
            throws ParseException, IOException, JSONException {
        HashMap<String, GolfDayCourse> courseMap = new HashMap<String, GolfDayCourse>();

        String content = EntityUtils.toString(response.getEntity(), "UTF-8");
        YgoLog.i("CourseMapParser", "parse json: " + content);

        JSONObject jsonObject = new JSONObject(content);
        // getString returns the array as text, or "null" when the value is JSON null; that case
        // and an empty string skip parsing and leave the map empty.
        String entriesStr = jsonObject.getString(KEY_ROOT);
        if (!TextUtils.isEmpty(entriesStr) && !"null".equals(entriesStr)) {
            JSONArray jsonArray = new JSONArray(entriesStr);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject courseObj = jsonArray.getJSONObject(i);

                int clubId = courseObj.getInt(KEY_CLUB_ID);
                int courseId = courseObj.getInt(KEY_COURSE_ID);
                JSONArray holesForArray = courseObj.getJSONArray(KEY_HOLES_FOR);

                if (holesForArray != null) {
                    for (int index = 0; index < holesForArray.length(); index++) {
                        int hole = holesForArray.getInt(index);
                        int holeNo = index + 1;

                        GolfDayCourse hako = new GolfDayCourse(clubId, courseId, holeNo);
                        // Keys are the hole values as strings, so a value repeated in this or
                        // another course overwrites the earlier entry and the last one wins.
                        courseMap.put(String.valueOf(hole), hako);
                    }
                }
            }
        }

        return courseMap;
    }

    /**
     * Same mapping as parse but on a JSONObject already built by the caller, read from
     * zdc_courses, with no body read or logging.
     */
    public static HashMap<String, GolfDayCourse> parseZdcCourse(JSONObject jsonObject)
            throws ParseException, JSONException {
        HashMap<String, GolfDayCourse> courseMap = new HashMap<String, GolfDayCourse>();

        String entriesStr = jsonObject.getString(KEY_ROOT_ZDC_COURSE);
        if (!TextUtils.isEmpty(entriesStr) && !"null".equals(entriesStr)) {
            JSONArray jsonArray = new JSONArray(entriesStr);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject courseObj = jsonArray.getJSONObject(i);

                int clubId = courseObj.getInt(KEY_CLUB_ID);
                int courseId = courseObj.getInt(KEY_COURSE_ID);
                JSONArray holesForArray = courseObj.getJSONArray(KEY_HOLES_FOR);

                if (holesForArray != null) {
                    for (int index = 0; index < holesForArray.length(); index++) {
                        int hole = holesForArray.getInt(index);
                        int holeNo = index + 1;

                        GolfDayCourse hako = new GolfDayCourse(clubId, courseId, holeNo);
                        courseMap.put(String.valueOf(hole), hako);
                    }
                }
            }
        }

        return courseMap;
    }

    /**
     * Returns course ids in array order, keeping duplicates; holes_for is not read here.
     */
    public static List<Integer> parseCourseIdList(JSONObject jsonObject)
            throws ParseException, JSONException {
        List<Integer> courseIdList = new ArrayList<Integer>();

        String entriesStr = jsonObject.getString(KEY_ROOT_ZDC_COURSE);
        if (!TextUtils.isEmpty(entriesStr) && !"null".equals(entriesStr)) {
            JSONArray jsonArray = new JSONArray(entriesStr);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject courseObj = jsonArray.getJSONObject(i);

                int courseId = courseObj.getInt(KEY_COURSE_ID);
                courseIdList.add(courseId);
            }
        }

        return courseIdList;
    }
}
