/*
 * Turns JSON from the golf server into the app's domain objects for one round. parseRoundScoreCard
 * reads a summary string into a RoundScoreCard. The two download methods read an HTTP response
 * body and build a map of round, club, course, tee, holes and players by calling the private
 * helpers from the top down: players lead to scores, and scores lead to shot details and
 * navigation entries. The map is built in a set order, because the course needs the club's ext
 * type and the players need the round's start hole. Most fields are read with getters that throw
 * JSONException when a key is missing, so one absent required field aborts the whole parse; a few
 * optional fields fall back to defaults.
 */
package com.nordatra.golf.parser;

import android.text.Html;

import com.nordatra.golf.activity.SearchRound.CourseExtras9;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.Course;
import com.nordatra.golf.domain.Hole;
import com.nordatra.golf.domain.PlayerObj;
import com.nordatra.golf.domain.RoundObj;
import com.nordatra.golf.domain.RoundScoreCard;
import com.nordatra.golf.domain.ScoreDetailNaviObj;
import com.nordatra.golf.domain.ScoreDetailObj;
import com.nordatra.golf.domain.ScoreObj;
import com.nordatra.golf.domain.Tee;
import com.nordatra.golf.utils.DateUtil;
import com.nordatra.golf.utils.YgoLog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state: every method is static, so the parsers can be called from any thread without
 * setup.
 */
public class RoundDetailParser {

    /**
     * Each getString, getBoolean and getJSONObject outside the try block throws when its key is
     * missing, so a summary without "club", "weather", "memo" and the rest fails as a whole.
     */
    public static RoundScoreCard parseRoundScoreCard(String results)
            throws ParseException, JSONException {
        RoundScoreCard roundScoreCard = new RoundScoreCard();
        JSONObject jRound = new JSONObject(results);
        // The club name, course name and address come from the nested "club" object, not from the
        // top level of the round.
        JSONObject jClub = jRound.getJSONObject("club");
        roundScoreCard.setClubAddress(jClub.getString("address"));
        roundScoreCard.setCourseName(jClub.getString("course_name"));
        roundScoreCard.setClubName(jClub.getString("name"));
        // Read but not used; fails when the field is missing
        jRound.getString("play_date");
        roundScoreCard.setWeather(jRound.getString("weather"));
        roundScoreCard.setScore(jRound.getString("total_shot"));
        roundScoreCard.setScorePutt(jRound.getString("total_put"));
        roundScoreCard.setPuttDisable(jRound.getBoolean("putt_disabled"));
        roundScoreCard.setMemo(jRound.getString("memo"));

        // The two ids share one try block, so if either lookup fails both are reset. For example,
        // a present "gora_score_id" with a missing "live_id" still ends with both set to "".
        try {
            roundScoreCard.setGoraId(jRound.getString("gora_score_id"));
            roundScoreCard.setLiveId(jRound.getString("live_id"));

        } catch (Exception e) {
            roundScoreCard.setGoraId("");
            roundScoreCard.setLiveId("");
        }
        return roundScoreCard;
    }

