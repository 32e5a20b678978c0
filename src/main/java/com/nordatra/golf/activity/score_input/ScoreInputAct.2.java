package com.nordatra.golf.activity.score_input;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.CourseExtras9Cursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.domain.RecentCourses;
import com.nordatra.golf.pref.AppPrefHelper;
import com.nordatra.golf.pref.AppPrefs;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class ScoreInputAct extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    public static int HOLE_START;
    public static long ROUND_ID;
    public static long TEE_ID;
    public static String extType;
    public static long[] ARR_PLAYER_IDS;
    private TextView tvLabelAVG, tvAVG1, tvAVG2, tvBestScore, tvLastScore, tvTotalRound;
    private long mRoundId, mCourseId, mTeeId, mHoleId, mCourseIdExtras9, mTeeIdExtras9;
    private long[] mPlayerIds;
    private GolfDatabase mDb;
    private RoundCursor roundCursor;
    String mScoreFrom = "";
    
    private SlidingMenu mSlidingMenu;
    private View lnScoreAll;
    private View lastFocusItem;
    private CustomDFPView mPublisherAdView;
    private ContextUtil mContextUtil;

    private String mCurRoundId;
    private String requestFromLive = null;
    // hoi check cau hien lai screen khi bam nut update tren memo
    private boolean checkRefreshScreen = false;
    private SharedPreferences pref;

    private boolean scoreHistoryAnalysisState;

    /**
     * Needs mDb and pref assigned first, since both are used below. Throws if the intent carries
     * no extras.
     */
    private void getExtraParams() {
        Bundle bundle = getIntent().getExtras();
        mPlayerIds = bundle.getLongArray("player_ids");
        mRoundId = bundle.getLong("playing_round_id");
        mCourseId = bundle.getLong("playing_course_id");
        mTeeId = bundle.getLong("playing_tee_id");
        mHoleId = bundle.getLong("playing_hole_id");

        mCurRoundId = bundle.getString("round_id");

        extType = bundle.getString("yourgolf");

        mCourseIdExtras9 = bundle.getLong("playing_course_id_extras9");
        mTeeIdExtras9 = bundle.getLong("playing_tee_id_extras9");

        // These statics keep the values of the last launch until another launch replaces them.
        ROUND_ID = mRoundId;
        ARR_PLAYER_IDS = mPlayerIds;
        TEE_ID = mTeeId;
        // Only -1 selects the round query without the extra nine. Bundle.getLong returns 0 for an
        // absent key, so the caller has to pass -1 explicitly to get the plain query.
        if(mTeeIdExtras9 != -1) {
            roundCursor = mDb.getRoundHaveExtras9ForName(mRoundId);
        }else {
            roundCursor = mDb.getRoundForName(mRoundId);
        }

        YgoLog.d("TAG_LOG-YGO", "tee_id: " + mTeeId + " == teeIdExtras: " + mTeeIdExtras9);
        // A hall of "hole_one" stores 1 as the start hole, and any other value stores 10.
        // getHall() must not be null here.
        pref.edit().putInt(getString(R.string.pref_hole_start), (roundCursor.getHall().equals("hole_one")) ? 1 : 10).apply();
        pref.edit().putInt(getString(R.string.pref_hole_num), roundCursor.getHallCount()).apply();

        mScoreFrom = getIntent().getStringExtra("score");
    }

    /**
     * Makes sure a score row exists for each hole of the first player only, so mPlayerIds must
     * hold at least one id.
     */
    private void setupHole(long noOfHole) {
        for (int i = 0; i < noOfHole; i++) {
            int teeNum;
            int holeStart = HOLE_START + i;
            // wrap past hole 18 back to the start of the course
            if (holeStart > 18) {
                // With HOLE_START 10, i runs 0..17: i = 8 gives hole 18, i = 9 gives 2 - 10 + 9 =
                // 1, and i = 17 gives 9.
                teeNum = 2 - HOLE_START + i;
            } else {
                teeNum = holeStart;
            }
            YgoLog.e("hole number:" + teeNum);
            long holeId = mDb.getTeeHoles(mTeeId, teeNum, 0).getId();
            mDb.getScoreOrCreate(mRoundId, holeId, mPlayerIds[0]);
        }
    }

    private void setUpHoleExtras(long noOfHole){
        int holeStarExtrass = 1;
        CourseExtras9Cursor cursorCourseExtras = mDb.getCoursesExtras9ByCourseExtras9Id(mCourseIdExtras9);

        if (cursorCourseExtras != null){

            // A null or empty cursor keeps the start at 1. Only getIsInHole() == 1 moves it to 10.
            if (cursorCourseExtras.getCount() > 0){
                int isInHall = cursorCourseExtras.getIsInHole();

                if ( isInHall == 1){
                    holeStarExtrass = 10;
                }
            }
            // Closed on both the empty and non-empty path, so the cursor is never left open.
            cursorCourseExtras.close();
        }

        for (int i = 0; i < noOfHole; i++) {
            int teeNum;
            // A start of 10 with nine holes gives holes 10 through 18, with no wrap.
            teeNum = i+ holeStarExtrass;

            YgoLog.e("hole number:" + teeNum);
            long holeId = mDb.getTeeHoles(mTeeIdExtras9, teeNum, 1).getId();
            mDb.getScoreOrCreate(mRoundId, holeId, mPlayerIds[0]);
        }
    }

    /**
     * Builds the left sliding menu and wires its items. Reads requestFromLive, so that field has
     * to be set before this runs.
     */
    private void setUpSlideMenu() {
        mSlidingMenu = new SlidingMenu(this);
        mSlidingMenu.setMode(SlidingMenu.LEFT);
        mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        mSlidingMenu.setShadowWidth((int) getResources().getDimension(R.dimen.sliding_scoreinput_shadow_width));
        mSlidingMenu.setShadowDrawable(R.drawable.sliding_shadow_left);
        mSlidingMenu.setFadeDegree(0);
        mSlidingMenu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
        mSlidingMenu.setBehindOffset((int) getResources().getDimension(R.dimen.sliding_scoreinput_behind_offset_old_UI));
        mSlidingMenu.setMenu(R.layout.sliding_scoreinput);

        lnScoreAll = mSlidingMenu.getMenu().findViewById(R.id.lnScoreAll);
        View lnScore = mSlidingMenu.getMenu().findViewById(R.id.lnScore);
        View lnBestScore = mSlidingMenu.getMenu().findViewById(R.id.lnBestScore);
        View lnLastScore = mSlidingMenu.getMenu().findViewById(R.id.lnLastScore);
        tvLabelAVG = (TextView) mSlidingMenu.getMenu().findViewById(R.id.tvLabelAVG);
        tvAVG1 = (TextView) mSlidingMenu.getMenu().findViewById(R.id.tvAVG1);
        tvAVG2 = (TextView) mSlidingMenu.getMenu().findViewById(R.id.tvAVG2);
        tvBestScore = (TextView) mSlidingMenu.getMenu().findViewById(R.id.tvBestScore);
        tvLastScore = (TextView) mSlidingMenu.getMenu().findViewById(R.id.tvLastScore);
        tvTotalRound = (TextView) mSlidingMenu.getMenu().findViewById(R.id.tvTotalRound);

        // set event
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingBacktop).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingSavefinish).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingDontsave).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingScoreHistoryAnalysis).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingAnalysis).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingMemo).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingHandicaps).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingLeaderboard).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingEditRound).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingBack).setOnClickListener(new EventMenuSlidingCLick());
        mSlidingMenu.getMenu().findViewById(R.id.rlSlidingProfileEdit).setOnClickListener(new EventMenuSlidingCLick());

        lnScore.setOnClickListener(new EventMenuSlidingCLick());
        lnBestScore.setOnClickListener(new EventMenuSlidingCLick());
        lnLastScore.setOnClickListener(new EventMenuSlidingCLick());

        // for focus at small device, when open sliding mode
        if (Distance.isSmallDevice(this)) {
            findViewById(R.id.tab_buttons).setVisibility(View.GONE);
            findViewById(R.id.scrMainPoint).setNextFocusLeftId(R.id.btnBack);

            lnScore.setFocusableInTouchMode(true);
            mSlidingMenu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
                public void onOpen() {
                    // Remembers the focused view so that closing the menu can hand focus back to
                    // it.
                    lastFocusItem = getCurrentFocus();
                    mSlidingMenu.getMenu().findViewById(R.id.lnScore).requestFocus();
                }
            });
            mSlidingMenu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
                public void onClose() {
                    if (lastFocusItem != null) {
                        lastFocusItem.requestFocus();
                        // Cleared so a later close without a fresh open does not refocus a stale
                        // view.
                        lastFocusItem = null;
                    }
                }
            });
        }

        // khi la trang thai live (preview)
        if(requestFromLive != null) {
            //ko cau hien lai man preview ket qua khi live
            View rlDontsave = mSlidingMenu.getMenu().findViewById(R.id.rlSlidingDontsave);
            // chuc nang mo
            rlDontsave.setBackgroundColor(0);
            // Background, clickable, enabled and focusable are all switched off, so the item
            // neither looks nor responds as active, including through key focus.
            rlDontsave.setClickable(false);
            rlDontsave.setEnabled(false);
            rlDontsave.setFocusable(false);
            // text mo
            TextView tvSlidingDontsave = (TextView)mSlidingMenu.getMenu().findViewById(R.id.tvSlidingDontsave);
            tvSlidingDontsave.setTextColor(getResources().getColor(R.color.gray4));
            // icon
            ImageView imgSlidingIconDontsave = (ImageView)mSlidingMenu.getMenu().findViewById(R.id.imgSlidingIconDontsave);
            imgSlidingIconDontsave.setImageResource(R.drawable.sliding_cancel_disable);

            View rlEditRound = mSlidingMenu.getMenu().findViewById(R.id.rlSlidingEditRound);
            //ko cau hien live man hinh preview ket qua khi edit round
            // chuc nang mo
            rlEditRound.setBackgroundColor(0);
            rlEditRound.setClickable(false);
            rlEditRound.setEnabled(false);
            rlEditRound.setFocusable(false);

            // text mo
            TextView tvSlidingEditRound = (TextView)mSlidingMenu.getMenu().findViewById(R.id.tvSlidingEditRound);
            tvSlidingEditRound.setTextColor(getResources().getColor(R.color.gray4));

            // icon
            ImageView imgSlidingIconEditRound = (ImageView)mSlidingMenu.getMenu().findViewById(R.id.imgSlidingIconEditRound);
            imgSlidingIconEditRound.setImageResource(R.drawable.sliding_shusei_disable);
        }
        // trang thai thuong
        else {
            // leaderboard: khong cau hien neu khong phai la live play
            View rl = mSlidingMenu.getMenu().findViewById(R.id.rlSlidingLeaderboard);
            // chuc nang mo
            rl.setBackgroundColor(0);
            rl.setClickable(false);
            rl.setEnabled(false);
            rl.setFocusable(false);
            // text mo
            TextView tvSlidingLeaderboard = (TextView)mSlidingMenu.getMenu().findViewById(R.id.tvSlidingLeaderboard);
            tvSlidingLeaderboard.setTextColor(getResources().getColor(R.color.gray4));
            // icon
            ImageView imgSlidingIconLeaderboard = (ImageView)mSlidingMenu.getMenu().findViewById(R.id.imgSlidingIconLeaderboard);
            imgSlidingIconLeaderboard.setImageResource(R.drawable.sliding_leadersboard_disable);
        }
    }

    /**
     * Asks the server whether this course has any past rounds and greys out the history analysis
     * item if it has none. Errors leave the item as it is.
     */
    private void loadRecentCourses(){
        String courseId = mDb.getCourse(mCourseId).getExtId();
        service.getPlayedCourse(ScoreInputAct.this, mContextUtil.getAuthToken(), 0, 1, courseId, new ServiceListener<RecentCourses>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(RecentCourses response) {
                // A total of "0" means no past rounds. getTotal() must not be null.
                scoreHistoryAnalysisState = !response.getTotal().equals("0");
                checkScoreHistoryAnalysis(scoreHistoryAnalysisState);
            }

            @Override
            public void onError(Constant.ErrorServer error) {

            }
        });
    }

   /**
    * Only ever disables the item. Passing true leaves it unchanged, so once disabled it stays
    * disabled for this menu.
    */
   public void checkScoreHistoryAnalysis(boolean state){

        if (!state){
            View rlScoreHistoryAnalysis = mSlidingMenu.getMenu().findViewById(R.id.rlSlidingScoreHistoryAnalysis);
            rlScoreHistoryAnalysis.setBackgroundColor(0);
            rlScoreHistoryAnalysis.setClickable(false);
            rlScoreHistoryAnalysis.setEnabled(false);
            rlScoreHistoryAnalysis.setFocusable(false);
            // text mo
            TextView tvSlidingScoreHistoryAnalysis = (TextView)mSlidingMenu.getMenu().findViewById(R.id.tvSlidingScoreHistoryAnalysis);
            tvSlidingScoreHistoryAnalysis.setTextColor(getResources().getColor(R.color.iron));
            // icon
            ImageView imgSlidingIconScoreHistoryAnalysis = (ImageView)mSlidingMenu.getMenu().findViewById(R.id.imgSlidingIconScoreHistoryAnalysis);
            imgSlidingIconScoreHistoryAnalysis.setImageResource(R.drawable.sliding_score_analysis_gray_icon);
        }
    }

    private void loadPointForSlideMenu() {
        // The points area is shown only for the "yourgolf2" type. A null type hides it.
        if (extType != null && extType.equals("yourgolf2")) {
            lnScoreAll.setVisibility(View.VISIBLE);
            checkPurchaseStatusNavi();
        } else {
            lnScoreAll.setVisibility(View.GONE);
        }
    }

    private void loadAdViews() {
        // On this device type the ad view is hidden and mPublisherAdView stays null, so later uses
        // must check for null.
        if (Distance.isJcomDevice()) {
            findViewById(R.id.adView).setVisibility(View.GONE);
            return;
        }

        mPublisherAdView = (CustomDFPView) findViewById(R.id.adView);
    }

    private void SetShareFer() {
        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // For SharedPreferences, putting null is the same as removing the key. commit writes
        // synchronously.
        pref.putString(getString(R.string.pref_id_server_playing), null);
        pref.commit();
    }

    // update memo
    private void checkUpdateHoleFromMemo() {
        AppPrefHelper prefs = AppPrefs.Companion.getInstance(this);
        if (prefs.hasKey("hole_memo_index")) {
            // Consumes a hole index left by the memo screen. The key is removed below, so it is
            // applied only once.
            long mHoleIndex = prefs.get("hole_memo_index", Integer.class);
            if (HOLE_START == 10) {
                // With a start of 10 the index is shifted by 9. Index 0 maps to hole 10 and index
                // 8 to hole 18. Index 9 becomes 18, which the next branch maps to hole 1 of the
                // tee, and index 17 to hole 9.
                mHoleIndex = mHoleIndex + 9;
                mHoleId = mDb.getHoleByTeeHoleNum(mHoleIndex + 1, mTeeId, 0);
                // hole 18 of out -> hole 1 of in
                if (mHoleIndex > 17 && mHoleIndex < 27) {
                    mHoleId = mDb.getHoleByTeeHoleNum(mHoleIndex - 18 + 1, mTeeId, 0);
                // other input hole IN
                } else if (mHoleIndex >= 27) mHoleId = mHoleIndex - 18 + 9 + 1;
            }
            // In & OUT
            else {
                // OUT
                if (mHoleIndex < 18) mHoleId = mDb.getHoleByTeeHoleNum(mHoleIndex + 1, mTeeId, 0);
                // IN
                else mHoleId = mHoleIndex + 1;
            }
            checkRefreshScreen = true;
            prefs.remove("hole_memo_index");
        }
    }

    /**
     * Clears the saved memo text of each hole.
     */
    private void clearHoleMemoSharedPref(int numberTee) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences pref = getActivity().getSharedPreferences("HoleMemo", 0);
        SharedPreferences.Editor editor = pref.edit();
        for (int i = 0; i < numberTee; i++) {
            // Keys are 0-based, so numberTee 18 clears keys 0 through 17. Values are set to an
            // empty string rather than removed. A zero or negative numberTee writes nothing.
            editor.putString("save_memo_hole_text_key_" + i, "");
        }
        editor.apply();
    }

}
