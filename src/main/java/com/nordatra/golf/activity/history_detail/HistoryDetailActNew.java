/*
 * Drives the round history detail screen. It inflates the layout, hands the launching intent to
 * HistoryDetailPresenter, and then draws whatever the presenter reports back through the
 * HistoryDetailInterface callbacks: totals, play date, weather, category, score and putt analysis
 * charts, the photo grid and short statistics. Taps arrive in onClick, where the shared
 * isAbleClick flag, the isPlayingRound state and network checks decide whether a presenter task, a
 * dialog or another activity starts. Photo and video capture are chains of startActivityForResult
 * calls whose request codes come back through onActivityResult to cropping, Mp4Composer
 * re-encoding or a presenter reload. Each chart animation starts once, the first time
 * onScrollChange finds its view on screen.
 */
package com.nordatra.golf.activity.history_detail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.DFPAds.AdUtils;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.Dialog.MyDialog;
import com.nordatra.golf.R;
import com.nordatra.golf.YgoSettings;
import com.nordatra.golf.activity.CropImageScoreCardAct;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.MemoDetailAct;
import com.nordatra.golf.activity.SelectPlayers_ScoreGift_St2;
import com.nordatra.golf.activity.movie_score_editor.util.CustomProgressDialog;
import com.nordatra.golf.activity.movie_score_editor.util.MovieScoreUtil;
import com.nordatra.golf.activity.movie_score_editor.widget.utils.utils.FileUtils;
import com.nordatra.golf.activity.photo_movie_score.PhotoDetailAtc;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.photo_movie_score.view.AdapterPhotoAlbum;
import com.nordatra.golf.activity.profile.ProfileActivity;
import com.nordatra.golf.activity.profile.view.ProfileHeaderLayout;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.AgencyRequestObj;
import com.nordatra.golf.domain.AnalysisDetailV2;
import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.object.ObHistoryAnalysisAvgAPI;
import com.nordatra.golf.object.ObHistoryStaticYourGolfAPI;
import com.nordatra.golf.utils.CleanUpUtil;
import com.nordatra.golf.utils.ContextUtil;
import com.nordatra.golf.utils.ConvertUtils;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.DebugLog;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.ScreenUtil;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.ArcProgress;
import com.nordatra.golf.view.CircleProgressChartView;
import com.nordatra.golf.view.CustomDFPView;
import com.nordatra.golf.view.SizeAdjustingTextView;
import com.nordatra.golf.view.SpeedometerView;
import com.nordatra.graph.CircleGraphView;
import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.daasuu.mp4compose.filter.GlFilter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.repro.android.Repro;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.eazegraph.lib.charts.PieChart;
import org.eazegraph.lib.models.PieModel;

public class HistoryDetailActNew extends BaseActivity implements View.OnClickListener, HistoryDetailInterface, NestedScrollView.OnScrollChangeListener, AdapterPhotoAlbum.OnClickItemListener {

	private String 	TAG = HistoryDetailActNew.class.getName();
	/**
	 * Extra key under which finishAndProcess passes the Constant.ROUND_CHECK_STATUS to GolfTop.
	 */
	public static final String ROUND_LOGIN = "ROUND_LOGIN";
	/*View*/
	private Button 				mBtnBack;
	private TextView 			mClubNameView;
	private ImageView 			imgRoundType;
	private View				mLeaderBoard;

	/*Data*/
	private HistoryDetailPresenter 	presenter;
	/**
	 * Gate against double taps. Guarded onClick branches set it false before starting work, and it
	 * goes back to true through onResume, setAbleClick from the presenter, or the dialog cancel,
	 * dismiss and button listeners near the end of the class.
	 */
	private boolean 				isAbleClick 				= true;
	/**
	 * When true, back navigation goes through finishAndProcess(BACK_TO_TOP), which restarts
	 * GolfTop in a cleared task instead of popping this activity.
	 */
	private boolean 				mIsStartFromAnotherApp 		= false;
	/**
	 * Read from the presenter once in onCreate after initData. Most editing and analysis taps show
	 * the round-pause dialog instead of acting while it is true.
	 */
	private boolean					isPlayingRound 				= false;
	private Dialog 					weatherDialog;
	private MyDialog 				myDialog;
	private ListView 				lsvWeather;
	private DatePickerDialog 		mDatePickerDialog;

	/**
	 * DFP Ads
	 */
	private AdView mPublisherAdView;

	/*Util*/
	private ContextUtil 			mContextUtil;
	private CustomDFPView 			adView;

	/**
	 * Holds the camera output file URI on SDK 29 and below, or the picked gallery image URI.
	 * onActivityResult passes it on to the crop screen as a string extra.
	 */
	public Uri mImageCaptureUri;
	String currentPhotoPath;
	/**
	 * Request code for MemoDetailAct. A RESULT_OK under this code reloads everything through the
	 * LOAD_ALL presenter task.
	 */
	private static final int REQUEST_CODE_REFRESH = 1;
	/**
	 * FileProvider authority used by getPictureFromCameraNew. The photo result path and the video
	 * recorder pass the same authority as a literal, so all three must stay equal to the manifest
	 * declaration.
	 */
	private static final String AUTHORITY = "com.nordatra.golf.provider";

	//Add for score rectangle
	private TextView 			tvBestScore;
	private TextView			tvAvgScore;
	private TextView			tvTotalPutt;
	private TextView			tvAvgPut;
	private Bitmap				mBitmapBackground;
	private View				history_score_layout;
	private TextView 			mCourseNameView;
	/**
	 * Taken from the "half_score" intent extra. It changes the edit flow to
	 * showDialogEditHalfRound and replaces the putt total with "-".
	 */
	protected boolean 			isHalfScore;
	/**
	 * Taken from the "has_extra" intent extra. When true, the share and movie-score menu items
	 * only show the extra9 warning dialog.
	 */
	private boolean 		hasExtra;

	private TextView 	mAvgPar3;
	private TextView 	mPuttPar3;
	private TextView 	mAvgPar4;
	private TextView 	mPuttPar4;
	private TextView 	mAvgPar5;
	private TextView 	mPuttPar5;
	/**
	 * Scratch rectangle shared by every getLocalVisibleRect call in the scroll and animation code.
	 * Each call overwrites it with the tested view's own visible area, so its contents are only
	 * meaningful right after such a call.
	 */
	final Rect mScrollBounds = new Rect();
	//average strokes per par type
	private float mAvgStrokePar3 = 0;
	private float mAvgStrokePar4 = 0;
	private float mAvgStrokePar5 = 0;
    private TextView tvScoreTotal;
    private TextView tvTitleScore;
    CircleGraphView circleGrapView;
    CircleGraphView circleGraphViewLeft;
    CircleGraphView circleGraphViewRight;
	View viewLine;
	private TextView tvUserGnAvg;

	/**
	 * Screen size relative to a 1080x1920 reference. For example, a 1440x2560 screen gives 1440 /
	 * 1080 = 1.333 for both ratios.
	 */
	float widthRatio;
	float heightRatio;

	/**
	 * Request code for PhotoDetailAtc. A RESULT_OK under this code refetches the photo list from
	 * offset 0.
	 */
	private static final int REQUEST_PHOTO_DETAIL = 1010;
	/**
	 * Intent extra keys under which OnClickItem passes the play history and the tapped photo to
	 * PhotoDetailAtc.
	 */
	public static String HISTORY_DATA_OBJECT = "HISTORY_DATA_OBJECT";
	public static String PHOTO_SOCRE_OBJECT = "PHOTO_SOCRE_OBJECT";
	private AdapterPhotoAlbum adapterPhotoAlbum;
	private RecyclerView 			rcData;
	private Button 					morePhotoBtn;
	private ProfileHeaderLayout 	profileHeaderLayout;
	/**
	 * Both group flags start at -1 and become 1 once their circle group has been scaled in.
	 * onScrollChange and the animation methods treat 1 as "already done".
	 */
	private int flagAnimatePar3 = -1;
	private int flagAnimateAllHole = -1;
	/**
	 * Set only by animationAvgPar, once all three par speedometers were visible in a single pass.
	 */
	private boolean flagAnimateAvg = false;
	private int timeAnimateGroup3On = 1000;
	private int timeAnimateGroup3Off = 100;

	/**
	 * These two flags remember which menu item asked for storage permission.
	 * onRequestPermissionsResult for code 125 then opens the matching photo or movie dialog once
	 * the grant arrives.
	 */
	boolean showPhotoScoreDialog;
	boolean showMovieScoreDialog;
	/**
	 * Points either at the FileProvider file prepared for a camera recording or at the gallery
	 * item picked under request code 8. The two handleVideo methods read it back.
	 */
	public Uri mVideoCaptureUri;
	/**
	 * Set by getPictureFromCameraNew. onActivityResult code 3 builds a FileProvider URI from it on
	 * SDK levels above 29, so it must survive until the camera returns.
	 */
	private File photoFile = null;
	private File videoFile = null;

	/**
	 * Builds the screen in a fixed order. The ratios come from the real resolution, the presenter
	 * is created, and the views it writes to are looked up in initControls before initData passes
	 * the intent on. The weather list and the analysis charts are built next, and the intent flags
	 * and ads are read last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Divides the actual pixel size by the 1080x1920 reference, as worked through at the field
		// declarations.
		Point size = ScreenUtil.screenResolution(HistoryDetailActNew.this);
		widthRatio = ((float) size.x) / 1080.0F;
		heightRatio = ((float) size.y) / 1920.0F;
		setContentView(R.layout.act_history_detail);
		myDialog = new MyDialog(HistoryDetailActNew.this);
		mContextUtil = new ContextUtil(getApplicationContext());
		// The presenter needs both the view interface and the activity context plus the inherited
		// service. Every later callback and task in this class goes through it, so it has to exist
		// before initData.
		presenter = new HistoryDetailPresenter(this, HistoryDetailActNew.this, service);
		Distance.SetHeader(HistoryDetailActNew.this, true, false, getString(R.string.round_detail_header_title));
		// initControls runs before initData because presenter callbacks such as initView and
		// setDataTotal write into fields like tvScoreTotal and mLeaderBoard that are only found
		// there.
		initControls();
		initData(getIntent());
		initWeatherData();
		initViewCDE();
		// Read after initData so the presenter has already seen the intent when it answers.
		isPlayingRound = presenter.isPlayingRound();
		hasExtra = getIntent().getBooleanExtra("has_extra",false);
		isHalfScore = getIntent().getBooleanExtra("half_score", false);
		// This custom ad view is separate from the MEDIUM_RECTANGLE AdView that loadAds builds a
		// few lines below.
		adView = findViewById(R.id.adView);
		adView.setAdsInfo(getString(R.string.dfp_ygo_android), AdUtils.getAdSize(HistoryDetailActNew.this));
		adView.loadViewAds();

		loadAds();

	}

	/**
	 * Common entry for onCreate and onNewIntent. It sends a user who is not logged in back to
	 * GolfTop with NOT_LOGIN and finishes, so the presenter never sees an intent without a
	 * logged-in account.
	 */
	private void initData(Intent intent) {
		if (!Distance.checkLoginYourgolfAccount(this)) {
			// The return skips presenter.initData, because finishAndProcess has already finished
			// this activity.
			finishAndProcess(Constant.ROUND_CHECK_STATUS.NOT_LOGIN);
			return;
		}

		presenter.initData(intent);
	}
	LinearLayout layout_content_C;
	ArcProgress arc_progress3;
	ArcProgress arc_progress2;
	ArcProgress arc_progress1;
	TextView tvLabelPar3E;
	TextView tvLabelPar4E;
	TextView tvLabelPar5E;
	TextView tvTitlePuttPar5, tvTitlePuttPar4, tvTitlePuttPar3 , tvTitlePar5 , tvTitlePar4 , tvTitlePar3;

	LinearLayout layout_putt_analysis;
	ArcProgress arc_progress_putt_3;
	ArcProgress arc_progress_putt_2;
	ArcProgress arc_progress_putt_1;
	ArcProgress arc_progress_putt_Other;
	ArcProgress arc_progress_putt_gir1;
	ArcProgress arc_progress_gir_1;
	PieChart piechart;
	TextView tvPercentPutt0, tvPercentPutt1,tvPercentPutt2,tvPercentPutt3,tvPercentPutt4;
	ConstraintLayout layout_expand_D;
	ImageView imgExpandD;
	LinearLayout layout_content_put_analysis;

	ConstraintLayout layoutExpandE;
	ImageView imgExpandE;
	LinearLayout layout_expand_E;


	CircleProgressChartView progress1,progress2;
	/**
	 * Set once the three par arcs in section C have started their animation, so later scroll
	 * events do not restart it.
	 */
	boolean isAnimationC = false;
	CircleProgressChartView rat_bogey_3,rat_bogey_4,rat_bogey_5,rat_par_3,rat_par_4, rat_par_5;