    /**
     * Full score download: returns a map with the keys "round", "club", "course", "tee", "holes"
     * and "players", plus "course_extra", "tee_extra" and "holes_extra" only when the JSON has
     * them. Returns null for an empty body. Callers must cast each value to its type (RoundObj,
     * ClubObj, Course, Tee, ArrayList<Hole>, ArrayList<PlayerObj>, CourseExtras9).
     */
    public static HashMap<String, Object> parseScoreDownload(
            HttpResponse httpResponse) throws Exception {
        // The entity is consumed here, so the response body can be read only once; the raw JSON is
        // logged before parsing.
        String json = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
        YgoLog.i("RoundDetailParser", "json: " + json);
        // An empty body gives null rather than an empty map, so callers must check for null before
        // reading keys.
        if (json != null && !json.equals("")) {
            JSONObject jsonObject = new JSONObject(json);

            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            // The round goes in first because the players step below reads its start hole back out
            // of the map.
            hashMap.put("round",
                    getRoundFromJson(jsonObject.getJSONObject("round")));
            hashMap.put("club",
                    getClubFromJson(jsonObject.getJSONObject("round")
                            .getJSONObject("club")));
            // The course must follow the club: getCourseFromJson needs the club's ext type to
            // decide which id field receives "ext_id".
            hashMap.put(
                    "course",
                    getCourseFromJson(jsonObject.getJSONObject("round")
                            .getJSONObject("course"), ((ClubObj) hashMap
                            .get("club")).getExtType()));
            hashMap.put("tee",
                    getTeeFromJson(jsonObject.getJSONObject("round")
                            .getJSONObject("tee")));
            // The main holes are tagged 0; the same parser tags the extra nine with 1 further
            // down.
            hashMap.put("holes",
                    getHoleFromJson(jsonObject.getJSONArray("holes"), 0));
            // The start hole is passed through to the score parser so that a player with no scores
            // still gets one placeholder score on that hole.
            hashMap.put(
                    "players",
                    getPlayerFromJson(jsonObject.getJSONArray("players"),
                            ((RoundObj) hashMap.get("round")).getStartHole()));

            // The extra nine course is optional and is read with the same ext type rule as the
            // main course.
            if (jsonObject.getJSONObject("round").has("course_extra")) {
                hashMap.put(
                        "course_extra",
                        getCourseExtras9FromJson(jsonObject
                                .getJSONObject("round").getJSONObject(
                                        "course_extra"), ((ClubObj) hashMap
                                .get("club")).getExtType()));
            }

            if (jsonObject.getJSONObject("round").has("tee_extra")) {
                hashMap.put(
                        "tee_extra",
                        getTeeExtras9FromJson(jsonObject.getJSONObject("round")
                                .getJSONObject("tee_extra")));
            }

            // Unlike the course and tee extras, "holes_extra" sits at the top level of the
            // response, beside "holes", not inside "round".
            if (jsonObject.has("holes_extra")) {
                hashMap.put(
                        "holes_extra",
                        getHoleFromJson(jsonObject.getJSONArray("holes_extra"),
                                1));
            }
            return hashMap;
        }
        return null;
    }

    /**
     * Builds the same map as parseScoreDownload and in the same order. The only difference is the
     * "players" entry, which is built by the half-score player parser.
     */
    public static HashMap<String, Object> parseHalfScoreDownload(
            HttpResponse httpResponse) throws Exception {
        String json = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
        YgoLog.i("RoundDetailParser", "json: " + json);
        if (json != null && !json.equals("")) {
            JSONObject jsonObject = new JSONObject(json);

            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("round",
                    getRoundFromJson(jsonObject.getJSONObject("round")));
            hashMap.put("club",
                    getClubFromJson(jsonObject.getJSONObject("round")
                            .getJSONObject("club")));
            hashMap.put(
                    "course",
                    getCourseFromJson(jsonObject.getJSONObject("round")
                            .getJSONObject("course"), ((ClubObj) hashMap
                            .get("club")).getExtType()));
            hashMap.put("tee",
                    getTeeFromJson(jsonObject.getJSONObject("round")
                            .getJSONObject("tee")));
            hashMap.put("holes",
                    getHoleFromJson(jsonObject.getJSONArray("holes"), 0));
            // Half-score players get per-hole totals and hole names, but no shot details or
            // navigation data; see getHalfScoreFromJson.
            hashMap.put(
                    "players",
                    getPlayerHalfScoreFromJson(jsonObject.getJSONArray("players"),
                            ((RoundObj) hashMap.get("round")).getStartHole()));

            if (jsonObject.getJSONObject("round").has("course_extra")) {
                hashMap.put(
                        "course_extra",
                        getCourseExtras9FromJson(jsonObject
                                .getJSONObject("round").getJSONObject(
                                        "course_extra"), ((ClubObj) hashMap
                                .get("club")).getExtType()));
            }

            if (jsonObject.getJSONObject("round").has("tee_extra")) {
                hashMap.put(
                        "tee_extra",
                        getTeeExtras9FromJson(jsonObject.getJSONObject("round")
                                .getJSONObject("tee_extra")));
            }

            if (jsonObject.has("holes_extra")) {
                hashMap.put(
                        "holes_extra",
                        getHoleFromJson(jsonObject.getJSONArray("holes_extra"),
                                1));
            }
            return hashMap;
        }
        return null;
    }

