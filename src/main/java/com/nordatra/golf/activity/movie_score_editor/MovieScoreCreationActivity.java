/*
 * Plays a chosen video and overlays one of three score card frames (SYMBOL, AURORA_SYM, SCOPE_SYM)
 * on it, which the user picks from a thumbnail strip. The user can also toggle the date, the
 * course name and symbol-versus-number scoring, and set a trim range. The presenter supplies round
 * data through the updateData*ToFrame callbacks, which fill whichever frame shareType names. The
 * hole count is cached in allHoleNumber and picks the 9- or 18-hole layout. Tapping next uploads
 * the settings (guests skip this step), snapshots the frame layout into a bitmap and burns it into
 * the trimmed video with Mp4Composer. The result then goes to ShareMovieScoreAct. lastMinValue and
 * lastMaxValue link the trim bar to the composer: they hold the chosen range in seconds.
 */
package com.nordatra.golf.activity.movie_score_editor;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfActivity;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.movie_score_editor.util.CustomProgressDialog;
import com.nordatra.golf.activity.movie_score_editor.util.MovieScoreUtil;
import com.nordatra.golf.activity.movie_score_editor.widget.CrystalRangeSeekbar;
import com.nordatra.golf.activity.movie_score_editor.widget.CrystalSeekbar;
import com.nordatra.golf.activity.movie_score_editor.widget.utils.utils.CompressOption;
import com.nordatra.golf.activity.movie_score_editor.widget.utils.utils.TrimType;
import com.nordatra.golf.activity.movie_score_editor.widget.utils.utils.TrimVideoOptions;
import com.nordatra.golf.activity.movie_score_editor.widget.utils.utils.TrimmerUtils;
import com.nordatra.golf.activity.photo_scorecard.PhotoScoreCardUtils;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.ItemThumb;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomViewPreviewScoreCard;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.daasuu.mp4compose.filter.GlWatermarkFilter;
import com.google.android.material.tabs.TabLayout;

