package com.nordatra.golf.activity.score_input;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.TotalScoreCursor;
import com.nordatra.golf.db.TotalShotByClubCursor;
import com.nordatra.golf.utils.YgoLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * ScoreInputAct use for Score input screen
 * 
 */
public class ScoreInputAct extends BaseActivity implements View.OnClickListener, View.OnTouchListener{

	private static final String TAG = ScoreInputAct.class.getSimpleName() + "-golf";

	private long[] mPlayerIds;
	private long mRoundId, mHoleId;
	private int mTotalOwner;
	public static HoleCursor mHoleCursor;
	private GolfDatabase mDb;
	private LinearLayout mViewScore1;
	private RoundCursor roundCursor;
	private Resources mResource;
    private boolean mGpsTab = false;
    private boolean isPuma;
    private List<EventTouctMoveHole> mEventTouctMoveHoleLst;

    /**
     * Per-player values for the screen: round totals plus this hole's strokes and putts text.
     */
    private class PlayersStatsRow {
        public String playerName;
		public String avatar;
        public String firstName;
        public String lastName;
        public String nickName;
        public String gender;
        public long dhcp;
        public long playerId;
        public int totalStrokes = 0;
        public int totalScore = 0;
        public int totalPat = 0;
        public int holeStrokes; // this row's score for current hole
        public boolean puttDisabled;
        public String holePats;
        public Boolean ownerFlg;
        public long isOwner = 0;
	}

	/**
	 * Shown as the net score when a player has no usable handicap.
	 */
	private String netScoreTextNull = "0.0 (0.0)";
	/**
	 * Keys are the player id as a decimal string. fillCommonPlayerData stores them in the same
	 * form, and every lookup builds `id + ""` to match.
	 */
	private HashMap<String, PlayersStatsRow> mListPlayerData = new HashMap<>();
	private Typeface type;
	/**
	 * Handicaps keyed by player id; entries may be absent or null, and every read checks both.
	 */
	private HashMap<Long, Float> mHandicaps = new HashMap<Long, Float>();

	// Overlay options
	private LinearLayout mGpsPlayerMe;

