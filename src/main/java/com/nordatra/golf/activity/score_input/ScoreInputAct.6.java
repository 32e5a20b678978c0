package com.nordatra.golf.activity.score_input;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.SendSNSObj;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.YgoLog;
import java.io.File;
import java.util.Locale;

/**
 * Score entry screen for one hole of a round: moves between holes, hands off to the hole-out
 * screen after the last hole, and shares a per-hole result.
 */
public class ScoreInputAct extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
	/**
	 * Number of holes in the round. Values below 27 are 9- or 18-hole rounds; 27 adds an extra
	 * nine played under mTeeIdExtras9.
	 */
	public static long HOLE_NUME;
	/**
	 * First hole played; 10 means the round starts on the back nine.
	 */
	public static int HOLE_START;
	private static final String TAG = ScoreInputAct.class.getSimpleName() + "-golf";
	// id hole dang choi trong round do.
	private long mHoleId;
	public static HoleCursor mHoleCursor;

	private TextView tvHolePar;

	private long mPlayerId;
	private long[] mPlayerIds;
	// id round ( lần chơi )
	private long mRoundId;
	private int mTotalOwner;
	private RoundCursor roundCursor;
	private boolean isPuma;

	private Button mPrevHoleBtn;
	private Button mNextHoleBtn;
	private Button mLiveBtn;
	private GolfDatabase mDb;
	private RelativeLayout rlMiddleTopLayout;
	private RelativeLayout mViewMiddleScore;
	private LinearLayout mViewScore;
	private LinearLayout mViewScore1;

	private LinearLayout mViewGps;
	private LinearLayout mViewHole;
	private RelativeLayout mViewHoleOut;

	private HoleMapView mHoleMapView;
	private boolean mGpsTab = false;
	private long mTeeId;
	private long mTeeIdExtras9;

	private String requestFromLive = null;
	private View lastFocusItem;

	/**
	 * Shows the score views again when coming back from the hole-out view. On small devices, focus
	 * goes to the previous-hole button when preAction is set, otherwise to the first score row, or
	 * to that button if there are no rows.
	 */
	private void preHoleFromHoleOut(boolean preAction) {
		if (isPuma) {
			ImageView imgShare = (ImageView) findViewById(R.id.imgShare);
			imgShare.setVisibility(View.VISIBLE);
		}

		mViewHoleOut.setAnimation(outToRightHideAnimation());
		mViewHoleOut.setVisibility(View.GONE);

		setHeaderTitle(getString(R.string.input_score_title));
		
		mViewMiddleScore.setAnimation(outToRightAnimation());
		mViewMiddleScore.setVisibility(View.VISIBLE);
		
		mViewScore.setVisibility(View.VISIBLE);
		mViewScore1.setVisibility(View.VISIBLE);
		
		// The live button appears only for a non-empty live request, outside the GPS tab, with
		// exactly one player.
		if (requestFromLive != null && !requestFromLive.equals("") && mGpsTab == false && mPlayerIds.length == 1) {
			mLiveBtn.setVisibility(View.VISIBLE);
		}
		
		rlMiddleTopLayout.setAnimation(outToRightAnimation());
		rlMiddleTopLayout.setVisibility(View.VISIBLE);

		if (!mGpsTab) {
			findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);

			if (Distance.isSmallDevice(this)) {
				if (preAction) {
					mPrevHoleBtn.requestFocus();
				} else {
					if (mViewScore.getChildCount() > 0) {
						mViewScore.getChildAt(0).requestFocus();
					} else {
						mPrevHoleBtn.requestFocus();
					}
				}
			}
		} else {
			mViewMiddleScore.setAnimation(outToRightAnimation());
			mViewGps.setVisibility(View.VISIBLE);
		}
	}
	
	private void shareIt(SendSNSObj objShare) {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/jpeg");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

			YgoLog.i(TAG, "shareIt() SHARE IMG : " + objShare.getShareImg() + "; TEXT" + objShare.getShareText());

			intent.putExtra(Intent.EXTRA_TEXT, objShare.getShareText());

			// Add image
			String filePath = this.getExternalFilesDir(null).getAbsolutePath() + objShare.getShareImg().replace("file:///sdcard", "");

			File image = new File(filePath);
			Uri uri = null;
			if (image.exists()) {
				uri = Uri.parse(objShare.getShareImg());
			} else {
				uri = FileUtil.getDefaultImage(this, objShare.getImageName());
			}

			// With no image URI, only the text is shared.
			if (uri != null) {
				intent.putExtra(Intent.EXTRA_STREAM, uri);
			}

			// Add data to the intent, the receiving app will decide
			// what to do with it.
			startActivity(Intent.createChooser(intent, null));
		} catch (Exception e) {
			YgoLog.e(TAG, "Exception when sharing it...", e);
		}
	}

	/**
	 * tvHolePar must hold a plain integer par, or parseInt throws.
	 */
	private SendSNSObj getShareText(int mholeNumber, String CourseName) {

		SendSNSObj sendSNSObj = new SendSNSObj();

		int total = Integer.parseInt((String) tvHolePar.getText());

		String prefix;
		String url;
		String lang = Locale.getDefault().getDisplayName();
		// Only a default locale whose display name is exactly this string gets the ja_ files.
		// Every other locale uses en_.
		if (lang.equals("日本語 (日本)")) {
			prefix = "ja_";
			url = "http://bit.ly/11jY9GH";
		} else {
			prefix = "en_";
			url = "http://bit.ly/11I2tPQ";
		}

		// A score of 0 counts as not entered and is checked before the par comparisons. For par 3:
		// 3 par, 4 bogey, 5 double bogey, 2 birdie, 1 eagle, 6 or more others. Together the
		// branches cover every integer, so image and text are always set.
		if (mTotalOwner == 0) {
			String imageName = prefix + "others.jpg";
			String imgUrl = "file:///sdcard/yourgolf/" + imageName;
			sendSNSObj.setImageName(imageName);
			sendSNSObj.setShareImg(imgUrl);// change image to url
			sendSNSObj.setShareText(getString(R.string.larger_db_bogey_point, url, CourseName, "" + mholeNumber));
		} else if (mTotalOwner == total) {
			String imageName = prefix + "par.jpg";
			String imgUrl = "file:///sdcard/yourgolf/" + imageName;
			sendSNSObj.setImageName(imageName);
			sendSNSObj.setShareImg(imgUrl);// change image to url
			sendSNSObj.setShareText(getString(R.string.par_point, url, CourseName, "" + mholeNumber));
		} else if (mTotalOwner == total + 1) {
			String imageName = prefix + "bogey.jpg";
			String imgUrl = "file:///sdcard/yourgolf/" + imageName;
			sendSNSObj.setImageName(imageName);
			sendSNSObj.setShareImg(imgUrl);// change image to url
			sendSNSObj.setShareText(getString(R.string.bogey_point, url, CourseName, "" + mholeNumber));
		} else if (mTotalOwner == total + 2) {
			String imageName = prefix + "double_bogey.jpg";
			String imgUrl = "file:///sdcard/yourgolf/" + imageName;
			sendSNSObj.setImageName(imageName);
			sendSNSObj.setShareImg(imgUrl);// change image to url
			sendSNSObj.setShareText(getString(R.string.double_bogey_point, url, CourseName, "" + mholeNumber));
		} else if (mTotalOwner == total - 1) {
			String imageName = prefix + "birdie.jpg";
			String imgUrl = "file:///sdcard/yourgolf/" + imageName;
			sendSNSObj.setImageName(imageName);
			sendSNSObj.setShareImg(imgUrl);// change image to url
			sendSNSObj.setShareText(getString(R.string.birdie_point, url, CourseName, "" + mholeNumber));
		} else if (mTotalOwner == total - 2) {
			String imageName = prefix + "eagle.jpg";
			String imgUrl = "file:///sdcard/yourgolf/" + imageName;
			sendSNSObj.setImageName(imageName);
			sendSNSObj.setShareImg(imgUrl);// change image to url
			sendSNSObj.setShareText(getString(R.string.eagle_point, url, CourseName, "" + mholeNumber));
		} else if (mTotalOwner > total + 2 || mTotalOwner < total - 2) {
			String imageName = prefix + "others.jpg";
			String imgUrl = "file:///sdcard/yourgolf/" + imageName;
			sendSNSObj.setImageName(imageName);
			sendSNSObj.setShareImg(imgUrl);// change image to url
			sendSNSObj.setShareText(getString(R.string.larger_db_bogey_point, url, CourseName, "" + mholeNumber));
		}

		return sendSNSObj;

	}

	/**
	 * Moves to the previous hole. Returns false and hides the previous button when the current
	 * hole is the first one played or no earlier hole exists.
	 */
	private boolean processPrevHole(boolean preAction) {
		boolean result = true;

		HoleCursor selectHoleCursor;

		setHeaderTitle(getString(R.string.input_score_title));

		if (isPuma) {
			ImageView imgShare = (ImageView) findViewById(R.id.imgShare);
			imgShare.setVisibility(View.VISIBLE);
		}

		if (HOLE_NUME < 27) {
			if (HOLE_START == 10) {
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
				// The stored pause value is the hole number last saved by this screen, defaulting
				// to 1. Starting on 10, a saved 10 means this is the first hole played.
				int holePause = settings.getInt(getString(R.string.pref_score_detail_pause), 1);
				if (holePause == 10) {
					mPrevHoleBtn.setVisibility(View.INVISIBLE);
					return false;
				}

				if (HOLE_NUME == 18 && HOLE_START == 10) {
					// On an 18-hole round started at 10, going back from hole 1 wraps to hole 18.
					if (mHoleCursor.getHoleNumber() == 1) {
						selectHoleCursor = mDb.getTeeHoles(mTeeId, 18, 0);
					} else {
						selectHoleCursor = mDb.getPreviousHole(mHoleId, mHoleCursor.getIsHoleExtras9());
					}
				} else {
					selectHoleCursor = mDb.getPreviousHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}

			} else {
				selectHoleCursor = mDb.getPreviousHole(mHoleId, mHoleCursor.getIsHoleExtras9());
			}

		} else {
			if (HOLE_START == 10) {
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
				int holePause = settings.getInt(getString(R.string.pref_score_detail_pause), 1);
				if (holePause == 10 && mHoleCursor.getIsHoleExtras9() == 0) {
					mPrevHoleBtn.setVisibility(View.INVISIBLE);
					return false;
				}

				YgoLog.d("YGO_LOG", mHoleCursor.getHoleNumber() + " - " + mHoleCursor.getIsHoleExtras9());
				// 27 holes from 10: main hole 1 goes back to main hole 18.
				if (mHoleCursor.getHoleNumber() == 1 && mHoleCursor.getIsHoleExtras9() == 0) {
					selectHoleCursor = mDb.getTeeHoles(mTeeId, 18, 0);

				} else {
					// The first extra-nine hole is 1 when isHoleIn is 0 and 10 when it is 1. Going
					// back from it returns to main hole 9.
					if (mHoleCursor.getIsHoleExtras9() == 1
							&& ((mHoleCursor.getHoleNumber() == 1 && roundCursor.getIsHoleIn() == 0) || (mHoleCursor.getHoleNumber() == 10 && roundCursor
									.getIsHoleIn() == 1))) {
						selectHoleCursor = mDb.getTeeHoles(mTeeId, 9, 0);

					} else {
						selectHoleCursor = mDb.getPreviousHole(mHoleId, mHoleCursor.getIsHoleExtras9());
					}
				}
			} else {
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
				int holePause = settings.getInt(getString(R.string.pref_score_detail_pause), 1);
				if (holePause == 1 && mHoleCursor.getIsHoleExtras9() == 0) {
					mPrevHoleBtn.setVisibility(View.INVISIBLE);
					return false;
				}

				// 27 holes from 1: going back from the first extra-nine hole returns to main hole
				// 18.
				if (mHoleCursor.getIsHoleExtras9() == 1
						&& ((mHoleCursor.getHoleNumber() == 1 && roundCursor.getIsHoleIn() == 0) || (mHoleCursor.getHoleNumber() == 10 && roundCursor
								.getIsHoleIn() == 1))) {
					selectHoleCursor = mDb.getTeeHoles(mTeeId, 18, 0);
				} else {
					selectHoleCursor = mDb.getPreviousHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}

			}
		}

		if (selectHoleCursor.getCount() == 0) {
			selectHoleCursor.close();
			mPrevHoleBtn.setVisibility(View.INVISIBLE);
			return false;
		} else {
			// set to hole id
			setHoleId(selectHoleCursor.getId());

			// store config
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = settings.edit();
			// The hole number and extras flag saved here are what the first-hole checks above read
			// on the next move.
			editor.putInt(getString(R.string.pref_score_detail_pause), selectHoleCursor.getHoleNumber());
			if (selectHoleCursor.getIsHoleExtras9() == 1) {
				editor.putBoolean(getString(R.string.pref_score_detail_pause_is_extras), true);
			} else {
				editor.putBoolean(getString(R.string.pref_score_detail_pause_is_extras), false);
			}
			editor.commit();

			YgoSettings.setPlayingHoleNumber(this, selectHoleCursor.getHoleNumber(), selectHoleCursor.getIsHoleExtras9() == 1);

			selectHoleCursor.close();
		}
		// On the score tab, the slide animation's end triggers setDataPlayerItemHide through
		// ScoreHideAnimationListener.
		if (!mGpsTab) {
			Animation anim = outToRightHideAnimation();
			anim.setAnimationListener(new ScoreHideAnimationListener());
			mViewScore1.setAnimation(anim);
			mViewScore.setAnimation(outToRightAnimation());
			mViewHole.setAnimation(outToRightAnimation());
		}

		if (selectHoleCursor == null) {
			result = false;
		}
		selectHoleCursor.close();

		// On small devices, records the button that triggered the move; null otherwise.
		if (Distance.isSmallDevice(this) && preAction) {
			lastFocusItem = mPrevHoleBtn;
		} else {
			lastFocusItem = null;
		}

		onResume();

		// Map state is reset before the second onResume so the map recentres on the new hole.
		if (mGpsTab) {
			mHoleMapView.mBackClick = false;
			mHoleMapView.mCurrentPoint = null;
			mHoleMapView.mCurrentFlag = false;
			mHoleMapView.isCenterFixed = false;

			onResume();

			mHoleMapView.setCenterToStaticLocation();
			setDataOwnerItem();
		}

		return result;
	}

	/**
	 * Moves to the next hole. After the last hole it opens the hole-out screen and returns false.
	 * It also returns false when no next hole is found.
	 */
	private boolean processNextHole(boolean preAction) {
		mPrevHoleBtn.setVisibility(View.VISIBLE);

		HoleCursor selectHoleCursor;
		YgoLog.d(TAG, "processNextHole HOLE START = " + HOLE_START + "; HOLE NUME = " + HOLE_NUME + "; getHoleNumber = " + mHoleCursor.getHoleNumber()
				+ "+++++++++++++++++++++");
		if (HOLE_START == 10) {
			if (HOLE_NUME < 27) {
				// From 10, a 9-hole round ends at 18 and an 18-hole round ends at 9.
				if ((HOLE_NUME == 9 && mHoleCursor.getHoleNumber() == 18) || (HOLE_NUME == 18 && mHoleCursor.getHoleNumber() == 9)) {
					CallHoleOutAct(mHoleCursor);
					return false;
				} else if (HOLE_NUME == 18 && mHoleCursor.getHoleNumber() == 18) {
					selectHoleCursor = mDb.getTeeHoles(mTeeId, 1, 0);
				} else {
					selectHoleCursor = mDb.getNextHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}
			} else {
				if ((mHoleCursor.getIsHoleExtras9() == 1 && mHoleCursor.getHoleNumber() == 9 && roundCursor.getIsHoleIn() == 0)
						|| (mHoleCursor.getHoleNumber() == 18 && roundCursor.getIsHoleIn() == 1)) {
					CallHoleOutAct(mHoleCursor);
					return false;
				} else if (mHoleCursor.getIsHoleExtras9() == 0 && mHoleCursor.getHoleNumber() == 18) {
					selectHoleCursor = mDb.getTeeHoles(mTeeId, 1, 0);
				} else if (mHoleCursor.getIsHoleExtras9() == 0 && mHoleCursor.getHoleNumber() == 9) {
					if (roundCursor.getIsHoleIn() == 1) {
						selectHoleCursor = mDb.getTeeHoles(mTeeIdExtras9, 10, 1);
					} else {
						selectHoleCursor = mDb.getTeeHoles(mTeeIdExtras9, 1, 1);
					}
				} else {
					selectHoleCursor = mDb.getNextHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}
			}
		} else {
			if (HOLE_NUME < 27) {
				// From 1, a 9-hole round ends at 9 and an 18-hole round ends at 18.
				if (HOLE_NUME == 9 && mHoleCursor.getHoleNumber() == 9 || (HOLE_NUME == 18 && mHoleCursor.getHoleNumber() == 18)) {
					CallHoleOutAct(mHoleCursor);
					return false;
				} else {
					selectHoleCursor = mDb.getNextHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}
			} else {
				YgoLog.d("TAG_LOG", mHoleCursor.getHoleNumber() + " = " + roundCursor.getIsHoleIn());
				if ((mHoleCursor.getIsHoleExtras9() == 1) && ((mHoleCursor.getHoleNumber() == 18 && roundCursor.getIsHoleIn() == 1) || (mHoleCursor.getHoleNumber() == 9 && roundCursor
						.getIsHoleIn() == 0))) {
					CallHoleOutAct(mHoleCursor);
					return false;
				} else if (mHoleCursor.getIsHoleExtras9() == 0 && mHoleCursor.getHoleNumber() == 18) {
					if (roundCursor.getIsHoleIn() == 0) {
						selectHoleCursor = mDb.getTeeHoles(mTeeIdExtras9, 1, 1);
					} else {
						selectHoleCursor = mDb.getTeeHoles(mTeeIdExtras9, 10, 1);
					}
				} else {
					selectHoleCursor = mDb.getNextHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}
			}
		}

		if (selectHoleCursor == null || selectHoleCursor.getCount() <= 0) {
			return false;
		} else {
			// set to hole id
			setHoleId(selectHoleCursor.getId());

			// store config
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt(getString(R.string.pref_score_detail_pause), selectHoleCursor.getHoleNumber());
			if (selectHoleCursor.getIsHoleExtras9() == 1) {
				editor.putBoolean(getString(R.string.pref_score_detail_pause_is_extras), true);
			} else {
				editor.putBoolean(getString(R.string.pref_score_detail_pause_is_extras), false);
			}
			editor.commit();

			YgoSettings.setPlayingHoleNumber(this, selectHoleCursor.getHoleNumber(), selectHoleCursor.getIsHoleExtras9() == 1);
		}

		if (!mGpsTab) {
			Animation anim = outToLeftHideAnimation();
			anim.setAnimationListener(new ScoreHideAnimationListener());
			mViewScore1.setAnimation(anim);
			mViewScore.setAnimation(outToLeftAnimation());
			mViewHole.setAnimation(outToLeftAnimation());
		}

		boolean result = true;
		if (selectHoleCursor != null)
			selectHoleCursor.close();
		else
			result = false;

		if (Distance.isSmallDevice(this) && preAction) {
			lastFocusItem = mNextHoleBtn;
		} else {
			lastFocusItem = null;
		}

		onResume();
		if (mGpsTab) {
			mHoleMapView.mBackClick = false;
			mHoleMapView.mCurrentPoint = null;
			mHoleMapView.mCurrentFlag = false;
			mHoleMapView.isCenterFixed = false;

			onResume();

			mHoleMapView.setCenterToStaticLocation();
			setDataOwnerItem();
		}

		return result;
	}


	/**
	 * True once the current player's score on this hole is 15 or more. A warning toast is shown in
	 * that case.
	 */
	private Boolean checkMaxScore() {
		ScoreCursor sc;
		sc = mDb.getScoreOrCreate(mRoundId, mHoleId, mPlayerId);
		int sh = sc.getHoleScore();
		sc.close();
		if (sh >= 15) {
			Toast.makeText(this, R.string.warning_max_shot, Toast.LENGTH_SHORT).show();
			return true;
		}
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Code 124 is this screen's own request. The map is set up only when the first permission
		// is granted; a denial does nothing further.
		if (requestCode != 124) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		} else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			MapViewProcess();
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Fills the player rows once the outgoing score animation ends.
	 */
	private class ScoreHideAnimationListener implements Animation.AnimationListener {

		@Override
		public void onAnimationEnd(Animation animation) {
			setDataPlayerItemHide();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	}
}
