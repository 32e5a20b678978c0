/*
 * Holds one golf course record parsed from JSON by Gson, each property bound to its snake_case key
 * through SerializedName; every property is nullable, so a key absent from the JSON leaves that
 * property null.
 */
package com.nordatra.golf.activity.navi.model

import com.google.gson.annotations.SerializedName

/**
 * The four latitude/longitude pairs and the course list may each be null independently, and the
 * list may also hold null entries.
 */
data class LayoutDataGolfInfo(
    @SerializedName("area_id")
    val areaId: Int?,
    @SerializedName("golf_id")
    val golfId: Int?,
    @SerializedName("golf_name_f")
    val golfNameF: String?,
    @SerializedName("lt_lat")
    val ltLat: Double?,
    @SerializedName("lt_lon")
    val ltLon: Double?,
    @SerializedName("rt_lat")
    val rtLat: Double?,
    @SerializedName("rt_lon")
    val rtLon: Double?,
    @SerializedName("rb_lat")
    val rbLat: Double?,
    @SerializedName("rb_lon")
    val rbLon: Double?,
    @SerializedName("lb_lat")
    val lbLat: Double?,
    @SerializedName("lb_lon")
    val lbLon: Double?,
    @SerializedName("course_num")
    val courseNum: Int?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("course_info")
    val courseInfo: List<LayoutDataCourseInfo?>?
)
