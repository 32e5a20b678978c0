/*
 * Lets the user set up a round before score entry or a score request: play date, weather, course,
 * starting hole and tee, for a club passed in through the launching intent's extras. onCreate
 * reads the club and mode flags, fills defaults through getDefaultRound and, for a club with one
 * course outside search-history mode, loads its tees in the background. Tapping a row opens a list
 * dialog, chosen by CustomDialog from the view id, whose item listener writes the choice into the
 * shared m* fields and the matching TextView. Picking a course reloads tees through
 * CallTeeDialogTask and clears the tee choice. The next button forwards every selection to
 * SelectPlayers_EditAct_St2; the score request button first checks the server's remaining request
 * allowance, then opens GolfScoreRequestAct or CampaignCodeEnterAct, and a RESULT_OK from a
 * started screen closes this one too.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.score_input.ScoreInputAct;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.domain.AgencyRequestSummaryObj;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.LiveInfo;
import com.nordatra.golf.domain.Tee;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.view.OnDatePickerDialogKeyListener;
import com.nordatra.golf.web.GetAgencyRequestSummaryApi;
import com.nordatra.golf.web.OobTeeDetailsAPI;
import com.nordatra.golf.web.YourGolfTeeDetailsJsonAPI;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so one onClick switch on the view id serves the back,
 * next and score request buttons and the five setting rows.
 */
public class GolfSearchTeaAct extends GolfActivity implements View.OnClickListener {
	private static final String TAG = GolfSearchTeaAct.class.getSimpleName();
	private Button btnBack;
	private RelativeLayout rlDatePlay;
	private RelativeLayout rlSunny;
	private RelativeLayout rlCourse;
	private RelativeLayout rlHall;
	private RelativeLayout rlTea;
	private ImageView ivClickCourse;
	private TextView tvDatePlay;

	private TextView tvSunny;
	private TextView tvCourse;
	private TextView tvHall;
	private TextView tvTea;
    Button btnTopNext;
	private Button btnScoreRequest;

	private CustomDFPView mPublisherAdView;
	private Resources mResources;

	private Dialog mDialogList;
	private DatePickerDialog mDatePickerDialog;

	/**
	 * Club read from the extras in onCreate; its courses fill the course dialog, and a getExtType
	 * of "oobgolf" decides both that course ids come from getOobId instead of getYourGolfId and
	 * which tee API getListTee calls.
	 */
	private ClubObj mClubOpj = null;
	/**
	 * Id of the chosen course in the scheme picked by the club's ext type; stays empty until a
	 * course is picked or the club has exactly one course, and empty counts as no course unless in
	 * search-history mode.
	 */
	private String mCourseId = "";
	/**
	 * Set only from a tee's getOobId, whatever the club's ext type; empty means no tee, which
	 * stops the next button and the score request screen. It is cleared whenever tees for a new
	 * course are loaded or none are available.
	 */
	private String mTeeSelectId = "";
	private Course mCourse;
	/**
	 * Search-history mode from the extras: tees come from the stored course instead of the
	 * network, getListTee does nothing, and no course id is required to move on.
	 */
	private boolean mSearchHistoryFlg = false;

	/**
	 * Tee list of the current course, written by getListTee on a worker thread or taken from the
	 * stored course in search-history mode; null or empty makes the tee row show the no-tees
	 * message.
	 */
	List<Tee> tees = null;

	/**
	 * Start hole key sent as hall_search, either "hole_one" or "hole_ten", while tvHall shows the
	 * localized label.
	 */
	private String mHall = "";
	/**
	 * Lower-case weather key sent as weather_search; weatherHash turns it into the label shown in
	 * tvSunny.
	 */
	private String mWeather = "";
	/**
	 * Play date shared by the date picker and the outgoing intents, which receive its millis as
	 * date_play_search.
	 */
	private Calendar mPlaydate;
	/**
	 * Hole count sent as hole_count; a value of 9 turns off the start-hole dialog through
	 * mSelectHole.
	 */
	private long mHoleNum = 9;
	/**
	 * When false, tapping the start-hole row does nothing, so the round keeps starting on hole
	 * one.
	 */
	private boolean mSelectHole = true;

	private HashMap<String, String> weatherHash = new HashMap<String, String>();
	/**
	 * Guards the next and score request buttons against repeat taps; it is cleared in onResume,
	 * when the next-button checks fail, and at the end of the agency check.
	 */
	private boolean isClick = false;

    /**
     * The order of steps matters: mPlaydate must exist before createDatePickerDialog reads it, and
     * mClubOpj and mSearchHistoryFlg must be set before getDefaultRound uses them.
     * getIntent().getExtras() is used without a null check, so the launcher is expected to always
     * pass extras.
     */
    protected void onCreate(Bundle savedInstanceState) {
		YgoLog.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.golf_tea_search);
		Distance.SetHeader(this, true, false, getString(R.string.search_title));
        btnBack = (Button) findViewById(R.id.btMenu);
		rlDatePlay = (RelativeLayout) findViewById(R.id.dateItem);
		rlSunny = (RelativeLayout) findViewById(R.id.sunnyItem);
		rlCourse = (RelativeLayout) findViewById(R.id.courseItem);
		rlHall = (RelativeLayout) findViewById(R.id.hallItem);
		rlTea = (RelativeLayout) findViewById(R.id.teaItem);
		ivClickCourse = (ImageView) findViewById(R.id.clickCourse);

