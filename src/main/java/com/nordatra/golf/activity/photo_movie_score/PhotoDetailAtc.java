/*
 * Shows the signed-in user's score photos from the local database in a swipeable pager, starting
 * at the photo passed in the launch intent, and lets the user upload, delete or share the photo on
 * screen. The fields position and photoDetail always describe the page on screen: selectPage and
 * settingFirstLoad update them and the upload button together. Upload and delete go through a
 * PhotoService, and its callbacks dismiss the waiting dialogs and change the adapter entry at
 * position. Sharing first fetches hashtags, saves a cloud photo's displayed bitmap locally if
 * needed, then lets the user pick a receiving app. Tapping round info opens the round's history
 * detail, fetching the score card on a worker thread when no history item is known.
 */
package com.nordatra.golf.activity.photo_movie_score;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.ActivityHistoryManager;
import com.nordatra.golf.activity.history_detail.HistoryDetailActNew;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.photo_movie_score.util.DialogUtil;
import com.nordatra.golf.activity.photo_movie_score.util.PhotoScoreUtil;
import com.nordatra.golf.activity.photo_movie_score.view.AdapterPhotoAlbumDetail;
import com.nordatra.golf.adapter.ChooserArrayAdapter;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.domain.HashTagInfo;
import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.utils.AddPhotoToMediaStoreForSharing;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.ProcessAnimationUploadScoreDialog;
import com.nordatra.golf.web.GetScoreCardApi;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.repro.android.Repro;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as listener for its own buttons, for PhotoService results and for round-info taps coming
 * from the pager adapter.
 */
public class PhotoDetailAtc extends BaseActivity implements View.OnClickListener, PhotoService.OnPhotoListener, AdapterPhotoAlbumDetail.OnClickItemListener {

    private ImageView imgUpload, imgDelete, imgShare;
    public APIInterfaceImpl service;
    private AdapterPhotoAlbumDetail adapterPhotoAlbumDetail;
    private GolfDatabase mDb;
    /**
     * Starts as the photo from the intent; selectPage replaces it with the swiped-to item, and
     * delete, upload and share all act on it.
     */
    private PhotoScoreObject photoDetail;//Photo obj passing from PhotoScoreScreen
    private Context context;
    private ViewPager viewPager;
    /**
     * Stays -1 until settingFirstLoad runs; afterwards it is the adapter index used by updateItem,
     * removeItem, getItem and the view-tag lookup in getCurrentView.
     */
    private int position = -1;//item index
    private PhotoService photoService;
    private ProcessAnimationUploadScoreDialog uploadingDialog;
    /**
     * Bundle keys under which position and photoDetail are saved and restored.
     */
    private String KEY_POSITION = "KEY_POSITION";
    private String KEY_PHOTO_SCORE_OB = "KEY_PHOTO_SCORE_OB";

