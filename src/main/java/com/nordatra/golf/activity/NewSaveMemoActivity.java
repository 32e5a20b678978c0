/*
 * Shows the memo-saving fragment for one hole of a round on a slide-menu screen and routes menu
 * choices to a presenter. onCreate reads the launching intent's extras into fields, adds the
 * FgSaveMemo fragment, reads the round's club, tee and server ids from the database, and builds
 * the slide menu. Only after that does it create the presenter; this order works because the menu
 * listeners read slideMenuPresenter only when tapped. The fields act as shared state: each menu
 * action passes some of them to the presenter, and back navigation is handed to the fragment.
 */
package com.nordatra.golf.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.club_set.ClubSetUtil;
import com.nordatra.golf.activity.score_input.FgSaveMemo;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.RoundClubSetInfo;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.pref.AppPrefs;
import com.nordatra.golf.utils.menu.SlideMenu;
import com.nordatra.golf.utils.menu.SlideMenuPresenter;

public class NewSaveMemoActivity extends AppCompatActivity {

    long holeNum;
    long ownerPlayerId;
    String mCurRoundId = "";
    long mRoundId;
    String scoreFrom;
    private RoundScoreCard roundScoreCard;
    private long mTeeId;
    private String roundServerId = "";
    private String mResultText;
    public ProgressDialog progressDialog;
    private GolfDatabase mDb;
    public APIInterfaceImpl service;
    private String IdPlaying;
    public long mCourseExtras9Id;
    private long mTeeExtras9Id;
    private int startHole;
    public int avgValue = -1;
    int _currentHoleIndex;
    private String requestFromLive;
    public String extType;
    private boolean hasPlayedCourse;
    private long mCourseId;
    private long[] mPlayerIds;
    private SharedPreferences pref;
    private boolean isEditScoreHalfRound;

