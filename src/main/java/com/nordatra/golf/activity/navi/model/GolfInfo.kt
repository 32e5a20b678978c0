/*
 * Holds one golf course record read from JSON by Gson, with each property bound to its snake_case
 * key through @SerializedName and the nested courses kept as a list of CourseInfo.
 */
package com.nordatra.golf.activity.navi.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that field null and callers
 * must null-check each one, courseInfo included, before use; equals, hashCode and copy cover all
 * of these properties.
 */
data class GolfInfo(
    @SerializedName("valid_flag") val validFlag: Int?,
    @SerializedName("data_no") val dataNo: Int?,
    @SerializedName("area_id") val areaId: Int?,
    @SerializedName("golf_id") val golfId: Int?,
    @SerializedName("golf_min_lat") val golfMinLat: Double?,
    @SerializedName("golf_min_lon") val golfMinLon: Double?,
    @SerializedName("golf_max_lat") val golfMaxLat: Double?,
    @SerializedName("golf_max_lon") val golfMaxLon: Double?,
    @SerializedName("golf_name_f") val golfNameF: String?,
    @SerializedName("entry_year") val entryYear: Int?,
    @SerializedName("entry_month") val entryMonth: Int?,
    @SerializedName("golf_jp_nm") val golfJpNm: String?,
    @SerializedName("head_char") val headChar: String?,
    @SerializedName("golf_en_nm") val golfEnNm: String?,
    @SerializedName("course_num") val courseNum: Int?,
    @SerializedName("declinaion") val declinaion: String?,
    @SerializedName("inclination") val inclination: String?,
    @SerializedName("magnetic_force") val magneticForce: String?,
    @SerializedName("time_difference") val timeDifference: String?,
    @SerializedName("summer_time") val summerTime: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("course_info") val courseInfo: List<CourseInfo>?
)
