/*
 * Shows a golf round's score card laid over a user photo in one of many frame styles, then
 * captures the composed layout as an image and hands it to the sharing screen. Loading runs in
 * onCreate, or after the permission callback, through getCourseData, getDatabase and a score pass,
 * and then setDataView fills the visible frame. A horizontal thumbnail strip lists the styles.
 * Tapping one goes through onClickItemCustom to updateFrame, which swaps the foreground bitmap,
 * reruns a score pass for some styles and refreshes the text. The score passes and setDataView
 * share the totals, putt counts, allHoleNumber and shareType as fields, so a pass must run before
 * the text is written.
 */
package com.nordatra.golf.activity.photo_scorecard;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.SHARE_TYPE;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfActivity;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.SharePhotoScoreCardAct;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.db.ScoreCardCursor;
import com.nordatra.golf.db.ScoreDetailCursor;
import com.nordatra.golf.domain.ClubConverter;
import com.nordatra.golf.ItemThumb;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ScreenUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomViewPreviewScoreCard;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.repro.android.Repro;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The activity is its own click listener for the header buttons and the listener for every gallery
 * thumbnail, so both input paths end in this class.
 */
public class PreviewScoreCardImgAct extends GolfActivity implements View.OnClickListener, CustomViewPreviewScoreCard.OnClickItemCustomPreviewListener {
    private static final String TAG = "PreviewScoreCardImgAct";
    /**
     * Set in getDatabase and reused by getPuttCount for the per-hole detail queries, so no putt
     * count can be taken before getDatabase has run.
     */
    private GolfDatabase mDb;
    /**
     * One overlay layout per frame style, all looked up once in onCreate. updateFrame hides all
     * nineteen and then shows at most one. Several style pairs share a layout, for example
     * AURORA_SYM and AURORA_NUM both use frameAurora.
     */
    private LinearLayout frameInfo1, frameInfo2,frameInfo3,frameInfo4,frameInfo5, frameGjSimple, frameBreak100, frameGjMizutama, frameGjSporty,
                         frameInfoJoy, frameAurora, scopeFrame, dBlackFrame,frameInfoTakaTsumeGolf,frameInfoTakaTsumeMovie,frameInfoPinkRibbon,frameInfoPinkBall,frameInfoTakaTsumeAmecomi,frameGolvaca;
    /**
     * Player ids from the intent. Only the first entry is read, in getDatabase, so the array must
     * hold at least one id.
     */
    private long[] mPlayerIds;
    /**
     * Round and tee ids from the intent extras, used in the score-card query. mRoundId is also
     * passed on to the share screen.
     */
    private long mRoundId, mTeeId, mTeeExtras9Id;
    /**
     * Both cursors are opened in getDatabase and closed only in onDestroy, so they stay usable for
     * every later frame switch and score pass.
     */
    private RoundCursor roundDtb;
    private ScoreCardCursor scoreCardDtb;
    /**
     * Results of the last score pass. manipulatingData and manipulatingDataScore reset totalScore
     * and the putt counts, add up each row and derive inScore. setDataView and GetImageTask only
     * read them.
     */
    private int totalScore, outScore, inScore, outPutt, inPutt;
    /**
     * Photo decoded from the intent URI in getCourseData. It stays null if decoding fails and is
     * recycled in onDestroy.
     */
    private Bitmap imgBitmap;
    /**
     * Font passed to PhotoScoreCardUtils when the per-hole marks are drawn in manipulatingData.
     */
    private Typeface mTextFont;
    /**
     * Row count of the score-card cursor, set in detect18Holes. Exactly 18 selects the 18-hole
     * bars and the separate OUT and IN values. Any other count falls to the 9-hole views in
     * setDataView and showScoreBar.
     */
    private int allHoleNumber;
    private Context context;
    private HorizontalScrollView horizontalScrollView;
    /**
     * Thumbnail entries in gallery order. An entry's index equals the index of its view in
     * galleryImage, and onClickItemCustom relies on that.
     */
    private ArrayList<ItemThumb> lstDataThumb;
    /**
     * Boundary between the front and back nine after the hole remapping in the score passes. Holes
     * 1 to 9 become 0 to 8 and fall below it; holes 10 and up keep their number and do not.
     */
    private final int OUT_POS = 10;
    private LinearLayout galleryImage;
    /**
     * Currently chosen style. It is null until a thumbnail with a type is tapped, and setDataView
     * then treats null as AURORA_SYM and stores that value.
     */
    private SHARE_TYPE shareType;
    /**
     * Screen size and its ratio to a 1080 by 1920 reference. A 720 by 1280 screen gives 0.6667 for
     * both ratios. The ratios scale the PINK_RIBBON paddings in setDataView.
     */
    Point screenSize;
    float widthRatio;
    float heightRatio;

