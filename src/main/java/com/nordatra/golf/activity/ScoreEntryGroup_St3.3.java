package com.nordatra.golf.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.SearchRound.PreferenceUtils;
import com.nordatra.golf.activity.club_set.ClubSetUtil;
import com.nordatra.golf.activity.club_set.ClubsetActivity;
import com.nordatra.golf.activity.score_input.ActivityInputScoreNew;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.domain.RoundClubSetInfo;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.PointInputUtils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.InputScoreTabView;
import com.nordatra.golf.view.KeypadView;
import com.nordatra.golf.view.ScoreInputView;
import com.nordatra.golf.view.ViewPagerEx;
import java.util.ArrayList;
import java.util.List;

public class ScoreEntryGroup_St3 extends GolfActivity implements View.OnClickListener, KeypadView.KeypadListener {

	private static final String TAG = ScoreEntryGroup_St3.class.getSimpleName() + "-" + "golf";
	private long mHoleId;
	private long mRoundId;
	private int mPar;
	private HoleCursor mHoleCursor;
	private RoundCursor mRoundCursor;
	private GolfDatabase mDb;
	private long[] mPlayerIds;
	private long mCurrentPlayerId;
	private ViewPagerEx viewPager;
	private List<ScoreInputView> scoreInputViews;
	private int selectedPoint1 = 0;
	private int selectedPoint2 = 0;
	private int selectedPoint3 = 0;
	private int selectedPoint4 = 0;
	/**
	 * 1 - 4
	 */
	private int tagPlayer = 1;
	private int tagPlayerOld = -1;
	private long mTeeId;
	private long mTeeExtras9Id;
	private long HOLE_NUME;
	private int HOLE_START;
	private int flagFairway_temp = -1;
	private boolean isShow_temp = true;
	private boolean flagCheckGPS = true;
	private boolean point_first_times = true;
	private ArrayList<InputScoreTabView> views;

	private int[] oldScoreList = { 0, 0, 0, 0 };
	private int[] scoreList = { -1, -1, -1, -1 };
	private int[] oldPuttList = { 0, 0, 0, 0 };
	private int[] puttList = { -1, -1, -1, -1 };
	private boolean[] puttDisabledList = { false, false, false, false };

	private boolean[] hasEditedPuttList = { false, false, false, false };

	InputScoreTabView ist;
	private boolean checkHasGameScore = false;
	private boolean isBackDialog = false;
	private boolean showingDialog = false;

	int bffsrequest = -100;
	int bffsresut = -100;

	public String roundServerId = "";

	protected RoundClubSetInfo roundClubSet;

	private class CustomPager extends PagerAdapter {

		@Override
		public int getCount() {
			// One page per player.
			return mPlayerIds.length;
		}

		@Override
		public Object instantiateItem(View collection, int position) {
			if (views != null && views.size() > position) {
				((ViewPager) collection).addView(views.get(position), 0);
				return views.get(position);
			}
			return collection;
		}

		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((InputScoreTabView) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == ((InputScoreTabView) object);
		}

		@Override
		public void finishUpdate(final ViewGroup container) {
			super.finishUpdate(container);
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the sub-screen's result straight to this screen's caller and closes.
		if (requestCode == 10 && resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
			finish();
		}
		// Flags that the user came from navigation and passes navi_hole_id back as
		// playing_hole_id, with 0 when the extra is missing.
		if (requestCode == 1200 && resultCode == RESULT_OK) {
			// Save shared preferences flag from result intent
			SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
			prefsEditor.putBoolean(ActivityInputScoreNew.SHAREPREFER_FROM_NAVI_FLAG, true);
			prefsEditor.commit();

			// get navi_hole_id from intent
			long naviHoleId = data.getLongExtra("navi_hole_id", 0L);
			data.putExtra("playing_hole_id", naviHoleId);
			setResult(RESULT_OK, data);
			finish();
		}
		// Club set screen result: the club list is reloaded whatever the result code. ist is the
		// last view created by fillDataPlayer.
		if (requestCode == 11) {
			// Returned from the club set screen
			roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);
			loadClubsList(ist);
			new ProcessResumeTask(this, true).execute(new String[0]);
			bffsrequest = requestCode;
			bffsresut = resultCode;
		}
	}