		btnScoreRequest = (Button) findViewById(R.id.score_Request);
		btnScoreRequest.setOnClickListener(this);

        btnBack.setOnClickListener(this);
		rlDatePlay.setOnClickListener(this);

		if (Distance.isSmallDevice(this)) {
			rlDatePlay.requestFocus();
		}

		// A launch flagged with check_for_start_live hides the score info section.
		if (getIntent().getBooleanExtra("check_for_start_live", false)) {
			RelativeLayout layout_score_info = (RelativeLayout) findViewById(R.id.score_info_layout);
			layout_score_info.setVisibility(View.GONE);
		}

		rlSunny.setOnClickListener(this);
		rlCourse.setOnClickListener(this);
		rlHall.setOnClickListener(this);
		rlTea.setOnClickListener(this);

        btnTopNext = (Button) findViewById(R.id.top_edit);
        btnTopNext.setTextColor(getResources().getColorStateList(R.color.preparation_btn_text_color_selector));
        btnTopNext.setText(getResources().getString(R.string.btn_next));
        btnTopNext.setOnClickListener(this);
        // Both action buttons start disabled and unfocusable; they are enabled once a tee is
        // picked or in search-history mode.
        btnTopNext.setEnabled(false);
        btnTopNext.setFocusable(false);

		btnScoreRequest.setEnabled(false);
		btnScoreRequest.setFocusable(false);
		tvDatePlay = (TextView) findViewById(R.id.datePlay);
		tvSunny = (TextView) findViewById(R.id.tv_sunny);
		tvCourse = (TextView) findViewById(R.id.tv_course);
		tvHall = (TextView) findViewById(R.id.tv_hall);
		tvTea = (TextView) findViewById(R.id.tv_tea);
		Bundle extras = getIntent().getExtras();
		mResources = getResources();
        // The club key is a string resource, and the cast expects a ClubObj to be stored under it.
        mClubOpj = (ClubObj) extras.getSerializable(mResources.getString(R.string.intent_club));
		mSearchHistoryFlg = extras.getBoolean(getString(R.string.intent_search_history_mode), false);

		// Starts at the current date and time; the live branch below may replace it.
		mPlaydate = Calendar.getInstance();
		mDatePickerDialog = createDatePickerDialog();

        //set default value
        getDefaultRound();

		// Coming from a score agency request only the score request button is offered; on small
		// devices other than Puma, focus is chained down from the tee row to that button, and in
		// the other case on to the next button, for key navigation.
		boolean fromYourGolfRequestScoreFlg = extras.getBoolean("KEY_FROM_SCORE_AGENCY", false);
		if (fromYourGolfRequestScoreFlg) {
			btnTopNext.setVisibility(View.GONE);
			if (!GolfApplication.isPuma() && Distance.isSmallDevice(this)) {
				rlTea.setNextFocusDownId(R.id.score_Request);
				rlTea.setNextFocusRightId(R.id.score_Request);
			}
		} else {
			btnTopNext.setVisibility(View.VISIBLE);
			if (!GolfApplication.isPuma() && Distance.isSmallDevice(this)) {
				rlTea.setNextFocusDownId(R.id.score_Request);
				btnScoreRequest.setNextFocusDownId(R.id.top_edit);
				btnScoreRequest.setNextFocusRightId(R.id.top_edit);
			}
		}

        if (!GolfApplication.isPuma()) {
            // A KEY_IS_WEB_CHARGE_USER of 0 picks the request-or-campaign label; the same value
            // later decides whether a spent allowance leads to campaign code entry or to a
            // warning.
            if (extras.getInt("KEY_IS_WEB_CHARGE_USER", 0) == 0) {
                btnScoreRequest.setText(R.string.round_button_request_or_campaign);
            } else {
                btnScoreRequest.setText(R.string.round_button_request);
            }
        }



		// Maps the weather keys that mWeather holds to their localized labels, so a key from live
		// info can be shown.
		weatherHash.put("sunny", getString(R.string.sunny));
		weatherHash.put("cloudy", getString(R.string.cloudy));
		weatherHash.put("rainy", getString(R.string.rainy));
		weatherHash.put("snowing", getString(R.string.snowing));
		weatherHash.put("foggy", getString(R.string.foggy));

		// Coming from a live round, the title changes, the step bar hides, and the live info's
		// play date and weather overwrite the defaults that getDefaultRound just set.
		String data_live = extras.getString("request_golf_from_live");
		if (data_live != null && data_live.equals("request_golf_from_live"))
		{
			Distance.SetHeaderTitle(this, getString(R.string.live_golftee_title));
			findViewById(R.id.step_bar_layout).setVisibility(View.GONE);

			LiveInfo extra = (LiveInfo) extras.getSerializable("live_info");
			if (extra != null)
			{
				String live_date = extra.getPlayDate();
				// The live play date must carry a numeric zone offset to match this pattern; a
				// parse failure is only logged and leaves mPlaydate at the current time with the
				// today label.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
				Date szPlayDate = null;
				try {
					szPlayDate = formatter.parse(live_date);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (szPlayDate != null)
				{
					String strPlayDate = new SimpleDateFormat(getString(R.string.date_format1)).format(szPlayDate);
					tvDatePlay.setText(strPlayDate);
					mPlaydate.setTime(szPlayDate);
				}

				// The live weather is lower-cased to match the weatherHash keys; a value not among
				// them gives a null label.
				mWeather = extra.getWeather().toLowerCase();
				tvSunny.setText(weatherHash.get(mWeather));
			}
		}
        loadAdViews();
    }

