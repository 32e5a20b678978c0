/*
 * Filters each inserted span, removing every U+3000 character and keeping everything else in
 * order.
 */
package com.nordatra.golf.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops full-width (zenkaku) spaces from typed text, e.g. in a mail address or password.
 */
public class ZenkakuSpaceFilter implements InputFilter {
    private static final char ZENKAKU_SPACE = '\u3000';

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        boolean found = false;
        StringBuilder kept = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c == ZENKAKU_SPACE) {
                found = true;
            } else {
                kept.append(c);
            }
        }
        // null accepts the insertion unchanged, keeping any spans it carries; a rebuilt String is
        // returned only when something was removed, e.g. a, U+3000, b becomes "ab".
        return found ? kept.toString() : null;
    }
}
