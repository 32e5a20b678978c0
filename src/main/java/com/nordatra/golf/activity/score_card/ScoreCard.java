/*
 * Shows a round as a horizontally scrolling score table for 9, 18 or 27 holes, with club, date,
 * weather, an ad and share and stableford controls. ScoreCardPresenter is given the intent extras
 * and pushes values back through the ScoreCardInterface update methods, which write into
 * HorizontalTableView by column index. onResume reruns that whole pass, so every setting change
 * and returned result ends with a call to onResume. Tapping a hole cell starts an edit flow that
 * either returns to score input through backPage or asks the presenter to load data, whose outcome
 * comes back in postExcuteLoadData. Sharing hides the header buttons, renders the window into a
 * JPEG and passes its path on, while a background task refreshes the stored scorecard banner on
 * each resume.
 */
package com.nordatra.golf.activity.score_card;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.GolfActivity;
import com.nordatra.golf.activity.ShareScoreCardAct;
import com.nordatra.golf.activity.score_card.object.PlayerObject;
import com.nordatra.golf.activity.score_card.util.DialogUtil;
import com.nordatra.golf.activity.score_card.util.SCUtil;
import com.nordatra.golf.activity.score_card.view.HorizontalTableView;
import com.nordatra.golf.activity.score_input.ActivityInputScoreNew;
import com.nordatra.golf.activity.score_input.IntentHelper;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.BannerScorecardDownloadResult;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.pref.BannerScorecardPreference;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.ScreenUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.BannerScorecardDownloader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import io.repro.android.Repro;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * Acts both as the click handler for the header controls and as the view side of
 * ScoreCardPresenter, which onCreate creates first because the layout choice depends on its
 * answers.
 */
public class ScoreCard extends GolfActivity implements View.OnClickListener, ScoreCardInterface {

    private HorizontalScrollView						scrTable;
    private AdView mPublisherAdView;
    private ScoreCardPresenter scoreCardPresenter;
    private HorizontalTableView 						mScoreCardTableView;
    private TextView 									mClubName;
    /**
     * Badge state from checkScoreHalfForExtras: 1 shows the extra-nine image, 0 the half-score
     * image, and any other value, including the initial -1, hides the badge.
     */
    int 								halfOrExtras = -1;
    private TextView 									clubAddress;
    private ImageView 									mWeatherImg;
    private TextView 									mPlayDate;
    private Button 										mCloseScorecard;
    private ImageView									imgExtrasOrHafl;

    private LinearLayout								lnTableView;
    private FrameLayout									lnAdd;
    private TextView          							mYardUnitText;
    /**
     * Only a result under this code makes onActivityResult forward the returned extras and finish;
     * results under any other code refresh the table instead.
     */
    private static final int  			REQUEST_CODE_SCORE_CARD = 10;
    /**
     * Shared by the share buttons and onRequestPermissionsResult, so a granted permission resumes
     * the share that asked for it.
     */
    private static final int  			REQUEST_CODE_EMAIL_SCORECARD = 125;
    private boolean 									mYardFlg;
    private Resources 									r;
    private ArrayList<String>							mPlayerFullName;
    /**
     * Hole count and total column count for the chosen layout: 9 and 12, 18 and 22, or 27 and 32.
     * Totals sit at mTableColumn - 2 and mTableColumn - 1, for example columns 10 and 11 for nine
     * holes and 20 and 21 for eighteen.
     */
    private int 										mHoleColumn;
    private int 										mTableColumn;
    /**
     * Header controls that are hidden while the screenshot is taken and shown again afterwards;
     * filled once by setListOutColumnHidden.
     */
    private ArrayList<View>								mListOutColumnHidden;
    private boolean 									mStablefordProFlg;
    private boolean 									mStablefordEnabled;

    private RelativeLayout								rlPopStableford;
    /**
     * Read from preferences once in onCreate; when true the extra row carries point values instead
     * of the relative score text from getCurrentScoreinText.
     */
    private boolean										mPointDisplayFlg;
    private View 										mViewPopup;
    private PopupWindow 								mPopupWindow;
    private TextView 									tvPopShare;

    /**
     * Taken from the half_score intent extra; routes hole taps to the half-round dialog instead of
     * the per-hole edit dialog.
     */
    protected boolean isHalfScore;

    private String TAG = ScoreCard.class.getSimpleName() + "-golf";
    /**
     * Guard against overlapping hole taps: cleared when a tap starts an edit flow, and set again
     * by every dialog exit, the no-network and exception paths, and postExcuteLoadData.
     */
    private boolean isAbleClick = true;

    /**
     * Measured height of the table container, filled after the first layout pass and then reduced
     * by the ad frame's top margin inside loadAdViews.
     */
    private int heightTableView = 0;

    /**
     * One listener serves all hole cells; only the clicked view's id is passed on, and
     * HorizontalTableView maps it back to a hole and player.
     */
    private View.OnClickListener mHoleClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            int resId = v.getId();
            executeHoleClick(resId);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before any setContentView call below, since window features cannot be
        // requested once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        isHalfScore = getIntent().getBooleanExtra("half_score", false);
        // The presenter must be given the extras before the layout branch, because isPlayNine and
        // getmTeeExtras9Id decide which layout and column counts are used.
        scoreCardPresenter = new ScoreCardPresenter(this, this);
        scoreCardPresenter.initData(getIntent().getExtras());
        if (scoreCardPresenter.isPlayNine()) {
            setContentView(R.layout.score_card_9_adjust);
            mTableColumn = 12;
            mHoleColumn = 9;
        } else {
            // An extra-nine tee id of -1 means there is no third nine, so a round that is not nine
            // holes and has no such tee uses the 18-hole layout.
            if (scoreCardPresenter.getmTeeExtras9Id() != -1) {
                setContentView(R.layout.score_card_27_adjust);
                mTableColumn = 32;
                mHoleColumn = 27;
            }else {
                setContentView(R.layout.score_card_18_adjust);
                mTableColumn = 22;
                mHoleColumn = 18;
            }
        }

        mScoreCardTableView = (HorizontalTableView) findViewById(R.id.score_table);
        // The table view needs the mode flags and both column counts before initScoreCard builds
        // its cells further down.
        mScoreCardTableView.setmPlayNine(scoreCardPresenter.isPlayNine());
        mScoreCardTableView.setmPlay27(!scoreCardPresenter.isPlayNine() && scoreCardPresenter.getmTeeExtras9Id() != -1);
        mScoreCardTableView.mHoleColumn = mHoleColumn;
        mScoreCardTableView.mTableColumn = mTableColumn;
        mScoreCardTableView.setHoleClickListener(mHoleClickListener);

        lnAdd = (FrameLayout) findViewById(R.id.ads_view);

        ImageView imgDetail = (ImageView) findViewById(R.id.imgDetail);
        imgDetail.setVisibility(View.VISIBLE);
        mClubName = (TextView) findViewById(R.id.club_name_txt);

