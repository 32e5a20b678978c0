/*
 * Works in three steps around CourseDetail. onPreExecute shows a blocking dialog in the activity's
 * progressDialog field. doInBackground reads the activity's course and selectedTee and writes the
 * club, course, tee and holes through activity.database. onPostExecute closes the dialog and acts
 * on the returned tee id. course and selectedTee must be set before execute, because they are read
 * off the main thread.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.Golf;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.Hole;
import com.nordatra.golf.domain.Tee;
import com.nordatra.golf.model.CourseInfo;
import com.nordatra.golf.model.TeeInfo;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.OobTeeDetailsAPI;
import com.nordatra.golf.web.YourGolfTeeDetailsJsonAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Downloads CourseDetail's chosen tee to the device: the holes of the tee (from the course
 * service when the tee does not hold them yet) go into the local database with the club, the
 * course and the tee. Success closes the screen with RESULT_OK; otherwise a message says there
 * are no tees to download.
 */
public class TeeDownloadTask extends AsyncTask<String, Void, Long> {
    private static final String TAG = "TeeDownloadTask";
    private final CourseDetail activity;

    public TeeDownloadTask(CourseDetail activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setIndeterminate(true);
        // Not cancelable, so the dialog stays until onPostExecute dismisses it.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setMessage(activity.getString(R.string.msg_now_loading));
        activity.progressDialog.show();
    }

    @Override
    protected Long doInBackground(String... params) {
        CourseInfo course = activity.course;
        TeeInfo teeInfo = activity.selectedTee;
        try {
            List<Hole> holes = teeInfo.getHoles();
            // Holes the tee already holds are used as they are; only a null or empty list leads to
            // a download.
            if (holes == null || holes.isEmpty()) {
                holes = download(course, teeInfo);
            }
            // A tee with no holes is not stored, and -1 leads to the no-tees message.
            if (holes.isEmpty()) {
                return -1L;
            }
            ClubObj club = new ClubObj();
            club.setClubName(course.getClubName());
            club.setAddress(course.getAddress());
            club.setCountry(course.getCountry());
            club.setPhoneNumber(course.getPhone());
            club.setUrl(course.getUrl());
            // A course with no YourGolf id is treated as OOB, and both the ext type and the ext id
            // follow that choice.
            boolean oob = course.getYourGolfId() == null;
            club.setExtType((oob ? Golf.Course.ExtType.OobGolf : Golf.Course.ExtType.YourGolf2).toString());
            club.setExtId(oob ? course.getOobId() : course.getYourGolfId());
            // Each insert returns the row id that links the next record: club to course, course to
            // tee, and tee to holes.
            long clubId = activity.database.insertClub(club);

            Course dbCourse = new Course();
            dbCourse.setCourseName(course.getCourseName());
            dbCourse.setClubName(course.getClubName());
            dbCourse.setOobId(course.getOobId());
            dbCourse.setYourGolfId(course.getYourGolfId());
            // The current time in milliseconds is stored with the course.
            long courseId = activity.database.insertCourse(dbCourse, clubId, course.getClubName(), System.currentTimeMillis());

            Tee tee = new Tee();
            // The tee's OOB id is the TeeInfo id, the same id that download matches the service
            // tees by.
            tee.setOobId(teeInfo.getId());
            tee.setName(teeInfo.getName());
            long teeId = activity.database.insertTee(tee, courseId);
            activity.database.insertHole(new ArrayList<Hole>(holes), teeId, 0);
            return teeId;
        } catch (Exception e) {
            // Any exception in the lookups or inserts is logged and turned into -1, so
            // onPostExecute shows the same message as for a tee without holes.
            YgoLog.e(TAG, "tee download failed", e);
            return -1L;
        }
    }

    /** The holes of the tee from the course service: OOB courses by their OOB id, others by YourGolf id. */
    private List<Hole> download(CourseInfo course, TeeInfo teeInfo) {
        List<Tee> tees;
        if (course.getYourGolfId() == null) {
            tees = new OobTeeDetailsAPI(activity).getTees(course.getOobId());
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("auth_token", Distance.getAuthTokenLogin(activity));
            tees = new YourGolfTeeDetailsJsonAPI().getSearchResult(params, course.getYourGolfId());
        }
        for (Tee tee : tees) {
            // Service tees are matched to the chosen tee by comparing their OOB id with the
            // TeeInfo id; tees without an OOB id never match.
            if (tee.getOobId() != null && tee.getOobId().equals(teeInfo.getId())) {
                // The found holes are stored on teeInfo, so a later run for the same TeeInfo skips
                // the download.
                teeInfo.setHoles(new ArrayList<Hole>(tee.getHoles()));
                return teeInfo.getHoles();
            }
        }
        // With no matching tee the list is empty, and doInBackground turns that into -1.
        return new ArrayList<Hole>();
    }

    @Override
    protected void onPostExecute(Long teeId) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Only a positive id counts as success. -1 from any failure shows the message and leaves
        // the screen open for another try.
        if (teeId > 0) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showMessage(activity.getString(R.string.no_tees_message));
        }
    }
}
