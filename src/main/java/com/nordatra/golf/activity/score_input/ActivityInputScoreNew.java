package com.nordatra.golf.activity.score_input;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.ActivityHistoryManager;
import com.nordatra.golf.activity.score_input.util.CenterLayoutManager;
import com.nordatra.golf.activity.score_input.util.DownloadNaviTask;
import com.nordatra.golf.activity.score_input.util.RVHoleButtonsAdapter;
import com.nordatra.golf.activity.score_input.util.RVHoleButtonsModel;
import com.nordatra.golf.activity.score_input.viewmodel.InputScoreViewModel;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.entity.AugmentedSkuDetails;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.domain.RoundClubSetInfo;
import com.nordatra.golf.models.HoleScoreModel;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.ScreenUtil;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.view.ProcessAnimationUploadScoreDialog;
import io.repro.android.Repro;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jp.co.valnolix.dgolf.billing.viewmodel.BillingViewModel;

/**
 * Score input screen: a pager with one page per hole plus a final finish page, kept in step with a
 * horizontal strip of hole buttons that has the same layout (holes, then one finish button).
 */
public class ActivityInputScoreNew extends BaseActivity implements View.OnClickListener {

    private static final String TAG = ActivityInputScoreNew.class.getSimpleName();

    private static final String INTENT_COURSE_ID = "analytics:course_id";
    private static final int REQUEST_CODE_SCORE_CARD = 10;
    static String SCREEN_ON_AGAIN = "SCREEN_ON_AGAIN";
    public static String SHAREPREFER_FROM_NAVI_FLAG = "SHAREPREFER_FROM_NAVI_FLAG";
    public static String SHAREPREFER_FROM_SCORE_CARD_FLAG = "SHAREPREFER_FROM_SCORE_CARD_FLAG";
    public static String SHAREPREFER_FROM_SCORE_CARD_HOLD_ID = "SHAREPREFER_FROM_SCORE_CARD_HOLD_ID";
    private static List<Integer> mCourseIdExtraList;
    private static List<Integer> mCourseIdList;

    ViewGroup adContainer;
    private int adHeight = 50;
    public WrapViewPager _pager;
    private RecyclerView rvHoleButtons;
    private RVHoleButtonsAdapter holeButtonsAdapter;
    private CenterLayoutManager centerLayoutManager;
    private List<RVHoleButtonsModel> holeButtonsModelList;
    HoleScorePageAdapter _adapter;
    GolfDatabase mDb;
    private ContextUtil mContextUtil;
    private SharedPreferences pref;
    public long mCourseId, mRoundId, mPlayerId, mTeeId, mTeeExtras9Id;
    public long mCourseExtras9Id;
    public long mHoleId;
    public long[] mPlayerIds;
    private float[] mPlayerHdcp;
    private PlayerObj mPlayer2;
    private PlayerObj mPlayer3;
    private PlayerObj mPlayer4;
    private ArrayList<PlayerObj> listSelected = new ArrayList<>();
    ArrayList<String> arrplayerNames;
    private String mCurRoundId;
    String mClubId;
    String IdPlaying;
    String requestFromLive;
    HoleScoreModel.HeaderInfo roundInfo;
    protected RoundClubSetInfo roundClubSet;
    List<HoleScoreModel> _holeScores = new ArrayList<HoleScoreModel>();
    Button buttonSaveAndFinish;
    private LinearLayout btnInputScore, btnNavi, btnScorecard, btnMenu, btnOldInput, btnLeaderBoard;
    private FrameLayout btnNumericInput;
    /**
     * Ranges from 0 to _holeScores.size(). The value equal to size() is the finish page after the
     * last hole.
     */
    private int _currentHoleIndex = 0;
    private RelativeLayout rlCoverLayout;
    public String extType;
    SlideMenuInputScore viewMenu;
    CustomDFPView mPublisherAdView;
    ProgressDialog mDialog;

    private int playerPosition = 0;
    boolean isSwitchInputWithExtras = false;
    int holeStart = 1;

    ProcessAnimationUploadScoreDialog gifLoading;

    public String roundServerId = "";

    public boolean stopAnim = false;

    // Flag for score input display game point function
    public boolean checkHasGameScore = false;
    public boolean checkPurchaseFailedByNetwork = false;
    public int avgValue = -1;

    private boolean isSetUpHonor = false;
    private int FLAG_PARENT = 1000;
    int currentSelectedIndex = 0;

    public static String PURCHASE_STATUS = "Purchase Status";
    private BillingViewModel billingViewModel;
    private AugmentedSkuDetails itemSkuDetail;
    private InputScoreViewModel inputScoreViewModel;
    private boolean isEditScoreHalfRound;
    private boolean hasPlayedCourse;

