/*
 * Replaces Robolectric's shadow of Toast.makeText so that a null text is turned into an empty
 * string before ShadowToast.makeText receives it. Any other text is passed through unchanged.
 */
package com.nordatra.golf;

import android.content.Context;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Android's Toast.makeText takes a null text (BaseActivity.notifyMessage makes its one toast that way
 * and sets the text afterwards); Robolectric's shadow calls toString() on it. This lets it through.
 * Registered for all tests in robolectric.properties.
 */
@Implements(Toast.class)
public class ShadowToastNullText extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        return ShadowToast.makeText(context, text == null ? "" : text, duration);
    }
}
