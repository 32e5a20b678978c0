// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): DRM initialisation data per scheme UUID (the r1.4 form).
package com.google.android.exoplayer.drm;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class DrmInitData {

    public final String mimeType;

    private DrmInitData(String mimeType) {
        this.mimeType = mimeType;
    }

    public abstract byte[] get(UUID schemeUuid);

    /** Separate data for each scheme. */
    public static final class Mapped extends DrmInitData {

        private final Map<UUID, byte[]> schemeData = new HashMap<>();

        public Mapped(String mimeType) {
            super(mimeType);
        }

        @Override
        public byte[] get(UUID schemeUuid) {
            return schemeData.get(schemeUuid);
        }

        public void put(UUID schemeUuid, byte[] data) {
            schemeData.put(schemeUuid, data);
        }
    }
}