    /**
     * When activity is created.
     * 
     * @param savedInstanceState The saved instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenSize = ScreenUtil.screenResolution(this);
        widthRatio = screenSize.x / (float) 1080;
        heightRatio = screenSize.y / (float) 1920;

        context = this;
        // Loaded before any score pass, because manipulatingData passes it to every mark it draws.
        mTextFont = Typeface.createFromAsset(getAssets(), "fonts/" + "ms-pgothic.ttf");
        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.preview_photo_sc_act);

        // The list must be filled before initHeader, because addImageForGallery builds one gallery
        // view per entry. The second assignment replaces the empty list with the full style list.
        lstDataThumb = new ArrayList<>();

        lstDataThumb = initDataThumb();

        initHeader();

        // Every frame reference is resolved before loadDataInit, because the score pass and
        // setDataView write into these frames and updateFrame toggles them.
        frameBreak100 = (LinearLayout) findViewById(R.id.frame_break_100);
        frameInfo1 = (LinearLayout) findViewById(R.id.frame_info1);
        frameInfo2 = (LinearLayout) findViewById(R.id.frame_info2);
        frameInfo3 = (LinearLayout) findViewById(R.id.frame_info3);
        frameInfo4 = (LinearLayout) findViewById(R.id.frame_info4);
        frameInfo5 = (LinearLayout) findViewById(R.id.frame_info5);
        frameGjSimple = (LinearLayout) findViewById(R.id.frame_gj_simple);
        frameGjMizutama = (LinearLayout) findViewById(R.id.frame_gj_mizutama);
        frameGjSporty = (LinearLayout) findViewById(R.id.frame_gj_sporty);
        frameInfoJoy = (LinearLayout) findViewById(R.id.frame_info_joy);
        frameAurora = (LinearLayout) findViewById(R.id.frame_aurora_sym);
        dBlackFrame = (LinearLayout) findViewById(R.id.frame_dblack);
        scopeFrame = (LinearLayout) findViewById(R.id.frame_scope);
        frameInfoTakaTsumeGolf = (LinearLayout) findViewById(R.id.frame_info_TakaTsumeGolf);
        frameInfoTakaTsumeMovie =(LinearLayout) findViewById(R.id.frame_info_TakaTsumeMovie);
        frameInfoTakaTsumeAmecomi = (LinearLayout) findViewById(R.id.frame_info_TakaTsumeAmecomi);
        frameInfoPinkRibbon =(LinearLayout) findViewById(R.id.frame_info_pink_ribbo);
        frameInfoPinkBall =(LinearLayout) findViewById(R.id.frame_info_pink_ball);
        frameGolvaca= (LinearLayout) findViewById(R.id.frame_info_golvaca);

        // When checkPermissionRequirement(125) returns false, the data loads at once. Otherwise
        // loading waits for onRequestPermissionsResult with request code 125, which calls
        // loadDataInit on a grant unless a create tap is pending.
        if (!checkPermissionRequirement(125))
            loadDataInit();

        //font type
        final Typeface helveticaBold = Typeface.createFromAsset(getAssets(), "helveticaBoldCondensed.ttf");
        // Typefaces for the fixed text views of the Aurora, DBlack, Scope and GJ frames. They are
        // set once here and survive frame switches, because updateFrame only changes visibility
        // and text.
        final Typeface helveticaBoldCondensed = Typeface.createFromAsset(getAssets(), "Helvetica-Bold.ttf");
        final Typeface helventicaKoku = Typeface.createFromAsset(getAssets(), "Helvetica.ttf");
        final Typeface hiragino_W6 = Typeface.createFromAsset(getAssets(), "HiraginoKakuGothicProW6.otf");

        // Aurora, DBlack and Scope get the same typeface for each role: the total, club name,
        // date, and the OUT and IN values.
        TextView mTotalScoreAurora = (TextView) frameAurora.findViewById(R.id.pi_total_score);
        mTotalScoreAurora.setTypeface(helveticaBold);
        TextView mClubNameAurora = (TextView) frameAurora.findViewById(R.id.pi_club_name);
        mClubNameAurora.setTypeface(hiragino_W6);
        TextView mDateAurora = (TextView) frameAurora.findViewById(R.id.pi_date_time);
        mDateAurora.setTypeface(helventicaKoku);
        TextView mOutAurora = (TextView) frameAurora.findViewById(R.id.pi_OUT);
        mOutAurora.setTypeface(helveticaBoldCondensed);
        TextView mInAurora = (TextView) frameAurora.findViewById(R.id.pi_IN);
        mInAurora.setTypeface(helveticaBoldCondensed);

        TextView mTotalScoreDBlack = (TextView) dBlackFrame.findViewById(R.id.pi_total_score);
        mTotalScoreDBlack.setTypeface(helveticaBold);
        TextView mClubNameDBlack = (TextView) dBlackFrame.findViewById(R.id.pi_club_name);
        mClubNameDBlack.setTypeface(hiragino_W6);
        TextView mDateDBlack = (TextView) dBlackFrame.findViewById(R.id.pi_date_time);
        mDateDBlack.setTypeface(helventicaKoku);
        TextView mOutDBlack = (TextView) dBlackFrame.findViewById(R.id.pi_OUT);
        mOutDBlack.setTypeface(helveticaBoldCondensed);
        TextView mInDBlack = (TextView) dBlackFrame.findViewById(R.id.pi_IN);
        mInDBlack.setTypeface(helveticaBoldCondensed);

        TextView mTotalScoreScope = (TextView) scopeFrame.findViewById(R.id.pi_total_score);
        mTotalScoreScope.setTypeface(helveticaBold);
        TextView mClubNameScope = (TextView) scopeFrame.findViewById(R.id.pi_club_name);
        mClubNameScope.setTypeface(hiragino_W6);
        TextView mDateScope = (TextView) scopeFrame.findViewById(R.id.pi_date_time);
        mDateScope.setTypeface(helventicaKoku);
        TextView mOutScope = (TextView) scopeFrame.findViewById(R.id.pi_OUT);
        mOutScope.setTypeface(helveticaBoldCondensed);
        TextView mInScope = (TextView) scopeFrame.findViewById(R.id.pi_IN);
        mInScope.setTypeface(helveticaBoldCondensed);

        // GJ Simple also styles its OUT and IN captions, and uses helveticaBold for the values
        // where the three frames above use helveticaBoldCondensed.
        TextView mTotalScoreGjSimple = (TextView) frameGjSimple.findViewById(R.id.pi_total_score);
        mTotalScoreGjSimple.setTypeface(helveticaBold);
        TextView mClubNameGjSimple = (TextView) frameGjSimple.findViewById(R.id.pi_club_name);
        mClubNameGjSimple.setTypeface(hiragino_W6);
        TextView mDateGjSimple = (TextView) frameGjSimple.findViewById(R.id.pi_date_time);
        mDateGjSimple.setTypeface(helventicaKoku);
        TextView mOutGjSimple = (TextView) frameGjSimple.findViewById(R.id.pi_OUT);
        mOutGjSimple.setTypeface(helveticaBold);
        TextView mInGjSimple = (TextView) frameGjSimple.findViewById(R.id.pi_IN);
        mInGjSimple.setTypeface(helveticaBold);
        TextView mTextIn = (TextView) frameGjSimple.findViewById(R.id.pi_text_in);
        mTextIn.setTypeface(helveticaBoldCondensed);
        TextView mTextOut = (TextView) frameGjSimple.findViewById(R.id.pi_text_out);
        mTextOut.setTypeface(helveticaBoldCondensed);

        // Mizutama and Sporty only get total, club and date typefaces, matching the fields
        // setDataView fills for them.
        TextView mTotalScoreGjMizutama = (TextView) frameGjMizutama.findViewById(R.id.pi_total_score);
        mTotalScoreGjMizutama.setTypeface(helveticaBold);
        TextView mClubNameGjMizutama = (TextView) frameGjMizutama.findViewById(R.id.pi_club_name);
        mClubNameGjMizutama.setTypeface(hiragino_W6);
        TextView mDateGjMizutama = (TextView) frameGjMizutama.findViewById(R.id.pi_date_time);
        mDateGjMizutama.setTypeface(helventicaKoku);

        TextView mTotalScoreGjSporty = (TextView) frameGjSporty.findViewById(R.id.pi_total_score);
        mTotalScoreGjSporty.setTypeface(helveticaBold);
        TextView mClubNameGjSporty = (TextView) frameGjSporty.findViewById(R.id.pi_club_name);
        mClubNameGjSporty.setTypeface(hiragino_W6);
        TextView mDateGjSporty = (TextView) frameGjSporty.findViewById(R.id.pi_date_time);
        mDateGjSporty.setTypeface(helventicaKoku);

    }

    /**
     * The order matters. getCourseData sets the ids that getDatabase queries with, and
     * detect18Holes inside getDatabase sets allHoleNumber before the score pass reads it.
     * manipulatingData then fills the totals that setDataView writes out. With shareType still
     * null, setDataView takes the AURORA_SYM branch, which matches showDefaultFrame and the Aurora
     * marks drawn here.
     */
    private void loadDataInit(){
        getCourseData();
        // Puts the user's photo behind the frame. imgBitmap may be null here if the URI could not
        // be decoded.
        PhotoScoreCardUtils.setImageBackground(imgBitmap, this, (ImageView) findViewById(R.id.ivShare));
        showDefaultFrame();
        getDatabase();
        manipulatingData(frameAurora);
        setDataView(roundDtb);
        (new LoadImageTask()).execute();
    }

    /**
     * Reads the photo URI string and the round, tee and player ids from the launching intent.
     */
    private void getCourseData() {
        Intent intent = getIntent();

        try {
            // Any failure, including a missing URI extra, is caught and only logged, which leaves
            // imgBitmap null.
            imgBitmap =  MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(intent.getStringExtra("BIT_MAP_IMAGE")));
        } catch (Exception e) {
            YgoLog.d("ERROR", "ERROR LOAD IMAGE");
        }

