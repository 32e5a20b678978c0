/*
 * Shows a just-rendered score movie from the file path passed in the intent, plays it in a
 * looping-free player and lets the user share it to another app or upload it with round data.
 * onCreate reads the intent, builds the header and player, assembles a MovieScoreObject from the
 * round in the local database and saves it, either at once or after the permission result with
 * request code 125. Sharing first fetches hashtags from the inherited service, then offers a list
 * of target apps. Uploading goes through a MovieService whose listener callbacks close the
 * progress dialog and report the outcome. A three-tap guide overlay is shown until a preference
 * records that it was seen.
 */
package com.nordatra.golf.activity.movie_score_editor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Dialog.DialogCustomRequestSignIn;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.ActivityHistoryManager;
import com.nordatra.golf.activity.GolfActivity;
import com.nordatra.golf.activity.movie_score_editor.util.MovieScoreUtil;
import com.nordatra.golf.activity.photo_movie_score.MovieService;
import com.nordatra.golf.activity.photo_movie_score.data.MovieScoreObject;
import com.nordatra.golf.activity.photo_movie_score.util.DateUtil;
import com.nordatra.golf.activity.photo_movie_score.util.DialogUtil;
import com.nordatra.golf.adapter.ChooserArrayAdapter;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.db.PlayerCursor;
import com.nordatra.golf.db.RoundCursor;
import com.nordatra.golf.domain.HashTagInfo;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.GuestUser;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.ProcessAnimationUploadScoreDialog;

