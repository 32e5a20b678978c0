/*
 * Lets the device owner pick up to three companions for a round, set each player's stroke
 * handicap, and then create the round in the local database and open the score input screen. The
 * owner fills row 1. Rows 2 to 4 are filled from SelectPlayerHistoryAtc_St2 results and can be
 * cleared again, and their PlayerObj, name and handicap fields are saved and restored across
 * recreation. Handicaps are chosen in a sliding two-column panel (whole part and tenths), and each
 * stored value is written to the local player record and sent to the server by
 * UpdateHandicapToServer. Pressing start runs StartScoreEntryTask directly, or, for a launch
 * marked request_golf_from_live, first runs StartBatchApiTask, whose server-id-to-live-id map is
 * handed on to StartScoreEntryTask.
 */
package com.nordatra.golf.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.score_input.HalfScoreInput;
import com.nordatra.golf.activity.score_input.ScoreInputAct;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.LiveInfo;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.domain.Tee;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.GolfSelectLayerView_St2;
import com.nordatra.golf.web.BatchAPI;
import com.nordatra.golf.web.GetPlayerHandicapApi;
import com.nordatra.golf.web.PutStrokeHandicapAPI;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows 2–4 take part in a round according to their text: a row counts as filled once its name
 * TextView no longer shows the select_player_name string. Clearing a row puts that string back, so
 * StartScoreEntryTask and StartBatchApiTask skip the row even though mPlayer2 to mPlayer4 still
 * exist as empty objects.
 */
public class SelectPlayers_EditAct_St2 extends GolfActivity implements View.OnClickListener {

    private static final String TAG = SelectPlayers_EditAct_St2.class.getSimpleName();
    /**
     * Resources are cached in onCreate. onActivityResult reads the max_length_warning text through
     * this field, so it must be set before any picker result arrives.
     */
    Resources r;
    private GolfApplication mApplication;
    private GolfDatabase mDb;
    /**
     * Local database ids of the round's players, in row order. StartScoreEntryTask appends the
     * filled rows 2, 3 and 4 after whatever onCreate put first, and its onPostExecute copies the
     * list into the player_ids long array for score input.
     */
    private List<Long> mPlayerIds = new ArrayList<Long>();
    private ClubObj mClubOpj;
    private Course mCourse;
    /**
     * Carries only the tee OOB id from the tee_search extra. createClub turns it, together with
     * mClubOpj and mCourse, into local course and tee rows.
     */
    private Tee mTeeSelect;
    /**
     * Local ids returned by createClub in StartScoreEntryTask.doInBackground (element 0 is the
     * course, element 1 the tee). onPostExecute reads them again to build the next screen's
     * extras.
     */
    private long mCourseId;
    private long mTeeId;
    /**
     * Play date, weather and hole count are copied from the intent extras in onCreate and passed
     * unchanged to createRound or createHalfRound.
     */
    private long mLongDatePlay;
    private long mHoleCount;
    /**
     * Compared with the literal hole_one to choose the start hole: 1 when equal, 10 otherwise. The
     * pause preference, the first HoleCursor lookup and the pref_hole_start value all use this
     * rule.
     */
    private String mHall;
    private String mWeather;
    public InputMethodManager imm;
    private TextView tvPlayer1;
    private TextView tvPlayer2;
    private TextView tvPlayer3;
    private TextView tvPlayer4;
    private Button btnClearPlayer2;
    private Button btnClearPlayer3;
    private Button btnClearPlayer4;

    private GolfSelectLayerView_St2 view;
    // Select Player
    private PlayerObj mPlayer2 = new PlayerObj();
    /**
     * Each field holds the player picked for its companion row; mPlayer2 is declared just above. A
     * cleared row gets a fresh PlayerObj, not null. Their getIdServer values feed the picker's
     * player_ids, the local id lookup, the batch request and the live id map.
     */
    private PlayerObj mPlayer3 = new PlayerObj();
    private PlayerObj mPlayer4 = new PlayerObj();
    /**
     * The companion row (2, 3 or 4) that the next SelectPlayerHistoryAtc_St2 result fills. onClick
     * sets it before starting the picker, and it is kept in the saved state, so a result delivered
     * after recreation still lands in the right row.
     */
    private int FLAG_PLAYER_POSITION = 2;

    /**
     * Request code for the player picker. onActivityResult treats every request code other than
     * REQUEST_CODE_HANDICAP as a player result, so this value itself is not tested there.
     */
    private int FLAG_PARENT = 1000;
    private String userName;

    // hdcp
    private static final String PLUS_ITEM = "+";
    /**
     * PLUS_ITEM prefixes handicaps below zero, which are shown as +1 to +6. MINUS_ITEM is the
     * no-handicap entry that appears in both picker columns.
     */
    private static final String MINUS_ITEM = "-";
    /**
     * Integer column items built by collectDhcpData, 62 entries. Indexes 0–5 are +6 to +1, index 6
     * is 0, index 7 is the "-" entry, and index k+7 holds k for k from 1 to 54, so index 61 is 54.
     */
    private Object[] list1ShownDhcp;
    /**
     * Tenths column items, 11 entries: index 0 is "-", and index n+1 is "." followed by n for n
     * from 0 to 9.
     */
    private Object[] list2ShownDhcp;
    private ListView lstStrokeHandicap1;
    private ListView lstStrokeHandicap2;
    /**
     * Highlighted positions in the two columns, with -1 meaning none. CustomBaseAdapter reads them
     * to paint rows. finishEditHandicap needs both set before it stores a value, and it resets
     * them to -1 afterward.
     */
    private int selectedIndex1 = -1;
    private int selectedIndex2 = -1;
    /**
     * The row whose handicap the panel is editing: 1 for the owner, 2–4 for companions, and -1
     * while no edit is open.
     */
    private int selectedId = -1;
    /**
     * Longest companion name kept on screen; longer names from the picker are cut to this many
     * characters.
     */
    private static final int MAX_LENGTH = 20;
    /**
     * Displayed name and raw handicap string for each of rows 2–4. An empty name marks an unfilled
     * row. These strings are what onSaveInstanceState stores and what restoreDataAfterSkillAct
     * puts back on screen.
     */
    private String mName2 = "", mPlayerHadicap2 = "";
    private String mName3 = "", mPlayerHadicap3 = "";
    private String mName4 = "", mPlayerHadicap4 = "";
    /**
     * Results with this request code carry handicap extras for all four rows and are applied in
     * the first branch of onActivityResult.
     */
    private static final int REQUEST_CODE_HANDICAP = 100;

    /**
     * Read once from GolfApplication in onCreate. It decides which start button is shown and
     * whether the tvDHCP hint labels are toggled. Focus links to the clear buttons are set only
     * when it is false.
     */
    private boolean isPuma = false;

    /**
     * Size of one player row, measured in onWindowFocusChanged. Both are zero until layout has
     * run, and resizeLayoutHDCPLayout does nothing while either is zero.
     */
    private int rowWidth, rowHeight;
    /**
     * The handicap row that opened the panel; finishEditHandicap moves focus back to it on small
     * devices.
     */
    private View selectedView;

    private CustomBaseAdapter baseAdapter1;
    private CustomBaseAdapter baseAdapter2;

    /**
     * The sliding handicap panel. Its visibility tells onBackPressed whether back should cancel an
     * edit or leave the screen.
     */
    private View strokeHandicapLayout;

    private AdView mPublisherAdView;

