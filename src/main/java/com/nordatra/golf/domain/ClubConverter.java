/*
 * Loads both string arrays once in the constructor, then getValue maps a club by linear search and
 * pairs the two arrays by index, so they must stay in the same order: a match at index i returns
 * the short name at index i.
 */
package com.nordatra.golf.domain;

import android.content.Context;
import com.nordatra.golf.R;

/**
 * Turns a club as the scores store it (club_value_score_entry_group: "dr", "7i", "ptt", ...) into
 * its short name (club_name_s at the same index: "dr", "7i", "pt", ...).
 */
public class ClubConverter {

    private String[] values;
    private String[] shortNames;

    public ClubConverter(Context context) {
        values = context.getResources().getStringArray(R.array.club_value_score_entry_group);
        shortNames = context.getResources().getStringArray(R.array.club_name_s);
    }

    /** The short name of the club; a value that is no stored club comes back as it is, null as "". */
    public String getValue(String club) {
        if (club == null) {
            return "";
        }
        // The loop stops at the end of the shorter array, and if a value repeats, the first match
        // wins.
        for (int i = 0; i < values.length && i < shortNames.length; i++) {
            if (values[i].equals(club)) {
                return shortNames[i];
            }
        }
        return club;
    }
}