    /**
     * Builds the RoundObj. "play_date", "started_hole", "half_score", "weather" and "updated_at"
     * are required; the two live ids are optional.
     */
    private static RoundObj getRoundFromJson(JSONObject jsonObj)
            throws Exception {
        RoundObj roundObj = new RoundObj();
        roundObj.setId(jsonObj.getString("id"));
        // An empty play date is stored as 0; any other value is converted by
        // DateUtil.pareStringToLog, whose ParseException propagates up.
        String playDate = jsonObj.getString("play_date").toString();
        if (!playDate.equals("")) {
            roundObj.setPlayDate(DateUtil.pareStringToLog(playDate));
        } else {
            roundObj.setPlayDate(0);
        }

        // The start hole later becomes the hole number of placeholder scores for players who have
        // no scores.
        roundObj.setStartHole(jsonObj.getInt("started_hole"));
        roundObj.setHalfScore(jsonObj.getBoolean("half_score"));
        roundObj.setWeather(jsonObj.getString("weather"));
        roundObj.setUpdateAt(jsonObj.getString("updated_at").toString());
        // The live ids are set only when the key holds a non-null value; otherwise the setters are
        // not called, and RoundObj keeps whatever it starts with.
        if (!jsonObj.isNull("live_entry_id")) {
            roundObj.setLiveEntryId(jsonObj.getString("live_entry_id"));
        }
        if (!jsonObj.isNull("live_id")) {
            roundObj.setLiveId(jsonObj.getString("live_id"));
        }
        return roundObj;
    }

    /**
     * Builds the ClubObj. Its ext type drives the id routing in the course and extra course
     * parsers, so it has to be parsed before them.
     */
    private static ClubObj getClubFromJson(JSONObject jsonObj) throws Exception {
        ClubObj clubObj = new ClubObj();
        // The club name may carry HTML entities or tags. Html.fromHtml decodes the entities and
        // drops the tags, so "&amp;" becomes "&".
        clubObj.setClubName(Html.fromHtml(jsonObj.getString("name")).toString());
        clubObj.setCountry(jsonObj.getString("country"));
        clubObj.setState(jsonObj.getString("state"));
        clubObj.setCity(jsonObj.getString("city"));
        clubObj.setAddress(jsonObj.getString("address"));
        clubObj.setUrl(jsonObj.getString("url"));
        clubObj.setPhoneNumber(jsonObj.getString("phone"));

        // Latitude and longitude are reset together: if "lng" parses but "lat" is missing, both
        // end up as 0.
        try {
            clubObj.setLng(jsonObj.getDouble("lng"));
            clubObj.setLat(jsonObj.getDouble("lat"));
        } catch (JSONException e) {
            clubObj.setLng(0);
            clubObj.setLat(0);
        }

        // An empty distance string becomes 0. Any other value must be a whole number: "1200" gives
        // 1200, while "12.5" or "abc" makes Long.parseLong throw a NumberFormatException, which
        // escapes the download method.
        clubObj.setDistance(jsonObj.getString("distance").equals("") ? 0 : Long
                .parseLong(jsonObj.getString("distance")));
        // Set ext type and id
        clubObj.setExtType(jsonObj.getString("ext_type"));
        clubObj.setExtId(jsonObj.getString("ext_id"));

        return clubObj;
    }

    /**
     * The course's "ext_id" goes to the oob id only when extType is exactly "oobgolf". Any other
     * value, null included, stores it as the YourGolf id.
     */
    private static Course getCourseFromJson(JSONObject jsonObj, String extType)
            throws Exception {
        Course courseObj = new Course();
        courseObj.setCourseName(jsonObj.getString("name"));

        if (extType != null && extType.equals("oobgolf")) {
            courseObj.setOobId(jsonObj.getString("ext_id"));
        } else {
            courseObj.setYourGolfId(jsonObj.getString("ext_id"));
        }

        return courseObj;
    }

    /**
     * Unlike the course, the tee always stores "ext_id" as its oob id, whatever the club's ext
     * type.
     */
    private static Tee getTeeFromJson(JSONObject jsonObj) throws Exception {
        Tee teeObj = new Tee();
        teeObj.setName(jsonObj.getString("name"));
        teeObj.setOobId(jsonObj.getString("ext_id"));
        return teeObj;
    }

    /**
     * Returns null only for a null object. Callers pass the result of getJSONObject, which throws
     * rather than returning null, so in practice a CourseExtras9 is always built.
     */
    private static CourseExtras9 getCourseExtras9FromJson(JSONObject jsonObj,
            String extType) throws Exception {
        if (jsonObj != null) {
            CourseExtras9 courseExtras9Obj = new CourseExtras9();
            courseExtras9Obj.setCourseName(jsonObj.getString("name"));

            // Besides the source-specific id, the same value is copied into courseExtrasId, so
            // code reading the extra nine can get its id from one field without checking the ext
            // type.
            if (extType != null && extType.equals("oobgolf")) {
                courseExtras9Obj.setOobId(jsonObj.getString("ext_id"));
                courseExtras9Obj.setCourseExtrasId(courseExtras9Obj.getOobId());
            } else {
                courseExtras9Obj.setYourGolfId(jsonObj.getString("ext_id"));
                courseExtras9Obj.setCourseExtrasId(courseExtras9Obj
                        .getYourGolfId());
            }

            return courseExtras9Obj;
        } else {
            return null;
        }
    }

