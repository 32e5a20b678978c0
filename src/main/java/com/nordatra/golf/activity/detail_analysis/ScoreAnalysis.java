/*
 * Builds a round-analysis screen for up to four players, showing stroke averages by par,
 * score-type percentages, green-in-regulation rates, putting, fairway and sand-save figures, plus
 * banner ads. onCreate reads the round, tee and player ids from the intent and binds the
 * per-player views by resource name in init. It then fills names, locally computed stroke, score
 * and GIR figures, and the first player's fairway and sand-save numbers straight from
 * GolfDatabase. setStrokeAnalysis also asks RoundAnalysisPresenter for each player's
 * AnalysisDetailV2, and getDataFinish stores those results in four slots. Once the slot count
 * reaches the player count, the update methods overwrite several of the same views and hide the
 * columns of absent players, using the trailing digit of each view's resource name.
 */
package com.nordatra.golf.activity.detail_analysis;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.nordatra.golf.DFPAds.AdUtils;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfActivity;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.HoleCursor;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.db.ScoreCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.db.TotalScoreCursor;
import com.nordatra.golf.domain.AnalysisDetailV2;
import com.nordatra.golf.domain.AnalysisDetailV2Child;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.MathUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Show information of ScoreAnalysis
 */
public class ScoreAnalysis extends GolfActivity implements View.OnClickListener, RoundAnalysisInterface {
    /**
     * Row counts per section: stroke rows are indexed 0 to 3 by the STROKE_* constants, score rows
     * 0 to 5 by SCORE_*, and GIR rows 0 to 1 by GIR_*.
     */
    private static final int SCORE_ANALYSIS_NUM = 6;
    private static final int STROKE_ANALYSIS_NUM = 4;
    private static final int GIR_ANALYSIS_NUM = 2;
    /**
     * Row indexes into mStorkeAnalysisList; each row's inner list is indexed by player position.
     */
    private static final int STROKE_TOTAL = 0;
    private static final int STROKE_AVG_PAR3 = 1;
    private static final int STROKE_AVG_PAR4 = 2;
    private static final int STROKE_AVG_PAR5 = 3;
    /**
     * Row indexes into mScoreAnalysisList and also into listScore in setStrokeAnalysis, where each
     * slot counts holes of that score type.
     */
    private static final int SCORE_EAGLE_UNDER = 0;
    private static final int SCORE_BIRDIE = 1;
    private static final int SCORE_PAR = 2;
    private static final int SCORE_BOGEY = 3;
    private static final int SCORE_DOUBLE_BOGEY = 4;
    private static final int SCORE_TRIPLE_BOGEY_OVER = 5;
    /**
     * Row indexes into mGirAnalysisList: row 0 holds the share of holes reached in par minus two
     * shots, row 1 the share reached in par minus one.
     */
    private static final int GIR_PAR = 0;
    private static final int GIR_BOGEY = 1;
    /**
     * Number of player columns the layout provides; every per-row view list holds exactly this
     * many entries, so mPlayerIds must not be longer.
     */
    private static final int MAX_PLAYER = 4;
    /**
     * Loop bound in init; it must be at least the largest of the three row counts, or rows beyond
     * it are never bound.
     */
    private static final int MAX_ANALYSIS = 6;
    private Button mBack;

    /**
     * Name labels in player order; mPlayerList2 is a second set of labels that is created only
     * when isPuma is true and stays null otherwise.
     */
    private ArrayList<AppCompatTextView> mPlayerList;
    private ArrayList<TextView> mPlayerList2;
    private ArrayList<AvatarImageLayout> mPlayerAvatarList;
    /**
     * Indexed [row][playerIndex]: the outer index is a STROKE_* constant and the inner one is the
     * zero-based position in mPlayerIds.
     */
    private ArrayList<ArrayList<TextView>> mStorkeAnalysisList;
    private ArrayList<ArrayList<TextView>> mScoreAnalysisList;
    private ArrayList<ArrayList<TextView>> mGirAnalysisList;
    private GolfDatabase mDb;
    /**
     * Player ids from the intent; their order decides which column each player's figures go into.
     */
    private long[] mPlayerIds;
    private long mRoundId;
    private long mTeeId;
    private long mTeeExtras9Id;
    /**
     * Cached in onCreate before init, which resolves every view id through it.
     */
    private Resources resources;
    private boolean isPuma;
    private RoundAnalysisPresenter presenter;
    /**
     * Every ad view created by loadAdViews, kept so onResume, onPause and onDestroy can forward
     * lifecycle calls to them.
     */
    private ArrayList<CustomDFPView> ads = new ArrayList<>();
    /**
     * When true, the total-stroke row comes from getTotalStrokeHalfScores instead of
     * getTotalScores.
     */
    private boolean isHalfScore = false;

