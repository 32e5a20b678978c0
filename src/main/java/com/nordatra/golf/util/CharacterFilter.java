/*
 * An InputFilter that keeps the characters 0x20 to 0x7e of each inserted text and drops all
 * others, tabs and newlines included.
 */
package com.nordatra.golf.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only half-width printable ASCII characters into an account field (mail, password, name).
 */
public class CharacterFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        boolean dropped = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c >= 0x20 && c <= 0x7e) {
                kept.append(c);
            } else {
                dropped = true;
            }
        }
        // Null tells the framework to accept the input unchanged; a replacement is returned only
        // when something was dropped, so pasting two ASCII letters around a full-width one inserts
        // just the two.
        return dropped ? kept.toString() : null;
    }
}
