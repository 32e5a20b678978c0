/*
 * Loads the club key array once from resources, then answers lookups by position. Text input is
 * tried as a number first and otherwise normalised as a key, and the resolve overloads just
 * forward to getKey.
 */
package com.nordatra.golf.score;

import android.content.Context;

import com.nordatra.golf.R;

import java.util.Locale;

/**
 * Turns the shot type of a recorded shot (the index of its club in the club list, or its club
 * key) into the club's short key: "dr", "3w", ..., "pt" for the putter (R.array.club_name_s).
 */
public class ScoreTypeResolver {
    private final String[] mKeys;

    public ScoreTypeResolver(Context context) {
        mKeys = context.getResources().getStringArray(R.array.club_name_s);
    }

    /** The key of the club at this index; "" for an unknown index. */
    public String getKey(int type) {
        // An index of -1, or one past the end of the array, gives "".
        return type >= 0 && type < mKeys.length ? mKeys[type] : "";
    }

    /** A club index given as text ("18") or a club key ("pt") as its key. */
    public String getKey(String type) {
        if (type == null) return "";
        try {
            // Surrounding spaces are trimmed first, so " 3 " looks up index 3.
            return getKey(Integer.parseInt(type.trim()));
        } catch (NumberFormatException e) {
            String key = type.trim().toLowerCase(Locale.US);
            // Lower-cased with US rules and stripped of a leading "club_", so "Club_PT" becomes
            // "pt".
            return key.startsWith("club_") ? key.substring(5) : key;
        }
    }

    public String resolve(int type) {
        return getKey(type);
    }

    public String resolve(long type) {
        // The value is narrowed to int before the lookup.
        return getKey((int) type);
    }

    public String resolve(String type) {
        return getKey(type);
    }
}
