/*
 * Shows a user's score photos in a swipeable pager and lets them upload the current photo to the
 * cloud, delete it, share it to another app, or open the history of its round. The starting photo
 * comes from an intent extra. The pager list is read from the database, either for the photo's
 * user or, when opened from history detail, for the photo's round. The fields position and
 * photoDetail track the current page: page changes update them, and the upload, delete and round
 * actions read them. Upload and delete are handed to PhotoService, which reports back through
 * onUploadImgResult and onDeleteImgFinish; sharing first requests hashtags from the server, then
 * lists the apps that accept an image send intent.
 */
package com.nordatra.golf.activity.photo_score;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.ActivityHistoryManager;
import com.nordatra.golf.activity.history_detail.HistoryDetailActNew;
import com.nordatra.golf.activity.photo_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.photo_score.util.DialogUtil;
import com.nordatra.golf.activity.photo_score.util.PhotoScoreUtil;
import com.nordatra.golf.activity.photo_score.view.AdapterPhotoAlbumDetail;
import com.nordatra.golf.adapter.ChooserArrayAdapter;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.domain.HashTagInfo;
import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.ProcessAnimationUploadScoreDialog;
import com.nordatra.golf.web.GetScoreCardApi;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.repro.android.Repro;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoDetailAtc extends BaseActivity implements View.OnClickListener, PhotoService.OnPhotoListener, AdapterPhotoAlbumDetail.OnClickItemListener {
    private ViewPager viewPager;
    /**
     * Index of the page being shown. It stays -1 until settingFirstLoad sets it from the starting
     * photo, and selectPage then keeps it in step with the pager.
     */
    private int position = -1;
    private AdapterPhotoAlbumDetail adapterPhotoAlbumDetail;

    private ImageView imgUpload, imgDelete, imgShare;

    private GolfDatabase mDb;

    private Context context;
    /**
     * The photo on the current page. It is first taken from the intent extra, replaced by
     * selectPage on each page change, and is the object that upload and delete act on.
     */
    private PhotoScoreObject photoDetail;
    /**
     * Round record for the history screen. It is set from the intent when opened from history
     * detail, otherwise filled by getAndCheckRoundInfo after a successful fetch; once set,
     * OnClickRoundInfo opens it directly without another request.
     */
    private HistoryObj historyItem;

    public APIInterfaceImpl service;

    /**
     * Bundle keys under which position and photoDetail are saved and restored when the activity is
     * recreated.
     */
    private String KEY_POSITION = "KEY_POSITION";
    private String KEY_PHOTO_SCORE_OB = "KEY_PHOTO_SCORE_OB";
    /**
     * Shown while an upload runs and dismissed in onUploadImgResult, whatever the result.
     */
    private ProcessAnimationUploadScoreDialog uploadingDialog;

    /**
     * Performs upload and delete and calls back into this activity; its listener is reattached in
     * onResume and cleared in onDestroy.
     */
    private PhotoService photoService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHistoryManager.addNewActivity(this);
        setContentView(R.layout.act_photo_detail);
        service = GolfApplication.getService();

        // The starting photo is needed here because init reads its user id to build the pager
        // list.
        if(getIntent() != null && getIntent().getExtras() != null){
            photoDetail = (PhotoScoreObject) getIntent().getExtras().getSerializable(PhotoScoreScreen.PHOTO_SOCRE_OBJECT);
        }
        context = this;
        mDb = GolfDatabase.getInstance(this);
        // init runs before photoService is created; photoService is used only later, from click
        // handlers and dialog buttons.
        init();
        Repro.track("Display_PhotoScore_Detail");
        // The auth token is read from default shared preferences, with an empty string when none
        // is stored, and passed to PhotoService together with the database and the API client.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String authToken = preferences.getString(context.getResources().getString(R.string.yourgolf_account_auth_token_key), "");
        photoService = new PhotoService(mDb, context, authToken, service);
        photoService.setOnPhotoListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the page index and current photo so onRestoreInstanceState can bring them back.
        outState.putInt(KEY_POSITION, position);
        outState.putSerializable(KEY_PHOTO_SCORE_OB, photoDetail);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // The persistable variant writes the same two values under the same keys.
        outState.putInt(KEY_POSITION, position);
        outState.putSerializable(KEY_PHOTO_SCORE_OB, photoDetail);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(savedInstanceState != null){
            // Restore runs after onCreate, which already built the adapter in init, so the branch
            // below builds a new one only when the adapter is null.
            position = savedInstanceState.getInt(KEY_POSITION);
            photoDetail = (PhotoScoreObject) savedInstanceState.getSerializable(KEY_PHOTO_SCORE_OB);
            if(adapterPhotoAlbumDetail == null) {
                ArrayList<PhotoScoreObject> listScoreObjects  = mDb.getAllPhotoByUserId(photoDetail.getUserId());
                adapterPhotoAlbumDetail = new AdapterPhotoAlbumDetail(listScoreObjects, context, this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattached on each resume so service callbacks reach this instance.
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
        // The adapter, pager and service listener are released so the service no longer calls into
        // this destroyed activity.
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
            case R.id.btMenu:
                // The header button returns RESULT_OK to the caller, as onBackPressed does.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.img_delete_photo:
                // Delete is offered only when a current photo is known.
                if(photoDetail != null) {
                    showDialogDelete();
                }
                break;
            case R.id.img_share_photo:
                Repro.track("PhotoScore_Share");
                Repro.track("Share_PhotoScoreAlbum");
                // Sharing continues only when checkPermissionRequirement(125) returns false;
                // hashtags are fetched first, then the share flow starts with the current photo's
                // path.
                if (!checkPermissionRequirement(125))
                {
                    if (photoDetail != null) {
                        loadHashTag(photoDetail.getPath());
                    }
                }
                break;
            case R.id.img_upload_photo:
                YgoLog.d("UPLOAD_TEST", "click");
                showDialogUpload();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // setResult comes before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
        super.onBackPressed();
    }

    /**
     * A path containing "http" is treated as a cloud photo. The bitmap shown on the current page
     * is saved to a local file, and this method calls itself with that file's path; any other path
     * goes straight to showDialogListApp.
     */
    private void sendMailPreviewScore(String savedImage, ArrayList<String> array, Bitmap b) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
        if(savedImage.contains("http")){
            // cloud photo: save the displayed bitmap locally, then share that file
            try {
                PhotoScoreObject currentPhoto = adapterPhotoAlbumDetail.getItem(viewPager.getCurrentItem());
                ImageView vImgShare = (ImageView) viewPager.findViewWithTag(currentPhoto.getDbId());
                // The photo is shared only when the page image is a BitmapDrawable; otherwise
                // nothing happens and no message is shown.
                if (vImgShare.getDrawable() instanceof BitmapDrawable) {
                    BitmapDrawable drawable = (BitmapDrawable) vImgShare.getDrawable();
                    Bitmap b1 = drawable.getBitmap();
                    //Support for mutable bitmap
                    b1 = b1.copy(b1.getConfig(), true);
                    File photoFile = PhotoScoreUtil.saveCloudPhotoItem(context, b1, mDb, currentPhoto);
                    sendMailPreviewScore(photoFile.getPath(), array, b1);
                }
            } catch (Exception e) {
            }
            // The cloud branch always ends here. An exception while saving the local copy is
            // swallowed, so the share simply does not take place.
            return;
        }
        showDialogListApp(savedImage, array, b);
    }

    /**
     * Builds one ACTION_SEND intent for an image and offers a list of the packages that can handle
     * it. After a choice, it either shares through the Facebook share dialog or sends the intent
     * to the chosen package.
     */
    private void showDialogListApp(final String savedImage, final ArrayList<String> array, final Bitmap b) {
        final Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The read grant lets the receiving app open the content URI attached below.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.setType(getString(R.string.email_attached_type));
        String strTag = "";
        // Each tag is appended with a leading space, so tags ["#a", "#b"] give " #a #b" after the
        // email content text; null tags add nothing.
        if (array != null) {
            for (String tag : array) {
                strTag = strTag + " " + tag;
            }
        }
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.email_content) + strTag);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));

        if (Build.VERSION.SDK_INT > 29) {
            String imagePath = savedImage.replace("file://", "");
            File path = new File(imagePath);
            Uri uri = FileProvider.getUriForFile(this, "com.nordatra.golf.provider" , path);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(savedImage));
        }

        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(sendIntent, 0);
        final List<String> appNames = new ArrayList<>();
        // Several activities can belong to one package, so package names are deduplicated and the
        // chooser lists each package once.
        for (ResolveInfo resInfo : resInfos) {
            if (!appNames.contains(resInfo.activityInfo.packageName)) {
                appNames.add(resInfo.activityInfo.packageName);
            }
        }
        ChooserArrayAdapter adapter = new ChooserArrayAdapter(this, android.R.layout.select_dialog_item, android.R.id.text1, appNames);
        new AlertDialog.Builder(this)
                .setTitle(R.string.email_subject)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int item) {
                        dialog.cancel();
                        final Handler handler = new Handler();
                        // The chosen action runs 300 ms after the list dialog is cancelled.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String activityName = appNames.get(item);
                                // Facebook is matched by package name. Instead of the file intent,
                                // it gets the bitmap shown on the current page, with only the
                                // first hashtag, or an empty one when none were loaded.
                                if (activityName.contains("com.facebook.katana")) {
                                    if (ShareDialog.canShow(ShareLinkContent.class)) {
                                        PhotoScoreObject currentPhoto = adapterPhotoAlbumDetail.getItem(viewPager.getCurrentItem());
                                        ImageView vImgShare = (ImageView) viewPager.findViewWithTag(currentPhoto.getDbId());
                                        // If the page image is not a BitmapDrawable, the method
                                        // returns without sharing.
                                        if (!(vImgShare.getDrawable() instanceof BitmapDrawable)) return;
                                        BitmapDrawable drawable = (BitmapDrawable) vImgShare.getDrawable();
                                        Bitmap b = drawable.getBitmap();
                                        SharePhoto photo = new SharePhoto.Builder().setBitmap(b).build();

                                        String hashtag = "";
                                        if (array != null && array.size() > 0) {
                                            hashtag = array.get(0);
                                        }
                                        SharePhotoContent content = new SharePhotoContent.Builder()
                                                .addPhoto(photo)
                                                .setShareHashtag(new ShareHashtag.Builder()
                                                        .setHashtag(hashtag)
                                                        .build())
                                                .build();
                                        ShareDialog shareDialog = new ShareDialog(PhotoDetailAtc.this);
                                        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
                                    }
                                } else {
                                    // Any other app receives the prepared intent, restricted to
                                    // its package.
                                    sendIntent.setPackage(activityName);
                                    startActivity(sendIntent);
                                }
                            }
                        }, 300);
                    }
                }).show();
    }

    /**
     * Shows a non-cancelable progress dialog while hashtags are requested. On success, a null
     * result or an error, it always goes on to sendMailPreviewScore, and passes the tag list only
     * when a result arrived.
     */
    private void loadHashTag(final String filePath) {
        service.getHashTagsInfo(this, new ServiceListener<HashTagInfo>() {
            private ProgressDialog mProgressDialog;
            @Override
            public void onPreExecute() {
                // create a loading dialog
                mProgressDialog = new ProgressDialog(PhotoDetailAtc.this);
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setCancelable(false);
                mProgressDialog.setMessage(getString(R.string.msg_now_loading));
                mProgressDialog.show();
            }

            @Override
            public void onPostExecute(HashTagInfo hashTagInfo) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (hashTagInfo != null) {
                    sendMailPreviewScore(filePath, hashTagInfo.getHashTagInfo(), null);
                } else {
                    sendMailPreviewScore(filePath, null, null);
                }
            }


            @Override
            public void onError(Constant.ErrorServer errorType) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                sendMailPreviewScore(filePath, null, null);
            }
        });
    }

    private void init() {
        setUpHeader();
        uploadingDialog = new ProcessAnimationUploadScoreDialog(R.drawable.ic_loading_upload_clound);
         imgUpload = (ImageView) findViewById(R.id.img_upload_photo);
         imgDelete = (ImageView) findViewById(R.id.img_delete_photo);
         imgShare = (ImageView) findViewById(R.id.img_share_photo);
        imgUpload.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
        imgShare.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.pager_photo_detail);


        // By default the pager holds every photo of the starting photo's user.
        ArrayList<PhotoScoreObject> listScoreObjects  = mDb.getAllPhotoByUserId(photoDetail.getUserId());

        // When the caller sets FromHistoryDetail to true, the history item is read from the intent
        // and the list is narrowed to the starting photo's round by its server and local round
        // ids.
        if(getIntent() != null && getIntent().getExtras() != null
                && getIntent().hasExtra("FromHistoryDetail") && getIntent().getBooleanExtra("FromHistoryDetail", false)){
            historyItem = (HistoryObj) getIntent().getExtras().getSerializable(HistoryDetailActNew.HISTORY_DATA_OBJECT);
            listScoreObjects = mDb.getAllPhotoByUserIdAndRoundId(photoDetail.getUserId(), 0, 0, photoDetail.getRoundServerId(), photoDetail.getRoundLocalId());
        }

        adapterPhotoAlbumDetail = new AdapterPhotoAlbumDetail(listScoreObjects, this, this);



        // Keeps two pages on each side of the current one built, so neighbouring images stay
        // loaded while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapterPhotoAlbumDetail);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int scrolledPosition, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int currentPage) {

                YgoLog.e("photo_dev","onPageSelected = " + currentPage);
                // Each page change updates position, photoDetail and the upload button.
                selectPage(currentPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Must run after setAdapter, since it asks the adapter for the starting photo's index.
        settingFirstLoad();
    }

    /**
     * Upload is offered, with the "on" icon and the button clickable, only when the photo has no
     * cloud image path; otherwise the "off" icon is shown and clicks are ignored.
     */
    private void selectPage(int currentPage) {
        position = currentPage;
        photoDetail = adapterPhotoAlbumDetail.getItem(currentPage);
        if (photoDetail.getCloudImagePath().isEmpty()) {
            imgUpload.setImageResource(R.drawable.ic_upload_on);
            imgUpload.setClickable(true);
        } else {
            imgUpload.setImageResource(R.drawable.ic_upload_off);
            imgUpload.setClickable(false);
        }
    }

    private void settingFirstLoad() {
        // The button state is also set here because ViewPager does not report onPageSelected when
        // the requested item is already current, as happens for index 0.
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
     * Styles the top bar: white background, a back-styled menu button wired to onClick, the album
     * title, and the edit control hidden.
     */
    private void setUpHeader() {
        findViewById(R.id.top_menu_layout).setBackgroundColor(getResources().getColor(R.color.white));
        Button button = (Button) findViewById(R.id.btMenu);
        button.setVisibility(View.GONE);
        button.setVisibility(View.VISIBLE);
        button.setBackground(getResources().getDrawable(R.drawable.bg_back));
        button.setTextColor(getResources().getColor(R.color.menu_golf_top));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        button.setGravity(Gravity.RIGHT|Gravity.CENTER);
        TextView title = (TextView) findViewById(R.id.top_title);
        title.setTextColor(getResources().getColor(R.color.menu_golf_top));
        title.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        title.setText(getString(R.string.title_photo_album_detail));
        findViewById(R.id.top_edit).setVisibility(View.GONE);
        button.setOnClickListener(this);
    }

    /**
     * After OK, the inherited progressDialog is shown and deletion of photoDetail is handed to
     * photoService; the dialog is closed in onDeleteImgFinish. Exceptions while building the
     * dialog are swallowed.
     */
    private void showDialogDelete() {
        try {
            new AlertDialog.Builder(this).setMessage(getString(R.string.dialog_delete_photo_album))
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int id) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int id) {
                            progressDialog.show();
                            dialogInterface.dismiss();
                            photoService.deletePhoto(photoDetail);
                        }
                    })
                    .create()
                    .show();
        } catch (Exception e){

        }
    }

    /**
     * On confirmation, shows uploadingDialog and uploads the current photo through photoService;
     * the result arrives in onUploadImgResult. Exceptions while building the dialog are swallowed.
     */
    private void showDialogUpload() {
        try {
            AlertDialog dialog = new AlertDialog.Builder(this).setMessage(getString(R.string.upload_message))
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int id) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int id) {
                            dialogInterface.dismiss();
                            Repro.track("Upload_PhotoScore");
                            uploadingDialog.show(getSupportFragmentManager(), "dialog");
                            photoService.uploadPhoto(photoDetail);
                        }
                    })
                    .create();

            // hide titlebar for dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // show comes after requestWindowFeature because Android accepts window features only
            // before a dialog's content is installed.
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Sync completion needs no action on this screen.
     */
    @Override
    public void onSyncPhotoFinish() {

    }

    @Override
    public void onUploadImgResult(boolean show, PhotoScoreObject photoScore) {
        uploadingDialog.dismiss();
        if(show){
            imgUpload.setImageResource(R.drawable.ic_upload_off);
            View currentVIewPager = getCurrentView();
            currentVIewPager.findViewById(R.id.img_upload).setVisibility(View.VISIBLE);
            adapterPhotoAlbumDetail.updateItem(position, photoDetail.getCloudThumbPath(), photoDetail.getCloudImagePath(), photoScore.getPhotoId());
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
        if(sucess) {
            adapterPhotoAlbumDetail.removeItem(position);

            if (adapterPhotoAlbumDetail.getCount() == 0) {
                onBackPressed();
            } else {
                selectPage(position);
            }
        }
    }

    /**
     * Finds the page view whose tag equals the current index.
     */
    protected View getCurrentView(){
        return  viewPager.findViewWithTag(position);
    }

    @Override
    public void OnClickRoundInfo() {
        progressDialog.show();
        if(historyItem != null) { // from history detail
            openHistoryDetail();
        } else {
            getAndCheckRoundInfo();
        }
    }

    /**
     * Launch activity HistoryDetail
     */
    private void openHistoryDetail() {
        // Passes the round id, club name, round type, course name (empty when missing), the whole
        // history object and its extra flag. Progress is dismissed even when there is no history
        // item.
        if (historyItem != null) {
            Intent intent = new Intent(context, HistoryDetailActNew.class);
            // pass a round id
            intent.putExtra("round_id", historyItem.getId());
            // pass a club name
            intent.putExtra("club_name", historyItem.getClubName());
            intent.putExtra("round_type", historyItem.getRound_type());
            if (!TextUtils.isEmpty(historyItem.getCourse_name())) {
                intent.putExtra("course_name", historyItem.getCourse_name());
            } else {
                intent.putExtra("course_name", "");
            }
            YgoLog.i("Photo Detail", "click Round_id="+ historyItem.getId());
            intent.putExtra("play_history", historyItem);
            intent.putExtra("has_extra", historyItem.getHasExtra());
            startActivity(intent);
        }
        if(progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * check round Info from server,
     * if it does not exist, show a message instead of opening the history detail
     */
    private void getAndCheckRoundInfo() {
        // The score card request runs on a new thread, with the round id taken from the photo on
        // the current page.
        Thread thread = new Thread() {
            @Override
            public void run() {
                String roundId = adapterPhotoAlbumDetail.getItem(position).getRoundServerId();
                Map<String, String> param = new HashMap<>();
                param.put("auth_token", Distance.getAuthTokenLogin(context));
                param.put("PARAM_ID",roundId);
                GetScoreCardApi getScoreCardApi = new GetScoreCardApi(param);
                RoundScoreCard roundScoreCard = new RoundScoreCard();
                // If the request throws, the error is recorded to Crashlytics and the card is
                // marked with a general error. A null card, or one without a course id, counts as
                // a missing round.
                try {
                    roundScoreCard = getScoreCardApi.get();
                }catch (Exception e){
                    FirebaseCrashlytics.getInstance().recordException(e);
                    roundScoreCard.setErrorStatus(Constant.ErrorServer.ERROR_GENERAL);
                }
                if(roundScoreCard != null && !TextUtils.isEmpty(roundScoreCard.getCourse_id())){
                    // The fetched card becomes a HistoryObj whose id is the server round id, and
                    // is kept in historyItem for later taps.
                    historyItem = HistoryObj.clone(roundScoreCard);
                    historyItem.setId(roundId);
                    openHistoryDetail();

                }else {
                    // The toast and the progress dismissal are posted to the UI thread, because
                    // this code runs on the worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, context.getString(R.string.photo_score_empty_round),Toast.LENGTH_SHORT).show();
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                    });

                }
            }
        };
        thread.start();
    }
}
