/*
 * Carries one green's center and edge coordinates plus two altitude strings, read from JSON by
 * Gson and passed between Android components as a Parcelable.
 */
package com.nordatra.golf.activity.navi.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GreenInfo(
    @SerializedName("center_lat") val centerLat: Double,
    @SerializedName("center_lon") val centerLon: Double,
    @SerializedName("edge_lat") val edgeLat: Double,
    @SerializedName("edge_lon") val edgeLon: Double,
    @SerializedName("center_alt") val centerAlt: String?,
    @SerializedName("center_alt_accu") val centerAltAccu: String?,
) : Parcelable {

    /**
     * Writes the four Doubles, then the two nullable Strings; createFromParcel reads them back by
     * position only, so a reorder or new field here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(centerLat)
        parcel.writeDouble(centerLon)
        parcel.writeDouble(edgeLat)
        parcel.writeDouble(edgeLon)
        // writeString accepts null, so a missing altitude comes back as null after the round trip.
        parcel.writeString(centerAlt)
        parcel.writeString(centerAltAccu)
    }

    /**
     * None of the fields is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<GreenInfo> {
        override fun createFromParcel(parcel: Parcel): GreenInfo {
            return GreenInfo(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<GreenInfo?> {
            return arrayOfNulls(size)
        }
    }
}
