/*
 * Adds a round id to the user club-set record, built through a Builder subclass whose build()
 * returns this type. The parent constructor copies the shared fields first, then the init block
 * here copies roundId.
 */
package com.nordatra.golf.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RoundClubSetInfo(builder: RoundClubSetInfo.Companion.Builder) : UserClubSetInfo(builder) {
    @field:Expose
    @field:SerializedName("round_id")
    var roundId: String? = null

    init {
        roundId = builder.roundId
    }

    companion object {
        class Builder : UserClubSetInfo.Companion.Builder() {
            var roundId: String? = null

            /**
             * Call this before the inherited add* methods, because those return the parent Builder
             * type and would hide addRoundId from the chain.
             */
            fun addRoundId(_roundId: String): Builder {
                roundId = _roundId
                return this
            }

            override fun build(): RoundClubSetInfo {
                return RoundClubSetInfo(this)
            }
        }
    }
}
