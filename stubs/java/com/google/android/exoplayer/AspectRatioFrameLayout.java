// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): the frame that holds the video surface, a plain FrameLayout.
package com.google.android.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * ExoPlayer's also keeps a ratio set with setAspectRatio.
 */
public class AspectRatioFrameLayout extends FrameLayout {

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
