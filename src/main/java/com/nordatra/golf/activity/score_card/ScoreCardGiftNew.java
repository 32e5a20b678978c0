/*
 * Displays a score card for a round whose data arrives in the launching Intent's extras as a
 * ScoreGiftObj. onCreate counts the holes, including any extra nine, to pick a 9, 18 or 27-hole
 * layout and its column counts. It then configures the table view, reads the distance unit and
 * point-display settings from the default shared preferences, and hides the footer controls. Each
 * onResume fills the round header and asks the presenter to compute the table. The presenter
 * answers through the ScoreCardInterface callbacks, which write strokes, putts, subtotals and
 * totals into fixed column indexes of the table.
 */
package com.nordatra.golf.activity.score_card;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfActivity;
import com.nordatra.golf.activity.score_card.object.PlayerObject;
import com.nordatra.golf.activity.score_card.view.HorizontalTableView;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.domain.ScoreGiftObj;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.DateUtil;

import java.util.ArrayList;

public class ScoreCardGiftNew extends GolfActivity implements OnClickListener, ScoreCardInterface {

    /**
     * Total hole count, including the extra nine when present; it decides the layout and the
     * column counts.
     */
    private int holeNumber;
    private Boolean mPlayNine, mPlay27;
    private TextView clubAddress;
    private Button mCloseScorecard;

    private ScoreGiftObj mScoreGiftObj;

    private HorizontalTableView mScoreCardTableView;

    private ImageView imgExtrasOrHafl;
    private LinearLayout lnTableView;

    private ScoreCardPresenter scoreCardPresenter;

    private Resources resources;

    private boolean mPointDisplayFlg;

    private boolean mYardFlg;

    private TextView mClubName, mPlayDate, mYardUnitText;
    private ImageView mWeatherImg;

    private ArrayList<String> mPlayerFullName;

    private HorizontalScrollView scrTable;

    /**
     * Hole columns versus all table columns; the extra columns hold subtotals, and the two round
     * totals sit at mTableColumn - 2 and mTableColumn - 1.
     */
    private int mHoleColumn;
    private int mTableColumn;


    /**
     * Footer views collected by setListOutColumnHidden and toggled together by
     * processShowHiddenColumnOut.
     */
    private ArrayList<View> mListOutColumnHidden;

    int halfOrExtras = -1;

    private String TAG = "ScoreCardGiftNew" + "-golf";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The extras must carry the ScoreGiftObj under the intent_card_gift key, since onCreate
        // reads it without any null check.
        Bundle bundle = getIntent().getExtras();

        scoreCardPresenter = new ScoreCardPresenter(this, this);
        // The presenter is built and given the same bundle before anything asks it for player ids,
        // handicaps or table data.
        scoreCardPresenter.initGiftData(bundle);

        mScoreGiftObj = (ScoreGiftObj) bundle.getSerializable(getResources().getString(R.string.intent_card_gift));

        holeNumber = mScoreGiftObj.getHoles().size();

        // The extra nine is added to the main holes, so 18 holes plus 9 extras give 27 and select
        // the 27-hole layout.
        if (mScoreGiftObj.getHoleExtras9() != null && mScoreGiftObj.getHoleExtras9().size() > 0) {
            holeNumber = mScoreGiftObj.getHoles().size() +  mScoreGiftObj.getHoleExtras9().size();
        }


        mPlayNine = (holeNumber == 9) ? true : false;

        mPlay27 = (holeNumber == 27) ? true : false;

        // Only counts of 9, 18 and 27 select a layout and set the column counts, and the rest of
        // onCreate relies on one of them having been chosen.
        if (mPlayNine) {
            setContentView(R.layout.score_card_9_adjust);
            // Nine hole columns plus three more: out subtotal at 9, round sum at 10 (12 - 2) and
            // score string at 11 (12 - 1). The 18-hole layout adds an in subtotal at 19 with
            // totals at 20 and 21, and the 27-hole layout adds an extras subtotal at 29 with
            // totals at 30 and 31.
            mTableColumn = 12;
            mHoleColumn = 9;
        } else  if (holeNumber == 18) {
            setContentView(R.layout.score_card_18_adjust);
            mTableColumn = 22;
            mHoleColumn = 18;
        } else if (mPlay27) {
            setContentView(R.layout.score_card_27_adjust);
            mTableColumn = 32;
            mHoleColumn = 27;
        }

