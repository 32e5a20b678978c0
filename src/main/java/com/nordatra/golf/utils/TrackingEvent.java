/*
 * Maps user actions on the app's top screen and in score input to fixed event-name strings and
 * reports each one to Repro through one process-wide instance. Public methods pass a constant, a
 * literal or a caller-supplied name, or look a name up by tab position in one of two ordered
 * lists. All of them end in the private trackingEvent, which logs the name and then calls
 * Repro.track. getInstance creates the instance lazily and reuses it afterwards.
 */
package com.nordatra.golf.utils;

import android.content.Context;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.Arrays;

public final class TrackingEvent {

    /**
     * These strings are the exact event names sent to Repro, so editing a value, even its case,
     * reports under a different event name; Tap_AppTop_GoLook sends "Tap_AppTop_GOLOOK", whose
     * case differs from Display_AppTop_GoLook.
     */
    private static final String Tap_AppTop_InputScore = "Tap_AppTop_InputScore";
    private static final String Tap_AppTop_PracticeDrill = "Tap_AppTop_PracticeDrill";
    private static final String Tap_AppTop_Anlysis = "Tap_AppTop_Anlysis";
    private static final String Tap_AppTop_LiveScore = "Tap_AppTop_LiveScore";
    private static final String Tap_AppTop_GolfMovie = "Tap_AppTop_GolfMovie";
    private static final String Tap_AppTop_History = "Tap_AppTop_History";
    private static final String Tap_AppTop_GoLook = "Tap_AppTop_GOLOOK";
    private static final String Tap_AppTop_Setting = "Tap_AppTop_Setting";
    private static final String Tap_AppTop_MyPhotoScore = "Tap_AppTop_MyPhotoScore";
    private static final String Tap_AppTop_JGN = "Tap_AppTop_JGN";
    private static final String Tap_AppTop_Profile = "Tap_AppTop_Profile";
    private static final String Tap_GORA_search = "Tap_GORA_search";

    /**
     * Display_AppTop_Major is private, yet it is still reported from outside through its position
     * in Display_AppTop_Tv_Tab_Event.
     */
    private static final String Display_AppTop_Major = "Display_AppTop_Major";
    public static final String Display_AppTop_GolfClub = "Display_AppTop_GolfClub";
    public static final String Display_AppTop_PlayHistory = "Display_AppTop_PlayHistory";
    public static final String Display_AppTop_Score = "Display_AppTop_Score";
    public static final String Display_AppTop_ReservePlan = "Display_AppTop_ReservePlan";
    public static final String Display_AppTop_GolfMovie_2 = "Display_AppTop_GolfMovie2";
    public static final String Display_AppTop_News = "Display_AppTop_News";
    public static final String Display_AppTop_GoLook = "Display_AppTop_GoLook";
    public static final String Display_AppTop_Live = "Display_AppTop_Live";
    public static final String Display_AppTop_Campaign = "Display_AppTop_Campaign";
    public static final String Display_AppTop_TVWebView = "Display_AppTop_TVWebView";
    public static final String Display_AppTop_ComWeb1 = "Display_AppTop_ComWeb1";

    public static final String Score_HoleMap_CourseGuide = "Score_HoleMap_CourseGuide";

    public static final String MovieScore_Share = "MovieScore_Share";
    public static final String MovieScore_Share_Simple_Sym = "MovieScore_Share_Simple_Sym";
    public static final String MovieScore_Share_Scope_Sym = "MovieScore_Share_Scope_Sym";
    public static final String MovieScore_Share_Aurora_Sym = "MovieScore_Share_Aurora_Sym";
    public static final String Upload_MovieScore = "Upload_MovieScore";
    public static final String Display_MovieScore_List = "Display_MovieScore_List";
    public static final String MovieScore_Create = "MovieScore_Create";

    public static final String Tap_FullScreen_Live = "Tap_FullScreen_Live";
    public static final String Tap_FullScreen_Archive = "Tap_FullScreen_Archive";
    public static final String Tap_FullScreen_Gear = "Tap_FullScreen_Gear";

    public static final String Tap_Settings_Notification = "Tap_Settings_Notification";
    public static final String Tap_AppTop_Notification = "Tap_AppTop_Notification";

    public static final String Tap_HoleMenu_ScoreSave = "Tap_HoleMenu_ScoreSave";
    public static final String Tap_HoleMenu_ScoreHistory = "Tap_HoleMenu_ScoreHistory";
    public static final String Tap_HoleMenu_ScoreSave_NewUI = "Tap_HoleMenu_ScoreSave_NewUI";
    public static final String Tap_HoleMenu_ScoreHistory_NewUI = "Tap_HoleMenu_ScoreHistory_NewUI";
    public static final String Tap_ChgtoNewUI_InputScore = "Tap_ChgtoNewUI_InputScore";
    public static final String Tap_ChgtoOldUI_InputScore = "Tap_ChgtoOldUI_InputScore";