    /**
     * Same rule as getTeeFromJson, for the extra nine tee: the name and "ext_id" as the oob id,
     * with null only for a null object.
     */
    private static Tee getTeeExtras9FromJson(JSONObject jsonObj)
            throws Exception {
        if (jsonObj != null) {
            Tee teeExtras9Obj = new Tee();
            teeExtras9Obj.setName(jsonObj.getString("name"));
            teeExtras9Obj.setOobId(jsonObj.getString("ext_id"));
            return teeExtras9Obj;
        } else {
            return null;
        }
    }

    /**
     * Parses the hole list. An empty array gives an empty list, not null. Every hole needs all
     * eight fields, so one missing field such as "women_par" aborts the parse.
     */
    private static ArrayList<Hole> getHoleFromJson(JSONArray jsonArr,
            int isExtras9) throws Exception {
        if (jsonArr != null) {

            ArrayList<Hole> arrHole = new ArrayList<Hole>();
            JSONObject jsonObj;
            if (jsonArr != null && jsonArr.length() > 0) {
                for (int i = 0; i < jsonArr.length(); i++) {
                    jsonObj = jsonArr.getJSONObject(i);
                    Hole holeObj = new Hole();
                    holeObj.setHoleNumber(jsonObj.getInt("hole_number"));
                    holeObj.setPar(jsonObj.getInt("par"));
                    holeObj.setWomenPar(jsonObj.getInt("women_par"));
                    holeObj.setYard(jsonObj.getInt("yard"));
                    holeObj.setHandicap(jsonObj.getInt("handicap"));
                    holeObj.setWomenHandicap(jsonObj.getInt("women_handicap"));
                    holeObj.setLongitude(jsonObj.getDouble("lng"));
                    holeObj.setLatitude(jsonObj.getDouble("lat"));
                    // The flag is whatever the caller passes: 0 for "holes" and 1 for
                    // "holes_extra", so both lists can later be merged and still told apart.
                    holeObj.setIsExtras(isExtras9);

                    arrHole.add(holeObj);
                }
            }
            return arrHole;
        } else {
            return null;
        }
    }

    /**
     * Builds one PlayerObj for each array entry, in array order; an empty array gives an empty
     * list. Each player's scores, and extra nine scores if present, are parsed with the round's
     * start hole.
     */
    private static ArrayList<PlayerObj> getPlayerFromJson(
            JSONArray jsonArrPlayer, int startHole) throws Exception {

        ArrayList<PlayerObj> arrPlayerObj = new ArrayList<PlayerObj>();
        JSONObject jsonObj;
        if (jsonArrPlayer != null && jsonArrPlayer.length() > 0) {
            for (int i = 0; i < jsonArrPlayer.length(); i++) {
                jsonObj = jsonArrPlayer.getJSONObject(i);
                PlayerObj playerObj = new PlayerObj();

                playerObj.setIdServer(jsonObj.getString("id"));
                playerObj.setName(jsonObj.getString("name"));
                // An empty avatar URL is replaced by the default avatar name, so the path holds
                // either a URL or a default name, never an empty string unless both are empty.
                String avtPath = jsonObj.getString("real_player_avatar_url");
                if (jsonObj.getString("real_player_avatar_url").isEmpty() ||
                		jsonObj.getString("real_player_avatar_url").equals("")) {
                	avtPath = jsonObj.getString("real_player_default_avatar_name");
                }
                playerObj.setAvatar_path(avtPath);
                // The owner boolean is stored as 1 or 0.
                playerObj.setOwnner_flag(jsonObj.getBoolean("owner_flag") ? 1
                        : 0);
                playerObj.setFirstName(jsonObj.getString("first_name"));
                playerObj.setLastName(jsonObj.getString("last_name"));
                playerObj.setNickName(jsonObj.getString("nickname"));
                playerObj.setGender(jsonObj.getString("gender"));

                // A missing "honor_order" defaults to 0. A key that is present but not an integer
                // still makes getInt throw.
                if(jsonObj.has("honor_order"))
                {
                    playerObj.setHonorOrder(jsonObj.getInt("honor_order"));
                }else{
                    playerObj.setHonorOrder(0);
                }

                // The handicap is normalised to a string with one decimal digit. Null, empty or
                // the text "null" becomes the sentinel "99"; note that this sentinel has no
                // decimal part.
                String playerHdcp = jsonObj.getString("float_player_hdcp");
                if (playerHdcp != null && !playerHdcp.equals("")
                        && !playerHdcp.equals("null")) {
                	playerHdcp = playerHdcp.trim();
                	// split takes a regular expression, so the dot must be escaped; an unescaped
                	// "." would match every character.
                	String[] str = playerHdcp.split("\\.");
                	// Extra decimals are cut off, not rounded: "12.37" splits into "12" and "37"
                	// and becomes "12.3". "12.3" has one decimal digit and is left as it is.
                	if (str.length > 1) {
						if (str[1].length() > 1) {
							playerHdcp = str[0] + "." + str[1].substring(0, 1);
						}
					} else {
						// A value without a dot gets ".0" appended: "12" becomes "12.0".
						playerHdcp += ".0";
					}

                } else {
                	playerHdcp = "99";
                }
                
                // Any failure, such as a missing key, an empty string or a decimal like "85.5",
                // falls back to a goal of 99. "85" gives 85, and the goal is stored back as the
                // string "85".
                int playerGoalTotal = 99;
                try {
                	String s = jsonObj.getString("goal_total_shot");
                	playerGoalTotal = Integer.parseInt(s);
                } catch (Exception e) {
                	playerGoalTotal = 99;
				}
                playerObj.setPlayerGoal(String.valueOf(playerGoalTotal));

                // getString requires the key to be present. When its value is JSON null, the
                // stored id is replaced with "".
                String livePlayerId = jsonObj.getString("live_player_id");
                if (jsonObj.isNull("live_player_id")) {
                    livePlayerId = "";
                }
                playerObj.setPlayerHdcp(playerHdcp);
                playerObj.setLivePlayerId(livePlayerId);

                // "scores" is required; "scores_extra" is parsed only when present, with the same
                // start hole.
                playerObj.setArrScoreObj(getScoreFromJson(
                        jsonObj.getJSONArray("scores"), startHole));

                if (jsonObj.has("scores_extra")) {
                    playerObj.setArrScoreObjExtras9(getScoreFromJson(
                            jsonObj.getJSONArray("scores_extra"), startHole));
                }
                arrPlayerObj.add(playerObj);
            }
        }

        return arrPlayerObj;
    }

