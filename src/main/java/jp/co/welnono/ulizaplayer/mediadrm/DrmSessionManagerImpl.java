/*
 * Adapts one MediaDrmCryptoSession that already holds keys to ExoPlayer's DrmSessionManager. State
 * and MediaCrypto are read straight from the session's fields, open() and close() only log, and
 * closeSession() releases the session unless its state is already 1. Property getters and setters
 * pass through to the session's MediaDrm.
 */
package jp.co.welnono.ulizaplayer.mediadrm;

import android.media.MediaCrypto;
import android.media.MediaDrm;

import com.google.android.exoplayer.drm.DrmInitData;

import jp.co.welnono.ulizaplayer.utility.Log;

public class DrmSessionManagerImpl extends DrmSessionManager2
{
    private static final String TAG = "DrmSessionManagerImpl";

    private final MediaDrmCryptoSession mediaDrmCryptoSession;

    /**
     * Returned by getError; closeSession resets it to null.
     */
    private Exception lastException;

    public DrmSessionManagerImpl(MediaDrmCryptoSession crypto)
    {
        mediaDrmCryptoSession = crypto;
    }

    @Override
    public final int getState()
    {
        return mediaDrmCryptoSession.state;
    }

    /**
     * Throws IllegalStateException when the state is anything other than 3 or 4, e.g. once the
     * session reports 1 (closed).
     */
    @Override
    public final MediaCrypto getMediaCrypto()
    {
        // only available while opened (3) or opened with keys (4)
        if (mediaDrmCryptoSession.state != 3
                && mediaDrmCryptoSession.state != 4) {
            throw new IllegalStateException();
        }

        return mediaDrmCryptoSession.mediaCrypto;
    }

    @Override
    public boolean requiresSecureDecoderComponent(String mimeType)
    {
        // Same state check, because the answer comes from the session's MediaCrypto.
        if (mediaDrmCryptoSession.state != 3
                && mediaDrmCryptoSession.state != 4) {
            throw new IllegalStateException();
        }
        return mediaDrmCryptoSession.mediaCrypto.requiresSecureDecoderComponent(mimeType);
    }

    @Override
    public final Exception getError()
    {
        return lastException;
    }

    public final String getPropertyString(String key)
    {
        return mediaDrmCryptoSession.mediaDrm.getPropertyString(key);
    }

    public final void setPropertyString(String key, String value)
    {
        mediaDrmCryptoSession.mediaDrm.setPropertyString(key, value);
    }

    public final byte[] getPropertyByteArray(String key)
    {
        return mediaDrmCryptoSession.mediaDrm.getPropertyByteArray(key);
    }

    public final void setPropertyByteArray(String key, byte[] value)
    {
        mediaDrmCryptoSession.mediaDrm.setPropertyByteArray(key, value);
    }

    /**
     * Ignores the init data; DashDrmLicenseLoader has already loaded or restored the keys before
     * building this object.
     */
    @Override
    public void open(DrmInitData drmInitData)
    {
        Log.enter(TAG, "open", "");
    }

    @Override
    public synchronized void closeSession()
    {
        Log.enter(TAG, "closeSession", "");
        // state 1 means the session is closed
        if (mediaDrmCryptoSession.state == 1) {
            Log.d(TAG, "Session has been closed already");
            return;
        }

        lastException = null;
        mediaDrmCryptoSession.closeSession();
    }

    /**
     * Overrides the base close() with logging only; the session stays open until closeSession is
     * called.
     */
    @Override
    public void close()
    {
        Log.enter(TAG, "close", "");
    }

    @Override
    public void setEventListener(MediaDrm.OnEventListener listener)
    {
        mediaDrmCryptoSession.mediaDrm.setOnEventListener(listener);
    }
}
