/*
 * Shows a user's score movies in a swipeable pager and lets them upload, delete or share the movie
 * on screen. Selecting a page downloads the movie file through DownloadTask when no local copy
 * exists, then a second task fetches its thumbnail. Each download reports back through
 * TaskDownloadResult, which updates the adapter and database and runs a share that was held back
 * while the file was missing. Upload and delete go through MovieService, which answers on the
 * OnMovieListener callbacks. Sharing first fetches hashtags, then lists the apps that accept an
 * mp4 and opens the chosen one. Tapping a page's round info opens the round history, either from a
 * history item passed in or from one built out of a score card fetched on a worker thread.
 */
package com.nordatra.golf.activity.photo_movie_score;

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
import android.net.Uri;
import android.os.AsyncTask;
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
import androidx.viewpager2.widget.ViewPager2;

import com.nordatra.BaseConfig.BaseActivity;
import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.ActivityHistoryManager;
import com.nordatra.golf.activity.history_detail.HistoryDetailActNew;
import com.nordatra.golf.activity.photo_movie_score.data.MovieScoreObject;
import com.nordatra.golf.activity.photo_movie_score.fragment.FragmentMovieScore;
import com.nordatra.golf.activity.photo_movie_score.util.DialogUtil;
import com.nordatra.golf.activity.photo_movie_score.view.AdapterMovieAlbumDetail;
import com.nordatra.golf.activity.photo_movie_score.view.AdapterMovieDetail;
import com.nordatra.golf.adapter.ChooserArrayAdapter;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.domain.HashTagInfo;
import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.httpclient.APIInterfaceImpl;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.utils.AddMovieToMediaStoreForSharing;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.ProcessAnimationUploadScoreDialog;
import com.nordatra.golf.web.GetScoreCardApi;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import io.repro.android.Repro;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener, MovieService listener, adapter item listener and download
 * delegate, so every callback lands here and works on the same fields.
 */
