package com.nordatra.golf.activity.score_input;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.SearchRound.SearchRoundNew;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.TempScoreCursor;
import com.nordatra.golf.db.TempScoreDetailCursor;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.GetClubInfoAPI;
import com.nordatra.golf.web.SendLiveScoreAPI;
import com.nordatra.golf.web.YourGolfAccountManagementAPI;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ClickableViewAccessibility")
public class ScoreInputAct extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

	private static final String TAG = ScoreInputAct.class.getSimpleName() + "-golf";
	/**
	 * Static, so the value is shared by every instance of this activity while the process lives.
	 */
	public static long HOLE_NUME = 0;

	private ProgressDialog mDialog;
	private GolfDatabase mDb;
	private long mRoundId;
	private long mPlayerId;
	private Boolean mSingleFlg;
	private Handler mHandle;

	private float mStartTouchX = 0;
	private HoleMapView mHoleMapView;
	private LinearLayout mViewClub;
	private int mTouchType = 0;
	private boolean isChoosingClub = false;
	private boolean mIsTouch = false;
	private float mCurrentTouchX = 0;
	private Typeface type;
	private boolean mIsClickEdit = false;
	private ProgressDialog mProgressDialog = null;
	private boolean isClick = false;
	private String requestFromLive = null;
	private boolean isClickScore = false;
	private String IdPlaying;
	private String purchaseStatus = "";

	/**
	 * Leaves the round without saving: marks it not playing, clears the per-round preferences,
	 * restores or deletes the score history, then returns to the top screen.
	 */
	private class PauseNotSaveTask extends AsyncTask<String, Integer, Integer> {
		private ProgressDialog mDialog;


		protected void onPreExecute() {
			mDialog = new ProgressDialog(ScoreInputAct.this);
			mDialog.setIndeterminate(true);
			mDialog.setCancelable(false);
			mDialog.setMessage(getString(R.string.msg_now_loading));
			// The dialog is not shown once the activity is finishing.
			if(!ScoreInputAct.this.isFinishing()){
				mDialog.show();
			}
		}

		@Override
		protected Integer doInBackground(String... params) {
			final SharedPreferences sp = PreferenceManager
					.getDefaultSharedPreferences(ScoreInputAct.this);
			final SharedPreferences.Editor editor = sp.edit();
			// Written with commit() because this runs on the background thread and the flag must
			// be stored before the round is marked not playing.
			editor.putBoolean("LIVE_PLAYING", false);
			editor.commit();
			YgoLog.i(TAG,"PauseNotSaveTask Live false");
			mDb.updateRoundPlaying(mRoundId, false);
			mDb.updateCachePlayIng(IdPlaying,false);
			SetShareFer();
			clearHoleMemoSharedPref((int) HOLE_NUME);
			YgoSettings.putString(ScoreInputAct.this,"ADD_PLAYER_NAME",  "");
			YgoSettings.putString(ScoreInputAct.this,"ADD_PLAYER_HDCP" , "");
			boolean mHistoryFlg = Distance.GetPreferHistory(getBaseContext());
			YgoLog.i(TAG,"PauseNotSaveTask mRoundId:"+mRoundId+"; history:"+mHistoryFlg);
			// With the history flag set, the round's current scores are replaced by the copies
			// kept in the temp tables, and the temp tables are then dropped. Without it, only the
			// round's history is deleted.
			if (mHistoryFlg) {
				ScoreCursor mCursor = mDb.getScores(mRoundId);
				boolean isHave = mCursor.getCount() > 0 ? true : false;
				// Every score's details are deleted first; the round's scores go only after the
				// cursor runs past its last row. An empty cursor deletes nothing.
				while (isHave) {
					mDb.deleteScoreDetails(mCursor.getId());
					isHave = mCursor.moveToNext();
					if (!isHave) {
						mDb.deleteScoreByRoundID(mRoundId);
					}
				}
				// Temp rows are copied with their own ids, so the old scores must already be gone
				// by this point.
				TempScoreCursor mCursorTem = mDb.getTempScoreByRoundID(mRoundId);
				boolean isHaveCursor = mCursorTem.getCount() > 0;
				while (isHaveCursor) {
							mDb.createScore(mCursorTem.getId(),
									mCursorTem.getRoundId(),
								    mCursorTem.getHoleId(),
								    mCursorTem.getPlayerId(),
									mCursorTem.getHoleScore(),
									mCursorTem.getGameScore(),
									mCursorTem.getFairway(),
									mCursorTem.getFairwayClub(),
									mCursorTem.getGB()==1?true:false,
									mCursorTem.getWH(),
									mCursorTem.getOB(),
									mCursorTem.getMemo(),
									mCursorTem.isPuttDisabled());
					TempScoreDetailCursor mDerailCursor = mDb.getTempScoreDetailsByScoreId(mCursorTem.getId());
					boolean isHaveScoreDerai = mDerailCursor.getCount() > 0;
                    while (isHaveScoreDerai) {
						mDb.createScoreDetail(mDerailCursor.getId(),
								mDerailCursor.getScoreId(),
								0,
								mDerailCursor.getShotNumber(),
								mDerailCursor.getLatitude(),
								mDerailCursor.getLongitude(),
								mDerailCursor.getClub(),
								mDerailCursor.getShotResult());
                      isHaveScoreDerai = mDerailCursor.moveToNext();
                    }
					mDerailCursor.close();
					isHaveCursor = mCursorTem.moveToNext();
				}
				mCursorTem.close();
				mDb.dropTempTables();
			} else
			{
			  mDb.deleteHistory(mRoundId);
			}
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result) {

			if (mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
				mDialog = null;
			}
			Intent intent = new Intent(ScoreInputAct.this, GolfTop.class);
			// Returns to the existing top screen and removes the activities stacked above it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Resetting the flag here keeps a later pause from restoring the temp scores again.
			Distance.SetPreferHistory(getBaseContext(), false);
			YgoLog.i(TAG,"PauseNotSaveTask ==>golfTop history:false");
			startActivity(intent);
			finish();
		}
	}
	/**
	 * Resends failed live scores, then opens the round's live leaderboard in the browser.
	 */
	private class OpenLeaderBoardTask extends AsyncTask<Void, Void, Constant.ErrorServer> {

		private ProgressDialog dialog;

		public OpenLeaderBoardTask() {
			dialog = new ProgressDialog(ScoreInputAct.this);
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.setMessage(getResources().getString(R.string.msg_now_loading));
		}

		@Override
		protected Constant.ErrorServer doInBackground(Void... params) {
			SendLiveScoreAPI mSentLive = new SendLiveScoreAPI(ScoreInputAct.this);
			// Failed live scores are resent first so the leaderboard includes them.
			mSentLive.sendAllFailLiveScores();
			return mSentLive.getmResult();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				if (!dialog.isShowing())
					dialog.show();
			} catch (Exception e) {
			}
		}

		@Override
		protected void onPostExecute(Constant.ErrorServer result) {
			try {
				if (dialog.isShowing())
					dialog.dismiss();
			} catch (Exception e) {
			}
			RoundCursor mCursor = mDb.getRoundWithId(mRoundId);
			String liveId = "";

			// With no matching round the live id stays empty and the placeholder is replaced by
			// it.
			if (null != mCursor && mCursor.getCount() > 0) {

				liveId = mCursor.getLiveId();
				mCursor.close();
			}

			openStandardBrowser(Constant.URL_LIVE_LEADERBOARD.replace(":live_id", liveId));
		}
	}

	/**
	 * Fetches the account with the stored auth token and keeps the returned string as the purchase
	 * status before requesting the score total.
	 */
	private class GetWebUserLicenseTask extends AsyncTask<Void, Void, String> {

		private ProgressDialog mProgressDialog;
		private Context mContext;

		public GetWebUserLicenseTask(Context context) {
			mContext = context;
		}

		@Override
		protected String doInBackground(Void... params) {
			String authToken = PreferenceManager.getDefaultSharedPreferences(mContext)
					.getString(mContext.getString(R.string.yourgolf_account_auth_token_key), "");
			Uri.Builder builder = Uri.parse(Constant.URL_GOLFDB + "/v1/accounts/me.json").buildUpon()
					.appendQueryParameter("auth_token", authToken)
					.appendQueryParameter("app",
							"androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));
			return new YourGolfAccountManagementAPI(ScoreInputAct.this).sendRequestGetMethod(builder.toString(), 6);
		}

		@Override
		protected void onPreExecute() {
			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCancelable(false);
			mProgressDialog.setMessage(getString(R.string.msg_now_loading));
			mProgressDialog.show();
		}

		@Override
		protected void onPostExecute(String m_purchaseStatus) {
			try {
				if (mProgressDialog.isShowing())
					mProgressDialog.dismiss();
			} catch (Exception e) {
			}
			// The total-score request is made whatever status came back, null included.
			purchaseStatus = m_purchaseStatus;
			List<Task> tasks = new ArrayList<>();
			tasks.add(createScoreTotalTaskGetTotal());
			callWebAPI(tasks);
		}
	}

	/**
	 * Shows a loading dialog and waits up to millisInFuture for the map view to report a location.
	 */
	class GetLastLocation extends CountDownTimer {

		private ScoreCursor scoreCursor;
		private String value;
		private View view;
		private long deplay = 0;
		private boolean mBackPosition = false;

		public GetLastLocation(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		public void SetTimer (ScoreCursor scorecursor,String value,View view) {
			this.scoreCursor = scorecursor;
			this.value = value;
			this.view = view;
			mProgressDialog = new ProgressDialog(ScoreInputAct.this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.setMessage(getString(R.string.msg_now_loading));
			mProgressDialog.show(); // Hiển thị Dialog đang lấy vị trí hiện tại
			mHoleMapView.SetUpdateLocation();
		}

		public void SetTimer (boolean mIsBackPositon){
			mBackPosition = mIsBackPositon;
			mProgressDialog = new ProgressDialog(ScoreInputAct.this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.setMessage(getString(R.string.msg_now_loading));
			mProgressDialog.show(); // Hiển thị Dialog đang lấy vị trí hiện tại
			mHoleMapView.SetUpdateLocation();

		}
		@Override
		public void onFinish() {
			 YgoLog.d("CanNC","onFinish Timer") ;
			// With no location at the end of the wait, the GPS message is shown only when
			// checkLocationService() returns true.
			if (mHoleMapView.mLocation == null) {
				if(mHoleMapView.mLocation != null) {
					mHoleMapView.moveToTarget(mHoleMapView.GetCurrentPoint());
				}
				if(checkLocationService()){
					notifyMessage(getResources().getString(R.string.dialog_gps_not_location));
				}
			} else {
				// mBackPosition comes from the SetTimer overload used. False completes the pending
				// club press with the stored cursor and view; true moves the map back to its start
				// point.
				if (!mBackPosition) {
					ClubButtonPress(scoreCursor, value, view);
					mHoleMapView.onResume();
					fillPlayer();
					setDataOwnerItem();
				} else {
					mHoleMapView.SetComeBackStartPoint();
				}
			}
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
				mProgressDialog = null;
			}
			// Cleared whatever the outcome, so another location request can start.
			isClick = false;
			cancel();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Once a fix arrives before the timer ends, API 21 and above finish at once. Older
			// versions only cancel the timer, so the onFinish actions do not run there.
			if(mHoleMapView.mLocation != null) {
				isClick = false;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						onFinish();
				} else {
					cancel();
				}
			}
		}
	}

	/**
	 * Looks up a club by id, then opens the round search screen for this round with the result.
	 */
	private class GetClubInfoTask extends AsyncTask<Integer, Integer, ClubObj> {

		private ProgressDialog dialog;
		private String clubId;
		private GetClubInfoAPI api;
		private Context context;
		private ContextUtil contextUtil;

		public GetClubInfoTask(Context context, String clubId) {
			this.context = context;
			this.clubId = clubId;
		}

		@Override
		protected ClubObj doInBackground(Integer... params) {
			// An empty ClubObj is returned when the API call throws.
			ClubObj clubObj = new ClubObj();
			try {
				clubObj = api.getSearchResult(clubId);
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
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
		protected void onPostExecute(ClubObj result) {
			dialog.dismiss();
			// A null result counts as success, the same as NONE.
			if(api.getmResult() == null || api.getmResult() == Constant.ErrorServer.NONE) {
				Intent intent = new Intent(ScoreInputAct.this, SearchRoundNew.class);
				intent.putExtra(getString(R.string.intent_club), result);
				intent.putExtra("roundIdEdit",mRoundId);
				intent.putExtra("KEY_FROM_SCORE_AGENCY", getIntent().getBooleanExtra("KEY_FROM_SCORE_AGENCY", false));
				if (null != requestFromLive) {
					intent.putExtra("request_golf_from_live", requestFromLive);
				}
				startActivityForResult(intent,0);
			}else{
				// Socket and connect timeouts show the no-network toast; other errors go to the
				// shared handler.
				if (api.getmResult() == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT ||
						api.getmResult() == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) {
					Utils.ToastNoNetwork(ScoreInputAct.this);
				}else {
					contextUtil.handleErrorStatus(api.getmResult());
				}
			}
		}
	}

	/**
	 * typeMode 0 handles score rows, any other value the club row. A playerId of 0 or less only
	 * handles swipes between holes.
	 */
	private class EventTouctMoveHole implements View.OnTouchListener {

		private int typeMode = 0;
		private int playerId = 0;
		private Drawable draItem = null;

		public EventTouctMoveHole(int playerId) {
			this.playerId = playerId;
		}

		public EventTouctMoveHole(int playerId, int type) {
			this.playerId = playerId;
			this.typeMode = type;
		}

		public void onDestroy() {
			draItem = null;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mIsTouch = true;
					mIsClickEdit = false;
					mStartTouchX = event.getX();
					mCurrentTouchX = mStartTouchX;
					mTouchType = 0;
					if (playerId > 0) {
						// The pressed row's background is kept so ACTION_UP or ACTION_CANCEL can
						// restore it.
						draItem = v.getBackground();
						mHandle = new Handler();
						// Posted 150 ms after the press, only for touches on a player row.
						mHandle.postDelayed(new RunTouchHandle(v), 150);
					}
					return true;
				case MotionEvent.ACTION_UP:
					YgoLog.i(TAG,"Mouse Up");
					mIsTouch = false;
					if (playerId > 0) {
						if (draItem != null) {
							v.setBackgroundDrawable(draItem);
							draItem = null;
						}
					}
					// A long press or a plain tap on a player opens the score entry; a swipe changes the hole
					if ((mIsClickEdit || mTouchType == 0) && playerId > 0) {
						long temPlayer = 0;
						// In single mode the score entry always opens for mPlayerId, whichever row
						// was touched.
						if(mSingleFlg) {
							temPlayer = mPlayerId;
						} else {
							temPlayer = playerId;
						}
						if(typeMode == 0) {
							// Stops repeated taps from starting a second score entry task until
							// the flag is cleared again.
							if(!isClickScore){
								isClickScore = true;
								new StartScoreEntryGroupTask(ScoreInputAct.this).execute("" + temPlayer);
							}
						} else {
							// Club
							isChoosingClub = false;
							mViewClub.setVisibility(View.VISIBLE);
						}
					} else {
						if (mTouchType == 1) {
							if(typeMode == 0) {
								processPrevHole(false);
							}
						} else if (mTouchType == 2) {
							if(typeMode == 0) {
								YgoLog.d(TAG,"Begin to processNextHole() +++++++++++++++++++++");
								processNextHole(false);
							}
						} else if (mTouchType == 0 && playerId > 0) {
							long temPlayer = 0;
							if (mSingleFlg) {
								temPlayer = mPlayerId;
							} else {
								temPlayer = playerId;
							}
							if(!isClickScore){
								isClickScore = true;
								new StartScoreEntryGroupTask(ScoreInputAct.this).execute("" + temPlayer);
							}
						}
					}
					return false;
				case MotionEvent.ACTION_MOVE:
					mCurrentTouchX = event.getX();
					// A horizontal move of 30 px or more from the press point picks the gesture:
					// rightward sets type 1 (previous hole), leftward sets type 2 (next hole). The
					// type is only reset on the next ACTION_DOWN, so a drag back toward the start
					// point does not undo it.
					if ((mCurrentTouchX - mStartTouchX) >= 30) {
						mTouchType = 1;
					} else if ((mStartTouchX - mCurrentTouchX) >= 30) {
						mTouchType = 2;
					}
					return true;
				case MotionEvent.ACTION_CANCEL:
					mIsTouch = false;
					mIsClickEdit = false;
					if (playerId > 0) {
						if (draItem != null) {
							v.setBackgroundDrawable(draItem);
						}
					}
					draItem = null;
					break;
			}
			return false;
		}
	}

}
