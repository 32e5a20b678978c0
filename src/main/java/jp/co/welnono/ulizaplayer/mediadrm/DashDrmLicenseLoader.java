/*
 * Loads a DASH manifest from a URL or local path, takes the Widevine scheme data from its first
 * period, and gets a license through a MediaDrm crypto session, reporting the outcome to a
 * Callback. All work runs on a private HandlerThread: the manifest fetch calls back on its looper,
 * and each later step (protection check, session setup, provisioning, retry) is posted to the same
 * handler, so the steps run one after another. The canceled and completed flags decide whether and
 * how a result is delivered, and isProvisioning keeps session setup from starting while
 * provisioning is in progress. For local content, the offline keySetId is kept in a file beside
 * the content and restored on later loads, and removeKeyForContent releases it. Call startAcquire
 * once after construction, and call quit when done.
 */
package jp.co.welnono.ulizaplayer.mediadrm;

import android.content.Context;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.android.exoplayer.dash.mpd.AdaptationSet;
import com.google.android.exoplayer.dash.mpd.ContentProtection;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescriptionParser;
import com.google.android.exoplayer.dash.mpd.Period;
import com.google.android.exoplayer.drm.DrmInitData;
import com.google.android.exoplayer.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.upstream.UriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import jp.co.welnono.ulizaplayer.Util;
import jp.co.welnono.ulizaplayer.net.HttpUnauthorizedException;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.WeakReferenceHandler;

public class DashDrmLicenseLoader implements ManifestFetcher.ManifestCallback<MediaPresentationDescription>
{
    private static final String TAG = "DashDrmLicenseLoader";

    /**
     * Statuses passed through onLoadCompleted(int, Object); non-negative values mean the manifest
     * was read, and negative values mean a failure.
     */
    public static final int STATUS_LOADED_SUCCESSFULLY = 0;
    public static final int STATUS_CANCELLED = 1;
    public static final int STATUS_LOADED_NO_PROTECTION = 2;
    // Loaded, but with an unsupported DRM scheme
    public static final int STATUS_LOADED_NOT_SUPPORTED_DRM = 3;
    public static final int STATUS_FAILED_LICENSE_ACQUISITION = -1;
    public static final int STATUS_FAILED_MPD_LOAD = -2;
    public static final int STATUS_FAILED_LICENSE_ACQUISITION_AUTH_FAILED = -3;
    /**
     * 0x80000000 is Integer.MIN_VALUE, so this code is negative like the other failure codes.
     */
    public static final int STATUS_ERROR_UNKNOWN = 0x80000000;

    /**
     * Name of the file, in the content's parent directory, that holds the raw keySetId bytes for
     * offline playback.
     */
    private static final String FILENAME_KEYSETID = "keysetid";

    /**
     * Size limit for the keySetId file; loadKeySetId treats a larger file as invalid and returns
     * null.
     */
    private static final int MAX_BYTEBUFFER_LENGTH = 1024;

    private final Context context;
    private final String userAgent;
    private final UUID uuid;
    private final LicenseRequestExecutor licenseRequestExecutor;
    private final Callback callback;

    /**
     * Scheme data keyed by UUID; checkContentProtected sets it only when Widevine data is present,
     * and initializeDrmCryptoSession reads it.
     */
    private DrmInitData drmInitData;

    /**
     * Background thread whose looper runs every manifest, MediaDrm and license step, so none of
     * those steps overlap with each other.
     */
    private HandlerThread handlerThread;
    private final MyHandler handler;

    // status of obtaining license
    private boolean canceled = false;
    /**
     * Set to true only just before a session manager is handed to onLoadCompleted; without it,
     * that object would be reported as a failure.
     */
    private boolean completed = false;

    // used to load MPD file
    private String url;
    private UriDataSource manifestDataSource;
    private ManifestFetcher<MediaPresentationDescription> manifestFetcher;
    /**
     * Set by onSingleManifest before checkContentProtected is posted, so the check always sees the
     * newly fetched manifest.
     */
    private MediaPresentationDescription manifest = null;

    /**
     * True from the moment the provisioning task is posted until it finishes; while it is set,
     * initializeDrmCryptoSession returns at once. After a successful provisioning,
     * initializeDrmCryptoSession is posted again.
     */
    private boolean isProvisioning;