    public final static String ROUND_CURSOR = "round_cursor";
    public final static String HOLE_NUM = "hole_num";
    public final static String CUR_ROUND_ID = "cur_round_id";
    private RoundClubSetInfo roundClubSet;
    private HoleScoreModel.HeaderInfo roundInfo;
    private SlideMenuPresenter slideMenuPresenter;
    public SlideMenu slideMenu ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_save_memo);
        mDb = GolfDatabase.getInstance(this);
        service = GolfApplication.getService();
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        getExtra();
        initView();
        loadMenu();
        // The presenter must exist before configProgressDialog below and before any menu tap,
        // since the listeners set in loadMenu call it.
        slideMenuPresenter = new SlideMenuPresenter(this, service,this,mRoundId);
        // Case 4 of onSlideMenuItemSelected checks this flag and resets it to false once it has
        // sent the user to GolfTop.
        isEditScoreHalfRound = pref.getBoolean("IS_EDIT_SCORE_HALF_ROUND", false);
        slideMenuPresenter.configProgressDialog();
    }

    private void getExtra(){
        Intent intent = getIntent();
        if (intent.hasExtra(ROUND_CURSOR)) {
            roundScoreCard = (RoundScoreCard) intent.getSerializableExtra(ROUND_CURSOR);
        }

        // Numeric extras default to 0 when absent, so a missing hole number or round id shows up
        // as 0 rather than failing.
        holeNum = intent.getLongExtra(HOLE_NUM, 0);
        ownerPlayerId = intent.getLongExtra("owner_player_i", 0);
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default set on the field.
        mCurRoundId = intent.getStringExtra(CUR_ROUND_ID);
        mRoundId = intent.getLongExtra("round_id", 0);
        scoreFrom = intent.getStringExtra("score");
        startHole = intent.getIntExtra("start_hole", 0);
        _currentHoleIndex = intent.getIntExtra("current_hole_index", 0);
        // Request_Golf_From_LIVE come from Live update
        requestFromLive = intent.getStringExtra("request_golf_from_live");
        mCourseId = intent.getLongExtra("playing_course_id", 0);
        hasPlayedCourse = intent.getBooleanExtra("score_history_state", false);
        // Get list of playerId
        mPlayerIds = intent.getLongArrayExtra("player_ids");
        IdPlaying = intent.getStringExtra("IdPlaying");
        mCourseExtras9Id = intent.getLongExtra("course_extra_9_id", 0);
        extType = intent.getStringExtra("ext_type");
    }

    /**
     * init all view to display
     */
    private void initView() {
        /* Load first fragment */
        RoundScoreCard round = new RoundScoreCard();

        // Create first fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment receives the hole number as an int, so the long value is narrowed by the
        // cast. It also gets the owner, both round ids, the score source, the current hole index
        // and the start hole read in getExtra.
        FgSaveMemo fSaveMemo = FgSaveMemo.getIns(round, (int) holeNum,
                ownerPlayerId, mCurRoundId, mRoundId, scoreFrom,
                _currentHoleIndex, startHole);
        // The tag "FgSaveMemo" is how case 10 and onBackPressed find this fragment again, so it
        // must match in all three places.
        transaction.add(R.id.content_container, fSaveMemo, "FgSaveMemo");
        // Perform the transaction
        transaction.commit();
        // The round row with an extra-9 course is tried first. When that query returns no rows,
        // the plain round row is used instead, and the club, tee and server ids come from
        // whichever cursor remains.
        RoundCursor round9ext = mDb.getRoundHaveExtras9ForName(mRoundId);
        if (round9ext.getCount() <= 0) {
            round9ext = mDb.getRoundForName(mRoundId);
        }
        roundInfo = new HoleScoreModel.HeaderInfo();
        roundInfo.clubId = round9ext.getColClubExtId();

        mTeeId = round9ext.getTeeId();
        mTeeExtras9Id = round9ext.getTeeExtras9Id();

        // roundServerId keeps its empty default unless the round has a non-empty server id, so the
        // club-set lookup here and the discard in case 6 may receive an empty string.
        if (round9ext.getYourGolfId() != null && !round9ext.getYourGolfId().isEmpty()) {
            roundServerId = round9ext.getYourGolfId();
        }
        //Get club set from round
        roundClubSet = ClubSetUtil.getLastSavedClubSet(roundServerId);
    }

    /**
     * load slide menu
     */
    public void loadMenu() {
        slideMenu = new SlideMenu(this);
        slideMenu.setLive(requestFromLive);
        slideMenu.setExtType(extType);
        slideMenu.setScoreItemListener(new SlideMenu.ScoreItemListener() {
            @Override
            public void onScoreMenuItemClicked() {
                slideMenuPresenter.showAvgScore(mCourseId, slideMenu);
            }
        });
        slideMenu.setMenuListener(new SlideMenu.SlideMenuListener() {

            @Override
            public void onSelectedMenuItem(int position) {
                // Every position except 11 first calls showContent() with no argument;
                // showContent(false) then runs for all positions before the action is dispatched.
                if (position != 11) {
                    slideMenu.showContent();
                }
                slideMenu.showContent(false);
                onSlideMenuItemSelected(position);
            }

        });
        // Check analysys
        slideMenu.checkScoreHistoryAnalysis(hasPlayedCourse);
    }

    /**
     * for show menu
     */
    public void showMenu() {
        // Toggles the menu: when it is open it closes back to the content, and when it is closed
        // it opens.
        if (slideMenu.isMenuShowing()) {
            slideMenu.showContent();
        } else {
            slideMenu.showMenu();
        }
    }


    /**
     * just process slide menu is selected
     *
     * @param actionIndex
     */
    public void onSlideMenuItemSelected(int actionIndex) {
        switch (actionIndex) {
            /* Edit round */
            case 1:
                // TextUtils.isEmpty treats null as empty, so editing round info is offered only
                // when the screen was not opened from a live update.
                if (TextUtils.isEmpty(requestFromLive)) {
                    slideMenuPresenter.showDialogChangeRoundInfor(roundInfo.clubId, requestFromLive).show();
                }
                break;

            /*Game analysis */
            case 2:
                slideMenuPresenter.showAnalysis(mPlayerIds, mTeeId, mTeeExtras9Id);
                break;

            /* History Score Analysis*/
            case 3:
                slideMenuPresenter.loadScoreHistoryAnalysis(mCourseId);
                break;

            /* back to score input */
            case 4:
                // Stores the current hole index under "hole_memo_index" and sets result code 123
                // before leaving, whichever of the two paths below is taken.
                AppPrefs.Companion.getInstance(this).put("hole_memo_index",_currentHoleIndex);
                setResult(123);
                // In a half-round score edit the user is sent to GolfTop with
                // FLAG_ACTIVITY_CLEAR_TOP, which removes activities above an existing GolfTop in
                // the task. The flag is then cleared, so the next exit through this case calls
                // finish instead.
                if (isEditScoreHalfRound) {
                    Intent i = new Intent(this, GolfTop.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    pref.edit().putBoolean("IS_EDIT_SCORE_HALF_ROUND", false).apply();
                } else {
                    finish();
                }
                break;

            /* save round */
            case 5:
                // holeNum is narrowed to int here as it is in initView. The tee id comes from
                // initView's database read, while the player, course and playing ids come from the
                // intent.
                slideMenuPresenter.saveRound(IdPlaying, roundClubSet, mResultText, mPlayerIds, mTeeId, mCourseId, (int) holeNum);
                break;

            /* Discard round */
            case 6:
                slideMenuPresenter.discardRound(roundServerId, IdPlaying, mCourseExtras9Id, (int) holeNum);
                break;

            /* Leader board */
            case 7:
                slideMenuPresenter.showLeaderBoard();
                break;
            case 8:
                slideMenu.showContent();
                break;
            case 9:
                slideMenuPresenter.gotoProfileEdit();
                break;
            case 10:
                // Saving goes through the fragment only when it is found and visible; otherwise
                // this item does nothing.
                FgSaveMemo fragmentTag = (FgSaveMemo) getSupportFragmentManager().findFragmentByTag("FgSaveMemo");
                if (fragmentTag != null && fragmentTag.isVisible()) {
                    fragmentTag.saveMemoAndBack();
                }
                break;
        /*BEST SCORE */
            case 12:
                // Cases 12 and 13 call the same presenter method and differ only in passing the
                // best or the last score id held by the slide menu.
                slideMenuPresenter.showBestOrLastScore(slideMenu.bestScoreID, mCourseExtras9Id, mTeeExtras9Id);
                break;
            case 13:
                slideMenuPresenter.showBestOrLastScore(slideMenu.lastScoreID, mCourseExtras9Id, mTeeExtras9Id);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key only saves the memo through the
        // fragment and does nothing when the fragment is missing or hidden.
        FgSaveMemo fragmentTag = (FgSaveMemo) getSupportFragmentManager().findFragmentByTag("FgSaveMemo");
        if (fragmentTag != null && fragmentTag.isVisible()) {
            fragmentTag.saveMemoAndBack();
        }
    }
}
