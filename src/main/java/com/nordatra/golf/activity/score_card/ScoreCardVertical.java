/*
 * Shows a round's score card as a portrait table. onCreate reads the intent extras and saved
 * settings, and sizes the VerticalTableView for a 9, 18 or 27 hole round. onResume then asks
 * ScoreCardPresenter for the round info, table data and tee name, which come back through the
 * ScoreCardInterface methods implemented here. Tapping a hole cell goes through onItemClick, which
 * blocks repeat taps with isAbleClick and checks the network, then opens an edit dialog that
 * either returns to score input via backPage or reloads through the presenter. Sharing saves a
 * capture of the scroll view as a JPEG file and passes its path on; switching orientation restarts
 * ScoreCard with the same extras.
 */
package com.nordatra.golf.activity.score_card;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.GolfActivity;
import com.nordatra.golf.activity.ShareScoreCardAct;
import com.nordatra.golf.activity.score_card.object.HoleObject;
import com.nordatra.golf.activity.score_card.object.PlayerObject;
import com.nordatra.golf.activity.score_card.util.DialogUtil;
import com.nordatra.golf.activity.score_card.util.SCUtil;
import com.nordatra.golf.activity.score_card.view.TableAdapter;
import com.nordatra.golf.activity.score_card.view.VerticalTableView;
import com.nordatra.golf.activity.score_input.ActivityInputScoreNew;
import com.nordatra.golf.activity.score_input.IntentHelper;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.BannerScorecardDownloadResult;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.pref.BannerScorecardPreference;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.BannerScorecardDownloader;

import io.repro.android.Repro;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * Acts as its own click listener for the close, menu, orientation, share and popup items, and as
 * the table's cell listener. Only setTeeName, updateRoundInfo, updateTableData and
 * postExcuteLoadData do work among the presenter callbacks; the per-cell update callbacks are left
 * empty, because the table content arrives as a whole list through updateTableData.
 */
public class ScoreCardVertical extends GolfActivity implements View.OnClickListener, ScoreCardInterface, TableAdapter.OnItemClickListener {
    /**
     * Log tag used for every YgoLog call in this class.
     */
    private String TAG = ScoreCardVertical.class.getSimpleName() + "-golf";

    /**
     * A result carrying this request code is forwarded to the score input screen in
     * onActivityResult, and the activity then finishes whatever the result code was.
     */
    private static final int REQUEST_CODE_SCORE_CARD = 10;
    private ScoreCardPresenter scoreCardPresenter;
    
    private TextView mClubName;
    private TextView mCourseName;
    private TextView mPlayDate;
    private ImageView mCloseScorecard, mWeatherImg, imgExtrasOrHafl;
    /**
     * Value returned by checkScoreHalfForExtras on each resume: 1 shows the extra nine badge, 0
     * shows the half score badge, and any other value hides the badge.
     */
    int halfOrExtras;
    private LinearLayout lnTableView;

    private NestedScrollView scrTable;

    private TextView mYardUnitText;
    protected boolean isHalfScore;
    private Resources r;
    private boolean mPointDisplayFlg;
    private boolean mStablefordProFlg;
    private boolean mYardFlg;
    private boolean mStablefordEnabled;
    /**
     * Views hidden while the score card is captured as an image, so the menu, the tabs and the
     * close row are left out of the shared picture.
     */
    private ArrayList<View> mListOutColumnHidden;

    private ArrayList<String> mPlayerFullName;

    private TextView clubAddress; // PUMAのみ
    private PopupWindow mPopupWindow;
    private View mViewPopup;
    private TextView tvPopShare;
    private RelativeLayout rlPopStableford;
    /**
     * Blocks a second tap while a hole edit is in progress. onItemClick sets it to false, and it
     * is set back to true by each dialog exit path, by the no network and bad hole cases, by any
     * exception, and by postExcuteLoadData.
     */
    private boolean isAbleClick = true;
    private ProgressDialog mpPrDialog;
    private int heightTableView = 0;

