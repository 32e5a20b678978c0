/*
 * Holds the settings that MediaAnalyticsAdapter reads when it opens an analytics session, built
 * through the nested Builder. Each Builder setter writes straight into a single config instance
 * and returns the builder for chaining. build returns that same instance, so later builder calls
 * still change a config already handed out. The content type defaults to UNKNOWN and the custom
 * data to an empty map, and getCustomData returns the stored map itself.
 */
package jp.co.welnono.ulizaplayer.akamai;

import java.util.HashMap;
import java.util.Map;

public class MediaAnalyticsConfig {
    private String mUserAgent;
    private String mPlayerId;
    private String mViewerId;
    private String mConfigPath;
    private ContentType mContentType = ContentType.UNKNOWN;
    /**
     * Entries with a key added again replace the earlier value.
     */
    private Map<String, String> mCustomData = new HashMap<String, String>();

    /**
     * Private so instances come only from the Builder.
     */
    private MediaAnalyticsConfig() {
    }

    public String getConfigPath() {
        return mConfigPath;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    public String getPlayerId() {
        return mPlayerId;
    }

    public String getViewerId() {
        return mViewerId;
    }

    public ContentType getContentType() {
        return mContentType;
    }

    public Map<String, String> getCustomData() {
        return mCustomData;
    }

    public static class Builder {
        private final MediaAnalyticsConfig config = new MediaAnalyticsConfig();

        public Builder() {
        }

        public Builder setConfigPath(final String mConfigPath) {
            config.mConfigPath = mConfigPath;
            return this;
        }

        public Builder setUserAgent(final String mUserAgent) {
            config.mUserAgent = mUserAgent;
            return this;
        }

        public Builder setPlayerId(final String mPlayerId) {
            config.mPlayerId = mPlayerId;
            return this;
        }

        public Builder setViewerId(final String mViewerId) {
            config.mViewerId = mViewerId;
            return this;
        }

        public Builder setContentType(final ContentType contentType) {
            config.mContentType = contentType;
            return this;
        }

        /**
         * Merges into the entries already present; a null map makes putAll throw
         * NullPointerException.
         */
        public Builder addCustomDataAll(final Map<String, String> customData) {
            config.mCustomData.putAll(customData);
            return this;
        }

        public MediaAnalyticsConfig build() {
            return config;
        }
    }

    /**
     * toString returns the long label, which the adapter sends as the contentType value.
     */
    public enum ContentType {
        UNKNOWN("Unknown"), HLS("HTTP Live Streaming"), WVM("Widevine Adaptive Streaming"), MP4("Progressive Download");

        private final String fullString;

        private ContentType(final String string) {
            this.fullString = string;
        }

        @Override
        public String toString() {
            return fullString;
        }
    }
}