    /**
	 * load ad view
     */
    private void loadAdViews() {
		// check for show ad here
		if (Distance.isJcomDevice() || Distance.isSmallDevice(this)) {
			findViewById(R.id.adView).setVisibility(View.GONE);
			return;
		}
        mPublisherAdView = (CustomDFPView) findViewById(R.id.adView);
    }
	@Override
	protected void onResume() {
		super.onResume();
		// Clearing the guard here makes the next and score request buttons usable again after
		// returning from a started screen.
		isClick = false;
		if (mPublisherAdView != null) {
			mPublisherAdView.resume();
		}
	}

	/**
	 * An empty name shows "-" and hides the arrow, any other name shows itself with the arrow made
	 * invisible, so this method never makes the arrow visible. The msg_choose_course placeholder
	 * gets the no-data colour.
	 */
	private void SetCourseName(String courseName) {
		if (courseName.equals("")) {
			tvCourse.setText("-");
			ivClickCourse.setVisibility(View.GONE);
		} else {
			tvCourse.setText(courseName);
			ivClickCourse.setVisibility(View.INVISIBLE);
		}

		if (getString(R.string.msg_choose_course).equals(courseName)) {
			tvCourse.setTextColor(getResources().getColorStateList(R.color.preparation_no_data_text_color_selector));
		} else {
			tvCourse.setTextColor(getResources().getColorStateList(R.color.preparation_text_color_selector));
		}
	}

	/**
	 * Resets the form and, for a club with exactly one course, preselects that course: the course
	 * row is disabled, the id is taken per ext type, and tees are fetched in the background unless
	 * in search-history mode or without network. Called once from onCreate, before the live
	 * branch.
	 */
	private void getDefaultRound() {
		tvCourse.setText(getString(R.string.msg_choose_course));
		tvCourse.setTextColor(getResources().getColorStateList(R.color.preparation_no_data_text_color_selector));
		if (mClubOpj != null && mClubOpj.getCourses() != null)
		{
			if (mClubOpj.getCourses().size() == 1)
			{
				rlCourse.setEnabled(false);
				rlCourse.setFocusable(false);
				if (mClubOpj.getExtType() != null && mClubOpj.getExtType().equals("oobgolf")){
					mCourseId = mClubOpj.getCourses().get(0).getOobId();
				}else{
					mCourseId = mClubOpj.getCourses().get(0).getYourGolfId();
				}

				mCourse = mClubOpj.getCourses().get(0);
				if (!mSearchHistoryFlg) {
					if (!isNetworkAvailable()) {
						Utils.ToastNoNetwork(this);
					} else {
						new GetTeeDefaultTask().execute();
					}
				}

				// mSelectHole starts true, so only a 9-hole course turns the start-hole dialog
				// off; an 18-hole course leaves it on.
				mHoleNum = mCourse.getHoles();
				if (mHoleNum == 9){
					mSelectHole = false;
				}

				SetCourseName(mClubOpj.getCourses().get(0).getCourseName());
			}else{
				rlCourse.setEnabled(true);
				rlCourse.setFocusable(true);
			}
		}

		// In search-history mode the stored course's tees are used as they are, and a single tee
		// is preselected. Both buttons are enabled here even with several tees, but the next
		// button still refuses to move on while mTeeSelectId is empty.
		if (mSearchHistoryFlg && mCourse != null){
			tees = mCourse.getTees();
			if (tees != null && tees.size() == 1)
			{
				tvTea.setText(tees.get(0).getName());
				tvTea.setTextColor(getResources().getColorStateList(R.color.preparation_text_color_selector));
				mTeeSelectId = tees.get(0).getOobId();

				btnTopNext.setEnabled(true);
				btnTopNext.setFocusable(true);

				btnScoreRequest.setEnabled(true);
				btnScoreRequest.setFocusable(true);
			}

			tvSunny.setText(getString(R.string.sunny));
			SetCourseName(mCourse.getCourseName());

			// Hole count comes from the first tee's hole list here when tees are stored, otherwise
			// from the course. A count of 9 disables the start hole choice.
			if (tees != null && !tees.isEmpty()) {
				mHoleNum = tees.get(0).getHoles().size();
			}
			if (mHoleNum == 9){
				mSelectHole = false;
			}

			btnTopNext.setEnabled(true);
			btnTopNext.setFocusable(true);

			btnScoreRequest.setEnabled(true);
			btnScoreRequest.setFocusable(true);
		}else{
			tvSunny.setText(getString(R.string.sunny));
			tvTea.setText(getString(R.string.msg_choose_tee));
			tvTea.setTextColor(getResources().getColorStateList(R.color.preparation_no_data_text_color_selector));
		}

		// Start defaults to hole one and weather to sunny; the date label reads today while
		// mPlaydate holds the current time.
		tvHall.setText(getString(R.string.hole_one)); mHall = "hole_one";
		mWeather = "sunny";
		tvDatePlay.setText(getString(R.string.today));
	}