        // Bundle.getLong returns 0 for an absent key and getLongArray returns null, so missing
        // extras show up later as id 0 or a null player array.
        Bundle extras = intent.getExtras();
        mRoundId = extras.getLong("playing_round_id");
        mTeeId = extras.getLong("playing_tee_id");
        mTeeExtras9Id = extras.getLong("playing_tee_id_extras9");
        mPlayerIds = extras.getLongArray("player_ids");
    }

    /**
     * Sets up the top bar. The share view is hidden, the edit button becomes the create action,
     * and btMenu is restyled as the back button; both buttons route to onClick.
     */
    private void initHeader() {
        TextView topTitle = (TextView) findViewById(R.id.top_title);
        topTitle.setText(getString(R.string.title_golf_score_card_img));

        View topShare = findViewById(R.id.top_share);
        topShare.setVisibility(View.GONE);

        Button topEdit = (Button) findViewById(R.id.top_edit);
        topEdit.setVisibility(View.VISIBLE);
        topEdit.setOnClickListener(this);
        topEdit.setText(getString(R.string.preview_create_button));

        Button botton = (Button) findViewById(R.id.btMenu);
        botton.setBackgroundResource(R.drawable.share_btn_selector);
        // Margins and padding here are raw pixel values and are not scaled by screen density.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 5, 0, 5);
        botton.setLayoutParams(layoutParams);
        botton.setPadding(10, 10, 10, 10);
        botton.setText(getResources().getString(R.string.button_back_score_image));
        botton.setOnClickListener(this);

        // The strip and its container are kept as fields because onClickItemCustom scrolls the
        // strip and reads children from the container.
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.hr_list_image);

        galleryImage = (LinearLayout) findViewById(R.id.gallery_image);

        // Needs lstDataThumb to be filled first, which onCreate does before calling initHeader.
        addImageForGallery();

    }

    /**
     * Rebuilds the thumbnail strip from lstDataThumb.
     */
    private void addImageForGallery(){
        // Clearing first keeps child indexes aligned with list indexes if the gallery is built
        // again.
        if(galleryImage.getChildCount() > 0){
            galleryImage.removeAllViews();
        }
        for (ItemThumb data: lstDataThumb){
            // Each view gets this activity as its listener, so a tap reaches onClickItemCustom
            // with that view's ItemThumb.
            CustomViewPreviewScoreCard mCustomViewPreviewScoreCard = CustomViewPreviewScoreCard.initView(context,this);
            mCustomViewPreviewScoreCard.showData(data);
            galleryImage.addView(mCustomViewPreviewScoreCard);
        }
    }

    /**
     * Handles a thumbnail tap: it marks the item selected, redraws the borders, switches the frame
     * and scrolls the strip.
     */
    @Override
    public void onClickItemCustom(ItemThumb data) {
        // indexOf finds the item by equals. The same index addresses the gallery child because
        // both were filled in the same order. A result of -1 skips all the work below.
        int pos = lstDataThumb.indexOf(data);
        CustomViewPreviewScoreCard itemView = (CustomViewPreviewScoreCard) galleryImage.getChildAt(pos);
        // update view selected
        if(pos >= 0){
            // Selection state lives in the ItemThumb objects and the highlight lives in the views,
            // and both are updated so they agree. Every other item gets a white background; the
            // chosen one gets the border drawable.
            lstDataThumb.get(pos).setSelected(true);
            for(int i = 0; i < lstDataThumb.size(); i++){
                if(i != pos){
                    lstDataThumb.get(i).setSelected(false);
                    // set background for unselected box
                    View unSelectItemView = galleryImage.getChildAt(i);
                    if(unSelectItemView instanceof CustomViewPreviewScoreCard){
                        ((CustomViewPreviewScoreCard) unSelectItemView).findViewrlLayout().setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }
            }
            CustomViewPreviewScoreCard icSelected =  (CustomViewPreviewScoreCard) galleryImage.getChildAt(pos);
            icSelected.findViewrlLayout().setBackgroundResource(R.drawable.boder_preview_scorecard);
            // update frame
            updateFrame(data);

            // scroll the selected item to the center
            int left = itemView.getLeft();
            // Centres the item. The offset is its left edge minus half of GolfTop.widthOfScreen
            // plus half its own width. With left 600, a width value of 1080 and an item 200 wide,
            // the strip scrolls to 160. smoothScrollTo clamps offsets that fall outside the scroll
            // range.
            int scrollTo = left - (GolfTop.widthOfScreen / 2) + itemView.getWidth()/2;
            horizontalScrollView.smoothScrollTo(scrollTo, 0);

        }
    }

    /**
     * Builds the 23 frame styles in display order, each with a label, a thumbnail drawable and a
     * SHARE_TYPE. Only the AURORA_SYM entry passes a leading true, and it is the style that
     * showDefaultFrame shows first.
     */
    public ArrayList<ItemThumb> initDataThumb(){
        ArrayList<ItemThumb> items = new ArrayList<>();
        items.add(new ItemThumb(true, getString(R.string.preview_aurora_sym),R.drawable.icon_scorecard_aurora_sym, Constant.SHARE_TYPE.AURORA_SYM));
        items.add(new ItemThumb(getString(R.string.preview_aurora_num),R.drawable.icon_scorecard_aurora_num, Constant.SHARE_TYPE.AURORA_NUM));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_symbol),R.drawable.icon_left_change_type_input, Constant.SHARE_TYPE.SYMBOL));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_numeric),R.drawable.icon_middle_change_type_input, Constant.SHARE_TYPE.NUMERIC));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_break_100),R.drawable.breake100, Constant.SHARE_TYPE.BREAK_100));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_gj_simple),R.drawable.thumbnail_gj_simple_black, Constant.SHARE_TYPE.GJ_SIMPLE));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_gj_mizutama),R.drawable.thumbnail_gj_mizutama, Constant.SHARE_TYPE.GJ_MIZUTAMA));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_gj_sporty),R.drawable.thumbnail_gj_sporty, Constant.SHARE_TYPE.GJ_SPORTY));
        items.add(new ItemThumb(getString(R.string.preview_dblack_sym),R.drawable.dblack_sym_icon, Constant.SHARE_TYPE.DBLACK_SYM));
        items.add(new ItemThumb(getString(R.string.preview_dblack_num),R.drawable.dblack_num_icon, Constant.SHARE_TYPE.DBLACK_NUM));
        items.add(new ItemThumb(getString(R.string.preview_scope_sym),R.drawable.scope_sym_icon, Constant.SHARE_TYPE.SCOPE_SYM));
        items.add(new ItemThumb(getString(R.string.preview_scope_num),R.drawable.scope_num_icon, Constant.SHARE_TYPE.SCOPE_NUM));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_golvaca),R.drawable.icon_scorecard_golvaca, Constant.SHARE_TYPE.GOLVACA));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_pink_ribbon),R.drawable.pinkribbon_logo, Constant.SHARE_TYPE.PINK_RIBBON));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_pink_ball),R.drawable.pink_ball_logo, Constant.SHARE_TYPE.PINK_BALL));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_fashion),R.drawable.fashion_thumb, Constant.SHARE_TYPE.FASHION));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_bonchan),R.drawable.bonchan_thumb, Constant.SHARE_TYPE.BONCHAN));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_joybon),R.drawable.joybon_thumb, Constant.SHARE_TYPE.JOYBON));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_paper),R.drawable.torn_roll, Constant.SHARE_TYPE.PAPER));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_takasume),R.drawable.takanotsume_thumb, Constant.SHARE_TYPE.TAKASUME));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_takasume_golf),R.drawable.takasume_golf_thumb, Constant.SHARE_TYPE.TAKASUMEGOLF));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_takasume_movie),R.drawable.score_takanotsume_movie_thumb1, Constant.SHARE_TYPE.TAKASUMEMOVIE));
        items.add(new ItemThumb(getString(R.string.preview_share_photo_takasume_amecomi),R.drawable.takanotsume_amecomi_thumb, Constant.SHARE_TYPE.TAKASUMEAMECOMI));
        return items;
    }

    /**
     * Swaps the visible overlay for the chosen style. All frames are hidden, then one branch picks
     * a foreground bitmap and shows one frame. Some branches rerun a score pass so the per-hole
     * cells match the style, and setDataView writes the text last.
     */
    private void updateFrame(ItemThumb data) {
        // Default foreground. SYMBOL, NUMERIC and BREAK_100 keep it because they do not pick their
        // own.
        Bitmap bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.photoscoreshare_layer);
        // display default
        frameBreak100.setVisibility(View.GONE);
        // Hiding every frame first means only the matching branch below decides what shows. A type
        // with no branch leaves all frames hidden.
        frameInfo1.setVisibility(View.GONE);
        frameInfo2.setVisibility(View.GONE);
        frameInfo3.setVisibility(View.GONE);
        frameInfo4.setVisibility(View.GONE);
        frameInfo5.setVisibility(View.GONE);
        frameGjSimple.setVisibility(View.GONE);
        frameGjMizutama.setVisibility(View.GONE);
        frameGjSporty.setVisibility(View.GONE);
        frameInfoJoy.setVisibility(View.GONE);
        frameInfoTakaTsumeGolf.setVisibility(View.GONE);
        frameInfoTakaTsumeMovie.setVisibility(View.GONE);
        frameInfoTakaTsumeAmecomi.setVisibility(View.GONE);
        frameInfoPinkRibbon.setVisibility(View.GONE);
        frameInfoPinkBall.setVisibility(View.GONE);
        frameGolvaca.setVisibility(View.GONE);
        frameAurora.setVisibility(View.GONE);
        dBlackFrame.setVisibility(View.GONE);
        scopeFrame.setVisibility(View.GONE);
        // A null type keeps the previous shareType. No branch below matches null, so the method
        // then returns with every frame hidden.
        if (data.getType() != null)
            shareType = data.getType();

        // Each SYM and NUM pair shares a frame and a background. The SYM branch calls
        // manipulatingData to draw marks relative to par; the NUM branch calls
        // manipulatingDataScore to draw stroke counts.
        if(data.getType() == Constant.SHARE_TYPE.AURORA_SYM){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.aurora_format);
            frameAurora.setVisibility(View.VISIBLE);
            manipulatingData(frameAurora);
        }else if(data.getType() == Constant.SHARE_TYPE.AURORA_NUM){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.aurora_format);
            frameAurora.setVisibility(View.VISIBLE);
            manipulatingDataScore(frameAurora);
        }else if(data.getType() == Constant.SHARE_TYPE.SYMBOL){
            frameInfo1.setVisibility(View.VISIBLE);
            manipulatingData(frameInfo1);
        }else if(data.getType() == Constant.SHARE_TYPE.NUMERIC){
            frameInfo1.setVisibility(View.VISIBLE);
            manipulatingDataScore(frameInfo1);
        }else if(data.getType() == Constant.SHARE_TYPE.GJ_SIMPLE){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.gj_simple_format);
            frameGjSimple.setVisibility(View.VISIBLE);
            // display data
            manipulatingData(frameGjSimple);
        }else if(data.getType() == Constant.SHARE_TYPE.BREAK_100){
            frameBreak100.setVisibility(View.VISIBLE);
            manipulatingData(frameBreak100);
        }else if(data.getType() == Constant.SHARE_TYPE.GJ_MIZUTAMA){
            // Mizutama, Sporty, the TAKASUME styles, the pink styles, Fashion, Bonchan, Joybon and
            // Paper run no score pass. They show the totals left by the most recent pass, the
            // first of which runs in loadDataInit.
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.gj_mizutama_format);
            frameGjMizutama.setVisibility(View.VISIBLE);
        }else if(data.getType() == Constant.SHARE_TYPE.GJ_SPORTY){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.gj_sporty_format);
            frameGjSporty.setVisibility(View.VISIBLE);
        }else if(data.getType() == Constant.SHARE_TYPE.DBLACK_SYM){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.dblack_num_sym);
            dBlackFrame.setVisibility(View.VISIBLE);
            manipulatingData(dBlackFrame);
        }else if(data.getType() == Constant.SHARE_TYPE.DBLACK_NUM){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.dblack_num_sym);
            dBlackFrame.setVisibility(View.VISIBLE);
            manipulatingDataScore(dBlackFrame);
        }else if(data.getType() == Constant.SHARE_TYPE.SCOPE_NUM){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.scope_num_sym);
            scopeFrame.setVisibility(View.VISIBLE);
            manipulatingDataScore(scopeFrame);
        }else if(data.getType() == Constant.SHARE_TYPE.SCOPE_SYM){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.scope_num_sym);
            scopeFrame.setVisibility(View.VISIBLE);
            manipulatingData(scopeFrame);
        }else if(data.getType() == Constant.SHARE_TYPE.TAKASUME){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.score_fram_takatsume);
            frameInfo5.setVisibility(View.VISIBLE);
        }else if(data.getType() == Constant.SHARE_TYPE.TAKASUMEGOLF){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.score_frame_takanotsume_golf);
            frameInfoTakaTsumeGolf.setVisibility(View.VISIBLE);
        }else if(data.getType() == Constant.SHARE_TYPE.TAKASUMEMOVIE){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.score_frame_takanotsume_movie1);
            frameInfoTakaTsumeMovie.setVisibility(View.VISIBLE);
        }
        else if(data.getType() == Constant.SHARE_TYPE.TAKASUMEAMECOMI){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame_takanotsume_amecomi);
            frameInfoTakaTsumeAmecomi.setVisibility(View.VISIBLE);
        }
        else if(data.getType() == Constant.SHARE_TYPE.GOLVACA){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.score_frame_golvaca);
            frameGolvaca.setVisibility(View.VISIBLE);
            manipulatingDataScore(frameGolvaca);
        }else if(data.getType() == Constant.SHARE_TYPE.PINK_RIBBON){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame_pinkribbon);
            frameInfoPinkRibbon.setVisibility(View.VISIBLE);
        }else if(data.getType() == Constant.SHARE_TYPE.PINK_BALL){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame_pink_ball);
            frameInfoPinkBall.setVisibility(View.VISIBLE);
        }


        else if(data.getType() == Constant.SHARE_TYPE.FASHION){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.score_frame_fashion);
            frameInfo3.setVisibility(View.VISIBLE);
        }else if(data.getType() == Constant.SHARE_TYPE.BONCHAN){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.score_frame_bonchan);
            frameInfo4.setVisibility(View.VISIBLE);
        }else if(data.getType() == Constant.SHARE_TYPE.JOYBON){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.score_frame_joybon);
            frameInfoJoy.setVisibility(View.VISIBLE);
        }else if(data.getType() == Constant.SHARE_TYPE.PAPER){
            bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.score_frame_3);
            frameInfo2.setVisibility(View.VISIBLE);
        }else {
            // Unmatched types return before the foreground and the text are touched, so the
            // previous background image stays in place.
            return;
        }

        // The foreground for the chosen style goes into img_background, and setDataView then fills
        // the frame just shown.
        PhotoScoreCardUtils.setImageForeground(bmBackground, this,(ImageView) findViewById(R.id.img_background));
        setDataView(roundDtb);
    }

    /**
     * Fills the total score, the club and course name, the date and, for some styles, the OUT and
     * IN values into the frame for shareType. Each branch looks views up inside its own frame,
     * because several frames reuse the same view ids. Names and the creation time come from the
     * round cursor, and the time is given to Date as milliseconds since the epoch.
     */
    private void setDataView(RoundCursor roundCursor){
        // Null means no style has been chosen yet. AURORA_SYM is the default, matching
        // showDefaultFrame.
        if (shareType == null) shareType = SHARE_TYPE.AURORA_SYM;

        if(shareType == SHARE_TYPE.SYMBOL || shareType == SHARE_TYPE.NUMERIC){
            // Picks the 18- or 9-hole bar inside this frame from allHoleNumber.
            showScoreBar(frameInfo1);
            TextView mTotalScore = (TextView) frameInfo1.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));

            // out
            TextView mOutScore = (TextView) frameInfo1.findViewById(R.id.pi_OUT);
            mOutScore.setText(String.valueOf(outScore));

            //Putt out
            TextView mPutOutScore = (TextView) frameInfo1.findViewById(R.id.put_OUT);
            // Putts are wrapped in parentheses, so 16 putts show as (16).
            mPutOutScore.setText("("+String.valueOf(outPutt)+")");

            // in
            TextView mInScore = (TextView) frameInfo1.findViewById(R.id.pi_IN);
            mInScore.setText(String.valueOf(inScore));

            //Putt in
            TextView mPutInScore = (TextView) frameInfo1.findViewById(R.id.put_IN);
            mPutInScore.setText("("+String.valueOf(inPutt)+")");

            //clubname
            TextView mClubName = (TextView) frameInfo1.findViewById(R.id.pi_club_name);
            // Club and course are joined by three spaces, the format that most branches repeat.
            String club = roundCursor.getClubName() + "   " + roundCursor.getCourseName();
            mClubName.setText(club);

            // play date
            TextView mPlayDate = (TextView) frameInfo1.findViewById(R.id.pi_date_time);
            // This branch, PAPER, FASHION, BONCHAN and JOYBON take the date pattern from a string
            // resource. The other branches use the fixed yyyy.MM.dd pattern: four-digit year, then
            // month and day, separated by dots.
            SimpleDateFormat format = new SimpleDateFormat(getResources().getString(R.string.score_card_img_date_format));
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);

        } else if(shareType == SHARE_TYPE.TAKASUME){
            // total score
            TextView mTotalScore = (TextView) frameInfo5.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));
            //clubname
            TextView mClubName = (TextView) frameInfo5.findViewById(R.id.pi_club_name);
            String club = roundCursor.getClubName() + "   " + roundCursor.getCourseName();
            mClubName.setText(club);

            // play date
            TextView mPlayDate = (TextView) frameInfo5.findViewById(R.id.pi_date_time);
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);
        }else if(shareType == SHARE_TYPE.GOLVACA){
            //clubname
            TextView mClubName = (TextView) frameGolvaca.findViewById(R.id.pi_club_name);
            // Unlike the other styles, GOLVACA appends the course only when the course name is not
            // empty, so no trailing spaces appear.
            String club= roundCursor.getClubName();
            if(!roundCursor.getCourseName().isEmpty()){
                club += "   " + roundCursor.getCourseName();
            }
            mClubName.setText(club);

            // total score
            TextView mTotalScore = (TextView) frameGolvaca.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));

            // play date
            TextView mPlayDate = (TextView) frameGolvaca.findViewById(R.id.pi_date_time);
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);

        }
        else if(shareType == SHARE_TYPE.TAKASUMEGOLF) {
            // total score
            TextView mTotalScore = (TextView) frameInfoTakaTsumeGolf.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));

            //clubname
            TextView mClubName = (TextView) frameInfoTakaTsumeGolf.findViewById(R.id.pi_club_name);
            String club = roundCursor.getClubName() + "   " + roundCursor.getCourseName();
            mClubName.setText(club);

            // play date
            TextView mPlayDate = (TextView) frameInfoTakaTsumeGolf.findViewById(R.id.pi_date_time);
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);
        }else if(shareType == SHARE_TYPE.TAKASUMEMOVIE){
            // total score
            TextView mTotalScore = (TextView) frameInfoTakaTsumeMovie.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));

            //clubname
            TextView mClubName = (TextView) frameInfoTakaTsumeMovie.findViewById(R.id.pi_club_name);
            String club = roundCursor.getClubName() + "   " + roundCursor.getCourseName();
            mClubName.setText(club);

            // play date
            TextView mPlayDate = (TextView) frameInfoTakaTsumeMovie.findViewById(R.id.pi_date_time);
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);
        }
        else if(shareType == SHARE_TYPE.TAKASUMEAMECOMI ){
            //clubname
            float length_club_name_amecomi = getResources().getDimension(R.dimen.l_score_tsukasume_amecomi);
            float height_club_name_amecomi = getResources().getDimension(R.dimen.b_score_tsukasume_amecomi);

            TextView mTotalScore =(TextView)frameInfoTakaTsumeAmecomi.findViewById(R.id.pi_total_score);
            TextView clubName =(TextView)frameInfoTakaTsumeAmecomi.findViewById(R.id.pi_club_name);
            TextView dateTime =(TextView)frameInfoTakaTsumeAmecomi.findViewById(R.id.pi_date_time);

            mTotalScore.setText(String.valueOf(totalScore));
            clubName.setText(roundCursor.getClubName() + "   " + roundCursor.getCourseName());

            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String sDate = format.format(new Date(roundCursor.getCreated()));
            dateTime.setText(sDate);
        } else if(shareType == SHARE_TYPE.PINK_RIBBON){
            // total score
            TextView mTotalScore = (TextView) frameInfoPinkRibbon.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));

            //clubname
            TextView mClubName = (TextView) frameInfoPinkRibbon.findViewById(R.id.pi_club_name);
            String club = roundCursor.getClubName() + "   " + roundCursor.getCourseName();
            mClubName.setText(club);

            // play date
            TextView mPlayDate = (TextView) frameInfoPinkRibbon.findViewById(R.id.pi_date_time);
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);

            // The padding values are given for the 1080 by 1920 reference and passed together with
            // widthRatio and heightRatio. setPaddingForText also receives totalScore.
            PhotoScoreCardUtils.settingPaddingForView((LinearLayout) frameInfoPinkRibbon.findViewById(R.id.ln_view_contain_text), 400, 0, 20, 25, widthRatio, heightRatio);
            PhotoScoreCardUtils.setPaddingForText(mTotalScore, 80, 23, 0, 0, totalScore, widthRatio);
        }else if(shareType == SHARE_TYPE.AURORA_SYM || shareType == SHARE_TYPE.AURORA_NUM){
            showScoreBar(frameAurora);
            // With 18 rows, separate OUT and IN views are filled. Any other count writes only
            // outScore, into the 9-hole OUT view.
            if (allHoleNumber == 18) {
                TextView mOut = (TextView) frameAurora.findViewById(R.id.pi_OUT);
                mOut.setText(String.valueOf(outScore));
                TextView mIn = (TextView) frameAurora.findViewById(R.id.pi_IN);
                mIn.setText(String.valueOf(inScore));
            } else {
                TextView mOut = (TextView) frameAurora.findViewById(R.id.pi_OUT_9);
                mOut.setText(String.valueOf(outScore));
            }

            // total score
            TextView mTotalScore = (TextView) frameAurora.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));

            //clubname
            TextView mClubName = (TextView) frameAurora.findViewById(R.id.pi_club_name);
            String club = roundCursor.getClubName() + "   " + roundCursor.getCourseName();
            mClubName.setText(club);

            // play date
            TextView mPlayDate = (TextView) frameAurora.findViewById(R.id.pi_date_time);
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);
        }
        else if(shareType == SHARE_TYPE.DBLACK_NUM || shareType == SHARE_TYPE.DBLACK_SYM){
            // Same layout as the Aurora branch: choose the bar, write OUT and IN or the 9-hole
            // OUT, then total, club and date.
            showScoreBar(dBlackFrame);

            if (allHoleNumber == 18) {
                TextView mOut = (TextView) dBlackFrame.findViewById(R.id.pi_OUT);
                mOut.setText(String.valueOf(outScore));
                TextView mIn = (TextView) dBlackFrame.findViewById(R.id.pi_IN);
                mIn.setText(String.valueOf(inScore));
            } else {
                TextView mOut = (TextView) dBlackFrame.findViewById(R.id.pi_OUT_9);
                mOut.setText(String.valueOf(outScore));
            }

            // total score
            TextView mTotalScore = (TextView) dBlackFrame.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));

            //clubname
            TextView mClubName = (TextView) dBlackFrame.findViewById(R.id.pi_club_name);
            String club = roundCursor.getClubName() + "   " + roundCursor.getCourseName();
            mClubName.setText(club);

            // play date
            TextView mPlayDate = (TextView) dBlackFrame.findViewById(R.id.pi_date_time);
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);
        }
        else if(shareType == SHARE_TYPE.SCOPE_NUM || shareType == SHARE_TYPE.SCOPE_SYM){
            showScoreBar(scopeFrame);

            if (allHoleNumber == 18) {
                TextView mOut = (TextView) scopeFrame.findViewById(R.id.pi_OUT);
                mOut.setText(String.valueOf(outScore));
                TextView mIn = (TextView) scopeFrame.findViewById(R.id.pi_IN);
                mIn.setText(String.valueOf(inScore));
            } else {
                TextView mOut = (TextView) scopeFrame.findViewById(R.id.pi_OUT_9);
                mOut.setText(String.valueOf(outScore));
            }

            // total score
            TextView mTotalScore = (TextView) scopeFrame.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));

            //clubname
            TextView mClubName = (TextView) scopeFrame.findViewById(R.id.pi_club_name);
            String club = roundCursor.getClubName() + "   " + roundCursor.getCourseName();
            mClubName.setText(club);

            // play date
            TextView mPlayDate = (TextView) scopeFrame.findViewById(R.id.pi_date_time);
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);
        }
        else if (shareType == SHARE_TYPE.BREAK_100) {
            // BREAK_100 uses showGjSimpleBar and reads its date view from the id date rather than
            // pi_date_time.
            showGjSimpleBar(frameBreak100);

            // play date
            TextView mPlayDate = (TextView) frameBreak100.findViewById(R.id.date);
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);

            if (allHoleNumber == 18) {
                TextView mOut = (TextView) frameBreak100.findViewById(R.id.pi_OUT);
                mOut.setText(String.valueOf(outScore));
                TextView mIn = (TextView) frameBreak100.findViewById(R.id.pi_IN);
                mIn.setText(String.valueOf(inScore));
            } else {
                TextView mOut = (TextView) frameBreak100.findViewById(R.id.pi_OUT_9);
                mOut.setText(String.valueOf(outScore));
            }

            // total score
            TextView mTotalScore = (TextView) frameBreak100.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));

            //clubname
            TextView mClubName = (TextView) frameBreak100.findViewById(R.id.pi_club_name);
            String club = roundCursor.getClubName() + "   " + roundCursor.getCourseName();
            mClubName.setText(club);


        } else if (shareType == SHARE_TYPE.GJ_SIMPLE) {
            // GJ_SIMPLE follows the same OUT and IN rule as the Aurora branch, using the bar
            // switch shared with BREAK_100.
            showGjSimpleBar(frameGjSimple);

            // out / in
            if (allHoleNumber == 18) {
                TextView mOut = (TextView) frameGjSimple.findViewById(R.id.pi_OUT);
                mOut.setText(String.valueOf(outScore));
                TextView mIn = (TextView) frameGjSimple.findViewById(R.id.pi_IN);
                mIn.setText(String.valueOf(inScore));
            } else {
                TextView mOut = (TextView) frameGjSimple.findViewById(R.id.pi_OUT_9);
                mOut.setText(String.valueOf(outScore));
            }

            // total score
            TextView mTotalScore = (TextView) frameGjSimple.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));

            //clubname
            TextView mClubName = (TextView) frameGjSimple.findViewById(R.id.pi_club_name);
            String club = roundCursor.getClubName()  + "   " + roundCursor.getCourseName() ;
            mClubName.setText(club);

            // playing date
            TextView mPlayDate = (TextView) frameGjSimple.findViewById(R.id.pi_date_time);
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);

        } else if(shareType == SHARE_TYPE.GJ_MIZUTAMA) {
            // playing date
            TextView mPlayDate = (TextView) frameGjMizutama.findViewById(R.id.pi_date_time);
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);

            // total score
            TextView mTotalScore = (TextView) frameGjMizutama.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));

            //clubname
            TextView mClubName = (TextView) frameGjMizutama.findViewById(R.id.pi_club_name);
            String club = roundCursor.getClubName() + "   " + roundCursor.getCourseName();
            mClubName.setText(club);
        } else if(shareType == SHARE_TYPE.GJ_SPORTY) {

            // playing date
            TextView mPlayDate = (TextView) frameGjSporty.findViewById(R.id.pi_date_time);
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);

            // total score
            TextView mTotalScore = (TextView) frameGjSporty.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));

            //clubname
            TextView mClubName = (TextView) frameGjSporty.findViewById(R.id.pi_club_name);
            String club = roundCursor.getClubName() + "   " + roundCursor.getCourseName();
            mClubName.setText(club);
        } else if(shareType == SHARE_TYPE.PINK_BALL) {

            float width_score_pink_ball = getResources().getDimension(R.dimen.w_score_info_pink_ball);
            float height_score_pink_ball = getResources().getDimension(R.dimen.h_score_info_pink_ball);
            float size_score_pink_ball = getResources().getDimension(R.dimen.b_score_info_pink_ball);

            // total score
            TextView mTotalScore = (TextView) frameInfoPinkBall.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));

            //clubname
            TextView clubName = (TextView) frameInfoPinkBall.findViewById(R.id.pi_club_name);
            clubName.setText(roundCursor.getClubName() + "   " + roundCursor.getCourseName());

            // play date
            TextView mPlayDate = (TextView) frameInfoPinkBall.findViewById(R.id.pi_date_time);
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);
        } else if (shareType == SHARE_TYPE.PAPER) {

            // total score
            TextView mTotalScore = (TextView) frameInfo2.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));

            //clubname
            TextView mClubName = (TextView) frameInfo2.findViewById(R.id.pi_club_name);
            String club = roundCursor.getClubName() + "   " + roundCursor.getCourseName();
            mClubName.setText(club);

            // play date
            TextView mPlayDate = (TextView) frameInfo2.findViewById(R.id.pi_date_time);
            SimpleDateFormat format = new SimpleDateFormat(getResources().getString(R.string.score_card_img_date_format));
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);

        } else if(shareType == SHARE_TYPE.FASHION){

            //clubname
            TextView mClubName = (TextView) frameInfo3.findViewById(R.id.pi_club_name);
            String club = roundCursor.getClubName() + "   " + roundCursor.getCourseName();
            mClubName.setText(club);

            // play date
            TextView mPlayDate = (TextView) frameInfo3.findViewById(R.id.pi_date_time);
            SimpleDateFormat format = new SimpleDateFormat(getResources().getString(R.string.score_card_img_date_format));
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);

            // total score
            TextView mTotalScore = (TextView) frameInfo3.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));

            } else if(shareType == SHARE_TYPE.BONCHAN){
            //clubname
            TextView mClubName = (TextView) frameInfo4.findViewById(R.id.pi_club_name);
            String club = roundCursor.getClubName() + "   " + roundCursor.getCourseName();
            mClubName.setText(club);

            // play date
            TextView mPlayDate = (TextView) frameInfo4.findViewById(R.id.pi_date_time);
            SimpleDateFormat format = new SimpleDateFormat(getResources().getString(R.string.score_card_img_date_format));
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);

            // total score
            TextView mTotalScore = (TextView) frameInfo4.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));
            } else if(shareType == SHARE_TYPE.JOYBON){
            //clubname
            TextView mClubName = (TextView) frameInfoJoy.findViewById(R.id.pi_club_name);
            String club = roundCursor.getClubName() + "   " + roundCursor.getCourseName();
            mClubName.setText(club);

            // play date
            TextView mPlayDate = (TextView) frameInfoJoy.findViewById(R.id.pi_date_time);
            SimpleDateFormat format = new SimpleDateFormat(getResources().getString(R.string.score_card_img_date_format));
            String sDate = format.format(new Date(roundCursor.getCreated()));
            mPlayDate.setText(sDate);

            // total score
            TextView mTotalScore = (TextView) frameInfoJoy.findViewById(R.id.pi_total_score);
            mTotalScore.setText(String.valueOf(totalScore));
        }
    }
    /**
     * Get database of scorecard and round to display.
     */
    private void getDatabase() {
        // getInstance hands back the database object. The cursors opened below stay open until
        // onDestroy.
        mDb = GolfDatabase.getInstance(this);
        roundDtb = mDb.getRoundWithId(mRoundId);
        // Score card for the first player only, filtered by round and both tee ids.
        scoreCardDtb = mDb.getScoreCard(mRoundId, mPlayerIds[0], mTeeId, mTeeExtras9Id);
        // Must follow the score-card query, because it counts that cursor's rows.
        detect18Holes();
    }

    /**
     * Detect 18 holes or extras 9 course to show hole name (or number)
     */
    private void detect18Holes() {
        // These activity-level lookups toggle the first view with each id in the whole layout,
        // whereas per-frame toggling is done by showScoreBar. Counts other than 18 and 9 change
        // nothing here.
        allHoleNumber = scoreCardDtb.getCount();
        if (allHoleNumber == 18) {
            findViewById(R.id.pi_score_data_18).setVisibility(View.VISIBLE);
            findViewById(R.id.pi_score_data_9).setVisibility(View.GONE);
        }else if (allHoleNumber == 9) {
            findViewById(R.id.pi_score_data_18).setVisibility(View.GONE);
            findViewById(R.id.pi_score_data_9).setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the space of the IN block in the layout.
            findViewById(R.id.rl_in).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Switches one frame between its 18- and 9-hole bars. Frames missing either view are left
     * alone, and any count other than 18 shows the 9-hole bar.
     */
    private void showScoreBar(View scoreCard) {
        View mNine = scoreCard.findViewById(R.id.pi_score_data_9);
        View mEigteen = scoreCard.findViewById(R.id.pi_score_data_18);
        if (mNine != null && mEigteen != null) {
            if (allHoleNumber == 18) {
                mEigteen.setVisibility(View.VISIBLE);
                mNine.setVisibility(View.GONE);
            } else {
                mEigteen.setVisibility(View.GONE);
                mNine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same switching as showScoreBar, called by the BREAK_100 and GJ_SIMPLE branches.
     */
    private void showGjSimpleBar(View scoreCard) {
        View mNine = scoreCard.findViewById(R.id.pi_score_data_9);
        View mEigteen = scoreCard.findViewById(R.id.pi_score_data_18);
        if (mNine != null && mEigteen != null) {
            if (allHoleNumber == 18) {
                mEigteen.setVisibility(View.VISIBLE);
                mNine.setVisibility(View.GONE);
            } else {
                mEigteen.setVisibility(View.GONE);
                mNine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Counts a hole's putts: each detail row whose club converts to pt adds one, so three pt rows
     * and one other row give 3. Each call runs its own query, so a score pass makes one detail
     * query per card row.
     */
    private int getPuttCount(long scoreID) {
        int count = 0;
        ScoreDetailCursor scoreDetailCursor = mDb.getScoreDetailsByScoreId(scoreID);
        ClubConverter clubConverter = new ClubConverter(this);
        for (int i = 0; i < scoreDetailCursor.getCount(); i++) {
            scoreDetailCursor.moveToPosition(i);
            String club = clubConverter.getValue(scoreDetailCursor.getClub());
            if (club.equals("pt")) {
                count++;
            }
        }
        // Closed here because every call opens a new cursor.
        scoreDetailCursor.close();
        return count;
    }

    /**
     * Manipulating data to display by data cursor.
     *
     */
    private void manipulatingData(View lnFrame) {
        // One pass over the score-card rows. It sums strokes, splits putts between the front and
        // back nine, and writes a mark relative to par into lnFrame for each scored hole. outScore
        // takes the running total at each front-nine row.
        totalScore = 0;
           outPutt = 0;
           inPutt = 0;
         for(int i = 0; i < scoreCardDtb.getCount(); i++) {
            scoreCardDtb.moveToPosition(i);
            int hole;
            // Holes 1 to 9 map to 0 to 8 and holes 10 and up keep their number, so comparing with
            // OUT_POS splits front from back nine. Hole 9 gives 8, which counts as out; hole 10
            // gives 10, which counts as in.
            if (scoreCardDtb.getHoleNumber() < 10) {
                hole = scoreCardDtb.getHoleNumber() - 1;
            }else{
                hole = scoreCardDtb.getHoleNumber();
            }
            totalScore += scoreCardDtb.getHoleScore();
            if( hole < OUT_POS ) {
                // When the front-nine rows come first, outScore ends as the front total. A front
                // nine of 45 and a back nine of 48 give totalScore 93 and outScore 45.
                outScore = totalScore;
                outPutt += getPuttCount(scoreCardDtb.getScoreId());
            } else {
                inPutt += getPuttCount(scoreCardDtb.getScoreId());
            }
            int scoreValue = scoreCardDtb.getHoleScore();
            // only holes with a recorded score get a mark
            if(scoreValue != 0){
                // The mark depends on strokes minus par: +2 gives a square, +1 a triangle, 0 a
                // minus sign, -1 a large circle and -2 a double circle. A score of 5 on a par 4
                // gives 1 and so a triangle.
                int strokeDifference = scoreValue - scoreCardDtb.getPar();
                String string = "";
                switch (strokeDifference) {
                    case 2:
                        string = "\u25a1";
                        break;
                    case 1:
                        string = "\u25b3";
                        break;
                    case 0:
                        string = "\u2212";
                        break;
                    case -1:
                        string = "\u25ef";
                        break;
                    case -2:
                        string = "\u25ce";
                        break;
                    default: // any other difference as a signed number
                        // Any other difference prints as a signed number. A score of 8 on a par 4
                        // gives +4; 2 on a par 5 gives -3, with the minus sign coming from
                        // Integer.toString.
                        string = (strokeDifference > 0 ? "+" : "") + Integer.toString(strokeDifference);
                        break;
                }
                if (allHoleNumber == 18) {
                    // The slot is the row position i+1, not the hole number, so rows are placed in
                    // cursor order. The first argument tells the helper which layout size, 18 or
                    // 9, to address.
                    PhotoScoreCardUtils.setHoleGeneralMarkToView(18, i+1, string, lnFrame, this, mTextFont);
                    // Holes under par also get hildeCircleScore on the same slot.
                    if (PhotoScoreCardUtils.isScoreLessThanPar(scoreCardDtb.getPar(), scoreValue)){
                        PhotoScoreCardUtils.hildeCircleScore(18, i+1, scoreValue, lnFrame, context);
                    }
                } else {
                    PhotoScoreCardUtils.setHoleGeneralMarkToView(9, i+1, string, lnFrame, this, mTextFont);
                    if (PhotoScoreCardUtils.isScoreLessThanPar(scoreCardDtb.getPar(), scoreValue)){
                        PhotoScoreCardUtils.hildeCircleScore(9, i+1, scoreValue, lnFrame, context);
                    }
                }
            }
        }
        // The back-nine total comes from the two sums: a total of 93 and an out total of 45 give
        // 48.
        inScore = totalScore - outScore;
    }

    /**
     * Same pass and totals as manipulatingData, but each scored hole shows its stroke count
     * through setHoleScoreToView, and holes under par get drawCircleScore. The NUM styles and
     * GOLVACA use it.
     */
    private void manipulatingDataScore(View lnFrame) {
        totalScore = 0;
        outPutt = 0;
        inPutt = 0;
        for(int i = 0; i < scoreCardDtb.getCount(); i++) {
            scoreCardDtb.moveToPosition(i);
            int hole;
            if (scoreCardDtb.getHoleNumber() < 10) {
                hole = scoreCardDtb.getHoleNumber() - 1;
            }else{
                hole = scoreCardDtb.getHoleNumber();
            }
            totalScore += scoreCardDtb.getHoleScore();

            if( hole < OUT_POS ) {
                outScore = totalScore;
                outPutt += getPuttCount(scoreCardDtb.getScoreId());
            } else {
                inPutt += getPuttCount(scoreCardDtb.getScoreId());
            }
            int scoreValue = scoreCardDtb.getHoleScore();
            // Zero means no score was recorded. The cell is left untouched, and the zero adds
            // nothing to the totals.
            if(scoreValue != 0){
                if (allHoleNumber == 18) {
                    PhotoScoreCardUtils.setHoleScoreToView(18, i+1, scoreValue, lnFrame, context);
                    if (PhotoScoreCardUtils.isScoreLessThanPar(scoreCardDtb.getPar(), scoreValue)) {
                        PhotoScoreCardUtils.drawCircleScore(18, i+1, scoreValue, lnFrame, context);
                    }
                } else {
                    PhotoScoreCardUtils.setHoleScoreToView(9, i+1, scoreValue, lnFrame, context);
                    if (PhotoScoreCardUtils.isScoreLessThanPar(scoreCardDtb.getPar(), scoreValue)) {
                        PhotoScoreCardUtils.drawCircleScore(9, i+1, scoreValue, lnFrame, context);
                    }
                }
            }
        }
        inScore = totalScore - outScore;
    }
    /**
     * Handles the two header buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_edit:
                // Set before the permission check so that, if a request starts,
                // onRequestPermissionsResult knows to capture the image instead of loading data.
                isClickButtonShare = true;
                // Records a create event through the Repro library.
                Repro.track("PhotoScore_Create");
                // With no request pending, the capture starts now and the flag is cleared.
                if (!checkPermissionRequirement(125)) {
                    (new GetImageTask()).execute();
                    isClickButtonShare = false;
                }
                break;
            case R.id.btMenu:
                // btMenu acts as the back button. Finishing leads to onDestroy, which sets the
                // RESULT_OK result.
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * True from a create tap until the capture starts. It decides what a permission grant for
     * request 125 does.
     */
    private boolean isClickButtonShare = false;
    /**
     * Request 125 is the one started through checkPermissionRequirement(125). A grant starts the
     * capture when a create tap is pending and otherwise runs the first data load; a denial asks
     * again. The capture path returns before the trailing super call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 125:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isClickButtonShare) {
                        (new GetImageTask()).execute();
                        isClickButtonShare = false;
                        return;
                    } else loadDataInit();
                } else {
                    // A denial starts the same permission check again.
                    checkPermissionRequirement(125);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Get image from screenshot to create.
     */
    private class GetImageTask extends AsyncTask {

        /**
         * Created in onPreExecute. An AsyncTask instance runs only once, so every create tap
         * builds a new task with its own dialog.
         */
        private ProgressDialog dialog;
        /**
         * Written on the UI thread by the runnable posted from doInBackground and read in
         * onPostExecute. Null means the screenshot could not be saved.
         */
        private String filePath = null;

        @Override
        protected Object doInBackground(Object... arg0) {
            try {
                // Waits 200 ms off the UI thread before posting the capture. An interrupt is only
                // logged, and the capture still goes ahead.
                Thread.sleep(200);

            } catch (Exception e) {
                YgoLog.e(TAG, "Exception when sleep...");
            }
            // The capture touches views, so it runs on the UI thread. The runnable is queued on
            // the main thread before doInBackground returns, so it runs ahead of onPostExecute and
            // filePath is set by then.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Captures the rlImageSave layout into a bitmap, which savebitmap then writes
                    // to a file whose absolute path is kept.
                    Bitmap bmpShareImage = PhotoScoreCardUtils.takeScreenshot(false, (RelativeLayout) findViewById(R.id.rlImageSave));
                    try {
                        filePath = PhotoScoreCardUtils.savebitmap(bmpShareImage, PreviewScoreCardImgAct.this).getAbsolutePath();
                    } catch (Exception e) {
                        // Save errors are reported to Crashlytics and logged. filePath stays null,
                        // which leads to the toast in onPostExecute.
                        FirebaseCrashlytics.getInstance().recordException(e);
                        YgoLog.d(TAG, "ERROR: " + e.getMessage());
                    }
                }
            });

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
            if(dialog == null) {
                dialog = new ProgressDialog(PreviewScoreCardImgAct.this);
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.msg_now_loading));
            }

            dialog.show();
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            dialog.dismiss();

            // The share screen receives the image path, the round id, the total score and the
            // style. The enum travels as a Serializable extra.
            if (filePath != null) {
                Intent intent = new Intent(PreviewScoreCardImgAct.this, SharePhotoScoreCardAct.class);
                intent.putExtra("path", filePath);
                intent.putExtra("playing_round_id", mRoundId);
                intent.putExtra("TOTAL_SCORE", totalScore);
                intent.putExtra("share_type", shareType);
                startActivity(intent);
            } else {
                Toast.makeText(PreviewScoreCardImgAct.this, "Can not find path of image. Please try later.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Shows the loading dialog, waits 200 ms off the UI thread and then dismisses the dialog. It
     * is started at the end of loadDataInit.
     */
    private class LoadImageTask extends AsyncTask {

        private ProgressDialog dialog;

        @Override
        protected Object doInBackground(Object... arg0) {
            try {
                Thread.sleep(200);

            } catch (Exception e) {
                YgoLog.e(TAG, "Exception when sleep...");
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if(dialog == null) {
                dialog = new ProgressDialog(PreviewScoreCardImgAct.this);
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.msg_now_loading));
            }

            dialog.show();
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            dialog.dismiss();
        }
    }
    /**
     * Releases views, cursors and the photo bitmap when the activity goes away.
     */
    @Override
    protected void onDestroy() {

        // Clean up view before memory was clean
        View topView = findViewById(R.id.image_layout);
        // Cleans the view tree under image_layout before the activity is torn down.
        CleanUpUtil.cleanupView(topView);

        // The cursors are closed here and nowhere else. The null checks cover the case where
        // loading never ran, such as when permission was not granted.
        if (scoreCardDtb != null) scoreCardDtb.close();
        if (roundDtb != null) roundDtb.close();

        // Recycles the decoded photo and drops the reference so that nothing uses it afterwards.
        if (imgBitmap != null) {
            imgBitmap.recycle();
            imgBitmap = null;
        }

        // Hands the launching intent back to the caller with RESULT_OK.
        setResult(RESULT_OK, getIntent());
        super.onDestroy();
        // Requests a garbage collection after teardown; the runtime may ignore the request.
        Runtime.getRuntime().gc();
    }

    /**
     * Sets the same RESULT_OK result as onDestroy before the default back handling finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
    }

    /**
     * Shows the Aurora frame with its foreground on the first load, matching the AURORA_SYM
     * default in setDataView and the first thumbnail. It does not hide the other frames, which
     * keep their inflated visibility until updateFrame runs.
     */
    private void showDefaultFrame() {
        Bitmap bmBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.aurora_format);
        frameAurora.setVisibility(View.VISIBLE);
        PhotoScoreCardUtils.setImageForeground(bmBackground, this,(ImageView) findViewById(R.id.img_background));
        }
    }
