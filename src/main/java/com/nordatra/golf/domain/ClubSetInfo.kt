/*
 * Groups a set number with its list of ClubInfo entries for Gson mapping, assembled through a
 * chained Builder.
 */
package com.nordatra.golf.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClubSetInfo(builder: Builder) {

    @Expose
    @SerializedName("number")
    var number: Int? = null

    @Expose
    @SerializedName("club_info_ary")
    var clubArray: List<ClubInfo>? = null

    /**
     * The list is stored as the same reference the builder received, not a copy. With no
     * addClubInfoArray call it is null, while number defaults to 0.
     */
    init {
        number = builder.clubNumber
        clubArray = builder.clubInfoArray
    }

    companion object {
        class Builder {

            var clubNumber: Int? = 0

            var clubInfoArray: List<ClubInfo>? = null

            fun addClubNumber(clubNumber: Int) =
                apply { this.clubNumber = clubNumber }

            fun addClubInfoArray(clubInfoArray: List<ClubInfo>) =
                apply { this.clubInfoArray = clubInfoArray }

            fun build(): ClubSetInfo {
                return ClubSetInfo(this)
            }
        }
    }
}
