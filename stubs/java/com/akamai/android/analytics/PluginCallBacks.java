// Stand-in for Akamai's media analytics plugin, which no registry serves: the player state the plugin
// asks the app for.
package com.akamai.android.analytics;

public interface PluginCallBacks {

    String serverIP();

    float streamHeadPosition();

    float streamLength();

    long bytesLoaded();

    String streamURL();

    boolean isLive();

    int droppedFrames();

    float getFps();

    String videoSize();

    boolean isPlaying();

    float playBackRate();

    String viewSize();
}
