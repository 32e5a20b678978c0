/*
 * Maps a course record from JSON through Gson, with each SerializedName giving the snake_case key
 * for its property. Every field is nullable, so a key absent from the JSON leaves that property
 * null, and holeInfo holds a nested HoleInfo list.
 */
package com.nordatra.golf.activity.navi.model

import com.google.gson.annotations.SerializedName

data class CourseInfo(
    @SerializedName("course_id") val courseId: Int?,
    @SerializedName("course_min_lat") val courseMinLat: Double?,
    @SerializedName("course_min_lon") val courseMinLon: Double?,
    @SerializedName("course_max_lat") val courseMaxLat: Double?,
    @SerializedName("course_max_lon") val courseMaxLon: Double?,
    @SerializedName("course_name_f") val courseNameF: String?,
    @SerializedName("course_jp_nm") val courseJpNm: String?,
    @SerializedName("course_en_nm") val courseEnNm: String?,
    @SerializedName("hole_num") val holeNum: String?,
    @SerializedName("hole_info") val holeInfo: List<HoleInfo>?
)
