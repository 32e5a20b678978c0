/*
 * Public settings for trimming a video: mode, duration limits, title, output naming and location,
 * cut accuracy and compression.
 */
package com.nordatra.golf.activity.movie_score_editor.widget.utils.utils;

public class TrimVideoOptions {

    public TrimType trimType;
    public long fixedDuration;
    public long minDuration;
    public long[] minToMax;
    public String title;
    public boolean hideSeekBar;
    public String local;
    public String fileName;
    public boolean showFileLocationAlert;
    public boolean accurateCut;
    public CompressOption compressOption;

    public TrimVideoOptions() {
        // Every other field keeps Java's default of null, zero or false.
        trimType = TrimType.DEFAULT;
    }
}
