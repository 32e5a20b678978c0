package com.nordatra.golf.activity.score_input;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.ScoreEntryGroup_St3;
import com.nordatra.golf.activity.club_set.ClubSetUtil;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.PutScoreCardAPI;
import com.nordatra.golf.web.YourGolfScoreUploadAPI_St2;
import io.repro.android.Repro;
import java.util.ArrayList;

public class ScoreInputAct extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

	private static final String TAG = "ScoreInputAct" + "-golf";
	public static String extType;

	private GolfDatabase mDb = null;

	private long mRoundId;
	private long mTeeId;
	private long mCourseId;
	private long mTeeIdExtras9;
	private long mCourseIdExtras9;
	private long mHoleId;
	private long[] mPlayerIds;
	private RoundCursor roundCursor;

	private String IdPlaying;
	private ArrayList<String> arrUrlNaviImg;

	private boolean isPuma;
	private boolean mGpsTab = false;

	private float mStartTouchX = 0;
	private boolean mIsTouch = false;

	private float mCurrentTouchX = 0;
	private boolean mIsClickEdit = false;
	private boolean isCLickUploadHoleOut = false;

	public static HoleCursor mHoleCursor;
	public static long HOLE_NUME = 0;

	private Constant.UPLOAD_STATUS_CODE mYourGolfResult;

	private Constant.UPLOAD_STATUS_CODE mOobgolfResult;

	private boolean mAllUploadFlg;
	private String mCurRoundId;

	private int adHeight = 50;

	protected class SendYourGolfScoreTask extends AsyncTask<String, Object, Constant.UPLOAD_STATUS_CODE> {
		private Context mContext;
		private YourGolfScoreUploadAPI_St2 apiCLient;

		public SendYourGolfScoreTask(Context context) {
			this.mContext = context;
		}

		@Override
		protected Constant.UPLOAD_STATUS_CODE doInBackground(String... params) {

			// Pending player name and handicap are cleared before the upload, whatever the
			// upload's outcome.
			YgoSettings.putString(ScoreInputAct.this, "ADD_PLAYER_NAME", "");
			YgoSettings.putString(ScoreInputAct.this, "ADD_PLAYER_HDCP", "");
			//clear all MEMO temp hole
			clearHoleMemoSharedPref((int) ScoreInputAct.HOLE_NUME);

			// Stays null if the upload throws, and onPostExecute then receives null.
			Constant.UPLOAD_STATUS_CODE code = null;
			try {
				YgoLog.i(TAG, "SendYourGolfScoreTask doing.....");
				apiCLient = new YourGolfScoreUploadAPI_St2(mContext);
				code = apiCLient.uploadScore(mRoundId);

				if(code == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
					Repro.setStringUserProfile("Rakuten cooperation", "NONE");
				}
			} catch (Exception e) {
				// Log and swallow exceptions.
				YgoLog.e(TAG, "Exception when upload score...", e);
			}
			return code;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// The dialog is kept in the activity field so that UpdateMemoToServer can dismiss it
			// after a chained memo upload.
			mDialog = new ProgressDialog(ScoreInputAct.this);
			mDialog.setIndeterminate(true);
			mDialog.setCancelable(false);
			String msg = ScoreInputAct.this.getResources().getString(R.string.msg_now_loading);
			mDialog.setMessage(msg);

			// Showing a dialog on a finishing activity would have no window to attach to, so it is
			// skipped.
			if (!isFinishing())
				mDialog.show();
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Constant.UPLOAD_STATUS_CODE result) {
			super.onPostExecute(result);
			if (!isFinishing())
				mDialog.dismiss();
			// Reset whatever the outcome, so the hole-out upload can be triggered again.
			isCLickUploadHoleOut = false;
			// In all-upload mode this task only records its result and leaves reporting to
			// whichever upload finishes second; otherwise the result is reported here straight
			// away.
			if (ScoreInputAct.this.mAllUploadFlg) {
				mYourGolfResult = result;
				YgoLog.i("SendYourGolfScoreTask-golf", "update status: " + mYourGolfResult.toString());
				if (mYourGolfResult == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
					// check in preference setting
					if (Distance.GetPreferHistory(getBaseContext())) {
						mDb.dropTempTables();
					}
					SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this);
					SharedPreferences.Editor ged = sharedPref.edit();
					ged.putBoolean("LIVE_PLAYING", false);
					ged.commit();
					YgoLog.i(TAG, "SendOobgolfScoreTask Live false");
					mDb.updateRoundPlaying(mRoundId, false);
					mDb.updateCachePlayIng(IdPlaying, false);
					SetShareFer();
					YgoLog.d("REPRO_TRACK", "2");
					showDialogUploadSucess();
				} else if (ScoreInputAct.this.mOobgolfResult != Constant.UPLOAD_STATUS_CODE.NONE) {
					showResult();
				}
			} else {
				switch (result) {
				case YOURGOLF_NO_SETTINGS: {
					showDialog(15);
					break;
				}
				case YOURGOLF_INVALID_TOKEN: {
					showDialog(16);
					break;
				}
				case YOURGOLF_UNEXPECTED_ERROR: {
					Utils.ToastNoNetwork(mContext);
					break;
				}
				case YOURGOLF_ERROR: {
					Utils.ToastNoNetwork(ScoreInputAct.this);
					break;
				}
				// Every code not listed above reaches this branch, including YOURGOLF_SUCCESS, and
				// is treated as a successful send.
				default: {
					Toast.makeText(ScoreInputAct.this, R.string.send_success, Toast.LENGTH_LONG).show();

					try {
						if (mDb != null) {
							mDb = GolfDatabase.getInstance(ScoreInputAct.this);
						}
						// Temp tables are dropped only when the history preference is set.
						if (Distance.GetPreferHistory(getBaseContext())) {
							mDb.dropTempTables();
						}

						if (mDb != null) {
							mDb = GolfDatabase.getInstance(ScoreInputAct.this);
						}

						SharedPreferences sharedPref = PreferenceManager
								.getDefaultSharedPreferences(ScoreInputAct.this);
						SharedPreferences.Editor ged = sharedPref.edit();
						ged.putBoolean("LIVE_PLAYING", false);
						ged.commit();
						YgoLog.i(TAG, "Live3 false");
						mDb.updateRoundPlaying(mRoundId, false);
						mDb.updateCachePlayIng(IdPlaying, false);
					} catch (Exception e) {
					}
					// send memo

					String memo = PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this).getString("save_memo_text_key", "");
					YgoLog.i(TAG, "Memo is ++++++" + memo);
					YgoLog.i(TAG, "Current Round Id is +++++++" + apiCLient.getRoundId());

					SetShareFer();

					// The category is saved only when the server returned an id for the uploaded
					// round.
					if (apiCLient.getRoundId() != null) {
						RoundCursor rc = mDb.getRoundWithId(mRoundId);

						saveCategory(rc.getCategory(), apiCLient.getRoundId());
					}
					// The memo upload dismisses mDialog and shows the success dialog itself, so
					// the licence task only runs when no memo is sent.
					if (memo != null && !memo.equals("") && apiCLient.getRoundId() != null) {

						new UpdateMemoToServer(apiCLient.getRoundId(), memo).execute();
					} else {
						new GetWebUserLicenseTask(ScoreInputAct.this).execute();
						YgoLog.d("REPRO_TRACK", "1");
					}

					// send photo
					  String round_current = mRoundId +"";
						String roundid = apiCLient.getRoundId();
						new UpdateRoundPhotoToServer(round_current, roundid).execute();

                    // send club set
                    ClubSetUtil.uploadRoundClubSet(ScoreInputAct.this, service, apiCLient.getRoundId(), ClubSetUtil.getLastSavedClubSet(roundServerId), new ServiceListener<Boolean>() {
                        @Override
                        public void onPreExecute() {

                        }

                        @Override
                        public void onError(Constant.ErrorServer errorServer) {

                        }

                        @Override
                        public void onPostExecute(Boolean o) {

                        }
                    });
				}
				}
			}
			
		}
	}
	
	/**
	 * Sends the round memo to the server under the server round id. The result of this call
	 * decides whether the success dialog or an error message is shown.
	 */
	protected class UpdateMemoToServer extends AsyncTask<Integer, Void, Constant.UPLOAD_STATUS_CODE> {

		private String mRoundIdLocal;
		private String mMemo;

		public UpdateMemoToServer(String idRound, String memo) {
			mRoundIdLocal = idRound;
			mMemo = memo;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Constant.UPLOAD_STATUS_CODE doInBackground(Integer... params) {
			PutScoreCardAPI scoreCardAPI = new PutScoreCardAPI(ScoreInputAct.this);
			Constant.UPLOAD_STATUS_CODE uploadStatus = scoreCardAPI.updateRoundMemo(mRoundIdLocal, mMemo);
			if (uploadStatus == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
				YgoLog.d("REPRO_TRACK", "update to server done");
			}

			return uploadStatus;
		}

		@Override
		protected void onPostExecute(Constant.UPLOAD_STATUS_CODE uploadStatus) {
			super.onPostExecute(uploadStatus);

			if (uploadStatus == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
				mDialog.dismiss();
				PreferenceManager.getDefaultSharedPreferences(ScoreInputAct.this);
				showDialogUploadSucess();

			} else {
				mDialog.dismiss();
				if (uploadStatus == Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {
					notifyMessage(R.string.yourgolf_account_auth_token_key);
				} else if (uploadStatus == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {
					notifyMessage(R.string.yourgolf_round_id_not_found);
				} else if (uploadStatus == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION) {
					notifyMessage(R.string.yourgolf_round_id_dont_permission);
				} else if (uploadStatus == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
					notifyMessage(R.string.status_send_error);
				} else {
					notifyMessage(R.string.network_erro_or_not_connet);
				}
			}
		}
	}

	/**
	 * Moves the owner's photos onto the server round, then uploads those that still have no server
	 * round id. It does all database and network work off the UI thread.
	 */
	protected class UpdateRoundPhotoToServer extends AsyncTask<Integer, Void, Integer> {

		private String mRoundIdLocal;
		private String mRoundIdServer;

		public UpdateRoundPhotoToServer(String roundId, String mRoundIdServer) {
			mRoundIdLocal = roundId;
			this.mRoundIdServer = mRoundIdServer;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Integer... params) {
			String serverId = mDb.getOwner().getServerId();
			// Relinking runs before the query, so photos it updates are read back with their new
			// server id.
			mDb.updateRoundIdPhotoScore(serverId, mRoundIdServer, mRoundIdLocal);
			// upload photos that are not yet linked to a server round
			for (PhotoScoreObject object : mDb.getAllPhotoByUserIdAndRoundId(serverId, 0, 0,
					mRoundIdServer, mRoundIdLocal)) {
				if (object.getRoundServerId().isEmpty()) {
					updateApiPhotoByRoundId(object);
				}
			}
			return 0;
		}

		@Override
		protected void onPostExecute(Integer integer) {
			super.onPostExecute(integer);
		}
	}

	public String roundServerId = "";

	private ProgressDialog mDialog;

	private class ScoreHideAnimationListener implements Animation.AnimationListener {

		public ScoreHideAnimationListener() {
			// do nothing
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			setDataPlayerItemHide();
		}

		@Override
		public void onAnimationStart(Animation animation) {
			// do nothing
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			// do nothing
		}
	}

	/**
	 * Builds the launch intent for ScoreEntryGroup_St3 and starts it with request code 12;
	 * params[0] is the player id.
	 */
	protected class StartScoreEntryGroupTask extends AsyncTask<String, Object, Integer> {

		private Context ctx;
		private ProgressDialog mpPrDialog;

		public StartScoreEntryGroupTask(Context context) {
			super();
			this.ctx = context;
			mpPrDialog = new ProgressDialog(ctx);

		}

		@Override
		protected Integer doInBackground(String... params) {
			String player_Id = params[0];
			Intent i5 = new Intent(ScoreInputAct.this, ScoreEntryGroup_St3.class);
			i5.putExtra("player_ids", mPlayerIds);
			i5.putExtra("playing_course_id", mCourseId);
			i5.putExtra("playing_round_id", mRoundId);
			i5.putExtra("playing_hole_id", mHoleId);
			i5.putExtra("playing_tee_id", mTeeId);
			i5.putExtra("playing_course_id_extras9", mCourseIdExtras9);
			i5.putExtra("playing_tee_id_extras9", mTeeIdExtras9);
			i5.putExtra("yourgolf", ScoreInputAct.extType);
			i5.putExtra("ad_height", adHeight);
			GolfDatabase.getInstance(ctx).getRoundForName(mRoundId);
			// An empty or null mCurRoundId falls back to the YourGolf id from roundCursor, which
			// must then be set.
			if (mCurRoundId != null && !mCurRoundId.equals("")) {
				i5.putExtra("cur_round_id", mCurRoundId);
			} else {
				i5.putExtra("cur_round_id", roundCursor.getYourGolfId());
			}
			// mHoleCursor must be positioned on the current hole; only the value 1 marks an
			// extras-9 hole.
			if(mHoleCursor.getIsHoleExtras9()==1){
				i5.putExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", true);
			}else{
				i5.putExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", false);
			}
			// A missing or non-numeric player id is sent as 0.
			try {
				i5.putExtra("playing_player_id", Long.parseLong(player_Id));
			} catch (Exception ex) {
				i5.putExtra("playing_player_id", 0);
			}

			String playing_par = getTextHolePar();
			// A par text that is not a number is sent as 0.
			try {
				i5.putExtra("playing_par", Integer.parseInt(playing_par));
			} catch (Exception ex) {
				i5.putExtra("playing_par", 0);
			}
			i5.putExtra("playing_hole_number", getTextHolePar());
			i5.putExtra("playing_hole_yards", getTextHolePar());
			i5.putExtra("playing_hole_hcp", getTextHolePar());
			String request_golf_from_live = getIntent().getStringExtra("request_golf_from_live");
			if (request_golf_from_live != null) {
				i5.putExtra("request_golf_from_live", request_golf_from_live);
			}
			i5.putExtra("playing_course_map_extra9", GolfApplication.mGolfDayCourseHashMapExtra9);
			i5.putExtra("playing_course_map", GolfApplication.mGolfDayCourseHashMap);
			mapImageNaviData();
			i5.putStringArrayListExtra("playing_course_map_url_img", arrUrlNaviImg);
			startActivityForResult(i5, 12);
			return 1;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Any failure showing the dialog is ignored, so the task still runs.
			try {
				mpPrDialog.setIndeterminate(true);
				String msg = getString(R.string.msg_now_loading);
				mpPrDialog.setMessage(msg);
				if (!mpPrDialog.isShowing()) {
					mpPrDialog.show();
				}
			} catch (Exception e) {
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			if (mpPrDialog.isShowing()) {
				mpPrDialog.dismiss();
			}
		}
	}

	/**
	 * Runs after a touch has begun; if the finger is still down and has moved less than 30 px
	 * horizontally, the row is highlighted and treated as an edit tap. Example: start 100, current
	 * 120 gives 20, which counts; start 100, current 140 gives 40, which does not.
	 */
	private class RunTouchHandle implements Runnable {

		View viewTouch;

		public RunTouchHandle(View head) {
			this.viewTouch = head;
		}

		@Override
		public void run() {
			if (mIsTouch) {
				float min;
				float max;
				// Orders the two positions so that max - min is the distance whatever the swipe
				// direction.
				if (mStartTouchX > mCurrentTouchX) {
					max = mStartTouchX;
					min = mCurrentTouchX;
				} else {
					max = mCurrentTouchX;
					min = mStartTouchX;
				}

				if ((max - min) < 30) {
					YgoLog.i(TAG, "bg_main_ln down.......");
					// The GPS tab uses its own background only when isPuma is also set.
					if(isPuma && mGpsTab){
						viewTouch.setBackgroundResource(R.drawable.score_you_gps_off);
					}
					else
						viewTouch.setBackgroundResource(R.drawable.score_foucus);
					mIsClickEdit = true;
				}
			}
		}
	}
	
	/**
	 * Running totals start at zero and are added to per hole.
	 */
	private class PlayersStatsRow {
		public PlayersStatsRow() {
			totalStrokes = 0;
			totalScore   = 0;
			totalPat     = 0;
			isOwner 	 = 0;
		}
		
		public String firstName;
		public long playerId;
		public Boolean ownerFlg;
		public long dhcp;
		public String gender;
		public String lastName;
		public String playerName;
		public int totalStrokes;
		public int totalScore;
		public int totalPat;
		public String avatar;
		public String nickName;
		public int holeStrokes;
		public String holePats;
		public boolean puttDisabled;
		public long isOwner;
	}

}
