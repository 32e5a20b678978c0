/*
 * Lets the user open a review of an existing scorecard image, or add a photo from the camera or
 * gallery that is cropped and then handed to a photo frame screen. Each share button records its
 * choice in openButton and calls checkPermissionRequirement(125). When that returns false the
 * action runs at once; otherwise it waits for onRequestPermissionsResult. Images move through
 * request codes: camera (3) and gallery (5) both start the crop screen with code 4, and its result
 * is forwarded with the player, round and tee ids from this activity's launching intent. photoFile
 * and mImageCaptureUri go through the saved-instance bundle, because the activity may be recreated
 * while the camera app is in front.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.core.content.FileProvider;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.photo_scorecard.PhotoScoreFrameAct;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.utils.YgoLog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShareScoreCardAct extends GolfActivity implements View.OnClickListener {
	/**
	 * Extra key read from the launching intent in openScorecard and passed on under the same key
	 * to ScoreCardReviewAct.
	 */
	public final static String KEY_SHARE_IMAGE_PATH = "KEY_SHARE_IMAGE_PATH";
	String TAG = ShareScoreCardAct.class.getSimpleName() + " - golf";
	/**
	 * Must match the authority of the app's FileProvider, otherwise FileProvider.getUriForFile
	 * throws.
	 */
	private final static String AUTHORITY = "com.nordatra.golf.provider";
	File tempFile;
	Uri mImageCaptureUri;
	/**
	 * Static, so the last round id read in onActivityResult is shared by every instance of this
	 * activity.
	 */
	private static long roundId;
	private long[] playerIds;
	private long teeId;
	private boolean hasExtra = false;
	private AlertDialog mDialog;
	String currentPhotoPath;
	/**
	 * -1 means no choice yet, 1 means open the scorecard review, 2 means show the image source
	 * dialog; the permission callback reads it to resume the right action.
	 */
	private int openButton = -1;
	/**
	 * Only getPictureFromCameraNew sets this, on API levels above Q; onActivityResult rebuilds the
	 * content URI from it.
	 */
	private File photoFile = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_score_card);
		Distance.SetHeader(this, true, false, getString(R.string.title_share_score_card));

		findViewById(R.id.btMenu).setOnClickListener(this);
		findViewById(R.id.btnShare1).setOnClickListener(this);
		findViewById(R.id.btnShare2).setOnClickListener(this);

		// When true, the photo button shows a warning instead of the image source dialog.
		hasExtra = getIntent().getBooleanExtra("has_extra", false);

		// Restores the capture target after recreation so the camera result can still be located.
		if (savedInstanceState != null) {
			String photoPath = savedInstanceState.getString("photo_file");
			if (photoPath != null) {
				photoFile = new File(photoPath);
			}
			mImageCaptureUri = savedInstanceState.getParcelable("image_capture_uri");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		YgoLog.e(TAG,"onActivityResult: "+ requestCode +"; "+ resultCode + "; "+ data);

		// 3 is the camera result, 5 the gallery pick and 4 the crop result, matching the codes
		// passed to startActivityForResult in this class.
		switch (requestCode) {
			// coming from camera
			case 3: {
				if (resultCode == RESULT_OK) {
					Intent intent = new Intent(this, CropImageScoreCardAct.class);
					// Same API split as getPictureFromCamera: above Q the photo was written
					// through a FileProvider URI for photoFile, otherwise to the file URI kept in
					// mImageCaptureUri.
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
						Uri photoURI = FileProvider.getUriForFile(context, AUTHORITY, photoFile);
						intent.putExtra("BIT_MAP_IMAGE", photoURI.toString());
					} else {
						intent.putExtra("BIT_MAP_IMAGE", mImageCaptureUri.toString());
					}
					startActivityForResult(intent, 4);
				}
				break;
			}

			// coming from gallery
			case 5:
				// The picked image's URI is taken from the returned Intent, kept in
				// mImageCaptureUri and sent to the crop screen as a string.
				if (data != null) {
					mImageCaptureUri = data.getData();
					Intent intent = new Intent(this, CropImageScoreCardAct.class);
					intent.putExtra("BIT_MAP_IMAGE", mImageCaptureUri.toString());
					startActivityForResult(intent, 4);
				}
				break;

			// coming from cropPicture
			case 4:
				YgoLog.d(TAG, "CROP_FROM_CAMERA 1");
				if (data != null) {
					// The ids come from the intent that started this activity, not from the crop
					// result; only the image URI comes from data.
					Bundle b = getIntent().getExtras();
					playerIds = b.getLongArray("player_ids");
					roundId = b.getLong("playing_round_id");
					teeId = b.getLong("playing_tee_id");
					Intent intent = new Intent(this, PhotoScoreFrameAct.class);
					intent.putExtra("playing_tee_id", teeId);
					intent.putExtra("playing_round_id", roundId);
					intent.putExtra("player_ids", playerIds);
					intent.putExtra("BIT_MAP_IMAGE", data.getData().toString());
					startActivity(intent);
				}
				break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (photoFile != null) {
			outState.putString("photo_file", photoFile.getAbsolutePath());
		}
		// Written even when null, so a restore reads back null rather than a stale URI.
		outState.putParcelable("image_capture_uri", mImageCaptureUri);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btMenu:
				onBackPressed();
				break;
			case R.id.btnShare1:
				openButton = 1;
				// openButton is set before the check so that onRequestPermissionsResult can resume
				// this action after a grant.
				if (!checkPermissionRequirement(125)){
					openScorecard();
				}
				break;
			case R.id.btnShare2:
				// With hasExtra set, openButton is left unchanged and no permission is requested.
				if(hasExtra) {
					showDialogWarningExtra9();
				} else {
					openButton=2;
					if(!checkPermissionRequirement(125)){
						createChooseImageDialog();
					}
				}
				break;
			default:
				break;
		}
	}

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

	private void openScorecard(){
		String imageFilePath = getIntent().getExtras().getString(KEY_SHARE_IMAGE_PATH);
		Intent intent = new Intent(this, ScoreCardReviewAct.class);
		intent.putExtra(KEY_SHARE_IMAGE_PATH, imageFilePath);
		startActivity(intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first grant result is checked; a denial or an empty result array does nothing.
		if(requestCode == 125 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
			if(openButton==1){
				openScorecard();
			}
			if(openButton==2){
				createChooseImageDialog();
			}
		}
	}

	// Create dialog
	private void createChooseImageDialog() {
		// Item order matters: index 0 is the camera, 1 the gallery, and any other index, such as
		// Cancel, just dismisses.
		String[] items = new String[] { getString(R.string.title_take_image_dialog_from_camera),
				getString(R.string.title_take_image_dialog_from_galery), getString(R.string.cancel) };
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
				android.R.layout.select_dialog_item, items);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.title_take_image_dialog));

		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if (item == 0) {
					// take from camera
					getPictureFromCamera();
				} else if (item == 1) {
					// take from galery
					getPictureFromGallery();
				} else {
					dialog.dismiss();
				}
			}
		});

		mDialog = builder.create();
		mDialog.show();
	}

	private File createImageFile() throws IOException {
		// The prefix has the form JPEG_yyyyMMdd_HHmmss_. createTempFile adds a unique part and the
		// .jpg suffix, so two captures in the same second still get different files.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		// Files go in the app-specific Pictures directory.
		File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		File image = File.createTempFile(
				imageFileName,  /* prefix */
				".jpg",         /* suffix */
				storageDir      /* directory */
		);
		currentPhotoPath = image.getAbsolutePath();
		return image;
	}

	private void getPictureFromCamera() {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
			getPictureFromCameraNew();
		} else {
			getPictureFromCameraOld();
		}
	}

	private void getPictureFromCameraOld() {
		Intent pictureCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The name is the base plus the current time in milliseconds plus .jpg, placed at the
		// external storage root; the camera writes the photo to this file URI through
		// EXTRA_OUTPUT.
		String pictureBaseName = "tmp_golf_img_";
		String pictureName = pictureBaseName + String.valueOf(System.currentTimeMillis()) + ".jpg";
		File pictureFile = new File(Environment.getExternalStorageDirectory(), pictureName);

		mImageCaptureUri = Uri.fromFile(pictureFile);

		pictureCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
		try {
			pictureCaptureIntent.putExtra("return-data", true);
			startActivityForResult(pictureCaptureIntent, 3);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void getPictureFromCameraNew() {
		Intent pictureCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// If no app handles image capture, the method returns without starting anything or
		// creating a file.
		if (pictureCaptureIntent.resolveActivity(getPackageManager()) != null) {
			try {
				photoFile = createImageFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (photoFile != null) {
				Uri photoURI = FileProvider.getUriForFile(this, AUTHORITY, photoFile);
				pictureCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
				startActivityForResult(pictureCaptureIntent, 3);
			}
		}
	}

	private void getPictureFromGallery() {
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		photoPickerIntent.setType("image/*");
		// The first activity that answers the pick intent is targeted explicitly, so no chooser
		// appears; with no match the method just returns.
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(photoPickerIntent, 0);

		if (list.isEmpty()) {
			return;
		}
		ResolveInfo appinfo = list.get(0);
		photoPickerIntent.setComponent(new ComponentName(appinfo.activityInfo.packageName, appinfo.activityInfo.name));
		startActivityForResult(photoPickerIntent, 5);
	}
}