	/**
	 * Finds the views of the putt, GIR and par-rate analysis sections and gives every par title
	 * the styled "PAR n" label. The expand controls of sections D and E are routed to onClick,
	 * where their ids toggle the section height.
	 */
	private void initViewCDE() {
		layout_content_C = findViewById(R.id.layout_content_C);
		arc_progress3 = findViewById(R.id.arc_progress3);
		arc_progress2 = findViewById(R.id.arc_progress2);
		arc_progress1 = findViewById(R.id.arc_progress1);
		tvLabelPar3E = findViewById(R.id.tvLabelPar3E);
		tvLabelPar4E = findViewById(R.id.tvLabelPar4E);
		tvLabelPar5E = findViewById(R.id.tvLabelPar5E);
		tvTitlePuttPar5 = findViewById(R.id.tvTitlePuttPar5);
		tvTitlePuttPar4 = findViewById(R.id.tvTitlePuttPar4);
		tvTitlePuttPar3 = findViewById(R.id.tvTitlePuttPar3);
		tvTitlePar5 = findViewById(R.id.tvTitlePar5);
		tvTitlePar4 = findViewById(R.id.tvTitlePar4);
		tvTitlePar3 = findViewById(R.id.tvTitlePart3);
		// Every par label across the three sections uses the same makeLabelE output, so the label
		// style is changed in that one method.
		tvLabelPar3E.setText(makeLabelE(3));
		tvLabelPar4E.setText(makeLabelE(4));
		tvLabelPar5E.setText(makeLabelE(5));
		tvTitlePuttPar3.setText(makeLabelE(3));
		tvTitlePuttPar4.setText(makeLabelE(4));
		tvTitlePuttPar5.setText(makeLabelE(5));
		tvTitlePar3.setText(makeLabelE(3));
		tvTitlePar4.setText(makeLabelE(4));
		tvTitlePar5.setText(makeLabelE(5));

		layout_putt_analysis = findViewById(R.id.layout_putt_analysis);
		arc_progress_putt_3 = findViewById(R.id.arc_progress_putt_3);
		arc_progress_putt_2 = findViewById(R.id.arc_progress_putt_2);
		arc_progress_putt_1 = findViewById(R.id.arc_progress_putt_1);
		arc_progress_putt_Other = findViewById(R.id.arc_progress_putt_Other);
		arc_progress_putt_gir1 = findViewById(R.id.arc_progress_putt_gir1);
		arc_progress_gir_1 = findViewById(R.id.arc_progress_gir_1);
		tvPercentPutt4 = findViewById(R.id.tvPercentPutt4);
		tvPercentPutt3 = findViewById(R.id.tvPercentPutt3);
		tvPercentPutt2 = findViewById(R.id.tvPercentPutt2);
		tvPercentPutt1 = findViewById(R.id.tvPercentPutt1);
		tvPercentPutt0 = findViewById(R.id.tvPercentPutt0);
		piechart = findViewById(R.id.piechart);
		layout_expand_D = findViewById(R.id.layout_expand_D);
		layout_expand_D.setOnClickListener(this::onClick);
		imgExpandD =  findViewById(R.id.imgExpandD);
		imgExpandD.setOnClickListener(this::onClick);
		layout_content_put_analysis = findViewById(R.id.layout_content_put_analysis);


		layoutExpandE = findViewById(R.id.layoutExpandE);
		layoutExpandE.setOnClickListener(this::onClick);
		imgExpandE = findViewById(R.id.imgExpandE);
		imgExpandE.setOnClickListener(this::onClick);
		layout_expand_E = findViewById(R.id.layout_expand_E);

	     progress1 = findViewById(R.id.progress1);
		 progress2 = findViewById(R.id.progress2);
		 rat_bogey_5 = findViewById(R.id.rat_bogey_5);
		 rat_bogey_4 = findViewById(R.id.rat_bogey_4);
		 rat_bogey_3 = findViewById(R.id.rat_bogey_3);
		 rat_par_3 = findViewById(R.id.rat_par_3);
		 rat_par_4 = findViewById(R.id.rat_par_4);
		 rat_par_5 = findViewById(R.id.rat_par_5);

	}
	/**
	 * Rounds to two decimals by scaling, rounding and scaling back. For example, 3.456 becomes
	 * round(345.6) = 346, which gives 3.46.
	 */
	private double makeDoubleFormat(double number){
		return Math.round(number*100)/100.0d;
	}
	/**
	 * Rounds to one decimal in the same way. For example, 1.86 becomes round(18.6) = 19, which
	 * gives 1.9.
	 */
	private double makeDoubleFormat1(double number){
		return Math.round(number*10)/10.0d;
	}
	/**
	 * Builds a "PAR" prefix at 15 sp followed by the hole par number at 20 sp. The two spans are
	 * joined so that one TextView shows both sizes.
	 */
	private CharSequence makeLabelE(int idx) {

		SpannableString textTitle = new SpannableString("PAR");
		textTitle.setSpan(new AbsoluteSizeSpan(ConvertUtils.spToPx(15, this)), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		SpannableString textNumber = new SpannableString(String.valueOf(idx));
		float fontSizeShot = 20;
		// The span end is the length of the number's text, so "3" covers one character and a
		// two-digit value would cover two.
		textNumber.setSpan(new AbsoluteSizeSpan(ConvertUtils.spToPx(fontSizeShot, this)), 0, String.valueOf(idx).trim().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		CharSequence newText = TextUtils.concat(textTitle,textNumber);

		return newText;
	}

	/**
	 * Places each par's average strokes on an arc with a 0 to 180 range. Par itself maps to 90,
	 * the middle of the arc, and twice par or more fills it. The arc label shows the average
	 * rounded to one decimal.
	 */
	private void handleArcProgressAnalysis(float mAvgPutt3 , float mAvgPutt4 , float mAvgPutt5 ) {

		// Example: an average of 3.6 on par 3 gives 3.6 * 90 / 3 = 108 out of 180. Par 4 divides
		// by 4 and par 5 divides by 5.
		float curProgress3 = (float) makeDoubleFormat1(mAvgPutt3) *90/3 ;
		float max1 = 180 ;
		// Clamps to 0..180. For example, an average of 10.2 on par 5 gives 183.6, which is stored
		// as 180.
		if (curProgress3 > max1) curProgress3 = max1;
		else if (curProgress3 < 0) curProgress3 = 0;
		arc_progress1.setProgress(curProgress3);
		arc_progress1.setMax((int) max1);
		arc_progress1.setCurValueText((float) makeDoubleFormat1(mAvgPutt3));

		float curProgress4 = (float)  makeDoubleFormat1(mAvgPutt4) *90/4 ;
		if (curProgress4 > max1) curProgress4 = max1;
		else if (curProgress4 < 0) curProgress4 = 0;
		arc_progress2.setProgress(curProgress4);
		arc_progress2.setMax((int) max1);
		arc_progress2.setCurValueText((float) makeDoubleFormat1(mAvgPutt4));

		float curProgress5 = (float)  makeDoubleFormat1(mAvgPutt5) *90/5 ;
		if (curProgress5 > max1) curProgress5 = max1;
		else if (curProgress5 < 0) curProgress5 = 0;
		arc_progress3.setProgress(curProgress5);
		arc_progress3.setMax((int) max1);
		arc_progress3.setCurValueText((float) makeDoubleFormat1(mAvgPutt5));

	}

	/**
	 * Fills the six putt analysis arcs. Each one receives a 0 to 180 progress from
	 * handleProgressGirData, a fixed max of 180 and a label rounded to one decimal. The animations
	 * are not started here; animationPuttAnalysis starts them when the section scrolls into view.
	 */
	@Override
	public void showAnalysisD(double avgPutt3, double avgPutt4, double avgPutt5,double mAvgGrlOn, double puttOn, double mOnOther) {

		arc_progress_gir_1.setProgress(handleProgressGirData(mAvgGrlOn));
		arc_progress_gir_1.setMax(180);
		arc_progress_gir_1.setCurValueText((float) makeDoubleFormat1(mAvgGrlOn));

		arc_progress_putt_gir1.setProgress(handleProgressGirData(puttOn));
		arc_progress_putt_gir1.setMax(180);
		arc_progress_putt_gir1.setCurValueText((float) makeDoubleFormat1(puttOn));

		arc_progress_putt_Other.setProgress(handleProgressGirData(mOnOther));
		arc_progress_putt_Other.setMax(180);
		arc_progress_putt_Other.setCurValueText((float) makeDoubleFormat1(mOnOther));

		arc_progress_putt_1.setProgress(handleProgressGirData(avgPutt3));
		arc_progress_putt_1.setMax(180);
		arc_progress_putt_1.setCurValueText((float) makeDoubleFormat1(avgPutt3));

		arc_progress_putt_2.setProgress(handleProgressGirData(avgPutt4));
		arc_progress_putt_2.setMax(180);
		arc_progress_putt_2.setCurValueText((float) makeDoubleFormat1(avgPutt4));

		arc_progress_putt_3.setProgress(handleProgressGirData(avgPutt5));
		arc_progress_putt_3.setMax(180);
		arc_progress_putt_3.setCurValueText((float) makeDoubleFormat1(avgPutt5));

	}
	/**
	 * Maps a putt count to a 0 to 180 arc position on a scale where 4 is full, rounded to two
	 * decimals.
	 */
	private float handleProgressGirData( double value){
		// Values of 4 or more fill the arc; values of 0 or less leave it empty
		if (value >= 4) {
			return 180;
		}
		if (value <= 0) {
			return 0;
		}
		// Example: 2.35 / 4 * 180 = 105.75. Times 100 that rounds to 10575, and dividing by 100 as
		// a float gives 105.75.
		float progress = (float) Math.round((value / 4 * 180) *100) /100;
		DebugLog.d("handle progress :" + value + ":" + progress);
        return progress;
	}
	/**
	 * A new intent on the existing instance goes through the same login check and presenter
	 * initialisation as onCreate.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		initData(intent);
	}

	/**
	 * Re-enables clicks, lets the presenter refresh, reloads the profile header and collapses
	 * sections D and E every time the screen returns to the foreground.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Repro.track("Display_History_Details");
		isAbleClick = true;
		presenter.onResume();
		this.profileHeaderLayout.loadProfileImgAndName();
		// collapseView sets both expand flags to false, so the first tap after a resume always
		// expands a section.
		collapseView();
		if(mPublisherAdView != null){
			mPublisherAdView.resume();
		}
	}

	/**
	 * Pauses the loadAds banner while the activity is hidden. It stays null on devices where
	 * loadAds skips ads.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if(mPublisherAdView != null){
			mPublisherAdView.pause();
		}
	}

	/**
	 * Routes activity results by request code. Camera and gallery photos go to
	 * CropImageScoreCardAct under code 4, whose result goes to the presenter as a score card
	 * preview. Videos under codes 7 and 8 go to duration checks and re-encoding. Memo and photo
	 * detail results trigger reloads, and unknown codes go to the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

		switch (requestCode) {
			// Also reached when the memo screen returns.
			case REQUEST_CODE_REFRESH:
				if (resultCode == RESULT_OK) {
					if (isNetworkAvailable()) {
						//sync data task
						presenter.asyncLoadDataTask(Constant.HISTORY_DETAIL_TASK_TYPE.LOAD_ALL);
					} else {
						Utils.ToastNoNetwork(HistoryDetailActNew.this);
						isAbleClick = true;
					}
				}
				break;

			case 3: // photo taken with the camera
				if (resultCode == RESULT_OK) {
					Intent intent = new Intent(HistoryDetailActNew.this, CropImageScoreCardAct.class);
					// This branch must match getPictureFromCamera. On SDK levels above 29 the
					// photo was written to photoFile through the FileProvider; otherwise
					// mImageCaptureUri already holds the file URI.
					if (Build.VERSION.SDK_INT > 29) {
						Uri strImg = FileProvider.getUriForFile(HistoryDetailActNew.this, "com.nordatra.golf.provider", photoFile);
						intent.putExtra("BIT_MAP_IMAGE", strImg.toString());
					} else {
						intent.putExtra("BIT_MAP_IMAGE", mImageCaptureUri.toString());
					}
					startActivityForResult(intent, 4);
				}
				break;

			case 4: // cropped score card
				// The crop result is checked only for a non-null Intent, not for resultCode.
				if ((data != null)) {
					YgoLog.d("TayPVS", "TayPVS - CROP_FROM_CAMERA 1 ");
					presenter.startPreviewScoreCard(data);
				}
				break;

			case 5: // photo picked from the gallery
				if ((data != null)) {
					// The gallery result URI becomes mImageCaptureUri so the crop screen receives
					// it the same way as a camera photo.
					YgoLog.d(TAG, "URL :" + data.getData().toString());
					mImageCaptureUri = data.getData();
					Intent intent = new Intent(HistoryDetailActNew.this, CropImageScoreCardAct.class);
					intent.putExtra("BIT_MAP_IMAGE",mImageCaptureUri.toString());
					startActivityForResult(intent, 4);
				}
				break;
			// The true flag with offset 0 asks the presenter for the photo list from the start, so
			// edits made on the detail screen show up.
			case REQUEST_PHOTO_DETAIL:
				if (resultCode == RESULT_OK) {
					presenter.getPhotoData(true, 0);
				}
				break;
			case 7: // video recorded with the camera
				if (resultCode == RESULT_OK) {
					try {
						// An IOException from the video handlers is rethrown as an unchecked
						// RuntimeException, so it propagates out of onActivityResult.
						handleVideoRecord();
					} catch (IOException e) {
						throw new RuntimeException(e);
					}
				}
				break;
			case 8: // video picked from the gallery
				if (data != null) {
					try {
						mVideoCaptureUri = data.getData();
						handleVideoSelectFromGallery();
					} catch (IOException e) {
						throw new RuntimeException(e);
					}
				}
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}

	}

	/**
	 * Log tag for the Mp4Composer progress, completion, cancel and failure messages.
	 */
	private static final String VIDEO_TAG = "Video Preprocessing message";

	/**
	 * Reads the recorded clip's duration and only re-encodes clips from 3 seconds up to, but not
	 * including, 60.5 seconds. Anything else gets a non-cancelable alert.
	 */
	private void handleVideoRecord() throws IOException {

		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		retriever.setDataSource(this, mVideoCaptureUri);

		String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
		long timeInMilliSec = Long.parseLong(time);

		// The recorder is launched with a 60 second limit. The upper bound of 60500 ms still
		// accepts a recording that runs up to half a second over that limit.
		if (timeInMilliSec >= 3000 && timeInMilliSec < 60500) {
			String inputPath = String.valueOf(mVideoCaptureUri);
			try {
				// The recording URI is a FileProvider content URI, so the clip is first copied
				// into a cache file whose absolute path Mp4Composer can open.
				videoPreprocessing(this,copyVideoFromContentUri(this, Uri.parse(inputPath)));
			} catch (IOException e) {
                throw new RuntimeException(e);
            }
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.alert_message_when_video_not_meet_the_duration));
			builder.setPositiveButton(getString(R.string.ok), null);
			builder.setCancelable(false);
			builder.show();
		}

		// The retriever is released on both the accepted and the rejected path.
		retriever.release();
	}

	/**
	 * Same duration window as handleVideoRecord, but the picked gallery item is resolved to a file
	 * path through FileUtils.getRealPath instead of being copied.
	 */
	private void handleVideoSelectFromGallery() throws IOException {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		retriever.setDataSource(this, mVideoCaptureUri);

		String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
		long timeInMilliSec = Long.parseLong(time);

		if (timeInMilliSec >= 3000 && timeInMilliSec < 60500) {
			// The path comes from FileUtils.getRealPath and goes straight into videoPreprocessing.
			String inputPath = getRealPathFromURI(mVideoCaptureUri, this);
			try {
				videoPreprocessing(this, inputPath);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.alert_message_when_video_not_meet_the_duration));
			builder.setPositiveButton(getString(R.string.ok), null);
			builder.setCancelable(false);
			builder.show();
		}