    /**
     * Load ads
     */
    private void loadAdViews() {
        // When Distance.isJcomDevice() is true, no ads are built; the slots are hidden instead and
        // ads stays empty, so the lifecycle loops do nothing.
        if (Distance.isJcomDevice()) {
            hideAllDFP();
            return;
        }

        String mPackageName = getPackageName();
        String adKey;
        FrameLayout layoutAds;
        CustomDFPView viewAds;
        // Slots adView1 to adView5; each slot's unit path ends in "4" followed by its slot number.
        for (int i = 1; i < 6; i++) {
            // Each slot has its own try block, so a missing layout or a failed load is logged and
            // the remaining slots still load.
            try {
                layoutAds = (FrameLayout) findViewById(getResources().getIdentifier("adView" + i, "id", mPackageName));
                adKey = "/YOUR_NETWORK_CODE/GNP_i_vod_4" + i;
                viewAds = new CustomDFPView(this);
                viewAds.setAdsInfo(adKey, AdUtils.getAdSize(this));
                viewAds.loadViewAds();
                layoutAds.addView(viewAds);

                ads.add(viewAds);
            } catch (Exception e) {
                YgoLog.e("loadAds", "Exception at " + i, e);
            }
        }

        //スコア分析
        FrameLayout layoutAds5 = (FrameLayout) findViewById(R.id.ads_view);
        // Unlike the numbered slots, this banner is not wrapped in try/catch, and its unit id
        // comes from a string resource.
        CustomDFPView viewAds5 = new CustomDFPView(this);
        viewAds5.setAdsInfo(getResources().getString(R.string.dfp_ygo_android), AdUtils.getAdSize(this));
        viewAds5.loadViewAds();
        layoutAds5.addView(viewAds5);
        ads.add(viewAds5);
    }

    /**
     * Hides adView1 to adView6 and the adView container; a slot whose lookup or hiding throws is
     * logged and skipped.
     */
    private void hideAllDFP() {
        String mPackageName = getPackageName();
        View itemView;
        for (int i = 1; i < 7; i++) {
            try {
                itemView = findViewById(getResources().getIdentifier("adView" + i, "id", mPackageName));
                itemView.setVisibility(View.GONE);
            } catch (Exception e) {
                YgoLog.e("hideAds", "Exception at " + i, e);
            }
        }

        findViewById(R.id.adView).setVisibility(View.GONE);
    }

