/*
 * Reports an advertising ID, an asset URL, a video position and the last error.
 */
package jp.co.welnono.videoads;

public interface IAdvertisingInfo {
    String getAdvertisingId();
    String getAdvertiseAssetUrl();
    int getAdvertiseVideoPosition();
    int getLastError();
}