        // The play-mode flags and column counts must reach the table view before initScoreCard
        // builds its cells.
        mScoreCardTableView = (HorizontalTableView) findViewById(R.id.score_table);
        mScoreCardTableView.setmPlayNine(mPlayNine);
        mScoreCardTableView.setmPlay27(mPlay27);
        mScoreCardTableView.mHoleColumn = mHoleColumn;
        mScoreCardTableView.mTableColumn = mTableColumn;

        findViewById(R.id.imgDetail).setVisibility(View.VISIBLE);

        mClubName = (TextView) findViewById(R.id.club_name_txt);
        mPlayDate = (TextView) findViewById(R.id.play_date_txt);
        mYardUnitText = (TextView) findViewById(R.id.yard_unit);
        mWeatherImg = (ImageView) findViewById(R.id.imgWeather);


        mCloseScorecard = (Button) findViewById(R.id.close_scorecard);
        mCloseScorecard.setOnClickListener(this);

        imgExtrasOrHafl = (ImageView) findViewById(R.id.sc_img_extras_old);
        imgExtrasOrHafl.setVisibility(View.GONE);

        scrTable = (HorizontalScrollView) findViewById(R.id.scrTable);
        scrTable.setVerticalScrollBarEnabled(false);
        scrTable.setHorizontalScrollBarEnabled(false);

        resources = getResources();

        // GET STATE from SharePreference

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // An unset preference counts as yards; any stored value other than "yard" means meters.
        // setTeeName later writes the tee name over this same label.
        String strYard = pref.getString(getString(R.string.key_owner_measure_unit), "yard");
        if (strYard.equals("yard")) {
            mYardFlg = true;
            mYardUnitText.setText("Yard");
        } else {
            mYardFlg = false;
            mYardUnitText.setText("Meter");
        }

        // When true, the extra row shows game points; when false, it shows each score relative to
        // par as text from the presenter.
        mPointDisplayFlg = pref.getBoolean(getString(R.string.setting_category_app_setting_use_game_point_key), false);

        mPlayerFullName = new ArrayList<String>();
        mListOutColumnHidden = new ArrayList<View>();

        // The table is built first, and setListOutColumnHidden then needs mListOutColumnHidden,
        // which was created just above.
        mScoreCardTableView.initScoreCard();
        setListOutColumnHidden();

        View rlDetailMe = findViewById(R.id.rlDetailMe);
        rlDetailMe.setOnClickListener(this);

        // The detail row is focusable only when the presenter holds more than one player id; a
        // null or single-entry array leaves it unfocusable. Its clicks fall into the default
        // branch of onClick and do nothing.
        if (scoreCardPresenter.getmPlayerIds() != null && scoreCardPresenter.getmPlayerIds().length > 1) {
            rlDetailMe.setFocusable(true);
        } else {
            rlDetailMe.setFocusable(false);
        }

        lnTableView = (LinearLayout) findViewById(R.id.vTable);

        // When not in puma mode -> show player, hole
        if (!GolfApplication.isPuma()) {
            mScoreCardTableView.initControlPlayerHoleCell();
        } else {
            clubAddress = (TextView) findViewById(R.id.club_address_txt);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Names are cleared on every resume so that refilling the card does not add to the
        // previous entries.
        mPlayerFullName.clear();
        setTextToScoreCard();

        // This runs after the table fill, so the tee name ends up replacing the Yard or Meter
        // label.
        scoreCardPresenter.getTeeName();
    }

