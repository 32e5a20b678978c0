// Stand-in for the Five ad SDK, which no registry serves: initialisation only; no ad is ever served.
package com.five_corp.ad;

import android.content.Context;

public class FiveAd {

    private static FiveAd singleton;

    private final FiveAdConfig config;
    private boolean soundEnabled = true;

    private FiveAd(FiveAdConfig config) {
        this.config = config;
    }

    public static synchronized void initialize(Context context, FiveAdConfig config) {
        if (singleton == null) {
            singleton = new FiveAd(config);
        }
    }

    public static synchronized boolean isInitialized() {
        return singleton != null;
    }

    public static synchronized FiveAd getSingleton() {
        return singleton;
    }

    /**
     * The value is stored only; no ad plays here, so it has no effect.
     */
    public void enableSound(boolean enabled) {
        soundEnabled = enabled;
    }
}
