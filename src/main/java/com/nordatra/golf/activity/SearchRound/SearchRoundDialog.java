/*
 * Builds and shows list dialogs for setting up a round: start hole, course, tee and golf-day club.
 * Each method creates a new Dialog, stores it in mDialogList, fills a ListView with an adapter
 * over the given data and hands item taps to the caller's listener. None of them dismisses the
 * dialog, so closing it is left to the caller through the public field.
 */
package com.nordatra.golf.activity.SearchRound;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nordatra.golf.R;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.Tee;
import com.nordatra.golf.utils.YgoLog;

import java.util.List;

public class SearchRoundDialog {
	
	/**
	 * Refers only to the dialog built by the latest call; each method overwrites it, so an earlier
	 * dialog can no longer be reached through this field.
	 */
	public Dialog mDialogList;
	
	public SearchRoundDialog() {
	}

    public void CallHallDialog(Context con, AdapterView.OnItemClickListener itemClicListener) {
        mDialogList = new Dialog(con);

        // The array order fixes the positions the listener receives: 0 for hole_one, 1 for
        // hole_ten.
        String[] holStart = new String[] { con.getString(R.string.hole_one),
                con.getString(R.string.hole_ten) };

        ListView listview = new ListView(con);
        listview.setBackgroundResource(R.drawable.login_background_repeat);
        // A zero cache color hint keeps the list from painting a solid color over the tiled
        // background while it scrolls.
        listview.setCacheColorHint(0);

        HallAdapter adapter = new HallAdapter(con, holStart);
        listview.setAdapter(adapter);
        mDialogList.setContentView(listview);
        mDialogList.setTitle(con.getString(R.string.title_tee_start));

        listview.setOnItemClickListener(itemClicListener);

        mDialogList.show();

    }

    public void CallCourseDialog(final Context con, List<Course> detailCourse, AdapterView.OnItemClickListener itemClicListener) {
        mDialogList = new Dialog(con);
        ListView listview = new ListView(con);
        listview.setBackgroundResource(R.drawable.login_background_repeat);
        listview.setCacheColorHint(0);
        // With a null, empty or one-item list nothing is shown, but mDialogList still points to
        // the new, unshown dialog built above.
        if (detailCourse != null && detailCourse.size() > 1) {
            CourseAdapter courseAdapter = new CourseAdapter(con, detailCourse);
            listview.setAdapter(courseAdapter);
            mDialogList.setContentView(listview);
            mDialogList.setTitle(con.getString(R.string.title_tee_course));
            listview.setOnItemClickListener(itemClicListener);
            mDialogList.show();
        }
    }

    public void CallTeeDialog(final Context con, List<Tee> tees, AdapterView.OnItemClickListener itemClicListener) {
        mDialogList = new Dialog(con);

        ListView listview = new ListView(con);

        // Unlike the course dialog, this one is shown whatever the size of tees.
        TeeAdapter teeAdapter = new TeeAdapter(con, tees);
        listview.setAdapter(teeAdapter);
        mDialogList.setContentView(listview);
        listview.setBackgroundResource(R.drawable.login_background_repeat);
        listview.setCacheColorHint(0);
        mDialogList.setTitle(con.getString(R.string.title_tee_select));
        listview.setOnItemClickListener(itemClicListener);

        mDialogList.show();

    }

    // Dialog for golf day club search
    public void golfDayItemAction(ClubObj mClubOpj, final Context con, AdapterView.OnItemClickListener itemClicListener) {
        mDialogList = new Dialog(con);
        ListView listviewDialog = new ListView(con);
        // The rows are the club's golf-day entries; mClubOpj must be non-null since it is read
        // here and again in the log line.
        GolfDayAdapter golfDayAdapter = new GolfDayAdapter(con, mClubOpj.getGolfDayClubs());
        listviewDialog.setAdapter(golfDayAdapter);
        mDialogList.setContentView(listviewDialog);
        listviewDialog.setBackgroundResource(R.drawable.login_background_repeat);
        listviewDialog.setCacheColorHint(0);
        mDialogList.setTitle(con.getString(R.string.title_golf_day_select));

        YgoLog.d("GolfDayDlg", "GolfDayDlg - country - " + mClubOpj.getCountry());

        listviewDialog.setOnItemClickListener(itemClicListener);

        mDialogList.show();
    }
}
