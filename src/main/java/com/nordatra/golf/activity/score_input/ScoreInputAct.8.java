package com.nordatra.golf.activity.score_input;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.club_set.ClubSetUtil;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GetScore;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import io.repro.android.Repro;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreInputAct extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener {
	/*************
	 * CONSTANTS
	 *************/
	private static final String TAG = ScoreInputAct.class.getSimpleName() + "-golf";

	/***********
	 * MEMBERS
	 ***********/
	private RelativeLayout rlTopLayout, rlMiddleTopLayout;
	private LinearLayout lnMiddelBottomLayout;

	private HoleMapView mHoleMapView;
	private ScrollView mScrViewScore;

	private LinearLayout mViewHole, mViewScore, mViewScore1, mViewGps,
			mGpsPlayerMe, mViewClub;

	// hole out view
	private RelativeLayout mViewHoleOut, mViewMiddleScore;

	// putt, penalty layout
	private LinearLayout mPuttClub, mPenaltyClub;

	/**
	 * Static field, shared by every instance of this activity. Holds the hole number that left
	 * navigation stops at.
	 */
	public static int HOLE_START;
	private Button mPrevHoleBtn, mNextHoleBtn, mBackClubBtn;

	private Button btnScore;
	private ImageView imvZoomIn, imvZoomOut, imvCompus, imvGps,
			imvComeBack, imvComeBackFull;

	private Bitmap mHeaderHoldBackground, mHeaderHoleOutBackground;
	private View mRoundFinishBtn;
	private TextView tvHoleYard, tvHoleYardLable, tvHolePar, tvHoleParLable;
	private TextView tvHoleHadicap, tvHoleHadicapLable;
	private TextView tvHoleNumber;

	/**
	 * Static field, so the current hole cursor is shared across instances and stays reachable
	 * after this activity is gone.
	 */
	public static HoleCursor mHoleCursor;
	private GolfDatabase mDb;
	private boolean mGpsTab = false, isChoosingClub = false;
	private String mMeasureUnit;
	private GetScore getScore;
	private SlidingMenu mSlidingMenu;
	private Button btnGPS, mScorecardBtn;
	private YgoClubViewGps clubViewGps;
	private CustomDFPView mPublisherAdView;
	private Resources mResource;
	private long[] mPlayerIds;
	private List<EventTouctMoveHole> mEventTouctMoveHoleLst;
	private long mHoleId;
	private HashMap<String, PlayersStatsRow> mListPlayerData = new HashMap<>();
	private Constant.UPLOAD_STATUS_CODE mYourGolfResult;
	private String mResultText;
	/**
	 * Set when a club selection starts a location lookup. Further selections are ignored while it
	 * is true.
	 */
	private boolean isClick = false;
	private HashMap<Long, Float> mHandicaps = new HashMap<Long, Float>();
	private boolean isClickScore = false;
	private RoundCursor mRoundCursor;
	ProgressDialog mDialog1;
	private String ROUND_COUNT = "Round count";
	public String roundServerId = "";
	private Button mLiveBtn;

	private class PlayersStatsRow {
		public String avatar;
		public String playerName;
		public long playerId;
		public int totalStrokes = 0;
		public int totalScore = 0;
		public int totalPat = 0;
		public boolean puttDisabled;
		public int holeStrokes;
		public long dhcp;
		public long isOwner = 0;
		public String holePats;
		public String firstName;
		public String lastName;
		public String gender;
		public String nickName;
		public Boolean ownerFlg;
	}

	/**
	 * "Yes" discards the paused round. It also deletes the round's club set on the server, but
	 * only when the round has a server id. "No" just dismisses the dialog.
	 */
	private Dialog createDialogConfirmPauseNotSave() {
		return new AlertDialog.Builder(this)
				.setMessage(R.string.input_score_confirm_pause_text)
				.setPositiveButton(R.string.input_score_confirm_pause_yes, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						new PauseNotSaveTask().execute();
						//クラブセットをサーバから削除
						if (roundServerId != null && !roundServerId.isEmpty()) {
							ClubSetUtil.deleteRoundClubSet(ScoreInputAct.this, roundServerId, service);
						}
					}
				})
				.setNegativeButton(R.string.input_score_confirm_pause_no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						}).create();

	}

	/**
	 * All four buttons share one EventInterruptClick handler. If inflation fails, the error is
	 * logged and an empty layout is returned.
	 */
	private View createViewInterrupt() {
		LinearLayout linear = new LinearLayout(this);

		try {
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			inflater.inflate(R.layout.interrupt_dialog, linear);

			// Set event for button
			View button = linear.findViewById(R.id.btnBackTop);
			button.setOnClickListener(new EventInterruptClick());

			button = linear.findViewById(R.id.btnSaveBack);
			button.setOnClickListener(new EventInterruptClick());

			button = linear.findViewById(R.id.btnNotSaveBack);
			button.setOnClickListener(new EventInterruptClick());

			button = linear.findViewById(R.id.btnInterruptCancel);
			button.setOnClickListener(new EventInterruptClick());
		} catch (Exception e) {
			YgoLog.e(TAG, "Exception when create view interrupt...", e);
		}

		return linear;
	}

	/**
	 * Returns 2 when a non-empty YourGolf auth token is stored in the default preferences, and 1
	 * when the token is missing or empty.
	 */
	private int checkAccouts() {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		String token = preferences.getString(
				getString(R.string.yourgolf_account_auth_token_key), "");
		boolean checkYourGolf = false;
		if ((token != null) && !token.equals("")) {
			checkYourGolf = true;
		}
		int check = 1;
		if (checkYourGolf) {
			check = 2;
		}
		return check;
	}

	/**
	 * The progress dialog is created in onPreExecute. A server error is shown as a toast with the
	 * status name.
	 */
	public void saveCategory(final int category, String mYourGolfId) {
		String mAuthToken = Distance.getAuthTokenLogin(GolfApplication.getContext());
		//update category server.
        GolfApplication.getService().updateCategory(this, mYourGolfId, mAuthToken, category, new ServiceListener<Void>() {

            @Override
            public void onPreExecute()
            {
                mDialog1 = new ProgressDialog(ScoreInputAct.this);
                mDialog1.setIndeterminate(true);
                mDialog1.setMessage(getString(R.string.msg_now_loading));
                mDialog1.show();
            }

            @Override
            public void onError(Constant.ErrorServer status)
            {
                Utils.ToastString(ScoreInputAct.this, status.name());
            }

            @Override
            public void onPostExecute(Void s)
            {
            }
        });
	}

	/**
	 * The server response is only logged. A failed request or an unparsable body is logged and
	 * changes nothing else.
	 */
	private void updateApiPhotoByRoundId(final PhotoScoreObject obj) {
		service.updateCloudPhotoRoundInfo(this, Distance.getAuthTokenLogin(this), obj, new ServiceListener<ResponseBody>() {
			@Override
			public void onPreExecute() {

			}

			@Override
			public void onPostExecute(ResponseBody s) {
				YgoLog.e("dev update cloud api success ");
				try {
					String data = s.string().toString();
					JSONObject mObjectJson = new JSONObject(data);
					YgoLog.e("dev", "update obj success = " + obj.getPhotoId());
					YgoLog.e("dev", "update img success = " + mObjectJson);
				} catch (JSONException | IOException e) {
					YgoLog.e("dev error update photo db ");
				}

			}

			@Override
			public void onError(Constant.ErrorServer errorServer) {
				YgoLog.e("dev error update photo db ");
			}
		});
	}

    /**
     * Only roundCount is stored as a Repro user profile, under "Round count". purchaseStatus is
     * only logged.
     */
    private void setReproProfile(String roundCount, String purchaseStatus) {
        YgoLog.d(TAG, "Repro_id score: " + Repro.getUserID());
        Repro.setStringUserProfile(ROUND_COUNT, roundCount);
        YgoLog.d("REPRO_TRACK", "round count: " + roundCount + " == purchase status: " + purchaseStatus);
    }

	/**
	 * Any status not listed falls back to the same network-error message as YOURGOLF_ERROR.
	 */
	private void showResult() {
		String message;
		switch (mYourGolfResult) {
			case YOURGOLF_INVALID_TOKEN:
				message = getString(R.string.backup_error_e0105);
				break;
			case YOURGOLF_UNEXPECTED_ERROR:
				message = getString(R.string.yourolf_upload_unexpected_error);
				break;
			case YOURGOLF_ERROR:
				message = getString(R.string.network_erro_or_not_connet);
				break;
			case YOURGOLF_SUCCESS:
				message = getString(R.string.send_success);
				break;
			default:
				message = getString(R.string.network_erro_or_not_connet);
				break;
		}
		mResultText = getString(R.string.upload_to_yourgolf) + "\n" + message;
		// dialog id 18 shows mResultText
		showDialog(18);
	}

	/**
	 * Meter input is converted to yards before the range check, so the stored yard value is always
	 * in yards. Zero or negative values are thrown as NumberFormatException, so they show the same
	 * "not a number" message as non-numeric text.
	 */
	protected void editHoleInfo(String newYard, String newPar) {
		try {
			Integer yard = Integer.parseInt(newYard);
			if (mMeasureUnit.equals("meter")) {
				yard = Distance.convertMeterToYard(yard.intValue());
			}
			Integer par = Integer.parseInt(newPar);
			if (yard.intValue() <= 0 || par.intValue() <= 0) {
				throw new NumberFormatException();
			}
			mDb.updateHole(mHoleId, yard, par);
			notifyMessage(mResource.getString(R.string.msg_successfully_updated));
			// Calls onResume so the header shows the updated yard and par without leaving the
			// screen.
			onResume();
		} catch (NumberFormatException e) {
			notifyMessage(mResource.getString(R.string.invalid_input_not_number));
		}
	}

	private void initClubButton() {
		clubViewGps.setUpLayout();
		clubViewGps.setYgoClubListener(new YgoClubViewGps.YgoClubViewGpsListener() {
			@Override
			public void onSelectClub(String club, String clubValue) {
				// isClick blocks a second club tap from starting another location lookup. Clearing
				// mLocation stops the new shot from using an earlier fix.
				if (!isClick && checkLocationService()) {
					isClick = true;
					mHoleMapView.mLocation = null;
					// wait up to 5 seconds for a location fix
					GetLastLocation location = new GetLastLocation(5000L, 500L);
					location.SetTimer(null, clubValue, null);
					location.start();
				}
			}
		});
		mPuttClub.setOnClickListener(this);
		mPenaltyClub.setOnClickListener(this);
	}

	/**
	 * Back only closes the club panel or the sliding menu. super is never called, so the back key
	 * never leaves this screen.
	 */
	@Override
	public void onBackPressed() {
		if (mViewClub.getVisibility() == View.VISIBLE) {
			mViewClub.setAnimation(outToBottomAnimation());
			mViewClub.setVisibility(View.GONE);
		} else if(mSlidingMenu != null && mSlidingMenu.isShown()) {
			mSlidingMenu.showContent();
		}
	}

	/**
	 * Opens score entry only when the focused view's tag is a Long that matches one of mPlayerIds.
	 * A tag of another type fails the cast, the exception is swallowed, and this returns false.
	 */
	private boolean openScoreEntryFromKeyEnter() {
		long playerId = 0;
		View v = this.getCurrentFocus();
		if (v != null) {
			Object keyTag = v.getTag();

			if (keyTag != null) {
				try {
					playerId = (Long) keyTag;
					YgoLog.e(TAG, "ENTER: " + keyTag);
					for (int i = 0; i < mPlayerIds.length; i++) {
						if(playerId == mPlayerIds[i]) {
							// On the GPS tab, the player row opens the club panel instead of score
							// entry, unless checkMaxScore() returns true.
							if (mGpsTab) {
								isChoosingClub = false;
								findViewById(R.id.bg_forcus_ln).setBackgroundDrawable(null);
								if(checkMaxScore()) return false;
								mViewClub.setAnimation(outToTopAnimation());
								mViewClub.setVisibility(View.VISIBLE);
							} else {
								isClickScore = true;
								new StartScoreEntryGroupTask(this).execute("" + playerId);
							}
							return true;
						}
					}
				} catch (Exception e) {

				}
			}
		}

		return false;
	}

	/**
	 * The menu key and DPAD center act on ACTION_UP. Left and right hole moves act on ACTION_DOWN.
	 * Any key not consumed here goes to the default dispatch.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		final int actionCode = event.getAction();
		int keyCode = event.getKeyCode();
		if (actionCode == KeyEvent.ACTION_UP) {
			if (keyCode == KeyEvent.KEYCODE_MENU) {
				if (mSlidingMenu != null && mSlidingMenu.isMenuShowing()) {
					mSlidingMenu.showContent();
				} else {
					mSlidingMenu.showMenu();
				}
				return true;
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
				if (openScoreEntryFromKeyEnter()) {
					return true;
				}
			}
		} else if (event.getAction() == KeyEvent.ACTION_DOWN) {
			View v = this.getCurrentFocus();

			if (v == null) {
				return super.dispatchKeyEvent(event);
			}
			YgoLog.e("dispatchKeyEvent", "-------------------");
			//move hole
			if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
				int id = v.getId();
				YgoLog.i(TAG, "KEYCODE_DPAD_RIGHT: " + id);
				switch (id) {
					case R.id.lnScore:
					case R.id.rlSlidingAnalysis:
					case R.id.rlSlidingBack:
					case R.id.rlSlidingBacktop:
					case R.id.rlSlidingDontsave:
					case R.id.rlSlidingEditRound:
					case R.id.rlSlidingHandicaps:
					case R.id.rlSlidingLeaderboard:
					case R.id.rlSlidingMemo:
					case R.id.rlSlidingSavefinish:
					case R.id.rlSlidingScoreHistoryAnalysis:
					case R.id.lnLastScore:

						// A right press on a sliding-menu row only closes the menu while it is
						// showing. Otherwise focus movement is left to the framework.
						if (mSlidingMenu != null && mSlidingMenu.isMenuShowing()) {
							mSlidingMenu.showContent();
							return true;
						}

						break;
					case R.id.bg_main_ln:
					case R.id.btMenu:
					case R.id.next_hole_btn:
						boolean doStuff = (mViewHoleOut != null)
								&& (mViewHoleOut.getVisibility() == View.VISIBLE);

						// While the hole-out view is visible, right does not advance the hole and
						// falls through to default dispatch.
						if (doStuff) {
							break;
						} else {
							processNextHole(false);
							return true;
						}
					default:
						break;
				}

				//move hole
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				YgoLog.i(TAG, "KEYCODE_DPAD_LEFT:" + v.getId());

				switch (v.getId()) {
					case R.id.bg_main_ln:
					case R.id.btMenu:
					case R.id.btnBack:
					case R.id.prev_hole_btn:
					case R.id.scrMainPoint:
						boolean doStuff = (mViewHoleOut != null)
								&& (mViewHoleOut.getVisibility() == View.VISIBLE);

						// From the hole-out view, left returns to the hole instead of moving to
						// the previous hole.
						if (doStuff) {
							preHoleFromHoleOut(false);
							return true;
						}

						// The round's first hole (HOLE_START) has no previous hole, so left falls
						// through to default dispatch there.
						if (mHoleCursor != null
								&& mHoleCursor.getHoleNumber() != HOLE_START) {
							processPrevHole(false);
							return true;
						}

						break;

					default:
						break;
				}

			}

		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onDestroy() {
		YgoLog.d(TAG, "onDestroy");
		if(mHoleMapView != null) {
			mHoleMapView.destroyMap();
		}

		if (mPublisherAdView != null) {
			mPublisherAdView.destroy();
		}

		// Cleanup sits in one try so an exception part way through cannot stop super.onDestroy()
		// from running. Anything after the failing step is skipped silently.
		try {
			if (null != mDb) mDb.close();
			mDb = null;

			mResource = null;

			CleanUpUtil.cleanupView1(findViewById(R.id.score_entry_with_map));
			CleanUpUtil.cleanupView(mSlidingMenu.getMenu());

			if (this.mHoleMapView != null) {
				this.mHoleMapView.onDestroy();
				this.mHoleMapView = null;
			}

			// Bitmaps are recycled and nulled together, so nothing can draw a recycled bitmap
			// through these fields.
			if (mHeaderHoldBackground != null) {
				mHeaderHoldBackground.recycle();
				mHeaderHoldBackground = null;
			}

			if (mHeaderHoleOutBackground != null) {
				mHeaderHoleOutBackground.recycle();
				mHeaderHoleOutBackground = null;
			}

			if (mListPlayerData != null) {
				mListPlayerData.clear();
				mListPlayerData = null;
			}

			if (mEventTouctMoveHoleLst != null && mEventTouctMoveHoleLst.size() > 0) {
				for (EventTouctMoveHole o : mEventTouctMoveHoleLst) {
					o.draItem = null;
				}

				mEventTouctMoveHoleLst.clear();
				mEventTouctMoveHoleLst = null;
			}

			getScore = null;
			mRoundFinishBtn = null;
			mScorecardBtn = null;
			mPrevHoleBtn = null;
			mNextHoleBtn = null;
			mBackClubBtn = null;
			mViewScore = null;
			mViewScore1 = null;
			mLiveBtn = null;
			mScrViewScore = null ;
			mViewGps = null;
			mGpsPlayerMe = null;
			mViewHoleOut = null;
			mViewMiddleScore = null;
			mViewClub = null;
			mPuttClub = null;
			mPenaltyClub = null;
			mViewHole = null;

			lnMiddelBottomLayout = null;
			btnGPS = null;
			btnScore = null;

			rlMiddleTopLayout = null;
			rlTopLayout = null;

			tvHoleYard = null;
			tvHoleYardLable = null;
			tvHolePar = null;
			tvHoleParLable = null;
			tvHoleHadicap = null;
			tvHoleHadicapLable = null;
			tvHoleNumber = null;

			imvZoomIn = null;
			imvZoomOut = null;
			imvCompus = null;
			imvGps = null;
			imvComeBack = null;
			imvComeBackFull = null;

			mHoleMapView = null;
			mSlidingMenu = null;
			mHandicaps = null;
			// The round cursor is closed only if it is still open, so a second close is avoided.
			if (mRoundCursor != null && !mRoundCursor.isClosed()) mRoundCursor.close();
			mRoundCursor = null;
		} catch (Exception e) {
		}

		super.onDestroy();

		System.gc();
		Runtime.getRuntime().gc();
	}

	/**
	 * isScoreCard is cleared and the map is paused before super.onPause(). The ad is paused
	 * afterwards.
	 */
	@Override
	protected void onPause() {
		Constant.isScoreCard = false;
		if (mHoleMapView != null) {
			this.mHoleMapView.pauseMap();
			this.mHoleMapView.onPause();
		}

		super.onPause();

		System.gc();
		if (null != mPublisherAdView) {
			mPublisherAdView.pause();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
