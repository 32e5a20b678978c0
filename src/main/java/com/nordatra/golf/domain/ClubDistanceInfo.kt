/*
 * Carries one club's id, name and distance, assembled through its nested Builder and mapped by
 * Gson under the serialized names shown, with the distance stored under "aveDistance".
 */
package com.nordatra.golf.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClubDistanceInfo(builder: Builder) {

    @Expose
    @SerializedName("club_id")
    var clubId: String? = ""

    @Expose
    @SerializedName("club_name")
    var clubName: String? = ""

    @Expose
    @SerializedName("aveDistance")
    var clubDistance: Int? = null

    /**
     * This runs after the field initialisers, so the "" defaults are always replaced by the
     * builder's values, which stay null unless the matching add method was called.
     */
    init {
        clubId = builder.clubId
        clubName = builder.clubName
        clubDistance = builder.clubDistance
    }

    companion object {
        class Builder {

            var clubId: String? = null

            var clubName: String? = null

            var clubDistance: Int? = null

            fun addClubId(clubId: String) = apply { this.clubId = clubId }

            fun addClubName(clubName: String) = apply { this.clubName = clubName }

            fun addDistance(clubDistance: Int) = apply { this.clubDistance = clubDistance }

            fun build(): ClubDistanceInfo {
                return ClubDistanceInfo(this)
            }
        }
    }
}
