/*
 * Serves localized text and club lists from a context stored once by init. The text helpers return
 * an empty string until init runs, but the club methods and getString read _context without that
 * check, so init must come first. The club lists pair three string-array resources by index and
 * keep only the clubs whose preference flag, keyed by the club_name entry, is true.
 */
package com.nordatra.golf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

public class YgoString {
    /**
     * Fairway codes are distinct ints from 0 to 5, starting with FAIRWAY_NONE at 0.
     */
    public static final int FAIRWAY_NONE = 0;
    public static final int FAIRWAY_LEFT = 1;
    public static final int FAIRWAY_CENTER = 2;
    public static final int FAIRWAY_RIGHT = 3;
    public static final int FAIRWAY_OVER = 4;
    public static final int FAIRWAY_SHORT = 5;
    public static String[] mScoreNames;
    static Context _context = null;

    /**
     * Keeps the context for all later calls and loads the score name array; calling init again
     * replaces both.
     */
    public static void init(Context context) {
        _context = context;
        mScoreNames = context.getResources().getStringArray(R.array.score_names);
    }

    public static String getTotalDistance(int distance) {
        if (_context == null)
            return "";

        Resources resource = _context.getResources();

        // A distance of 350 yields the localized label followed by "350yards", with no space
        // before the unit.
        return resource.getString(R.string.text_inputscore_total_distance) + distance + "yards";
    }

    public static String getTeeName(String teeName) {
        if (_context == null)
            return "";

        Resources resource = _context.getResources();

        return resource.getString(R.string.text_inputscore_tee_name) + teeName;
    }

    public static String getFairwayText() {
        if (_context == null)
            return "";

        Resources resource = _context.getResources();

        return resource.getString(R.string.text_inputscore_fairway);
    }

    public static String getHoleStatInfo(int pars, int distances) {
        if (_context == null)
            return "";

        // This text is built without resources; for example, pars 4 and distances 380 give "Par:4
        // 380yards". It still returns an empty string before init.
        return "Par:" + pars + " " + distances + "yards";
    }

    public static String[] getClubNames() {
        Resources resources = _context.getResources();

        String[] clubIds = resources.getStringArray(R.array.club_name_s);
        String[] clubValues = resources.getStringArray(R.array.club_name);
        String[] clubNames = resources.getStringArray(R.array.club_value_score_entry_group);

        uC(clubIds);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(_context);
        // The result holds at most 14 entries, and unused slots stay null; for example, three
        // enabled clubs fill indexes 0 to 2 and leave 3 to 13 null.
        String []clubs = new String[14];
        int i = 0;
        // The bound is clubNames' length, while clubValues and clubIds are read at the same j, so
        // all three arrays must line up entry for entry.
        for (int j = 0, clubValuesLength = clubNames.length; j < clubValuesLength; j++) {
            String name = clubValues[j];
            if (sharedPreferences.getBoolean(name, false)) {
                clubs[i] = clubIds[j];
                i++;
                if (i > 13) {
                    break;
                }
            }
        }

        return clubs;
    }

    public static String[] getClubNames2() {
        Resources resources = _context.getResources();

        String[] clubIds = resources.getStringArray(R.array.club_name_s);
        uC(clubIds);

        return clubIds;
    }

    // Upper-cases every club name that does not end with "i"
    static void uC(String[] clubIds) {
        int i;
        for (i = 0; i < clubIds.length; i++) {
                // Only the last character is compared, so for example "5i" stays as it is while
                // "pw" becomes "PW".
                if (!(clubIds[i].subSequence(clubIds[i].length() - 1, clubIds[i].length()).equals("i")))
                {
                    clubIds[i] = clubIds[i].toUpperCase();
                }
        }
    }

    public static String[] getClubIds() {
        Resources resources = _context.getResources();

        String[] clubValues = resources.getStringArray(R.array.club_name);
        String[] clubIds = resources.getStringArray(R.array.club_value_score_entry_group);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(_context);
        // This makes the same selection as getClubNames but returns score-entry values, so lists
        // taken from one preference state share the same order and size limit.
        String []clubs = new String[14];
        int i = 0;
        for (int j = 0, clubValuesLength = clubIds.length; j < clubValuesLength; j++) {
            String name = clubValues[j];
            if (sharedPreferences.getBoolean(name, false)) {
                clubs[i] = clubIds[j];
                i++;
                if (i > 13) {
                    break;
                }
            }
        }

        return clubs;
    }

    public static String[] getClubIds2() {
        Resources resources = _context.getResources();

        return resources.getStringArray(R.array.club_value_score_entry_group);
    }

    public static String getString(int stringid) {
        return _context.getString(stringid);
    }

}
