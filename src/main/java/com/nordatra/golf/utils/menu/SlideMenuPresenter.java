/*
 * Runs the actions of the score-input slide menu: toggling the menu, loading average scores,
 * opening the analysis screens, changing round info, discarding a round and uploading a finished
 * one. Most actions run as AsyncTasks or HttpTasks whose callbacks chain into the next step. The
 * upload path goes saveRound, then SendYourGolfScoreTask, then the category, memo or license,
 * photo and club-set requests, then a score-total fetch, and ends on the upload-finished dialog
 * and GolfTop. Steps share state through fields: the local round id, the database handle, the
 * upload-in-progress flag that holds back other progress dialogs, and result fields that later
 * callbacks read. The activity must be a FragmentActivity for the fragment dialogs to show.
 */
package com.nordatra.golf.utils.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.SearchRound.SearchRoundNew;
import com.nordatra.golf.activity.club_set.ClubSetUtil;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisActNew;
import com.nordatra.golf.activity.detail_analysis.ScoreAnalysis;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.profile.EditProfileActivity;
import com.nordatra.golf.activity.profile.ProfileActivity;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.activity.score_card.Extras;
import com.nordatra.golf.activity.score_input.GetDataFromServer;
import com.nordatra.golf.activity.score_input.IntentHelper;
import com.nordatra.golf.bus.BusMessage;
import com.nordatra.golf.bus.RxBus;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.TempScoreCursor;
import com.nordatra.golf.db.TempScoreDetailCursor;
import com.nordatra.golf.db.TempScoreDetailNaviCursor;
import com.nordatra.golf.dialog_upload_score_finish.FgDialogUploadScoreFinish;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.PlayedCourse;
import com.nordatra.golf.domain.RoundClubSetInfo;
import com.nordatra.golf.domain.ScoreTotalObj;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.OnLoadApiListener;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.parser.ScoreTotalParser;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.AppCommonUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.TrackingScoreUtils;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.ProcessAnimationUploadScoreDialog;
import com.nordatra.golf.web.GetClubInfoAPI;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.nordatra.golf.web.PutScoreCardAPI;
import com.nordatra.golf.web.RoundDetailAPI;
import com.nordatra.golf.web.SendLiveScoreAPI;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;
import com.nordatra.golf.web.YourGolfScoreUploadAPI_St2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.repro.android.Repro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves one round: mRoundId is fixed at construction, and every database lookup,
 * upload and discard here targets that round.
 */
public class SlideMenuPresenter {

	private final String TAG = SlideMenuPresenter.class.getName();
	private Context context;
	/**
	 * Public, and null until configProgressDialog runs; the getUserProfile callbacks skip a null
	 * dialog, so no spinner appears without that call.
	 */
	public ProgressDialog progressDialog;
	private APIInterfaceImpl service;
	private Activity activity;
	/**
	 * Local database id of the round. It is sent to the upload client, used to relink photos, and
	 * passed in intents to the analysis and search screens.
	 */
	private long mRoundId;
	private GolfDatabase mDb;
	private ContextUtil mContextUtil;
	private SharedPreferences pref;
	/**
	 * Read once in the constructor. PauseNotSaveTask resets the stored preference after acting on
	 * it, but this field keeps its value.
	 */
	private boolean isEditScoreHalfRound;
	/**
	 * Filled by GetWebUserLicenseTask with the raw account response text. It is only written to
	 * the log next to the round count.
	 */
	private String purchaseStatus = "";
	/**
	 * Total taken from the score-total response and sent as the Repro "Round count" profile value.
	 */
	private String roundCount = "0";

	/**
	 * True from SendYourGolfScoreTask.onPreExecute until its onPostExecute. While it is set,
	 * callWebAPI and GetWebUserLicenseTask skip their own progress dialogs and hideGifUploadScore
	 * does nothing.
	 */
	private boolean isUploadingScore = false;
	/**
	 * Holds the RxBus subscription opened by showDialogUploadSucess; it is cleared when the
	 * StartGolfTopAct message arrives.
	 */
	private final CompositeDisposable busListeners = new CompositeDisposable();
	/**
	 * Upload animation fragment, set back to null after a dismiss.
	 */
	private ProcessAnimationUploadScoreDialog gifLoading;

	/**
	 * checkAccouts returns these status codes. The dialog ids below are passed to the activity's
	 * managed-dialog call showDialog.
	 */
	private static final int NO_SETTING_ALL = 1;
	private static final int NO_SETTING_OOBGOLF = 2;
	private static final int NO_SETTING_YOURGOLF = 3;
	private static final int YOURGOLF_ACCOUNT_NOT_SET_MESSAGE = 15;
	private static final int YOURGOLF_ACCOUNT_TOKEN_INVALID = 16;
	private static final int SETTING_OK = 0;
	/**
	 * Current range of the menu's average score. It starts at -1, so the first
	 * createScoreTotalTask call moves it to 0, meaning all rounds.
	 */
	public int avgValue = -1;
	private static final int OOBGOLF_UPLOAD_YOURGOLF_ACCOUNT_NOT_SET = 10;

	private static final int DIALOG_UPLOAD_ALL = 18;

	/**
	 * Extra key under which loadScoreHistoryAnalysis passes the course as a JSON string.
	 */
	private static final String INTENT_COURSE_ID = "analytics:course_id";

	/**
	 * The half-round edit flag is read from default preferences here, so later changes to that
	 * preference are not seen by this instance.
	 */
	public SlideMenuPresenter(Context context, APIInterfaceImpl service, Activity activity, long roundId) {
		this.context = context;
		this.service = service;
		this.activity = activity;
		this.mRoundId = roundId;
		mDb = GolfDatabase.getInstance(context);
		pref = PreferenceManager.getDefaultSharedPreferences(context);
		mContextUtil = new ContextUtil(activity.getApplicationContext());
		isEditScoreHalfRound = pref.getBoolean("IS_EDIT_SCORE_HALF_ROUND", false);
	}

	/**
	 * Toggles the menu: when it is open the content is shown again, otherwise the menu opens.
	 */
	public void showMenu(SlideMenu slideMenu) {
		if (slideMenu.isMenuShowing()) {
			slideMenu.showContent();
		} else {
			slideMenu.showMenu();
		}
	}

	/**
	 * Each call moves avgValue one step inside createScoreTotalTask before the request is built,
	 * so repeated taps cycle through the ranges shown in the menu.
	 */
	public void showAvgScore(long currentCourseId, SlideMenu slideMenu) {
		List<Task> tasks = new ArrayList<>();
		tasks.add(createScoreTotalTask(currentCourseId, slideMenu));
		callWebAPI(tasks);
	}

