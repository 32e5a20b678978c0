/*
 * An InputFilter that previews the text an edit would produce and keeps the edit only if that text
 * parses as an int within the bounds.
 */
package com.nordatra.golf.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts typed text only while the resulting number stays within [min, max].
 */
public class InputFilterMinMax implements InputFilter {
    private final int min;
    private final int max;

    /**
     * Bounds come as strings and are parsed once; a non-number throws NumberFormatException here.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // dest before the edit, then the new text, then dest after it: the field's content if the
        // edit is accepted.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number: refused below
        }
        // Returning "" drops the inserted text, so a refused insertion leaves the field unchanged.
        // E.g. with bounds 1..18 and "1" shown, typing "9" gives 19 and is refused. A deletion
        // already has an empty source, so it always goes through, even to an empty field.
        return "";
    }
}