	/**
	 * Builds the owner's row in mGpsPlayerMe and copies the same values into the activity's own
	 * score views. Only the first owner in mPlayerIds is shown because the loop breaks after it.
	 */
	private  void setDataOwnerItem() {
		// remove view old
		if (mGpsPlayerMe.getChildCount() > 1) {
			mGpsPlayerMe.removeViewAt(1);
		}

		LayoutInflater inflater = LayoutInflater.from(this);
		for (long id : mPlayerIds) {
			PlayersStatsRow psr = mListPlayerData.get(id + "");

			if (psr.ownerFlg) {
                YgoLog.d(TAG, "setDataOwnerItem() Go to owner flag:" + mGpsTab + "; puma:" + isPuma);
				LinearLayout convertView = new LinearLayout(this);
				inflater.inflate(R.layout.inputscore_player_items, convertView);
                View bg = (View) convertView.findViewById(R.id.bg_main_ln);
                AvatarImageLayout avatarView = (AvatarImageLayout) convertView.findViewById(R.id.userImage);
                if (isPuma && mGpsTab) {
                    bg.setBackgroundResource(R.drawable.score_you_gps);
                } else {
                    bg.setBackgroundResource(R.drawable.bg_score_you_selector);
                }

                ProfileUtils.displayAvatar(avatarView, psr.avatar, psr.nickName, psr.lastName, psr.firstName, psr.playerName, psr.gender, psr.ownerFlg);
				convertView.setId((int) psr.playerId);
				convertView.setTag(psr.playerId);
				bg.setTag(psr.playerId);
				bg.setFocusable(true);
				TextView pname = (TextView) convertView.findViewById(R.id.player_name);
				String playerName = GolfTop.getProfileName(convertView.getContext(), psr.playerId, psr.playerName);
				pname.setText(playerName);

				String totalScore = createTotalScoreText(psr.totalStrokes, psr.totalScore, psr.totalPat, psr.puttDisabled);
				String netScoreText = netScoreTextNull;
				TextView playerNetScore = (TextView) convertView.findViewById(R.id.player_total_score);
				// containsKey gets the long id boxed as a Long, so it matches only if the map keys
				// are Longs.
				if (mHandicaps != null && mHandicaps.containsKey(id) && mHandicaps.get(id) != null && mHandicaps.get(id) != 99) {
					// Net score is worked in tenths so the handicap is rounded to one decimal
					// before subtracting, e.g. 85 strokes with handicap 12.34 gives (850 - 123) /
					// 10 = 72.7. The Float is unboxed and compared numerically, so a handicap of
					// 99 is skipped and the default text stays.
					float netScore = (float) (psr.totalStrokes * 10 - (Math.round(mHandicaps.get(id).floatValue() * 10.0f))) / 10.0f;
						netScoreText = netScore + " (" + parseToHdcpDisplay(mHandicaps.get(id)) + ")";

				}
				playerNetScore.setText(String.format(getString(R.string.text_input_score_old_screen), totalScore, netScoreText));
				
				TextView hole_player_strokes = (TextView) convertView
						.findViewById(R.id.hole_player_strokes);
				hole_player_strokes.setText(""+psr.holeStrokes);
				hole_player_strokes.setTypeface(type);
				
				EventTouctMoveHole tm = new EventTouctMoveHole((int) psr.playerId, 1);
				bg.setOnTouchListener(tm);
				mEventTouctMoveHoleLst.add(tm);
				
				TextView hole_player_putts = (TextView) convertView
						.findViewById(R.id.hole_player_putts);
				hole_player_putts.setText(psr.holePats);
				hole_player_putts.setTypeface(type);

                // The row is added only later, at addView, so these activity-level lookups reach
                // views already in the window, not the row just inflated.
                if (isPuma && mGpsTab) {
                    findViewById(R.id.bg_main_ln).setBackgroundResource(R.drawable.score_you_gps);
                } else {
                    findViewById(R.id.bg_main_ln).setBackgroundResource(R.drawable.bg_score_you_selector);
                }

                ProfileUtils.displayAvatar(avatarView, psr.avatar, psr.nickName, psr.lastName, psr.firstName, psr.playerName, psr.gender, psr.ownerFlg);
				((TextView) findViewById(R.id.player_name)).setText(playerName);
				((TextView) findViewById(R.id.player_total_score)).setText(totalScore);
				((TextView) findViewById(R.id.hole_player_strokes)).setText("" + psr.holeStrokes);
				((TextView) findViewById(R.id.hole_player_strokes)).setTypeface(type);
				((TextView) findViewById(R.id.hole_player_putts)).setText(psr.holePats);
				((TextView) findViewById(R.id.hole_player_putts)).setTypeface(type);
				
				((TextView) findViewById(R.id.player_name_club)).setText(playerName);
				((TextView) findViewById(R.id.player_total_score_club))
						.setText(totalScore);

				TextView playerNetScoreTxt = (TextView)findViewById(R.id.player_net_score_club);
				TextView playerNetScoreLabel = (TextView)findViewById(R.id.player_net_score_club_label);
				// A usable handicap shrinks the club totals to 10dip to make room for the net
				// score. Otherwise the net fields are hidden and the totals go back to 13dip.
				if (mHandicaps != null && mHandicaps.containsKey(id) && mHandicaps.get(id) != null && mHandicaps.get(id) != 99) {
					float netScore = (float) (psr.totalStrokes * 10 - (Math.round(mHandicaps.get(id).floatValue() * 10.0f))) / 10.0f;
					String netScoreText2 = netScore + " (" + parseToHdcpDisplay(mHandicaps.get(id)) +")";
					playerNetScoreTxt.setText(netScoreText2);
					((TextView)findViewById(R.id.player_total_score_club)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
					((TextView)findViewById(R.id.player_total_score_club_label)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
					playerNetScoreTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
					playerNetScoreLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);

					playerNetScoreTxt.setVisibility(View.VISIBLE);
					playerNetScoreLabel.setVisibility(View.VISIBLE);
				}
				else {
					playerNetScoreTxt.setVisibility(View.GONE);
					playerNetScoreLabel.setVisibility(View.GONE);
					((TextView)findViewById(R.id.player_total_score_club)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
					((TextView)findViewById(R.id.player_total_score_club_label)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
				}

				TextView holePlayerStrokesClub = (TextView) findViewById(R.id.hole_player_strokes_club); 
				holePlayerStrokesClub.setText("" + psr.holeStrokes);
				holePlayerStrokesClub.setTypeface(type);
				
				TextView holePlayerPutsClub = (TextView) findViewById(R.id.hole_player_putts_club);
				holePlayerPutsClub.setTypeface(type);
				
				holePlayerPutsClub.setText(psr.holePats);

				// Remembers the owner's strokes on the current hole for use elsewhere in the
				// activity.
				mTotalOwner = psr.holeStrokes;
				mGpsPlayerMe.addView(convertView);

				// This runs after the row is attached. The avatar is hidden whenever the me icon
				// in the inflated layout is visible, so the two never show together.
				if (convertView.findViewById(R.id.me_icon_btn).getVisibility() == View.VISIBLE) {
					avatarView.setVisibility(View.GONE);
				} else {
					avatarView.setVisibility(View.VISIBLE);
				}

				break;
			}
		}
	}

	/**
	 * Rebuilds every player row in mViewScore1 in mPlayerIds order, with the me icon hidden on
	 * each.
	 */
	private void setDataPlayerItemHide() {
		YgoLog.i(TAG, "setDataPlayerItemHide");
		mViewScore1.removeAllViews();
		mViewScore1.removeAllViewsInLayout();
		LayoutInflater inflater = LayoutInflater.from(this);

		for (long id : mPlayerIds) {
			PlayersStatsRow psr = mListPlayerData.get(id + "");
			LinearLayout convertView = new LinearLayout(this);
			inflater.inflate(R.layout.inputscore_player_items, convertView);

            AvatarImageLayout avatarView = (AvatarImageLayout) convertView.findViewById(R.id.userImage);

            // Owner rows get the "you" background (a GPS variant on the Puma GPS tab); all other
            // rows get the guest background.
            if (psr != null) {
                if (psr.ownerFlg) {
                    if (isPuma && mGpsTab) {
                        convertView.findViewById(R.id.bg_main_ln).setBackgroundResource(R.drawable.score_you_gps);
                    } else {
                        convertView.findViewById(R.id.bg_main_ln).setBackgroundResource(R.drawable.bg_score_you_selector);
                    }
                } else {
                    convertView.findViewById(R.id.bg_main_ln).setBackgroundResource(R.drawable.bg_score_guest_selector);
                }
                ProfileUtils.displayAvatar(avatarView, psr.avatar, psr.nickName, psr.lastName, psr.firstName, psr.playerName, psr.gender, psr.ownerFlg);
            }

			convertView.findViewById(R.id.me_icon_btn).setVisibility(View.GONE);
			convertView.setId((int) psr.playerId);
			
			// player name
			((TextView) convertView.findViewById(R.id.player_name)).setText(GolfTop.getProfileName(convertView.getContext(), psr.playerId, psr.playerName));
			
			// score
			String totalScore = createTotalScoreText(psr.totalStrokes, psr.totalScore, psr.totalPat, psr.puttDisabled);
			String netScoreText = netScoreTextNull;
			TextView playerNetScore = (TextView) convertView.findViewById(R.id.player_total_score);
			if (mHandicaps != null && mHandicaps.containsKey(id) && mHandicaps.get(id) != null && mHandicaps.get(id) != 99) {
				float netScore = (float) (psr.totalStrokes * 10 - (Math.round(mHandicaps.get(id).floatValue() * 10.0f))) / 10.0f;
				netScoreText = netScore + " (" + parseToHdcpDisplay(mHandicaps.get(id)) + ")";
			}
			playerNetScore.setText(String.format(getString(R.string.text_input_score_old_screen), totalScore, netScoreText));
			
			TextView hole_player_strokes = (TextView) convertView
					.findViewById(R.id.hole_player_strokes);
			hole_player_strokes.setText(psr.holeStrokes+"");
			hole_player_strokes.setTypeface(type);
			
			TextView hole_player_putts = (TextView) convertView
					.findViewById(R.id.hole_player_putts);
			hole_player_putts.setText(psr.holePats);
			hole_player_putts.setTypeface(type);

			mViewScore1.addView(convertView);
		}
	}
	
	/**
	 * Fills psr for one player and stores it under the player id string. The score row for this
	 * round and hole is fetched or created, so the first visit to a hole writes to the database.
	 */
	private void fillCommonPlayerData(PlayersStatsRow psr, long playerId, String playerName,
									  int holeStrokes, HashMap<String, PlayersStatsRow> listPlayerData,
									  String avatar, String firstName, String lastName, String nickName, String gender,
                                      long isOwner) {
		TotalScoreCursor ts = mDb.getTotalScores(mRoundId);
		psr.playerName = playerName;
		psr.holeStrokes = holeStrokes;
		psr.avatar = avatar;
        psr.firstName = firstName;
        psr.lastName = lastName;
        psr.gender = gender;
        psr.nickName = nickName;
        psr.isOwner = isOwner;

            ScoreCursor sc = mDb.getScoreOrCreate(mRoundId, mHoleId, playerId);
            TotalShotByClubCursor patsCursor = mDb.getTotalShotByClub(mRoundId, playerId, mResource.getString(R.string.club_pt));
            psr.holePats = getPuttText(sc.getId());
            psr.totalPat = patsCursor.getTotalShotByClub();

		sc.close();
		patsCursor.close();
		
		ts.moveToFirst();
		// Linear scan of the round totals. If the player has no totals row, totalStrokes,
		// totalScore and puttDisabled keep whatever psr already held (0 and false for a new row).
		while (!ts.isAfterLast()) {
			if (ts.getPlayerId() == playerId) {
				psr.totalStrokes = ts.getTotalStrokes();
				psr.totalScore = ts.getTotalScore();
				psr.puttDisabled = ts.isPuttDisabled();
				break;
			}
			ts.moveToNext();
		}
		
		listPlayerData.put(playerId + "", psr);
		ts.close();
	}

	/**
	 * Fill hole summary data
	 */
	protected void fillHoleSummary() {
		// mHoleCursor is static and shared, so the old cursor is closed before a new one is
		// assigned.
		if (mHoleCursor != null && !mHoleCursor.isClosed()) {
			mHoleCursor.close();
			mHoleCursor = null;
		}
		try {
			YgoLog.d("LOG-YGO-YGO", "Hole id : " + mHoleId);
			if (mHoleId == 0) {
				mHoleCursor = mDb.getHoleByTeeId(roundCursor.getTeeId(), 0);
			}
			mHoleCursor = mDb.getHole(mHoleId);
		} catch (Exception e){}

		// Any unit value other than "yard" shows meters; "yard" is also the default when the
		// preference is unset.
		boolean isYard = PreferenceManager
				.getDefaultSharedPreferences(this)
				.getString(
						getString(R.string.key_owner_measure_unit),
						"yard").equals("yard");

		YgoLog.d("LOG-YGO-YGO", "Hole id : " + mHoleId);
		String holeInteger = (mHoleCursor.getHoleNumber()) + "";
        YgoSettings.setPlayingHoleNumber(this, mHoleCursor.getHoleNumber(),
                mHoleCursor.getIsHoleExtras9() == 1 ? true : false);
		YgoLog.d("LOG-YGO-YGO", "Hole number : " + holeInteger);
		// Extra-nine holes are numbered after the regular holes: hole 3 shows as 12 when the
		// round's extra nine is the "in" side, otherwise as 21.
		if (mHoleCursor.getIsHoleExtras9() == 1) {
			RoundCursor roundCursorIn = mDb.getRoundHaveExtras9ForName(mRoundId);
			if (roundCursorIn != null && roundCursorIn.getCount() > 0 && roundCursorIn.getIsHoleIn() == 1) {
				holeInteger = String.valueOf(mHoleCursor.getHoleNumber() + 9);
			} else {
				holeInteger = String.valueOf(mHoleCursor.getHoleNumber() + 18);
			}
			// Closed here, after the branch has read getIsHoleIn from it.
			roundCursorIn.close();
		}
		// Single-digit numbers get a leading space, so "5" becomes " 5" and lines up with
		// two-digit holes.
		if (holeInteger.length() < 2) {
			holeInteger = " " + holeInteger;
		}
		String par = mHoleCursor.getPar() + "";
		String handicap = mHoleCursor.getHandicapDisplay() + "";

		((TextView) findViewById(R.id.hole_number)).setText(holeInteger);
		TextView hole_yard = (TextView) findViewById(R.id.hole_yard);
		TextView hole_yard_label = (TextView) findViewById(R.id.hole_yard_label);

		int holeYardage = mHoleCursor.getYard();

		if (isYard) {
			hole_yard.setText(holeYardage + "");
			hole_yard_label.setText(" yards ");
		} else {
			hole_yard.setText(Distance.convertYardToMeter(holeYardage) + "");
			hole_yard_label.setText(" meters ");

		}
		((TextView) findViewById(R.id.hole_par)).setText(par);
		((TextView) findViewById(R.id.hole_handicap)).setText(handicap);
	}
	// End of fillHoleSummary

	private RelativeLayout rlMainPoint = null;

	/**
	 * Snapshots rlMainPoint through its drawing cache and stores the resulting path in mPathImage.
	 * The cache is destroyed afterwards so the next call captures a fresh image.
	 */
	public void setBitmapFromView(int player) {
		Bitmap bitmap;
		rlMainPoint.setDrawingCacheEnabled(true);
		bitmap = rlMainPoint.getDrawingCache();
		mPathImage = writeFile(this, bitmap, player);
		rlMainPoint.destroyDrawingCache();

		YgoLog.i(TAG, "path : " + mPathImage);
	}

	private String mPathImage;

	/**
	 * Encodes the bitmap as JPEG at quality 95, then recycles it, so callers must not use the
	 * bitmap after this call. Returns the file path, or null if the file cannot be written.
	 */
	public static String writeFile(Context context, Bitmap bitmap, int player) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bos);
		final byte[] data = bos.toByteArray();
		bitmap.recycle();
		FileOutputStream outputStream = null;
		String pathCache = context.getExternalFilesDir(null).getAbsolutePath()
				+ File.separator;
		if (pathCache == null) {
			return null;
		}
		try {
			File yourGolf = new File(pathCache + "/yourgolf");
			if (!yourGolf.exists()) {
				yourGolf.mkdir();
			}
			// The name depends only on the player number, so each call overwrites that player's
			// earlier image, e.g. player 2 writes yourgolf/_2.jpg.
			File photo = new File(yourGolf.getAbsoluteFile()
					+ String.format("/%s.jpg", "_" + player));
			if (!photo.exists()) {
				photo.createNewFile();
			}
			outputStream = new FileOutputStream(photo);
			outputStream.write(data);
			outputStream.close();
			return photo.getAbsolutePath();
		} catch (FileNotFoundException e) {
			YgoLog.e(TAG, "1-Exception when writing file...", e);
			return null;
		} catch (IOException e) {
			YgoLog.e(TAG, "2-Exception when writing file...", e);
			return null;
		}
	}

	/**
	 * Returns null and shows a toast when external storage is not mounted, so callers must handle
	 * null.
	 */
	public static String getExternalPath(Context context) {
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			Toast.makeText(context, "SDCard is unmounted!", Toast.LENGTH_LONG)
					.show();
			return null;
		}
	}
	