    /**
     * When null, OnClickRoundInfo fetches the score card and stores the result here, so later taps
     * open the detail without another request.
     */
    private HistoryObj historyItem; // used to show score detail when click on round info


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHistoryManager.addNewActivity(this);
        setContentView(R.layout.act_photo_detail);
        service = GolfApplication.getService();
        if (getIntent() != null && getIntent().getExtras() != null) {
            // init reads photoDetail.getUserId() right away, so the launch intent has to carry
            // this extra.
            photoDetail = (PhotoScoreObject) getIntent().getExtras().getSerializable(PhotoScoreScreen.PHOTO_SOCRE_OBJECT);
        }
        context = this;
        mDb = GolfDatabase.getInstance(this);
        // init does not use photoService, so the service can be created after it.
        init();
        Repro.track("Display_PhotoScore_Detail");
        // An empty token is used when no auth token has been stored.
        String token = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.yourgolf_account_auth_token_key), "");
        photoService = new PhotoService(mDb, context, token, service);
        photoService.setOnPhotoListener(this);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Both overloads save the same pair, so onRestoreInstanceState finds the keys whichever
        // one the platform calls.
        outState.putInt(KEY_POSITION, position);
        outState.putSerializable(KEY_PHOTO_SCORE_OB, photoDetail);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_POSITION, position);
        outState.putSerializable(KEY_PHOTO_SCORE_OB, photoDetail);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt(KEY_POSITION);
            photoDetail = (PhotoScoreObject) savedInstanceState.getSerializable(KEY_PHOTO_SCORE_OB);
            // Builds an adapter over all of the user's photos only when none exists yet; the
            // restored position and photoDetail are kept for later callbacks.
            if (adapterPhotoAlbumDetail == null) {
                ArrayList<PhotoScoreObject> photoScoreLocalObjects = mDb.getAllPhotoByUserId(photoDetail.getUserId());
                adapterPhotoAlbumDetail = new AdapterPhotoAlbumDetail(photoScoreLocalObjects, context, this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-attached on every resume because onDestroy sets the listener to null.
        photoService.setOnPhotoListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pager's pages and adapter and detaches the listener, so PhotoService
        // results that arrive later no longer call into this activity.
        adapterPhotoAlbumDetail = null;
        viewPager.removeAllViews();
        viewPager.setAdapter(null);
        photoService.setOnPhotoListener(null);
        photoService = null;
        System.gc();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The header button leaves the screen with RESULT_OK, the same as the back key.
            case R.id.btMenu:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.img_upload_photo:
                YgoLog.d("UPLOAD_TEST", "click");
                showDialogUpload();
                break;
            case R.id.img_delete_photo:
                if (photoDetail != null) {
                    showDialogDelete();
                }
                break;
            case R.id.img_share_photo:
                Repro.track("PhotoScore_Share");
                Repro.track("Share_PhotoScoreAlbum");
                // Sharing goes ahead only when checkPermissionRequirement(125) returns false.
                if (!checkPermissionRequirement(125)) {
                    if (photoDetail != null) {
                        loadHashTag(photoDetail.getPath());
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
        super.onBackPressed();
    }

    /**
     * A path containing "http" marks a cloud photo: it looks up the pager ImageView tagged with
     * the current item's database id, copies its bitmap, saves it with
     * PhotoScoreUtil.saveCloudPhotoItem, and calls itself again with the saved local path. Any
     * other path goes straight to the app list. If the drawable is not a BitmapDrawable, or any
     * step throws, nothing is shared.
     */
    private void sendMailPreviewScore(String path, ArrayList<String> hashTags, Bitmap bitmaps) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        String subject = getString(R.string.email_subject);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if(path.contains("http")){
            // cloud photo: save the displayed bitmap locally before sharing
            try{
                PhotoScoreObject photoScoreObject = adapterPhotoAlbumDetail.getItem(viewPager.getCurrentItem());
                ImageView imageView = viewPager.findViewWithTag(photoScoreObject.getDbId());
                if(imageView.getDrawable() instanceof BitmapDrawable){
                    Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                    Bitmap immutableBitmap = bitmap.copy(bitmap.getConfig(), true);
                    // The returned object's local image path is where the copied bitmap was
                    // written; sharing continues from that file.
                    File file = new File(PhotoScoreUtil.saveCloudPhotoItem(context, immutableBitmap, mDb, photoScoreObject).getLocalImagePath());
                    // The second call passes the local file path, so the else branch shows the app
                    // list.
                    sendMailPreviewScore(file.getPath(),hashTags,immutableBitmap);
                }
            }catch (Exception e){

            }

        }else {
            showDialogListApp(path, hashTags,bitmaps);
        }


    }

    /**
     * Builds one ACTION_SEND intent and lists every package that can handle it. The text is
     * email_content followed by each hashtag with a leading space; for example, tags "#golf" and
     * "#score" add " #golf #score". The stream URI comes from FileProvider on API 30 and above, or
     * from a MediaStore insert with matching ClipData on older versions.
     */
    private void showDialogListApp(String path, ArrayList<String> hashTags, Bitmap bitmaps) {
        String subject = getString(R.string.email_content);
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        emailIntent.setType(getString(R.string.email_attached_type));
        String ht = "";
        if(hashTags != null) {
            for (String hs : hashTags) {
                ht = ht + " " + hs;
            }
        }
        emailIntent.putExtra(Intent.EXTRA_TEXT,subject + ht);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.email_subject));
        String pathUri = path.replace("file://", "");
        // SDK_INT > 29 means the FileProvider branch runs on API 30 and above.
        if ( Build.VERSION.SDK_INT> 29) {
            Uri uri = FileProvider.getUriForFile(PhotoDetailAtc.this, "com.nordatra.golf.provider", new File(pathUri));
            emailIntent.putExtra(Intent.EXTRA_STREAM,uri);
        }
        else{
            AddPhotoToMediaStoreForSharing addPhoto = new AddPhotoToMediaStoreForSharing();
            Uri uri = addPhoto.insertImageToMediaStore(new File(pathUri), "", getApplicationContext());
            ClipData clipDataValues = ClipData.newRawUri("Image", uri);
            emailIntent.setType("image/*");
            emailIntent.setClipData(clipDataValues);
            emailIntent.putExtra(Intent.EXTRA_STREAM,uri);
        }

        final PackageManager pm = getPackageManager();
        // The query runs after type, flags and stream are set, so only activities that accept this
        // exact intent are returned.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(emailIntent, 0);
        final List<String> appNames = new ArrayList<String>();

        for (ResolveInfo resolveInfo : resInfo) {
            // A package with several matching share activities appears only once in the list.
            if (!appNames.contains(resolveInfo.activityInfo.packageName)) {
                appNames.add(resolveInfo.activityInfo.packageName);
            }
        }
        final Intent finalEmailIntent = emailIntent;
        // show a pop-up
        ChooserArrayAdapter adapter = new ChooserArrayAdapter(this, android.R.layout.select_dialog_item, android.R.id.text1, appNames);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.email_subject)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int item) {
                        dialog.cancel();

                        // The chooser, limited to the chosen package, starts 300 ms after the list
                        // dialog is cancelled; item is the row index into appNames.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String packageName = appNames.get(item);
                                finalEmailIntent.setPackage(packageName);
                                startActivity(Intent.createChooser(finalEmailIntent, "Share to"));
                            }
                        }, 300);
                    }
                })
                .show();
    }

    //get hashtags


    private void loadHashTag(final String path) {
        // The progress dialog blocks the screen while hashtags load. Every outcome continues to
        // sendMailPreviewScore; a null result or an error only means no hashtags are added.
        service.getHashTagsInfo(this, new ServiceListener<HashTagInfo>() {
            private ProgressDialog mProgressDialog;

            @Override
            public void onPreExecute() {
                mProgressDialog = new ProgressDialog(PhotoDetailAtc.this);
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setCancelable(false);
                mProgressDialog.setMessage(getString(R.string.msg_now_loading));
                mProgressDialog.show();
            }

            @Override
            public void onPostExecute(HashTagInfo result) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (result != null) {
                    sendMailPreviewScore(path, result.getHashTagInfo(),null);
                } else {
                    sendMailPreviewScore(path, null,null);
                }
            }

            @Override
            public void onError(Constant.ErrorServer error) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                sendMailPreviewScore(path, null,null);

            }
        });
    }



    /**
     * init view
     */
    private void init() {
        // Builds the header and buttons, fills the pager with the photo list, and ends by moving
        // to the photo that was passed in.
        setUpHeader();
        uploadingDialog = new ProcessAnimationUploadScoreDialog(R.drawable.ic_loading_upload_clound);
        imgUpload = findViewById(R.id.img_upload_photo);
        imgDelete = findViewById(R.id.img_delete_photo);
        imgShare = findViewById(R.id.img_share_photo);
        imgUpload.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        viewPager = findViewById(R.id.pager_photo_detail);
        // By default the list holds all of the user's photos. When launched from history detail
        // with the flag set to true, it is narrowed to this round's photos and historyItem comes
        // from the extras.
        ArrayList<PhotoScoreObject> photoScoreLocalObjects = mDb.getAllPhotoByUserId(photoDetail.getUserId());
        if(getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("FromHistoryDetail")
                && getIntent().getBooleanExtra("FromHistoryDetail", false)){
            historyItem = (HistoryObj) getIntent().getExtras().getSerializable(HistoryDetailActNew.HISTORY_DATA_OBJECT);
            photoScoreLocalObjects = mDb.getAllPhotoByUserIdAndRoundId(photoDetail.getUserId(), 0, 0,
                    photoDetail.getRoundServerId(), photoDetail.getRoundLocalId());
        }
        adapterPhotoAlbumDetail = new AdapterPhotoAlbumDetail(photoScoreLocalObjects, this, this);
        // Keeps two pages on each side of the current one attached to the pager.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapterPhotoAlbumDetail);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int nposition, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int nposition) {
                YgoLog.e("sonnt", "onPageSelected = " + nposition);
                // Each swipe updates position, photoDetail and the upload button through
                // selectPage.
                selectPage(nposition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is attached, so getPositionItem and setCurrentItem work on the
        // list shown.
        settingFirstLoad();
    }

    /**
     * Triggered on swipe change detail photo
     *
     * @param npos next Position
     */
    private void selectPage(int npos) {
        // The upload button is enabled only while the photo's cloud image path is empty, meaning
        // it has not been uploaded; getCloudImagePath must not return null.
        position = npos;
        photoDetail = adapterPhotoAlbumDetail.getItem(npos);
        if (photoDetail.getCloudImagePath().isEmpty()) {
            imgUpload.setImageResource(R.drawable.ic_upload_on);
            imgUpload.setClickable(true);
        } else {
            imgUpload.setImageResource(R.drawable.ic_upload_off);
            imgUpload.setClickable(false);
        }
    }

    /**
     * setting disable upload button when photo already upload
     */
    private void settingFirstLoad() {
        // setCurrentItem does not call onPageSelected when the target is already the current page
        // (for example index 0), so the upload button state is set here as well.
        position = adapterPhotoAlbumDetail.getPositionItem(photoDetail);
        viewPager.setCurrentItem(position);
        if (photoDetail.getCloudImagePath().isEmpty()) {
            imgUpload.setImageResource(R.drawable.ic_upload_on);
            imgUpload.setClickable(true);
        } else {
            imgUpload.setImageResource(R.drawable.ic_upload_off);
            imgUpload.setClickable(false);
        }
    }

    /**
     * Styles the shared top bar for this screen: white background, back button shown, title set,
     * edit control hidden.
     */
    private void setUpHeader() {
        View menuTop = findViewById(R.id.top_menu_layout);
        menuTop.setBackgroundColor(getResources().getColor(R.color.white));
        Button btMenu = (Button) findViewById(R.id.btMenu);
        btMenu.setVisibility(View.GONE);
        btMenu.setVisibility(View.VISIBLE);
        btMenu.setBackground(getResources().getDrawable(R.drawable.bg_back));
        btMenu.setTextColor(getResources().getColor(R.color.menu_golf_top));
        btMenu.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        btMenu.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        TextView tvTitle = (TextView) findViewById(R.id.top_title);
        tvTitle.setTextColor(getResources().getColor(R.color.menu_golf_top));
        tvTitle.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvTitle.setText(getString(R.string.title_photo_album_detail));
        View topEdit = findViewById(R.id.top_edit);
        topEdit.setVisibility(View.GONE);
        btMenu.setOnClickListener(this);
    }


    /**
     * OK shows the inherited progressDialog and asks PhotoService to delete photoDetail;
     * onDeleteImgFinish dismisses the dialog. Exceptions while building or showing the dialog are
     * ignored.
     */
    private void showDialogDelete() {
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.dialog_delete_photo_album))
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            progressDialog.show();
                            dialog.dismiss();
                            photoService.deletePhoto(photoDetail);
                        }
                    }).create();
            alertDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * OK shows uploadingDialog and starts the upload of photoDetail; onUploadImgResult dismisses
     * the dialog. Exceptions while building or showing the dialog are ignored.
     */
    private void showDialogUpload() {
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.upload_message))
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Repro.track("Upload_PhotoScore");
                            uploadingDialog.show(getSupportFragmentManager(), "dialog");
                            photoService.uploadPhoto(photoDetail);
                        }
                    }).create();
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.show();
        } catch (Exception ignored) {
        }
    }



    /**
     * Sync completion needs no action on this screen.
     */
    @Override
    public void onSyncPhotoFinish() {
    }

    @Override
    public void onUploadImgResult(boolean success, @NonNull PhotoScoreObject photoUpLoadScoreObject) {
        uploadingDialog.dismiss();
        if (success) {
            imgUpload.setImageResource(R.drawable.ic_upload_off);
            View v = getCurrentView();
            ImageView imgUpload = v.findViewById(R.id.img_upload);
            imgUpload.setVisibility(View.VISIBLE);
            adapterPhotoAlbumDetail.updateItem(position, photoDetail.getCloudThumbPath(), photoDetail.getCloudImagePath(), photoUpLoadScoreObject.getPhotoId());
            DialogUtil.AlertMessage(getString(R.string.upload_success), this);
        } else {
            DialogUtil.AlertMessage(getString(R.string.upload_failed), this);
        }
    }

    @Override
    public void onDeleteImgFinish(boolean sucess) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (sucess) {
            adapterPhotoAlbumDetail.removeItem(position);
            if (adapterPhotoAlbumDetail.getCount() == 0) {
                onBackPressed();
            } else {
                selectPage(position);
            }

        }
    }

    /**
     * Returns the page view whose tag equals the current index; the marker lookup in
     * onUploadImgResult depends on pages being tagged this way.
     */
    protected View getCurrentView() {
        return viewPager.findViewWithTag(position);
    }



    @Override
    public void OnClickRoundInfo() {
        // set progres dialog
        progressDialog.show();
        if(historyItem != null){
            openHistoryDetail();
        }else{
            getAndCheckRoundInfo();

        }

    }
    /**
     * Passes the round's id, club, round type, course name (an empty string when none is set), the
     * history object and its extra flag, then dismisses the progress dialog. getAndCheckRoundInfo
     * also calls this from its worker thread.
     */
    private void openHistoryDetail() {
        if (historyItem != null) {
            Intent it = new Intent(context, HistoryDetailActNew.class);
            it.putExtra("round_id", historyItem.getId());
            it.putExtra("club_name", historyItem.getClubName());
            it.putExtra("round_type", historyItem.getRound_type());
            if (!TextUtils.isEmpty(historyItem.getCourse_name())) {
                it.putExtra("course_name", historyItem.getCourse_name());
            } else {
                it.putExtra("course_name", "");
            }
            YgoLog.i("Photo Detail", "click Round_id=" + historyItem.getId());
            it.putExtra("play_history", historyItem);
            it.putExtra("has_extra", historyItem.getHasExtra());
            startActivity(it);
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    //if roundInfo == null , get and check RoundInfo by roundServerId
    private void getAndCheckRoundInfo() {
        // The score card request runs on a new thread. The round server id comes from the adapter
        // item at position. An exception is recorded to Crashlytics and leaves an empty scorecard
        // with ERROR_GENERAL set.
        new Thread() {
            public void run() {
                // call detail score card
                final String roundServerId = adapterPhotoAlbumDetail.getItem(position).getRoundServerId();
                Map<String, String> params = new HashMap<>();
                String token = Distance.getAuthTokenLogin(context);
                params.put("auth_token", token);
                params.put("PARAM_ID", roundServerId);
                GetScoreCardApi getScoreCardApi = new GetScoreCardApi(params);
                RoundScoreCard scorecard = new RoundScoreCard();

                try {
                    scorecard = getScoreCardApi.get();

                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                    scorecard.setErrorStatus(Constant.ErrorServer.ERROR_GENERAL);
                }

                // Check data response from server
                if (scorecard == null || TextUtils.isEmpty(scorecard.getCourse_id())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, context.getString(R.string.photo_score_empty_round), Toast.LENGTH_SHORT).show();
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                    return;
                }
                // The fetched card is converted to a HistoryObj and given the server round id, so
                // the detail screen opens that round.
                historyItem = HistoryObj.clone(scorecard);
                historyItem.setId(roundServerId);
                openHistoryDetail();
            }
        }.start();
    }
}