import io.repro.android.Repro;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareMovieScoreAct extends GolfActivity implements View.OnClickListener, MovieService.OnMovieListener {
    private static String TAG = "ShareMovieScoreAct" + "-golf";
    /**
     * Set to true on each share tap and cleared only when the share went ahead without the
     * permission check returning true.
     */
    private boolean isClickButtonShare = false;
    private VideoView videoView;
    /**
     * Path of the movie file from the "path" extra; it is parsed as the video URI and also wrapped
     * as a File for the share stream.
     */
    private String pathFile = "";
    private GolfDatabase mDb = null;
    private ImageView ivPlayPause;
    /**
     * Round and score data for the movie; replaced by whatever MovieScoreUtil.saveMovieItem
     * returns, and that returned object is the one later uploaded.
     */
    private MovieScoreObject movieObj;
    private MovieService movieService;
    private ProcessAnimationUploadScoreDialog uploadingDialog;
    private Constant.SHARE_TYPE shareType;

    /**
     * Full physical screen size from the system display metrics, used to scale the play icon; both
     * are set in onCreate before initHeader reads them.
     */
    private int widthOfScreen;
    private int heightOfScreen;
    private RelativeLayout guideLayout;
    /**
     * Current guide tap: 0 shows the upload hint, 1 the share hint, 2 the close hint; it never
     * goes past 2.
     */
    private int guideLineStep = 0;
    private LinearLayout uploadBubleLayout, shareBubleLayout, closeBubleLayout;
    private LinearLayout uploadButtonLayout, shareButtonLayout, closeButtonLayout;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 125 is the one passed to checkPermissionRequirement in onCreate and on
            // share; on a grant the movie item is saved here, otherwise nothing is saved.
            case 125:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    movieObj = MovieScoreUtil.saveMovieItem(this, pathFile, mDb, movieObj);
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
        super.onCreate(savedInstanceState);

        setContentView(R.layout.score_card_movie_layout);

        // Screen size must be known before initHeader, which derives the play icon size from it.
        widthOfScreen = Resources.getSystem().getDisplayMetrics().widthPixels;
        heightOfScreen = Resources.getSystem().getDisplayMetrics().heightPixels;


        mDb = GolfDatabase.getInstance(context);
        // pathFile is read before initHeader because initHeader immediately parses it and starts
        // playback.
        pathFile = getIntent().getStringExtra("path");
        shareType = (Constant.SHARE_TYPE) getIntent().getSerializableExtra("share_type");
        // initHeader assigns videoView and ivPlayPause, so it must run before
        // handleActionPlayPauseVideo and onResume use them.
        initHeader();

        // The guide overlay is only set up while this preference is still false; onTapGuidline
        // sets it to true on the last tap.
        boolean isGuidedMovie = GolfApplication.getPreferences().getBoolean(Constant.IS_SHOWED_GUIDE_MOVIE, false);
        if (!isGuidedMovie) {
            initGuidelineLayout();
        }

        // prepareData needs mDb, which is assigned just above; the saved object then comes from
        // saveMovieItem.
        movieObj = prepareData();
        // When the check returns false the movie is saved right away; otherwise saving waits for a
        // granted result in onRequestPermissionsResult.
        if (!checkPermissionRequirement(125)) {
            movieObj = MovieScoreUtil.saveMovieItem(this, pathFile, mDb, movieObj);
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // An empty string is used as the token when no auth token is stored.
        String authToken = pref.getString(getResources().getString(R.string.yourgolf_account_auth_token_key), "");
        // service and context are inherited from GolfActivity; this activity is registered as the
        // listener so upload results come back to onUploadVideoResult.
        movieService  = new MovieService(mDb, this, authToken, service);
        movieService.setOnMovieListener(this);
        uploadingDialog = new ProcessAnimationUploadScoreDialog(R.drawable.ic_loading_upload_clound);

        handleActionPlayPauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // initHeader already started playback in onCreate, so this only restarts the video when it
        // has stopped, for example after returning from another screen, and hides the play icon
        // while it runs.
        if (!videoView.isPlaying()) {
            videoView.start();
            ivPlayPause.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the three ways the playback state changes: touching the video, tapping the play icon
     * and reaching the end; the icon is visible exactly when playback is paused or finished.
     */
    public void handleActionPlayPauseVideo() {
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    ivPlayPause.setVisibility(View.VISIBLE);
                } else {
                    videoView.start();
                    ivPlayPause.setVisibility(View.GONE);
                }
                // Returning false leaves the touch event unconsumed, so the view's own touch
                // handling still runs after the toggle.
                return false;
            }
        });

        ivPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    ivPlayPause.setVisibility(View.VISIBLE);
                } else {
                    videoView.start();
                    ivPlayPause.setVisibility(View.GONE);
                }
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // At the end of the video only the icon is shown again; tapping it then calls
                // start, which plays the video again.
                ivPlayPause.setVisibility(View.VISIBLE);
            }
        });

    }

    private void initHeader() {
        RelativeLayout topTitle = (RelativeLayout) findViewById(R.id.top_menu_layout);
        topTitle.setBackgroundColor(getResources().getColor(R.color.white));

        View topShare = findViewById(R.id.top_share);
        // The top share view is hidden, but its click still routes to the same share branch in
        // onClick as share_content.
        topShare.setVisibility(View.GONE);
        topShare.setOnClickListener(this);

        View pencil_edit = findViewById(R.id.top_edit);
        pencil_edit.setVisibility(View.GONE);

        TextView titleText = (TextView) findViewById(R.id.top_title);
        titleText.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        titleText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

        titleText.setText(getString(R.string.au_analysis_share_button_text));

        Button btnBackButton = (Button) findViewById(R.id.btMenu);
        btnBackButton.setOnClickListener(this);
        btnBackButton.setBackground(getResources().getDrawable(R.drawable.bg_back));
        btnBackButton.setTextColor(getResources().getColor(R.color.au_analysis_main_green_color));
        btnBackButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        btnBackButton.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        //Play button
        ivPlayPause = (ImageView)findViewById(R.id.image_play_pause);
        // Sizes the icon as 180 units of a 1125 by 2001 reference layout scaled to this screen;
        // multiplying before dividing keeps integer division from truncating to zero. For a 1080
        // by 1920 screen: 180*1080/1125 = 172 and 180*1920/2001 = 172 pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(180 * widthOfScreen / 1125, 180 * heightOfScreen / 2001);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ivPlayPause.setLayoutParams(params);

        // Play Video
        videoView = (VideoView) findViewById(R.id.videoView);
        Uri uri = Uri.parse(pathFile);
        videoView.setVideoURI(uri);
        // Playback starts as soon as the URI is set; handlers for pausing are attached later in
        // handleActionPlayPauseVideo.
        videoView.start();

        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.share_content).setOnClickListener(this);
        findViewById(R.id.upload_scores).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                // The close button also removes MovieScoreCreationActivity from the activity
                // history before finishing, whereas the header back button only does a normal back
                // press.
                ActivityHistoryManager.shutdownFromActivityHistoryOnResult(MovieScoreCreationActivity.class);
                finish();
                break;
            case R.id.btMenu:
                onBackPressed();
                break;
            case R.id.share_content:
            case R.id.top_share:
                Repro.track("MovieScore_Share");
                YgoLog.d("DevLog", "Share type: " + shareType);
                // Besides the general share event, one extra event is tracked per known share
                // type; other types, including null, record only the general one.
                if(shareType == Constant.SHARE_TYPE.SYMBOL)
                    Repro.track("MovieScore_Share_Simple_Sym");
                else if(shareType == Constant.SHARE_TYPE.AURORA_SYM)
                    Repro.track("MovieScore_Share_Aurora_Sym");
                else if(shareType == Constant.SHARE_TYPE.SCOPE_SYM)
                    Repro.track("MovieScore_Share_Scope_Sym");

                isClickButtonShare = true;
                // Sharing proceeds only when the permission check returns false; otherwise nothing
                // is shared on this tap.
                if(!checkPermissionRequirement(125)) {
                    loadHashTag(pathFile);
                    isClickButtonShare = false;
                }
                break;
            case R.id.upload_scores:
                // Uploading is gated by guest status and a confirmation dialog inside
                // showDialogUpload.
                showDialogUpload();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches hashtags before showing the app list; a non-cancelable progress dialog blocks the
     * screen until the request returns.
     */
    private void loadHashTag(final String filePath) {
        service.getHashTagsInfo(this, new ServiceListener<HashTagInfo>() {
            private ProgressDialog mProgressDialog;

            @Override
            public void onPreExecute() {
                mProgressDialog = new ProgressDialog(ShareMovieScoreAct.this);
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

                // A null result closes the progress dialog without showing any share list.
                if (hashTagInfo != null) {
                    showDialogListApp(filePath, hashTagInfo.getHashTagInfo());
                }
            }

            @Override
            public void onError(Constant.ErrorServer errorServer) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // On a server error the share list still appears, just without hashtags.
                showDialogListApp(filePath, null);
            }
        });
    }

    /**
     * Builds a video/mp4 send intent carrying the movie and text, then shows a custom list of the
     * apps that can receive it instead of the system chooser alone.
     */
    private void showDialogListApp(String filePath, ArrayList<String> hashTagInfo) {
        String contentHashtag = "";
        if (hashTagInfo != null) {
            //Join string
            for (String item : hashTagInfo) contentHashtag += " " + item;
        }

        final Intent intent = new Intent(Intent.ACTION_SEND);
        // The receiving app gets read access to the content URI through this flag, since it cannot
        // open the file path directly.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("video/mp4");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.email_content) + contentHashtag);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
        // The authority string must match a FileProvider declared for the app, and the file path
        // must lie inside a path that provider exposes, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "com.nordatra.golf.provider", new File(filePath));
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        final List<ResolveInfo> apps = getPackageManager().queryIntentActivities(intent, 0);

        final List<String> appNames = new ArrayList<>();
        // One package can offer several matching activities, so package names are collected once
        // each; the list index chosen in the dialog maps straight into appNames.
        for (ResolveInfo info : apps) {
            if (!appNames.contains(info.activityInfo.packageName)) {
                appNames.add(info.activityInfo.packageName);
            }
        }

        ChooserArrayAdapter adapter = new ChooserArrayAdapter(this, android.R.layout.select_dialog_item, android.R.id.text1, appNames);
        new AlertDialog.Builder(this).setTitle(R.string.email_subject).setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int item) {
                dialog.cancel();
                // Start the chosen app shortly after the dialog is closed
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String packageName = appNames.get(item);
                        // Restricting the intent to the chosen package makes the chooser show only
                        // that app's matching activities.
                        intent.setPackage(packageName);
                        startActivity(Intent.createChooser(intent, "Share to"));
                    }
                }, 300);
            }
        }).show();
    }

    private void showDialogUpload() {
        // check user is guest
        if(GuestUser.isUserGuest(this)) {
            new DialogCustomRequestSignIn(this, new DialogCustomRequestSignIn.ListenerRequestDialog() {
                @Override
                public void signInRequest() {
                    Intent mIntent = DialogCustomRequestSignIn.createNewIntentStartLoginScreen(ShareMovieScoreAct.this);
                    startActivity(mIntent);
                }
            }).showDialog();

        } else {
            try {
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.upload_movie_message))
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The uploading dialog stays up until onUploadVideoResult
                                // dismisses it, whatever the upload outcome.
                                uploadingDialog.show(getSupportFragmentManager(), "dialog");
                                movieService.uploadMovie(movieObj);
                            }
                        }).create();
                // The title feature must be requested before show, since window features cannot be
                // changed once the dialog is displayed.
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog.show();
                TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setGravity(Gravity.CENTER);
                }

            } catch (Exception ignored) {}
        }
    }

    /**
     * Only runs while the guide has not been seen; the bubble and button layouts found here are
     * the ones each tap shows or hides in onTapGuidline.
     */
    private void initGuidelineLayout() {
        guideLayout = (RelativeLayout) findViewById(R.id.photo_score_guideline);
        guideLayout.setVisibility(View.VISIBLE);

        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /**
     * Each tap on the overlay moves the highlight from upload to share to close; the third tap
     * hides the overlay and saves the seen flag, so the guide takes exactly three taps.
     */
    private void onTapGuidline() {
        switch (guideLineStep) {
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
            case 2:
                guideLayout.setVisibility(View.GONE);
                SharedPreferences.Editor editor = GolfApplication.getPreferences().edit();
                editor.putBoolean(Constant.IS_SHOWED_GUIDE_MOVIE, true);
                // commit writes the flag synchronously, so the guide will not show again even if
                // the app is closed right away.
                editor.commit();
                // Returns before the increment so guideLineStep stays at 2 after the overlay is
                // gone.
                return;
        }

        guideLineStep++;
    }

    /**
     * Reads the round id and total score from the intent extras and fills the movie object from
     * that round and the owner player in the database; Bundle getters return 0 when a key is
     * missing.
     */
    private MovieScoreObject prepareData() {
        Bundle bundle = getIntent().getExtras();
        long roundId = bundle.getLong("playing_round_id");
        int totalScore = bundle.getInt("TOTAL_SCORE");
        PlayerCursor ownerPlayer = mDb.getOwner();
        RoundCursor roundCursor = mDb.getRoundWithId(roundId);
        MovieScoreObject.Builder builder = MovieScoreObject.newBuilder();
        builder.clubName(roundCursor.getClubName())
                .clubId(roundCursor.getColClubExtId())
                .courseName(roundCursor.getCourseName())
                .courseId(roundCursor.getCourseYGOId())
                .totalScore(totalScore).teeId(roundCursor.getTeeOobId())
                .teeName(roundCursor.getTeeName())
                .weather(roundCursor.getWeather())
                .userId(ownerPlayer.getServerId())
                .createTime(DateUtil.saveDateUTCTimeToLocalDatabase(System.currentTimeMillis()) / 1000L)
                .playDate(roundCursor.getCreated())
                .roundLocalId("" + roundCursor.getId())
                .roundServerId(roundCursor.getYourGolfId());

        YgoLog.d("Time_LINE","server: " + DateUtil.parseDateLocalTimeToUTC(roundCursor.getCreated()));
        YgoLog.d("Time_LINE","local: " + DateUtil.saveDateUTCTimeToLocalDatabase(roundCursor.getCreated()));
        return builder.build();
    }

    @Override
    public void onUploadVideoResult(boolean success, MovieScoreObject movieScoreObject) {
        // Closes the dialog shown when the user confirmed the upload in showDialogUpload.
        uploadingDialog.dismiss();
        if(success) {
            // After a successful upload the button stops responding, so the same movie cannot be
            // sent again from this screen.
            findViewById(R.id.upload_scores).setClickable(false);
            DialogUtil.AlertMessage(getString(R.string.upload_success), this);
            Repro.track("Upload_MovieScore");
        }
        else {
            DialogUtil.AlertMessage(getString(R.string.upload_failed), this);
        }
    }

    @Override
    public void onDeleteVideoFinish(boolean sucess) {

    }

    @Override
    public void onSyncMovieFinish() {

    }
}
