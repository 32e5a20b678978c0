package com.nordatra.golf.activity.score_input;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.CourseCursor;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.SendSNSObj;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import io.repro.android.Repro;

public class ScoreInputAct extends BaseActivity implements View.OnClickListener,
        View.OnTouchListener {

    private static final String TAG = new StringBuilder().append("ScoreInputAct").append("-golf").toString();

    private Resources mResource;
    /**
     * Static, so the zoom state is shared by every instance of this activity and outlives a
     * recreated one. Only ZoomInProcess and ZoomOutProcess change it.
     */
    private static boolean isZoom = false;

    private GolfDatabase mDb;
    private long mCourseId;
    private long[] mPlayerIds;
    private long mRoundId;
    private long mHoleId;
    private long mPlayerId;
    private boolean mAllUploadFlg;
    /**
     * Static and public, so the current hole cursor is shared beyond this instance. Sharing reads
     * its hole number from it.
     */
    public static HoleCursor mHoleCursor;
    private Button mNextHoleBtn, mPrevHoleBtn;
    private Boolean mGpsFlg, mSingleFlg;
    private boolean isPuma;

    private SlidingMenu mSlidingMenu;

    private LinearLayout mViewScore;
    private LinearLayout mViewScore1;
    private LinearLayout mViewClub;
    private LinearLayout mViewGps;
    private LinearLayout mGpsPlayerMe;
    private LinearLayout lnMiddelBottomLayout;

    private Button btnScore;
    private Button btnGPS;
    private HoleMapView mHoleMapView;
    private ScrollView mScrViewScore;
    private int width;
    private RelativeLayout rlMiddleTopLayout, rlTopLayout;

    private boolean mGpsTab = false;
    private TextView tvHoleYard, tvHoleYardLable, tvHolePar, tvHoleParLable;
    private TextView tvHoleHadicap, tvHoleHadicapLable, tvHoleNumber;
    private int mTouchType = 0;
    private ImageView imvComeBack, imvComeBackFull;
    private ImageView imvCompus, imvGps, imvZoomIn, imvZoomOut;
    private boolean isChoosingClub = false;
    private boolean isClick = false;
    private boolean isCLickUploadHoleOut = false;
    private String requestFromLive = null;
    private Button mLiveBtn;

    /* check upload */
    private Constant.UPLOAD_STATUS_CODE mOobgolfResult;
    private Constant.UPLOAD_STATUS_CODE mYourGolfResult;

    /**
     * Runs when the player panel's zoom-in animation ends. It swaps in the full-screen map
     * controls only after the slide finishes and collapses the header views that ZoomInProcess
     * left INVISIBLE.
     */
    private class EventAnimationPlayerMeHide implements
            Animation.AnimationListener {

        @Override
        public void onAnimationEnd(Animation animation) {
            imvCompus.setVisibility(View.GONE);
            imvGps.setVisibility(View.VISIBLE);
            imvComeBackFull.setVisibility(View.VISIBLE);
            imvZoomOut.setVisibility(View.VISIBLE);

            rlTopLayout.setVisibility(View.GONE);
            rlMiddleTopLayout.setVisibility(View.GONE);
            mGpsPlayerMe.setVisibility(View.GONE);

            if (Distance.isSmallDevice(ScoreInputAct.this)) {
                imvZoomOut.requestFocus();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }

    /**
     * Switches to the GPS tab. It does nothing when that tab is already shown, so repeated taps
     * cannot restart the animations or reset the map twice.
     */
    private void MapViewProcess() {
        if (mGpsTab == false) {
            btnScore.setEnabled(true);
            btnScore.setFocusable(true);
            btnGPS.setEnabled(false);
            btnGPS.setFocusable(false);
            mGpsTab = true;
            if (isPuma) {
                btnGPS.setBackgroundResource(R.drawable.tab_b_selected_score);
                findViewById(R.id.hole_number).setBackgroundResource(
                        R.drawable.gps_hole_while_bg);
            } else {
                btnGPS.setBackgroundResource(R.drawable.tab_b_selected);
                btnGPS.setTextColor(Color.BLACK);
                btnScore.setTextColor(Color.WHITE);
            }
            btnScore.setBackgroundResource(R.drawable.tab_gps_btn_selector);

            rlMiddleTopLayout
                    .setBackgroundResource(R.drawable.shadow);
            rlMiddleTopLayout.setPadding(10, 10, 10, 10);
            tvHoleYard.setTextColor(Color.WHITE);
            tvHoleYardLable.setTextColor(Color.WHITE);
            tvHolePar.setTextColor(Color.WHITE);
            tvHoleParLable.setTextColor(Color.WHITE);
            tvHoleHadicap.setTextColor(Color.WHITE);
            tvHoleHadicapLable.setTextColor(Color.WHITE);

            tvHoleNumber.setTextColor(Color.BLACK);

            if (isPuma) {
                tvHoleNumber.setBackgroundResource(R.drawable.gps_hole_while_bg);
            } else {
                tvHoleNumber.setBackgroundResource(R.drawable.hole);
            }
            findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);

            mPrevHoleBtn.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.tab_prev));
            mNextHoleBtn.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.tab_next));
            mViewGps.setVisibility(View.VISIBLE);
            mViewScore1.setVisibility(View.GONE);
            mViewScore.setVisibility(View.GONE);
            mLiveBtn.setVisibility(View.GONE);
            mScrViewScore.setVisibility(View.GONE);
            mGpsPlayerMe.setVisibility(View.VISIBLE);

            mViewGps.setAnimation(SetAnimationTo(-1f, 0f, 0f, 0f));
            mGpsPlayerMe.setAnimation(SetAnimationTo(0f, 0f, -3.2f, 0f));
            // The back flag, current point and centre lock are cleared before onResume() and
            // setCenterToStaticLocation(). This way the map starts from the hole's static point,
            // not the last tracked position.
            mHoleMapView.mBackClick = false;
            /** Set Start Point when you back to ground **/
            mHoleMapView.mCurrentPoint = null;
            mHoleMapView.mCurrentFlag = false;
            mHoleMapView.isCenterFixed = false;
            onResume();

            mHoleMapView.setCenterToStaticLocation();
            setDataOwnerItem();
        }
    }

    /**
     * Mirror of MapViewProcess. It acts only while the GPS tab is showing.
     */
    private void ScoreProcess() {
        if (mGpsTab == true) {
            btnScore.setEnabled(false);
            btnScore.setFocusable(false);
            btnGPS.setEnabled(true);
            btnGPS.setFocusable(true);
            mGpsTab = false;

            btnGPS.setBackgroundResource(R.drawable.tab_gps_btn_selector);
            rlMiddleTopLayout.setBackgroundDrawable(null);
            rlMiddleTopLayout.setBackgroundResource(R.drawable.header_hole_bg);
            // Screens narrower than 720 px get even padding. Wider ones get the asymmetric padding
            // that matches header_hole_bg.
            if (width < 720) {
                rlMiddleTopLayout.setPadding(15, 15, 15, 15);
            } else {
                rlMiddleTopLayout.setPadding(18, 15, 15, 17);
            }
            btnGPS.setTextColor(Color.WHITE);
            tvHoleNumber.setBackgroundDrawable(null);

            if (isPuma) {
                btnScore.setBackgroundResource(R.drawable.tab_b_selected_score);
                tvHoleYard.setTextColor(Color.WHITE);
                tvHoleYardLable.setTextColor(Color.WHITE);
                tvHolePar.setTextColor(Color.WHITE);
                tvHoleParLable.setTextColor(Color.WHITE);
                tvHoleHadicap.setTextColor(Color.WHITE);
                tvHoleHadicapLable.setTextColor(Color.WHITE);
                tvHoleNumber.setTextColor(Color.BLACK);
                findViewById(R.id.bg_main_ln).setBackgroundResource(
                        R.drawable.bg_score_you_selector);
            } else {
                btnScore.setBackgroundResource(R.drawable.tab_b_selected);

                tvHoleYard.setTextColor(Color.BLACK);
                tvHoleYardLable.setTextColor(Color.BLACK);
                tvHolePar.setTextColor(Color.BLACK);
                tvHoleParLable.setTextColor(Color.BLACK);
                tvHoleHadicap.setTextColor(Color.BLACK);
                tvHoleHadicapLable.setTextColor(Color.BLACK);

                tvHoleNumber.setTextColor(Color.WHITE); // set hole number text colour white
                btnScore.setTextColor(Color.BLACK);
            }
            findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
            mViewScore1.setVisibility(View.VISIBLE);
            mViewScore.setVisibility(View.VISIBLE);
            // The live button returns only for a non-empty live request with exactly one player.
            if (requestFromLive != null && !requestFromLive.equals("") && mPlayerIds.length == 1)
                mLiveBtn.setVisibility(View.VISIBLE);
            mScrViewScore.setVisibility(View.VISIBLE);
            mViewGps.setVisibility(View.GONE);
            mGpsPlayerMe.setVisibility(View.GONE);
            mPrevHoleBtn.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.main_tab_prev));
            mNextHoleBtn.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.main_tab_next));
            // With the distance circle off, its overlay is stopped and the button icon reset, so
            // the score tab never leaves a stale circle state.
            if (mHoleMapView.mDisCircleEnabled == false) {
                mHoleMapView.mDisCircleOverlayHandler.setDrawStatus(false);
                imvGps.setBackgroundResource(R.drawable.compus_btn_selector);
            }
            mHoleMapView.onResume();
            if (mHoleMapView != null)
                mHoleMapView.onPause();
        }
    }

    /**
     * Toggles the distance circle. Taps are ignored until the map has a location.
     */
    private void GpsProcess() {
        if (mHoleMapView.mLocation != null) {
            mHoleMapView.mDisCircleEnabled = (mHoleMapView.mDisCircleEnabled == false);
            if (mHoleMapView.mDisCircleEnabled) {
                imvGps.setBackgroundResource(R.drawable.compus_on_selector);
            } else {
                imvGps.setBackgroundResource(R.drawable.compus_btn_selector);
            }
            if (mHoleMapView.mDisCircleEnabled) {
                mHoleMapView.mDisCircleOverlayHandler.setDrawStatus(true);
                mHoleMapView.addCircleMarker();
            } else {
                mHoleMapView.mDisCircleOverlayHandler.setDrawStatus(false);
            }
        }
    }

    /**
     * Enlarges the map by sliding the header, hole info and bottom bar away. The player panel's
     * animation carries the listener that finishes the swap.
     */
    private void ZoomInProcess() {
        isZoom = true;

        rlTopLayout.setAnimation(SetAnimationTo(0f, 0f, 0f, -2f));
        rlMiddleTopLayout.setAnimation(SetAnimationTo(0f, 0f, 0f, -4f, 1000));
        lnMiddelBottomLayout.setAnimation(SetAnimationTo(0f, 0f, 0f, 2f));
        Animation ani = SetAnimationTo(0f, 0f, 0f, 4f, 1000);
        ani.setAnimationListener(new EventAnimationPlayerMeHide());
        mGpsPlayerMe.setAnimation(ani);

        // INVISIBLE rather than GONE keeps the layout in place while the slide animations run.
        // EventAnimationPlayerMeHide sets these views GONE once the 1000 ms animation ends.
        rlTopLayout.setVisibility(View.INVISIBLE);
        rlMiddleTopLayout.setVisibility(View.INVISIBLE);

        mViewScore1.setVisibility(View.GONE);
        mViewScore.setVisibility(View.GONE);
        mLiveBtn.setVisibility(View.GONE);
        mScrViewScore.setVisibility(View.GONE);

        imvCompus.setVisibility(View.GONE);
        imvZoomIn.setVisibility(View.GONE);
        imvComeBack.setVisibility(View.GONE);
        lnMiddelBottomLayout.setVisibility(View.GONE);
        mGpsPlayerMe.setVisibility(View.GONE);
    }

    /**
     * Restores the header and bottom bar but keeps the score views GONE, because the GPS tab is
     * still the active one.
     */
    private void ZoomOutProcess() {
        isZoom = false;

        rlTopLayout.setAnimation(SetAnimationTo(0f, 0f, -1f, 0f));
        rlMiddleTopLayout.setAnimation(SetAnimationTo(0f, 0f, -1f, 0f, 450));
        lnMiddelBottomLayout.setAnimation(SetAnimationTo(0f, 0f, 1f, 0f));
        mGpsPlayerMe.setAnimation(SetAnimationTo(0f, 0f, 1f, 0f, 450));

        rlTopLayout.setVisibility(View.VISIBLE);
        rlMiddleTopLayout.setVisibility(View.VISIBLE);

        mViewScore1.setVisibility(View.GONE);
        mViewScore.setVisibility(View.GONE);
        mLiveBtn.setVisibility(View.GONE);
        mScrViewScore.setVisibility(View.GONE);
        lnMiddelBottomLayout.setVisibility(View.VISIBLE);

        imvZoomIn.setVisibility(View.VISIBLE);
        imvCompus.setVisibility(View.GONE);
        imvGps.setVisibility(View.GONE);
        imvComeBack.setVisibility(View.VISIBLE);
        imvComeBackFull.setVisibility(View.GONE);
        imvZoomOut.setVisibility(View.GONE);
        mGpsPlayerMe.setVisibility(View.VISIBLE);
        if (Distance.isSmallDevice(this)) {
            imvZoomIn.requestFocus();
        }
    }

    // Adds a stroke with the chosen club for the current player
    public void ClubButtonPress(ScoreCursor scoreCursor, String value, View view) {
        // The map is pinned and its come-back start point set before the stroke is stored, even
        // when the stroke is later refused.
        mHoleMapView.isCenterFixed = true;
        mHoleMapView.SetComeBackStartPoint();

        if (isChoosingClub == false) {
            initClubButton();

            if (checkMaxScore()) {
                return;
            }

            isChoosingClub = true;
            mViewClub.setAnimation(outToBottomAnimation());

            mViewClub.setVisibility(View.GONE);
            ScoreCursor stroke = mDb.getScoreOrCreate(mRoundId, mHoleId,
                    mPlayerId);
            if (mGpsFlg) {
                if (mHoleMapView.mLocation == null) {
                    showDialog(1);
                    return;
                }
                mDb.plusScoreWithClub(stroke.getId(),
                        mHoleMapView.mLocation.getLatitude(),
                        mHoleMapView.mLocation.getLongitude(), value);

            } else {
                mDb.plusScoreWithClub(stroke.getId(), value);
            }

            stroke.close();

            // Player rows use the player id as their view id, so the matching child is the row to
            // refresh. Only the first match is updated.
            for (int i = 0; i < mViewScore.getChildCount(); i++) {
                if (mViewScore.getChildAt(i).getId() == mPlayerId) {
                    View view1 = mViewScore.getChildAt(i);
                    modifyScore(mPlayerId, view1);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                if (mSlidingMenu.isMenuShowing()) {
                    mSlidingMenu.showContent();
                } else {
                    mSlidingMenu.showMenu();
                }
                break;
            case R.id.back_btn:
                // Setting isChoosingClub here means a later ClubButtonPress adds no stroke until
                // initClubButton() runs again.
                if (isChoosingClub == false) {
                    isChoosingClub = true;
                    mViewClub.setAnimation(outToBottomAnimation());
                    mViewClub.setVisibility(View.GONE);
                }
                break;
            case R.id.next_hole_btn:
                // one hole
                mTouchType = 2;
                if (processNextHole(true) && mGpsTab) {
                    mHoleMapView.SetIdValue(mCourseId, mPlayerId, mRoundId, mHoleId);
                    mHoleMapView.onResume();
                }
                break;
            case R.id.prev_hole_btn:
                // one hole
                mTouchType = 1;
                if (processPrevHole(true) && mGpsTab) {
                    mHoleMapView.SetIdValue(mCourseId, mPlayerId, mRoundId, mHoleId);
                    mHoleMapView.onResume();
                }
                break;
            case R.id.hole_player_strokes:
                long player_id = 0;
                if (mSingleFlg)
                    player_id = mPlayerId;
                else
                    player_id = ((View) v.getParent().getParent().getParent())
                            .getId();
                YgoLog.i(TAG, "click StartScoreEntryGroupTask....");
                // The player id is passed to the task as a decimal string.
                new StartScoreEntryGroupTask(this).execute((new StringBuilder()).append("")
                        .append(player_id).toString());
                break;
            case R.id.btnBack:
                preHoleFromHoleOut(true);
                break;
            case R.id.tab_score_btn:
                ScoreProcess();
                break;
            case R.id.tab_gps_btn:
                // The GPS tab opens only when checkPermissionRequirement returns false. Request
                // code 124 identifies this request.
                if (!checkPermissionRequirement(124)) {
                    MapViewProcess();
                }
                break;
            case R.id.imvZoomIn:
                ZoomInProcess();
                break;
            case R.id.imvZoomOut:
                ZoomOutProcess();
                break;
            case R.id.imvGps:
                GpsProcess();
                break;
            case R.id.imvComeBack:
            case R.id.imvComeBackFull:
                // isClick blocks a second my-location request while one is pending. mLocation is
                // cleared so the map waits for a fresh fix rather than reusing the old one.
                if (!isClick) {
                    if (checkLocationService()) {
                        isClick = true;
                        mHoleMapView.mLocation = null;
                        mHoleMapView.goToMyLocation();
                        GetLastLocation location = new GetLastLocation(5000L, 500L);
                        location.SetTimer(true);
                        location.start();
                    }
                }
                break;
            case R.id.tab_facebook_btn:
            case R.id.tab_twitter_btn:
            case R.id.imgShare:
                //now share current hole
                int holeNumber = mHoleCursor.getHoleNumber();
                String title = mDb.getRoundForName(mRoundId)
                        .getClubCourseName();
                SendSNSObj sendObj = getShareText(holeNumber, title);
                setBitmapFromView(holeNumber);
                if (v.getId() == R.id.tab_facebook_btn) {
                    // fb
                    shareToFb(sendObj);
                } else if (v.getId() == R.id.tab_twitter_btn) {
                    shareIt(sendObj);
                } else {
                    shareIt(sendObj);
                }
                break;
            // A putt is stored with the putter club name and no coordinates, even when GPS is on.
            case R.id.putt_ln:
                if (checkMaxScore()) {
                    return;
                }
                ScoreCursor stroke2 = mDb.getScoreOrCreate(mRoundId, mHoleId,
                        mPlayerId);
                mDb.plusScoreWithClub(stroke2.getId(),
                        mResource.getString(R.string.club_pt));
                stroke2.close();

                for (int i = 0; i < mViewScore.getChildCount(); i++) {
                    if (mViewScore.getChildAt(i).getId() == mPlayerId) {
                        View view1 = mViewScore.getChildAt(i);
                        modifyScore(mPlayerId, view1);
                        break;
                    }
                }
                mHoleMapView.onResume();
                fillPlayer();
                setDataOwnerItem();
                break;
            case R.id.penalty_ln:
                if (checkMaxScore()) {
                    return;
                }
                ScoreCursor score3 = mDb.getScoreOrCreate(mRoundId, mHoleId,
                        mPlayerId);
                // A penalty is stored with a null club and the penalty result. It still counts
                // against checkMaxScore().
                mDb.plusScoreWithClubAndResult(score3.getId(), null,
                        mResource.getString(R.string.result_penalty));
                score3.close();
                for (int i = 0; i < mViewScore.getChildCount(); i++) {
                    if (mViewScore.getChildAt(i).getId() == mPlayerId) {
                        View view1 = mViewScore.getChildAt(i);
                        modifyScore(mPlayerId, view1);
                        break;
                    }
                }
                mHoleMapView.onResume();
                fillPlayer();
                setDataOwnerItem();
                break;
            case R.id.me_icon_btn:
                mViewClub.setAnimation(outToTopAnimation());

                mViewClub.setVisibility(View.VISIBLE);
                break;
            case R.id.top_scorecard_btn:
                new CallScoreCardTask(this).execute();
                break;
            case R.id.btnSaveRound:
                // Guests get the sign-in dialog and nothing is uploaded. isCLickUploadHoleOut then
                // blocks repeat taps. Every path that starts no task clears it again, while a
                // started upload task leaves it set.
                Repro.track("Tap_Hole_ScoreSave");
                if (GuestUser.isUserGuest(this)) {
                    showDialogRequestSignIn();
                    break;
                }
                if (isCLickUploadHoleOut)
                    return;

                v.setClickable(false);
                isCLickUploadHoleOut = true;

                // check network status
                // check oobgolf && yourgolf account
                // start task upload OOBGOLF or yourgolf course
                mAllUploadFlg = false;
                // Both upload results are reset to NONE and mAllUploadFlg to false before each
                // attempt, so a previous save's outcome never carries over.
                mOobgolfResult = Constant.UPLOAD_STATUS_CODE.NONE;
                mYourGolfResult = Constant.UPLOAD_STATUS_CODE.NONE;

                if (!isNetworkAvailable()) {
                    Utils.ToastNoNetwork(this);
                    isCLickUploadHoleOut = false;
                } else {
                    // This local mCourseId shadows the field and holds the course's OOB id string,
                    // not the numeric course id.
                    RoundCursor round = mDb.getRoundWithId(mRoundId);
                    CourseCursor course = mDb.getCourse(round.getCourseId());
                    String mCourseId = course.getOobId();
                    course.close();

                    // A course with no OOB id only ever gets the SendYourGolfScoreTask upload, and
                    // checkAccouts() is not consulted.
                    if (mCourseId == null || mCourseId.equals("")) {
                        new SendYourGolfScoreTask(ScoreInputAct.this)
                                .execute();
                    } else {
                        int what = checkAccouts();
                        // 0 sets mAllUploadFlg before the same upload task as 2. 3 shows dialog
                        // 10. Any other result starts nothing and re-enables the button.
                        switch (what) {
                            case 0:
                                mAllUploadFlg = true;
                                new SendYourGolfScoreTask(ScoreInputAct.this)
                                        .execute();
                                break;

                            case 2:
                                new SendYourGolfScoreTask(ScoreInputAct.this)
                                        .execute();
                                break;

                            case 3:
                                showDialog(10);
                                isCLickUploadHoleOut = false;
                                break;

                            default:
                                isCLickUploadHoleOut = false;
                                break;
                        }
                    }
                }
                // The button is re-enabled right after dispatch. Repeats are blocked by
                // isCLickUploadHoleOut, not by clickability.
                v.setClickable(true);
                break;

            case R.id.viewSwitchMode:
                switchToNewUI();
                break;

            case R.id.live_leaderboard_btn:
            case R.id.live_leaderboard_holeout_btn:
                // The leaderboard needs a network connection. Otherwise only the no-network toast
                // is shown.
                if (isNetworkAvailable()) {
                    new OpenLeaderBoardTask().execute();
                } else {
                    Utils.ToastNoNetwork(this);
                }
                break;
            default:
                break;
        }
    }
}