        mPlayDate = (TextView) findViewById(R.id.play_date_txt);
        mYardUnitText = (TextView) findViewById(R.id.yard_unit);
        mWeatherImg = (ImageView) findViewById(R.id.imgWeather);
        
        mCloseScorecard = (Button) findViewById(R.id.close_scorecard);
        mCloseScorecard.setOnClickListener(this);
        
        imgExtrasOrHafl = (ImageView) findViewById(R.id.sc_img_extras_old);
        imgExtrasOrHafl.setVisibility(View.INVISIBLE);
        
        scrTable = (HorizontalScrollView) findViewById(R.id.scrTable);
        scrTable.setVerticalScrollBarEnabled(false);
        scrTable.setHorizontalScrollBarEnabled(false);
        r = getResources();

        // The unit defaults to yard when the preference is absent, and any other stored value is
        // treated as meters. setTeeName writes into the same yard_unit view, so a tee name
        // delivered there replaces this label.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ScoreCard.this);
        String preferenceYard = settings.getString(getString(R.string.key_owner_measure_unit), "yard");

        if (preferenceYard.equals("yard")) {
            mYardFlg = true;
            mYardUnitText.setText("Yard");
        } else {
            mYardFlg = false;
            mYardUnitText.setText("Meter");
        }

        mStablefordProFlg = settings.getBoolean(getString(R.string.key_owner_stableford), false);
        mPointDisplayFlg = settings.getBoolean(getString(R.string.setting_category_app_setting_use_game_point_key), false);

        this.mPlayerFullName = new ArrayList<>();
        this.mListOutColumnHidden = new ArrayList<>();
        // Starts off on every creation; the switch below is set to match, and each toggle persists
        // the value under pref_stableford.
        mStablefordEnabled = false;

        mScoreCardTableView.initScoreCard();
        setListOutColumnHidden();
        View rlDetailMe = findViewById(R.id.rlDetailMe);
        rlDetailMe.setOnClickListener(this);

        // Focus on the detail toggle is enabled only with more than one player; with one player
        // onResume keeps the player rows expanded.
        if (scoreCardPresenter.getmPlayerIds() != null && scoreCardPresenter.getmPlayerIds().length > 1) {
            rlDetailMe.setFocusable(true);
        }else{
            rlDetailMe.setFocusable(false);
        }