	/*
	 * Animation utilities
	 */

    private Animation SetAnimationTo(float oldX, float newX, float oldY, float newY, int speed) {
        // Offsets are fractions of the view's own size, e.g. 1.0f moves it by its full width or
        // height.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, oldX, Animation.RELATIVE_TO_SELF, newX, Animation.RELATIVE_TO_SELF,
                oldY, Animation.RELATIVE_TO_SELF, newY);
        // A speed of zero or less falls back to 500 ms, which is what the four-argument overload
        // relies on.
        animation.setDuration(speed > 0 ? speed : 500);
        return animation;
    }

	private Animation SetAnimationTo(float oldX, float newX, float oldY, float newY) {
		return SetAnimationTo(oldX, newX, oldY, newY, 0);
	}
    // out to right
    private Animation outToRightAnimation() {
        // Starts one full width to the left and slides right into place.
        TranslateAnimation outToRight = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        outToRight.setDuration(200);
        outToRight.setInterpolator(new AccelerateInterpolator());
        return outToRight;
    }
    private Animation outToRightHideAnimation() {
        // Slides from its place to one full width to the right.
        TranslateAnimation outToRightHide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        outToRightHide.setDuration(200);
        outToRightHide.setInterpolator(new AccelerateInterpolator());
        return outToRightHide;
    }
    private Animation outToLeftHideAnimation() {
        // Slides from its place to one full width to the left.
        TranslateAnimation outToLeftHide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        outToLeftHide.setDuration(200);
        outToLeftHide.setInterpolator(new AccelerateInterpolator());
        return outToLeftHide;
    }
    private Animation outToTopAnimation() {
        // Starts one full height below and rises into place, over twice the duration of the
        // horizontal slides.
        TranslateAnimation outToTop = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        outToTop.setDuration(400);
        outToTop.setInterpolator(new AccelerateInterpolator());
        return outToTop;
    }

    // out to left
    private Animation outToLeftAnimation() {
        // Starts one full width to the right and slides left into place.
        TranslateAnimation outToLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        outToLeft.setDuration(200);
        outToLeft.setInterpolator(new AccelerateInterpolator());
        return outToLeft;
    }

    // Out to bottom
    private Animation outToBottomAnimation() {
        // Slides from its place down by one full height.
        TranslateAnimation outToBottom = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        outToBottom.setDuration(400);
        outToBottom.setInterpolator(new AccelerateInterpolator());
        return outToBottom;
    }

}