    /*
     * Collects the footer views to hide and hides them
     */
    private void setListOutColumnHidden() {
        LinearLayout lnLeftMeLayout = (LinearLayout) findViewById(R.id.lnLeftMeLayout);
        LinearLayout lnLeftLayoutForHidden = (LinearLayout) findViewById(R.id.lnLeftLayoutForHidden);

        LinearLayout lnCenterMeLayout = (LinearLayout) findViewById(R.id.lnCenterMeLayout);
        LinearLayout lnCenterLayoutForHidden = (LinearLayout) findViewById(R.id.lnCenterLayoutForHidden);

        // The "ForHidden" variants of the left and center blocks are shown in place of the "Me"
        // variants.
        lnLeftLayoutForHidden.setVisibility(View.VISIBLE);
        lnLeftMeLayout.setVisibility(View.GONE);

        lnCenterLayoutForHidden.setVisibility(View.VISIBLE);
        lnCenterMeLayout.setVisibility(View.GONE);

        // The portrait button is always hidden; Puma mode adds the menu button, and other modes
        // add the share button and the stableford layout.
        mListOutColumnHidden.add(findViewById(R.id.portrait_btn));

        if (GolfApplication.isPuma()) {
            mListOutColumnHidden.add(findViewById(R.id.menu_btn));
        } else {
            mListOutColumnHidden.add(findViewById(R.id.share_btn));
            mListOutColumnHidden.add(findViewById(R.id.stable_ford_layout));
        }

        processShowHiddenColumnOut(true);
    }

