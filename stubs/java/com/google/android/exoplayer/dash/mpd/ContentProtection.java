// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): a DASH ContentProtection element: its scheme, the scheme's UUID (from "urn:uuid:...") and the
// bytes of its cenc:pssh box, if any.
package com.google.android.exoplayer.dash.mpd;

import java.util.UUID;

public class ContentProtection {

    public final String schemeUriId;
    public final UUID uuid;
    public final byte[] data;

    public ContentProtection(String schemeUriId, UUID uuid, byte[] data) {
        this.schemeUriId = schemeUriId;
        this.uuid = uuid;
        this.data = data;
    }
}