    /**
     * Parses a player's full scores. The result is never empty: an empty array yields one
     * placeholder score, so callers can always read the first element.
     */
    private static ArrayList<ScoreObj> getScoreFromJson(JSONArray jsonArrScore,
            int startHole) throws Exception {

        ArrayList<ScoreObj> arrScoreObj = new ArrayList<ScoreObj>();
        if (jsonArrScore != null && jsonArrScore.length() > 0) {
            JSONObject jsonObj;
            for (int i = 0; i < jsonArrScore.length(); i++) {
                jsonObj = jsonArrScore.getJSONObject(i);
                ScoreObj scoreObj = new ScoreObj();
                scoreObj.setHoleScore(jsonObj.getInt("hole_score"));
                scoreObj.setHoleNumber(jsonObj.getInt("hole_number"));
                if (jsonObj.isNull("game_score")) {
                    scoreObj.setGameScore("");
                } else {
                    scoreObj.setGameScore(jsonObj.getString("game_score"));
                }

                // A JSON null comes back from getString as the text "null", so both checks turn
                // that case into an empty string while keeping real values.
                String fairway = (jsonObj.getString("fairway") != null && !jsonObj
                        .getString("fairway").equals("null")) ? jsonObj
                        .getString("fairway") : "";
                String teeOfClub = (jsonObj.getString("tee_off_club") != null && !jsonObj
                        .getString("tee_off_club").equals("null")) ? jsonObj
                        .getString("tee_off_club") : "";
                scoreObj.setFairway(fairway);
                scoreObj.setTeeOffClub(teeOfClub);
                // The sand shot boolean is stored as 1 or 0. "water_hazard" and "ob" must be
                // integers.
                scoreObj.setSandShot(jsonObj.getBoolean("sand_shot") == true ? 1
                        : 0);
                scoreObj.setWaterHazard(jsonObj.getInt("water_hazard"));
                scoreObj.setOb(jsonObj.getInt("ob"));
                scoreObj.setMemo(jsonObj.getString("memo"));
                scoreObj.setPuttDisabled(jsonObj.getBoolean("putt_disabled"));

                // Get score detail
                scoreObj.setArrScoreDetailObj(getScoreDetailFromJson(jsonObj
                        .getJSONArray("score_details")));

                // Get score detail navi
                if (jsonObj.has("hole_navigations")) {
                    scoreObj.setArrScoreDetailNaviObj(getScoreDetailNaviFromJson(jsonObj
                            .getJSONArray("hole_navigations")));
                }
                arrScoreObj.add(scoreObj);
            }
        } else {
            // The placeholder is zero on every count, with empty strings and empty detail and
            // navigation lists, and sits on the round's start hole: a round started on hole 10
            // gets one blank score with hole number 10.
            ScoreObj scoreObj = new ScoreObj();
            scoreObj.setHoleScore(0);
            scoreObj.setHoleNumber(startHole);
            scoreObj.setGameScore("");
            scoreObj.setFairway("");
            scoreObj.setTeeOffClub("");
            scoreObj.setSandShot(0);
            scoreObj.setWaterHazard(0);
            scoreObj.setOb(0);
            scoreObj.setMemo("");
            scoreObj.setPuttDisabled(false);
            scoreObj.setArrScoreDetailObj(new ArrayList<ScoreDetailObj>());
            scoreObj.setArrScoreDetailNaviObj(new ArrayList<ScoreDetailNaviObj>());
            arrScoreObj.add(scoreObj);
        }

        return arrScoreObj;
    }

