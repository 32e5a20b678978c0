/*
 * An InputFilter that caps text at a total display width, cutting an insertion at the first
 * character that would pass the limit.
 */
package com.nordatra.golf.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits text by display width: a half-width character counts 1, any other counts 2.
 */
public class CharacterLimitFilter implements InputFilter {
    private final int mMaxWidth;

    public CharacterLimitFilter(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    /**
     * Everything up to 0x7e counts 1, control characters included, and so does the half-width
     * katakana block 0xff61 to 0xff9f.
     */
    static int width(char c) {
        return (c <= 0x7e || (c >= 0xff61 && c <= 0xff9f)) ? 1 : 2;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int used = 0;
        // Counts only the text that stays, skipping the dstart..dend range that the insertion
        // replaces.
        for (int i = 0; i < dest.length(); i++) {
            if (i < dstart || i >= dend) {
                used += width(dest.charAt(i));
            }
        }
        int keep = start;
        while (keep < end && used + width(source.charAt(keep)) <= mMaxWidth) {
            used += width(source.charAt(keep));
            keep++;
        }
        // With a limit of 10 and 8 already used, inserting "a" and then a full-width letter keeps
        // only "a" (8+1=9, and 9+2 is over 10).
        return keep == end ? null : source.subSequence(start, keep);
    }
}
