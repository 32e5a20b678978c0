package com.nordatra.golf.activity.score_input;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.SearchRound.SearchRoundNew;
import com.nordatra.golf.activity.navi.NaviActivity;
import com.nordatra.golf.activity.navi.model.ClubItem;
import com.nordatra.golf.activity.navi.model.NaviHoleData;
import com.nordatra.golf.activity.score_input.util.DownloadNaviTask;
import com.nordatra.golf.activity.score_input.viewmodel.InputScoreViewModel;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.RoundClubSetInfo;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.NaviUtils;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.GetClubInfoAPI;
import com.nordatra.golf.web.RoundDetailAPI;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityInputScoreNew extends BaseActivity implements View.OnClickListener{

	public long mCourseExtras9Id;
	public long mTeeExtras9Id;
	public long mTeeId;
	GolfDatabase mDb;
	List<HoleScoreModel> _holeScores = new ArrayList<>();
	private int _currentHoleIndex = 0;
	private int adHeight = 50;
	public long[] mPlayerIds;
	public long mRoundId;
	int holeStart = 1;
	public String roundServerId = "";
	private String mCurRoundId;
	private InputScoreViewModel inputScoreViewModel;
	String requestFromLive;
	Intent intentNavi;

	protected RoundClubSetInfo roundClubSet;

	/**
	 * Fetches a club's details, then opens SearchRoundNew with them; a blocking dialog stays up
	 * until the request ends.
	 */
	private class GetClubInfoTask extends AsyncTask<Integer, Integer, ClubObj> {

		private ContextUtil contextUtil;
		private ProgressDialog dialog;

		private GetClubInfoAPI api = null;
		private Context context;
		private String clubId;

		public GetClubInfoTask(Context context, String clubId) {
			super();
			this.context = context;
			this.clubId = clubId;
		}

		@Override
		protected ClubObj doInBackground(Integer... params) {
			ClubObj searchResult = new ClubObj();
			try {
				searchResult = api.getSearchResult(clubId);
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
			}

			return searchResult;
		}

		@Override
		protected void onPreExecute() {
			contextUtil = new ContextUtil(context);

			dialog = new ProgressDialog(context);
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.setMessage(context.getString(R.string.msg_now_loading));

			dialog.show();

			// Created here, before doInBackground runs, so the background call and onPostExecute
			// both see the same instance.
			api = new GetClubInfoAPI();
		}

		@Override
		protected void onPostExecute(ClubObj result) {
			dialog.dismiss();
			// A null result counts as success, like NONE; only a real error code stops the search
			// screen from opening.
			if (api.getmResult() != null && api.getmResult() != Constant.ErrorServer.NONE) {
				// Either timeout is shown as a no-network toast; every other error code goes to
				// the shared handler.
				if (api.getmResult() == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT
						|| api.getmResult() == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) {
					Utils.ToastNoNetwork(ActivityInputScoreNew.this);
				} else {
					contextUtil.handleErrorStatus(api.getmResult());
				}
			} else {
				final Intent intent = new Intent(ActivityInputScoreNew.this, SearchRoundNew.class);
				intent.putExtra(getString(R.string.intent_club), result);
				intent.putExtra("roundIdEdit", mRoundId);
				intent.putExtra("KEY_FROM_SCORE_AGENCY", getIntent().getBooleanExtra("KEY_FROM_SCORE_AGENCY", false));
				if (requestFromLive != null) {
					intent.putExtra("request_golf_from_live", requestFromLive);
				}
				startActivityForResult(intent, 0);
			}
		}
	}

	/**
	 * Download used on retry; the progress dialog can't be dismissed by touching outside it.
	 */
	private class DownloadNaviMapRetry extends DownloadNaviTask {
		private ProgressDialog loading;

		DownloadNaviMapRetry(Context ct) {
			super(ct);
			YgoLog.d("[Navi]", "Start download by retry");
			loading = new ProgressDialog(ct);
			loading.setIndeterminate(true);
			loading.setCanceledOnTouchOutside(false);
			loading.setMessage(ct.getString(R.string.msg_now_loading));
		}

		@Override
		protected void onPreExecute() {
			YgoLog.d("[Navi]", "Start download by retry");
			loading.show();
		}

		@Override
		protected void onPostExecute(List<Bitmap> result) {
			loading.dismiss();
			// Navigation starts whatever the download returned, including an empty or partial
			// list.
			startNaviFeature();
			YgoLog.d("[Navi]", "End download by retry");
		}
	}

	/**
	 * Syncs a round from the server into the local database, then opens its score card. Returns 1
	 * when the round exists locally after the sync, otherwise 0.
	 */
	protected class CallCheckDataOnserverTask extends AsyncTask<String, Object, Integer> {
		private Context ctx;
		private RoundDetailAPI roundAPI;
		private long[] playerIds;
		private long courseId;
		private Long teeId;
		private String mCurrentRoundId;

		public CallCheckDataOnserverTask(Context ctx, String _CurrentRoundId) {
			this.ctx = ctx;
			this.mCurrentRoundId = _CurrentRoundId;
		}

		@Override
		protected void onPreExecute() {
			showLoading(R.string.msg_now_loading);
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(String... roundIds) {

			roundAPI = new RoundDetailAPI();
			HashMap<String, String> convert = new HashMap<>();
			convert.put("auth_token", Distance.getAuthTokenLogin(ctx));
			// The version name is appended directly after "android" with no separator.
			convert.put("app", "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName()));
			HashMap<String, Object> results = roundAPI.getSearchResult(convert, this.mCurrentRoundId);

			// Server data is inserted before the local lookup, so a round that only exists on the
			// server can still be found.
			if (results != null)
				GetDataFromServer.InsertDataFromServer(mDb, this.mCurrentRoundId, results);
			// The lookup uses the trimmed server id, so surrounding spaces in the id are ignored.
			RoundCursor currentRound = mDb.getRoundsCusorByServerID(this.mCurrentRoundId.trim());
			if (currentRound != null && currentRound.getCount() > 0) {
				long playing_round_id = currentRound.getId();
				playerIds = mDb.getPlayerIdsByRoundId(playing_round_id);
				RoundCursor roundCursor = mDb.getRoundWithId(playing_round_id);
				courseId = roundCursor.getCourseId();
				mCourseExtras9Id = roundCursor.getCourseExtras9Id();
				teeId = roundCursor.getTeeId();
				mTeeExtras9Id = roundCursor.getTeeExtras9Id();
				// The extras-nine course and tee ids are written to the activity fields, not task
				// fields, so they outlive this task.
				Intent i = IntentHelper.getScoreCardIntent(ActivityInputScoreNew.this);
				i.putExtra("playing_round_id", playing_round_id);
				i.putExtra("player_ids", playerIds);
				i.putExtra("playing_tee_id", teeId);
				i.putExtra("playing_tee_id_extras9", mTeeExtras9Id);
				i.putExtra("round_id", mCurrentRoundId);
				i.putExtra("request_save_memo", "request_save_memo");

				HoleCursor holes = mDb.getTeeHoles(teeId, 0, 0);
				boolean isPlayNine = false;
				// A tee with 9 or fewer holes is treated as a nine-hole round.
				if (holes.getCount() > 9) {
					isPlayNine = false;
				} else {
					isPlayNine = true;
				}
				holes.close();
				i.putExtra("play_nine", isPlayNine);
				ActivityInputScoreNew.this.startActivity(i);
				// On success roundAPI is cleared here; onPostExecute reads it only when the result
				// is 0.
				roundAPI = null;
				return 1;
			} else {
				return 0;
			}

		}

		@Override
		protected void onPostExecute(Integer success) {
			ActivityInputScoreNew.this.hideLoading();
			if (success == 0) {
				// The E0111 account error shows a message; any other failure ends silently.
				if (roundAPI.getmResult().equals(Constant.ErrorServer.ERROR_E0111)) {
					ActivityInputScoreNew.this.notifyMessage(R.string.yourgolf_account_update_e111);
				}
			}
			roundAPI = null;
			super.onPostExecute(success);
		}
	}

	/**
	 * Builds the navigation intent off the main thread and stores it in intentNavi once the input
	 * animation starts.
	 */
	private class BuildIntentToNaviTask extends AsyncTask<Void, Void, Intent> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			YgoLog.d("[Navi]", "Build intent: start");
		}

		@Override
		protected Intent doInBackground(Void... params) {
			try {
				// Id of the current hole, taken from the extra nine's tee when the hole belongs to it
				long hole_id;
				// Holes of the extra nine are looked up on the extras tee with flag 1; regular
				// holes use mTeeId with flag 0.
				if (_holeScores.get(_currentHoleIndex).isExtras) {
					HoleCursor nextHole = mDb.getTeeHoles(mTeeExtras9Id, _holeScores.get(_currentHoleIndex).holeNumber, 1);
					hole_id = nextHole.getId();
				} else {
					HoleCursor currentHole = mDb.getTeeHoles(mTeeId, _holeScores.get(_currentHoleIndex).holeNumber, 0);
					hole_id = currentHole.getId();
				}
				final Intent intent = new Intent(ActivityInputScoreNew.this, NaviActivity.class);
				intent.putExtra("playing_round_id", mRoundId);
				intent.putExtra("SERVER_ROUND_ID", mCurRoundId);
				intent.putExtra("current_hole_id_navi", hole_id);
				intent.putExtra("hole_start_at", holeStart);
				intent.putExtra("current_hole_index", _currentHoleIndex);
				intent.putExtra("hole_count", _holeScores.size());
				// The first player id is passed as the owner.
				intent.putExtra("owner_player_i", mPlayerIds[0]);
				intent.putExtra("ad_height", adHeight);
				intent.putExtra("player_ids", mPlayerIds);
				intent.putExtra("playing_tee_id", mTeeId);
				intent.putExtra("playing_tee_id_extras9", mTeeExtras9Id);
				String ownerMeasureUnit = PreferenceManager.getDefaultSharedPreferences(getActivity())
						.getString(getString(R.string.key_owner_measure_unit), "yard");

				// The default is yard, and any stored value other than "yard" switches to meters.
				if ("yard".equals(ownerMeasureUnit)) {
					NaviUtils.INSTANCE.setCurrentUnit(NaviUtils.NaviUnit.YARD);
				} else
					NaviUtils.INSTANCE.setCurrentUnit(NaviUtils.NaviUnit.METER);

				final ArrayList<ClubItem> listClubs = new ArrayList<>();
				// A round with a server id uses its own club set; a local-only round uses the last
				// saved set.
				if (roundServerId != null && !roundServerId.isEmpty()) {
					addClubItemToNavi(roundClubSet, listClubs);
				} else {
					addClubItemToNavi(GolfApplication.getLastSavedClubSet(), listClubs);
				}

				intent.putParcelableArrayListExtra("list_use_club", listClubs);

				final ArrayList<NaviHoleData> listHoleScoreThisRound = new ArrayList<>();
				for (int i = 0; i < _holeScores.size(); i++) {
					HoleCursor holeCursor;
					int currNumber = _holeScores.get(i).holeNumber;
					if (_holeScores.get(i).isExtras) {
						holeCursor = mDb.getTeeHoles(mTeeExtras9Id, currNumber, 1);
					} else {
						holeCursor = mDb.getTeeHoles(mTeeId, currNumber, 0);
					}
					listHoleScoreThisRound.add(new NaviHoleData(holeCursor.getId(), currNumber, holeCursor.getPar(), holeCursor.getYard(), _holeScores.get(i).isExtras));
					if (i == _holeScores.size() - 1) {
						holeCursor.close();
					}
				}

				intent.putParcelableArrayListExtra("hole_score_this_round", listHoleScoreThisRound);
				return intent;
			} catch (Exception e) {
				YgoLog.e(e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(Intent intent) {
			super.onPostExecute(intent);
			if (intent != null) {
				YgoLog.d("[Navi]", "Build intent done: start anim");
				intentNavi = intent;
				inputScoreViewModel.startAnimInput(_currentHoleIndex);
			}
		}
	}

}
