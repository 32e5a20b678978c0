// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): caption colours, edge and typeface, from the system's captioning settings or the defaults.
package com.google.android.exoplayer.text;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager;

/**
 * A null caption style gives DEFAULT in this stub, unlike ExoPlayer r1, which reads the style's
 * fields directly and so throws on null.
 */
public final class CaptionStyleCompat {

    public static final int EDGE_TYPE_NONE = 0;

    public static final CaptionStyleCompat DEFAULT = new CaptionStyleCompat(Color.WHITE, Color.BLACK,
            Color.TRANSPARENT, EDGE_TYPE_NONE, Color.WHITE, null);

    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;
    public final int edgeType;
    public final int edgeColor;
    public final Typeface typeface;

    public CaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor, int edgeType,
                              int edgeColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }

    public static CaptionStyleCompat createFromCaptionStyle(CaptioningManager.CaptionStyle captionStyle) {
        if (captionStyle == null) {
            return DEFAULT;
        }
        return new CaptionStyleCompat(captionStyle.foregroundColor, captionStyle.backgroundColor,
                captionStyle.windowColor, captionStyle.edgeType, captionStyle.edgeColor,
                captionStyle.getTypeface());
    }
}
