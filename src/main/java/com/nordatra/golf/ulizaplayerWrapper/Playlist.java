/*
 * Holds one playlist API response as public strings. jsonToPlaylist copies each known key through
 * getJsonParameter, so absent, JSON-null or literal "null" values become "" and no field is left
 * null. Callers therefore test for emptiness with "".equals instead of checking for null.
 */
package com.nordatra.golf.ulizaplayerWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * プレイリストデータ
 */
public class Playlist {
    public static String ERROR_E001 = "E001";
    public static String ERROR_E002 = "E002";
    public static String ERROR_E003 = "E003";
    public static String ERROR_E004 = "E004";

    public String play_list_url;
    public String device_identifier;
    public String video_id;
    public String video_code;
    public String program_id;
    public String time_line;
    public String vast_url;
    public String area_check;
    public String program_name;
    public String member_main_id;
    public String error_status;
    public String error_msg;
    public String error_code;

    // Json形式の戻り値をプレイリストオブジェクトに変換
    public static Playlist jsonToPlaylist(JSONObject json){
        Playlist mPlaylist = new Playlist();

        mPlaylist.play_list_url         = getJsonParameter(json,  "play_list_url");
        mPlaylist.device_identifier     = getJsonParameter(json,  "device_identifier");
        mPlaylist.video_id              = getJsonParameter(json,  "video_id");
        mPlaylist.video_code            = getJsonParameter(json,  "video_code");
        mPlaylist.program_id            = getJsonParameter(json,  "program_id");
        mPlaylist.time_line             = getJsonParameter(json,  "time_line");
        mPlaylist.vast_url              = getJsonParameter(json,  "vast_url");
        mPlaylist.area_check            = getJsonParameter(json,  "area_check");
        mPlaylist.program_name          = getJsonParameter(json,  "program_name");
        mPlaylist.member_main_id        = getJsonParameter(json,  "member_main_id");
        mPlaylist.error_status          = getJsonParameter(json,  "error_status");
        mPlaylist.error_msg             = getJsonParameter(json,  "error_msg");
        mPlaylist.error_code            = getJsonParameter(json,  "error_code");

        return mPlaylist;
    }

    /**
     * Returns the value URL-decoded as UTF-8, or "" when the key cannot be read. getString also
     * turns numbers into text, so a time_line of 120 becomes "120", and an encoded "a%20b" becomes
     * "a b".
     */
    private static String getJsonParameter(JSONObject json, String key) {
        String parameter = "";
        try {
            // isNull is also true for a missing key, so the getString calls are reached only when
            // a value exists.
            if(!json.isNull(key) && !"null".equals(json.getString(key))) {
                parameter = URLDecoder.decode(json.getString(key), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {

        } catch (JSONException e) {

        }
        return parameter;
    }
}
