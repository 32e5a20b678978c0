/*
 * Keeps per-tab notification state in the app's SharedPreferences: for each of seven tab keys from
 * Constant, a last-seen server etag and a show flag. updateEtagByPrefKey compares a new etag with
 * the stored one and, when they differ, raises the tab's flag through setShowNotifByPrefKey and
 * stores the new etag; isShowNotifByPrefKey reads the flag back. Separately,
 * updateNotificationInterval counts calls in the static urlCount and records the current time once
 * per cycle, and isUpdateNotification reports whether that time is missing or at least 60 minutes
 * old. setShowNotifByPrefKey also increments the shared FragmentTVNavBar.countNotifTvTab counter
 * for three TV tabs.
 */
package com.nordatra.golf.pref;

import android.content.SharedPreferences;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Fragments.tv.FragmentTVNavBar;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.YgoLog;

import java.util.Date;

public class NotificationPreference {

    /**
     * SharedPreferences key names holding the last server etag for each tab; the NOTIF_ block
     * below holds the matching show flags.
     */
    private static final String ETAG_HOME = "ETAG_HOME";
    private static final String ETAG_NEWS = "ETAG_NEWS";
    private static final String ETAG_MOVIE2 = "ETAG_MOVIE2";
    private static final String ETAG_GOLOOK = "ETAG_GOLOOK";
    private static final String ETAG_MAJOR = "ETAG_MAJOR";
    private static final String ETAG_CAMPAIGN = "ETAG_CAMPAIGN";
    private static final String ETAG_NOTICE = "ETAG_NOTICE";

    private static final String NOTIF_HOME = "NOTIF_HOME";
    private static final String NOTIF_NEWS = "NOTIF_NEWS";
    private static final String NOTIF_MOVIE2 = "NOTIF_MOVIE2";
    private static final String NOTIF_GOLOOK = "NOTIF_GOLOOK";
    private static final String NOTIF_MAJOR = "NOTIF_MAJOR";
    private static final String NOTIF_CAMPAIGN = "NOTIF_CAMPAIGN";
    private static final String NOTIF_NOTICE = "NOTIF_NOTICE";

    private static final String INTERVAL_UPDATE = "notification_update_time";

    public static final int URL_TOTAL = 6;

    /**
     * Maps a tab constant to its etag key by exact, case-sensitive match; any other key yields an
     * empty string, and a null key throws NullPointerException on the first equals.
     */
    private static String getEtagKeyFromPrefKey(String preferenceKey) {
        return preferenceKey.equals(Constant.SCORE_NAV_BAR)
                ? ETAG_HOME
                : preferenceKey.equals(Constant.NEWS_NAV_BAR)
                ? ETAG_NEWS
                : preferenceKey.equals(Constant.GOLF_MOVIE_2_TAB)
                ? ETAG_MOVIE2
                : preferenceKey.equals(Constant.GO_LOOK_NAV_BAR)
                ? ETAG_GOLOOK
                : preferenceKey.equals(Constant.MAJOR_MOVIE_TAB)
                ? ETAG_MAJOR
                : preferenceKey.equals(Constant.CAMPAIGN_TAB)
                ? ETAG_CAMPAIGN
                : preferenceKey.equals(Constant.NOTICE)
                ? ETAG_NOTICE
                : "";
    }

    /**
     * Same mapping as getEtagKeyFromPrefKey, but to the show-flag key, again empty for unmatched
     * tabs.
     */
    private static String getNotifKeyFromPrefKey(String preferenceKey) {
        return preferenceKey.equals(Constant.SCORE_NAV_BAR)
                ? NOTIF_HOME
                : preferenceKey.equals(Constant.NEWS_NAV_BAR)
                ? NOTIF_NEWS
                : preferenceKey.equals(Constant.GOLF_MOVIE_2_TAB)
                ? NOTIF_MOVIE2
                : preferenceKey.equals(Constant.GO_LOOK_NAV_BAR)
                ? NOTIF_GOLOOK
                : preferenceKey.equals(Constant.MAJOR_MOVIE_TAB)
                ? NOTIF_MAJOR
                : preferenceKey.equals(Constant.CAMPAIGN_TAB)
                ? NOTIF_CAMPAIGN
                : preferenceKey.equals(Constant.NOTICE)
                ? NOTIF_NOTICE
                : "";
    }

    /**
     * Calls left before the next timestamp write; static, so all callers share it, and it starts
     * again at 6 in each new process.
     */
    private static int urlCount = URL_TOTAL;

    public static void clearNotifPreference() {
    }