import io.repro.android.Repro;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class MovieScoreCreationActivity extends GolfActivity implements View.OnClickListener, MovieScoreCreationInterface {

    private VideoView videoView;
    private LinearLayout movieSettingLayout;
    private LinearLayout addFrameVideoLayout;
    private LinearLayout trimVideoLayout;
    private TabLayout movieSettingContainerTabLayout;
    private CheckBox toggleDate, toggleCourseName, toggleScoreSym, toggleScoreNum;
    /**
     * The three display flags start true but are replaced by finishLoadMovieAPISetting once the
     * presenter loads the user's saved movie settings; isDisplaySym false means scores are shown
     * as numbers instead of symbols.
     */
    private boolean isDisplayDate = true;
    private boolean isDisplayCourseName = true;
    private boolean isDisplaySym = true;
    /**
     * Current frame type; every frame lookup goes through getFrameByType(shareType), so it must
     * match the thumbnail last applied by updateFrame.
     */
    private Constant.SHARE_TYPE shareType = Constant.SHARE_TYPE.SYMBOL;

    private LinearLayout movieScoreSimpleSymFrame, movieScoreAuroraSymFrame, movieScoreScopeSymFrame;
    private RelativeLayout rlMovieScoreFrame;

    private Typeface mTextFont;
    private int allHoleNumber;

    private String inputVideoPath;
    private static final String VIDEO_TAG = "Apply frame message";

    private MovieScoreCreationPresenter presenter;

    private int widthOfScreen;
    private int heightOfScreen;

    private static final int PER_REQ_CODE = 115;
    /**
     * Trim limits in seconds; they become trimVideoOptions.minToMax and from there the range seek
     * bar's gap and initial end.
     */
    private static final int MAX_DURATION = 60;
    private static final int MIN_DURATION = 3;
    private String fileName;
    private boolean hidePlayerSeek;
    private boolean isAccurateCut;
    private String local, outputPath;
    private int trimType;
    private float fixedGap, minFromGap, minGap, maxToGap;
    private CompressOption compressOption;
    private boolean showFileLocationAlert;
    private TrimVideoOptions trimVideoOptions;
    private LinearLayout galleryImage;
    private ArrayList<ItemThumb> thumbList;
    private HorizontalScrollView horizontalScrollView;
    public ItemThumb currentSelectedThumb;
    /**
     * Guards against a second tap on next; reset in finishUploadMovieAPISetting and
     * moveToShareScreen.
     */
    private boolean isClickNext = false;
    /**
     * Lets the first range-change callback from the seek bar pass without hiding the playback
     * cursor bar.
     */
    private boolean isFirstChange = true;

    /**
     * Tab positions map to the bottom panels: 0 shows the frame picker, 1 the trim bar, 2 the
     * display settings; exactly one panel is visible after each selection.
     */
    TabLayout.OnTabSelectedListener onBottomTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()){
                case 0: movieSettingLayout.setVisibility(View.INVISIBLE); addFrameVideoLayout.setVisibility(View.VISIBLE); trimVideoLayout.setVisibility(View.INVISIBLE); break;
                case 1: movieSettingLayout.setVisibility(View.INVISIBLE); addFrameVideoLayout.setVisibility(View.INVISIBLE); trimVideoLayout.setVisibility(View.VISIBLE); break;
                // Only the settings tab re-checks the half-round case, because the score notation
                // toggles live in that panel.
                case 2: movieSettingLayout.setVisibility(View.VISIBLE); addFrameVideoLayout.setVisibility(View.INVISIBLE); trimVideoLayout.setVisibility(View.INVISIBLE);
                        checkHideScoreNotationSetting(); break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The presenter is built before initView because initView calls detect18Holes, which asks
        // the presenter for the hole count.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_movie_score_creation);
        // Uses the system display metrics, i.e. the whole display size, which later scales the
        // play/pause icon.
        widthOfScreen = Resources.getSystem().getDisplayMetrics().widthPixels;
        heightOfScreen = Resources.getSystem().getDisplayMetrics().heightPixels;

        Bundle bundle = getIntent().getExtras();
        presenter = new MovieScoreCreationPresenter(this, this, bundle);

        inputVideoPath = bundle.getString(Constant.VIDEO_PATH, "");

        mTextFont = Typeface.createFromAsset(getAssets(), "fonts/ms-pgothic.ttf");

        initView();
        // Runs before the check listeners are attached, so these initial setChecked calls trigger
        // no presenter work.
        updateSettingLayout();
        setOnCheckChangeListenser();
        handleActionPlayPauseVideo();
    }

    public void initView(){
        RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.movie_header_layout);
        headerLayout.setBackgroundColor(getResources().getColor(R.color.white));
        Distance.SetHeader(this, true, true, getString(R.string.title_of_movie_creation));

        TextView titleHeader = findViewById(R.id.top_title);
        titleHeader.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        titleHeader.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        Button btMenu = findViewById(R.id.btMenu);
        btMenu.setOnClickListener(this);
        btMenu.setBackground(getResources().getDrawable(R.drawable.bg_back));
        btMenu.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        btMenu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btMenu.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        Button btnNext = findViewById(R.id.top_edit);
        btnNext.setText(getString(R.string.btn_crop_live_image));
        btnNext.setBackgroundColor(Color.TRANSPARENT);
        btnNext.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        btnNext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        btnNext.setVisibility(View.VISIBLE);
        btnNext.setOnClickListener(this);
        btnNext.setMaxLines(1);
        ViewGroup.LayoutParams params = btnNext.getLayoutParams();
        params.width = WRAP_CONTENT;
        btnNext.setLayoutParams(params);

        detect18Holes();

        videoView = findViewById(R.id.videoView);
        videoView.setOnPreparedListener(mp -> {
            startProgress();
        });

        movieSettingLayout = findViewById(R.id.movie_setting_layout);
        movieSettingContainerTabLayout = findViewById(R.id.tabsMenuMovieSetting);
        movieSettingContainerTabLayout.setOnTabSelectedListener(onBottomTabSelectedListener);
        // addFrameVideoLayout and trimVideoLayout are looked up below this line, so the initial
        // panel visibility is set directly further down instead of through this selection.
        movieSettingContainerTabLayout.getTabAt(0).select();

        toggleDate = findViewById(R.id.toggle_date);
        toggleCourseName = findViewById(R.id.toggle_course_name);
        toggleScoreSym = findViewById(R.id.toggle_score_symbol);
        toggleScoreNum = findViewById(R.id.toggle_score_number);

        addFrameVideoLayout = findViewById(R.id.add_frame_video_layout);
        trimVideoLayout = findViewById(R.id.trim_video_layout);

        movieScoreSimpleSymFrame = findViewById(R.id.movie_score_simple_sym_frame);
        movieScoreAuroraSymFrame = findViewById(R.id.movie_score_aurora_sym_frame);
        movieScoreScopeSymFrame = findViewById(R.id.movie_score_scope_sym_frame);
        rlMovieScoreFrame = findViewById(R.id.rlMovieScoreFrame);

        // Matches tab 0: the frame picker is visible and the trim panel hidden.
        addFrameVideoLayout.setVisibility(View.VISIBLE);
        trimVideoLayout.setVisibility(View.INVISIBLE);

        thumbList = new ArrayList<>();
        // List order sets both the gallery order and the default pick, because initViewFrame
        // selects index 0 when nothing is selected yet.
        ItemThumb itemSymbolIcon = new ItemThumb(true, R.drawable.icon_left_change_type_input, Constant.SHARE_TYPE.SYMBOL);

        ItemThumb itemAuroraSymIcon = new ItemThumb(R.drawable.icon_scorecard_aurora_sym, Constant.SHARE_TYPE.AURORA_SYM);
        ItemThumb itemScopeSymIcon = new ItemThumb(R.drawable.scope_sym_icon, Constant.SHARE_TYPE.SCOPE_SYM);

        thumbList.add(itemSymbolIcon);
        thumbList.add(itemAuroraSymIcon);
        thumbList.add(itemScopeSymIcon);

        initViewFrame();

        presenter.loadUserMovieSetting();

        // The prepared listener set above starts the seek cursor loop once playback can begin.
        Uri videoUri = Uri.parse(inputVideoPath);
        videoView.setVideoURI(videoUri);
        videoView.start();

        ivPlayPause = findViewById(R.id.image_play_pause);
        ivPlayPauseTrim = findViewById(R.id.iv_trim_play_pause);

        // Sizes the icon as a share of the screen: on a 1080x1920 display, 1080*180/1125 = 172 and
        // 1920*180/2001 = 172 pixels.
        RelativeLayout.LayoutParams ivPlayPauseParams = new RelativeLayout.LayoutParams(widthOfScreen * 180 / 1125, heightOfScreen * 180 / 2001);
        ivPlayPauseParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        ivPlayPause.setLayoutParams(ivPlayPauseParams);

        // Runs last because the trim setup depends on the video path and the views found above.
        initTrimmingBar();
    }

    /**
     * Pushes the three flags into the checkboxes; the symbol and number boxes are always set
     * opposite to each other, like a radio pair.
     */
    private void updateSettingLayout() {
        if(isDisplayDate) toggleDate.setChecked(true);
        else toggleDate.setChecked(false);

        if(isDisplayCourseName) toggleCourseName.setChecked(true);
        else toggleCourseName.setChecked(false);

        if(isDisplaySym) {
            toggleScoreSym.setChecked(true);
            toggleScoreNum.setChecked(false);
        } else {
            toggleScoreSym.setChecked(false);
            toggleScoreNum.setChecked(true);
        }
    }

    private void setOnCheckChangeListenser() {
        toggleDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isDisplayDate = isChecked;
                PhotoScoreCardUtils.setDateFrameVisibility(isDisplayDate, getFrameByType(shareType));
            }
        });

        toggleCourseName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isDisplayCourseName = isChecked;
                PhotoScoreCardUtils.setCourseNameFrameVisibility(isDisplayCourseName, getFrameByType(shareType));
            }
        });

        // Acts only on becoming checked; the box is then made unclickable so the user cannot
        // uncheck it, and the only way out is checking the number box.
        toggleScoreSym.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked) {
                    isDisplaySym = true;
                    toggleScoreSym.setClickable(false);
                    toggleScoreNum.setChecked(false);
                    toggleScoreNum.setClickable(true);
                    presenter.manipulatingData(isDisplaySym, shareType);
                }
            }
        });

        toggleScoreNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Returns early when numbers are already shown, so programmatic setChecked calls
                // from updateSettingLayout with isDisplaySym false do not resend data to the
                // presenter.
                if(!isDisplaySym) return;
                if(isChecked) {
                    isDisplaySym = false;
                    toggleScoreNum.setClickable(false);
                    toggleScoreSym.setChecked(false);
                    toggleScoreSym.setClickable(true);
                    presenter.manipulatingData(isDisplaySym, shareType);
                }
            }
        });
    }

    /**
     * Hides the symbol/number choice for half rounds; INVISIBLE keeps its space in the layout.
     */
    private void checkHideScoreNotationSetting() {
        if(presenter.isHalfRound()) {
            findViewById(R.id.score_notation_layout).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.score_notation_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles playback: pausing shows the big play icon and a play image on the trim bar; resuming
     * restarts the cursor loop before starting the video.
     */
    private void pausePlayVideo() {
        if(videoView.isPlaying()){
            videoView.pause();
            ivPlayPause.setVisibility(View.VISIBLE);
            ivPlayPauseTrim.setImageResource(R.drawable.play_seekbar);
        } else {
            startProgress();
            videoView.start();
            ivPlayPause.setVisibility(View.GONE);
            ivPlayPauseTrim.setImageResource(R.drawable.pause_seekbar);
        }
    }

    //PLAY, PAUSE VIDEO
    private ImageView ivPlayPause, ivPlayPauseTrim;

    public void handleActionPlayPauseVideo() {
        // Called for each touch event the view receives; returning false leaves the event
        // unconsumed.
        videoView.setOnTouchListener((v, event) -> {
            pausePlayVideo();
            return false;
        });

        ivPlayPause.setOnClickListener(view -> {
            pausePlayVideo();
        });

        ivPlayPauseTrim.setOnClickListener(view -> {
            pausePlayVideo();
        });

        // At the end of playback the cursor is pinned to totalDuration and the 40 ms update loop
        // is stopped until playback resumes.
        videoView.setOnCompletionListener(mp -> {
            ivPlayPauseTrim.setImageResource(R.drawable.play_seekbar);
            ivPlayPause.setVisibility(View.VISIBLE);
            currentDuration = totalDuration;
            seekbarController.setMinStartValue(currentDuration).apply();
            txtCursorTime.setText(TrimmerUtils.formatSeconds(currentDuration));
            stopRepeatingTask();
        });
    }

    private void initViewFrame() {
        horizontalScrollView = findViewById(R.id.hr_list_image);
        galleryImage = findViewById(R.id.gallery_image);
        addImageForGallery();
        if (currentSelectedThumb == null) {
            // default select first
            onClickItemMovieCustom(thumbList.get(0));
        }
    }

    /**
     * Rebuilds the strip from thumbList, one child per item in the same order, so child index
     * equals list index; onClickItemMovieCustom and resetAllThumbState rely on that.
     */
    private void addImageForGallery() {
        if (galleryImage.getChildCount() > 0) {
            galleryImage.removeAllViews();
        }

        for (ItemThumb item : thumbList) {
            CustomViewPreviewScoreCard child = new CustomViewPreviewScoreCard(this);
            child.setClickListener(thumbClickListener);
            child.showData(item);
            galleryImage.addView(child);
        }
    }



    private CustomViewPreviewScoreCard.OnClickItemCustomPreviewListener thumbClickListener = new CustomViewPreviewScoreCard.OnClickItemCustomPreviewListener() {
        @Override
        public void onClickItemCustom(ItemThumb thumb) {
            onClickItemMovieCustom(thumb);
        }
    };

    /**
     * Clears every highlight, then marks the chosen thumb, draws its frame and scrolls it toward
     * the middle of the strip.
     */
    private void onClickItemMovieCustom(ItemThumb item) {

        resetAllThumbState();

        int position = thumbList.indexOf(item);

        CustomViewPreviewScoreCard child = (CustomViewPreviewScoreCard) galleryImage.getChildAt(position);

        if (position >= 0) {
            ItemThumb thumb = thumbList.get(position);
            thumb.setSelected(true);
            child.findViewrlLayout().setBackgroundResource(R.drawable.boder_preview_scorecard);
            updateFrame(item);
            this.currentSelectedThumb = item;
            // auto scroll
            int scroll = child.getLeft() - (GolfTop.widthOfScreen / 2) + (child.getWidth() / 2);
            horizontalScrollView.smoothScrollTo(scroll, 0);
        }
    }

    /**
     * Unmarks every item and paints each child's background white; children that are not preview
     * views are skipped.
     */
    private void resetAllThumbState() {
        for (int i = 0; i < thumbList.size(); i++) {
            thumbList.get(i).setSelected(false);
            View v = galleryImage.getChildAt(i);
            if (v instanceof CustomViewPreviewScoreCard) {
                ((CustomViewPreviewScoreCard) v).findViewrlLayout().setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toggles playback on each resume, so the result depends on whether the video is playing
        // at that moment.
        pausePlayVideo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btMenu:
                onBackPressed();
                break;
            case R.id.top_edit:
                // Ignores repeated taps while a submission is in progress.
                if (isClickNext) {
                    return;
                }
                isClickNext = true;
                Repro.track("MovieScore_Create");
                // Guests skip the settings upload and go straight to the success path, which
                // snapshots the frame and composes the video.
                if(GuestUser.isUserGuest(this)) {
                    finishUploadMovieAPISetting(true);
                    return;
                }
                presenter.uploadUserMovieSetting(isDisplayDate, isDisplayCourseName, isDisplaySym);
                break;
        }
    }

    /**
     * Stretches the frame container over the video view's bounds so the later snapshot covers
     * exactly the video area.
     */
    private void updateFrame(ItemThumb item) {
        RelativeLayout.LayoutParams imageLayout = new RelativeLayout.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT);

        imageLayout.addRule(RelativeLayout.ALIGN_TOP, R.id.videoView);
        imageLayout.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.videoView);
        imageLayout.addRule(RelativeLayout.ALIGN_LEFT, R.id.videoView);
        imageLayout.addRule(RelativeLayout.ALIGN_RIGHT, R.id.videoView);
        rlMovieScoreFrame.setLayoutParams(imageLayout);

        // Simple-frame background is the fallback, so a type outside the three known ones keeps it
        // with every frame hidden.
        Bitmap bmBG = BitmapFactory.decodeResource(getResources(), R.drawable.movie_score_simple_sym_frame_bg);

        // A null type leaves shareType as it was; the comparisons below then match nothing.
        if(item.getType()!=null){
            this.shareType = item.getType();
        }
        movieScoreSimpleSymFrame.setVisibility(View.GONE);
        movieScoreAuroraSymFrame.setVisibility(View.GONE);
        movieScoreScopeSymFrame.setVisibility(View.GONE);
        if(item.getType() == Constant.SHARE_TYPE.SYMBOL){
            bmBG = BitmapFactory.decodeResource(getResources(), R.drawable.movie_score_simple_sym_frame_bg);
            movieScoreSimpleSymFrame.setVisibility(View.VISIBLE);
            // Each branch asks the presenter to rebuild score data for the new frame type before
            // updateDataView pushes it into the views.
            presenter.manipulatingData(isDisplaySym, shareType);
        } else if (item.getType() == Constant.SHARE_TYPE.AURORA_SYM) {
            bmBG = BitmapFactory.decodeResource(getResources(), R.drawable.movie_score_aurora_sym_frame_bg);
            movieScoreAuroraSymFrame.setVisibility(View.VISIBLE);
            presenter.manipulatingData(isDisplaySym, shareType);
        } else if (item.getType() == Constant.SHARE_TYPE.SCOPE_SYM) {
            bmBG = BitmapFactory.decodeResource(getResources(), R.drawable.movie_score_scope_sym_frame_bg);
            movieScoreScopeSymFrame.setVisibility(View.VISIBLE);
            presenter.manipulatingData(isDisplaySym, shareType);
        }

        PhotoScoreCardUtils.setImageForeground(bmBG, this, (ImageView) findViewById(R.id.iv_frame_bg));
        presenter.updateDataView();
    }

    @Override
    public void updateDataToFrame(Constant.SHARE_TYPE shareType, int index, int hole, int score, String mark) {
        LinearLayout movieScoreFrame = getFrameByType(shareType);

        if (allHoleNumber == 18) {
            PhotoScoreCardUtils.setHoleGeneralMarkToView(18, index +1, mark, movieScoreFrame, this, mTextFont);
            // The circle helper is called only when isScoreLessThanPar(hole, score) holds.
            if(PhotoScoreCardUtils.isScoreLessThanPar(hole, score)) {
                PhotoScoreCardUtils.hildeCircleScore(18, index+1, score, movieScoreFrame, this);
            }
        } else {
            PhotoScoreCardUtils.setHoleGeneralMarkToView(9, index +1, mark, movieScoreFrame, this, mTextFont);
            if(PhotoScoreCardUtils.isScoreLessThanPar(hole, score)) {
                PhotoScoreCardUtils.hildeCircleScore(9, index+1, score, movieScoreFrame, this);
            }
        }
    }

    /**
     * Returns null for any type other than the three frames.
     */
    private LinearLayout getFrameByType(Constant.SHARE_TYPE shareType) {
        switch (shareType) {
            case SYMBOL: return movieScoreSimpleSymFrame;
            case AURORA_SYM: return movieScoreAuroraSymFrame;
            case SCOPE_SYM: return movieScoreScopeSymFrame;
            default: return null;
        }
    }

    @Override
    public void updateDataScoreToFrame(Constant.SHARE_TYPE shareType, int index, int hole, int score) {
        LinearLayout movieScoreFrame = getFrameByType(shareType);

        if (allHoleNumber == 18) {
            PhotoScoreCardUtils.setHoleScoreToView(18, index +1, score, movieScoreFrame, this);

            if(PhotoScoreCardUtils.isScoreLessThanPar(hole, score)) {
                PhotoScoreCardUtils.drawCircleScore(18, index+1, score, movieScoreFrame, this);
            }
        } else {
            PhotoScoreCardUtils.setHoleScoreToView(9, index +1, score, movieScoreFrame, this);

            if(PhotoScoreCardUtils.isScoreLessThanPar(hole, score)) {
                PhotoScoreCardUtils.drawCircleScore(9, index+1, score, movieScoreFrame, this);
            }
        }
    }

    @Override
    public void updateCommonDataToFrame(int totalScore, int totalScoreIN, int totalScoreOUT, int putOUT, int putIN, String clubName, String courseName, long roundDate) {

        // A null type falls back to the simple frame before any lookup.
        if(shareType == null) {
            shareType = Constant.SHARE_TYPE.SYMBOL;
        }

        // Reapplies the date and course name toggles each time the presenter refreshes common
        // data.
        PhotoScoreCardUtils.setDateFrameVisibility(isDisplayDate, getFrameByType(shareType));
        PhotoScoreCardUtils.setCourseNameFrameVisibility(isDisplayCourseName, getFrameByType(shareType));

        if (shareType == Constant.SHARE_TYPE.SYMBOL) {
            showScoreBar(movieScoreSimpleSymFrame);
            ((TextView) movieScoreSimpleSymFrame.findViewById(R.id.pi_total_score)).setText(String.valueOf(totalScore));
            ((TextView) movieScoreSimpleSymFrame.findViewById(R.id.pi_OUT)).setText(String.valueOf(totalScoreOUT));
            ((TextView) movieScoreSimpleSymFrame.findViewById(R.id.put_OUT)).setText("(" + putOUT +")");
            ((TextView) movieScoreSimpleSymFrame.findViewById(R.id.pi_IN)).setText(String.valueOf(totalScoreIN));
            ((TextView) movieScoreSimpleSymFrame.findViewById(R.id.put_IN)).setText("(" + putIN +")");
            ((TextView) movieScoreSimpleSymFrame.findViewById(R.id.pi_club_name)).setText(clubName + "   " + courseName);
            // The simple frame formats the date with a pattern from resources; the two other
            // frames use a fixed year.month.day pattern. roundDate is epoch milliseconds, as
            // Date(long) expects.
            DateFormat formatter = new SimpleDateFormat(getResources().getString(R.string.score_card_img_date_format));
            Date date = new Date(roundDate);
            ((TextView) movieScoreSimpleSymFrame.findViewById(R.id.pi_date_time)).setText(formatter.format(date));
        } else if (shareType == Constant.SHARE_TYPE.AURORA_SYM) {
            showScoreBar(movieScoreAuroraSymFrame);
            // Only 18-hole rounds fill both OUT and IN; a 9-hole round writes its total to the
            // separate 9-hole OUT field.
            if (allHoleNumber == 18) {
                ((TextView) movieScoreAuroraSymFrame.findViewById(R.id.pi_OUT)).setText(String.valueOf(totalScoreOUT));
                ((TextView) movieScoreAuroraSymFrame.findViewById(R.id.pi_IN)).setText(String.valueOf(totalScoreIN));
            } else {
                ((TextView) movieScoreAuroraSymFrame.findViewById(R.id.pi_OUT_9)).setText(String.valueOf(totalScoreOUT));
            }
            ((TextView) movieScoreAuroraSymFrame.findViewById(R.id.pi_total_score)).setText(String.valueOf(totalScore));
            // Resizes the total score box after layout, so it must come after the text is set.
            handleScorePositionAuroraSym(movieScoreAuroraSymFrame, totalScore);
            ((TextView) movieScoreAuroraSymFrame.findViewById(R.id.pi_club_name)).setText(clubName + "   " + courseName);
            DateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
            Date date = new Date(roundDate);
            ((TextView) movieScoreAuroraSymFrame.findViewById(R.id.pi_date_time)).setText(formatter.format(date));
        } else if (shareType == Constant.SHARE_TYPE.SCOPE_SYM) {
            showScoreBar(movieScoreScopeSymFrame);
            if (allHoleNumber == 18) {
                ((TextView) movieScoreScopeSymFrame.findViewById(R.id.pi_OUT)).setText(String.valueOf(totalScoreOUT));
                ((TextView) movieScoreScopeSymFrame.findViewById(R.id.pi_IN)).setText(String.valueOf(totalScoreIN));
            } else {
                ((TextView) movieScoreScopeSymFrame.findViewById(R.id.pi_OUT_9)).setText(String.valueOf(totalScoreOUT));
            }

            ((TextView) movieScoreScopeSymFrame.findViewById(R.id.pi_total_score)).setText(String.valueOf(totalScore));

            ((TextView) movieScoreScopeSymFrame.findViewById(R.id.pi_club_name)).setText(clubName + "   " + courseName);
            DateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
            Date date = new Date(roundDate);
            ((TextView) movieScoreScopeSymFrame.findViewById(R.id.pi_date_time)).setText(formatter.format(date));
            handleScorePositionScopeSym(movieScoreScopeSymFrame, totalScore);
        }
    }

    /**
     * Shows the 9- or 18-hole score row inside the given frame; frames without both rows are left
     * alone.
     */
    private void showScoreBar(View layout) {
        View data9 = layout.findViewById(R.id.pi_score_data_9);
        View data18 = layout.findViewById(R.id.pi_score_data_18);
        if(data9 == null || data18 == null) return;
        if (allHoleNumber == 18) {
            data18.setVisibility(View.VISIBLE);
            data9.setVisibility(View.GONE);
        } else {
            data18.setVisibility(View.GONE);
            data9.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the hole count for every later branch; these lookups search the whole activity, and
     * counts other than 9 or 18 leave the layout as inflated.
     */
    private void detect18Holes() {
        allHoleNumber = presenter.getHoleQuantity();
        if (allHoleNumber == 18) {
            findViewById(R.id.pi_score_data_18).setVisibility(View.VISIBLE);
            findViewById(R.id.pi_score_data_9).setVisibility(View.GONE);
        } else if(allHoleNumber == 9) {
            findViewById(R.id.pi_score_data_18).setVisibility(View.GONE);
            findViewById(R.id.pi_score_data_9).setVisibility(View.VISIBLE);
            // Nine-hole rounds have no IN half, so its block is hidden but keeps its space.
            findViewById(R.id.rl_in).setVisibility(View.INVISIBLE);
        }
    }

    private void handleScorePositionAuroraSym(LinearLayout layout, int totalScore) {
        // Posted so width and height are read after layout; before that they can be 0.
        layout.post(new Runnable() {
            @Override
            public void run() {
                int width = layout.getWidth();
                int height = layout.getHeight();
                // Sizes scale with the frame: a 1080x1920 frame gives a 435x45 box for the score
                // rows.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 435/1080,
                        height * 45/1920);
                params.setMargins(
                        0,
                        getResources().getDimensionPixelSize(R.dimen.movie_score_handle_position_aurorasym),
                        0,
                        0
                );

                if (allHoleNumber == 18) {
                    ((LinearLayout) layout.findViewById(R.id.ln_score_data_9)).setLayoutParams(params);
                    ((LinearLayout) layout.findViewById(R.id.ln_score_data_18)).setLayoutParams(params);
                }

                ((RelativeLayout) layout.findViewById(R.id.rl_score_data)).setPadding(
                        5,
                        height*107/1920,
                        5,
                        0
                );

                ((LinearLayout) layout.findViewById(R.id.ln_view_contain_text)).setPadding(
                        15,
                        0,
                        0,
                        height*125/1920
                );

                // Total score box: on 1080x1920 this is 210 wide and 1920*105/1080 = 186 tall,
                // with a 60 px top margin and a 50 px right margin.
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                        width*210/1080,
                        height*105/1080
                );
                params1.setMargins(
                        0,
                        height*60/1920,
                        width*50/1080,
                        0
                );

                // Scores above 99 have three digits and get a larger box (231 by 248 on 1080x1920)
                // and a little more padding above the score row.
                if(totalScore > 99) {
                    params1 = new RelativeLayout.LayoutParams(
                            width*231/1080,
                            height*140/1080
                    );
                    params1.setMargins(
                            0,
                            height*40/1920,
                            width*45/1080,
                            0
                    );

                    ((RelativeLayout) layout.findViewById(R.id.rl_score_data)).setPadding(
                            5,
                            height*117/1920,
                            5,
                            0
                    );
                }

                params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ((TextView) layout.findViewById(R.id.pi_total_score)).setLayoutParams(params1);
                ((TextView) layout.findViewById(R.id.pi_total_score)).setText(String.valueOf(totalScore));
            }
        });
    }

    private void handleScorePositionScopeSym(LinearLayout layout, int totalScore) {
        layout.post(new Runnable() {
            @Override
            public void run() {
                layout.getWidth();
                int height = layout.getHeight();

                // Replaces the frame's layout params with a FrameLayout pair that keeps it full
                // size but lifts its bottom by height*105/1920, e.g. 105 px on a 1920 px frame.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                params.setMargins(0, 0, 0, height * 105/1920);
                layout.setLayoutParams(params);

                ((TextView) layout.findViewById(R.id.pi_total_score)).setText(String.valueOf(totalScore));
            }
        });
    }

    /**
     * Copies the view's drawing cache, zeroes the alpha of nearly transparent pixels (alpha 10 or
     * less) while keeping their colour, and scales the result to MovieScoreUtil's movie size.
     */
    public static Bitmap takeScreenshot(RelativeLayout rl) {
        rl.setDrawingCacheEnabled(true);
        rl.buildDrawingCache();

        // createBitmap copies the cache, which is why the cache can be disabled on the next line
        // and the copy still used.
        Bitmap b = Bitmap.createBitmap(rl.getDrawingCache());
        rl.setDrawingCacheEnabled(false);

        Bitmap whiteCleared = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);

        // Walks every pixel on the caller's thread; a 1080x1920 view means 2,073,600 getPixel and
        // setPixel pairs.
        for (int i = 0; i < b.getWidth(); i++) {
            for (int j = 0; j < b.getHeight(); j++) {
                int pixel = b.getPixel(i, j);
                int A = Color.alpha(pixel);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                int newA = (A <= 10 ? 0 : A);
                whiteCleared.setPixel(i, j, Color.argb(newA, red, green, blue));
            }
        }

        whiteCleared = Bitmap.createScaledBitmap(whiteCleared, MovieScoreUtil.MovieSizeW, MovieScoreUtil.MovieSizeH, true);
        YgoLog.d("FrameDebug", "image size: " + whiteCleared.getWidth() + " " + whiteCleared.getHeight());
        return whiteCleared;
    }

    /**
     * Uses the snapshot as a watermark over the source video, trimmed to the selected range, and
     * writes the result to the temp final path; a progress dialog stays up until the composer
     * reports completion, cancellation or failure.
     */
    public void applyFrameToVideo(Bitmap bitmap) {

        // This local shadows the outputPath field, which the composition does not use.
        String outputPath = FileUtil.getMovieTempFinalPath(MovieScoreCreationActivity.this);

        GlWatermarkFilter filter = new GlWatermarkFilter(bitmap);

        // Create progress dialog
        final CustomProgressDialog loadingView = new CustomProgressDialog(this);
        loadingView.show();
        new Mp4Composer(inputVideoPath, outputPath)
                .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                .filter(filter)
                .trim(TimeUnit.SECONDS.toMillis((long) lastMinValue), TimeUnit.SECONDS.toMillis((long) lastMaxValue))
                .listener(new Mp4Composer.Listener() {
                    @Override
                    public void onProgress(double progress) {
                        // Progress is posted to the UI thread before the dialog is touched.
                        runOnUiThread(() -> loadingView.setProgressStatus(progress));
                        YgoLog.d(VIDEO_TAG, "on progress: " + progress);
                    }

                    @Override
                    public void onCompleted() {
                        YgoLog.d(VIDEO_TAG, "onCompleted");
                        loadingView.dismiss();
                        // Only a completed composition opens the share screen; cancel and failure
                        // just close the dialog.
                        moveToShareScreen(outputPath);
                    }

                    @Override
                    public void onCanceled() {
                        YgoLog.d(VIDEO_TAG, "onCanceled");
                        loadingView.dismiss();
                    }

                    @Override
                    public void onFailed(Exception exception) {
                        YgoLog.e(VIDEO_TAG, "onFailed: " + exception);
                        loadingView.dismiss();
                    }

                    @Override
                    public void onCurrentWrittenVideoTime(long timeUs) {

                    }
                })
                .start();
    }

    /**
     * Re-enables next and, unless checkPermissionRequirement(125) returns true, opens the share
     * screen with the video path, round id, total score and frame type.
     */
    private void moveToShareScreen(String outputPath) {
        isClickNext = false;
        if(checkPermissionRequirement(125)) return;
        Intent intent = new Intent(MovieScoreCreationActivity.this, ShareMovieScoreAct.class);
        intent.putExtra("path", outputPath);
        intent.putExtra("playing_round_id", presenter.mRoundId);
        intent.putExtra("TOTAL_SCORE", presenter.totalScore);
        intent.putExtra("share_type", shareType);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        deleteFile("temp_file");
        // Removes pending cursor updates, which otherwise repost themselves every 40 ms.
        stopRepeatingTask();
    }

    private CrystalRangeSeekbar seekbar;
    private CrystalSeekbar seekbarController;
    private TextView txtTotalTime, txtCursorTime;

    private ImageView[] imageViews;
    private Handler seekHandler;
    private float currentDuration, totalDuration;

    /**
     * Selected trim range in seconds, kept current by the range seek bar listener and read by
     * applyFrameToVideo.
     */
    private float lastMinValue = 0;
    private float lastMaxValue = 0;

    private void initTrimmingBar() {
        // Eight slots, matching the eight thumbnail frames loadThumbnails requests.
        imageViews = new ImageView[]{
                findViewById(R.id.image_one),
                findViewById(R.id.image_two),
                findViewById(R.id.image_three),
                findViewById(R.id.image_four),
                findViewById(R.id.image_five),
                findViewById(R.id.image_six),
                findViewById(R.id.image_seven),
                findViewById(R.id.image_eight)
        };

        seekbarController = findViewById(R.id.seekbar_controller);
        seekbar = findViewById(R.id.range_seek_bar);

        seekHandler = new Handler();
        // setDataInView runs here only when checkPermissionRequirement(125) returns false;
        // onRequestPermissionsResult also calls it for PER_REQ_CODE when every result is granted.
        if (!checkPermissionRequirement(125)){
            setDataInView();
        }
        // Assigned after setDataInView is called, which is safe because that work is posted back
        // to the UI thread and runs only after this method returns; the same holds for the two
        // text views below.
        trimVideoOptions = new TrimVideoOptions();
        trimVideoOptions.trimType = TrimType.MIN_MAX_DURATION;
        trimVideoOptions.minToMax = new long[]{MIN_DURATION, MAX_DURATION};

        txtCursorTime = findViewById(R.id.txt_cursor_time);
        txtTotalTime = findViewById(R.id.txt_total_time);
    }

    private boolean isRunningTask = false;
    /**
     * Reads the playback position every 40 ms, e.g. 12,345 ms becomes 12.345 s, and moves the
     * cursor bar and time label to it.
     */
    Runnable updateSeekbar = new Runnable() {
        @Override
        public void run() {
            try {
                isRunningTask = true;
                currentDuration = videoView.getCurrentPosition() / 1000f;
                if (currentDuration <= totalDuration) {
                    seekbarController.setMinStartValue(currentDuration).apply();
                    txtCursorTime.setText(TrimmerUtils.formatSeconds(currentDuration));
                } else {
                    YgoLog.e("Trim", "setPlayWhenReady(false)");
                }
            } finally {
                // Reposting in finally keeps the loop alive even if an update throws; only
                // stopRepeatingTask ends it.
                seekHandler.postDelayed(updateSeekbar, 40);
            }
        }
    };

    void startProgress() {
        // The flag stops a second loop from starting while one is already posting itself.
        if(!isRunningTask) updateSeekbar.run();
    }

    void stopRepeatingTask() {
        isRunningTask = false;
        seekHandler.removeCallbacks(updateSeekbar);
    }

    /**
     * Only the URI parse runs on the new thread; reading the duration and building the trim UI hop
     * back to the UI thread.
     */
    private void setDataInView() {
        try {
            Runnable runnable = () -> {
                final Uri videoUri = Uri.parse(inputVideoPath);
                runOnUiThread(() -> {
                    YgoLog.d("VideoUri:: " + videoUri);
                    totalDuration = TrimmerUtils.getDuration(this, videoUri);
                    initTrimData();
                    loadThumbnails();
                    setUpSeekBar();
                });
            };
            Executors.newSingleThreadExecutor().execute(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTrimData() {
        try {
            trimType = TrimmerUtils.getTrimType(trimVideoOptions.trimType);
            fileName = trimVideoOptions.fileName;
            hidePlayerSeek = trimVideoOptions.hideSeekBar;
            isAccurateCut = trimVideoOptions.accurateCut;
            local = trimVideoOptions.local;
            compressOption = trimVideoOptions.compressOption;
            showFileLocationAlert = trimVideoOptions.showFileLocationAlert;

            fixedGap = trimVideoOptions.fixedDuration;
            // A zero option means no limit and falls back to the full video length; the same rule
            // applies to every gap below.
            fixedGap = fixedGap == 0 ? totalDuration : fixedGap;

            minGap = trimVideoOptions.minDuration;
            minGap = minGap == 0 ? totalDuration : minGap;

            // For trimType 3 the min/max pair set in initTrimmingBar (MIN_DURATION, MAX_DURATION)
            // becomes the minimum gap and the initial range end.
            if (trimType == 3) {
                minFromGap = trimVideoOptions.minToMax[0];
                maxToGap = trimVideoOptions.minToMax[1];

                minFromGap = minFromGap == 0 ? totalDuration : minFromGap;
                maxToGap = maxToGap == 0 ? totalDuration : maxToGap;
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void loadThumbnails() {
        // The cast applies to totalDuration before dividing: a 45.6 s video gives 45 / 8 = 5 s
        // between thumbnails, so frames at 5, 10, ... 40 s; videos under 8 s get interval 0 and
        // every thumbnail shows the first frame.
        long interval = (long) totalDuration / 8;
        long sec = 1;
        try {
            for (ImageView img : imageViews) {
                // Glide's frame option takes microseconds, hence seconds * 1000 * 1000.
                RequestOptions reqOpt = new RequestOptions().frame(sec * interval * 1000 * 1000);
                Glide.with(this)
                        .load(inputVideoPath)
                        .apply(reqOpt)
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(img);
                // sec stops growing once it reaches totalDuration, so later thumbnails repeat that
                // frame.
                sec = sec < totalDuration ? sec + 1 : sec;
            }
        } catch (Exception e) {
            YgoLog.e("ThumbDebug", e.getMessage());
        }
    }

    /**
     * Sets both bars to span the full video, then applies the gap rules for the trim type and
     * seeds lastMaxValue so an untouched range still has a valid end.
     */
    private void setUpSeekBar() {
        seekbar.setVisibility(View.VISIBLE);
        txtCursorTime.setVisibility(View.VISIBLE);
        txtTotalTime.setVisibility(View.VISIBLE);

        seekbarController.setMaxValue(totalDuration).apply();

        seekbar.setDataType(3);
        seekbar.setMaxValue(totalDuration).apply();

        seekbar.setMaxStartValue(totalDuration).apply();

        if (trimType == 1) {
            seekbar.setFixGap(fixedGap).apply();
            lastMaxValue = totalDuration;
        } else if (trimType == 2) {
            seekbar.setMaxStartValue(minGap);
            seekbar.setGap(minGap).apply();
            lastMaxValue = totalDuration;
        } else if (trimType == 3) {
            seekbar.setMaxStartValue(maxToGap);
            seekbar.setGap(minFromGap).apply();
            lastMaxValue = maxToGap;
        } else {
            seekbar.setGap(2).apply();
            lastMaxValue = totalDuration;
        }

        if (hidePlayerSeek) {
            seekbarController.setVisibility(View.GONE);
        }

        // Shows the playback cursor bar again when the user releases a range thumb.
        seekbar.setOnRangeSeekbarFinalValueListener((minValue, maxValue) -> {
            if (!hidePlayerSeek) {
                seekbarController.setVisibility(View.VISIBLE);
            }
        });

        // Records every range change; apart from the first callback, any real change hides the
        // cursor bar while dragging.
        seekbar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            if ((lastMinValue != (Float) minValue) || (lastMaxValue != (Float) maxValue)) {
                if(isFirstChange) {
                    isFirstChange = false;
                } else {
                    if (!hidePlayerSeek) {
                        seekbarController.setVisibility(View.INVISIBLE);
                    }
                }
            }
            lastMinValue = (Float) minValue;
            lastMaxValue = (Float) maxValue;
            YgoLog.e("trim", "min= " + TrimmerUtils.formatSeconds(lastMinValue));
            YgoLog.e("trim", "max= " + TrimmerUtils.formatSeconds(lastMaxValue));
            txtTotalTime.setText("" + TrimmerUtils.formatSeconds(totalDuration));
        });

        seekbarController.setOnSeekbarFinalValueListener(value -> {
        });
    }

    /**
     * Returns false at the first result that is not granted; an empty array counts as granted.
     */
    private boolean isPermissionOk(int... results) {
        for (int result : results) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PER_REQ_CODE) {
            if (isPermissionOk(grantResults)) {
                setDataInView();
            } else {
                // Denial ends the screen, since trimming cannot load without storage access.
                Toast.makeText(MovieScoreCreationActivity.this, "Storage permission denied", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void finishLoadMovieAPISetting(boolean _isDisplayDate, boolean _isDisplayCourseName, boolean _isDisplaySym) {
        this.isDisplaySym = _isDisplaySym;
        this.isDisplayDate = _isDisplayDate;
        this.isDisplayCourseName = _isDisplayCourseName;

        updateSettingLayout();
        updateFrame(this.currentSelectedThumb);
    }

    @Override
    public void finishUploadMovieAPISetting(boolean isSuccess) {
        dismissProgressDialog();
        isClickNext = false;
        if(isSuccess) {
            applyFrameToVideo(takeScreenshot((RelativeLayout) findViewById(R.id.rlMovieScoreFrame)));
        } else {
            showAlertDialog();
        }
    }

    /**
     * OK still snapshots the frame and composes the video even though saving the settings failed;
     * Cancel just closes the dialog.
     */
    private void showAlertDialog(){
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // Must come before show, as window features cannot be requested once the dialog is
        // displayed.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        alertDialog.setMessage(getString(R.string.msg_fail_save_configuration));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bitmap bitmap = takeScreenshot((RelativeLayout) findViewById(R.id.rlMovieScoreFrame));
                applyFrameToVideo(bitmap);
            }
        });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setCancelable(true);
        alertDialog.show();
    }
}
