// Stand-in for MasayukiSuda's Mp4Composer-android, which no registry serves: how the video is fitted.
package com.daasuu.mp4compose;

public enum FillMode {
    /**
     * The library also has crop and custom modes.
     */
    PRESERVE_ASPECT_FIT
}
