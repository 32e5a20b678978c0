/*
 * Holds DRM scheme UUID constants; the private constructor keeps the class from being
 * instantiated.
 */
package jp.co.welnono.ulizaplayer.mediadrm;

import java.util.UUID;

/** DRM scheme identifiers used in DASH content protection and PSSH boxes. */
public final class DashDrmConstants {

    /** The Widevine scheme (system id edef8ba9-79d6-4ace-a3c8-27dcd51d21ed). */
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    private DashDrmConstants() {
    }
}
