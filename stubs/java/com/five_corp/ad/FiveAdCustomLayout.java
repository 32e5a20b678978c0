// Stand-in for the Five ad SDK, which no registry serves: an empty ad view. loadAdAsync loads nothing
// and tells the listener so (onFiveAdError with NO_FILL), posted to the main thread like the SDK's
// callbacks.
package com.five_corp.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class FiveAdCustomLayout extends FrameLayout implements FiveAdInterface {

    private final String slotId;
    private FiveAdListener listener;

    /**
     * width is ignored here, while the SDK sizes the ad view from it.
     */
    public FiveAdCustomLayout(Context context, String slotId, int width) {
        super(context);
        this.slotId = slotId;
    }

    public void setListener(FiveAdListener listener) {
        this.listener = listener;
    }

    public void loadAdAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFiveAdError(this, FiveAdListener.ErrorCode.NO_FILL);
            }
        });
    }
}
