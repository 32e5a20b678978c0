/*
 * Adds no behaviour to CropImageView: the three constructors pass straight through, so the crop
 * frame and its rules come from CropImageView and the layout attributes.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;

import com.nordatra.golf.simplecropview.CropImageView;

/** The crop view of the profile picture and score card crops: a square frame by default. */
public class FixedCropImageView extends CropImageView {
    public FixedCropImageView(Context context) {
        super(context);
    }

    public FixedCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