	/**
	 * Called from the doInBackground of GetTeeDefaultTask and CallTeeDialogTask, so it runs off
	 * the UI thread. The API follows the ext type: "oobgolf" uses OobTeeDetailsAPI, any other uses
	 * YourGolfTeeDetailsJsonAPI with the auth token. The list is stored in tees and on mCourse, so
	 * mCourse must be set before the call.
	 */
	public void getListTee(String id){
		if (!mSearchHistoryFlg) {
			if (mClubOpj.getExtType() != null && mClubOpj.getExtType().equals("oobgolf")){
				OobTeeDetailsAPI oobTeeDetailsAPI = new OobTeeDetailsAPI(this);
				tees = oobTeeDetailsAPI.getTees(mCourseId);
			}else{
				HashMap<String , String> parameters= new HashMap<String, String>();
				parameters.put("auth_token", Distance.getAuthTokenLogin(this));
				// The app parameter is "android" followed by the version name.
				parameters.put("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));
				YourGolfTeeDetailsJsonAPI teeDetailsAPI = new YourGolfTeeDetailsJsonAPI();
				tees = teeDetailsAPI.getSearchResult(parameters, mCourseId);
			}
			mCourse.setTees(tees);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btMenu:
			onBackPressed();
			break;
		case R.id.score_Request:
			// isClick is set only once the check really starts, so a tap without network can
			// simply be repeated; CheckAgencyRequestLimitTask clears it when done.
			if (isClick)
				return;
			if (!isNetworkAvailable()) {
				Utils.ToastNoNetwork(this);
			} else {
				isClick = true;
				(new CheckAgencyRequestLimitTask()).execute();
			}
			break;
		case R.id.dateItem:
			// The showing check keeps a second tap from reopening a picker that is already
			// visible; the list rows below use the same check on mDialogList.
			if (mDatePickerDialog != null && mDatePickerDialog.isShowing()) {
				return;
			}
			mDatePickerDialog.show();
			break;
		case R.id.sunnyItem:
			if (mDialogList != null && mDialogList.isShowing()) {
				return;
			}
			CustomDialog(this, R.id.sunnyItem);
			break;
		case R.id.courseItem:
			if (mDialogList != null && mDialogList.isShowing()) {
				return;
			}
			// Picking a course fetches its tees, so the course dialog is not offered without
			// network.
			if (!isNetworkAvailable()) {
				Utils.ToastNoNetwork(this);
			} else {
				CustomDialog(this, R.id.courseItem);
			}
			break;
		case R.id.hallItem:
			if (mDialogList != null && mDialogList.isShowing()) {
				return;
			}
			CustomDialog(this, R.id.hallItem);
			break;
		case R.id.teaItem:
			if (mDialogList != null && mDialogList.isShowing()) {
				return;
			}

			// With no tees loaded a plain message dialog appears instead; its OK button only
			// closes it.
			if (tees != null && tees.size() != 0){
				CustomDialog(this, R.id.teaItem);
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				LinearLayout layout = new LinearLayout(this);
				TextView mess = new TextView(this);
				mess.setText(getString(R.string.no_tees_message));
				mess.setPadding(5, 5, 5, 5);
				mess.setTextSize(14);
				mess.setGravity(Gravity.CENTER);
				layout.addView(mess);
				builder.setView(layout);
				builder.setNegativeButton(
						getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
			}
			break;
		case R.id.top_edit:
			if (isClick)
				return;

			isClick = true;

			// Moving on needs a course id, unless in search-history mode, and a tee id; otherwise
			// the guard is cleared and the tap is ignored.
			if ((mCourseId.equals("") && !mSearchHistoryFlg)
					|| mTeeSelectId.equals("")) {
				isClick = false;
				return;
			} else {
				// This activity is pushed onto ScoreInputAct.livingActivities before the players
				// step is launched.
				ScoreInputAct.livingActivities.push(this);
				Intent intent = new Intent(this,
						SelectPlayers_EditAct_St2.class);
				intent.putExtra("club_search", mClubOpj);
				intent.putExtra("course_search", mCourse);
				intent.putExtra("tee_search", mTeeSelectId);
				intent.putExtra(getString(R.string.intent_search_history_mode),
						mSearchHistoryFlg);
				intent.putExtra("hall_search", mHall);
				intent.putExtra("weather_search", mWeather);
				intent.putExtra("date_play_search", mPlaydate.getTimeInMillis());
				intent.putExtra("hole_count", mHoleNum);

				// Live data are forwarded only when request_golf_from_live is present in this
				// screen's extras.
				String data_live = getIntent().getExtras().getString(
						"request_golf_from_live");
				if (data_live != null) {
					intent.putExtra("request_golf_from_live", data_live);
					intent.putExtra("live_info", (LiveInfo) getIntent().getExtras().getSerializable("live_info"));
				}

				// Started for a result so onActivityResult can close this screen when the next one
				// reports RESULT_OK.
				startActivityForResult(intent, 0);

			}
			break;
		}
	}

	/**
	 * Lists the loaded tees; picking one records its getOobId, shows its name and enables both
	 * buttons. With no tees the label reverts to the placeholder, a message is shown and the tee
	 * choice is cleared.
	 */
	private void CallTeeDialog(Context context) {
		if (tees != null && tees.size() != 0){
			mDialogList = new Dialog(GolfSearchTeaAct.this);
			ListView lsvCourse = new ListView(this);

			TeeAdapter teeAdapter = new TeeAdapter(GolfSearchTeaAct.this, tees);
			lsvCourse.setAdapter(teeAdapter);
			mDialogList.setContentView(lsvCourse);

			lsvCourse.setBackgroundResource(R.drawable.login_background_repeat);
			lsvCourse.setCacheColorHint(0x00000000);

			mDialogList.setTitle(getString(R.string.title_tee_select));
			lsvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View view,
										int position, long arg3) {
					// mCourse is given the same list again so the course sent onward carries its
					// tees.
					mCourse.setTees(tees);
					mTeeSelectId = tees.get(position).getOobId();
					tvTea.setText(tees.get(position).getName());
					tvTea.setTextColor(getResources().getColorStateList(R.color.preparation_text_color_selector));
					mDialogList.dismiss();

					btnTopNext.setEnabled(true);
					btnTopNext.setFocusable(true);

					btnScoreRequest.setEnabled(true);
					btnScoreRequest.setFocusable(true);
				}
			});

			mDialogList.show();
		}else{
			tvTea.setText(getString(R.string.msg_choose_tee));
			tvTea.setTextColor(getResources().getColorStateList(R.color.preparation_no_data_text_color_selector));
			AlertDialog.Builder builder = new AlertDialog.Builder(GolfSearchTeaAct.this);
			LinearLayout layout = new LinearLayout(GolfSearchTeaAct.this);
			TextView mess = new TextView(GolfSearchTeaAct.this);
			mess.setText(getString(R.string.no_tees_message));
			mess.setPadding(5, 5, 5, 5);
			mess.setTextSize(14);
			mess.setGravity(Gravity.CENTER);
			layout.addView(mess);
			builder.setView(layout);
			builder.setNegativeButton(
					getString(R.string.ok),
					new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,
								int which) {
			}
		}).show();
			mTeeSelectId = "";
		}
	}

	/**
	 * Built once in onCreate from mPlaydate; monthOfYear uses Calendar's zero-based months, which
	 * DatePickerDialog also uses, so no conversion is needed.
	 */
	private DatePickerDialog createDatePickerDialog() {
		final SimpleDateFormat format = new SimpleDateFormat(getString(R.string.date_format1));
		int year = mPlaydate.get(Calendar.YEAR);
		int monthOfYear = mPlaydate.get(Calendar.MONTH);
		int dayOfMonth = mPlaydate.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog.OnDateSetListener callBack = new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker datePicker, int year,
					int monthOfYear, int dayOfMonth) {
				// Only year, month and day change, so the time of day from creation is kept in the
				// millis sent onward.
				mPlaydate.set(year, monthOfYear, dayOfMonth);

				tvDatePlay.setText(format.format(mPlaydate.getTime()));
			}
		};
		final DatePickerDialog dialog = new DatePickerDialog(this, callBack, year,
				monthOfYear, dayOfMonth);
		dialog.setTitle(R.string.title_tee_playdate);
		// Re-syncs the picker to mPlaydate on every show, so a date set elsewhere, such as from
		// live info, appears instead of the one at creation.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			public void onShow(DialogInterface dialogInterface) {
				int year = mPlaydate.get(Calendar.YEAR);
				int monthOfYear = mPlaydate.get(Calendar.MONTH);
				int dayOfMonth = mPlaydate.get(Calendar.DAY_OF_MONTH);
				dialog.updateDate(year, monthOfYear, dayOfMonth);
			}
		});

		dialog.setOnKeyListener(new OnDatePickerDialogKeyListener());

		return dialog;
	}

	/**
	 * show popup for selecting the detail of the given item
	 *
	 * @param context
	 * @param index view id of the clicked item
	 */
	public void CustomDialog(Context context, int index) {
		// The start-hole dialog opens only while mSelectHole is set, and the tee dialog only
		// outside search-history mode once a course id exists; without a course the
		// tee_alert_submit warning is shown.
		switch (index) {
		case R.id.sunnyItem:
			CallWeatherDialog(context);
			break;
		case R.id.courseItem:
			CallCourseDialog(context);
			break;
		case R.id.hallItem:
			if (mSelectHole){
				CallHallDialog(context);
			}
			break;
		case R.id.teaItem:
			if (mCourseId.equals("") && !mSearchHistoryFlg) {
				AlertMessage(getString(R.string.warning),
						getString(R.string.tee_alert_submit));
				break;
			}
			if (!mSearchHistoryFlg) {
				CallTeeDialog(context);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Alert message
	 *
	 * @param title
	 * @param message
	 */
	private void AlertMessage(String title, String message) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * call course dialog
	 *
	 * @param context
	 */
	private void CallCourseDialog(final Context context) {
		// Only a club with more than one course gets a list; otherwise the new dialog is built but
		// never shown. Picking a course sets mCourse and mCourseId by ext type, then
		// CallTeeDialogTask loads its tees and closes this dialog on success.
		mDialogList = new Dialog(this);
		ListView lsvCourse = new ListView(context);

		lsvCourse.setBackgroundResource(R.drawable.login_background_repeat);
		lsvCourse.setCacheColorHint(0x00000000);

		final List<Course> lstCourse = mClubOpj.getCourses();
		if (lstCourse != null && lstCourse.size() > 1) {
			CourseAdapter courseAdapter = new CourseAdapter(context, lstCourse);
			lsvCourse.setAdapter(courseAdapter);
			mDialogList.setContentView(lsvCourse);

			mDialogList.setTitle(getString(R.string.title_tee_course));

			lsvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View view,
										int position, long arg3) {
					tvCourse.setText(lstCourse.get(position).getCourseName());
					tvCourse.setTextColor(getResources().getColorStateList(R.color.preparation_text_color_selector));

					mCourse = lstCourse.get(position);
					if (mClubOpj.getExtType() != null && mClubOpj.getExtType().equals("oobgolf")) {
						mCourseId = lstCourse.get(position).getOobId();
					}else {
						mCourseId = lstCourse.get(position).getYourGolfId();
					}

					// Without network the list closes with a toast, but mCourse and mCourseId
					// already point at the new course.
					if (!isNetworkAvailable()) {
						mDialogList.dismiss();
						Utils.ToastNoNetwork(context);
					} else {
						new CallTeeDialogTask(mDialogList).execute();
					}
				}
			});

			mDialogList.show();
		}
	}

	/**
	 * Loads the chosen course's tees behind a progress dialog, then applies the course's hole
	 * count and clears any tee choice, so a tee must be picked again for the new course.
	 */
	private class CallTeeDialogTask extends
			AsyncTask<String, Integer, Long> {
		ListView lsvCourse = new ListView(GolfSearchTeaAct.this);
		Dialog dialogPopub;

        public CallTeeDialogTask(
				Dialog mDialogList) {
			this.dialogPopub = mDialogList;
		}

		@Override
		protected Long doInBackground(String... strings) {
			// In search-history mode it returns 0 without fetching, and onPostExecute then leaves
			// the course dialog open.
			if (mSearchHistoryFlg == false){
                // The list view is styled through runOnUiThread because doInBackground runs on a
                // worker thread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        lsvCourse.setBackgroundResource(R.drawable.login_background_repeat);
                        lsvCourse.setCacheColorHint(0x00000000);
                    }
                });
            }else{
                return (long) 0;
            }
			getListTee(mCourseId);
			return (long) 1;
		}

		@Override
		protected void onPreExecute() {
			mDialog = new ProgressDialog(GolfSearchTeaAct.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getString(R.string.msg_now_loading));
			if (!isFinishing()) {
				mDialog.show();
			}
		}

		@Override
		protected void onPostExecute(Long result) {
			if (result == 1){
				dialogPopub.dismiss();
			}

			// Hole count comes from the course here: 9 forces the start to hole one and turns off
			// the start-hole dialog, any other count turns it back on, so switching from a 9-hole
			// to an 18-hole course sets mSelectHole to true again.
			mHoleNum = mCourse.getHoles();
			if (mHoleNum == 9){
				mSelectHole = false;
				tvHall.setText(getString(R.string.hole_one)); mHall = "hole_one";
			}else{
				mSelectHole = true;
			}

			tvTea.setText(getString(R.string.msg_choose_tee));
			tvTea.setTextColor(getResources().getColorStateList(R.color.preparation_no_data_text_color_selector));
			mTeeSelectId = "";
			mDialog.dismiss();
		}

		private ProgressDialog mDialog;
	}

	/**
	 * call weather dialog
	 *
	 * @param context
	 */
	private void CallWeatherDialog(Context context) {
		// The label and key arrays are index-aligned, so position 2 shows the rainy label and
		// stores "rainy".
		mDialogList = new Dialog(this);
		final String[] weatherArr = new String[] {
				getString(R.string.sunny), getString(R.string.cloudy),
				getString(R.string.rainy), getString(R.string.snowing),
				getString(R.string.foggy) };

		final String [] weatherArrKey = new String[]{
				"sunny", "cloudy", "rainy", "snowing", "foggy"
		};
		ListView lsvWeather = new ListView(context);

		lsvWeather.setBackgroundResource(R.drawable.login_background_repeat);
		lsvWeather.setCacheColorHint(0x00000000);

		WeatherAdapter weatherAdapter = new WeatherAdapter(context, weatherArr);
		lsvWeather.setAdapter(weatherAdapter);
		mDialogList.setContentView(lsvWeather);

		mDialogList.setTitle(getString(R.string.title_tee_weather));

		lsvWeather.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3) {
				mWeather = weatherArrKey[position].trim();
				tvSunny.setText(weatherArr[position]);
				mDialogList.dismiss();
			}
		});

		mDialogList.show();
	}

	/**
	 * call hall dialog
	 *
	 * @param context
	 */
	private void CallHallDialog(Context context) {
		mDialogList = new Dialog(this);
		final String[] hallArr = new String[] { getString(R.string.hole_one),
				getString(R.string.hole_ten) };

		ListView lsvHall = new ListView(context);

		lsvHall.setBackgroundResource(R.drawable.login_background_repeat);
		lsvHall.setCacheColorHint(0x00000000);

		HallAdapter hallAdapter = new HallAdapter(context, hallArr);
		lsvHall.setAdapter(hallAdapter);
		mDialogList.setContentView(lsvHall);

		mDialogList.setTitle(getString(R.string.title_tee_start));

		lsvHall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
									int position, long arg3) {
				tvHall.setText(hallArr[position]);
				// Position 0 maps to "hole_one" and any other position to "hole_ten", matching the
				// two labels in hallArr.
				mHall = (position == 0) ? "hole_one" : "hole_ten";
				mDialogList.dismiss();
			}
		});

		mDialogList.show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();

	}

	@Override
	protected void onPause() {
		super.onPause();

		if (mPublisherAdView != null) {
			mPublisherAdView.pause();
		}
	}

	@Override
	protected void onDestroy() {
		YgoLog.d(TAG, "onDestroy");
		if (mPublisherAdView != null) {
			mPublisherAdView.destroy();
		}
		CleanUpUtil.cleanupView(findViewById(R.id.golf_tea_search_layout));
		super.onDestroy();
		System.gc();
	}

	/**
	 * Inflates select_weather rows and keeps a WeatherViewHolder in each row's tag, so
	 * findViewById runs only when a row is first inflated.
	 */
	private class WeatherAdapter extends ArrayAdapter<String> {
		private final LayoutInflater mInflater;

		public WeatherAdapter(Context context, String[] weathers) {
			super(context, 0, weathers);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			WeatherViewHolder holder;

			if (convertView == null) {
				holder = new WeatherViewHolder();
				convertView = mInflater.inflate(R.layout.select_weather, parent, false);

				holder.tvWeatherNameView = (TextView) convertView
						.findViewById(R.id.tvWeatherName);

				convertView.setTag(holder);
			} else {
				holder = (WeatherViewHolder) convertView.getTag();
			}

			String weather = getItem(position);
			holder.tvWeatherNameView.setText(weather);

			return convertView;
		}
	}

	static class WeatherViewHolder {
		TextView tvWeatherNameView;
	}

	/**
	 * Shows each tee's name in the search_course_list row, the same layout CourseAdapter uses.
	 */
	private class TeeAdapter extends ArrayAdapter<Tee> {
		private final LayoutInflater mInflater;

		public TeeAdapter(Context context, List<Tee> tees) {
			super(context, 0, tees);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			TeeListViewHolder holder;

			if (convertView == null) {
				holder = new TeeListViewHolder();
				convertView = mInflater.inflate(R.layout.search_course_list,
						parent, false);

				holder.tvTeeNameView = (TextView) convertView
						.findViewById(R.id.course_name_item);

				convertView.setTag(holder);
			} else {
				holder = (TeeListViewHolder) convertView.getTag();
			}

			Tee tee = getItem(position);
			String teeName = tee.getName();
			holder.tvTeeNameView.setText(teeName);

			return convertView;
		}
	}

	static class TeeListViewHolder {
		TextView tvTeeNameView;
	}

	/**
	 * Reuses the weather row layout and its tvWeatherName view for the two start-hole labels.
	 */
	private class HallAdapter extends ArrayAdapter<String> {
		private final LayoutInflater mInflater;

		public HallAdapter(Context context, String[] hall) {
			super(context, 0, hall);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			HallViewHolder holder;

			if (convertView == null) {
				holder = new HallViewHolder();
				convertView = mInflater.inflate(R.layout.select_weather,
						parent, false);

				holder.tvHallNameView = (TextView) convertView
						.findViewById(R.id.tvWeatherName);

				convertView.setTag(holder);
			} else {
				holder = (HallViewHolder) convertView.getTag();
			}

			String weather = getItem(position);
			holder.tvHallNameView.setText(weather);

			return convertView;
		}
	}

	static class HallViewHolder {
		TextView tvHallNameView;
	}

	/**
	 * Shows each course name of the club in the search_course_list row, reusing rows through the
	 * holder kept in the tag.
	 */
	private class CourseAdapter extends ArrayAdapter<Course> {
		private final LayoutInflater mInflater;

		public CourseAdapter(Context context, List<Course> courses) {
			super(context, 0, courses);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			CourseListViewHolder holder;

			if (convertView == null) {
				holder = new CourseListViewHolder();
				convertView = mInflater.inflate(R.layout.search_course_list,
						parent, false);

				holder.courseNameView = (TextView) convertView
						.findViewById(R.id.course_name_item);

				convertView.setTag(holder);
			} else {
				holder = (CourseListViewHolder) convertView.getTag();
			}

			Course course = getItem(position);
			String courseName = course.getCourseName();
			holder.courseNameView.setText(courseName);

			return convertView;
		}
	}

	static class CourseListViewHolder {
		TextView courseNameView;
	}

	/**
	 * Fetches tees for the single preselected course at startup; unlike CallTeeDialogTask it
	 * leaves the hole count and tee label as getDefaultRound set them.
	 */
	private class GetTeeDefaultTask extends AsyncTask<String, Integer, Long> {
		@Override
		protected Long doInBackground(String... strings) {
			getListTee(mCourseId);
			return (long) 1;
		}

		@Override
		protected void onPreExecute() {
			mDialog = new ProgressDialog(GolfSearchTeaAct.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getString(R.string.msg_now_loading));
			if (!isFinishing()) {
				mDialog.show();
			}
		}

		@Override
		protected void onPostExecute(Long result) {
			// Any exception from checking or dismissing the progress dialog is swallowed.
			try {
				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}
			} catch (Exception ex) {
			}
		}

		private ProgressDialog mDialog;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any started screen that returns RESULT_OK passes it up and closes this one; other
		// results leave it open for another try.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
	/**
	 * Asks the server for the user's agency request summary and routes by the remaining allowance.
	 * It runs after a score request tap with isClick set, and onPostExecute clears isClick on
	 * every outcome.
	 */
	protected class CheckAgencyRequestLimitTask extends AsyncTask<Void, Object, AgencyRequestSummaryObj> {
		private ProgressDialog mProgressDialog;
		private GetAgencyRequestSummaryApi api;

		public CheckAgencyRequestLimitTask() {
			mProgressDialog = new ProgressDialog(GolfSearchTeaAct.this);
		}

		@Override
		protected AgencyRequestSummaryObj doInBackground(Void... params) {
			api = new GetAgencyRequestSummaryApi();
			return api.get(Distance.getAuthTokenLogin(GolfSearchTeaAct.this));
		}
		@Override
		protected void onPreExecute() {
			if (!mProgressDialog.isShowing()) {
				mProgressDialog.setIndeterminate(true);
				// Not cancelable, so the user waits for the answer before tapping anything else.
				mProgressDialog.setCancelable(false);
				mProgressDialog.setMessage(getString(R.string.msg_now_loading));
				mProgressDialog.show();
			}
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(AgencyRequestSummaryObj result) {
			if (mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}

			if (result != null) {
				// Remaining is max minus requests that were not canceled; with max 5, requested 4
				// and canceled 1 it is 5 - 3 = 2, so a request is allowed.
				int remaining = result.getMax() - (result.getRequestedNumber() - result.getCanceledNumber());
				Bundle extras = getIntent().getExtras();
				if (remaining > 0) {
					// With allowance left, the request screen opens only when a course, or
					// search-history mode, and a tee are set; otherwise nothing happens.
					if ((!mCourseId.equals("") || mSearchHistoryFlg) && !mTeeSelectId.equals("")) {
						Intent intent = new Intent(GolfSearchTeaAct.this, GolfScoreRequestAct.class);
						intent.putExtra("club_search", mClubOpj);
						intent.putExtra("course_search", mCourse);
						intent.putExtra("tee_search", mTeeSelectId);
						intent.putExtra(getString(R.string.intent_search_history_mode), mSearchHistoryFlg);
						intent.putExtra("hall_search", mHall);
						intent.putExtra("weather_search", mWeather);
						intent.putExtra("date_play_search", mPlaydate.getTimeInMillis());
						intent.putExtra("hole_count", mHoleNum);

						String data_live = extras.getString("request_golf_from_live");
						if (data_live != null) {
							intent.putExtra("request_golf_from_live", data_live);
							intent.putExtra("live_info", (LiveInfo) getIntent().getExtras().getSerializable("live_info"));
						}
						startActivityForResult(intent, 0);
					}
				} else {
                    // With no allowance, a charge flag of 0 leads to campaign code entry with the
                    // same selections plus campaign_use_experience; any other value gives the
                    // e0161 warning.
                    if (extras.getInt("KEY_IS_WEB_CHARGE_USER", 0) == 0) {
                        Intent intent = new Intent(GolfSearchTeaAct.this, CampaignCodeEnterAct.class);
                        intent.putExtra("club_search", mClubOpj);
                        intent.putExtra("course_search", mCourse);
                        intent.putExtra("tee_search", mTeeSelectId);
                        intent.putExtra(getString(R.string.intent_search_history_mode), mSearchHistoryFlg);
                        intent.putExtra("hall_search", mHall);
                        intent.putExtra("weather_search", mWeather);
                        intent.putExtra("date_play_search", mPlaydate.getTimeInMillis());
                        intent.putExtra("hole_count", mHoleNum);

                        String data_live = extras.getString("request_golf_from_live");
                        if (data_live != null) {
                            intent.putExtra("request_golf_from_live", data_live);
                            intent.putExtra("live_info", (LiveInfo) getIntent().getExtras().getSerializable("live_info"));
                        }
                        // Both branches store getCampaignUserExperience as the
                        // campaign_use_experience boolean.
                        if (!result.getCampaignUserExperience()) {
                            intent.putExtra("campaign_use_experience", false);
                        } else {
                            intent.putExtra("campaign_use_experience", true);
                        }
                        startActivityForResult(intent, 0);

                    } else {
                        AlertMessage(getString(R.string.warning), getString(R.string.yourgolf_request_score_e0161));
                    }
				}
			} else {
				// A null result means the call failed: timeouts and general errors give the
				// no-network toast, E0105 gives the account update warning, and other codes show
				// nothing.
				if (api.getmResult() == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT || api.getmResult() == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT || api.getmResult() == Constant.ErrorServer.ERROR_GENERAL) {
					Utils.ToastNoNetwork(GolfSearchTeaAct.this);
				} else if (api.getmResult() == Constant.ErrorServer.ERROR_E0105) {
					AlertMessage(getString(R.string.warning), getString(R.string.yourgolf_account_update_e0105));
				}
			}

			// Cleared for every outcome so the button works again; api is dropped after its result
			// code has been read.
			isClick = false;
			api = null;
			super.onPostExecute(result);
		}
	}

}
