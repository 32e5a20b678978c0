/*
 * Shows a course-search menu whose three search buttons each open SearchCourse, differing only in
 * the mode number they put in the intent extras. A fourth button is made visible and wired only
 * under the Japan locale, and it launches another app's activity by explicit class name. Each
 * search button logs to the shared GolfApplication tracker before it navigates. Submenus are
 * started for a result, and an OK result closes this menu as well.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.util.ViewCleaner;

import java.util.Locale;

public class SearchCourseMain extends GolfActivity implements View.OnClickListener {

	private static String tag = "SearchCouseMain";
	private Button courseOobGolfButton;
	private Button yourGolfButton;
	private Button historyButton;// History function
	private Button golfNaviButton;
	/**
	 * Assigned in onCreate before any listener is attached, so it is always set by the time
	 * onClick or the later lifecycle methods use it.
	 */
	private GolfApplication app;

	/**
	 * The request code is not checked here; every submenu launched from this class uses request
	 * code 0.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// if a submenu finished with OK -> finish this activity
		if (resultCode == RESULT_OK)
			finish();
	}

	public void onClick(View v) {
		Intent intent;

		switch (v.getId()) {

		// The three search cases run the same tracking and launch steps; the only difference
		// between them is the mode value 1, 2 or 3 stored under the intent_course_mode key.
		case R.id.course_oobgolf:
			app.startTracking("/search");
			app.trackPageView("/search");
			app.trackEvent("SearchMain", "SeachMainOobgolf", "SeachMainOobgolf", 1);
			intent = new Intent(this, SearchCourse.class);
			intent.putExtra(getString(R.string.intent_course_mode), 1);
			startActivityForResult(intent, 0);
			break;

		case R.id.course_yourgolf:
			app.startTracking("/search");
			app.trackPageView("/search");
			app.trackEvent("SearchMain", "SeachMainYourgolf", "SeachMainYourgolf", 1);
			intent = new Intent(this, SearchCourse.class);
			intent.putExtra(getString(R.string.intent_course_mode), 2);
			startActivityForResult(intent, 0);
			break;

		case R.id.course_history:
			app.startTracking("/search");
			app.trackPageView("/search");
			app.trackEvent("SearchMain", "SeachMainHistory", "SeachMainHistory", 1);
			intent = new Intent(this, SearchCourse.class);
			intent.putExtra(getString(R.string.intent_course_mode), 3);
			startActivityForResult(intent, 0);
			break;
		case R.id.course_golf_navi:
			// If the target app is not installed, startActivity throws ActivityNotFoundException.
			// This block catches any Exception and shows dialog 1 instead.
			try {
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setClassName("com.nordatra.golf_navi", "com.nordatra.golf_navi.activity.GolfNaviTop");
				// NEW_TASK starts the other app in its own task. This launch is not made for a
				// result, so it never causes the finish in onActivityResult.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} catch (Exception e) {
				showDialog(1);
			}
			break;
		}

	}

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		app = (GolfApplication) this.getApplication();
		setContentView(R.layout.search_course_main);

		// Buttons
		courseOobGolfButton = (Button) findViewById(R.id.course_oobgolf);
		yourGolfButton = (Button) findViewById(R.id.course_yourgolf);
		historyButton = (Button) findViewById(R.id.course_history);
		golfNaviButton = (Button) findViewById(R.id.course_golf_navi);

		// Associate buttons with listeners.
		courseOobGolfButton.setOnClickListener(this);
		yourGolfButton.setOnClickListener(this);
		historyButton.setOnClickListener(this);

		// Outside the Japan locale this button gets no listener, and its visibility stays whatever
		// the layout gives it.
		Locale default_locale = Locale.getDefault();
		if (default_locale != null && default_locale.equals(Locale.JAPAN)) {
			golfNaviButton.setVisibility(View.VISIBLE);
			golfNaviButton.setOnClickListener(this);
		}

		initCommon();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 1:
			dialog = new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setTitle(R.string.golfnavi_title)
					.setMessage(R.string.golfnavi_msg)
					.setPositiveButton(R.string.golfnavi_market, new GolfNaviMarketListener(this))
					.setNegativeButton(R.string.close, new DismissDialogListener2(this)).create();
			return dialog;
		default:
			return super.onCreateDialog(id);
		}
	}

	@Override
	protected void onDestroy() {
		// Tracking is stopped and released before the view tree under the root layout is cleaned
		// up.
		app.stopTracking();
		app.releaseTracking();
		// clean view
		ViewCleaner.cleanUp(findViewById(R.id.search_course_main));
		super.onDestroy();
	}

	protected void onPause() {
		// Pending tracking events are sent each time the screen leaves the foreground.
		app.dispatchTracking();
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
	}
}
