/*
 * Runs video downloads in the background as a started service, moving each request through a chain
 * of DownloadManager transfers. The chain is: environment lookup, metadata, thumbnail, then either
 * one movie file or a DASH manifest followed by its tracks one at a time. Callers use
 * startDownload, which checks policy, storage, network and duplicates on the calling side before
 * sending ACTION_DOWNLOAD_REQUEST; removeDownload sends ACTION_DOWNLOAD_REMOVE. Progress and
 * results live in the Movie content provider row created for each request, whose download_status
 * column each step updates. Every queued transfer registers a receiver in mDownloadReceiverMap
 * under its download id, and mRootReceiver routes each completion to it. The service stops itself
 * once no receiver is waiting and no row is in status 0 or 1.
 */
package jp.co.welnono.ulizaplayer;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.loader.content.Loader;

import com.google.android.exoplayer.dash.mpd.AdaptationSet;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescriptionParser;
import com.google.android.exoplayer.dash.mpd.Representation;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.welnono.ulizaplayer.PlayerContract.Movie;
import jp.co.welnono.ulizaplayer.loader.RemoteEnvLoader;
import jp.co.welnono.ulizaplayer.net.Meta;
import jp.co.welnono.ulizaplayer.net.NetworkUtils;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.net.WebApiHelper;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.ResourceUtils;

public class DownloadService extends Service {
    private static final String TAG = DownloadService.class.getSimpleName();
    /**
     * Id passed when mRemoteEnvLoaderListener is registered on the loader.
     */
    public static final int ID_REMOTE_ENV_LOADER = 10;
    public static final String EXTRA_DOWNLOAD_VIDEO_ID = "EXTRA_DOWNLOAD_VIDEO_ID";
    public static final String EXTRA_DOWNLOAD_URL = "EXTRA_DOWNLOAD_URL";

    /**
     * Actions handled in onStartCommand: REQUEST carries the video id and URL extras, and REMOVE
     * carries EXTRA_DATA_IDS as a long array of Movie row ids.
     */
    public static final String ACTION_DOWNLOAD_REQUEST = "ACTION_DOWNLOAD_REQUEST";
    public static final String ACTION_DOWNLOAD_REMOVE = "ACTION_DOWNLOAD_REMOVE";
    public static final String EXTRA_DATA_IDS = "EXTRA_DATA_IDS";

    /**
     * Network bitmasks for movie and DASH track transfers; NETWORK_ALL ORs the Wi-Fi and mobile
     * flags, so either network may carry the transfer.
     */
    private static final int NETWORK_WIFI = DownloadManager.Request.NETWORK_WIFI;
    private static final int NETWORK_ALL = DownloadManager.Request.NETWORK_WIFI
            | DownloadManager.Request.NETWORK_MOBILE;

    /**
     * File URI of the configured save directory, and the base of every destination path; it stays
     * null when no save path is set.
     */
    private Uri savePathUri = null;
    /**
     * Set once in setupDownloadSettings from the mobile-network setting. Metadata and thumbnail
     * requests ignore it and always allow both networks.
     */
    private int mAllowedNetworkTypesFlags;
    /**
     * Created on the first download request and reset after each load, so a later request can
     * trigger a fresh load; released in onDestroy.
     */
    private RemoteEnvLoader mRemoteEnvLoader;
    private DownloadManager mDownloadManager;


    /**
     * Completion callback for one DownloadManager request. rowId ties it to a Movie row so
     * removeDownloadingItems can drop it. srcUrl and destUrl are passed to the step that handles
     * the finished file, and are null for the metadata step.
     */
    abstract class DownloadReceiver extends BroadcastReceiver {
        final long rowId;
        final String srcUrl;
        final String destUrl;

        public DownloadReceiver(long rowId) {
            this(rowId, null, null);
        }

        public DownloadReceiver(long rowId, String srcUrl, String destUrl) {
            super();
            this.rowId = rowId;
            this.srcUrl = srcUrl;
            this.destUrl = destUrl;
        }
    }

    /**
     * Receiver for one DASH track that also carries the tracks still to fetch after it.
     */
    abstract class DashTrackDownloadReceiver extends DownloadReceiver {
        final List<String> remainingTrackList;

        public DashTrackDownloadReceiver(long rowId, List<String> remainingTrackList) {
            this(rowId, null, null, remainingTrackList);
        }

        public DashTrackDownloadReceiver(long rowId, String srcUrl, String destUrl,
                List<String> remainingTrackList) {
            super(rowId, srcUrl, destUrl);
            // The receiver keeps its own copy, and the next startDownloadDashTrack call removes
            // entries from that copy.
            this.remainingTrackList = new ArrayList<String>(remainingTrackList);
        }
    }

