/*
 * Tee center coordinates, plus an optional radius and optional altitude strings. Gson fills them
 * from snake_case JSON keys, and they can be sent through an Android Parcel in a fixed field
 * order.
 */
package com.nordatra.golf.activity.navi.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeeInfo(
    @SerializedName("center_lat")
    val centerLat: Double,
    @SerializedName("center_lon")
    val centerLon: Double,
    @SerializedName("rad")
    val rad: Int?,
    @SerializedName("alt")
    val alt: String?,
    @SerializedName("alt_accu")
    val altAccu: String?
) : Parcelable {
    /**
     * rad needs a presence int before its value because a null Int can't be written directly. alt
     * and altAccu use readString and writeString, which carry null themselves.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(centerLat)
        parcel.writeDouble(centerLon)
        // Example: rad = 30 writes 1 then 30. rad = null writes only 0, so the reader does not
        // read a second int.
        if (rad == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rad)
        }
        parcel.writeString(alt)
        parcel.writeString(altAccu)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeeInfo> {
        override fun createFromParcel(parcel: Parcel): TeeInfo {
            return TeeInfo(parcel)
        }

        override fun newArray(size: Int): Array<TeeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
