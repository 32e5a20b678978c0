// Stand-in for MasayukiSuda's Mp4Composer-android, which no registry serves: a video filter that keeps
// its settings (the stand-in composer renders no frames).
package com.daasuu.mp4compose.filter;

public class GlFilter {

    private final float[] clearColor = new float[4];

    public GlFilter() {
    }

    /**
     * The colour is kept only; the library clears each frame with it.
     */
    public void setClearColor(float red, float green, float blue, float alpha) {
        clearColor[0] = red;
        clearColor[1] = green;
        clearColor[2] = blue;
        clearColor[3] = alpha;
    }
}