    /**
     * Used to store {@link DownloadReceiver} that waiting {@link DownloadManager#ACTION_DOWNLOAD_COMPLETE}
     *  Meta Download / Thumbnail Download / Single Movie Download / MPD Download
     */
    private final HashMap<Long, DownloadReceiver> mDownloadReceiverMap = new HashMap<Long, DownloadReceiver>();
    /**
     * Registered in onCreate for ACTION_DOWNLOAD_COMPLETE. It forwards each completion only to the
     * receiver stored for that download id, so completions of other downloads, or of rows whose
     * receivers were removed, are ignored.
     */
    private final BroadcastReceiver mRootReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.enter(TAG, "onReceive", "");
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // The entry is removed before the callback runs, so the callback can register the
                // next step's download. The emptiness check below then sees that new entry and
                // keeps the service alive.
                final BroadcastReceiver receiver = mDownloadReceiverMap.remove(Long.valueOf(downloadId));
                if (receiver != null) {
                    // Exceptions from a step are printed here, so one step's failure does not
                    // escape onReceive.
                    try {
                        receiver.onReceive(context, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // stop myself
                    if (mDownloadReceiverMap.isEmpty()) {
                        stopServiceIfDownloadNotRunning();
                    }
                }
            } else {
                Log.e(TAG, "NOT ACTION_DOWNLOAD_COMPLETE: action = " + action);
            }
        }

    };
    /**
     * Obtain {@link RemoteEnv} Listener
     */
    public Loader.OnLoadCompleteListener<RemoteEnvLoader.Result> mRemoteEnvLoaderListener =
            new Loader.OnLoadCompleteListener<RemoteEnvLoader.Result>() {

        @Override
        public void onLoadComplete(Loader<RemoteEnvLoader.Result> loader,
                RemoteEnvLoader.Result result) {
            // Resetting first lets the next onStartCommand start a new load instead of finding the
            // loader still started. Every task queued while this load ran is served by this one
            // result.
            Log.enter(TAG, "onLoadComplete", "result=" + result);
            mRemoteEnvLoader.reset();

            // Status 0 is success: each waiting task starts its metadata download, and the list is
            // cleared inside the same lock onStartCommand uses to add to it.
            if (result.status == 0) {
                synchronized (mTaskListLock) {
                    if (mTaskListWaitingRemoteEnv.isEmpty()) return;
                    for (Task task : mTaskListWaitingRemoteEnv) {
                        task.startDownloadMeta();
                    }
                    mTaskListWaitingRemoteEnv.clear();
                }
            } else {
                Log.e(TAG, "Failed to obtain RemoteEnv, clear stacked task");

                // Status 1002 sends the user to session renewal instead of showing the network
                // error toast; either way the queued tasks are dropped.
                if (result.status == 1002) {
                    renewSession();
                } else {
                    String toast = getString(R.string.msg_network_connection_error);
                    Toast.makeText(DownloadService.this, toast, Toast.LENGTH_LONG).show();
                }
                synchronized (mTaskListLock) {
                    if (mTaskListWaitingRemoteEnv.isEmpty()) return;
                    // Rows of the waiting tasks are deleted outright, so no row remains for a
                    // download that never started.
                    for (Task task : mTaskListWaitingRemoteEnv) {
                        deleteRowWithVideoId(task.mVideoId);
                    }
                    mTaskListWaitingRemoteEnv.clear();
                }
            }
        }
    };
    /**
     * Tasks whose row already exists but which wait for the remote environment; guarded by
     * mTaskListLock and drained in mRemoteEnvLoaderListener.
     */
    private List<Task> mTaskListWaitingRemoteEnv = new ArrayList<Task>();
    private final Object mTaskListLock = new Object();

    /**
     * Runs on the caller's side before the service is involved. Each failing check shows a toast
     * and returns false. True means only that the request intent was sent, not that the download
     * succeeded.
     */
    public static boolean startDownload(Context context, String videoId, String url) {

        Log.enter(TAG, "startDownload", "");

        if (RemoteEnv.isStreamingOnly()) {
            Toast.makeText(context, R.string.msg_not_allowed_download, Toast.LENGTH_LONG).show();
            return false;
        }
        final String savePath = AppSettings.getSavePath();
        if (TextUtils.isEmpty(savePath)) {
            Toast.makeText(context, R.string.msg_unable_download_storage_unavailable, Toast.LENGTH_LONG).show();
            return false;
        }

        // 0 means the network is usable. 1003 gets its own message about downloading over mobile
        // data, and any other non-zero code gets the generic network error.
        int netErrCode = NetworkUtils.checkNetworkStat(context);

        if (netErrCode != 0) {
            if (netErrCode == 1003) {
                Toast.makeText(context, R.string.msg_not_allowed_3g_download, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, R.string.msg_network_connection_error, Toast.LENGTH_LONG).show();
            }
            return false;
        }

        // A DASH URL is refused up front when the app option reports no DASH playback support.
        if (Util.isDash(url) && (AppOption.isDashPlaybackSupported() == false)) {
            Toast.makeText(context, R.string.playbackerror_desc_unsupport_content, Toast.LENGTH_LONG).show();
            return false;
        }

        // Check if the movie is already downloaded.
        ContentResolver resolver = context.getContentResolver();

        // previous error processing
        deleteRowInStatusFailed(resolver);

        // Rows in status 2 were purged just above, so a video whose earlier download failed passes
        // this check. Any other row with the same videoid, finished or in progress, blocks the new
        // request.
        Cursor c = null;
        try {
            c = resolver.query(Movie.CONTENT_URI,
                    null,
                    "videoid=?",
                    new String[]{videoId}, null);
            if (c != null && c.moveToFirst() == true) {
                Log.d(TAG, "already exist videoid = " + c.getString(c.getColumnIndex("videoid")));
                Toast.makeText(context, R.string.msg_already_downloaded_movie, Toast.LENGTH_LONG).show();
                return false;
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // The service does the rest asynchronously in onStartCommand.
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_DOWNLOAD_REQUEST);
        intent.putExtra(DownloadService.EXTRA_DOWNLOAD_VIDEO_ID, videoId);
        intent.putExtra(DownloadService.EXTRA_DOWNLOAD_URL, url);
        context.startService(intent);

        Toast.makeText(context,R.string.msg_downloaded_started, Toast.LENGTH_LONG).show();
        return true;
    }

    /**
     * The service only drops the completion receivers tied to these row ids; the code here touches
     * neither DownloadManager nor the database.
     */
    public static void removeDownload(Context context, long... ids) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_DOWNLOAD_REMOVE);
        intent.putExtra(DownloadService.EXTRA_DATA_IDS, ids);
        context.startService(intent);
    }

    public DownloadService() {
        super();
        Log.enter(TAG, "DownloadService", "");

    }

    /**
     * Stops the service only when no Movie row has download_status 0 or 1, the values set while a
     * request is queued and while its metadata, thumbnail and movie steps run. Rows in 2 or 3 do
     * not keep it alive.
     */
    private void stopServiceIfDownloadNotRunning() {
        ContentResolver resolver = getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(Movie.CONTENT_URI,
                    null,
                    "download_status=? OR download_status=?",
                    new String[] { String.valueOf(0), String.valueOf(1) },
                    null);
            if (cursor != null && cursor.moveToFirst()
                    && cursor.getCount() > 0) {
                Log.d(TAG, "Any download process might be running");
                return;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Log.d(TAG, "No download process might be running, stop service");
        stopSelf();
    }

    @Override
    public void onCreate() {
        Log.enter(TAG, "onCreate", "");
        // Settings are read only here, so changing the save path or the mobile-network setting
        // does not affect this service instance until it is recreated.
        setupDownloadSettings();
        mDownloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        final IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Registered for the service's whole life and unregistered in onDestroy; it is in place
        // before any request is queued.
        registerReceiver(mRootReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.enter(TAG, "onStartCommand", "start id " + startId + ": " + intent);

        // Any exception, including a rethrown Task construction failure, is printed and swallowed,
        // so the stop check below still runs.
        try {
            if (intent != null) {
                String action = intent.getAction();
                if (ACTION_DOWNLOAD_REQUEST.equals(action)) {
                    String videoId = intent.getStringExtra(EXTRA_DOWNLOAD_VIDEO_ID);
                    String url = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
                    Log.v(TAG,"videoid="+videoId + " url="+url);
                    // The row is inserted in status 0 before the URL is validated. That is why a
                    // failing Task constructor deletes it again by video id.
                    Uri entryUri = createDownloadEntry(videoId);

                    Task task;
                    try {
                        task = new Task(videoId, url, entryUri);
                    } catch (RuntimeException e) {
                        deleteRowWithVideoId(videoId);
                        throw e;
                    }
                    // Added under the lock because the loader listener drains this list.
                    synchronized (mTaskListLock) {
                        mTaskListWaitingRemoteEnv.add(task);
                    }

                    // One loader serves all queued tasks; if a load is already running, this task
                    // simply waits for its result.
                    if (mRemoteEnvLoader == null) {
                        Log.v(TAG,"new RemoteEnvLoader");
                        mRemoteEnvLoader = new RemoteEnvLoader(getApplicationContext(), RemoteEnv.getEnvironmentApi());
                        mRemoteEnvLoader.registerListener(ID_REMOTE_ENV_LOADER, mRemoteEnvLoaderListener);
                    }

                    Log.v(TAG,"mRemoteEnvLoader.isStarted()="+mRemoteEnvLoader.isStarted());
                    if (mRemoteEnvLoader.isStarted() == false) {
                        mRemoteEnvLoader.startLoading();
                    }

                } else if (ACTION_DOWNLOAD_REMOVE.equals(action)) {
                    removeDownloadingItems(intent.getLongArrayExtra(EXTRA_DATA_IDS));
                }
            } else {
                Log.v(TAG,"Intent is null");
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        // Stops at once when nothing is waiting, as after a remove request or a rejected task. A
        // queued task keeps the service running until the loader result has been handled.
        if (mDownloadReceiverMap.isEmpty() && mTaskListWaitingRemoteEnv.isEmpty()) {
            stopSelf();
        }

        Log.d(TAG, "onStartCommand out");
        // START_STICKY lets the system recreate the service after it is killed, delivering a null
        // intent, which is only logged above.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.enter(TAG, "onDestroy", "");
        // The loader exists only if a download request arrived. Its listener is removed before
        // reset, so no later result reaches a destroyed service.
        if (mRemoteEnvLoader != null) {
            mRemoteEnvLoader.unregisterListener(mRemoteEnvLoaderListener);
            mRemoteEnvLoader.reset();
            mRemoteEnvLoader = null;
        }
        unregisterReceiver(mRootReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.enter(TAG, "onBind", "This service ignore bind");
        return null;
    }

    /**
     * Setup relative to download settings
     */
    private void setupDownloadSettings() {
        Log.enter(TAG, "setupDownloadSettings", "");
        // Network setting
        if (AppSettings.allowDownloadViaMobileNetwork()) {
            mAllowedNetworkTypesFlags = NETWORK_ALL;
        } else {
            mAllowedNetworkTypesFlags = NETWORK_WIFI;
        }
        // Save path setting
        final String savePath = AppSettings.getSavePath();
        Log.d(TAG, "setupDownloadSettings savePath=" + savePath);
        // With no save path, savePathUri stays null; startDownload refuses requests in that state
        // on the caller side.
        if (!TextUtils.isEmpty(savePath)) {
            File dir = new File(savePath);
            savePathUri = Uri.fromFile(dir);
        }
    }

    /**
     * Inserts the tracking row with status 0 and the current time in milliseconds as
     * register_date. The last segment of the returned row URI becomes the task's row id.
     */
    private Uri createDownloadEntry(String videoId) {
        Uri dbEntryUri;
        ContentResolver resolver = getContentResolver();
        // insert database row
        ContentValues values = new ContentValues();
        values.put("register_date", System.currentTimeMillis());
        values.put("videoid", videoId);
        values.put("download_status", 0);
        dbEntryUri = resolver.insert(Movie.CONTENT_URI, values);
        Log.d(TAG,"create: " + dbEntryUri);
        return dbEntryUri;
    }

    /**
     * Remove the request waiting the Download Completion  reception
     *  @param ids ROW_IDs has deleted
     */
    private void removeDownloadingItems(long[] ids) {
        // The array is null when the intent lacks the extra. For each id, every receiver with that
        // rowId is removed, and removing through the iterator keeps the map iteration valid.
        if (ids == null) return;
        for (int i = 0; i < ids.length; i++) {
            long id = ids[i];

            Iterator<Map.Entry<Long, DownloadReceiver>> iterator = mDownloadReceiverMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, DownloadReceiver> entry = iterator.next();
                DownloadReceiver receiver = entry.getValue();
                if (receiver.rowId == id) {
                    Log.d(TAG, "Removed receiver for waiting Download Completion: id="+id);
                    iterator.remove();
                }
            }
        }
    }
    /**
     * Delete rows corresponding to the videoId
     */
    private void deleteRowWithVideoId(String videoId) {
        // Rows are matched by videoid, so every row for that video is deleted, not just the row of
        // one task.
        if (TextUtils.isEmpty(videoId)) return;
        String where = "videoid=?";

        ContentResolver resolver = getContentResolver();
        resolver.delete(Movie.CONTENT_URI, where, new String[]{videoId});
    }

    /**
     * Delete all rows in status failed
     */
    private static void deleteRowInStatusFailed(ContentResolver resolver) {
        if (resolver == null) return;
        // Builds the clause download_status=2 inline; the value is a constant, so no selection
        // arguments are needed.
        String where = "download_status" + '=' + 2;
        resolver.delete(Movie.CONTENT_URI, where, null);
    }


    /**
     * The action comes from a resource looked up by name; when the app defines none, no renewal is
     * attempted. FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
     */
    private void renewSession() {
        String action = ResourceUtils.getString(getApplicationContext(), "ulizaplayer.intent.ACTION_ATTEMPT_RENEW_SESSION");
        if (TextUtils.isEmpty(action)) {
            return;
        }

        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        i.setAction(action);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * Used by the steps to mark failure (2) or completion (3) on the row given by rowUri.
     */
    public static void updateDatabaseWithStatus(ContentResolver resolver, Uri rowUri, int status) {
        ContentValues rowValues = new ContentValues();
        rowValues.put("download_status", status);
        resolver.update(rowUri, rowValues, null, null);
    }

    /**
     * One download request. It owns the row URI and moves through metadata, thumbnail and movie,
     * each step started from the completion callback of the one before.
     */
    private class Task {
        private final long mRowId;
        private final String mVideoId;
        private final String mVideoUrl;
        private final ContentResolver mContentResolver;
        private final Uri mPlayerUri;


        /**
         * Throws IllegalArgumentException for an empty video id or for any scheme other than plain
         * http, so an https URL is rejected. Throws NumberFormatException if the row URI does not
         * end in a number. onStartCommand deletes the row in each case.
         */
        public Task(String videoId, String uri, Uri playerUri) {
            if (TextUtils.isEmpty(videoId)) {
                throw new IllegalArgumentException("videoid is empty");
            }
            mVideoId = videoId;
            Uri scheme = Uri.parse(uri);
            if ("http".equals(scheme.getScheme()) == false) {
                throw new IllegalArgumentException("Scheme must be 'http': Scheme = "
                        + scheme.getScheme());
            }
            mVideoUrl = scheme.toString();
            mContentResolver = getContentResolver();
            this.mPlayerUri = playerUri;
            mRowId = Long.parseLong(playerUri.getLastPathSegment());
        }

        private void startDownloadMeta() {
            Log.enter(TAG, "startDownloadMeta", "Videoid=" + mVideoId);

            // Without a metadata endpoint the task cannot start, so its row is deleted.
            if (TextUtils.isEmpty(RemoteEnv.getMetaApi())) {
                Log.e(TAG, "RemoteEnv is empty. Could not start download Meta");
                deleteRowWithVideoId(mVideoId);
                return;
            }
            Uri.Builder builder = Uri.parse(RemoteEnv.getMetaApi()).buildUpon();
            String videoId = mVideoId;
            builder.appendQueryParameter("videoid", videoId);

            // Metadata goes to DownloadManager's default location with both networks allowed,
            // whatever the user setting; it is read back through openDownloadedFile.
            final long downloadId = enqueueDownloadRequest(builder.build(), null, null,
                    DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE,
                    "Meta");

            // Register DOWNLOAD_COMPLETE receiver
            DownloadReceiver receiver = new DownloadReceiver(mRowId) {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onReceiveDownloadMeta(context, intent);
                }
            };
            mDownloadReceiverMap.put(downloadId, receiver);
        }

        private void onReceiveDownloadMeta(Context context, Intent intent) {
            Log.enter(TAG, "onReceiveDownloadMeta", "");


            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Log.d(TAG, "End Meta downloadId = " + downloadId + ", videoid = " + mVideoId);

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = mDownloadManager.query(query);

            // Without a DownloadManager record for the id the result cannot be read, so the row is
            // marked 2.
            if (cursor == null || !cursor.moveToFirst()) {
                Log.d(TAG, "onReceiveDownloadMeta: Unable to find record: downloadId=" + downloadId);
                updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                return;
            }

            boolean error = false;
            int errorReason = 0;

            try {
                final int columnStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (columnStatus == DownloadManager.STATUS_SUCCESSFUL) {
                    // Download Successful
                    // Parse the contents of the downloaded file
                    ParcelFileDescriptor fd = mDownloadManager.openDownloadedFile(downloadId);
                    // This stream closes the descriptor when it is closed, so closing the reader
                    // releases the downloaded file.
                    ParcelFileDescriptor.AutoCloseInputStream is = new ParcelFileDescriptor.AutoCloseInputStream(fd);

                    InputStreamReader reader = new InputStreamReader(is, "UTF-8");
                    Meta meta = Meta.fromJson(reader);
                    reader.close();

                    // Status 1 marks the row as in progress with its metadata filled in; the
                    // thumbnail step follows.
                    ContentValues values = new ContentValues();
                    values.put("title", meta.getTitle());
                    values.put("description", meta.getDescription());
                    values.put("duration", meta.getDuration());
                    values.put("size", meta.getVideoSize());
                    values.put("download_status", 1);
                    mContentResolver.update(mPlayerUri, values, null, null);
                    startDownloadThumbnail(meta.getThumbnailUrl());
                } else if (columnStatus == DownloadManager.STATUS_FAILED) {
                    errorReason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                    final String msg = DownloadManagerHelper.getErrorReason(errorReason);
                    Log.e(TAG, "onReceiveDownloadMeta: " + msg);
                    error = true;
                }
            } catch (Exception e) {
                Log.e(TAG, "onReceiveDownloadMeta: exception ", e);
                error = true;
            } finally {
                cursor.close();
            }
            // The metadata entry is removed from DownloadManager whether it was parsed or failed,
            // once its content has been copied or rejected.
            mDownloadManager.remove(downloadId);

            // A status other than successful or failed leaves error false, so the row stays
            // unchanged.
            if (error == false) return;

            updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);

            // For HTTP failures COLUMN_REASON holds the HTTP status. On 401 the row is deleted
            // rather than kept as failed, and session renewal starts.
            if (errorReason == 401) {
                deleteRowWithVideoId(mVideoId);
                renewSession();
            }
        }

        private void startDownloadThumbnail(final String srcUrl) {
            Log.enter(TAG, "startDownloadThumbnail", "srcUrl=" + srcUrl);

            // The thumbnail goes to <save dir>/<videoId>.t. isInsideSaveDir rejects a video id
            // that would resolve outside the save directory, such as one containing ../ segments.
            String fileName = mVideoId + ".t";
            final Uri dstUri = Uri.withAppendedPath(savePathUri, fileName);
            if (!isInsideSaveDir(dstUri)) {
                Log.e(TAG, "startDownloadThumbnail: destination outside save path: " + dstUri);
                updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                return;
            }

            final long downloadId = enqueueDownloadRequest(Uri.parse(srcUrl),
                    dstUri, null,
                    DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE,
                    "Thumbnail");

            // Register DOWNLOAD_COMPLETE receiver
            DownloadReceiver receiver = new DownloadReceiver(mRowId, srcUrl, dstUri.getPath()) {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onReceiveDownloadThumbnail(context, intent, srcUrl, destUrl);
                }
            };
            mDownloadReceiverMap.put(downloadId, receiver);

            // The download id and source URL are recorded on the row after the request has been
            // queued.
            ContentValues values = new ContentValues();
            values.put("thumbnail_download_id", downloadId);
            values.put("thumbnail_src_url", srcUrl);
            mContentResolver.update(mPlayerUri, values, null, null);
        }

        private void onReceiveDownloadThumbnail(Context context, Intent intent, String srcUrl, String destUrl) {
            Log.enter(TAG, "onReceiveDownloadThumbnail", "destUrl=" + destUrl);
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);

            Cursor cursor = mDownloadManager.query(query);

            if (cursor == null || !cursor.moveToFirst()) {
                Log.d(TAG, "onReceiveDownloadThumbnail: Unable to find record: downloadId=" + downloadId);
                updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                return;
            }

            try {
                final int columnStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (columnStatus == DownloadManager.STATUS_SUCCESSFUL) {
                    ContentValues values = new ContentValues();
                    File thumbnail = new File(destUrl);
                    // A missing file after a successful transfer marks the row 2, yet the movie
                    // step below still starts and later writes the row's status again.
                    if (thumbnail.exists() == true) {
                        values.put("thumbnail_file_name", thumbnail.getName());
                        values.put("download_status", 1);
                    } else {
                        Log.e(TAG, "onReceiveDownloadThumbnail: not exists "+thumbnail.getPath());
                        values.put("download_status", 2);
                    }
                    mContentResolver.update(mPlayerUri, values, null, null);
                    startDownloadMovie(mVideoUrl);
                } else if (columnStatus == DownloadManager.STATUS_FAILED) {
                    int errorReason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                    final String msg = DownloadManagerHelper.getErrorReason(errorReason);
                    Log.e(TAG, "onReceiveDownloadThumbnail: " + msg);
                    updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                    mDownloadManager.remove(downloadId);
                }
            } finally {
                cursor.close();
            }

        }

        private void startDownloadMovie(String srcUrl) {
            // The suffix test ignores case, so both .../a.MPD and .../a.mpd take the DASH path.
            if (srcUrl.toLowerCase().endsWith(".mpd")) {
                startDownloadDashManifest(srcUrl);
            } else {
                startDownloadSingleMovie(srcUrl);
            }
        }

        private void startDownloadSingleMovie(final String srcUrl) {
            // The file keeps the extension Util.getExtension returns for the source, e.g.
            // <videoId>.mp4 for a .mp4 URL.
            final String fileName = mVideoId + "." + Util.getExtension(srcUrl);
            final Uri dstUri = Uri.withAppendedPath(savePathUri, fileName);
            if (!isInsideSaveDir(dstUri)) {
                Log.e(TAG, "startDownloadSingleMovie: destination outside save path: " + dstUri);
                updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                return;
            }

            // Movie transfers follow the user's network setting through mAllowedNetworkTypesFlags.
            final long downloadId = enqueueDownloadRequest(Uri.parse(srcUrl),
                    dstUri, null, mAllowedNetworkTypesFlags, "Movie");

            // Register DOWNLOAD_COMPLETE receiver
            DownloadReceiver receiver = new DownloadReceiver(mRowId, srcUrl, dstUri.getPath()) {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onReceiveDownloadMovie(context, intent, srcUrl, destUrl);
                }
            };
            mDownloadReceiverMap.put(downloadId, receiver);

            ContentValues values = new ContentValues();
            values.put("movie_download_id", downloadId);
            values.put("movie_src_url", srcUrl);
            values.put("movie_file_name", fileName);

            Log.v(TAG,"start download : "+ fileName);
            mContentResolver.update(mPlayerUri, values, null, null);
        }

        private void onReceiveDownloadMovie(Context context, Intent intent, String srcUrl, String destUrl) {
            Log.enter(TAG, "onReceiveDownloadMovie", "");
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);

            Cursor cursor = mDownloadManager.query(query);

            if (cursor == null || !cursor.moveToFirst()) {
                Log.d(TAG, "onReceiveDownloadMovie: Unable to find record: downloadId=" + downloadId);
                updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                return;
            }

            try {
                final int columnStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (columnStatus == DownloadManager.STATUS_SUCCESSFUL) {
                    ContentValues values = new ContentValues();
                    File movie = new File(destUrl);
                    // Status 3 and movie_byte_total are set only when the file is actually at the
                    // expected path; otherwise the row gets status 2.
                    if (movie.exists() == true) {
                        values.put("movie_file_name", movie.getName());
                        final long totalBytes = cursor.getLong(
                                cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        values.put("movie_byte_total", totalBytes);
                        values.put("download_status", 3);
                    } else {
                        Log.d(TAG, "Downloaded file was not found: " + movie.toString());
                        values.put("download_status", 2);
                    }
                    mContentResolver.update(mPlayerUri, values, null, null);
                } else if (columnStatus == DownloadManager.STATUS_FAILED) {
                    int errorReason = cursor.getInt(cursor.getColumnIndex(
                            DownloadManager.COLUMN_REASON));
                    DownloadManagerHelper.getErrorReason(errorReason);
                    updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                    mDownloadManager.remove(downloadId);
                }
            } finally {
                cursor.close();
            }
        }

        /**
         * Compares canonical paths, so ../ segments and symbolic links are resolved before the
         * test. The separator is appended to the base: with base /sd/dl, the target /sd/dl2/x is
         * rejected while /sd/dl/x passes. An IOException while resolving either path counts as
         * outside.
         */
        private boolean isInsideSaveDir(Uri dstUri) {
            try {
                String base = new File(savePathUri.getPath()).getCanonicalPath();
                String target = new File(dstUri.getPath()).getCanonicalPath();
                String prefix = base.endsWith(File.separator) ? base : base + File.separator;
                return target.startsWith(prefix);
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * Builds and queues one hidden DownloadManager request and returns its download id, which
         * the caller uses as its key in mDownloadReceiverMap. A null dstUri leaves the file at
         * DownloadManager's default location.
         */
        private long enqueueDownloadRequest(final Uri srcUri, Uri dstUri, String mime,
                int networkFlag, String title) {

            Log.enter(TAG, "enqueueDownloadRequest", "title=" + title + ", srcUri="
                    + srcUri + ", dstUri=" + dstUri);

            DownloadManager.Request request = new DownloadManager.Request(srcUri);
            // The custom User-Agent header is added only when the remote environment enables it.
            if (RemoteEnv.isCustomUserAgentEnabled() == true) {
                request.addRequestHeader("User-Agent", Util.makeUserAgent(null));
            }

            if (dstUri != null) {
                request.setDestinationUri(dstUri);
            }
            request.setTitle(title);
            request.setVisibleInDownloadsUi(false);
            request.setAllowedNetworkTypes(networkFlag);

            // Every caller in this class passes null, so requests are tagged
            // application/octet-stream.
            if (TextUtils.isEmpty(mime) == true) {
                request.setMimeType("application/octet-stream");
                Log.d(TAG, "no mime type");
            } else {
                request.setMimeType(mime);
            }

            // Cookies that the WebView CookieManager holds for this URL are copied into the
            // request's Cookie header.
            String cookie = CookieManager.getInstance().getCookie(srcUri.toString());
            if (TextUtils.isEmpty(cookie) == false) {
                Log.d(TAG, "Download cookie attached");
                request.addRequestHeader("Cookie", cookie);
            }
            return mDownloadManager.enqueue(request);
        }


        private void startDownloadDashManifest(final String srcUrl) {
            Log.enter(TAG, "startDashDownload", "srcUrl=" + srcUrl);

            // Util.isDash checks the URL again after the .mpd suffix test in startDownloadMovie.
            if (Util.isDash(srcUrl) == false) {
                Log.d(TAG, "startDashDownload: srcUrl might not be MPD");
                updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                return;
            }

            // The manifest goes to <save dir>/<videoId>/movie.mpd, and its tracks later land in
            // the same <videoId> directory.
            final String fileName = mVideoId + "/movie.mpd";
            final Uri dstUri = Uri.withAppendedPath(savePathUri, fileName);
            if (!isInsideSaveDir(dstUri)) {
                Log.e(TAG, "startDashDownload: destination outside save path: " + dstUri);
                updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                return;
            }

            // Create subdirectory to store later downloaded DASH tracks.
            new File(dstUri.getPath()).getParentFile().mkdirs();

            final long downloadId = enqueueDownloadRequest(Uri.parse(srcUrl),
                    dstUri, null, mAllowedNetworkTypesFlags, "Movie");

            // Register receiver.
            DownloadReceiver receiver = new DownloadReceiver(mRowId, srcUrl, dstUri.getPath()) {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onReceiveDownloadMpd(context, intent, srcUrl, destUrl);
                }
            };
            mDownloadReceiverMap.put(downloadId, receiver);

            // movie_file_name records the relative path <videoId>/movie.mpd; later track steps
            // overwrite only movie_download_id.
            ContentValues values = new ContentValues();
            values.put("movie_download_id", downloadId);
            values.put("movie_src_url", srcUrl);
            values.put("movie_file_name", fileName);
            Log.v(TAG, "start download : "+ dstUri.getPath());
            mContentResolver.update(mPlayerUri, values, null, null);
        }

        private void onReceiveDownloadMpd(Context context, Intent intent, String srcUrl,
                String destUrl) {
            Log.enter(TAG, "onReceiveDownloadMpd", "destUrl=" + destUrl);

            FileInputStream fis = null;
            // The manifest is read straight from destUrl. Any IOException while opening or parsing
            // it marks the row 2.
            File mpdManifest = new File(destUrl);

            MediaPresentationDescription manifest;
            final MediaPresentationDescriptionParser parser =
                    new MediaPresentationDescriptionParser();
            try {
                fis = new FileInputStream(mpdManifest);
                // srcUrl is passed as the base URI, so relative URLs in the manifest resolve
                // against the remote manifest location, not the local file.
                manifest = parser.parse(srcUrl, fis);
            } catch (IOException e) {
                Log.d(TAG, "onReceiveDownloadMpd: Unable to parse MPD", e);
                updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                return;
            } finally {
                try {
                    if (fis != null) fis.close();
                } catch (IOException e) {}
            }

            // Only a single-period manifest is downloaded; more periods mark the row 2.
            if (manifest.getPeriodCount() > 1) {
                Log.d(TAG, "onReceiveDownloadMpd: more than one Period in manifest, "
                        + "aborting download");
                updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                return;
            }

            // Collects one URL per representation, taken from its index URI, across all adaptation
            // sets of period 0; these are the files fetched one by one.
            final List<String> trackList = new ArrayList<String>();
            for (AdaptationSet adaptationSet : manifest.getPeriod(0).adaptationSets) {
                for (Representation representation : adaptationSet.representations) {
                    final String segmentTrackUrl = representation.getIndexUri().getUriString();
                    Log.d(TAG, "onReceiveDownloadMpd: Adding track: " + segmentTrackUrl);
                    trackList.add(segmentTrackUrl);
                }
            }

            // Content lengths are fetched over the network, so that work runs on a new thread
            // instead of the main thread this callback runs on.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    checkTrackTotalBytesAndStartDownload(trackList);
                }
            }).start();
        }

        /**
         * Sums the remote content length of every track into movie_byte_total before any track is
         * queued. A non-positive length fails the row only once an earlier track has added bytes:
         * sizes 0 then 500 give 500, while 500 then 0 fail at the second track.
         */
        private void checkTrackTotalBytesAndStartDownload(final List<String> trackList) {
            Log.enter(TAG, "checkTrackTotalBytesAndStartDownload", "");
            long totalBytes = 0;
            for (String trackUrl : trackList) {
                int size = WebApiHelper.getContentLength(trackUrl);
                if (totalBytes > 0 && size <= 0) {
                    Log.d(TAG, "checkTrackTotalBytesAndStartDownload: Unable to check length: "
                            + "trackUrl=" + trackUrl);
                    updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                    return;
                } else {
                    totalBytes += size;
                }
            }
            Log.d(TAG, "checkTrackTotalBytesAndStartDownload: totalBytes=" + totalBytes);
            ContentValues values = new ContentValues();
            values.put("movie_byte_total", totalBytes);
            getContentResolver().update(mPlayerUri, values, null, null);
            // Posting to the main looper brings queueing of the first track, and the write to
            // mDownloadReceiverMap, back onto the main thread where the completion receivers run.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    startDownloadDashTrack(trackList);
                }
            });
        }


        /**
         * Queues the head of trackList and hands the rest to the receiver. Each completion calls
         * back here with the remainder, so tracks download one at a time, and an empty list means
         * every track finished (status 3).
         */
        private void startDownloadDashTrack(final List<String> trackList) {
            Log.enter(TAG, "startDownloadDashTrack", "");

            if (trackList == null) {
                Log.d(TAG, "trackList should not be null");
                updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                return;
            }

            if (trackList.isEmpty()) {
                Log.d(TAG, "trackList is empty, completed download");
                updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 3);
                return;
            }

            // remove(0) changes the list passed in, which is either the manifest's list or the
            // previous receiver's own copy.
            final Uri trackUri = Uri.parse(trackList.remove(0));
            final String trackFileName = trackUri.getLastPathSegment();
            final Uri dstUri = Uri.withAppendedPath(savePathUri, mVideoId + "/" + trackFileName);
            // The file name is the URL's last path segment, so .../v1/seg.mp4 becomes <save
            // dir>/<videoId>/seg.mp4. The row gets status 2 for an empty name, a path outside the
            // save directory, or a parent directory not named like the manifest's <videoId>
            // directory.
            if (TextUtils.isEmpty(trackFileName) || !isInsideSaveDir(dstUri)
                    || !new File(dstUri.getPath()).getParentFile().getName().equals(new File(
                            Uri.withAppendedPath(savePathUri, mVideoId + "/movie.mpd").getPath())
                            .getParentFile().getName())) {
                Log.e(TAG, "startDownloadDashTrack: destination outside save path: " + dstUri);
                updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                return;
            }


            final long downloadId = enqueueDownloadRequest(trackUri, dstUri, null,
                    mAllowedNetworkTypesFlags, "Movie");

            // Register receiver.
            DashTrackDownloadReceiver receiver = new DashTrackDownloadReceiver(mRowId,
                    trackUri.toString(), dstUri.getPath(), trackList) {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onReceiveDownloadDashTrack(context, intent, srcUrl, destUrl, remainingTrackList);
                }
            };
            mDownloadReceiverMap.put(downloadId, receiver);

            // Only the current download id is recorded, so the row points at whichever track is in
            // flight.
            ContentValues values = new ContentValues();
            values.put("movie_download_id", downloadId);
            Log.v(TAG, "start download : "+ dstUri.getPath());
            mContentResolver.update(mPlayerUri, values, null, null);
        }

        private void onReceiveDownloadDashTrack(Context context, Intent intent, String srcUrl,
                String destUrl, List<String> remainingTrackList) {
            Log.enter(TAG, "onReceiveDownloadDashTrack", "srcUrl=" + srcUrl + ", destUrl=" + destUrl);
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = mDownloadManager.query(query);
            try {
                if (cursor == null || !cursor.moveToFirst()) {
                    Log.e(TAG, "Unable to find record: downloadId=" + downloadId);
                    updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                    return;
                }

                final int columnStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (columnStatus == DownloadManager.STATUS_SUCCESSFUL) {
                    Log.d(TAG, "Download was successful");
                    File track = new File(destUrl);
                    if (track.exists() == false) {
                        Log.d(TAG, "Track has been deleted unexpectedly: " + destUrl);
                        updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                        return;
                    }

                    // Progress is the byte count Util.getTotalBytesUnderDir returns for the
                    // track's directory with the .mp4 filter. It is written to
                    // movie_byte_downloaded only when positive, against the movie_byte_total
                    // stored before the first track.
                    final long totalBytes = Util.getTotalBytesUnderDir(track.getParentFile(),
                            ".mp4");
                    Log.d(TAG, "File existing, total bytes=" + totalBytes);

                    // Notify update of byte progress
                    if (totalBytes > 0) {
                        ContentValues values = new ContentValues();
                        values.put("movie_byte_downloaded", totalBytes);
                        mContentResolver.update(mPlayerUri, values, null, null);
                        Log.d(TAG, "Updating downloaded totalBytes=" + totalBytes);
                    }

                    // Moves to the next track; with none left, startDownloadDashTrack sets status
                    // 3.
                    startDownloadDashTrack(remainingTrackList);
                } else if (columnStatus == DownloadManager.STATUS_FAILED) {
                    Log.d(TAG, "Download was failed");
                    updateDatabaseWithStatus(getContentResolver(), mPlayerUri, 2);
                }

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

    }
}
