package com.nordatra.golf.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the app's Helvetica faces from the assets: Helvetica-Bold.ttf when the view's
 * style is bold, Helvetica.ttf otherwise. The faces are loaded once per process.
 */
public class TypefaceTextView extends AppCompatTextView {
    private static Typeface sRegular;
    private static Typeface sBold;

    public TypefaceTextView(Context context) {
        super(context);
        applyTypeface(context);
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context);
    }

    private void applyTypeface(Context context) {
        boolean bold = getTypeface() != null && getTypeface().isBold();
        try {
            if (bold) {
                if (sBold == null) sBold = Typeface.createFromAsset(context.getAssets(), "Helvetica-Bold.ttf");
                setTypeface(sBold);
            } else {
                if (sRegular == null) sRegular = Typeface.createFromAsset(context.getAssets(), "Helvetica.ttf");
                setTypeface(sRegular);
            }
        } catch (RuntimeException e) {
            // a missing font file keeps the default face
        }
    }
}
