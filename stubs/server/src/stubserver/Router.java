// Replacement server (a stand-in for the app's back ends, which can't be had here): URL layout and dispatch.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * URL layout. SERVER_URL = System property golf.server, default http://127.0.0.1:18080.
 * Doubled slashes in a request path are collapsed, so a base ending in "/" joined with a path starting with "/"
 * still matches. Requests under "/c/<name>/..." and "/h/<host>/..." whose full path has no route are tried again
 * without that prefix (that is how relative Retrofit paths and literal hosts reach the shared routes).
 *
 * Constant (value)                                   -> requests served
 * -- bare origin: SERVER_URL or SERVER_URL + "/" (both work) --
 * URL_GOLFDB                                         -> /v1/..., /batch, /v1/images.json
 * URL_BASE_RENEWAL_S3                                -> /home/drills.json, /home/news.json, /home/golook.json,
 *                                                       /home/notice.json, /home/campaign.json (ETag)
 * URL_PREFIX_PLAY_VIDE0                              -> /public/golf_movie_tab/custom_{live,major,movie2}_tab.json,
 *                                                       /rss/{news,column,column_ad}.xml
 * URL_S3_BASE                                        -> /public/property/club_distance.json
 * URL_GET_MOVIE_THUMB                                -> /android_tv_recommend_list
 * -- string prefixes --
 * URL_YOURGOLF          SERVER_URL/yourgolf          -> /yourgolf/user/profile.xml GET+POST, /yourgolf/2/user/register.xml,
 *                                                       /yourgolf/user/update.xml, /yourgolf/user/lost_password.xml
 * URL_V1_AUTH           SERVER_URL/v1/auth           -> /v1/auth.json
 * URL_V1_AUTH_EX        SERVER_URL/v1/auth_ex        -> /v1/auth_ex.json
 * URL_V1_SCORE_CARDS    SERVER_URL/v1/score_cards    -> /v1/score_cards/summary.json
 * URL_GOLF              SERVER_URL/golf              -> /golf/profile/{id} (page)
 * -- Retrofit bases with relative paths: SERVER_URL/c/<lower-case name>/ --
 * URL_YGO_AMAZON                                     -> PhotoScoreHashTag.json
 * URL_PREFIX_TV_DRILL_YGO                            -> drill_tv_viewing_history, drill_tv_recommend_list,
 *                                                       drill_tv_recommend_correspond, drill_tv_program
 * URL_PREFIX_TV_DRILL_MOVIES                         -> drill_tv_program_group, apptop_player_display_group_detail,
 *                                                       apptop_player_epg_parts, drill_display_group(_detail)
 * URL_GET_ONETIME_LOGIN, URL_GET_ONETIME_LOGIN_TV    -> get_onetime_login_url
 * GOLF_NETWORK_PLUS_URL                              -> insert/clubset, get/clubset/data, get/clubsetlog/data,
 *                                                       insert/clubsetlog, delete/clubsetlog
 * (network.RetrofitClient, missing: any base works; android_tv_member_data, drill_tv_search,
 *  PracticeDrillSearchTag.json are served at the root and under any /c/<name>/)
 * -- full-URL constants: SERVER_URL/c/<lower-case name>[/<placeholder the code replaces or formats>] --
 * URL_NOTIFICATION, URL_STATISTICS_HISTORY2, URL_SCORE_ANALYSIS_V2, URL_SCORE_ANALYSIS_V3,
 * URL_YARDAGE_ANALYSIS, URL_GN_AVG_USER + "/%s", URL_PLAYED_COURSES,
 * URL_HISTORY_LIST_HISTORY_JSON, URL_HISTORY_TOTAL_HISTORY, URL_SCORE_DOWNLOAD + "/id_download",
 * URL_GET_COURSE_MAP + "/PARAM_ID" (with navi_map and navi_map_layout; pictures at URL_GET_NAVI_IMG), URL_GET_CLUB_INFO + "/:id", URL_ROUND_DATE_UPDATE_ST2 + "/NEWID",
 * URL_PUT_GET_SCORE_CARD + "/PARAM_ID" (PUT, and GET for the score card), URL_CREATE_AGENCY_REQUEST,
 * URL_UPDATE_STT_AGENCY_REQUEST + "/%s", URL_AGENCY_REQUEST_DETAIL + "/PARAM_ID",
 * URL_LIVE_LIST, URL_LIVE_JOIN, URL_GET_LIVE_INFO + "/:id" (GET, DELETE),
 * URL_PUT_LIVE_UPDATE + "/:id" (UpdateLiveAPI replaces ":id"), URL_POST_NEW_LIVE,
 * URL_LIVE_COURSE_HOLE + "/:id",
 * URL_LIVE_DELETE_MEMBER + "/id" (DeleteLiveMemberAPI replaces every "id" of the URL with the member id, so the
 * value needs exactly this one "id"; nothing else in SERVER_URL/c/url_live_delete_member/id holds "id", tokens are hex),
 * URL_LIVE_PLAYER_HANDICAP + "/:id" and URL_SELECT_PLAYER_HANDICAP + "/:id" (PutStrokeHandicapAPI replaces ":id"),
 * URL_EDIT_PLAYER_NAME + "/playerID", URL_FRIEND_CONFIRM_REQUEST + "/ticketId", URL_NEW_PLAYER_UPLOAD,
 * URL_SELECT_PLAYER_HISTORY_LIST_JSON, URL_FRIEND_LIST_REQUEST_JSON, URL_UPDATE_PLAYER_UPLOAD,
 * URL_ADD_FRIENDS_UPLOAD, URL_LIST_RECEIVE_PLAYERS, URL_HISTORY_GIFTS_SCORE_CARD,
 * URL_GIFT_LIST_GIFTS, URL_GIFT_RECEIVE, URL_GIFT_LIST_SENDERS, URL_REMOVE_GIFT_SENDER,
 * URL_GIFT_GET_PLAYERS, URL_PUT_RESEND_GIFT + "/:id", URL_REGISTER_CAMPAIGN_CODE,
 * URL_GET_REGISTER_SCORE_TRIAL_CAMPAIGN_CODE, URL_POST_REGISTER_SCORE_TRIAL_CAMPAIGN_CODE,
 * URL_GET_REGISTER_TV_TRIAL_CAMPAIGN_CODE, URL_POST_REGISTER_TV_TRIAL_CAMPAIGN_CODE,
 * URL_SAVING_BILLING, URL_TV_USER_STATUS, URL_V1_REVIEW_STATUS,
 * URL_GET_SHARE_IMAGE_S3_INFO, URL_GET_PROFILE_IMAGE_S3_INFO, TV_TAB_TITLE_URL (a trailing "/"
 * is fine), COMMON_TAB_TITLE_URL, URL_GALLERY_JSON_URL, URL_BANNER_SCORECARD,
 * URL_BANNER_ADMOD, URL_TOP_ADVERTISING_JSON, URL_IMAGE_SHARE, URL_GET_MOVIES_END.
 * Prefixes the code appends to (SERVER_URL/c/<name>/, anything after it is served): URL_PREFIX_IMAGE_DRILL, URL_LOAD_IMAGE,
 * URL_GET_NAVI_IMG (images), URL_LOAD_DETAIL_PAGE_MOVIE, URL_DRILL_SHARE, URL_S3_AMAZONAWS (pages).
 * Web pages (tiny HTML): URL_LIVE_LEADERBOARD + "/:live_id" (ranking computed from the live scores),
 * URL_SUVT_VOD/LIVE/SEARCH/GEAR/RECOMMEND/BUY/FAILURE/XVIE_AUTH, URL_LIVE_TAB_WEB, URL_NEWS, URL_VESION,
 * URL_FORGOT_PASSWORD, URL_TV_ACTIVATION, URL_PURCHASE_TV_ALL_DETAIL, URL_SPECIAL_PAGE_WEB_VIEW(_3),
 * URL_CAMPAIN_FRAGMENT, URL_COUNTER_100_HELP, COMMON_TAB_WEB_URL, TOP_JGN_URL, TOP_TV_URL, ACCOUNT_DELETE_REQUEST_URL,
 * URL_RAKUTEN_GORA, URL_YOURGOLF_PROFILE, URL_TV_DOMAIN, URL_TV_DOMAIN_APP, GNTV_DOMAIN: every other /c/<name>[/...]
 * path answers GET with a page.
 * -- string resources: SERVER_URL/r/<resource name> --
 * oob_get_session_api, oob_course_search_api, oob_course_yardage_api, oob_save_score_hbh_api (XML),
 * ntf_pg_url_json, android_tv_play_list_url; any other /r/<name> answers GET with a page.
 * -- literal hosts: SERVER_URL/h/<host>/<path> --
 * app.valvilio.co.jp: /services/api/Gora/GoraPlanSearch/20170623,
 *                     /services/api/Gora/GoraGolfCourseDetail/20131113, reservation calendar page;
 * pickup-proxy.example, news-proxy.example: /v1/news/public; other hosts: pages.
 * -- requests of classes missing from the checkout (this server's own layout, for whoever writes them) --
 * POST /v1/rounds.json?auth_token           body = the score download JSON ({round, holes, players, ...}); round.id set
 *                                           = update. -> {id, updated_at}          (YourGolfScoreUploadAPI_St2)
 * DELETE /v1/rounds/{id}.json?auth_token     -> 200                                 (CourseGetAPIJson.APIDeleteHistoryJson)
 * GET URL_PUT_GET_SCORE_CARD/{id}?auth_token -> {club:{name,address,course_name}, play_date, weather, total_shot,
 *                                           total_put, putt_disabled, memo, gora_score_id, live_id, category, course_id,
 *                                           new_record} (GetScoreCardApi)
 * GET /v1/clubs/search.json?keywords|lat&lng|country&state&page -> {clubs:[club as URL_GET_CLUB_INFO gives it], current_page, total_pages}
 *                                           (SearchCourse / CourseSearchJsonAPI)
 * GET /v1/clubs/history.json?auth_token&page -> same shape: the clubs the user played, last played first (HistoryClubAPI)
 * GET /v1/courses/{course_id}/tees.json      -> {tees:[{id,name,holes:[{hole_number,par,women_par,yard,handicap,...}]}]}
 *                                           (YourGolfTeeDetailsJsonAPI)
 * GET /v1/agency_requests/summary.json       -> {limit, used, remaining}           (GetAgencyRequestSummaryApi)
 * GET /v1/players/{id}.json                  -> player (GetPlayerHandicapApi: player_hdcp)
 * POST /v1/gifts.json {to_player_id|to_email, message, score_card_id(s)}  -> {id, invitation_token}  (GiftSendGiftAPI;
 *                                           without card ids: every card of to_player_id, as SendGiftAtc_St2 sends it)
 * GET /v1/gifts/pending.json, /v1/gifts/{id}.json                       (GetPendingPlayerApi, ...FromGiftApi)
 * POST /v1/live_entries/{entry_id}/live_players.json {player_id, course_id} -> {id} (live player; BatchAPI op)
 * POST /v1/backups.json (form data= or raw body), GET /v1/backups/latest.json -> {id, data, created_at}
 *                                           (api.BackupManager / api.RestoreManager)
 * GET /dev/mails                             -> {mails:[{to, subject, link, token}]}: sign-up and gift mails "sent"
 * GET /v1/guest.json -> {id, auth_token} (GuestUser is missing: these are the field names this server uses)
 * GET /v1/golf_day_campaign.json             -> {campaign: b}                      (GolfDayCampaignAPI)
 * -- the vendored player's own config (raw/application.json EnvironmentURL names the default port) --
 * GET /player/environment.json -> {homepage, logapi, metaapi}; GET /player/meta?videoid -> {videoid, title, description,
 * duration, size, thumbnail} (DownloadService); GET /media/{program_code}.mp4 -> the program's tiny movie file
 */
final class Router {
    interface H {
        Http.Res handle(Http.Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final H h;

        Route(String method, String spec, H h) {
            this.method = method;
            this.h = h;
            StringBuilder re = new StringBuilder();
            Matcher m = Pattern.compile("\\{(\\w+)}|\\*\\*").matcher(spec);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(spec.substring(last, m.start())));
                if (m.group(1) != null) {
                    names.add(m.group(1));
                    re.append("([^/]+?)");
                } else {
                    names.add("rest");
                    re.append("(.*)");
                }
                last = m.end();
            }
            re.append(Pattern.quote(spec.substring(last)));
            pattern = Pattern.compile(re.toString());
        }
    }

    final Store store;
    private final List<Route> routes = new ArrayList<>();

    Router(Store store) {
        this.store = store;
        Accounts.routes(this, store);
        Rounds.routes(this, store);
        Social.routes(this, store);
        Media.routes(this, store);
        Content.routes(this, store);
    }

    void add(String method, String spec, H h) { routes.add(new Route(method, spec, h)); }

    void get(String spec, H h) { add("GET", spec, h); }

    void post(String spec, H h) { add("POST", spec, h); }

    void put(String spec, H h) { add("PUT", spec, h); }

    void delete(String spec, H h) { add("DELETE", spec, h); }

    void any(String spec, H h) { add("*", spec, h); }

    Http.Res handle(Http.Req r) throws Exception {
        String path = Http.dec(r.path.replaceAll("/{2,}", "/"));
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        synchronized (store) {
            Http.Res res = dispatch(r, path);
            if (res == null && (path.startsWith("/c/") || path.startsWith("/h/") || path.startsWith("/r/"))) {
                int cut = path.indexOf('/', 3);
                if (cut > 0) res = dispatch(r, path.substring(cut));
            }
            if (res == null) res = Content.fallback(store, r, path);
            return res;
        }
    }

    private Http.Res dispatch(Http.Req r, String path) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals("*") && !route.method.equals(r.method)) continue;
            r.vars.clear();
            for (int k = 0; k < route.names.size(); k++) r.vars.put(route.names.get(k), m.group(k + 1));
            return route.h.handle(r);
        }
        return pathKnown ? Http.err(405, "E0111") : null;
    }

    /** Runs one request of a batch through the same routes; returns {status, body}. */
    Map<String, Object> internal(String method, String url, Map<String, Object> params, Http.Req outer) {
        Http.Req r = new Http.Req();
        r.method = method.toUpperCase();
        int q = url.indexOf('?');
        r.path = q < 0 ? url : url.substring(0, q);
        if (q >= 0) Http.parseQuery(url.substring(q + 1), r.query);
        if (params != null) for (Map.Entry<String, Object> e : params.entrySet())
            r.form.put(e.getKey(), e.getValue() == null ? "" : Json.s(params, e.getKey()));
        r.headers.putAll(outer.headers);
        r.origin = outer.origin;
        Http.Res res;
        try {
            res = handle(r);
        } catch (Http.Fail f) {
            res = f.res;
        } catch (Exception e) {
            res = Http.err(500, "E0001");
        }
        String text = new String(res.body, java.nio.charset.StandardCharsets.UTF_8);
        Object body = null;
        if (!text.isEmpty() && res.type.contains("json")) {
            try { body = Json.parse(text); } catch (RuntimeException ignored) { body = text; }
        }
        return Json.o("status", (long) res.status, "body", body);
    }
}
