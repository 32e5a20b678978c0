// Stand-in for loopj's android-smart-image-view, which no registry serves: the app only declares views
// of this type (GalleryPageBinding), so it is a plain ImageView that shows what it is given.
package com.loopj.android.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * There is no setImageUrl here, so this view never loads anything by itself, unlike the library's
 * view, which fetches images from URLs.
 */
public class SmartImageView extends ImageView {

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