    /**
     * Passed to the table view as mTableColumn and mHoleColumn. The pairs are 12/9 for a nine hole
     * round, 32/27 when an extra nine tee is set, and 22/18 otherwise.
     */
    private int mTableRow, mHoleRow;
    private VerticalTableView mScoreCardTableView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // When true, tapping a hole opens the half round dialog instead of the score edit dialog.
        // A missing extra counts as false.
        isHalfScore = getIntent().getBooleanExtra("half_score", false);
        scoreCardPresenter = new ScoreCardPresenter(this, this);
        // The presenter is filled from the intent extras here, before isPlayNine and
        // getmTeeExtras9Id are queried below.
        scoreCardPresenter.initData(getIntent().getExtras());
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.score_card_9_adjust_vertical);

        // A nine hole round wins even if an extra tee id is set. Otherwise a tee id other than -1
        // selects the 27 hole sizes, and -1 falls through to 18. For example, isPlayNine false
        // with an extra tee id of 5 gives mHoleRow 27 and mTableRow 32.
        if(scoreCardPresenter.isPlayNine()) {
            mHoleRow = 9;
            mTableRow = 12;
        }else if(scoreCardPresenter.getmTeeExtras9Id() != -1) {
            // 27HOLE
            mHoleRow = 27;
            mTableRow = 32;
        }else {
            mTableRow = 22;
            mHoleRow = 18;
        }

        mScoreCardTableView = (VerticalTableView) findViewById(R.id.score_table);
        // The table view reads these fields directly, so they have to be set before any data is
        // pushed into it.
        mScoreCardTableView.mPlayNine = scoreCardPresenter.isPlayNine();
        mScoreCardTableView.mHoleColumn = mHoleRow;
        mScoreCardTableView.mTableColumn = mTableRow;


        mClubName = (TextView) findViewById(R.id.club_name_txt);
        mCourseName = (TextView) findViewById(R.id.course_name_txt);
        mPlayDate = (TextView) findViewById(R.id.play_date_txt);
        mWeatherImg = (ImageView) findViewById(R.id.imgWeather);
        mCloseScorecard = (ImageView) findViewById(R.id.close_scorecard);

        imgExtrasOrHafl = (ImageView) findViewById(R.id.sc_img_extras_new);
        // Hidden until onResume finds a half or extras round.
        imgExtrasOrHafl.setVisibility(View.GONE);

        mCloseScorecard.setOnClickListener(this);

        scrTable = (NestedScrollView) findViewById(R.id.scrTable);
        scrTable.setVerticalScrollBarEnabled(false);
        scrTable.setHorizontalScrollBarEnabled(false);
        r = getResources();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String unit = prefs.getString(getString(R.string.key_owner_measure_unit), "yard");
        // A missing preference defaults to "yard". Any other stored value, such as a metre
        // setting, turns mYardFlg off.
        if (unit.equals("yard")) {
                mYardFlg = true;
        } else {
            mYardFlg = false;
        }

        // Read once at creation and passed into every table data request.
        mStablefordProFlg = prefs.getBoolean(getString(R.string.key_owner_stableford), false);

        // Display Game Point if setting
        mPointDisplayFlg = prefs.getBoolean(getString(R.string.setting_category_app_setting_use_game_point_key), false);

        mPlayerFullName = new ArrayList<String>();
        mListOutColumnHidden = new ArrayList<View>();

        // Stableford is off when the screen opens
        mStablefordEnabled = false;
        //Set View hiden when process Screenshot
        setListOutColumnHidden();

        // The orientation switch button, handled in onClick.
        findViewById(R.id.portrait_ico_layout).setOnClickListener(this);

        // The two layouts differ. In the non-isPuma case the share icon and a stableford switch
        // are wired up. In the isPuma case the club address text and a popup menu take their
        // place. clubAddress and mViewPopup are only assigned in this else branch, which
        // updateRoundInfo and showPopup rely on.
        if (!GolfApplication.isPuma()) {
            View img_share = findViewById(R.id.share_ico_layout);
            img_share.setOnClickListener(this);
            img_share.setFocusable(true);
            SwitchCompat stable_ford_btn = (SwitchCompat) findViewById(R.id.stable_ford_btn);
            stable_ford_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Each toggle saves the flag under pref_stableford and re-runs onResume, so
                    // the table is requested again with the new stableford setting.
                    mStablefordEnabled = b;
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                    editor.putBoolean(getString(R.string.pref_stableford), mStablefordEnabled);
                    editor.commit();
                    onResume();
                }
            });
            // mStablefordEnabled is false here, so the switch opens unchecked. The listener is
            // attached first, so any change of checked state goes through the same save and reload
            // path.
            stable_ford_btn.setChecked(mStablefordEnabled);
        } else {
            clubAddress = (TextView) findViewById(R.id.club_address_txt);
            findViewById(R.id.menu_btn).setOnClickListener(this);
            initPopup();
        }

        showHideOthersPlayerScore();

    }

    /**
     * Wires the two tabs: "me" passes false to showHideOtherPlayers and "players" passes true.
     * Each tap swaps both backgrounds, so only the tapped tab looks selected.
     */
    private void showHideOthersPlayerScore() {
        findViewById(R.id.sc_por_tab_me).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScoreCardTableView.showHideOtherPlayers(false);
                findViewById(R.id.sc_por_tab_me).setBackgroundResource(R.drawable.sc_tab_me_bg);
                findViewById(R.id.sc_por_tab_players).setBackgroundResource(R.drawable.sc_tab_players_bg_unselected);
            }
        });
        findViewById(R.id.sc_por_tab_players).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScoreCardTableView.showHideOtherPlayers(true);
                findViewById(R.id.sc_por_tab_me).setBackgroundResource(R.drawable.sc_tab_me_bg_unselected);
                findViewById(R.id.sc_por_tab_players).setBackgroundResource(R.drawable.sc_tab_players_bg);
            }
        });
    }

    /**
     * Also called directly after a stableford toggle or a returned activity result, to rebuild the
     * screen from the current flags. The order is: clear the name list, request round and table
     * data, request the tee name, start a banner refresh, then update the badge.
     */
    @Override
    protected void onResume() {
        // Load score card info
        super.onResume();
        mPlayerFullName.clear();
        setTextToScoreCard();
        // Set tee name
        scoreCardPresenter.getTeeName(); // --> call back via setTeeName(tee_name) further

        // A new task is needed on every call, because an AsyncTask can only be executed once.
        new BannerDownloadTask(this).execute();
        halfOrExtras = scoreCardPresenter.checkScoreHalfForExtras();
        // Example: checkScoreHalfForExtras returning 1 shows the extra nine image, 0 shows the
        // half score image, and -1 hides the badge.
        if (halfOrExtras == 1) {
            imgExtrasOrHafl.setImageResource(R.drawable.extra9_score_card);
            imgExtrasOrHafl.setVisibility(View.VISIBLE);
        } else if (halfOrExtras == 0) {
            imgExtrasOrHafl.setImageResource(R.drawable.half_score_card);
            imgExtrasOrHafl.setVisibility(View.VISIBLE);
        } else {
            imgExtrasOrHafl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTeeName(String tee_name) {
        // Set tee name
        if (tee_name != null) {
            mScoreCardTableView.setTeeName(tee_name);
        }
    }

    /**
     * Creates a new PopupWindow on every call around the single mViewPopup inflated in initPopup.
     * The touch interceptor closes the popup when a touch lands outside it. In the isPuma case the
     * popup also gets a rounded background tinted with the theme colour and sits 5 pixels below
     * the anchor.
     */
    public void showPopup(View view) {
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(false);
        if (GolfApplication.isPuma()) {
            mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.puma_bg_corners));
            // Set color
            GradientDrawable shape = (GradientDrawable) mPopupWindow.getBackground();
            // getBackground returns the drawable set just above, which the cast expects to be a
            // GradientDrawable so its fill colour can be changed.
            shape.setColor(GolfApplication.getPumaThemeColor(this));
            mPopupWindow.setContentView(mViewPopup);
            mPopupWindow.showAsDropDown(view, 0, 5);
        } else {
            mPopupWindow.setContentView(mViewPopup);
            mPopupWindow.showAsDropDown(view, 0, 0);
        }
    }

    /**
     * The right side menu, the tab bar and the close row; processShowHiddenColumnOut toggles all
     * three together.
     */
    private void setListOutColumnHidden() {
        mListOutColumnHidden.add(findViewById(R.id.sc_portrait_menu_right));
        mListOutColumnHidden.add(findViewById(R.id.sc_portrait_tabs));
        mListOutColumnHidden.add(findViewById(R.id.ln_close));
    }

    /**
     * true hides every listed view with GONE and false shows them again. GONE also removes them
     * from the layout, so the capture is laid out without them.
     */
    private void processShowHiddenColumnOut(boolean isHidden) {
        if (isHidden) {
            for (View view : mListOutColumnHidden)
                view.setVisibility(View.GONE);
        } else
            for (View view : mListOutColumnHidden)
                view.setVisibility(View.VISIBLE);

    }

    /**
     * Init data for Round Table (Club name, course name and date)
     *
     * @param mRoundCursor - Round object info form database
     */
    @Override
    public void updateRoundInfo(RoundCursor mRoundCursor) {
        mClubName.setText(mRoundCursor.getClubName());
        // The course name is shown in the non-isPuma layout and the club address in the isPuma
        // one. This matches the branch that assigned clubAddress in onCreate.
        if (!GolfApplication.isPuma())
            mCourseName.setText(mRoundCursor.getCourseName());
        else
            clubAddress.setText(mRoundCursor.getClubAddress());
        // Set weather background
        setWeatherBackground(mRoundCursor.getWeather());

        // Format database time to defined format.
        String newDate = DateUtil.changeFormatDateScoreCard(mRoundCursor.getCreated());
        // The created date from the database is reformatted by DateUtil before display.
        mPlayDate.setText(newDate);

        mRoundCursor.getHall().equals("hole_one");
    }

    /**
     * Passes the current stableford, unit, game point and pro stableford flags, so the table is
     * rebuilt with the settings of the moment.
     */
    private void setTextToScoreCard() {
        scoreCardPresenter.getRoundInfo();
        scoreCardPresenter.getScoreTableDataPortrait(mStablefordEnabled, mYardFlg, mPointDisplayFlg, mStablefordProFlg);

    }

    /**
     * Set background for weather img.
     *
     * @param weather - name of weather and of resource.
     */
    private void setWeatherBackground(String weather) {
        // If NullPointerException occur, do not show image weather.
        try {
            // A null weather string throws at equals and is caught below, so both null and an
            // unknown value hide the weather image.
            if (weather.equals("sunny")) {
                mWeatherImg.setBackgroundResource(R.drawable.round_detail_wether_sunny);
            } else if (weather.equals("cloudy")) {
                mWeatherImg.setBackgroundResource(R.drawable.round_detail_wether_cloud);
            } else if (weather.equals("snowing")) {
                mWeatherImg.setBackgroundResource(R.drawable.round_detail_wether_snowing);
            } else if (weather.equals("rainy")) {
                mWeatherImg.setBackgroundResource(R.drawable.round_detail_wether_rainny);
            } else if (weather.equals("foggy")) {
                mWeatherImg.setBackgroundResource(R.drawable.round_detail_wether_foggy);
            } else {
                mWeatherImg.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            mWeatherImg.setVisibility(View.GONE);
        }
    }

    /**
     * The request code passed to checkPermissionRequirement when sharing and matched in
     * onRequestPermissionsResult.
     */
    private final static int REQ_PERMISSION_SHARE = 125;

    /**
     * Shares the score card once the permission requested for sharing is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. A denial or an empty result array does nothing,
        // and the share is not retried.
        if (requestCode == REQ_PERMISSION_SHARE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            emailScorecard();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view) {
        // A new editor is taken on each click, but it is only committed in the orientation and
        // popup stableford cases.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        switch (view.getId()) {
            case R.id.close_scorecard:
                onBackPressed();
                break;
            case R.id.menu_btn:
                showPopup(findViewById(R.id.menu_btn));
                break;           
            // Saves the portrait preference as false, shows the loading dialog, and after 500 ms
            // starts ScoreCard with the same extras and finishes. The loading dialog is dismissed
            // in onPause.
            case R.id.portrait_ico_layout:
                showLoading();
                editor.putBoolean(getString(R.string.score_card_portrait), false);
                editor.commit();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(ScoreCardVertical.this, ScoreCard.class);
                        intent.putExtras(getIntent().getExtras());
                        startActivity(intent);
                        finish();
                    }
                }, 500);
                break;
            case R.id.rlPopStableford:
                // The popup is closed first, then the flag is flipped, saved and the screen
                // reloaded, as with the stableford switch.
                mPopupWindow.dismiss();
                mStablefordEnabled = !mStablefordEnabled;
                editor.putBoolean(getString(R.string.pref_stableford), mStablefordEnabled);
                editor.commit();
                onResume();
                break;
            case R.id.share_ico_layout:
            case R.id.tvPopShare:
                // Both the share icon and the popup share item end up here; only the popup item
                // has a window to close.
                if (view.getId() == R.id.tvPopShare) {
                    mPopupWindow.dismiss();
                }
                // When checkPermissionRequirement returns true the share waits for
                // onRequestPermissionsResult. When it returns false the card is shared at once.
                if (!checkPermissionRequirement(REQ_PERMISSION_SHARE)) {
                    emailScorecard();
                }
                break;
        }
            // Runs after the switch for any clicked view carrying a tag. The tag is read as a list
            // whose second element is a hole id; for example, a tag holding [row, 42] sends hole
            // id 42 back through goToHole. A non-numeric second element makes Long.valueOf throw
            // NumberFormatException.
            if (view.getTag() != null) {
                final Long aLong = Long.valueOf("" + ((ArrayList) view.getTag()).get(1));
                goToHole(aLong, false);
            }
    }

    /**
     * Reuses the intent that started this screen as the result, so the caller gets its original
     * extras plus the hole id and SingleFlg, then the screen closes.
     */
    private void goToHole(long holeId, boolean isSinglePlay) {
        Intent returnIntent = getIntent();
        returnIntent.putExtra("playing_hole_id", holeId);
        returnIntent.putExtra("SingleFlg", isSinglePlay);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Ads are removed before the capture so they are not drawn into the shared image. The capture
     * itself is posted 5 ms later on the main thread, and puts the ads back once it is taken.
     */
    private void emailScorecard() {
        mScoreCardTableView.removeAds();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Kept null until the capture succeeds, so the outer finally only recycles a
                // bitmap that exists.
                Bitmap scoreCard = null;
                try {
                    scoreCard = createDrawableFromView();
                    // Ads go back as soon as the capture is taken, before the slower compress and
                    // file work.
                    mScoreCardTableView.injectAds();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    scoreCard.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // A fixed file name under the app's external files directory, so each share
                    // overwrites the previous image.
                    String pathFile = getExternalFilesDir(null).getAbsolutePath() + File.separator + getString(R.string.email_preview_image_name);
                    File file = new File(pathFile);
                    FileOutputStream fo = null;
                    try {
                        // The createNewFile result is ignored; FileOutputStream then creates or
                        // truncates the file either way.
                        file.createNewFile();
                        YgoLog.i(TAG, "emailScorecard pathFile: " + file.getAbsolutePath());
                        fo = new FileOutputStream(file.getAbsolutePath());
                        scoreCard.compress(Bitmap.CompressFormat.JPEG, 100, fo);
                        scoreCard.recycle();
                        System.gc();

                        // In the non-isPuma case the image path and the round, tee and player ids
                        // go to ShareScoreCardAct. In the isPuma case a system chooser is opened
                        // with an ACTION_SEND intent carrying the file as a stream.
                        if (!GolfApplication.isPuma()) {
                            // Put data into the intent
                            Intent intent = new Intent(ScoreCardVertical.this, ShareScoreCardAct.class);
                            intent.putExtra("playing_round_id", scoreCardPresenter.getmRoundId());
                            intent.putExtra("player_ids", scoreCardPresenter.getmPlayerIds());
                            intent.putExtra("playing_tee_id", scoreCardPresenter.getmTeeId());
                            intent.putExtra("playing_tee_id_extras9", scoreCardPresenter.getmTeeExtras9Id());
                            intent.putExtra("has_extra", scoreCardPresenter.isExtras());
                            intent.putExtra("KEY_SHARE_IMAGE_PATH", file.getAbsolutePath());
                            startActivity(intent);
                        } else {
                            Intent share = new Intent();
                            share.setAction(Intent.ACTION_SEND);
                            share.setType(r.getString(R.string.email_attached_type));
                            share.putExtra(Intent.EXTRA_SUBJECT, r.getString(R.string.email_subject));
                            share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file.getAbsolutePath()));
                            share.putExtra(Intent.EXTRA_TEXT, r.getString(R.string.email_content));
                            startActivity(Intent.createChooser(share, r.getString(R.string.email_dialog_title)));
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(ScoreCardVertical.this, "Can not find this media. Please try it later", Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(ScoreCardVertical.this, "Have a problem when load this media. Please try it later", Toast.LENGTH_LONG).show();
                    } finally {
                        try {
                            // fo stays null if the stream was never opened, for example when
                            // createNewFile threw, so only an opened stream is closed.
                            if (fo != null) {
                                fo.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(ScoreCardVertical.this, "Can not find this media. Please try it later", Toast.LENGTH_LONG).show();
                        }
                    }
                } finally {
                    // Recycles the bitmap on every path out of the capture, including failures
                    // before the inner recycle was reached.
                    if (scoreCard != null) {
                        scoreCard.recycle();
                    }
                }
            }
        }, 5);
    }

    /**
     * Saves the scroll position, hides the side views, captures the scroll view, then restores
     * both. The club name is trimmed before the two spaces are added, so repeated shares keep
     * exactly two trailing spaces rather than adding more each time.
     */
    private Bitmap createDrawableFromView() {
        int scrollX = scrTable.getScrollX();
        int scrollY = scrTable.getScrollY();
        processShowHiddenColumnOut(true);
        mClubName.setText(mClubName.getText().toString().trim() + "  ");
        Bitmap bitmap = SCUtil.createScoreCardDrawableFromPortraitView(this, scrTable);
        processShowHiddenColumnOut(false);
        // The scroll offset saved above is put back, so the user sees the same part of the card as
        // before the share.
        scrTable.scrollTo(scrollX, scrollY);
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        // The superclass handles the back press first; the score input screen is then reopened
        // when this card was opened from it.
        super.onBackPressed();
        String parentActivity = scoreCardPresenter.getParentActivityName();
        // If score card screen called by input score screen, it will return to input score
        if (!TextUtils.isEmpty(parentActivity) && (parentActivity.equalsIgnoreCase("ActivityInputScoreNew")
                || parentActivity.equalsIgnoreCase("ScoreInputAct"))) {
            // The paused hole saved by the input screen, defaulting to hole 1, is passed to
            // backPage as a close action.
            int hole = PreferenceManager.getDefaultSharedPreferences(this).getInt(getString(R.string.pref_score_detail_pause), 1);
            backPage(hole, true, 0);
        }
        finish();
    }

    @Override
    protected void onPause() {
        // Dismisses the loading dialog shown by the orientation switch once this screen leaves the
        // foreground.
        super.onPause();
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // Cleans up the root view that matches the round size: nine holes first, then 18 when the
        // round is not 27, otherwise 27.
        if(scoreCardPresenter.isPlayNine()) {
            CleanUpUtil.cleanupView(findViewById(R.id.score_card_9));
        }else if(!scoreCardPresenter.isPlay27()) {
                CleanUpUtil.cleanupView(findViewById(R.id.score_card_18));
            }else {
                CleanUpUtil.cleanupView(findViewById(R.id.score_card_27));
            }
        try {
            // mViewPopup is only inflated in the isPuma branch and can be null here. Any exception
            // from its cleanup is swallowed so that super.onDestroy still runs.
            CleanUpUtil.cleanupView(mViewPopup);
        } catch (Exception e) {
        }
        super.onDestroy();
        System.gc();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code, an OK result with extras is repackaged as a score input intent
        // and set as this screen's result, and the screen finishes in every case.
        if (requestCode == REQUEST_CODE_SCORE_CARD) {
            if (resultCode == RESULT_OK && data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Intent returnIntent = IntentHelper.getInputScoreIntent(this);
                    returnIntent.putExtras(bundle);
                    setResult(RESULT_OK, returnIntent);
                }
            }
            finish();
        } else {
            // Score card screen OK to back score card vertical.
            if (resultCode == RESULT_OK && data != null) {
                Bundle bundle = data.getExtras();
                scoreCardPresenter.updateRoundPlayer(bundle);
                onResume();
            }
        }
    }

    /**
     * Inflated once. The share and stableford items both route to this activity's onClick, keyed
     * by their ids tvPopShare and rlPopStableford.
     */
    private void initPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mViewPopup = inflater.inflate(R.layout.popup_scorecard, null, false);
        if (GolfApplication.isPuma()) {
            mViewPopup.setBackgroundResource(R.drawable.puma_bg_corners);
            GradientDrawable shape = (GradientDrawable) mViewPopup.getBackground();
            // Set color
            shape.setColor(getResources().getColor(R.color.puma_black_alpha_i_20));
        }

        tvPopShare = (TextView) mViewPopup.findViewById(R.id.tvPopShare);
        rlPopStableford = (RelativeLayout) mViewPopup.findViewById(R.id.rlPopStableford);
        tvPopShare.setOnClickListener(this);
        rlPopStableford.setOnClickListener(this);
    }

    // Call back function from ScoreCard interface
    @Override
    public void updateTableData(ArrayList<PlayerObject> playerList) {
        // The current stableford flag is passed together with the list, so the table draws the
        // matching mode; this activity receives the table's cell clicks.
        mScoreCardTableView.updateListData(playerList, mStablefordEnabled, this);
    }

    /**
     * isActivityBack 0 shows a message: the account update text for ERROR_E0111, otherwise a round
     * paused dialog whose OK and cancel both allow clicks again. The click guard is reset for
     * every value, and 1 closes the screen.
     */
    @Override
    public void postExcuteLoadData(int isActivityBack, Constant.ErrorServer e) {
        if (isActivityBack == 0) {
            if (e.equals(Constant.ErrorServer.ERROR_E0111)) {
                notifyMessage(R.string.yourgolf_account_update_e111);
            } else {
                // Show dialog that the round is paused
                Dialog dialogEdit = DialogUtil.createDialogRoundPause(ScoreCardVertical.this, new DialogInterface.OnCancelListener() {
                    // Click cancel
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Can click in item again
                        isAbleClick = true;
                    }
                }, new DialogInterface.OnClickListener() {
                    // Click OK
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Can click in item again
                        isAbleClick = true;
                    }
                });
                dialogEdit.show();
            }
        }

        isAbleClick = true;
        if (isActivityBack == 1) {
            finish();
        }
    }

    /**
     * Builds the score input intent for a hole. From the close button, when the extras pause flag
     * is saved, the id comes from getHoleRealNumber. From a hole tap, any hole above 18 is marked
     * as extras; for example, hole 21 of a 27 hole round sets
     * REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS. If the id is still -1, it is looked up by hole number.
     */
    private void backPage(int hole, boolean isFromButtonClose, int playerPosition) {
        YgoLog.i(TAG, "Back to Hole screen at " + hole);
        Intent intent = IntentHelper.getInputScoreIntent(this);
        // Get hole id by number when click on hole.
        long holeId = -1;
        // Click button close get from hole saved before.
        if (isFromButtonClose) {
            boolean isExtras = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.pref_score_detail_pause_is_extras), false);
            if (isExtras) {
                intent.putExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", true);
                holeId = scoreCardPresenter.getHoleRealNumber(hole);
            }
        } else {        // Click hole number.
            if (hole > 18) {
                intent.putExtra("REQUEST_SWITCH_INPUT_SCORE_IS_EXTRAS", true);
            }
        }

        // Without a saved hole, look the hole id up by its number.
        holeId = holeId == -1 ? scoreCardPresenter.getHoleIdByHoleNumber(hole) : holeId;
        intent.putExtra("playing_hole_id", holeId);
        intent.putExtra("playing_round_id", scoreCardPresenter.getmRoundId());
        intent.putExtra("playing_tee_id_extras9", scoreCardPresenter.getmTeeExtras9Id());
        intent.putExtra("playing_tee_id", scoreCardPresenter.getmTeeId());
        intent.putExtra("player_ids", scoreCardPresenter.getmPlayerIds());
        intent.putExtra("playing_course_id", scoreCardPresenter.getmCourseId());

        intent.putExtra("playing_course_id_extras9", scoreCardPresenter.getmCourseExtrasId());
        intent.putExtra("yourgolf", scoreCardPresenter.getExType());
        intent.putExtra("hole_number", hole);

        intent.putExtra("SingleFlg", false);

        intent.putExtra("request_golf_from_live", scoreCardPresenter.getRequestFromLive());

        intent.putExtra("playing_player_position", playerPosition);

        // Save result data
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = preferences.edit();
        // The hole id and a flag are also stored in shared preferences under keys owned by
        // ActivityInputScoreNew, alongside the intent extras.
        edit.putLong(ActivityInputScoreNew.SHAREPREFER_FROM_SCORE_CARD_HOLD_ID, holeId);
        edit.putBoolean(ActivityInputScoreNew.SHAREPREFER_FROM_SCORE_CARD_FLAG, true);
        edit.commit();
        startActivityListener(intent);
        // This screen closes once the input screen has been started.
        finish();
    }

    @Override
    public void startActivityListener(Intent intent) {
        // A plain startActivity, not a request for a result.
        startActivity(intent);
    }

    /**
     * This and the other empty callbacks below do nothing in the portrait screen.
     */
    @Override
    public void updatePlayerName(String playerName, int position) {
    }

    @Override
    public void updatePlayerAvatar(PlayerCursor avatar, int locationX, int locationY) {
    }

    @Override
    public void updatePlayerAvatarGift(PlayerObj avatar, int locationX, int locationY) {
    }

    @Override
    public void updatePlayerDhcp(float dhcp, int position) {
    }

    @Override
    public void updatePlayerInOutTotal(boolean stableFlag, int sumPar, int sumYard, int parOut, int parIn, int yardIn, int yardOut) {
    }

    @Override
    public void updatePlayerOut(int position, int sumGameScore, int sumStroke, int sumPar, int sumPutt, int strokeOut, int parOut, int gameScoreOut, String strokeText, String puttOutText, boolean puttDisabled) {
    }

    @Override
    public void updatePlayerIn(int position, int strokeIn, int halfScore, int puttIn, int gameScoreIn, boolean puttDisabled) {
    }

    @Override
    public void updatePlayerExtras(int position, int strokeExtras, int halfScore, int puttExtras, int gameScoreExtras, boolean puttDisabled) {
    }

    @Override
    public void updatePlayerStrokePutt(int position, int location, int score, String scoreText, int par, long holeId, String puttText, String extraText, int resID, boolean stablefordFlag) {
    }

    @Override
    public void updateScoreHole(int location, int distance, int par) {
    }

    @Override
    public void updateScoreHole(int location, int ob, int distance, int par, int fairwayResID, int waterHazard, int sandShot, int girResID, String fairwayClub) {
    }

    /**
     * Holds the application context rather than the activity, so the task does not keep a finished
     * activity alive. Any download failure leaves downloadResult null.
     */
    private class BannerDownloadTask extends AsyncTask<Integer, Integer, Void> {
        private Context context;
        private BannerScorecardDownloadResult downloadResult = null;

        public BannerDownloadTask(Context context){
            this.context = context.getApplicationContext();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            try {
                downloadResult = new BannerScorecardDownloader(context).download();
            } catch (IOException e) {
                downloadResult = null;
            } catch (JSONException e) {
                downloadResult = null;
            } catch (Exception e){
                downloadResult = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            BannerScorecardPreference preference = BannerScorecardPreference.load(context);
            String lastModified = preference.getLastModified();
            // Saves only a new result, either when nothing is stored yet or when the last modified
            // value differs. For example, a stored value equal to the downloaded one skips the
            // save.
            if (downloadResult != null && !(lastModified != null && downloadResult.getLastModified().equals(lastModified))) {
                preference.saveDownloadResult(downloadResult);
            }
        }
    }

    /**
     * Stableford totals are not drawn cell by cell here, so this callback is empty.
     */
    @Override
    public void updatePlayerStableOut(int position, int outScore, int parTotalOut, int outStrock, int outPutt) {

    }

    @Override
    public void updatePlayerStableIn(int position, int strokeIn, int gameScoreIn) {
    }

    @Override
    public void updatePlayerStableExtras(int position, int extrasScore, int extrasParTotal) {
    }

    @Override
    public void updatePlayerInOutTotal(boolean stableFlag, int sumPar, int sumYard, int parOut, int sandShot,
                                       int fairwayIn, int girIn, int obIn, int waterHazardIn, int parIn, int yardIn,
                                       int yardOut, int fairwayOut, int girOut, int sandShotOut, int obOut,
                                       int waterHazardOut, int sumFairway, int sumGir, int sumSandShot, int sumOb,
                                       int sumWaterHazard, boolean hasExtras, int fairwayExtras, int girExtras,
                                       int sandShotExtras, int obExtras, int waterHazardExtras) {
    }

    /**
     * Show loading
     */
    public void showLoading() {
        // Reuses the same dialog across calls, creating it only the first time.
        if (mpPrDialog == null) {
            mpPrDialog = new ProgressDialog(this);
        }
        mpPrDialog.setIndeterminate(true);
        mpPrDialog.setMessage(getString(R.string.msg_now_loading));
        mpPrDialog.show();
    }

    /**
     * Hide loading
     */
    public void hideLoading() {
        if (mpPrDialog != null) {
            mpPrDialog.dismiss();
        }
    }

    /**
     * Show dialog confirm edit half round to normal.
     */
    public void showDialogEditHalfRound() {
        // The dialog cannot be cancelled, so only its three buttons end it. Close dismisses it and
        // allows clicks again. Full round turns half score mode off and asks the presenter to
        // convert the round. Half round keeps the mode on and reloads with loadDataTask(0).
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_edit_half_round, null);

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Removes title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setView(view);
        dialog.setCancelable(false);

        // Init view.
        ImageView closePopup = (ImageView) view.findViewById(R.id.close_popup_btn);
        TextView editFullRound = (TextView) view.findViewById(R.id.edit_full_round);
        TextView editHalfRound = (TextView) view.findViewById(R.id.edit_half_round);

        // Event
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Can click in item again
                isAbleClick = true;
            }
        });

        editFullRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable half score mode
                YgoSettings.setHalfScoreMode(ScoreCardVertical.this, false);
                Repro.track("Tap_ScoreEdit_HalfToDetail");
                scoreCardPresenter.editHalfScoreToNormal();
                isAbleClick = true;
            }
        });

        editHalfRound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YgoSettings.setHalfScoreMode(ScoreCardVertical.this, true);
                Repro.track("Tap_ScoreEdit_HalfScore");
                scoreCardPresenter.loadDataTask(0);
                isAbleClick = true;
            }
        });

        // Show dialog.
        dialog.show();
    }

    @Override
    public void onItemClick(final HoleObject itemName, final int playerPosition) {
        // Repeat taps are ignored until the current edit flow resets isAbleClick.
        if (!isAbleClick) {
            YgoLog.i(TAG, "Can not touch at this time...");
            return;
        }
        isAbleClick = false;
        try {
            // Checks are made in order: no network shows a toast, a half score round opens the
            // half round dialog, and otherwise the score edit dialog is shown.
            if (!isNetworkAvailable()) {
                // Case 4, No network.
                YgoLog.i(TAG, "----> 3");
                Utils.ToastNoNetwork(this);
                isAbleClick = true;
            } else {
                if (isHalfScore) {
                    showDialogEditHalfRound();
                } else {
                    editScore(itemName, playerPosition);
                }
            }
        } catch (Exception e) {
            // Any exception in the steps above re-enables clicks, so the table cannot stay locked.
            isAbleClick = true;
            YgoLog.e(TAG, "Exception when get resource name...", e);
        }
    }

    /**
     * Check requirement when user click on hole.
     *
     * @param itemHole - hole that user click.
     */
    private void editScore(HoleObject itemHole, final int playerPosition) {
        // Case 3. Check number of hole. If hole number < 1 do nothing on click.
        final int hole = itemHole.getHoleNumber();
        // Rows whose hole number is 0 or less do nothing except re-enable clicks. On OK,
        // findRoundByPlaying(true) decides whether to return to score input at this hole or reload
        // with loadDataTask(hole). The OK path leaves isAbleClick false; it is reset later by
        // postExcuteLoadData.
        if (hole > 0) {
            YgoLog.i(TAG, "----> 2");
                DialogUtil.createDialogEditScore(ScoreCardVertical.this, new DialogInterface.OnCancelListener() {
                    // Click cancel
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // Can click in item again
                        isAbleClick = true;
                    }
                }, new DialogInterface.OnClickListener() {
                    // Click OK
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (scoreCardPresenter.findRoundByPlaying(true)) {
                            // After edit score set data for back score card.
                            YgoLog.i(TAG, "----> 1");
                            backPage(hole, false, playerPosition);
                        } else {
                            scoreCardPresenter.loadDataTask(hole);
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    // Click cancel
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Can click in item again
                        isAbleClick = true;
                    }
                }).show();
        } else {
            YgoLog.i(TAG, "----> 4");
            // Can click in item again
            isAbleClick = true;
        }
    }

}