    /*
    * Hides or shows the collected footer views
    */
    private void processShowHiddenColumnOut(boolean status) {
        // With true, every collected view is hidden and, in Puma mode, the Puma icon is shown in
        // place of the menu row; false reverses both. This screen only calls it with true.
        if (status) {
            for (View view : mListOutColumnHidden) {
                view.setVisibility(View.GONE);
            }
            //Puma Mode is hidden layout
            if (GolfApplication.isPuma()) {
                View pumaIcon = findViewById(R.id.puma_icon_imageview);
                pumaIcon.setVisibility(View.VISIBLE);

                View menuBtnLiner = findViewById(R.id.menu_btn_linear);
                menuBtnLiner.setVisibility(View.GONE);
            }

        } else {
            for (View view : mListOutColumnHidden) {
                view.setVisibility(View.VISIBLE);
            }

            //Puma mode in layout return normal
            if (GolfApplication.isPuma()) {
                View pumaIcon = findViewById(R.id.puma_icon_imageview);
                pumaIcon.setVisibility(View.GONE);

                View menuBtnLiner = findViewById(R.id.menu_btn_linear);
                menuBtnLiner.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The close button reaches this through onClick, so both paths end the activity.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Avoid activity leak
        if(scoreCardPresenter.isPlayNine()){
            CleanUpUtil.cleanupView(findViewById(R.id.score_card_9));
        }else if(!scoreCardPresenter.isPlay27()){
            CleanUpUtil.cleanupView(findViewById(R.id.score_card_18));
        } else {
            CleanUpUtil.cleanupView(findViewById(R.id.score_card_27));
        }

        super.onDestroy();
        System.gc();
    }

    /**
     * Set background imageview for weather
     *
     * @param strWeather weather key of the round
     */
    private void setWeatherBackground(String strWeather) {
        // A null weather key throws on equals and is caught, so both null and unknown keys hide
        // the weather image.
        try {
            if (strWeather.equals("sunny")) {
                mWeatherImg.setBackgroundResource(R.drawable.weather_sunny);
            } else if (strWeather.equals("cloudy")) {
                mWeatherImg.setBackgroundResource(R.drawable.weather_cloud);
            } else if (strWeather.equals("snowing")) {
                mWeatherImg.setBackgroundResource(R.drawable.weather_snowing);
            } else if (strWeather.equals("rainy")) {
                mWeatherImg.setBackgroundResource(R.drawable.weather_rainy);
            } else if (strWeather.equals("foggy")) {
                mWeatherImg.setBackgroundResource(R.drawable.weather_foggy);
            } else {
                mWeatherImg.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mWeatherImg.setVisibility(View.GONE);
        }
    }

    /**
     * Data Set to define Score Card
     */
    private void setTextToScoreCard() {
        // The header is filled first. The presenter then computes the table and pushes its values
        // back through the update callbacks below.
        updateRoundInfo();
        scoreCardPresenter.getScoreTableDataGift(mYardFlg, mPointDisplayFlg);
    }

    /**
     * Update round info
     */
    private void updateRoundInfo() {
        mClubName.setText(mScoreGiftObj.getClub_name());

        // In Puma mode the club address is written into the course name view rather than into the
        // course name.
        if (!GolfApplication.isPuma()) {
            TextView course_name_txt = (TextView) findViewById(R.id.course_name_txt);
            course_name_txt.setText(mScoreGiftObj.getCourse_name());
        } else {
            TextView club_address_txt = (TextView) findViewById(R.id.course_name_txt);
            club_address_txt.setText(mScoreGiftObj.getClub_address());
        }

        setWeatherBackground(mScoreGiftObj.getWeather());

        // DateUtil reformats the stored play date for display.
        String playDate = DateUtil.changeFormatDateScoreCard(mScoreGiftObj.getPlay_date());
        mPlayDate.setText(playDate);
    }

    @Override
    public void onClick(View v) {

        // Only the close button is handled; other clicks are ignored.
        switch (v.getId()) {
            case R.id.close_scorecard:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    //Update View......
    @Override
    public void setTeeName(String sTeeName) {
        // This is the same yard_unit view that onCreate set to Yard or Meter, so the tee name
        // replaces that unit label.
        TextView tvYardUnit = (TextView) findViewById(R.id.yard_unit);
        tvYardUnit.setText(sTeeName);
    }

    @Override
    public void updatePlayerName(String sName, int pos) {
        mScoreCardTableView.setPlayerNameByIndex(sName, pos);
    }

    @Override
    public void updatePlayerDhcp(float fHDCP, int pos) {
        mScoreCardTableView.setPlayerHDCPValueByIndex(fHDCP, pos);
    }

    @Override
    public void updateScoreHole(int position, int yard, int par) {
        // Distance and par are turned into text by string concatenation for the given hole
        // position.
        mScoreCardTableView.updateHoleYardHoleView(position, yard + "");
        mScoreCardTableView.updateHoleParHoleView(position, par + "");

    }


    /**
     * radio is the player's row index. With points on, column 9 gets the out game score and both
     * total columns get cmoGameScore. With points off, the same columns show the score relative to
     * par, each only when its stroke count is positive; for example, a sum of 76 on par 72 sends 4
     * to the presenter for text.
     */
    @Override
    public void updatePlayerOut(int radio, int cmoGameScore, int sumStroke,
                                int sumPar, int sumPutt, int outStroke, int outPar,
                                int outGameScore, String scoreStr,
                                String outPuttStr, boolean isPuttDisabledRound) {

        String sEmpty = "";

        if (mPointDisplayFlg) {
            mScoreCardTableView.updatePlayerExtraView(radio, 9, outGameScore + sEmpty);
            mScoreCardTableView.updatePlayerExtraView(radio, mTableColumn - 2, cmoGameScore + sEmpty);
            mScoreCardTableView.updatePlayerExtraView(radio, mTableColumn - 1, cmoGameScore + sEmpty);

        } else {
            if (sumStroke > 0){
                mScoreCardTableView.updatePlayerExtraView(radio, mTableColumn - 2, scoreCardPresenter.getCurrentScoreinText(sumStroke - sumPar));
            }

            if (outStroke > 0) {
                mScoreCardTableView.updatePlayerExtraView(radio, 9, scoreCardPresenter.getCurrentScoreinText(outStroke - outPar));
            }
        }

        // The last column's stroke background turns white whenever the presenter's handicap for
        // this player is anything other than 99.
        if (scoreCardPresenter.getmPlayerHdcp()[radio] != (float) 99)
            mScoreCardTableView.updateBackgroundStrokeTextview(radio, mTableColumn - 1,
                    R.color.white);

        // Stroke row: out strokes at column 9, the presenter's score string in the last column,
        // total strokes in the one before. Putt row: out putt text at 9, blank last column, and
        // total putts unless the round has putts disabled.
        mScoreCardTableView.updatePlayerStrokeView(radio, 9, outStroke + sEmpty);
        mScoreCardTableView.updatePlayerStrokeView(radio, mTableColumn - 1, scoreStr);
        mScoreCardTableView.updatePlayerStrokeView(radio, mTableColumn - 2, sumStroke + sEmpty);
        mScoreCardTableView.updateBackgroundStrokeTextview(radio, mTableColumn - 2, R.color.white);
        mScoreCardTableView.updatePlayerPuttView(radio, 9, outPuttStr);
        mScoreCardTableView.updatePlayerPuttView(radio, mTableColumn - 1, "");
        mScoreCardTableView.updatePlayerPuttView(radio, mTableColumn - 2, !isPuttDisabledRound ? sumPutt + sEmpty : sEmpty);
    }

    /**
     * Writes the in subtotal to column 19. With points off, the par-relative text appears only
     * when strokes are positive; with points on, the game score is shown instead.
     */
    @Override
    public void updatePlayerIn(int pos, int cmoStroke, int halfScore, int cmoPutt,
                               int cmoGameScore, boolean isPuttDisabledRound) {
        mScoreCardTableView.updatePlayerStrokeView(pos, 19, cmoStroke + "");
        mScoreCardTableView.updatePlayerPuttView(pos, 19, isPuttDisabledRound ? "" : cmoPutt + "");

        if (!mPointDisplayFlg && cmoStroke > 0) {
            mScoreCardTableView.updatePlayerExtraView(pos, 19, scoreCardPresenter.getCurrentScoreinText(halfScore));
        }

        if (mPointDisplayFlg)
            mScoreCardTableView.updatePlayerExtraView(pos, 19, cmoGameScore + "");
    }

    /**
     * Same as updatePlayerIn, but for the extras subtotal at column 29.
     */
    @Override
    public void updatePlayerExtras(int pos, int cmoStroke, int halfScore, int cmoPutt,
                                   int cmoGameScore, boolean isPuttDisabledRound) {
        mScoreCardTableView.updatePlayerStrokeView(pos, 29, cmoStroke + "");
        mScoreCardTableView.updatePlayerPuttView(pos, 29, isPuttDisabledRound ? "" : cmoPutt + "");

        if (!mPointDisplayFlg && cmoStroke > 0) {
            mScoreCardTableView.updatePlayerExtraView(pos, 29, scoreCardPresenter.getCurrentScoreinText(halfScore));
        }

        if (mPointDisplayFlg)
            mScoreCardTableView.updatePlayerExtraView(pos, 29, cmoGameScore + "");
    }

    @Override
    public void updatePlayerInOutTotal(boolean isPuttDisable, int sumPar,
                                       int sumLength, int outPar, int inPar, int inLength,
                                       int outLength) {
        // Par and distance subtotals are passed in out, in and sum order; isPuttDisable is not
        // used here.
        mScoreCardTableView.updateHoleParView(outPar, inPar, sumPar);
        mScoreCardTableView.updateHoleYardView(outLength, inLength, sumLength);

    }

    @Override
    public void updatePlayerStrokePutt(int pos, int holeIndex, int score,
                                       String sScoreCard, int par, long itemHolePutt,
                                       String scoreConversion, String extras, int playerIdInRound,
                                       boolean isPuttDisabledRound) {

        // A hole counts as empty at score <= -100 in putt-disabled rounds and at score <= 0
        // otherwise. A score of 0 is therefore blank in a normal round but shown in a
        // putt-disabled one.
        boolean isNoInput = false;
        if(isPuttDisabledRound){
            if(score <= -100)
                isNoInput = true;
        }else{
            if(score <= 0){
                isNoInput = true;
            }
        }

        if(isNoInput){
            mScoreCardTableView.updatePlayerStrokeView(pos, holeIndex, " ");
            mScoreCardTableView.updatePlayerPuttView(pos, holeIndex, "");

            if (!isPuttDisabledRound && !mPointDisplayFlg) {
                mScoreCardTableView.updatePlayerExtraView(pos, holeIndex, " ");
            }
        }else{
            // Both stroke and putt cells are tagged with the same list of [player position, hole
            // putt item].
            ArrayList<Object> params = new ArrayList<Object>();
            params.add(pos);
            params.add(itemHolePutt);

            mScoreCardTableView.updatePlayerStrokeViewTag(pos, holeIndex, params);
            mScoreCardTableView.updatePlayerPuttViewTag(pos, holeIndex, params);

            // Stroke text is drawn black in putt-disabled rounds and white otherwise.
            mScoreCardTableView.updatePlayerStrokeViewTxtAndColor(pos, holeIndex, sScoreCard, isPuttDisabledRound ? Color.BLACK : Color.WHITE);
            mScoreCardTableView.updatePlayerPuttView(pos, holeIndex, scoreConversion);
        }

        // Putt-disabled rounds color the cell from the score alone; other rounds also use par.
        if (isPuttDisabledRound) {
            mScoreCardTableView.updateCellStableColor(pos, playerIdInRound, score);
        } else {
            mScoreCardTableView.updateCellColor(pos, playerIdInRound, score, par);
        }

        // The extra row ends up showing the extras text, whatever the branches above wrote to it.
        mScoreCardTableView.updatePlayerExtraView(pos, holeIndex, extras);
    }

    /**
     * Callbacks for cursor-based round data, table data, cursor avatars, load results, activity
     * starts, stableford subtotals and the detailed statistics overloads do nothing on this
     * screen.
     */
    @Override
    public void updateRoundInfo(RoundCursor mRoundCursor) {
    }

    @Override
    public void updateTableData(ArrayList<PlayerObject> mListPlayers) {
    }

    @Override
    public void updatePlayerAvatar(PlayerCursor playerCursor, int player_id, int hasNextAvatar) {
    }


    @Override
    public void updatePlayerAvatarGift(PlayerObj playerCursor, int player_id, int hasNextAvatar) {
        // Avatars for this screen come from PlayerObj entries and are placed by player index.
        mScoreCardTableView.setPlayerAvatarByIndexGif(playerCursor, player_id, hasNextAvatar);
    }

    @Override
    public void postExcuteLoadData(int result, Constant.ErrorServer respone) {
    }

    @Override
    public void startActivityListener(Intent intent) {
    }

    @Override
    public void updatePlayerStableIn(int index, int cmoStroke, int cmoGameScore) {

    }

    @Override
    public void updatePlayerStableExtras(int index, int cmoStroke, int cmoGameScore) {

    }

    @Override
    public void updatePlayerStableOut(int index, int sumPoint, int sumStrokeWithHDCP, int outStrokeWithHDCP, int outGameScore) {
    }

    @Override
    public void updatePlayerInOutTotal(boolean isStable, int sumPar,
                                       int sumLength, int outPar, int sumFairwayKeep,
                                       int sumGreenInReg, int sumSandShot, int sumTotalPutt, int sumMissOB,
                                       int inPar, int inLength, int outLength, int outFairwayKeep,
                                       int outGreenInReg, int outSandShot, int outPuttTotal,
                                       int outMissOB, int TotalFairway, int TotalPutt, int totalPuttDisabled,
                                       int totalMissOB, int totalPuttTotal, boolean isTotal, int totalLengthFairway,
                                       int totalLangnthGreenInReg, int totalLangnthSandShot, int totalLangnthPuttTotal,
                                       int totalLangnthMissOB) {

    }

    @Override
    public void updateScoreHole(int position, int yard, int yardMost, int par,
                                int direction, int Ob, int sand,
                                int difGir, String displayFairway) {

    }
}
