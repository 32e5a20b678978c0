/*
 * Shows a saved score-card image and lets the user share it to another app or upload it to the
 * server. onCreate reads the image path and share type from the launching intent, builds a
 * PhotoScoreObject from the round and owner rows in the local database, and saves it locally right
 * away or once storage permission is granted. Sharing first fetches hashtags from the service and
 * then opens a chooser built from the apps that accept an ACTION_SEND intent. Uploading goes
 * through PhotoService, which reports back via the OnPhotoListener callbacks. A first-run guide
 * overlay steps through three hints before a preference flag hides it for good.
 */
package com.nordatra.golf.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.photo_movie_score.PhotoService;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.photo_movie_score.util.DateUtil;
import com.nordatra.golf.activity.photo_movie_score.util.DialogUtil;
import com.nordatra.golf.activity.photo_movie_score.util.PhotoScoreUtil;
import com.nordatra.golf.activity.photo_scorecard.PreviewScoreCardImgAct;
import com.nordatra.golf.adapter.ChooserArrayAdapter;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.HashTagInfo;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.ProcessAnimationUploadScoreDialog;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import io.repro.android.Repro;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.reward.rewardsdk.api.RakutenReward;
import jp.co.valvilio.reward.rewardsdk.api.activity.RakutenRewardLifecycle;

/**
 * Acts as its own click listener for the header and action buttons and as the PhotoService
 * listener, so upload results return to onUploadImgResult on this instance.
 */
public class SharePhotoScoreCardAct extends GolfActivity implements View.OnClickListener, PhotoService.OnPhotoListener {

    /**
     * Request code shared by both permission checks and by onRequestPermissionsResult, which saves
     * the photo only when this code comes back granted.
     */
    private static final int REQUEST_CODE_WRITE_STORAGE = 125;

    /**
     * Read from the "share_type" extra; it only picks which analytics event is tracked on share,
     * and a null or unmatched value records just the generic event.
     */
    private Constant.SHARE_TYPE shareType;
    /**
     * Set to true when a share is started and reset only when the share proceeds without waiting
     * for permission.
     */
    private boolean isClickButtonShare = false;
    /**
     * Path of the image file from the "path" extra; it is decoded for the preview, attached to the
     * share intent and passed to the save helper.
     */
    private String pathFile = "";
    /**
     * Set in onCreate before prepareData and the save call, both of which read from it.
     */
    private GolfDatabase mDb = null;

    /**
     * Overlay that holds the guide; it is assigned only when the guide has not been shown before.
     */
    private RelativeLayout guideLayout;

    // guideline
    // these layout below used to show/hide element for guide. please do not remove.
    private LinearLayout uploadBubleLayout;
    /**
     * Hint bubbles and their matching button layouts, shown or hidden in pairs as the guide
     * advances.
     */
    private LinearLayout shareBubleLayout;
    private LinearLayout closeBubleLayout;
    private LinearLayout uploadButtonLayout;
    private LinearLayout shareButtonLayout;
    private LinearLayout closeButtonLayout;

    // regular object
    private PhotoScoreObject photoObj;
    /**
     * Created in onCreate with the stored auth token; it performs the upload started from the
     * confirm dialog.
     */
    private PhotoService photoService;
    /**
     * Shown when an upload starts and dismissed in onUploadImgResult, whatever the outcome.
     */
    private ProcessAnimationUploadScoreDialog uploadingDialog;

    /**
     * Current guide step, from 0 to 2; each tap on the overlay handles the current step and then
     * advances it.
     */
    private int guideLineStep = 0;