    /**
     * 使用するviewを初期化する
     */
    private void init() {
        // Binds views by building resource names from row and player numbers; for example, row 2
        // and player 3 give score_analysis_stroke2_player3, score_analysis_score2_player3 and
        // score_analysis_gir2_player3. It must run after resources is set.
        mPlayerList = new ArrayList<>();
        mPlayerAvatarList = new ArrayList<>();
        if (isPuma) {
            mPlayerList2 = new ArrayList<>();
        }
        mStorkeAnalysisList = new ArrayList<>();
        mScoreAnalysisList = new ArrayList<>();
        mGirAnalysisList = new ArrayList<>();
        ArrayList<TextView> strokeList;
        ArrayList<TextView> scoreList;
        ArrayList<TextView> girList;
        int resId = -1;
        TextView tv;
        // Rows 1 to 6 are walked once, and each section keeps only the rows up to its own count:
        // the stroke list gets rows 1 to 4 and the GIR list rows 1 to 2.
        for (int i = 1; i <= MAX_ANALYSIS; i++) {
            strokeList = new ArrayList<>();
            scoreList = new ArrayList<>();
            girList = new ArrayList<>();
            for (int j = 1; j <= MAX_PLAYER; j++) {
                // Player labels and avatars belong to columns, not rows, so they are collected
                // only during the first row pass.
                if (i == 1) {
                    resId = resources.getIdentifier("score_analysis_label_player" + j, "id", getPackageName());
                    mPlayerList.add((AppCompatTextView) findViewById(resId));
                    if (isPuma) {
                        resId = resources.getIdentifier("score_analysis_label_player" + j + "_2", "id", getPackageName());
                        mPlayerList2.add((TextView) findViewById(resId));
                    }

                    resId = resources.getIdentifier("profile_img_p" + j, "id", getPackageName());
                    mPlayerAvatarList.add((AvatarImageLayout) findViewById(resId));
                }
                if (i <= STROKE_ANALYSIS_NUM) {
                    YgoLog.e("devlog---score_analysis_stroke" + i + "_player" + j);
                    resId = resources.getIdentifier("score_analysis_stroke" + i + "_player" + j,
                            "id", getPackageName());
                    tv = (TextView) findViewById(resId);
                    strokeList.add(tv);
                }
                if (i <= SCORE_ANALYSIS_NUM) {
                    YgoLog.e("devlog---score_analysis_score" + i + "_player" + j);
                    resId = resources.getIdentifier("score_analysis_score" + i + "_player" + j,
                            "id", getPackageName());
                    tv = (TextView) findViewById(resId);
                    scoreList.add(tv);
                }
                if (i <= GIR_ANALYSIS_NUM) {
                    resId = resources.getIdentifier("score_analysis_gir" + i + "_player" + j,
                            "id", getPackageName());
                    tv = (TextView) findViewById(resId);
                    girList.add(tv);
                }
                YgoLog.d("devlog", "id = " + resId);
            }
            // A row list is added only when its section has that row, which keeps the outer index
            // equal to the row number minus one.
            if (i <= STROKE_ANALYSIS_NUM) {
                mStorkeAnalysisList.add(strokeList);
            }
            if (i <= SCORE_ANALYSIS_NUM) {
                mScoreAnalysisList.add(scoreList);
            }
            if (i <= GIR_ANALYSIS_NUM) {
                mGirAnalysisList.add(girList);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // requestWindowFeature has to be called before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.score_analysis_new);

        isPuma = GolfApplication.isPuma();

        // Both branches set the same header; only the non-Puma branch turns top_edit into a blank
        // click target and, on small devices, sets the focus order between btMenu, the scroll view
        // and top_edit.
        if (!isPuma) {
            Distance.SetHeader(this, true, false, getString(R.string.analysis_title));
            Button topEdit = (Button) findViewById(R.id.top_edit);
            topEdit.setText("");
            topEdit.setOnClickListener(this);
            if (Distance.isSmallDevice(this)) {
                topEdit.requestFocus();
                View scrollView = findViewById(R.id.scrollView);
                scrollView.setNextFocusLeftId(R.id.btMenu);
                scrollView.setNextFocusRightId(R.id.top_edit);
            }
        } else {
            Distance.SetHeader(this, true, false, getString(R.string.analysis_title));
        }
        // Created before setStrokeAnalysis, which calls fetchDataFromDatabase on it; the results
        // come back to this activity through getDataFinish.
        presenter = new RoundAnalysisPresenter(this, this, service);

        mBack = (Button) findViewById(R.id.btMenu);
        mBack.setOnClickListener(this);
        mDb = GolfDatabase.getInstance(this);
        resources = getResources();
        // The extras are required; any round or tee id that is absent reads as 0, per
        // Bundle.getLong's default.
        Bundle ext = getIntent().getExtras();
        // At most MAX_PLAYER ids fit, since setPlayerName and setStrokeAnalysis index the
        // four-entry view lists by player position.
        mPlayerIds = ext.getLongArray("player_ids");
        mRoundId = ext.getLong("playing_round_id");
        mTeeId = ext.getLong("playing_tee_id");
        mTeeExtras9Id = ext.getLong("playing_tee_id_extras9");
        isHalfScore = getIntent().getBooleanExtra("half_score", false);
        // Order matters: init binds the views that setPlayerName and setStrokeAnalysis write to,
        // and both of them read mPlayerIds, set just above.
        init();
        setPlayerName();
        setStrokeAnalysis();
        initDriverAccuracyAndSandSaves();
        loadAdViews();
    }

    /**
     * For each player, looks up the stored name, passes it through ProfileUtils.getProfileName for
     * display, and fills that column's label (or labels) and avatar.
     */
    private void setPlayerName() {
        for (int i = 0; i < mPlayerIds.length; i++) {
            PlayerCursor playerCursor = mDb.getPlayerById(mPlayerIds[i]);
            String name = "";
            // An unknown player id keeps an empty name, which is still handed to getProfileName.
            if (playerCursor.getCount() != 0) {
                name = playerCursor.getName();
            }

            String nameDisplay = ProfileUtils.getProfileName(this, mPlayerIds[i], name);
            mPlayerList.get(i).setText(nameDisplay);
            if (isPuma) {
                mPlayerList2.get(i).setText(nameDisplay);
            }
            ProfileUtils.displayAvatar(mPlayerAvatarList.get(i), playerCursor.getAvatar(),
                    playerCursor.getNickName(), playerCursor.getLastName(), playerCursor.getFirstName(),
                    playerCursor.getName(), playerCursor.getGender(), playerCursor.getOwnerFlg() == 1L);
            // The cursor is closed only after all avatar fields have been read from it.
            playerCursor.close();
        }
    }

    /**
     * For each player, computes per-par stroke averages, the share of played holes in each score
     * type and two GIR rates from the score card, then asks the presenter for each player's
     * detailed data.
     */
    private void setStrokeAnalysis() {
        ArrayList<Integer> listScore;
        TotalScoreCursor scoreCursor;
        for (int i = 0; i < mPlayerIds.length; i++) {
            // The total row comes from one of two sources depending on the half_score intent flag;
            // the per-hole pass below is the same either way.
            if (!isHalfScore) {
                scoreCursor = mDb.getTotalScores(mRoundId, mPlayerIds[i]);
                mStorkeAnalysisList.get(STROKE_TOTAL).get(i).setText("" + scoreCursor.getTotalStrokes());
                scoreCursor.close();
            } else {
                int totalStrokeHalf = mDb.getTotalStrokeHalfScores(mRoundId, mPlayerIds[i]);
                mStorkeAnalysisList.get(STROKE_TOTAL).get(i).setText("" + totalStrokeHalf);
            }

            listScore = new ArrayList<>();
            for (int index = 0; index < SCORE_ANALYSIS_NUM; index++) {
                listScore.add(0);
            }

            ScoreCardCursor scoreCardCursor = mDb.getScoreCard(mRoundId, mPlayerIds[i], mTeeId, mTeeExtras9Id);
            // Positions the cursor on the first hole so the isAfterLast loop covers every row; an
            // empty score card skips the loop and leaves all counters at 0.
            scoreCardCursor.moveToFirst();

            int totalHole = 0;
            int hitIn3 = 0;
            int totalStroke3 = 0;
            int hitIn4 = 0;
            int totalStroke4 = 0;
            int hitIn5 = 0;
            int totalStroke5 = 0;
            int totalPutHole = 0;
            int girPar = 0;
            int girBogey = 0;

            int stroke;
            int par;
            while (!scoreCardCursor.isAfterLast()) {
                // ストローク分析
                stroke = scoreCardCursor.getHoleScore();

                // A score of 0 marks an unplayed hole, which is left out of every count and
                // denominator.
                if (stroke != 0) {
                    totalHole += 1;
                    // Par decides both the stroke bucket and the score category; on a par 4, for
                    // example, a 2 or lower counts as eagle-or-under, 3 as birdie, 4 as par, 5 as
                    // bogey, 6 as double bogey and 7 or more as triple-bogey-or-over.
                    par = scoreCardCursor.getPar();
                    // Putts are counted from the hole's shot details for every played hole; they
                    // are used only in the GIR step below.
                    int puttCount = getPuttCount(scoreCardCursor.getScoreId());
                    // Any par other than 3 or 4 falls into the par-5 bucket.
                    if (par == 3) {
                        hitIn3 += 1;
                        totalStroke3 += stroke;
                    } else if (par == 4) {
                        hitIn4 += 1;
                        totalStroke4 += stroke;
                    } else {
                        hitIn5 += 1;
                        totalStroke5 += stroke;
                    }
                    // スコア分析
                    if (stroke <= (par - 2)) {
                        listScore.set(SCORE_EAGLE_UNDER, listScore.get(SCORE_EAGLE_UNDER) + 1);
                    } else if (stroke == (par - 1)) {
                        listScore.set(SCORE_BIRDIE, listScore.get(SCORE_BIRDIE) + 1);
                    } else if (stroke == par) {
                        listScore.set(SCORE_PAR, listScore.get(SCORE_PAR) + 1);
                    } else if (stroke == (par + 1)) {
                        listScore.set(SCORE_BOGEY, listScore.get(SCORE_BOGEY) + 1);
                    } else if (stroke == (par + 2)) {
                        listScore.set(SCORE_DOUBLE_BOGEY, listScore.get(SCORE_DOUBLE_BOGEY) + 1);
                    } else if (stroke >= (par + 3)) {
                        listScore.set(SCORE_TRIPLE_BOGEY_OVER, listScore.get(SCORE_TRIPLE_BOGEY_OVER) + 1);
                    }

                    // GIR分析: shots taken before putting
                    if (!scoreCardCursor.isPuttDisabled()) {
                        // Only holes with putt recording enabled count toward the GIR denominator.
                        totalPutHole += 1;
                        // Shots to the green are the score minus the putts; on a par 4, a 5 with 2
                        // putts gives 3 = par - 1 (bogey GIR), while a 4 with 2 putts gives 2 =
                        // par - 2 (par GIR), and higher values count toward neither.
                        int shotsToGreen = stroke - puttCount;
                        if (shotsToGreen <= (par - 2)) {
                            girPar += 1;
                        } else if (shotsToGreen == (par - 1)) {
                            girBogey += 1;
                        }
                    }
                }
                scoreCardCursor.moveToNext();
            }

            scoreCardCursor.close();

            // With no played holes nothing below is written, so every row for this player keeps
            // the layout's default text.
            if (totalHole > 0) {

                // ストローク分析
                if (hitIn3 != 0) {
                    // Each par average is written only if that par was played; for example, three
                    // par 3s totalling 10 strokes give 10 / 3, shown as "3.33".
                    String str = String.format(Locale.US, "%.2f", MathUtil.RoundNumber((double) totalStroke3 / hitIn3, 2));
                    mStorkeAnalysisList.get(STROKE_AVG_PAR3).get(i).setText(str);
                }

                if (hitIn4 != 0) {
                    String str = String.format(Locale.US, "%.2f", MathUtil.RoundNumber((double) totalStroke4 / hitIn4, 2));
                    mStorkeAnalysisList.get(STROKE_AVG_PAR4).get(i).setText(str);
                }

                if (hitIn5 != 0) {
                    String str = String.format(Locale.US, "%.2f", MathUtil.RoundNumber((double) totalStroke5 / hitIn5, 2));
                    mStorkeAnalysisList.get(STROKE_AVG_PAR5).get(i).setText(str);
                }

                // スコア分析
                double holeCount = totalHole;
                // Score-type shares use played holes as the denominator; for example, 3 birdies
                // over 18 holes give 3 / 18 * 100 = 16.666…, shown as "16.67%".
                double score;
                double rate;

                score = listScore.get(SCORE_EAGLE_UNDER);
                rate = MathUtil.RoundNumber(score / holeCount * 100.0, 2);
                String str = String.format(Locale.US, "%.2f", rate);
                mScoreAnalysisList.get(SCORE_EAGLE_UNDER).get(i).setText(str + "%");

                score = listScore.get(SCORE_BIRDIE);
                rate = MathUtil.RoundNumber(score / holeCount * 100.0, 2);
                str = String.format(Locale.US, "%.2f", rate);
                mScoreAnalysisList.get(SCORE_BIRDIE).get(i).setText(str + "%");

                score = listScore.get(SCORE_PAR);
                rate = MathUtil.RoundNumber(score / holeCount * 100.0, 2);
                str = String.format(Locale.US, "%.2f", rate);
                mScoreAnalysisList.get(SCORE_PAR).get(i).setText(str + "%");

                score = listScore.get(SCORE_BOGEY);
                rate = MathUtil.RoundNumber(score / holeCount * 100.0, 2);
                str = String.format(Locale.US, "%.2f", rate);
                mScoreAnalysisList.get(SCORE_BOGEY).get(i).setText(str + "%");

                score = listScore.get(SCORE_DOUBLE_BOGEY);
                rate = MathUtil.RoundNumber(score / holeCount * 100.0, 2);
                str = String.format(Locale.US, "%.2f", rate);
                mScoreAnalysisList.get(SCORE_DOUBLE_BOGEY).get(i).setText(str + "%");

                score = listScore.get(SCORE_TRIPLE_BOGEY_OVER);
                rate = MathUtil.RoundNumber(score / holeCount * 100.0, 2);
                str = String.format(Locale.US, "%.2f", rate);
                mScoreAnalysisList.get(SCORE_TRIPLE_BOGEY_OVER).get(i).setText(str + "%");

                // GIR分析
                if (totalPutHole > 0) {
                    // GIR shares use putt-enabled holes only; for example, 4 par GIRs over 10 such
                    // holes show "40.00%". Dividing the int counters by this double keeps the
                    // fraction.
                    double putHoleCount = totalPutHole;

                    rate = MathUtil.RoundNumber(girPar / putHoleCount * 100.0, 2);
                    str = String.format(Locale.US, "%.2f", rate);
                    mGirAnalysisList.get(GIR_PAR).get(i).setText(str + "%");

                    rate = MathUtil.RoundNumber(girBogey / putHoleCount * 100.0, 2);
                    str = String.format(Locale.US, "%.2f", rate);
                    mGirAnalysisList.get(GIR_BOGEY).get(i).setText(str + "%");
                }
            }
        }

        // The requests start only after every player's local figures are written, and each one
        // answers through getDataFinish.
        for (int i = 0; i < mPlayerIds.length; i++) {
            presenter.fetchDataFromDatabase(mPlayerIds[i], mRoundId, mTeeId, mTeeExtras9Id);
        }
    }

    // 「パット分析」1Hのパット打数を取得する
    private int getPuttCount(long scoreId) {
        // Counts the shot-detail rows of one score whose club, mapped through ClubConverter,
        // equals "pt"; a hole with no details gives 0.
        int count = 0;
        ScoreDetailCursor scoreDetailCursor = mDb.getScoreDetailsByScoreId(scoreId);
        ClubConverter clubConverter = new ClubConverter(this);
        String club;
        for (int i = 0; i < scoreDetailCursor.getCount(); i++) {
            scoreDetailCursor.moveToPosition(i);
            club = clubConverter.getValue(scoreDetailCursor.getClub());
            if (club.equals("pt")) {
                count += 1;
            }
        }
        scoreDetailCursor.close();
        return count;
    }

    /**
     * ドライバー精度・サンドセーブの詳細データ
     */
    private void initDriverAccuracyAndSandSaves() {
        // Uses only the first player's scores and writes only the player1 sand-save and fairway
        // views.
        if (mPlayerIds == null || mPlayerIds.length <= 0) return;

        // A null cursor leaves the sand-save and fairway views as the layout shows them.
        ScoreCursor scoreCursor = mDb.getScores(mRoundId, mPlayerIds[0]);
        if (scoreCursor == null) return;

        int bunkerCount = 0;
        int sandSavesCount = 0;
        int fairwayCount = 0;
        int center = 0;
        int left = 0;
        int right = 0;
        for (int i = 0; i < scoreCursor.getCount(); i++) {
            scoreCursor.moveToPosition(i);
            // The bunker part and the fairway part of each row sit in separate try blocks, so a
            // failed read skips only that part of that row.
            try {
                // A GB of 1 counts the hole as a bunker hole; it is a sand save when it was played
                // at or under par, for example a 4 on a par 4.
                int GB = scoreCursor.getGB();
                if (GB == 1) {
                    ++bunkerCount;

                    int holeScore = scoreCursor.getHoleScore();
                    if (holeScore > 0) {
                        long holeId = scoreCursor.getHoleId();
                        HoleCursor hole = mDb.getHole(holeId);
                        if (hole != null) {
                            try {
                                int par = hole.getPar();
                                if (holeScore <= par) {
                                    ++sandSavesCount;
                                }
                            } catch (Exception ignored) {
                            }
                            hole.close();
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            try {
                // par stays 0 when the hole is unplayed, has no hole record, or its par read
                // fails, and 0 passes the par != 3 test below.
                int par = 0;
                if (scoreCursor.getHoleScore() > 0) {
                    long holeId = scoreCursor.getHoleId();
                    HoleCursor hole = mDb.getHole(holeId);
                    if (hole != null) {
                        try {
                            par = hole.getPar();
                        } catch (Exception ignored) {
                        }
                        hole.close();
                    }
                }

                String phrase = scoreCursor.getFairway();
                if (phrase != null) {
                    // Par-3 holes and empty phrases are left out; a non-empty phrase other than
                    // center, right or left still adds to fairwayCount, which lowers all three
                    // shares.
                    if (!phrase.equals("") && par != 3) {
                        ++fairwayCount;
                        if (phrase.equals("center")) {
                            ++center;
                        } else if (phrase.equals("right")) {
                            ++right;
                        } else if (phrase.equals("left")) {
                            ++left;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }

        scoreCursor.close();

        TextView tv = (TextView) findViewById(R.id.score_analysis_sand_saves_player1);
        if (bunkerCount > 0) {
            // The rounded double is concatenated rather than formatted; for example, 1 save in 2
            // bunker holes shows as "50.0%", not "50.00%".
            double rateSandSave = MathUtil.RoundNumber((double) sandSavesCount / (double) bunkerCount * 100.0, 2);
            tv.setText(rateSandSave + "%");
        } else {
            // A dash marks a round with no bunker holes, so no division by zero takes place.
            tv.setText("-");
        }

        TextView centerTv = (TextView) findViewById(R.id.score_analysis_fairway_center_player1);
        TextView rightTv = (TextView) findViewById(R.id.score_analysis_fairway_right_player1);
        TextView leftTv = (TextView) findViewById(R.id.score_analysis_fairway_left_player1);
        // Shares of the counted tee shots; updateShortAnalysis later rewrites these same player1
        // views once presenter data arrive.
        if (fairwayCount > 0) {
            centerTv.setText(MathUtil.RoundNumber((double) center / (double) fairwayCount * 100.0, 2) + "%");
            rightTv.setText(MathUtil.RoundNumber((double) right / (double) fairwayCount * 100.0, 2) + "%");
            leftTv.setText(MathUtil.RoundNumber((double) left / (double) fairwayCount * 100.0, 2) + "%");
        } else {
            centerTv.setText("-");
            rightTv.setText("-");
            leftTv.setText("-");
        }
    }

    @Override
    public void onBackPressed() {
        // Outside Puma mode the caller gets RESULT_OK on back, as opposed to RESULT_CANCELED from
        // top_edit in onClick.
        if (!GolfApplication.isPuma()) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Ad views follow the activity lifecycle; an exception from one view is swallowed so the
        // others are still resumed.
        for (CustomDFPView view : ads) {
            try {
                view.resume();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onPause() {
        for (CustomDFPView view : ads) {
            try {
                view.pause();
            } catch (Exception ignored) {
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        for (CustomDFPView view : ads) {
            try {
                view.destroy();
            } catch (Exception ignored) {
            }
        }
        // Clears the score_analysis view tree after the ad views are destroyed.
        CleanUpUtil.cleanupView(findViewById(R.id.score_analysis));
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btMenu) {
            onBackPressed();
        } else if (id == R.id.top_edit) {
            // top_edit acts only outside Puma mode, and it finishes without a transition
            // animation.
            if (!GolfApplication.isPuma()) {
                setResult(RESULT_CANCELED);
                finish();
                overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Presenter results in arrival order: the first non-null result fills slot 1, the next slot 2,
     * and so on; getPlayerData reads them by slot number.
     */
    AnalysisDetailV2 analysisDetailPlayer1;
    AnalysisDetailV2 analysisDetailPlayer2;
    AnalysisDetailV2 analysisDetailPlayer3;
    AnalysisDetailV2 analysisDetailPlayer4;

    @Override
    public void getDataFinish(AnalysisDetailV2 resObj) {
        // A null result fills no slot and leaves dataPlayerNumber at 0, so it cannot trigger the
        // update below.
        int dataPlayerNumber = 0;
        if (resObj != null) {
            if (analysisDetailPlayer1 == null) {
                analysisDetailPlayer1 = resObj;
                dataPlayerNumber = 1;
            } else if (analysisDetailPlayer2 == null) {
                analysisDetailPlayer2 = resObj;
                dataPlayerNumber = 2;
            } else if (analysisDetailPlayer3 == null) {
                analysisDetailPlayer3 = resObj;
                dataPlayerNumber = 3;
            } else if (analysisDetailPlayer4 == null) {
                analysisDetailPlayer4 = resObj;
                dataPlayerNumber = 4;
            }
        }

        // The views are updated once, when the slot just filled equals the player count; with 3
        // players, for example, the third non-null result triggers it. Results after the fourth
        // fill no slot.
        if (dataPlayerNumber == mPlayerIds.length) {

            updateAvgPuttLayout();

            updatePercentPuttLayout();

            updateGirLayout();

            updateGirParLayout();

            updateShortAnalysis();

            updateShortAnalysisPar3();

            updateScoreAnalysis();

            // Runs after the fills so that stroke, score and GIR cells beyond the player count end
            // up hidden.
            updateLayoutData();

            hideSandSave();

            hidePlayerAvatar();
        }
    }

    /**
     * Left empty: this screen takes no action on this callback.
     */
    @Override
    public void getDataFinishNew(AnalysisDetailV2Child resObj) {

    }

    /**
     * Passes every bound stroke, score and GIR cell to hideViewById, which hides those whose
     * trailing player digit is above the player count.
     */
    private void updateLayoutData() {
        for (ArrayList<TextView> listTextView : mStorkeAnalysisList) {
            for (TextView tv : listTextView) {
                hideViewById(tv.getId());
            }
        }

        for (ArrayList<TextView> listTextView : mScoreAnalysisList) {
            for (TextView tv : listTextView) {
                hideViewById(tv.getId());
            }
        }

        for (ArrayList<TextView> listTextView : mGirAnalysisList) {
            for (TextView tv : listTextView) {
                hideViewById(tv.getId());
            }
        }

        findViewById(R.id.score_analysis_sand_saves_player1);

    }

    /**
     * Maps a one-based slot number to its stored result; any number outside 1 to 4 returns slot 1.
     */
    private AnalysisDetailV2 getPlayerData(int playerId) {
        AnalysisDetailV2 player = null;
        switch (playerId) {
            case 1:
                player = analysisDetailPlayer1;
                break;
            case 2:
                player = analysisDetailPlayer2;
                break;
            case 3:
                player = analysisDetailPlayer3;
                break;
            case 4:
                player = analysisDetailPlayer4;
                break;
            default:
                player = analysisDetailPlayer1;
                break;
        }
        return player;
    }

    /**
     * Hides only the sand-save cells of absent players; hideViewById leaves the columns up to the
     * player count visible.
     */
    private void hideSandSave() {
        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_sand_saves_player" + i, "id", getPackageName());
            hideViewById(idRes);
        }
    }

    private void hidePlayerAvatar() {
        for (int i = 1; i <= 4; i++) {
            // player_avarta_1 to player_avarta_4 go through the same trailing-digit rule.
            int idRes = resources.getIdentifier("player_avarta_" + i, "id", getPackageName());
            hideViewById(idRes);
        }
    }

    /**
     * Each block resolves the cell of slots 1 to 4 by name and writes that slot's value; an empty
     * slot passes -1, which setNumberToTextview turns into hiding when fewer than four players are
     * present.
     */
    private void updateAvgPuttLayout() {
        // 1	パット数/ホール_パー3

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_putt3_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getAvgPuttPar3(), "", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 2	パット数/ホール_パー4

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_putt4_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getAvgPuttPar4(), "", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 3	パット数/ホール_パー5

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_putt5_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getAvgPuttPar5(), "", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 4	GIRだがパーが取れていないホールでの1パットの比率

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("sa_putt_gir_p" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentPuttPar(), "", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 5	GIRだがボギーを打っているホールでの1パットの比率

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("sa_putt_gir1_p" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentPuttBogey(), "", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 6	GIRでないホールでの1パットの比率

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("sa_putt_other_p" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentPuttOther(), "", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }
    }

    /**
     * These rates are cast to float for setNumberToTextview, where any value of -1 or below counts
     * as missing.
     */
    private void updatePercentPuttLayout() {
        // 1	0パット率
        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("sa_putt_percent_0_p" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview((float) player.getAvgPutt0(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 2	1パット率

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("sa_putt_percent_1_p" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview((float) player.getAvgPutt1(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 3	2パット率

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("sa_putt_percent_2_p" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview((float) player.getAvgPutt2(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 4	3パット率

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("sa_putt_percent_3_p" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview((float) player.getAvgPutt3(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 5	4パット以上の率

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("sa_putt_percent_4_p" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview((float) player.getAvgPutt4(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }
    }

    /**
     * Rows 1 and 2 are the same views that setStrokeAnalysis filled as GIR_PAR and GIR_BOGEY, so
     * the presenter's GIR rate and GIR count replace the locally computed figures.
     */
    private void updateGirLayout() {

        // 1	GIR率（通常）
        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_gir1_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentRGir(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 2	GIRしたホールの数（通常）
        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_gir2_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                // Counts go through setRoundIntNumber and so show as whole numbers with no
                // decimals.
                setRoundIntNumber(player.getGir(), "", idRes);
            } else {
                setRoundIntNumber(-1f, "", idRes);
            }
        }

        // 3	GIR率（ウェッジ）
        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_gir3_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentRGir1(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 4	GIRしたホールの数（ウェッジ）

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_gir4_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setRoundIntNumber(player.getGir1(), "", idRes);
            } else {
                setRoundIntNumber(-1f, "", idRes);
            }
        }
    }

    /**
     * Per-par GIR rates, then the per-par rates from the getPercentBogeyPar* getters, each with
     * the same handling of missing slots.
     */
    private void updateGirParLayout() {

        // 1	パー3でのGIR率
        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("sa_gir_par3_p" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentGirPar3(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 2	パー4でのGIR率

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("sa_gir_par4_p" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentGirPar4(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 3	パー5でのGIR率

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("sa_gir_par5_p" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentGirPar5(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 4	パー3でのボギーを含む改善率

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("sa_gir_1_par3_p" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentBogeyPar3(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 5	パー4でのボギーを含む改善率

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("sa_gir_1_par4_p" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentBogeyPar4(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 6	パー5でのボギーを含む改善率

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("sa_gir_1_par5_p" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentBogeyPar5(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }
    }

    /**
     * The center, right and left rows reuse the player1 views that initDriverAccuracyAndSandSaves
     * filled and replace its values; the over and short rows are filled only here.
     */
    private void updateShortAnalysis() {
        // 1	フェアウェイキープ率
        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_fairway_center_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentFairwayHit(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 2	右フェアウェイに外すパーセント

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_fairway_right_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentMissedRight(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 3	左フェアウェイに外すパーセント

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_fairway_left_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentMissedLeft(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 4	フェアウェイを越えてオーバーに外すパーセント

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_fairway_over_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentMissedOver(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 5	フェアウェイ手前でショート（Short）に外すパーセント
        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_fairway_short_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentMissedShort(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

    }

    /**
     * The same five fairway figures for par-3 tee shots, written to their own views.
     */
    private void updateShortAnalysisPar3() {

        // 1	フェアウェイキープ数/パー3でのティーショット_FW
        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_fairway_par3_center_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentFairwayHitPar3(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 2	右フェアウェイに外す数/パー3でのティーショット_FW

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_fairway_par3_right_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentMissedRightPar3(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 3	左フェアウェイに外す数/パー3でのティーショット_FW

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_fairway_par3_left_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentMissedLeftPar3(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 4	フェアウェイを越えてオーバーに外す数/パー3でのティーショット_FW

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_fairway_par3_over_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentMissedOverPar3(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

        // 5	フェアウェイ手前でショート（Short）に外す数/パー3でのティーショット_FW

        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_fairway_par3_short_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentMissedShortPar3(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

    }

    /**
     * Only the recovery rate is written here.
     */
    private void updateScoreAnalysis() {

        // 1	リカバリー率
        for (int i = 1; i <= 4; i++) {
            int idRes = resources.getIdentifier("score_analysis_recovery_player" + i, "id", getPackageName());
            AnalysisDetailV2 player = getPlayerData(i);
            if (player != null) {
                setNumberToTextview(player.getPercentRecovery(), "%", idRes);
            } else {
                setNumberToTextview(-1f, "", idRes);
            }
        }

    }

    /**
     * Values above -1 are shown with two decimals plus the suffix; for example, 12.5f with "%"
     * gives "12.50%". Otherwise the text is left untouched.
     */
    private void setNumberToTextview(float number, String sufix, int idTv) {
        if (number > -1) {
            TextView tv = (TextView) findViewById(idTv);
            String str = String.format(Locale.US, "%.2f", number);
            tv.setText(str + sufix);
        } else {
            // With four players every column is in use, so a missing value simply leaves the
            // layout's text in place.
            if (mPlayerIds.length < 4) {
                hideViewById(idTv);
            }
        }

    }

    /**
     * Same rule as setNumberToTextview, but the value is rounded through MathUtil.RoundNumber and
     * cast to int before display.
     */
    private void setRoundIntNumber(float number, String sufix, int idTv) {
        if (number > -1) {
            TextView tv = (TextView) findViewById(idTv);
            int value = (int) MathUtil.RoundNumber(number);
            tv.setText(value + sufix);
        } else {
            if (mPlayerIds.length < 4) {
                hideViewById(idTv);
            }
        }

    }

    // Hides the view when the player number at the end of its id name exceeds the player count
    private void hideViewById(int idTv) {
        // Reads the column number from the last character of the view's resource entry name; with
        // 2 players, sa_putt_gir_p3 ends in 3, which is above 2, so it is hidden, while
        // sa_putt_gir_p2 stays. A name ending in a non-digit is only logged, and only single-digit
        // columns can be read.
        String entryName = getResources().getResourceEntryName(idTv);
        if (entryName.length() > 0) {
            String last = entryName.substring(entryName.length() - 1);
            try {
                int value = Integer.parseInt(last);
                if (value > mPlayerIds.length) {

                    View v = findViewById(idTv);
                    v.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                YgoLog.e("parse err", "character not a number");
            }
        }
    }

    /**
     * Left empty: this screen takes no action on yardage results.
     */
    @Override
    public void getDataYardageFinish(YardageRespone yardageRespone) {

    }
}
