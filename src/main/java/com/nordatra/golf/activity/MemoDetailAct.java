/*
 * Shows and edits a golf round's memo plus per-hole memos, loading the round memo from the server
 * when the "score" extra is non-empty and from shared preferences otherwise, and hole memos from
 * the local score rows. ExpandableListDataPump groups the hole memos into an expandable list whose
 * groups open only when they hold text. Save writes hole memos from "save_memo_hole_text_key_<i>"
 * preferences into the database. It then either uploads the round memo and score through
 * SendYourGolfScoreTask, or stores the round memo locally and closes. Leaving with unsaved changes
 * asks for confirmation, and onDestroy clears the per-hole preference keys.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.history_detail.ExpandableListDataPump;
import com.nordatra.golf.activity.history_detail.MemoExpandableListAdapter;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.ScreenUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.NonScrollExpandableListView;
import com.nordatra.golf.web.GetScoreCardApi;
import com.nordatra.golf.web.PutScoreCardAPI;
import com.nordatra.golf.web.YourGolfScoreUploadAPI_St2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so a single onClick dispatches the back button, the save button
 * and both hole-memo toggle views by view id.
 */
public class MemoDetailAct extends BaseActivity implements View.OnClickListener {

	private Button mBtnBack;
	private Button mBtnSave;
	private EditText mEdtRoundMemo;
	private GolfDatabase mDb;
	/**
	 * Server-side round id: sent as PARAM_ID when the score card is fetched and passed to
	 * updateRoundMemo when saving.
	 */
	private String mRoundId;
	/**
	 * Local round id from the "playing_round_id" extra; with ownerPlayerId it selects the score
	 * rows read in onCreate and updated in saveHolesMemoData, and it is the id handed to
	 * uploadScore.
	 */
	private long mPlayingRoundId;
	String TAG = MemoDetailAct.class.getSimpleName() + "-golf";

	LinearLayout layoutMemo;
	NonScrollExpandableListView expandableListView;
	ImageView imgGroupHoleMemo;
	MemoExpandableListAdapter expandableListAdapter;
	List<String> expandableListTitle;
	HashMap<String, List<String>> expandableListDetail;

	private Toast mToast;

	private AdView mPublisherAdView;

	/**
	 * A non-empty value switches both loading (server fetch instead of preferences) and saving
	 * (upload instead of local store); null and "" are treated alike.
	 */
	private String scoreFrom = "";
	private long ownerPlayerId;
	boolean isHalfScore;

