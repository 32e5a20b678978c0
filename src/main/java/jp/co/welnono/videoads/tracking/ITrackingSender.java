/*
 * Transport that fires one tracking request at a URI, with optional headers and body;
 * Tracking.send passes null for both.
 */
package jp.co.welnono.videoads.tracking;

import java.util.Map;

public interface ITrackingSender {
    void send(String aUri, Map<String, String> aHeaders, byte[] aBody);
}
