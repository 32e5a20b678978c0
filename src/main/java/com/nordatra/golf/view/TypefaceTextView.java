/*
 * Passes each constructor's arguments to AppCompatTextView and adds nothing, so its text, style
 * and typeface come from the layout attributes as for any text view.
 */
package com.nordatra.golf.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view: a plain text view whose typeface comes from its layout attributes.
 */
public class TypefaceTextView extends AppCompatTextView {

    public TypefaceTextView(Context context) {
        super(context);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
