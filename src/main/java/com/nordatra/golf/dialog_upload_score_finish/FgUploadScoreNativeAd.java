/*
 * A dialog shown after a score upload that displays a native ad and offers a menu to photograph or
 * pick a scorecard image. On view creation it wires the menu, starts the ad loader, and then reads
 * the round's tee ids, player ids and hole count from the database. A chosen image passes through
 * a chain of activity results: the camera or gallery image goes to the crop screen, the cropped
 * image goes to the photo-score screen along with the round data, and that screen's return closes
 * the popup through the listener. The ad loader is started, paused and stopped alongside the
 * fragment lifecycle, and the round id must be set before the view is created.
 */
package com.nordatra.golf.dialog_upload_score_finish;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.nordatra.golf.DFPAds.ADGConfig;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.CropImageScoreCardAct;
import com.nordatra.golf.activity.SearchRound.SearchRoundAnimation;
import com.nordatra.golf.activity.photo_scorecard.PhotoScoreFrameAct;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.ADGNativeAdView;
import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGConsts;
import com.socdm.d.adgeneration.ADGListener;
import com.socdm.d.adgeneration.nativead.ADGNativeAd;

import io.repro.android.Repro;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FgUploadScoreNativeAd extends DialogFragment {
    /**
     * FileProvider authority used both when launching the camera and when rebuilding the photo URI
     * after the camera returns, so the two URIs match.
     */
    private static final String AUTHORITY = "com.nordatra.golf.provider";
    // request codes
    private static final int CROP_FROM_CAMERA = 3;
    /**
     * Request codes form a chain: camera (3) or gallery (5) leads to the crop screen (4), whose
     * result opens the photo-score screen (6).
     */
    private static final int CROP_FROM_CAMERA_1 = 4;
    private static final int CROP_FROM_GALLERY = 5;
    private static final int CROP_FROM_CAMERA_2 = 6;
    /**
     * Inflated dialog layout; initView and initNativeAd look up their child views from it, so it
     * must be set before either runs.
     */
    private View mainView;
    private FrameLayout adContainer;
    /**
     * Ad loader created in initNativeAd; the lifecycle callbacks check it for null before driving
     * it.
     */
    private ADG adg;

    // IMAGE
    private Uri mImageCaptureUri;
    /**
     * Target file for the camera on API levels above 29; it is saved in instance state so the
     * result handler can rebuild its URI if the fragment is recreated while the camera is open.
     */
    private File photoFile = null;
    /**
     * Absolute path of the last file made by createImageFile.
     */
    String currentPhotoPath;

    // database
    private GolfDatabase mDb;
    /**
     * Cursor for the current round; the fields below are copied from it and keep their defaults
     * (null or 0) when the round is not found.
     */
    private RoundCursor mRoundCursor;
    /**
     * Player ids passed on to the photo-score screen; null if the round lookup found nothing.
     */
    private long[] playerIds;
    /**
     * Number of holes in the round; a value above 18 marks an extra-9 round, for which adding a
     * photo is refused.
     */
    private int holeCount;
    private long teeExtras9Id;
    private long teeId;
    // round id
    private Long roundId;
    // popup listener
    private PopupNativeAdListener mListener;

    /**
     * No arguments are bundled, so the round id and listener must be set through the setters after
     * creation.
     */
    public static FgUploadScoreNativeAd newInstance() {
        return new FgUploadScoreNativeAd();
    }

    public void setInterfaceListener(PopupNativeAdListener listener) {
        mListener = listener;
    }

    public void setRoundId(Long id) {
        roundId = id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target file so a camera result delivered after recreation can still
        // be handed to the crop screen.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("photo_file_path");
            if (path != null) {
                photoFile = new File(path);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back.
        if (photoFile != null) {
            outState.putString("photo_file_path", photoFile.getAbsolutePath());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.upload_score_native_ad_dialog, container);
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init view
        initView();

        // The database is fetched after initView and before getRoundDataFromDB, because the lookup
        // needs mDb.
        mDb = GolfDatabase.getInstance(getActivity());
        // get round data from db
        getRoundDataFromDB();
    }

    /**
     * Get Round Data from Database and save into variable
     */
    private void getRoundDataFromDB() {
        // The id is unboxed for the comparison, so it must be non-null; 0 means no round, and then
        // the lookup is skipped.
        if (roundId != 0) {
            mRoundCursor = mDb.getRoundById(roundId);
            // An empty cursor leaves every round field at its default, so later intents carry 0
            // tee ids and null player ids.
            if (mRoundCursor != null && mRoundCursor.getCount() > 0) {
                playerIds = mDb.getPlayerIdsByRoundId(roundId);
                teeId = mRoundCursor.getTeeId();
                teeExtras9Id = mRoundCursor.getTeeExtras9Id();
                holeCount = mRoundCursor.getHallCount();
                YgoLog.d("HALL", "HoleCount == " + holeCount);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes ad loading when the dialog returns to the foreground; initNativeAd has already
        // started it once.
        if (adg != null) {
            adg.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop Ad.
        if (adg != null) {
            // Stops the ad loader when the fragment is destroyed, so it cannot keep reloading into
            // a detached container.
            adg.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adg != null) {
            adg.pause();
        }
    }

    /**
     * Init upload score native ad view
     */
    private void initView() {
        // get popup menu container
        final RelativeLayout photoScoreMenuContainer = mainView.findViewById(R.id.photo_score_container);
        // The container toggles visibility, while the inner menu only carries the slide animation.
        final LinearLayout photoScoreMenu = mainView.findViewById(R.id.photo_score_menu);
        // photo score menu
        TextView takePhotoView = mainView.findViewById(R.id.upload_score_take_photo);
        TextView selectPhotoView = mainView.findViewById(R.id.upload_score_select_photo);
        TextView cancelPhotoView = mainView.findViewById(R.id.upload_score_cancel_photo);
        // score upload menu
        TextView createPhotoView = mainView.findViewById(R.id.upload_score_create_photo);
        TextView closePhotoView = mainView.findViewById(R.id.upload_score_close_photo);

        // CREATE PHOTO MEMU
        createPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check if is extra 9
                if (holeCount > 18) {
                    // show warning of extras9
                    showDialogWarningExtra9();
                } else {
                    // Acts only when the menu is hidden, so repeated taps neither replay the
                    // animation nor track the event again.
                    if (photoScoreMenuContainer.getVisibility() != View.VISIBLE) {
                        // animation popup menu
                        Repro.track("Tap_create_photo_atfter_scoreupload");
                        // The animation is set before the container becomes visible so that it
                        // plays as the menu appears.
                        photoScoreMenu.setAnimation(SearchRoundAnimation.outToTopAnimation());
                        photoScoreMenuContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // PHOTO MENU

        // cancel choose photo
        cancelPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // animation popup menu
                photoScoreMenu.setAnimation(SearchRoundAnimation.outToBottomAnimation());
                // Hides the menu without ending the dialog; the user can open it again with the
                // create-photo button.
                photoScoreMenuContainer.setVisibility(View.GONE);
            }
        });

        // close popup menu
        closePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Repro.track("Tap_close_Ad_atfter_scoreupload");
                // The close button does not dismiss the dialog itself; dismissal is left to the
                // listener, so nothing else happens when none is set.
                if (mListener != null) {
                    mListener.onPopupAction(POPUP_ACTION.Cancel);
                }
            }
        });

        // take photo action
        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open camera
                getPictureFromCamera();
            }
        });

        // select photo from gallery
        selectPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPictureFromGallery();
            }
        });

        // init native ad
        initNativeAd();
    }

    /**
     * Show warning dialog of extra 9
     */
    private void showDialogWarningExtra9() {
        // A plain one-button notice; it closes without changing any state.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(getString(R.string.extra9_add_photo_warning));
        alertDialog.setNegativeButton(R.string.ok,
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).show();
    }

    /**
     * Create image file
     * @return file
     * @throws IOException
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // File.createTempFile adds its own random characters after this prefix, so two captures
        // within the same second still get distinct files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File image = File.createTempFile(imageFileName,  /* prefix */
            ".jpg",         /* suffix */
            getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );

        // Save file path
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /***
     * CROP IMAGE ACTION
     * - open camera to capture photo
     */
    private void getPictureFromCamera() {
        // Above API 29 the photo goes to the app's own pictures folder and is shared through
        // FileProvider; otherwise a file URI in shared external storage is used.
        if (Build.VERSION.SDK_INT > 29) {
            getPictureFromCameraNew();
        } else {
            getPictureFromCameraOld();
        }
    }

    /**
     * Open camera to capture an photo, photo will be update to crop screen
     */
    private void getPictureFromCameraOld(){
        // The millisecond timestamp makes each capture name unique; the URI is kept in
        // mImageCaptureUri for the result handler.
        String fileName = "tmp_golf_img_" + String.valueOf(System.currentTimeMillis()) + ".jpg";

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File f = new File(android.os.Environment.getExternalStorageDirectory(), fileName);
        mImageCaptureUri = Uri.fromFile(f);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        // If no camera app handles the intent, the exception is caught and only logged, so the tap
        // does nothing.
        try {
            intent.putExtra("return-data", true);
            startActivityForResult(intent, CROP_FROM_CAMERA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // Do nothing for now
        }
    }

    /**
     * Open camera to capture an photo, photo will be update to crop screen
     */
    private void getPictureFromCameraNew(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        FragmentActivity activity = getActivity();
        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The content URI is built from photoFile with the same authority that
                // onActivityResult uses to rebuild it.
                Uri photoURI = FileProvider.getUriForFile(activity, AUTHORITY, photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, CROP_FROM_CAMERA);
            }
        }
    }

    /**
     * Select picture from gallery
     */
    private void getPictureFromGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*"); //Always show only image
        // get activity
        FragmentActivity activity = getActivity();
        // Lists the apps able to pick an image; with none, the tap is ignored.
        List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(
            photoPickerIntent, 0);
        if (list.isEmpty()) {
            return;
        }
        // The first match is set as an explicit component, so the picker opens directly without a
        // chooser.
        ResolveInfo res = list.get(0);
        photoPickerIntent.setComponent(new ComponentName(res.activityInfo.packageName,
            res.activityInfo.name));

        startActivityForResult(photoPickerIntent, CROP_FROM_GALLERY);
    }

    // ad listener
    class AdListener extends ADGListener {

        /**
         * Log tag shared by this listener's callbacks.
         */
        private static final String TAG = "ADGListener";

        // ad receive callback
        @Override
        public void onReceiveAd(Object o) {
            YgoLog.d(TAG, "Received an ad.");

            // Only ADGNativeAd responses are wrapped in a view; any other object type is logged
            // and ignored.
            ADGNativeAdView adView = null;
            // Add ADGNativeAd as a Child of ADGNativeAdView.
            if (o instanceof ADGNativeAd) {
                adView = new ADGNativeAdView(getContext());
                adView.apply((ADGNativeAd)o);
            }

            // Marking the view for removal on reload keeps the container from stacking an old ad
            // view under each new one.
            if (adView != null) {
                // If you use automatically reloading, you have to set a flag at here
                adg.setAutomaticallyRemoveOnReload(adView);
                // Add ADGNativeAdView to the ad container.
                adContainer.addView(adView);
            }
        }

        // ad receive callback
        @Override
        public void onReceiveAd() {
            YgoLog.d(TAG, "Received an ad.");
        }

        // ad error callback
        @Override
        public void onFailedToReceiveAd(ADGConsts.ADGErrorCode errorCode) {
            YgoLog.d(TAG, "Failed to receive an ad.");
            // Do not call start(), if you receive ErrorCode.EXCEED_LIMIT,
            // ErrorCode.NEED_CONNECTION or ErrorCode.NO_AD.

            switch (errorCode) {
                // For these three codes loading is not restarted, since retrying cannot help; any
                // other error calls start again.
                case EXCEED_LIMIT:
                case NEED_CONNECTION:
                case NO_AD:
                    break;
                default:
                    if (adg != null) {
                        adg.start();
                    }
                    break;
            }
        }
    }

    /**
     * Init native ad info
     */
    private void initNativeAd() {

        // Created once per view; its listener adds each received native ad next to it in
        // adContainer.
        adg = new ADG(getContext());
        // Set Ad unit id. The ID is issued for each ad unit.
        adg.setLocationId(ADGConfig.ADGNativeAdId);
        // Set size of ad you want to display.
        adg.setAdFrameSize(ADG.AdFrameSize.FREE.setSize(600, 360));
        // Use the parts response of the native ad.
        adg.setUsePartsResponse(true);

        // Set the visibility of default adChoice icon.
        adg.setInformationIconViewDefault(false);

        // Set a listener to get ad reception event.
        adg.setAdListener(new AdListener());

        adContainer = mainView.findViewById(R.id.ad_container);
        // The loader is added first; ad views arrive later through AdListener.onReceiveAd.
        adContainer.addView(adg);//ADGNativeAd will be added on first loading.
        adg.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case launches the next screen in the chain with the image URI under the
        // BIT_MAP_IMAGE extra.
        switch (requestCode) {
            // get IMAGE FROM CAMERA
            case CROP_FROM_CAMERA:
                // A cancelled capture stops the chain here and leaves the photo menu as it was.
                if (resultCode == Activity.RESULT_OK) {
                    Intent returnIntent = new Intent(getActivity(), CropImageScoreCardAct.class);
                    // Must take the same API branch as the capture did; photoFile is used on newer
                    // versions and mImageCaptureUri on older ones.
                    if (Build.VERSION.SDK_INT > 29) {
                        Uri photoURI = FileProvider.getUriForFile(getActivity(), AUTHORITY, photoFile);
                        returnIntent.putExtra("BIT_MAP_IMAGE", photoURI.toString());
                    } else {
                        returnIntent.putExtra("BIT_MAP_IMAGE", mImageCaptureUri.toString());
                    }
                    startActivityForResult(returnIntent, CROP_FROM_CAMERA_1);
                }
                break;
            // get CROP IMAGE
            case CROP_FROM_CAMERA_1:
                // Only the presence of data is checked, not the result code; the cropped image URI
                // is read from data.getData().
                if (data != null) {
                    YgoLog.d("TayPVS", "TayPVS - CROP_FROM_CAMERA 1 ");
                    Intent photoScoreIntent = new Intent(getActivity(), PhotoScoreFrameAct.class);
                    // Round data loaded in getRoundDataFromDB is forwarded so the photo-score
                    // screen knows which tees, round and players to use.
                    photoScoreIntent.putExtra("playing_tee_id", teeId);
                    photoScoreIntent.putExtra("playing_tee_id_extras9", teeExtras9Id);
                    photoScoreIntent.putExtra("playing_round_id", roundId);
                    photoScoreIntent.putExtra("player_ids", playerIds);

                    Uri croppedImageUri = data.getData();
                    photoScoreIntent.putExtra("BIT_MAP_IMAGE", croppedImageUri.toString());
                    startActivityForResult(photoScoreIntent, CROP_FROM_CAMERA_2);
                }
                break;
            // GET IMAGE FROM GALLERY
            case CROP_FROM_GALLERY:
                // The picked URI replaces mImageCaptureUri and goes to the same crop step as the
                // camera path, so both sources share the later steps.
                if (data != null) {
                    YgoLog.d("PhotoScore", "URL :" + data.getData().toString());
                    mImageCaptureUri = data.getData();
                    Intent i = new Intent(getActivity(), CropImageScoreCardAct.class);
                    i.putExtra("BIT_MAP_IMAGE", mImageCaptureUri.toString());
                    startActivityForResult(i, CROP_FROM_CAMERA_1);
                }
                break;
            // EDIT PHOTO SCORE
            case CROP_FROM_CAMERA_2:
                // Returning from the photo-score screen with data ends the popup by sending Cancel
                // to the listener.
                if (data != null) {
                    // dismiss photo native ad when select edit photo score
                    if (mListener != null) {
                        mListener.onPopupAction(POPUP_ACTION.Cancel);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    // action type
    public enum POPUP_ACTION {
        /**
         * Actions reported to the listener; this class sends Cancel both from the close button and
         * after the photo-score screen returns.
         */
        Cancel, DismissPhotoScore
    }

    // handle popup action
    public interface PopupNativeAdListener {
        /**
         * Implemented by the host, which decides how to close or react to the popup.
         */
        void onPopupAction(POPUP_ACTION action);
    }
}
