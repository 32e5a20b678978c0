// Stand-in for MasayukiSuda's Mp4Composer-android, which no registry serves: a watermark filter that
// keeps its bitmap (the stand-in composer renders no frames).
package com.daasuu.mp4compose.filter;

import android.graphics.Bitmap;

public class GlWatermarkFilter extends GlFilter {

    private final Bitmap bitmap;

    public GlWatermarkFilter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
