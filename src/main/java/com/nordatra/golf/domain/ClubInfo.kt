/*
 * Describes one club's identity and specifications as a Gson-mapped object whose fields are filled
 * only through its nested Builder. Callers chain add methods and then call build, which copies
 * every builder value into the new instance.
 */
package com.nordatra.golf.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClubInfo(builder: Builder) {

    @Expose
    @SerializedName("club_no")
    var clubNo: Int? = null

    @Expose
    @SerializedName("club_id")
    var clubId: String? = ""

    @Expose
    @SerializedName("club_name")
    var clubName: String? = ""

    @Expose
    @SerializedName("flying_distance")
    var flyingDistance: Int? = 0

    @Expose
    @SerializedName("maker")
    var maker: String? = ""

    @Expose
    @SerializedName("brand")
    var brand: String? = ""

    @Expose
    @SerializedName("model")
    var model: String? = ""

    @Expose
    @SerializedName("shaft")
    var shaft: String? = ""

    @Expose
    @SerializedName("flex")
    var flex: String? = ""

    @Expose
    @SerializedName("loft_angle")
    var loftAngle: Float? = null

    /**
     * Every field is overwritten here from the builder, so the initialisers above never survive.
     * What remains are the builder defaults: 0 for clubNo and flyingDistance, empty strings for
     * the text fields, and null for loftAngle.
     */
    init {
        clubNo = builder.clubNo
        clubId = builder.clubId
        clubName = builder.clubName
        flyingDistance = builder.flyingDistance
        maker = builder.maker
        brand = builder.brand
        model = builder.model
        shaft = builder.shaft
        flex = builder.flex
        loftAngle = builder.loftAngle
    }

    companion object {
        /**
         * Each add method sets one value and returns the same builder, so calls can be chained in
         * any order; a later call for the same value wins.
         */
        class Builder {

            var clubNo: Int? = 0

            var clubId: String? = ""

            var clubName: String? = ""

            var flyingDistance: Int? = 0

            var maker: String? = ""

            var brand: String? = ""

            var model: String? = ""

            var shaft: String? = ""

            var flex: String? = ""

            /**
             * Unlike the other values, loftAngle stays null unless addLoftAngle is called.
             */
            var loftAngle: Float? = null

            fun addClubNo(clubNo: Int) = apply { this.clubNo = clubNo }

            fun addClubId(clubId: String) = apply { this.clubId = clubId }

            fun addClubName(clubName: String) = apply { this.clubName = clubName }

            fun addFlyingDistance(flyingDistance: Int) =
                apply { this.flyingDistance = flyingDistance }

            fun addMaker(maker: String) = apply { this.maker = maker }

            fun addBrand(brand: String) = apply { this.brand = brand }

            fun addModel(model: String) = apply { this.model = model }

            fun addShaft(shaft: String) = apply { this.shaft = shaft }

            fun addFlex(flex: String) = apply { this.flex = flex }

            fun addLoftAngle(loftAngle: Float) = apply { this.loftAngle = loftAngle }

            fun build(): ClubInfo {
                return ClubInfo(this)
            }
        }
    }
}