    /**
     * save the photo item once the storage permission is granted
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // When the grant array is empty (the request was interrupted) or the first result is
        // denied, nothing is saved and the photo stays as prepared in onCreate.
        switch (requestCode) {
            case REQUEST_CODE_WRITE_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    photoObj = PhotoScoreUtil.savePhotoItem(this, pathFile, mDb, photoObj);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: mDb and pathFile must be set before initHeader decodes the image and
        // before prepareData queries the round, and photoObj must exist before it is saved.
        super.onCreate(savedInstanceState);
        //RakutenAPI
        RakutenRewardLifecycle.onCreate(this);

        setContentView(R.layout.score_card_image_layout);

        // The "path" and "share_type" extras come from the screen that launched this one; a
        // missing path leaves pathFile null.
        mDb = GolfDatabase.getInstance(context);
        pathFile = getIntent().getStringExtra("path");
        shareType = (Constant.SHARE_TYPE) getIntent().getSerializableExtra("share_type");

        initHeader();

        // The guide overlay is set up only until onTapGuidline stores the flag at its last step.
        if (!GolfApplication.getPreferences().getBoolean(Constant.IS_SHOWED_GUIDE_PHOTO, false)) {
            initGuidelineLayout();
        }

        //set photo obj
        photoObj = prepareData();

        // request permission
        if (!checkPermissionRequirement(REQUEST_CODE_WRITE_STORAGE)) {
            // A false result from the permission check means the photo can be saved now; otherwise
            // the save waits for onRequestPermissionsResult. The returned object replaces
            // photoObj, so later uploads use the saved version.
            photoObj = PhotoScoreUtil.savePhotoItem(this, pathFile, mDb, photoObj);
        }

        // get auth token
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // The token falls back to an empty string when the user has never signed in.
        String accessToken = pref.getString(getResources().getString(R.string.yourgolf_account_auth_token_key), "");

        // create photo service for upload
        photoService = new PhotoService(mDb, this, accessToken, service);
        // Registers this activity so that upload, delete and sync results come back to the
        // callbacks below.
        photoService.setOnPhotoListener(this);

        // upload progress dialog
        uploadingDialog = new ProcessAnimationUploadScoreDialog(R.drawable.ic_loading_upload_clound);

        // RakutenAPI
        RakutenReward.getInstance().logAction("YOUR_RAKUTEN_ACTION_CODE");
    }

    /**
     * Wires the header and the three action buttons to onClick and shows the image by decoding
     * pathFile, so pathFile must already be set.
     */
    private void initHeader() {
        ((TextView) findViewById(R.id.top_title)).setText(getString(R.string.title_golf_score_card_img));
        // The top share button is hidden but still gets a listener, and onClick handles it the
        // same way as share_content.
        findViewById(R.id.top_share).setVisibility(View.GONE);
        findViewById(R.id.top_share).setOnClickListener(this);

        findViewById(R.id.top_edit).setVisibility(View.GONE);
        ((Button) findViewById(R.id.btMenu)).setOnClickListener(this);

        ((TextView) findViewById(R.id.top_title)).setText(getString(R.string.au_analysis_share_button_text));
        ((ImageView) findViewById(R.id.ivShare)).setImageBitmap(BitmapFactory.decodeFile(pathFile));

        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.share_content).setOnClickListener(this);
        findViewById(R.id.upload_scores).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback forwards to the reward library's matching hook after the
        // superclass call.
        RakutenRewardLifecycle.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RakutenRewardLifecycle.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RakutenRewardLifecycle.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RakutenRewardLifecycle.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids that are not listed fall through to the empty default.
        switch (v.getId()) {
            case R.id.btMenu:
                onBackPressed();
                break;
            case R.id.back_button:
                // change set in screen history
                ActivityHistoryManager.shutdownFromActivityHistory(PreviewScoreCardImgAct.class);
                // PreviewScoreCardImgAct is removed from the screen history before this screen
                // finishes, so going back does not land on that preview again.
                finish();
                break;
            case R.id.share_content:
            case R.id.top_share:
                // A generic share event is always tracked, then at most one event named after the
                // share type; for example SHARE_TYPE.PAPER adds "PhotoScore_Share_Paper".
                Repro.track("PhotoScore_Share");
                if (shareType == Constant.SHARE_TYPE.AURORA_NUM) {
                    Repro.track("PhotoScore_Share_Aurora_Num");
                } else if (shareType == Constant.SHARE_TYPE.AURORA_SYM) {
                    Repro.track("PhotoScore_Share_Aurora_Sym");
                } else if (shareType == Constant.SHARE_TYPE.DBLACK_SYM) {
                    Repro.track("PhotoScore_Share_D-Black_Sym");
                } else if (shareType == Constant.SHARE_TYPE.DBLACK_NUM) {
                    Repro.track("PhotoScore_Share_D-Black_Num");
                } else if (shareType == Constant.SHARE_TYPE.SCOPE_SYM) {
                    Repro.track("PhotoScore_Share_Scope_Sym");
                } else if (shareType == Constant.SHARE_TYPE.SCOPE_NUM) {
                    Repro.track("PhotoScore_Share_Scope_Num");
                } else if (shareType == Constant.SHARE_TYPE.SYMBOL) {
                    Repro.track("PhotoScore_Share_Symbol");
                } else if (shareType == Constant.SHARE_TYPE.NUMERIC) {
                    Repro.track("PhotoScore_Share_Numeric");
                } else if (shareType == Constant.SHARE_TYPE.GOLVACA) {
                    Repro.track("PhotoScore_Share_GolVa_Cart");
                } else if (shareType == Constant.SHARE_TYPE.PAPER) {
                    Repro.track("PhotoScore_Share_Paper");
                } else if (shareType == Constant.SHARE_TYPE.FASHION) {
                    Repro.track("PhotoScore_Share_fashion");
                } else if (shareType == Constant.SHARE_TYPE.BONCHAN) {
                    Repro.track("PhotoScore_Share_BonChan");
                } else if (shareType == Constant.SHARE_TYPE.JOYBON) {
                    Repro.track("PhotoScore_Share_enjoyBon");
                } else if (shareType == Constant.SHARE_TYPE.TAKASUME) {
                    Repro.track("PhotoScore_Share_TakaTsume");
                } else if (shareType == Constant.SHARE_TYPE.TAKASUMEGOLF) {
                    Repro.track("PhotoScore_Share_TakaTsumeGolf");
                } else if (shareType == Constant.SHARE_TYPE.TAKASUMEMOVIE) {
                    Repro.track("PhotoScore_Share_TakaTsumeMovie");
                } else if (shareType == Constant.SHARE_TYPE.TAKASUMEAMECOMI) {
                    Repro.track("PhotoScore_Share_TakaTsumeAmeComi");
                } else if (shareType == Constant.SHARE_TYPE.PINK_RIBBON) {
                    Repro.track("PhotoScore_Share_PinkLogo");
                } else if (shareType == Constant.SHARE_TYPE.PINK_BALL) {
                    Repro.track("PhotoScore_Share_PinkBall");
                } else if (shareType == Constant.SHARE_TYPE.GJ_SIMPLE) {
                    Repro.track("PhotoScore_Share_gj_Simple");
                } else if (shareType == Constant.SHARE_TYPE.GJ_MIZUTAMA) {
                    Repro.track("PhotoScore_Share_gj_Mizutama");
                } else if (shareType == Constant.SHARE_TYPE.GJ_SPORTY) {
                    Repro.track("PhotoScore_Share_gj_Sporty");
                } else if (shareType == Constant.SHARE_TYPE.BREAK_100) {
                    Repro.track("PhotoScore_Share_Break100");
                }
                // set button share is clicked
                isClickButtonShare = true;
                // request permission write external storage
                if (!checkPermissionRequirement(REQUEST_CODE_WRITE_STORAGE)) {
                    // The share goes ahead only when no permission request is needed; the hashtag
                    // fetch then leads to the app chooser.
                    loadHashTag(pathFile);
                    isClickButtonShare = false;
                }
                break;
            case R.id.upload_scores:
                // Guests get a sign-in prompt instead of the upload confirmation; see
                // showDialogUpload.
                showDialogUpload();
                break;
            default:
                break;
        }
    }

    /**
     * Get json from server, after that display data for dialog
     *
     * @param filePath
     */
    private void loadHashTag(final String filePath) {
        // Fetches hashtags asynchronously and shows a progress dialog that cannot be cancelled,
        // which blocks the screen until one of the two callbacks dismisses it.
        service.getHashTagsInfo(this, new ServiceListener<HashTagInfo>() {
            private ProgressDialog mProgressDialog;

            @Override
            public void onPreExecute() {
                // The dialog is created in onPreExecute, so both later callbacks assume it exists.
                mProgressDialog = new ProgressDialog(SharePhotoScoreCardAct.this);
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setCancelable(false);
                mProgressDialog.setMessage(getString(R.string.msg_now_loading));
                mProgressDialog.show();
            }

            @Override
            public void onPostExecute(HashTagInfo results) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // On success with a null result no chooser appears; on error the chooser still
                // appears, only without hashtags.
                if (results != null) {
                    showDialogListApp(filePath, results.getHashTagInfo());
                }
            }

            @Override
            public void onError(Constant.ErrorServer errorServer) {
                // Passing null makes showDialogListApp skip the hashtag text and send an empty
                // Facebook hashtag.
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // still show dialog list app although get data is fail
                showDialogListApp(filePath, null);
            }
        });
    }

    /**
     * Builds one ACTION_SEND intent carrying the text, subject and image, lists the packages that
     * can handle it, and on selection either opens the Facebook share dialog or sends the intent
     * to the chosen package.
     */
    private void showDialogListApp(String filePath, final ArrayList<String> hashTagInfo) {
        String stringHashTag = "";
        // Each tag is prefixed with a space, so ["#golf", "#score"] appends " #golf #score" to the
        // email_content text.
        if (hashTagInfo != null) {
            for (String item : hashTagInfo) {
                stringHashTag += " " + item;
            }
        }

        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType(getString(R.string.email_attached_type));
        intent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.email_content) + stringHashTag);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            Uri uri = FileProvider.getUriForFile(this, "com.nordatra.golf.provider", new File(filePath));
            intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
        } else {
            intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse("file://" + filePath));
        }
        // queryIntentActivities can return several activities from one package; the chooser lists
        // package names, so only the first occurrence of each is kept.
        PackageManager pm = getPackageManager();
        List<ResolveInfo> packageList = pm.queryIntentActivities(intent, 0);
        final List<String> appNames = new ArrayList<>();
        for (ResolveInfo info : packageList) {
            if (!appNames.contains(info.activityInfo.packageName)) {
                appNames.add(info.activityInfo.packageName);
            }

        }

        // The adapter receives the package names and produces the row views for the chooser.
        ChooserArrayAdapter adapter = new ChooserArrayAdapter(this, android.R.layout.select_dialog_item, android.R.id.text1, appNames);

        new AlertDialog.Builder(this)
                .setTitle(R.string.email_subject)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, final int item) {
                        // The chooser closes first and the chosen action runs 300 ms later through
                        // a Handler on the UI thread, so the next screen opens after the dialog
                        // has gone.
                        dialog.cancel();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String appName = appNames.get(item);
                                // The match is a substring test on the package name; any package
                                // containing "com.facebook.katana" uses the Facebook share SDK
                                // instead of the plain intent.
                                if (appName.contains("com.facebook.katana")) {
                                    // The check is for ShareLinkContent, while photo content is
                                    // what gets shown; when it returns false, tapping Facebook
                                    // does nothing.
                                    if (ShareDialog.canShow(ShareLinkContent.class)) {
                                        SharePhoto photo = new SharePhoto.Builder()
                                                .setBitmap(BitmapFactory.decodeFile(pathFile))
                                                .build();

                                        // Get hashtag info
                                        String hashTag = "";
                                        // Facebook takes a single hashtag, so only the first
                                        // fetched tag is used and an empty list gives an empty
                                        // string.
                                        if (hashTagInfo != null && hashTagInfo.size() > 0) {
                                            hashTag = hashTagInfo.get(0);
                                        }

                                        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).setShareHashtag(
                                                new ShareHashtag.Builder().setHashtag(hashTag).build()
                                        ).build();
                                        new ShareDialog(SharePhotoScoreCardAct.this).show(content, ShareDialog.Mode.AUTOMATIC);
                                    }
                                } else {
                                    // Setting the package sends the prepared intent straight to
                                    // the chosen app with no second system chooser.
                                    intent.setPackage(appName);
                                    startActivity(intent);
                                }
                            }
                        }, 300);
                    }
                }).show();
    }


    /**
     * Guests are shown the sign-in dialog, whose callback opens the login screen. Signed-in users
     * get a confirm dialog whose OK button starts the upload.
     */
    private void showDialogUpload() {
        // Check current user is guest
        if (GuestUser.isUserGuest(this)) {
            // The listener runs only if the user accepts the sign-in request in that dialog.
            DialogCustomRequestSignIn dialogLogin = new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                @Override
                public void signInRequest() {
                    Intent i = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(SharePhotoScoreCardAct.this);
                    startActivity(i);
                }
            });
            dialogLogin.showDialog();
        } else {
            // Any exception raised while building or showing the dialog is caught and ignored, so
            // the screen stays as it was.
            try {
                AlertDialog alert = new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.upload_message))
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The progress dialog is shown before the upload call and is
                                // dismissed only in onUploadImgResult.
                                uploadingDialog.show(getSupportFragmentManager(), "dialog");
                                Repro.track("Upload_PhotoScore");

                                // Uploads the current photoObj, which is the saved version when
                                // the permission save has already run.
                                photoService.uploadPhoto(photoObj);
                            }
                        }).create();

                // Window features have to be requested before the dialog is shown.
                alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alert.show();

                // The message view exists only after show(), so it is looked up afterwards, and
                // its centering is skipped when the lookup returns null.
                TextView messageText = (TextView) alert.findViewById(android.R.id.message);
                if (messageText != null) {
                    messageText.setGravity(Gravity.CENTER);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Required by OnPhotoListener; this screen starts no deletes, so there is nothing to handle.
     */
    @Override
    public void onDeleteImgFinish(boolean isSuccess) {
    }

    @Override
    public void onUploadImgResult(boolean isSuccess, PhotoScoreObject photoObj) {
        // The result's photoObj parameter hides the field of the same name and is not stored.
        uploadingDialog.dismiss();
        if (isSuccess) {
            // After a successful upload the button stops responding, so the same photo cannot be
            // uploaded twice from this screen.
            findViewById(R.id.upload_scores).setClickable(false);
            DialogUtil.AlertMessage(getString(R.string.upload_success), SharePhotoScoreCardAct.this);
        } else {
            DialogUtil.AlertMessage(getString(R.string.upload_failed), SharePhotoScoreCardAct.this);
        }
    }

    @Override
    public void onSyncPhotoFinish() {
    }

    /**
     * init views for guide
     */
    private void initGuidelineLayout() {
        // Shows the overlay and caches the bubble and button layouts that onTapGuidline toggles;
        // every tap on the overlay advances the guide.
        guideLayout = (RelativeLayout) findViewById(R.id.photo_score_guideline);
        guideLayout.setVisibility(View.VISIBLE);
        guideLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTapGuidline();
            }
        });
        // buble layout
        uploadBubleLayout = (LinearLayout) findViewById(R.id.photo_score_upload_guide);
        // All six layouts come from the screen layout and must exist there, because onTapGuidline
        // uses them without null checks.
        shareBubleLayout = (LinearLayout) findViewById(R.id.photo_score_share_guide);
        closeBubleLayout = (LinearLayout) findViewById(R.id.photo_score_close_guide);
        // buttonLayout
        uploadButtonLayout = (LinearLayout) findViewById(R.id.upload_scores_layout);
        shareButtonLayout = (LinearLayout) findViewById(R.id.share_content_layout);
        closeButtonLayout = (LinearLayout) findViewById(R.id.back_button_layout);

    }

    /**
     * this method will call each time user click top to guide line and do staff
     */
    private void onTapGuidline() {
        // update flow for click event to show another layout.
        switch (guideLineStep) {
            // Step 0 swaps the upload hint for the share hint; step 1 then swaps the share hint
            // for the close hint.
            case 0:
                uploadBubleLayout.setVisibility(View.INVISIBLE);
                uploadButtonLayout.setVisibility(View.INVISIBLE);
                shareBubleLayout.setVisibility(View.VISIBLE);
                shareButtonLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                shareBubleLayout.setVisibility(View.INVISIBLE);
                shareButtonLayout.setVisibility(View.INVISIBLE);
                closeBubleLayout.setVisibility(View.VISIBLE);
                closeButtonLayout.setVisibility(View.VISIBLE);
                break;
            // On the last step the overlay is removed and the flag is stored so onCreate skips the
            // guide next time. The early return leaves guideLineStep at 2.
            case 2:
                guideLayout.setVisibility(View.GONE);
                // remember that the guide was shown
                SharedPreferences.Editor editor = GolfApplication.getPreferences().edit();
                editor.putBoolean(Constant.IS_SHOWED_GUIDE_PHOTO, true);
                // commit writes the flag synchronously, so it is stored before the method returns.
                editor.commit();
                return;
        }
        // Reached only from steps 0 and 1, so the counter goes 0 to 1 to 2 and stops.
        guideLineStep++;
    }

    /**
     * prepare data
     */
    private PhotoScoreObject prepareData(){
        //create photo obj
        Bundle bundle = getIntent().getExtras();
        // Needs the launching intent to carry extras with "playing_round_id" and "TOTAL_SCORE";
        // the round id picks the round row, and the owner row supplies the server user id.
        long round_id = bundle.getLong("playing_round_id");
        int totalScore = bundle.getInt("TOTAL_SCORE");
        PlayerCursor player = mDb.getOwner();

        // The round row supplies club, course, tee, weather, play date and both round ids for the
        // builder.
        RoundCursor round = mDb.getRoundWithId(round_id);
        PhotoScoreObject.Builder photoBuilder = PhotoScoreObject.newBuilder();
        // createTime is the converted current time divided by 1000 to get seconds, so
        // 1,700,000,000,123 ms becomes 1,700,000,000. The local round id is turned into a String
        // by concatenation.
        photoBuilder.clubName(round.getClubName())
                .clubId(round.getColClubExtId())
                .courseName(round.getCourseName())
                .courseId(round.getCourseYGOId())
                .totalScore(totalScore)
                .teeId(round.getTeeOobId())
                .teeName(round.getTeeName())
                .weather(round.getWeather())
                .userId(player.getServerId())
                .createTime(DateUtil.saveDateUTCTimeToLocalDatabase(System.currentTimeMillis())/1000L) // milliseconds to seconds
                .playDate(round.getCreated())
                .roundLocalId(round.getId() + "")
                .roundServerId(round.getYourGolfId());

        // Logs the round's creation time both as UTC and as the local form, for checking the
        // conversion; these log lines do not change the returned object.
        YgoLog.d("Time_LINE", "server: " + DateUtil.parseDateLocalTimeToUTC(round.getCreated()));
        YgoLog.d("Time_LINE", "local: " + DateUtil.saveDateUTCTimeToLocalDatabase(round.getCreated()));
        return photoBuilder.build();
    }
}