        lnTableView = (LinearLayout) findViewById(R.id.vTable);
        // Posting delays the height read until after layout, when getHeight no longer returns 0;
        // the ad sizing in loadAdViews depends on that stored height.
        lnTableView.post(new Runnable () {
            @Override
            public void run() {
                int heightFromScreenShot = lnTableView.getHeight();
                heightTableView = heightFromScreenShot;
                YgoLog.d("PARA","height view table: " + String.valueOf(heightFromScreenShot));

                ScoreCard.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAdViews();
                    }
                });
            }
        });
        // Switching to the portrait card is wired in both layout variants.
        findViewById(R.id.portrait_ico_layout).setOnClickListener(this);

        // When GolfApplication.isPuma() is false the layout has a share icon and a stableford
        // switch; otherwise it has a club address line and a menu popup carrying the same share
        // and stableford actions.
        if (!GolfApplication.isPuma()) {
            View shareIcoLayout = findViewById(R.id.share_ico_layout);
            shareIcoLayout.setOnClickListener(this);
            shareIcoLayout.setFocusable(true);
            ((Switch)findViewById(R.id.stable_ford_btn)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Persists the choice and reruns onResume so the presenter rebuilds the whole
                    // table in the new scoring mode.
                    mStablefordEnabled = isChecked;
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ScoreCard.this.getBaseContext());
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean(getString(R.string.pref_stableford), mStablefordEnabled);
                    editor.commit();

                    onResume();
                }
            });
            ((Switch)findViewById(R.id.stable_ford_btn)).setChecked(mStablefordEnabled);

            // Hole-cell controls are set up only in the layout that has the share icon and switch.
            mScoreCardTableView.initControlPlayerHoleCell();
        }else{
            this.clubAddress = (TextView)findViewById(R.id.club_address_txt);
            findViewById(R.id.menu_btn).setOnClickListener(this);
            this.initPopup();
        }

    }

    private void loadAdViews() {
        try {
            // When Distance.isJcomDevice() returns true the ad view is hidden and no request is
            // made.
            if (Distance.isJcomDevice()) {
                AdView adView = (AdView) findViewById(R.id.adView);
                adView.setVisibility(View.GONE);
                return;
            }

            mPublisherAdView = (AdView) findViewById(R.id.adView);
            mPublisherAdView.setAdSize(new AdSize(300, 250));
            FrameLayout.MarginLayoutParams margin = (FrameLayout.MarginLayoutParams) lnAdd
                    .getLayoutParams();
            // Subtracts the ad frame's top margin from the stored table height, and the field
            // keeps the reduced value. Example: a 600 px table with a 20 px margin gives h 580; if
            // dpToPx(this, 250) returns 500, scale is 1.16, heightPx is round(500 * 1.16) = 580
            // and, with dpToPx(this, 300) at 600, widthPx is 696.
            int h = (heightTableView -= margin.topMargin);
            // scale the 300x250 ad so that its height fits the table height
            float scale = (h / (ScreenUtil.dpToPx(this, 250) * 1.0f));
            YgoLog.d("PARA", "scale : " + String.valueOf(h) + "-" + String.valueOf(scale));
            mPublisherAdView.setScaleX(scale);
            mPublisherAdView.setScaleY(scale);
            int heightPx = Math.round(ScreenUtil.dpToPx(this, 250) * scale);
            int widthPx = Math.round(ScreenUtil.dpToPx(this, 300) * scale);

            // Computed now but applied only once an ad has actually loaded and SCUtil has approved
            // the space.
            final FrameLayout.LayoutParams paramsPublisherView = new FrameLayout.LayoutParams(widthPx, heightPx);

            mPublisherAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    mPublisherAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    // The ad appears only if SCUtil.checkEnoughSpaceForAd approves the frame; the
                    // table is then set back to scrollX 0 with a zero-duration animator.
                    if(SCUtil.checkEnoughSpaceForAd(lnAdd, r)) {
                        mPublisherAdView.setVisibility(View.VISIBLE);
                        mPublisherAdView.setLayoutParams(paramsPublisherView);
                        ObjectAnimator.ofInt(scrTable, "scrollX", new int[]{
                                0
                        }).setDuration(0).start();
                    }
                }
            });

            // Kept hidden until onAdLoaded decides to show it; a failed load leaves it gone.
            mPublisherAdView.setVisibility(View.GONE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mPublisherAdView.loadAd(adRequest);
        } catch (Exception e) {
            YgoLog.e(TAG, "Exception when load Ad...", e);
        }
    }



    @Override
    protected void onResume(){
        super.onResume();
        // Reset on each resume before the presenter refills the table.
        mPlayerFullName.clear();
        // setTextToScoreCard asks the presenter for round info and table data, passing the current
        // stableford, unit, point and pro flags; the presenter answers through the update methods
        // below.
        setTextToScoreCard();

        scoreCardPresenter.getTeeName();

        // A new banner download runs on every resume; BannerDownloadTask stores the result only
        // when it differs from the saved one.
        new BannerDownloadTask(this).execute();

        // With a single player, or no player ids at all, the detail rows are forced open and the
        // arrow rotated, so no collapsed state survives a resume.
        if(!(scoreCardPresenter.getmPlayerIds() != null && scoreCardPresenter.getmPlayerIds().length > 1)){
            LinearLayout lnLeftMeLayout = (LinearLayout)findViewById(R.id.lnLeftMeLayout);
            LinearLayout lnLeftLayoutHidden = (LinearLayout)findViewById(R.id.lnLeftLayoutForHidden);
            LinearLayout lnCenterMeLayout = (LinearLayout)findViewById(R.id.lnCenterMeLayout);
            LinearLayout lnCenterLayoutHidden = (LinearLayout)findViewById(R.id.lnCenterLayoutForHidden);
            lnLeftMeLayout.setVisibility(View.VISIBLE);
            lnLeftLayoutHidden.setVisibility(View.INVISIBLE);
            lnCenterMeLayout.setVisibility(View.VISIBLE);
            lnCenterLayoutHidden.setVisibility(View.INVISIBLE);

            Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.rotation90);
            ((ImageView) findViewById(R.id.imgDetail)).startAnimation(animRotate);
        }

        if(mPublisherAdView != null)
            mPublisherAdView.resume();

        halfOrExtras = scoreCardPresenter.checkScoreHalfForExtras();
        if(halfOrExtras == 1) {
            imgExtrasOrHafl.setImageResource(R.drawable.extra9_old_score_card);
            imgExtrasOrHafl.setVisibility(View.VISIBLE);
        } else if(halfOrExtras == 0) {
            imgExtrasOrHafl.setImageResource(R.drawable.half_old_score_card);
            imgExtrasOrHafl.setVisibility(View.VISIBLE);
        } else {
            imgExtrasOrHafl.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setTeeName(String teeName) {
        // Writes into the yard_unit view, replacing the Yard or Meter label set in onCreate.
        TextView textViewTeeName = (TextView) findViewById(R.id.yard_unit);
        textViewTeeName.setText(teeName);
    }

    public void showPopup(View anchor){
        // A new PopupWindow is built on every call. Its content is mViewPopup, which initPopup
        // inflates only when GolfApplication.isPuma() is true, the same case in which menu_btn
        // gets its click listener.
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup dismisses it and is consumed; every other touch is
                // passed on to the popup content.
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
                    mPopupWindow.dismiss();
                    return true;
                }

                return false;

            }
        });
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(false);

        // The isPuma styling tints the rounded background with the theme color and drops the popup
        // 5 px below the anchor instead of directly under it.
        if(GolfApplication.isPuma()){
            Drawable myIcon = getResources().getDrawable(R.drawable.puma_bg_corners);
            mPopupWindow.setBackgroundDrawable(myIcon);
            GradientDrawable drawable = (GradientDrawable) mPopupWindow.getBackground();
            drawable.setColor(GolfApplication.getPumaThemeColor(this));
            mPopupWindow.setContentView(mViewPopup);
            mPopupWindow.showAsDropDown(anchor,0,5);
        } else {
            mPopupWindow.setContentView(mViewPopup);
            mPopupWindow.showAsDropDown(anchor, 0, 0);
        }
    }

    /**
     * Registers the header controls to hide for the screenshot; which views are added depends on
     * the layout variant and matches the listeners wired in onCreate.
     */
    private void setListOutColumnHidden(){
        mListOutColumnHidden.add(findViewById(R.id.close_scorecard));

        if (GolfApplication.isPuma()) {
            mListOutColumnHidden.add(findViewById(R.id.menu_btn));
        } else {
            mListOutColumnHidden.add(findViewById(R.id.share_btn));
            mListOutColumnHidden.add(findViewById(R.id.stable_ford_layout));
        }
    }

    /**
     * Called with true just before the capture and with false right after; in isPuma layouts it
     * also swaps the menu button group for the icon image while hidden.
     */
    private void processShowHiddenColumnOut(boolean hidden){
        if(hidden){
            for (View column : mListOutColumnHidden) {
                column.setVisibility(View.GONE);
            }
            if(GolfApplication.isPuma()){
                findViewById(R.id.puma_icon_imageview).setVisibility(View.VISIBLE);
                findViewById(R.id.menu_btn_linear).setVisibility(View.GONE);
            }
        }else{
            for (View column : mListOutColumnHidden) {
                column.setVisibility(View.VISIBLE);
            }

            if(GolfApplication.isPuma()){
                findViewById(R.id.puma_icon_imageview).setVisibility(View.GONE);
                findViewById(R.id.menu_btn_linear).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateRoundInfo(final RoundCursor rc) {
        // The course name is shown outside isPuma layouts; isPuma layouts show the club address
        // instead, whose view onCreate binds only in that branch.
        mClubName.setText(rc.getClubName());
        if (!GolfApplication.isPuma()){
            TextView txtCourseName = (TextView) findViewById(R.id.course_name_txt);
            txtCourseName.setText(rc.getCourseName());
        }else{
            clubAddress.setText(rc.getClubAddress());
        }

        setWeatherBackground(rc.getWeather());
        String datePlayFormat = DateUtil.changeFormatDateScoreCard(rc.getCreated());
        mPlayDate.setText(datePlayFormat);
        rc.getHall().equals("hole_one");
    }

    private void setTextToScoreCard() {
        scoreCardPresenter.getRoundInfo();
        scoreCardPresenter.getScoreTableData(mStablefordEnabled,mYardFlg,mPointDisplayFlg,mStablefordProFlg);
    }
    
    /**
     * Thin forwarders: the presenter addresses players by index, and the table view owns the cells
     * for that index.
     */
    @Override
    public void updatePlayerName(String playerName, int index){
        mScoreCardTableView.setPlayerNameByIndex(playerName, index);
    }
    
    @Override
    public void updatePlayerAvatar(PlayerCursor playerCursor, int playerImageRes, int index) {
    	mScoreCardTableView.setPlayerAvatarByIndex(playerCursor, playerImageRes, index);
    }
    
    @Override
    public void updatePlayerDhcp(float dhcp, int index) {
        mScoreCardTableView.setPlayerHDCPValueByIndex(dhcp, index);
    }
    
    /**
     * Maps the stored weather keyword to an icon. An unknown keyword hides the icon, and so does a
     * null value, because the NullPointerException from equals lands in the catch.
     */
    private void setWeatherBackground(String weatherObj){
	   try {
	    	if (weatherObj.equals("sunny")) {
	    		 mWeatherImg.setBackgroundResource(R.drawable.weather_sunny);
	    	} else if (weatherObj.equals("cloudy")) {
	    		 mWeatherImg.setBackgroundResource(R.drawable.weather_cloud);
	    	} else if (weatherObj.equals("snowing")) {
	    		 mWeatherImg.setBackgroundResource(R.drawable.weather_snowing);
	   		} else if (weatherObj.equals("rainy")) {
	   		 mWeatherImg.setBackgroundResource(R.drawable.weather_rainy);
	   		} else if (weatherObj.equals("foggy")) {
	   		 mWeatherImg.setBackgroundResource(R.drawable.weather_foggy);
	   		} else {
	   		 mWeatherImg.setVisibility(View.GONE);
	   		 }
	    } catch (Exception ex) {
	    	mWeatherImg.setVisibility(View.GONE);
	   } 
    }
    
    @Override
    public void updatePlayerStrokePutt(int index, int holePosition, int strokeInt, String strokeTxt, int par, long holeId, String putt, String extra, int innerIndex, boolean stableordConfirm) {
    	// A missing score is encoded differently per mode: in stableford mode only values of -100
    	// or lower mean no entry, while in stroke mode any value of 0 or less does. Example:
    	// strokeInt 0 shows a blank cell in stroke mode but is drawn as text in stableford mode.
    	boolean isHaveStroke;
        if(stableordConfirm) {
        	isHaveStroke = strokeInt>-100?false:true;
        } else {
        	isHaveStroke = strokeInt>0?false:true;
        }
    	
        if (isHaveStroke) {
        	// Empty cells get a single space as text; the extra row is blanked here only in stroke
        	// mode without point display.
        	mScoreCardTableView.updatePlayerStrokeView(index, holePosition, " ");
            if(!stableordConfirm && !mPointDisplayFlg) {
        	mScoreCardTableView.updatePlayerExtraView(index, holePosition, " ");
        	}

        } else {
        	// The tag [player index, hole id] marks the cell as tappable; onClick reads element 1
        	// of any tagged view and sends that hole id back to the caller through goToHole.
        	ArrayList<Object> listTag = new ArrayList<>();
        	listTag.add(index);
        	listTag.add(holeId);
        	mScoreCardTableView.updatePlayerStrokeViewTag(index, holePosition, listTag);
        	mScoreCardTableView.updatePlayerPuttViewTag(index, holePosition, listTag);
        	// Stableford text is drawn black and stroke scores white, matching the different cell
        	// coloring applied below.
        	mScoreCardTableView.updatePlayerStrokeViewTxtAndColor(index, holePosition, strokeTxt, (stableordConfirm?Color.BLACK:Color.WHITE));
            YgoLog.e("stable", " updatePlayerStrokePutt stable = " + stableordConfirm + "--score="+strokeTxt);
        }
        mScoreCardTableView.updatePlayerPuttView(index, holePosition, putt);

        	// Cell background comes from updateCellStableColor using only the value in stableford
        	// mode, or from updateCellColor comparing strokes with par otherwise; innerIndex, not
        	// holePosition, selects the cell here.
        	if(stableordConfirm) {
            mScoreCardTableView.updateCellStableColor(index, innerIndex, strokeInt);
        	} else {
            	mScoreCardTableView.updateCellColor(index, innerIndex, strokeInt, par);
        	}
            mScoreCardTableView.updatePlayerExtraView(index, holePosition, extra);
    }

    @Override
    public void updateScoreHole(int index, int obScore, int holeScore, int par, int fairwayDirection, int waterHazard, int sanshot, int gir, String club) {
        // Fills one hole column's yardage, par, fairway, club, GIR and sand-shot rows; OB and
        // water hazard counts of 0 or less show as empty text.
        mScoreCardTableView.updateHoleYardHoleView(index, holeScore + "");
        mScoreCardTableView.updateHoleParHoleView(index, par + "");
        mScoreCardTableView.updateFairwayBg(index, fairwayDirection);
        mScoreCardTableView.updateTeeOfClubView(index, club);
        mScoreCardTableView.updateGirViewBg(index, gir);
        mScoreCardTableView.updateSandShotViewBg(index, sanshot);
        mScoreCardTableView.updateObViewText(index, obScore <= 0 ? "" : obScore + "");
        mScoreCardTableView.updateWaterHazardViewText(index, (waterHazard>0?waterHazard+"":""));
    }

    @Override
    public void updatePlayerOut(int playerId, int outStablefordPointIn, int totalStrokeInt, int totalHasScore, int totalPutt, int out,
                                int totalHasScoreOut, int outExtraStable, String totalStrokeOut, String totalPuttOut, boolean putt_disabled_round) {
    	// Column 9 holds the out subtotal and mTableColumn - 2 and - 1 the totals. With point
    	// display both total columns show outStablefordPointIn; otherwise relative score text is
    	// written only when a stroke total exists. Example: out 40 with totalHasScoreOut 36 passes
    	// 4 to getCurrentScoreinText for column 9.
    	if (mPointDisplayFlg) {
    		mScoreCardTableView.updatePlayerExtraView(playerId, 9, outExtraStable + "");
    		mScoreCardTableView.updatePlayerExtraView(playerId, mTableColumn - 2, outStablefordPointIn + "");
	        mScoreCardTableView.updatePlayerExtraView(playerId, mTableColumn - 1, outStablefordPointIn + "");
    	} else {
            if (totalStrokeInt > 0){
                mScoreCardTableView.updatePlayerExtraView(playerId, mTableColumn - 2, scoreCardPresenter.getCurrentScoreinText(totalStrokeInt - totalHasScore));
            }
	        if (out > 0) {
	            mScoreCardTableView.updatePlayerExtraView(playerId, 9, scoreCardPresenter.getCurrentScoreinText(out-totalHasScoreOut));
	        }
    	}

        // The last column gets a white background only when the player's handicap entry is not 99.
        if (scoreCardPresenter.getmPlayerHdcp()[playerId] != 99) {
            mScoreCardTableView.updateBackgroundStrokeTextview(playerId, mTableColumn - 1, R.color.white);
        }

        mScoreCardTableView.updatePlayerStrokeView(playerId, 9, out + "");
        mScoreCardTableView.updatePlayerStrokeView(playerId, mTableColumn - 1, totalStrokeOut);
        mScoreCardTableView.updatePlayerStrokeView(playerId, mTableColumn - 2, totalStrokeInt + "");
        mScoreCardTableView.updateBackgroundStrokeTextview(playerId, mTableColumn - 2, R.color.white);
        mScoreCardTableView.updatePlayerPuttView(playerId, 9, totalPuttOut);
        mScoreCardTableView.updatePlayerPuttView(playerId, mTableColumn-1, "");
        // Putt totals are left blank when the round has putts disabled.
        mScoreCardTableView.updatePlayerPuttView(playerId, mTableColumn-2, (putt_disabled_round?"":(totalPutt+"")));
    }

    /**
     * Stableford counterpart of updatePlayerOut: stroke sums stay in column 9 and mTableColumn -
     * 2, all putt total cells are blanked, and point cells are filled only with point display on.
     */
    @Override
    public void updatePlayerStableOut(int playerId, int outStablefordPointIn, int totalStrokeInt, int out, int outStablefordPointOut) {
    	if (mPointDisplayFlg) {
    		mScoreCardTableView.updatePlayerExtraView(playerId, 9, outStablefordPointOut + "");
    		mScoreCardTableView.updatePlayerExtraView(playerId, mTableColumn - 2, outStablefordPointIn + "");
    		mScoreCardTableView.updatePlayerExtraView(playerId, mTableColumn - 1, outStablefordPointIn + "");
    	}else {
			mScoreCardTableView.updatePlayerExtraView(playerId, 9, "");
			mScoreCardTableView.updatePlayerExtraView(playerId, mTableColumn - 2, "");
			mScoreCardTableView.updatePlayerExtraView(playerId, mTableColumn - 1, "");
		}

        mScoreCardTableView.updatePlayerStrokeView(playerId, 9, out + "");
        mScoreCardTableView.updatePlayerStrokeView(playerId, mTableColumn - 1, "");
        mScoreCardTableView.updatePlayerStrokeView(playerId, mTableColumn - 2, totalStrokeInt + "");
        mScoreCardTableView.updatePlayerPuttView(playerId, 9, "");
        mScoreCardTableView.updatePlayerPuttView(playerId, mTableColumn-1, "");
        mScoreCardTableView.updatePlayerPuttView(playerId, mTableColumn -2, "");

        // The final column takes the player's stableford color from the table view, while the
        // gross column is reset to white.
        mScoreCardTableView.updateBackgroundStrokeTextview(playerId, mTableColumn - 1, mScoreCardTableView.getColorStable(playerId));
        mScoreCardTableView.updateBackgroundStrokeTextview(playerId, mTableColumn - 2, R.color.white);
        mScoreCardTableView.updateBackgroundPuttTextview(playerId, 9, R.color.white);

        // Column 19 exists only in the 18 and 27-hole layouts, so its putt background is touched
        // only when not playing nine.
        if (!scoreCardPresenter.isPlayNine()) {
            mScoreCardTableView.updateBackgroundPuttTextview(playerId,19, R.color.white);
        }
    }

    @Override
    public void updatePlayerIn(int playerId, int in, int totalStrokeIn, int totalPuttIn, int stableIn, boolean putt_disabled_round) {
    	// Column 19 is the second subtotal. Relative score text is written only for a positive
    	// subtotal when points are not displayed; with point display the cell shows stableIn
    	// instead.
    	mScoreCardTableView.updatePlayerStrokeView(playerId, 19, in + "");
    	mScoreCardTableView.updatePlayerPuttView(playerId, 19, (putt_disabled_round? "" : (totalPuttIn+"")));
        
        if (!mPointDisplayFlg && in > 0){
            mScoreCardTableView.updatePlayerExtraView(playerId, 19, scoreCardPresenter.getCurrentScoreinText(totalStrokeIn));
        }

        if (mPointDisplayFlg) {
    	mScoreCardTableView.updatePlayerExtraView(playerId, 19, stableIn + "");
        }
    }

    @Override
    public void updatePlayerStableIn(int playerId, int in, int stableIn) {
    	mScoreCardTableView.updatePlayerStrokeView(playerId, 19, in + "");
    	mScoreCardTableView.updatePlayerPuttView(playerId, 19, "");
        if (mPointDisplayFlg) {
                mScoreCardTableView.updatePlayerExtraView(playerId, 19, stableIn + "");
        }else {
                mScoreCardTableView.updatePlayerExtraView(playerId, 19, "");
        }
    }

    @Override
    public void updatePlayerStableExtras(int playerId, int inEx, int stableInEX) {
    	// Column 29 is the extra-nine subtotal of the 27-hole layout, whose totals then sit at 30
    	// and 31; putts are blanked and points shown only with point display on.
    	mScoreCardTableView.updatePlayerStrokeView(playerId, 29, inEx + "");
    	mScoreCardTableView.updatePlayerPuttView(playerId, 29, "");
        if (mPointDisplayFlg) {
                mScoreCardTableView.updatePlayerExtraView(playerId, 29, stableInEX + "");
         }else {
                mScoreCardTableView.updatePlayerExtraView(playerId, 29, "");
         }
    }

    /**
     * Stroke-mode extra-nine subtotal, following the same rules as updatePlayerIn but at column
     * 29.
     */
    @Override
    public void updatePlayerExtras(int playerId, int inEx, int totalStrokeInEX, int totalPuttInEX, int stableInEX, boolean putt_disabled_round) {
        mScoreCardTableView.updatePlayerStrokeView(playerId, 29, inEx + "");
        mScoreCardTableView.updatePlayerPuttView(playerId, 29, (putt_disabled_round? "" : (totalPuttInEX+"")));

        if (!mPointDisplayFlg && inEx > 0){
            mScoreCardTableView.updatePlayerExtraView(playerId, 29, scoreCardPresenter.getCurrentScoreinText(totalStrokeInEX));
        }

        if (mPointDisplayFlg) {
    	mScoreCardTableView.updatePlayerExtraView(playerId, 29, stableInEX + "");
        }
    }
    
    @Override
    public void updatePlayerInOutTotal(boolean isStable, int cntPar, int cntYard, int outPar, int sandShot,
										int inFairway, int inGir, int inOb, int inWaterHazard,
			        					int inPar, int inYard, int outYard,
			        					int outFairway, int outGir, int outSandShot, int outOb, int outWaterHazard,
                                        int totalFairway, int totalGir, int cntSandShot, int cntOb, int cntWaterHazard,
                                        boolean isExtras, int extrasFairway, int extrasGir, int extrasSandShot,
                                        int extrasOb, int extrasWaterHazard) {

        // Second-nine and extra-nine stat subtotals exist only outside nine-hole play. The stroke
        // path always fills the first-nine stats, while the stableford path fills them only
        // outside nine-hole play.
        if(!scoreCardPresenter.isPlayNine()) {
            if (isExtras) {
                mScoreCardTableView.updateShowExtrasView(extrasFairway, extrasGir, extrasSandShot, extrasOb, extrasWaterHazard);
            }

            mScoreCardTableView.updateShowInView(inFairway, inGir, sandShot, inOb, inWaterHazard);
        }

        mScoreCardTableView.updateHoleParView(outPar, inPar, cntPar);
        mScoreCardTableView.updateHoleYardView(outYard, inYard, cntYard);

        if(isStable) {
        	if (!scoreCardPresenter.isPlayNine()) {
		        if (isExtras) {
		            mScoreCardTableView.updateShowExtrasView(extrasFairway, extrasGir, extrasSandShot, extrasOb, extrasWaterHazard);
		        }
	            mScoreCardTableView.updateShowOutView(outFairway, outGir, outSandShot, outOb, outWaterHazard);
        	}
        }else {
            mScoreCardTableView.updateShowOutView(outFairway, outGir, outSandShot, outOb, outWaterHazard);
        }
        
        // Overall stat totals always land in the gross column, mTableColumn - 2.
        mScoreCardTableView.updateShowGrossView(mTableColumn - 2, totalFairway, totalGir, cntSandShot, cntOb, cntWaterHazard);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the share request is handled here: a first grant result of PERMISSION_GRANTED
        // resumes emailScorecard, while a denial or an empty result does nothing further.
        switch (requestCode) {
            case REQUEST_CODE_EMAIL_SCORECARD:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    emailScorecard();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

	@Override
	public void onClick(View v) {
		// The editor is created on every click but committed only by the portrait and popup
		// stableford cases.
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ScoreCard.this);
        SharedPreferences.Editor editor = settings.edit();
		switch (v.getId()) {
			case R.id.menu_btn:
				showPopup(findViewById(R.id.menu_btn));
				break;
			case R.id.player1_name:
			case R.id.rlDetailMe:
				LinearLayout lnLeftMeLayout = (LinearLayout)findViewById(R.id.lnLeftMeLayout);
				LinearLayout lnLeftLayoutHidden = (LinearLayout)findViewById(R.id.lnLeftLayoutForHidden);
				LinearLayout lnCenterMeLayout = (LinearLayout)findViewById(R.id.lnCenterMeLayout);
				LinearLayout lnCenterLayoutHidden = (LinearLayout)findViewById(R.id.lnCenterLayoutForHidden);
				// Toggles the expanded player detail rows; a gone left-me layout means collapsed,
				// and the arrow icon rotates to 90 or back to 0 along with it.
				if(lnLeftMeLayout.getVisibility() == View.GONE){
					lnLeftMeLayout.setVisibility(View.VISIBLE);
					lnLeftLayoutHidden.setVisibility(View.INVISIBLE);
					lnCenterMeLayout.setVisibility(View.VISIBLE);
					lnCenterLayoutHidden.setVisibility(View.INVISIBLE);

					Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.rotation90);
					((ImageView) findViewById(R.id.imgDetail)).startAnimation(animRotate);
				}else{
					lnLeftLayoutHidden.setVisibility(View.VISIBLE);
					lnLeftMeLayout.setVisibility(View.GONE);
					lnCenterLayoutHidden.setVisibility(View.VISIBLE);
					lnCenterMeLayout.setVisibility(View.GONE);

					Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.rotation0);
					((ImageView) findViewById(R.id.imgDetail)).startAnimation(animRotate);
				}
				break;
			
			case R.id.share_ico_layout:
				// emailScorecard runs at once only when checkPermissionRequirement returns false;
				// otherwise onRequestPermissionsResult runs it after the grant.
				if(!checkPermissionRequirement(REQUEST_CODE_EMAIL_SCORECARD))
					emailScorecard();

				break;
			
			case R.id.portrait_ico_layout:
                // Stores the portrait preference, passes the same extras to ScoreCardVertical and
                // finishes, so only one orientation of the card stays on the back stack.
                editor.putBoolean(getString(R.string.score_card_portrait), true);
                editor.commit();
				Intent vertical = new Intent(this, ScoreCardVertical.class);
                vertical.putExtras(getIntent().getExtras());
				startActivityListener(vertical);	
				this.finish();
			break;
				
			case R.id.close_scorecard:
					onBackPressed();
			break;
			
			case R.id.tvPopShare:
				mPopupWindow.dismiss();
				if(!checkPermissionRequirement(REQUEST_CODE_EMAIL_SCORECARD))
					emailScorecard();
				break;

			case R.id.rlPopStableford:
				mPopupWindow.dismiss();
				// Popup path for the stableford toggle, mirroring the switch: flip the flag,
				// persist it and rebuild the table through onResume.
				mStablefordEnabled = !mStablefordEnabled;
              editor.putBoolean(getString(R.string.pref_stableford), mStablefordEnabled);
               editor.commit();

				onResume();
				break;
			
			default:
				break;
		}
		
		// Runs after the switch for any clicked view; only cells tagged by updatePlayerStrokePutt
		// carry a list, whose element 1 is the hole id. A tag of any other shape would throw here.
		if (v.getTag() != null) {
            goToHole(Long.valueOf(((ArrayList<?>) v.getTag()).get(1) + ""), false);
        }
	}

	/**
	 * Returns the hole id and single flag to the caller as RESULT_OK on this screen's own intent,
	 * then closes the card.
	 */
	private void goToHole(long holeId, boolean singleFlg) {
		Intent iii = getIntent();
		iii.putExtra("playing_hole_id", holeId);
		iii.putExtra("SingleFlg", singleFlg);
		setResult(RESULT_OK, iii);
		finish();
	}

	private void emailScorecard() {

	    // The screenshot is written first so its path is ready for either share route.
	    String pathFile = takeScreenShot();
	    YgoLog.i(TAG, "emailScorecard" + " pathFile: " + pathFile);
        if (!GolfApplication.isPuma()) {
            Intent intentShareScoreCardAct = new Intent(this, ShareScoreCardAct.class);
            intentShareScoreCardAct.putExtra("playing_round_id", scoreCardPresenter.getmRoundId());
            intentShareScoreCardAct.putExtra("player_ids", scoreCardPresenter.getmPlayerIds());
            intentShareScoreCardAct.putExtra("playing_tee_id", scoreCardPresenter.getmTeeId());
            intentShareScoreCardAct.putExtra("playing_tee_id_extras9", scoreCardPresenter.getmTeeExtras9Id());
            intentShareScoreCardAct.putExtra("has_extra", scoreCardPresenter.isExtras());
            intentShareScoreCardAct.putExtra("KEY_SHARE_IMAGE_PATH", pathFile);
            startActivity(intentShareScoreCardAct);
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType(r.getString(R.string.email_attached_type));
            intent.putExtra(Intent.EXTRA_SUBJECT, r.getString(R.string.email_subject));
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + pathFile));
            intent.putExtra(Intent.EXTRA_TEXT, r.getString(R.string.email_content));
            startActivity(Intent.createChooser(intent, r.getString(R.string.email_dialog_title)));
        }
	}
	
    private String takeScreenShot() {
        // Header buttons are hidden only for the capture and restored as soon as getScreenBitmap
        // returns.
        processShowHiddenColumnOut(true);

		// Trimming first keeps repeated shares from growing the text, since the two trailing
		// spaces are added again each time.
		String club = mClubName.getText().toString().trim() + "  ";
		mClubName.setText(club);


        Bitmap screenshotBitmap = getScreenBitmap();

        processShowHiddenColumnOut(false);
        
        // The image goes to a fixed name in the app's external files directory, so each share
        // overwrites the previous file. The path is returned even when writing failed, after a
        // toast.
        String isFilePath = getExternalFilesDir(null).getAbsolutePath();
       String isNameFile = getString(R.string.email_preview_image_name); 
       File imageFile = new File(isFilePath,isNameFile);
       FileOutputStream fos = null;
       try{
    	   fos = new FileOutputStream(imageFile);
    	   screenshotBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
    	   fos.flush();
    	   fos.close();
       } catch(FileNotFoundException fnf){
    	   fnf.printStackTrace();
    	   Toast.makeText(ScoreCard.this, "Can not find this media. Please try it later", Toast.LENGTH_LONG).show();
       } catch (IOException ioe) {
    	   ioe.printStackTrace();
		   Toast.makeText(ScoreCard.this, "Have a problem when load this media. Please try it later", Toast.LENGTH_LONG).show();
	   }
       return imageFile.getAbsolutePath();
    }

    public Bitmap getScreenBitmap(){
        // Measures the whole window root, then sizes the bitmap to the left column plus the table
        // width, so anything to the right of the table is cut off.
        View v1 = findViewById(android.R.id.content).getRootView();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        v1.measure(metrics.widthPixels, metrics.heightPixels);

        int width = findViewById(R.id.ln_table_left).getMeasuredWidth() + lnTableView.getMeasuredWidth() ;

        getNavigationBarHeight();
        // The bitmap uses the root's measured height; the root's background drawable is painted
        // first, or plain white when it has none.
        Bitmap toolbarBitmap = Bitmap.createBitmap(width, v1.getMeasuredHeight(),  Bitmap.Config.ARGB_8888);
        Canvas namePainter = new Canvas(toolbarBitmap);
        Drawable bgDrawable =v1.getBackground();
        if (bgDrawable!=null)
            bgDrawable.draw(namePainter);
        else
            namePainter.drawColor(Color.WHITE);

        // leave the ad area out of the captured image
        v1.layout(0, 0, v1.getMeasuredWidth() - lnAdd.getMeasuredWidth(), v1.getMeasuredHeight());
        v1.draw(namePainter);

        return toolbarBitmap;
    }

    private int getNavigationBarHeight() {
        // Looks up the system navigation_bar_height dimension; getIdentifier returns 0 when it is
        // not defined, and then 0 is returned.
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

	 @Override
		public void onBackPressed() {
	    super.onBackPressed();
        // When the card was opened from a score input screen, going back reopens input at the hole
        // stored under pref_score_detail_pause, defaulting to 1, instead of just closing.
        String parentActivityName = scoreCardPresenter.getParentActivityName();
		if (!TextUtils.isEmpty(parentActivityName) &&
			(parentActivityName.equalsIgnoreCase("ActivityInputScoreNew") ||
					parentActivityName.equalsIgnoreCase("ScoreInputAct"))) {
			SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(this);
			int score_detail_pause = sh.getInt(this.getString(R.string.pref_score_detail_pause), 1);
			backPage(score_detail_pause, true, 0);
		}
		this.finish();
	}
	 
	 @Override
	 protected void onPause () {
		super.onPause();
		 if(mPublisherAdView != null)
		     mPublisherAdView.pause();
     }

	@Override
	protected void onDestroy() {
		// Cleanup targets the root id of whichever layout onCreate inflated; here isPlay27 picks
		// the 27-hole root.
		if (mPublisherAdView != null) {
			mPublisherAdView.destroy();
		}
		if(scoreCardPresenter.isPlayNine()) {
			CleanUpUtil.cleanupView(findViewById(R.id.score_card_9));
		} else if(!scoreCardPresenter.isPlay27()){
			CleanUpUtil.cleanupView(findViewById(R.id.score_card_18));
		} else {
			CleanUpUtil.cleanupView(findViewById(R.id.score_card_27));
		}

        // mViewPopup is inflated only for isPuma layouts; any exception from cleaning it up is
        // ignored so super.onDestroy still runs.
        try {
            CleanUpUtil.cleanupView(mViewPopup);
        } catch (Exception ex) {
        }
        super.onDestroy();

		System.gc();
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result under REQUEST_CODE_SCORE_CARD is forwarded as this screen's own result on a
        // score input intent, and the card closes even when nothing came back.
        if(requestCode == REQUEST_CODE_SCORE_CARD) {
            if(resultCode == RESULT_OK && data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
					Intent i = IntentHelper.getInputScoreIntent(this);
					i.putExtras(extras);
                    setResult(RESULT_OK, i);
                }
            }
            finish();
            return;
        }else {
            // Any other successful result updates the round players and redraws the card through
            // onResume.
            if(resultCode == RESULT_OK && data != null) {
                Bundle extras = data.getExtras();
                scoreCardPresenter.updateRoundPlayer(extras);
                onResume();
            }
        }
    }
	 
	 /**
	  * Built only for isPuma layouts; both popup rows route to onClick, where the popup is
	  * dismissed before acting.
	  */
	 private void initPopup(){
		 LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
         mViewPopup = layoutInflater.inflate(R.layout.popup_scorecard, null, false);

        if (GolfApplication.isPuma()) {
            mViewPopup.setBackgroundResource(R.drawable.puma_bg_corners);
            GradientDrawable drawable = (GradientDrawable) mViewPopup.getBackground();
            drawable.setColor(getResources().getColor(R.color.puma_black_alpha_i_20));
        }

        tvPopShare = (TextView)mViewPopup.findViewById(R.id.tvPopShare);
        rlPopStableford = (RelativeLayout)mViewPopup.findViewById(R.id.rlPopStableford);

        tvPopShare.setOnClickListener(this);
        rlPopStableford.setOnClickListener(this);
	 }

    private void executeHoleClick(int resId) {
        // Drops taps while an earlier edit flow is still open.
        if (!isAbleClick) {
            YgoLog.i(TAG, "Can not touch at this time...");
            return;
        }
        isAbleClick = false;
        try {
            // Editing needs a network; without one the guard is released right after the toast.
            if(isNetworkAvailable()) {
                if (isHalfScore) {
                    showDialogEditHalfRound();
                } else {
                    editScore(resId);
                }
            } else {
                YgoLog.i(TAG, "----> 3");
                Utils.ToastNoNetwork(ScoreCard.this);
                isAbleClick = true;
            }
        } catch (Exception e) {
            isAbleClick = true;
            YgoLog.e(TAG, "Exception when get resource name...", e);
        }
    }

    private void editScore(int resId) {
        // The cell id is mapped to a hole and player position; a hole of 0 or less ends the flow
        // without a dialog.
        HorizontalTableView.ScoreTableObject scoreTableObject = mScoreCardTableView.getHoleNumberByResId(resId);
        final int hole = scoreTableObject.getHole();
        final int playerPosition = scoreTableObject.getPlayerPosition();
        if(hole > 0) {
            DialogUtil.createDialogEditScore(this,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            isAbleClick = true;
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // If findRoundByPlaying(true) succeeds the card jumps straight to
                            // input at this hole and player; otherwise loadDataTask(hole) runs and
                            // its outcome arrives in postExcuteLoadData. Either way the guard
                            // stays set until the activity finishes or postExcuteLoadData clears
                            // it.
                            if (scoreCardPresenter.findRoundByPlaying(true)) {
                                YgoLog.i(TAG, "----> 1");
                                backPage(hole, false, playerPosition);
                            } else {
                                scoreCardPresenter.loadDataTask(hole);
                            }
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isAbleClick = true;
                        }
                    }).show();
        }else{
            YgoLog.i(TAG, "----> 4");
            isAbleClick = true;
        }
    }

    /**
     * Non-cancelable choice for half-score rounds: convert to a full round through
     * editHalfScoreToNormal, or stay in half mode and call loadDataTask(0). Both choices record
     * the mode in YgoSettings and track a Repro event before releasing the guard.
     */
    public void showDialogEditHalfRound() {
        LayoutInflater inflaterBox 		= LayoutInflater.from(this);
        final View vView 				= inflaterBox.inflate(R.layout.dialog_edit_half_round, null);
        final AlertDialog dialog 		= new AlertDialog.Builder(ScoreCard.this).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setView(vView);
        dialog.setCancelable(false);

        ImageView closePopup			= (ImageView) vView.findViewById(R.id.close_popup_btn);
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                isAbleClick = true;
            }
        });

        TextView editFullRound = (TextView) vView.findViewById(R.id.edit_full_round);
        editFullRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YgoSettings.setHalfScoreMode(ScoreCard.this, false);
                Repro.track("Tap_ScoreEdit_HalfToDetail");
                scoreCardPresenter.editHalfScoreToNormal();
                isAbleClick = true;
            }
        });

        TextView editHalfRound = (TextView) vView.findViewById(R.id.edit_half_round);
        editHalfRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YgoSettings.setHalfScoreMode(ScoreCard.this, true);
                Repro.track("Tap_ScoreEdit_HalfScore");
                scoreCardPresenter.loadDataTask(0);
                isAbleClick = true;
            }
        });

        dialog.show();
    }

    @Override
    public void postExcuteLoadData(int task, Constant.ErrorServer errorCode) {
        // For task 0, ERROR_E0111 shows the account message and any other code shows the
        // round-pause dialog; the guard is released for every task, and task 1 also closes the
        // card.
        if(task == 0) {
            if(errorCode.equals(Constant.ErrorServer.ERROR_E0111)) {
                notifyMessage(R.string.yourgolf_account_update_e111);
            } else {
                DialogUtil.createDialogRoundPause(this, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        isAbleClick = true;
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isAbleClick = true;
                    }
                }).show();
            }
        }
        isAbleClick = true;
        if (task == 1) {
            finish();
        }
    }

    /**
     * isClose comes from onBackPressed with the paused hole number. When the pause is flagged as
     * extras the hole id comes from getHoleRealNumber; for a tapped cell, holes above 18 switch
     * input into extras mode. Example: tapping hole 21 on a 27-hole card sets
     * REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS.
     */
    private void backPage(int hole, boolean isClose, int player) {
        YgoLog.i(TAG, "Back to Hole screen at " + hole);
		Intent iii = IntentHelper.getInputScoreIntent(this);

        long holeId = -1;
        if (isClose) {
            SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(this);
            boolean isExtras = sh.getBoolean(this.getString(R.string.pref_score_detail_pause_is_extras), false);
            if (isExtras) {
                iii.putExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", true);
                holeId = scoreCardPresenter.getHoleRealNumber(hole);
            }
        } else {
            if (hole > 18) {
                iii.putExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", true);
            }
        }

        // -1 means no extras hole id was resolved above, so the id is looked up by hole number.
        if (holeId == -1) {
            holeId = scoreCardPresenter.getHoleIdByHoleNumber(hole);
        }

		int playerIdsLength = scoreCardPresenter.getmPlayerIds().length;
		// A single-player round always opens input at position 0, whatever cell was tapped.
		int _player = (playerIdsLength == 1) ? 0 : player;

		iii.putExtra("playing_hole_id", holeId);
		iii.putExtra("playing_round_id", scoreCardPresenter.getmRoundId());
		iii.putExtra("playing_tee_id_extras9", scoreCardPresenter.getmTeeExtras9Id());
		iii.putExtra("playing_tee_id", scoreCardPresenter.getmTeeId());
		iii.putExtra("player_ids", scoreCardPresenter.getmPlayerIds());
		iii.putExtra("playing_course_id", scoreCardPresenter.getmCourseId());
		iii.putExtra("playing_course_id_extras9", scoreCardPresenter.getmCourseExtrasId());
        iii.putExtra("yourgolf", scoreCardPresenter.getExType());
        iii.putExtra("hole_number", hole);
        iii.putExtra("SingleFlg", false);
        iii.putExtra("request_golf_from_live", scoreCardPresenter.getRequestFromLive());
		iii.putExtra("playing_player_position", _player);

        // Stores the hole id and a flag under keys defined by ActivityInputScoreNew before that
        // screen is started.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(ActivityInputScoreNew.SHAREPREFER_FROM_SCORE_CARD_HOLD_ID, holeId);
        editor.putBoolean(ActivityInputScoreNew.SHAREPREFER_FROM_SCORE_CARD_FLAG, true);
        editor.commit();

		startActivityListener(iii);
		finish();
	}

	@Override
	public void startActivityListener(Intent intent) {
		startActivity(intent);
	}

	/**
	 * This method and the next three interface methods do nothing on this screen; the table is
	 * drawn through the other update methods.
	 */
	@Override
	public void updateScoreHole(int holecolumn, int scoreHole, int par) {
	}

	@Override
	public void updateTableData(ArrayList<PlayerObject> listPlayer) {
		
	}

	@Override
	public void updatePlayerAvatarGift(PlayerObj playerCursor, int listGift, int index) {
		
	}

	@Override
	public void updatePlayerInOutTotal(boolean stablefordPointMode, int cntScoreComp, int cmoStablefordIn,
									   int cmoStablefordFormat, int cntStablefordE,
									   int cntScoreCompIn, int cntScoreCompOut) {
    }
    
    /**
     * Downloads banner data off the main thread and saves it to BannerScorecardPreference only
     * when it is new.
     */
    private class BannerDownloadTask extends AsyncTask<Integer, Integer, Void> {
        
        private Context context;

        private BannerScorecardDownloadResult downloadResult = null;
        
        public BannerDownloadTask(Context context) {
            // Holds the application context so the task does not keep the activity alive after it
            // closes.
            this.context = context.getApplicationContext();
        }
        @Override
        protected Void doInBackground(Integer... ints) {
            // Every failure is turned into a null result, which onPostExecute treats as nothing to
            // save.
            try {
                downloadResult = new BannerScorecardDownloader(context).download();
            } catch (IOException e) {
                downloadResult = null;
            } catch (JSONException e) {
                downloadResult = null;
            } catch (Exception e) {
                downloadResult = null;
            }
            return null;
        }
        
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            BannerScorecardPreference preference = BannerScorecardPreference.load(this.context);
            String lastModified = preference.getLastModified();
            if (this.downloadResult != null) {
                // Saves when no last-modified value is stored yet or the downloaded one differs;
                // an identical value leaves the stored banner as it is.
                if(lastModified == null || !this.downloadResult.getLastModified().equals(lastModified)) {
                    preference.saveDownloadResult(this.downloadResult);
                }
            }
        }
    }
}