public class MovieDetailAtc extends BaseActivity implements View.OnClickListener,
        MovieService.OnMovieListener, AdapterMovieDetail.OnClickItemListener, MovieService.TaskDownloadDelegate {

    private Context context;
    private ViewPager2 viewPager;
    private AdapterMovieDetail adapterMovieDetail;
    private ImageView imgUpload, imgDelete, imgShare;
    /**
     * The movie being shown. It comes from the intent, selectPage replaces it on each page change,
     * and upload, delete and share all act on it.
     */
    private MovieScoreObject movieDetail;
    private MovieService movieService;
    private HistoryObj historyItem;
    private GolfDatabase mDb;
    private ProcessAnimationUploadScoreDialog uploadingDialog;
    private AdapterMovieAlbumDetail adapterMovieAlbumDetail;
    /**
     * Index of the shown page, -1 until settingFirstLoad finds the starting movie in the adapter.
     * Delete and downloads use it to address the adapter slot.
     */
    private int position = -1;
    private boolean isLoadFirstItem = true;
    /**
     * Set when share is tapped before the movie file exists locally. TaskDownloadResult clears it
     * once both the movie and thumbnail paths are set and the share has started.
     */
    private boolean waitingToShare = false;
    /**
     * Bundle keys under which the page index and the current movie are saved and restored.
     */
    private String KEY_POSITION = "KEY_POSITION";
    private String KEY_MOVIE_SCORE_OB = "KEY_MOVIE_SCORE_OB";
    public APIInterfaceImpl service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHistoryManager.addNewActivity(this);
        setContentView(R.layout.act_movie_detail);
        service = GolfApplication.getService();

        // movieDetail must be non-null before init runs, because init and settingFirstLoad read
        // its user id and paths with no null check.
        if (getIntent() != null && getIntent().getExtras() != null) {
            movieDetail = (MovieScoreObject) getIntent().getExtras().getSerializable(FragmentMovieScore.MOVIE_SOCRE_OBJECT);
        }
        context = this;
        mDb = GolfDatabase.getInstance(this);
        // init runs before movieService exists; nothing reached from init uses the service, and
        // the first page download is started from inside it.
        init();
        // Falls back to an empty token when none is stored in the default preferences.
        String userToken = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getResources().getString(R.string.yourgolf_account_auth_token_key), "");
        movieService = new MovieService(mDb, context, userToken, service);
        movieService.setOnMovieListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
        // Both save overloads store the same two values, so whichever one the framework calls
        // keeps the page and movie.
        savedInstanceState.putInt(KEY_POSITION, position);
        savedInstanceState.putSerializable(KEY_MOVIE_SCORE_OB, movieDetail);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_POSITION, position);
        outState.putSerializable(KEY_MOVIE_SCORE_OB, movieDetail);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Puts back the page index and movie saved by onSaveInstanceState.
            position = savedInstanceState.getInt(KEY_POSITION);
            movieDetail = (MovieScoreObject) savedInstanceState.getSerializable(KEY_MOVIE_SCORE_OB);
            if (adapterMovieAlbumDetail == null) {
                mDb.getAllMovieByUserId(movieDetail.getUserId());
            }
        }
    }


    @Override
    protected void onResume() {
        YgoLog.e("Alex onResume", "onResume");
        super.onResume();
        // Registers this activity again on every resume so MovieService callbacks reach it.
        movieService.setOnMovieListener(this);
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
        adapterMovieAlbumDetail = null;
        // Detaches this activity from MovieService before the service reference is dropped.
        movieService.setOnMovieListener(null);
        movieService = null;
        System.gc();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btMenu:
                // Returns RESULT_OK to the caller whether or not anything was changed here.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.img_upload_movie:
                YgoLog.d("UPLOAD_TEST", "click");
                showDialogUpload();
                break;

            case R.id.img_delete_movie:
                YgoLog.d("DELETE_TEST", "click");
                showDialogDelete();
                break;

            case R.id.img_share_movie:

                YgoLog.d("SHARE_TEST", "click");

                Repro.track("MovieScore_Share");
                // Sharing goes ahead only when checkPermissionRequirement(125) returns false. With
                // no local movie file yet, the share waits for TaskDownloadResult.
                if (!checkPermissionRequirement(125)) {
                    if (movieDetail == null || movieDetail.getLocalImagePath().isEmpty()) {
                        // Share once the movie file has been downloaded
                        waitingToShare = true;
                    } else {
                        loadHashTag(movieDetail.getPath());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    public void TaskDownloadResult(boolean isSucess, final MovieScoreObject movieScoreObject, final int position, GolfDatabase mdb) {
        YgoLog.d("TASK_DOWNLOAD_RESULT", "click" + isSucess);

        if (isSucess) {
            if (movieScoreObject.getLocalThumbPath().isEmpty()) {
                DownloadTask downloadTask = new DownloadTask(context, movieScoreObject, mdb, adapterMovieDetail, position, this);
                downloadTask.execute(movieScoreObject.getCloudThumbPath());
            }
        }

        // Checked on failure too, so a failed thumbnail download leaves the item as it was,
        // because its thumb path stays empty.
        if (!movieScoreObject.getLocalImagePath().isEmpty()) {
            if (!movieScoreObject.getLocalThumbPath().isEmpty()) {
                adapterMovieDetail.updateItem(position, movieScoreObject.getLocalThumbPath(), movieScoreObject.getLocalImagePath(), movieScoreObject.getPhotoId(), false);

                mdb.updateLocalMovieAndId(movieScoreObject);

                if (waitingToShare) {
                    if (!checkPermissionRequirement(125)) {
                        // Shares the path of movieDetail, the page now on screen, not of the
                        // object just downloaded.
                        loadHashTag(movieDetail.getPath());
                        waitingToShare = false;
                    }
                }
            }
        }
    }

    /**
     * Wires the buttons and pager, fills the adapter, and moves to the starting movie before the
     * page callback is registered.
     */
    private void init() {
        setUpHeader();

        uploadingDialog = new ProcessAnimationUploadScoreDialog(R.drawable.ic_loading_upload_clound);

        imgUpload = findViewById(R.id.img_upload_movie);
        imgDelete = findViewById(R.id.img_delete_movie);
        imgShare = findViewById(R.id.img_share_movie);

        imgUpload.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
        imgShare.setOnClickListener(this);

        viewPager = findViewById(R.id.pager_movie_detail);

        // By default the pager holds every movie of the user. When opened from a history detail it
        // holds only that round's movies, and the history item is kept so a round-info tap can
        // reuse it.
        ArrayList<MovieScoreObject> listMovie = mDb.getAllMovieByUserId(movieDetail.getUserId());
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().hasExtra("FromHistoryDetail") && getIntent().getBooleanExtra("FromHistoryDetail", false)) {
                historyItem = (HistoryObj) getIntent().getExtras().getSerializable(HistoryDetailActNew.HISTORY_DATA_OBJECT);
                listMovie = mDb.getAllMovieByUserIdAndRoundId(movieDetail.getUserId(), 0, 0, movieDetail.getRoundServerId(), movieDetail.getRoundLocalId());
            }
        }
        adapterMovieDetail = new AdapterMovieDetail(listMovie, this, this);
        viewPager.setAdapter(adapterMovieDetail);
        viewPager.setOnClickListener(this);
        // settingFirstLoad starts the download for the starting movie itself.
        settingFirstLoad();

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                YgoLog.e("Alex onPageScrolled", "onPageScrolled = " + position);
            }

            @Override
            public void onPageSelected(int position) {
                YgoLog.e("Alex onPageSelected", "onPageScrolled = " + position);
                // The first selection after setup passes true and later ones pass false;
                // settingFirstLoad clears the flag when the starting item is index 0.
                if (isLoadFirstItem) {
                    selectPage(position, true);
                    isLoadFirstItem = false;
                } else {
                    selectPage(position, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                YgoLog.e("Alex onPageScrollStateChanged", "onPageScrollStateChanged = " + state);
            }
        });
    }

    /**
     * Fetches hashtags behind a progress dialog the user cannot cancel. Data, a null result and a
     * server error all go on to the share step, so a hashtag failure only drops the tags from the
     * text.
     */
    private void loadHashTag(final String filePath) {
        service.getHashTagsInfo(this, new ServiceListener<HashTagInfo>() {
            private ProgressDialog mProgressDialog;

            @Override
            public void onPreExecute() {
                mProgressDialog = new ProgressDialog(MovieDetailAtc.this);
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
            public void onError(Constant.ErrorServer mErrorServer) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                sendMailPreviewScore(filePath, null, null);
            }
        });
    }

    /**
     * Hands the path and tags to showDialogListApp, which builds the intent that is actually sent.
     */
    private void sendMailPreviewScore(String filePath, ArrayList<String> arrayListHashTag, Bitmap image) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));

        showDialogListApp(filePath, arrayListHashTag, image);
    }

    /**
     * Builds an mp4 ACTION_SEND intent with the subject, body text and file URI, then offers a
     * dialog of the apps that can take it.
     */
    private void showDialogListApp(String filePath, final ArrayList<String> arrayListHashTag, Bitmap image) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("video/mp4");

        StringBuilder hashTagString = new StringBuilder();
        // Each tag gets a leading space. Example: tags #golf and #movie give " #golf #movie",
        // which is appended straight after the body text.
        if (arrayListHashTag != null) {
            for (String hashTag : arrayListHashTag) {
                hashTagString.append(" ").append(hashTag);
            }
        }
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.email_content) + hashTagString.toString());
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));

        String video = filePath.replace("file://", "");
        // Above Android 10 (SDK_INT greater than Q) a FileProvider content URI under the app's
        // provider authority is attached. On Q and below the file is inserted into MediaStore and
        // its URI is set both as ClipData and as EXTRA_STREAM, so the read-permission flag covers
        // it.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            Uri uriArray = FileProvider.getUriForFile(
                    this,
                    "com.nordatra.golf.provider",
                    new File(video));
            intent.putExtra(Intent.EXTRA_STREAM, uriArray);
        } else {
            AddMovieToMediaStoreForSharing addMovieToMediaStore = new AddMovieToMediaStoreForSharing();
            Uri uri = addMovieToMediaStore.insertMovieToMediaStore(new File(video), "", getApplicationContext());
            ClipData clip = ClipData.newRawUri("Image", uri);
            intent.setType("video/mp4");
            intent.setClipData(clip);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }

        // Lists the activities that accept the intent and keeps each package once, so an app with
        // several share targets appears a single time in the dialog.
        final PackageManager pm = getPackageManager();
        List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
        final List<String> appNames = new ArrayList<>();
        for (ResolveInfo info : matches) {
            final String packageName = info.activityInfo.packageName;
            if (!appNames.contains(packageName)) {
                appNames.add(packageName);
            }
        }

        ChooserArrayAdapter adapter = new ChooserArrayAdapter(
                this,
                android.R.layout.select_dialog_item,
                android.R.id.text1,
                appNames);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.email_subject);
        // item indexes appNames in the same order the adapter shows them. On a pick the dialog is
        // cancelled, then 300 ms later the intent is limited to that package and opened through a
        // system chooser.
        builder.setAdapter(adapter, new android.content.DialogInterface.OnClickListener() {
            public void onClick(android.content.DialogInterface dialog, final int item) {

                dialog.cancel();

                final Handler handler = new Handler();
                final Runnable sendMail = new Runnable() {
                    @Override
                    public void run() {
                        String packageName = appNames.get(item);
                        intent.setPackage(packageName);
                        startActivity(Intent.createChooser(intent, "Share to"));
                    }
                };
                handler.postDelayed(sendMail, 300);
            }
        });
        builder.show();
    }

    /**
     * Makes the movie at this page current and downloads its file when no local copy exists. The
     * upload icon is on and clickable only while the movie has no cloud image path.
     */
    private void selectPage(int position, boolean isLoadFirstItem) {
        this.position = position;
        movieDetail = adapterMovieDetail.getItem(position);
        if (movieDetail.getLocalImagePath().isEmpty()) {
            DownloadTask downloadTask = new DownloadTask(context, movieDetail, mDb, adapterMovieDetail, this.position, this);
            // The task carries the page index, so its result updates that adapter slot even if the
            // user has since swiped to another page.
            downloadTask.execute(movieDetail.getCloudImagePath());
        }

        if (movieDetail.getCloudImagePath().isEmpty()) {
            imgUpload.setImageResource(R.drawable.ic_upload_on);
            imgUpload.setClickable(true);
        } else {
            imgUpload.setImageResource(R.drawable.ic_upload_off);
            imgUpload.setClickable(false);
        }
    }

    /**
     * Finds the intent's movie in the adapter and jumps there without animation, then applies the
     * same download and upload-icon rules as selectPage.
     */
    private void settingFirstLoad() {
        position = adapterMovieDetail.getPositionItem(movieDetail);
        if (position == 0) {
            isLoadFirstItem = false;
        }
        viewPager.setCurrentItem(position, false);

        if (movieDetail.getLocalImagePath().isEmpty()) {
            DownloadTask downloadTask = new DownloadTask(context, movieDetail, mDb, adapterMovieDetail, this.position, this);
            downloadTask.execute(movieDetail.getCloudImagePath());
        }

        if (movieDetail.getCloudImagePath().isEmpty()) {
            imgUpload.setImageResource(R.drawable.ic_upload_on);
            imgUpload.setClickable(true);
        } else {
            imgUpload.setImageResource(R.drawable.ic_upload_off);
            imgUpload.setClickable(false);
        }
    }

    /**
     * Styles the top bar: white background, the back button shown with its drawable and
     * right-aligned 16dp text, the album title, and the edit control hidden.
     */
    private void setUpHeader() {
        findViewById(R.id.top_menu_layout).setBackgroundColor(getResources().getColor(R.color.white));

        Button bttnTopProfile = findViewById(R.id.btMenu);
        bttnTopProfile.setVisibility(View.GONE);

        bttnTopProfile.setVisibility(View.VISIBLE);
        bttnTopProfile.setBackground(getResources().getDrawable(R.drawable.bg_back));
        bttnTopProfile.setTextColor(getResources().getColor(R.color.menu_golf_top));
        bttnTopProfile.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        bttnTopProfile.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        TextView textView = findViewById(R.id.top_title);
        textView.setTextColor(getResources().getColor(R.color.menu_golf_top));
        textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        textView.setSingleLine();
        textView.setText(getString(R.string.album_title));

        findViewById(R.id.top_edit).setVisibility(View.GONE);
        bttnTopProfile.setOnClickListener(this);
    }

    /**
     * Downloads one URL into the user's photo-score folder and reports to the delegate on the main
     * thread. A null result means success; any other string is an error message.
     */
    public static class DownloadTask extends AsyncTask<String, Integer, String> {
        private Context context;
        private MovieScoreObject movieScoreObjectDownload;
        private GolfDatabase mdb;
        private AdapterMovieDetail adapterMovieDetail;
        private int position;
        private MovieService.TaskDownloadDelegate taskDownloadDelegate;

        public DownloadTask(Context context, MovieScoreObject movieScoreObject, GolfDatabase mdb, AdapterMovieDetail adapterMovieDetail, int position, MovieService.TaskDownloadDelegate taskDownloadDelegate) {
            this.context = context;
            this.movieScoreObjectDownload = movieScoreObject;
            this.mdb = mdb;
            this.adapterMovieDetail = adapterMovieDetail;
            this.position = position;
            this.taskDownloadDelegate = taskDownloadDelegate;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            File outputFile;
            // Names the file and_album_ followed by the current millis, ending in _thumb.jpg when
            // the URL contains "thumb" and in .mp4 otherwise.
            final String movieFileName = FileUtil.getUserPhotoScoreDir(this.context, this.movieScoreObjectDownload.getUserId());
            final String timeCurrent = System.currentTimeMillis() + "";
            if (sUrl[0].contains("thumb")) {
                outputFile = new File(movieFileName + File.separator + "and_album_" + timeCurrent + "_thumb.jpg");
            } else {
                outputFile = new File(movieFileName + File.separator + "and_album_" + timeCurrent + ".mp4");
            }
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.connect();

                // A non-200 response becomes the error string before any file is opened. The
                // finally block still disconnects, and no local path is set.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }
                // getContentLength gives -1 when the server sends no length, and progress is then
                // skipped. Example: 2,048 of 8,192 bytes gives 25. total is a long, so total * 100
                // does not overflow an int on large files.
                int fileLength = connection.getContentLength();

                input = connection.getInputStream();
                output = new FileOutputStream(outputFile);
                byte[] data = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // On cancel the task returns null without setting a path; AsyncTask then calls
                    // onCancelled instead of onPostExecute, so the delegate is not told.
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    if (fileLength > 0) {
                        publishProgress((int) (total * 100 / fileLength));
                    }
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any exception, such as a bad URL or a write failure, becomes the error string,
                // and no local path is recorded.
                return e.toString();
            } finally {
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
                if (connection != null)
                    connection.disconnect();
            }
            // The local path is recorded only after the whole body was written. The "thumb"
            // test on the file name matches the naming rule used above.
            if (outputFile.getPath().contains("thumb")) {
                movieScoreObjectDownload.setLocalThumbPath(outputFile.getPath());
            } else {
                movieScoreObjectDownload.setLocalImagePath(outputFile.getPath());
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                taskDownloadDelegate.TaskDownloadResult(false, movieScoreObjectDownload, this.position, this.mdb);
                YgoLog.d("TASK_DOWNLOAD_RESULT", "DownloadTask fail: " + result);
            } else {
                YgoLog.d("TASK_DOWNLOAD_RESULT", "DownloadTask success: " + result);
                taskDownloadDelegate.TaskDownloadResult(true, movieScoreObjectDownload, this.position, this.mdb);
            }
        }
    }

    /**
     * Asks for confirmation first. OK shows the progress dialog and asks MovieService to delete
     * the current movie; the answer arrives in onDeleteVideoFinish.
     */
    private void showDialogDelete() {
        try {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.dialog_delete_photo_album))
                    .setNegativeButton(getString(R.string.cancel),
                            (dialog, id) -> dialog.dismiss())
                    .setPositiveButton("OK",
                            (dialog, id) -> {
                                // onDeleteVideoFinish dismisses this progress dialog.
                                progressDialog.show();
                                dialog.dismiss();
                                movieService.deleteMovie(movieDetail);
                            }
                    ).create().show();

        } catch (Exception e) {

        }
    }

    /**
     * OK shows the upload animation dialog and starts MovieService.uploadMovie on the current
     * movie; onUploadVideoResult dismisses the dialog.
     */
    private void showDialogUpload() {
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.upload_movie_message))
                    .setNegativeButton(getString(R.string.cancel),
                            (dialog, id) -> dialog.dismiss()
                    )
                    .setPositiveButton("OK",
                            (dialog, id) -> {
                                dialog.dismiss();
                                uploadingDialog.show(getSupportFragmentManager(), "dialog");
                                movieService.uploadMovie(movieDetail);
                            }
                    ).create();

            // Called before show because window features must be requested before the dialog
            // installs its content.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.show();
        } catch (Exception ex) {

        }
    }

    @Override
    public void onUploadVideoResult(boolean isSuccess, MovieScoreObject movieScoreObject) {
        uploadingDialog.dismiss();
        if (isSuccess) {
            imgUpload.setImageResource(R.drawable.ic_upload_off);
            (getCurrentView()).findViewById(R.id.img_upload).setVisibility(View.VISIBLE);
            adapterMovieDetail.updateItem(position, movieDetail.getCloudThumbPath(), movieDetail.getCloudImagePath(), movieScoreObject.getPhotoId(), true);
            DialogUtil.AlertMessage(getString(R.string.upload_success), MovieDetailAtc.this);
            Repro.track("Upload_MovieScore");
        } else {
            DialogUtil.AlertMessage(getString(R.string.upload_failed), MovieDetailAtc.this);
        }
    }

    @Override
    public void onSyncMovieFinish() {

    }

    /**
     * On success the item at position is removed and the page next in line is selected. Example:
     * with 3 movies, deleting index 2 leaves 2, so index 1 is selected; deleting index 0 selects
     * index 0, now the next movie. When none remain, the screen closes through onBackPressed.
     */
    @Override
    public void onDeleteVideoFinish(boolean isSuccess) {
        if (isSuccess) {
            adapterMovieDetail.removeItem(position);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (adapterMovieDetail.getCount() == 0) {
                onBackPressed();
            } else {
                selectPage(Math.min(position, adapterMovieDetail.getCount() - 1), false);
            }
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            YgoLog.i("Delete fail", "sucess = " + isSuccess);
        }
    }

    /**
     * Returns the pager's first child view; findViewById on it searches that view's descendants.
     */
    protected View getCurrentView() {
        return viewPager.getChildAt(0);
    }

    /**
     * Shows the progress dialog, which each later branch dismisses. A known history item opens
     * directly; otherwise the round is looked up by its server id.
     */
    @Override
    public void OnClickRoundInfo(final int position) {
        progressDialog.show();
        if (historyItem != null) {
            openHistoryDetail();
        } else {
            getAndCheckRoundInfo(position);
        }
    }

    /**
     * Passes the round's id, club, type, course (an empty string when blank) and the whole history
     * object to the history detail screen. The progress dialog is dismissed whether or not a
     * screen was started.
     */
    private void openHistoryDetail() {
        if (historyItem != null) {
            Intent i = new Intent(context, HistoryDetailActNew.class);
            i.putExtra("round_id", historyItem.getId());
            i.putExtra("club_name", historyItem.getClubName());
            i.putExtra("round_type", historyItem.getRound_type());
            if (!TextUtils.isEmpty(historyItem.getCourse_name())) {
                i.putExtra("course_name", historyItem.getCourse_name());
            } else {
                i.putExtra("course_name", "");
            }
            YgoLog.i("Photo Detail", "click Round_id=" + historyItem.getId());
            i.putExtra("play_history", historyItem);
            i.putExtra("has_extra", historyItem.getHasExtra());

            startActivity(i);
        }

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Runs on a new thread so the score card request does not block the UI. The server round id is
     * read from the tapped page, not from movieDetail.
     */
    private void getAndCheckRoundInfo(final int position) {
        new Thread() {
            public void run() {
                final String idRoundServer = adapterMovieDetail.getItem(position).getRoundServerId();
                HashMap<String, String> post = new HashMap<>();
                post.put("auth_token", Distance.getAuthTokenLogin(context));
                post.put("PARAM_ID", idRoundServer);

                GetScoreCardApi multipartTask = new GetScoreCardApi(post);
                RoundScoreCard mRoundScoreCard = new RoundScoreCard();
                try {
                    // Waits on GetScoreCardApi for the card; an exception is reported to
                    // Crashlytics and marks the card with a general error.
                    mRoundScoreCard = multipartTask.get();

                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    mRoundScoreCard.setErrorStatus(Constant.ErrorServer.ERROR_GENERAL);
                }
                // A round counts as found only when the card has a course id, so a failed request
                // falls to the toast branch. The history item built here is kept, so later
                // round-info taps open it without another lookup.
                if (mRoundScoreCard != null && !TextUtils.isEmpty(mRoundScoreCard.getCourse_id())) {
                    historyItem = HistoryObj.clone(mRoundScoreCard);
                    historyItem.setId(idRoundServer);

                    openHistoryDetail();
                } else {
                    // Posted to the UI thread because the toast and the dialog dismissal must not
                    // run on this worker thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(context, context.getString(R.string.photo_score_empty_round), Toast.LENGTH_SHORT).show();
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                }
            }
        }.start();
    }
}