	/**
	 * Count of score rows read in onCreate; onDestroy uses it to bound the preference keys it
	 * removes, so it stays 0 if no rows were found.
	 */
	private int holeNumber = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		GolfApplication.setPumaTheme(this);

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.memo_detail_activity);
		// Stays CANCELED unless SendYourGolfScoreTask succeeds, so the local-save path and the
		// back button both return RESULT_CANCELED.
		setResult(RESULT_CANCELED);

		mDb = GolfDatabase.getInstance(this);
		mRoundId = getIntent().getStringExtra("round_id");
		// Long.parseLong throws NumberFormatException when the extra is missing (null) or not
		// numeric, so this and "owner_player_i" must arrive as decimal strings.
		mPlayingRoundId = Long.parseLong(getIntent().getStringExtra("playing_round_id"));

		// Where the score comes from
		scoreFrom = getIntent().getStringExtra("score");

		ownerPlayerId = Long.parseLong(getIntent().getStringExtra("owner_player_i"));

		isHalfScore = getIntent().getBooleanExtra("half_score", false);

		mBtnBack = (Button) findViewById(R.id.btMenu);
		mBtnSave = (Button) findViewById(R.id.btSave);
		mEdtRoundMemo = (EditText) findViewById(R.id.edtContentRoundMemo);

		// On the server path the memo is filled in asynchronously when GetScoreCardTask returns.
		// On the local path updateView ignores the card's contents and reads the memo from
		// preferences, so the extra only decides whether that happens.
		if (scoreFrom != null && !scoreFrom.equals("")) {
			new GetScoreCardTask(this).execute();
		} else {
			RoundScoreCard roundScoreCard = (RoundScoreCard) getIntent()
					.getSerializableExtra("round_cursor");
			if (roundScoreCard != null)
				updateView(roundScoreCard);
		}


		mBtnBack.setOnClickListener(this);
		mBtnSave.setOnClickListener(this);


		// Set listener for inflate score list
		layoutMemo = (LinearLayout) findViewById(R.id.layoutHoleMemos);
		layoutMemo.setOnClickListener(this);

		// Half-score rounds hide the hole memo header, so its toggle cannot be tapped; the list is
		// still built below.
		if (isHalfScore) {
			layoutMemo.setVisibility(View.GONE);
		}
		imgGroupHoleMemo = (ImageView) findViewById(R.id.icGroupHoleMemo);
		imgGroupHoleMemo.setOnClickListener(this);

		// Card
		imgGroupHoleMemo = (ImageView) findViewById(R.id.icGroupHoleMemo);
		imgGroupHoleMemo.setOnClickListener(this);
		expandableListView = findViewById(R.id.exHoleMemoList);
		// Zero-width indicator bounds give the list's default group indicator no space to draw.
		expandableListView.setIndicatorBounds(0, 0);

		SharedPreferences.Editor edt = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();

		// Create List for ExpandableListAdapter
		ScoreCursor scoreCursor = mDb.getScores(mPlayingRoundId, ownerPlayerId);
		if (scoreCursor != null) {
			for (int i = 0; i < scoreCursor.getCount(); i++) {
				scoreCursor.moveToPosition(i);
				try {
					// A null memo is stored as "" so every row keeps its slot in scoreList and
					// indices stay aligned with the cursor.
					if (scoreCursor.getMemo() == null) {
						scoreList.add("");
						edt.putString("temp_save_memo_hole_text_key_" + i, "");
					} else {
						scoreList.add(scoreCursor.getMemo());
						edt.putString("temp_save_memo_hole_text_key_" + i, scoreCursor.getMemo());
					}
					Log.i(TAG, "holeId: " + i + " => " + scoreCursor.getMemo());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
		holeNumber = scoreList.size();
		// Create List data from pump
		expandableListDetail = ExpandableListDataPump.getData(getApplicationContext(), scoreList);
		expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
		// Refers to the same map object as expandableListDetail, not a copy.
		tempExpandableListDetail = expandableListDetail;
		expandableListAdapter = new MemoExpandableListAdapter(this, expandableListTitle, expandableListDetail);
		expandableListView.setAdapter(expandableListAdapter);

		// Runs after setAdapter, since it expands and collapses groups by position on the attached
		// adapter.
		setExpandableListView();

		// Setup auto hide soft keyboard when user touches outside of focusable views
		setupUI(findViewById(R.id.container));

		loadAds();
	}

	/**
	 * True while the hole memo list is shown; set once from group state in setExpandableListView
	 * and flipped by the toggle views in onClick.
	 */
	boolean isExpanded = false;
	/**
	 * Memo of each score row in cursor order, with null stored as ""; holeMemoHasChanged rebuilds
	 * its baseline from this list.
	 */
	List<String> scoreList = new ArrayList<>();
	HashMap<String, List<String>> tempExpandableListDetail = new HashMap<String, List<String>>();

	private void setExpandableListView() {
		// Expand groups that have data, collapse the others
		for (Map.Entry<String, List<String>> entry : expandableListDetail.entrySet()) {
			if (hasData(entry.getValue())) {
				expandableListView.expandGroup(getGroupPosition(entry.getKey()));
			} else {
				expandableListView.collapseGroup(getGroupPosition(entry.getKey()));
			}
		}

		//check expanded list view
		for (int i = 0; i < expandableListAdapter.getGroupCount(); i++) {
			if (expandableListView.isGroupExpanded(i)) {
				isExpanded = true;
				break;
			}
		}
		//Change icon
		imgGroupHoleMemo.setImageResource(isExpanded ? R.drawable.ic_expand : R.drawable.ic_collapse);
		expandableListView.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
	}

	/**
	 * Returns true on the first entry that is non-null and not only whitespace; an empty list,
	 * nulls and strings like "  " all count as no data.
	 */
	private boolean hasData(List<String> value) {
		boolean isDataExists = false;
		for (int i = 0; i < value.size(); i++) {
			String score = value.get(i);
			if (score != null && score.trim().length() > 0) {
				isDataExists = true;
				break;
			}
		}
		return isDataExists;
	}

	/**
	 * Any name other than the two hole_group strings, including an unexpected one, maps to
	 * position 2.
	 */
	private int getGroupPosition(String groupName) {
		int groupPosition;
		if (getString(R.string.hole_group_1).equals(groupName)) {
			groupPosition = 0;
		} else if (getString(R.string.hole_group_2).equals(groupName)) {
			groupPosition = 1;
		} else {
			groupPosition = 2;
		}
		return groupPosition;
	}

	/**
	 * Recurses depth-first through every descendant. Returning false from onTouch leaves the event
	 * for the view's own handling, so taps still reach buttons and lists; setOnTouchListener
	 * replaces any touch listener a view already had.
	 */
	public void setupUI(View view) {
		// Set up touch listener for non-text box views to hide keyboard.
		if (!(view instanceof EditText)) {
			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					hideKeyboard();
					return false;
				}
			});
		}

		//If a layout container, iterate over children and seed recursion.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View innerView = ((ViewGroup) view).getChildAt(i);
				setupUI(innerView);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btMenu:
			onBackPressed();
			break;
		case R.id.btSave:
			// The button is disabled so a repeated tap does not start a second save; each branch
			// below re-enables it, the upload path only when the task finishes or the network
			// check fails.
			hideKeyboard();
			mBtnSave.setEnabled(false);
			// Hole memos go to the database on both paths, before any network call.
			saveHolesMemoData();
			if (scoreFrom != null && !scoreFrom.equals("")) {
				// Update Round memo score to server
				saveRound();
			} else {
				mBtnSave.setEnabled(true);
				// saveHolesMemoData already wrote the same key with the same text, so the local
				// path stores the round memo twice before closing.
				saveRoundMemoData();
				finish();
			}
			break;
		case R.id.layoutHoleMemos:
		case R.id.icGroupHoleMemo:
			// Shows or hides the whole list; each group keeps its own expanded state.
			if (isExpanded) {
				isExpanded = false;
				expandableListView.setVisibility(View.GONE);
				imgGroupHoleMemo.setImageResource(R.drawable.ic_collapse);
			} else {
				isExpanded = true;
				expandableListView.setVisibility(View.VISIBLE);
				imgGroupHoleMemo.setImageResource(R.drawable.ic_expand);
			}
			break;
		}
	}

	private void updateView(RoundScoreCard roundScoreCard) {

		// check score from
		if (scoreFrom != null && !scoreFrom.equals("")) {
			// The literal string "null" is skipped as well as a real null, so neither reaches the
			// editor.
			if (roundScoreCard.getMemo() != null && !roundScoreCard.getMemo().equals("null")) {
				mEdtRoundMemo.setText(roundScoreCard.getMemo());
				// The loaded text becomes the baseline for roundMemoHasChanged; if nothing is
				// loaded the baseline stays "".
				roundMemoTemp = roundScoreCard.getMemo();
			}
		} else {
			SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(this);
			// An empty stored memo is treated like a missing one.
			if (!sh.getString("save_memo_text_key", "").equals("")) {
				mEdtRoundMemo.setText(sh.getString("save_memo_text_key", ""));
				roundMemoTemp = sh.getString("save_memo_text_key", "");
			}
		}
	}

	private void saveRoundMemoData() {
		SharedPreferences.Editor edt = PreferenceManager.getDefaultSharedPreferences(this).edit();
		// apply() writes asynchronously, so the finish() that follows does not wait for the disk
		// write.
		edt.putString("save_memo_text_key", mEdtRoundMemo.getText().toString());
		edt.apply();

	}

	private void clearHoleMemoSharedPref(int holes) {
		SharedPreferences.Editor edt = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
		// Example with holes = 18: removes save_memo_hole_text_key_0 to _17 and
		// temp_save_memo_hole_text_key_1 to _18. Each apply() commits every removal queued on this
		// editor so far.
		for (int i = 0; i < holes; i++) {
			edt.remove("save_memo_hole_text_key_" + i).apply();
			try {
				edt.remove("temp_save_memo_hole_text_key_" + (i + 1)).apply();
			} catch (Exception e) {

			}
		}

	}

	private void saveHolesMemoData() {
		SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor edt = sh.edit();
		// Stored on both save paths, so the local-path updateView reloads it from this key next
		// time.
		edt.putString("save_memo_text_key", mEdtRoundMemo.getText().toString()).apply();

		// Saving hole memo to database
		ScoreCursor scoreCursor = mDb.getScores(mPlayingRoundId, ownerPlayerId);
		if (scoreCursor != null) {
			for (int i = 0; i < scoreCursor.getCount(); i++) {
				scoreCursor.moveToPosition(i);
				// The hole id comes from the same row index as the preference key suffix.
				long holeId = scoreCursor.getHoleId();
				String memoHole = null;
				try {
					// A null value means no edit is stored for row i, so that hole's database memo
					// is left as it is; an empty string is still written.
					memoHole = sh.getString("save_memo_hole_text_key_" + i, null);
					if (memoHole != null) {
						mDb.updateScoreHoleMemo(mPlayingRoundId, holeId, ownerPlayerId, memoHole);
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Save round: uploads the round memo and the score to the server
	 */
	public void saveRound() {
		// track save round action
		Repro.track("Tap_Hole_ScoreSave");

		// reset playing hole number
		YgoSettings.setPlayingHoleNumber(this, 0, false);

		// With no network nothing is sent, the button is re-enabled and the screen stays open;
		// hole memos were already saved locally in onClick. The tracking call and the hole-number
		// reset above run either way.
		if (!isNetworkAvailable()) {
			Utils.ToastNoNetwork(this);
			mBtnSave.setEnabled(true);
		} else {
			new SendYourGolfScoreTask(this).execute();
		}
	}

	public void showLoading(int messageId) {
		// One ProgressDialog is created lazily and reused by every later call.
		if (mpPrDialog == null) {
			mpPrDialog = new ProgressDialog(this);
		}
		mpPrDialog.setIndeterminate(true);

		mpPrDialog.setMessage(getString(messageId));
		mpPrDialog.show();
	}

	public void hideLoading() {
		try {
			// Any exception from dismiss is swallowed, so a failed dismiss never propagates to the
			// caller.
			if (mpPrDialog != null) mpPrDialog.dismiss();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The database is closed and the field nulled, so nothing may use mDb after this point.
		mDb.close();
		mDb = null;

		CleanUpUtil.cleanupView(findViewById(R.id.save_memo_top));
		mBtnBack = null;
		mBtnSave = null;
		mEdtRoundMemo = null;
		roundMemoTemp = "";
		// Removes the per-hole preference keys, bounded by the row count found in onCreate.
		clearHoleMemoSharedPref(holeNumber);
	}

	@Override
	public void onBackPressed() {
		// Closes directly when neither the round memo nor the hole memos differ from what was
		// loaded. Otherwise the dialog's Yes closes without saving and Cancel keeps the screen
		// open.
		if (!roundMemoHasChanged() && !holeMemoHasChanged()) {
			finish();
		} else {
			getWarningDialog(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			}).show();
		}
	}

	private Dialog getWarningDialog(DialogInterface.OnClickListener positiveListner) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this).setMessage(R.string.warning_message).setPositiveButton(
				R.string.yes, positiveListner).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		return adb.create();
	}

	private String roundMemoTemp = "";

	public boolean roundMemoHasChanged() {
		// Example: loaded "Windy" with the editor still "Windy" gives false, and clearing the
		// editor gives true; with nothing loaded, any non-empty text counts as a change.
		return !roundMemoTemp.equals(mEdtRoundMemo.getText().toString());
	}

	public boolean holeMemoHasChanged() {
		// check whether the hole memos in the adapter differ from the loaded scoreList
		if (expandableListAdapter != null) {
			// Focus moves to the list before the comparison is made.
			expandableListView.requestFocus();
			// Rebuilds grouped data from scoreList, the rows loaded in onCreate, and lets the
			// adapter's isChange decide whether the current hole memos differ.
			return expandableListAdapter
					.isChange(ExpandableListDataPump.getData(getApplicationContext(), scoreList));
		} else {
			return false;
		}
	}

	private void hideKeyboard() {
		expandableListView.clearFocus();
		// mEdtRoundMemo is nulled in onDestroy; the check keeps a later call from dereferencing
		// it.
		if (mEdtRoundMemo != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mEdtRoundMemo.getWindowToken(), 0);
		}
	}

	@Override
	public void notifyMessage(int idRessource) {
		notifyMessage(getString(idRessource));
	}

	@Override
	public void notifyMessage(String message) {
		if (mToast == null) {
			// A single Toast object is created once and reused for every message instead of
			// creating a new one.
			mToast = Toast.makeText(this, null, Toast.LENGTH_SHORT);
		}
		mToast.setText(message);
		// The toast is created with LENGTH_SHORT, but every message is shown with LENGTH_LONG.
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.show();
	}

	private ProgressDialog mpPrDialog;

	/**
	 * Load DFP
	 */
	private void loadAds() {
		// When Distance.isJcomDevice() returns true the container is hidden and no AdView is
		// created, so mPublisherAdView stays null.
		if (Distance.isJcomDevice()) {
			findViewById(R.id.viewAdContainer).setVisibility(View.GONE);
			return;
		}
		final FrameLayout adViewContainer = (FrameLayout) findViewById(R.id.viewAdContainer);
		mPublisherAdView = new AdView(this);
		mPublisherAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
		mPublisherAdView.setAdUnitId(getString(R.string.dfp_history_memo));

		// bottom margin for ads
		ViewGroup.LayoutParams layoutParams = adViewContainer.getLayoutParams();
		((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

		// scale ads on tablet
		if (Utils.isTablet(this)) {

			// Example: if getWidthOfScreen is twice dpToPx(this, 300), scale is 2.0 − 0.5 = 1.5
			// and the height becomes 250 × 1.5 = 375 dp, the MEDIUM_RECTANGLE height of 250 dp
			// scaled by the same factor.
			float scale = 1.0f * ScreenUtil.getWidthOfScreen(this) / ScreenUtil.dpToPx(this, 300) - 0.5f;
			adViewContainer.setScaleX(scale);
			adViewContainer.setScaleY(scale);
			layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250 * scale, getResources().getDisplayMetrics());
			YgoLog.d("PARA", "Scale: " + String.valueOf(scale));
		}
		adViewContainer.setLayoutParams(layoutParams);
		// The ad and its container become visible only after a successful load; a failed load
		// hides both so no empty space stays on screen.
		mPublisherAdView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
				mPublisherAdView.setVisibility(View.GONE);
				adViewContainer.setVisibility(View.GONE);
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mPublisherAdView.setVisibility(View.VISIBLE);
				adViewContainer.setVisibility(View.VISIBLE);
			}
		});
		// Hidden until onAdLoaded fires.
		mPublisherAdView.setVisibility(View.GONE);
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		mPublisherAdView.loadAd(adRequest);
		// The AdView is attached after loading has started; the listener sets visibility whichever
		// way the load ends.
		adViewContainer.addView(mPublisherAdView);
	}

	/**
	 * Fetches the round's score card off the UI thread; the request is built in onPreExecute on
	 * the UI thread from the stored auth token and mRoundId.
	 */
	private class GetScoreCardTask extends AsyncTask<Integer, Integer, RoundScoreCard> {
		private ProgressDialog dialog;
		private Context context;
		private ContextUtil contextUtil;
		private GetScoreCardApi api;

		public GetScoreCardTask(Context contxt) {
			context = contxt;
		}

		@Override
		protected RoundScoreCard doInBackground(Integer... params) {
			// If api.get() throws, the exception goes to Crashlytics and onPostExecute receives
			// this fresh card with ERROR_GENERAL as its error status.
			RoundScoreCard round = new RoundScoreCard();
			try {
				round = api.get();
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				round.setErrorStatus(Constant.ErrorServer.ERROR_GENERAL);
			}
			return round;
		}

		@Override
		protected void onPreExecute() {
			contextUtil = new ContextUtil(context);
			dialog = new ProgressDialog(context);
			dialog.setIndeterminate(true);
			// Not cancelable, so the user waits until the request ends.
			dialog.setCancelable(false);
			dialog.setMessage(context.getString(R.string.msg_now_loading));
			dialog.show();
			// call api get score card
			Map<String, String> params = new HashMap<String, String>();
			params.put("auth_token", contextUtil.getAuthToken());
			params.put("PARAM_ID", mRoundId);
			api = new GetScoreCardApi(params);
		}

		@Override
		protected void onPostExecute(RoundScoreCard roundScoreCard) {
			dialog.dismiss();
			// check error status
			if (roundScoreCard.getErrorStatus() == null) {
				updateView(roundScoreCard);
			} else {
				contextUtil.handleErrorStatus(roundScoreCard.getErrorStatus());
			}
		}
	}

	private class UpdateMemoToServer extends AsyncTask<Integer, Void, Constant.UPLOAD_STATUS_CODE> {
		private ProgressDialog mDialog;
		String roundMemo = mEdtRoundMemo.getText().toString();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mDialog = new ProgressDialog(MemoDetailAct.this);
			mDialog.setIndeterminate(true);
			mDialog.setMessage(getString(R.string.msg_now_loading));
			if (!MemoDetailAct.this.isFinishing()) mDialog.show();
		}

		@Override
		protected Constant.UPLOAD_STATUS_CODE doInBackground(Integer... params) {
			PutScoreCardAPI putScoreCardAPI = new PutScoreCardAPI(MemoDetailAct.this);
			Constant.UPLOAD_STATUS_CODE code = putScoreCardAPI.updateRoundMemo(mRoundId, roundMemo);
			if (code == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
				YgoLog.d(TAG, "update to server done");
			}
			return code;
		}

		@Override
		protected void onPostExecute(Constant.UPLOAD_STATUS_CODE result) {
			super.onPostExecute(result);
			if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
				mDialog.dismiss();
				setResult(RESULT_OK);
				finish();
			} else {
				mDialog.dismiss();
				if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {
					notifyMessage(R.string.yourgolf_account_auth_token_key);
				} else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {
					notifyMessage(R.string.yourgolf_round_id_not_found);
				} else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION) {
					notifyMessage(R.string.yourgolf_round_id_dont_permission);
				} else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
					notifyMessage(R.string.status_send_error);
				} else {
					notifyMessage(R.string.network_erro_or_not_connet);
				}
			}
			mBtnSave.setEnabled(true);
		}
	}

	/**
	 * Send score to YourGolf server
	 */
	protected class SendYourGolfScoreTask extends AsyncTask<String, Object, Constant.UPLOAD_STATUS_CODE> {
		private Context mContext;
		private YourGolfScoreUploadAPI_St2 apiCLient;
		/**
		 * Initialized when saveRound constructs the task on the UI thread, so the memo sent is the
		 * text present when Save was tapped.
		 */
		String roundMemo = mEdtRoundMemo.getText().toString();

		public SendYourGolfScoreTask(Context context) {
			mContext = context;
		}

		@Override
		protected Constant.UPLOAD_STATUS_CODE doInBackground(String... params) {
			PutScoreCardAPI putScoreCardAPI = new PutScoreCardAPI(MemoDetailAct.this);
			Constant.UPLOAD_STATUS_CODE code = putScoreCardAPI.updateRoundMemo(mRoundId, roundMemo);
			// retVal stays null when the memo update fails or the upload throws; onPostExecute
			// then shows the network-error message, so codes from updateRoundMemo such as
			// YOURGOLF_INVALID_TOKEN are not shown.
			Constant.UPLOAD_STATUS_CODE retVal = null;
			// The score upload runs only after the round memo update succeeds.
			if (code == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
				try {
					YgoLog.d("check status coe :" + mPlayingRoundId);
					apiCLient = new YourGolfScoreUploadAPI_St2(mContext);
					retVal = apiCLient.uploadScore(mPlayingRoundId);
					YgoLog.d("check status coe :" + retVal);
					if (retVal == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
						// repro user
						Repro.setStringUserProfile("Rakuten cooperation", "NONE");

					}
				} catch (Exception e) {
					// The exception is logged, and retVal keeps whatever value it held when the
					// throw happened.
					YgoLog.e(e);
				}
			}
			return retVal;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Uses the activity's shared loading dialog from showLoading.
			showLoading(R.string.msg_now_loading);
		}

		@Override
		protected void onPostExecute(Constant.UPLOAD_STATUS_CODE result) {
			super.onPostExecute(result);
			hideLoading();
			// Success marks the result RESULT_OK and closes; any other result leaves the screen
			// open with a message.
			if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
				setResult(RESULT_OK);
				finish();
			} else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {
				notifyMessage(R.string.yourgolf_account_auth_token_key);
			} else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {
				notifyMessage(R.string.yourgolf_round_id_not_found);
			} else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION) {
				notifyMessage(R.string.yourgolf_round_id_dont_permission);
			} else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
				notifyMessage(R.string.status_send_error);
			} else {
				notifyMessage(R.string.network_erro_or_not_connet);
			}
			// Re-enabled on every outcome, undoing the disable from onClick.
			mBtnSave.setEnabled(true);
		}
	}

}
