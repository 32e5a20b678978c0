// Stand-in for Akamai's media analytics plugin, which no registry serves: why a play session ended.
package com.akamai.android.analytics;

public enum EndReasonCodes {
    /**
     * Only one value exists here; the real enum lists further end reasons.
     */
    Play_End_Detected
}
