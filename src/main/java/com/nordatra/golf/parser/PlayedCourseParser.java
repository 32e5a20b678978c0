/*
 * Turns a paged list of played courses into PlayedCourse objects, reading the courses array in
 * order and then total_pages. The results reach the caller twice: through the optional listener,
 * called synchronously before returning, and as the return value, both the same list instance. Any
 * missing key or wrong type throws JSONException and ends parsing.
 */
package com.nordatra.golf.parser;

import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.utils.YgoLog;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayedCourseParser {

    public static final String KEY_NAME = "name";
    public static final String KEY_CLUB_NAME = "club_name";
    public static final String KEY_EXT_TYPE = "ext_type";
    public static final String KEY_EXT_ID = "ext_id";
    public static final String KEY_COURSES = "courses";
    public static final String KEY_TOTAL_PAGE = "total_pages";
    public static final String KEY_SCORE_CARD_COUNT = "cnt_score_cards";

    public static ArrayList<PlayedCourse> parse(HttpResponse response, PlayedCourseParserListener listener)
            throws ParseException, IOException, JSONException {
        ArrayList<PlayedCourse> playedCourseList = new ArrayList<PlayedCourse>();

        String content = EntityUtils.toString(response.getEntity(), "UTF-8");
        JSONObject jsonObject = new JSONObject(content);
        YgoLog.d("CanNC", "PlayedCourse json: " + jsonObject);
        JSONArray entriesStr = jsonObject.getJSONArray(KEY_COURSES);

        for (int i = 0; i < entriesStr.length(); i++) {
            JSONObject courseObj = entriesStr.getJSONObject(i);
            PlayedCourse playedCourse = new PlayedCourse();
            // ext_id becomes the PlayedCourse id, while ext_type is kept beside it.
            playedCourse.setId(courseObj.getString(KEY_EXT_ID));
            playedCourse.setExtType(courseObj.getString(KEY_EXT_TYPE));
            playedCourse.setName(courseObj.getString(KEY_NAME));
            playedCourse.setClubName(courseObj.getString(KEY_CLUB_NAME));
            playedCourse.setScoreCardsCount(courseObj.getInt(KEY_SCORE_CARD_COUNT));

            playedCourseList.add(playedCourse);
        }

        // Read only after every course is built; if total_pages is missing, the exception comes
        // here and the listener is never called.
        int totalPages = jsonObject.getInt(KEY_TOTAL_PAGE);

        // The listener is optional; with null, the caller relies on the returned list alone and
        // gets no totalPages.
        if (listener != null) {
            listener.onFinished(playedCourseList, totalPages);
        }
        return playedCourseList;
    }

    public interface PlayedCourseParserListener {
        void onFinished(ArrayList<PlayedCourse> playedCourseList, int totalPages);
    }
}
