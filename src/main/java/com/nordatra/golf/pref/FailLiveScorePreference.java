/*
 * Tracks live-score sends that failed, as one string in the app's default SharedPreferences under
 * FAIL_LIVE_SCORE_SAVE. Each entry has the form {roundId_playerId_id}, and entries are joined by
 * commas, so round 5, players 1 and 2 and id 9 give "{5_1_9},{5_2_9}". saveFailScore adds entries,
 * sendSuccess removes them, and getFailLiveScores returns the list without braces.
 */
package com.nordatra.golf.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class FailLiveScorePreference {

    private static final String FAIL_LIVE_SCORE_SAVE = "FAIL_LIVE_SCORE_SAVE";

    private static final String ELEMENT_BEGIN = "{";

    public static final String ELEMENT_BREAK = "_";
    public static final String SCORE_BREAK = ",";

    private static final String ELEMENT_END = "}";

    public void saveFailScore(Context context, long _roundId, long[] playerList, long id) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String list = prefs.getString(FAIL_LIVE_SCORE_SAVE, "").trim();

        String saveIdList = "";
        // Entries from another round are dropped: the old list is kept only when it begins with
        // this round's prefix, so saving round 6 onto "{5_1_9}" leaves only round 6 entries.
        if (list.startsWith(ELEMENT_BEGIN + _roundId + ELEMENT_BREAK)) {
            saveIdList = list;
        }

        for (int i = 0; i < playerList.length; i++) {
            String newId = ELEMENT_BEGIN + _roundId + ELEMENT_BREAK + playerList[i]
                    + ELEMENT_BREAK + id + ELEMENT_END;
            if (TextUtils.isEmpty(saveIdList)) {
                saveIdList = newId;
            } else if (!saveIdList.contains(newId)) {
                saveIdList += (SCORE_BREAK + newId);
            }
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(FAIL_LIVE_SCORE_SAVE, saveIdList);
        editor.commit();
    }

    public void sendSuccess(Context context, long roundId, long[] playerList, long id) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String list = prefs.getString(FAIL_LIVE_SCORE_SAVE, "").trim();
        if(TextUtils.isEmpty(list)) return;

        for (int i = 0; i < playerList.length; i++) {
            String newId = ELEMENT_BEGIN + roundId + ELEMENT_BREAK + playerList[i]
                    + ELEMENT_BREAK + id + ELEMENT_END;
            if (list.equals(newId)) {
                // the only remaining entry was sent, so the whole list is cleared
                list = "";
                break;
            } else if (list.endsWith(newId)) {
                list = list.replace(SCORE_BREAK + newId, "");
            } else if (list.contains(newId)) {
                list = list.replace(newId + SCORE_BREAK, "");
            }
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(FAIL_LIVE_SCORE_SAVE, list);
        editor.commit();
    }

    public String getFailLiveScores(Context aContext) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(aContext);
        String list = prefs.getString(FAIL_LIVE_SCORE_SAVE, "").trim();
        if (!TextUtils.isEmpty(list))
            list = list.replace(ELEMENT_BEGIN, "").replace(ELEMENT_END, "");
        return list;
    }

    public void clearCache(Context aContext) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(aContext);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(FAIL_LIVE_SCORE_SAVE, "");
        editor.commit();
    }
}
