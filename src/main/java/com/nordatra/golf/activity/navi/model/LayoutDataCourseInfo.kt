/*
 * Course record mapped from JSON by Gson: an id, a name, a hole count and per-hole layout entries,
 * each null when its key is absent.
 */
package com.nordatra.golf.activity.navi.model

import com.google.gson.annotations.SerializedName

data class LayoutDataCourseInfo(
    @SerializedName("course_id") val courseId: Int?,
    @SerializedName("course_name_f") val courseNameF: String?,
    @SerializedName("hole_num") val holeNum: Int?,
    @SerializedName("hole_info") val holeInfo: List<LayoutDataHoleInfo>?
)