	@Override
	public void onKeyPressed(KeypadView.KeyPad key) {
		// The selected view's index is also the player's index in mPlayerIds; only the first
		// selected view is updated.
		if (scoreInputViews == null || scoreInputViews.size() == 0) {
			return;
		}
		int i = 0;
		for (final ScoreInputView ti : scoreInputViews) {
			if (ti.isSelected()) {
				ScoreInputView scoreInputView = scoreInputViews.get(i);
				int result = PointInputUtils.fillKeypadInput(scoreInputView, key);
				mDb.updateGameScore(mRoundId, mHoleId, mPlayerIds[i], result);
				break;
			}
			i++;
		}
	}

	/**
	 * Moves mHoleId to the next hole of the round and saves that hole's number and extras flag as
	 * the pause point. Returns false when the current hole is the last one of the round or no next
	 * hole is found.
	 */
	private boolean processNextHole() {
		HoleCursor nextHoleCursor = null;
		// A round started from hole 10 wraps around: a 9-hole round ends after hole 18, an 18-hole
		// round ends after hole 9, and after hole 18 play continues at hole 1 of the regular tee
		// (mTeeId, extras flag 0).
		if (HOLE_START == 10) { // Round started from the 10th hole
			if (HOLE_NUME < 27) {
				// The last hole of the round has been reached
				if ((HOLE_NUME == 9 && mHoleCursor.getHoleNumber() == 18)
						|| (HOLE_NUME == 18 && mHoleCursor.getHoleNumber() == 9)) {
					return false;
				} else if (HOLE_NUME == 18 && mHoleCursor.getHoleNumber() == 18) { // Continue with the 1st hole
					nextHoleCursor = mDb.getTeeHoles(mTeeId, 1, 0);
				} else {
					nextHoleCursor = mDb.getNextHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}
			} else {
				if (mHoleCursor.getIsHoleExtras9() == 1
						&& (mHoleCursor.getHoleNumber() == 9 || mHoleCursor.getHoleNumber() == 18)) {
					// After the last extra hole, continue with the 1st regular hole
					nextHoleCursor = mDb.getTeeHoles(mTeeId, 1, 0);
				} else if (mHoleCursor.getIsHoleExtras9() == 0 && mHoleCursor.getHoleNumber() == 18) {
					// After regular hole 18, continue with the extra nine
					if (mRoundCursor.getIsHoleIn() == 0) {
						// After regular hole 18, the extra nine starts at its hole 1 when
						// getIsHoleIn() is 0, otherwise at its hole 10.
						nextHoleCursor = mDb.getTeeHoles(mTeeExtras9Id, 1, 1);
					} else {
						nextHoleCursor = mDb.getTeeHoles(mTeeExtras9Id, 10, 1);
					}
				} else {
					nextHoleCursor = mDb.getNextHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}
			}
		} else {
			// In a round started from hole 1, the round ends at hole 9 (9 holes), at hole 18 (18
			// holes), or at extra hole 9 or 18 (27 holes).
			if ((HOLE_NUME == 9 && mHoleCursor.getHoleNumber() == 9)
					|| (HOLE_NUME == 18 && mHoleCursor.getHoleNumber() == 18) || (HOLE_NUME == 27
							&& mHoleCursor.getIsHoleExtras9() == 1 && (mHoleCursor.getHoleNumber() == 9
									|| mHoleCursor.getHoleNumber() == 18))) {
				return false;
			}
			if (HOLE_NUME < 27) {
				nextHoleCursor = mDb.getNextHole(mHoleId, mHoleCursor.getIsHoleExtras9());
			} else {
				if (mHoleCursor.getIsHoleExtras9() == 0 && mHoleCursor.getHoleNumber() == 18) {
					if (mRoundCursor.getIsHoleIn() == 0) {
						nextHoleCursor = mDb.getTeeHoles(mTeeExtras9Id, 1, 1);
					} else {
						nextHoleCursor = mDb.getTeeHoles(mTeeExtras9Id, 10, 1);
					}
				} else {
					nextHoleCursor = mDb.getNextHole(mHoleId, mHoleCursor.getIsHoleExtras9());
				}
			}
		}

		// moved stays false when no next hole was found, so the caller keeps the current hole.
		boolean moved = false;
		if (nextHoleCursor != null && nextHoleCursor.getCount() > 0) {
			mHoleId = nextHoleCursor.getId();
			SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
			prefsEditor.putInt(getString(R.string.pref_score_detail_pause), nextHoleCursor.getHoleNumber());
			// Save whether the current hole is an extra hole
			if (nextHoleCursor.getIsHoleExtras9() == 1) {
				prefsEditor.putBoolean(getString(R.string.pref_score_detail_pause_is_extras), true);
			} else {
				prefsEditor.putBoolean(getString(R.string.pref_score_detail_pause_is_extras), false);
			}
			prefsEditor.commit();

			if (nextHoleCursor != null) {
				nextHoleCursor.close();
				moved = true;
			}
		}
		return moved;
	}

