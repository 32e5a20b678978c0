/*
 * Holds a trimmed video's encoding parameters as public fields. The no-argument form leaves frame
 * rate 30, bit rate "0k" and a 0 by 0 size.
 */
package com.nordatra.golf.activity.movie_score_editor.widget.utils.utils;

/** How a trimmed video is re-encoded: frame rate, bit rate ("1M"), and the output size. */
public class CompressOption {
    public int frameRate = 30;
    public String bitRate = "0k";
    public int width = 0;
    public int height = 0;

    public CompressOption() {
    }

    public CompressOption(int frameRate, String bitRate, int width, int height) {
        this.frameRate = frameRate;
        this.bitRate = bitRate;
        this.width = width;
        this.height = height;
    }
}
