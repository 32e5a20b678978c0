package com.nordatra.golf.activity.score_input;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.PlayerHoleScoreCursor;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScoreInputAct extends BaseActivity implements View.OnClickListener, View.OnTouchListener{
    
    private static final String TAG = "ScoreInputAct" + "-golf";
    private static boolean isZoom = false;

    public static long HOLE_NUME;
    public static int HOLE_START;

    private ScrollView mScrViewScore;
    private Resources mResource;
    private RelativeLayout mViewHoleOut;
    private LinearLayout mViewScore;
    private LinearLayout mGpsPlayerMe;
    private LinearLayout mViewGps, mViewScore1;

    private CustomDFPView mPublisherAdView;

    public static HoleCursor mHoleCursor;
    private RelativeLayout rlMiddleTopLayout;

    ArrayList<String> arrplayerNames;

    private long mPlayerId;
    private Button btnGPS;
    private Button btnScore;
    private boolean isPuma;
    private View lastFocusItem;
    private long mCourseId;
    private GolfDatabase mDb;
    private Boolean mGpsFlg;
    private long mHoleId;
    private HoleMapView mHoleMapView;
    private Button mLiveBtn;
    private long[] mPlayerIds;
    private Button mPrevHoleBtn;
    private long mRoundId;
    private Boolean mSingleFlg;
    private SlidingMenu mSlidingMenu;
    private Typeface type;
    private boolean mGpsTab = false;
    private int mTouchType = 0;
    private HashMap<Long, Float> mHandicaps = new HashMap<>();
    private String requestFromLive = null;
    private boolean checkRefreshScreen = false;
    /**
     * Net score text shown when a player has no usable handicap.
     */
    private String netScoreTextNull = "0.0 (0.0)";

    private void setDataPlayerItem() {
        LayoutInflater inflater = LayoutInflater.from(this);
        arrplayerNames = new ArrayList<String>();
        int count = 0;
        for (long idx : mPlayerIds) {

            // Entries are keyed by the decimal string of the player id, so fillPlayer must have
            // filled one for every id; a missing one leaves player null and the field reads below
            // throw.
            PlayersStatsRow player = mListPlayerData.get("" + idx);

            LinearLayout item = new LinearLayout(this);
            inflater.inflate(R.layout.inputscore_player_items, item);
            View mainItem = item
                    .findViewById(R.id.bg_main_ln);
            AvatarImageLayout avatarImageView = (AvatarImageLayout) item
                    .findViewById(R.id.userImage);

            if (player.ownerFlg) {
                mainItem.setBackgroundResource(R.drawable.bg_score_you_selector);
            } else {
                mainItem.setBackgroundResource(R.drawable.bg_score_guest_selector);
            }
            // Get Avatar
            ProfileUtils.displayAndReloadAvatar(avatarImageView,
                    player.avatar, player.nickName, player.lastName, player.firstName, player.playerName,
                    player.gender, player.ownerFlg);

            View meIconBtn = item.findViewById(R.id.me_icon_btn);
            meIconBtn.setVisibility(View.GONE);
            
            // The view id takes the player id narrowed to int; the full id is kept in the tag
            // below.
            item.setId((int) player.playerId);

            mainItem.setTag(Long.valueOf(player.playerId));
            mainItem.setFocusable(true);
            // On small devices the owner's row takes focus on a fresh build. If lastFocusItem is
            // set it is cleared instead, so the next rebuild focuses the owner again.
            if (Distance.isSmallDevice(this) && player.ownerFlg) {
                if (lastFocusItem == null) {
                    mainItem.requestFocus();
                } else {
                    lastFocusItem = null;
                }
            }
            TextView playerName = (TextView) item.findViewById(R.id.player_name);
            String nameWithHandicap = GolfTop.getProfileName(item.getContext(), player.playerId, player.playerName);
            YgoLog.i(TAG,"setDataPlayerItem: playerId=" + idx + "; name" + nameWithHandicap);
            playerName.setText(nameWithHandicap);

            // set total score with pattern replacements
            String txtTotalScore = createTotalScoreText(
                    player.totalStrokes
                    , player.totalScore
                    , player.totalPat
                    , player.puttDisabled);

            String txtNetScore = netScoreTextNull;

            TextView totalScore = (TextView) item.findViewById(R.id.player_total_score);

            float hcp = 0;

            if (mHandicaps != null) {
                // A handicap of 99 is the value this class stores when no round-player row exists,
                // so it is treated like a missing handicap and the net score text stays at
                // netScoreTextNull.
                if ((mHandicaps.containsKey(idx)) && (mHandicaps.get(idx) != null) && (mHandicaps.get(idx) != 99)) {
                    hcp = mHandicaps.get(idx);

                    // Net score is worked out in tenths with integers so the single decimal stays
                    // exact: 85 strokes with handicap 12.4 gives (850 - 124) / 10 = 72.6.
                    txtNetScore = ((player.totalStrokes * 10 - Math.round(hcp*10))/(float)10) + " (" + ( parseToHdcpDisplay(hcp) ) + ")";
                }
            }

            String tmpPattern  = getString(R.string.text_input_score_old_screen);
            String totalScoreFullText = String.format(tmpPattern,txtTotalScore, txtNetScore);
            totalScore.setText(totalScoreFullText);

            TextView holeStrokes = (TextView) item.findViewById(R.id.hole_player_strokes);
            holeStrokes.setText("" + player.holeStrokes);
            holeStrokes.setTypeface(this.type);

            EventTouctMoveHole evTouchmoveH = new EventTouctMoveHole((int)player.playerId);
            item.findViewById(R.id.bg_main_ln).setOnTouchListener(evTouchmoveH);
            // Listeners are kept in mEventTouctMoveHoleLst, which must be created before this
            // runs.
            mEventTouctMoveHoleLst.add(evTouchmoveH);

            TextView holePats = (TextView) item.findViewById(R.id.hole_player_putts);
            holePats.setText(player.holePats);
            holePats.setTypeface(this.type);

            mViewScore.addView(item);

            // GetHDCP
            RoundPlayerCursor rpCursor = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundId, idx);
            float hdcp2;
            if (rpCursor != null && rpCursor.getCount() > 0) {
                hdcp2 = rpCursor.getPlayerHdcp();
                YgoLog.e("CanNC", "---> Player:" + idx + " ; hdcp:" + hdcp2);
                // The handicap slots follow the order of mPlayerIds through count, so mPlayerHdcp
                // must hold at least one slot per player id.
                mPlayerHdcp[count] = hdcp2;
                rpCursor.close();
            } else {
                mPlayerHdcp[count] = 99;
            }
            count++;
            arrplayerNames.add(nameWithHandicap);
       }
    }
    
    @Override
    protected void onResume() {

        if (mHoleMapView != null) {
            mHoleMapView.resumeMap();
        }

        // Store from Score Card flag.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        boolean fromScoreCard = sp.getBoolean(ActivityInputScoreNew.SHAREPREFER_FROM_SCORE_CARD_FLAG, false);
        boolean fromNavi = sp.getBoolean(ActivityInputScoreNew.SHAREPREFER_FROM_NAVI_FLAG, false);
        // if set flag true get hole from Score Card screen.

        if (fromScoreCard) {
            // Set false
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(ActivityInputScoreNew.SHAREPREFER_FROM_SCORE_CARD_FLAG, false);
            editor.commit();

            // Falls back to hole id 1 when the score card stored none.
            mHoleId = sp.getLong(ActivityInputScoreNew.SHAREPREFER_FROM_SCORE_CARD_HOLD_ID, 1);
            checkRefreshScreen = true;
            YgoLog.i("score card: " + mHoleId);
        }
        if(fromNavi) {
            checkRefreshScreen = true;
        }
        checkUpdateHoleFromMemo();
        Constant.isScoreCard = true;
        isClickScore = false;


        if (mSlidingMenu != null) {
            mSlidingMenu.showContent();
        }

        // With the hole-out view showing and no refresh requested, the rest of the screen setup is
        // skipped. super.onResume() is still called on this path because Android requires it on
        // every path.
        if (mViewHoleOut.getVisibility() == View.VISIBLE){
            if (checkRefreshScreen == false){
                super.onResume();
                return;
            } else {
                rlMiddleTopLayout.setVisibility(View.VISIBLE);
                mViewHoleOut.setVisibility(View.GONE);
            }
        }

        checkRefreshScreen = false;

        HOLE_NUME = sp.getLong(
                getString(R.string.pref_hole_num), 18);

        HOLE_START = sp.getInt(
                getString(R.string.pref_hole_start), 1);

        // Rounds longer than 18 holes are laid out as the 18 regular holes plus 9 extra holes.
        if (HOLE_NUME <= 18) {
            setupHole(HOLE_NUME);
        } else {
            setupHole(18);
            setUpHoleExtras(9);
        }

        mGpsFlg = true;
        SharedPreferences.Editor editSet = sp.edit();
        editSet.putBoolean(getString(R.string.dialog_gps_status_key), mGpsFlg);
        editSet.commit();

        // Handicaps are rebuilt on every resume. A player with no round-player row gets no entry,
        // and their net score shows netScoreTextNull.
        if (mPlayerIds != null && mPlayerIds.length > 0) {
            mHandicaps.clear();

            if(getIntent().getStringExtra("request_golf_from_live") != null) {
                RoundPlayerCursor rpCursor;
                for (long playerId : mPlayerIds) {
                    rpCursor = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundId, playerId);
                    if (rpCursor != null && rpCursor.getCount() > 0) {
                        mHandicaps.put(playerId, rpCursor.getPlayerHdcp());
                    }
                }
            } else {
                for (long playerId : mPlayerIds) {
                    RoundPlayerCursor rpCursor = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundId, playerId);
                    if (rpCursor != null && rpCursor.getCount() > 0) {
                        mHandicaps.put(playerId, rpCursor.getPlayerHdcp());
                        YgoLog.i(TAG,"onResume playerId: " + playerId + "; PlayerHdcp: " + rpCursor.getPlayerHdcp());
                    }
                }
            }
        }

        fillHoleSummary();
        fillPlayer();

        YgoLog.d(TAG, "set DAta: " + mTouchType + "-" + mGpsTab);
        // mTouchType is reset to 0 below, so a nonzero touch type skips hiding the player items
        // for this one resume only.
        if (mTouchType == 0 || mGpsTab) {
            setDataPlayerItemHide();
        }
        if (mGpsTab) {
            setDataOwnerItem();
            btnScore.setEnabled(true);
            btnScore.setFocusable(true);
            btnGPS.setEnabled(false);
            btnGPS.setFocusable(false);
        } else {
            btnScore.setEnabled(false);
            btnScore.setFocusable(false);
            btnGPS.setEnabled(true);
            btnGPS.setFocusable(true);
        }
        mTouchType = 0;

        if(isPuma)
        {
        	ImageView imgShare = (ImageView)findViewById(R.id.imgShare);
        	imgShare.setVisibility(View.VISIBLE);
        }
        if (!mGpsTab) {
            if (mSingleFlg)
            {
				setTitle(mResource.getString(R.string.single_play_title));
				if (mGpsFlg) {

					if (mHoleMapView.mLocation != null) {
						mHoleMapView.mLocation = null;
					} else
						Toast.makeText(this,
								R.string.searching_gps_loc,
								Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(this, R.string.off_gps_loc,
							Toast.LENGTH_LONG).show();
				}
            }
            else
            	setTitle(mResource.getString(R.string.group_play_title));
            mViewGps.setVisibility(View.GONE);
            mGpsPlayerMe.setVisibility(View.GONE);
            mViewScore1.setVisibility(View.VISIBLE);
            mScrViewScore.setVisibility(View.VISIBLE);
            mViewScore.setVisibility(View.VISIBLE);
            mViewHoleOut.setVisibility(View.GONE);
            setHeaderTitle(getString(R.string.input_score_title));
            // If the request comes from live with a single player, show the live button
            if(requestFromLive != null && !requestFromLive.equals("") && mPlayerIds.length == 1) {
                mLiveBtn.setVisibility(View.VISIBLE);
            }

            super.onResume();
            System.gc();
        } else {
            mViewGps.setVisibility(View.VISIBLE);
            if(!isZoom)
            {
               mGpsPlayerMe.setVisibility(View.VISIBLE);
            }

            mViewScore1.setVisibility(View.GONE);
            mScrViewScore.setVisibility(View.GONE);
            mViewScore.setVisibility(View.GONE);
            mLiveBtn.setVisibility(View.GONE);
            mViewHoleOut.setVisibility(View.GONE);
            setHeaderTitle(getString(R.string.input_score_title));

            this.mHoleMapView.onResume();
            super.onResume();
        }

        int prevSP = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getInt(getString(R.string.pref_score_detail_pause),
                        1);

        // The previous-hole button is hidden only on the starting hole (1 or 10) of a round with
        // no 9 extra holes.
        if ((HOLE_START == 10 && prevSP == 10 && mHoleCursor.getIsHoleExtras9() == 0)
                || (HOLE_START == 1 && prevSP == 1 && mHoleCursor.getIsHoleExtras9() == 0)) {
            mPrevHoleBtn.setVisibility(View.INVISIBLE);
        } else {
            mPrevHoleBtn.setVisibility(View.VISIBLE);
        }

        if (mPublisherAdView != null) {
            mPublisherAdView.resume();
        }

        // With no holes in the cursor the screen moves straight to the hole-out screen.
        if (mHoleCursor.getCount() <= 0) {
            CallHoleOutAct(null);
        }
    }

    private void fillPlayer() {

        YgoLog.i(TAG,"fillPlayer...." + mPlayerIds.toString());
        // The player views and mListPlayerData are rebuilt from scratch, so rows from an earlier
        // hole or round never linger.
        mViewScore.removeAllViews();
        mViewScore.removeAllViewsInLayout();
        mListPlayerData = new HashMap<String, ScoreInputAct.PlayersStatsRow>();
        try {
            PlayersStatsRow player;
            for (long pid : mPlayerIds) {
                player = new PlayersStatsRow();
                PlayerHoleScoreCursor cu = mDb.getPlayersStats(mRoundId, mHoleId, new long[]{pid});

                // A gender value of 1 maps to "male" and any other value maps to "female".
                String gender = cu.getGender() == 1 ? "male" : "female";

                fillCommonPlayerData(
                        player
                        ,pid
                        ,cu.getPlayerName()
                        ,cu.getHoleStrokes()
                        ,mListPlayerData
                        ,cu.getPlayeAvatar()
                        ,cu.getFirstName()
                        ,cu.getLastName()
                        ,cu.getNickName()
                        ,gender
                        ,cu.getOwner_Flag()

                );
                player.playerId = pid;

                PlayerCursor mPlayerCursor = mDb.getPlayerById(pid);
                // The owner's id is also pushed to the map view. With more than one owner row, the
                // last one in mPlayerIds wins.
                if (mPlayerCursor.getOwnerFlg() == 1) {
                    player.ownerFlg = true;
                    mPlayerId = pid;
                    mHoleMapView.SetIdValue(mCourseId, mPlayerId, mRoundId, mHoleId);
                } else {
                    player.ownerFlg = false;
                }
                mPlayerCursor.close();
                cu.close();
            }

            setDataPlayerItem();

        } catch (Exception ex) {
            YgoLog.e(TAG, "Exception when filling player...", ex);
        }
    }

    private boolean isClickScore = false;

    private List<EventTouctMoveHole> mEventTouctMoveHoleLst;
    private HashMap<String, PlayersStatsRow> mListPlayerData = new HashMap<String, ScoreInputAct.PlayersStatsRow>();
    private float[] mPlayerHdcp;

    /**
     * One player's totals and current-hole values, used to build that player's row in the score
     * list.
     */
    private class PlayersStatsRow {
        public long playerId;
        public String playerName;
        public int holeStrokes;
        public int totalStrokes = 0;
        public int totalScore = 0;
        public int totalPat = 0;
        public String holePats;
        public long dhcp;
        public Boolean ownerFlg;
        public String avatar;
        public String firstName;
        public String lastName;
        public String nickName;
        public String gender;
        public long isOwner = 0;
        public boolean puttDisabled;
    }

}
