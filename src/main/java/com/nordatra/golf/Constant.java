/*
 * Holds the app's fixed values: every server URL, plus ad and app ids, preference keys, tab names
 * with their page order, map layer heights, a few mutable flags that screens share, and the enums
 * that name request outcomes and screen choices. The URL constants are computed top to bottom when
 * the class first loads, each from SERVER_URL directly or through c(), so all of them follow the
 * one server setting. Other classes read these values directly. The only state here that changes
 * is the static flags and the two tab lists.
 */
package com.nordatra.golf;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * App-wide constants.
 *
 * Every server address below comes from the one server setting SERVER_URL (system property
 * "golf.server", default http://127.0.0.1:18080): bases the code joins paths onto are the bare
 * origin or SERVER_URL + "/"; every other URL is SERVER_URL + "/c/" + the constant's name in lower
 * case, followed by the placeholder the code replaces or formats, if any.
 */
public class Constant {

    /**
     * Read once, when the class first loads; setting the golf.server property later changes
     * nothing, since every URL below is already built. The value should have no trailing slash,
     * because c() and the bases below add their own. It must also parse as a URI with a host:
     * GNTV_DOMAIN passes it to URI.create, which throws on a malformed value and so makes the
     * class fail to initialize, while a value without a host leaves GNTV_DOMAIN null.
     */
    public static final String SERVER_URL = System.getProperty("golf.server", "http://127.0.0.1:18080");

    /**
     * Joins a path under /c/ onto SERVER_URL, so c("url_news") gives SERVER_URL followed by
     * /c/url_news. SERVER_URL must stay declared above every constant that calls this: static
     * fields are set in text order, and a call made earlier would read null and build a URL
     * starting with the word null.
     */
    private static String c(String name) {
        return SERVER_URL + "/c/" + name;
    }

    // ---- Bases the code joins paths onto

    /** Main JSON API; the code adds "/v1/..." and uses it as a Retrofit base. */
    public static final String URL_GOLFDB = SERVER_URL;
    /**
     * These four hold the same string, the origin with a trailing slash, so a relative key or path
     * can be appended straight after it; each name can be changed without moving the others' uses.
     */
    public static final String URL_BASE_RENEWAL_S3 = SERVER_URL + "/";
    public static final String URL_PREFIX_PLAY_VIDE0 = SERVER_URL + "/";
    public static final String URL_S3_BASE = SERVER_URL + "/";
    public static final String URL_GET_MOVIE_THUMB = SERVER_URL + "/";
    /**
     * Unlike the four above, these have no trailing slash, so whatever is appended to them must
     * bring its own separator.
     */
    public static final String URL_YOURGOLF = SERVER_URL + "/yourgolf";
    public static final String URL_V1_AUTH = SERVER_URL + "/v1/auth";
    public static final String URL_V1_AUTH_EX = SERVER_URL + "/v1/auth_ex";
    public static final String URL_V1_SCORE_CARDS = SERVER_URL + "/v1/score_cards";
    public static final String URL_GOLF = SERVER_URL + "/golf";

    // Retrofit bases with relative paths, and prefixes a file name is appended to
    public static final String URL_YGO_AMAZON = c("url_ygo_amazon/");
    /**
     * Every constant in this group ends in a slash, which matters twice: Retrofit rejects a base
     * URL whose path does not end in one, and a prefix needs it to separate the file name, so
     * URL_LOAD_IMAGE plus a.jpg gives SERVER_URL followed by /c/url_load_image/a.jpg.
     */
    public static final String URL_PREFIX_TV_DRILL_YGO = c("url_prefix_tv_drill_ygo/");
    public static final String URL_PREFIX_TV_DRILL_MOVIES = c("url_prefix_tv_drill_movies/");
    public static final String URL_GET_ONETIME_LOGIN = c("url_get_onetime_login/");
    public static final String URL_GET_ONETIME_LOGIN_TV = c("url_get_onetime_login_tv/");
    public static final String GOLF_NETWORK_PLUS_URL = c("golf_network_plus_url/");
    public static final String TV_TAB_TITLE_URL = c("tv_tab_title_url/");
    public static final String URL_PREFIX_IMAGE_DRILL = c("url_prefix_image_drill/");
    public static final String URL_GET_NAVI_IMG = c("url_get_navi_img/");
    public static final String URL_LOAD_IMAGE = c("url_load_image/");
    public static final String URL_LOAD_DETAIL_PAGE_MOVIE = c("url_load_detail_page_movie/");
    public static final String URL_DRILL_SHARE = c("url_drill_share/");
    public static final String URL_S3_AMAZONAWS = c("url_s3_amazonaws/");
    /** The TV site's page prefix and the in-app form the code rewrites it to. */
    public static final String URL_TV_DOMAIN = c("url_tv_domain/");
    public static final String URL_TV_DOMAIN_APP = c("url_tv_domain_app/");
    /** Host of the TV site, compared with a link's host. */
    public static final String GNTV_DOMAIN = URI.create(SERVER_URL).getHost();

    // ---- Requests
    public static final String ACCOUNT_DELETE_REQUEST_URL = c("account_delete_request_url");
    /**
     * From here on each URL is used whole, with no trailing slash; a few carry a placeholder
     * segment that must be filled before the request is sent.
     */
    public static final String COMMON_TAB_TITLE_URL = c("common_tab_title_url");
    public static final String COMMON_TAB_WEB_URL = c("common_tab_web_url");
    public static final String GO_LOOK_TAB_CONTENT = c("go_look_tab_content");
    public static final String TOP_JGN_URL = c("top_jgn_url");
    public static final String TOP_TV_URL = c("top_tv_url");
    public static final String URL_ADD_FRIENDS_UPLOAD = c("url_add_friends_upload");
    /**
     * Placeholder tokens differ from URL to URL (PARAM_ID, playerID, ticketId, :id, :live_id, id,
     * NEWID, id_download, or %s), so code that fills one must replace the exact token its constant
     * carries; replacing PARAM_ID with 12 here gives SERVER_URL followed by
     * /c/url_agency_request_detail/12.
     */
    public static final String URL_AGENCY_REQUEST_DETAIL = c("url_agency_request_detail/PARAM_ID");
    public static final String URL_BANNER_ADMOD = c("url_banner_admod");
    public static final String URL_BANNER_SCORECARD = c("url_banner_scorecard");
    public static final String URL_CAMPAIN_FRAGMENT = c("url_campain_fragment");
    public static final String URL_COUNTER_100_HELP = c("url_counter_100_help");
    public static final String URL_CREATE_AGENCY_REQUEST = c("url_create_agency_request");
    public static final String URL_EDIT_PLAYER_NAME = c("url_edit_player_name/playerID");
    public static final String URL_FORGOT_PASSWORD = c("url_forgot_password");
    public static final String URL_FRIEND_CONFIRM_REQUEST = c("url_friend_confirm_request/ticketId");
    public static final String URL_FRIEND_LIST_REQUEST_JSON = c("url_friend_list_request_json");
    public static final String URL_GALLERY_JSON_URL = c("url_gallery_json_url");
    public static final String URL_GET_CLUB_INFO = c("url_get_club_info/:id");
    public static final String URL_GET_COURSE_MAP = c("url_get_course_map/PARAM_ID");
    public static final String URL_GET_LIVE_INFO = c("url_get_live_info/:id");
    public static final String URL_GET_MOVIES_END = c("url_get_movies_end");
    public static final String URL_GET_PROFILE_IMAGE_S3_INFO = c("url_get_profile_image_s3_info");
    public static final String URL_GET_REGISTER_SCORE_TRIAL_CAMPAIGN_CODE = c("url_get_register_score_trial_campaign_code");
    public static final String URL_GET_REGISTER_TV_TRIAL_CAMPAIGN_CODE = c("url_get_register_tv_trial_campaign_code");
    public static final String URL_GET_SHARE_IMAGE_S3_INFO = c("url_get_share_image_s3_info");
    public static final String URL_GIFT_GET_PLAYERS = c("url_gift_get_players");
    public static final String URL_GIFT_LIST_GIFTS = c("url_gift_list_gifts");
    public static final String URL_GIFT_LIST_SENDERS = c("url_gift_list_senders");
    public static final String URL_GIFT_RECEIVE = c("url_gift_receive");
    /**
     * Filled with String.format rather than by replacing text: String.format(URL_GN_AVG_USER, "7")
     * ends in /url_gn_avg_user/7. The whole string is the pattern, so a percent sign inside
     * SERVER_URL would be read as a format code too.
     */
    public static final String URL_GN_AVG_USER = c("url_gn_avg_user/%s");
    public static final String URL_HISTORY_GIFTS_SCORE_CARD = c("url_history_gifts_score_card");
    public static final String URL_HISTORY_LIST_HISTORY_JSON = c("url_history_list_history_json");
    public static final String URL_HISTORY_TOTAL_HISTORY = c("url_history_total_history");
    public static final String URL_IMAGE_SHARE = c("url_image_share");
    public static final String URL_LIST_RECEIVE_PLAYERS = c("url_list_receive_players");
    public static final String URL_LIVE_COURSE_HOLE = c("url_live_course_hole/:id");
    /**
     * The placeholder here is the bare segment id, without the colon that its neighbours use.
     */
    public static final String URL_LIVE_DELETE_MEMBER = c("url_live_delete_member/id");
    public static final String URL_LIVE_JOIN = c("url_live_join");
    public static final String URL_LIVE_LEADERBOARD = c("url_live_leaderboard/:live_id");
    public static final String URL_LIVE_LIST = c("url_live_list");
    public static final String URL_LIVE_PLAYER_HANDICAP = c("url_live_player_handicap/:id");
    public static final String URL_LIVE_TAB_WEB = c("url_live_tab_web");
    public static final String URL_NEWS = c("url_news");
    public static final String URL_NEW_PLAYER_UPLOAD = c("url_new_player_upload");
    public static final String URL_NOTIFICATION = c("url_notification");
    public static final String URL_PLAYED_COURSES = c("url_played_courses");
    public static final String URL_POST_NEW_LIVE = c("url_post_new_live");
    public static final String URL_POST_REGISTER_SCORE_TRIAL_CAMPAIGN_CODE = c("url_post_register_score_trial_campaign_code");
    public static final String URL_POST_REGISTER_TV_TRIAL_CAMPAIGN_CODE = c("url_post_register_tv_trial_campaign_code");
    public static final String URL_PURCHASE_TV_ALL_DETAIL = c("url_purchase_tv_all_detail");
    public static final String URL_PUT_GET_SCORE_CARD = c("url_put_get_score_card/PARAM_ID");
    public static final String URL_PUT_LIVE_UPDATE = c("url_put_live_update/:id");
    public static final String URL_PUT_RESEND_GIFT = c("url_put_resend_gift/:id");
    public static final String URL_RAKUTEN_GORA = c("url_rakuten_gora");
    public static final String URL_REGISTER_CAMPAIGN_CODE = c("url_register_campaign_code");
    public static final String URL_REMOVE_GIFT_SENDER = c("url_remove_gift_sender");
    public static final String URL_ROUND_DATE_UPDATE_ST2 = c("url_round_date_update_st2/NEWID");
    public static final String URL_SAVING_BILLING = c("url_saving_billing");
    public static final String URL_SCORE_ANALYSIS_V2 = c("url_score_analysis_v2");
    public static final String URL_SCORE_ANALYSIS_V3 = c("url_score_analysis_v3");
    public static final String URL_SCORE_DOWNLOAD = c("url_score_download/id_download");
    public static final String URL_SELECT_PLAYER_HANDICAP = c("url_select_player_handicap/:id");
    public static final String URL_SELECT_PLAYER_HISTORY_LIST_JSON = c("url_select_player_history_list_json");
    public static final String URL_SPECIAL_PAGE_WEB_VIEW = c("url_special_page_web_view");
    public static final String URL_SPECIAL_PAGE_WEB_VIEW_3 = c("url_special_page_web_view_3");
    public static final String URL_STATISTICS_HISTORY2 = c("url_statistics_history2");
    public static final String URL_SUVT_BUY = c("url_suvt_buy");
    public static final String URL_SUVT_FAILURE = c("url_suvt_failure");
    public static final String URL_SUVT_GEAR = c("url_suvt_gear");
    public static final String URL_SUVT_LIVE = c("url_suvt_live");
    public static final String URL_SUVT_RECOMMEND = c("url_suvt_recommend");
    public static final String URL_SUVT_SEARCH = c("url_suvt_search");
    public static final String URL_SUVT_VOD = c("url_suvt_vod");
    public static final String URL_SUVT_XVIE_AUTH = c("url_suvt_xvie_auth");
    public static final String URL_TOP_ADVERTISING_JSON = c("url_top_advertising_json");
    public static final String URL_TV_ACTIVATION = c("url_tv_activation");
    public static final String URL_TV_USER_STATUS = c("url_tv_user_status");
    public static final String URL_UPDATE_PLAYER_UPLOAD = c("url_update_player_upload");
    /**
     * Another %s placeholder, filled with String.format like URL_GN_AVG_USER.
     */
    public static final String URL_UPDATE_STT_AGENCY_REQUEST = c("url_update_stt_agency_request/%s");
    public static final String URL_V1_REVIEW_STATUS = c("url_v1_review_status");
    public static final String URL_VESION = c("url_vesion");
    public static final String URL_YARDAGE_ANALYSIS = c("url_yardage_analysis");
    public static final String URL_YOURGOLF_PROFILE = c("url_yourgolf_profile");

    // ---- Keys and ids (made up for this build)
    public static final String API_KEY_MOVIE = "movie-api-key";
    public static final String APP_TYPE = "golf";
    public static final String CRASHLYTICS_ENIRONMENT = "production";
    public static final String REPRO_APP_TOKEN = "repro-app-token";
    public static final String FIVE_APP_ID = "five-app-id";
    public static final String FIVE_SLOT_ID = "five-slot-default";
    public static final String NEWS_FIVE_SLOT_ID = "five-slot-news";
    public static final String CAMPAIGN_FIVE_SLOT_ID = "five-slot-campaign";
    public static final String HISTORY_SCORE_FIVE_SLOT_ID = "five-slot-history-score";
    public static final String RESERVE_SCORE_FIVE_SLOT_ID = "five-slot-reserve-score";
    public static final String UPLOAD_SCORE_FINISH_FIVE_SLOT_ID = "five-slot-upload-score-finish";
    public static final String GAM_TOP_SCREEN_ID = "gam-top-screen";
    public static final String GAM_HISTORY_SCREEN_ID = "gam-history-screen";
    /** Campaign code of the drill trial in a deep link. */
    public static final String DRILL_TRIAL_CODE_IN_SCHEME = "drilltrial";
    /** SHA-1 (hex, upper case) of the signing certificate the partner video app must have. */
    public static final String XVIE_APP_SIGNATURE = "0000000000000000000000000000000000000000";

    // ---- Tabs: names and their order (the position of a name is the page index)
    public static final String SCORE_NAV_BAR = "score_nav_bar";
    /**
     * A page's index is the position of its name in TAB_INDEX or TAB_INDEX_TV: PLAY_HISTORY_TAB is
     * page 1 of the top screen and CAMPAIGN_TAB is page 3 of the TV screen, while names in neither
     * list, such as NEWS_NAV_BAR or NOTICE, get -1 from indexOf. Both lists are neither final nor
     * unmodifiable, so reordering them moves every page index and must keep the tracking event
     * order their comments name.
     */
    public static final String PLAY_HISTORY_TAB = "play_history_tab";
    public static final String RESERVE_TAB = "reserve_tab";
    public static final String AVE_SCORE_TAB = "ave_score_tab";
    public static final String TV_WEB_NAV_BAR = "tv_web_nav_bar";
    public static final String COMMON_TAB = "common_tab";
    public static final String NEWS_NAV_BAR = "news_nav_bar";
    /**
     * FragmentGoLook passes this name to NotificationPreference.setShowNotifByPrefKey with false
     * when its pager tab is shown, so the tab's notification flag is keyed by this exact string.
     */
    public static final String GO_LOOK_NAV_BAR = "go_look_nav_bar";
    public static final String LIVE_TAB = "live_tab";
    public static final String MAJOR_MOVIE_TAB = "major_movie_tab";
    public static final String GOLF_MOVIE_2_TAB = "golf_movie_2_tab";
    public static final String CAMPAIGN_TAB = "campaign_tab";
    public static final String NOTICE = "notice";

    /** Pages of the top screen, in the order of TrackingEvent.Display_AppTop_Event. */
    public static ArrayList<String> TAB_INDEX = new ArrayList<>(Arrays.asList(
            SCORE_NAV_BAR, PLAY_HISTORY_TAB, RESERVE_TAB, AVE_SCORE_TAB, TV_WEB_NAV_BAR, COMMON_TAB));
    /** Pages of the TV screen, in the order of TrackingEvent.Display_AppTop_Tv_Tab_Event. */
    public static ArrayList<String> TAB_INDEX_TV = new ArrayList<>(Arrays.asList(
            LIVE_TAB, MAJOR_MOVIE_TAB, GOLF_MOVIE_2_TAB, CAMPAIGN_TAB));

    // ---- Preference and extra keys
    public static final String IS_UPDATE_VIEW = "is_update_view";
    /**
     * Values saved under these strings are found again only under the same string, so renaming one
     * leaves anything stored under the old name unread.
     */
    public static final String T05_STATUS = "t05_status";
    public static final String T15_STATUS = "t15_status";
    public static final String FILTER_FROM_TOP = "filter_from_top";
    public static final String FILTER_FROM_HISTORY_DETAIL = "filter_from_history_detail";
    public static final String DISPLAY_SUBMENU_FIRST_TIME = "display_submenu_first_time";
    public static final String IS_SHOWED_GUIDE_PHOTO = "is_showed_guide_photo";
    public static final String IS_SHOWED_GUIDE_RESERVE = "is_showed_guide_reserve";
    public static final String IS_SHOWED_GUIDE_MOVIE = "is_showed_guide_movie";
    public static final String IS_FRAGMENT_TV_CREATED = "is_fragment_tv_created";
    public static final String REGISTER_EMAIL_TOKEN = "register_email_token";
    public static final String CAMPAIGN_NOTIFICATION = "campaign_notification";
    public static final String VIDEO_PATH = "video_path";

    // ---- Map layers (higher is drawn above)
    public static final float MAP_POLYLINE_Z_INDEX = 1f;
    /**
     * Circles sit above polylines and below points; a score marker covers a point at the same
     * spot, and only the user's own location is drawn above a score.
     */
    public static final float MAP_CIRCLE_Z_INDEX = 2f;
    public static final float MAP_POINT_Z_INDEX = 3f;
    public static final float MAP_SCORE_Z_INDEX = 4f;
    public static final float MAP_MY_LOCATION_Z_INDEX = 5f;

    // ---- State shared between screens
    public static boolean isScoreCard = false;
    /**
     * Like isScoreCard above, these are plain static fields: every screen in the process reads and
     * writes the same value with no synchronization, and they are back to false whenever the
     * process starts again.
     */
    public static boolean isChangeLaguage = false;
    public static boolean isHideViewFragmentDrill = false;

    /** Result of a request. A server error code "E0145" is the constant ERROR_E0145. */
    public enum ErrorServer {
        NONE,
        /**
         * GuestUser reports EMPTY when the guest answer is missing or has no token.
         */
        EMPTY,
        NULL,
        ERROR_GENERAL,
        ERROR_CONNECT,
        ERROR_CONNECT_TIMEOUT,
        ERROR_SOCKET_TIMEOUT,
        ERROR_INTERNAL_SERVER,
        ERROR_FILE_NOT_FOUND_INTERNAL,
        ERROR_RESTORE_PURCHASE,
        /**
         * The enum also holds the two image-upload outcomes, including a success, so a value of
         * this type is not always a failure.
         */
        UPLOAD_IMAGE_SUCCESS,
        UPLOAD_IMAGE_FAIL,
        ERROR_400,
        ERROR_404,
        ERROR_429,
        ERROR_500,
        ERROR_E0001,
        ERROR_E0101,
        ERROR_E0102,
        ERROR_E0103,
        ERROR_E0104,
        ERROR_E0105,
        ERROR_E0111,
        ERROR_E0112,
        ERROR_E0116,
        ERROR_E0117,
        ERROR_E0119,
        ERROR_E0120,
        ERROR_E0122,
        ERROR_E0123,
        ERROR_E0124,
        ERROR_E0126,
        ERROR_E0128,
        ERROR_E0133,
        ERROR_E0136,
        ERROR_E0138,
        ERROR_E0141,
        ERROR_E0142,
        ERROR_E0143,
        ERROR_E0144,
        ERROR_E0145,
        ERROR_E0146,
        ERROR_E0149,
        ERROR_E0156,
        ERROR_E0157,
        ERROR_E0158,
        ERROR_E0160,
        ERROR_E0161,
        ERROR_E0162,
        ERROR_E0163,
        ERROR_E0164,
        ERROR_E0165,
        ERROR_E0166,
        ERROR_E0173,
        ERROR_E0174,
        ERROR_E0181,
        ERROR_E0182,
        ERROR_E0191,
        ERROR_E0192
    }

    /** Outcome of an upload to the YourGolf (and older OOB) account server. */
    public enum UPLOAD_STATUS_CODE {
        /**
         * Values fall into two families by prefix, YOURGOLF_ and OOB_, each with its own success
         * value; NONE belongs to neither.
         */
        NONE,
        YOURGOLF_SUCCESS,
        YOURGOLF_ERROR,
        YOURGOLF_INVALID_TOKEN,
        YOURGOLF_ID_NOTFOUND,
        YOURGOLF_DONT_PERMISSION,
        YOURGOLF_NO_SETTINGS,
        YOURGOLF_DUPLICATE_NAME,
        YOURGOLF_DUPLICATE_MAIL,
        YOURGOLF_SCORE_CARD_EMPTY,
        YOURGOLF_UNEXPECTED_ERROR,
        OOB_SUCCESS,
        OOB_ERROR,
        OOB_INVALID_SESSION,
        OOB_NO_PERMISSION,
        OOB_NO_SETTINGS,
        OOB_ZERO_SCORE
    }

    /** Frame designs of a shared score card photo or movie. */
    public enum SHARE_TYPE {
        /**
         * The designs from AURORA to DBLACK come as a _SYM and _NUM pair, matching the SYMBOL and
         * NUMERIC pair at the top.
         */
        SYMBOL,
        NUMERIC,
        AURORA_SYM,
        AURORA_NUM,
        SCOPE_SYM,
        SCOPE_NUM,
        DBLACK_SYM,
        DBLACK_NUM,
        BEST_SCORE,
        BREAK_100,
        UNDER_100,
        UNDER_90,
        GJ_SIMPLE,
        GJ_MIZUTAMA,
        GJ_SPORTY,
        PINK_BALL,
        PINK_RIBBON,
        PASTEL_COTTON,
        BOTANICAL,
        GOLF_FRIEND,
        BONCHAN,
        FASHION,
        GOLVACA,
        JOYBON,
        PAPER,
        TAKASUME,
        TAKASUMEAMECOMI,
        TAKASUMEGOLF,
        TAKASUMEMOVIE
    }

    /** The four player columns of a score input. */
    public enum PlayerType {
        /**
         * Exactly four columns exist, with OWNER first; there is no constant for a fifth player.
         */
        OWNER,
        PLAYER2,
        PLAYER3,
        PLAYER4
    }

    /** Why the round screen returns to the top screen. */
    public enum ROUND_CHECK_STATUS {
        BACK_TO_TOP,
        NOT_LOGIN,
        USING_DIFFRENT_ACCOUNT
    }

    /** What the history detail screen loads or opens after its data task. */
    public enum HISTORY_DETAIL_TASK_TYPE {
        /**
         * Each value picks one follow-up, from reloading everything with LOAD_ALL to opening the
         * score card.
         */
        LOAD_ALL,
        CHANGE_PLAY_DATE,
        CHANGE_WEATHER,
        EDIT_SCORE,
        EDIT_HALF_CORE,
        OPEN_ANALYSIS,
        OPEN_ANALYSIS_ROUND,
        OPEN_SCORE_CARD
    }

    /** The screen that opens the golf day page. */
    public enum CALL_FROM {
        /**
         * The only value, so a non-null CALL_FROM always means the hole screen.
         */
        HOLE_SCREEN
    }

    /** Row kinds of the play history list. */
    public enum TYPE_HISTORY {
        /**
         * Each row of the history list has exactly one of these kinds.
         */
        HEADER,
        ITEM,
        DFP_AD,
        FOOTER
    }
}