    /**
     * Parses one score's shot records in array order. Each record needs all five fields, and an
     * empty array gives an empty list.
     */
    private static ArrayList<ScoreDetailObj> getScoreDetailFromJson(
            JSONArray jsonArrScoreDetail) throws Exception {
        ArrayList<ScoreDetailObj> arrScoreDetail = new ArrayList<ScoreDetailObj>();
        if (jsonArrScoreDetail != null && jsonArrScoreDetail.length() > 0) {
            JSONObject jsonObj;
            for (int i = 0; i < jsonArrScoreDetail.length(); i++) {
                jsonObj = jsonArrScoreDetail.getJSONObject(i);
                ScoreDetailObj scoreDetailObj = new ScoreDetailObj();
                scoreDetailObj.setShotResult(jsonObj.getString("shot_result"));
                scoreDetailObj.setShotNumber(jsonObj.getInt("shot_number"));
                scoreDetailObj.setClub(jsonObj.getString("club"));
                scoreDetailObj.setLng(jsonObj.getDouble("lng"));
                scoreDetailObj.setLat(jsonObj.getDouble("lat"));
                arrScoreDetail.add(scoreDetailObj);
            }
        }
        return arrScoreDetail;
    }

    /**
     * Parses the hole navigation entries. Every field except "flying_distance" is required, so a
     * missing marker or point coordinate throws and aborts the whole download.
     */
    private static ArrayList<ScoreDetailNaviObj> getScoreDetailNaviFromJson(
            JSONArray jsonArrScoreDetailNavi) throws Exception {
        ArrayList<ScoreDetailNaviObj> arrScoreDetailNavi = new ArrayList<ScoreDetailNaviObj>();
        if (jsonArrScoreDetailNavi != null && jsonArrScoreDetailNavi.length() > 0) {
            JSONObject jsonObj;
            for (int i = 0; i < jsonArrScoreDetailNavi.length(); i++) {
                jsonObj = jsonArrScoreDetailNavi.getJSONObject(i);
                ScoreDetailNaviObj scoreDetailNaviObj = new ScoreDetailNaviObj();
                scoreDetailNaviObj.setTeeLat(jsonObj
                        .getDouble("tee_latitude"));
                scoreDetailNaviObj.setTeeLong(jsonObj
                        .getDouble("tee_longitude"));
                scoreDetailNaviObj.setFellLat(jsonObj
                        .getDouble("fell_latitude"));
                scoreDetailNaviObj.setFellLong(jsonObj
                        .getDouble("fell_longitude"));
                scoreDetailNaviObj.setPredictionLat(jsonObj
                        .getDouble("prediction_latitude"));
                scoreDetailNaviObj.setPredictionLong(jsonObj
                        .getDouble("prediction_longitude"));
                scoreDetailNaviObj.setDriver(jsonObj
                        .getString("driver"));
                scoreDetailNaviObj.setNaviPosition(jsonObj.getInt("position"));
                // The green boolean is stored as 1 or 0.
                scoreDetailNaviObj.setGreenId((jsonObj.getBoolean("green_id")) ? 1 : 0);
                scoreDetailNaviObj.setUsedClubName(jsonObj.getString("used_club_name"));
                scoreDetailNaviObj.setUsedClubDistance(jsonObj.getString("used_club_distance"));
                scoreDetailNaviObj.setMarkerRedLat(jsonObj
                        .getDouble("marker_red_latitude"));
                scoreDetailNaviObj.setMarkerRedLong(jsonObj
                        .getDouble("marker_red_longitude"));
                scoreDetailNaviObj.setMarkerPurpleLat(jsonObj
                        .getDouble("marker_purple_latitude"));
                scoreDetailNaviObj.setMarkerPurpleLong(jsonObj
                        .getDouble("marker_purple_longitude"));
                scoreDetailNaviObj.setNaviMode(jsonObj.getInt("navi_mode"));
                scoreDetailNaviObj.setRegistryTee(jsonObj.getBoolean("is_registry_tee"));
                scoreDetailNaviObj.setTeePointX(jsonObj.getDouble("tee_point_x"));
                scoreDetailNaviObj.setTeePointY(jsonObj.getDouble("tee_point_y"));

                scoreDetailNaviObj.setRegistryTarget(jsonObj.getBoolean("is_registry_target"));
                scoreDetailNaviObj.setTargetPointX(jsonObj.getDouble("target_point_x"));
                scoreDetailNaviObj.setTargetPointY(jsonObj.getDouble("target_point_y"));

                scoreDetailNaviObj.setRegistryBallDrop(jsonObj.getBoolean("is_registry_ball_drop"));
                scoreDetailNaviObj.setBallDropPointX(jsonObj.getDouble("ball_drop_point_x"));
                scoreDetailNaviObj.setBallDropPointY(jsonObj.getDouble("ball_drop_point_y"));

                scoreDetailNaviObj.setTeeMarkerChanged(jsonObj.getBoolean("is_tee_marker_changed"));
                scoreDetailNaviObj.setTeeMarkerPointX(jsonObj.getDouble("tee_marker_point_x"));
                scoreDetailNaviObj.setTeeMarkerPointY(jsonObj.getDouble("tee_marker_point_y"));

                scoreDetailNaviObj.setMarkerBallDrop(jsonObj.getBoolean("is_marker_ball_drop"));
                scoreDetailNaviObj.setBallDropMarkerPointX(jsonObj.getDouble("ball_drop_marker_point_x"));
                scoreDetailNaviObj.setBallDropMarkerPointY(jsonObj.getDouble("ball_drop_marker_point_y"));
                // A missing or null flying distance is stored as -1, which stands for "no
                // distance"; 0 is kept as a real value.
                if(jsonObj.has("flying_distance") && !jsonObj.isNull("flying_distance")) {
                    scoreDetailNaviObj.setFlyingDistance(jsonObj.getInt("flying_distance"));
                }else {
                    scoreDetailNaviObj.setFlyingDistance(-1);
                }
                arrScoreDetailNavi.add(scoreDetailNaviObj);
            }
        }

        return arrScoreDetailNavi;
    }

