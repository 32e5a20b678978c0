/*
 * Shows a score-card image, read from the file path in the intent, and lets the user share it to
 * another app or upload it. onCreate builds a PhotoScoreObject from the round in the database and
 * saves it as a photo item. The save happens at once when checkPermissionRequirement(125) returns
 * false, and otherwise in onRequestPermissionsResult. A PhotoService is created with this activity
 * as its listener, so upload results come back through onUploadImgResult. Sharing first fetches
 * hashtags, then builds an ACTION_SEND intent and shows its own list of target packages. On first
 * use a guide overlay steps through three tips and stores a preference flag once they have all
 * been seen.
 */
package com.nordatra.golf.activity.photo_scorecard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.ActivityHistoryManager;
import com.nordatra.golf.activity.GolfActivity;
import com.nordatra.golf.activity.photo_movie_score.PhotoService;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.photo_movie_score.util.DateUtil;
import com.nordatra.golf.activity.photo_movie_score.util.DialogUtil;
import com.nordatra.golf.activity.photo_movie_score.util.PhotoScoreUtil;
import com.nordatra.golf.adapter.ChooserArrayAdapter;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.HashTagInfo;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.AddPhotoToMediaStoreForSharing;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.ProcessAnimationUploadScoreDialog;

import io.repro.android.Repro;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SharePhotoScoreCardAct extends GolfActivity implements View.OnClickListener,PhotoService.OnPhotoListener{

	/**
	 * Set when a share tap is waiting on permission 125, so the permission result knows to carry
	 * on with the share; it is cleared once the share starts or the result arrives.
	 */
	private boolean isClickButtonShare = false;
	/**
	 * Image file path from the "path" extra; it is used to decode the preview, to save the photo
	 * item and to build the share attachment.
	 */
	private String pathFile = "";
	private GolfDatabase mDb = null;

	/**
	 * Only picks which extra analytics event a share tap logs.
	 */
	private Constant.SHARE_TYPE shareType;

	//photo model
	private PhotoService photoService;
	/**
	 * Built by prepareData, then replaced by the value savePhotoItem returns; this is the object
	 * that gets uploaded.
	 */
	private PhotoScoreObject photoObj;
	private ProcessAnimationUploadScoreDialog uploadingDialog;

	// Guideline
	private RelativeLayout guideLayout;
	private LinearLayout uploadBubleLayout, shareBubleLayout, closeBubleLayout;
	private LinearLayout uploadButtonLayout, shareButtonLayout, closeButtonLayout;
	/**
	 * Guide position: 0 shows the upload tip, 1 the share tip, 2 the close tip. The tap on step 2
	 * hides the overlay.
	 */
	private int guideLineStep = 0;

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			// 125 is the request code passed to checkPermissionRequirement in onCreate and on
			// share. When it is granted, the photo item is saved here instead of in onCreate, and a
			// pending share goes ahead.
			case 125:
				// An empty grantResults array means the request was cancelled; like a denial, it
				// leaves photoObj unsaved and drops any pending share.
				if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					photoObj = PhotoScoreUtil.savePhotoItem(this, pathFile, mDb, photoObj);
					if(isClickButtonShare) {
						loadHashTag(pathFile);
					}
				}
				// Cleared on both grant and denial, so a later grant cannot start a share the user
				// did not just ask for.
				isClickButtonShare = false;
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.score_card_image_layout);

		mDb = GolfDatabase.getInstance(context);

		// Must be read before initHeader, which decodes this file for the preview.
		pathFile = getIntent().getStringExtra("path");
		shareType = (Constant.SHARE_TYPE) getIntent().getSerializableExtra("share_type");

		initHeader();

		// The guide shows only until onTapGuidline sets this flag on its last step.
		if (!GolfApplication.getPreferences().getBoolean(Constant.IS_SHOWED_GUIDE_PHOTO, false)) {
			initGuidelineLayout();
		}

		// prepareData must run before savePhotoItem, because savePhotoItem receives the object it
		// builds and returns a new one.
		photoObj = prepareData();

		if(!checkPermissionRequirement(125)){
			photoObj = PhotoScoreUtil.savePhotoItem(this, pathFile, mDb, photoObj);
		}

		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// Falls back to an empty token when the user has no stored account token.
		String auth_token = sharedPref.getString(getResources().getString(R.string.yourgolf_account_auth_token_key), "");

		photoService = new PhotoService(mDb, this, auth_token, service);
		// Registering this activity routes upload results to onUploadImgResult.
		photoService.setOnPhotoListener(this);
		uploadingDialog = new ProcessAnimationUploadScoreDialog(R.drawable.ic_loading_upload_clound);
	}

	private void initHeader() {
		((TextView)findViewById(R.id.top_title)).setText(getString(R.string.title_golf_score_card_img));
		findViewById(R.id.top_share).setVisibility(View.GONE);
		// The top share button is hidden but still wired, and it shares through the same branch as
		// share_content.
		findViewById(R.id.top_share).setOnClickListener(this);

		findViewById(R.id.top_edit).setVisibility(View.GONE);
		(findViewById( R.id.btMenu )).setOnClickListener( this );

		TextView tvTitleMenu = (TextView)findViewById(R.id.top_title);
		// This replaces the title set at the top of initHeader, so the share-button text is what
		// shows.
		tvTitleMenu.setText(getString(R.string.au_analysis_share_button_text));

		ImageView iw = (ImageView) findViewById(R.id.ivShare);
		// decodeFile returns null for a missing or unreadable file, which leaves the image view
		// empty.
		Bitmap bmp = BitmapFactory.decodeFile(pathFile);

		iw.setImageBitmap(bmp);

		findViewById(R.id.back_button).setOnClickListener(this);
		findViewById(R.id.share_content).setOnClickListener(this);

		findViewById(R.id.upload_scores).setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_share:
		case R.id.share_content:
			// Every share logs the generic event. It also logs one event per known share type; a
			// null or unlisted type logs only the generic one.
			Repro.track("PhotoScore_Share");
			if(shareType == Constant.SHARE_TYPE.AURORA_NUM){
				Repro.track("PhotoScore_Share_Aurora_Num");

			}else if(shareType == Constant.SHARE_TYPE.AURORA_SYM){
				Repro.track("PhotoScore_Share_Aurora_Sym");

			}else if(shareType == Constant.SHARE_TYPE.DBLACK_NUM){
				Repro.track("PhotoScore_Share_D-Black_Num");

			}else if(shareType == Constant.SHARE_TYPE.DBLACK_SYM){
				Repro.track("PhotoScore_Share_D-Black_Sym");

			}else if(shareType == Constant.SHARE_TYPE.SCOPE_NUM){
				Repro.track("PhotoScore_Share_Scope_Num");

			}else if(shareType == Constant.SHARE_TYPE.SCOPE_SYM){
				Repro.track("PhotoScore_Share_Scope_Sym");

			}else if(shareType == Constant.SHARE_TYPE.NUMERIC){
				Repro.track("PhotoScore_Share_Numeric");

			}else if(shareType == Constant.SHARE_TYPE.SYMBOL){
				Repro.track("PhotoScore_Share_Symbol");

			}else if(shareType == Constant.SHARE_TYPE.PINK_RIBBON){
				Repro.track("PhotoScore_Share_PinkLogo");
				
			}else if(shareType == Constant.SHARE_TYPE.PINK_BALL){
				Repro.track("PhotoScore_Share_PinkBall");

			}else if(shareType == Constant.SHARE_TYPE.GJ_SIMPLE){
				Repro.track("PhotoScore_Share_gj_Simple");

			}else if(shareType == Constant.SHARE_TYPE.BREAK_100){
				Repro.track("PhotoScore_Share_Break100");

			}else if(shareType == Constant.SHARE_TYPE.BEST_SCORE){
				Repro.track("PhotoScore_Share_BestScore");
			
			}else if(shareType == Constant.SHARE_TYPE.GOLF_FRIEND){
				Repro.track("PhotoScore_Share_GolfFriend");
			
			}else if(shareType == Constant.SHARE_TYPE.PASTEL_COTTON){
				Repro.track("PhotoScore_Share_Pastel_Cotton");

			}else if(shareType == Constant.SHARE_TYPE.BOTANICAL){
				Repro.track("PhotoScore_Share_Botanical_Yellow");

			}else if(shareType == Constant.SHARE_TYPE.UNDER_100){
				Repro.track("PhotoScore_Share_Under100");

			}else if(shareType == Constant.SHARE_TYPE.UNDER_90){
				Repro.track("PhotoScore_Share_Under90");
			}

			// Set before the permission check so onRequestPermissionsResult can resume the share
			// after a grant.
			isClickButtonShare = true;

			// When no request is pending, the share starts now and the flag is cleared, since no
			// permission result will come.
			if(!checkPermissionRequirement(125)) {
				loadHashTag(pathFile);
				isClickButtonShare = false;
			}
			
            break;

		case R.id.upload_scores:
			showDialogUpload();
			break;

		case R.id.back_button:
			// Closes PhotoScoreFrameAct through the history manager as well as this screen, while
			// btMenu only performs a normal back.
			ActivityHistoryManager.shutdownFromActivityHistoryOnResult(PhotoScoreFrameAct.class);
			finish();
			break;

		case R.id.btMenu:
			onBackPressed();
			break;
		}
	}

	private void loadHashTag(final String path) {

		// A modal progress dialog covers the hashtag request. A successful call with a null result
		// shows no share list, but an error still shares, without hashtags.
		service.getHashTagsInfo(this, new ServiceListener<HashTagInfo>() {
			private ProgressDialog mProgressDialog;

			@Override
			public void onPreExecute() {
				mProgressDialog = new ProgressDialog(SharePhotoScoreCardAct.this);
				mProgressDialog.setIndeterminate(true);
				mProgressDialog.setCancelable(false);
				mProgressDialog.setMessage(getString(R.string.msg_now_loading));
				mProgressDialog.show();
			}

			@Override
			public void onPostExecute(HashTagInfo result) {
				if (mProgressDialog.isShowing())
					mProgressDialog.dismiss();
				if (result != null)
					showDialogListApp(path, result.getHashTagInfo());
			}

			@Override
			public void onError(Constant.ErrorServer error) {
				if (mProgressDialog.isShowing()){
					mProgressDialog.dismiss();
				}
				showDialogListApp(path, null);
			}
		});
	}
	
	private void showDialogListApp(String pathFile, ArrayList<String> hashTagInfo){
		// Each tag is prefixed with a space, so ["#a", "#b"] gives " #a #b", which is appended to
		// the share text.
		String stringHashTag = "";
		if (hashTagInfo != null){
			for (String hashTag : hashTagInfo){
				stringHashTag += " " + hashTag;
			}
		}
		
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		shareIntent.setType(getString(R.string.email_attached_type));
		shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.email_content) + stringHashTag);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
			Uri photoURI = FileProvider.getUriForFile(this, "com.nordatra.golf.provider", new File(pathFile));
			shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
		}else {
			Uri mediaUri = new AddPhotoToMediaStoreForSharing().insertImageToMediaStore(new File(pathFile), "", getApplicationContext());

			ClipData clipData = ClipData.newRawUri("Image", mediaUri);
			shareIntent.setType("image/*");
			shareIntent.setClipData(clipData);
			shareIntent.putExtra(Intent.EXTRA_STREAM, mediaUri);
		}

		// One app can expose several share activities, so results are reduced to unique package
		// names. The adapter rows keep the same order, so the tapped index maps straight into
		// appNames.
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(shareIntent, 0);
		ArrayList<String> appNames = new ArrayList<String>();
		for (ResolveInfo info : list) {
			if(appNames.contains(info.activityInfo.packageName)==false)
			{
				String applicationName = info.activityInfo.packageName;
				appNames.add(applicationName);
			}
		}
		ChooserArrayAdapter listAdapter = new ChooserArrayAdapter(this,
				android.R.layout.select_dialog_item, android.R.id.text1, appNames);
		AlertDialog.Builder dialogChooser = new AlertDialog.Builder(this)
				.setTitle(R.string.email_subject)
					.setAdapter(listAdapter, new DialogInterface.OnClickListener()
			        {
			            public void onClick(final DialogInterface dialog, final int item)
			            {
			            	dialog.cancel();
			            	// After the list dialog is cancelled, a chooser limited to the chosen
			            	// package opens 300 ms later on this thread's looper.
			            	new Handler().postDelayed(new Runnable() {
							public void run() {
								String packageName = appNames.get(item);
							    shareIntent.setPackage(packageName);
								startActivity(Intent.createChooser(shareIntent, "Share to"));
							}
			            	}, 300);

			            }
			        });
		dialogChooser.show();
	}
	
	private void showDialogUpload(){
		// Guests get a sign-in prompt instead of the upload confirmation.
		if(GuestUser.isUserGuest(this)){
			new DialogCustomRequestSignIn(SharePhotoScoreCardAct.this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
				
				@Override
				public void signInRequest() {
					Intent intent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(SharePhotoScoreCardAct.this);
					startActivity(intent);
				}
			}).showDialog();
		}else{
			try {
				AlertDialog alert = new AlertDialog.Builder(this)
				.setMessage(getString(R.string.upload_message))
				.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

					}
				})
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The progress dialog stays up until onUploadImgResult dismisses it.
						uploadingDialog.show(getSupportFragmentManager(), "dialog");
						//upload image
						Repro.track("Upload_PhotoScore");
						photoService.uploadPhoto(photoObj);
					}
				}).create();
				// requestWindowFeature has to be called before show, because window features
				// cannot change once content is set.
				alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
				alert.show();
				
				// The message view only exists after show, so centering has to come after it; the
				// null check covers layouts without it.
				TextView messageText = (TextView)alert.findViewById(android.R.id.message);
				if(messageText != null){
					messageText.setGravity(Gravity.CENTER);
				}
			} catch (Exception e) {
				// failures while showing the dialog are ignored
			}
		}
	}

	@Override
	public void onUploadImgResult(boolean isSucess, PhotoScoreObject photoObj) {
		uploadingDialog.dismiss();
		if(isSucess){
			// After a successful upload the button stops responding, which blocks a second upload
			// from this screen.
			findViewById(R.id.upload_scores).setClickable(false);
			DialogUtil.AlertMessage(getString(R.string.upload_success), this);
		}else{
			DialogUtil.AlertMessage(getString(R.string.upload_failed), this);
		}
	}

	@Override
	public void onDeleteImgFinish(boolean isSucess) {
	}

	@Override
	public void onSyncPhotoFinish() {
	}
	
	private void initGuidelineLayout() {
		guideLayout = (RelativeLayout) findViewById(R.id.photo_score_guideline);
		guideLayout.setVisibility(View.VISIBLE);
		guideLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onTapGuidline();
			}
		});
		
		uploadBubleLayout = (LinearLayout) findViewById(R.id.photo_score_upload_guide);
		shareBubleLayout = (LinearLayout) findViewById(R.id.photo_score_share_guide);
		closeBubleLayout = (LinearLayout) findViewById(R.id.photo_score_close_guide);
		
		uploadButtonLayout = (LinearLayout) findViewById(R.id.upload_scores_layout);
		shareButtonLayout = (LinearLayout) findViewById(R.id.share_content_layout);
		closeButtonLayout = (LinearLayout) findViewById(R.id.back_button_layout);
	}
	
	private void onTapGuidline() {
		// Steps 0 and 1 hide the current tip and its button and reveal the next pair. Step 2 hides
		// the overlay and persists the flag without advancing.
		switch (guideLineStep) {
		case 0:
			uploadBubleLayout.setVisibility(View.INVISIBLE);
			uploadButtonLayout.setVisibility(View.INVISIBLE);
			shareBubleLayout.setVisibility(View.VISIBLE);
			shareButtonLayout.setVisibility(View.VISIBLE);
			guideLineStep++;
			break;
		
		case 1:
			shareBubleLayout.setVisibility(View.INVISIBLE);
			shareButtonLayout.setVisibility(View.INVISIBLE);
			closeBubleLayout.setVisibility(View.VISIBLE);
			closeButtonLayout.setVisibility(View.VISIBLE);
			guideLineStep++;
			break;
		case 2:
			guideLayout.setVisibility(View.GONE);
			SharedPreferences preferences = GolfApplication.getPreferences();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(Constant.IS_SHOWED_GUIDE_PHOTO, true);
            // commit writes synchronously, so the flag is stored before the method returns.
            editor.commit();
            return;

		default:
			guideLineStep++;
			break;
		}
	}
	
	private PhotoScoreObject prepareData(){

		Bundle b = getIntent().getExtras();

		// getLong and getInt return 0 when the key is absent, so a missing extra looks up round 0
		// and records a score of 0.
		long id = b.getLong("playing_round_id");
		int strokes = b.getInt("TOTAL_SCORE");

		PlayerCursor ownerCursor = mDb.getOwner();
		RoundCursor roundCursor = mDb.getRoundWithId(id);

		//Prepare data about club
		PhotoScoreObject.Builder builder = PhotoScoreObject.newBuilder();

		// Club, course, tee and weather come from the round row, and the user id comes from the
		// owner row. createTime is the current time after local-database conversion, divided by
		// 1000 into seconds. The local round id is stored as a string.
		builder	.clubName(roundCursor.getClubName()).clubId(roundCursor.getColClubExtId())
				.courseName(roundCursor.getCourseName()).courseId(roundCursor.getCourseYGOId())
				.totalScore(strokes)
				.teeId(roundCursor.getTeeOobId()).teeName(roundCursor.getTeeName()).weather(roundCursor.getWeather())
				.userId(ownerCursor.getServerId())
				.createTime(DateUtil.saveDateUTCTimeToLocalDatabase(System.currentTimeMillis())/1000)
				.playDate(roundCursor.getCreated())
				.roundLocalId(roundCursor.getId()+"")
				.roundServerId(roundCursor.getYourGolfId());

		// Debug output only, showing the round's creation time converted both ways.
		YgoLog.d("Time_LINE", "server: " + DateUtil.parseDateLocalTimeToUTC(roundCursor.getCreated()));
		YgoLog.d("Time_LINE", "local: " + DateUtil.saveDateUTCTimeToLocalDatabase(roundCursor.getCreated()));

		return builder.build();
	}
}