		retriever.release();
	}

	private String getRealPathFromURI(Uri uri, Context context) {
		return FileUtils.getRealPath(context, uri);
	}

	/**
	 * Streams the content URI into a new temp file named video*.mp4 in the app cache, in 4096-byte
	 * chunks, and returns its absolute path. The streams are closed after the loop completes.
	 */
	public static String copyVideoFromContentUri(Context context, Uri contentUri) throws IOException {
		InputStream inputStream = context.getContentResolver().openInputStream(contentUri);
		// createTempFile adds a unique part to the name, so repeated calls never reuse the same
		// file.
		File tempFile = File.createTempFile("video", ".mp4", context.getCacheDir());
		OutputStream outputStream = new FileOutputStream(tempFile);
		byte[] buffer = new byte[4096];
		int bytesRead;
		while ((bytesRead = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, bytesRead);
		}
		outputStream.close();
		inputStream.close();
		String absolutePath = tempFile.getAbsolutePath();
		return absolutePath;
	}


	/**
	 * Re-encodes the clip to the movie score size with aspect fit. A progress dialog stays up
	 * while it runs, and on success the output path goes to presenter.startCreatingMovieScore.
	 * Cancel and failure only log and dismiss the dialog.
	 */
	public void videoPreprocessing(Context context,String inputPath) throws IOException {


		// Output goes to the path given by FileUtil.getMovieTempPath, which is also the path
		// passed to the presenter on completion.
		String outputPath = FileUtil.getMovieTempPath(context);

		GlFilter glFilter = new GlFilter();
		glFilter.setClearColor(255, 255, 255, 0);

		CustomProgressDialog customProgressDialog =  new CustomProgressDialog(context);
		customProgressDialog.show();

		// The composer works asynchronously after start(). Each outcome is reported through the
		// listener below, and onProgress hops to the UI thread before touching the dialog.
		new Mp4Composer(inputPath, outputPath)
				.size(MovieScoreUtil.MovieSizeW, MovieScoreUtil.MovieSizeH)
				.fillMode(FillMode.PRESERVE_ASPECT_FIT)
				.filter(glFilter)
				.mute(false)
				.listener(new Mp4Composer.Listener() {
					@Override
					public void onProgress(double progress) {
						// Progress comes as a double from the composer and is handed to the dialog
						// unchanged.
						runOnUiThread(() -> customProgressDialog.setProgressStatus(progress));
						YgoLog.d(VIDEO_TAG, "on progress: " + progress);

					}

					@Override
					public void onCompleted() {
						YgoLog.d(VIDEO_TAG, "onCompleted");
						customProgressDialog.dismiss();
						// Only a completed encode continues to movie score creation. Cancel and
						// failure end the flow here.
						presenter.startCreatingMovieScore(outputPath);
					}

					@Override
					public void onCanceled() {
						YgoLog.d(VIDEO_TAG, "onCanceled");
						customProgressDialog.dismiss();
					}

					@Override
					public void onFailed(Exception exception) {
						YgoLog.e(VIDEO_TAG,"onFailed: " + exception);
						customProgressDialog.dismiss();
					}

					@Override
					public void onCurrentWrittenVideoTime(long timeUs) {
						/* no-op */
					}
				})
				.start();

	}

	/**
	 * Apart from the another-app case, it sets the static GolfTop.isNotReloadPlayHistory flag
	 * before leaving, so the history list on GolfTop can skip its reload.
	 */
	@Override
	public void onBackPressed() {
		if (mIsStartFromAnotherApp) {
			finishAndProcess(Constant.ROUND_CHECK_STATUS.BACK_TO_TOP);
		} else {
			// Set before super.onBackPressed() so the flag is already in place when GolfTop
			// resumes.
			GolfTop.isNotReloadPlayHistory = true;
			super.onBackPressed();
			finish();
		}
	}

	/**
	 * Tears down in order: the banner ad, the view tree under play_history_detail, the presenter,
	 * and the cached background bitmap. A garbage collection is requested after super.onDestroy().
	 */
	@Override
	protected void onDestroy() {
		if(mPublisherAdView != null){
			mPublisherAdView.destroy();
		}
		// CleanUpUtil.cleanupView gets the root layout, so every view below play_history_detail is
		// covered.
		CleanUpUtil.cleanupView(findViewById(R.id.play_history_detail));
		presenter.clean();
		if (mBitmapBackground != null) {
			mBitmapBackground.recycle();
			mBitmapBackground = null;
		}
		super.onDestroy();

		// Only a request to the runtime; the collection may happen later or not at all.
		Runtime.getRuntime().gc();
	}

	/**
	 * Looks up the header, score summary and menu views and routes their clicks to this activity's
	 * onClick. It also hooks the scroll listener and sets up the photo grid inside the
	 * NestedScrollView.
	 */
	private void initControls() {
		imgRoundType = findViewById(R.id.img_round_type);
		mClubNameView = findViewById(R.id.club_name);

		RelativeLayout titleLayout = findViewById(R.id.top_menu_layout);
		titleLayout.setBackgroundColor(getResources().getColor(R.color.white));

		TextView tvTitle = findViewById(R.id.top_title);
		tvTitle.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
		tvTitle.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

		mBtnBack = findViewById(R.id.btMenu);
		mBtnBack.setOnClickListener(this);
		mBtnBack.setBackground(getResources().getDrawable(R.drawable.bg_back));
		mBtnBack.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
		mBtnBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		mBtnBack.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

		morePhotoBtn = findViewById(R.id.more_photos);
		morePhotoBtn.setOnClickListener(this);

		findViewById(R.id.btn_hd_check_score_user_gn).setOnClickListener(this);
		findViewById(R.id.ln_hd_analytics).setOnClickListener(this);
		findViewById(R.id.rl_hd_score_card).setOnClickListener(this);

		findViewById(R.id.ln_hd_analysis_round).setOnClickListener(this);
		findViewById(R.id.rl_hd_score_edit).setOnClickListener(this);
		findViewById(R.id.ln_hd_memo).setOnClickListener(this);
		findViewById(R.id.btn_hd_delete).setOnClickListener(this);

		findViewById(R.id.menu_layout_share).setOnClickListener(this);
		findViewById(R.id.menu_movie_score).setOnClickListener(this);
		findViewById(R.id.round_detail_rakuten_item).setOnClickListener(this);
		findViewById(R.id.menu_layout_send_gift).setOnClickListener(this);

		findViewById(R.id.rl_best_score_hint).setOnClickListener(this);
		findViewById(R.id.rl_avg_score_hint).setOnClickListener(this);
		findViewById(R.id.rl_avg_gn_score_hint).setOnClickListener(this);
		findViewById(R.id.userImage).setVisibility(View.GONE);

		history_score_layout = findViewById(R.id.history_score_layout);
		tvBestScore	= findViewById(R.id.tv_hd_best_score);
		tvAvgScore  = findViewById(R.id.tv_hd_avg_score);
        tvScoreTotal = findViewById(R.id.tv_hd_total_score);
        tvTitleScore = findViewById(R.id.tv_score);
        circleGrapView = findViewById(R.id.img_bg_score);
		circleGraphViewLeft = findViewById(R.id.crlLeftView);
		circleGraphViewRight = findViewById(R.id.crlRightView);
		viewLine = findViewById(R.id.view_line_history_detail);


		tvTotalPutt = findViewById(R.id.tv_hd_total_put);
		tvAvgPut = findViewById(R.id.tv_hd_avg_put);
		tvUserGnAvg = findViewById(R.id.tv_gn_avg);

		mLeaderBoard = findViewById(R.id.menu_layout_leader_board);
		mLeaderBoard.setOnClickListener(this);

		mAvgPar3		= findViewById(R.id.tv_hd_score_par_3);
		mPuttPar3		= findViewById(R.id.tv_hd_putt_par_3);
		mAvgPar4		= findViewById(R.id.tv_hd_score_par_4);
		mPuttPar4		= findViewById(R.id.tv_hd_putt_par_4);
		mAvgPar5        = findViewById(R.id.tv_hd_score_par_5);
		mPuttPar5		= findViewById(R.id.tv_hd_putt_par_5);

		// Below Ice Cream Sandwich the club name is not ellipsized; on newer levels it is cut at
		// the end.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			mClubNameView.setEllipsize(null);
		} else {
			mClubNameView.setEllipsize(TextUtils.TruncateAt.END);
		}
			NestedScrollView sv = findViewById(R.id.scroll_view_history_detail);
			// The activity receives every scroll change, which drives the one-shot chart
			// animations in onScrollChange.
			sv.setOnScrollChangeListener(this);
			// This first fill of mScrollBounds is overwritten by the first getLocalVisibleRect
			// call during scrolling.
			sv.getHitRect(mScrollBounds);
			rcData = findViewById(R.id.contentLayout);
			initGridPhotoScore();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// Nested scrolling is turned off so the photo grid scrolls together with the outer
				// NestedScrollView. ViewCompat covers the levels before Lollipop.
				rcData.setNestedScrollingEnabled(false);
			}else {
				ViewCompat.setNestedScrollingEnabled(rcData, false);
			}
		profileHeaderLayout = findViewById(R.id.profile_header_layout);
		profileHeaderLayout.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent profileIntent = new Intent(HistoryDetailActNew.this, ProfileActivity.class);
				startActivity(profileIntent);
			}
		});
	}

	/**
	 * Called by the presenter once data is loaded. It fills the totals and then switches the
	 * screen between two modes. In agency-request mode most sections and the analysis taps are
	 * disabled and the request detail with its cancel button is shown. In normal mode the refresh
	 * button and menu are shown.
	 */
	@Override
	public void initView(HistoryObj mPlayHistory, String mCourseId) {
		setDataTotal();
		// Weather, category and play-date taps are wired only when the round is not an agency
		// request.
		if (!presenter.isAgencyRequestRound()) {
			findViewById(R.id.menu_layout_weather).setOnClickListener(this);
			findViewById(R.id.menu_layout_category).setOnClickListener(this);
			findViewById(R.id.play_date).setOnClickListener(this);
		} else {
			findViewById(R.id.play_date).setOnClickListener(null);
			findViewById(R.id.play_date).setOnClickListener(null);
		}

		// The layout mode depends on whether the history object carries a valid agency request id,
		// checked by presenter.isValidId.
		if (presenter.isValidId(mPlayHistory.getAgencyRequestId())) {
			findViewById(R.id.play_history_detail).setBackgroundColor(getResources().getColor(R.color.white));
			findViewById(R.id.menu_layout).setVisibility(View.GONE);
			findViewById(R.id.layout_round_detail_2).setVisibility(View.GONE);
			findViewById(R.id.layout_round_detail_3).setVisibility(View.GONE);
			findViewById(R.id.layout_round_detail_4).setVisibility(View.GONE);
			findViewById(R.id.layout_button_score_round_detail).setVisibility(View.GONE);
			findViewById(R.id.ln_hd_analytics).setClickable(false);
			findViewById(R.id.ln_hd_analysis_round).setClickable(false);
			findViewById(R.id.round_request_detail).setVisibility(View.VISIBLE);
			findViewById(R.id.llBtnCancel).setVisibility(View.VISIBLE);
			Button btnCancelAgency = findViewById(R.id.btnCancelAgency);
			btnCancelAgency.setOnClickListener(this);
		} else {
			Button btUpate = findViewById(R.id.top_edit);
			btUpate.setText("");
			btUpate.setVisibility(View.VISIBLE);
			btUpate.setOnClickListener(this);
			btUpate.setBackground(getResources().getDrawable(R.drawable.ic_green_refresh));

			// Converts 20 dp to pixels with rounding. At density 3.0 that is 3 * 20 + 0.5 = 60.5,
			// truncated to 60 px.
			int heightDp = 20;
			int height = (int) (getResources().getDisplayMetrics().density * heightDp
					+ 0.5f);
			btUpate.getLayoutParams().width = height;
			btUpate.getLayoutParams().height = height;

			findViewById(R.id.menu_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.round_request_detail).setVisibility(View.GONE);
			findViewById(R.id.llBtnCancel).setVisibility(View.GONE);
			findViewById(R.id.ln_hd_analytics).setClickable(true);
			findViewById(R.id.ln_hd_analysis_round).setClickable(true);
		}

		//Display club name and course
		mClubNameView.setText(mPlayHistory.getClubName()+" "+mPlayHistory.getCourse_name());

		// The leaderboard menu item appears only when the round has a valid live id. Its click
		// builds the leaderboard URL from that id.
		String liveId = mPlayHistory.getLiveId();
		if (presenter.isValidId(liveId)) {
			mLeaderBoard.setVisibility(View.VISIBLE);
		} else {
			mLeaderBoard.setVisibility(View.GONE);
		}

		YgoLog.i(TAG, "onCreate courseId=" + mCourseId);
		// The score summary is hidden for a null course id, an empty one, or the literal text
		// "null" in any case.
		if (mCourseId == null || mCourseId.equals("")
				|| mCourseId.equalsIgnoreCase("null")) {
			history_score_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Single click handler for the activity. Most branches follow the same pattern: check
	 * isAbleClick and set it false, require network (or a stored round for read-only views),
	 * refuse with the round-pause dialog while isPlayingRound, and otherwise start a presenter
	 * task or dialog.
	 */
	@Override
	public void onClick(View v) {
		//check whether the round is stored locally
		boolean hasRound = false;
		// A round stored locally lets the analytics, round analysis and score card taps work
		// offline. Edit, category, weather and date still need the network.
		RoundCursor roundCursor = presenter.getRoundCursor();
		if (roundCursor.getCount()>0){
			hasRound = true;
		}
		switch (v.getId()) {
			case R.id.rl_hd_score_edit:
				// Clicks are blocked from here until something sets isAbleClick back to true.
				if (isAbleClick) {
					isAbleClick = false;
					if (isNetworkAvailable()) {
						if (!isPlayingRound){
							if (isHalfScore){
								showDialogEditHalfRound();
							}else {
								// view load data
								presenter.asyncLoadDataTask(Constant.HISTORY_DETAIL_TASK_TYPE.EDIT_SCORE);
							}
							// For a finished round the flag is restored right after the task or
							// dialog starts. The playing-round path leaves it false until a
							// round-pause dialog listener resets it.
							isAbleClick = true;
						}else {
							// While a round is in play, the round-pause dialog is shown instead of
							// loading anything.
							showDialogRoundPause();
						}
					} else {
						Utils.ToastNoNetwork(HistoryDetailActNew.this);
						isAbleClick = true;
					}
				}
				break;
			case R.id.ln_hd_analytics:
				if (isAbleClick) {
					isAbleClick = false;
					// Opening analytics needs either a stored round or a network connection.
					if (hasRound || isNetworkAvailable()) {
						if (!isPlayingRound){
							// view load data
							presenter.asyncLoadDataTask(Constant.HISTORY_DETAIL_TASK_TYPE.OPEN_ANALYSIS);
						}else {
							showDialogRoundPause();
						}
					} else {
						Utils.ToastNoNetwork(HistoryDetailActNew.this);
						isAbleClick = true;
					}
		}
			break;

			// The image and the header strip of section D both toggle it. Collapsed it is 230 dp
			// with the analysis_4 icon; expanded it uses WRAP_CONTENT with analysis_5.
			case R.id.imgExpandD:
			case R.id.layout_expand_D:
				// The flag is flipped before the layout change is posted, so the next tap takes
				// the other branch.
				if (isExpandContentD){
					isExpandContentD = !isExpandContentD;
					runOnUiThread(() -> { imgExpandD.setImageDrawable(getResources().getDrawable(R.drawable.analysis_4));
						layout_content_put_analysis.getLayoutParams().height = ConvertUtils.convertDpToPx(HistoryDetailActNew.this,230);
						layout_content_put_analysis.requestLayout(); });

				}else{
					isExpandContentD = !isExpandContentD;
					runOnUiThread(() -> {
						imgExpandD.setImageDrawable(getResources().getDrawable(R.drawable.analysis_5));
						layout_content_put_analysis.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
						layout_content_put_analysis.requestLayout(); });
				}
				break;
			case R.id.imgExpandE:
			case R.id.layoutExpandE:
				if (isExpandContentE){
					isExpandContentE = !isExpandContentE;
					runOnUiThread(() -> { imgExpandE.setImageDrawable(getResources().getDrawable(R.drawable.analysis_4));
						layout_expand_E.getLayoutParams().height = ConvertUtils.convertDpToPx(HistoryDetailActNew.this,250);
						layout_expand_E.requestLayout(); });

				}else{
					isExpandContentE = !isExpandContentE;
					runOnUiThread(() -> {
						imgExpandE.setImageDrawable(getResources().getDrawable(R.drawable.analysis_5));
						layout_expand_E.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
						layout_expand_E.requestLayout(); });
				}

				break;
			case R.id.ln_hd_analysis_round:
				if (isAbleClick) {
					isAbleClick = false;
					if (hasRound || isNetworkAvailable()) {
						if (!isPlayingRound){
							// view load data
							presenter.asyncLoadDataTask(Constant.HISTORY_DETAIL_TASK_TYPE.OPEN_ANALYSIS_ROUND);
						}else {
							showDialogRoundPause();
						}
				} else {
					Utils.ToastNoNetwork(HistoryDetailActNew.this);
					isAbleClick = true;
				}
		}
			break;
			case R.id.rl_hd_score_card:
				if (isAbleClick) {
					isAbleClick = false;
					if (hasRound || isNetworkAvailable()) {
						if (!isPlayingRound){
							// view load data
							presenter.asyncLoadDataTask(Constant.HISTORY_DETAIL_TASK_TYPE.OPEN_SCORE_CARD);
						}else {
							showDialogRoundPause();
						}
					} else {
						Utils.ToastNoNetwork(HistoryDetailActNew.this);
						isAbleClick = true;
					}
			}
			break;
			// Opens the memo screen for the current round. The local round row id is looked up by
			// server id and stays 0 when no stored row exists, and the player id comes from the
			// presenter.
			case R.id.ln_hd_memo:
					//get memo by id
				String mID = presenter.getCurrentRoundId();
				// Default row id sent as "playing_round_id" when the round is not stored locally.
				long mID_Player = 0;
				RoundCursor roundC = this.mDb.getRoundsCusorByServerID(mID);
				if (roundC != null && roundC.getCount() > 0){
					mID_Player = roundC.getId();
					YgoLog.d("mID: ", "" + mID_Player);
				}
				// ID player
				String ID_Player = String.valueOf(presenter.getPlayerId(0));

				Intent memoIndentLayout = new Intent(this, MemoDetailAct.class);
				memoIndentLayout.putExtra("owner_player_i", "" + ID_Player);
				memoIndentLayout.putExtra("playing_round_id", "" + mID_Player);
				memoIndentLayout.putExtra("round_id", mID);
				memoIndentLayout.putExtra("score", "score");
				memoIndentLayout.putExtra("half_score", isHalfScore);
				// A RESULT_OK from the memo screen reloads all data.
				startActivityForResult(memoIndentLayout, REQUEST_CODE_REFRESH);
			break;
			case R.id.menu_layout_category:
				if (isAbleClick) {
					isAbleClick = false;
					if (isNetworkAvailable()) {
						if (!isPlayingRound){
							// view load data
							showSelectCategoryDialog();
						}else {
							showDialogRoundPause();
						}

					} else {
						Utils.ToastNoNetwork(HistoryDetailActNew.this);
						isAbleClick = true;
					}
					// The category and weather branches re-enable clicks once the dialog is shown,
					// so the flag does not stay false while the dialog is open.
					isAbleClick = true;
				}
		break;
			case R.id.btn_hd_check_score_user_gn:
				openNewWebView(presenter.getClubUrl());
				break;
			case R.id.play_date:
				if (isAbleClick) {
					isAbleClick = false;
					if (isNetworkAvailable()) {
						if (!isPlayingRound){
							// view load data
							presenter.asyncLoadDataTask(Constant.HISTORY_DETAIL_TASK_TYPE.CHANGE_PLAY_DATE);
						}else {
							showDialogRoundPause();
						}
				} else {
					Utils.ToastNoNetwork(HistoryDetailActNew.this);
					isAbleClick = true;
						}
					}
			break;
			case R.id.btn_hd_delete:
				// Delete does not clear isAbleClick here. The confirm button's listener sets it
				// false once deletion starts, and cancel sets it true.
				if (isAbleClick) {
					if (!isPlayingRound){
						//create dialog confirm
						Dialog dialog = DialogUtil.createConfirmDeleteRoundDialog(HistoryDetailActNew.this,
								DialogCancelListener, DialogDeleteRoundOkBtnClickListener, DialogBtnClickListener);
						dialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
							@Override
							public void onCancel(DialogInterface dialog) {
								isAbleClick = true;
							}
						});

				dialog.show();
					}else {
						showDialogRoundPause();
				}
			}
			break;
			case R.id.btnCancelAgency:
				if (isAbleClick) {
					if (!isPlayingRound){
				//create dialog confirm
				Dialog dialog = DialogUtil.createCancelAgencyRequestDialog(HistoryDetailActNew.this,
						DialogCancelListener, DialogAgencyOkBtnClickListener, DialogBtnClickListener);
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
					@Override
					public void onCancel(DialogInterface dialog) {
						isAbleClick = true;
					}
				});

				dialog.show();
					}else {
						showDialogRoundPause();
					}
			}
			break;
			case R.id.menu_layout_weather:
				if (isAbleClick) {
					isAbleClick = false;
					if (isNetworkAvailable()) {
						if (!isPlayingRound){
							// view load data
							showWeatherDialog();
						}else {
							showDialogRoundPause();
						}
					} else {
						Utils.ToastNoNetwork(HistoryDetailActNew.this);
						isAbleClick = true;
					}
					isAbleClick = true;
				}
				break;
			// Records which dialog is wanted before asking for storage permission under code 125,
			// so onRequestPermissionsResult can open it once permission is granted.
			case R.id.menu_layout_share:
				if(hasExtra){
					showDialogWarningExtra9();
					break;
				}
				showPhotoScoreDialog = true;
				showMovieScoreDialog = false;
				// A true result is treated as "permission request pending"; the dialog then opens
				// only from onRequestPermissionsResult.
				boolean permissionRequire = checkPermissionRequirement(125);
				if (!permissionRequire){
					shareCorecard();
				}

				break;
			case R.id.menu_movie_score:
				if(hasExtra){
					showDialogWarningExtra9();
					break;
				}
				showMovieScoreDialog = true;
				showPhotoScoreDialog = false;
				boolean permissionRequired = checkPermissionRequirement(125);
				if (!permissionRequired) {
					displayMovieScoreCreationDialog();
				}
				break;
			// Builds the leaderboard URL by replacing the ":live_id" placeholder with the round's
			// live id and opens it in the standard browser.
			case R.id.menu_layout_leader_board:
				HistoryObj mPlayHistory = presenter.getPlayHistory();
				openStandardBrowser(Constant.URL_LIVE_LEADERBOARD.replace(":live_id", mPlayHistory.getLiveId()));
				break;
			case R.id.round_detail_rakuten_item:
				if (isNetworkAvailable()) {
					presenter.asyncGetGoraGolfCourseDetailTask();
				} else {
						Utils.ToastNoNetwork(HistoryDetailActNew.this);
						isAbleClick = true;
					}
		break;
			// The refresh button reloads everything through LOAD_ALL without checking isAbleClick
			// or isPlayingRound.
			case R.id.top_edit:
				if (isNetworkAvailable()) {
					presenter.asyncLoadDataTask(Constant.HISTORY_DETAIL_TASK_TYPE.LOAD_ALL);
				} else {
					Utils.ToastNoNetwork(HistoryDetailActNew.this);
					isAbleClick = true;
				}
				break;
			case R.id.btMenu:
				onBackPressed();
				break;
		// Guest users get a sign-in prompt whose button opens the login screen; signed-in users go
		// straight to player selection.
		case R.id.menu_layout_send_gift:
			if (isNetworkAvailable()) {
				if (GuestUser.isUserGuest(this)){
					new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
						@Override
						public void signInRequest() {
							startActivity(DialogCustomRequestSignIn.createNewIntentStartLoginScreen(HistoryDetailActNew.this));

						}
					}).showDialog();
				}else {
					Intent intentSend = new Intent(this,SelectPlayers_ScoreGift_St2.class);
					startActivity(intentSend);
				}
			} else {
				Utils.ToastNoNetwork(HistoryDetailActNew.this);
				isAbleClick = true;
			}
			break;
			case R.id.rl_best_score_hint:
				myDialog.showMessage(getString(R.string.history_best_score_hint));
				break;
			case R.id.rl_avg_score_hint:
				myDialog.showMessage(getString(R.string.history_avg_score_hint));
				break;
			case R.id.rl_avg_gn_score_hint:
				myDialog.showMessage(getString(R.string.history_avg_gn_score_hint));
				break;
			// The current item count is passed as the offset, so the presenter returns the next
			// page to append.
			case R.id.more_photos:
				presenter.getPhotoData(false, adapterPhotoAlbum.getItemCount());
				break;
		default:
			break;
		}
	}

	/**
	 * Only request code 125 is handled here. The first grant result decides it, and the flag set
	 * in onClick picks the photo or movie dialog. A denial does nothing.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		switch (requestCode) {
			case 125: {
				// An empty grantResults array counts as not granted.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if(showPhotoScoreDialog){
						shareCorecard();
					} else if (showMovieScoreDialog) {
						displayMovieScoreCreationDialog();
					}

				}
		} break;

			default:
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			break;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Only the three par averages are used; they go to the section C arcs. The stroke count and
	 * putt averages are not read.
	 */
	@Override
	public void displayAvgStrokes(int strokes,float par3 ,float par4,final float par5 , float puttAvgPar3,
								  float puttAvgPar4, float puttAvgPar5) {
		handleArcProgressAnalysis(par3, par4, par5);
	}
	
	/**
	 * Shows date and weather from the locally stored round when one exists, otherwise from the
	 * history object, and then asks the presenter for average strokes. The round type request is
	 * issued outside the UI runnable, right after it is posted.
	 */
	@Override
	public void displayRoundInfo() {
		runOnUiThread(new Runnable() {
			public void run() {
				RoundCursor roundC = presenter.getRoundCursor();
				HistoryObj playHistory = presenter.getPlayHistory();
				// A stored round wins, so local edits to date or weather show before the server
				// history reflects them.
				if (roundC != null && roundC.getCount() > 0) {
					displayPlayDate(roundC.getCreated());
					displayWeather(roundC.getWeather());
				} else {
					displayPlayDate(playHistory.getPlayDate());
					displayWeather(playHistory.getWeather());
				}
				
				presenter.getAvgStroke();
			}
		});
		// Runs on the calling thread; its result comes back through showRoundType, which posts to
		// the UI thread itself.
		presenter.getRoundType();
	}
	
	/**
	 * Shows the round memo, or a hint to check hole memos when only those exist, and then
	 * refreshes date, weather and totals from the score card.
	 */
	@Override
	public void displayRoundScoreCardWithHoleMemo(final RoundScoreCard curentScoreCard,final SparseArray<String> holeMemos) {
		runOnUiThread(new Runnable() {
			public void run() {
				
				String memo = curentScoreCard.getMemo();
				TextView tv = (TextView) findViewById(R.id.tvMemoDetail);
				// A memo stored as the literal text "null" counts as empty.
				if (!TextUtils.isEmpty(memo) && !"null".equals(memo)) {
					tv.setText(memo);
					tv.setVisibility(View.VISIBLE);
				} else {
					if (holeMemos.size() > 0) {
						tv.setText(getResources().getString(R.string.check_hole_memo));
						tv.setVisibility(View.VISIBLE);
					} else {
						// INVISIBLE rather than GONE keeps the memo row's space in the layout.
						tv.setVisibility(View.INVISIBLE);
					}
				}
				
				displayPlayDate(curentScoreCard.getPlayDate());
				displayWeather(curentScoreCard.getWeather());
				displayTotalScore(curentScoreCard.getScore(),curentScoreCard.getScorePutt(), curentScoreCard.isPuttDisable(),null);
			}
		});
	}
	
	@Override
	public void displayRoundScoreCard(final RoundScoreCard curentScoreCard) {
	}

	/**
	 * Fills totals, play date, weather and category from the presenter's play history and shows
	 * the item row and the leaderboard item only for valid ids.
	 */
	@Override
	public void setDataTotal() {
        HistoryObj playHistory = presenter.getPlayHistory();
        displayTotalScore(""+playHistory.getTotalShot(),playHistory.getTotalPuttText(), playHistory.isPuttDisabled(),playHistory.getAgencyRequestId());
		displayPlayDate(playHistory.getPlayDate());

		if (presenter.isValidId(presenter.getRakutenId())) {
			findViewById(R.id.round_detail_rakuten_item).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.round_detail_rakuten_item).setVisibility(View.GONE);
		}

		//Live leader board
		String liveId = playHistory.getLiveId();
		if (presenter.isValidId(liveId)) {
			mLeaderBoard.setVisibility(View.VISIBLE);
		} else {
			mLeaderBoard.setVisibility(View.GONE);
		}

		// The null check comes after playHistory has already been used for the totals, date and
		// live id above.
		if (playHistory != null) {
			displayWeather(playHistory.getWeather());
			displayCategory(playHistory.getCategoryStatus());
		}
	}

	/**
	 * Fills the score and putt totals. Agency-request rounds show "-" for both. A half-score round
	 * shows "-" for putts, and disabled putts show empty text on a full round.
	 */
	private void displayTotalScore(String totalScore,String totalPutt, final boolean isPuttDisable, String mAgencyRequestId) {
		boolean isAgentRequestRound = presenter.isValidId(mAgencyRequestId);
		if(isAgentRequestRound){
			tvScoreTotal.setText("-");
			tvTotalPutt.setText("-");
		}else {
			tvScoreTotal.setText(totalScore);

			// Combined result for putts: half score gives "-" whether or not putts are disabled; a
			// full round gives "" when disabled and the total otherwise.
			if (isPuttDisable) {
				tvTotalPutt.setText(isHalfScore ? "-":"");
			} else {
				String textTotalPutt = isHalfScore ? "-" : totalPutt;
				tvTotalPutt.setText(textTotalPutt);
			}
		}
	}

	/**
	 * Formats the millisecond timestamp with the round_detail_date_format resource. The date is
	 * clickable, and so opens the picker, only for rounds that are not agency requests.
	 */
	private void displayPlayDate(long time) {
		SimpleDateFormat format = new SimpleDateFormat(
				getString(R.string.round_detail_date_format));

		TextView tvPlayDate = (TextView) findViewById(R.id.play_date);
		tvPlayDate.setText(format.format(time));
		// Both the enabled state and the click listener are switched, so an agency-request date
		// can neither look tappable nor react.
		if (presenter.isAgencyRequestRound()) {
			tvPlayDate.setEnabled(false);
			tvPlayDate.setOnClickListener(null);
		} else {
			tvPlayDate.setEnabled(true);
			tvPlayDate.setOnClickListener(this);
		}
	}

	/**
	 * Maps the stored weather key to its icon. The keys must match weatherArrKey in
	 * initWeatherData, since those are the values the weather dialog saves.
	 */
	private void displayWeather(String weather) {
		ImageView imgWeather = (ImageView) findViewById(R.id.menu_layout_weather);
		imgWeather.setVisibility(View.VISIBLE);
		// An empty weather value leaves whatever icon was set before, but keeps the view visible.
		if (!TextUtils.isEmpty(weather)) {
			String currentWeather = weather;
			if (currentWeather.equals("sunny")) {
				imgWeather.setImageResource(R.drawable.weather_sunny_nobg);
			} else if (currentWeather.equals("cloudy")) {
				imgWeather.setImageResource(R.drawable.weather_cloudy_nobg);
			} else if (currentWeather.equals("rainy")) {
				imgWeather.setImageResource(R.drawable.weather_rainy_nobg);
			} else if (currentWeather.equals("snowing")) {
				imgWeather.setImageResource(R.drawable.weather_snowing_nobg);
			} else if (currentWeather.equals("foggy")) {
				imgWeather.setImageResource(R.drawable.weather_foggy_nobg);
			} else {
				imgWeather.setVisibility(View.INVISIBLE);
			}
		}
		
		// for agency request
		if (presenter.isAgencyRequestRound()) {
			imgWeather.setEnabled(false);
			imgWeather.setOnClickListener(null);
		} else {
			imgWeather.setEnabled(true);
			imgWeather.setOnClickListener(this);
		}
	}
	
	/**
	 * Sets the category icon for the five known statuses; any other value keeps the previous
	 * image. Like weather, the icon stops responding to taps for agency-request rounds.
	 */
	private void displayCategory(CategorySelectionView.CATEGORY_STATUS categoryStatus) {
		ImageView imgCategory = (ImageView) findViewById(R.id.menu_layout_category);
		imgCategory.setVisibility(View.VISIBLE);
		if (categoryStatus == CategorySelectionView.CATEGORY_STATUS.CATEGORY_NONE) {
			imgCategory.setImageResource(R.drawable.category_no_b);
		} else if (categoryStatus == CategorySelectionView.CATEGORY_STATUS.CATEGORY_EARNEST) {
			imgCategory.setImageResource(R.drawable.category_earnest_b);
		} else if (categoryStatus == CategorySelectionView.CATEGORY_STATUS.CATEGORY_ENJOY) {
			imgCategory.setImageResource(R.drawable.category_enjoy_b);
		} else if (categoryStatus == CategorySelectionView.CATEGORY_STATUS.CATEGORY_BUSINESS) {
			imgCategory.setImageResource(R.drawable.category_business_b);
		} else if (categoryStatus == CategorySelectionView.CATEGORY_STATUS.CATEGORY_PRACTICE) {
			imgCategory.setImageResource(R.drawable.category_practice_b);
		}
		// for agency request
		if (presenter.isAgencyRequestRound()) {
			imgCategory.setEnabled(false);
			imgCategory.setOnClickListener(null);
		} else {
			imgCategory.setEnabled(true);
			imgCategory.setOnClickListener(this);
		}
		}

	/**
	 * Opens the camera or gallery chooser. Its items are routed by the PhotoDialog listener.
	 */
	private void shareCorecard() {
		DialogUtil.createChooseImageDialog(this, PhotoDialog).show();
	}

	/**
	 * Opens the record or pick chooser for movie scores. Its items are routed by the
	 * movieScoreDialog listener.
	 */
	private void displayMovieScoreCreationDialog() {
		DialogUtil.createMovieScoreOptionDialog(this, movieScoreDialog).show();
	}



	/**
	 * Restarts GolfTop with NEW_TASK and CLEAR_TASK, so the whole back stack is dropped, passes
	 * the status under ROUND_LOGIN and finishes this activity.
	 */
	@Override
	public void finishAndProcess(Constant.ROUND_CHECK_STATUS loginStatus) {
		Intent intent = new Intent(HistoryDetailActNew.this, GolfTop.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra(ROUND_LOGIN, loginStatus);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Builds the weather ListView once and reuses it in the lazily created weather dialog. A
	 * tapped row dismisses the dialog and, when online, saves the matching key through the
	 * presenter.
	 */
	private void initWeatherData() {
		String weatherArr[] = {
				getString(R.string.sunny),
				getString(R.string.cloudy),
				getString(R.string.rainy),
				getString(R.string.snowing),
				getString(R.string.foggy)};

		// Keys are matched to labels by index, so both arrays must list the weather kinds in the
		// same order.
		final String weatherArrKey[] = {"sunny", "cloudy", "rainy", "snowing", "foggy"};

		lsvWeather = new ListView(this);
		lsvWeather.setBackgroundResource(R.drawable.login_background_repeat);
		lsvWeather.setCacheColorHint(0);
		WeatherAdapter weatherAdapter = new WeatherAdapter(HistoryDetailActNew.this, weatherArr);
		lsvWeather.setAdapter(weatherAdapter);
		lsvWeather.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The dialog is dismissed before the network check, so it closes even when the
				// update is refused.
				weatherDialog.dismiss();
				String weather = weatherArrKey[position].trim();

				if (isNetworkAvailable()) {
					presenter.asyncUpdateWeatherTask(weather, HistoryDetailActNew.this);
				} else {
					notifyMessage(R.string.network_erro_or_not_connet);
				}
			}
		});
	}

	// Green in regulation
	private void showPercentGIR(AnalysisDetailV2 result) {
            // The eight percentages are passed by position: GIR goes to ratParOn, GIR1 to
            // ratBogeyOn, then the per-par bogey-on rates and the per-par GIR rates.
            showAnalysisE(
                    result.getPercentRGir(),
                    result.getPercentRGir1(),
                    result.getPercentBogeyPar3(),
					result.getPercentBogeyPar4(),
					result.getPercentBogeyPar5(),
                    result.getPercentGirPar3(),
                    result.getPercentGirPar4(),
                    result.getPercentGirPar5()
            );
    }

	/**
	 * Writes the five tee-shot direction percentages. -1 shows "-" and exactly 100 shows "100%";
	 * any other value is printed as a float followed by "%".
	 */
	private void showFairwayHit(AnalysisDetailV2 result) {
		SizeAdjustingTextView left = (SizeAdjustingTextView) findViewById(R.id.tv_left_fairway_percent);
		SizeAdjustingTextView center = (SizeAdjustingTextView) findViewById(R.id.tv_center_fairway_percent);
		SizeAdjustingTextView right = (SizeAdjustingTextView) findViewById(R.id.tv_right_fairway_percent);

		SizeAdjustingTextView over = (SizeAdjustingTextView) findViewById(R.id.tv_center_fairway_over);
		SizeAdjustingTextView short_ = (SizeAdjustingTextView) findViewById(R.id.tv_center_fairway_short);

		float percentLeft = result.getPercentMissedLeft();
		// Float concatenation would print 100 as "100.0%", so the exact value is written by hand.
		// Other values keep their float form, for example 33.3 gives "33.3%".
		if (percentLeft == 100){
			left.setText("100%");
		} else if (percentLeft==-1){
			left.setText("-");
		} else {
			left.setText(percentLeft + "%");
		}

		float percentCenter = result.getPercentFairwayHit();
		if (percentCenter == 100) {
			center.setText("100%");
		} else if (percentCenter == -1){
			center.setText("-");
		} else {
			center.setText(percentCenter + "%");
		}

		float percentRight = result.getPercentMissedRight();
		if (percentRight == 100) {
			right.setText("100%");
		} else if( percentRight == -1) {
			right.setText("-");
		} else {
			right.setText(percentRight + "%");
		}
		float percentOver = result.getPercentMissedOver();
		if (percentOver == 100) {
			over.setText("100%");
		} else if (percentOver==-1){
			over.setText("-");
		} else {
			over.setText(percentOver + "%");
		}

		float percentShort = result.getPercentMissedShort();
		if (percentShort == 100){
			short_.setText("100%");
		} else if (percentShort == -1){
			short_.setText("-");
		} else {
			short_.setText(percentShort + "%");
		}
	}

	/**
	 * Same rules as showFairwayHit, applied to the par-3 getters and the par-3 view ids.
	 */
	private void showFairwayHitPar3(AnalysisDetailV2 result) {
		SizeAdjustingTextView left = (SizeAdjustingTextView) findViewById(R.id.tv_left_fairway_par3_percent);
		SizeAdjustingTextView center = (SizeAdjustingTextView) findViewById(R.id.tv_center_fairway_par3_percent);
		SizeAdjustingTextView right = (SizeAdjustingTextView) findViewById(R.id.tv_right_fairway_par3_percent);

		SizeAdjustingTextView over = (SizeAdjustingTextView) findViewById(R.id.tv_center_fairway_par3_over);
		SizeAdjustingTextView short_ = (SizeAdjustingTextView) findViewById(R.id.tv_center_fairway_par3_short);

		float percentLeft = result.getPercentMissedLeftPar3();
		if (percentLeft == 100){
			left.setText("100%");
		} else if (percentLeft==-1){
			left.setText("-");
		} else {
			left.setText(percentLeft + "%");
		}

		float percentCenter = result.getPercentFairwayHitPar3();
		if (percentCenter == 100) {
			center.setText("100%");
		} else if (percentCenter == -1){
			center.setText("-");
		} else {
			center.setText(percentCenter + "%");
		}

		float percentRight = result.getPercentMissedRightPar3();
		if (percentRight == 100) {
			right.setText("100%");
		} else if( percentRight == -1) {
			right.setText("-");
		} else {
			right.setText(percentRight + "%");
		}

		float percentOver = result.getPercentMissedOverPar3();
		if (percentOver == 100) {
			over.setText("100%");
		} else if (percentOver == -1){
			over.setText("-");
		} else {
			over.setText(percentOver + "%");
		}

		float percentShort = result.getPercentMissedShortPar3();
		if (percentShort == 100){
			short_.setText("100%");
		} else if (percentShort == -1){
			short_.setText("-");
		} else {
			short_.setText(percentShort + "%");
		}
	}

	/**
	 * Writes the score distribution percentages and sets them as LinearLayout weights of the
	 * stacked bar. A -1 value shows "-" and weighs 0. The triple-bogey bar gets whatever the other
	 * five leave out of 100, and the sand save and recovery texts follow the same -1 rule.
	 */
	private void showScoreAnalysis(AnalysisDetailV2 result) {
		float eaglePercent = result.getPercentEagle();
		if (eaglePercent != -1){
			((TextView)findViewById(R.id.au_analysis_score_analysis_eagle_tv)).setText(Utils.parseFloatToString(eaglePercent) + "%");
		} else {
			((TextView)findViewById(R.id.au_analysis_score_analysis_eagle_tv)).setText("-");
			// Missing values are zeroed so they add no width to the bar and do not count toward
			// the remainder below.
			eaglePercent = 0;
		}

		float birdiePercent = result.getPercentBirdie();
		if (birdiePercent != -1){
			((TextView)findViewById(R.id.au_analysis_score_analysis_birdie_tv)).setText(Utils.parseFloatToString(birdiePercent) + "%");
		} else {
			((TextView)findViewById(R.id.au_analysis_score_analysis_birdie_tv)).setText("-");
			birdiePercent = 0;
		}

		float parPercent = result.getPercentPar();
		if (parPercent != -1){
			((TextView)findViewById(R.id.au_analysis_score_analysis_par_tv)).setText(Utils.parseFloatToString(parPercent) + "%");
		} else {
			((TextView)findViewById(R.id.au_analysis_score_analysis_par_tv)).setText("-");
			parPercent = 0;
		}

		float bogeyPercent = result.getPercentBogey();
		if (bogeyPercent != -1){
			((TextView)findViewById(R.id.au_analysis_score_analysis_bogey_tv)).setText(Utils.parseFloatToString(bogeyPercent) + "%");
		} else {
			((TextView)findViewById(R.id.au_analysis_score_analysis_bogey_tv)).setText("-");
			bogeyPercent = 0;
		}

		float doubleBogeyPercent = result.getPercentDoubleBogey();
		if (doubleBogeyPercent != -1){
			((TextView)findViewById(R.id.au_analysis_score_analysis_double_bogey_tv)).setText(Utils.parseFloatToString(doubleBogeyPercent) + "%");
		} else {
			((TextView)findViewById(R.id.au_analysis_score_analysis_double_bogey_tv)).setText("-");
			doubleBogeyPercent = 0;
		}

		float tripleBogeyPercent = result.getPercentTripleBogey();
		if (tripleBogeyPercent != -1){
			((TextView)findViewById(R.id.au_analysis_score_analysis_triple_bogey_and_over_tv)).setText(Utils.parseFloatToString(tripleBogeyPercent) + "%");
		} else {
			((TextView)findViewById(R.id.au_analysis_score_analysis_triple_bogey_and_over_tv)).setText("-");
			tripleBogeyPercent = 0;
		}

		View eagle_and_underView = findViewById(R.id.analysis_score_graph_eagle_and_under_view);
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) eagle_and_underView.getLayoutParams();
		// Weights are relative, so the bar splits its width in proportion to these percentages
		// even if they do not add up to exactly 100.
		param.weight = Float.valueOf(eaglePercent);
		eagle_and_underView.setLayoutParams(param);

		View birdieView = findViewById(R.id.analysis_score_graph_birdie_view);
		LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) birdieView.getLayoutParams();
		param2.weight = Float.valueOf(birdiePercent);
		birdieView.setLayoutParams(param2);

		View parView = findViewById(R.id.analysis_score_graph_par_view);
		LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) parView.getLayoutParams();
		param3.weight = Float.valueOf(parPercent);
		parView.setLayoutParams(param3);

		View bogeyView = findViewById(R.id.analysis_score_graph_bogey_view);
		LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) bogeyView.getLayoutParams();
		param4.weight = Float.valueOf(bogeyPercent);
		bogeyView.setLayoutParams(param4);

		View double_bogey_View = findViewById(R.id.analysis_score_graph_double_bogey_view);
		LinearLayout.LayoutParams param5 = (LinearLayout.LayoutParams) double_bogey_View.getLayoutParams();
		param5.weight = Float.valueOf(doubleBogeyPercent);
		double_bogey_View.setLayoutParams(param5);

		// Example: birdie 10, par 30, bogey 40 and double 15 sum to 95, so the triple bar gets
		// weight 5, whatever percentage its text shows.
		float remainingPercent = eaglePercent + birdiePercent + parPercent + bogeyPercent + doubleBogeyPercent;

		// With all five at 0 or missing, the triple bar keeps its own percentage, or 0 if that was
		// missing too.
		if (remainingPercent > 0){
			tripleBogeyPercent = 100 - remainingPercent;
		}

		View tripleBogey_and_OverView = findViewById(R.id.analysis_score_graph_triple_bogey_and_over_view);
		LinearLayout.LayoutParams param6 = (LinearLayout.LayoutParams) tripleBogey_and_OverView.getLayoutParams();
		param6.weight = Float.valueOf(tripleBogeyPercent);
		tripleBogey_and_OverView.setLayoutParams(param6);

		if (result.getPercentSaved() != -1){
			((TextView)findViewById(R.id.au_analysis_sand_save_tv)).setText(Utils.parseFloatToString(result.getPercentSaved()) + "%");
		} else {
			((TextView)findViewById(R.id.au_analysis_sand_save_tv)).setText("-");
		}
		if (result.getPercentRecovery() != -1){
			((TextView)findViewById(R.id.au_analysis_recovery_tv)).setText(Utils.parseFloatToString(result.getPercentRecovery()) + "%");
		} else {
			((TextView)findViewById(R.id.au_analysis_recovery_tv)).setText("-");
		}
	}

	/**
	 * Creates a uniquely named JPEG in the app's external Pictures directory and stores its path
	 * in currentPhotoPath.
	 */
	private File createImageFile() throws IOException {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

		File image = File.createTempFile(imageFileName, ".jpg", storageDir);
		currentPhotoPath = image.getAbsolutePath();
		return image;
	}
	/**
	 * Same pattern for the recorder output, in the app's external Movies directory.
	 */
	private File createVideoFile() throws IOException {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String videoFileName = "VID_" + timeStamp + "_";
		File storageDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);

		File video = File.createTempFile(videoFileName, ".mp4", storageDir);
		return video;
	}

	/**
	 * Chooses the capture path by SDK level. The same boundary above 29 is used in
	 * onActivityResult code 3, so the two must stay in step.
	 */
	private void getPictureFromCamera() {
		if (Build.VERSION.SDK_INT > 29) {
			getPictureFromCameraNew();
		} else {
			getPictureFromCameraOld();
		}
	}

	/**
	 * Older path: the camera writes to a timestamped file in the external storage root, whose file
	 * URI stays in mImageCaptureUri for the result.
	 */
	private void getPictureFromCameraOld() {
		Intent cameraAppIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The assignment inside the putExtra call also stores the URI in mImageCaptureUri.
		cameraAppIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_golf_img_" + String.valueOf(System.currentTimeMillis()) + ".jpg")));
		try {
			cameraAppIntent.putExtra("return-data", true);
			startActivityForResult(cameraAppIntent, 3);
		} catch (ActivityNotFoundException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Newer path: the photo goes to an app-private file shared through the FileProvider authority.
	 * The camera starts only when an app can handle the intent and the file was created.
	 */
	private void getPictureFromCameraNew() {
		Intent cameraAppIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// resolveActivity returning null means no camera app is available, and nothing is
		// launched.
		if (cameraAppIntent.resolveActivity(getPackageManager()) != null) {
			//Create the temporary file
			try {
				photoFile = createImageFile();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			//If the file is created successfully
			if (photoFile != null) {
				//Get the photo URI. Static access to FileProvider.
				//Must match the authorities of the FileProvider define in the manifest file
				Uri photoUri = FileProvider.getUriForFile(this, AUTHORITY, photoFile);
				cameraAppIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				//Launch the camera activity
				startActivityForResult(cameraAppIntent, 3);
			}
		}
	}

	/**
	 * Asks for an image picker but pins the intent to the first matching activity, so no chooser
	 * appears. If none is found the method returns without feedback.
	 */
	private void getPictureFromGallery() {
		Intent gallery = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		gallery.setType("image/*");
		List<ResolveInfo> popup = getPackageManager().queryIntentActivities(gallery, 0);

		if (popup.isEmpty()) {
			return;
		}

		// Only the first resolved activity is used; its package and class become the explicit
		// component.
		ResolveInfo res = popup.get(0);
		gallery.setComponent(new ComponentName(res.activityInfo.packageName,res.activityInfo.name));
		startActivityForResult(gallery, 5);
	}

	/**
	 * Shows a hint about recording vertically first. Pressing OK prepares a FileProvider output
	 * file and starts the recorder under code 7.
	 */
	private void recordVideoFromCamera() {
		new androidx.appcompat.app.AlertDialog.Builder(this)
				.setMessage(getString(R.string.content_record_video_vertically))
				.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent recordVideo = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
						// Without an activity that can record video, pressing OK does nothing.
						if (recordVideo.resolveActivity(getActivity().getPackageManager()) != null) {
							try {
								videoFile = createVideoFile();
							} catch (IOException e) {
								e.printStackTrace();
							}

							if (videoFile != null) {
								mVideoCaptureUri = FileProvider.getUriForFile(HistoryDetailActNew.this,
										"com.nordatra.golf.provider",
										videoFile);
								recordVideo.putExtra(MediaStore.EXTRA_OUTPUT, mVideoCaptureUri);
							}
							recordVideo.putExtra("android.intent.extra.screenOrientation", 1); // 0: landscape 1: portrait
							recordVideo.putExtra("android.intent.extra.durationLimit", 60); // Duration limit 60s
							startActivityForResult(recordVideo, 7);
						}
					}
				})
				.show();

	}

	/**
	 * Shows a hint dialog. Its OK button pins the video pick intent to the first matching activity
	 * and starts it under code 8, returning silently when no picker exists.
	 */
	private void getVideoFromGallery() {
		androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(HistoryDetailActNew.this);
		alertDialog.setMessage(getString(R.string.content_select_video_from_gallery));
		alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				Intent pickVideo = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
				pickVideo.setType("video/*");
				List<ResolveInfo> popup = getActivity().getPackageManager().queryIntentActivities(pickVideo, 0);

				if (popup.isEmpty()) {
					return;
				}

				ResolveInfo res = popup.get(0);
				pickVideo.setComponent(new ComponentName(res.activityInfo.packageName,res.activityInfo.name));
				startActivityForResult(pickVideo, 8);
			}
		});
		alertDialog.show();
	}

	/**
	 * Both buttons and cancel restore isAbleClick through the shared listeners, which is what
	 * unblocks taps after a paused-round refusal.
	 */
	@Override
	public void showDialogRoundPause() {
		DialogUtil.createDialogRoundPause(HistoryDetailActNew.this, DialogCancelListener, DialogBtnClickListener).show();
	}
	
	/**
	 * Offers to edit the round as a full round or as a half round. Full switches half-score mode
	 * off and converts through the presenter, while half switches it on and starts the
	 * EDIT_HALF_CORE load. Only the close button dismisses the dialog.
	 */
	public void showDialogEditHalfRound() {
		View dialogLayout = LayoutInflater.from(HistoryDetailActNew.this).inflate(R.layout.dialog_edit_half_round, null);
		androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(HistoryDetailActNew.this).create();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setView(dialogLayout);
		dialog.setCancelable(false);
		ImageView closePopUpBtn = dialogLayout.findViewById(R.id.close_popup_btn);
		closePopUpBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		TextView editFullRound = dialogLayout.findViewById(R.id.edit_full_round);
		editFullRound.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Mode is stored before the presenter conversion starts.
				YgoSettings.setHalfScoreMode(HistoryDetailActNew.this, false);
				Repro.track("Tap_ScoreEdit_HalfToDetail");
                presenter.editHalfScoreToNormal();
				// Set this flag to make sure that if user edit half round to full round we need to update statistics.
				PreferenceManager.getDefaultSharedPreferences(HistoryDetailActNew.this).edit().putBoolean("IS_EDIT_SCORE_HALF_ROUND", true).apply();

			}
		});
		TextView editHalfRound = dialogLayout.findViewById(R.id.edit_half_round);
		editHalfRound.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Half mode is stored before the load task starts.
				YgoSettings.setHalfScoreMode(HistoryDetailActNew.this, true);
				Repro.track("Tap_ScoreEdit_HalfScore");
				presenter.asyncLoadDataTask(Constant.HISTORY_DETAIL_TASK_TYPE.EDIT_HALF_CORE);
			}
		});
		dialog.show();
	}

	@Override
	public void startActivityListener(Intent intent) {
		startActivity(intent);
	}
	
	/**
	 * Lets the presenter release or hold the click gate when its tasks finish or start.
	 */
	@Override
	public void setAbleClick(boolean _isAbleClick) {
		isAbleClick = _isAbleClick;
	}

	@Override
	public void activityBackPress() {
		onBackPressed();
	}
	
	/**
	 * Created on first use and reused afterwards, so the ListView built in initWeatherData is
	 * attached only once. Its dismiss listener restores isAbleClick.
	 */
	@Override
	public void showWeatherDialog() {
		if (weatherDialog == null) {
			weatherDialog = DialogUtil.weatherDialog(HistoryDetailActNew.this, lsvWeather, DialogWeatherDismissListener);
		}
		weatherDialog.show();
	}

	/**
	 * Shows the category picker preset to the current status. Selecting logs an analytics event
	 * per category, except none, and saves only when the choice differs from the stored one.
	 */
	private void showSelectCategoryDialog() {
		final HistoryObj playHistory = presenter.getPlayHistory();
		final AlertDialog.Builder b = new AlertDialog.Builder(HistoryDetailActNew.this);
		final AlertDialog alertDialog = b.create();
		CategorySelectionView layoutSelectCategory = new CategorySelectionView(this);
		layoutSelectCategory.setOnListener(new CategorySelectionView.OnCategorySelectListener() {

			@Override
			public void onCancel() {
				alertDialog.dismiss();
			}

			@Override
			public void onSelect(CategorySelectionView.CATEGORY_STATUS selectedCategory) {
				alertDialog.dismiss();

				if (selectedCategory == CategorySelectionView.CATEGORY_STATUS.CATEGORY_EARNEST) {
					Repro.track("Tap_HistoryDetail_Earnest");
				} else if (selectedCategory == CategorySelectionView.CATEGORY_STATUS.CATEGORY_ENJOY) {
					Repro.track("Tap_HistoryDetail_Enjoy");
				} else if (selectedCategory == CategorySelectionView.CATEGORY_STATUS.CATEGORY_BUSINESS) {
					Repro.track("Tap_HistoryDetail_Business");
				} else if (selectedCategory == CategorySelectionView.CATEGORY_STATUS.CATEGORY_PRACTICE) {
					Repro.track("Tap_HistoryDetail_PracticeLesson");
				}

				// An unchanged selection skips the save, so no server update is sent.
				if (playHistory.getCategoryStatus() != selectedCategory) {
					// update category
					presenter.saveCategory(selectedCategory, HistoryDetailActNew.this);
				}

			}
		});


		layoutSelectCategory.setSelectedCategory(playHistory.getCategoryStatus());

		b.setView(layoutSelectCategory);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setView(layoutSelectCategory);
		// A fully transparent window background lets the custom selection view provide the whole
		// look.
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
				0));
		alertDialog.setCancelable(true);
		
		alertDialog.show();
	}

	/**
	 * Creates the date picker once and, on every call, moves it to the round's play date before
	 * showing it.
	 */
	@Override
	public void showPickerDialog(HistoryObj playHistory) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(playHistory.getPlayDate());
		if(mDatePickerDialog == null){
			mDatePickerDialog = DialogUtil.createPickerDialog(HistoryDetailActNew.this,
					getString(R.string.dialog_set_date), 
					DatePickerListener, 
					PickerDialogCancelListener, 
					PickerDialogDismissListener);
		}
		// Calendar.MONTH is zero-based and updateDate expects a zero-based month, so it passes
		// through unchanged.
		mDatePickerDialog.updateDate(
				c.get(Calendar.YEAR),
				c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));

		mDatePickerDialog.show();
		
	}

	/**
	 * Its OK listener finishes the activity.
	 */
	@Override
	public void showCanceledAgencyRequestDialog() {
		DialogUtil.createCanceledAgencyRequestDialog(HistoryDetailActNew.this,
				DialogCancelListener, DialogCanceledAgencyOkBtnClickListener).show();
	}

	/**
	 * Shows the agency request image, when present, and its creation time. The time is parsed from
	 * "yyyy-MM-dd'T'HH:mm:ss" and re-formatted with the agency_request_date_format resource. Any
	 * exception leaves the views as they were.
	 */
	@Override
	public void updateRequestAgencyDate(AgencyRequestObj mAgencyRequestObj) {
		try {
			Bitmap bitmap = mAgencyRequestObj.getImage();
			if (bitmap != null) {
				((ImageView)findViewById(R.id.ivRequestImage)).setImageBitmap(bitmap);
			}
			// This local formatter is built from the same resource that is passed to DateUtil
			// below.
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					getString(R.string.agency_request_date_format));
			((TextView)findViewById(R.id.tvRequestDate)).setText(DateUtil.parseDateToStringWithFormat(
					DateUtil.pareStringToDateFormat(mAgencyRequestObj.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss"),
					getString(R.string.agency_request_date_format)));
		}catch (Exception e){

		}

	}

	/**
	 * Shows average and best score from the statistics response on the UI thread. Success is
	 * detected by comparing the message with the localized "success" string. Token and network
	 * errors are toasted, other messages are ignored, and exceptions are logged and reported to
	 * Crashlytics.
	 */
	@Override
	public void updateShortAnalysis(final ObHistoryStaticYourGolfAPI result) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
				     // A total of "0" rounds shows dashes instead of the best and average scores.
				     if(result.getmErrorMsg().equals(getString(R.string.success))){

				          //if have round best score
						 if (!result.getsTotalRound().equals("0")){
							 if (result.getsAvgShot() != null && !result.getsAvgShot().isEmpty()){
								 // Rounds the average to a whole number. For example, "87.6"
								 // becomes 88 and "87.4" becomes 87.
								 int avgShot = (int) Math.round((double) Float.parseFloat(result.getsAvgShot()));
								 tvAvgScore.setText("" + avgShot);
							 }

							 tvBestScore.setText(result.getsBestScore());
						 }else {
							 tvAvgScore.setText("-");
							 tvBestScore.setText("-");
						 }
						 
				     } else {
				    	 if (result.getmErrorMsg().equals(getString(R.string.The_authentication_token_is_invalid))){
				    		 Utils.ToastString(HistoryDetailActNew.this, R.string.The_authentication_token_is_invalid);
				    	 } else if (result.getmErrorMsg().equals(getString(R.string.network_erro_or_not_connet))){
				    		 Utils.ToastString(HistoryDetailActNew.this, R.string.network_erro_or_not_connet);
				    	 } 
				     }
				} catch (Exception e) {
					YgoLog.e(TAG, "Exception when show short analysis...",e);
					FirebaseCrashlytics.getInstance().recordException(e);
				} 
			}
		});
	}

    /**
     * Same success and error handling as updateShortAnalysis, applied to the user average shown in
     * tvUserGnAvg.
     */
    @Override
    public void updateUserGnAvg(final ObHistoryAnalysisAvgAPI result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(result.getmErrorMsg().equals(getString(R.string.success))){
                        // "0" and "null" in any case both show "-"; otherwise the value is
                        // rounded, so "91.5" shows 92.
                        if (!result.getsAvgGnUser().equals("0") && !result.getsAvgGnUser().equalsIgnoreCase("null")){
                            int avgUserGnRound = (int) Math.round((double) Float.parseFloat(result.getsAvgGnUser()));

                            tvUserGnAvg.setText("" + avgUserGnRound);
                        } else {
                            tvUserGnAvg.setText("-");
                        }
                    } else {
                        if (result.getmErrorMsg().equals(getString(R.string.The_authentication_token_is_invalid))){
                            Utils.ToastString(HistoryDetailActNew.this, R.string.The_authentication_token_is_invalid);
                        } else if (result.getmErrorMsg().equals(getString(R.string.network_erro_or_not_connet))){
                            Utils.ToastString(HistoryDetailActNew.this, R.string.network_erro_or_not_connet);
                        }
                    }
                } catch (Exception e) {
					YgoLog.e(TAG, "Exception when show short analysis...",e);
					FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });
    }


	/**
	 * Round type 1.0 and 0.0 each get their own icon, and one colour is applied to the score
	 * texts, the three circle graphs and the divider. Any other value clears the icon but keeps
	 * the current colours.
	 */
	@Override
	public void showRoundType(final double roundType) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// Show round type
				if (roundType == 1.0){
					imgRoundType.setImageResource(R.drawable.icon_extras_1_5);
					tvScoreTotal.setTextColor(ContextCompat.getColor(HistoryDetailActNew.this, R.color.color_text_1_5));
					tvTitleScore.setTextColor(ContextCompat.getColor(HistoryDetailActNew.this, R.color.color_text_1_5));
					tvTotalPutt.setTextColor(ContextCompat.getColor(HistoryDetailActNew.this, R.color.color_text_1_5));
					tvAvgPut.setTextColor(ContextCompat.getColor(HistoryDetailActNew.this, R.color.color_text_1_5));
					circleGrapView.setDefaultColor(ContextCompat.getColor(HistoryDetailActNew.this, R.color.color_text_1_5));
					circleGraphViewLeft.setDefaultColor(ContextCompat.getColor(HistoryDetailActNew.this, R.color.color_text_1_5));
					circleGraphViewRight.setDefaultColor(ContextCompat.getColor(HistoryDetailActNew.this, R.color.color_text_1_5));
					viewLine.setBackgroundColor(ContextCompat.getColor(HistoryDetailActNew.this, R.color.color_text_1_5));
				}else if(roundType == 0.0){
					imgRoundType.setImageResource(R.drawable.icon_extras_half_0_5);
					tvScoreTotal.setTextColor(ContextCompat.getColor(HistoryDetailActNew.this, R.color.color_text_0_5));
					tvTitleScore.setTextColor(ContextCompat.getColor(HistoryDetailActNew.this, R.color.color_text_0_5));
					tvTotalPutt.setTextColor(ContextCompat.getColor(HistoryDetailActNew.this, R.color.color_text_0_5));
					tvAvgPut.setTextColor(ContextCompat.getColor(HistoryDetailActNew.this, R.color.color_text_0_5));
					circleGrapView.setDefaultColor(ContextCompat.getColor(HistoryDetailActNew.this, R.color.color_text_0_5));
					circleGraphViewLeft.setDefaultColor(ContextCompat.getColor(HistoryDetailActNew.this, R.color.color_text_0_5));
					circleGraphViewRight.setDefaultColor(ContextCompat.getColor(HistoryDetailActNew.this, R.color.color_text_0_5));
					viewLine.setBackgroundColor(ContextCompat.getColor(HistoryDetailActNew.this, R.color.color_text_0_5));
				}else {
					// Resource id 0 clears the image.
					imgRoundType.setImageResource(0);
				}
			}
		});
	}




	/**
	 * Socket and connect timeouts and ERROR_GENERAL show the network toast; every other error goes
	 * to ContextUtil.handleErrorStatus.
	 */
	@Override

	public void showErrorServer(final Constant.ErrorServer errorServer) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only errors outside these three are passed to the shared handler.
				if(errorServer != Constant.ErrorServer.ERROR_SOCKET_TIMEOUT && errorServer != Constant.ErrorServer.ERROR_CONNECT_TIMEOUT && errorServer != Constant.ErrorServer.ERROR_GENERAL){
					mContextUtil.handleErrorStatus(errorServer);
				} else {
					Utils.ToastString(HistoryDetailActNew.this, R.string.network_erro_or_not_connet);
				}
			}
		});
	}

	/**
	 * Timeouts show the network toast. ERROR_GENERAL and ERROR_E0136 are ignored without feedback,
	 * and everything else goes to ContextUtil.handleErrorStatus.
	 */
	@Override
	public void showErrorServerGolfDayCourse(final Constant.ErrorServer errorServer) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (errorServer != Constant.ErrorServer.ERROR_SOCKET_TIMEOUT && errorServer != Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) {
					if (errorServer != Constant.ErrorServer.ERROR_GENERAL && errorServer != Constant.ErrorServer.ERROR_E0136) {
						mContextUtil.handleErrorStatus(errorServer);
					}
				} else {
					Utils.ToastString(HistoryDetailActNew.this, R.string.network_erro_or_not_connet);
				}
			}
		});
	}

	/**
	 * Shows the item row only for a non-empty id, and makes the club item tappable only when a
	 * club URL exists.
	 */
	@Override
	public void updateClubAndRakutenInfo(final String mRakutenId,	final String mClubUrl) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!TextUtils.isEmpty(mRakutenId)) {
					findViewById(R.id.round_detail_rakuten_item).setVisibility(View.VISIBLE);
				} else {
					findViewById(R.id.round_detail_rakuten_item).setVisibility(View.GONE);
				}
				
				// With no URL the club item is disabled, unfocusable and has no listener, so it
				// cannot react at all.
				View clubItem = findViewById(R.id.clubItem);
				if (TextUtils.isEmpty(mClubUrl)) {
					clubItem.setEnabled(false);
					clubItem.setFocusable(false);
					clubItem.setOnClickListener(null);
				} else {
					clubItem.setEnabled(true);
					clubItem.setFocusable(true);
					clubItem.setOnClickListener(HistoryDetailActNew.this);
				}
			}
		});
	}

	/**
	 * Same club item toggle as in updateClubAndRakutenInfo, without the item row.
	 */
	@Override
	public void updateClubInfo(final String mClubUrl) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				View clubItem = findViewById(R.id.clubItem);
				if (TextUtils.isEmpty(mClubUrl)) {
					clubItem.setEnabled(false);
					clubItem.setFocusable(false);
					clubItem.setOnClickListener(null);
				} else {
					clubItem.setEnabled(true);
					clubItem.setFocusable(true);
					clubItem.setOnClickListener(HistoryDetailActNew.this);
				}
			}
		});
	}

	/**
	 * Entry point for the detailed analysis. It sets the average putts text, then fills the GIR
	 * rates, fairway hits for all holes and for par 3, and the score distribution.
	 */
	@Override
	public void showAnalysis(AnalysisDetailV2 result) {

		float averagePutts = result.getAveragePutts();

		// Average putts show "-" when the value is -1 or when putts are disabled for this round.
		if (averagePutts != -1 && !presenter.getPlayHistory().isPuttDisabled()){
			tvAvgPut.setText(averagePutts+"");
		} else {
			tvAvgPut.setText("-");
		}

		showPercentGIR(result);
		showFairwayHit(result);

		showFairwayHitPar3(result);

		showScoreAnalysis(result);

	}

	/**
	 * Starts each chart animation once, the first time its view is found on screen. Each
	 * getLocalVisibleRect call overwrites mScrollBounds with that view's own visible rectangle.
	 */
	@Override
	public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		// These two methods keep resetting their circles to scale 0 on each scroll until they
		// animate and set their flag to 1.
		if (flagAnimateAllHole != 1){
			animationGroup3AllHole();
		}
		if (flagAnimatePar3 != 1){
			animationGroupPar3();
		}

		// Visibility of progress1 stands for the whole section E chart group, which
		// animationChartCircleProgress starts together.
		if (progress1.getLocalVisibleRect(mScrollBounds)){
			if (!isAnimationCircleProgress)
			animationChartCircleProgress();
		}
		// Any visible part of section C is enough; isAnimationC keeps the arcs from restarting on
		// later scrolls.
		if (layout_content_C.getLocalVisibleRect(mScrollBounds)){
			if (!isAnimationC){
				isAnimationC = true;
				arc_progress1.startAnimation();
				arc_progress2.startAnimation();
				arc_progress3.startAnimation();

					}
		}

		if (piechart.getLocalVisibleRect(mScrollBounds)){

			if (!isAnimationPieChart){
				isAnimationPieChart = true;
				piechart.startAnimation();
			}
		}


		if (layout_putt_analysis.getLocalVisibleRect(mScrollBounds)){

			if (!isAnimationPuttAnalysis){
				isAnimationPuttAnalysis = true;
				animationPuttAnalysis();}
		}

	}

	/**
	 * One-shot flags for the pie chart and the putt analysis arcs; they stay true for the life of
	 * the activity.
	 */
	boolean isAnimationPieChart = false;
	boolean isAnimationPuttAnalysis = false;

	/**
	 * Sets its flag first and then starts all eight circle charts of section E together.
	 */
	private void animationChartCircleProgress(){
		isAnimationCircleProgress = true;
		progress1.startAnimation();
		progress2.startAnimation();
		rat_par_3.startAnimation();
		rat_par_4.startAnimation();
		rat_par_5.startAnimation();
		rat_bogey_3.startAnimation();
		rat_bogey_4.startAnimation();
		rat_bogey_5.startAnimation();
	}
	boolean isAnimationCircleProgress = false;
	/**
	 * The flag is set by onScrollChange before this runs, not by this method.
	 */
	private void animationPuttAnalysis() {

		arc_progress_gir_1.startAnimation();
		arc_progress_putt_gir1.startAnimation();
		arc_progress_putt_Other.startAnimation();
		arc_progress_putt_1.startAnimation();
		arc_progress_putt_2.startAnimation();
		arc_progress_putt_3.startAnimation();


	}
	/**
	 * Rebuilds the putt distribution pie from scaled counts. Every non-negative value adds a
	 * slice, including 0. When none is positive, a single grey placeholder slice is shown with no
	 * animation time.
	 */
	private void loadDataPieChart(int put0,int put1, int put2, int put3, int put4) {
		piechart.clearChart();

			// Negative inputs, such as a missing -1 percentage scaled to -100, are left out of the
			// chart.
			if (put0>= 0){
				PieModel sliceGood = new PieModel("0put", put0, Color.parseColor("#0fbca6"));
				piechart.addPieSlice(sliceGood);
			}

			if (put1 >= 0){
				PieModel sliceHigh = new PieModel("1put", put1, Color.parseColor("#86dcd2"));
				piechart.addPieSlice(sliceHigh);

			}
			if (put2 >= 0){
				PieModel sliceMedium =new PieModel("2put", put2, Color.parseColor("#83c5d4"));
				piechart.addPieSlice(sliceMedium);

			}
			if (put3 >= 0){
				PieModel sliceLow =new PieModel("3put", put3, Color.parseColor("#789fd0"));
				piechart.addPieSlice(sliceLow);

			}
			if (put4 >= 0){
				PieModel sliceWorst =new PieModel("4put", put4, Color.parseColor("#737db8"));
				piechart.addPieSlice(sliceWorst);
			}

			// This check also covers the case where zero-valued slices were added above, so an
			// all-zero round still draws the placeholder.
			if (put0 <= 0 && put1 <=0 && put2 <=0 && put3 <=0 && put4 <=0){
				piechart.addPieSlice(new PieModel("0", 0, Color.parseColor("#d7e2dc")));
				piechart.setAnimationTime(0);
			}else {
				piechart.setAnimationTime(1000);
			}



		piechart.startAnimation();
	}

	/**
	 * Turns each par's average strokes into a speedometer angle and animates the visible gauges
	 * over 1000 ms. The average flag is set only when all three were visible in one pass.
	 */
	private void animationAvgPar() {

		// Par maps to 90 and each stroke over par adds 45. For example, an average of 4.5 on par 4
		// gives 0.5 * 45 + 90 = 112.5.
		float mStrokesPar3 = (mAvgStrokePar3 - 3) * 45 + 90 ;
		int countSpeedo = 0 ;


		if (findViewById(R.id.par3_view).getLocalVisibleRect(mScrollBounds)) {
			((SpeedometerView)findViewById(R.id.par3_view)).speedTo(mStrokesPar3 , 1000); // 1000ms duration
			countSpeedo++;
		}

		float mStrokesPar4 = (mAvgStrokePar4 - 4) * 45 + 90;

		if (findViewById(R.id.par4_view).getLocalVisibleRect(mScrollBounds)) {
			countSpeedo++;
			((SpeedometerView)findViewById(R.id.par4_view)).speedTo(mStrokesPar4 , 1000); // 1000ms duration
		}

		float mStrokesPar5 = (mAvgStrokePar5 - 5) * 45 + 90;
		if (findViewById(R.id.par5_view).getLocalVisibleRect(mScrollBounds)) {
			countSpeedo++;
			((SpeedometerView)findViewById(R.id.par5_view)).speedTo(mStrokesPar5 , 1000); // 1000ms duration
		}

		// Fewer than three visible gauges leaves flagAnimateAvg false, so a later call can still
		// animate them.
		if (countSpeedo == 3){
			flagAnimateAvg = true;
		}

	}

	/**
	 * Hides the five par-3 miss-direction circles and scales them in once the fairway circle is
	 * only partly on screen. Until that happens, every call resets them to scale 0.
	 */
	private void animationGroupPar3() {
		if (flagAnimatePar3 == 1) return;
		RelativeLayout overCircle = (RelativeLayout)findViewById(R.id.over_par3_circle_layout);
		RelativeLayout fairwayCircle = (RelativeLayout)findViewById(R.id.fairway_par3_circle_layout);
		RelativeLayout missLeft = (RelativeLayout)findViewById(R.id.left_par3_circle_layout);
		RelativeLayout missRight = (RelativeLayout)findViewById(R.id.right_par3_circle_layout);
		RelativeLayout shortCircle = (RelativeLayout)findViewById(R.id.short_par3_circle_layout);


		// Reset on every call until the flag is set, so the circles stay collapsed until the
		// scale-in starts.
		overCircle.setScaleX(0);
		overCircle.setScaleY(0);
		shortCircle.setScaleX(0);
		shortCircle.setScaleY(0);
		fairwayCircle.setScaleX(0);
		fairwayCircle.setScaleY(0);
		missRight.setScaleX(0);
		missRight.setScaleY(0);
		missLeft.setScaleX(0);
		missLeft.setScaleY(0);
		if (fairwayCircle.getLocalVisibleRect(mScrollBounds)) {
			// A visible height smaller than the view height means it is only partly shown. A fully
			// visible circle only logs, and the next scroll tries again.
			if (mScrollBounds.height() < fairwayCircle.getHeight()){
				flagAnimatePar3 = 1;
				scaleView(overCircle);
				scaleView(fairwayCircle);
				scaleView(shortCircle);
				scaleView(missLeft);
				scaleView(missRight);

				YgoLog.e("onScrollChange", "au_analysis_group_par_3_ll is shown parti");
			} else {
				YgoLog.e("onScrollChange", "au_analysis_group_par_3_ll is shown full");}
		}
	}
	/**
	 * All-holes version of animationGroupPar3 with the same reset and partial-visibility trigger,
	 * using the all-holes circle ids and flagAnimateAllHole.
	 */
	private void animationGroup3AllHole() {

		if (flagAnimateAllHole == 1) return;

		RelativeLayout overCircle = (RelativeLayout)findViewById(R.id.over_circle_layout);
		RelativeLayout fairwayCircle = (RelativeLayout)findViewById(R.id.fairway_circle_layout);
		RelativeLayout missLeft = (RelativeLayout)findViewById(R.id.left_circle_layout);
		RelativeLayout missRight = (RelativeLayout)findViewById(R.id.right_circle_layout);
		RelativeLayout shortCircle = (RelativeLayout)findViewById(R.id.short_circle_layout);

		overCircle.setScaleX(0);
		overCircle.setScaleY(0);
		shortCircle.setScaleX(0);
		shortCircle.setScaleY(0);
		fairwayCircle.setScaleX(0);
		fairwayCircle.setScaleY(0);
		missRight.setScaleX(0);
		missRight.setScaleY(0);
		missLeft.setScaleX(0);
		missLeft.setScaleY(0);


		if (fairwayCircle.getLocalVisibleRect(mScrollBounds)) {
			if (mScrollBounds.height() < fairwayCircle.getHeight()){
				scaleView(overCircle);
				scaleView(fairwayCircle);
				scaleView(shortCircle);
				scaleView(missLeft);
				scaleView(missRight);
				flagAnimateAllHole = 1;
				YgoLog.e("onScrollChange", "au_analysis_group_par_3_ll is shown parti");
			} else {
				YgoLog.e("onScrollChange", "au_analysis_group_par_3_ll is shown full");}
		}
	}
	/**
	 * Grows the view from scale 0 to 1 and fades it from alpha 0 to 1, both over 1000 ms in
	 * parallel.
	 */
	private void scaleView(final View v) {

		ObjectAnimator boundsAnim = ObjectAnimator.ofPropertyValuesHolder(v,
				PropertyValuesHolder.ofFloat(View.SCALE_X , 0f , 1f),
				PropertyValuesHolder.ofFloat(View.SCALE_Y , 0f , 1f));
		boundsAnim.setDuration(1000); //1000ms

		ObjectAnimator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(v , PropertyValuesHolder.ofFloat(View.ALPHA , 0f , 1f));
		alphaAnim.setDuration(1000); //1000ms

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(boundsAnim).with(alphaAnim);
		animatorSet.start();
	}

	/**
	 * Opens the club URL with ACTION_VIEW in whatever app handles it. An empty URL does nothing,
	 * and a failure to start is logged.
	 */
	@Override
	public void openNewWebView(String clubUrl) {
		if(!TextUtils.isEmpty(clubUrl)) {
			try {
				// The clubs_header=1 query is appended by plain concatenation, which assumes the
				// URL has no query of its own.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clubUrl + "?clubs_header=1"));
				startActivity(intent);
			} catch (Exception e) {
				YgoLog.e(TAG, "Exception when load web view...", e);
			}
		}
	}


	/**
	 * Shown instead of the photo or movie score flow when hasExtra is set.
	 */
	private void showDialogWarningExtra9() {
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.extra9_add_photo_warning));
		builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		}).show();
	}

	/**
	 * Two-column grid in which header and footer rows span both columns and each photo takes one.
	 */
	private GridLayoutManager setForLayoutManager() {
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Compares the adapter's view type with the TYPEVIEW enum ordinals, so the adapter
				// must report those ordinals as its types.
				if (adapterPhotoAlbum.getItemViewType(position) == AdapterPhotoAlbum.TYPEVIEW.FOOTER.ordinal() ||
						adapterPhotoAlbum.getItemViewType(position) == AdapterPhotoAlbum.TYPEVIEW.HEADER.ordinal()) {
					return 2;//header or footer spans the full row

				} else {
					return 1;//item
				}
			}
		});
		return gridLayoutManager;
	}

	/**
	 * Connects the photo adapter, with this activity as its click listener, to the grid layout.
	 */
	private void initGridPhotoScore() {

		adapterPhotoAlbum = new AdapterPhotoAlbum(this, this);
		rcData.setLayoutManager(setForLayoutManager());
		rcData.setAdapter(adapterPhotoAlbum);
	}


	/**
	 * Merges a page of photos into the grid. An empty page with an empty grid hides the section.
	 * isReset clears first, a grid with no laid-out children takes the list as its whole content,
	 * and otherwise the page is appended and scrolled to. isLoadMore controls the "more photos"
	 * button.
	 */
	@Override
	public void updatePhotoGridview(final ArrayList<PhotoScoreObject> mlstData, final boolean isReset, boolean isLoadMore) {
		// An empty page while items already exist leaves the section visible and still runs the
		// button update below.
		if (mlstData != null && mlstData.size() > 0) {
			findViewById(R.id.layout_detail_photos).setVisibility(View.VISIBLE);
		} else {
			if (adapterPhotoAlbum.getItemCount() <= 0) {
				findViewById(R.id.layout_detail_photos).setVisibility(View.GONE);
				return;
			}
		}

		// Reset pages come from the refetch at offset 0 after photo detail changes or a sync.
		if (isReset) {
			adapterPhotoAlbum.clearAllItem();
			rcData.removeAllViews();
		}

		// getChildCount counts laid-out child views, not adapter items, so after a reset this
		// branch replaces the list.
		if (rcData.getChildCount() == 0) {
			if (mlstData != null && mlstData.size() > 0) {
				adapterPhotoAlbum.setPhotoArrayList(mlstData);
				adapterPhotoAlbum.notifyDataSetChanged();

			}

		} else {
			// The old size is the first position of the new page, so scrolling there brings the
			// new photos into view.
			int posAdd = adapterPhotoAlbum.getListAdapter().size();
			adapterPhotoAlbum.addAllItem(mlstData);
			adapterPhotoAlbum.notifyDataSetChanged();
			rcData.scrollToPosition(posAdd);
		}
		if (!isLoadMore) {
			morePhotoBtn.setVisibility(View.GONE);
		} else {
			morePhotoBtn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Opening a photo also needs the code-125 permission. When the request is still pending the
	 * tap is dropped, and no photo opens after the grant.
	 */
	@Override
	public void OnClickItem(PhotoScoreObject photoScoreObject) {
		// The permission result handler reopens only the share or movie dialogs, not a photo.
		if(checkPermissionRequirement(125)) {
			return;
		} else {
			Intent intent = new Intent(HistoryDetailActNew.this, PhotoDetailAtc.class);
			intent.putExtra(PHOTO_SOCRE_OBJECT, photoScoreObject);
			intent.putExtra(HISTORY_DATA_OBJECT, presenter.getPlayHistory());
			intent.putExtra("FromHistoryDetail", true);
			startActivityForResult(intent, REQUEST_PHOTO_DETAIL);
		}
	}

	/**
	 * Refetches from offset 0 with reset, the same as returning from the photo detail screen.
	 */
	@Override
	public void syncPhotosFinish() {
		presenter.getPhotoData(true, 0);
	}

	/**
	 * Shows each putt-count percentage, or "-" for negative values, and feeds the pie chart with
	 * values scaled by percent2Int.
	 */
	@Override
	public void showAnalysisDPie(double avgPutt0, double avgPutt1, double avgPutt2, double avgPutt3, double avgPutt4) {
		tvPercentPutt0.setText(avgPutt0 < 0 ? "-" : avgPutt0 + "%");
		tvPercentPutt1.setText(avgPutt1 < 0 ? "-" : avgPutt1 + "%");
		tvPercentPutt2.setText(avgPutt2 < 0 ? "-" : avgPutt2 + "%");
		tvPercentPutt3.setText(avgPutt3 < 0 ? "-" : avgPutt3 + "%");
		tvPercentPutt4.setText(avgPutt4 < 0 ? "-" : avgPutt4 + "%");
		// Scaling by 100 keeps the slice proportions and turns a missing -1 into -100, which
		// loadDataPieChart leaves out.
		loadDataPieChart(percent2Int(avgPutt0), percent2Int(avgPutt1), percent2Int(avgPutt2), percent2Int(avgPutt3),
				percent2Int(avgPutt4));
	}

	/**
	 * Converts each percentage to degrees with handleDataParOn and sets it on the matching circle
	 * chart. The animation itself waits for the scroll trigger.
	 */
	@Override
	public void showAnalysisE(double ratParOn, double ratBogeyOn, double ratPar3BogeyOn, double ratPar4BogeyOn,
							  double ratPar5BogeyOn, double ratPar3On, double ratPar4On, double ratPar5On) {
		progress1.setChartProgress(handleDataParOn(ratParOn));
		progress2.setChartProgress(handleDataParOn(ratBogeyOn));
		rat_bogey_3.setChartProgress(handleDataParOn(ratPar3BogeyOn));
		rat_bogey_4.setChartProgress(handleDataParOn(ratPar4BogeyOn));
		rat_bogey_5.setChartProgress(handleDataParOn(ratPar5BogeyOn));
		rat_par_3.setChartProgress(handleDataParOn(ratPar3On));
		rat_par_4.setChartProgress(handleDataParOn(ratPar4On));
		rat_par_5.setChartProgress(handleDataParOn(ratPar5On));
	}

	/**
	 * Shared cancel listener for the confirm and pause dialogs; it only re-opens the click gate.
	 */
	DialogInterface.OnCancelListener DialogCancelListener = new DialogInterface.OnCancelListener() {
		public void onCancel(DialogInterface dialog) {
			//dismiss dialog
			isAbleClick = true;
		}
	};

	/**
	 * Starts deletion and keeps clicks blocked while the delete task runs; the presenter can
	 * reopen them through setAbleClick.
	 */
	DialogInterface.OnClickListener DialogDeleteRoundOkBtnClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
			//delete round
			presenter.asyncCallDeleteScoreCardTask();
			isAbleClick = false;
		}
	};

	/**
	 * Starts the agency request cancellation and keeps clicks blocked while it runs.
	 */
	DialogInterface.OnClickListener DialogAgencyOkBtnClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
			//cancel agency request
			presenter.asyncCancelAgencyRequestTask();
			isAbleClick = false;
		}
	};

	/**
	 * Closes the screen once the user acknowledges that the request was already canceled.
	 */
	DialogInterface.OnClickListener DialogCanceledAgencyOkBtnClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
			//agency request already canceled
			finish();
		}
	};

	/**
	 * Used for the other dialog buttons, which only re-open the click gate.
	 */
	DialogInterface.OnClickListener DialogBtnClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
			isAbleClick = true;
		}
	};

	/**
	 * Re-enables clicks however the weather dialog closes, whether by picking a row or by backing
	 * out.
	 */
	DialogInterface.OnDismissListener DialogWeatherDismissListener = new DialogInterface.OnDismissListener() {
		@Override
		public void onDismiss(DialogInterface dialog) {
			isAbleClick = true;
		}
	};

	/**
	 * Cancel and dismiss both restore clicks and call dismiss on the shared picker.
	 */
	DialogInterface.OnCancelListener PickerDialogCancelListener = new DialogInterface.OnCancelListener() {
		public void onCancel(DialogInterface dialog) {
			isAbleClick = true;
			mDatePickerDialog.dismiss();
		}
	};

	/**
	 * Dismiss also fires after a date is set, so clicks reopen even when an update was sent.
	 */
	DialogInterface.OnDismissListener PickerDialogDismissListener = new DialogInterface.OnDismissListener() {

		@Override
		public void onDismiss(DialogInterface dialog) {
			{
				isAbleClick = true;
				mDatePickerDialog.dismiss();
			}
		}
	};

	/**
	 * Sends the chosen date to the presenter as day, zero-based month and year in that order, or
	 * shows the network toast when offline.
	 */
	DatePickerDialog.OnDateSetListener DatePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			if (NetworkUtils.isNetworkAvailable(HistoryDetailActNew.this)) {
				// The array order, with the month still zero-based, is what the presenter
				// receives.
				presenter.asyncUpdatePlayDateToServer(
						HistoryDetailActNew.this,
						new Integer[]{dayOfMonth, monthOfYear, year});
			} else {
				Utils.ToastString(HistoryDetailActNew.this, R.string.network_erro_or_not_connet);
			}
		}
	};

	/**
	 * Routes the photo chooser by item index: 0 is the camera, 1 is the gallery, and anything else
	 * closes the dialog.
	 */
	DialogInterface.OnClickListener PhotoDialog = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int item) {
			if (item == 0) {
				//Camera
				getPictureFromCamera();
			} else if (item == 1) {
				getPictureFromGallery();
			} else {
				dialog.dismiss();
			}
		}
	};

	/**
	 * Routes the movie chooser by item index: 0 records, 1 picks from the gallery, and anything
	 * else closes the dialog.
	 */
	DialogInterface.OnClickListener movieScoreDialog = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int item) {
			if (item == 0) {
				recordVideoFromCamera();
			} else if (item == 1) {
				getVideoFromGallery();
			} else {
				dialog.dismiss();
			}
		}
	};

	/**
	 * Collapses sections D and E and clears both expand flags. It runs on every resume. D
	 * collapses to 240 dp here but to 230 dp from its toggle in onClick, while E uses 250 dp in
	 * both places.
	 */
	private void collapseView() {
		isExpandContentD = false;
		imgExpandD.setImageDrawable(getResources().getDrawable(R.drawable.analysis_4));
		layout_content_put_analysis.getLayoutParams().height = ConvertUtils.convertDpToPx(HistoryDetailActNew.this,240);
		layout_content_put_analysis.requestLayout();

		isExpandContentE = false;
		imgExpandE.setImageDrawable(getResources().getDrawable(R.drawable.analysis_4));
		layout_expand_E.getLayoutParams().height = ConvertUtils.convertDpToPx(HistoryDetailActNew.this,250);
		layout_expand_E.requestLayout();
	}



	/**
	 * Both start true, but onResume calls collapseView before the first tap, so the first toggle
	 * always expands.
	 */
	boolean isExpandContentD = true;
	boolean isExpandContentE = true;

	/**
	 * Creates a MEDIUM_RECTANGLE banner inside viewAdContainer, with 10 dp vertical margins and
	 * scaling on tablets. The banner stays hidden until onAdLoaded, and a load failure hides the
	 * container too.
	 */
	private void loadAds() {
        // On devices matching Distance.isJcomDevice the container is hidden and mPublisherAdView
        // stays null, which the lifecycle methods check for.
        if (Distance.isJcomDevice()) {
			findViewById(R.id.viewAdContainer).setVisibility(View.GONE);
            return;
        }

		final FrameLayout adViewContainer = findViewById(R.id.viewAdContainer);
		mPublisherAdView = new AdView(HistoryDetailActNew.this);

		mPublisherAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);

		mPublisherAdView.setAdUnitId(getString(R.string.dfp_history_detail));


		ViewGroup.LayoutParams params = adViewContainer.getLayoutParams();
		// 10 dp converted to pixels for the container's top and bottom margins.
		final int margin10dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		((ViewGroup.MarginLayoutParams) params).topMargin = margin10dp;
		((ViewGroup.MarginLayoutParams) params).bottomMargin = margin10dp;

		// On tablets the container is scaled up and its height matched to the scaled 250 dp ad
		// height.
		if (Utils.isTablet(HistoryDetailActNew.this)) {
			int width = ScreenUtil.getWidthOfScreen(HistoryDetailActNew.this);
			int widthOfAds = (int) ScreenUtil.dpToPx( HistoryDetailActNew.this, 300);

			// Screen width over the 300 dp ad width, minus 0.5. For example, 1600 px against 600
			// px at density 2 gives 2.667 - 0.5 = 2.167.
			Float scale = (1f * width/widthOfAds) - 0.5f;
			adViewContainer.setScaleX(scale);
			adViewContainer.setScaleY(scale);

			int heightOfAds = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250 * scale,
					getResources().getDisplayMetrics());
			params.height = heightOfAds;

			YgoLog.d("PARA", "Scale: " + String.valueOf(scale));
		}

		adViewContainer.setLayoutParams(params);

		mPublisherAdView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				super.onAdFailedToLoad(adError);
				mPublisherAdView.setVisibility(View.GONE);
				adViewContainer.setVisibility(View.GONE);
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mPublisherAdView.setVisibility(View.VISIBLE);
				adViewContainer.setVisibility(View.VISIBLE);
			}
		});

		// Kept GONE until onAdLoaded, so an empty ad frame is never shown.
		mPublisherAdView.setVisibility(View.GONE);

		AdRequest adRequest = new AdRequest.Builder().build();

		mPublisherAdView.loadAd(adRequest);

		// Added after loadAd is called; the listener above controls when it becomes visible.
		adViewContainer.addView(mPublisherAdView);

	}

	/**
	 * Percent to degrees of a full circle. For example, 25 gives 25 * 360 / 100 = 90.
	 */
	private float handleDataParOn(double _data) {
		return (float) _data * 360 / 100;
	}

	/**
	 * Scales a percentage by 100 and truncates it. For example, 12.5 gives 1250 and 33.333 gives
	 * 3333.
	 */
	private int percent2Int(double d) {
		return (int)(d*100);
	}

	@Override
	public void errorSystem(int errorCode) {
	}

}