    public static final String Tap_ScoreInput_Memo = "Tap_ScoreInput_Memo";
    public static final String Tap_ScoreInput_HoleChange = "Tap_ScoreInput_HoleChange";

    public static final String Tap_ScoreInput_FinishRound = "Tap_ScoreInput_FinishRound";

    public static final String Tap_HonorSetting_Done = "Tap_HonorSetting_Done";

    /**
     * Position in this list is the tab index used by trackingDisplayTabEvent: 0 is Score, 1
     * PlayHistory, 2 ReservePlan, 3 GolfClub, 4 TVWebView and 5 ComWeb1. The list is public,
     * static and mutable, so reordering or changing it anywhere changes which event each later tab
     * index reports.
     */
    public static ArrayList<String> Display_AppTop_Event = new ArrayList<>(Arrays.asList(
            Display_AppTop_Score,
            Display_AppTop_PlayHistory,
            Display_AppTop_ReservePlan,
            Display_AppTop_GolfClub,
            Display_AppTop_TVWebView,
            Display_AppTop_ComWeb1
    ));

    /**
     * Tab index for trackingDisplayTvTabEvent: 0 is Live, 1 Major, 2 GolfMovie2 and 3 Campaign.
     */
    public static ArrayList<String> Display_AppTop_Tv_Tab_Event = new ArrayList<>(Arrays.asList(
            Display_AppTop_Live,
            Display_AppTop_Major,
            Display_AppTop_GolfMovie_2,
            Display_AppTop_Campaign
    ));

    /**
     * Holds the single shared instance; mContext is whatever Context the first getInstance call
     * passed.
     */
    private static TrackingEvent mInstance;
    private Context mContext;

    public static final String TAG = TrackingEvent.class.getSimpleName();

    /**
     * Creates the instance only when none exists; later calls return the same object and ignore
     * their context argument.
     */
    public static TrackingEvent getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new TrackingEvent(context);
        }
        return mInstance;
    }

    private TrackingEvent(Context context) {
        mContext = context;
    }

    /**
     * The name is looked up by position, so a tabIndex outside 0 to 5 throws
     * IndexOutOfBoundsException from ArrayList.get before anything is logged or tracked.
     */
    public void trackingDisplayTabEvent(int tabIndex) {
        trackingEvent(Display_AppTop_Event.get(tabIndex));
    }

    /**
     * Same lookup on the TV tab list; only indexes 0 to 3 resolve, and any other index throws
     * IndexOutOfBoundsException.
     */
    public void trackingDisplayTvTabEvent(int tabIndex) {
        trackingEvent(Display_AppTop_Tv_Tab_Event.get(tabIndex));
    }

    /**
     * Passes the given name through unchecked, so any string, such as one of the public Display_
     * constants, is tracked as it is.
     */
    public void trackingDisplayAppTopEvent(String trackingName) {
        trackingEvent(trackingName);
    }

    public void trackInputScoreButtonEvent() {
        trackingEvent(Tap_AppTop_InputScore);
    }

    public void trackPracticeDrillButtonEvent() {
        trackingEvent(Tap_AppTop_PracticeDrill);
    }

    public void trackAnalysisButtonEvent() {
        trackingEvent(Tap_AppTop_Anlysis);
    }

    public void trackHistoryButtonEvent() {
        trackingEvent(Tap_AppTop_History);
    }

    public void trackGoLookButtonEvent() {
        trackingEvent(Tap_AppTop_GoLook);
    }

    public void trackLiveScoreButtonEvent() {
        trackingEvent(Tap_AppTop_LiveScore);
    }

    public void trackGolfMovieButtonEvent() {
        trackingEvent(Tap_AppTop_GolfMovie);
    }

    public void trackSettingButtonEvent() {
        trackingEvent(Tap_AppTop_Setting);
    }

    public void trackPhotoButtonEvent() {
        trackingEvent(Tap_AppTop_MyPhotoScore);
    }

    public void trackJGNButtonEvent() {
        trackingEvent(Tap_AppTop_JGN);
    }

    public void trackProfileButtonEvent() {
        trackingEvent(Tap_AppTop_Profile);
    }

    public void trackGoraSearchButtonEvent() {
        trackingEvent(Tap_GORA_search);
    }

    /**
     * The three special-page events use inline literals rather than constants, so their names
     * appear only in these methods.
     */
    public void trackSpecialPage() {
        trackingEvent("Display_pgalive_freepage");
    }

    public void trackSpecialPageButton() {
        trackingEvent("Tap_pgalive_watch");
    }

    public void trackSpecialPageUserCharge() {
        trackingEvent("Display_pgalive_paidpage");
    }

    // Write to YgoLog every time a track is recorded
    private void trackingEvent(String eventName) {
        YgoLog.i(TAG, "trackingEvent " + eventName);
        // Every public method funnels into this call, so each event is logged under TAG before it
        // is handed to Repro.
        Repro.track(eventName);
    }
}
