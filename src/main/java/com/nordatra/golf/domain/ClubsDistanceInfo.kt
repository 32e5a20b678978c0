/*
 * Holds club distance entries in five groups (wood, utility, iron, wedge, putter), which Gson maps
 * to the wood_ary, utility_ary, iron_ary, wedge_ary and putter_ary keys. An instance is built
 * through the nested Builder: its add methods set groups and return the builder for chaining,
 * build creates the object, and getAllClub flattens the groups into one list.
 */
package com.nordatra.golf.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each property takes the list reference the builder holds at construction. Reassigning a builder
 * field afterwards leaves this object unchanged, but both still share the same list objects.
 */
class ClubsDistanceInfo(builder: Builder) {
    @SerializedName("wood_ary")
    @Expose
    var woodArray = builder.woodArray

    @SerializedName("utility_ary")
    @Expose
    var utilityArray = builder.utilityArray

    @SerializedName("iron_ary")
    @Expose
    var ironArray = builder.ironArray

    @SerializedName("wedge_ary")
    @Expose
    var wedgeArray = builder.wedgeArray

    @SerializedName("putter_ary")
    @Expose
    var puterArray = builder.puterArray

    // Collects every club in the order wood, putter, wedge, iron, utility; missing groups are skipped.
    fun getAllClub(): List<ClubDistanceInfo> {
        // A new list is built on every call, so callers may change the result without touching the
        // stored groups.
        val list = arrayListOf<ClubDistanceInfo>()
        for (item in woodArray.orEmpty()) {
            list.add(item)
        }
        for (item in puterArray.orEmpty()) {
            list.add(item)
        }
        for (item in wedgeArray.orEmpty()) {
            list.add(item)
        }
        for (item in ironArray.orEmpty()) {
            list.add(item)
        }
        for (item in utilityArray.orEmpty()) {
            list.add(item)
        }
        return list
    }

    companion object {

        class Builder {
            var woodArray: List<ClubDistanceInfo>? = null
            var utilityArray: List<ClubDistanceInfo>? = null
            var ironArray: List<ClubDistanceInfo>? = null
            var wedgeArray: List<ClubDistanceInfo>? = null
            var puterArray: List<ClubDistanceInfo>? = null

            /**
             * Each add method replaces its group rather than appending to it, so a second call for
             * the same group keeps only the latest list. A group that is never added stays null.
             */
            fun addWoodArray(clubs: List<ClubDistanceInfo>): Builder {
                this.woodArray = clubs
                return this
            }

            fun addUtilityArray(clubs: List<ClubDistanceInfo>): Builder {
                this.utilityArray = clubs
                return this
            }

            fun addIronArray(clubs: List<ClubDistanceInfo>): Builder {
                this.ironArray = clubs
                return this
            }

            fun addWedgeArray(clubs: List<ClubDistanceInfo>): Builder {
                this.wedgeArray = clubs
                return this
            }

            fun addPuterArray(clubs: List<ClubDistanceInfo>): Builder {
                this.puterArray = clubs
                return this
            }

            fun build(): ClubsDistanceInfo {
                return ClubsDistanceInfo(this)
            }
        }
    }
}