	private void initPager(boolean firstSetupFlag) {
		// sync and initialize viewpager
		if (viewPager == null) {

			CustomPager collectionPager = new CustomPager();

			viewPager = (ViewPagerEx) findViewById(R.id.viewpager);
			viewPager.setAdapter(collectionPager);
			// A limit of 3 keeps all four player pages alive, so their views keep their entered
			// values while swiping.
			viewPager.setOffscreenPageLimit(3);
			collectionPager.notifyDataSetChanged();
			setSelectedTab();
		}
		// The touch and page listeners are set on every call, while the pager and adapter are
		// created only once.
		viewPager.onTouch = new ViewPagerEx.OnTouch() {

			@Override
			public void trueC() {
			}

			@Override
			public void falseC() {
				showinteruption();
			}

			@Override
			public boolean go() {
				return true;
			}

		};
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				YgoLog.i(TAG, "onPageSelected--> isBackDialog: " + isBackDialog + "; showingDialog: " + showingDialog);
				// isBackDialog marks a page change caused by returning from the dialog; it only
				// re-syncs tagPlayer and does not save the page being left.
				if (!isBackDialog) {
					// tagPlayer still points at the page being left here, so its score and putt
					// are saved before tagPlayer is updated. Leaving player 1 while flagCheckGPS
					// is set saves nothing.
					if(!(tagPlayer==1
							&& flagCheckGPS) ) {
						scoreList[tagPlayer - 1] = views.get(tagPlayer - 1).selectedScore;
						// Putt values are captured only on this device type or when the
						// counter-mode layout is hidden; otherwise an unedited putt is reset on
						// the view.
						if (GolfApplication.isPuma()) {
							puttList[tagPlayer - 1] = views.get(tagPlayer - 1).putt;
							puttDisabledList[tagPlayer - 1] = views.get(tagPlayer - 1).isPuttDisabled();
						} else if (findViewById(R.id.rlCounterModeLayout)
								.getVisibility() == View.GONE) {
							puttList[tagPlayer - 1] = views.get(tagPlayer - 1).putt;
							puttDisabledList[tagPlayer - 1] = views.get(tagPlayer - 1).isPuttDisabled();
						} else if (!hasEditedPuttList[tagPlayer - 1]) {
							views.get(tagPlayer - 1).resetPuttValue();
						}
					}
					int tagPlayerOldTmp = tagPlayer;

					tagPlayer = viewPager.getCurrentItem() + 1;
					setSelectedTab();
					if (!showingDialog) {
						// Landing on player 1 while flagCheckGPS is set shows dialog 1 instead of
						// reading the page, and tagPlayerOld remembers which page the user came
						// from.
						if (tagPlayer == 1
								&& flagCheckGPS) {

							showingDialog = true;
							if (tagPlayerOld != tagPlayerOldTmp) {
								tagPlayerOld = tagPlayerOldTmp;
							}
							showDialog(1);
						} else {
							scoreList[tagPlayer - 1] = views.get(tagPlayer - 1).selectedScore;
							if (GolfApplication.isPuma()) {
								puttList[tagPlayer - 1] = views.get(tagPlayer - 1).putt;
								puttDisabledList[tagPlayer - 1] = views.get(tagPlayer - 1).isPuttDisabled();
							} else if (findViewById(R.id.rlCounterModeLayout)
									.getVisibility() == View.GONE) {
								puttList[tagPlayer - 1] = views.get(tagPlayer - 1).putt;
								puttDisabledList[tagPlayer - 1] = views.get(tagPlayer - 1).isPuttDisabled();
							} else if (!hasEditedPuttList[tagPlayer - 1]) {
								views.get(tagPlayer - 1).resetPuttValue();
							}
						}
					}
				} else {
					isBackDialog = false;
					tagPlayer = viewPager.getCurrentItem() + 1;
					setSelectedTab();
				}
				
				// tagPlayer is 1-based, so page index 0 maps to mPlayerIds[0].
				mCurrentPlayerId = mPlayerIds[tagPlayer - 1];
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// Do nothing
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				// Do nothing
			}
		});
		viewPager.setCurrentItem(tagPlayer - 1);

	}

	/**
	 * Returns true when any score detail of player 1 on this hole has a latitude or longitude
	 * other than 0.0; 0.0/0.0 counts as no position.
	 */
	private boolean checkHasGPSData() {
		ScoreCursor score = mDb.getScore(mRoundId, mHoleId, mPlayerIds[0]);
		if (score != null) {
			long scoreId = score.getId();
			ScoreDetailCursor scoreDetailList = mDb.getScoreDetailsByScoreId(scoreId);
			score.close();
			if (scoreDetailList != null) {
				for (int i = 0; i < scoreDetailList.getCount(); i++) {
					scoreDetailList.moveToPosition(i);
					if (scoreDetailList.getLatitude() != 0.0
							|| scoreDetailList.getLongitude() != 0.0) {
						scoreDetailList.close();
						return true;
					}
				}
			}
		}
		return false;
	}
	
	protected void startClubSetAct() {
		// Guests get a sign-in prompt; signed-in users open the club set screen with request code
		// 11, handled in onActivityResult.
		if (GuestUser.isUserGuest(this)) {
			DialogCustomRequestSignIn myDialog = new DialogCustomRequestSignIn(this,
					new DialogCustomRequestSignIn.ListenerRequestDialog() {
						@Override
						public void signInRequest() {
							Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(ScoreEntryGroup_St3.this);
							startActivity(intent);
						}
					});
			myDialog.showDialog();
		} else {
			YgoLog.e(TAG, "mRoundId= " + mRoundId);
			Intent intent = new Intent(this, ClubsetActivity.class);
			intent.putExtra("EXTRA_KEY_DATA_STRING", roundServerId);
			startActivityForResult(intent, 11);
		}
	}

	private void fillDataPlayer() {
		/** check if tabviews already created **/
		if (views == null || views.isEmpty()) {
			if (views == null) {
				views = new ArrayList<InputScoreTabView>();
			}
			// mPlayerIds must hold at most four ids, because the per-player arrays have four
			// slots.
			int m_numOfPlayer = mPlayerIds.length;
			for (int i = 0; i < mPlayerIds.length; i++) {
				boolean canScrollL;
				boolean canScrollR;
				// The first page can only scroll right and the last only left; a single player can
				// scroll neither way.
				if (m_numOfPlayer > 1) {
					if (i == 0) {
						canScrollL = false;
						canScrollR = true;
					} else if (i == m_numOfPlayer - 1) {
						canScrollL = true;
						canScrollR = false;
					} else {
						canScrollL = true;
						canScrollR = true;
					}
				} else {
					canScrollL = false;
					canScrollR = false;
				}

				InputScoreTabView inputScoreTabView = new InputScoreTabView(ScoreEntryGroup_St3.this, mRoundId,
						mHoleId, canScrollL, canScrollR, scoreViewListerner, viewPager);
				ist = inputScoreTabView;
				inputScoreTabView.mPar = mPar;
				inputScoreTabView.playerId = mPlayerIds[i];
				inputScoreTabView.isShowingStroke = true;
				inputScoreTabView.backListener = new InputScoreTabView.YgoClubViewListener() {

					@Override
					public void onSelectClub(String clubText, String letter) {
						startClubSetAct();
					}
				};
				PlayerCursor player = mDb.getPlayerById(mPlayerIds[i]);

				if (i == 0) {
					inputScoreTabView.isShowingStroke = isShow_temp;
					inputScoreTabView.flagFairway = flagFairway_temp;
					inputScoreTabView.name = GolfTop.getProfileName(this, player.getId(), player.getName());
					// Only player 1 gets fairway input, and only on holes with par above 3; on par
					// 3 the fairway shows only the club.
					if (mPar > 3) {
						inputScoreTabView.fairway = true;
						inputScoreTabView.fairwayOnlyClub = false;
					} else {
						inputScoreTabView.fairway = false;
						inputScoreTabView.fairwayOnlyClub = true;
					}
				} else {
					inputScoreTabView.name = player.getName();
					inputScoreTabView.fairway = false;
					inputScoreTabView.fairwayOnlyClub = false;
				}

				player.close();
				ScoreCursor cursor = mDb.getScoreOrCreate(mRoundId, mHoleId, inputScoreTabView.playerId);
				if (checkHasGameScore) {
					if (i == 0) {
						try {
							// Game scores are stored with an offset of 99, e.g. a game score of -2
							// gives 97. A null or non-numeric value falls back to 99, which is a
							// game score of 0.
							selectedPoint1 = Integer.valueOf(cursor.getGameScore()) + 99;
							// Only player 1 clears point_first_times; any player's parse failure
							// sets it again.
							point_first_times = false;
						} catch (Exception e) {
							selectedPoint1 = 99;
							point_first_times = true;
						}
					} else if (i == 1) {
						try {
							selectedPoint2 = Integer.valueOf(cursor.getGameScore()) + 99;
						} catch (Exception e) {
							selectedPoint2 = 99;
							point_first_times = true;
						}
					} else if (i == 2) {
						try {
							selectedPoint3 = Integer.valueOf(cursor.getGameScore()) + 99;
						} catch (Exception e) {
							selectedPoint3 = 99;
							point_first_times = true;
						}
					} else {
						try {
							selectedPoint4 = Integer.valueOf(cursor.getGameScore()) + 99;
						} catch (Exception e) {
							selectedPoint4 = 99;
							point_first_times = true;
						}
					}
				}
				int oldScore = cursor.getHoleScore();
				oldScoreList[i] = oldScore;
				int oldPutt = getPuttCount(cursor.getId());
				oldPuttList[i] = oldPutt;
				// A score of -1 means nothing was captured in memory yet. Otherwise the in-memory
				// values win over the database so unsaved edits survive a rebuild.
				if (scoreList[i] != -1) {
					inputScoreTabView.selectedScore = scoreList[i];
					inputScoreTabView.putt = puttList[i];
					inputScoreTabView.setPuttDisabled(puttDisabledList[i]);
				} else {
					boolean puttDisabled = cursor.isPuttDisabled();
					puttDisabledList[i] = puttDisabled;
					// A saved score above 0 is restored and its putt counts as edited. Otherwise
					// the score defaults to par and the putt defaults to 2 for player 1; friends
					// get 2 or -1 depending on the putt setting.
					if (oldScore > 0) {
						inputScoreTabView.selectedScore = oldScore;
						inputScoreTabView.putt = oldPutt;
						inputScoreTabView.setPuttDisabled(puttDisabled);
						hasEditedPuttList[i] = true;
					} else {
						hasEditedPuttList[i] = false;
						inputScoreTabView.selectedScore = mPar;
						if (i != 0) {
							if(PreferenceUtils.getPuttSettingFriend(this)){
								inputScoreTabView.putt = 2;
							}else{
								inputScoreTabView.putt = -1;
							}
						}else
							inputScoreTabView.putt = 2;
						inputScoreTabView.setPuttDisabled(false);
						SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ScoreEntryGroup_St3.this);
						// Friends' putt input is disabled only when the preference is explicitly
						// false; the default is true.
						if ((!preferences.getBoolean(getString(R.string.input_putt_for_friend_key), true) && i != 0)) {
							inputScoreTabView.setPuttDisabled(true);
						}
					}
				}
				// Only the current player's in-memory values are seeded here; the others stay -1
				// until their page is left.
				if (mCurrentPlayerId == mPlayerIds[i]) {
					scoreList[i] = inputScoreTabView.selectedScore;
					puttList[i] = inputScoreTabView.putt;
				}
				YgoLog.i(TAG, "===> Player " + i + ": score = " + scoreList[i] + " ; oldScore = " + oldScoreList[i]
						+ " ; puttString = " + puttList[i] + " ; oldPutt = " + oldPuttList[i]
						+ "; disable: " + puttDisabledList[i]);

				YgoLog.e(TAG, "hasEditedPuttList[i] = " + hasEditedPuttList[i]);
				cursor.close();

				loadClubsList(inputScoreTabView);

				inputScoreTabView.draw();
				views.add(inputScoreTabView);
			}
		} else {
			PlayerCursor player = mDb.getPlayerById(mPlayerIds[0]);
			views.get(0).name = GolfTop.getProfileName(this, player.getId(), player.getName());
			player.close();
			
			for(InputScoreTabView inputScoreTabView : views){
				loadClubsList(inputScoreTabView);
				inputScoreTabView.draw();
			}
		}
	}
}
