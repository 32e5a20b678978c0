// Stand-in for the Cast Companion Library (com.google.android.libraries.cast.companionlibrary), which no registry serves. No cast device is ever found:
// the manager is never connected, so the app plays locally. It keeps its consumers, UI counter and
// settings; sendDataMessage fails as the library does when not connected.
package com.google.android.libraries.cast.companionlibrary.cast;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumer;
import com.google.android.libraries.cast.companionlibrary.utils.PreferenceAccessor;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class VideoCastManager {

    private static VideoCastManager instance;

    private final Context context;
    private final String applicationId;
    private final Class<?> targetActivity;
    private final String dataNamespace;
    private final Set<VideoCastConsumer> consumers = new CopyOnWriteArraySet<>();
    private final PreferenceAccessor preferenceAccessor;
    private int uiCounter;
    private int features;
    private boolean stopOnDisconnect;
    private boolean castControllerImmersive = true;

    private VideoCastManager(Context context, String applicationId, Class<?> targetActivity, String dataNamespace) {
        this.context = context.getApplicationContext();
        this.applicationId = applicationId;
        this.targetActivity = targetActivity;
        this.dataNamespace = dataNamespace;
        this.preferenceAccessor = new PreferenceAccessor(context);
    }

    public static synchronized VideoCastManager initialize(Context context, String applicationId,
                                                          Class<?> targetActivity, String dataNamespace) {
        if (instance == null) {
            instance = new VideoCastManager(context, applicationId, targetActivity, dataNamespace);
        }
        return instance;
    }

    /** Play services for Cast are taken as present; the stand-in needs none. */
    public static boolean checkGooglePlayServices(Activity activity) {
        return true;
    }

    /**
     * The button is left untouched here, while the library sets its media route selector on it so
     * it can find cast devices.
     */
    public void addMediaRouterButton(MediaRouteButton button) {
    }

    /**
     * Only looks up the menu item; the library also sets the route selector on that item's
     * MediaRouteActionProvider.
     */
    public MenuItem addMediaRouterButton(Menu menu, int menuResourceId) {
        return menu.findItem(menuResourceId);
    }

    public void addVideoCastConsumer(VideoCastConsumer consumer) {
        if (consumer != null) {
            consumers.add(consumer);
        }
    }

    public void removeVideoCastConsumer(VideoCastConsumer consumer) {
        consumers.remove(consumer);
    }

    public synchronized void incrementUiCounter() {
        uiCounter++;
    }

    public synchronized void decrementUiCounter() {
        if (uiCounter > 0) {
            uiCounter--;
        }
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    /**
     * Does nothing in this stub; the library tries to rejoin the last cast session from here.
     */
    public void reconnectSessionIfPossible() {
    }

    public void sendDataMessage(String message) {
        throw new IllegalStateException("No cast device is connected");
    }

    public void enableFeatures(int capabilities) {
        features = capabilities;
    }

    public void setStopOnDisconnect(boolean stop) {
        stopOnDisconnect = stop;
    }

    public void setCastControllerImmersive(boolean immersive) {
        castControllerImmersive = immersive;
    }

    public PreferenceAccessor getPreferenceAccessor() {
        return preferenceAccessor;
    }
}