    /**
     * Performs the network round trips; a null or empty byte array is handled as a failure. For
     * key requests, an HttpUnauthorizedException as the direct cause of the thrown exception
     * becomes STATUS_FAILED_LICENSE_ACQUISITION_AUTH_FAILED.
     */
    public interface LicenseRequestExecutor
    {
        byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest request, byte[] initData)
                throws MediaDrmRequestFailedException;

        byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest request)
                throws MediaDrmRequestFailedException;
    }

    /**
     * Receives the result on the loader's handler thread; nothing is delivered once cancel has
     * been called.
     */
    public interface Callback
    {
        void onLoadCompleted(DrmSessionManager2 sessionManager);

        void onLoadFailed(int status, Exception exception);
    }

    /**
     * Cancels an unfinished load so that no callback follows, then stops the handler thread; steps
     * posted after this do not run.
     */
    public void quit()
    {
        if (!completed) {
            cancel();
        }

        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    /**
     * The handler thread starts right away, so every instance needs a later quit(); only the
     * Widevine UUID is ever used.
     */
    public DashDrmLicenseLoader(Context context, String userAgent, String url, Looper looper,
            LicenseRequestExecutor requestExecutor, Callback callback)
    {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
        this.uuid = DashDrmConstants.WIDEVINE_UUID; // now only support WIDEVINE

        handlerThread = new HandlerThread(TAG);
        handlerThread.start();

        handler = new MyHandler(this, handlerThread.getLooper());
        this.licenseRequestExecutor = requestExecutor;
        this.callback = callback;

        this.isProvisioning = false;
    }

    /**
     * Check whether content to load is local content or http/https content
     */
    private boolean isLocalContent()
    {
        if (TextUtils.isEmpty(url))
            return false;

        return !url.startsWith("http:") && !url.startsWith("https:");
    }

    /**
     * Only starts the manifest fetch; every later step follows from the fetch callbacks.
     */
    public synchronized void startAcquire()
    {
        startLoadMpd(url);
    }

    /**
     * Builds a new data source and fetcher on each call, so the https-to-http retry starts fresh;
     * singleLoad reports to onSingleManifest or onSingleManifestError on the handler's looper.
     */
    private void startLoadMpd(String url)
    {
        Log.enter(TAG, "startLoadMpd", "url=" + url);
        MediaPresentationDescriptionParser parser = new MediaPresentationDescriptionParser();
        this.manifestDataSource = new DefaultUriDataSource(context, userAgent);
        manifestFetcher = new ManifestFetcher<MediaPresentationDescription>(url, manifestDataSource, parser);
        manifestFetcher.singleLoad(handler.getLooper(), this);
    }

    /**
     * Removes the posted steps that have not run yet; a step that is already running continues,
     * but its result is suppressed because canceled() now returns true. Clearing completed keeps
     * completed() false.
     */
    public synchronized void cancel()
    {
        Log.enter(TAG, "cancel", "");
        canceled = true;
        completed = false;

        // clean all messages
        handler.removeCallbacksAndMessages(null);
    }

    public boolean canceled()
    {
        return canceled;
    }

    /**
     * True only when a session manager was delivered and cancel was not called afterwards.
     */
    public boolean completed()
    {
        return !canceled && completed;
    }

    @Override
    public void onSingleManifest(MediaPresentationDescription manifest)
    {
        Log.enter(TAG, "onSingleManifest", "manifest=" + manifest);
        if (canceled)
            return;

        this.manifest = manifest;

        handler.post(new Runnable() {
            @Override
            public void run()
            {
                checkContentProtected();
            }
        });
    }

    @Override
    public void onSingleManifestError(final IOException exception)
    {
        Log.enter(TAG, "onSingleManifestError", "exception=" + exception);
        if (canceled)
            return;

        handler.post(new Runnable() {
            @Override
            public void run()
            {
                // try to fall back to http mode if we have been loading with https
                if (!isLocalContent() && url.startsWith("https:")) {
                    url = url.replaceFirst("https:", "http:");
                    Log.d(TAG, "try to load MPD with fallback url=" + url);
                    startLoadMpd(url);
                    return;
                }

                Log.d(TAG, "Unable to load MPD", exception);
                onLoadCompleted(STATUS_FAILED_MPD_LOAD, exception);
            }
        });
    }

    /**
     * collect all scheme specific data for protection.
     * return failed if no scheme data have been found.
     */
    private void checkContentProtected()
    {
        Log.enter(TAG, "checkContentProtected", "");
        DrmInitData.Mapped schemeData = null;
        boolean hasContentProtection = false;

        if (manifest == null) {
            Log.d(TAG, "No manifest has been loaded");
            onLoadCompleted(STATUS_ERROR_UNKNOWN, null);
            return;
        }

        if (manifest.getPeriodCount() == 0) {
            Log.d(TAG, "No Period was found from manifest");
            onLoadCompleted(STATUS_ERROR_UNKNOWN, null);
            return;
        }

        // Only the first period is examined; adaptation sets in later periods never contribute
        // scheme data.
        Period period = manifest.getPeriod(0);
        for (int i = 0; i < period.adaptationSets.size(); ++i) {
            AdaptationSet adaptationSet = period.adaptationSets.get(i);
            // Sets of unknown type, or sets without ContentProtection, are skipped and do not
            // count toward hasContentProtection.
            if (adaptationSet.type == AdaptationSet.TYPE_UNKNOWN
                    || !adaptationSet.hasContentProtection()) {
                continue;
            }

            hasContentProtection = true;
            for (int j = 0; j < adaptationSet.contentProtections.size(); ++j) {
                ContentProtection contentProtection = adaptationSet.contentProtections.get(j);
                UUID uuid = contentProtection.uuid;
                byte[] data = contentProtection.data;
                // Entries missing a UUID or data are ignored, but the set still counts as
                // protected; a manifest with only such entries ends in
                // STATUS_LOADED_NOT_SUPPORTED_DRM.
                if (uuid == null || data == null)
                    continue;

                if (schemeData == null) {
                    schemeData = new DrmInitData.Mapped("video/mp4");
                }

                // For Widevine, data that parses as a pssh box is replaced by its scheme-specific
                // payload; if parsing yields null, the raw data is kept.
                if (uuid.equals(DashDrmConstants.WIDEVINE_UUID)) {
                    byte[] pssh = PsshAtomUtil.parseSchemeSpecificData(data, DashDrmConstants.WIDEVINE_UUID);
                    if (pssh != null)
                        data = pssh;
                }

                Log.d(TAG, "Store schemeData for UUID=" + uuid.toString() + ", data(" + data.length + ")="
                        + Util.dumpByteAsHex(data));
                schemeData.put(uuid, data);
                // Stops at the first Widevine entry in this set; entries for other UUIDs that came
                // before it stay in schemeData.
                if (uuid.equals(DashDrmConstants.WIDEVINE_UUID))
                    break;
            }

            // Once Widevine data has been found, the remaining adaptation sets are not examined.
            if (schemeData != null && schemeData.get(DashDrmConstants.WIDEVINE_UUID) != null)
                break;
        }

        // Widevine data leads to license acquisition; protection without Widevine data gives
        // NOT_SUPPORTED_DRM; no protected set gives NO_PROTECTION.
        if (hasContentProtection) {
            if (schemeData != null && schemeData.get(DashDrmConstants.WIDEVINE_UUID) != null) {
                this.drmInitData = schemeData;
                initializeDrmCryptoSession();
            } else {
                Log.d(TAG, "Content is protected, but found no scheme data in MPD");
                onLoadCompleted(STATUS_LOADED_NOT_SUPPORTED_DRM, null);
            }
        } else {
            Log.d(TAG, "Content is not protected");
            onLoadCompleted(STATUS_LOADED_NO_PROTECTION, null);
        }
    }

    /**
     * Single exit for every outcome, and it does nothing after cancel. A DrmSessionManager2 goes
     * to callback.onLoadCompleted only if completed is set. An Exception goes to onLoadFailed
     * together with the exception, and anything else goes to onLoadFailed with null.
     */
    private void onLoadCompleted(int status, Object obj)
    {
        Log.enter(TAG, "onLoadCompleted", "status=" + status + ", obj=" + "obj");

        if (canceled())
            return;

        if (completed && obj instanceof DrmSessionManager2) {
            callback.onLoadCompleted((DrmSessionManager2)obj);
        } else if (obj != null && obj instanceof Exception) {
            callback.onLoadFailed(status, (Exception)obj);
        } else {
            callback.onLoadFailed(status, null);
        }
    }

    /**
     * For local content, this first tries to restore the saved keySetId and reuses the session if
     * it is not expired; otherwise it opens a session and requests an offline key (local) or a
     * streaming key (remote). It sends the request through the executor, feeds the response back,
     * and saves the new keySetId for local content. Every failure path closes the session before
     * reporting; NotProvisionedException hands control to startProvisioning instead.
     */
    private void initializeDrmCryptoSession()
    {
        Log.enter(TAG, "initializeDrmCryptoSession", "");
        if (isProvisioning) {
            Log.d(TAG, "initializeDrmCryptoSession: cancel since provisioning is in process");
            return;
        }

        final UUID uuid = this.uuid;
        if (drmInitData != null && drmInitData.get(uuid) != null) {
            byte[] schemeData = drmInitData.get(uuid);
            MediaDrmCryptoSession session = null;
            MediaDrm.KeyRequest keyRequest = null;
            try {
                // following steps will throw NotProvisionedException if not provisioned
                session = new MediaDrmCryptoSession(uuid);
                String mimeType = drmInitData.mimeType;

                // Determine whether we have got keySetId stored locally. We can no
                // longer access content while offline if crypto session is lost, so
                // we run into playback failed if we don't store keySetId.
                if (isLocalContent()) {
                    Log.d(TAG, "initializeDrmCryptoSession: initialize session for local playback");

                    boolean loadedKeySetId = false;

                    // if keySetId file exists, we try to restore keySetId to MediaDrm directly
                    File keySetIdFile = getKeySetIdFile();

                    // loadedKeySetId stays false when the file is missing, unreadable or out of
                    // range, or when restoreKey throws; each of these falls through to a fresh
                    // offline request.
                    if (!keySetIdFile.exists()) {
                        Log.d(TAG, "initializeDrmCryptoSession: keySetId file not exist");
                        loadedKeySetId = false;
                    } else {
                        byte[] keySetId = loadKeySetId(keySetIdFile);
                        if (keySetId != null) {
                            try {
                                session.restoreKey(keySetId);
                                Log.d(TAG, "initializeDrmCryptoSession: restoreKey successfully");
                                loadedKeySetId = true;
                            } catch (Exception e) {
                                Log.d(TAG, "initializeDrmCryptoSession: Failed to restoreKey", e);
                                loadedKeySetId = false;
                            }
                        }
                    }

                    if (loadedKeySetId) {
                        // An expired restored key has its keys removed, and then the same session
                        // object is opened below to request a new offline key.
                        if (!session.isExpired()) {
                            Log.d(TAG, "initializeDrmCryptoSession: crypto session is available");
                            // crypto session is valid, can play back directly
                            completed = true;
                            onLoadCompleted(STATUS_LOADED_SUCCESSFULLY, new DrmSessionManagerImpl(session));
                            return;
                        } else {
                            Log.d(TAG, "initializeDrmCryptoSession: crypto session has expired, discard session");
                            // crypto session has been expired, need to discard crypto state
                            session.removeKeys();
                        }
                    }

                    Log.d(TAG, "initializeDrmCryptoSession: initialize session for local playback");
                    session.openSession();
                    session.initCryptoSession();
                    // KEY_TYPE_OFFLINE makes provideKeyResponse return a keySetId, which is saved
                    // so playback can later be restored without network access.
                    keyRequest = session.getKeyRequest(schemeData, mimeType, MediaDrm.KEY_TYPE_OFFLINE, null);
                } else {
                    Log.d(TAG, "initializeDrmCryptoSession: initialize session for streaming");
                    session.openSession();
                    session.initCryptoSession();
                    // Streaming keys are not persisted, and no keySetId file is written for remote
                    // content.
                    keyRequest = session.getKeyRequest(schemeData, mimeType, MediaDrm.KEY_TYPE_STREAMING, null);
                }
            } catch (NotProvisionedException e) {
                Log.d(TAG, "Device is not provisioned, try to provision");
                startProvisioning();
                if (session != null)
                    session.closeSession();
                return;
            } catch (Exception e) {
                Log.d(TAG, "Unable to initialize crypto session and/or KeyRequest", e);
                if (session != null)
                    session.closeSession();
                onLoadCompleted(STATUS_LOADED_NOT_SUPPORTED_DRM, null);
                return;
            }

            if (keyRequest == null) {
                session.closeSession();
                Log.d(TAG, "No KeyRequest was obtained from MediaDrm");
                onLoadCompleted(STATUS_ERROR_UNKNOWN, null);
                return;
            }

            byte[] response;
            try {
                response = licenseRequestExecutor.executeKeyRequest(uuid, keyRequest,
                        schemeData);
                // Turning an empty response into an exception sends it through the same failure
                // path as executor errors, which reports STATUS_FAILED_LICENSE_ACQUISITION.
                if (response == null || response.length == 0) {
                    // we handle KeyResponseFailed as RuntimeException
                    throw new RuntimeException();
                }
            } catch (Exception e) {
                Log.d(TAG, "Failed to obtain KeyResponse", e);
                session.closeSession();

                int status = STATUS_FAILED_LICENSE_ACQUISITION;
                // Only the direct cause is checked; an HttpUnauthorizedException nested deeper
                // still gives STATUS_FAILED_LICENSE_ACQUISITION.
                Throwable cause = e.getCause();
                if (cause != null && cause instanceof HttpUnauthorizedException) {
                    status = STATUS_FAILED_LICENSE_ACQUISITION_AUTH_FAILED;
                }
                onLoadCompleted(status, e);
                return;
            }

            try {
                byte[] keySetId = session.provideKeyResponse(response);
                // The keySetId is saved only for local content; a failed save is only logged, and
                // the session is still delivered as a success.
                if (isLocalContent() && keySetId != null && keySetId.length > 0) {
                    saveKeySetId(keySetId);
                }
            } catch (Exception e) {
                Log.d(TAG, "Unable to provide KeyResponse", e);
                session.closeSession();
                onLoadCompleted(STATUS_FAILED_LICENSE_ACQUISITION, e);
                return;
            }

            // completed must be set before this call, or onLoadCompleted would route the session
            // manager to onLoadFailed.
            completed = true;
            onLoadCompleted(STATUS_LOADED_SUCCESSFULLY, new DrmSessionManagerImpl(session));
        } else {
            Log.d(TAG, "initializeDrmCryptoSession: drmInitData was not set yet");
            onLoadCompleted(STATUS_ERROR_UNKNOWN, null);
            return;
        }
    }

    /**
     * Does nothing if provisioning is already pending. Otherwise it posts a task that sends the
     * provisioning request through the executor and feeds the response back. On success it posts
     * initializeDrmCryptoSession again; on failure it reports STATUS_ERROR_UNKNOWN or
     * STATUS_FAILED_LICENSE_ACQUISITION.
     */
    private void startProvisioning()
    {
        Log.enter(TAG, "startProvisioning", "");
        if (isProvisioning) {
            Log.d(TAG, "startProvisioning: provisioning process is in process");
            return;
        }
        isProvisioning = true;
        handler.post(new Runnable() {
            @Override
            public void run()
            {
                try {
                    // A separate MediaDrmCryptoSession is created just to get and answer the
                    // provisioning request; the key session is rebuilt in the retry.
                    MediaDrmCryptoSession session = new MediaDrmCryptoSession(uuid);
                    MediaDrm.ProvisionRequest request = session.getProvisionRequest();
                    if (request != null) {
                        byte[] data = licenseRequestExecutor.executeProvisionRequest(uuid, request);
                        if (data == null || data.length == 0) {
                            // we handle ProvisionRequest as RuntimeException
                            throw new RuntimeException();
                        }
                        session.provideProvisionResponse(data);

                        Log.d(TAG, "startProvisioning::run: Provisioning was successful");
                        // The retry is posted rather than called directly: the finally block
                        // clears isProvisioning before the posted step runs, so
                        // initializeDrmCryptoSession does not return early.
                        handler.post(new Runnable() {
                            @Override
                            public void run()
                            {
                                initializeDrmCryptoSession();
                            }
                        });
                    } else {
                        Log.d(TAG, "startProvisioning::run: No ProvisionRequest was provided");
                        isProvisioning = false;
                        onLoadCompleted(STATUS_ERROR_UNKNOWN, null);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "Failed to obtain ProvisionResponse", e);
                    onLoadCompleted(STATUS_FAILED_LICENSE_ACQUISITION, e);
                } finally {
                    isProvisioning = false;
                }
            }
        });
    }

    /**
     * Example: url "/data/m/a/manifest.mpd" gives "/data/m/a/keysetid", so all content in one
     * directory shares one keySetId file.
     */
    private File getKeySetIdFile()
    {
        // keySetId is stored next to the content file
        return new File(new File(url).getParentFile(), FILENAME_KEYSETID);
    }

    /**
     * Static so that removeKeyForContent can use it. It returns null for a zero-length or
     * oversized file, for an IOException, or when the single read returns fewer bytes than the
     * file length.
     */
    private static byte[] loadKeySetId(File keySetIdFile)
    {
        Log.enter(TAG, "loadKeySetId", "");
        final int length = (int)keySetIdFile.length();

        // reject empty or oversized files
        if (length == 0 || length > MAX_BYTEBUFFER_LENGTH) {
            Log.d(TAG, "loadKeySetId: File size is incorrect: " + length);
            return null;
        }

        byte[] data = new byte[length];
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(keySetIdFile);
            if (length != stream.read(data, 0, length)) {
                Log.d(TAG, "loadKeySetId: Could not load data");
            } else {
                Log.d(TAG, "loadKeySetId: Load keySetId successfully");
                return data;
            }
        } catch (IOException e) {
            Log.d(TAG, "loadKeySetId: Unable to load keySetId", e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * Opens with append false, so any earlier keySetId in the file is overwritten; an IOException
     * is only logged and does not affect the load result.
     */
    private void saveKeySetId(final byte[] data)
    {
        Log.enter(TAG, "saveKeySetId", "");
        File keySetFile = getKeySetIdFile();
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(keySetFile, false);
            stream.write(data, 0, data.length);
            stream.flush();
            Log.d(TAG, "saveKeySetId: save keySetId properly");
        } catch (IOException e) {
            Log.d(TAG, "saveKeySetId: failed to save keySetId", e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Loader steps are posted Runnables, which the Handler runs without calling this method; the
     * switch has no cases, so a message here is only logged.
     */
    private void handleMessage(Message msg)
    {
        Log.enter(TAG, "handleMessage", "msg.what=" + msg.what + ", msg.arg1=" + msg.arg1 + ", msg.arg2="
                + msg.arg2 + ", msg.obj=" + msg.obj);
        switch (msg.what) {
        }
    }

    /**
     * remove keySetId from cache, so that MediaDrm object recreate a new one
     */
    public static void removeKeyForContent(String url)
    {
        Log.enter(TAG, "removeKeyForContent", "url=" + url);
        if (TextUtils.isEmpty(url))
            return;

        // Uses the same path rule as getKeySetIdFile, recomputed from the argument because this
        // method is static.
        File keySetIdFile = new File(new File(url).getParentFile(), FILENAME_KEYSETID);
        if (!keySetIdFile.exists())
            return;

        byte[] data = loadKeySetId(keySetIdFile);
        if (data != null && data.length == 0)
            return;

        try {
            // we need to remove keySetId from MediaDrm if deleted content
            MediaDrmCryptoSession session = new MediaDrmCryptoSession(DashDrmConstants.WIDEVINE_UUID);
            session.restoreKey(data);
            session.removeKeys();
            session.closeSession();
        } catch (Exception e) {
        }
    }

    /**
     * Maps the integers 0 to 4 to state names for logging; any other value gives STATE_UNKNOWN.
     */
    public static String stateToString(int state)
    {
        switch (state) {
        case 0:
            return "STATE_ERROR";
        case 1:
            return "STATE_CLOSED";
        case 2:
            return "STATE_OPENING";
        case 3:
            return "STATE_OPENED";
        case 4:
            return "STATE_OPENED_WITH_KEYS";
        default:
            break;
        }
        return "STATE_UNKNOWN";
    }

    /**
     * Forwards each message to the loader's handleMessage only when the loader passed in by
     * WeakReferenceHandler is non-null.
     */
    private class MyHandler extends WeakReferenceHandler<DashDrmLicenseLoader>
    {
        public MyHandler(DashDrmLicenseLoader wrap, Looper looper)
        {
            super(wrap, looper);
        }

        @Override
        protected void handleMessage(Message msg, DashDrmLicenseLoader self)
        {
            if (self != null)
                self.handleMessage(msg);
        }
    }
}