    private ArrayList<URL> arrUrlNaviImg;
    private BuildIntentToNaviTask buildIntentToNaviTask;
    private DownloadNaviTask downloadNaviTask;
    Intent intentNavi;

    /**
     * Keeps the header, the hole strip, the save button and the swipe permission in line with the
     * page shown.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {

            if (_holeScores != null) {
                // Positions below size() are holes. The one extra position is the finish page,
                // which hides the header and bottom bar and widens the pager weight from 6.5 to
                // 8.7.
                if(_holeScores.size() > position){
                    // The weight animation only runs when coming back from the finish page, so
                    // moving between holes does not replay it.
                    if(findViewById(R.id.viewHeaderInput).getVisibility() != View.VISIBLE) {
                        startAnimateLayoutWeight(8.7f, 6.5f);
                        findViewById(R.id.viewHeaderInput).setVisibility(View.VISIBLE);
                        findViewById(R.id.viewBottomInput).setVisibility(View.VISIBLE);
                    }

                    HoleScoreModel holeModel = _holeScores.get(position);
                    updateHeader(holeModel);

                    moveHoleButtonsToPosition(position);
                }else {
                    findViewById(R.id.viewHeaderInput).setVisibility(View.GONE);
                    findViewById(R.id.viewBottomInput).setVisibility(View.INVISIBLE);
                    startAnimateLayoutWeight(6.5f, 8.7f);
                    // Index size() is the finish button, which is always the last entry of the
                    // strip.
                    rvHoleButtons.smoothScrollToPosition(_holeScores.size());
                }
            }

            setUpHonor();

            _currentHoleIndex = position;

            // The save button appears only on the finish page. For 18 holes that is position 18.
            if (_currentHoleIndex == _holeScores.size()) {
                buttonSaveAndFinish.setVisibility(View.VISIBLE);
            } else {
                buttonSaveAndFinish.setVisibility(View.GONE);
            }

            // The fragment may not be created yet, so null is tolerated and the per-hole steps are
            // skipped.
            FgHoleScoreNew fg = _adapter.getCurrentPageHole(_currentHoleIndex);

            // Disable prev hole button if is first hole
            if (fg != null) {
                if (_currentHoleIndex == 0)
                    fg.disableBtnPrevHole();
                YgoSettings.setPlayingHoleNumber(ActivityInputScoreNew.this, fg._holeModel.holeNumber, fg._holeModel.isExtras);
            }

            // Swiping is re-evaluated on every page change, so a block set on one hole does not
            // carry over to the next.
            _pager.enableScroll = scrollNext();
            inputScoreViewModel.resetEventAnimation();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The cover that blocks touches during a button-driven jump is lifted only once the
            // pager has settled. The player list is reloaded at that point too.
            if (state == _pager.SCROLL_STATE_IDLE) {
                rlCoverLayout.setVisibility(View.GONE);
                rlCoverLayout.setClickable(false);

                FgHoleScoreNew fg = _adapter.getCurrentPageHole(_currentHoleIndex);
                if (fg != null) {
                    fg.loadPlayerList(playerPosition);
                }
            }
        }
    };

    private Constant.UPLOAD_STATUS_CODE mOobgolfResult;
    private Constant.UPLOAD_STATUS_CODE mYourGolfResult;
    private ProgressDialog mpPrDialog;
    private String mResultText;
    private boolean mAllUploadFlg;
    private boolean isUploadingScore = false;
    private String ROUND_COUNT = "Round count";
    private String purchaseStatus = "";
    private String roundCount = "0";
    private boolean isGotoNavi = false;

    private static final int SETTING_OK = 0;
    private static final int NO_SETTING_ALL = 1;
    private static final int NO_SETTING_OOBGOLF = 2;
    private static final int NO_SETTING_YOURGOLF = 3;
    private static final int OOBGOLF_UPLOAD_YOURGOLF_ACCOUNT_NOT_SET = 10;
    private static final int OOBGOLF_UPLOAD_ACCOUNTS_NOT_SET = 11;
    private static final int YOURGOLF_ACCOUNT_NOT_SET_MESSAGE = 15;
    private static final int YOURGOLF_ACCOUNT_TOKEN_INVALID = 16;
    private static final int YOURGOLF_ACCOUNT_UNEXPECTED_ERROR = 17;

    private static final int CHECKIN = 4;
    private static final int EDIT_HOLE = 2;
    private static final int CONFIRM_GPS = 1;
    private static final int FINISH_ROUND = 3;
    private static final int DIALOG_UPLOAD_ALL = 18;
    private static final int CONFIRM_PAUSE_NOTSAVE = 7;
    private static final int DIALOG_DUPLICATE_NAME = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        ActivityHistoryManager.addNewActivity(this);
        mDb = GolfDatabase.getInstance(this);
        setContentView(R.layout.activity_inputscore_keypad_new);
        getExtraParams();

        // The server id stays "" unless the round has a non-empty YourGolf id.
        RoundCursor round = mDb.getRoundById(mRoundId);
        if (round.getYourGolfId() != null && !round.getYourGolfId().isEmpty()) {
            roundServerId = round.getYourGolfId();
        }
        mContextUtil = new ContextUtil(getApplicationContext());

        adContainer = findViewById(R.id.viewAdContainer);
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the ad height is read once after the first
                // layout. Until then adHeight keeps its default of 50.
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adHeight = adContainer.getHeight();
            }
        });

        _pager = findViewById(R.id.pager);
        _adapter = new HoleScorePageAdapter(getSupportFragmentManager());
        // Keeps two pages on each side of the current one alive, so neighbouring holes keep their
        // fragment state.
        _pager.setOffscreenPageLimit(2);
        _pager.setAdapter(_adapter);
        // The pager asks go() before a swipe. A false answer calls falseC(), which shows the
        // interruption instead of moving.
        _pager.onTouch = new WrapViewPager.OnTouch() {
            @Override
            public boolean go() {
                FgHoleScoreNew fg = _adapter.getCurrentPageHole(_currentHoleIndex);
                // Swiping is refused while a new fairway has no club set
                if (fg != null && fg.newFairway != 0
                        && TextUtils.isEmpty(fg._holeModel.getOwner().fairway_club)) {
                    return false;
                }
                return true;
            }

            @Override
            public void falseC() {
                showInteruption();
            }

            @Override
            public void trueC() {
            }
        };

        rlCoverLayout = findViewById(R.id.coverLayout);
        rlCoverLayout.setVisibility(View.GONE);

        initHoleButtonsList();
        reloadData();

        // This receives roundInfo and playerPosition as they stand after reloadData() has run.
        if (_adapter != null) {
            _adapter.setUpData(mRoundId, mTeeId, mTeeExtras9Id, mPlayerIds, roundInfo, _pager, playerPosition);
        }

        buttonSaveAndFinish = findViewById(R.id.btSaveRound);
        buttonSaveAndFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackingEvent("Tap_Hole_ScoreSave_NewUI");
                saveRound();
            }
        });

        btnInputScore = findViewById(R.id.btnInputScore);
        btnNavi = findViewById(R.id.btnNaviFunction);
        btnScorecard = findViewById(R.id.btnViewScorecard);
        btnMenu = findViewById(R.id.btnMenu);
        btnInputScore.setOnClickListener(this);
        btnNavi.setOnClickListener(this);
        btnScorecard.setOnClickListener(this);
        btnMenu.setOnClickListener(this);

        btnNumericInput = findViewById(R.id.hole_number);
        btnOldInput = findViewById(R.id.viewSwitch);
        btnLeaderBoard = findViewById(R.id.fgViewLeaderBoard);
        btnNumericInput.setOnClickListener(this);
        btnOldInput.setOnClickListener(this);

        setupViewLeaderBoard();

        getWindow().setNavigationBarColor(getColor(R.color.app_theme_color));
        getWindow().setStatusBarColor(getColor(R.color.in_score_dark_green));

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // The flags are reset on every creation. commit() writes synchronously, so they are stored
        // before anything below reads preferences.
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(SCREEN_ON_AGAIN, false);
        editor.putBoolean(SHAREPREFER_FROM_SCORE_CARD_FLAG, false);
        editor.commit();

        isEditScoreHalfRound = pref.getBoolean("IS_EDIT_SCORE_HALF_ROUND", false);
        checkHasGameScore = pref.getBoolean(getString(R.string.setting_category_app_setting_use_game_point_key), false);

        ((TextView) findViewById(R.id.top_title)).setText(R.string.title_score);

        viewMenu = new SlideMenuInputScore(this);
        viewMenu.setLive(requestFromLive);
        viewMenu.setExtType(extType);
        viewMenu.setScoreItemListener(new SlideMenuInputScore.InputScoreItemListener() {
            @Override
            public void onScoreMenuItemClicked() {
                showAvgScore();
            }
        });
        viewMenu.setMenuListener(new SlideMenuInputScore.InputScoreMenuListener() {
            @Override
            public void onSelectMenuIndex(final int menuIndex) {
                if (menuIndex != 10) {
                    viewMenu.showContent();
                }
                viewMenu.showContent(false);
                onSlideMenuSelected(menuIndex);
            }
        });

        loadAds();
        setUpActionUI();

        IdPlaying = YgoSettings.getString(this, getString(R.string.pref_id_server_playing)).trim();

        initInputScoreViewModel();
        loadRecentCourses();
        // Guest users never get a billing view model.
        if (!GuestUser.isUserGuest(this)) {
            initBillingViewModel();
        }
        loadClubSetData(false);
        checkPurchaseStatusNavi(mClubId);
    }

    private void initHoleButtonsList() {
        rvHoleButtons = findViewById(R.id.recyclerButtonsView);
        centerLayoutManager = new CenterLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        rvHoleButtons.setLayoutManager(centerLayoutManager);

        rvHoleButtons.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 9dp only before the first button and after the last, so the strip ends are
                // not flush with the screen edges.
                int px = (int) ScreenUtil.dpToPx(ActivityInputScoreNew.this, 9);
                int position = parent.getChildAdapterPosition(view);

                if (position == 0) {
                    outRect.left = px;
                }
                if (position == state.getItemCount() - 1) {
                    outRect.right = px;
                }
            }
        });

        holeButtonsModelList = new ArrayList<>();
        holeButtonsAdapter = new RVHoleButtonsAdapter();
        holeButtonsAdapter.setOnItemClickListener(new RVHoleButtonsAdapter.OnItemsClickListener() {
            @Override
            public void onItemClick(RVHoleButtonsModel buttonModel, int position) {

                // A tap is refused under the same rule as a swipe.
                if (_pager.enableScroll == false) {
                    showInteruption();
                } else {
                    // Positions below size() are hole buttons. Any other position is the finish
                    // button.
                    if (position < _holeScores.size()) {
                        rlCoverLayout.setVisibility(View.VISIBLE);
                        rlCoverLayout.setClickable(true);
                        // The centring scroll is slowed to 1000 ms per inch for the moves this tap
                        // starts, then restored to 250.
                        centerLayoutManager.MILLISECONDS_PER_INCH = 1000;
                        Repro.track("Tap_ScoreInput_HoleChange");
                        // The label is the number followed by "H", for example "12H" gives 12.
                        // Extra holes are labelled by position in the round, not by tee hole
                        // number.
                        int selectedHoleNumber = Integer.parseInt(buttonModel.getHoleNumber().replace("H", ""));
                        moveToHoleNumber(selectedHoleNumber);
                        moveHoleButtonsToPosition(position);
                        centerLayoutManager.MILLISECONDS_PER_INCH = 250;
                    } else {
                        Repro.track("Tap_ScoreInput_FinishRound");
                        _pager.setCurrentItem(_holeScores.size(), true);
                    }
                }
            }
        });

        rvHoleButtons.setAdapter(holeButtonsAdapter);

        rvHoleButtons.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // After the strip stops, the pager is moved to the current hole at speed 1000,
                // then the speed is reset to 500 for normal swipes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    _pager.SPEED_SCROLL = 1000;
                    _pager.setCurrentItem(_currentHoleIndex, true);
                    _pager.SPEED_SCROLL = 500;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Rebuilds the strip from _holeScores: one button per hole in the same order, then a finish
     * button. It holds size()+1 entries, matching the pager's finish page at index size().
     */
    private void convertHoleModelToHoleButton(){

        if(holeButtonsModelList != null && holeButtonsModelList.size() > 0)
            holeButtonsModelList.clear();

        for (HoleScoreModel scoreModel : _holeScores) {

            HoleCursor curHole;
            Boolean isExtra = scoreModel.isExtras;
            // Extra holes are read from the extras tee with flag 1. Regular holes are read from
            // the main tee with flag 0.
            if (isExtra)
                curHole = mDb.getTeeHoles(scoreModel.teeExtras9Id, scoreModel.holeNumber, 1);
            else
                curHole = mDb.getTeeHoles(scoreModel.teeId, scoreModel.holeNumber, 0);

            // Load hole info
            int par = curHole.getPar();
            String p = "", hole = "";
            // Without roundInfo both labels stay empty, but a button is still added so strip
            // positions keep matching pages.
            if (roundInfo != null) {
                p = "PAR."+par;
                // For an extra hole at holeScoreIndex 9 this gives "10H". A regular hole uses the
                // tee's own hole number.
                hole = isExtra ? (scoreModel.holeScoreIndex+1)+"H" : curHole.getHoleNumber()+"H";
            }
            holeButtonsModelList.add(new RVHoleButtonsModel(hole, p));

            // Each cursor is closed inside the loop, so only one is open at a time.
            curHole.close();
        }

        String titleOfFinishPage = (String) getResources().getText(R.string.finish_page_text_1);
        String contentOfFinishPage = (String) getResources().getText(R.string.finish_page_text_2);

        RVHoleButtonsModel finishButtonModel = new RVHoleButtonsModel(titleOfFinishPage, contentOfFinishPage);
        finishButtonModel.setFinishPage(true);

        holeButtonsModelList.add(finishButtonModel);
    }
}
