/*
 * Base class for the session managers that DashDrmLicenseLoader hands out: close() only logs, so
 * owners must release the DRM session with closeSession(), and setEventListener exposes MediaDrm
 * events.
 */
package jp.co.welnono.ulizaplayer.mediadrm;

import android.media.MediaDrm;

import com.google.android.exoplayer.drm.DrmSessionManager;

import jp.co.welnono.ulizaplayer.utility.Log;

/**
 * A DrmSessionManager whose session has to be released with closeSession()
 */
public abstract class DrmSessionManager2 implements DrmSessionManager
{
    @Override
    public void close()
    {
        Log.d("DrmSessionManager",
            "Enter close, however close may be available yet, please call closeSession");
    }

    public abstract void closeSession();

    public abstract void setEventListener(MediaDrm.OnEventListener listener);
}