	/**
	 * The dialog is built but not shown; the caller shows it. The positive button carries the
	 * cancel label and only dismisses. The negative button carries the yes label and starts
	 * GetClubInfoTask with the given club id and live marker.
	 */
	public Dialog showDialogChangeRoundInfor(final String clubId, final String requestFromLive) {
		return new AlertDialog.Builder(context)
				.setMessage(R.string.change_round_info_title)
				.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				})
				.setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						// search round infor
						new GetClubInfoTask(context, clubId, requestFromLive).execute();
					}
				}).create();
	}

	/**
	 * Opens ScoreAnalysis for this presenter's round, with the given players, main tee and
	 * extra-nine tee.
	 */
	public void showAnalysis(long[] mPlayerIds, long mTeeId, long mTeeExtras9Id) {
		Intent analysisIntent = new Intent(context, ScoreAnalysis.class);
		analysisIntent.putExtra("playing_round_id", mRoundId);
		analysisIntent.putExtra("player_ids", mPlayerIds);
		analysisIntent.putExtra("playing_tee_id", mTeeId);
		analysisIntent.putExtra("playing_tee_id_extras9", mTeeExtras9Id);
		activity.startActivity(analysisIntent);
	}

	/**
	 * The course is turned into a JSON string with Gson and sent under INTENT_COURSE_ID, along
	 * with a score_input marker under KEY_FROM_SCORE_INPUT.
	 */
	public void loadScoreHistoryAnalysis(long mCourseId) {
		String json = new Gson().toJson(getPlayedCourse(mCourseId));
		Intent intent = new Intent(context, AuTotalAnalysisActNew.class);
		intent.putExtra(INTENT_COURSE_ID, json);
		intent.putExtra("KEY_FROM_SCORE_INPUT", "score_input");
		activity.startActivity(intent);
	}

	/**
	 * Copies club name, external id and course name from the local course row into a new
	 * PlayedCourse.
	 */
	private PlayedCourse getPlayedCourse(long mCourseId) {
		PlayedCourse course = new PlayedCourse();
		CourseCursor courseCusor = mDb.getCourse(mCourseId);
		course.setClubName(courseCusor.getClubName());
		course.setId(courseCusor.getExtId());
		course.setName(courseCusor.getCourseName());
		return course;
	}

	/**
	 * Entry point for uploading the round. It clears three navigation preferences, resets the
	 * upload result fields, logs the Repro tap event and resets the playing hole before any check.
	 * These steps happen even when the guest or network check then stops the upload.
	 */
	public void saveRound(String IdPlaying, RoundClubSetInfo roundClubSet, String mResultText,
						  long[] mPlayerIds, long mTeeId, long mCourseId, int holeNum) {
		PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
				.remove("location_switch_mode")
				.remove("distance_switch_mode")
				.remove("key_navi_new_round").apply();
		// Within this class mAllUploadFlg is only assigned here, to false, so
		// SendYourGolfScoreTask takes its per-result switch.
		mAllUploadFlg = false;
		mOobgolfResult = Constant.UPLOAD_STATUS_CODE.NONE;
		mYourGolfResult = Constant.UPLOAD_STATUS_CODE.NONE;

		GolfDatabase db = GolfDatabase.getInstance(context);

		Repro.track("Tap_Hole_ScoreSave");
		YgoSettings.setPlayingHoleNumber(context, 0, false);

		// Guests get the sign-in dialog and no connection gets a toast. Otherwise the course's oob
		// id decides the path.
		if (GuestUser.isUserGuest(context)) {
			showDialogRequestSignIn();
		} else if (!isNetworkAvailable()) {
			Utils.ToastNoNetwork(context);
		} else {
			// The course is found through the round's course id, and the cursor is closed as soon
			// as the oob id is read.
			CourseCursor courseCursor = db.getCourse(db.getRoundWithId(mRoundId).getCourseId());
			String oobId = courseCursor.getOobId();
			courseCursor.close();

			// For a course with a non-empty oob id, checkAccouts returns NO_SETTING_OOBGOLF when a
			// YourGolf token is stored, and that starts the same upload as SETTING_OK.
			if (oobId != null && !oobId.equals("")) {
				int accoutStatus = checkAccouts();
				switch (accoutStatus) {
					case SETTING_OK:
						new SendYourGolfScoreTask(context, IdPlaying, roundClubSet, mResultText, mPlayerIds,
                                mTeeId, mCourseId, holeNum).execute();
						break;
					case NO_SETTING_OOBGOLF:
						new SendYourGolfScoreTask(context, IdPlaying, roundClubSet, mResultText, mPlayerIds,
                                mTeeId, mCourseId, holeNum).execute();
						break;
					case NO_SETTING_YOURGOLF:
						activity.showDialog(OOBGOLF_UPLOAD_YOURGOLF_ACCOUNT_NOT_SET);
				}
			} else {
				// Courses with a null or empty oob id upload directly, without the account check.
				new SendYourGolfScoreTask(context, IdPlaying, roundClubSet, mResultText, mPlayerIds, mTeeId,
                        mCourseId, holeNum).execute();
			}
		}
	}

	/**
	 * Sends the round's category for the given server round id with the login token. mDialog is
	 * created again in each onPreExecute and dismissed on success or error; on error the error
	 * name is shown as a toast.
	 */
	public void saveCategory(final int category, String mYourGolfId) {
		GolfApplication
				.getService()
				.updateCategory(context, mYourGolfId, Distance.getAuthTokenLogin(GolfApplication.getContext()), category,
						new ServiceListener<Void>() {
							@Override
							public void onPreExecute() {
								mDialog = new ProgressDialog(context);
								mDialog.setIndeterminate(true);
								mDialog.setMessage(context.getString(R.string.msg_now_loading));

								mDialog.show();
							}

							@Override
							public void onPostExecute(Void result) {
								if (mDialog != null && mDialog.isShowing()) {
									mDialog.dismiss();
								}
							}

							@Override
							public void onError(Constant.ErrorServer status) {
								if (mDialog != null && mDialog.isShowing()) {
									mDialog.dismiss();
								}
								Utils.ToastString(context, status.name());
							}
						});
	}

	/**
	 * Walks every network that ConnectivityManager reports and returns true at the first one that
	 * is both available and connected. It returns false when none qualifies, including an empty
	 * list.
	 */
	public boolean isNetworkAvailable() {

		ConnectivityManager conManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo[] n = conManager.getAllNetworkInfo();
		for (NetworkInfo ni : n) {
			if (ni.isAvailable() && ni.isConnected()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only the YourGolf auth token in default preferences is checked: a non-empty token gives
	 * NO_SETTING_OOBGOLF, and a null or empty one gives NO_SETTING_ALL.
	 */
	private int checkAccouts() {
		String yourgolf_account_auth_token = PreferenceManager.getDefaultSharedPreferences(context)
				.getString(context.getString(R.string.yourgolf_account_auth_token_key), "");

		boolean isSumpleUserYourgolf = false;

		if (yourgolf_account_auth_token != null && !yourgolf_account_auth_token.equals("")) {
			isSumpleUserYourgolf = true;
		}

		if (isSumpleUserYourgolf) {// yourgolf設定済み
			return NO_SETTING_OOBGOLF;
		} else {// yourgolf未設定
			return NO_SETTING_ALL;
		}
	}

	/**
	 * A new animation is created only when none exists or the old one is hidden, so repeated calls
	 * during one upload keep a single dialog. The activity is cast to FragmentActivity to reach
	 * its fragment manager.
	 */
	private void showGifUploadScore() {
		if (gifLoading == null || gifLoading.isHidden()) {
			gifLoading = new ProcessAnimationUploadScoreDialog(R.drawable.ic_animation_score_upload);
			gifLoading.show(((FragmentActivity) activity).getSupportFragmentManager(), "uploadScore");
		}
	}

	/**
	 * Does nothing while isUploadingScore is set, so callers clear the flag first. Any exception
	 * from dismiss, including one from a null gifLoading, is swallowed.
	 */
	private void hideGifUploadScore() {
		if (!isUploadingScore) {
			try {
				gifLoading.dismiss();
				gifLoading = null;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Clears the stored server id of the playing round. commit writes it at once rather than in
	 * the background.
	 */
	private void SetSharePref() {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = pref.edit();
		// Clear the playing server id
		editor.putString(context.getString(R.string.pref_id_server_playing), null);
		editor.commit();
	}

	/**
	 * Reads the round type, shows the upload-finished fragment for the course's YourGolf id, and
	 * subscribes to its StartGolfTopAct message, which leads on to GolfTop. It then clears the
	 * navigation directory. If any step throws, GolfTop is opened directly, so the flow still
	 * leaves the score screen.
	 */
	private void showDialogUploadSucess(final long[] mPlayerIds, long mCurrentCourseId) {
		try {
			double roundType = Extras.getRoundType(mPlayerIds, mDb, mRoundId);
			FgDialogUploadScoreFinish fgDialogUploadScoreFinish = FgDialogUploadScoreFinish.Companion.newInstance(service, mDb.getCourse(mCurrentCourseId).getYourGolfId(), mRoundId, roundType);
			fgDialogUploadScoreFinish.show(((FragmentActivity) activity).getSupportFragmentManager(), "fgDialogUploadScore");
			busListeners.add(RxBus.INSTANCE.listen(BusMessage.StartGolfTopAct.class, new Consumer<BusMessage.StartGolfTopAct>() {
				@Override
				public void accept(BusMessage.StartGolfTopAct startGolfTopAct) throws Exception {
					// The screen ends here, so its listener is released with it.
					busListeners.clear();
					startGolfTopAct(mPlayerIds);
				}
			}));
			FileUtil.clearNaviDir(activity.getBaseContext());
		} catch (Exception e) {
			startGolfTopAct(mPlayerIds);
		}
	}

	/**
	 * Both branches open GolfTop on the play-history tab with CLEAR_TOP and a view-update request,
	 * then finish this activity. With mAllUploadFlg set it also resets the history preference;
	 * otherwise it marks the score as uploaded and passes the round type.
	 */
	private void startGolfTopAct(long[] mPlayerIds) {
		Intent intent = new Intent(context, GolfTop.class);
		if (mAllUploadFlg) {
			intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
			intent.putExtra(Constant.IS_UPDATE_VIEW, true);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Distance.SetPreferHistory(activity.getBaseContext(), false);
			intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
		} else {
			intent.putExtra("is_tap_in_golf_top", Constant.TAB_INDEX.indexOf(Constant.PLAY_HISTORY_TAB));
			intent.putExtra(Constant.IS_UPDATE_VIEW, true);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("is_score_uploaded", true);
			intent.putExtra("IS_ROUND_TYPE", Extras.getRoundType(mPlayerIds, mDb, mRoundId));
		}
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * Blanks the per-hole memo keys 0 through holeNum-1 in the HoleMemo file. For holeNum 18 that
	 * is save_memo_hole_text_key_0 through save_memo_hole_text_key_17. A holeNum of zero or less
	 * writes no key but still applies the edit.
	 */
	private void clearHoleMemoSharedPref(int holeNum) {
		SharedPreferences sharedPreferences = activity.getSharedPreferences("HoleMemo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		for (int i = 0; i < holeNum; i++) {
			editor.putString("save_memo_hole_text_key_" + i, "");
		}
		editor.apply();
	}

	// Set for special dialog
	private boolean mAllUploadFlg;
	/**
	 * Upload result codes read by SendYourGolfScoreTask.onPostExecute and showResult; saveRound
	 * sets both to NONE before each upload.
	 */
	private Constant.UPLOAD_STATUS_CODE mOobgolfResult, mYourGolfResult;


	/**
	 * Progress dialog owned by the saveCategory callbacks.
	 */
	ProgressDialog mDialog;

	/**
	 * Uploads this presenter's round in the background while the upload animation is shown. The
	 * constructor arguments are carried into the follow-up requests made once the result arrives.
	 */
	protected class SendYourGolfScoreTask extends AsyncTask<String, Object, Constant.UPLOAD_STATUS_CODE> {
		// App context
		Context mContext;

		/**
		 * Kept as a field because onPostExecute reads from it the server round id learned during
		 * the upload.
		 */
		YourGolfScoreUploadAPI_St2 apiCLient;
		private String IdPlaying;
		private RoundClubSetInfo roundClubSet;
		private String mResultText;
		private long[] mPlayerIds;
		private long mTeeId;
		private long mCourseId;
		private int holeNum;

		//get constructor param
		public SendYourGolfScoreTask(Context context, String IdPlaying, RoundClubSetInfo roundClubSet,
									 String mResultText, long[] mPlayerIds, long mTeeId, long mCourseId, int holeNum) {
			mContext = context;
			this.IdPlaying = IdPlaying;
			this.roundClubSet = roundClubSet;
			this.mResultText = mResultText;
			this.mPlayerIds = mPlayerIds;
			this.mTeeId = mTeeId;
			this.mCourseId = mCourseId;
			this.holeNum = holeNum;
		}

		/**
		 * Clears the added-player name and handicap settings and the hole memos before uploading,
		 * so they are cleared even if the upload fails. Any exception is logged and leaves result
		 * null, which onPostExecute treats as YOURGOLF_UNEXPECTED_ERROR. On YOURGOLF_SUCCESS a
		 * Repro profile value is set.
		 */
		@Override
		protected Constant.UPLOAD_STATUS_CODE doInBackground(String... params) {
			Constant.UPLOAD_STATUS_CODE result = null;
			YgoSettings.putString(context, "ADD_PLAYER_NAME", "");
			YgoSettings.putString(context, "ADD_PLAYER_HDCP", "");
			clearHoleMemoSharedPref(holeNum);
			try {
				apiCLient = new YourGolfScoreUploadAPI_St2(mContext);
				result = apiCLient.uploadScore(mRoundId);
				if(result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS){
					Repro.setStringUserProfile("Rakuten cooperation", "NONE");
				}
			} catch (Exception ex) {
				YgoLog.e(ex);
			}
			return result;
		}

		// show the upload animation
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The flag is set before the animation, so dialogs from tasks started during the
			// upload stay hidden.
			isUploadingScore = true;
			showGifUploadScore();
		}

		@Override
		protected void onPostExecute(final Constant.UPLOAD_STATUS_CODE result) {
			super.onPostExecute(result);
			// The flag must be cleared before hideGifUploadScore, which does nothing while it is
			// set.
			isUploadingScore = false;
			hideGifUploadScore();

			//show result of upload
			if (mAllUploadFlg) {
				// On success the round is ended locally: live flag off, round and cache marked not
				// playing, playing hole reset, server id cleared. The finished dialog then opens.
				// On failure showResult runs only when mOobgolfResult is not NONE.
				mYourGolfResult = result;
				if (mYourGolfResult == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
					// PauseNotSaveTask restores from the temp tables; once an edited history round
					// is saved they are dropped.
					if (Distance.GetPreferHistory(activity.getBaseContext())) {

						mDb.dropTempTables();
					}
					YgoSettings.putBoolean(context, "LIVE_PLAYING", false);
					mDb.updateRoundPlaying(mRoundId, false);
					mDb.updateCachePlayIng(IdPlaying, false);
					YgoSettings.setPlayingHoleNumber(context, 0, false);
					SetSharePref();
					showDialogUploadSucess(mPlayerIds, mCourseId);
				} else if (mOobgolfResult != Constant.UPLOAD_STATUS_CODE.NONE) {
					showResult(mResultText);
				}
			} else {
				// A null result becomes YOURGOLF_UNEXPECTED_ERROR. Settings and token problems
				// open the activity's dialogs, and error codes show the no-network toast. Any
				// other code, including YOURGOLF_SUCCESS, takes the default path. Reaching that
				// path means uploadScore returned a value, so apiCLient is set.
				switch (result != null ? result : Constant.UPLOAD_STATUS_CODE.YOURGOLF_UNEXPECTED_ERROR) {
					case YOURGOLF_NO_SETTINGS:
						activity.showDialog(YOURGOLF_ACCOUNT_NOT_SET_MESSAGE);
						break;
					case YOURGOLF_INVALID_TOKEN:
						activity.showDialog(YOURGOLF_ACCOUNT_TOKEN_INVALID);
						break;
					case YOURGOLF_UNEXPECTED_ERROR:
						Utils.ToastNoNetwork(mContext);
						break;
					case YOURGOLF_ERROR:
						Utils.ToastNoNetwork(context);
						break;
					default:
						// Default path: a success toast, reset of the playing state in preferences
						// and the database, then the follow-up requests.
						Toast.makeText(context, R.string.send_success, Toast.LENGTH_LONG).show();
						YgoSettings.setPlayingHoleNumber(context, 0, false);

						//save result to database
						try {
							// Database errors here are only logged, and the follow-up requests
							// still run.
							if (mDb != null) {
								mDb = GolfDatabase.getInstance(context);
							}
							if (Distance.GetPreferHistory(activity.getBaseContext())) {
								mDb.dropTempTables();
							}
							if (mDb != null) {
								mDb = GolfDatabase.getInstance(context);
							}
							SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
							SharedPreferences.Editor editor = pref.edit();
							editor.putBoolean("LIVE_PLAYING", false);
							editor.commit();
							mDb.updateRoundPlaying(mRoundId, false);
							mDb.updateCachePlayIng(IdPlaying, false);
						} catch (Exception e) {
							YgoLog.e(e);
						}

						// Memo saved for the whole round; whether it is present picks the next
						// step below.
						String memo = PreferenceManager.getDefaultSharedPreferences(context).getString(
								"save_memo_text_key", "");

						YgoLog.i(TAG, "Memo is ++++++" + memo);
						YgoLog.i(TAG, "Current Round Id is +++++++" + apiCLient.getRoundId());

						SetSharePref();

						//Update category to server
						if (apiCLient.getRoundId() != null) {
							// The category stored on the local round is sent only when the server
							// returned a round id.
							final RoundCursor roundCursor = mDb.getRoundWithId(mRoundId);
							saveCategory(roundCursor.getCategory(), apiCLient.getRoundId());
						}

						//Update memo to server
						if (memo != null && !memo.equals("") && apiCLient.getRoundId() != null) {
							// The memo upload and the license fetch are alternatives.
							// UpdateMemoToServer opens the finished dialog itself on success,
							// while GetWebUserLicenseTask reaches it through the score-total
							// request. With an empty memo or no server id the license path runs.
							// The photo relink and club-set upload follow and run alongside it.
							new UpdateMemoToServer(apiCLient.getRoundId(), memo, mPlayerIds, mCourseId).execute();
						} else {
							new GetWebUserLicenseTask(context, mPlayerIds, mTeeId, mCourseId).execute();
						}

						//Update all photo to server
						new UpdateRoundPhotoToServer(mRoundId + "", apiCLient.getRoundId()).execute();

						//Create roundclubset
						ClubSetUtil.uploadRoundClubSet(context, service, apiCLient.getRoundId(), roundClubSet, new ServiceListener<Boolean>() {
							// The club-set callbacks are empty, so its outcome does not affect the
							// rest of the upload flow.
							@Override
							public void onPreExecute() {

							}

							@Override
							public void onPostExecute(Boolean aBoolean) {

							}

							@Override
							public void onError(Constant.ErrorServer ranting) {

							}
						});

						break;
				}
			}
		}
	}

	/**
	 * Moves the user's photo rows from the local round id to the server round id. It then pushes
	 * to the cloud API each photo whose server round id is still empty. It returns 0 whatever the
	 * outcome.
	 */
	protected class UpdateRoundPhotoToServer extends AsyncTask<Integer, Void, Integer> {
		private String mRoundIdLocal;
		private String mRoundIdServer;

		public UpdateRoundPhotoToServer(String roundIdLocal, String roundIdServer) {
			this.mRoundIdLocal = roundIdLocal;
			this.mRoundIdServer = roundIdServer;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Integer... params) {
			// The owner's server id is the user key for the photo rows.
			String userId = mDb.getOwner().getServerId();
			mDb.updateRoundIdPhotoScore(userId, mRoundIdServer, mRoundIdLocal);

			List<PhotoScoreObject> lstPhoto = mDb.getAllPhotoByUserIdAndRoundId(userId, 0, 0, mRoundIdServer, mRoundIdLocal);
			for (PhotoScoreObject obj : lstPhoto) {
				// Each push is an asynchronous service call, so this loop does not wait for the
				// photos to be sent.
				if(obj.getRoundServerId().isEmpty())
					updateApiPhotoByRoundId(obj);
			}

			return 0;
		}

		@Override
		protected void onPostExecute(Integer m_result) {
			super.onPostExecute(m_result);
		}
	}

	/**
	 * Show result about uploading まとめてアップロード。
	 */
	private void showResult(String mResultText) {
		String resultText;
		// Maps the YourGolf result to a text; codes not listed fall back to the network-error
		// text. The activity's DIALOG_UPLOAD_ALL dialog is then opened.
		switch (mYourGolfResult) {
			case YOURGOLF_INVALID_TOKEN:
				resultText = context.getString(R.string.backup_error_e0105);// E0105
				// Authentication
				// token
				// error
				// message
				break;
			case YOURGOLF_UNEXPECTED_ERROR:
				resultText = context.getString(R.string.yourolf_upload_unexpected_error);
				break;
			case YOURGOLF_ERROR:
				resultText = context.getString(R.string.network_erro_or_not_connet);
				break;
			case YOURGOLF_SUCCESS:
				resultText = context.getString(R.string.send_success);
				break;
			default:
				resultText = context.getString(R.string.network_erro_or_not_connet);
				break;
		}
		String message = context.getString(R.string.upload_to_yourgolf) + "\n" + resultText;
		activity.showDialog(DIALOG_UPLOAD_ALL);
	}

	/**
	 * One progress dialog shared by both showLoading overloads and hideLoading. It is created on
	 * first use and reused after that.
	 */
	private ProgressDialog mpPrDialog;

	/**
	 * Creates the shared dialog if needed, sets the message from the resource id and shows it.
	 */
	public void showLoading(int msgResourceId) {
		if (mpPrDialog == null) {
			mpPrDialog = new ProgressDialog(context);
		}
		mpPrDialog.setIndeterminate(true);
		mpPrDialog.setMessage(context.getString(msgResourceId));

		mpPrDialog.show();
	}

	/**
	 * Same as showLoading(int), but with the default loading text.
	 */
	public void showLoading() {
		if (mpPrDialog == null) {
			mpPrDialog = new ProgressDialog(context);
		}
		mpPrDialog.setIndeterminate(true);
		mpPrDialog.setMessage(context.getString(R.string.msg_now_loading));

		mpPrDialog.show();
	}

	/**
	 * Dismisses the shared dialog whichever task showed it; exceptions from dismiss are ignored.
	 */
	public void hideLoading() {
		try {
			if (mpPrDialog != null) {
				mpPrDialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	public void notifyMessage(int msgId) {
		notifyMessage(context.getString(msgId));
	}

	/**
	 * Always a long toast; the text is set after the toast is created.
	 */
	public void notifyMessage(String msg) {
		Toast toast = Toast.makeText(context, null, Toast.LENGTH_LONG);
		toast.setText(msg);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * Runs all tasks through MultiTaskExecutor on the thread-pool executor, so they run beside
	 * other AsyncTasks instead of queueing on the serial one. The dialog is shown and dismissed
	 * only while no upload animation is running.
	 */
	private void callWebAPI(List<Task> tasks) {
		final ProgressDialog dialog = createProgressDialog();
		int totalTask = tasks.size();
		new MultiTaskExecutor(tasks, totalTask) {
			@Override
			protected void onPreExecute() {
				if (!isUploadingScore) {
					dialog.show();
				}
			}

			@Override
			protected void onPostExecute(Void result) {
				if (!isUploadingScore) {
					try {
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
					} catch (Exception e) {
					}
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Indeterminate and not cancelable, so the back key cannot close it while the tasks run.
	 */
	private ProgressDialog createProgressDialog() {
		final ProgressDialog dialog = new ProgressDialog(context);
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.setMessage(context.getString(R.string.msg_now_loading));
		return dialog;
	}

	/**
	 * Builds a GET of the statistics history with the stored token, the current round type and
	 * only 18-hole rounds. On success it moves to the UI thread, stores the total as roundCount,
	 * sets the Repro profile, records score analysis for an 18-hole round, resets the history
	 * preference and shows the upload-finished dialog. Parse errors go to Crashlytics and no
	 * dialog opens; server errors go to handleErrorStatus.
	 */
	private HttpTask createScoreTotalTaskGetTotal(final long[] mPlayerIds, final long mTeeId, final long mCourseId) {
		String yourgolfAccAuthToken = PreferenceManager.getDefaultSharedPreferences(context).getString(
				context.getString(R.string.yourgolf_account_auth_token_key), "");
		String round_type = Utils.getRoundType(context);
		String url = Uri.parse(Constant.URL_STATISTICS_HISTORY2).buildUpon()
				.appendQueryParameter("auth_token", yourgolfAccAuthToken)
				.appendQueryParameter("round_type", round_type)
				.appendQueryParameter("only_played_18_holes", "1")
				.toString();
		HttpTask task = new HttpTaskProducer(url).produceTaskForGet();
		task.setOnSucessListener(new HttpTask.OnSucessListener() {
			@Override
			public void onSuccess(HttpResponse response) {
				try {
					final ScoreTotalObj scoreTotalObj = ScoreTotalParser.parse(response);
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							roundCount = scoreTotalObj.getTotal();
							YgoLog.d("REPRO_TRACK", "round count: "+roundCount);
							setReproProfile(roundCount, purchaseStatus);
							// save analysis score
							RoundCursor round = mDb.getRoundWithId(mRoundId);
							// Analysis tracking uses only the first player id, and only when the
							// local round has 18 holes.
							if (round != null && round.getHallCount() == 18) {
								TrackingScoreUtils.getUserScoreAnalysis(
										context, mDb,
										mPlayerIds[0], mRoundId, mTeeId);
							}
							round.close();
							Distance.SetPreferHistory(activity.getBaseContext(), false);
							showDialogUploadSucess(mPlayerIds, mCourseId);
						}
					});
				} catch (Exception ex) {
					FirebaseCrashlytics.getInstance().recordException(ex);
				}
			}
		});
		task.setOnErrorListener(new HttpTask.OnErrorListener() {
			@Override
			public void onError(final Constant.ErrorServer error) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mContextUtil.handleErrorStatus(error);
					}
				});
			}
		});
		return task;
		
	}

	/**
	 * purchaseStatus is only logged; only the round count goes to the Repro profile.
	 */
	private void setReproProfile(final String roundCount, final String purchaseStatus) {
		Repro.setStringUserProfile("Round count", roundCount);
		YgoLog.d("REPRO_TRACK", "round count: "+roundCount + " == purchase status: "+purchaseStatus);
	}

	/**
	 * Sends one photo's round info with the login token. The response is parsed only to be logged,
	 * and errors are only logged.
	 */
	private void updateApiPhotoByRoundId(final PhotoScoreObject obj) {
		GolfApplication app = (GolfApplication) activity.getApplication();
		APIInterfaceImpl service = GolfApplication.getService();
		service.updateCloudPhotoRoundInfo(context, Distance.getAuthTokenLogin(context), obj,
				new ServiceListener<ResponseBody>() {
					@Override
					public void onPreExecute() {
					}

					@Override
					public void onPostExecute(ResponseBody response) {
                        YgoLog.e("jdoe update cloud api success ");
                        try {
                            JSONObject jsonObject = new JSONObject(response.string().toString());
                            YgoLog.e("jdoe", "update obj success = "+ obj.getPhotoId());
                            YgoLog.e("jdoe", "update img success = "+ jsonObject);
                        } catch (JSONException | IOException e) {
                            YgoLog.e("jdoe error update photo db ");
                        }
                    }

					@Override
					public void onError(Constant.ErrorServer ranting) {
                        YgoLog.e("jdoe error update photo db ");

                    }
				});
	}

	/**
	 * Fetches the account record from /v1/accounts/me.json with the YourGolf token and app
	 * version. It then chains into the score-total request with the same players, tee and course.
	 */
	private class GetWebUserLicenseTask extends AsyncTask<Void, Void, String> {
		private Context mContext;
		private long[] mPlayerIds;
		private long mTeeId;
        private long mCourseId;

		public GetWebUserLicenseTask(Context context, long[] playerIds, long teeId, long cousreId){
			mContext = context;
			mPlayerIds = playerIds;
			mTeeId = teeId;
            mCourseId = cousreId;
		}

		@Override
		protected String doInBackground(Void... params) {

			// Get auth token from SharedPref
			String yourgolfAccAuthToken = PreferenceManager.getDefaultSharedPreferences(mContext)
					.getString(mContext.getString(R.string.yourgolf_account_auth_token_key), "");

			//Request to get user info
			// Create url
			String url = Constant.URL_GOLFDB + "/v1/accounts/me.json";
			Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
			uriBuilder.appendQueryParameter("auth_token", yourgolfAccAuthToken);
			// The app parameter is "android" followed by the version name.
			uriBuilder.appendQueryParameter("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));

			// Process request to get user info
			url = uriBuilder.toString();
			YourGolfAccountManagementAPI api = new YourGolfAccountManagementAPI(context);
			// The raw response text becomes the task result and is handed to onPostExecute.
			return api.sendRequestGetMethod(url, 6);
		}

		@Override
		protected void onPreExecute() {

			if (!isUploadingScore) {
				showLoading(R.string.msg_now_loading);
			}
		}

		@Override
		protected void onPostExecute(String result) {
			if (!isUploadingScore) {
				hideLoading();
			}

			// Whatever the response, including null, is kept as purchaseStatus before the
			// score-total request starts.
			purchaseStatus = result;

            List<Task> lstTask = new ArrayList<>();
			lstTask.add(createScoreTotalTaskGetTotal(mPlayerIds, mTeeId, mCourseId));
			callWebAPI(lstTask);
		}


	}

	/**
	 * Looks up a club by id on the server and opens SearchRoundNew with it, so the round's course
	 * can be changed.
	 */
	private class GetClubInfoTask extends AsyncTask<Integer, Integer, ClubObj> {

		private Context context;
		private String clubId, requestFromLive;
		private GetClubInfoAPI api;
		private ProgressDialog dialog;
		private ContextUtil contextUtil;

		public GetClubInfoTask(Context context, String clubId, String requestFromLive){
			this.context = context;
			this.clubId = clubId;
			this.requestFromLive = requestFromLive;
		}

		/**
		 * api is created in onPreExecute, which runs before this method, so it is set here.
		 * Exceptions are reported to Crashlytics and the empty ClubObj is returned.
		 */
		@Override
		protected ClubObj doInBackground(Integer... params) {
			ClubObj clubObj = new ClubObj();
			try {
				clubObj = api.getSearchResult(clubId);
			} catch (Exception ex) {
				FirebaseCrashlytics.getInstance().recordException(ex);
			}
			return clubObj;
		}

		@Override
		protected void onPreExecute() {
			contextUtil = new ContextUtil(context);
			dialog = new ProgressDialog(context);
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.setMessage(context.getString(R.string.msg_now_loading));
			dialog.show();
			api = new GetClubInfoAPI();
		}

		@Override
		protected void onPostExecute(ClubObj clubObj) {
			dialog.dismiss();
			// A null or NONE result counts as success. Socket and connect timeouts show the
			// no-network toast; other errors go to handleErrorStatus.
			if (api.getmResult() != null && api.getmResult() != Constant.ErrorServer.NONE) {
				if (api.getmResult() == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT
						|| api.getmResult() == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) {
					Utils.ToastNoNetwork(context);
				} else {
					contextUtil.handleErrorStatus(api.getmResult());
				}
			} else {
				// Passes the club, the local round id, the caller's KEY_FROM_SCORE_AGENCY value
				// and, when given, the live marker. The search screen is started for a result with
				// request code 0.
				Intent intent = new Intent(context, SearchRoundNew.class);
				intent.putExtra(context.getString(R.string.intent_club), clubObj);
				intent.putExtra("roundIdEdit", mRoundId);
				//enable select default menu when press back button
				intent.putExtra("KEY_FROM_SCORE_AGENCY",
						activity.getIntent().getBooleanExtra("KEY_FROM_SCORE_AGENCY", false));
				if (requestFromLive != null) {
					intent.putExtra("request_golf_from_live", requestFromLive);
				}
				activity.startActivityForResult(intent, 0);
			}
		}

	}


	/**
	 * Asks for confirmation before leaving the round unsaved. On yes, PauseNotSaveTask restores or
	 * deletes the round locally, the navigation preferences are cleared, and the round club set is
	 * deleted on the server when a server round id is known. The no button only closes the dialog.
	 */
	public void discardRound(final String roundServerId, final String IdPlaying, final long mCourseExtras9Id, final int holeNum) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		AlertDialog dialog = builder
				.setMessage(R.string.input_score_confirm_pause_text)
				.setPositiveButton(R.string.input_score_confirm_pause_yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								new PauseNotSaveTask(IdPlaying, mCourseExtras9Id, holeNum).execute();
								PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
										.remove("location_switch_mode")
										.remove("distance_switch_mode")
										.remove("key_navi_new_round").apply();
								if (roundServerId != null && !roundServerId.isEmpty()) {
									ClubSetUtil.deleteRoundClubSet(context, roundServerId, service);
								}
							}
						})
				.setNegativeButton(R.string.input_score_confirm_pause_no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
							}
						}).create();
		dialog.show();
	}

	/**
	 * The leaderboard task starts only with a connection; otherwise a no-network toast shows.
	 */
	public void showLeaderBoard() {
		if (isNetworkAvailable()) {
			new OpenLeaderBoardTask().execute();
		} else {
			Utils.ToastNoNetwork(context);
		}
	}

	/**
	 * Sends the memo for a round id. In the upload path the id passed in is the server id from the
	 * upload client. On success the upload-finished dialog opens; other codes each show their own
	 * message.
	 */
	protected class UpdateMemoToServer extends AsyncTask<Integer, Void, Constant.UPLOAD_STATUS_CODE> {
		private String mRoundIdLocal;
		private String mMemo;
		private long[] mPlayerIds;
		private long mCourseId;

		public UpdateMemoToServer(String id, String mMemo, long[] playerIds, long mCourseId) {
			this.mRoundIdLocal = id;
			this.mMemo = mMemo;
			this.mPlayerIds = playerIds;
			this.mCourseId = mCourseId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Constant.UPLOAD_STATUS_CODE doInBackground(Integer... params) {
			PutScoreCardAPI putScorecardApi = new PutScoreCardAPI(context);
			Constant.UPLOAD_STATUS_CODE result = putScorecardApi.updateRoundMemo(mRoundIdLocal, mMemo);
			if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                YgoLog.d("REPRO_TRACK", "update to server done");
			}

			return result;
		}

		@Override
		protected void onPostExecute(Constant.UPLOAD_STATUS_CODE m_result) {
			super.onPostExecute(m_result);
			// Dismisses the shared loading dialog even though this task never showed it.
			hideLoading();
			if (m_result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
				showDialogUploadSucess(mPlayerIds, mCourseId);
			} else if (m_result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {
				notifyMessage(R.string.backup_error_e0105);
			} else if (m_result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {
				notifyMessage(R.string.yourgolf_round_id_not_found);
			} else if (m_result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION) {
				notifyMessage(R.string.yourgolf_round_id_dont_permission);
			} else if (m_result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
				notifyMessage(R.string.status_send_error);
			} else {
				notifyMessage(R.string.network_erro_or_not_connet);
			}
		}

	}

	/**
	 * Leaves the round without saving it. When the history preference is set, an edited past round
	 * is restored from the temp tables; otherwise the round's history is deleted.
	 */
	private class PauseNotSaveTask extends AsyncTask<String, Integer, Integer> {

		private String IdPlaying;
		private long mCourseExtras9Id;
		private int holeNum;

		public PauseNotSaveTask(String IdPlaying, long mCourseExtras9Id, int holeNum) {

			this.IdPlaying = IdPlaying;
			this.mCourseExtras9Id = mCourseExtras9Id;
			this.holeNum = holeNum;
		}

		@Override
		protected void onPreExecute() {
			showLoading();
		}

		@Override
		protected Integer doInBackground(String... params) {

			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			YgoSettings.putBoolean(context, "LIVE_PLAYING", false);

			// IdPlaying is replaced with the trimmed server playing id from preferences, so the
			// constructor value is not used; the empty default gives "".
			IdPlaying = pref.getString(context.getString(R.string.pref_id_server_playing),
					"").trim();
			mDb.updateRoundPlaying(mRoundId, false);
			mDb.updateCachePlayIng(IdPlaying, false);
			clearHoleMemoSharedPref(holeNum);
			YgoSettings.putString(context, "ADD_PLAYER_NAME", "");
			YgoSettings.putString(context, "ADD_PLAYER_HDCP", "");
			// History-edit case: the current scores are deleted, then copied back from the temp
			// tables.
			if (Distance.GetPreferHistory(activity.getBaseContext())) {

				ScoreCursor scoreCursor = mDb.getScores(mRoundId);

				// For each score row, its detail and navi rows are deleted first. After the last
				// row moveToNext returns false, and all scores of the round are deleted in one
				// call. With no score rows nothing is deleted.
				boolean isDelete = scoreCursor.getCount() > 0;

				while (isDelete) {
					long id = scoreCursor.getId();

					// delete on db
					mDb.deleteScoreDetails(id); // delete sub row first
					mDb.deleteScoreDetailsNavi(id);
					isDelete = scoreCursor.moveToNext();
					if (!isDelete) {
						mDb.deleteScoreByRoundID(mRoundId);
					}
				}

				// restore scores from the temp tables
				TempScoreCursor tempScoreCursor = mDb.getTempScoreByRoundID(mRoundId);
				// Each temp score is created again under its own id, then its temp details and
				// navi details, and each inner cursor is closed after its loop. A GB value of 1
				// becomes true; any other value becomes false.
				boolean isCreateScore = tempScoreCursor.getCount() > 0;

				while (isCreateScore) {
					mDb.createScore(tempScoreCursor.getId(), tempScoreCursor.getRoundId(),
							tempScoreCursor.getHoleId(), tempScoreCursor.getPlayerId(),
							tempScoreCursor.getHoleScore(), tempScoreCursor.getGameScore(),
							tempScoreCursor.getFairway(),
							tempScoreCursor.getFairwayClub(), tempScoreCursor.getGB() == 1,
							tempScoreCursor.getWH(), tempScoreCursor.getOB(),
							tempScoreCursor.getMemo(), tempScoreCursor.isPuttDisabled());

					// insert score detail
					TempScoreDetailCursor tempScoreDetailsCursor = mDb
							.getTempScoreDetailsByScoreId(tempScoreCursor.getId());
					boolean isCreateScoreDetail = tempScoreDetailsCursor.getCount() > 0;

					while (isCreateScoreDetail) {
						mDb.createScoreDetail(tempScoreDetailsCursor.getId(),
								tempScoreDetailsCursor.getScoreId(),
								0, tempScoreDetailsCursor.getShotNumber(),
								tempScoreDetailsCursor.getLatitude(),
								tempScoreDetailsCursor.getLongitude(),
								tempScoreDetailsCursor.getClub(),
								tempScoreDetailsCursor.getShotResult());

						isCreateScoreDetail = tempScoreDetailsCursor.moveToNext();
					}
					tempScoreDetailsCursor.close();

					// insert score detail navi
					TempScoreDetailNaviCursor tempScoreDetailNaviCursor = mDb.getTempScoreNaviDetailsByScoreId(tempScoreCursor.getId());
					boolean isCreateScoreDetailNavi = tempScoreDetailNaviCursor.getCount() > 0;

					while (isCreateScoreDetailNavi) {
						mDb.createScoreDetailNavi(tempScoreDetailNaviCursor);

						isCreateScoreDetailNavi = tempScoreDetailNaviCursor.moveToNext();
					}
					tempScoreDetailNaviCursor.close();

					isCreateScore = tempScoreCursor.moveToNext();
				}

				tempScoreCursor.close();
				// clear all temp tables
				mDb.dropTempTables();

			} else if (mCourseExtras9Id == -1) {
				mDb.deleteHistory(mRoundId);
			} else {
				mDb.deleteHistory(mRoundId);
			}
			return 1;
		}

		/**
		 * Clears the navigation directory, hides the loading dialog, resets the history preference
		 * and sets the activity result before choosing where to go.
		 */
		@Override
		protected void onPostExecute(Integer m_result) {
			FileUtil.clearNaviDir(activity.getBaseContext());
			hideLoading();
			
			Distance.SetPreferHistory(activity.getBaseContext(), false);
			activity.setResult(123);
			// With the half-round edit flag, GolfTop opens with CLEAR_TOP and the stored flag is
			// reset; this activity is not finished here. Without the flag the activity finishes.
			if (isEditScoreHalfRound) {
				Intent intent = new Intent(context, GolfTop.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Distance.SetPreferHistory(activity.getBaseContext(), false);
				activity.startActivity(intent);
				pref.edit()
						.putBoolean("IS_EDIT_SCORE_HALF_ROUND", false)
						.apply();
			} else {
				activity.finish();
			}
		}

	}

	// Send failed live scores, then open the live leaderboard
	private class OpenLeaderBoardTask extends AsyncTask<Void, Void, Constant.ErrorServer> {
		/**
		 * Returned unchanged, as NONE, when a live-score update is already running.
		 */
		Constant.ErrorServer status = Constant.ErrorServer.NONE;

		/**
		 * When another live-score update is running the send is skipped and NONE returned.
		 * Otherwise all failed live scores are sent and the API result returned. onPostExecute
		 * opens the leaderboard whatever the result.
		 */
		@Override
		protected Constant.ErrorServer doInBackground(Void... params) {
			SendLiveScoreAPI sendLiveScoreAPI = new SendLiveScoreAPI(context);
			if (sendLiveScoreAPI.isUpdatingLiveScore) {
				// Wait for done
				YgoLog.e("is updating live ...wait!!!");
				return status;
			} else {
				//send fail live score.
				sendLiveScoreAPI.sendAllFailLiveScores();
				return sendLiveScoreAPI.getmResult();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showLoading(R.string.msg_now_loading);
		}

		@Override
		protected void onPostExecute(Constant.ErrorServer errorServer) {

			hideLoading();
			// With no round row the live id stays "", so the :live_id placeholder is replaced with
			// nothing.
			RoundCursor round = mDb.getRoundWithId(mRoundId);
			String liveId = "";

			if (round != null && round.getCount() > 0) {
				liveId = round.getLiveId();
				round.close();
			}

			String url = Constant.URL_LIVE_LEADERBOARD.replace(":live_id", liveId);
			openStandardBrowser(url);
		}
	}

	/**
	 * open standard browser.
	 *
	 * @param url url
	 */
	public void openStandardBrowser(String url) {
		// A URL that contains neither scheme is ignored, and a failure to start a browser is
		// swallowed.
		if (url.contains("http://") || url.contains("https://")) {
			try {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				activity.startActivity(i);
			} catch (Exception e) {
				// Do nothing when not support open standard browser
			}
		}
	}

	/**
	 * Guests get the sign-in dialog. Signed-in users get their profile loaded, and the editor
	 * opens only for a non-null user.
	 */
	public void gotoProfileEdit() {

		if (GuestUser.isUserGuest(context)) {
			new DialogCustomRequestSignIn(context, new DialogCustomRequestSignIn.ListenerRequestDialog() {
				@Override
				public void signInRequest() {
					Intent mIntent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(context);
					activity.startActivity(mIntent);
				}
			}).showDialog();
		} else {
			getUserProfile(context, new OnLoadApiListener() {
				@Override
				public void onCompleteLoadUser(User user) {
					if (user != null) {
						openProfile(user);
					}
				}
			});
		}
	}

	/**
	 * Does nothing when service is null, and then the listener is never called. The spinner shows
	 * only after configProgressDialog and while the activity is not finishing. On error the error
	 * name is shown as a short toast and the listener is not called.
	 */
	public void getUserProfile(final Context context, final OnLoadApiListener mOnLoadApiListener) {

		String yourgolfAccAuthToken = PreferenceManager.getDefaultSharedPreferences(context).getString(
				context.getResources().getString(R.string.yourgolf_account_auth_token_key), "");

		if (service != null) {
			service.getUserProfile(context, yourgolfAccAuthToken,
					"androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()),
					new ServiceListener<User>() {
						@Override
						public void onPreExecute() {
							try {
								if (progressDialog != null && !activity.isFinishing()) {
									progressDialog.show();
								}
							} catch (Exception e) {
							}
						}

						@Override
						public void onPostExecute(User user) {
							hideProgressDialog();
							mOnLoadApiListener.onCompleteLoadUser(user);
						}

						@Override
						public void onError(Constant.ErrorServer ranting) {
							hideProgressDialog();
							Toast.makeText(context, ranting.name(), Toast.LENGTH_SHORT).show();
						}
					});
		}
    }

	/**
	 * Opens the profile editor for a result with request code 9, marked as opened from here.
	 */
	private void openProfile(User user) {
		Intent intent = new Intent(context, EditProfileActivity.class);
		intent.putExtra("KEY_CALL_PROFILE", true);

		intent.putExtra(ProfileActivity.USER_EDIT, user);

		activity.startActivityForResult(intent, 9);
	}

	/**
	 * Exceptions from dismiss are swallowed.
	 */
	public void hideProgressDialog() {
		try {
			if (progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
		} catch (Exception e) {
		}
	}

	/**
	 * Replaces any earlier dialog with a new one that cannot be cancelled; getUserProfile needs it
	 * to show a spinner.
	 */
	public void configProgressDialog() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(context.getString(R.string.loading));
		progressDialog.setCancelable(false);
	}

	/**
	 * A null or empty server round id does nothing.
	 */
	public void showBestOrLastScore(String roundServerId, long mCourseExtras9Id, long mTeeExtras9Id) {
		if (!TextUtils.isEmpty(roundServerId)) {
			new CallCheckDataOnserverTask(context, roundServerId, mCourseExtras9Id, mTeeExtras9Id).execute();
		}
	}

	private void showDialogRequestSignIn() {
		new DialogCustomRequestSignIn(context, new DialogCustomRequestSignIn.ListenerRequestDialog() {
			@Override
			public void signInRequest() {
				Intent mIntent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(context);
				activity.startActivity(mIntent);
			}
		}).showDialog();
	}

	/**
	 * Moves avgValue one step, then builds the statistics query for the course's YourGolf id with
	 * the current round type and all hole counts. On success the parsed totals and the new
	 * avgValue go to the menu on the UI thread; on error nothing is shown.
	 */
	private HttpTask createScoreTotalTask(long currentCourseId, final SlideMenu slideMenu) {
		String yourgolfAccAuthToken = PreferenceManager.getDefaultSharedPreferences(context).getString(
				context.getString(R.string.yourgolf_account_auth_token_key), "");
		CourseCursor courseCursor = mDb.getCourse(currentCourseId);
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		// Cycle the average range: all -> last 10 -> last 3 -> this year -> all
		switch (avgValue) {
			case 0:
				avgValue = 10;
				break;
			case 10:
				avgValue = 3;
				break;
			case 3:
				avgValue = currentYear;
				break;
			default:
				avgValue = 0;
				break;
		}
		String round_type = Utils.getRoundType(context);
		Uri.Builder uriBuilder = Uri.parse(Constant.URL_STATISTICS_HISTORY2).buildUpon()
				.appendQueryParameter("auth_token", yourgolfAccAuthToken)
				.appendQueryParameter("course_id", courseCursor.getYourGolfId())
				.appendQueryParameter("round_type", round_type)
				.appendQueryParameter("only_played_18_holes", "0");
		// Worked values: 0 adds no limit (all rounds); 10 adds limit=10; 3 adds limit=3; the
		// current year adds year plus from and to, the starts of this year and of next year in
		// seconds, which then moves back to 0.
		if (avgValue == currentYear) {
			uriBuilder.appendQueryParameter("year", "" + avgValue)
					.appendQueryParameter("from", AppCommonUtil.getYearBeginningInSecond(currentYear))
					.appendQueryParameter("to", AppCommonUtil.getYearBeginningInSecond(currentYear + 1));
		} else if (avgValue > 0) {
			uriBuilder.appendQueryParameter("limit", "" + avgValue);
		}
		String url = uriBuilder.toString();
		HttpTask task = new HttpTaskProducer(url).produceTaskForGet();
		task.setOnSucessListener(new HttpTask.OnSucessListener() {
			@Override
			public void onSuccess(HttpResponse response) {
				try {
					final ScoreTotalObj scoreTotalObj = ScoreTotalParser.parse(response);
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							scoreTotalObj.getAvg().split("\\.");
							slideMenu.displayData(scoreTotalObj, avgValue);
						}
					});
				} catch (Exception ex) {
					FirebaseCrashlytics.getInstance().recordException(ex);
				}
			}
		});
		task.setOnErrorListener(new HttpTask.OnErrorListener() {
			@Override
			public void onError(final Constant.ErrorServer error) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
		});
		return task;
	}

	/**
	 * AsynTask for case resume NEW ROUND from server Database of device is
	 * cleared
	 */
	protected class CallCheckDataOnserverTask extends AsyncTask<String, Object, Integer> {
		/**
		 * Overwritten from the local round row once the server round is found.
		 */
		public long mCourseExtras9Id;
		private long mTeeExtras9Id;
		private long[] playerIds;
		private Long teeId;
		private RoundDetailAPI roundAPI;
		private Context ctx;
		private String mCurrentRoundId;

		public CallCheckDataOnserverTask(Context cx, String roundId, long id, long teeExtras9Id) {
			ctx = cx;
			mCurrentRoundId = roundId;
			mCourseExtras9Id = id;
			mTeeExtras9Id = teeExtras9Id;
		}

		@Override
		protected void onPreExecute() {
			showLoading(R.string.msg_now_loading);
			super.onPreExecute();
		}

		/**
		 * Downloads the round detail with the login token and app version as headers, and inserts
		 * it into the local database when the map is non-null. It then looks up the local round by
		 * the trimmed server id. When found, it fills in players and tees, starts the score card
		 * from here and returns 1; otherwise it returns 0.
		 */
		@Override
		protected Integer doInBackground(String... params) {
			roundAPI = new RoundDetailAPI();
			HashMap<String, Object> mYourGolfScoreMap = new HashMap<String, Object>();
			HashMap<String, String> header = new HashMap<String, String>();
			header.put("auth_token", Distance.getAuthTokenLogin(ctx));
			header.put("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));

			long roundid = 0L;
			mYourGolfScoreMap = roundAPI.getSearchResult(header, mCurrentRoundId);
			if (mYourGolfScoreMap != null)
				GetDataFromServer.InsertDataFromServer(mDb, mCurrentRoundId, mYourGolfScoreMap);
			RoundCursor round = mDb.getRoundsCusorByServerID(mCurrentRoundId.trim());
			if (round != null && round.getCount() > 0) {
				roundid = round.getId();
				playerIds = mDb.getPlayerIdsByRoundId(roundid);
				round = mDb.getRoundWithId(roundid);
				mCourseExtras9Id = round.getCourseExtras9Id();
				teeId = round.getTeeId();
				mTeeExtras9Id = round.getTeeExtras9Id();
				// startScoreCard
				Intent intent = IntentHelper.getScoreCardIntent(context);
				intent.putExtra("playing_round_id", roundid);
				intent.putExtra("player_ids", playerIds);
				intent.putExtra("playing_tee_id", teeId);
				intent.putExtra("playing_tee_id_extras9", mTeeExtras9Id);
				intent.putExtra("round_id", mCurrentRoundId);
				intent.putExtra("request_save_memo", "request_save_memo");
				HoleCursor h = mDb.getTeeHoles(teeId, 0, 0);
				// A tee with nine holes or fewer sets play_nine: 9 holes gives true, 18 gives
				// false.
				if (h.getCount() <= 9) {
					intent.putExtra("play_nine", true);
				} else {
					intent.putExtra("play_nine", false);
				}
				h.close();
				activity.startActivity(intent);
				roundAPI = null;
				return 1;
			}
			return 0;
		}

		@Override
		protected void onPostExecute(Integer result) {
			hideLoading();
			// result is tested first, so roundAPI, which is set to null on the success path, is
			// only read when result is 0.
			if (result == 0 && roundAPI.getmResult().equals(Constant.ErrorServer.ERROR_E0111)) {
				notifyMessage(R.string.yourgolf_account_update_e111);
			}
			roundAPI = null;
			super.onPostExecute(result);
		}

	}

}
