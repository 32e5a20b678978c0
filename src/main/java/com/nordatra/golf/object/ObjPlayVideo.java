/*
 * Builds tab labels by trimming and cutting the title and subtitle. Builds player page addresses
 * by appending the program code, the licence value and the login token as query parameters to a
 * fixed prefix plus a page name.
 */
package com.nordatra.golf.object;

import android.net.Uri;
import com.nordatra.golf.Constant;

/**
 * Helpers of the TV screens: the text of a tab title and the addresses of the player pages
 * (under Constant.URL_PREFIX_PLAY_VIDE0) that the WebViews load.
 */
public class ObjPlayVideo {

    /** Longest title or subtitle a tab shows; longer ones are cut with "…". */
    private static final int MAX_TAB_TEXT = 12;

    /** The tab text: the title over the subtitle (when there is one), each cut to MAX_TAB_TEXT. */
    public String handleTextLength(String title, String subtitle) {
        String text = cut(title);
        String second = cut(subtitle);
        // An empty or blank subtitle gives the title alone; a null title with a subtitle gives a
        // label that starts with the line break.
        return second.isEmpty() ? text : text + "\n" + second;
    }

    private static String cut(String text) {
        if (text == null) {
            return "";
        }
        text = text.trim();
        // Trimmed before measuring: "  Driver Distance Drill " becomes 21 characters and is cut to
        // "Driver Dista…".
        return text.length() > MAX_TAB_TEXT ? text.substring(0, MAX_TAB_TEXT) + "…" : text;
    }

    /** The page playing a programme on demand, for the viewer's licence (purchase) type and login. */
    public String getStringPlayVideo(String programCode, String licenseType, String authToken) {
        return playerUrl("play_video", programCode, licenseType, authToken);
    }

    /** The page playing a live programme. */
    public String getStringLiveVideo(String programCode, String purchaseStatus, String authToken) {
        // The purchase status travels in the license_type parameter, the same slot the on-demand
        // page uses.
        return playerUrl("play_live_video", programCode, purchaseStatus, authToken);
    }

    private static String playerUrl(String page, String programCode, String licenseType, String authToken) {
        // appendQueryParameter percent-encodes each value, so tokens with reserved characters stay
        // intact in the address.
        return Uri.parse(Constant.URL_PREFIX_PLAY_VIDE0 + page).buildUpon()
                .appendQueryParameter("program_code", programCode)
                .appendQueryParameter("license_type", licenseType)
                .appendQueryParameter("authentication_token", authToken)
                .build().toString();
    }
}
