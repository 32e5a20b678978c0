/*
 * Shows the detail of one played round from the history list, built from the intent extras
 * "round_id", "play_history" and "club_name". onCreate binds the menu tiles, fills the header from
 * the HistoryObj, looks up the local copy of the round by its server id, and then either fetches
 * course statistics through MultiTaskExecutor or, for an agency request, fetches the request
 * detail. Most tile clicks pass through the shared isClick gate and a check that no other round is
 * in progress, then run CallCheckDataOnserverTask, which syncs the round into the local database
 * before opening the score card, the analysis, the date picker or score editing. Date and weather
 * edits are posted to RoundEditAPI, written to the local database and redrawn in the header.
 * Delete and agency cancel post to the server, set FragmentPlayHistory.IS_RESET_PAGE so the
 * history list reloads, and leave the screen; the static mRoundCursor and mID are shared by the
 * activity and its background tasks.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Fragments.FragmentPlayHistory;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.detail_analysis.AuTotalAnalysisAct;
import com.nordatra.golf.activity.detail_analysis.ScoreAnalysis;
import com.nordatra.golf.activity.score_card.ScoreCard;
import com.nordatra.golf.activity.score_card.ScoreCardVertical;
import com.nordatra.golf.activity.score_input.ActivityInputScoreNew;
import com.nordatra.golf.activity.score_input.GetDataFromServer;
import com.nordatra.golf.activity.score_input.ScoreInputAct;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.RoundPlayerCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.domain.AgencyRequestObj;
import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.domain.ScoreTotalObj;
import com.nordatra.golf.parser.ScoreTotalParser;
import com.nordatra.golf.task.MultiTaskExecutor;
import com.nordatra.golf.task.Task;
import com.nordatra.golf.utils.BitmapUtil;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.OnDatePickerDialogKeyListener;
import com.nordatra.golf.web.CourseGetAPIJson;
import com.nordatra.golf.web.HttpTask;
import com.nordatra.golf.web.HttpTaskProducer;
import com.nordatra.golf.web.RoundDetailAPI;
import com.nordatra.golf.web.RoundEditAPI;
import com.nordatra.golf.web.ScoreInputRequestAPI;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.message.BasicNameValuePair;

public class RoundDetailAct extends GolfActivity implements View.OnClickListener {
    /**
     * Log tag prefix passed to every YgoLog call in this activity and its inner tasks.
     */
    String TAG = RoundDetailAct.class.getSimpleName() + " - golf";
    private Button mBtnBack;
    /**
     * Static, so it is shared by every instance of this activity. onCreate fills it from the
     * database and CallCheckDataOnserverTask replaces it from a background thread. onClick reads
     * its count to tell whether a local copy of the round exists, and onDestroy closes it.
     */
    private static RoundCursor mRoundCursor;
    /**
     * The history row passed in by the caller. It supplies the header values, the course, live and
     * agency ids, the weather and the play date. The weather and date tasks update it after a
     * successful edit so that setDataTotal can redraw from it.
     */
    private HistoryObj mPlayHistory;
    private GolfDatabase mDb;
    private Typeface type;

    private RelativeLayout rlScoreCard;
    private RelativeLayout rlScoreGift;
    private RelativeLayout rlAnalysis;
    private RelativeLayout rlChangeRoundDate;
    private RelativeLayout rlEditScore;
    private RelativeLayout rlDelete;
    private RelativeLayout rlMemo;
    private RelativeLayout rlLeaderboard;
    private ProgressDialog dialog;
    private RelativeLayout rlWeather;
    private Bitmap mBitmapBackground;

    /**
     * Normal and pressed images for each menu tile, paired by getStateListDrawable. They are
     * decoded only when GolfApplication.isPuma() is false and are recycled in onDestroy.
     */
    private Bitmap mBitmapScoreCardEnabled;
    private Bitmap mBitmapScoreCardPressed;
    private Bitmap mBitmapGiftEnabled;
    private Bitmap mBitmapGiftPressed;
    private Bitmap mBitmapAnalysisEnabled;
    private Bitmap mBitmapAnalysisPressed;
    private Bitmap mBitmapChangeDateEnabled;
    private Bitmap mBitmapChangeDatePressed;
    private Bitmap mBitmapEditEnabled;
    private Bitmap mBitmapEditPressed;
    private Bitmap mBitmapDeleteEnabled;
    private Bitmap mBitmapDeletePressed;
    private Bitmap mBitmapMemoEditEnabled, mBitmapMemoEditPressed;
    private Bitmap mBitmapLeaderboardEditEnabled, mBitmapLeaderboardEditPressed;
    private Bitmap mBitmapWeatherEnabled, mBitmapWeatherPressed;

    /**
     * Date picker opened for the change-date tile after CallCheckDataOnserverTask succeeds. Its
     * own cancel and dismiss listeners dismiss it and reopen the isClick gate.
     */
    private DatePickerDialog mDatePickerDialog;
    /**
     * Cached icons for a round with a Gora score id and for a live round. They are used only on
     * the non-Puma path of setDataTotal.
     */
    private Bitmap mBitmapGora;
    private Bitmap mLiveBitmap;

    private LinearLayout history_score_layout;
    private TextView tvTotalRound, tvBestScore, tvAvgScore, tvAvgPut;
    /**
     * Server-side id of the round. It keys every API call in this class and the local lookups by
     * server id.
     */
    private String mCurrentRoundId = "";
    /**
     * Local player ids for the round. editScore reads the first element to look up the handicap.
     */
    private long playerIds[];
    /**
     * -1 until a local round row has been read, either in onCreate or in
     * CallCheckDataOnserverTask.
     */
    private long teeExtras9Id = -1L;
    private long courseExtras9Id = -1L;
    private long courseId;
    private long teeId;
    private String extType;
    /**
     * Re-entry gate for the menu tiles. It is set to false when an action starts, and reopened by
     * onResume, by dialog buttons and listeners, by createDialogNotNetwork and at the end of the
     * click-related tasks. A double tap therefore cannot start the same task twice.
     */
    private boolean isClick = true;
    /**
     * Dialog id handled by onCreateDialog.
     */
    private static final int MODIFY_PLAY_DATE = 6;
    /**
     * Hole cursor used by editScore to find the first hole to open. It is closed there after the
     * intent is built.
     */
    HoleCursor hc;
    private TextView txtCourseName;
    /**
     * Course id from the history row. When it is null, empty or the text "null", no course
     * statistics are requested and the statistics block is hidden.
     */
    private String mCourseId = "";

    private AdView mPublisherAdView;

    private ContextUtil mContextUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.round_detail);
        mContextUtil = new ContextUtil(getApplicationContext());
        txtCourseName = (TextView) this.findViewById(R.id.course_name);
        // From API 14 a long club name is cut with a trailing ellipsis. Below that, ellipsizing is
        // switched off.
        if (Build.VERSION.SDK_INT < 14) {
            txtCourseName.setEllipsize(null);
        } else {
            txtCourseName.setEllipsize(TextUtils.TruncateAt.END);
        }

        String title = getString(R.string.round_detail_header_title);
        Distance.SetHeader(this, true, false, title);

        // Database singleton shared with the inner tasks, which use it from background threads.
        mDb = GolfDatabase.getInstance(this);
        type = Typeface.createFromAsset(getAssets(), "fonts/helveNeueConbold.ttf");

        // The play_history extra must be present: mPlayHistory is dereferenced right below with no
        // null check.
        mCurrentRoundId = getIntent().getStringExtra("round_id");
        mPlayHistory = (HistoryObj) getIntent().getSerializableExtra("play_history");

        mCourseId = mPlayHistory.getCourse_id();

        // The order is fixed. initControls binds the view fields that initEventControls and
        // setDataTotal then use.
        initControls();// init menu

        initEventControls();// init event

        setDataTotal();// set info on header

        // Rounds that come from an agency request hide the whole menu and show the request panel
        // with its cancel button instead.
        if (isValidId(mPlayHistory.getAgencyRequestId())) {
            findViewById(R.id.menu_layout).setVisibility(View.GONE);
            findViewById(R.id.round_request_detail).setVisibility(View.VISIBLE);
            Button btnCancel = (Button) findViewById(R.id.btnCancelAgency);
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setOnClickListener(this);
        } else {
            findViewById(R.id.menu_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.round_request_detail).setVisibility(View.GONE);
            findViewById(R.id.btnCancelAgency).setVisibility(View.GONE);
        }

        String clubName = getIntent().getStringExtra("club_name");

        txtCourseName.setText(clubName);

        // Look up the local copy of the round by its server id
        mRoundCursor = mDb.getRoundsCusorByServerID(mCurrentRoundId);

        // When a local copy exists, the cursor is reopened by local id and the course and tee ids
        // are cached for the score card and editing. Otherwise these ids keep their defaults until
        // CallCheckDataOnserverTask inserts the round.
        if ((mRoundCursor != null) && (mRoundCursor.getCount() > 0)) {
            mID = mRoundCursor.getId();
            playerIds = mDb.getPlayerIdsByRoundId(mID);
            mRoundCursor = mDb.getRoundWithId(mID);
            courseId = mRoundCursor.getCourseId();
            teeId = mRoundCursor.getTeeId();
            courseExtras9Id = mRoundCursor.getCourseExtras9Id();
            teeExtras9Id = mRoundCursor.getTeeExtras9Id();
        }

        // Live
        String live_id = mPlayHistory.getLiveId();
        // A live round must have an id that is not null, not empty and not the text "null" (the
        // same test as isValidId). Only then is the leaderboard tile shown and given its click
        // listener.
        if (live_id != null && live_id.length() > 0 && !live_id.equals("null")) {
            rlLeaderboard.setVisibility(View.VISIBLE);

            // Targets are given in dp and turned into pixels. With density 2.0 the tile images are
            // sampled toward 200 by 200 pixels.
            float density = getResources().getDisplayMetrics().density;
            if (!GolfApplication.isPuma()) {
                mBitmapLeaderboardEditEnabled = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                        R.drawable.leader_board, (int) (100 * density), (int) (100 * density));
                mBitmapLeaderboardEditPressed = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                        R.drawable.leader_board_on, (int) (100 * density), (int) (100 * density));
                rlLeaderboard.setBackgroundDrawable(getStateListDrawable(mBitmapLeaderboardEditEnabled,
                        mBitmapLeaderboardEditPressed));
            }

            rlLeaderboard.setOnClickListener(this);
            // The spacer that fills the empty slot is hidden while the leaderboard tile takes that
            // slot, and shown in the else branch.
            findViewById(R.id.menu_hide_layout).setVisibility(View.GONE);
        } else {
            rlLeaderboard.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_leaderboard)).setText("");
            // Show hide divider
            findViewById(R.id.menu_hide_layout).setVisibility(View.VISIBLE);
        }

        YgoLog.i(TAG, "onCreate courseId=" + mCourseId);
        // Without a course there are no statistics to load. An agency round still needs its
        // request detail, and passing a null dialog makes GetAgencyRequestTask create its own
        // progress dialog.
        if (mCourseId == null || mCourseId.equals("") || mCourseId.equalsIgnoreCase("null")) {
            history_score_layout.setVisibility(View.GONE);

            if (isValidId(mPlayHistory.getAgencyRequestId())) {
                new GetAgencyRequestTask(this, null).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            // Loads the statistics. Its completion handler in callWebAPI chains
            // GetAgencyRequestTask for agency rounds and reuses the same progress dialog.
            loadDataScore();
        }

        loadAdViews();
    }

    /**
     * On devices for which Distance.isJcomDevice() is true the ad slot is hidden and no request is
     * made. Otherwise the ad view stays hidden until onAdLoaded makes it visible, and a load
     * failure hides it again.
     */
    private void loadAdViews() {
		if(Distance.isJcomDevice()) {
			findViewById(R.id.adView).setVisibility(View.GONE);
			return;
		}

        mPublisherAdView = (AdView) findViewById(R.id.adView);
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

        // Hidden before loading so the slot takes no space until an ad actually arrives.
        mPublisherAdView.setVisibility(View.GONE);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        mPublisherAdView.loadAd(adRequest);
    }

    /**
     * Treats null, the empty string and the literal text "null" as no id. Every other string
     * counts as an id.
     */
    private boolean isValidId(String id){
        return id != null && !id.equals("null") && id.length() > 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the tile gate when the user comes back from any activity these tiles started.
        isClick = true;
        if (mPublisherAdView != null) {
            mPublisherAdView.resume();
        }
    }

    @Override
    protected void onPause() {
        // The ad view is paused before super.onPause and resumed in onResume, so ad work follows
        // the activity lifecycle.
        if (mPublisherAdView != null) {
            mPublisherAdView.pause();
        }
        super.onPause();
    }

    /**
     * Binds the nine menu tiles, menu_1_layout through menu_9_layout, and the statistics views.
     * onClick dispatches on these same ids.
     */
    private void initControls() {
        mBtnBack = (Button) this.findViewById(R.id.btMenu);

        rlScoreCard = (RelativeLayout) this.findViewById(R.id.menu_1_layout);
        rlScoreGift = (RelativeLayout) this.findViewById(R.id.menu_2_layout);
        rlAnalysis = (RelativeLayout) this.findViewById(R.id.menu_3_layout);
        rlChangeRoundDate = (RelativeLayout) this.findViewById(R.id.menu_4_layout);
        rlEditScore = (RelativeLayout) this.findViewById(R.id.menu_5_layout);
        rlDelete = (RelativeLayout) this.findViewById(R.id.menu_6_layout);
        rlMemo = (RelativeLayout) this.findViewById(R.id.menu_7_layout);
        rlLeaderboard = (RelativeLayout) this.findViewById(R.id.menu_8_layout);
        rlWeather = (RelativeLayout) this.findViewById(R.id.menu_9_layout);

        history_score_layout = (LinearLayout) this.findViewById(R.id.history_score_layout);
        tvTotalRound = (TextView) findViewById(R.id.tvTotalRound);
        tvBestScore = (TextView) findViewById(R.id.tvBestScore);
        tvAvgScore = (TextView) findViewById(R.id.tvAvgScore);
        tvAvgPut = (TextView) findViewById(R.id.tvAvgPut);
    }

    /**
     * The leaderboard tile is not registered here. onCreate registers it only for live rounds.
     */
    private void initEventControls() {
        mBtnBack.setOnClickListener(this);

        rlScoreCard.setOnClickListener(this);
        rlScoreGift.setOnClickListener(this);
        rlAnalysis.setOnClickListener(this);
        rlChangeRoundDate.setOnClickListener(this);
        rlEditScore.setOnClickListener(this);
        rlDelete.setOnClickListener(this);
        rlMemo.setOnClickListener(this);
        rlWeather.setOnClickListener(this);
    }

    /**
     * Decodes the tile images (non-Puma only), then writes the score, putt, play date, icon and
     * weather parts of the header from mPlayHistory. The weather and date tasks call it again
     * after a successful edit, so each call decodes and assigns all tile bitmaps afresh.
     */
    private void setDataTotal() {
        float density = getResources().getDisplayMetrics().density;
        // init bitmap
        if (!GolfApplication.isPuma()) {
            // The logo target is 54 by 27 dp; the density multiplication turns this into pixels
            // before sampled decoding.
            mBitmapGora = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.gora_logo,
                    (int) (54 * density), (int) (27 * density));
            mLiveBitmap = BitmapUtil.decodeSampledBitmapFromResource(getResources(), R.drawable.label_live,
                    (int) (64 * density), (int) (27 * density));

            mBitmapScoreCardEnabled = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                    R.drawable.score, (int) (100 * density), (int) (100 * density));
            mBitmapScoreCardPressed = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                    R.drawable.score_card_foucus, (int) (100 * density), (int) (100 * density));
            rlScoreCard.setBackgroundDrawable(getStateListDrawable(mBitmapScoreCardEnabled, mBitmapScoreCardPressed));

            mBitmapGiftEnabled = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                    R.drawable.gift, (int) (100 * density), (int) (100 * density));
            mBitmapGiftPressed = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                    R.drawable.gift_foucus, (int) (100 * density), (int) (100 * density));
            rlScoreGift.setBackgroundDrawable(getStateListDrawable(mBitmapGiftEnabled, mBitmapGiftPressed));

            mBitmapAnalysisEnabled = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                    R.drawable.analysis, (int) (100 * density), (int) (100 * density));
            mBitmapAnalysisPressed = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                    R.drawable.analysis_foucus, (int) (100 * density), (int) (100 * density));
            rlAnalysis.setBackgroundDrawable(getStateListDrawable(mBitmapAnalysisEnabled, mBitmapAnalysisPressed));

            mBitmapChangeDateEnabled = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                    R.drawable.date, (int) (100 * density), (int) (100 * density));
            mBitmapChangeDatePressed = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                    R.drawable.date_foucus, (int) (100 * density), (int) (100 * density));
            rlChangeRoundDate.setBackgroundDrawable(getStateListDrawable(mBitmapChangeDateEnabled,
                    mBitmapChangeDatePressed));

            mBitmapEditEnabled = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                    R.drawable.edit_bt, (int) (100 * density), (int) (100 * density));
            mBitmapEditPressed = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                    R.drawable.edit_bt_foucus, (int) (100 * density), (int) (100 * density));
            rlEditScore.setBackgroundDrawable(getStateListDrawable(mBitmapEditEnabled, mBitmapEditPressed));

            mBitmapDeleteEnabled = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                    R.drawable.delete, (int) (100 * density), (int) (100 * density));
            mBitmapDeletePressed = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                    R.drawable.delete_foucus, (int) (100 * density), (int) (100 * density));
            rlDelete.setBackgroundDrawable(getStateListDrawable(mBitmapDeleteEnabled, mBitmapDeletePressed));

            mBitmapMemoEditEnabled = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                    R.drawable.memo_edit, (int) (100 * density), (int) (100 * density));
            mBitmapMemoEditPressed = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                    R.drawable.memo_edit_foucus, (int) (100 * density), (int) (100 * density));
            rlMemo.setBackgroundDrawable(getStateListDrawable(mBitmapMemoEditEnabled, mBitmapMemoEditPressed));

            mBitmapWeatherEnabled = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                    R.drawable.weather_btn, (int) (100 * density), (int) (100 * density));
            mBitmapWeatherPressed = BitmapUtil.decodeSampledBitmapFromResource(getResources(),
                    R.drawable.weather_btn_foucus, (int) (100 * density), (int) (100 * density));
            rlWeather.setBackgroundDrawable(getStateListDrawable(mBitmapWeatherEnabled, mBitmapWeatherPressed));
        }

        // Score sum
        TextView tvScoreSum = (TextView) findViewById(R.id.tvScoreSum);

        // Put sum
        TextView tvPut = (TextView) findViewById(R.id.tvPut);

        // Concatenating with an empty string turns the shot total into text whatever its numeric
        // type.
        tvScoreSum.setText("" + mPlayHistory.getTotalShot());
        tvScoreSum.setTypeface(type);

        tvPut.setText(mPlayHistory.getTotalPuttText());

        tvPut.setTypeface(type);

        // Play date
        TextView tvPlayDate = (TextView) findViewById(R.id.play_date);
        // The display pattern comes from a string resource, so its format depends on the locale
        // resources.
        SimpleDateFormat sdfPlayDate1 = new SimpleDateFormat(getString(R.string.date_format1));
        tvPlayDate.setText(sdfPlayDate1.format(mPlayHistory.getPlayDate()));

        // Gora icon
        if (isValidId(mPlayHistory.getGora_score_id())) {
            ImageView image = (ImageView) findViewById(R.id.gora_up_detail);
            image.setVisibility(View.VISIBLE);

            if (GolfApplication.isPuma()) {
                image.setImageBitmap(BitmapUtil.decodeSampledBitmapFromResource2(getResources(),
                        R.drawable.gora_logo, (int) (54 * density), (int) (27 * density)));
            } else {
                image.setImageBitmap(mBitmapGora);
            }
        }

        // Live icon
        if (isValidId(mPlayHistory.getLiveId())) {
            ImageView live_label = (ImageView) findViewById(R.id.live_label);
            live_label.setVisibility(View.VISIBLE);

            if (GolfApplication.isPuma()) {
                live_label.setImageBitmap(BitmapUtil.decodeSampledBitmapFromResource2(getResources(),
                        R.drawable.label_live, (int) (64 * density), (int) (27 * density)));
            } else {
                live_label.setImageBitmap(mLiveBitmap);
            }
        }

        // For agency request rounds the score and putt totals set above are replaced by dashes.
        if (isValidId(mPlayHistory.getAgencyRequestId())) {
            findViewById(R.id.agency_icon).setVisibility(View.VISIBLE);
            tvScoreSum.setText("-");
            tvPut.setText("-");

        }
        // set Weather

        setWeather();
    }

    /**
     * Maps the five weather keys written by weatherDialog to their drawables. An unknown key makes
     * the icon INVISIBLE, so its space is kept. A null or empty weather value leaves the icon
     * visible with whatever background it already had.
     */
    private void setWeather() {
        // set Weather

        ImageView imgWeather = (ImageView) findViewById(R.id.imgWeather);
        imgWeather.setVisibility(View.VISIBLE);

        if (mPlayHistory != null && (mPlayHistory.getWeather() != null)
                && (!mPlayHistory.getWeather().equals(""))) {

            String weatherCode = mPlayHistory.getWeather();
            if (weatherCode.equals("sunny")) {
                imgWeather.setBackgroundResource(R.drawable.weather_sunny);
            } else if (weatherCode.equals("cloudy")) {
                imgWeather.setBackgroundResource(R.drawable.weather_cloud);
            } else if (weatherCode.equals("rainy")) {
                imgWeather.setBackgroundResource(R.drawable.weather_rainy);
            } else if (weatherCode.equals("snowing")) {
                imgWeather.setBackgroundResource(R.drawable.weather_snowing);
            } else if (weatherCode.equals("foggy")) {
                imgWeather.setBackgroundResource(R.drawable.weather_foggy);
            } else {
                imgWeather.setVisibility(View.INVISIBLE);
            }

        }

    }

    /**
     * Dispatches each tile. tmpRoundCount is 1 when a local copy of the round exists, so the score
     * card and the analysis can open offline only in that case. The date, edit and weather tiles
     * always require a network.
     */
    @Override
    public void onClick(View v) {
        int tmpRoundCount = 0;

        if (mRoundCursor.getCount() > 0) {
            tmpRoundCount = 1;
        }

        switch (v.getId()) {
            case R.id.menu_1_layout:
                if (isClick) {
                    isClick = false;

                    // With no local copy and no network there is nothing to show.
                    // createDialogNotNetwork reopens the gate before the early return.
                    if ((tmpRoundCount == 0) && !isNetworkAvailable()) {
                        // No network
                        createDialogNotNetwork();
                        return;
                    }

                    // findRoundByPlaying(true) reports that some round is marked as in progress.
                    // While one is, every data action is blocked with the pause dialog, whose OK
                    // button reopens the gate.
                    if (!mDb.findRoundByPlaying(true)) {
                        // Call getjson api
                        CallCheckDataOnserverTask getJson = new CallCheckDataOnserverTask(this, R.id.menu_1_layout);
                        getJson.execute();
                    } else {
                        // Show dialog
                        Dialog dialog = createDialogRoundPause();
                        dialog.show();

                    }
                }
                break;
            // The gift tile skips the isClick gate and the in-progress check. It only needs a
            // network.
            case R.id.menu_2_layout:
                // Check network status
                if (isNetworkAvailable()) {
                    Intent intent = new Intent(RoundDetailAct.this, SelectPlayers_ScoreGift_St2.class);
                    startActivity(intent);
                } else {
                    // No network
                    createDialogNotNetwork();
                }
                break;
            case R.id.menu_3_layout:
                if (isClick) {
                    isClick = false;

                    if ((tmpRoundCount == 0) && !isNetworkAvailable()) {
                        // No network
                        createDialogNotNetwork();
                        return;
                    }

                    if (!mDb.findRoundByPlaying(true)) {
                        // Call getjson api
                        CallCheckDataOnserverTask getJson = new CallCheckDataOnserverTask(this, R.id.menu_3_layout);
                        getJson.execute();
                    } else {
                        // Show dialog
                        Dialog dialog = createDialogRoundPause();
                        dialog.show();
                    }
                }

                break;
            case R.id.menu_4_layout:
                // Changing the date always asks the server first. The task with menu_4_layout
                // opens the date picker in its onPostExecute instead of launching an activity.
                if (isClick) {
                    isClick = false;

                    if (isNetworkAvailable()) {
                        if (!mDb.findRoundByPlaying(true)) {
                            // Call getjson api
                            CallCheckDataOnserverTask getJson = new CallCheckDataOnserverTask(this,
                                    R.id.menu_4_layout);
                            getJson.execute();
                        } else {
                            // Show dialog
                            Dialog dialog = createDialogRoundPause();
                            dialog.show();
                        }
                    } else {
                        // No network
                        createDialogNotNetwork();
                    }

                }
                break;
            case R.id.menu_5_layout:
                // Score editing needs the server copy synced first. The task then calls editScore
                // on its background thread.
                if (isClick) {
                    isClick = false;

                    if (isNetworkAvailable()) {
                        if (!mDb.findRoundByPlaying(true)) {
                            // Call getjson api
                            CallCheckDataOnserverTask getJson = new CallCheckDataOnserverTask(this,
                                    R.id.menu_5_layout);
                            getJson.execute();
                        } else {
                            // Show dialog
                            Dialog dialog = createDialogRoundPause();
                            dialog.show();
                        }
                    } else {
                        // No network
                        createDialogNotNetwork();
                    }

                }
                break;
            case R.id.menu_6_layout:
                // The gate stays open while the confirmation is up. The Yes button closes it, and
                // No or a cancel reopens it through the listener below.
                if (isClick) {
                    if (mDb.findRoundByPlaying(true)) {
                        // Show dialog waning don't delete
                        Dialog dialog = createDialogRoundPause();
                        dialog.show();
                    } else {
                        Dialog dialog = createDialogLogoutOob();
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                            @Override
                            public void onCancel(DialogInterface dialog) {
                                isClick = true;
                            }
                        });
                        dialog.show();
                    }
                }
                break;
            // The memo screen receives only the server round id, with the same "score" marker
            // extra that editScore passes.
            case R.id.menu_7_layout:
                Intent i = new Intent(RoundDetailAct.this, SaveMemoAct.class);
                i.putExtra("round_id", mCurrentRoundId);
                i.putExtra("score", "score");
                startActivity(i);
                break;
            case R.id.menu_8_layout:
                // The ":live_id" placeholder in the URL constant is replaced by the round's live
                // id; a live id of "42" turns ".../:live_id/..." into ".../42/...". The tile is
                // only registered when that id is valid.
                String live_id = mPlayHistory.getLiveId();
                String live_url = Constant.URL_LIVE_LEADERBOARD.replace(":live_id", live_id);
                openStandardBrowser(live_url);
                break;
            case R.id.menu_9_layout:
                // The weather list dialog does not block, so the gate is reopened right after it
                // is shown. updateWeatherTask does not use the gate.
                if (isClick) {
                    isClick = false;

                    if (isNetworkAvailable()) {
                        if (!mDb.findRoundByPlaying(true)) {
                            weatherDialog(this);
                        } else {
                            // Show dialog
                            Dialog dialog = createDialogRoundPause();
                            dialog.show();
                        }
                    } else {
                        // No network
                        createDialogNotNetwork();
                    }
                    isClick = true;
                }
                break;

            case R.id.btnCancelAgency:
                // Same confirmation pattern as delete, but the server call cancels the agency
                // request instead of deleting the round.
                if (isClick) {
                    if (mDb.findRoundByPlaying(true)) {
                        // Show dialog waning don't delete
                        Dialog dialog = createDialogRoundPause();
                        dialog.show();
                    } else {
                        Dialog dialog = createCancelAgencyRequestDialog();
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                            @Override
                            public void onCancel(DialogInterface dialog) {
                                isClick = true;
                            }
                        });
                        dialog.show();
                    }
                }
                break;

            case R.id.btMenu:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    private Dialog createDialogLogoutOob() {
        // The delete confirmation. Yes starts CallDeleteScoreCardTask and keeps the gate closed
        // until that task's onPostExecute reopens it.
        return new AlertDialog.Builder(this)
                .setIcon(R.drawable.alert_dialog_icon).setMessage(R.string.delete_confirmation_title)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Post delete
                        CallDeleteScoreCardTask callTask = new CallDeleteScoreCardTask(RoundDetailAct.this);
                        callTask.execute();
                        isClick = false;
                    }
                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        isClick = true;
                    }
                }).create();
    }

    private Dialog createCancelAgencyRequestDialog() {
        // The confirmation for cancelling an agency request. Yes starts CancelAgencyRequestTask,
        // which reopens the gate when it finishes.
        return new AlertDialog.Builder(this)
                .setIcon(R.drawable.alert_dialog_icon)
                .setMessage(R.string.agency_cancel_confirmation_title)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancel the agency request
                        new CancelAgencyRequestTask(RoundDetailAct.this).execute();
                        isClick = false;
                    }
                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        isClick = true;
                    }
                }).create();
    }

    private Dialog createCanceledAgencyRequestDialog() {
        // Shown when the cancel call returns ERROR_E0162. Its only button sets the history reset
        // flag and closes this screen.
        return new AlertDialog.Builder(this)
                .setMessage(R.string.yourgolf_request_score_e0162)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // close activity
                        FragmentPlayHistory.IS_RESET_PAGE = true;
                        finish();
                    }
                }).create();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case MODIFY_PLAY_DATE: {
                final Calendar c = Calendar.getInstance();
                DatePickerDialog dialogDate = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        if (isNetworkAvailable()) {
                            new updatePlaydatetoserver().execute(dayOfMonth, monthOfYear, year);
                        } else {
                            // Show msg
                            notifyMessage(R.string.network_erro_or_not_connet);
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)

                );
                TextView tvTitle = new TextView(this);
                tvTitle.setText(" " + getString(R.string.dialog_set_date));
                tvTitle.setTextSize(25);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.FILL_PARENT);
                tvTitle.setLayoutParams(params);
                dialogDate.setCustomTitle(tvTitle);
                dialogDate.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        isClick = true;
                    }
                });

                dialogDate.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isClick = true;
                    }
                });

                return dialogDate;
            }
        }
        return super.onCreateDialog(id);
    }

    /**
     * Same date picker as onCreateDialog, but its cancel and dismiss listeners also dismiss
     * mDatePickerDialog. This relies on the caller assigning the returned dialog to that field
     * before showing it. The caller also moves the initial date to the round's play date.
     */
    private DatePickerDialog createPickerDialog() {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialogDate = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (isNetworkAvailable()) {
                    new updatePlaydatetoserver().execute(dayOfMonth, monthOfYear, year);
                } else {
                    // Show msg
                    notifyMessage(R.string.network_erro_or_not_connet);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)

        );
        TextView tvTitle = new TextView(this);
        tvTitle.setText(" " + getString(R.string.dialog_set_date));
        tvTitle.setTextSize(25);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        tvTitle.setLayoutParams(params);
        dialogDate.setCustomTitle(tvTitle);
        dialogDate.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                isClick = true;
                mDatePickerDialog.dismiss();
            }
        });

        dialogDate.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                isClick = true;
                mDatePickerDialog.dismiss();
            }
        });

        // Uses the app's key listener for this dialog.
        dialogDate.setOnKeyListener(new OnDatePickerDialogKeyListener());


        return dialogDate;
    }



    /**
     * Runs on CallCheckDataOnserverTask's background thread. It returns 0 if a round is already in
     * progress, and 1 otherwise, even when starting the input screen throws. The round's scores
     * and shot details are copied into temp tables, the resume state is written to preferences,
     * the round is marked as playing, and a score input activity is opened.
     */
    private int editScore() {
        if (mDb.findRoundByPlaying(true)) {
            return 0;

        } else {
            // Create temp tables
            try {
                // If creating the temp tables throws, they are dropped and created again, so the
                // copy below always starts from newly created tables.
                mDb.createTempTables();
            } catch (Exception e) {
                mDb.dropTempTables();
                mDb.createTempTables();
            }

            // Copy scores and score details into the temp tables
            ScoreCursor scoreCursor = mDb.getScores(mRoundCursor.getId());
            // The loop body runs once per row while moveToNext advances. An empty cursor skips the
            // body entirely.
            for (boolean moveNext = scoreCursor.getCount() > 0; moveNext; moveNext = scoreCursor.moveToNext()) {
                mDb.insertRowTempScore(scoreCursor.getId(), scoreCursor.getRoundId(),
                        scoreCursor.getHoleId(), scoreCursor.getPlayerId(), scoreCursor.getHoleScore(),
                        scoreCursor.getGameScore(), scoreCursor.getFairway(), scoreCursor.getFairwayClub(),
                        scoreCursor.getGB() == 1, scoreCursor.getWH(), scoreCursor.getOB(), scoreCursor.getMemo(),
                        scoreCursor.isPuttDisabled());

                // ScoreDetail
                ScoreDetailCursor scoreDCursor = mDb.getScoreDetailsByScoreId(scoreCursor.getId());

                // The shot details of each score are copied the same way, and their cursor is
                // closed before the next score.
                for (boolean moveScoreNext = scoreDCursor.getCount() > 0; moveScoreNext; moveScoreNext = scoreDCursor.moveToNext()) {

                    mDb.insertRowTempScoreDetail(scoreDCursor.getId(), scoreDCursor.getScoreId(),
                            scoreDCursor.getShotNumber(), scoreDCursor.getLatitude(), scoreDCursor.getLongitude(),
                            scoreDCursor.getClub(), scoreDCursor.getShotResult());
                }
                scoreDCursor.close();

            }
            scoreCursor.close();

            // A hall value of "hole_one" starts the round at hole 1. Any other value starts it at
            // hole 10.
            int tmpHoleStart = 1;

            if (mRoundCursor.getHall().equals("hole_one")) {
                tmpHoleStart = 1;
            } else {
                tmpHoleStart = 10;
            }

            // Set playing
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putInt(this.getString(R.string.pref_score_detail_pause), tmpHoleStart);
            editor.putBoolean(this.getString(R.string.pref_score_detail_pause_is_extras), false);
            editor.putBoolean(this.getString(R.string.pref_score_detail_history), true);
            editor.putLong(this.getString(R.string.pref_hole_num), mRoundCursor.getHallCount());
            editor.putInt(this.getString(R.string.pref_hole_start), tmpHoleStart);

            editor.putString(this.getString(R.string.pref_id_server_playing), mCurrentRoundId);

            editor.commit();

            // Go to score input activity

            try {
                // Holes of the main tee from the start hole. If there are none, the tee of the
                // extra nine is asked with last argument 1, and its first hole becomes holeId.
                hc = mDb.getTeeHoles(teeId, tmpHoleStart, 0);
                if (hc == null || hc.getCount() <= 0) {
                    hc = mDb.getTeeHoles(teeExtras9Id, tmpHoleStart, 1);
                }
                long holeId = hc.getId();

                playerIds = mDb.getPlayerIdsByRoundId(mID);

                Intent i = new Intent(RoundDetailAct.this, ScoreInputAct.class);
                // The user setting chooses between the two score input screens; the intent extras
                // are the same for both.
                if (YgoSettings.isNewInputScoreMode(RoundDetailAct.this)) {
                    i = new Intent(RoundDetailAct.this, ActivityInputScoreNew.class);
                }
                // Check if round get from live
                if (mRoundCursor.getLiveEntryId() != null && !mRoundCursor.getLiveEntryId().equals("null") && mRoundCursor.getLiveEntryId().length() > 0) {
                    // A non-empty live entry id or live id, neither equal to the text "null",
                    // marks the round as coming from live.
                    i.putExtra("request_golf_from_live", "request_golf_from_live");

                } else if (mRoundCursor.getLiveId() != null && !mRoundCursor.getLiveId().equals("null") && mRoundCursor.getLiveId().length() > 0) {
                    i.putExtra("request_golf_from_live", "request_golf_from_live");

                }

                // Handicap of the first player of the round. If that row is not found, 99 is
                // passed.
                RoundPlayerCursor roundPlayerCursor = mDb.getRoundPlayerByRoundIdAndPlayerId(mRoundCursor.getId(),
                        playerIds[0]);

                //Set hdcp
                if (roundPlayerCursor != null && roundPlayerCursor.getCount() > 0) {
                    i.putExtra("cur_player_hadicap", roundPlayerCursor.getPlayerHdcp());
                } else {
                    i.putExtra("cur_player_hadicap", 99);
                }

                i.putExtra("playing_course_id", courseId);
                i.putExtra("playing_course_id_extras9", courseExtras9Id);
                i.putExtra("playing_tee_id", teeId);
                i.putExtra("playing_tee_id_extras9", teeExtras9Id);
                i.putExtra("playing_round_id", mID);
                i.putExtra("playing_hole_id", holeId);
                i.putExtra("player_ids", playerIds);
                i.putExtra("round_id", mCurrentRoundId);
                i.putExtra("yourgolf", extType);
                i.putExtra("score", "score");

                YgoLog.i(TAG, "editScore mPlayerIds=" + playerIds + "; mRoundId=" + mID + "; mCourseId=" + courseId + "; mTeeId=" + teeId + "; mHoleId=" + holeId + "; ROUND_ID="
                        + mCurrentRoundId);

                hc.close();

                // The round is flagged as playing locally and in the sync cache before the screen
                // opens. findRoundByPlaying detects this flag and blocks the other tiles until the
                // round is finished.
                mDb.updateRoundPlaying(mID, true);

                //Update insert score sync
                mDb.updateCachePlayIng(mCurrentRoundId, true);

                startActivity(i);

            } catch (Exception e) {
                // Any failure while opening the input screen is only logged, and the method still
                // returns 1.
                YgoLog.e(TAG, "editScore Error:" + e.getMessage());
            }
        }

        return 1;
    }

    /**
     * Also used by CallCheckDataOnserverTask as the fallback dialog when the sync returns 0. Its
     * OK button reopens the gate.
     */
    private Dialog createDialogRoundPause() {
        return new AlertDialog.Builder(this)
                .setTitle(R.string.score_history_round_process_title)
                .setMessage(R.string.score_history_round_process_text)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        isClick = true;
                    }
                }).create();
    }

    /**
     * Shows the no-network toast and reopens the gate, so the tile can be tried again.
     */
    private void createDialogNotNetwork() {
        Utils.ToastNoNetwork(this);
        isClick = true;

    }

    /**
     * Shows localized weather names. A tap posts the key at the same index of weatherArrKey, so
     * both arrays must stay in the same order, and those keys must match the ones setWeather
     * recognises.
     */
    private void weatherDialog(final Context context) {
        final Dialog mDialogList = new Dialog(this);
        final String[] weatherNames = new String[]{getString(R.string.sunny), getString(R.string.cloudy),
                getString(R.string.rainy), getString(R.string.snowing), getString(R.string.foggy),};
        final String[] weatherArrKey = new String[]{"sunny", "cloudy", "rainy", "snowing", "foggy"};
        final ListView listView = new ListView(context);
        listView.setBackgroundResource(R.drawable.login_background_repeat);
        // A transparent cache hint keeps the list background from being painted over while
        // scrolling.
        listView.setCacheColorHint(0x000000);
        listView.setAdapter(new WeatherAdapter(context, weatherNames));
        mDialogList.setContentView(listView);
        mDialogList.setTitle(getString(R.string.title_tee_weather));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                mDialogList.dismiss();
                String weatherName = weatherArrKey[position];
                String selectedWeather = weatherName.trim();

                if (isNetworkAvailable()) {
                    new updateWeatherTask().execute(selectedWeather);
                } else {
                    notifyMessage(R.string.network_erro_or_not_connet);
                }
            }
        });
        mDialogList.show();
    }

    /**
     * finish is called after the default back handling; CallDeleteScoreCardTask and
     * CancelAgencyRequestTask also use this method to leave the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Releases the ad, clears the view tree and closes the shared round cursor. Each decoded
     * bitmap is then recycled and its field set to null, and after super.onDestroy a garbage
     * collection is requested.
     */
    @Override
    protected void onDestroy() {
        // Destroy publisher adview
        if (mPublisherAdView != null) {
            mPublisherAdView.destroy();
        }

        CleanUpUtil.cleanupView(findViewById(R.id.play_history_detail));

        mRoundCursor.close();

        // Destroy background bitmap
        if (mBitmapBackground != null) {
            mBitmapBackground.recycle();
            mBitmapBackground = null;
        }

        // Destroy gora bitmap
        if (mBitmapGora != null) {
            mBitmapGora.recycle();
            mBitmapGora = null;
        }

        // Destroy live bitmap
        if (mLiveBitmap != null) {
            mLiveBitmap.recycle();
            mLiveBitmap = null;
        }

        if (mBitmapScoreCardEnabled != null) {
            mBitmapScoreCardEnabled.recycle();
            mBitmapScoreCardEnabled = null;
        }
        if (mBitmapScoreCardPressed != null) {
            mBitmapScoreCardPressed.recycle();
            mBitmapScoreCardPressed = null;
        }
        if (mBitmapGiftEnabled != null) {
            mBitmapGiftEnabled.recycle();
            mBitmapGiftEnabled = null;
        }
        if (mBitmapGiftPressed != null) {
            mBitmapGiftPressed.recycle();
            mBitmapGiftPressed = null;
        }
        if (mBitmapAnalysisEnabled != null) {
            mBitmapAnalysisEnabled.recycle();
            mBitmapAnalysisEnabled = null;
        }
        if (mBitmapAnalysisPressed != null) {
            mBitmapAnalysisPressed.recycle();
            mBitmapAnalysisPressed = null;
        }
        if (mBitmapChangeDateEnabled != null) {
            mBitmapChangeDateEnabled.recycle();
            mBitmapChangeDateEnabled = null;
        }
        if (mBitmapChangeDatePressed != null) {
            mBitmapChangeDatePressed.recycle();
            mBitmapChangeDatePressed = null;
        }
        if (mBitmapEditEnabled != null) {
            mBitmapEditEnabled.recycle();
            mBitmapEditEnabled = null;
        }
        if (mBitmapEditPressed != null) {
            mBitmapEditPressed.recycle();
            mBitmapEditPressed = null;
        }
        if (mBitmapDeleteEnabled != null) {
            mBitmapDeleteEnabled.recycle();
            mBitmapDeleteEnabled = null;
        }
        if (mBitmapDeletePressed != null) {
            mBitmapDeletePressed.recycle();
            mBitmapDeletePressed = null;
        }
        if (mBitmapMemoEditEnabled != null) {
            mBitmapMemoEditEnabled.recycle();
            mBitmapMemoEditEnabled = null;
        }
        if (mBitmapMemoEditPressed != null) {
            mBitmapMemoEditPressed.recycle();
            mBitmapMemoEditPressed = null;
        }

        if (mBitmapLeaderboardEditEnabled != null) {
            mBitmapLeaderboardEditEnabled.recycle();
            mBitmapLeaderboardEditEnabled = null;
        }

        if (mBitmapLeaderboardEditPressed != null) {
            mBitmapLeaderboardEditPressed.recycle();
            mBitmapLeaderboardEditPressed = null;
        }

        if (mBitmapWeatherEnabled != null) {
            mBitmapWeatherEnabled.recycle();
            mBitmapWeatherEnabled = null;
        }
        if (mBitmapWeatherPressed != null) {
            mBitmapWeatherPressed.recycle();
            mBitmapWeatherPressed = null;
        }

        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * Local row id of the round, static like mRoundCursor. It is written in onCreate and in
     * CallCheckDataOnserverTask, and read by editScore for players, the playing flag and the input
     * screen.
     */
    private static long mID;

    /**
     * Adapter listing the weather names.
     */
    private class WeatherAdapter extends ArrayAdapter<String> {

        private final LayoutInflater mInflater;

        public WeatherAdapter(Context context, String[] weather) {
            // Passes 0 as the layout resource because getView inflates R.layout.select_weather
            // itself.
            super(context, 0, weather);
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final String weatherName;
            View itemView = convertView;
            WeatherViewHolder viewHolder;

            if (itemView == null) {
                // If the view is new create the ViewHolder and inflate the view
                viewHolder = new WeatherViewHolder();
                // The view is the row instead of cell here
                itemView = mInflater.inflate(R.layout.select_weather, parent, false);
                viewHolder.tvWeatherNameView = (TextView) itemView.findViewById(R.id.tvWeatherName);
                itemView.setTag(viewHolder);
            } else {
                // If the view exists we don't need to inflate it again, just access the ViewHolder
                viewHolder = (WeatherViewHolder) itemView.getTag();
            }

            weatherName = getItem(position);
            // Show the weather name
            viewHolder.tvWeatherNameView.setText(weatherName);

            return itemView;
        }
    }

    /**
     * ViewHolder for WeatherAdapter for smooth scrolling through different views.
     */
    private class WeatherViewHolder {

        TextView tvWeatherNameView;
    }

    /**
     * Despite the parameter names, the first bitmap is the normal image and the second one the
     * pressed image. The pressed state must be added before WILD_CARD because StateListDrawable
     * uses the first state that matches, and the wildcard matches everything.
     */
    public StateListDrawable getStateListDrawable(Bitmap bitmapOn, Bitmap bitmapOff) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed},
                new BitmapDrawable(getResources(), bitmapOff));

        states.addState(StateSet.WILD_CARD,
                new BitmapDrawable(getResources(), bitmapOn));

        return states;
    }

    // Get data from api server
    private void loadDataScore() {
        // Create a task

        List<Task> tasks = new ArrayList<>();
        // Only the statistics task is queued. callWebAPI runs it and then handles agency rounds.
        tasks.add(createScoreTotalTask());

        // 2. Intercept
        callWebAPI(tasks);

    }

    /**
     * Builds a GET request for course statistics. The auth token from preferences, the course id,
     * the round type and only_played_18_holes=0 are appended as encoded query parameters. On
     * success the parsed totals are written to the four statistics views on the UI thread; errors
     * are passed to ContextUtil.
     */
    private HttpTask createScoreTotalTask() {
        // 1. Task
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String authTokenKey = prefs.getString(getString(R.string.yourgolf_account_auth_token_key), "");
        String roundType = Utils.getRoundType(this);
        String url = Uri.parse(Constant.URL_STATISTICS_HISTORY2).buildUpon()
                .appendQueryParameter("auth_token", authTokenKey).appendQueryParameter("course_id", mCourseId)
                .appendQueryParameter("round_type", roundType).appendQueryParameter("only_played_18_holes", "0")
                .toString();

        HttpTask httpTask = new HttpTaskProducer(url).produceTaskForGet();
        httpTask.setOnSucessListener(new HttpTask.OnSucessListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                // 3. parse

                try {
                    // Parsing runs on the callback's thread. Only the view updates are posted to
                    // the UI thread.
                    final ScoreTotalObj scoreTotalObj = ScoreTotalParser.parse(response);
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            String strAvg[] = null;
                            // The average is split at the dot: "87.5" gives "87" in tvAvgScore and
                            // ".50" in tvAvgPut, and "87.25" gives ".25". An average with no dot
                            // gives one part and leaves both views unchanged. A total of "0" shows
                            // dashes instead.
                            strAvg = scoreTotalObj.getAvg().split("\\.");

                            if (!scoreTotalObj.getTotal().equals("0")) {
                                if (strAvg != null && strAvg.length > 1) {
                                    tvAvgScore.setText(strAvg[0]);
                                    if (strAvg[1].length() == 1) {
                                        tvAvgPut.setText("." + strAvg[1] + "0");
                                    } else if (strAvg[1].length() == 0) {
                                        tvAvgPut.setText(".00");
                                    } else {
                                        tvAvgPut.setText("." + strAvg[1]);
                                    }
                                }

                                tvBestScore.setText(scoreTotalObj.getBestScore());
                                tvTotalRound.setText(scoreTotalObj.getTotal());
                            } else {
                                tvAvgScore.setText("-");
                                tvAvgPut.setText("");
                                tvBestScore.setText("-");
                                tvTotalRound.setText("0");
                            }

                        }

                    });

                } catch (Exception e) {
                    // Parse failures leave the statistics views as they are, and the exception is
                    // reported to Crashlytics.
                    YgoLog.e(TAG, "parse error on ScoreAnalysisParser", e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        // 3. override onError
        httpTask.setOnErrorListener(new HttpTask.OnErrorListener() {
            @Override
            public void onError(final Constant.ErrorServer err) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        mContextUtil.handleErrorStatus(err);
                    }
                });

            }
        });

        return httpTask;
    }

    /**
     * Shows one progress dialog while the tasks run. For an agency round the same dialog is handed
     * on to GetAgencyRequestTask, so it stays up until the request detail arrives. Otherwise it is
     * dismissed here.
     */
    private void callWebAPI(List<Task> tasks) {
        dialog = createProgressDialog();
        new MultiTaskExecutor(tasks, 2) {
            @Override
            protected void onPreExecute() {
                dialog.show();
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (isValidId(mPlayHistory.getAgencyRequestId())) {
                    new GetAgencyRequestTask(RoundDetailAct.this, dialog).execute();
                } else {
                    dialog.dismiss();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private ProgressDialog createProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the user cannot leave the dialog while loading is in progress.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(this.getString(R.string.msg_now_loading));
        return progressDialog;
    }


    /**
     * Returns the largest power of two that keeps both half-sizes above the requested size. For a
     * 400 by 300 image and a 100 by 100 request, the halves are 200 and 150: the loop doubles to
     * 2, then 150/2 = 75 is not above 100, so the result is 2.
     */
    public int calculateInSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int sampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest sampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / sampleSize) > reqHeight
                    && (halfWidth / sampleSize) > reqWidth) {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }

    /**
     * Posts the chosen weather key through RoundEditAPI.updateRoundDate, which also carries
     * play-date edits. On success it sets the history reset flag, updates the local row when one
     * exists, and redraws the header. Other results map to error messages.
     */
    private class updateWeatherTask extends AsyncTask<String, Void, Constant.UPLOAD_STATUS_CODE> {

        private ProgressDialog mDialog;
        private String weather = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog = new ProgressDialog(RoundDetailAct.this);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(getString(R.string.msg_now_loading));
            // The dialog is not shown while the activity is finishing, because showing a window
            // for a finishing activity can throw.
            if (!isFinishing()) {
                mDialog.show();
            }
        }

        @Override
        protected Constant.UPLOAD_STATUS_CODE doInBackground(String... params) {
            String weatherParam = params[0];
            this.weather = weatherParam;
            RoundEditAPI roundEditAPI = new RoundEditAPI(RoundDetailAct.this);

            // do a server in activity
            List nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("weather", weatherParam));
            // call api edit
            Constant.UPLOAD_STATUS_CODE status = roundEditAPI.updateRoundDate(mCurrentRoundId, nameValuePairs);

            if (status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {

                FragmentPlayHistory.IS_RESET_PAGE = true;

                YgoLog.d(TAG, "update to server done");

                RoundCursor rC = null;
                // Lookup and update failures are swallowed. The local weather is changed only when
                // a row with this server id exists, but the server result decides success.
                try {
                    rC = mDb.getRoundWithYgoId(mCurrentRoundId);
                } catch (Exception e) {
                }

                if ((rC != null)) {
                    try {
                        mDb.updateRoundWeather(mCurrentRoundId, weatherParam);
                    } catch (Exception e) {

                    }
                }
            }

            return status;
        }

        @Override
        protected void onPostExecute(Constant.UPLOAD_STATUS_CODE result) {
            super.onPostExecute(result);
            if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                // if success
                mPlayHistory.setWeather(weather);
                setDataTotal();

                mDialog.dismiss();
            } else {
                // if fails, cancel dialog.
                mDialog.dismiss();
                // Status codes other than the four named ones all fall through to the generic
                // network message.
                if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {
                    notifyMessage(R.string.yourgolf_account_auth_token_key);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {
                    notifyMessage(R.string.yourgolf_round_id_not_found);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION) {
                    notifyMessage(R.string.yourgolf_round_id_dont_permission);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
                    notifyMessage(R.string.status_send_error);
                } else {
                    notifyMessage(R.string.network_erro_or_not_connet);
                }
            }
        }
    }

    /**
     * Takes day, month and year as params[0..2]. These are applied to the current time, so the
     * time of day is kept, and the result is sent as "play_date" in the pattern
     * yyyy-MM-dd'T'HH:mm:ssZ with a numeric zone offset. On success the local round and the
     * history cache get the same milliseconds.
     */
    private class updatePlaydatetoserver extends AsyncTask<Integer, Void, Constant.UPLOAD_STATUS_CODE> {

        /**
         * Filled in doInBackground and read in onPostExecute, which runs after it; it is cleared
         * at the end of onPostExecute.
         */
        Calendar cal;

        private ProgressDialog mDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog = new ProgressDialog(RoundDetailAct.this);
            mDialog.setIndeterminate(true);
            mDialog.setMessage(getString(R.string.msg_now_loading));
            if (!isFinishing()) {
                mDialog.show();
            }
        }

        @Override
        protected Constant.UPLOAD_STATUS_CODE doInBackground(Integer... params) {
            int dayOfMonth = params[0];
            int monthOfYear = params[1];
            int year = params[2];
            RoundEditAPI api = new RoundEditAPI(RoundDetailAct.this);
            cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.YEAR, year);
            SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            List nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("play_date", dt.format(cal.getTime())));

            // call api edit
            Constant.UPLOAD_STATUS_CODE status = api.updateRoundDate(mCurrentRoundId, nameValuePairs);
            if (status == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                FragmentPlayHistory.IS_RESET_PAGE = true;
                YgoLog.d(TAG, "update to server done");
                RoundCursor rC = null;
                try {
                    rC = mDb.getRoundWithYgoId(mCurrentRoundId);
                } catch (Exception e) {
                }

                if ((rC != null)) {
                    try {
                        // The local row is updated only if it exists, but the history cache update
                        // below runs regardless. Both swallow their errors.
                        mDb.updateRoundPlayDate(mCurrentRoundId, cal.getTimeInMillis());
                    } catch (Exception e) {

                    }
                }

                try {
                    mDb.updateHistoryCachePlaydate(mCurrentRoundId, cal.getTimeInMillis());

                } catch (Exception e) {

                }

            }
            return status;
        }

        @Override
        protected void onPostExecute(Constant.UPLOAD_STATUS_CODE result) {
            super.onPostExecute(result);
            if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_SUCCESS) {
                // if success
                try {
                    // The header is redrawn from the new date. Any failure while doing so is
                    // ignored, and the dialog is still dismissed.
                    mPlayHistory.setPlaydate(cal.getTimeInMillis());
                    setDataTotal();

                } catch (Exception e) {

                }

                mDialog.dismiss();

            } else {
                // if fails, cancel dialog.
                mDialog.dismiss();
                if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_INVALID_TOKEN) {
                    notifyMessage(R.string.yourgolf_account_auth_token_key);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ID_NOTFOUND) {
                    notifyMessage(R.string.yourgolf_round_id_not_found);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_DONT_PERMISSION) {
                    notifyMessage(R.string.yourgolf_round_id_dont_permission);
                } else if (result == Constant.UPLOAD_STATUS_CODE.YOURGOLF_ERROR) {
                    notifyMessage(R.string.status_send_error);
                } else {
                    notifyMessage(R.string.network_erro_or_not_connet);
                }

            }

            cal = null;
        }
    }

    /**
     * Syncs the round from the server before a tile's action. For menu_4_layout it only fetches
     * when there is no local copy and touches no cursors. For the other tiles it updates or
     * inserts the local round, reloads the cursors and ids, and then launches the screen for the
     * tile. A result of 0 means the sync or editScore failed and leads to an error dialog.
     */
    protected class CallCheckDataOnserverTask extends AsyncTask<String, Object, Integer> {
        Intent intent;
        private int action;
        private ProgressDialog mpPrDialog;
        private RoundDetailAPI roundAPI;
        private Context ctx;


        public CallCheckDataOnserverTask(Context _ctx, int action) {
            this.action = action;
            ctx = _ctx;
            mpPrDialog = new ProgressDialog(ctx);

        }

        @Override
        protected Integer doInBackground(String... params) {
            roundAPI = new RoundDetailAPI();
            HashMap<String, Object> tmpObj = new HashMap<>();
            HashMap<String, String> options = new HashMap<>();

            options.put("auth_token", Distance.getAuthTokenLogin(RoundDetailAct.this));

            //Add parameter app
            String appName = "androidVERSION_NAME".replace("VERSION_NAME", GolfApplication.getVersionName());
            options.put("app", appName);

            if (action == R.id.menu_4_layout) {
                if (mRoundCursor != null && mRoundCursor.getCount() > 0) {

                } else {
                    tmpObj = roundAPI.getSearchResult(options, mCurrentRoundId);
                    // A null server reply ends with 0, and roundAPI is kept so onPostExecute can
                    // inspect its error.
                    if (tmpObj == null) return 0;
                }

            } else {
                // With a local copy, the stored updated_at is sent along when present. The round
                // is refreshed only if the reply carries no server error; otherwise the local data
                // is used as it is.
                if (mRoundCursor != null && mRoundCursor.getCount() > 0) {
                    if (mRoundCursor.getUpdateDate() != null && !mRoundCursor.getUpdateDate().equals("")) {
                        options.put("updated_at", String.valueOf(mRoundCursor.getUpdateDate()));
                    }

                    tmpObj = roundAPI.getSearchResult(options, mCurrentRoundId);
                    if (tmpObj != null) {
                        if (roundAPI.getmResult().equals(Constant.ErrorServer.NONE)) {
                            // Update round
                            GetDataFromServer.UpdateDataFromServer(mDb, mCurrentRoundId, tmpObj, teeId, teeExtras9Id);

                        }
                    }
                } else {
                    tmpObj = roundAPI.getSearchResult(options, mCurrentRoundId);
                    if (tmpObj == null) return 0;
                    GetDataFromServer.InsertDataFromServer(mDb, mCurrentRoundId, tmpObj);
                }

                // Get Round by server Id
                mRoundCursor = mDb.getRoundsCusorByServerID(mCurrentRoundId.trim());
                // If the round is still not found locally after the sync, the task returns 0.
                if (mRoundCursor == null || mRoundCursor.getCount() <= 0) return 0;

                mID = mRoundCursor.getId();
                playerIds = mDb.getPlayerIdsByRoundId(mID);
                extType = mDb.getExtType(mID);

                // Get mRoundCursor
                mRoundCursor = mDb.getRoundWithId(mID);
                courseId = mRoundCursor.getCourseId();
                courseExtras9Id = mRoundCursor.getCourseExtras9Id();
                teeId = mRoundCursor.getTeeId();
                teeExtras9Id = mRoundCursor.getTeeExtras9Id();

                YgoLog.i(TAG, "CallCheckDataOnserverTask roundID=" + mID + "; type=" + extType);

                switch (action) {
                    case R.id.menu_1_layout:
                        if (PreferenceManager.getDefaultSharedPreferences(RoundDetailAct.this).getBoolean(
                                RoundDetailAct.this.getString(R.string.score_card_portrait), true)) {
                            intent = new Intent(RoundDetailAct.this, ScoreCardVertical.class);
                        } else {
                            intent = new Intent(RoundDetailAct.this, ScoreCard.class);
                        }
                        intent.putExtra("playing_round_id", mID);
                        intent.putExtra("player_ids", playerIds);
                        intent.putExtra("playing_tee_id", teeId);
                        intent.putExtra("playing_tee_id_extras9", teeExtras9Id);
                        intent.putExtra("round_id", mCurrentRoundId);
                        intent.putExtra("request_save_memo", "request_save_memo");

                        // All holes of the main tee, counted to decide the nine-hole layout: 9 or
                        // fewer sets play_nine to true.
                        HoleCursor holeCursor = mDb.getTeeHoles(teeId, 0, 0);

                        if (holeCursor.getCount() <= 9) {
                            intent.putExtra("play_nine", true);
                        } else {
                            intent.putExtra("play_nine", false);
                        }

                        holeCursor.close();

                        // dissmiss progressdialog
                        mpPrDialog.dismiss();

                        startActivity(intent);
                        break;
                    case R.id.menu_3_layout:
                        if (GolfApplication.isPuma()) {
                            intent = new Intent(RoundDetailAct.this, ScoreAnalysis.class);
                        } else {
                            intent = new Intent(RoundDetailAct.this, AuTotalAnalysisAct.class);
                        }
                        intent.putExtra("playing_round_id", mID);
                        intent.putExtra("player_ids", playerIds);
                        intent.putExtra("playing_tee_id", teeId);
                        intent.putExtra("playing_tee_id_extras9", teeExtras9Id);
                        startActivity(intent);
                        mpPrDialog.dismiss();
                        break;
                    case R.id.menu_5_layout:

                        // editScore runs here on the worker thread, and its 0 or 1 becomes this
                        // task's result. roundAPI is cleared first, so a 0 from editScore reaches
                        // onPostExecute as the pause dialog, not as an E0111 message.
                        if (mRoundCursor != null && mRoundCursor.getCount() > 0) {
                            roundAPI = null;
                            return editScore();
                        }

                        break;

                    default:
                        break;
                }
                // Cleared only on the paths that get this far. The early returns of 0 keep it, so
                // onPostExecute can tell E0111 apart.
                roundAPI = null;
            }
            return 1;
        }

        @Override
        protected void onPreExecute() {
            if (!mpPrDialog.isShowing()) {
                mpPrDialog.setIndeterminate(true);
                mpPrDialog.setCancelable(false);
                mpPrDialog.setMessage(RoundDetailAct.this.getString(R.string.msg_now_loading));
                mpPrDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer result) {
            try {
                // Dismissal errors are swallowed, because the window may already be gone.
                if (mpPrDialog.isShowing()) mpPrDialog.dismiss();
            } catch (Exception e) {

            }

            // close load
            if (result == 0) {

                if (roundAPI != null && roundAPI.getmResult().equals(Constant.ErrorServer.ERROR_E0111)) {
                    notifyMessage(R.string.yourgolf_account_update_e111);
                } else {
                    createDialogRoundPause().show();
                }

            } else {
                // The picker is built, assigned to mDatePickerDialog (which its own listeners
                // need), moved to the round's current play date and then shown.
                if (action == R.id.menu_4_layout) {
                    final Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(mPlayHistory.getPlayDate());
                    // init datepicker dialog

                    mDatePickerDialog = createPickerDialog();
                    mDatePickerDialog.updateDate(c.get(Calendar.YEAR),
                            c.get(Calendar.MONTH),
                            c.get(Calendar.DAY_OF_MONTH));
                    mDatePickerDialog.show();

                } else if (action == R.id.menu_9_layout) weatherDialog(RoundDetailAct.this);
                else if (mRoundCursor != null && mRoundCursor.getCount() > 0) {
                    // Do nothing
                } else {
                    // Show msg
                    notifyMessage(R.string.network_erro_or_not_connet);
                }
            }

            // The gate is reopened for every result, including failures.
            isClick = true;
            roundAPI = null; // clear object
            super.onPostExecute(result);
        }

    }

    /**
     * Asks the server to delete the round. On success the local round is flagged as deleted and
     * its history cache entry is removed, and onPostExecute sets the reset flag and leaves the
     * screen. On failure the result held by CourseGetAPIJson picks the message.
     */
    protected class CallDeleteScoreCardTask extends AsyncTask<String, Object, Integer> {
        private ProgressDialog mpPrDialog;
        CourseGetAPIJson getJson;
        private Context ctx;


        public CallDeleteScoreCardTask(Context _ctx) {

            ctx = _ctx;
            mpPrDialog = new ProgressDialog(ctx);

        }

        @Override
        protected Integer doInBackground(String... params) {

            getJson = new CourseGetAPIJson(ctx);
            boolean tmpVal = getJson.APIDeleteHistoryJson(mCurrentRoundId);

            if (tmpVal) {
                // Update round cursor
                mDb.updateRoundDelByRoundServerId(mCurrentRoundId, true);

                //Update sync cache
                mDb.deleteHistoryCacheByRoundID(mCurrentRoundId);

                return 1;
            }
            return 0;
        }

        @Override
        protected void onPreExecute() {
            if (!mpPrDialog.isShowing()) {
                mpPrDialog.setIndeterminate(true);
                mpPrDialog.setCancelable(false);
                mpPrDialog.setMessage(RoundDetailAct.this.getString(R.string.msg_now_loading));
                mpPrDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer result) {
            try {
                if (mpPrDialog.isShowing()) mpPrDialog.dismiss();
            } catch (Exception e) {

            }

            if (result.intValue() == 1) {
                // Set Reset is true
                FragmentPlayHistory.IS_RESET_PAGE = true;
                onBackPressed();
            } else {
                // getJson is still set here because it is cleared only after this branch.
                if (getJson.getmResult().equals(Constant.ErrorServer.ERROR_E0105)) {
                    notifyMessage(R.string.yourgolf_account_update_e0105);
                } else if (getJson.getmResult().equals(Constant.ErrorServer.ERROR_E0111)) {
                    notifyMessage(R.string.yourgolf_account_update_e111);
                } else {
                    notifyMessage(R.string.network_erro_or_not_connet);
                }
            }

            getJson = null; // clear oject
            isClick = true;
            super.onPostExecute(result);
        }

    }

    /**
     * Loads the agency request detail and its image in the background. It reuses the progress
     * dialog it was given, or creates one when given null. Afterwards it shows the image and the
     * creation date, or a message for timeout, general, E0105 and E0156 errors; other errors show
     * nothing.
     */
    protected class GetAgencyRequestTask extends AsyncTask<Void, Object, AgencyRequestObj> {
        Intent intent;
        private ProgressDialog mProgressDialog;
        private RoundDetailAPI roundAPI;

        private Context ctx;

        public GetAgencyRequestTask(Context _ctx, ProgressDialog dialog) {
            ctx = _ctx;
            if (dialog == null) {
                mProgressDialog = new ProgressDialog(ctx);
            } else {
                mProgressDialog = dialog;
            }

        }

        @Override
        protected AgencyRequestObj doInBackground(Void... agencyRequestVoid) {
            roundAPI = new RoundDetailAPI();
            String auth_token = Distance.getAuthTokenLogin(RoundDetailAct.this);
            AgencyRequestObj agencyRequestObj = roundAPI.getAgencyRequestDetail(auth_token, mPlayHistory.getAgencyRequestId());
            if (agencyRequestObj != null) {
                try {
                    URL aURL = new URL(agencyRequestObj.getImageUrl());
                    InputStream iStream = FirebasePerfUrlConnection.openStream(aURL);
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    // Decodes at a quarter of each dimension (one sixteenth of the pixels) in
                    // RGB_565, which uses two bytes per pixel. This keeps the request photo small
                    // in memory.
                    options.inSampleSize = 4;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inDither = true;
                    agencyRequestObj.setImage(BitmapFactory.decodeStream(iStream, null, options));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return agencyRequestObj;
        }

        @Override
        protected void onPreExecute() {
            try {
                if (!mProgressDialog.isShowing()) {

                    mProgressDialog.setIndeterminate(true);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage(RoundDetailAct.this.getString(R.string.msg_now_loading));
                    mProgressDialog.show();

                }
            } catch (Exception e) {
                YgoLog.e(TAG, "Show dialog error: GetAgencyRequestTask");
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(AgencyRequestObj agencyRequestObj) {
            try {
                if (mProgressDialog.isShowing()) mProgressDialog.dismiss();
            } catch (Exception e) {

            }

            // close load
            if (agencyRequestObj != null) {
                try {
                    Bitmap bitmap = agencyRequestObj.getImage();
                    if (bitmap != null) {
                        ImageView ivRequest = (ImageView) findViewById(R.id.ivRequestImage);
                        ivRequest.setImageBitmap(bitmap);
                    }
                    final SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.agency_request_date_format));
                    TextView tvRequestDate = (TextView) findViewById(R.id.tvRequestDate);
                    // Any failure while filling the panel is swallowed; the dialog has already
                    // been dismissed.
                    tvRequestDate.setText(sdf.format(agencyRequestObj.getCreatedAt()));

                } catch (Exception e) {
                }

            } else {
                if ((roundAPI.getmResult() == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT) || (roundAPI.getmResult() == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) ||
                        (roundAPI.getmResult() == Constant.ErrorServer.ERROR_GENERAL)) {
                    notifyMessage(getString(R.string.network_erro_or_not_connet));
                } else if (roundAPI.getmResult() == Constant.ErrorServer.ERROR_E0105) {
                    notifyMessage(R.string.yourgolf_account_update_e0105);
                } else if (roundAPI.getmResult() == Constant.ErrorServer.ERROR_E0156) {
                    notifyMessage(R.string.yourgolf_agency_detail_e0156);
                }
            }

            roundAPI = null;
            super.onPostExecute(agencyRequestObj);
        }

    }

    /**
     * Marks the agency request as CANCELED on the server. A null status is the success case and
     * leaves the screen with the reset flag set. ERROR_E0162 also sets the flag but asks for
     * confirmation through createCanceledAgencyRequestDialog. The other listed codes show their
     * own messages, and anything else shows the network message.
     */
    protected class CancelAgencyRequestTask extends AsyncTask<String, Object, Constant.ErrorServer> {
        private ProgressDialog mProgressDialog;
        ScoreInputRequestAPI requestAPI;
        private Context ctx;

        public CancelAgencyRequestTask(Context _ctx) {
            ctx = _ctx;
            mProgressDialog = new ProgressDialog(ctx);
        }

        @Override
        protected Constant.ErrorServer doInBackground(String... requestID) {
            requestAPI = new ScoreInputRequestAPI(ctx);
            Constant.ErrorServer returnVal = requestAPI.updateAgencyRequest(mPlayHistory.getAgencyRequestId(), ScoreInputRequestAPI.REQUEST_AGENCY_STT.CANCELED);
            return returnVal;
        }

        @Override
        protected void onPreExecute() {
            try {
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.setIndeterminate(true);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage(RoundDetailAct.this.getString(R.string.msg_now_loading));
                    mProgressDialog.show();
                }
            } catch (Exception e) {
                YgoLog.e(TAG, "Show dialog error: CancelAgencyRequestTask");
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(final Constant.ErrorServer status) {
            try {
                if (mProgressDialog.isShowing()) mProgressDialog.dismiss();
            } catch (Exception e) {

            }

            // close load
            if (status == null) {
                FragmentPlayHistory.IS_RESET_PAGE = true;
                onBackPressed();
            } else if (status.equals(Constant.ErrorServer.ERROR_E0105)) {
                notifyMessage(R.string.yourgolf_account_update_e0105);
            } else if (status.equals(Constant.ErrorServer.ERROR_E0158)) {
                notifyMessage(R.string.yourgolf_request_score_e0158);
            } else if (status.equals(Constant.ErrorServer.ERROR_E0160)) {
                notifyMessage(R.string.yourgolf_request_score_e0160);
            } else if (status.equals(Constant.ErrorServer.ERROR_E0162)) {
                FragmentPlayHistory.IS_RESET_PAGE = true;
                createCanceledAgencyRequestDialog().show();
            } else {
                notifyMessage(getString(R.string.network_erro_or_not_connet));
            }

            requestAPI = null;
            // The gate is reopened whatever the outcome, in case the screen stays open.
            isClick = true;
            super.onPostExecute(status);
        }

    }

}
