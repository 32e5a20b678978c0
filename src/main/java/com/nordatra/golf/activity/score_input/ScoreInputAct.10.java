package com.nordatra.golf.activity.score_input;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.navi.model.LayoutDataCourseInfo;
import com.nordatra.golf.activity.navi.model.LayoutDataGolfInfo;
import com.nordatra.golf.activity.navi.model.LayoutDataHoleInfo;
import com.nordatra.golf.activity.score_card.Extras;
import com.nordatra.golf.bus.BusMessage;
import com.nordatra.golf.bus.RxBus;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.CourseExtras9Cursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.dialog_upload_score_finish.FgDialogUploadScoreFinish;
import com.nordatra.golf.domain.ScoreTotalObj;
import com.nordatra.golf.SendSNSObj;
import com.nordatra.golf.parser.CourseMapParser;
import com.nordatra.golf.parser.ScoreTotalParser;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.AppCommonUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.StringUtil;
import com.nordatra.golf.utils.TrackingScoreUtils;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;
import io.repro.android.Repro;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ScoreInputAct extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
	private GolfDatabase mDb;
	private long mRoundId;
	private long mHoleId;
	private long mTeeId;
	private long mTeeIdExtras9;
	private long mCourseId;
	private long mCourseIdExtras9;

	public static HoleCursor mHoleCursor;

	public static String extType;
	private ContextUtil mContextUtil;
	private boolean mAllUploadFlg;
	/**
	 * Static, so the list is shared by all instances of this activity. The extras list below is
	 * static as well.
	 */
	private static List<Integer> mCourseIdList;

	private static List<Integer> mCourseIdExtraList;

	private long[] mPlayerIds;
	private ArrayList<String> arrUrlNaviImg;

	private String requestFromLive = null;
	private TextView tvAVG1;
	private TextView tvAVG2;
	private TextView tvBestScore;
	private TextView tvLastScore;
	private TextView tvTotalRound;

	private TextView tvLabelAVG;
	private String lastScoreID, bestScoreID;
	private String roundCount = "0";
	private String purchaseStatus = "";

	private static final String TAG = ScoreInputAct.class.getSimpleName() + "-golf";

	/**
	 * Selected average range: 10, 3, the current year, or 0 for all.
	 */
	public static int avgValue = -1;

	/**
	 * Create http task get extras 9 course map
	 * @param isExtra whether to request zdc info
	 * @return HttpTask
	 */
	private HttpTask createGetCourseMapTaskExtra9(boolean isExtra) {
		// Builds a GET for the extras-9 course map. On success it replaces the extras-9 navi
		// objects on GolfApplication and the extras course id list that mapImageNaviData filters
		// by.
		String server_url = Constant.URL_GET_COURSE_MAP;

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String authToken = preferences.getString(this.getString(R.string.yourgolf_account_auth_token_key), "");

		final CourseExtras9Cursor coursesCursor = mDb.getCoursesExtras9ByCourseExtras9Id(mCourseIdExtras9);

		final String id_course_yg = coursesCursor.getExtId();
		server_url = server_url.replace("PARAM_ID", id_course_yg);

		Uri.Builder builder = Uri.parse(server_url).buildUpon();
		builder.appendQueryParameter("auth_token", authToken);
		builder.appendQueryParameter("zdc_info", isExtra ? "true" : "false");

		HttpTaskProducer httpTaskProducer = new HttpTaskProducer(builder.toString());
		HttpTask httpTask = httpTaskProducer.produceTaskForGet();

		httpTask.setOnSucessListener(new HttpTask.OnSucessListener() {
			@Override
			public void onSuccess(HttpResponse response) {
				try {
					String jsonString = EntityUtils.toString(response.getEntity(), "UTF-8");
					JSONObject jsonObject = new JSONObject(jsonString);

					// The old extras-9 maps are cleared only after the body parses as JSON. A
					// response without "navi_map" or "navi_map_layout" then leaves them null
					// instead of holding an earlier course's data. A body that is not JSON leaves
					// the old values in place.
					if(GolfApplication.mNaviMapExtra9Object != null)
						GolfApplication.mNaviMapExtra9Object = null;
					if(GolfApplication.mNaviMapLayoutExtra9Object != null)
						GolfApplication.mNaviMapLayoutExtra9Object = null;

					// Get List Course Id Extras of Course
					mCourseIdExtraList = CourseMapParser.parseCourseIdList(jsonObject);
					GolfApplication.mGolfDayCourseHashMapExtra9 = CourseMapParser.parseZdcCourse(jsonObject);

					if(jsonObject.has("navi_map"))
						GolfApplication.mNaviMapExtra9Object = jsonObject.getJSONObject("navi_map");
					if(jsonObject.has("navi_map_layout"))
						GolfApplication.mNaviMapLayoutExtra9Object = jsonObject.getJSONObject("navi_map_layout");
				} catch (Exception e) {
					YgoLog.e(TAG, "Parse course map exception...", e);
				}
			}
		});

		httpTask.setOnErrorListener(new HttpTask.OnErrorListener() {
			@Override
			public void onError(Constant.ErrorServer error) {
				final Constant.ErrorServer errorType = error;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Timeouts show the network message. ERROR_GENERAL and ERROR_E0136 show
						// nothing. Every other error goes to handleErrorStatus.
						if(errorType == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT || errorType == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT)
							notifyMessage(R.string.network_erro_or_not_connet);
						else
							if (errorType != Constant.ErrorServer.ERROR_GENERAL && (errorType != Constant.ErrorServer.ERROR_E0136))
								mContextUtil.handleErrorStatus(errorType);
					}
				});
			}
		});

		return httpTask;
	}

	private HttpTask createScoreTotalTask(){
		String server_url = Constant.URL_STATISTICS_HISTORY2;

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String authToken = preferences.getString(this.getString(R.string.yourgolf_account_auth_token_key), "");

		final CourseCursor coursesCursor = mDb.getCourse(mCourseId);
		String id_course_yg = coursesCursor.getYourGolfId();

		Calendar c = Calendar.getInstance();
		int currentYear = c.get(Calendar.YEAR);

		// Each call advances the range before building the request. The cycle is all (0) → 10 → 3
		// → current year → all. The initial -1, or a year kept from an earlier year, falls to
		// default and so requests all rounds.
		switch (avgValue) {
			case 0:
				avgValue = 10;
				break;
			case 3:
				avgValue = currentYear;
				break;
			case 10:
				avgValue = 3;
				break;

			default:
				avgValue = 0;
				break;
		}

		String round_type = Utils.getRoundType(this);
		Uri.Builder builder = Uri.parse(server_url).buildUpon();
		builder.appendQueryParameter("auth_token", authToken);
		builder.appendQueryParameter("course_id", id_course_yg);
		builder.appendQueryParameter("round_type", round_type);
		builder.appendQueryParameter("only_played_18_holes", "0");

		// The year range is [start of this year, start of next year). With 10 or 3 only "limit" is
		// sent, and with 0 no limit is sent, so every round of this course is counted.
		if(avgValue == currentYear){
			builder.appendQueryParameter("year", avgValue + "");
			builder.appendQueryParameter("from", AppCommonUtil.getYearBeginningInSecond(avgValue));
			builder.appendQueryParameter("to", AppCommonUtil.getYearBeginningInSecond(avgValue + 1));
		}else if(avgValue > 0)
			builder.appendQueryParameter("limit", avgValue + "");

		server_url = builder.toString();

		HttpTaskProducer httpTaskProducer = new HttpTaskProducer(server_url);
		HttpTask httpTask = httpTaskProducer.produceTaskForGet();

		httpTask.setOnSucessListener(new HttpTask.OnSucessListener() {
			@Override
			public void onSuccess(HttpResponse response) {
				try {
					final ScoreTotalObj scoreTotalObj = ScoreTotalParser.parse(response);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// "87.5" gives "87" and ".50", and "87.25" gives "87" and ".25". An
							// average with no dot leaves both average views unchanged.
							String[] arrAvg = scoreTotalObj.getAvg().split("\\.");
							// A total of "0" means no rounds, so dashes are shown and the last and
							// best round ids are left as they were.
							if (!scoreTotalObj.getTotal().equals("0")){
								if (arrAvg != null && arrAvg.length > 1){
									// A three-digit integer part such as "102" switches to the
									// smaller 105/40 dp sizes so it fits.
									if (arrAvg[0].length() > 2) {
										tvAVG1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,105);
										tvAVG2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,40);
									} else {
										tvAVG1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,120);
										tvAVG2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,50);
									}
									tvAVG1.setText(arrAvg[0]);
									if (arrAvg[1].length() == 1)
										tvAVG2.setText("."+ arrAvg[1] + "0");
									else if (arrAvg[1].length() == 0){
										tvAVG2.setText(".00");
									}
									else {
										tvAVG2.setText("."+ arrAvg[1]);
									}
								}
								tvBestScore.setText(scoreTotalObj.getBestScore());
								tvLastScore.setText(scoreTotalObj.getLastScore());
								displayTotalScore(scoreTotalObj.getTotal());
								YgoLog.d("REPRO_TRACK", "round count " + roundCount);

								lastScoreID = scoreTotalObj.getLast_score_round_id();
								bestScoreID = scoreTotalObj.getBest_score_round_id();
							}else{
								tvAVG1.setText("-");
								tvAVG2.setText("");
								tvBestScore.setText("-");
								tvLastScore.setText("-");
								tvTotalRound.setText("0");
							}
							// Runs after the switch in createScoreTotalTask has advanced avgValue,
							// so the label names the range that was just requested.
							setTextAVGLabel();
						}
					});
				}catch (Exception e){
					YgoLog.e(TAG, "parse error on ScoreAnalysisParser", e);
					FirebaseCrashlytics.getInstance().recordException(e);
				}
			}
		});
		httpTask.setOnErrorListener(new HttpTask.OnErrorListener() {
			@Override
			public void onError(Constant.ErrorServer error) {
				final Constant.ErrorServer errorType = error;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mContextUtil.handleErrorStatus(errorType);
					}
				});
			}
		});
		return httpTask;
	}

	/**
	 * "12.0" is shown as "12". "12.5" and "12" are shown as given.
	 */
	private void displayTotalScore (String score) {
		String[] arrResult = score.split("\\.");

		if (arrResult != null && arrResult.length > 1) {
			if (arrResult[1].equalsIgnoreCase("0")){
				tvTotalRound.setText(arrResult[0]);
			} else {
				tvTotalRound.setText(score);
			}
		} else {
			tvTotalRound.setText(score);
		}
	}

	/**
	 * All tasks run at once, since the parallelism equals the task count. The non-cancelable
	 * dialog stays up until every task has finished.
	 */
	private void callWebAPI(List<Task> tasks){
		final ProgressDialog dialog = createProgressDialog();
		final MultiTaskExecutor taskExecutor = new MultiTaskExecutor(tasks, tasks.size()){
			@Override
			protected void onPreExecute() {
				dialog.show();
			}

			@Override
			protected void onPostExecute(Void result) {
				// Exceptions from dismiss are ignored, so closing the dialog can never fail
				// post-execute.
				if (dialog != null) {
					try {
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}
					catch (Exception e) {
					}
				}
			}
		};
		taskExecutor.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private ProgressDialog createProgressDialog(){
		final ProgressDialog dialog = new ProgressDialog(ScoreInputAct.this);
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.setMessage(getString(R.string.msg_now_loading));
		return dialog;
	}

	private void setTextAVGLabel(){
		Calendar c = Calendar.getInstance();
		int currentYear = c.get(Calendar.YEAR);
		if (avgValue == 10)
			tvLabelAVG.setText(getString(R.string.scoreinput_sliding_title_avg_10));
		else if (avgValue == 3)
			tvLabelAVG.setText(getString(R.string.scoreinput_sliding_title_avg_3));
		else if (avgValue == currentYear)
			tvLabelAVG.setText(getString(R.string.scoreinput_sliding_title_avg_year));
		else
			tvLabelAVG.setText(getString(R.string.scoreinput_sliding_title_avg_all));
	}

	/**
	 * Counts rounds across all courses, limited to 18-hole rounds, for the Repro profile. It then
	 * finishes the upload flow by showing the upload dialog.
	 */
	private HttpTask createScoreTotalTaskGetTotal(){
		String server_url = Constant.URL_STATISTICS_HISTORY2;

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String authToken = preferences.getString(this.getString(R.string.yourgolf_account_auth_token_key), "");

		String round_type = Utils.getRoundType(this);
		Uri.Builder builder = Uri.parse(server_url).buildUpon();
		builder.appendQueryParameter("auth_token", authToken);
		builder.appendQueryParameter("round_type", round_type);
		builder.appendQueryParameter("only_played_18_holes", "1");

		server_url = builder.toString();

		HttpTaskProducer httpTaskProducer = new HttpTaskProducer(server_url);
		HttpTask httpTask = httpTaskProducer.produceTaskForGet();

		httpTask.setOnSucessListener(new HttpTask.OnSucessListener() {
			@Override
			public void onSuccess(HttpResponse response) {
				try {
					final ScoreTotalObj scoreTotalObj = ScoreTotalParser.parse(response);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// roundCount must be set before setReproProfile, which receives it.
							roundCount = scoreTotalObj.getTotal();
							YgoLog.d("REPRO_TRACK", "round count: " + roundCount);
							setReproProfile(roundCount, purchaseStatus);

							// Save user score analysis if round has 18hole
							RoundCursor roundCursor = mDb.getRoundWithId(mRoundId);
							// The score analysis is saved only for an 18-hole round, and only for
							// the first player id.
							if (roundCursor != null && roundCursor.getHallCount() == 18){
								TrackingScoreUtils.getUserScoreAnalysis(ScoreInputAct.this, mDb, mPlayerIds[0], mRoundId, mTeeId);
							}
							// Closed whether or not the analysis ran. A null cursor skips both
							// steps.
							if (roundCursor != null) {
								roundCursor.close();
							}

							Distance.SetPreferHistory(getBaseContext(), false);

							showDialogUploadSucess();
						}
					});
				}catch (Exception e){
					YgoLog.e(TAG, "parse error on ScoreAnalysisParser", e);
					FirebaseCrashlytics.getInstance().recordException(e);
				}
			}
		});
		httpTask.setOnErrorListener(new HttpTask.OnErrorListener() {
			@Override
			public void onError(Constant.ErrorServer error) {
				final Constant.ErrorServer errorType = error;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mContextUtil.handleErrorStatus(errorType);
					}
				});
			}
		});
		return httpTask;
	}

	public View getViewFromLayoutResId(int layoutResId) {
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated without a parent, so layout params from the root element are not applied.
		View view = inflater.inflate(layoutResId, null);

		return view;
	}

	public void trackingEvent(String event_name) {
		Repro.track(event_name);
	}

	/**
	 * The new-mode preference is saved before the switch, and this activity finishes. Back then
	 * does not return to the old input screen.
	 */
	public void switchToNewUI() {
		trackingEvent("Tap_ChgtoNewUI_InputScore");

		YgoSettings.setIsNewInputScoreMode(this, true);

		Intent i = new Intent(this, ActivityInputScoreNew.class);
		i.putExtra("player_ids", this.mPlayerIds);
		i.putExtra("playing_round_id", this.mRoundId);
		i.putExtra("playing_hole_id", this.mHoleId);
		i.putExtra("playing_tee_id", this.mTeeId);
		i.putExtra("playing_tee_id_extras9", this.mTeeIdExtras9);
		i.putExtra("playing_course_id", this.mCourseId);
		i.putExtra("playing_course_id_extras9", this.mCourseIdExtras9);
		i.putExtra("yourgolf", extType);
		i.putExtra("request_golf_from_live", requestFromLive);
		// The extras flag follows the hole the static hole cursor is currently on.
		if(mHoleCursor.getIsHoleExtras9() == 1)
			i.putExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", true);
		else
			i.putExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", false);

		startActivity(i);
		finish();
	}

	private void showDialogUploadSucess() {
		try {
			// Resets the playing hole before the upload dialog opens.
			YgoSettings.setPlayingHoleNumber(this, 0, false);
			double round_type = Extras.getRoundType(mPlayerIds, mDb, mRoundId);

			CourseCursor cc = mDb.getCourse(mCourseId);
			String courseYgID = cc.getYourGolfId();

			FgDialogUploadScoreFinish dialogUpload =
					FgDialogUploadScoreFinish.Companion.newInstance(service, courseYgID, mRoundId, round_type);
			dialogUpload.show(getSupportFragmentManager(), "fgDialogUploadScore");
			// The dialog signals through RxBus when GolfTop should open.
			RxBus.INSTANCE.listen(BusMessage.StartGolfTopAct.class, new Consumer<BusMessage.StartGolfTopAct>() {
				@Override
				public void accept(BusMessage.StartGolfTopAct data) throws Exception {
					startGolfTopAct();
				}
			});
		} catch (Exception e) {
			// Any failure while preparing the dialog goes straight to GolfTop, so the user is
			// never left on this screen.
			startGolfTopAct();
		}
	}

	private void startGolfTopAct(){
		Intent i = new Intent(this, GolfTop.class);
		// Both branches open the play history tab with CLEAR_TOP. Only a single-round upload marks
		// is_score_uploaded and passes the round type.
		if (mAllUploadFlg){
			i.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
			i.putExtra(Constant.IS_UPDATE_VIEW, true);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Distance.SetPreferHistory(getBaseContext(), false);
			i.putExtra("is_tap_in_golf_top",
					Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
		}else{
			i.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
			i.putExtra(Constant.IS_UPDATE_VIEW, true);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("is_score_uploaded", true);
			i.putExtra("IS_ROUND_TYPE", Extras.getRoundType(mPlayerIds, mDb, mRoundId));
		}

		startActivity(i);
		finish();
	}

	/**
	 * Collects navi image URLs for the holes of the courses in mCourseIdList. When an extras-9
	 * course is set, its holes are added too.
	 */
	private void mapImageNaviData() {
		YgoLog.e("[Nai]", "Map image navi data");
		arrUrlNaviImg = new ArrayList<String>();

		// Map image navi data
		if(GolfApplication.mNaviMapLayoutObject != null) {
			// mCourseIdList must be non-null whenever the main layout object exists, or the
			// contains call throws.
			Gson gson = new Gson();
			LayoutDataGolfInfo golfInfo = gson.fromJson(GolfApplication.mNaviMapLayoutObject.toString(), LayoutDataGolfInfo.class);

			for (LayoutDataCourseInfo courseInfo : golfInfo.getCourseInfo()) {
				if(mCourseIdList.contains(courseInfo.getCourseId())) {
					for (LayoutDataHoleInfo holeInfo : courseInfo.getHoleInfo()) {
						// URL is base + area id + "_" + golf id + "/" + picture name. The area and
						// golf ids pass through fulfillCharacter with 3 and 4.
						String imageUrl = Constant.URL_GET_NAVI_IMG
								+ StringUtil.fulfillCharacter(golfInfo.getAreaId() + "", 3)
								+ "_"
								+ StringUtil.fulfillCharacter(golfInfo.getGolfId() + "", 4)
								+ "/" + holeInfo.getLayoutInfo().getPictureName();
						arrUrlNaviImg.add(imageUrl);
					}
				}
			}
		}
		// A value of -1 for mCourseIdExtras9 means there is no extras-9 course, and the extras
		// layout is then ignored.
		if(GolfApplication.mNaviMapLayoutExtra9Object != null && mCourseIdExtras9 != -1) {
			Gson gson = new Gson();
			LayoutDataGolfInfo golfInfo = gson.fromJson(GolfApplication.mNaviMapLayoutExtra9Object.toString(), LayoutDataGolfInfo.class);
			for (LayoutDataCourseInfo courseInfo : golfInfo.getCourseInfo()) {
				if(mCourseIdExtraList.contains(courseInfo.getCourseId())) {
					for (LayoutDataHoleInfo holeInfo : courseInfo.getHoleInfo()) {
						String imageUrl = Constant.URL_GET_NAVI_IMG
								+ StringUtil.fulfillCharacter(golfInfo.getAreaId() + "", 3)
								+ "_"
								+ StringUtil.fulfillCharacter(golfInfo.getGolfId() + "", 4)
								+ "/" + holeInfo.getLayoutInfo().getPictureName();
						// Skip images already added from the main course
						if (!arrUrlNaviImg.contains(imageUrl)) {
							arrUrlNaviImg.add(imageUrl);
						}
					}
				}
			}
		}
	}

	private void shareToFb(SendSNSObj sendObj) {
	}

}