    /**
     * Same as getPlayerFromJson, including the avatar, handicap, goal and live id rules, except
     * that scores are parsed by getHalfScoreFromJson.
     */
    private static ArrayList<PlayerObj> getPlayerHalfScoreFromJson(
            JSONArray jsonArrPlayer, int startHole) throws Exception {

        ArrayList<PlayerObj> arrPlayerObj = new ArrayList<PlayerObj>();
        JSONObject jsonObj;
        if (jsonArrPlayer != null && jsonArrPlayer.length() > 0) {
            for (int i = 0; i < jsonArrPlayer.length(); i++) {
                jsonObj = jsonArrPlayer.getJSONObject(i);
                PlayerObj playerObj = new PlayerObj();

                playerObj.setIdServer(jsonObj.getString("id"));
                playerObj.setName(jsonObj.getString("name"));
                String path = jsonObj.getString("real_player_avatar_url");
                if (jsonObj.getString("real_player_avatar_url").isEmpty() || 
                		jsonObj.getString("real_player_avatar_url").equals("")) {
                	path = jsonObj.getString("real_player_default_avatar_name");
				}
                playerObj.setAvatar_path(path);
                playerObj.setOwnner_flag(jsonObj.getBoolean("owner_flag") ? 1
                        : 0);
                playerObj.setFirstName(jsonObj.getString("first_name"));
                playerObj.setLastName(jsonObj.getString("last_name"));
                playerObj.setNickName(jsonObj.getString("nickname"));
                playerObj.setGender(jsonObj.getString("gender"));

                if(jsonObj.has("honor_order"))
                {
                    playerObj.setHonorOrder(jsonObj.getInt("honor_order"));
                }else{
                    playerObj.setHonorOrder(0);
                }

                String playerHdcp = jsonObj.getString("float_player_hdcp");
                if (playerHdcp != null && !playerHdcp.equals("")
                        && !playerHdcp.equals("null")) {
                	playerHdcp = playerHdcp.trim();
                	String[] str = playerHdcp.split("\\.");
                	if (str.length > 1) {
						if (str[1].length() > 1) {
							playerHdcp = str[0] + "." + str[1].substring(0, 1);
						}
					} else {
						playerHdcp += ".0";
					}
                } else {
                	playerHdcp = "99";
                }
                
                int playerGoalTotal = 99;
                try {
                	String s = jsonObj.getString("goal_total_shot");
                	playerGoalTotal = Integer.parseInt(s);
				} catch (Exception e) {
					playerGoalTotal = 99;
				}
                
                playerObj.setPlayerGoal(String.valueOf(playerGoalTotal));

                String livePlayerId = jsonObj.getString("live_player_id");
                if (jsonObj.isNull("live_player_id")) {
                    livePlayerId = "";
                }
                playerObj.setPlayerHdcp(playerHdcp);
                playerObj.setLivePlayerId(livePlayerId);

                // The half-score parser is used for both the main and the extra nine scores.
                playerObj.setArrScoreObj(getHalfScoreFromJson(
                        jsonObj.getJSONArray("scores"), startHole));

                if (jsonObj.has("scores_extra")) {
                    playerObj.setArrScoreObjExtras9(getHalfScoreFromJson(
                            jsonObj.getJSONArray("scores_extra"), startHole));
                }
                arrPlayerObj.add(playerObj);
            }
        }

        return arrPlayerObj;
    }

