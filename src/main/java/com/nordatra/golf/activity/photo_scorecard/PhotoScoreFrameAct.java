/*
 * Builds the screen where a golf score photo is framed before sharing. The photo comes from a URI
 * in the launching intent and is drawn behind one of fourteen overlay layouts; choosing a
 * thumbnail shows one layout and asks PhotoScoreFramePresenter to fill it. The presenter writes
 * results back through the PhotoScoreFrameInterface callbacks here: round totals, per-hole scores
 * or marks, and the loaded display settings. The shared fields shareType, allHoleNumber and the
 * three isDisplay flags decide which views those callbacks touch. Pressing the create button saves
 * the settings, then screenshots the framed area to a file and opens SharePhotoScoreCardAct with
 * its path.
 */
package com.nordatra.golf.activity.photo_scorecard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfActivity;
import com.nordatra.golf.activity.score_input.WrapViewPager;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.ItemThumb;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ScreenUtil;
import com.nordatra.golf.utils.YgoLog;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.repro.android.Repro;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Lets the user pick a frame for the score card photo and go on to share it.
 */
public class PhotoScoreFrameAct extends GolfActivity implements View.OnClickListener, PhotoScoreFrameInterface {
    /**
     * Log tag used by the two AsyncTask classes when their short sleep is interrupted.
     */
    private static final String TAG = "PhotoScoreFrameAct";

    /**
     * Holds this activity so anonymous listeners and helpers can load resources and strings
     * without an outer-class qualifier.
     */
    private Context context;
    /**
     * Decoded user photo drawn as the background; it stays null if loading fails, and onDestroy
     * recycles it.
     */
    private Bitmap imgBitmap;
    /**
     * Font loaded once in onCreate and passed to PhotoScoreCardUtils whenever a hole mark is
     * written in updateDataToFrame.
     */
    private Typeface mTextFont;

    /** Components on screen */
    private LinearLayout frameInfo1;
    /**
     * One overlay layout per SHARE_TYPE. getFrameByType maps each type to its layout, and
     * updateFrame hides all of them before showing exactly one.
     */
    private LinearLayout frameGjSimple;
    private LinearLayout frameInfoPinkRibbon;
    private LinearLayout frameInfoPinkBall;
    private LinearLayout frameGolfFriend;
    private LinearLayout frameBestScore;
    private LinearLayout frameUnder100;
    private LinearLayout frameUnder90;
    private LinearLayout frameBotanical;

    /**
     * Bottom panels swapped by the settings tab bar: thumbnails at tab 0, display toggles at tab
     * 1.
     */
    private LinearLayout photoThumbLayout, photoSettingLayout;

    /**
     * Created in onCreate with the intent extras; it loads and saves the display settings and
     * supplies the round data shown in the frames.
     */
    private PhotoScoreFramePresenter scoreFramePresenter;
    /**
     * Set when the create button is pressed and cleared once the share step runs;
     * onRequestPermissionsResult uses it to pick between starting the share task and loading the
     * initial data.
     */
    private boolean isClickButtonShare = false;
    /**
     * Frame currently shown. It starts as SYMBOL, so the settings toggles have a target before any
     * thumbnail is tapped. It changes only in updateFrame, and only when the tapped item has a
     * non-null type.
     */
    private Constant.SHARE_TYPE shareType = Constant.SHARE_TYPE.SYMBOL;

    /**
     * Display flags start true and are overwritten by finishLoadPhotoAPISetting or by the toggles.
     * isDisplaySym picks symbols (true) or numbers (false) for hole results.
     */
    private boolean isDisplayDate = true;
    private boolean isDisplayCourseName = true;
    private boolean isDisplaySym = true;

    /**
     * Toggles on the settings panel. Symbol and number behave as a radio pair through the
     * listeners in setOnCheckChangeListenser.
     */
    private CheckBox toggleDate;
    private CheckBox toggleCourseName;
    private CheckBox toggleScoreSym;
    private CheckBox toggleScoreNum;

    /**
     * Hole count taken from the presenter in detect18Holes. Every check compares it with 18 only,
     * so 9, and the default 0 before loading, both follow the 9-hole path.
     */
    private int allHoleNumber;
    /**
     * Upper tabs page through the three thumbnail groups; the bottom tabs switch between the
     * thumbnail and settings panels.
     */
    private TabLayout photoFrameTabLayout, photoSettingContainerTabLayout;
    /**
     * More frame layouts, declared together but handled the same way as the single ones above.
     */
    private LinearLayout frameAurora, dBlackFrame, frameBreak100, scopeFrame, framePastelCotton;

    /**
     * Fragments for the three thumbnail groups: daily, best record and event. Each shows one of
     * the lists below.
     */
    FragmentScoreThumb fgThumbList1;
    FragmentScoreThumb fgThumbList2;
    FragmentScoreThumb fgThumbList3;
    /**
     * Thumbnail lists built in initDataThumb; their order is the order shown in each page.
     */
    ArrayList<ItemThumb> listThumb1;
    ArrayList<ItemThumb> listThumb2;
    ArrayList<ItemThumb> listThumb3;

    /**
     * Pager adapter holding the three thumbnail fragments.
     */
    private ThumbAdapter adapter;
    private WrapViewPager viewPager;
    /**
     * Screen size and the ratios against a 1080 by 1920 reference. A 720 by 1280 screen gives
     * 0.667 for both, and these ratios scale the pink ribbon padding.
     */
    Point screenSize;
    float widthRatio;
    float heightRatio;
    /**
     * Last tapped thumbnail; finishLoadPhotoAPISetting uses it to redraw the frame once the saved
     * settings arrive.
     */
    public ItemThumb currentSelectedThumb;