    /**
     * Builds the screen and wires the click targets to onClick, then prepares the two handicap
     * columns. It loads the owner from the database and the round settings from the intent extras,
     * starts the server handicap fetch, and finally restores rows 2–4 from saved state when there
     * is any.
     */
    protected void onCreate(Bundle savedInstanceState) {
        YgoLog.d(TAG, "onCreate");

        super.onCreate(savedInstanceState);

        isPuma = GolfApplication.isPuma();

        // Must run before the adapters below are created, because CustomBaseAdapter.getCount reads
        // list1ShownDhcp and list2ShownDhcp directly.
        collectDhcpData();

        view = new GolfSelectLayerView_St2(this);
        setContentView(view);

        // add event listener to layout
        RelativeLayout curHandicapLayout = findViewById(R.id.curHandicap1Layout);
        curHandicapLayout.setOnClickListener(this);
        RelativeLayout handicap2Layout = findViewById(R.id.handicap2Layout);
        handicap2Layout.setOnClickListener(this);
        RelativeLayout handicap3Layout = findViewById(R.id.handicap3Layout);
        handicap3Layout.setOnClickListener(this);
        RelativeLayout handicap4Layout = findViewById(R.id.handicap4Layout);
        handicap4Layout.setOnClickListener(this);
        RelativeLayout player2Layout = findViewById(R.id.player2Layout);
        player2Layout.setOnClickListener(this);
        RelativeLayout player3Layout = findViewById(R.id.player3Layout);
        player3Layout.setOnClickListener(this);
        RelativeLayout player4Layout = findViewById(R.id.player4Layout);
        player4Layout.setOnClickListener(this);

        ((Button) findViewById(R.id.play_hole)).setOnClickListener(this);
        ((Button) findViewById(R.id.top_edit)).setOnClickListener(this);
        findViewById(R.id.btMenu).setOnClickListener(this);
        findViewById(R.id.btnCancelHandicap).setOnClickListener(this);
        findViewById(R.id.btnStoreHandicap).setOnClickListener(this);

        strokeHandicapLayout = findViewById(R.id.stroke_handicap_edit_layout);

        // The panel height is half the screen height in pixels, for example 960 on a display 1920
        // pixels tall; requestLayout applies the changed LayoutParams.
        int top = getResources().getDisplayMetrics().heightPixels / 2;
        strokeHandicapLayout.getLayoutParams().height = top;
        strokeHandicapLayout.requestLayout();

        lstStrokeHandicap1 = findViewById(R.id.stroke_handicap_lst1);
        lstStrokeHandicap1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        baseAdapter1 = new CustomBaseAdapter(0);
        lstStrokeHandicap1.setAdapter(baseAdapter1);
        lstStrokeHandicap1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adView, View view, int position, long id) {
                // Keeps the two columns consistent. Picking "-" (index 7) in the integer column
                // forces the tenths column to "-" (index 0). Picking a number while the tenths
                // column is on "-" or unset moves it to ".0" (index 1).
                selectedIndex1 = position;
                baseAdapter1.notifyDataSetChanged();
                if (position == 7) {
                    selectedIndex2 = 0;
                    baseAdapter2.notifyDataSetChanged();
                } else {
                    if (selectedIndex2 == 0 || selectedIndex2 == -1) {
                        selectedIndex2 = 1;
                        baseAdapter2.notifyDataSetChanged();
                    }
                }
                scrollForVisible(lstStrokeHandicap2, selectedIndex2);
                // Runs last so that its 54.0 cap overrides the tenths index set just above.
                checkConditionMaxHdcp();
            }
        });

        lstStrokeHandicap2 = findViewById(R.id.stroke_handicap_lst2);

        lstStrokeHandicap2.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        baseAdapter2 = new CustomBaseAdapter(1);
        lstStrokeHandicap2.setAdapter(baseAdapter2);
        lstStrokeHandicap2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Mirror rule for the tenths column. Picking "-" forces the integer column to "-"
                // (index 7). Picking a tenth while the integer column is on "-" or unset moves it
                // to "0" (index 6), so choosing ".5" from a blank state gives 0.5.
                selectedIndex2 = position;
                baseAdapter2.notifyDataSetChanged();
                if (position == 0) {
                    selectedIndex1 = 7;
                    baseAdapter1.notifyDataSetChanged();
                } else {
                    if (selectedIndex1 == 7 || selectedIndex1 == -1) {
                        selectedIndex1 = 6;
                        baseAdapter1.notifyDataSetChanged();
                    }
                }
                scrollForVisible(lstStrokeHandicap1, selectedIndex1);
                // Called after the integer index may have changed, so a tenth above .0 chosen
                // while 54 is selected is pulled back to .0.
                checkConditionMaxHdcp();
            }
        });

        Distance.SetHeader(this, true, false, getString(R.string.search_title));
        tvPlayer1 = findViewById(R.id.player1);
        tvPlayer2 = findViewById(R.id.player2);
        tvPlayer3 = findViewById(R.id.player3);
        tvPlayer4 = findViewById(R.id.player4);

        btnClearPlayer2 = findViewById(R.id.clear_player2);
        // Hides each clear button while its row shows the placeholder name.
        // restoreDataAfterSkillAct or a picker result shows the button again once the row gets a
        // player.
        if (tvPlayer2.getText().toString().trim().equals(getString(R.string.select_player_name))) {
            btnClearPlayer2.setVisibility(View.INVISIBLE);
        }

        btnClearPlayer3 = findViewById(R.id.clear_player3);
        if (tvPlayer3.getText().toString().trim().equals(getString(R.string.select_player_name))) {
            btnClearPlayer3.setVisibility(View.INVISIBLE);
        }

        btnClearPlayer4 = findViewById(R.id.clear_player4);
        if (tvPlayer4.getText().toString().trim().equals(getString(R.string.select_player_name))) {
            btnClearPlayer4.setVisibility(View.INVISIBLE);
        }

        btnClearPlayer2.setOnClickListener(this);
        btnClearPlayer3.setOnClickListener(this);
        btnClearPlayer4.setOnClickListener(this);

        mDb = GolfDatabase.getInstance(this);
        // Looks up the owner with getOwner and falls back to getOwnerByID when that returns no
        // row. The same cursor supplies the display name and the first entry of mPlayerIds, and it
        // is closed once both have been read.
        PlayerCursor ownserCursor = mDb.getOwner();
        if (ownserCursor == null || ownserCursor.getCount() <= 0) {
            ownserCursor = mDb.getOwnerByID();
        }
        if (ownserCursor != null && ownserCursor.getCount() > 0) {
            // GolfTop.getProfileName builds the row-1 label from the owner's id and name. When
            // neither lookup found a row, the label is the literal "me" and no owner id is added.
            userName = GolfTop.getProfileName(this, ownserCursor.getId(), ownserCursor.getName());
        } else {
            userName = "me";
        }

        tvPlayer1.setText(userName);
        // The owner's local id is always the first entry of mPlayerIds. It is added only when one
        // of the two lookups above found a row.
        if (ownserCursor != null && ownserCursor.getCount() > 0) {
            mPlayerIds.add(ownserCursor.getId());
        }
        if (ownserCursor != null) {
            ownserCursor.close();
        }

        r = this.getResources();
        // The launching intent must carry extras. The club, course, tee OOB id, start-hole key,
        // date, weather and hole count are read without a null check and used later when the round
        // is created.
        Bundle extras = getIntent().getExtras();
        mTeeSelect = new Tee();
        mClubOpj = (ClubObj) extras.getSerializable("club_search");
        mCourse = (Course) extras.getSerializable("course_search");
        mTeeSelect.setOobId(extras.getString("tee_search"));
        mHall = extras.getString("hall_search");
        mLongDatePlay = extras.getLong("date_play_search");
        mWeather = extras.getString("weather_search");
        mHoleCount = extras.getLong("hole_count");

        mApplication = (GolfApplication) getApplication();

        // Fetches the owner's handicap from the server; its onPostExecute fills row 1 through
        // updateView. The non-cancelable dialog it shows stays up until that request finishes.
        new GetPlayerHandicapTask(this).execute();

        Bundle extraLiveScore = getIntent().getExtras();
        String source = extraLiveScore.getString("request_golf_from_live");
        // A launch from live score hides the step bar and retitles the header. onClick tests the
        // same extra to route the start through StartBatchApiTask.
        if (source != null && source.equals("request_golf_from_live")) {
            findViewById(R.id.step_bar_layout).setVisibility(View.GONE);
            Distance.SetHeader(this, true, false, getString(R.string.select_live_player_title));
        }

        // Fields are restored here, not left to onRestoreInstanceState, because
        // restoreDataAfterSkillAct runs next inside onCreate and needs them. Keys and defaults
        // must match onSaveInstanceState.
        if (savedInstanceState != null) {
            // Restore value of members from saved state
            FLAG_PLAYER_POSITION = savedInstanceState.getInt("FLAG_PLAYER_POSITION", 2);
            selectedIndex1 = savedInstanceState.getInt("selectedIndex1", -1);
            selectedIndex2 = savedInstanceState.getInt("selectedIndex2", -1);
            selectedId = savedInstanceState.getInt("selectedId", -1);
            mName2 = savedInstanceState.getString("name2");
            mName3 = savedInstanceState.getString("name3");
            mName4 = savedInstanceState.getString("name4");

            mPlayer2 = (PlayerObj) savedInstanceState.getSerializable("id2");
            mPlayer3 = (PlayerObj) savedInstanceState.getSerializable("id3");
            mPlayer4 = (PlayerObj) savedInstanceState.getSerializable("id4");

            mPlayerHadicap2 = savedInstanceState.getString("playerHadicap2");
            mPlayerHadicap3 = savedInstanceState.getString("playerHadicap3");
            mPlayerHadicap4 = savedInstanceState.getString("playerHadicap4");

            // Puts the restored names and handicaps back into rows 2–4 before the Puma-specific
            // button setup below.
            restoreDataAfterSkillAct();
        }

        // Non-Puma builds show top_edit relabelled as the start button, with focus moving down to
        // the owner's handicap row. Puma builds show play_hole instead. Both buttons go to the
        // same onClick case.
        if (!isPuma) {
            // Hide Start Golf button
            ((Button) findViewById(R.id.play_hole)).setVisibility(View.GONE);
            ((Button) findViewById(R.id.top_edit)).setVisibility(View.VISIBLE);
            ((Button) findViewById(R.id.top_edit)).setText(getResources().getString(R.string.golf_select_player_start_txt));
            // Set Focus first item player
            ((Button) findViewById(R.id.top_edit)).setNextFocusDownId(R.id.curHandicap1Layout);
        } else {
            ((Button) findViewById(R.id.play_hole)).setVisibility(View.VISIBLE);
            // Hide Top Edit
            ((Button) findViewById(R.id.top_edit)).setVisibility(View.GONE);
        }

        loadAdViews();
    }

    /**
     * Skips ads entirely when Distance.isJcomDevice is true. Otherwise the banner stays GONE until
     * onAdLoaded shows it, and a failed load keeps it hidden, so no empty ad space is left on
     * screen.
     */
    private void loadAdViews() {
        if (Distance.isJcomDevice()) {
            findViewById(R.id.adView).setVisibility(View.GONE);
            return;
        }

        mPublisherAdView = findViewById(R.id.adView);
        mPublisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                mPublisherAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mPublisherAdView.setVisibility(View.VISIBLE);
            }
        });
        mPublisherAdView.setVisibility(View.GONE);

        // adView ad request
        mPublisherAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Writes every key that onCreate and onRestoreInstanceState read back. A new field that has to
     * survive recreation needs the same key added in all three places.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Save value of members to bundle
        super.onSaveInstanceState(outState);
        outState.putInt("FLAG_PLAYER_POSITION", FLAG_PLAYER_POSITION);
        outState.putInt("selectedIndex1", selectedIndex1);
        outState.putInt("selectedIndex2", selectedIndex2);
        outState.putInt("selectedId", selectedId);
        outState.putString("name2", mName2);
        outState.putString("name3", mName3);
        outState.putString("name4", mName4);

        outState.putSerializable("id2", mPlayer2);
        outState.putSerializable("id3", mPlayer3);
        outState.putSerializable("id4", mPlayer4);

        outState.putString("playerHadicap2", mPlayerHadicap2);
        outState.putString("playerHadicap3", mPlayerHadicap3);
        outState.putString("playerHadicap4", mPlayerHadicap4);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate and reassigns the same fields from the same bundle. It touches no
        // view, so the rows on screen come from the restore path in onCreate.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Restore value of members from saved state
            FLAG_PLAYER_POSITION = savedInstanceState.getInt("FLAG_PLAYER_POSITION", 2);
            selectedIndex1 = savedInstanceState.getInt("selectedIndex1", -1);
            selectedIndex2 = savedInstanceState.getInt("selectedIndex2", -1);
            selectedId = savedInstanceState.getInt("selectedId", -1);
            mName2 = savedInstanceState.getString("name2");
            mName3 = savedInstanceState.getString("name3");
            mName4 = savedInstanceState.getString("name4");

            mPlayer2 = (PlayerObj) savedInstanceState.getSerializable("id2");
            mPlayer3 = (PlayerObj) savedInstanceState.getSerializable("id3");
            mPlayer4 = (PlayerObj) savedInstanceState.getSerializable("id4");

            mPlayerHadicap2 = savedInstanceState.getString("playerHadicap2");
            mPlayerHadicap3 = savedInstanceState.getString("playerHadicap3");
            mPlayerHadicap4 = savedInstanceState.getString("playerHadicap4");
        }
    }

    /**
     * Redraws rows 2–4 from mName2–4 and mPlayerHadicap2–4 after recreation. The handicap labels
     * are set first from the raw strings, then set again inside each filled-row block, which also
     * checks for the text "null". A row whose name is empty keeps its placeholder and its hidden
     * clear button.
     */
    private void restoreDataAfterSkillAct() {

        // Handicap player 2
        String handicap2 = mPlayerHadicap2;
        // A handicap is shown only when the string is non-empty and not "99", the value this
        // screen treats as no handicap. Otherwise the value and the HDCP label are hidden and, on
        // Puma, the hint label is shown instead.
        if (handicap2 != null && handicap2.length() > 0 && !handicap2.equals(String.valueOf(99))) {
            ((TextView) findViewById(R.id.tvPlayer2Handicap)).setText(parseToHdcpDisplay(handicap2));
            ((TextView) findViewById(R.id.tvPlayer2Handicap)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.VISIBLE);
            if(isPuma) {
                ((TextView) findViewById(R.id.tvDHCP2_hint)).setVisibility(View.GONE);
            }
        } else {
            ((TextView) findViewById(R.id.tvPlayer2Handicap)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tvPlayer2Handicap)).setText("");
            ((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.GONE);
            if(isPuma) {
                ((TextView) findViewById(R.id.tvDHCP2_hint)).setVisibility(View.VISIBLE);
            }
        }

        // Handicap player 3
        String handicap3 = mPlayerHadicap3;
        if (handicap3 != null && handicap3.length() > 0 && !handicap3.equals(String.valueOf(99))) {
            ((TextView) findViewById(R.id.tvPlayer3Handicap)).setText(parseToHdcpDisplay(handicap3));
            ((TextView) findViewById(R.id.tvPlayer3Handicap)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.VISIBLE);
            if(isPuma) {
                ((TextView) findViewById(R.id.tvDHCP3_hint)).setVisibility(View.GONE);
            }
        } else {
            ((TextView) findViewById(R.id.tvPlayer3Handicap)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tvPlayer3Handicap)).setText("");
            if(isPuma) {
                ((TextView) findViewById(R.id.tvDHCP3_hint)).setVisibility(View.VISIBLE);
            }
        }

        // Handicap player 4
        String handicap4 = mPlayerHadicap4;

        if (handicap4 != null && handicap4.length() > 0 && !handicap4.equals(String.valueOf(99))) {//have handicap
            ((TextView) findViewById(R.id.tvPlayer4Handicap)).setText(parseToHdcpDisplay(handicap4));
            ((TextView) findViewById(R.id.tvPlayer4Handicap)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvHDCP4)).setVisibility(View.VISIBLE);
            if(isPuma) {
                ((TextView) findViewById(R.id.tvDHCP4_hint)).setVisibility(View.GONE);
            }
        } else {
            ((TextView) findViewById(R.id.tvPlayer4Handicap)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tvHDCP4)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tvPlayer4Handicap)).setText("");
            if(isPuma) {
                ((TextView) findViewById(R.id.tvDHCP4_hint)).setVisibility(View.VISIBLE);
            }

        }

        // Restore player 2
        if (!mName2.equals("")) {
            // A non-empty saved name means row 2 was filled. The name is shown, the hint hidden
            // and the clear button shown, and on non-Puma left/right focus is routed through the
            // clear button.
            tvPlayer2.setText(mName2);
            tvPlayer2.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.player2_hint)).setVisibility(View.INVISIBLE);
            btnClearPlayer2.setVisibility(View.VISIBLE);

            // Set Focus Odd Item
            if (!isPuma) {
                findViewById(R.id.player2Layout).setNextFocusRightId(R.id.clear_player2);
                findViewById(R.id.handicap2Layout).setNextFocusLeftId(R.id.clear_player2);
            }

            // Set handicap
            if (mPlayerHadicap2 != null && mPlayerHadicap2.length() > 0) {
                // The literal text "null" is treated like "99" as no handicap, so it is not passed
                // to parseToHdcpDisplay.
                if (!mPlayerHadicap2.equals("null") && !mPlayerHadicap2.equals(String.valueOf(99))) {//have handicap
                    ((TextView) findViewById(R.id.tvPlayer2Handicap)).setText(parseToHdcpDisplay(mPlayerHadicap2));
                    ((TextView) findViewById(R.id.tvPlayer2Handicap)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.VISIBLE);
                    if(isPuma) {
                        ((TextView) findViewById(R.id.tvDHCP2_hint)).setVisibility(View.GONE);
                    }
                } else {//non handicap
                    ((TextView) findViewById(R.id.tvPlayer2Handicap)).setText("");
                    ((TextView) findViewById(R.id.tvPlayer2Handicap)).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.GONE);
                    if(isPuma) {
                        ((TextView) findViewById(R.id.tvDHCP2_hint)).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ((TextView) findViewById(R.id.tvPlayer2Handicap)).setText("");
                ((TextView) findViewById(R.id.tvPlayer2Handicap)).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.GONE);
                if(isPuma) {
                    ((TextView) findViewById(R.id.tvDHCP2_hint)).setVisibility(View.VISIBLE);
                }
            }
        }

        // Restore player 3
        if (!mName3.equals("")) {
            tvPlayer3.setText(mName3);
            tvPlayer3.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.player3_hint)).setVisibility(View.INVISIBLE);
            btnClearPlayer3.setVisibility(View.VISIBLE);
            // Set Focus Odd Item
            if (!isPuma) {
                findViewById(R.id.player3Layout).setNextFocusRightId(R.id.clear_player3);
                findViewById(R.id.handicap3Layout).setNextFocusLeftId(R.id.clear_player3);
            }

            // Set handicap
            if (mPlayerHadicap3 != null && mPlayerHadicap3.length() > 0) {
                if (!mPlayerHadicap3.equals("null") && !mPlayerHadicap3.equals(String.valueOf(99))) {//have handicap
                    ((TextView) findViewById(R.id.tvPlayer3Handicap)).setText(parseToHdcpDisplay(mPlayerHadicap3));
                    ((TextView) findViewById(R.id.tvPlayer3Handicap)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.VISIBLE);
                    if(isPuma) {
                        ((TextView) findViewById(R.id.tvDHCP3_hint)).setVisibility(View.GONE);
                    }
                } else {//non handicap
                    ((TextView) findViewById(R.id.tvPlayer3Handicap)).setText("");
                    ((TextView) findViewById(R.id.tvPlayer3Handicap)).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.GONE);
                    if(isPuma) {
                        ((TextView) findViewById(R.id.tvDHCP3_hint)).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ((TextView) findViewById(R.id.tvPlayer3Handicap)).setText("");
                ((TextView) findViewById(R.id.tvPlayer3Handicap)).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.GONE);
                if(isPuma) {
                    ((TextView) findViewById(R.id.tvDHCP3_hint)).setVisibility(View.VISIBLE);
                }

            }
        }

        // Restore player 4
        if (!mName4.equals("")) {
            tvPlayer4.setText(mName4);
            tvPlayer4.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.player4_hint)).setVisibility(View.INVISIBLE);
            btnClearPlayer4.setVisibility(View.VISIBLE);

            // Set Focus Odd Item
            if (!isPuma) {
                findViewById(R.id.player4Layout).setNextFocusRightId(R.id.clear_player4);
                findViewById(R.id.handicap4Layout).setNextFocusLeftId(R.id.clear_player4);
            }

            // Set handicap
            if (mPlayerHadicap4 != null && mPlayerHadicap4.length() > 0) {
                if (!mPlayerHadicap4.equals("null") && !mPlayerHadicap4.equals(String.valueOf(99))) {//have handicap
                    ((TextView) findViewById(R.id.tvPlayer4Handicap)).setText(parseToHdcpDisplay(mPlayerHadicap4));
                    ((TextView) findViewById(R.id.tvPlayer4Handicap)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tvHDCP4)).setVisibility(View.VISIBLE);
                    if(isPuma) {
                        ((TextView) findViewById(R.id.tvDHCP4_hint)).setVisibility(View.GONE);
                    }
                } else {//non handicap
                    ((TextView) findViewById(R.id.tvPlayer4Handicap)).setText("");
                    ((TextView) findViewById(R.id.tvPlayer4Handicap)).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tvHDCP4)).setVisibility(View.GONE);
                    if(isPuma) {
                        ((TextView) findViewById(R.id.tvDHCP4_hint)).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ((TextView) findViewById(R.id.tvPlayer4Handicap)).setText("");
                ((TextView) findViewById(R.id.tvPlayer4Handicap)).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tvHDCP4)).setVisibility(View.GONE);
                if(isPuma) {
                    ((TextView) findViewById(R.id.tvDHCP4_hint)).setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Fills both picker columns. The loop from -6 to 54 adds "+6" down to "+1", then "0", then at
     * i == 1 inserts "-" before "1", and continues up to "54", giving 62 items. The tenths column
     * is "-" followed by ".0" to ".9", 11 items.
     */
    private void collectDhcpData() {
        List<String> list1 = new ArrayList<String>();
        // shown: +6 ... +1, 0, -, 1 ... 54
        final int minHdcp = -6;
        for (int i = minHdcp; i <= 54; i++) {
            if (i < 0) {
                // Multiplying by -1 flips the sign, so i = -3 becomes the item "+3".
                list1.add(PLUS_ITEM + (i) * -1);
            } else {
                // The "-" entry sits between 0 and 1, so every positive value k lands at index k +
                // 7.
                if (i == 1) {
                    list1.add(MINUS_ITEM);
                }
                list1.add(String.valueOf(i));
            }
        }
        list1ShownDhcp = list1.toArray();

        List<String> list2 = new ArrayList<String>();
        list2.add(MINUS_ITEM);
        for (int i = 0; i < 10; i++) {
            // shown .0 .1 ... .9
            list2.add("." + String.valueOf(i));
        }
        list2ShownDhcp = list2.toArray();
    }

    /**
     * Caps the handicap at 54.0. With the integer column on 54 (index 61), any tenth above .0
     * (index greater than 1) is reset to .0 and that list is scrolled to it; "-" at index 0 is
     * left alone.
     */
    private void checkConditionMaxHdcp() {
        if (selectedIndex1 == 61 && selectedIndex2 > 1) {
            selectedIndex2 = 1;
            baseAdapter2.notifyDataSetChanged();
            scrollForVisible(lstStrokeHandicap2, selectedIndex2);
        }

    }

    /**
     * Blocks a second start while a start task is running. It is cleared in onResume, after
     * StartScoreEntryTask finishes, and when StartBatchApiTask fails.
     */
    private boolean isClick = false;

    protected void onResume() {
        super.onResume();
        isClick = false;
        // Reapplies the measured row size; the call returns at once until onWindowFocusChanged has
        // measured the rows.
        resizeLayoutHDCPLayout();
        if (mPublisherAdView != null) {
            mPublisherAdView.resume();
        }
    }

    /**
     * Dispatcher for the click targets registered in onCreate: menu, start buttons, the three
     * companion rows, their clear buttons, the four handicap rows, and the panel's cancel and
     * store buttons.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                finish();
                break;

            case R.id.play_hole:
            case R.id.top_edit:
                // isClick stays true after a start has been launched, so further taps are ignored
                // until the task resets it.
                if (!isClick) {
                    isClick = true;
                    // Coming from live score: register the players through the batch API first
                    Bundle extraLiveScore = getIntent().getExtras();
                    String source = extraLiveScore.getString("request_golf_from_live");
                    if (source != null && source.equals("request_golf_from_live")) {
                        new StartBatchApiTask().execute();
                        return;
                    }

                    // Create the round and start score input
                    new StartScoreEntryTask().execute();
                }
                break;

            // Select Player
            case R.id.player1Layout:
                FLAG_PLAYER_POSITION = 1;
                break;

            // Records the row first so that onActivityResult knows where to put the chosen player,
            // then opens the picker when the network check passes.
            case R.id.player2Layout:
                FLAG_PLAYER_POSITION = 2;
                callSelectHistoryAct_St2();
                break;

            case R.id.player3Layout:
                FLAG_PLAYER_POSITION = 3;
                callSelectHistoryAct_St2();
                break;

            case R.id.player4Layout:
                FLAG_PLAYER_POSITION = 4;
                callSelectHistoryAct_St2();
                break;

            case R.id.clear_player2:
                // Clearing acts only when the row's name is visible. It restores the placeholder
                // text, which the start tasks test, and resets mPlayer2, mName2 and
                // mPlayerHadicap2 so the saved state no longer carries the row.
                if(tvPlayer2.getVisibility() == View.VISIBLE) {
                    tvPlayer2.setText(R.string.select_player_name);
                    tvPlayer2.setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.player2_hint)).setVisibility(View.VISIBLE);
                    btnClearPlayer2.setVisibility(View.INVISIBLE);
                    mPlayer2 = new PlayerObj();
                    mName2 = "";
                    mPlayerHadicap2 = "";

                    // Hide handicap
                    ((TextView) findViewById(R.id.tvPlayer2Handicap)).setText("");
                    ((TextView) findViewById(R.id.tvPlayer2Handicap)).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.GONE);
                    // On non-Puma, the focus links set when the row was filled pointed at the now
                    // hidden clear button. They are pointed back at the row and handicap layouts,
                    // and focus returns to the row.
                    if(isPuma) {
                        ((TextView) findViewById(R.id.tvDHCP2_hint)).setVisibility(View.VISIBLE);
                    }else {
                        //set focus
                        View v1 = findViewById(R.id.player2Layout);
                        v1.setNextFocusRightId(R.id.handicap2Layout);
                        findViewById(R.id.handicap2Layout).setNextFocusLeftId(R.id.player2Layout);
                        v1.requestFocus();
                    }
                }
                break;

            case R.id.clear_player3:
                if(tvPlayer3.getVisibility() == View.VISIBLE) {
                    tvPlayer3.setText(R.string.select_player_name);
                    tvPlayer3.setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.player3_hint)).setVisibility(View.VISIBLE);
                    btnClearPlayer3.setVisibility(View.INVISIBLE);
                    mPlayer3 = new PlayerObj();
                    mName3 = "";
                    mPlayerHadicap3 = "";

                    // hide handicap
                    ((TextView) findViewById(R.id.tvPlayer3Handicap)).setText("");
                    ((TextView) findViewById(R.id.tvPlayer3Handicap)).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.GONE);
                    if(isPuma) {
                        ((TextView) findViewById(R.id.tvDHCP3_hint)).setVisibility(View.VISIBLE);
                    }else {
                        //set focus
                        View v1 = findViewById(R.id.player3Layout);
                        v1.setNextFocusRightId(R.id.handicap3Layout);
                        findViewById(R.id.handicap3Layout).setNextFocusLeftId(R.id.player3Layout);
                        v1.requestFocus();
                    }
                }
                break;

            case R.id.clear_player4:
                if(tvPlayer4.getVisibility() == View.VISIBLE) {
                    tvPlayer4.setText(R.string.select_player_name);
                    tvPlayer4.setVisibility(View.INVISIBLE);
                    ((TextView) findViewById(R.id.player4_hint)).setVisibility(View.VISIBLE);
                    btnClearPlayer4.setVisibility(View.INVISIBLE);
                    mPlayer4 = new PlayerObj();
                    mName4 = "";
                    mPlayerHadicap4 = "";

                    // hide handicap
                    ((TextView) findViewById(R.id.tvPlayer4Handicap)).setText("");
                    ((TextView) findViewById(R.id.tvPlayer4Handicap)).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tvHDCP4)).setVisibility(View.GONE);
                    if(isPuma) {
                        ((TextView) findViewById(R.id.tvDHCP4_hint)).setVisibility(View.VISIBLE);
                    }else {
                        //set focus
                        View v1 = findViewById(R.id.player4Layout);
                        v1.setNextFocusRightId(R.id.handicap4Layout);
                        findViewById(R.id.handicap4Layout).setNextFocusLeftId(R.id.player4Layout);
                        v1.requestFocus();
                    }
                }
                break;

            // Handicap
            case R.id.curHandicap1Layout:
                // The owner's row opens the panel immediately, preset from the handicap text
                // currently shown.
                selectedId = 1;
                showStrokeHandicapLayout(((TextView) findViewById(R.id.tvCurPlayerHandicap)).getText().toString());
                break;

            case R.id.handicap2Layout:
                // A companion's handicap row opens the panel only when a player is in that row,
                // judged by the placeholder text.
                if (!tvPlayer2.getText().toString().equals(getString(R.string.select_player_name))) {
                    selectedId = 2;
                    showStrokeHandicapLayout(((TextView) findViewById(R.id.tvPlayer2Handicap)).getText().toString());
                }
                break;

            case R.id.handicap3Layout:
                if (!tvPlayer3.getText().toString().equals(getString(R.string.select_player_name))) {
                    selectedId = 3;
                    showStrokeHandicapLayout(((TextView) findViewById(R.id.tvPlayer3Handicap)).getText().toString());
                }
                break;

            case R.id.handicap4Layout:
                if (!tvPlayer4.getText().toString().equals(getString(R.string.select_player_name))) {
                    selectedId = 4;
                    showStrokeHandicapLayout(((TextView) findViewById(R.id.tvPlayer4Handicap)).getText().toString());
                }
                break;

            // Cancel closes the panel without writing anything. Store writes the selection to the
            // row, the database and the server before closing.
            case R.id.btnCancelHandicap:
                finishEditHandicap(Activity.RESULT_CANCELED);
                break;

            case R.id.btnStoreHandicap:
                finishEditHandicap(Activity.RESULT_OK);
                break;
            default:
                break;
        }
    }
    /**
     * While the handicap panel is open, back acts like its cancel button and the screen stays;
     * otherwise the activity is left.
     */
    @Override public void onBackPressed (){
        if(strokeHandicapLayout.getVisibility() == View.VISIBLE) {
            finishEditHandicap(Activity.RESULT_CANCELED);
        } else {
            super.onBackPressed();
            this.finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPublisherAdView != null) {
            mPublisherAdView.pause();
        }
    }

    /**
     * Releases the ad view, the view tree under selectplayers_edit_st2 and the custom content view
     * before super.onDestroy; System.gc only requests a collection.
     */
    @Override
    protected void onDestroy() {
        YgoLog.d(TAG, "onDestroy");
        if (mPublisherAdView != null) {
            mPublisherAdView.destroy();
        }
        CleanUpUtil.cleanupView(findViewById(R.id.selectplayers_edit_st2));
        if (view != null) {
            view.destroy();
        }

        super.onDestroy();

        System.gc();
    }

    /**
     * Handles two kinds of result. REQUEST_CODE_HANDICAP carries the handicap strings for all four
     * rows. Any other code with RESULT_OK is a player picked for row FLAG_PLAYER_POSITION.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_HANDICAP) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Handicap user
                    String hdcp1 = data.getStringExtra("cur_player_hadicap");
                    YgoLog.i(TAG,"onActivityResult: hdcp=" + hdcp1);
                    // Row 1's result only changes the owner's labels; unlike rows 2–4, no field
                    // keeps this value for recreation.
                    if (hdcp1 != null && hdcp1.length() > 0 && !hdcp1.equals(String.valueOf(99))) {//have handicap
                        ((TextView)findViewById(R.id.tvCurPlayerHandicap)).setText(parseToHdcpDisplay(hdcp1));
                        ((TextView)findViewById(R.id.tvCurPlayerHandicap)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tvHDCP1)).setVisibility(View.VISIBLE);
                        if(isPuma) {
                            ((TextView) findViewById(R.id.tvDHCP_hint)).setVisibility(View.GONE);
                        }
                    } else {//non handicap
                        ((TextView)findViewById(R.id.tvCurPlayerHandicap)).setVisibility(View.GONE);
                        ((TextView)findViewById(R.id.tvCurPlayerHandicap)).setText("");
                        ((TextView) findViewById(R.id.tvHDCP1)).setVisibility(View.GONE);
                        if(isPuma) {
                            ((TextView) findViewById(R.id.tvDHCP_hint)).setVisibility(View.VISIBLE);
                        }
                    }
                    // Handicap Player 2
                    String hdcp2 = data.getStringExtra("player2_hadicap");
                    // The raw string is stored before it is checked, so a null or "99" result also
                    // replaces row 2's saved value; rows 3 and 4 below do the same.
                    mPlayerHadicap2 = hdcp2;
                    YgoLog.i(TAG,"onActivityResult 22222++++" + hdcp2);

                    if (hdcp2 != null && hdcp2.length() > 0 && !hdcp2.equals(String.valueOf(99))) {//have handicap
                        ((TextView)findViewById(R.id.tvPlayer2Handicap)).setText(parseToHdcpDisplay(hdcp2));
                        ((TextView)findViewById(R.id.tvPlayer2Handicap)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.VISIBLE);
                        if(isPuma) {
                            ((TextView) findViewById(R.id.tvDHCP2_hint)).setVisibility(View.GONE);
                        }

                    } else {//non handicap
                        ((TextView)findViewById(R.id.tvPlayer2Handicap)).setVisibility(View.GONE);
                        ((TextView)findViewById(R.id.tvPlayer2Handicap)).setText("");
                        ((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.GONE);
                        if(isPuma) {
                            ((TextView) findViewById(R.id.tvDHCP2_hint)).setVisibility(View.VISIBLE);
                        }
                    }
                    // Handicap Player 3
                    String hdcp3 = data.getStringExtra("player3_hadicap");
                    mPlayerHadicap3 = hdcp3;
                    if (hdcp3 != null && hdcp3.length() > 0 && !hdcp3.equals(String.valueOf(99))) {//have handicap
                        ((TextView)findViewById(R.id.tvPlayer3Handicap)).setText(parseToHdcpDisplay(hdcp3));
                        ((TextView)findViewById(R.id.tvPlayer3Handicap)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.VISIBLE);
                        if(isPuma) {
                            ((TextView) findViewById(R.id.tvDHCP3_hint)).setVisibility(View.GONE);
                        }
                    } else {//non handicap
                        ((TextView)findViewById(R.id.tvPlayer3Handicap)).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.GONE);
                        ((TextView)findViewById(R.id.tvPlayer3Handicap)).setText("");
                        if(isPuma) {
                            ((TextView) findViewById(R.id.tvDHCP3_hint)).setVisibility(View.VISIBLE);
                        }
                    }
                    // Handicap Player 4
                    String hdcp4 = data.getStringExtra("player4_hadicap");
                    mPlayerHadicap4 = hdcp4;
                    if (hdcp4 != null && hdcp4.length() > 0 && !hdcp4.equals(String.valueOf(99))) {//have handicap
                        ((TextView)findViewById(R.id.tvPlayer4Handicap)).setText(parseToHdcpDisplay(hdcp4));
                        ((TextView)findViewById(R.id.tvPlayer4Handicap)).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.tvHDCP4)).setVisibility(View.VISIBLE);
                        if(isPuma) {
                            ((TextView) findViewById(R.id.tvDHCP4_hint)).setVisibility(View.GONE);
                        }
                    } else {//non handicap
                        ((TextView)findViewById(R.id.tvPlayer4Handicap)).setVisibility(View.GONE);
                        ((TextView) findViewById(R.id.tvHDCP4)).setVisibility(View.GONE);
                        ((TextView)findViewById(R.id.tvPlayer4Handicap)).setText("");
                        if(isPuma) {
                            ((TextView) findViewById(R.id.tvDHCP4_hint)).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            // A canceled picker result, or one without player_selected, leaves every row
            // unchanged.
            if (resultCode == Activity.RESULT_OK && data != null) {
                PlayerObj player = (PlayerObj) data.getSerializableExtra("player_selected");
                if (player != null) {
                    String newItem = player.getName();
                    Boolean checkTruncate = false;
                    // Names longer than MAX_LENGTH are cut and a warning toast is shown; a
                    // 25-character name keeps its first 20 characters. The PlayerObj stored in
                    // mPlayer2–4 keeps its full name.
                    if (newItem.length() > MAX_LENGTH) {
                        newItem = newItem.substring(0, MAX_LENGTH);
                        checkTruncate = true;
                    }
                    if (checkTruncate)
                        Toast.makeText(this, r.getString(R.string.max_length_warning), Toast.LENGTH_LONG).show();
                    // A FLAG_PLAYER_POSITION other than 2, 3 or 4 fills no row.
                    if (FLAG_PLAYER_POSITION == 2) {
                        tvPlayer2.setText(newItem);
                        tvPlayer2.setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.player2_hint)).setVisibility(View.INVISIBLE);
                        btnClearPlayer2.setVisibility(View.VISIBLE);
                        mPlayer2 = player;
                        mName2 = newItem;
                        // The saved handicap is the picked player's own value.
                        // restoreDataAfterSkillAct shows it after recreation, while
                        // StartScoreEntryTask reads the label set below.
                        mPlayerHadicap2 = player.getPlayerHdcp();

                        // Set Focus Odd Item
                        if (!isPuma) {
                            findViewById(R.id.player2Layout).setNextFocusRightId(R.id.clear_player2);
                            findViewById(R.id.handicap2Layout).setNextFocusLeftId(R.id.clear_player2);
                        }

                        // Set handicap
                        if (player.getPlayerHdcp() != null && player.getPlayerHdcp().length() > 0) {
                            if (!player.getPlayerHdcp().equals("null") && !player.getPlayerHdcp().equals(String.valueOf(99))) {//have handicap
                                ((TextView) findViewById(R.id.tvPlayer2Handicap)).setText(parseToHdcpDisplay(player.getPlayerHdcp()));
                                ((TextView) findViewById(R.id.tvPlayer2Handicap)).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.VISIBLE);
                                if (isPuma) {
                                    ((TextView) findViewById(R.id.tvDHCP2_hint)).setVisibility(View.GONE);
                                }
                            } else {//non handicap
                                ((TextView) findViewById(R.id.tvPlayer2Handicap)).setText("");
                                ((TextView) findViewById(R.id.tvPlayer2Handicap)).setVisibility(View.GONE);
                                ((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.GONE);
                                if (isPuma) {
                                    ((TextView) findViewById(R.id.tvDHCP2_hint)).setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ((TextView) findViewById(R.id.tvPlayer2Handicap)).setText("");
                            ((TextView) findViewById(R.id.tvPlayer2Handicap)).setVisibility(View.GONE);
                            ((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.GONE);
                            if (isPuma) {
                                ((TextView) findViewById(R.id.tvDHCP2_hint)).setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (FLAG_PLAYER_POSITION == 3) {
                        tvPlayer3.setText(newItem);
                        tvPlayer3.setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.player3_hint)).setVisibility(View.INVISIBLE);
                        btnClearPlayer3.setVisibility(View.VISIBLE);
                        mPlayer3 = player;
                        mName3 = newItem;
                        mPlayerHadicap3 = player.getPlayerHdcp();
                        // Set Focus Odd Item
                        if (!isPuma) {
                            findViewById(R.id.player3Layout).setNextFocusRightId(R.id.clear_player3);
                            findViewById(R.id.handicap3Layout).setNextFocusLeftId(R.id.clear_player3);
                        }

                        // Set handicap
                        if (mPlayerHadicap3 != null && mPlayerHadicap3.length() > 0) {
                            if (!mPlayerHadicap3.equals("null") && !mPlayerHadicap3.equals(String.valueOf(99))) {//have handicap
                                ((TextView) findViewById(R.id.tvPlayer3Handicap)).setText(parseToHdcpDisplay(mPlayerHadicap3));
                                ((TextView) findViewById(R.id.tvPlayer3Handicap)).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.VISIBLE);
                                if(isPuma) {
                                    ((TextView) findViewById(R.id.tvDHCP3_hint)).setVisibility(View.GONE);
                                }
                            } else {//non handicap
                                ((TextView) findViewById(R.id.tvPlayer3Handicap)).setText("");
                                ((TextView) findViewById(R.id.tvPlayer3Handicap)).setVisibility(View.GONE);
                                ((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.GONE);
                                if(isPuma) {
                                    ((TextView) findViewById(R.id.tvDHCP3_hint)).setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ((TextView) findViewById(R.id.tvPlayer3Handicap)).setText("");
                            ((TextView) findViewById(R.id.tvPlayer3Handicap)).setVisibility(View.GONE);
                            ((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.GONE);
                            if(isPuma) {
                                ((TextView) findViewById(R.id.tvDHCP3_hint)).setVisibility(View.VISIBLE);
                            }

                        }
                    } else if (FLAG_PLAYER_POSITION == 4) {
                        tvPlayer4.setText(newItem);
                        tvPlayer4.setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.player4_hint)).setVisibility(View.INVISIBLE);
                        btnClearPlayer4.setVisibility(View.VISIBLE);
                        mPlayer4 = player;
                        mName4 = newItem;
                        mPlayerHadicap4 = player.getPlayerHdcp();
                        // Set Focus Odd Item
                        if (!isPuma) {
                            findViewById(R.id.player4Layout).setNextFocusRightId(R.id.clear_player4);
                            findViewById(R.id.handicap4Layout).setNextFocusLeftId(R.id.clear_player4);
                        }

                        // Set handicap
                        if (mPlayerHadicap4 != null && mPlayerHadicap4.length() > 0) {
                            if (!mPlayerHadicap4.equals("null") && !mPlayerHadicap4.equals(String.valueOf(99))) {//have handicap
                                ((TextView) findViewById(R.id.tvPlayer4Handicap)).setText(parseToHdcpDisplay(mPlayerHadicap4));
                                ((TextView) findViewById(R.id.tvPlayer4Handicap)).setVisibility(View.VISIBLE);
                                ((TextView) findViewById(R.id.tvHDCP4)).setVisibility(View.VISIBLE);
                                if(isPuma) {
                                    ((TextView) findViewById(R.id.tvDHCP4_hint)).setVisibility(View.GONE);
                                }
                            } else {//non handicap
                                ((TextView) findViewById(R.id.tvPlayer4Handicap)).setText("");
                                ((TextView) findViewById(R.id.tvPlayer4Handicap)).setVisibility(View.GONE);
                                ((TextView) findViewById(R.id.tvHDCP4)).setVisibility(View.GONE);
                                if(isPuma) {
                                    ((TextView) findViewById(R.id.tvDHCP4_hint)).setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ((TextView) findViewById(R.id.tvPlayer4Handicap)).setText("");
                            ((TextView) findViewById(R.id.tvPlayer4Handicap)).setVisibility(View.GONE);
                            ((TextView) findViewById(R.id.tvHDCP4)).setVisibility(View.GONE);
                            if(isPuma) {
                                ((TextView) findViewById(R.id.tvDHCP4_hint)).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the owner's handicap from the server reply in row 1. An empty string, "null" or "99"
     * hides the value and the HDCP label and shows the hint on Puma. A null player changes
     * nothing.
     */
    private void updateView(PlayerObj player) {
        if (player != null) {
            String hdcp = player.getPlayerHdcp();

            if (hdcp != null && hdcp.length() > 0) {
                YgoLog.i(TAG,"updateView ++++++++ " + hdcp);
                if (hdcp.equals("null") || hdcp.equals(String.valueOf(99))) {//non handicap
                    ((TextView)findViewById(R.id.tvCurPlayerHandicap)).setVisibility(View.GONE);
                    ((TextView) findViewById(R.id.tvHDCP1)).setVisibility(View.GONE);
                    if(isPuma) {
                        ((TextView) findViewById(R.id.tvDHCP_hint)).setVisibility(View.VISIBLE);
                    }

                } else {//have handicap
                    ((TextView)findViewById(R.id.tvCurPlayerHandicap)).setText(parseToHdcpDisplay(hdcp));
                    ((TextView)findViewById(R.id.tvCurPlayerHandicap)).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.tvHDCP1)).setVisibility(View.VISIBLE);
                    if(isPuma) {
                        ((TextView) findViewById(R.id.tvDHCP_hint)).setVisibility(View.GONE);
                    }
                }
            } else {
                ((TextView)findViewById(R.id.tvCurPlayerHandicap)).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tvHDCP1)).setVisibility(View.GONE);
                if(isPuma) {
                    ((TextView) findViewById(R.id.tvDHCP_hint)).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Opens the panel with both columns preset from curHandicap, the text of the tapped row's
     * handicap label. selectedView is remembered so focus can return to it when the panel closes.
     */
    private void showStrokeHandicapLayout(String curHandicap) {
        switch (selectedId) {
            case 1:
                selectedView = findViewById(R.id.curHandicap1Layout);
                break;
            case 2:
                selectedView = findViewById(R.id.handicap2Layout);
                break;
            case 3:
                selectedView = findViewById(R.id.handicap3Layout);
                break;
            case 4:
                selectedView = findViewById(R.id.handicap4Layout);
                break;
        }

        // An empty label means no handicap, which maps to "-" in both columns: integer index 7 and
        // tenths index 0.
        String playerHdcp = "-";
        if (curHandicap != null && curHandicap.length() > 0) {
            playerHdcp = curHandicap;
        }

        if (playerHdcp.equals("-")) {
            for (int i = 0; i < list1ShownDhcp.length; i++) {
                if (playerHdcp.equals(list1ShownDhcp[i].toString())) {
                    selectedIndex1 = i;
                    break;
                }
            }

            for (int i = 0; i < list2ShownDhcp.length; i++) {
                if (playerHdcp.equals(list2ShownDhcp[i].toString())) {
                    selectedIndex2 = i;
                    break;
                }
            }
        } else {
            // split into integer part and decimal part, e.g. "12.3" => "12" | "3"
            String secondPartHdcp = "-";
            // Splits on the dot. "12.3" gives "12" and "3", matching integer index 19 and tenths
            // ".3" at index 4; "+2.5" gives "+2" at index 4 and ".5" at index 6.
            String[] partsHdcp = playerHdcp.split("\\.");
            YgoLog.e("CanNC", "HDCP: " + playerHdcp + " => length:" + partsHdcp.length);
            for (int i = 0; i < list1ShownDhcp.length; i++) {
                if (partsHdcp[0].equals(list1ShownDhcp[i].toString())) {
                    selectedIndex1 = i;
                    break;
                }
            }
            // A label without a dot, such as "12", leaves the tenths part as "-". When a part
            // matches no item, its index keeps the value it had before.
            if (partsHdcp.length > 1) {
                secondPartHdcp = ".".concat(partsHdcp[1]);
            }
            for (int i = 0; i < list2ShownDhcp.length; i++) {
                if (secondPartHdcp.equals(list2ShownDhcp[i].toString())) {
                    selectedIndex2 = i;
                    break;
                }
            }
        }
        // The slide-up animation runs only when the panel is opening; reopening it for another row
        // just updates the selections. On small devices, focus moves to the cancel button.
        if (strokeHandicapLayout.getVisibility() != View.VISIBLE) {
            strokeHandicapLayout.setAnimation(outToTopAnimation());
            strokeHandicapLayout.setVisibility(View.VISIBLE);

            if (Distance.isSmallDevice(this)) {
                findViewById(R.id.btnCancelHandicap).requestFocus();
            }
        }
        // Redraws each column so the highlight moves, then scrolls the chosen item into view.
        if (selectedIndex1 != -1) {
            baseAdapter1.notifyDataSetChanged();
            lstStrokeHandicap1.setSelection(selectedIndex1);
        }

        if (selectedIndex2 != -1) {
            baseAdapter2.notifyDataSetChanged();
            lstStrokeHandicap2.setSelection(selectedIndex2);
        }


    }

    /**
     * Closes the panel. With RESULT_OK and a complete selection, it first builds the handicap text
     * and shows it in the edited row. For a resolved player it then saves the value locally with
     * mDb.updatePlayer and uploads it with UpdateHandicapToServer. Both paths reset the selection
     * state and slide the panel down.
     */
    private void finishEditHandicap(int result) {
        if (result == Activity.RESULT_OK) {
            if (selectedIndex1 != -1 && selectedIndex2 != -1 && selectedId != -1) {
                // The text is the integer item followed by the tenths item, for example "12" +
                // ".3" = "12.3" or "+2" + ".5" = "+2.5". With "-" in the integer column the tenths
                // part is dropped and the row shows no handicap.
                String hdcp = list1ShownDhcp[selectedIndex1].toString();
                if (!hdcp.equals("-")) {
                    hdcp = hdcp + list2ShownDhcp[selectedIndex2].toString();
                }
                PlayerObj mPlayer = new PlayerObj();
                switch (selectedId) {
                    case 1:
                        if (!hdcp.equals("-")) {
                            ((TextView) findViewById(R.id.tvCurPlayerHandicap)).setText(hdcp);
                            ((TextView) findViewById(R.id.tvCurPlayerHandicap)).setVisibility(View.VISIBLE);
                            ((TextView) findViewById(R.id.tvHDCP1)).setVisibility(View.VISIBLE);
                            if(isPuma) {
                                ((TextView) findViewById(R.id.tvDHCP_hint)).setVisibility(View.GONE);
                            }
                        } else {
                            ((TextView) findViewById(R.id.tvCurPlayerHandicap)).setVisibility(View.GONE);
                            ((TextView) findViewById(R.id.tvCurPlayerHandicap)).setText("");
                            ((TextView) findViewById(R.id.tvHDCP1)).setVisibility(View.GONE);
                            if(isPuma) {
                                ((TextView) findViewById(R.id.tvDHCP_hint)).setVisibility(View.VISIBLE);
                            }
                        }
                        // Row 1 uses the server id stored in the profile preferences. When that is
                        // blank, the owner's database row is loaded through the cursor instead.
                        mPlayer.setIdServer(Distance.GetProfileItem(this, getString(R.string.pref_profile_id_server)));
                        if ((mPlayer.getIdServer() == null) || mPlayer.getIdServer().trim().equals("")) {
                            PlayerCursor ownerCursor = mDb.getOwner();
                            if (ownerCursor != null && ownerCursor.getCount() > 0) {
                                mPlayer = ownerCursor.getPlayerOb(ownerCursor);
                            }
                        }

                        break;
                    case 2:
                        // Companion rows use the PlayerObj picked for that row, so its getIdServer
                        // decides which local and server record is updated.
                        mPlayer = mPlayer2;
                        if (!hdcp.equals("-")) {
                            ((TextView) findViewById(R.id.tvPlayer2Handicap)).setText(hdcp);
                            ((TextView) findViewById(R.id.tvPlayer2Handicap)).setVisibility(View.VISIBLE);
                            ((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.VISIBLE);
                            if(isPuma) {
                                ((TextView) findViewById(R.id.tvDHCP2_hint)).setVisibility(View.GONE);
                            }
                        } else {
                            ((TextView) findViewById(R.id.tvPlayer2Handicap)).setVisibility(View.GONE);
                            ((TextView) findViewById(R.id.tvPlayer2Handicap)).setText("");
                            ((TextView) findViewById(R.id.tvHDCP2)).setVisibility(View.GONE);
                            if(isPuma) {
                                ((TextView) findViewById(R.id.tvDHCP2_hint)).setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case 3:
                        mPlayer = mPlayer3;
                        if (!hdcp.equals("-")) {
                            ((TextView) findViewById(R.id.tvPlayer3Handicap)).setText(hdcp);
                            ((TextView) findViewById(R.id.tvPlayer3Handicap)).setVisibility(View.VISIBLE);
                            ((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.VISIBLE);
                            if(isPuma) {
                                ((TextView) findViewById(R.id.tvDHCP3_hint)).setVisibility(View.GONE);
                            }
                        } else {
                            ((TextView) findViewById(R.id.tvPlayer3Handicap)).setVisibility(View.GONE);
                            ((TextView) findViewById(R.id.tvPlayer3Handicap)).setText("");
                            ((TextView) findViewById(R.id.tvHDCP3)).setVisibility(View.GONE);
                            if(isPuma) {
                                ((TextView) findViewById(R.id.tvDHCP3_hint)).setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case 4:
                        mPlayer = mPlayer4;
                        if (!hdcp.equals("-")) {
                            ((TextView) findViewById(R.id.tvPlayer4Handicap)).setText(hdcp);
                            ((TextView) findViewById(R.id.tvPlayer4Handicap)).setVisibility(View.VISIBLE);
                            ((TextView) findViewById(R.id.tvHDCP4)).setVisibility(View.VISIBLE);
                            if(isPuma) {
                                ((TextView) findViewById(R.id.tvDHCP4_hint)).setVisibility(View.GONE);
                            }
                        } else {
                            ((TextView) findViewById(R.id.tvPlayer4Handicap)).setVisibility(View.GONE);
                            ((TextView) findViewById(R.id.tvHDCP4)).setVisibility(View.GONE);
                            ((TextView) findViewById(R.id.tvPlayer4Handicap)).setText("");
                            if(isPuma) {
                                ((TextView) findViewById(R.id.tvDHCP4_hint)).setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
                // The stored number is parseFromHdcpDisplay of the same text shown in the row. The
                // database update and the server upload use the same player server id.
                if (mPlayer != null) {
                    mDb.updatePlayer(mPlayer.getIdServer(),parseFromHdcpDisplay(hdcp));
                    new UpdateHandicapToServer(this,mPlayer.getIdServer(),parseFromHdcpDisplay(hdcp)).execute();
                }
            }

        }
        // Reset on both store and cancel, so the next opening of the panel starts from -1 plus its
        // preset.
        selectedId = -1;
        selectedIndex1 = -1;
        selectedIndex2 = -1;
        strokeHandicapLayout.setAnimation(outToBottomAnimation());
        strokeHandicapLayout.setVisibility(View.GONE);
        // On small devices, focus goes back to the row that opened the panel.
        if (Distance.isSmallDevice(this) && selectedView != null) {
            selectedView.requestFocus();
        }
    }


    /**
     * Slides the panel up from one own-height below its place to its final position over 400 ms,
     * speeding up as it moves.
     */
    private Animation outToTopAnimation() {
        Animation outtotop = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        outtotop.setDuration(400);
        outtotop.setInterpolator(new AccelerateInterpolator());
        return outtotop;
    }

    /**
     * Reverse of outToTopAnimation: moves the panel from its place down by its own height over 400
     * ms as it is hidden.
     */
    private Animation outToBottomAnimation() {
        Animation outtobottom = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        outtobottom.setDuration(400);
        outtobottom.setInterpolator(new AccelerateInterpolator());
        return outtobottom;
    }

    @Override
    public void notifyMessage(int stringId) {
        notifyMessage(getString(stringId));
    }

    /**
     * Reuses one Toast, so a new message replaces the one on screen instead of queueing behind it.
     */
    @Override
    public void notifyMessage(String stringMessage) {
        if (mToast == null) {
            mToast = Toast.makeText(this, null, Toast.LENGTH_LONG);
        }
        mToast.setText(stringMessage);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * Row sizes are known only after layout, so they are measured here and applied to the handicap
     * rows. The width comes from the owner's handicap row and the height from the owner's name
     * row.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        rowHeight = findViewById(R.id.player1Layout).getHeight();
        rowWidth = findViewById(R.id.curHandicap1Layout).getWidth();

        resizeLayoutHDCPLayout();
        YgoLog.d("TayPVS", "TayPVS - onWindowFocusChanged :  width : " + rowWidth + " - height : " + rowHeight);

        YgoLog.d("TayPVS", "TayPVS - onWindowFocusChanged 1 :  width : " + findViewById(R.id.handicap2Layout).getWidth() + " - height : " + findViewById(R.id.handicap2Layout).getHeight() + hasFocus);
    }

    /**
     * Gives all four handicap rows the measured width and row height, aligned to the right edge of
     * their parent; one LayoutParams object is set on all four.
     */
    private void resizeLayoutHDCPLayout() {
        if (rowWidth == 0 || rowHeight == 0) return;// not resize
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(rowWidth, rowHeight);
        param.height = rowHeight;
        param.width = rowWidth;
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        findViewById(R.id.curHandicap1Layout).setLayoutParams(param);
        findViewById(R.id.handicap2Layout).setLayoutParams(param);
        findViewById(R.id.handicap3Layout).setLayoutParams(param);
        findViewById(R.id.handicap4Layout).setLayoutParams(param);
    }

    /**
     * Select Players
     **/
    private void callSelectHistoryAct_St2() {
        // Without a network connection, a message is shown and the picker is not opened.
        if (isNetworkAvailable()) {
            try {
                List<String> listPlayerId = new ArrayList<>();
                // Collects the non-empty server ids already placed in rows 2–4 and passes them to
                // the picker as player_ids. Any exception while building the list or starting the
                // picker is printed, and nothing opens.
                if (!mPlayer2.getIdServer().equals("")) {
                    listPlayerId.add(mPlayer2.getIdServer());
                }

                if (!mPlayer3.getIdServer().equals("")) {
                    listPlayerId.add(mPlayer3.getIdServer());
                }

                if (!mPlayer4.getIdServer().equals("")) {
                    listPlayerId.add(mPlayer4.getIdServer());
                }
                String[] playerIds = new String[listPlayerId.size()];
                for (int i = 0; i < listPlayerId.size(); i++) {
                    playerIds[i] = listPlayerId.get(i);
                }

                Intent nextAct = new Intent(this, SelectPlayerHistoryAtc_St2.class);
                nextAct.putExtra("player_ids", playerIds);

                startActivityForResult(nextAct, FLAG_PARENT);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            notifyMessage(R.string.network_erro_or_not_connet);
        }
    }

    /**
     * Thread to create new game
     */
    private class StartScoreEntryTask extends AsyncTask<String, Integer, Long> {
        /**
         * Creates the round locally and opens score input. The no-argument constructor is used for
         * a normal start. The other constructor receives the batch task's open dialog and its
         * server-id-to-live-id map, so onPreExecute does not create a second dialog.
         */
        private ProgressDialog mDialog = null;
        private HashMap<String, String> arrLivePlayerId = null;
        private long roundId;
        private long holeId;

        /**
         * Normal start: with no live id map, every round player gets an empty live id.
         */
        public StartScoreEntryTask() {
        }

        /**
         * Live start: reuses the dialog from StartBatchApiTask so that one progress dialog spans
         * both tasks, and keeps the map that doInBackground looks up by server id.
         */
        public StartScoreEntryTask(ProgressDialog dlg, HashMap<String, String> arrLivePlayerId) {
            this.mDialog = dlg;
            this.arrLivePlayerId = arrLivePlayerId;

        }

        /**
         * Works in this order: course and tee rows, companion player rows, the round, the
         * start-hole preference, the first hole id, then one round-player row per participant. The
         * round id must exist before insertRoundPlayer runs, and each companion's local row must
         * exist before it is looked up by server id.
         */
        @Override
        protected Long doInBackground(String... courseId) {
            // createClub returns the local course id at index 0 and the tee id at index 1.
            List<Long> idsReturn = mDb.createClub(mClubOpj, mTeeSelect, mCourse, null, null);
            mCourseId = idsReturn.get(0);
            mTeeId = idsReturn.get(1);
            // Rows 2–4 are handled in order, so their ids follow the owner in mPlayerIds. An
            // existing local player (an id greater than 0 for its server id) is updated with the
            // picked details; otherwise a new one is inserted.
            for (int player = 2; player <= 4; player++) {

                switch (player){
                    case 2:
                        if(!tvPlayer2.getText().toString().trim().equals(getString(R.string.select_player_name))){
                            long idLocal = mDb.getPlayerIDbyServerID(mPlayer2.getIdServer());
                            if (idLocal > 0) {
                                mDb.updatePlayer(idLocal, mPlayer2.getName().trim(),mPlayer2.getFirstName(),mPlayer2.getLastName(),mPlayer2.getNickName(),
                                        mPlayer2.getGender(),mPlayer2.getAvatar_path());
                                mPlayerIds.add((idLocal));
                            } else {
                                mPlayerIds.add(mDb.insertPlayer(mPlayer2.getName().trim(), mPlayer2.getIdServer(),mPlayer2.getAvatar_path(),mPlayer2.getNickName(),
                                        mPlayer2.getLastName(),mPlayer2.getFirstName(),mPlayer2.getGender()));
                            }
                        }
                        break;
                    case 3:
                        if(!tvPlayer3.getText().toString().trim().equals(getString(R.string.select_player_name))){
                            long idLocal = mDb.getPlayerIDbyServerID(mPlayer3.getIdServer());
                            if (idLocal > 0) {
                                mDb.updatePlayer(idLocal, mPlayer3.getName().trim(),mPlayer3.getFirstName(),mPlayer3.getLastName(),mPlayer3.getNickName(),
                                        mPlayer3.getGender(),mPlayer3.getAvatar_path());
                                mPlayerIds.add((idLocal));
                            } else {
                                mPlayerIds.add(mDb.insertPlayer(mPlayer3.getName().trim(), mPlayer3.getIdServer(),mPlayer3.getAvatar_path(),mPlayer3.getNickName(),
                                        mPlayer3.getLastName(),mPlayer3.getFirstName(),mPlayer3.getGender()));
                            }
                        }
                        break;
                    case 4:
                        if(!tvPlayer4.getText().toString().trim().equals(getString(R.string.select_player_name))){
                            long idLocal = mDb.getPlayerIDbyServerID(mPlayer4.getIdServer());
                            if (idLocal > 0) {
                                mDb.updatePlayer(idLocal, mPlayer4.getName(),mPlayer4.getFirstName(),mPlayer4.getLastName(),mPlayer4.getNickName(),
                                        mPlayer4.getGender(),mPlayer4.getAvatar_path());
                                mPlayerIds.add((idLocal));
                            } else {
                                mPlayerIds.add(mDb.insertPlayer(mPlayer4.getName().trim(), mPlayer4.getIdServer(),mPlayer4.getAvatar_path(),mPlayer4.getNickName(),
                                        mPlayer4.getLastName(),mPlayer4.getFirstName(),mPlayer4.getGender()));
                            }
                        }
                        break;
                }
            }
            // Live info, when present, ties the round to a live entry and a live round; without
            // it, both ids are empty strings.
            String entry_id = "";
            String live_round_id = "";
            LiveInfo liveImportInfo = (LiveInfo) getIntent().getExtras().getSerializable("live_info");
            if (liveImportInfo != null) {
                entry_id = liveImportInfo.getEntryId();
                live_round_id = liveImportInfo.getId();
            }

            // Half-score mode creates a half round marked as not playing. Otherwise a normal round
            // is created and marked as playing and not deleted. Both get the same settings and
            // player id list.
            if (YgoSettings.isHalfScoreMode(SelectPlayers_EditAct_St2.this)) {
                roundId = mDb.createHalfRound(mCourseId, mTeeId, -1, -1, mPlayerIds, mHall, mWeather, mLongDatePlay, mHoleCount, System.currentTimeMillis(), entry_id, live_round_id, -1, true);
                mDb.updateRoundPlaying(roundId, false);
            } else {
                roundId = mDb.createRound(mCourseId, mTeeId, -1, -1, mPlayerIds, mHall, mWeather, mLongDatePlay, mHoleCount, System.currentTimeMillis(), entry_id, live_round_id, -1);
                mDb.updateRoundPlaying(roundId, true);
                mDb.updateRoundDelete(roundId, false);
            }

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                    SelectPlayers_EditAct_St2.this).edit();
            // The pause preference starts at hole 1 when mHall is "hole_one" and at hole 10
            // otherwise; the same rule picks the first hole row and pref_hole_start in
            // onPostExecute.
            editor.putInt(getString(R.string.pref_score_detail_pause), mHall.equals("hole_one") ? 1 : 10);
            editor.putBoolean(getString(R.string.pref_score_detail_pause_is_extras), false);
            editor.commit();

            // The id of the start hole on the chosen tee becomes playing_hole_id for the next
            // screen.
            HoleCursor cursor = mDb.getTeeHoles(mTeeId, mHall.equals("hole_one") ? 1 : 10, 0);
            holeId = cursor.getId();
            cursor.close();

            // The owner's server id comes from the profile preference or, when that is blank, from
            // the owner's database row. It is the key into the live id map for row 1.
            String idServer = Distance.GetProfileItem(SelectPlayers_EditAct_St2.this, getString(R.string.pref_profile_id_server));


            if ((idServer == null) || idServer.trim().equals("")) {
                PlayerCursor ownserCursor = mDb.getOwner();
                if (ownserCursor != null && ownserCursor.getCount() > 0) {
                    idServer = ownserCursor.getServerId();
                }
            }

            // Without a map this is a normal start with empty live ids. With a map, a server id
            // that is not in it yields null from HashMap.get.
            String idServerLive = "";
            if (arrLivePlayerId == null) {
                idServerLive = "";
            } else {
                idServerLive = arrLivePlayerId.get(idServer);
            }

            // The handicap comes from the label text. An empty label stores 99.0 (no handicap);
            // otherwise the parsed display value is stored. Rows 2–4 follow the same rule.
            if(((TextView) findViewById(R.id.tvCurPlayerHandicap)).getText().toString().length() == 0) {//non handicap
                mDb.insertRoundPlayer(roundId, mDb.getOwner().getId(), 99.0F, idServerLive, 99,0);
            } else {
                mDb.insertRoundPlayer(roundId, mDb.getOwner().getId(), parseFromHdcpDisplay(((TextView) findViewById(R.id.tvCurPlayerHandicap)).getText().toString()), idServerLive, 99,0);
            }

            // A companion row joins the round only when its name is not the placeholder. Its local
            // id is looked up again by server id, after the loop above has updated or inserted
            // that player.
            if (!tvPlayer2.getText().toString().trim().equals(getString(R.string.select_player_name))) {
                if (arrLivePlayerId == null) {
                    idServerLive = "";
                } else {
                    idServerLive = arrLivePlayerId.get(mPlayer2.getIdServer());
                }
                long playerID = mDb.getPlayerIDbyServerID(mPlayer2.getIdServer());

                if(((TextView) findViewById(R.id.tvPlayer2Handicap)).getText().toString().length() == 0) {//non handicap
                    mDb.insertRoundPlayer(roundId, playerID, 99.0F, idServerLive, 99,0);
                } else {
                    mDb.insertRoundPlayer(roundId, playerID, parseFromHdcpDisplay(((TextView) findViewById(R.id.tvPlayer2Handicap)).getText().toString()), idServerLive, 99,0);
                }

            }
            if (!tvPlayer3.getText().toString().trim().equals(getString(R.string.select_player_name))) {
                if (arrLivePlayerId == null) {
                    idServerLive = "";
                } else {
                    idServerLive = arrLivePlayerId.get(mPlayer3.getIdServer());
                }
                long playerID = mDb.getPlayerIDbyServerID(mPlayer3.getIdServer());

                if(((TextView) findViewById(R.id.tvPlayer3Handicap)).getText().toString().length() == 0) {//non handicap
                    mDb.insertRoundPlayer(roundId, playerID, 99.0F, idServerLive, 99,0);
                } else {
                    mDb.insertRoundPlayer(roundId, playerID, parseFromHdcpDisplay(((TextView) findViewById(R.id.tvPlayer3Handicap)).getText().toString()), idServerLive, 99,0);
                }

            }

            if (!tvPlayer4.getText().toString().trim().equals(getString(R.string.select_player_name))) {
                if (arrLivePlayerId == null) {
                    idServerLive = "";
                } else {
                    idServerLive = arrLivePlayerId.get(mPlayer4.getIdServer());
                }
                long playerID = mDb.getPlayerIDbyServerID(mPlayer4.getIdServer());

                if(((TextView) findViewById(R.id.tvPlayer4Handicap)).getText().toString().length() == 0) {//non handicap
                    mDb.insertRoundPlayer(roundId, playerID, 99.0F, idServerLive, 99,0);
                } else {
                    mDb.insertRoundPlayer(roundId, playerID, parseFromHdcpDisplay(((TextView) findViewById(R.id.tvPlayer4Handicap)).getText().toString()), idServerLive, 99,0);
                }

            }
            return mCourseId;
        }

        /**
         * Creates and shows a dialog only when none was passed in, and does not show it while the
         * activity is finishing.
         */
        @Override
        protected void onPreExecute() {
            if (mDialog == null) {
                mDialog = new ProgressDialog(SelectPlayers_EditAct_St2.this);
                mDialog.setIndeterminate(true);
                mDialog.setMessage(getString(R.string.msg_now_loading));

                if (!isFinishing()) {
                    mDialog.show();
                }
            }
        }

        /**
         * Saves the hole count and start hole, then opens score input with the round, course, tee,
         * hole and player ids. Afterwards, whether or not that step threw, it dismisses the
         * dialog, sets RESULT_OK and finishes this screen.
         */
        @Override
        protected void onPostExecute(Long courseId) {
            try {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                        SelectPlayers_EditAct_St2.this).edit();
                editor.putLong(getString(R.string.pref_hole_num), mHoleCount);
                editor.putInt(getString(R.string.pref_hole_start), mHall.equals("hole_one") ? 1 : 10);
                editor.commit();

                // A half round made in half-score mode is entered on the half input screen.
                Intent next = new Intent(SelectPlayers_EditAct_St2.this, YgoSettings.isHalfScoreMode(SelectPlayers_EditAct_St2.this) ? HalfScoreInput.class : ScoreInputAct.class);
                next.putExtra("playing_course_id", mCourseId);
                next.putExtra("playing_tee_id", mTeeId);
                next.putExtra("playing_course_id_extras9", -1L);
                next.putExtra("playing_tee_id_extras9", -1L);
                next.putExtra("playing_round_id", roundId);
                next.putExtra("playing_hole_id", holeId);
                // mClubOpj's ext type and ext id go out as yourgolf and round_id, and the
                // reference is dropped afterwards.
                next.putExtra("yourgolf", mClubOpj.getExtType());
                next.putExtra("round_id", mClubOpj.getExtId());
                mClubOpj = null;
                // Pass the live score request on to score input
                Bundle extraLiveScore = getIntent().getExtras();
                String source = extraLiveScore.getString("request_golf_from_live");
                if (source != null && source.equals("request_golf_from_live")) {
                    next.putExtra("request_golf_from_live", source);
                }
                // mPlayerIds is unboxed into a long array; an owner id of 5 with one companion of
                // id 9 gives {5, 9}.
                long[] id = new long[mPlayerIds.size()];
                for (int i = 0; i < mPlayerIds.size(); i++) {
                    id[i] = (long) (mPlayerIds.get(i));
                }
                next.putExtra("player_ids", id);
                Distance.SetPreferHistory(SelectPlayers_EditAct_St2.this, false);


                startActivity(next);
            } catch (Exception e) {
                YgoLog.e(TAG, "StartScoreEntryTask done,  Error: " + e.getMessage());
            }

            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            }
            // isClick is reset before finish, matching the failure path in StartBatchApiTask.
            isClick = false;
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private class BatchException extends RuntimeException {
        public BatchException(String message) {
            super(message);
        }
    }

    /**
     * Registers the round's players with the server before a live start. doInBackground gathers
     * the owner's server id and those of the filled rows and posts them with the auth token, live
     * entry id and course id. It keeps the returned map, plus the request and response JSON for
     * the error message.
     */
    private class StartBatchApiTask extends AsyncTask<String, Integer, Constant.ErrorServer> {

        String jsonRequest = "";
        String jsonResponse = "";
        private ProgressDialog mDialog;
        private HashMap<String, String> arrResult;

        protected void onPreExecute() {
            mDialog = new ProgressDialog(SelectPlayers_EditAct_St2.this);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(getString(R.string.msg_now_loading));

            if (!isFinishing()) {
                mDialog.show();
            }
        }

        @Override
        protected Constant.ErrorServer doInBackground(String... params) {
            List<String> listPlayerId = new ArrayList<>();

            String idServer = Distance.GetProfileItem(SelectPlayers_EditAct_St2.this, getString(R.string.pref_profile_id_server));


            if ((idServer == null) || idServer.trim().equals("")) {
                PlayerCursor ownserCursor = mDb.getOwner();
                if (ownserCursor != null && ownserCursor.getCount() > 0) {
                    idServer = ownserCursor.getServerId();
                }
            }
            // The owner's id is added first, before any companion's id.
            listPlayerId.add(idServer);

            if (!tvPlayer2.getText().toString().trim().equals(getString(R.string.select_player_name))) {
                listPlayerId.add(mPlayer2.getIdServer());
            }

            if (!tvPlayer3.getText().toString().trim().equals(getString(R.string.select_player_name))) {
                listPlayerId.add(mPlayer3.getIdServer());
            }

            if (!tvPlayer4.getText().toString().trim().equals(getString(R.string.select_player_name))) {
                listPlayerId.add(mPlayer4.getIdServer());
            }

            String[] playerIds = new String[listPlayerId.size()];
            for (int i = 0; i < listPlayerId.size(); i++) {
                playerIds[i] = listPlayerId.get(i);
            }

            HashMap<String, String> paramPost = new HashMap<String, String>();
            paramPost.put("auth_token", Distance.getAuthTokenLogin(SelectPlayers_EditAct_St2.this));
            String live_round_id = "";
            // live_round_id holds the live info's entry id here and is sent as live_entry_id; it
            // stays empty when there is no live info.
            LiveInfo liveImportInfo = (LiveInfo) getIntent().getExtras().getSerializable("live_info");
            if (liveImportInfo != null) {
                live_round_id = liveImportInfo.getEntryId();
            }
            paramPost.put("live_entry_id", live_round_id);
            // The course is identified by its OOB id when that is non-empty, otherwise by its
            // YourGolf id.
            paramPost.put("course_id", mCourse.getOobId() != null && !mCourse.getOobId().equals("") ? mCourse.getOobId() : mCourse.getYourGolfId());

            BatchAPI uploadBatchComplete = new BatchAPI();
            arrResult = uploadBatchComplete.execBatch(paramPost, playerIds);
            jsonRequest = uploadBatchComplete.getJsonRequest();
            jsonResponse = uploadBatchComplete.getJsonResponse();

            return uploadBatchComplete.getmResult();
        }

        /**
         * Success needs both ErrorServer.NONE and a non-empty map, and then StartScoreEntryTask
         * takes over the open dialog. Any other outcome closes the dialog and shows the failure.
         */
        protected void onPostExecute(Constant.ErrorServer result) {
            if (result == Constant.ErrorServer.NONE && (arrResult != null && !arrResult.isEmpty())) {
                new StartScoreEntryTask(mDialog, arrResult).execute();
            } else {
                if (mDialog != null) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                        mDialog = null;
                    }
                }
                // The error is shown as a message with the request and response JSON. isClick is
                // reset so the start can be tried again.
                isClick = false;
                notifyMessage(getString(R.string.msg_error_send_batch_api) + "\n\n"
                        + getString(R.string.msg_error_send_batch_request_api) + "\n"
                        + jsonRequest + "\n\n"
                        + getString(R.string.msg_error_send_batch_response_api) + "\n"
                        + jsonResponse + "\n");
            }
        }
    }

    /**
     * Adapter for one picker column. Type 0 shows list1ShownDhcp right-aligned and type 1 shows
     * list2ShownDhcp left-aligned, so the two columns read as one number, such as "12" next to
     * ".3".
     */
    private class CustomBaseAdapter extends BaseAdapter {
        private int type;

        public CustomBaseAdapter(int type) {
            super();
            this.type = type;
        }

        @Override
        public int getCount() {
            if (type == 0)
                return list1ShownDhcp.length;
            else
                return list2ShownDhcp.length;
        }

        /**
         * getItem and getItemId return placeholders; the click listeners work from the position
         * alone.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a fresh row on every call without reusing convertView. The row is painted
         * yellow when its position equals the column's selected index, and plain otherwise,
         * including when nothing is selected.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            View view;
            TextView hdcp;
            view = inflater.inflate(R.layout.hdcp_item, null);
            hdcp = (TextView) view.findViewById(R.id.hdcp);
            if (type == 0) {
                hdcp.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                hdcp.setText(list1ShownDhcp[position].toString());
                if (selectedIndex1 == -1)
                    view.setBackgroundResource(R.drawable.hdcp_list_item_bg);
                else if (selectedIndex1 == position)
                    view.setBackgroundResource(R.drawable.gradation_lightyellow);
                else
                    view.setBackgroundResource(R.drawable.hdcp_list_item_bg);
            } else {
                hdcp.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                hdcp.setText(list2ShownDhcp[position].toString());
                if (selectedIndex2 == -1)
                    view.setBackgroundResource(R.drawable.hdcp_list_item_bg);
                else if (selectedIndex2 == position)
                    view.setBackgroundResource(R.drawable.gradation_lightyellow);
                else
                    view.setBackgroundResource(R.drawable.hdcp_list_item_bg);
            }
            return view;
        }
    }

    /**
     * Loads the owner's handicap from the server; onCreate starts it. onPreExecute runs on the UI
     * thread before doInBackground, so the request is built there and doInBackground only calls
     * api.get.
     */
    private class GetPlayerHandicapTask extends AsyncTask<Integer, Integer, PlayerObj> {
        private ProgressDialog dialog;
        private GetPlayerHandicapApi api;
        private Context context;
        private ContextUtil contextUtil;

        public GetPlayerHandicapTask(Context context) {
            this.context = context;
        }

        @Override
        protected PlayerObj doInBackground(Integer... params) {
            PlayerObj playerObj = new PlayerObj();
            try{
                // An exception is recorded to Crashlytics and turned into ERROR_GENERAL on the
                // returned object, so onPostExecute sees an error status rather than a thrown
                // exception.
                playerObj = api.get();
            }catch (Exception e){
                FirebaseCrashlytics.getInstance().recordException(e);
                playerObj.setErrorStatus(Constant.ErrorServer.ERROR_GENERAL);
            }
            return playerObj;
        }

        @Override
        protected void onPreExecute() {
            contextUtil = new ContextUtil(context);
            dialog = new ProgressDialog(context);

            dialog.setIndeterminate(true);
            // The user cannot cancel the dialog; onPostExecute dismisses it.
            dialog.setCancelable(false);
            dialog.setMessage(context.getString(R.string.msg_now_loading));
            dialog.show();

            String idServer = Distance.GetProfileItem(SelectPlayers_EditAct_St2.this, getString(R.string.pref_profile_id_server));


            if ((idServer == null) || idServer.trim().equals("")) {
                PlayerCursor ownserCursor = mDb.getOwner();
                if (ownserCursor != null && ownserCursor.getCount() > 0) {
                    idServer = ownserCursor.getServerId();
                }
            }

            // The request carries the auth token and the owner's server id; String.valueOf turns a
            // null id into the text "null".
            Map<String, String> params = new HashMap<>();
            params.put("auth_token", contextUtil.getAuthToken());
            params.put("id", String.valueOf(idServer));

            api = new GetPlayerHandicapApi(params);

        }

        @Override
        protected void onPostExecute(PlayerObj playerObj) {
            dialog.dismiss();
            // A null error status means success, and row 1 is filled. Any other status goes to
            // ContextUtil.handleErrorStatus.
            if (playerObj.getErrorStatus()==null){
                updateView(playerObj);
            } else {
                contextUtil.handleErrorStatus(playerObj.getErrorStatus());
            }
        }
    }

    /**
     * Uploads one stored handicap value for the given player server id, showing a progress dialog
     * while the upload runs.
     */
    private class UpdateHandicapToServer extends AsyncTask<Integer, Void, Constant.UPLOAD_STATUS_CODE> {
        private ProgressDialog mDialog;
        String playerId;
        float hdcp;
        public UpdateHandicapToServer(Context context,String playerId,float hdcp){
            this.playerId = playerId;
            this.hdcp = hdcp;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mDialog = new ProgressDialog(SelectPlayers_EditAct_St2.this);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(getString(R.string.msg_now_loading));

            if (!isFinishing()) {
                mDialog.show();
            }
        }

        @Override
        protected Constant.UPLOAD_STATUS_CODE doInBackground(Integer... params) {
            // The value goes to Constant.URL_SELECT_PLAYER_HANDICAP; only YOURGOLF_SUCCESS counts
            // as done.
            PutStrokeHandicapAPI putStrokeHandicapAPI = new PutStrokeHandicapAPI(SelectPlayers_EditAct_St2.this, Constant.URL_SELECT_PLAYER_HANDICAP);
            Constant.UPLOAD_STATUS_CODE result = putStrokeHandicapAPI.updateHandicap(playerId,hdcp);
            if(result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                YgoLog.d(TAG, "update to server done");
            }
            return result;
        }

        /**
         * Dismisses the dialog in every case. On failure, invalid token, unknown id, missing
         * permission and general error each get their own message, and any other status is
         * reported as a network problem.
         */
        @Override
        protected void onPostExecute(Constant.UPLOAD_STATUS_CODE result) {
            super.onPostExecute(result);
            if(result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                mDialog.dismiss();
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
                }  else {
                    notifyMessage(R.string.network_erro_or_not_connet);
                }
            }
        }
    }
}