    /**
     * Half-score version of getScoreFromJson: each entry also needs "hole_name" and "total_shot",
     * and no shot details or navigation entries are read.
     */
    private static ArrayList<ScoreObj> getHalfScoreFromJson(
            JSONArray jsonArrScore, int startHole) throws Exception {
        ArrayList<ScoreObj> arrScoreObj = new ArrayList<ScoreObj>();
        if (jsonArrScore != null && jsonArrScore.length() > 0) {
            JSONObject jsonObj;
            for (int i = 0; i < jsonArrScore.length(); i++) {
                jsonObj = jsonArrScore.getJSONObject(i);
                ScoreObj scoreObj = new ScoreObj();
                scoreObj.setHoleScore(jsonObj.getInt("hole_score"));
                scoreObj.setHoleNumber(jsonObj.getInt("hole_number"));

                if (jsonObj.isNull("game_score")) {
                    scoreObj.setGameScore("");
                } else {
                    scoreObj.setGameScore(jsonObj.getString("game_score"));
                }

                String fairway = (jsonObj.getString("fairway") != null && !jsonObj
                        .getString("fairway").equals("null")) ? jsonObj
                        .getString("fairway") : "";
                String teeOfClub = (jsonObj.getString("tee_off_club") != null && !jsonObj
                        .getString("tee_off_club").equals("null")) ? jsonObj
                        .getString("tee_off_club") : "";
                scoreObj.setFairway(fairway);
                scoreObj.setTeeOffClub(teeOfClub);
                scoreObj.setSandShot(jsonObj.getBoolean("sand_shot") == true ? 1
                        : 0);
                scoreObj.setWaterHazard(jsonObj.getInt("water_hazard"));
                scoreObj.setOb(jsonObj.getInt("ob"));
                scoreObj.setMemo(jsonObj.getString("memo"));
                // These two fields are read only in half-score mode. A missing "hole_name" or
                // "total_shot" throws, so full-score JSON cannot be parsed through this path.
                scoreObj.setHoleName(jsonObj.getString("hole_name"));
                scoreObj.setTotalShot(jsonObj.getInt("total_shot"));
                scoreObj.setPuttDisabled(jsonObj.getBoolean("putt_disabled"));
                
                
                arrScoreObj.add(scoreObj);
            }
        } else {
            // The placeholder matches the full-score one but sets no detail or navigation lists,
            // and no hole name or total shot, so those stay at ScoreObj's defaults.
            ScoreObj scoreObj = new ScoreObj();
            scoreObj.setHoleScore(0);
            scoreObj.setHoleNumber(startHole);
            scoreObj.setGameScore("");
            scoreObj.setFairway("");
            scoreObj.setTeeOffClub("");
            scoreObj.setSandShot(0);
            scoreObj.setWaterHazard(0);
            scoreObj.setOb(0);
            scoreObj.setMemo("");
            scoreObj.setPuttDisabled(false);
            arrScoreObj.add(scoreObj);
        }

        return arrScoreObj;
    }
}
