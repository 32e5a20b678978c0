/*
 * Lets the signed-in user edit their golf profile: name, nickname, birthday, gender, country and
 * prefecture, per-field visibility flags and the avatar. It also shows read-only stats, recent
 * rounds, frequent courses and photo scorecards. onCreate binds the views in initialize, then
 * fills them from the User passed in the launching Intent. Taps go through onClick into mutable
 * fields: mGender, mBirthday, mCountry, mPrefecture, the isPublic flags and the choice indexes. An
 * avatar change chains activities through onActivityResult: camera or gallery, then crop, then a
 * preview that returns an uploaded URL. Save validates the form, sends a key/value map to
 * APIInterfaceImpl.updateUserProfile and on success returns RESULT_OK with extras to the caller.
 */
package com.nordatra.golf.activity.profile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.CropProfilePictureActivity;
import com.nordatra.golf.activity.club_set.ClubsetActivity;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.profile.adapter.ProfileEditRecentPhotoAdapter;
import com.nordatra.golf.activity.profile.adapter.ProfileEditRoundInfoAdapter;
import com.nordatra.golf.activity.profile.adapter.ProfileEditTop5Adapter;
import com.nordatra.golf.activity.profile.object.ChoiceItem;
import com.nordatra.golf.activity.profile.object.User;
import com.nordatra.golf.activity.profile.util.ProfileUtils;
import com.nordatra.golf.activity.profile.view.AvatarDefaultSelectionView;
import com.nordatra.golf.activity.profile.view.AvatarImageLayout;
import com.nordatra.golf.activity.profile.view.DefaultAvatarObject;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.domain.ListRounds;
import com.nordatra.golf.domain.Round;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.domain.RecentCourses;
import com.nordatra.golf.object.ShortAnalysis;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDatePickerDialogSpinner;
import com.nordatra.golf.view.OnDatePickerDialogKeyListener;
import com.nordatra.golf.view.TogglePermissionView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import io.repro.android.Repro;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class EditProfileActivity extends BaseActivity implements
		View.OnClickListener {

	/** Debug */
	private String TAG = "EditProfileActivity";

	/** Preview AVATAR **/
	public static final int PREIVEW_PROFILE = 100;

	/** Start EditProfileActivity From EditProfileActivity **/
	public static final int START_FROM_EDIT_PROFILE = 69;

	/**
	 * Passed to FileProvider.getUriForFile for the camera file on newer SDKs. It has to equal a
	 * provider authority the app registers, or getUriForFile throws IllegalArgumentException.
	 */
	private static final String AUTHORITY = "com.nordatra.golf.provider";

	/**
	 * Bitmap decoded from the cropped image. It is static, so it outlives this instance; onDestroy
	 * recycles it and sets it to null.
	 */
	public static Bitmap imgBitmap;

	/**
	 * Absolute path of the last file created by createImageFile.
	 */
	String currentPhotoPath;


	/* Dialog id */
	private static final int DIALOG_CHOOSE_BIRTHDAY = 0;
	/**
	 * Ids for the managed dialogs built in onCreateDialog. Together with the birthday id 0, they
	 * select the date picker, the country list and the prefecture list.
	 */
	private static final int DIALOG_CHOOSE_COUNTRY = 1;
	private static final int DIALOG_CHOOSE_PREFECTURE = 2;
	/**
	 * Request code for CropProfilePictureActivity, used for both camera and gallery images.
	 */
	public static final int CROP_FROM_CAMERA = 4;

	/** Local Object */

	private Context mContext;

	private EditText edFirstName, edLastName, edNickName;
	private TextView tvRequireNickNameOrFullName, tvUserName, tvPrefecture,
			tvCountry, tvBirthday, tvTotal, tvBestScore, tvAverageScore,
			tvClubSet;

	private RadioButton rbMale, rbFemale;
	private ProgressDialog dialog;
	private AvatarImageLayout imgAvatar;
	private TextView tvNickName;

	/** Recent photo */
	private GridView gvPhotoScore;
	private ProfileEditRecentPhotoAdapter recentPhotoAdapter;

	private RecyclerView rvTopRoundInfo;
	private ProfileEditRoundInfoAdapter roundInfoAdapter;

	private RecyclerView rvTop5;
	private ProfileEditTop5Adapter top5Adapter;

	private String mCountry, mPrefecture;
	/**
	 * Filled lazily from parallel resource arrays by fetchCountryList and fetchPrefectureList.
	 */
	private ArrayAdapter<ChoiceItem> mChoiceCountryItemsAdapter, mChoicePrefectureItemsAdapter;

	private GolfDatabase mDb;

	/**
	 * Holds, in turn, the camera target URI, the gallery URI and the cropped result URI. Its last
	 * value is what backAndReloadProfileInfo hands back to the caller.
	 */
	public Uri mImageCaptureUri = null;
	public String mLocalFilePath = "";

	/**
	 * Birthday parts that seed the date picker. mMonth is zero based like Calendar, so May is 4.
	 */
	private int mYear, mMonth, mDay;
	/**
	 * mBirthday is yyyy-MM-dd, or empty when unset; it is sent as the birthday field.
	 */
	private String mNickName, mFirstname, mLastName, mBirthday = "";
	private TextView tvCharacterOverName, tvCharacterOverNickName;
	/**
	 * Length limit for first name, last name and nickname; 17 characters or more trigger the
	 * over-length warnings.
	 */
	private int lenghtCharacter = 16;

	/** SCROOLVIEW VIEW */
	private ScrollView scrollView;
	/** TOGGLE */
	private TogglePermissionView toggleName, toggleNickName, toggleBirthday, toggleGender, toggleCountry, toggleNumRound, toggleBestScore,
			toggleAverageScore, toggleTop5, toggleRecentPhoto, tlRoundInfo, toggleRecentClub;

	private LinearLayout llPrefectureContainer;
	private Button btnSave, btnCancel;
	private LinearLayout mainLayout;

	public APIInterfaceImpl service;

	private String authToken;
	/**
	 * Set when the default-avatar picker is opened, when a crop returns data, or when the preview
	 * succeeds. It forces the save request even with no field change and lets avatar_image_name be
	 * sent. It also makes Cancel return RESULT_OK instead of only finishing.
	 */
	private boolean needReloadAvatar = false;

	/**
	 * Last avatar action the user took; it is read only on save, to pick the analytics event name.
	 */
	private PHOTO_ACTION_TYPE photoActionType = PHOTO_ACTION_TYPE.NONE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_edit_profile);
		mainLayout = (LinearLayout) findViewById(R.id.mainView);

		mContext = this;
		mDb = GolfDatabase.getInstance(EditProfileActivity.this);

		// edit or view profile ?
		Intent data = getIntent();
		// Read before initialize(), which checks it to decide whether the back button is shown.
		isStartFromProfile = data.getBooleanExtra("KEY_CALL_PROFILE", true);

		initialize();

		authToken = Distance.getAuthTokenLogin(this);
		service = GolfApplication.getService();

		// One progress dialog is reused for the save request. The user cannot cancel it;
		// showDialog() and dismissDialog() show and hide it.
		dialog = new ProgressDialog(this);
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		dialog.setMessage(getString(R.string.msg_now_loading));

		mOriginalUser = new User();
		mUser = new User();

		// Both users come from the same extra. mOriginalUser is the baseline that
		// ProfileUtils.shouldCallUpdateAPI compares against, and mUser is changed in place by the
		// avatar actions.
		mOriginalUser = (User) data.getSerializableExtra(ProfileActivity.USER_EDIT);
		mUser = (User) data.getSerializableExtra(ProfileActivity.USER_EDIT);

		// Without a User extra, the form keeps its defaults and empty users are used, so nothing
		// is loaded into the views.
		if (mUser != null) {
			loadTotalProfile(mUser);
		}else{
			mUser = new User();
			mOriginalUser = new User();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	protected void onPause() {
		// The keyboard is hidden before the activity leaves the foreground.
		hideSoftKeyBoard();
		super.onPause();
	}

	/**
	 * Stats, rounds and courses are each skipped when that part of the user is null. Photo
	 * scorecards always come from the local database, keyed by the owner's server id.
	 */
	private void loadTotalProfile(User mUser){
		// Update info
		loadProfileBasicInfo(mUser);
		loadAvatar();
		// Update permission
		loadPublicProfilePermission(mUser);

		//Load Score analysis
		if (mUser.getShortAnalysis() != null) {
			loadScoreAnalysis(mUser.getShortAnalysis());
		}

		//Load history round
		if(mUser.getHistoryRound() != null){
			loadRecentRound(mUser.getHistoryRound());
		}

		// load Frequently played course
		if (mUser.getRecentCourses() != null) {
			loadRecentCourses(mUser.getRecentCourses());
		}

		// Load scorecard from database
		String userId = mDb.getOwner().getServerId();
		// Scorecards are read from the local GolfDatabase rather than from the passed User.
		ArrayList<PhotoScoreObject> arrLimit = mDb.getAllPhotoByUserId(userId, 4, 0);
		loadRecentPhotoScoreCards(arrLimit);

	}

	private void loadRecentPhotoScoreCards(ArrayList<PhotoScoreObject> photoScoreObjects){
		recentPhotoAdapter.setData(photoScoreObjects);
		recentPhotoAdapter.notifyDataSetChanged();
	}

	/**
	 * An empty or null round list leaves the round adapter unchanged.
	 */
	private void loadRecentRound(ListRounds roundsTopInfo){
		if(roundsTopInfo.getRounds() != null){
			 ArrayList<Round> listRounds = roundsTopInfo.getRounds();
			 List<Round> mRounds = listRounds;
			if(mRounds == null || mRounds.isEmpty()){
				return;
			}

			// Caps the list at five, keeping its order: with seven rounds, subList(0,5) keeps
			// indexes 0 to 4.
			if(mRounds.size() > 5){
				mRounds = listRounds.subList(0,5);
			}
			roundInfoAdapter.setData(mRounds);
		}
	}

	private void loadRecentCourses(RecentCourses recentCourses) {
		top5Adapter.setData(recentCourses.getCourses());
		top5Adapter.notifyDataSetChanged();
	}

	private void loadScoreAnalysis(ShortAnalysis shortAnalysis) {
		tvTotal.setText(shortAnalysis.getTotalRoundType());
		tvBestScore.setText(shortAnalysis.getBestScore());
		tvAverageScore.setText(shortAnalysis.getAvgShot());
	}


	//Request Camera permission on android 6.0
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		// Code 125 is the one the avatar tap passes to checkPermissionRequirement. The chooser
		// opens only when that request returns a granted first result; a cancelled request gives
		// empty arrays and does nothing.
		if (requestCode != 125) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		} else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			// If request is cancelled, the result arrays are empty.
			createChooseImageDialog();
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btMenu:
				onBackPressed();
				break;

			case R.id.btnCancel:
				// An avatar changed in this session still returns RESULT_OK to the caller, so the
				// profile screen reloads even without a save.
				if (needReloadAvatar) {
					backAndReloadProfileInfo();
				} else {
					finish();
				}
				break;

			case R.id.btnSave:

				// Validation runs first, then the connectivity check. The analytics event for the
				// last avatar action is sent only when the save goes ahead.
				if (validateUserInput()) {
					if(!isNetworkAvailable()){
						ProfileUtils.AlertMessage(getString(R.string.warning),getString(R.string.network_erro_or_not_connet),EditProfileActivity.this);
						return;
					}

					if (photoActionType == PHOTO_ACTION_TYPE.TAKE_PHOTO) {
						Repro.track("Profile_icon_Takephoto");
					} else if (photoActionType == PHOTO_ACTION_TYPE.SELECT_AVATAR) {
						Repro.track("Profile_icon_Avatar");
					} else if (photoActionType == PHOTO_ACTION_TYPE.SELECT_PHOTO) {
						Repro.track("Profile_icon_Chosephoto");
					} else if (photoActionType == PHOTO_ACTION_TYPE.DELETE_PHOTO) {
						Repro.track("Profile_icon_Delete");
					}
					updateUserProfile();
				}
				break;

			case R.id.tvChangeAvatar:
				// Check permission first
				boolean isPermission = checkPermissionRequirement(125);
				if(!isPermission) {
					createChooseImageDialog();
				}
				break;

			case R.id.tvMale:
				chooseMale();
				break;

			case R.id.tvFeMale:
				chooseFemale();
				break;
			case R.id.llBirthdayContainer:
				showDialog(DIALOG_CHOOSE_BIRTHDAY);
				break;

			case R.id.llCountryContainer:
				// The adapter is filled before showDialog, so the dialog has its items when it is
				// first built.
				fetchCountryList();
				showDialog(DIALOG_CHOOSE_COUNTRY);
				break;

			case R.id.llPrefectureContainer:
				// The prefecture picker opens only when ProfileUtils.isDefaultCountry accepts the
				// chosen country index.
				if (ProfileUtils.isDefaultCountry(mPositionChoiceCountryItem, this)) {
					fetchPrefectureList();
					showDialog(DIALOG_CHOOSE_PREFECTURE);
				}
				break;

			case R.id.llclubsContainer:
				Intent i = new Intent(this, ClubsetActivity.class);
				// Request code 11 makes onActivityResult refresh the club set label, whatever the
				// result code.
				startActivityForResult(i, 11);
				break;
			// Each toggle case flips its flag and repaints its view. The flags reach the server as
			// true or false strings in updateUserProfile.
			case R.id.toggleName:
				isPublicName = !isPublicName;
				toggleName.setEnable(isPublicName);
				break;
			case R.id.toggleNickName:
				isPublicNickname = !isPublicNickname;
				toggleNickName.setEnable(isPublicNickname);
				break;

			case R.id.toggleBirthday:
				isPublicBirthday = !isPublicBirthday;
				toggleBirthday.setEnable(isPublicBirthday);
				break;

			case R.id.toggleGender:
				isPublicGender = !isPublicGender;
				toggleGender.setEnable(isPublicGender);
				break;

			case R.id.toggleCountry:
				isPublicCountry = !isPublicCountry;
				toggleCountry.setEnable(isPublicCountry);
				break;

			case R.id.toggleNumRound:
				isPublicNumRound = !isPublicNumRound;
				toggleNumRound.setEnable(isPublicNumRound);
				break;

			case R.id.toggleBestScore:
				isPublicBestScoreInYear = !isPublicBestScoreInYear;
				toggleBestScore.setEnable(isPublicBestScoreInYear);
				break;

			case R.id.toggleAverageScore:
				isPublicAverageScoreInYear = !isPublicAverageScoreInYear;
				toggleAverageScore.setEnable(isPublicAverageScoreInYear);
				break;

			case R.id.toggleTop5:
				isPublicTop5Courses = !isPublicTop5Courses;
				toggleTop5.setEnable(isPublicTop5Courses);
				break;

			case R.id.toggleRecentPhoto:
				isPublicPhotoScoreCard = !isPublicPhotoScoreCard;
				toggleRecentPhoto.setEnable(isPublicPhotoScoreCard);
				break;

			case R.id.toggleTopRoundInfo:
				isPublicLatestRound = !isPublicLatestRound;
				tlRoundInfo.setEnable(isPublicLatestRound);
				break;

			case R.id.toggleclubs:
				isPublicClubSetting = !isPublicClubSetting;
				toggleRecentClub.setEnable(isPublicClubSetting);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// imgBitmap is static, so it is recycled here to free its pixels when this activity goes
		// away.
		if(imgBitmap !=null){
			imgBitmap.recycle();
			imgBitmap=null;
		}
		super.onDestroy();
	}

	private boolean isStartFromProfile = true;
	@Override
	public void onBackPressed() {
		// When the intent passed KEY_CALL_PROFILE as false, back presses are ignored and only Save
		// or Cancel leave the screen.
		if(isStartFromProfile)
		{
			super.onBackPressed();
			setResult(RESULT_CANCELED);
			finish();
		}

	}

	public void hideSoftKeyBoard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard only while an input method is attached, using the focused view's
		// window token.
		if (imm.isAcceptingText()) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * Copies all twelve visibility flags from the user and repaints every toggle, replacing the
	 * field defaults.
	 */
	private void loadPublicProfilePermission(User mUser) {
		isPublicName = mUser.isPublicName();
		isPublicNickname = mUser.isPublicNickname();
		isPublicBirthday = mUser.isPublicBirthday();
		isPublicGender = mUser.isPublicGender();
		isPublicCountry = mUser.isPublicCountry();
		isPublicNumRound = mUser.isPublicRoundNumber();
		isPublicBestScoreInYear = mUser.isPublicBestScore();
		isPublicAverageScoreInYear = mUser.isPublicAverageScore();
		isPublicTop5Courses = mUser.isPublicTop5Course();
		isPublicPhotoScoreCard = mUser.isPublicPhotoScoreCard();
		isPublicLatestRound = mUser.isPublicLatestRound();
		isPublicClubSetting = mUser.isPublicClubSetting();

		toggleName.setEnable(isPublicName);
		toggleNickName.setEnable(isPublicNickname);
		toggleBirthday.setEnable(isPublicBirthday);
		toggleGender.setEnable(isPublicGender);
		toggleCountry.setEnable(isPublicCountry);
		toggleNumRound.setEnable(isPublicNumRound);
		toggleBestScore.setEnable(isPublicBestScoreInYear);
		toggleAverageScore.setEnable(isPublicAverageScoreInYear);
		toggleTop5.setEnable(isPublicTop5Courses);
		toggleRecentPhoto.setEnable(isPublicPhotoScoreCard);
		tlRoundInfo.setEnable(isPublicLatestRound);
		toggleRecentClub.setEnable(isPublicClubSetting);
	}

	/**
	 * Binds views, adapters and listeners. It must run after isStartFromProfile is read, since the
	 * back button depends on it, and before any load method, since they all use these views.
	 */
	private void initialize() {

		View headerLayout = findViewById(R.id.top_menu_layout);
		headerLayout.setBackgroundColor(getResources().getColor(R.color.white));

		//- header
		Button btnMenuBack = (Button) findViewById(R.id.btMenu);
		btnMenuBack.setVisibility(View.GONE);
		if (this.isStartFromProfile) {
			btnMenuBack.setVisibility(View.VISIBLE);
			btnMenuBack.setBackground(getResources().getDrawable(R.drawable.bg_back));
			btnMenuBack.setTextColor(getResources().getColor(R.color.menu_golf_top));
			btnMenuBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			btnMenuBack.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		}

		TextView topTitle = (TextView) findViewById(R.id.top_title);
		topTitle.setTextColor(getResources().getColor(R.color.menu_golf_top));
		topTitle.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
		topTitle.setText(R.string.profile_edit_title);

		//Not use
		View btnEdit = findViewById(R.id.top_edit);
		btnEdit.setVisibility(View.GONE);



		imgAvatar = (AvatarImageLayout) findViewById(R.id.avatarLayout);
		recentPhotoAdapter = new ProfileEditRecentPhotoAdapter(this);
		gvPhotoScore = findViewById(R.id.gvPhotoScore);
		gvPhotoScore.setAdapter(recentPhotoAdapter);

		rvTopRoundInfo = findViewById(R.id.rvTopRoundInfo);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
		rvTopRoundInfo.setLayoutManager(layoutManager);
		roundInfoAdapter = new ProfileEditRoundInfoAdapter(this, true);
		rvTopRoundInfo.setAdapter(roundInfoAdapter);

		top5Adapter = new ProfileEditTop5Adapter(this, true);
		rvTop5 = findViewById(R.id.rvTop5);
		RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(this);
		rvTop5.setLayoutManager(layoutManager1);
		rvTop5.setAdapter(top5Adapter);
		

		// The date picker starts at today unless loadBirthday later replaces these values.
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);


		// ArrayAdapter would normally show toString(); this getView override shows the ChoiceItem
		// name in black instead.
		mChoiceCountryItemsAdapter = new ArrayAdapter<ChoiceItem>(this,
				android.R.layout.simple_list_item_single_choice) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView v = (TextView) super.getView(position, convertView, parent);
				v.setText(getItem(position).getName());
				v.setTextColor(Color.BLACK);
				return v;
			}
		};

		mChoicePrefectureItemsAdapter = new ArrayAdapter<ChoiceItem>(this,
				android.R.layout.simple_list_item_single_choice) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView v = (TextView) super.getView(position, convertView, parent);
				v.setText(getItem(position).getName());
				v.setTextColor(Color.BLACK);
				return v;
			}
		};

		TextView tvResetPass = (TextView) findViewById(R.id.tvResetPasss);

		String language = Locale.getDefault().getLanguage();
		String period = ".";
		// A Japanese locale ends the sentence with an ideographic full stop instead of an ASCII
		// period.
		if (language.equals("ja")) {
			period = "\u3002";
		}
		// The HTML anchor becomes a tappable link only because of the LinkMovementMethod set
		// below.
		tvResetPass
				.setText(Html
						.fromHtml(getString(R.string.profile_info_frist)
								+ " <a style ='padding:10px:border:5px solid red' href='"
								+ Constant.URL_YOURGOLF_PROFILE + "'>"
								+ getString(R.string.profile_link) + "</a>"
								+ period));
		tvResetPass.setMovementMethod(LinkMovementMethod.getInstance());
		tvResetPass.setLinkTextColor(getResources().getColor(R.color.black));


		tvNickName = (TextView) findViewById(R.id.tvNickName);
		tvUserName = (TextView) findViewById(R.id.tvUserName);
		// get view  toggle
		toggleName = (TogglePermissionView) findViewById(R.id.toggleName);
		toggleNickName = (TogglePermissionView) findViewById(R.id.toggleNickName);
		toggleBirthday = (TogglePermissionView) findViewById(R.id.toggleBirthday);
		toggleGender = (TogglePermissionView) findViewById(R.id.toggleGender);
		toggleCountry = (TogglePermissionView) findViewById(R.id.toggleCountry);
		toggleNumRound = (TogglePermissionView) findViewById(R.id.toggleNumRound);
		toggleBestScore = (TogglePermissionView) findViewById(R.id.toggleBestScore);
		toggleAverageScore = (TogglePermissionView) findViewById(R.id.toggleAverageScore);
		toggleTop5 = (TogglePermissionView) findViewById(R.id.toggleTop5);
		toggleRecentPhoto = (TogglePermissionView) findViewById(R.id.toggleRecentPhoto);
		tlRoundInfo = (TogglePermissionView) findViewById(R.id.toggleTopRoundInfo);
		toggleRecentClub = (TogglePermissionView) findViewById(R.id.toggleclubs);

		edFirstName = (EditText) findViewById(R.id.etFirstName);
		edLastName = (EditText) findViewById(R.id.etLastName);
		edNickName = (EditText) findViewById(R.id.etNickName);
		tvBirthday = (TextView) findViewById(R.id.tvBirthday);
		tvRequireNickNameOrFullName = (TextView) findViewById(R.id.text_surname_nickname_required);
		scrollView = (ScrollView) findViewById(R.id.scroll_view_edit_profile);

		tvCharacterOverName = (TextView) findViewById(R.id.text_over_character_name);
		tvCharacterOverNickName = (TextView) findViewById(R.id.text_over_character_nick_name);
		// The over-length warnings start hidden; checkEnterCharacter then shows and hides them as
		// the user types.
		tvCharacterOverNickName.setVisibility(View.GONE);
		tvCharacterOverName.setVisibility(View.GONE);
		checkEnterCharacter();



		rbMale = (RadioButton) findViewById(R.id.rbMale);
		rbFemale = (RadioButton) findViewById(R.id.rbFemale);

		tvCountry = (TextView) findViewById(R.id.tvCountry);
		llPrefectureContainer = (LinearLayout) findViewById(R.id.llPrefectureContainer);
		llPrefectureContainer.setVisibility(View.GONE);

		tvPrefecture = (TextView) findViewById(R.id.tvPrefecture);
		tvClubSet = (TextView) findViewById(R.id.tvclubs);
		tvTotal = (TextView) findViewById(R.id.tvTotal);
		tvBestScore = (TextView) findViewById(R.id.tvBestScore);

		tvAverageScore = (TextView) findViewById(R.id.tvAverageScore);
		btnSave = (Button) findViewById(R.id.btnSave);
		btnCancel = (Button) findViewById(R.id.btnCancel);


		toggleName.setOnClickListener(this);
		toggleNickName.setOnClickListener(this);
		toggleBirthday.setOnClickListener(this);
		toggleGender.setOnClickListener(this);
		toggleCountry.setOnClickListener(this);
		toggleNumRound.setOnClickListener(this);
		toggleBestScore.setOnClickListener(this);
		toggleAverageScore.setOnClickListener(this);
		toggleTop5.setOnClickListener(this);
		toggleRecentPhoto.setOnClickListener(this);
		tlRoundInfo.setOnClickListener(this);
		toggleRecentClub.setOnClickListener(this);

		// Only five toggles are painted from the field defaults here. loadPublicProfilePermission
		// repaints all twelve when a user was passed in.
		toggleName.setEnable(isPublicName);
		toggleBirthday.setEnable(isPublicBirthday);
		toggleCountry.setEnable(isPublicCountry);
		toggleRecentPhoto.setEnable(isPublicPhotoScoreCard);
		toggleRecentClub.setEnable(isPublicClubSetting);



		btnCancel.setOnClickListener(this);
		btnSave.setOnClickListener(this);

		// Checking a radio button calls chooseMale or chooseFemale, which also unchecks the other
		// button. Uncheck events are ignored, so the two listeners do not call each other
		// endlessly.
		rbMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					chooseMale();
				}
			}
		});

		rbFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					chooseFemale();
				}
			}
		});

		btnMenuBack.setOnClickListener(this);

		View textChoosePhoto = findViewById(R.id.tvChangeAvatar);
		textChoosePhoto.setOnClickListener(this);
		findViewById(R.id.tvMale).setOnClickListener(this);
		findViewById(R.id.tvFeMale).setOnClickListener(this);
		findViewById(R.id.llBirthdayContainer).setOnClickListener(this);
		findViewById(R.id.llCountryContainer).setOnClickListener(this);
		findViewById(R.id.llPrefectureContainer).setOnClickListener(this);
		findViewById(R.id.llclubsContainer).setOnClickListener(this);
	}

	/**
	 * Fills the text fields and labels from the user and sets the gender. A missing first name or
	 * nickname shows a "not set" label built from two strings.
	 */
	private void loadProfileBasicInfo(User u) {

		if(u.getFirstname() == null){
			YgoLog.d("TAG","null is null");
		}
		// get user information
		u.getFirstname();

		String userName;
		if (u.getFirstname() == null) {
			userName = getResources().getString(R.string.profile_no_setting)
					+ getResources().getString(R.string.name_not_set);
		} else {
			userName = u.getNameUser();
		}
		tvUserName.setText(userName);
		edFirstName.setText(u.getFirstname());
		edLastName.setText(u.getLastname());

		// Load Nick Name
		String strNickName = u.getNickname() == null
				? getResources().getString(R.string.profile_no_setting)
				+ getResources().getString(R.string.nick_name_not_set) : u.getNickname();
		tvNickName.setText(strNickName);
		if (u.getNickname() != null)
			edNickName.setText(u.getNickname());

		if (u.getBirthday() != null) {
			loadBirthday(u);
		}

		// A null gender defaults to male, matching the initial value of mGender.
		if (u.getGender() == null) {
			chooseMale();
		} else if(u.isMale(u.getGender())) {
			chooseMale();
		}else
			chooseFemale();

		if (u.getCountry() != null) {
			loadCountryAndPrefecture(u);
		}

		// load club set
		if (GuestUser.isUserGuest(this))
			return;
		try
		{
			String activeClubSetName = GolfApplication.getLastSavedClubSet().getClubSetName();
			tvClubSet.setText(activeClubSetName);
		}
		catch (Exception e)
		{
		}
	}

	private void loadClubSet() {
		// Refreshes the label after ClubsetActivity returns, using the last saved club set.
		String activeClubSetName = GolfApplication.getLastSavedClubSet().getClubSetName();
		
		tvClubSet.setText(activeClubSetName);
	}
	
	private void loadBirthday(User u) {
		// Expects yyyy-MM-dd: 1990-05-07 gives mYear 1990, mMonth 4 (zero based) and mDay 7. Any
		// other number of parts clears mBirthday, and a part that is not a number throws
		// NumberFormatException.
		String[] birthDayArray = u.getBirthday().split("-");
		if (birthDayArray.length == 3) {
			String strYear = birthDayArray[0];
			String strMonth = birthDayArray[1];
			String strDay = birthDayArray[2];


			mYear = Integer.parseInt(strYear);
			mMonth = Integer.parseInt(strMonth) - 1;
			mDay = Integer.parseInt(strDay);
			mBirthday = strYear + "-" + strMonth + "-" + strDay;
			DateFormat df;
			String language = Locale.getDefault().getLanguage();
			// Japanese locales get the long Japanese date style; all other locales get the medium
			// English style.
			if (language.equals("ja") || language.equals("JA")) {
				df = DateFormat.getDateInstance(DateFormat.LONG, Locale.JAPAN);
			} else {
				df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH);
			}

			@SuppressWarnings("deprecation")
			Date d = new Date(mYear - 1900, mMonth, mDay);
			tvBirthday.setText(df.format(d));
		} else {
			mBirthday = "";
		}
	}

	/**
	 * Maps the user's country to an index into the parallel country_values and country_names
	 * arrays. When that country is Japan's value, it also finds a prefecture index; -1 means not
	 * found.
	 */
	private void loadCountryAndPrefecture(User u) {
		Resources res = getResources();
		String japanCountryValue = res.getString(R.string.country_japan_value);
		String country = u.getCountry();
		mCountry = country;
		// An empty country with no chosen index falls back to Japan's value when the device
		// language is Japanese.
		if (TextUtils.isEmpty(country) && mPositionChoiceCountryItem < 0) {
			String defaultCountry = Locale.getDefault().getLanguage();
			if (defaultCountry.equalsIgnoreCase("ja")) {
				country = japanCountryValue;
				mCountry = country;
			}
		}
		
		String[] countryValues = res.getStringArray(R.array.country_values);
		// The lookup runs only while no index is set yet, so a choice made in the dialog takes
		// priority.
		if (!TextUtils.isEmpty(country) && mPositionChoiceCountryItem < 0) {
			for (int j = 0; j < countryValues.length; j++) {
				if (country.equals(countryValues[j])) {
					mPositionChoiceCountryItem = j;
					break;
				}
			}
		}
		
		if (mPositionChoiceCountryItem >= 0) {
			String countryName = "";
			String[] countryNames = res
					.getStringArray(R.array.country_names);
			// The bounds check covers a names array that is shorter than the values array.
			if (countryNames.length > mPositionChoiceCountryItem) {
				country = countryValues[mPositionChoiceCountryItem];
				countryName = countryNames[mPositionChoiceCountryItem];
				tvCountry.setText(countryName);
			}
			
			// The prefecture is looked up only for Japan's value and only once. mPrefecture takes
			// the user's raw value even when no index matches.
			if (mPositionChoicePrefectureItem < 0
					&& japanCountryValue.equals(country)) {
				String prefecture = mPrefecture = u.getPrefecture();
				String[] prefectureValues = res.getStringArray(R.array.prefecture_values);
				for (int j = 0; j < prefectureValues.length; j++) {
					if (prefectureValues[j].equals(prefecture)) {
						mPositionChoicePrefectureItem = j;
						break;
					}
				}
			}
			
			if (mPositionChoicePrefectureItem >= 0) {
				String prefectureNames[] = res.getStringArray(R.array.prefecture_names);
				if (prefectureNames.length > mPositionChoicePrefectureItem) {
					tvPrefecture.setText(prefectureNames[mPositionChoicePrefectureItem]);
				}
			}
			
			// The prefecture row is shown only for Japan's value.
			if (!japanCountryValue.equals(country)) {
				llPrefectureContainer.setVisibility(View.GONE);
			} else {
				llPrefectureContainer.setVisibility(View.VISIBLE);
			}

		} else {
			llPrefectureContainer.setVisibility(View.GONE);
		}
	}

	private void chooseMale() {
		// mGender is sent as male or female; callRepro turns male into 0 and anything else into 1.
		mGender = "male";
		rbMale.setChecked(true);
		rbFemale.setChecked(false);
	}

	private void chooseFemale() {
		mGender = "female";
		rbFemale.setChecked(true);
		rbMale.setChecked(false);
	}

	/**
	 * Shows the avatar from a URI after the preview step. Clearing the default path makes this
	 * photo take priority over a default avatar when saving; Glide's cache is cleared afterwards.
	 */
	private void loadAvatar(Uri uri) {
		if(uri == null) return;
		mUser.setAvatarDefaultImagePath("");

		RequestOptions requestOptions = new RequestOptions();

		imgAvatar.displayAvatar(requestOptions, GolfApplication.customURl(uri.toString()), new RequestListener<Drawable>() {
			// Both callbacks return false, so Glide still handles the failure or sets the drawable
			// itself.
			@Override
			public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				return false;
			}

			@Override
			public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				return false;
			}
		});
		GolfApplication.clearCacheGlide();
	}

	private void loadAvatar() {
		// uniqueID is the last-modified time of the stored avatar file, so it changes whenever
		// that file is rewritten. File.lastModified gives 0 when the file is missing.
		String uniqueID = String.valueOf(new File(getExternalFilesDir(null).getAbsolutePath() + File.separator+mContext.getString(R.string.avatar_profile_image_name)).lastModified());

		mUser.displayAvatar(imgAvatar, uniqueID);
	}

	/**
	 * Builds the request body from the form and fields. The text values are trimmed, so a blank
	 * field is sent as an empty string.
	 */
	private void updateUserProfile() {
		mFirstname = edFirstName.getText().toString().trim();
		mLastName = edLastName.getText().toString().trim();
		mNickName = edNickName.getText().toString().trim();

		HashMap<String, String> mapValue = new HashMap<String, String>();
		mapValue.put("first_name", mFirstname);
		mapValue.put("last_name", mLastName);
		mapValue.put("nickname", mNickName);
		mapValue.put("birthday", mBirthday);
		mapValue.put("gender", mGender);
		mapValue.put("country", mCountry);
		mapValue.put("prefecture", mPrefecture);

		mapValue.put("public_name", String.valueOf(isPublicName));
		mapValue.put("public_nickname", String.valueOf(isPublicNickname));
		mapValue.put("public_gender", String.valueOf(isPublicGender));
		mapValue.put("public_birthday", String.valueOf(isPublicBirthday));
		mapValue.put("public_country_and_pref", String.valueOf(isPublicCountry));
		mapValue.put("public_total_round", String.valueOf(isPublicNumRound));
		mapValue.put("public_best_score", String.valueOf(isPublicBestScoreInYear));
		mapValue.put("public_avg_score", String.valueOf(isPublicAverageScoreInYear));
		mapValue.put("public_frequently_used_golf_course", String.valueOf(isPublicTop5Courses));
		mapValue.put("public_score_card", String.valueOf(isPublicPhotoScoreCard));
		mapValue.put("public_lastest_round", String.valueOf(isPublicLatestRound));
		mapValue.put("public_club_setting", String.valueOf(isPublicClubSetting));

		mapValue.put("auth_token", authToken);

		String versionName = GolfApplication.getVersionName();
		// Yields android followed by the version name, because replace swaps out the placeholder.
		mapValue.put("app", "androidVERSION_NAME".replace(
				"VERSION_NAME", versionName));

		if(mUser != null){
			// avatar_image_name is sent only when ProfileUtils.checkAvailableString accepts the
			// photo path and the avatar changed. An accepted default path sends
			// avatar_default_image_name. When neither path is accepted, reset_avatar=true is sent.
			if(ProfileUtils.checkAvailableString(mUser.getAvatarImagePath()) && needReloadAvatar){
				mapValue.put("avatar_image_name", mUser.getAvatarImagePath());
			}

			if(ProfileUtils.checkAvailableString(mUser.getAvatarDefaultImagePath())){
				mapValue.put("avatar_default_image_name", mUser.getAvatarDefaultImagePath());
			}

			if(!ProfileUtils.checkAvailableString(mUser.getAvatarDefaultImagePath()) && !ProfileUtils.checkAvailableString(mUser.getAvatarImagePath())){
				mapValue.put("reset_avatar", String.valueOf(true));
			}
		}

		if (mapValue.size() <= 0) {
			return;
		}
		boolean shouldCallAPI = true;

		// A NullPointerException while comparing with the original user counts as a change, so the
		// request is still sent.
		if(mOriginalUser != null){
			try{
				// Check with original user values. Check to call API or Not
				shouldCallAPI = ProfileUtils.shouldCallUpdateAPI(mapValue,mOriginalUser);

			}catch (NullPointerException e) {
				shouldCallAPI = true;
			}
		}


		// If should not update anything. We just back here. Don't call api update profile
		if(!shouldCallAPI && needReloadAvatar == false){
			dialog.dismiss();
			finish();
			return;
		}

		// The progress dialog shows before the call, and success returns through
		// backAndReloadProfileInfo. Any error is mapped to a message, shown as a toast, and the
		// screen closes without setting a result.
		service.updateUserProfile(this, mapValue, new ServiceListener<String>() {

			@Override
			public void onPreExecute() {
				showDialog();
			}

			@Override
			public void onPostExecute(String t) {

				backAndReloadProfileInfo();
			}

			@Override
			public void onError(Constant.ErrorServer error) {

				String message = "";

				if (error == Constant.ErrorServer.ERROR_CONNECT) {
					message = getString(R.string.no_internet_connectivity_msg);
				}else if (error == Constant.ErrorServer.ERROR_CONNECT_TIMEOUT) {
					message = getString(R.string.error_connect_timeout);
				}else if (error == Constant.ErrorServer.ERROR_SOCKET_TIMEOUT) {
					message = getString(R.string.error_socket_timeout);
				}else if (error == Constant.ErrorServer.ERROR_404) {
					message = getString(R.string.network_erro_or_not_connet);
				}else if (error == Constant.ErrorServer.ERROR_400) {
					message = getString(R.string.error_400_request);
				}else if (error == Constant.ErrorServer.ERROR_INTERNAL_SERVER) {
					message = getString(R.string.error_internal_server);
				}else{
					message = getString(R.string.error_general);
				}

				dialog.dismiss();
				Toast.makeText(EditProfileActivity.this, message,
						Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}

	/**
	 * Returns RESULT_OK by reusing the launching Intent. The USER_EDIT extra is replaced by the
	 * avatar URI string, or an empty string when there is none, and callRepro adds the Birth, Sex,
	 * Country and Prefecture extras.
	 */
	private void backAndReloadProfileInfo() {

		String avatarLocalPath;

		// Step 1: Process url avatar
		if (mImageCaptureUri != null) {
			avatarLocalPath = mImageCaptureUri.toString();
		} else {
			avatarLocalPath = "";
		}

		// Step 2: Back to Profile activity and Update infomation
		Intent data = getIntent();
		callRepro(data);

		data.putExtra(ProfileActivity.USER_EDIT, avatarLocalPath);

		setResult(RESULT_OK, data);
		dismissDialog();
		finish();
	}

	/**
	 * Returns true only when the form can be saved; it shows an alert or inline warning for the
	 * first rule that fails.
	 */
	private boolean validateUserInput() {

		tvRequireNickNameOrFullName.setVisibility(View.GONE);
	
		// required alert message
		if (edNickName.getText().toString().trim().isEmpty()) {

			// Without a nickname, both names are required. Example: nickname empty, first name
			// Taro, last name empty shows the banner, scrolls to the names, alerts for the last
			// name and returns false.
			if(edFirstName.getText().toString().trim().isEmpty() || edLastName.getText().toString().trim().isEmpty()){
				scrollToView(scrollView, edFirstName);
				tvRequireNickNameOrFullName.setVisibility(View.VISIBLE);
			}

			if (edFirstName.getText().toString().trim().isEmpty()) {
				ProfileUtils.AlertMessage(getString(R.string.warning),getString(R.string.signup_firstname_alert),EditProfileActivity.this);
				edFirstName.requestFocus();
				return false;
			}
			else if (edLastName.getText().toString().trim().isEmpty()) {

				ProfileUtils.AlertMessage(getString(R.string.warning),getString(R.string.signup_lastname_alert),EditProfileActivity.this);
				edLastName.requestFocus();
				return false;
			}

		}

		// The birthday check reads the label, which only loadBirthday or the date picker fill.
		if (tvBirthday.getText().toString().trim().isEmpty()) {
			ProfileUtils.AlertMessage(getString(R.string.warning),getString(R.string.signup_birthday_alert),EditProfileActivity.this);
			return false;
		}else if (mPositionChoiceCountryItem < 0) {
			ProfileUtils.AlertMessage(getString(R.string.warning),getString(R.string.profile_message_no_location),EditProfileActivity.this);
			return false;
		}else if (ProfileUtils.isDefaultCountry(mPositionChoiceCountryItem, this) && mPositionChoicePrefectureItem < 0) {
			ProfileUtils.AlertMessage(getString(R.string.warning),getString(R.string.profile_message_no_prefecture),EditProfileActivity.this);
			return false;
		}


		boolean isValid = true;
		boolean isValidNickName = true;
		// A 17-character first name shows the name warning and scrolls to the top. Both length
		// checks run before returning, so both warnings can show at once.
		if(isCharactersOver16(edFirstName.getText().toString().trim()) || isCharactersOver16(edLastName.getText().toString().trim())){
			tvCharacterOverName.setVisibility(View.VISIBLE);
			edFirstName.requestFocus();
			scrollView.scrollTo(0,0);
			isValid = false;
		}else{
			tvCharacterOverName.setVisibility(View.GONE);
			isValid = true;
		}

		if(!edNickName.getText().toString().trim().isEmpty()
				&& isCharactersOver16(edNickName.getText().toString().trim())){
			YgoLog.d("TEXT_LENGH","nick "+tvNickName.getText().toString().trim());
			tvCharacterOverNickName.setVisibility(View.VISIBLE);
			edNickName.requestFocus();
			scrollToView(scrollView, edFirstName);
			isValidNickName = false;
		}else{
			tvCharacterOverNickName.setVisibility(View.GONE);
		}
		if(!isValid || !isValidNickName) return false;

		return true;
	}


	private String[] getItemMenu(){
		String[] listMenu;
		// The delete entry is offered only while the avatar layout's text view is INVISIBLE,
		// giving five items instead of four.
		if(imgAvatar.getAvatarTxt().getVisibility() == View.INVISIBLE){
			listMenu = new String[]{
					getString(R.string.title_take_image_dialog_from_camera),
					getString(R.string.title_take_image_dialog_from_galery),
					getString(R.string.avatar_selection_title),
					getString(R.string.avatar_delete),
					getString(R.string.cancel)};
		}else{
			listMenu = new String[]{
					getString(R.string.title_take_image_dialog_from_camera),
					getString(R.string.title_take_image_dialog_from_galery),
					getString(R.string.avatar_selection_title),
					getString(R.string.cancel)};
		}
		return listMenu;
	}


	private void createChooseImageDialog() {
		final String[] items = getItemMenu();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_item, items);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(getString(R.string.title_take_image_dialog));
		// Items are matched by label rather than by position, because the menu has either four or
		// five entries. Cancel, or any label that matches nothing, just dismisses the dialog.
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if (items[item]
						.equalsIgnoreCase(getString(R.string.title_take_image_dialog_from_camera))) {
					getPictureFromCamera();
				} else if (items[item].equalsIgnoreCase(getString(R.string.title_take_image_dialog_from_galery))) {
					getPictureFromGallery();
				} else if (items[item].equalsIgnoreCase(getString(R.string.avatar_selection_title))) {
					// Set before a default avatar is picked, so even closing the picker counts as
					// an avatar change.
					needReloadAvatar = true;

					showSelectAvatarDialog();
					dialog.dismiss();
				}else if (items[item].equalsIgnoreCase(getString(R.string.avatar_delete))) {
					showAlertDialogConfirmDelete();
					dialog.dismiss();
				} else{
					dialog.dismiss();
				}
			}
		});

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Creates an empty JPEG in the app's external Pictures directory and records its path. The
	 * name is the current time as yyyyMMdd_HHmmss plus the random part that createTempFile adds.
	 */
	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		File image = File.createTempFile(
			imageFileName,  /* prefix */
			".jpg",         /* suffix */
			storageDir      /* directory */
		);
		currentPhotoPath = image.getAbsolutePath();
		return image;
	}

	/**
	 * Camera output file on newer SDKs. onActivityResult code 3 rebuilds its content URI from it,
	 * so it must stay set until the camera returns.
	 */
	private File photoFile = null;

	private void getPictureFromCamera() {

		// Above Q, the photo goes to an app-specific file through a FileProvider URI; older
		// versions give the camera a file URI in shared external storage.
		if(Build.VERSION.SDK_INT >Build.VERSION_CODES.Q ){
			getPictureFromCameraNew();
		}else{
			getPictureFromCameraOld();
		}

	}

	private void getPictureFromCameraOld() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// The file name is made unique by the current time in milliseconds.
		File file = new File(Environment.
			getExternalStorageDirectory(), "tmp_golf_img_" + String.valueOf(System.currentTimeMillis())
			+ ".jpg");

		mImageCaptureUri = Uri.fromFile(file);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
		try {
			intent.putExtra("return-data", true);
			startActivityForResult(intent, 3);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void getPictureFromCameraNew() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Nothing happens when no camera app resolves the intent or the file cannot be created.
		if (intent.resolveActivity(getPackageManager()) != null) {
			// Create the File where the photo should go
			try {
				photoFile = createImageFile();
			} catch (IOException ex) {
				// Error occurred while creating the File
				ex.printStackTrace();
			}
			// Continue only if the File was successfully created
			if (photoFile != null) {

				// The content URI is passed as EXTRA_OUTPUT, so the camera writes the full image
				// into photoFile.
				Uri photoURI = FileProvider.getUriForFile(this,
					AUTHORITY,
					photoFile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
				startActivityForResult(intent, 3);
			}
		}
	}

	private void getPictureFromGallery() {
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		photoPickerIntent.setType("image/*");
		// The picker is pinned to the first matching app, so no chooser appears; with no match,
		// the tap does nothing.
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(photoPickerIntent, 0);
		if (list.isEmpty()) {
			return;
		}

		ResolveInfo appInfo = list.get(0);
		ComponentName name = new ComponentName(appInfo.activityInfo.packageName, appInfo.activityInfo.name);

		photoPickerIntent.setComponent(name);
		startActivityForResult(photoPickerIntent, 5);
	}


	/**
	 * Avatar actions the user can take; only the analytics event on save reads them.
	 */
	public enum PHOTO_ACTION_TYPE {
		NONE,
		TAKE_PHOTO,
		SELECT_PHOTO,
		SELECT_AVATAR,
		DELETE_PHOTO
	}

	/**
	 * Drives the avatar chain: camera (3) or gallery (5) leads to crop (CROP_FROM_CAMERA), crop
	 * leads to preview (PREIVEW_PROFILE), and a preview OK stores the uploaded URL. Code 11
	 * refreshes the club set.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		YgoLog.e(TAG, "onActivityResult: " + requestCode +"; "+ resultCode+"; "+ data);
		switch (requestCode) {
			case 3:
				if(resultCode == RESULT_OK){
					photoActionType = PHOTO_ACTION_TYPE.TAKE_PHOTO;

					// Crop the photo taken by the camera
					Intent cropIntent = new Intent(EditProfileActivity.this, CropProfilePictureActivity.class);
					// Same SDK split as getPictureFromCamera, so the crop screen receives the URI
					// of the file the camera wrote.
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
						cropIntent.putExtra("BIT_MAP_IMAGE",
								FileProvider.getUriForFile(this, AUTHORITY, photoFile).toString());
					} else {
						cropIntent.putExtra("BIT_MAP_IMAGE", mImageCaptureUri.toString());
					}
					startActivityForResult(cropIntent, CROP_FROM_CAMERA);
				}
				break;
			case CROP_FROM_CAMERA:
				/** GET IMAGE AFTER CROP IMAGE **/
				if (data != null) {
					// Any returned data counts, whatever the result code. The cropped URI replaces
					// mImageCaptureUri, and a failure to decode it or launch the preview is only
					// logged.
					needReloadAvatar = true;
					mImageCaptureUri = data.getData();

					try{
					imgBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(mImageCaptureUri.toString()));
					startActivityForResult(ProfilePreviewActivity.Companion.getStartIntent(EditProfileActivity.this, GolfApplication.customURl(mImageCaptureUri.toString())),PREIVEW_PROFILE);
					}catch (Exception e){
						YgoLog.d("ERROR","ERROR LOAD IMAGE");
					}

					YgoLog.d(TAG, "RETURN CROP_FROM_CAMERA: " + mLocalFilePath);
				}
				break;
			case 5:
				// Gallery images are also cropped; mImageCaptureUri holds the original URI until
				// the crop result replaces it.
				if(data != null){
					photoActionType = PHOTO_ACTION_TYPE.SELECT_PHOTO;

					//Crop image from Gallery
					Uri originUri = data.getData();
					YgoLog.d(TAG,"URL :" + originUri.toString());
					mImageCaptureUri=originUri;
					Intent i = new Intent(EditProfileActivity.this, CropProfilePictureActivity.class);
					i.putExtra("BIT_MAP_IMAGE",originUri.toString());
					startActivityForResult(i, CROP_FROM_CAMERA);
				}

				break;
			case 11:
				loadClubSet();
				break;
			case PREIVEW_PROFILE:
				// The cloud URL becomes the avatar path and the default path is cleared, so
				// updateUserProfile sends avatar_image_name. Meanwhile the cropped local URI is
				// what gets displayed.
				if(resultCode == RESULT_OK){
					if(data!=null){
						String avatar = data.getStringExtra("PARAM_AVATAR_CLOUD_URL");
						mUser.setAvatarImagePath(avatar);
						mUser.setAvatarDefaultImagePath("");
						needReloadAvatar = true;
						}
					loadAvatar(mImageCaptureUri);
				}

			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Builds each managed dialog once per id; it stays cached until removeDialog. The cancel and
	 * negative handlers call removeDialog, so the next open is rebuilt with the current checked
	 * item.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		DatePickerDialog dateDialog;

		Dialog dialog = null;
		switch (id) {
			case DIALOG_CHOOSE_BIRTHDAY:
				YgoLog.d(TAG, "is day:  " + mDay);
				// Seeded with the current birthday parts; onPrepareDialog refreshes them on every
				// later show.
				dateDialog = new CustomDatePickerDialogSpinner(this, mDateSetListener, mYear, mMonth, mDay);
				dateDialog.setTitle(getString(R.string.dialog_set_birthday_title));
				dateDialog.setOnKeyListener(new OnDatePickerDialogKeyListener());
				dialog = dateDialog;
				break;
			case DIALOG_CHOOSE_COUNTRY:
				dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme).setIcon(R.drawable.alert_dialog_icon)
						.setTitle(R.string.profile_location_hint)
						.setCancelable(true)
						.setSingleChoiceItems(mChoiceCountryItemsAdapter,
									mPositionChoiceCountryItem,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											// On small devices the OK button takes focus after a
											// pick so the list can scroll; pressing OK clears that
											// focus.
											if (Distance.isSmallDevice(EditProfileActivity.this)) {
												// focus button for scroll to next item on small device
												AlertDialog dlg = (AlertDialog) dialog;
												Button posButton = dlg.getButton(DialogInterface.BUTTON_POSITIVE);
												posButton.requestFocus();
											}
										}
									})
							.setOnCancelListener(new DialogInterface.OnCancelListener() {

										@Override
										public void onCancel(DialogInterface dialog) {
											removeDialog(DIALOG_CHOOSE_COUNTRY);
										}
									})
							.setPositiveButton(R.string.ok,	new DialogInterface.OnClickListener() {
										public void onClick(final DialogInterface dialog, final int whichButton) {
											AlertDialog dlg = (AlertDialog) dialog;

											final ListView lvAlert = dlg.getListView();
											final int pos = lvAlert.getCheckedItemPosition();
											// OK with nothing checked changes nothing; otherwise
											// the index, the label and the value are all stored.
											if (pos >= 0 && pos < lvAlert.getCount()) {
												final ChoiceItem item = mChoiceCountryItemsAdapter.getItem(pos);
												tvCountry.setText(item.getName());
												mPositionChoiceCountryItem = lvAlert.getCheckedItemPosition();
												mCountry = item.getValue();

												// Leaving the default country clears the prefecture
												// and drops the cached prefecture dialog, so its old
												// checked item is not reused.
												if (!ProfileUtils.isDefaultCountry(item.getValue(), EditProfileActivity.this)) {
													mPositionChoicePrefectureItem = -1;
													tvPrefecture.setText("");
													llPrefectureContainer.setVisibility(View.GONE);
													mPrefecture = "";
													removeDialog(DIALOG_CHOOSE_PREFECTURE);// clear
																							// cache
																							// prefecture
																							// dialog.
												}else{
													llPrefectureContainer.setVisibility(View.VISIBLE);

												}
											}
											if (Distance.isSmallDevice(EditProfileActivity.this)) {
												Button posButton = dlg.getButton(DialogInterface.BUTTON_POSITIVE);
												posButton.clearFocus();
											}
										}
									})
							.setNegativeButton(R.string.cancel,
									new DialogInterface.OnClickListener() {
										public void onClick(final DialogInterface dialog,
												final int whichButton) {											
											removeDialog(DIALOG_CHOOSE_COUNTRY);
										}
									}).create();
				break;
				
			case DIALOG_CHOOSE_PREFECTURE:
				dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme).setIcon(R.drawable.alert_dialog_icon)
						.setTitle(R.string.profile_prefecture_hint)
						.setCancelable(true)
						.setSingleChoiceItems(mChoicePrefectureItemsAdapter, mPositionChoicePrefectureItem, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (Distance.isSmallDevice(EditProfileActivity.this)) {
									// focus button for scroll to next item on small device
									AlertDialog dlg = (AlertDialog) dialog;
									Button posButton = dlg.getButton(DialogInterface.BUTTON_POSITIVE);
									posButton.requestFocus();
								}
							}
						})
						.setOnCancelListener(new DialogInterface.OnCancelListener() {

							@Override
							public void onCancel(DialogInterface dialog) {
								removeDialog(DIALOG_CHOOSE_PREFECTURE);
							}
						})
						.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, final int whichButton) {
								AlertDialog dlg = (AlertDialog) dialog;
								
								final ListView lvAlert = dlg.getListView();
								final int pos = lvAlert.getCheckedItemPosition();
								if (pos >= 0 && pos < lvAlert.getCount()) {
									final ChoiceItem item = mChoicePrefectureItemsAdapter.getItem(pos);
									tvPrefecture.setText(item.getName());
									mPositionChoicePrefectureItem = lvAlert
											.getCheckedItemPosition();
									mPrefecture = item.getValue();
									
								}
								if (Distance.isSmallDevice(EditProfileActivity.this)) {
									Button posButton = dlg.getButton(DialogInterface.BUTTON_POSITIVE);
									posButton.clearFocus();
								}
							}
						})
						.setNegativeButton(R.string.cancel,
								new DialogInterface.OnClickListener() {
									public void onClick(final DialogInterface dialog,
											final int whichButton) {
										removeDialog(DIALOG_CHOOSE_PREFECTURE);
									}
								}).create();
				break;
		}
		return dialog;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// The birthday dialog is cached, so its date is reset here to the latest mYear, mMonth and
		// mDay each time it opens.
		if (id == DIALOG_CHOOSE_BIRTHDAY) {
			// - update list year in birthday dialog
			((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
			super.onPrepareDialog(id, dialog);
		} else {
			super.onPrepareDialog(id, dialog);
		}
	}

	/**
	 * Filled once from country_values and country_names, which are read as parallel arrays with at
	 * least as many names as values. Later calls only notify the adapter.
	 */
	private void fetchCountryList() {
		if (mChoiceCountryItemsAdapter.isEmpty()) {
			Resources res = getResources();
			String[] values = res.getStringArray(R.array.country_values);
			String[] names = res.getStringArray(R.array.country_names);
			for (int i = 0; i < values.length; i++) {
				ChoiceItem item = new ChoiceItem();
				item.setName(names[i]);
				item.setValue(values[i]);
				mChoiceCountryItemsAdapter.add(item);
			}
		}
		mChoiceCountryItemsAdapter.notifyDataSetChanged();
	}
	
	private void fetchPrefectureList() {
		if (mChoicePrefectureItemsAdapter.isEmpty()) {
			Resources res = getResources();
			String[] values = res.getStringArray(R.array.prefecture_values);
			String[] names = res.getStringArray(R.array.prefecture_names);
			for (int i = 0; i < values.length; i++) {
				ChoiceItem item = new ChoiceItem();
				item.setName(names[i]);
				item.setValue(values[i]);
				mChoicePrefectureItemsAdapter.add(item);
			}
		}
		mChoicePrefectureItemsAdapter.notifyDataSetChanged();
	}

	/**
	 * Zero-pads month and day: year 1990, monthOfYear 4 and day 7 give mBirthday 1990-05-07. The
	 * label shows the same date in the locale's format.
	 */
	public DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			String strYear = String.valueOf(year);
			String strMonth = "";
			String strDay = "";
			if (String.valueOf(monthOfYear + 1).length() == 2) {
				strMonth = String.valueOf(monthOfYear + 1);
			} else {
				strMonth = "0" + String.valueOf(monthOfYear + 1);
			}

			if (String.valueOf(dayOfMonth).length() == 2) {
				strDay = String.valueOf(dayOfMonth);
			} else {
				strDay = "0" + String.valueOf(dayOfMonth);
			}

			mBirthday = strYear + "-" + strMonth + "-" + strDay;
			DateFormat df;
			String language = Locale.getDefault().getLanguage();
			if (language.equals("ja") || language.equals("JA")) {
				df = DateFormat.getDateInstance(DateFormat.LONG, Locale.JAPAN);
			} else {
				df = DateFormat.getDateInstance(DateFormat.MEDIUM,
					Locale.ENGLISH);
			}

			@SuppressWarnings("deprecation")
			Date d = new Date(mYear - 1900, mMonth, mDay);
			tvBirthday.setText(df.format(d));
		}
	};

	/**
	 * This default matches chooseMale, which is also what a user with no gender gets.
	 */
	private String mGender = "male";

	// permission profile
	private boolean isPublicName = false;
	/**
	 * Defaults for the visibility flags. They are used as they are when no user is passed;
	 * otherwise loadPublicProfilePermission overwrites all twelve.
	 */
	private boolean isPublicNickname = true;
	private boolean isPublicBirthday = false;
	private boolean isPublicGender = true;
	private boolean isPublicCountry = false;
	private boolean isPublicNumRound = true;
	private boolean isPublicBestScoreInYear = true;
	private boolean isPublicAverageScoreInYear = true;
	private boolean isPublicTop5Courses = true;
	private boolean isPublicPhotoScoreCard = false;
	private boolean isPublicLatestRound = true;
	private boolean isPublicClubSetting = false;

	/**
	 * Indexes into country_values and prefecture_values; -1 means nothing is chosen, which
	 * validation rejects.
	 */
	private int mPositionChoiceCountryItem = -1;
	private int mPositionChoicePrefectureItem = -1;
	private User mUser = null;

	private User mOriginalUser = null;

	/**
	 * Builds the analytics profile and the matching result extras. A birthday of 1990-05-07
	 * becomes the int 19900507, male gives Sex 0 and anything else gives 1. Analytics gets the
	 * country and prefecture names, while the extras carry the raw values; an unset prefecture is
	 * reported as -.
	 */
	private void callRepro(Intent intentData) {
		int day = 0;
		if (mBirthday != null && !mBirthday.equals("")) {
			String[] birthDayArr = mBirthday.split("-");
			if (birthDayArr.length > 1) {
				String strDay = birthDayArr[0] + birthDayArr[1] + birthDayArr[2];
				day = Integer.parseInt(strDay);
			}
		}
		int sex = 0;
		if (mGender != null && !mGender.equals("")) {
			if (!mGender.equals("male"))
				sex = 1;
		}
		String country = "";
		String prefecture = "-";
		if (mCountry != null && !mCountry.equals("")) {
			country = User.getCountryName(
					mCountry,
					EditProfileActivity.this.getResources().getStringArray(
							R.array.country_values),
					EditProfileActivity.this.getResources().getStringArray(
							R.array.country_names));
		}
		if (mPrefecture != null && !mPrefecture.equals("")) {
			prefecture = User.getNamePrefecture(
					mPrefecture,
					EditProfileActivity.this.getResources().getStringArray(
							R.array.prefecture_values),
					EditProfileActivity.this.getResources().getStringArray(
							R.array.prefecture_names));
		}
		intentData.putExtra("Birth", day);
		intentData.putExtra("Sex", sex);
		intentData.putExtra("Country", mCountry);
		intentData.putExtra("Prefecture", mPrefecture);

		setUserProfileRepro(day, sex, country, prefecture);
	}

	private void setUserProfileRepro(int mDay,int sex,String country,String prefecture) {
		Repro.setIntUserProfile("Birth", mDay);
		Repro.setIntUserProfile("Sex", sex);
		Repro.setStringUserProfile("Country", country);
		Repro.setStringUserProfile("Prefecture", prefecture);

		try{
			// icon is 0 when the default avatar path contains avatar_color, and 1 otherwise. Any
			// exception, such as a null path, leaves icon unset.
			if(mUser.getAvatarDefaultImagePath().contains("avatar_color")){
				Repro.setIntUserProfile("icon", 0);
			}else{
				Repro.setIntUserProfile("icon", 1);
			}
		}catch (Exception e){}
	}

	/**
	 * Both helpers post to the UI thread and check isShowing first, so repeated calls show or hide
	 * the dialog only once, from whatever thread they are called.
	 */
	private void showDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!dialog.isShowing()) {
					dialog.show();
				}
			}
		});
	}

	private void dismissDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
	}


	/**
	 * Replaces the photo with a color avatar generated for the display name and clears the photo
	 * path, so a save sends avatar_default_image_name for it.
	 */
	private void deleteAvatar(){
		mUser.setAvatarDefaultImagePath(imgAvatar.generateAvatarColor(mUser.getNameToDisplay()));
		mUser.setAvatarImagePath("");
		mUser.displayAvatar(imgAvatar,"");
		YgoLog.d("sonnt","ac");
	}

	/**
	 * The same view is set on both the builder and the dialog. A selection records SELECT_AVATAR,
	 * stores the chosen name as the default path and redraws the avatar.
	 */
	private void showSelectAvatarDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final AlertDialog alertDialog = builder.create();

		AvatarDefaultSelectionView view = new AvatarDefaultSelectionView(mContext);
		view.setOnListener(new AvatarDefaultSelectionView.OnAvatarSelectListener() {
			@Override
			public void onCancel() {
				alertDialog.dismiss();
			}

			@Override
			public void onSelect(DefaultAvatarObject selectObject) {
				alertDialog.dismiss();
				photoActionType = PHOTO_ACTION_TYPE.SELECT_AVATAR;

				mUser.setAvatarDefaultImagePath(selectObject.getName());
				mUser.displayAvatar(imgAvatar,"");
			}
		});

		builder.setView(view);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setView(view);
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		alertDialog.setCancelable(true);
		alertDialog.show();

	}


	/**
	 * Counts UTF-16 chars, so a character outside the Basic Multilingual Plane counts as two
	 * toward the limit of 16.
	 */
	private boolean isCharactersOver16(String text){
		char[] textLenght = text.toCharArray();
		YgoLog.d("TEXT_LENGH",String.valueOf(textLenght.length));
		return textLenght.length > lenghtCharacter;
	}

	/**
	 * smoothScrollTo needs a position within the scroll view's content, so the offsets of each
	 * ancestor are added up.
	 */
	private void scrollToView(final ScrollView scrollViewParent, final View view) {
		// The view may not be a direct child of the scroll view,
		// so sum the offsets of all its parents to get the scroll position.
		final Point childOffset = new Point();
		getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);

		// Scroll to child.
		 scrollViewParent.smoothScrollTo(0, childOffset.y);
	}

	/**
	 * Each step adds the child's left and top, then moves up one level, stopping once the parent
	 * is mainParent. Example: a field at top 40, inside a layout at top 300 that sits directly in
	 * the scroll view, gives y 340.
	 */
	private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child,
									final Point accumulatedOffset) {
		final ViewGroup parentGroup = (ViewGroup) parent;
		accumulatedOffset.x += child.getLeft();
		accumulatedOffset.y += child.getTop();
		if (parentGroup.equals(mainParent)) {
			return;
		}
		getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
	}

	/**
	 * Shows over-length warnings live as the user types. Each name watcher also checks the other
	 * name field, so the shared name warning stays visible while either name is over the limit.
	 */
	private void checkEnterCharacter(){

		edNickName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

				if(charSequence.length() > lenghtCharacter){
					tvCharacterOverNickName.setVisibility(View.VISIBLE);
				}else{
					tvCharacterOverNickName.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		edLastName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

				if(charSequence.length() > lenghtCharacter){
					tvCharacterOverName.setVisibility(View.VISIBLE);
				}else{
					if(!edFirstName.getText().toString().isEmpty() && isCharactersOver16(edFirstName.getText().toString())){
						tvCharacterOverName.setVisibility(View.VISIBLE);
					}else{
						tvCharacterOverName.setVisibility(View.GONE);
					}

				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		edFirstName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

				if(charSequence.length() > lenghtCharacter){
					tvCharacterOverName.setVisibility(View.VISIBLE);
				}else{
					if(!edLastName.getText().toString().isEmpty() && isCharactersOver16(edLastName.getText().toString())){
						tvCharacterOverName.setVisibility(View.VISIBLE);
					}else{
						tvCharacterOverName.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

	}



	/**
	 * OK records DELETE_PHOTO and switches to a generated avatar; the change reaches the server
	 * only when the user saves.
	 */
	private void showAlertDialogConfirmDelete() {
		final AlertDialog alertDialog = new AlertDialog.Builder(this)
				.create();
		final AlertDialog finalAlertDialog = alertDialog;
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog
				.setTitle(getString(R.string.message_delete_avatar));
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						photoActionType = PHOTO_ACTION_TYPE.DELETE_PHOTO;
						deleteAvatar();
						finalAlertDialog.dismiss();
					}
				});
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finalAlertDialog.dismiss();
					}
				});
		alertDialog.setCancelable(true);

		alertDialog.show();
	}

}
