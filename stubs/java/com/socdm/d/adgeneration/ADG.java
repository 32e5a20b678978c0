// Stand-in for the Ad Generation SDK, which no registry serves: an ad view that loads nothing.
// start() tells the listener that there is no ad (onFailedToReceiveAd(NO_AD)), posted to the main thread.
package com.socdm.d.adgeneration;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The setters only keep their values and nothing reads them, whereas the Ad Generation SDK
 * requests its ad for the location id and frame size given.
 */
public class ADG extends FrameLayout {

    public enum AdFrameSize {
        FREE;

        private int width;
        private int height;

        public AdFrameSize setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String locationId;
    private AdFrameSize adFrameSize;
    private ADGListener listener;
    private boolean usePartsResponse;
    private boolean informationIconViewDefault = true;
    private View removeOnReload;

    public ADG(Context context) {
        super(context);
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setAdFrameSize(AdFrameSize size) {
        this.adFrameSize = size;
    }

    public void setAdListener(ADGListener listener) {
        this.listener = listener;
    }

    public void setUsePartsResponse(boolean use) {
        this.usePartsResponse = use;
    }

    public void setInformationIconViewDefault(boolean shown) {
        this.informationIconViewDefault = shown;
    }

    public void setAutomaticallyRemoveOnReload(View view) {
        this.removeOnReload = view;
    }

    public void start() {
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> {
            if (listener != null) {
                listener.onFailedToReceiveAd(ADGConsts.ADGErrorCode.NO_AD);
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    public void pause() {
        handler.removeCallbacksAndMessages(null);
    }
}
