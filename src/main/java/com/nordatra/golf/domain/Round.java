/*
 * Holds one round parsed by Gson into public fields bound to snake_case JSON keys such as
 * "gora_score_id" and "playdate". Callers read the fields directly because the class has no
 * accessors.
 */
package com.nordatra.golf.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Round implements Serializable {
    @SerializedName("gora_score_id")
    public String goraScoreId;
    /**
     * Parsed as a double, so a JSON value of 1 reads as 1.0. Missing keys leave numeric fields at
     * zero and string fields at null.
     */
    @SerializedName("round_type")
    public double roundType;
    @SerializedName("total_shot")
    public int totalShot;
    @SerializedName("club_name")
    public String clubName;
    @SerializedName("course_name")
    public String courseName;
    @SerializedName("id")
    public String id;
    @SerializedName("playdate")
    public String playDate;
    @SerializedName("course_id")
    public String courseId;
    @SerializedName("live_id")
    public String liveId;

}
