// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): the DRM session a decoding renderer would use (the r1.4 form).
package com.google.android.exoplayer.drm;

import android.media.MediaCrypto;

public interface DrmSessionManager {

    int STATE_ERROR = 0;
    int STATE_CLOSED = 1;
    int STATE_OPENING = 2;
    int STATE_OPENED = 3;
    int STATE_OPENED_WITH_KEYS = 4;

    void open(DrmInitData drmInitData);

    void close();

    int getState();

    MediaCrypto getMediaCrypto();

    boolean requiresSecureDecoderComponent(String mimeType);

    Exception getError();
}
