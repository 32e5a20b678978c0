/*
 * Fetches round data from the golf web service with HTTP GET requests. One method loads a single
 * agency request; two others share a search helper to download a full score or a half score, which
 * RoundDetailParser turns into a map. Each public fetch returns its result, or null on failure.
 * When it fails, it may record an ErrorServer code in mResult, which the caller reads with
 * getmResult after the call returns. The public KEY_ constants hold field-name strings; this class
 * itself uses only KEY_CREATED_AT, KEY_IMAGE_URL and KEY_PARAMS_AUTH_TOKEN.
 */
package com.nordatra.golf.web;

import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.domain.AgencyRequestObj;
import com.nordatra.golf.parser.RoundDetailParser;
import com.nordatra.golf.utils.YgoLog;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class RoundDetailAPI extends AbstractWebAPI {

    public static final String KEY_LIVE_ID = "live_id";
    public static final String KEY_ID = "id";
    public static final String KEY_PLAYERS = "players";
    public static final String KEY_SCORES = "scores";
    public static final String KEY_HALF_SCORE = "half_score";
    public static final String KEY_HALFSCORE = "half_score";
    public static final String KEY_OWNNER_FLAG = "owner_flag";
    public static final String KEY_CREATED_AT = "created_at";
    public static final String KEY_COURSE = "course";
    public static final String KEY_LAST_NAME = "last_name";
    public static final String KEY_FIRST_NAME = "first_name";
    public static final String KEY_NICK_NAME = "nickname";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_SHOT_RESULT = "shot_result";
    public static final String KEY_PAR = "par";
    public static final String KEY_DISTANCE = "distance";
    public static final String KEY_YARD = "yard";
    public static final String KEY_HOLE_EXTRAS = "holes_extra";
    public static final String KEY_TEE_EXTRAS = "tee_extra";
    public static final String KEY_SCORES_EXTRAS = "scores_extra";
    public static final String KEY_HOLE_NUMBER = "hole_number";
    public static final String KEY_HOLE_PART = "hole_name";
    public static final String KEY_HOLE_SCORE = "hole_score";
    public static final String KEY_GAME_SCORE = "game_score";
    public static final String KEY_SHOT_NUMBER = "shot_number";
    public static final String KEY_SCORE_DETAILS = "score_details";
    public static final String KEY_TOTAL_SHOT = "total_shot";
    public static final String KEY_EXT_TYPE = "ext_type";
    public static final String KEY_EXT_ID = "ext_id";
    public static final String KEY_LIVE_ENTRY_ID = "live_entry_id";
    public static final String KEY_LIVE_PLAYER_ID = "live_player_id";
    public static final String KEY_UPDATED_AT = "updated_at";
    public static final String KEY_SAND_SHOT = "sand_shot"; // bunker shots
    public static final String KEY_OB = "ob";
    public static final String KEY_WATER_HAZARD = "water_hazard";
    public static final String KEY_FAIRWAY = "fairway";
    public static final String KEY_PLAY_DATE = "play_date";
    public static final String KEY_MEMO = "memo";
    public static final String KEY_START_HOLE = "started_hole";
    public static final String KEY_CITY = "city";
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_WEATHER = "weather";
    public static final String KEY_STATE = "state";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_NAME = "name";
    public static final String KEY_URL = "url";
    public static final String KEY_PUTT_DISABLED = "putt_disabled";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_TIME_ZONE_OFFSET = "time_zone_offset";
    public static final String KEY_LOC = "loc";
    public static final String KEY_LAT = "lat";
    public static final String KEY_LNG = "lng";
    public static final String KEY_ROUND = "round";
    public static final String KEY_HOLES = "holes";
    public static final String KEY_TEE = "tee";
    public static final String KEY_CLUB = "club";
    public static final String KEY_OWNNER_FLAG_DOWNLOAD = "owner_flag";
    public static final String KEY_HANDICAP = "handicap";
    public static final String KEY_PLAYER_DOWNLOAD = "players";
    public static final String KEY_PARAMS_ID = "id";
    public static final String KEY_PARAMS_UPDATED_AT = "updated_at";
    public static final String KEY_PARAMS_AUTH_TOKEN = "auth_token";
    public static final String KEY_IMAGE_URL = "image_url";
    public static final String KEY_TEE_OFF_CLUB = "tee_off_club";
    public static final String KEY_PLAYER_AVATAR = "real_player_avatar_url";
    public static final String KEY_PLAYER_HDCP = "player_hdcp";
    public static final String KEY_PLAYER_GOAL = "goal_total_shot";
    public static final String KEY_AVATAR_CHIBI = "real_player_default_avatar_name";
    public static final String KEY_SCORE_DETAILS_EXTRAS = "score_details";
    public static final String KEY_COURSE_EXTRAS = "course_extra";
    public static final String KEY_EXTRAS9 = "extra_9";
    public static final String KEY_PLAYER_HONOR = "honor_order";
    // hdcp of woman players in game
    public static final String KEY_WOMEN_HANDICAP = "women_handicap";
    // par of woman players in game
    public static final String KEY_WOMEN_PAR = "women_par";
    public static final String KEY_FLOAT_PLAYER_HDCP = "float_player_hdcp";

    // KEY to create round navi
    public static final String KEY_SCORE_NAVI_DETAILS = "hole_navigations";
    public static final String KEY_NAVI_IS_REGISTRY_TEE = "is_registry_tee";
    public static final String KEY_NAVI_IS_REGISTRY_TARGET = "is_registry_target";
    public static final String KEY_NAVI_IS_REGISTRY_BALL_DROP = "is_registry_ball_drop";
    public static final String KEY_NAVI_POSITION = "position";
    public static final String KEY_NAVI_IS_MARKER_BALL_DROP = "is_marker_ball_drop";
    public static final String KEY_NAVI_TEE_LONGTITUDE = "tee_longitude";
    public static final String KEY_NAVI_TEE_LATITUDE = "tee_latitude";
    public static final String KEY_NAVI_DRIVER = "driver";
    public static final String KEY_NAVI_IS_TEE_MARKER_CHANGED = "is_tee_marker_changed";
    public static final String KEY_NAVI_FELL_LONGTITUDE = "fell_longitude";
    public static final String KEY_NAVI_FELL_LATITUDE = "fell_latitude";
    public static final String KEY_NAVI_FLYING_DISTANCE = "flying_distance";
    public static final String KEY_NAVI_MODE = "navi_mode";
    public static final String KEY_NAVI_GREEN_ID = "green_id";
    public static final String KEY_NAVI_USED_CLUB_NAME = "used_club_name";
    public static final String KEY_NAVI_USED_CLUB_DISTANCE = "used_club_distance";
    public static final String KEY_NAVI_TARGET_POINT_X = "target_point_x";
    public static final String KEY_NAVI_TARGET_POINT_Y = "target_point_y";
    public static final String KEY_NAVI_TEE_POINT_X = "tee_point_x";
    public static final String KEY_NAVI_TEE_POINT_Y = "tee_point_y";
    public static final String KEY_NAVI_BALL_DROP_POINT_X = "ball_drop_point_x";
    public static final String KEY_NAVI_BALL_DROP_POINT_Y = "ball_drop_point_y";
    public static final String KEY_NAVI_TEE_MARKER_POINT_X = "tee_marker_point_x";
    public static final String KEY_NAVI_TEE_MARKER_POINT_Y = "tee_marker_point_y";
    public static final String KEY_NAVI_BALL_DROP_MARKER_POINT_X = "ball_drop_marker_point_x";
    public static final String KEY_NAVI_BALL_DROP_MARKER_POINT_Y = "ball_drop_marker_point_y";
    public static final String KEY_NAVI_PREDICTION_LONGTITUDE = "prediction_longitude";
    public static final String KEY_NAVI_PREDICTION_LATITUDE = "prediction_latitude";
    public static final String KEY_NAVI_MARKER_PURPLE_LONGTITUDE = "marker_purple_longitude";
    public static final String KEY_NAVI_MARKER_PURPLE_LATITUDE = "marker_purple_latitude";
    public static final String KEY_NAVI_MARKER_RED_LONGTITUDE = "marker_red_longitude";
    public static final String KEY_NAVI_MARKER_RED_LATITUDE = "marker_red_latitude";

    /**
     * Log tag passed to every YgoLog call in this class.
     */
    private String TAG = "RoundDetailAPI" + "-golf";
    /**
     * Holds the outcome of the last failed fetch. Only the constructor sets it to NONE, and the
     * fetch methods write it only on a failure path. A caller that gets null should read it
     * through getmResult to learn why.
     */
    private Constant.ErrorServer mResult;

    public RoundDetailAPI() {
        setmResult(Constant.ErrorServer.NONE);
    }

    /**
     * Returns an AgencyRequestObj only for status 200 with a non-empty body, filled from
     * created_at and image_url. Every other path returns null. A 200 with an empty body and any
     * status other than 200, 401 or 403 leave mResult untouched. Status 401 records E0105 and 403
     * records E0156. Exceptions record the codes set in the catch blocks below.
     */
    public AgencyRequestObj getAgencyRequestDetail(String auth_token, String agencyId) {
        AgencyRequestObj agency = null;
        HttpResponse response = null;
        HttpClient httpClient;
        try {
            // String.replace swaps every PARAM_ID in the template, so for agencyId "42" each
            // occurrence becomes "42". A null agencyId throws NullPointerException here, which
            // ends in the general catch as ERROR_GENERAL.
            Uri.Builder builder = Uri.parse(Constant.URL_AGENCY_REQUEST_DETAIL.replace("PARAM_ID", agencyId)).buildUpon();

            // Uri.Builder percent-encodes the token value as it appends it, so characters in the
            // token cannot break the query.
            builder = builder.appendQueryParameter(KEY_PARAMS_AUTH_TOKEN, auth_token);
            String url = builder.toString();
            YgoHttpGet httpGet = new YgoHttpGet(url);

            // log the url without its query so the auth token stays out of the log
            YgoLog.i(TAG, "getAgencyRequestDetail url:" + Uri.parse(url).buildUpon().clearQuery().toString());

            httpClient = getDefaultHttpClient(httpGet);
            // The FirebasePerfHttpClient wrapper lets Firebase Performance record the request. The
            // call blocks until a response or an exception arrives, so callers must stay off the
            // Android main thread.
            response = FirebasePerfHttpClient.execute(httpClient, httpGet);

            if (response != null) {
                int nResult = response.getStatusLine().getStatusCode();

                if (nResult == 200) {
                    // Reads the whole body as UTF-8. An empty body skips the parsing below and
                    // falls through to the final return null.
                    String json = EntityUtils.toString(response.getEntity(), "UTF-8");
                    YgoLog.i(TAG, "getAgencyRequestDetail json:" + json);

                    if (json != null && !json.equals("")) {
                        agency = new AgencyRequestObj();
                        JSONObject jso = new JSONObject(json);
                        // getString throws JSONException when created_at is absent. The Exception
                        // catch then turns that into ERROR_GENERAL and a null return, so this key
                        // is required.
                        String createdAt = jso.getString(KEY_CREATED_AT).toString();
                        YgoLog.d("DATE RETURN", createdAt);
                        if (!createdAt.equals("")) {
                            agency.setCreatedAt(createdAt);
                        } else {
                            agency.setCreatedAt("");
                        }

                        // image_url is required in the same way as created_at.
                        agency.setImageUrl(jso.getString(KEY_IMAGE_URL));

                        return agency;
                    }
                } else if (nResult == 401) {
                    setmResult(Constant.ErrorServer.ERROR_E0105);
                } else if (nResult == 403) {
                    setmResult(Constant.ErrorServer.ERROR_E0156);
                }
            }
        } catch (SocketTimeoutException e) {
            // A socket timeout during the exchange is reported separately from a failure to
            // connect.
            setmResult(Constant.ErrorServer.ERROR_SOCKET_TIMEOUT);
        } catch (ConnectTimeoutException e) {
            setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (HttpHostConnectException e) {
            // A refused or unreachable host is reported with the same code as a connect timeout.
            setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (Exception e) {
            setmResult(Constant.ErrorServer.ERROR_GENERAL);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the map built by RoundDetailParser.parseScoreDownload, and only for status 200.
     * Status 401, 403 and 304 record E0105, E0111 and E0112 and return null. Any other status
     * returns null without touching mResult. Exceptions from execSearch or the parser are mapped
     * the same way as in getAgencyRequestDetail.
     */
    public HashMap<String, Object> getSearchResult(HashMap<String, String> params, String id) {
        HttpResponse response = null;

        try {
            response = execSearch(params, id);

            if (response != null) {
                int nResult = response.getStatusLine().getStatusCode();

                if (nResult == 401) {
                    setmResult(Constant.ErrorServer.ERROR_E0105);
                } else if (nResult == 403) {
                    setmResult(Constant.ErrorServer.ERROR_E0111);
                } else if (nResult == 304) {
                    setmResult(Constant.ErrorServer.ERROR_E0112);
                } else if (nResult == 200) {
                    HashMap<String, Object> data = RoundDetailParser.parseScoreDownload(response);
                    return data;
                }
            }
        }catch (SocketTimeoutException e) {
            setmResult(Constant.ErrorServer.ERROR_SOCKET_TIMEOUT);
        } catch (ConnectTimeoutException e) {
            setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (HttpHostConnectException e) {
            setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
        }catch (Exception e) {
            setmResult(Constant.ErrorServer.ERROR_GENERAL);
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same request and the same status and exception mapping as getSearchResult. The only
     * difference is that a 200 response is handed to parseHalfScoreDownload.
     */
    public HashMap<String, Object> getSearchResultHalfRound(HashMap<String, String> params, String id) {
        HttpResponse response = null;

        try {
            response = execSearch(params, id);

            if (response != null) {
                int nResult = response.getStatusLine().getStatusCode();

                if (nResult == 401) {
                    setmResult(Constant.ErrorServer.ERROR_E0105);
                } else if (nResult == 403) {
                    setmResult(Constant.ErrorServer.ERROR_E0111);
                } else if (nResult == 304) {
                    setmResult(Constant.ErrorServer.ERROR_E0112);
                } else if (nResult == 200) {
                    HashMap<String, Object> data = RoundDetailParser.parseHalfScoreDownload(response);
                    return data;
                }
            }
        }catch (SocketTimeoutException e) {
            setmResult(Constant.ErrorServer.ERROR_SOCKET_TIMEOUT);
        } catch (ConnectTimeoutException e) {
            setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
        } catch (HttpHostConnectException e) {
            setmResult(Constant.ErrorServer.ERROR_CONNECT_TIMEOUT);
        }catch (Exception e) {
            setmResult(Constant.ErrorServer.ERROR_GENERAL);
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Replaces the id_download placeholder in the score-download URL with id, then appends every
     * params entry as an encoded query parameter. It runs the GET and returns the raw response
     * without checking its status. Exceptions propagate so that each caller can map them to an
     * ErrorServer code. HashMap iteration order is unspecified, so the query parameters may appear
     * in any order.
     */
    private HttpResponse execSearch(HashMap<String, String> params, String id)
        throws Exception {

        HttpResponse response = null;
        HttpClient httpClient;

        Uri.Builder builder = Uri.parse(Constant.URL_SCORE_DOWNLOAD.replace("id_download", id)).buildUpon();

        for (String str : params.keySet()) {
            builder = builder.appendQueryParameter(str, params.get(str));
        }
        String url = builder.toString();
        YgoHttpGet httpGet = new YgoHttpGet(url);

        YgoLog.i(TAG, "execSearch url:" + url);

        httpClient = getDefaultHttpClient(httpGet);
        response = FirebasePerfHttpClient.execute(httpClient, httpGet);


        return response;
    }

    public void setmResult(Constant.ErrorServer result) {
        mResult = result;
    }

    /**
     * Read after a fetch returns null. A value other than NONE is the last failure this instance
     * recorded, because no fetch resets it.
     */
    public Constant.ErrorServer getmResult() {
        return mResult;
    }

}