    /**
     * Execute compare etag from server => show/hide tab
     *
     * @param newetag:       new etag response from server
     * @param preferenceKey: key to save etag for many tab
     */
    public static void updateEtagByPrefKey(String preferenceKey, String newetag) {
        String eTagKey = null;
        eTagKey = getEtagKeyFromPrefKey(preferenceKey);

        if (preferenceKey.length() <= 0)
            return;

        SharedPreferences prefs = GolfApplication.getPreferences();
        // A tab never seen before reads as "", so any non-empty first etag counts as a change.
        String saveEtag = prefs.getString(eTagKey, "").trim();  // default ""

        // Case-insensitive: stored "abc" and new "ABC" count as equal and leave the flag
        // untouched; only a differing etag raises the flag and replaces the stored value.
        if (!saveEtag.equalsIgnoreCase(newetag)) {
            YgoLog.d("notif", "updateEtagByTabIndex= " + true + "--preferenceKey= " + preferenceKey
                    + "--newetag= " + newetag + "--saveEtag= " + saveEtag);

            setShowNotifByPrefKey(true, preferenceKey);// true= show, false=hide tab

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(eTagKey, newetag);
            // commit writes synchronously, so the new etag is saved before the method returns.
            editor.commit();
        }
    }

    public static void setShowNotifByPrefKey(boolean isShow, String preferenceKey) {
        String notifKey = null;
        notifKey = getNotifKeyFromPrefKey(preferenceKey);

        if (preferenceKey.length() <= 0)
            return;

        YgoLog.d("notif", "setShowTabNotifByTabIndex= " + isShow + "--preferenceKey= " + preferenceKey);

        SharedPreferences prefs = GolfApplication.getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(notifKey, isShow);
        editor.commit();

        // Every call with isShow true for the major movie, golf movie 2 or campaign tab adds one
        // to the shared TV counter, even if the flag was already true; two etag changes on the
        // campaign tab add two.
        if (isShow && (preferenceKey.equals(Constant.MAJOR_MOVIE_TAB)
                || preferenceKey.equals(Constant.GOLF_MOVIE_2_TAB)
                || preferenceKey.equals(Constant.CAMPAIGN_TAB))) {
            FragmentTVNavBar.countNotifTvTab++;
        }
    }

    public static boolean isShowNotifByPrefKey(String preferenceKey) {
        String notifKey = null;
        notifKey = getNotifKeyFromPrefKey(preferenceKey);

        // This guard tests the mapped key, so an unmatched tab reads as hidden; a flag never
        // written defaults to false as well.
        if (notifKey.length() <= 0)
            return false;

        SharedPreferences prefs = GolfApplication.getPreferences();
        boolean isShow = prefs.getBoolean(notifKey, false);// default = false
        YgoLog.d("notif", "isShowtab= " + isShow + "--preferenceKey= " + preferenceKey);
        return isShow;
    }

    public static void updateNotificationInterval() {
        YgoLog.d("notif", "urlCount= "+urlCount);
        // Trace from 6: calls see 6, 5, 4, 3, 2 and only decrement; the sixth call sees 1, resets
        // to 6 and stores the time, so the timestamp moves once per six calls.
        if (urlCount <= 1) {
            urlCount = URL_TOTAL;

            SharedPreferences prefs = GolfApplication.getPreferences();
            
            // This pattern must match the one parsed in isUpdateNotification, or the stored value
            // may no longer parse there.
            String date = DateUtil.parseDateToStringWithFormatAndTimeZone(new Date(System.currentTimeMillis()),
                    "yyyy-MM-dd HH:mm:ss");

            // apply saves asynchronously, unlike the commit calls above.
            prefs.edit().putString(INTERVAL_UPDATE, date).apply();
        } else {
            urlCount -= 1;
        }
    }

    public static boolean isUpdateNotification() {
        Date currentDate = new Date(System.currentTimeMillis());

        SharedPreferences preferences = GolfApplication.getPreferences();
        String dateStringPre = preferences.getString(INTERVAL_UPDATE, "");

        // No stored time yet means an update is due.
        if (dateStringPre.length() <= 0) {
            return true;
        }

        Date preDate = DateUtil.pareStringToDateFormat(dateStringPre, "yyyy-MM-dd HH:mm:ss");
        YgoLog.d("Notif_DATE_HOME", "preDate=" + preDate + "curDate= " + currentDate);

        // If parsing gives null, the method falls through to false.
        if (null != preDate) {
            long minute = DateUtil.minusMinutes(preDate, currentDate);
            YgoLog.d("Notif_DATE_HOME", String.valueOf(minute));
            
            // Threshold on the minute count from DateUtil.minusMinutes: 59 gives false, 60 or more
            // gives true.
            if (minute >= 60) {
                return true;
            }
        }

        return false;
    }
}
