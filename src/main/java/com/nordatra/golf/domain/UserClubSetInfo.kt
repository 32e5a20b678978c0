/*
 * Models a club set as six optional club groups plus id, owner, name, total and creation text,
 * each tied to a JSON key for Gson. The constructor takes a Builder: callers set values with
 * chained add* methods, then build() hands the builder to the constructor, whose init block copies
 * every value across. getAllClub flattens the six groups into one list. The class and its Builder
 * are open so RoundClubSetInfo can add a field and override build().
 */
package com.nordatra.golf.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class UserClubSetInfo(builder: UserClubSetInfo.Companion.Builder) {
    @field:Expose
    @field:SerializedName("_id")
    var clubSetId: String? = null

    @field:Expose
    @field:SerializedName("user_id")
    var userID: String? = null

    @field:Expose
    @field:SerializedName("clubset_name")
    var clubSetName: String? = null

    /**
     * Kept as text, and nothing here derives it from or compares it with the clubs in the groups.
     */
    @field:Expose
    @field:SerializedName("club_total")
    var clubTotal: String? = null

    /**
     * Each *_obj group is a ClubSetInfo whose clubArray getAllClub reads; null means the group is
     * absent.
     */
    @field:Expose
    @field:SerializedName("driver_obj")
    var driverObj: ClubSetInfo? = null

    @field:Expose
    @field:SerializedName("fairwaywood_obj")
    var fairwayObj: ClubSetInfo? = null

    @field:Expose
    @field:SerializedName("utility_obj")
    var utilityObj: ClubSetInfo? = null

    @field:Expose
    @field:SerializedName("iron_obj")
    var ironObj: ClubSetInfo? = null

    @field:Expose
    @field:SerializedName("wedge_obj")
    var wedgeObj: ClubSetInfo? = null

    @field:Expose
    @field:SerializedName("putter_obj")
    var putterObj: ClubSetInfo? = null

    @field:Expose
    @field:SerializedName("created_dt")
    var createDate: String? = null

    /**
     * Builds a new list in the fixed order driver, fairway, utility, iron, wedge, putter; a null
     * group or null clubArray adds nothing, so with every group null the result is empty. For
     * example, one driver club and seven iron clubs give a list of eight with the driver first.
     * The ClubInfo objects are added by reference, so editing one also changes this set.
     */
    fun getAllClub(): MutableList<ClubInfo> {
        val clubs: MutableList<ClubInfo> = ArrayList()

        // Each group property is read once into a local val, so the null check and the loop use
        // the same value even though the property is a mutable var.
        val maybeDriver = driverObj
        for (c in maybeDriver?.clubArray ?: emptyList()) {
            clubs.add(c)
        }

        val maybeFairway = fairwayObj
        for (c in maybeFairway?.clubArray ?: emptyList()) {
            clubs.add(c)
        }

        val maybeUtility = utilityObj
        for (c in maybeUtility?.clubArray ?: emptyList()) {
            clubs.add(c)
        }

        val maybeIron = ironObj
        for (c in maybeIron?.clubArray ?: emptyList()) {
            clubs.add(c)
        }

        val maybeWedge = wedgeObj
        for (c in maybeWedge?.clubArray ?: emptyList()) {
            clubs.add(c)
        }

        val maybePutter = putterObj
        for (c in maybePutter?.clubArray ?: emptyList()) {
            clubs.add(c)
        }

        return clubs
    }

    /**
     * Runs after the property initializers above, so each null default is replaced by the
     * builder's value; reassigning a builder field later does not change an instance already
     * built.
     */
    init {
        clubSetId = builder.clubSetId
        userID = builder.userID
        clubSetName = builder.clubSetName
        clubTotal = builder.clubTotal
        driverObj = builder.driverObj
        fairwayObj = builder.fairwayObj
        utilityObj = builder.utilityObj
        ironObj = builder.ironObj
        wedgeObj = builder.wedgeObj
        putterObj = builder.putterObj
        createDate = builder.createDate
    }

    companion object {
        /**
         * Every field starts null and is a public var, so values can also be set directly instead
         * of through the add* methods.
         */
        open class Builder {
            var clubSetId: String? = null
            var userID: String? = null
            var clubSetName: String? = null
            var clubTotal: String? = null
            var driverObj: ClubSetInfo? = null
            var fairwayObj: ClubSetInfo? = null
            var utilityObj: ClubSetInfo? = null
            var ironObj: ClubSetInfo? = null
            var wedgeObj: ClubSetInfo? = null
            var putterObj: ClubSetInfo? = null
            var createDate: String? = null

            /**
             * Each add* method stores its argument and returns this same builder for chaining; the
             * declared return type stays this base Builder even when called on a subclass.
             */
            fun addClubSetId(id: String): Builder {
                clubSetId = id
                return this
            }

            fun addUserId(userId: String): Builder {
                userID = userId
                return this
            }

            fun addClubSetName(name: String): Builder {
                clubSetName = name
                return this
            }

            fun addClubTotal(total: String): Builder {
                clubTotal = total
                return this
            }

            fun addDriverObj(clubSet: ClubSetInfo): Builder {
                driverObj = clubSet
                return this
            }

            fun addFairwayObj(clubSet: ClubSetInfo): Builder {
                fairwayObj = clubSet
                return this
            }

            fun addUtilityObj(clubSet: ClubSetInfo): Builder {
                utilityObj = clubSet
                return this
            }

            fun addIronObj(clubSet: ClubSetInfo): Builder {
                ironObj = clubSet
                return this
            }

            fun addWedgeObj(clubSet: ClubSetInfo): Builder {
                wedgeObj = clubSet
                return this
            }

            fun addPutterObj(clubSet: ClubSetInfo): Builder {
                putterObj = clubSet
                return this
            }

            fun addCreateDate(date: String): Builder {
                createDate = date
                return this
            }

            /**
             * Each call creates a new instance from the builder's current values, so one builder
             * can produce several sets; subclasses override it to return their own type.
             */
            open fun build(): UserClubSetInfo {
                return UserClubSetInfo(this)
            }
        }
    }
}