    /**
     * Sets up the screen in a fixed order. The size ratios and the font come first. Then the
     * layout and header are set, the frame views are looked up before any presenter callback can
     * write to them, and the presenter is built. Data loading follows, then the thumbnail pager,
     * the bottom tabs and the toggles. Last, the fonts are applied to the frame text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Ratios are divisions in float, so 1440 / 1080f gives 1.333 rather than an integer 1.
        screenSize = ScreenUtil.screenResolution(this);
        widthRatio = screenSize.x / 1080f;
        heightRatio = screenSize.y / 1920f;
        context = this;
        // The font comes from the app assets; createFromAsset throws if the file is absent, so the
        // asset must ship with the app.
        mTextFont = Typeface.createFromAsset(this.getAssets(), "fonts/ms-pgothic.ttf");

        // The content view must be set before initHeader and every findViewById below, or they
        // would find nothing.
        setContentView(R.layout.photo_frame_act);
        initHeader();

        frameBreak100 = findViewById(R.id.frame_break_100);
        frameBestScore = findViewById(R.id.frame_best_score);
        frameGolfFriend = findViewById(R.id.frame_golf_friend);
        frameInfo1 = findViewById(R.id.frame_info1);
        frameGjSimple = findViewById(R.id.frame_gj_simple);
        frameAurora = findViewById(R.id.frame_aurora_sym);
        dBlackFrame = findViewById(R.id.frame_dblack);
        scopeFrame = findViewById(R.id.frame_scope);
        frameInfoPinkRibbon = findViewById(R.id.frame_info_pink_ribbo);
        frameInfoPinkBall = findViewById(R.id.frame_info_pink_ball);
        frameBotanical = findViewById(R.id.frame_info_botanical);
        framePastelCotton = findViewById(R.id.frame_info_pastel_cotton);
        frameUnder100 = findViewById(R.id.frame_under_100);
        frameUnder90 = findViewById(R.id.frame_under_90);
        // Extras from the launching intent go straight to the presenter; this class reads only
        // BIT_MAP_IMAGE itself, in getCourseData.
        Bundle bundle = getIntent().getExtras();

        // The presenter is created before the permission check because loadDataInit, through
        // detect18Holes, asks it for the hole count.
        scoreFramePresenter = new PhotoScoreFramePresenter(this, this, bundle);

        // When checkPermissionRequirement(125) returns false, data loads at once. Otherwise
        // loading waits for onRequestPermissionsResult with request code 125.
        if (!checkPermissionRequirement(125)) {
            loadDataInit();
        }

        // Builds the thumbnail pager and asks the presenter for the saved display settings; those
        // settings come back in finishLoadPhotoAPISetting.
        initThumbLayout();

        photoThumbLayout = findViewById(R.id.photo_thumb_layout);
        photoSettingLayout = findViewById(R.id.photo_setting_layout);

        photoSettingContainerTabLayout = findViewById(R.id.tabsMenuPhotoSetting);

        // The listener is attached before the first tab is selected, so the thumbnail panel is the
        // visible one at start.
        photoSettingContainerTabLayout.setOnTabSelectedListener(onBottomTabSelectedListener);
        photoSettingContainerTabLayout.getTabAt(0).select();

        // The toggles must be found before updateSettingLayout, which reads them.
        toggleDate = findViewById(R.id.toggle_date);
        toggleCourseName = findViewById(R.id.toggle_course_name);
        toggleScoreSym = findViewById(R.id.toggle_score_symbol);
        toggleScoreNum = findViewById(R.id.toggle_score_number);
        // The toggles are set from the default flags before the listeners are attached, so these
        // setChecked calls trigger no frame updates or presenter work.
        updateSettingLayout();
        setOnCheckChangeListenser();

        // Typeface setup runs last, after the frame views it reaches into have been found.
        initFont();
    }

    /**
     * Wires the four settings toggles. Date and course name toggle visibility on the current frame
     * directly. The symbol and number pair acts like radio buttons: the checked one is made
     * unclickable so it cannot be cleared by hand, and checking the other clears it. Only a real
     * switch asks the presenter to redraw hole results.
     */
    private void setOnCheckChangeListenser() {
        toggleDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is stored first, so a later frame change with updateCommonDataToFrame
                // applies the same choice.
                isDisplayDate = isChecked;
                PhotoScoreCardUtils.setDateFrameVisibility(isDisplayDate, getFrameByType(shareType));
            }
        });

        toggleCourseName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isDisplayCourseName = isChecked;
                PhotoScoreCardUtils.setCourseNameFrameVisibility(isDisplayCourseName, getFrameByType(shareType));
            }
        });

        toggleScoreSym.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // An unchecked event is ignored; it comes from the number listener clearing this
                // box, and acting on it would switch notation twice.
                if (isChecked) {
                    isDisplaySym = true;
                    // isDisplaySym is set true before toggleScoreNum.setChecked(false), so the
                    // number listener's guard is already true when it fires with false, and it
                    // does nothing.
                    toggleScoreSym.setClickable(false);
                    toggleScoreNum.setChecked(false);
                    toggleScoreNum.setClickable(true);

                    // Redraws hole results as symbols on the current frame.
                    scoreFramePresenter.manipulatingData(isDisplaySym, shareType);
                }
            }
        });

        toggleScoreNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This guard makes the number toggle act only on a switch away from symbols; when
                // it is already in number mode, repeated events are ignored.
                if (isDisplaySym) {
                    if (isChecked) {
                        // The flag is cleared before toggleScoreSym.setChecked(false). The symbol
                        // listener then sees an unchecked event and returns, so there is no loop
                        // between the two listeners.
                        isDisplaySym = false;
                        toggleScoreNum.setClickable(false);
                        toggleScoreSym.setChecked(false);
                        toggleScoreSym.setClickable(true);

                        scoreFramePresenter.manipulatingData(isDisplaySym, shareType);
                    }
                }
            }
        });
    }

    /**
     * Builds the thumbnail pager. The three lists become three fragments sharing one click
     * listener, the pager gets them through ThumbAdapter, and the upper TabLayout is bound to the
     * pager.
     */
    private void initThumbLayout() {
        initDataThumb();

        // The string passed to each fragment differs per group; how the fragment uses it is up to
        // FragmentScoreThumb.
        fgThumbList1 = new FragmentScoreThumb(this, listThumb1, thumbClickListener, "Display_Preview_Daily");
        fgThumbList2 = new FragmentScoreThumb(this, listThumb2, thumbClickListener, "Display_Preview_BestRecord");
        fgThumbList3 = new FragmentScoreThumb(this, listThumb3, thumbClickListener, "Display_Preview_Event");

        // The saved-settings request is sent here, during setup, so the flags can be replaced
        // before the user starts changing them.
        scoreFramePresenter.loadUserPhotoSetting();

        photoFrameTabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.thumb_pager);

        // The adapter gets the tab count from the layout, so the tabs in the XML must match the
        // three fragments passed here.
        adapter = new ThumbAdapter(getSupportFragmentManager(),
                photoFrameTabLayout.getTabCount(), this, fgThumbList1, fgThumbList2, fgThumbList3);
        // With the offscreen limit equal to the tab count, all three thumbnail pages stay alive
        // and keep their state when the user switches tabs.
        viewPager.setOffscreenPageLimit((photoFrameTabLayout.getTabCount()));
        viewPager.setAdapter(adapter);
        // Set after the adapter is attached. The upper tabs then drive page changes through the
        // listener below.
        viewPager.enabled = false;
        // After binding, tab selection moves the pager to the same index with setCurrentItem, so
        // tab position i always shows fragment i.
        photoFrameTabLayout.setupWithViewPager(viewPager);

        //Set click
        photoFrameTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Loads four typefaces, three from assets and one from font resources, and applies them to the
     * text views of four frames: aurora, dblack, scope and GJ simple. Each lookup assumes the
     * frame layout contains every id used; a missing id gives null and a crash on setTypeface.
     */
    private void initFont() {
        // typeface2 (condensed bold) is used for total scores, typeface (bold) for OUT and IN
        // labels, typeface3 (regular) for dates, and typeface4 for club names.
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "helveticaBoldCondensed.ttf");
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Helvetica-Bold.ttf");
        Typeface typeface3 = Typeface.createFromAsset(getAssets(), "Helvetica.ttf");
        Typeface typeface4 = ResourcesCompat.getFont(this, R.font.hiragino_kaku_gothic_pro_w6);

        // Aurora, dblack and scope share one pattern: condensed total, resource font for club
        // name, regular date and bold OUT and IN.
        TextView itemFrameAccu = frameAurora.findViewById(R.id.pi_total_score);
        itemFrameAccu.setTypeface(typeface2);

        TextView itemFrameAccuss = frameAurora.findViewById(R.id.pi_club_name);
        itemFrameAccuss.setTypeface(typeface4);

        TextView itemFrameAccus = frameAurora.findViewById(R.id.pi_date_time);
        itemFrameAccus.setTypeface(typeface3);

        TextView itemFrameAlbas = frameAurora.findViewById(R.id.pi_OUT);
        itemFrameAlbas.setTypeface(typeface);

        TextView itemFrameStocco = frameAurora.findViewById(R.id.pi_IN);
        itemFrameStocco.setTypeface(typeface);

        TextView itemFrameAcc = dBlackFrame.findViewById(R.id.pi_total_score);
        itemFrameAcc.setTypeface(typeface2);

        TextView itemFrameAccs = dBlackFrame.findViewById(R.id.pi_club_name);
        itemFrameAccs.setTypeface(typeface4);

        TextView itemFrameAccws = dBlackFrame.findViewById(R.id.pi_date_time);
        itemFrameAccws.setTypeface(typeface3);

        TextView itemFrameAccwss = dBlackFrame.findViewById(R.id.pi_OUT);
        itemFrameAccwss.setTypeface(typeface);

        TextView itemFrameAccwsss = dBlackFrame.findViewById(R.id.pi_IN);
        itemFrameAccwsss.setTypeface(typeface);

        TextView itemFrameAcw = scopeFrame.findViewById(R.id.pi_total_score);
        itemFrameAcw.setTypeface(typeface2);

        TextView itemFrameAcws = scopeFrame.findViewById(R.id.pi_club_name);
        itemFrameAcws.setTypeface(typeface4);

        TextView itemFrameAcwsx = scopeFrame.findViewById(R.id.pi_date_time);
        itemFrameAcwsx.setTypeface(typeface3);

        TextView itemFrameAcwss = scopeFrame.findViewById(R.id.pi_OUT);
        itemFrameAcwss.setTypeface(typeface);

        TextView itemFrameAcwsss = scopeFrame.findViewById(R.id.pi_IN);
        itemFrameAcwsss.setTypeface(typeface);

        // GJ simple differs: its OUT and IN sums use the condensed face, and its separate in and
        // out text labels use the bold face.
        TextView itemFrameDeban = frameGjSimple.findViewById(R.id.pi_total_score);
        itemFrameDeban.setTypeface(typeface2);

        TextView itemFrameDebans = frameGjSimple.findViewById(R.id.pi_club_name);
        itemFrameDebans.setTypeface(typeface4);

        TextView itemFrameDepre = frameGjSimple.findViewById(R.id.pi_date_time);
        itemFrameDepre.setTypeface(typeface3);

        TextView itemFrameFinancial = frameGjSimple.findViewById(R.id.pi_OUT);
        itemFrameFinancial.setTypeface(typeface2);

        TextView itemFrameContact = frameGjSimple.findViewById(R.id.pi_IN);
        itemFrameContact.setTypeface(typeface2);

        TextView itemacc = frameGjSimple.findViewById(R.id.pi_text_in);
        itemacc.setTypeface(typeface);

        TextView itemStocco = frameGjSimple.findViewById(R.id.pi_text_out);
        itemStocco.setTypeface(typeface);
    }


    /**
     * Loads the photo, shows it, reads the hole count and shows a short loading dialog. It runs
     * from onCreate when no permission request is needed, or from onRequestPermissionsResult once
     * the permission is granted.
     */
    private void loadDataInit() {
        // Fills imgBitmap; if that fails it stays null and is still passed to setImageBackground
        // below.
        getCourseData();

        PhotoScoreCardUtils.setImageBackground(imgBitmap, this, (ImageView) findViewById(R.id.ivShare));

        // Must run before any presenter callback that fills frames, because those callbacks branch
        // on allHoleNumber.
        detect18Holes();

        // The task shows a non-cancelable loading dialog, sleeps about 200 ms in the background,
        // then dismisses the dialog.
        new LoadImageTask().execute();
    }

    /**
     * Presenter callback carrying the saved display settings. It replaces the three flags, syncs
     * the toggles, and redraws the selected frame, if any, so the loaded choices take effect.
     */
    @Override
    public void finishLoadPhotoAPISetting(boolean _isDisplayDate, boolean _isDisplayCourseName, boolean _isDisplaySym) {
        isDisplaySym = _isDisplaySym;
        isDisplayDate = _isDisplayDate;
        isDisplayCourseName = _isDisplayCourseName;
        updateSettingLayout();
        if (currentSelectedThumb != null) {
            updateFrame(currentSelectedThumb);
        }
    }

    /**
     * Loads the selected image from the URI passed in the intent
     */
    private void getCourseData() {
        // The image URI arrives as a string extra named BIT_MAP_IMAGE.
        Intent data = getIntent();
        // get URL to Bitmap image
        try {
            // MediaStore.Images.Media.getBitmap decodes the full image from the content resolver
            // on the calling thread, here the main thread.
            imgBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(data.getStringExtra("BIT_MAP_IMAGE")));
        } catch (Exception e) {
            YgoLog.d("ERROR", "ERROR LOAD IMAGE");
        }
    }

    //  Init header
    private void initHeader() {
        // Styles the shared header: the share button is hidden, the edit button is reused as the
        // create button, and the back button is restyled.
        getWindow().setNavigationBarColor(getColor(R.color.app_theme_color));
        ((TextView) findViewById(R.id.top_title)).setText(getString(R.string.title_golf_score_card_img));
        findViewById(R.id.top_share).setVisibility(View.GONE);

        // top_edit becomes the create button. Its clicks reach onClick, which starts saving the
        // settings and then sharing.
        Button topEdit = findViewById(R.id.top_edit);
        topEdit.setVisibility(View.VISIBLE);
        topEdit.setOnClickListener(this);
        topEdit.setText(getString(R.string.preview_create_button));
        topEdit.setBackgroundColor(getResources().getColor(R.color.white));
        topEdit.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        topEdit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        topEdit.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        RelativeLayout topMenuLayout = findViewById(R.id.top_menu_layout);
        topMenuLayout.setBackgroundColor(getResources().getColor(R.color.white));

        TextView tvTopTitle = findViewById(R.id.top_title);
        tvTopTitle.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        tvTopTitle.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

        // New WRAP_CONTENT params replace the back button's existing layout params and pin it to
        // the left, centred vertically.
        Button back = findViewById(R.id.btMenu);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        back.setLayoutParams(params);
        back.setBackgroundColor(getResources().getColor(R.color.white));
        back.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        back.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        back.setText(getResources().getString(R.string.button_back_score_image));
        back.setOnClickListener(this);
    }

    /**
     * Fills the three thumbnail lists. Group one has seven frames, group two has three and group
     * three has four, fourteen in all, matching the fourteen layouts in getFrameByType. The SYMBOL
     * item is built with the extra leading argument true.
     */
    public void initDataThumb() {
        listThumb1 = new ArrayList<>();
        listThumb2 = new ArrayList<>();
        listThumb3 = new ArrayList<>();

        listThumb1.add(new ItemThumb(true, R.drawable.icon_left_change_type_input, Constant.SHARE_TYPE.SYMBOL));
        listThumb1.add(new ItemThumb(R.drawable.icon_scorecard_pastel_cotton, Constant.SHARE_TYPE.PASTEL_COTTON));
        listThumb1.add(new ItemThumb(R.drawable.icon_scorecard_aurora_sym, Constant.SHARE_TYPE.AURORA_SYM));
        listThumb1.add(new ItemThumb(R.drawable.scope_sym_icon, Constant.SHARE_TYPE.SCOPE_SYM));
        listThumb1.add(new ItemThumb(R.drawable.dblack_sym_icon, Constant.SHARE_TYPE.DBLACK_SYM));
        listThumb1.add(new ItemThumb(R.drawable.icon_scorecard_botanical, Constant.SHARE_TYPE.BOTANICAL));
        listThumb1.add(new ItemThumb(R.drawable.thumbnail_gj_simple_black, Constant.SHARE_TYPE.GJ_SIMPLE));

        // The second group holds BEST_SCORE, UNDER_100 and UNDER_90.
        listThumb2.add(new ItemThumb(R.drawable.thumb_frame_best_score, Constant.SHARE_TYPE.BEST_SCORE));
        listThumb2.add(new ItemThumb(R.drawable.under_100_preview_logo, Constant.SHARE_TYPE.UNDER_100));
        listThumb2.add(new ItemThumb(R.drawable.under_90_preview_logo, Constant.SHARE_TYPE.UNDER_90));

        // The third group holds GOLF_FRIEND, BREAK_100, PINK_RIBBON and PINK_BALL.
        listThumb3.add(new ItemThumb(R.drawable.thumb_frame_golf_friend, Constant.SHARE_TYPE.GOLF_FRIEND));
        listThumb3.add(new ItemThumb(R.drawable.breake100, Constant.SHARE_TYPE.BREAK_100));
        listThumb3.add(new ItemThumb(R.drawable.pinkribbon_logo, Constant.SHARE_TYPE.PINK_RIBBON));
        listThumb3.add(new ItemThumb(R.drawable.pink_ball_logo, Constant.SHARE_TYPE.PINK_BALL));
    }

    /**
     * Maps a share type to its overlay layout. Each of the fourteen frame types returns its field.
     * Any other value, such as the numeric types used only when sharing, returns null, and callers
     * pass that null straight to helpers.
     */
    private LinearLayout getFrameByType(Constant.SHARE_TYPE shareType) {
        switch (shareType) {
            case SYMBOL:
                return frameInfo1;
            case GJ_SIMPLE:
                return frameGjSimple;
            case BEST_SCORE:
                return frameBestScore;
            case GOLF_FRIEND:
                return frameGolfFriend;
            case BREAK_100:
                return frameBreak100;
            case PINK_RIBBON:
                return frameInfoPinkRibbon;
            case PINK_BALL:
                return frameInfoPinkBall;
            case AURORA_SYM:
                return frameAurora;
            case PASTEL_COTTON:
                return framePastelCotton;
            case DBLACK_SYM:
                return dBlackFrame;
            case SCOPE_SYM:
                return scopeFrame;
            case BOTANICAL:
                return frameBotanical;
            case UNDER_100:
                return frameUnder100;
            case UNDER_90:
                return frameUnder90;
            // A type with no layout breaks out and reaches return null.
            default:
                break;
        }

        return null;
    }

    // Update foreground (frame)
    private void updateFrame(ItemThumb currentRightDataClick) {
        // The default foreground; SYMBOL and BREAK_100 keep it because their branches do not
        // decode another one.
        Bitmap bitmapForeground = BitmapFactory.decodeResource(context.getResources(), R.drawable.photoscoreshare_layer);

        // All fourteen frames are hidden first, so exactly one is visible after a matched branch.
        // An unmatched type leaves all of them hidden.
        frameBreak100.setVisibility(View.GONE);
        frameBestScore.setVisibility(View.GONE);
        frameGolfFriend.setVisibility(View.GONE);
        frameInfo1.setVisibility(View.GONE);
        frameGjSimple.setVisibility(View.GONE);
        frameInfoPinkRibbon.setVisibility(View.GONE);
        frameInfoPinkBall.setVisibility(View.GONE);
        frameAurora.setVisibility(View.GONE);
        dBlackFrame.setVisibility(View.GONE);
        scopeFrame.setVisibility(View.GONE);
        framePastelCotton.setVisibility(View.GONE);
        frameBotanical.setVisibility(View.GONE);
        frameUnder100.setVisibility(View.GONE);
        frameUnder90.setVisibility(View.GONE);

        // A null type leaves shareType unchanged, so toggle listeners and callbacks keep targeting
        // the previous frame.
        if (currentRightDataClick.getType() != null) {
            shareType = currentRightDataClick.getType();
        }

        // Each branch picks the foreground image, shows its frame and, for most types, asks the
        // presenter to redraw hole results in the current notation. The PINK_RIBBON and PINK_BALL
        // branches do not call manipulatingData.
        if (currentRightDataClick.getType() == Constant.SHARE_TYPE.AURORA_SYM) {
            bitmapForeground = BitmapFactory.decodeResource(context.getResources(), R.drawable.aurora_format);
            frameAurora.setVisibility(View.VISIBLE);
            scoreFramePresenter.manipulatingData(isDisplaySym, shareType);
        } else if (currentRightDataClick.getType() == Constant.SHARE_TYPE.SYMBOL) {
            // SYMBOL shows frameInfo1 over the default foreground decoded above.
            frameInfo1.setVisibility(View.VISIBLE);
            scoreFramePresenter.manipulatingData(isDisplaySym, shareType);
        } else if (currentRightDataClick.getType() == Constant.SHARE_TYPE.GJ_SIMPLE) {
            bitmapForeground = BitmapFactory.decodeResource(context.getResources(), R.drawable.gj_simple_format);
            frameGjSimple.setVisibility(View.VISIBLE);
            scoreFramePresenter.manipulatingData(isDisplaySym, shareType);
        } else if (currentRightDataClick.getType() == Constant.SHARE_TYPE.BREAK_100) {
            frameBreak100.setVisibility(View.VISIBLE);
            scoreFramePresenter.manipulatingData(isDisplaySym, shareType);
        } else if (currentRightDataClick.getType() == Constant.SHARE_TYPE.BEST_SCORE) {
            bitmapForeground = BitmapFactory.decodeResource(context.getResources(), R.drawable.photo_scorecard_best_score_format);
            frameBestScore.setVisibility(View.VISIBLE);
            scoreFramePresenter.manipulatingData(isDisplaySym, shareType);
        } else if (currentRightDataClick.getType() == Constant.SHARE_TYPE.GOLF_FRIEND) {
            bitmapForeground = BitmapFactory.decodeResource(context.getResources(), R.drawable.photo_scorecard_golf_friend_format);
            frameGolfFriend.setVisibility(View.VISIBLE);
            scoreFramePresenter.manipulatingData(isDisplaySym, shareType);
        } else if (currentRightDataClick.getType() == Constant.SHARE_TYPE.DBLACK_SYM) {
            bitmapForeground = BitmapFactory.decodeResource(context.getResources(), R.drawable.dblack_sym);
            dBlackFrame.setVisibility(View.VISIBLE);
            scoreFramePresenter.manipulatingData(isDisplaySym, shareType);
        } else if (currentRightDataClick.getType() == Constant.SHARE_TYPE.SCOPE_SYM) {
            bitmapForeground = BitmapFactory.decodeResource(context.getResources(), R.drawable.scope_sym);
            scopeFrame.setVisibility(View.VISIBLE);
            scoreFramePresenter.manipulatingData(isDisplaySym, shareType);
        } else if (currentRightDataClick.getType() == Constant.SHARE_TYPE.PINK_RIBBON) {
            // The two pink branches change only the overlay and foreground; their data comes from
            // updateCommonDataToFrame through updateDataView below.
            bitmapForeground = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame_pinkribbon);
            frameInfoPinkRibbon.setVisibility(View.VISIBLE);
        } else if (currentRightDataClick.getType() == Constant.SHARE_TYPE.PINK_BALL) {
            bitmapForeground = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame_pink_ball);
            frameInfoPinkBall.setVisibility(View.VISIBLE);
        } else if (currentRightDataClick.getType() == Constant.SHARE_TYPE.PASTEL_COTTON) {
            bitmapForeground = BitmapFactory.decodeResource(context.getResources(), R.drawable.pastel_cotton_format);
            framePastelCotton.setVisibility(View.VISIBLE);
            scoreFramePresenter.manipulatingData(isDisplaySym, shareType);
        } else if (currentRightDataClick.getType() == Constant.SHARE_TYPE.BOTANICAL) {
            bitmapForeground = BitmapFactory.decodeResource(context.getResources(), R.drawable.botanical_format);
            frameBotanical.setVisibility(View.VISIBLE);
            scoreFramePresenter.manipulatingData(isDisplaySym, shareType);
        } else if (currentRightDataClick.getType() == Constant.SHARE_TYPE.UNDER_100) {
            bitmapForeground = BitmapFactory.decodeResource(context.getResources(), R.drawable.under_100_format);
            frameUnder100.setVisibility(View.VISIBLE);
            scoreFramePresenter.manipulatingData(isDisplaySym, shareType);
        } else if (currentRightDataClick.getType() == Constant.SHARE_TYPE.UNDER_90) {
            bitmapForeground = BitmapFactory.decodeResource(context.getResources(), R.drawable.under_90_format);
            frameUnder90.setVisibility(View.VISIBLE);
            scoreFramePresenter.manipulatingData(isDisplaySym, shareType);
        } else {
            return;
        }

        // Draws the chosen foreground over the photo, then asks the presenter to refresh the frame
        // data for the new shareType.
        PhotoScoreCardUtils.setImageForeground(bitmapForeground, this, (ImageView) findViewById(R.id.img_background));
        scoreFramePresenter.updateDataView();
    }

    /**
     * Presenter callback with the round totals. It applies the date and course-name visibility to
     * the current frame, then fills that frame's own views. Each type has a branch because the
     * layouts use different ids, 18-hole handling and positioning. The date arrives as epoch
     * milliseconds and is formatted in the device time zone. Every branch joins the club and
     * course names with three spaces.
     */
    @Override
    public void updateCommonDataToFrame(int totalScore, int inSum, int outSum, int outPutSum, int inPutSum, String clubName, String courseName, long date) {
        //init share type
        if (shareType == null) {
            shareType = Constant.SHARE_TYPE.SYMBOL;
        }
        // Visibility is reapplied on every refresh, so a newly shown frame matches the toggles
        // without the user touching them.
        PhotoScoreCardUtils.setDateFrameVisibility(isDisplayDate, getFrameByType(shareType));
        PhotoScoreCardUtils.setCourseNameFrameVisibility(isDisplayCourseName, getFrameByType(shareType));

        // Only SYMBOL puts putt counts in brackets beside the OUT and IN sums; for example
        // outPutSum 16 shows as (16).
        if (shareType == Constant.SHARE_TYPE.SYMBOL) {
            LinearLayout currentFrame = frameInfo1;
            showScoreBar(currentFrame);

            TextView itemFrameAccuss = currentFrame.findViewById(R.id.pi_total_score);
            itemFrameAccuss.setText(String.valueOf(totalScore));

            TextView itemFrameStocco = currentFrame.findViewById(R.id.pi_OUT);
            itemFrameStocco.setText(String.valueOf(outSum));

            TextView itemFrameAcch = currentFrame.findViewById(R.id.put_OUT);
            itemFrameAcch.setText("(" + outPutSum + ")");

            TextView itemFrameAccwsss = currentFrame.findViewById(R.id.pi_IN);
            itemFrameAccwsss.setText(String.valueOf(inSum));

            TextView itemFrameAccwssss = currentFrame.findViewById(R.id.put_IN);
            itemFrameAccwssss.setText("(" + inPutSum + ")");

            TextView itemFrameAcwsssx = currentFrame.findViewById(R.id.pi_club_name);
            itemFrameAcwsssx.setText(clubName + "   " + courseName);

            TextView itemFrameAcwssssc = currentFrame.findViewById(R.id.pi_date_time);
            Date dateObj = new Date(date);
            // SYMBOL reads its date pattern from a string resource. The other branches use the
            // fixed pattern yyyy.MM.dd, a four-digit year with two-digit month and day separated
            // by dots.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getResources().getString(R.string.score_card_img_date_format));
            itemFrameAcwssssc.setText(simpleDateFormat.format(dateObj));
        } else if (shareType == Constant.SHARE_TYPE.PINK_RIBBON) {
            TextView pi_total_score = frameInfoPinkRibbon.findViewById(R.id.pi_total_score);
            pi_total_score.setText(String.valueOf(totalScore));

            TextView itemFrameAcwssss = frameInfoPinkRibbon.findViewById(R.id.pi_club_name);
            itemFrameAcwssss.setText(clubName + "   " + courseName);

            TextView itemFrameAcwssssc = frameInfoPinkRibbon.findViewById(R.id.pi_date_time);
            Date dateObj = new Date(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            itemFrameAcwssssc.setText(simpleDateFormat.format(dateObj));

            //Set padding
            LinearLayout lnViewContainText = frameInfoPinkRibbon.findViewById(R.id.ln_view_contain_text);
            // Padding values are in the 1080 by 1920 design space and are passed with widthRatio
            // and heightRatio to PhotoScoreCardUtils.settingPaddingForView.
            int paddingTop = 400;
            int paddingBot = 0;
            int paddingLeft = 20;
            int paddingRight = 25;
            PhotoScoreCardUtils.settingPaddingForView(lnViewContainText, paddingTop, paddingBot, paddingLeft, paddingRight, widthRatio, heightRatio);
            int paddingTopText = 80;
            int paddingBotText = 23;
            // The total score is given to the padding helper too, which lets its spacing depend on
            // the number shown.
            PhotoScoreCardUtils.setPaddingForText(pi_total_score, paddingTopText, paddingBotText, 0, 0, totalScore, widthRatio);
        } else if (shareType == Constant.SHARE_TYPE.AURORA_SYM) {
            LinearLayout currentFrame = frameAurora;
            showScoreBar(currentFrame);

            // For 18 holes both OUT and IN sums are written. Otherwise only pi_OUT_9 receives
            // outSum and inSum is not shown; this pattern repeats in the branches below.
            if (allHoleNumber == 18) {
                TextView itemFrameStocco = frameAurora.findViewById(R.id.pi_OUT);
                itemFrameStocco.setText(String.valueOf(outSum));
                TextView itemFrameAccwsss = frameAurora.findViewById(R.id.pi_IN);
                itemFrameAccwsss.setText(String.valueOf(inSum));
            } else {
                TextView itemFrameStocco = frameAurora.findViewById(R.id.pi_OUT_9);
                itemFrameStocco.setText(String.valueOf(outSum));
            }

            TextView itemFrameAcc = frameAurora.findViewById(R.id.pi_total_score);
            itemFrameAcc.setText(String.valueOf(totalScore));

            TextView itemFrameAccss = frameAurora.findViewById(R.id.pi_club_name);
            itemFrameAccss.setText(clubName + "   " + courseName);

            TextView itemFrameAccs = frameAurora.findViewById(R.id.pi_date_time);
            Date dateObj = new Date(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            itemFrameAccs.setText(simpleDateFormat.format(dateObj));
        } else if (shareType == Constant.SHARE_TYPE.DBLACK_SYM) {
            LinearLayout currentFrame = dBlackFrame;
            showScoreBar(currentFrame);

            TextView itemFrameStocco = dBlackFrame.findViewById(R.id.pi_OUT);
            itemFrameStocco.setText(String.valueOf(outSum));

            TextView itemFrameAccwsss = dBlackFrame.findViewById(R.id.pi_IN);
            itemFrameAccwsss.setText(String.valueOf(inSum));

            TextView itemFrameAcc = dBlackFrame.findViewById(R.id.pi_total_score);
            itemFrameAcc.setText(String.valueOf(totalScore));

            TextView itemFrameAccss = dBlackFrame.findViewById(R.id.pi_club_name);
            itemFrameAccss.setText(clubName + "   " + courseName);

            TextView itemFrameAccs = dBlackFrame.findViewById(R.id.pi_date_time);
            Date dateObj = new Date(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            itemFrameAccs.setText(simpleDateFormat.format(dateObj));
        } else if (shareType == Constant.SHARE_TYPE.SCOPE_SYM) {
            LinearLayout currentFrame = scopeFrame;
            showScoreBar(currentFrame);

            if (allHoleNumber == 18) {
                TextView itemFrameStocco = scopeFrame.findViewById(R.id.pi_OUT);
                itemFrameStocco.setText(String.valueOf(outSum));
                TextView itemFrameAccwsss = scopeFrame.findViewById(R.id.pi_IN);
                itemFrameAccwsss.setText(String.valueOf(inSum));
            } else {
                TextView itemFrameStocco = scopeFrame.findViewById(R.id.pi_OUT_9);
                itemFrameStocco.setText(String.valueOf(outSum));
            }

            TextView itemFrameAcc = scopeFrame.findViewById(R.id.pi_total_score);
            itemFrameAcc.setText(String.valueOf(totalScore));

            TextView itemFrameAccss = scopeFrame.findViewById(R.id.pi_club_name);
            itemFrameAccss.setText(clubName + "   " + courseName);

            TextView itemFrameAccs = scopeFrame.findViewById(R.id.pi_date_time);
            Date dateObj = new Date(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            itemFrameAccs.setText(simpleDateFormat.format(dateObj));
        } else if (shareType == Constant.SHARE_TYPE.BREAK_100) {
            // BREAK_100, BEST_SCORE, GOLF_FRIEND, UNDER_100 and UNDER_90 call showGjSimpleBar and
            // set the date before the sums.
            LinearLayout currentFrame = frameBreak100;
            showGjSimpleBar(currentFrame);

            TextView itemFrameAccs = currentFrame.findViewById(R.id.pi_date_time);
            Date dateObj = new Date(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            itemFrameAccs.setText(simpleDateFormat.format(dateObj));

            if (allHoleNumber == 18) {
                TextView itemFrameStocco = currentFrame.findViewById(R.id.pi_OUT);
                itemFrameStocco.setText(String.valueOf(outSum));
                TextView itemFrameAccwsss = currentFrame.findViewById(R.id.pi_IN);
                itemFrameAccwsss.setText(String.valueOf(inSum));
            } else {
                TextView itemFrameStocco = currentFrame.findViewById(R.id.pi_OUT_9);
                itemFrameStocco.setText(String.valueOf(outSum));
            }

            TextView itemFrameAcc = currentFrame.findViewById(R.id.pi_total_score);
            itemFrameAcc.setText(String.valueOf(totalScore));

            TextView itemFrameAccss = currentFrame.findViewById(R.id.pi_club_name);
            itemFrameAccss.setText(clubName + "   " + courseName);

        } else if (shareType == Constant.SHARE_TYPE.BEST_SCORE) {
            LinearLayout currentFrame = frameBestScore;
            showGjSimpleBar(currentFrame);

            TextView itemFrameAccs = currentFrame.findViewById(R.id.pi_date_time);
            Date dateObj = new Date(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            itemFrameAccs.setText(simpleDateFormat.format(dateObj));

            if (allHoleNumber == 18) {
                TextView itemFrameStocco = currentFrame.findViewById(R.id.pi_OUT);
                itemFrameStocco.setText(String.valueOf(outSum));
                TextView itemFrameAccwsss = currentFrame.findViewById(R.id.pi_IN);
                itemFrameAccwsss.setText(String.valueOf(inSum));
            } else {
                TextView itemFrameStocco = currentFrame.findViewById(R.id.pi_OUT_9);
                itemFrameStocco.setText(String.valueOf(outSum));
            }

            TextView itemFrameAcc = currentFrame.findViewById(R.id.pi_total_score);
            itemFrameAcc.setText(String.valueOf(totalScore));

            TextView itemFrameAccss = currentFrame.findViewById(R.id.pi_club_name);
            itemFrameAccss.setText(clubName + "   " + courseName);

        } else if (shareType == Constant.SHARE_TYPE.GOLF_FRIEND) {
            LinearLayout currentFrame = frameGolfFriend;
            showGjSimpleBar(currentFrame);

            TextView itemFrameAccs = currentFrame.findViewById(R.id.pi_date_time);
            Date dateObj = new Date(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            itemFrameAccs.setText(simpleDateFormat.format(dateObj));

            if (allHoleNumber == 18) {
                TextView itemFrameStocco = currentFrame.findViewById(R.id.pi_OUT);
                itemFrameStocco.setText(String.valueOf(outSum));
                TextView itemFrameAccwsss = currentFrame.findViewById(R.id.pi_IN);
                itemFrameAccwsss.setText(String.valueOf(inSum));
            } else {
                TextView itemFrameStocco = currentFrame.findViewById(R.id.pi_OUT_9);
                itemFrameStocco.setText(String.valueOf(outSum));
            }

            TextView itemFrameAcc = currentFrame.findViewById(R.id.pi_total_score);
            itemFrameAcc.setText(String.valueOf(totalScore));

            TextView itemFrameAccss = currentFrame.findViewById(R.id.pi_club_name);
            itemFrameAccss.setText(clubName + "   " + courseName);
        } else if (shareType == Constant.SHARE_TYPE.GJ_SIMPLE) {
            LinearLayout currentFrame = frameGjSimple;
            showGjSimpleBar(currentFrame);

            if (allHoleNumber == 18) {
                TextView itemFrameFinancial = currentFrame.findViewById(R.id.pi_OUT);
                itemFrameFinancial.setText(String.valueOf(outSum));

                TextView itemFrameContact = currentFrame.findViewById(R.id.pi_IN);
                itemFrameContact.setText(String.valueOf(inSum));
            } else {
                TextView itemFrameStocco = currentFrame.findViewById(R.id.pi_OUT_9);
                itemFrameStocco.setText(String.valueOf(outSum));
            }

            TextView itemFrameDeban = currentFrame.findViewById(R.id.pi_total_score);
            itemFrameDeban.setText(String.valueOf(totalScore));

            TextView itemFrameDebans = currentFrame.findViewById(R.id.pi_club_name);
            itemFrameDebans.setText(clubName + "   " + courseName);

            TextView itemFrameDepre = currentFrame.findViewById(R.id.pi_date_time);
            Date dateObj = new Date(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            itemFrameDepre.setText(simpleDateFormat.format(dateObj));
        } else if (shareType == Constant.SHARE_TYPE.PINK_BALL) {
            TextView itemFrameAcc = frameInfoPinkBall.findViewById(R.id.pi_total_score);
            itemFrameAcc.setText(String.valueOf(totalScore));
            TextView itemFrameAccss = frameInfoPinkBall.findViewById(R.id.pi_club_name);
            itemFrameAccss.setText(clubName + "   " + courseName);
            TextView itemFrameAccs = frameInfoPinkBall.findViewById(R.id.pi_date_time);
            Date dateObj = new Date(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            itemFrameAccs.setText(simpleDateFormat.format(dateObj));
        } else if (shareType == Constant.SHARE_TYPE.PASTEL_COTTON) {

            // Pastel cotton and botanical use out_score and in_score ids. On a 9-hole round the
            // same out_score view receives outSum, and in_score is left as it was.
            if (allHoleNumber == 18) {
                TextView itemFrameAcceptance = framePastelCotton.findViewById(R.id.out_score);
                itemFrameAcceptance.setText(String.valueOf(outSum));
                TextView itemFrameAccs = framePastelCotton.findViewById(R.id.in_score);
                itemFrameAccs.setText(String.valueOf(inSum));
            } else {
                TextView itemFrameAcceptance = framePastelCotton.findViewById(R.id.out_score);
                itemFrameAcceptance.setText(String.valueOf(outSum));
            }

            TextView itemFrameAcc = framePastelCotton.findViewById(R.id.pi_total_score);
            itemFrameAcc.setText(String.valueOf(totalScore));
            TextView itemFrameAccss = framePastelCotton.findViewById(R.id.pi_club_name);
            itemFrameAccss.setText(clubName + "   " + courseName);
            TextView itemFrameAccs = framePastelCotton.findViewById(R.id.pi_date_time);
            Date dateObj = new Date(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            itemFrameAccs.setText(simpleDateFormat.format(dateObj));
        } else if (shareType == Constant.SHARE_TYPE.BOTANICAL) {

            if (allHoleNumber == 18) {
                TextView itemFrameAcceptance = frameBotanical.findViewById(R.id.out_score);
                itemFrameAcceptance.setText(String.valueOf(outSum));
                TextView itemFrameAccs = frameBotanical.findViewById(R.id.in_score);
                itemFrameAccs.setText(String.valueOf(inSum));
            } else {
                TextView itemFrameAcceptance = frameBotanical.findViewById(R.id.out_score);
                itemFrameAcceptance.setText(String.valueOf(outSum));
            }

            TextView itemFrameAcc = frameBotanical.findViewById(R.id.pi_total_score);
            itemFrameAcc.setText(String.valueOf(totalScore));
            TextView itemFrameAccss = frameBotanical.findViewById(R.id.pi_club_name);
            itemFrameAccss.setText(clubName + "   " + courseName);
            TextView itemFrameAccs = frameBotanical.findViewById(R.id.pi_date_time);
            Date dateObj = new Date(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            itemFrameAccs.setText(simpleDateFormat.format(dateObj));
        }
        else if (shareType == Constant.SHARE_TYPE.UNDER_100) {
            // UNDER_100 and UNDER_90 do not write the total here; handleTotalScorePosition sizes,
            // places and writes it after layout.
            LinearLayout currentFrame = frameUnder100;
            showGjSimpleBar(currentFrame);

            TextView itemFrameAccs = currentFrame.findViewById(R.id.pi_date_time);
            Date dateObj = new Date(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            itemFrameAccs.setText(simpleDateFormat.format(dateObj));

            if (allHoleNumber == 18) {
                TextView itemFrameStocco = currentFrame.findViewById(R.id.pi_OUT);
                itemFrameStocco.setText(String.valueOf(outSum));
                TextView itemFrameAccwsss = currentFrame.findViewById(R.id.pi_IN);
                itemFrameAccwsss.setText(String.valueOf(inSum));
            } else {
                TextView itemFrameStocco = currentFrame.findViewById(R.id.pi_OUT_9);
                itemFrameStocco.setText(String.valueOf(outSum));
            }

            // The total is written in a posted runnable, so it appears after the frame has been
            // measured.
            handleTotalScorePosition(currentFrame, totalScore);
            TextView itemFrameAccss = currentFrame.findViewById(R.id.pi_club_name);
            itemFrameAccss.setText(clubName + "   " + courseName);

        }
        else if (shareType == Constant.SHARE_TYPE.UNDER_90) {
            LinearLayout currentFrame = frameUnder90;
            showGjSimpleBar(currentFrame);

            TextView itemFrameAccs = currentFrame.findViewById(R.id.pi_date_time);
            Date dateObj = new Date(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            itemFrameAccs.setText(simpleDateFormat.format(dateObj));

            if (allHoleNumber == 18) {
                TextView itemFrameStocco = currentFrame.findViewById(R.id.pi_OUT);
                itemFrameStocco.setText(String.valueOf(outSum));
                TextView itemFrameAccwsss = currentFrame.findViewById(R.id.pi_IN);
                itemFrameAccwsss.setText(String.valueOf(inSum));
            } else {
                TextView itemFrameStocco = currentFrame.findViewById(R.id.pi_OUT_9);
                itemFrameStocco.setText(String.valueOf(outSum));
            }

            handleTotalScorePosition(currentFrame, totalScore);
            TextView itemFrameAccss = currentFrame.findViewById(R.id.pi_club_name);
            itemFrameAccss.setText(clubName + "   " + courseName);

        }
    }

    // Sizes and places the total score relative to the frame once it has been laid out
    private void handleTotalScorePosition(final LinearLayout currentFrame,final int totalScore) {
        // Posting defers the work until the frame has a size; before layout getWidth and getHeight
        // return 0, which would give zero text size and margins.
        currentFrame.post(new Runnable() {
            @Override
            public void run() {
                // Sizes come from the frame itself, not the screen, so scaling follows the frame's
                // actual on-screen width and height.
                int frameWidth = currentFrame.getWidth();
                int frameHeight = currentFrame.getHeight();

                TextView itemsFrame = currentFrame.findViewById(R.id.pi_total_score);
                // The text size is 105/1080 of the frame width; a frame 720 px wide gets 720 * 105
                // / 1080 = 70 px.
                itemsFrame.setTextSize(TypedValue.COMPLEX_UNIT_PX, frameWidth * 105 / 1080f);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The right and bottom margins are in integer arithmetic and truncate. A 720 by
                // 720 frame gets a right margin of 72 and a bottom margin of 150 * 720 / 1080 =
                // 100.
                params.setMargins(0, 0, frameWidth * 108 / 1080, frameHeight * 150 / 1080);

                // Three-digit totals, 100 and above, get smaller text (90/1080 of the width) and
                // slightly different margins. For 102 on a 1080-wide frame the text is 90 px with
                // a right margin of 93.
                if (totalScore > 99) {
                    ((TextView)currentFrame.findViewById(R.id.pi_total_score)).setTextSize(TypedValue.COMPLEX_UNIT_PX, frameWidth * 90f / 1080f);
                    params.setMargins(0, 0, frameWidth * 93 / 1080, frameHeight * 155 / 1080);
                }

                // New FrameLayout params replace the existing ones, so the parent of
                // pi_total_score must be a FrameLayout for the margins to apply.
                itemsFrame.setLayoutParams(params);
                itemsFrame.setText(String.valueOf(totalScore));
            }
        });
    }

    /**
     * Presenter callback for one hole in number mode. holeIndex is zero-based and is sent on as a
     * one-based hole number, so index 8 becomes hole 9. The first argument tells the helper
     * whether to use the 18-hole or 9-hole views.
     */
    @Override
    public void updateDataScoreToFrame(Constant.SHARE_TYPE sharedType, int holeIndex, int par, int score) {
        // Update score to layout
        LinearLayout currentView = getFrameByType(sharedType);
        // Any count other than 18 uses the 9-hole layout.
        if (allHoleNumber == 18) {
            PhotoScoreCardUtils.setHoleScoreToView(18, holeIndex + 1, score, currentView,context);

            // When isScoreLessThanPar holds for this par and score, the helper draws a circle
            // around the number on top of the written score.
            if (PhotoScoreCardUtils.isScoreLessThanPar(par, score)) {
                PhotoScoreCardUtils.drawCircleScore(18, holeIndex + 1, score, currentView,context);
            }
        }else{
            PhotoScoreCardUtils.setHoleScoreToView(9, holeIndex + 1, score, currentView,context);

            if (PhotoScoreCardUtils.isScoreLessThanPar(par, score)) {
                PhotoScoreCardUtils.drawCircleScore(9, holeIndex + 1, score, currentView,context);
            }
        }
    }

    /**
     * Presenter callback for one hole in symbol mode. The mark text is written with mTextFont,
     * using the same zero-to-one-based hole conversion as updateDataScoreToFrame.
     */
    @Override
    public void updateDataToFrame(Constant.SHARE_TYPE sharedType, int holeIndex, int par, int score, String content) {
        // Update score to layout
        LinearLayout currentView = getFrameByType(sharedType);
        if (allHoleNumber == 18) {
            PhotoScoreCardUtils.setHoleGeneralMarkToView(18, holeIndex + 1, content, currentView, this, mTextFont);

            // Under the same par test that draws a circle in number mode, this calls
            // hildeCircleScore for that hole, so a circle left from number mode does not stay next
            // to a symbol.
            if (PhotoScoreCardUtils.isScoreLessThanPar(par, score)) {
                PhotoScoreCardUtils.hildeCircleScore(18, holeIndex + 1, score, currentView,context);
            }
        }else{
            PhotoScoreCardUtils.setHoleGeneralMarkToView(9, holeIndex + 1, content, currentView, this, mTextFont);

            if (PhotoScoreCardUtils.isScoreLessThanPar(par, score)) {
                PhotoScoreCardUtils.hildeCircleScore(9, holeIndex + 1, score, currentView,context);
            }
        }
    }


    /**
     * Shared by all three thumbnail fragments. The frame is switched before the item is stored, so
     * during updateFrame currentSelectedThumb still holds the previous item.
     */
    private FragmentScoreThumb.OnClickItemCustomPreviewListener thumbClickListener = new FragmentScoreThumb.OnClickItemCustomPreviewListener() {
        @Override
        public void onClickItemCustom(ItemThumb item) {
            updateFrame(item);
            currentSelectedThumb = item;
        }
    };

    /**
     * Init AsyncTask for loading image
     */
    private class LoadImageTask extends AsyncTask {
        /**
         * Created once per task instance. Because each execute() uses a new instance, the null
         * check in onPreExecute always builds a new dialog.
         */
        private ProgressDialog dialog;

        /**
         * Runs on the main thread before the background work; the dialog cannot be cancelled by
         * the user and closes only in onPostExecute.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // check null dialog
            if (dialog == null) {
                dialog = new ProgressDialog(PhotoScoreFrameAct.this);
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.msg_now_loading));
            }

            // show dialog
            dialog.show();
        }

        @Override
        protected Object doInBackground(Object... params) {
            // Sleeps about 200 ms off the main thread; an interruption is logged and the task
            // still completes.
            try {
                Thread.sleep(200); // sleep
            } catch (Exception e) {
                YgoLog.e(TAG, "Exception when sleep...");
            }

            // Posts a runnable to the main thread, which runs no code.
            runOnUiThread(new Runnable() {

                public void run() {
                }
            });
            return null;
        }

        /**
         * Dismisses the dialog on the main thread when the task ends.
         */
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            dialog.dismiss();
        }

    }

    /**
     * Reads the hole count into allHoleNumber and switches the score rows found first in the
     * activity's view tree. Any count other than 9 or 18 leaves the rows untouched.
     */
    private void detect18Holes() {
        allHoleNumber = scoreFramePresenter.getHoleQuantity();
        if (allHoleNumber == 18) {
            findViewById(R.id.pi_score_data_18).setVisibility(View.VISIBLE);
            findViewById(R.id.pi_score_data_9).setVisibility(View.GONE);
        } else {
            // For 9 holes the IN block is made INVISIBLE rather than GONE, so it keeps its space
            // and the layout does not shift.
            if (allHoleNumber == 9) {
                findViewById(R.id.pi_score_data_18).setVisibility(View.GONE);
                findViewById(R.id.pi_score_data_9).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_in).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Handles the two header buttons. Back returns RESULT_OK with the original intent. Create
     * saves the settings, or skips saving for guests, and then moves on to sharing through
     * finishUploadPhotoAPISetting.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The launching intent is returned unchanged as the result data.
            case R.id.btMenu:
                Intent intent = getIntent();
                setResult(RESULT_OK, intent);
                this.finish();
                break;

            // The flag is set before any permission request can arise, so
            // onRequestPermissionsResult can tell that a share is in progress.
            case R.id.top_edit:
                isClickButtonShare = true;
                //API LOG - PhotoScore_Create
                Repro.track("PhotoScore_Create");
                // The progress dialog shown here is dismissed in finishUploadPhotoAPISetting,
                // whichever path reaches it.
                showProgressDialog();
                // Guest users skip the upload and are treated as a successful save.
                if (GuestUser.isUserGuest(this)) {
                    finishUploadPhotoAPISetting(true);
                } else {
                    scoreFramePresenter.uploadUserPhotoSetting(isDisplayDate, isDisplayCourseName, isDisplaySym);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the screenshot and share task when checkPermissionRequirement returns false. When it
     * returns true, the share waits for the permission result.
     */
    private void moveToShareScreen() {
        if (!checkPermissionRequirement(125)) {
            new GetImageTask().execute();
            isClickButtonShare = false;
        }
    }

    /**
     * Action when permission granted
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int [] grantResults){
        // Only request code 125 is handled; others go to the superclass.
        switch (requestCode) {
            case 125:
                // Reads only the first entry of grantResults, so the request is expected to ask
                // for a single permission.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The flag decides where the grant leads: true starts the share task and
                    // returns early, false runs the first data load.
                    if (isClickButtonShare) {
                        new GetImageTask().execute();
                        isClickButtonShare = false;
                        return;
                    } else {
                        // The grant came from the check in onCreate, so the data that was skipped
                        // there is loaded now.
                        loadDataInit();
                    }
                } else {
                    // A denial asks again through the same check, so the screen keeps requesting
                    // until the permission is granted.
                    checkPermissionRequirement(125);
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Reached after the 125 branch breaks, and also after the default branch.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * When destroy
     */
    @Override
    protected void onDestroy() {
        // Releases the image views and the presenter, then drops the progress dialog, before
        // recycling the photo bitmap.
        CleanUpUtil.cleanupView(findViewById(R.id.image_layout));
        scoreFramePresenter.destroy();
        setNullProgressDialog();
        // The reference is cleared after recycling, so nothing later draws a recycled bitmap.
        if (imgBitmap != null) {
            imgBitmap.recycle();
            imgBitmap = null;
        }

        // RESULT_OK is set again here so the caller gets it however the activity ends.
        setResult(RESULT_OK, getIntent());
        super.onDestroy();

        // Requests a garbage collection after teardown; the runtime may ignore the request.
        Runtime.getRuntime().gc();
    }

    /**
     * Back to previous screen
     */
    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed, which finishes the activity.
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
    }

    /**
     * Shows the 9 or 18 hole score bar of the frame depending on the hole count
     */
    private void showScoreBar(View frameView) {
        // Each frame has its own 9-hole and 18-hole rows. The lookup is scoped to frameView, not
        // the activity, so only that frame's rows change.
        View rlData9 = frameView.findViewById(R.id.pi_score_data_9);
        View rlData18 = frameView.findViewById(R.id.pi_score_data_18);
        // Frames without both rows return unchanged.
        if (rlData9 == null || rlData18 == null) {
            return;
        }
        // Any count other than 18, including the default 0, shows the 9-hole row.
        if (allHoleNumber == 18) {
            rlData18.setVisibility(View.VISIBLE);
            rlData9.setVisibility(View.GONE);
        } else {
            rlData18.setVisibility(View.GONE);
            rlData9.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same row switch as showScoreBar, used by the frames filled through the GJ simple style
     * branches.
     */
    private void showGjSimpleBar(View frameView) {
        View rlData9 = frameView.findViewById(R.id.pi_score_data_9);
        View rlData18 = frameView.findViewById(R.id.pi_score_data_18);
        if (rlData9 == null || rlData18 == null) {
            return;
        }
        if (allHoleNumber == 18) {
            rlData18.setVisibility(View.VISIBLE);
            rlData9.setVisibility(View.GONE);
        } else {
            rlData18.setVisibility(View.GONE);
            rlData9.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Async Task get image in background
     */
    private class GetImageTask extends AsyncTask {

        /**
         * Progress dialog for the save; as in LoadImageTask, each new task instance builds its
         * own.
         */
        private ProgressDialog dialog;
        /**
         * Set only when the bitmap is saved. It stays null on failure, and onPostExecute then
         * shows a toast instead of opening the share screen.
         */
        private String filePath = null;

        /**
         * Waits about 200 ms, then posts the screenshot and save to the main thread, because views
         * can only be drawn there.
         */
        @Override
        protected Object doInBackground(Object... params) {
            // An interrupted sleep is logged and the capture still goes ahead.
            try {
                Thread.sleep(200); // sleep
            } catch (Exception e) {
                YgoLog.e(TAG, "Exception when sleep...");
            }

            // The screenshot is posted to the main thread's queue before doInBackground returns,
            // so it is queued ahead of onPostExecute.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Create bitmap
                    RelativeLayout rlImageSave = findViewById(R.id.rlImageSave);
                    // Captures only the rlImageSave area, which holds the photo, foreground and
                    // visible frame.
                    Bitmap bitmap = PhotoScoreCardUtils.takeScreenshot(false, rlImageSave);

                    File file;

                    // Saving can fail, for example on storage errors. The exception is reported to
                    // Crashlytics and logged, and filePath stays null.
                    try {
                        // Save file
                        file = PhotoScoreCardUtils.savebitmap(bitmap, PhotoScoreFrameAct.this);

                        // Get file path
                        filePath = file.getAbsolutePath();
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        YgoLog.d(TAG, "ERROR: " + e.getMessage());
                    }

                }
            });
            return null;
        }

        /**
         * Shows a non-cancelable loading dialog before the capture begins.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // check null dialog
            if (dialog == null) {
                // create new dialog
                dialog = new ProgressDialog(PhotoScoreFrameAct.this);
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.msg_now_loading));
            }

            // show dialog
            dialog.show();

        }

        /**
         * Dismisses the dialog, then opens the share screen with the saved file, or shows a toast
         * if no path was produced.
         */
        @Override
        protected void onPostExecute(Object unused) {
            super.onPostExecute(unused);

            dialog.dismiss();

            // The share screen gets the file path, the round id, the total score and the share
            // type.
            if (filePath != null) {
                Intent intent_share = new Intent(PhotoScoreFrameAct.this, SharePhotoScoreCardAct.class);
                intent_share.putExtra("path", filePath);
                intent_share.putExtra("playing_round_id", scoreFramePresenter.mRoundId);
                intent_share.putExtra("TOTAL_SCORE", scoreFramePresenter.totalScore);
                // In number mode the four symbol frames are reported as their number variants; for
                // example AURORA_SYM becomes AURORA_NUM and SYMBOL becomes NUMERIC. All other
                // types, and all types in symbol mode, pass unchanged.
                Constant.SHARE_TYPE shareType2 = shareType;
                if (!isDisplaySym){
                    if (shareType == Constant.SHARE_TYPE.AURORA_SYM) {
                        shareType2 = Constant.SHARE_TYPE.AURORA_NUM;
                    }
                    if (shareType == Constant.SHARE_TYPE.DBLACK_SYM) {
                        shareType2 = Constant.SHARE_TYPE.DBLACK_NUM;
                    }
                    if (shareType == Constant.SHARE_TYPE.SYMBOL) {
                        shareType2 = Constant.SHARE_TYPE.NUMERIC;
                    }
                    if (shareType == Constant.SHARE_TYPE.SCOPE_SYM) {
                        shareType2 = Constant.SHARE_TYPE.SCOPE_NUM;
                    }
                }
                // Put as a Serializable enum extra under the key share_type.
                intent_share.putExtra("share_type", shareType2);
                startActivity(intent_share);

            } else {
                // The toast text is a fixed English string, not a resource.
                Toast.makeText(PhotoScoreFrameAct.this, "Can not find path of image. Please try later.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Set view for tab layout when click tab
     */
    TabLayout.OnTabSelectedListener onBottomTabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            // INVISIBLE is used rather than GONE, so both panels keep their space and the area
            // does not resize when tabs change.
            switch (tab.getPosition()) {
                case 0:
                    // Tab 0 shows the thumbnails; tab 1 shows the settings and reports
                    // Tap_Preview_Setting to Repro.
                    photoSettingLayout.setVisibility(View.INVISIBLE);
                    photoThumbLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    Repro.track("Tap_Preview_Setting");
                    photoSettingLayout.setVisibility(View.VISIBLE);
                    photoThumbLayout.setVisibility(View.INVISIBLE);
                    checkHideScoreNotationSetting();
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Copies the three flags onto the toggles. Once the listeners are attached, these setChecked
     * calls also fire them, so the date and course-name views on the current frame are updated as
     * well.
     */
    private void updateSettingLayout() {

        if (isDisplayDate) {
            toggleDate.setChecked(true);
        } else {
            toggleDate.setChecked(false);
        }

        if (isDisplayCourseName) {
            toggleCourseName.setChecked(true);
        } else {
            toggleCourseName.setChecked(false);
        }

        // The symbol and number toggles are always set to opposite states.
        if (isDisplaySym) {
            toggleScoreSym.setChecked(true);
            toggleScoreNum.setChecked(false);
        } else {
            toggleScoreSym.setChecked(false);
            toggleScoreNum.setChecked(true);
        }
    }

    /**
     * Shows the notation toggles only for a full round whose current frame is not in the
     * presenter's frameSymbolsList. A half round, or a frame in that list, hides them with
     * INVISIBLE.
     */
    private void checkHideScoreNotationSetting() {
        if (!scoreFramePresenter.isHalfRound()) {
            if (!scoreFramePresenter.frameSymbolsList.contains(shareType)) {
                findViewById(R.id.score_notation_layout).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.score_notation_layout).setVisibility(View.INVISIBLE);
            }
        } else {
            findViewById(R.id.score_notation_layout).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends the three display choices to Repro as 0 or 1 user profile values.
     */
    void setReproUserProfile() {
        int displayDate = isDisplayDate ? 1 : 0;
        Repro.setIntUserProfile("Date Display", displayDate);

        int displayCourseName = isDisplayCourseName ? 1 : 0;
        Repro.setIntUserProfile("Golf Course Name Display", displayCourseName);

        // The encoding is inverted here: symbols report 0 and numbers report 1, while the date and
        // course name report 1 for shown.
        int scoreNotation = isDisplaySym ? 0 : 1;
        Repro.setIntUserProfile("Score Notation", scoreNotation);
    }

    /**
     * Ends the create flow for the upload callback and for guests. The Repro profile is updated
     * and the dialog closed in both cases, then success goes to sharing and failure to a dialog
     * that offers to share anyway.
     */
    @Override
    public void finishUploadPhotoAPISetting(boolean isSuccess) {
        // The profile is sent even when the upload failed, so it reflects the local choices.
        setReproUserProfile();
        dismissProgressDialog();
        // The flag is cleared before moveToShareScreen runs.
        isClickButtonShare = false;
        if (isSuccess)
            moveToShareScreen();
        else showAlertDialog();
    }

    /**
     * Shown when saving the settings fails. OK still goes on to sharing with the current choices;
     * Cancel only closes the dialog and stays on this screen.
     */
    private void showAlertDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage(context.getString(R.string.msg_fail_save_configuration));

        // The positive button continues to the share screen despite the failed save.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                moveToShareScreen();
            }
        });

        // The negative button dismisses the dialog and stays on this screen.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        // Tapping outside or pressing back closes the dialog like Cancel, without sharing.
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
}
