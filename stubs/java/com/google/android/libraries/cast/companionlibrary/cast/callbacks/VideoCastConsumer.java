// Stand-in for the Cast Companion Library (com.google.android.libraries.cast.companionlibrary), which no registry serves: the cast-session callbacks the app listens to.
package com.google.android.libraries.cast.companionlibrary.cast.callbacks;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;

/**
 * Only these four callbacks are declared here; the library's interface has many more, such as
 * media status and failure callbacks.
 */
public interface VideoCastConsumer {

    void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched);

    void onApplicationDisconnected(int errorCode);

    void onCastAvailabilityChanged(boolean castPresent);

    void onDeviceSelected(CastDevice device);
}
