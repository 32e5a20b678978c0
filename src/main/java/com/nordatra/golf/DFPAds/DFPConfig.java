/*
 * Maps ad slots to their ad unit paths and to the display size each slot requests. The path
 * strings live in public static arrays. The nested DFPAdKey enum copies one array element per
 * constant and pairs it with a DFPSize. The static getters hand screens an array of constants for
 * one list, and a caller reads getKey for the unit path and getAdSize for the size to request.
 */
package com.nordatra.golf.DFPAds;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class DFPConfig {

    /**
     * Each enum constant below reads one element of these arrays by index, so an array must hold
     * at least as many entries as the constants that index it; indexing past the end fails when
     * the enum class initializes.
     */
    public static String[] DFP_LIST_KEY_LIVE = {"/21699196149/GNP_TOP_LIVE_1", "/21699196149/GNP_TOP_LIVE_2"};
    public static String[] DFP_LIST_KEY_MAJOR_MOVIE = {"/21699196149/GNP_TOP_MAJOR0", "/21699196149/GNP_TOP_MAJOR1", "/21699196149/GNP_TOP_MAJOR2", "/21699196149/GNP_TOP_MAJOR3", "/21699196149/GNP_TOP_MAJOR4", "/21699196149/GNP_TOP_MAJOR5"};
    public static String[] DFP_LIST_KEY_GOLF_MOVIE_2 = {"/21699196149/GNP_TOP_GOLFMOVIE2_0", "/21699196149/GNP_TOP_GOLFMOVIE2_1", "/21699196149/GNP_TOP_GOLFMOVIE2_2", "/21699196149/GNP_TOP_GOLFMOVIE2_3", "/21699196149/GNP_TOP_GOLFMOVIE2_4", "/21699196149/GNP_TOP_GOLFMOVIE2_5"};
    public static String[] DFP_LIST_KEY_PICK_UP = {"/21699196149/GNP_TOP_PICKUP1","/21699196149/GNP_TOP_PICKUP2","/21699196149/GNP_TOP_PICKUP3","/21699196149/GNP_TOP_PICKUP4"};
    public static String[] DFP_LIST_KEY_SC_PORTRAIT = {"/21699196149/SCRCD_banner", "/21699196149/SCRCD_rectangle", "/21699196149/SCRCD_banner2"};
    public static String[] DFP_LIST_SCORE_UPLOAD = {"/21699196149/GNP_AFTER_SCORE_UPLOAD1", "/21699196149/GNP_AFTER_SCORE_UPLOAD2", "/21699196149/GNP_AFTER_SCORE_UPLOAD3"};
    public static String[] DFP_LIST_PLAY_HISTORY;
    public static String[] DFP_LIST_ITEM_HISTORY = {"/21699196149/history_list_1", "/21699196149/history_list_2"};

    /**
     * Each getter builds a new array on every call, so a caller can reorder or overwrite it
     * without affecting other callers.
     */
    public static DFPAdKey[] getDFPLiveListKey() {
        return new DFPAdKey[]{DFPAdKey.GNP_TOP_GOLF_LIVE_0, DFPAdKey.GNP_TOP_GOLF_LIVE_1};
    }

    public static DFPAdKey[] getDFPMajorListKey() {
        return new DFPAdKey[]{
                DFPAdKey.GNP_TOP_MAJOR_MOVIE0,
                DFPAdKey.GNP_TOP_MAJOR_MOVIE1,
                DFPAdKey.GNP_TOP_MAJOR_MOVIE2,
                DFPAdKey.GNP_TOP_MAJOR_MOVIE3,
                DFPAdKey.GNP_TOP_MAJOR_MOVIE4,
                DFPAdKey.GNP_TOP_MAJOR_MOVIE5

        };
    }

    public static DFPAdKey[] getDFPMovie2ListKey() {
        return new DFPAdKey[]{
                DFPAdKey.GNP_TOP_GOLF_MOVIE2_0,
                DFPAdKey.GNP_TOP_GOLF_MOVIE2_1,
                DFPAdKey.GNP_TOP_GOLF_MOVIE2_2,
                DFPAdKey.GNP_TOP_GOLF_MOVIE2_3,
                DFPAdKey.GNP_TOP_GOLF_MOVIE2_4,
                DFPAdKey.GNP_TOP_GOLF_MOVIE2_5
        };
    }

    public static DFPAdKey[] getDFPScoreCardPortraitListKey() {
        return new DFPAdKey[]{
                DFPAdKey.GNP_SCORE_CARD_PORTRAIT_0,
                DFPAdKey.GNP_SCORE_CARD_PORTRAIT_1,
                DFPAdKey.GNP_SCORE_CARD_PORTRAIT_2
        };
    }

    public enum DFPSize {
        BANNER,
        MEDIUM_RECTANGLE
    }

    /**
     * The key string is captured when the enum initializes, so later changes to the public arrays
     * do not reach getKey. Within each group, even positions request BANNER and odd positions
     * MEDIUM_RECTANGLE; for example, MAJOR_MOVIE0 is a banner and MAJOR_MOVIE1 a rectangle.
     */
    public enum DFPAdKey {
        GNP_TOP_GOLF_LIVE_0(DFP_LIST_KEY_LIVE[0], DFPSize.BANNER),
        GNP_TOP_GOLF_LIVE_1(DFP_LIST_KEY_LIVE[1], DFPSize.MEDIUM_RECTANGLE),

        GNP_TOP_MAJOR_MOVIE0(DFP_LIST_KEY_MAJOR_MOVIE[0], DFPSize.BANNER),
        GNP_TOP_MAJOR_MOVIE1(DFP_LIST_KEY_MAJOR_MOVIE[1], DFPSize.MEDIUM_RECTANGLE),
        GNP_TOP_MAJOR_MOVIE2(DFP_LIST_KEY_MAJOR_MOVIE[2], DFPSize.BANNER),
        GNP_TOP_MAJOR_MOVIE3(DFP_LIST_KEY_MAJOR_MOVIE[3], DFPSize.MEDIUM_RECTANGLE),
        GNP_TOP_MAJOR_MOVIE4(DFP_LIST_KEY_MAJOR_MOVIE[4], DFPSize.BANNER),
        GNP_TOP_MAJOR_MOVIE5(DFP_LIST_KEY_MAJOR_MOVIE[5], DFPSize.MEDIUM_RECTANGLE),

        GNP_TOP_GOLF_MOVIE2_0(DFP_LIST_KEY_GOLF_MOVIE_2[0], DFPSize.BANNER),
        GNP_TOP_GOLF_MOVIE2_1(DFP_LIST_KEY_GOLF_MOVIE_2[1], DFPSize.MEDIUM_RECTANGLE),
        GNP_TOP_GOLF_MOVIE2_2(DFP_LIST_KEY_GOLF_MOVIE_2[2], DFPSize.BANNER),
        GNP_TOP_GOLF_MOVIE2_3(DFP_LIST_KEY_GOLF_MOVIE_2[3], DFPSize.MEDIUM_RECTANGLE),
        GNP_TOP_GOLF_MOVIE2_4(DFP_LIST_KEY_GOLF_MOVIE_2[4], DFPSize.BANNER),
        GNP_TOP_GOLF_MOVIE2_5(DFP_LIST_KEY_GOLF_MOVIE_2[5], DFPSize.MEDIUM_RECTANGLE),

        GNP_SCORE_CARD_PORTRAIT_0(DFP_LIST_KEY_SC_PORTRAIT[0], DFPSize.BANNER),
        GNP_SCORE_CARD_PORTRAIT_1(DFP_LIST_KEY_SC_PORTRAIT[1], DFPSize.MEDIUM_RECTANGLE),
        GNP_SCORE_CARD_PORTRAIT_2(DFP_LIST_KEY_SC_PORTRAIT[2], DFPSize.BANNER);

        private String _key;
        private DFPSize _size;

        DFPAdKey(String key, DFPSize _size) {
            this._key = key;
            this._size = _size;
        }

        public String getKey(){
            return _key;
        }

        /**
         * BANNER sizes are delegated to AdUtils.getAdSize with the context, while MEDIUM_RECTANGLE
         * always returns the SDK's fixed rectangle. The final return exists only to satisfy the
         * compiler, since both enum values return inside the switch.
         */
        public AdSize getAdSize(Context context) {
            switch (_size) {
                case BANNER:
                    return AdUtils.getAdSize(context);
                case MEDIUM_RECTANGLE:
                    return AdSize.MEDIUM_RECTANGLE;
            }
            return AdSize.BANNER;
        }
    }
}
