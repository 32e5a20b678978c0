// Stand-in for Akamai's media analytics plugin, which no registry serves: a no-op. It keeps the data
// it is given and sends nothing anywhere.
package com.akamai.android.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsPlugin {

    private static String viewerId;

    private final String configPath;
    private final Map<String, String> data = new HashMap<>();
    private PluginCallBacks callBacks;

    /**
     * The context is unused and configPath is only stored, whereas the real plugin loads its
     * beacon configuration from that path.
     */
    public AnalyticsPlugin(Context context, String configPath) {
        this.configPath = configPath;
    }

    public static void setViewerId(String id) {
        viewerId = id;
    }

    public static void handleApplicationClose() {
    }

    public void setData(String key, String value) {
        data.put(key, value);
    }

    public void handleSessionInit(PluginCallBacks callBacks, boolean isLive) {
        this.callBacks = callBacks;
    }

    public void handlePlay() {
    }

    public void handlePause() {
    }

    public void handleResume(boolean isBuffering) {
    }

    public void handleSeekStart(int position) {
    }

    public void handleSeekEnd(int position) {
    }

    public void handlePlayEnd(String endReason) {
    }

    public void handleEnterBackground() {
    }
}
