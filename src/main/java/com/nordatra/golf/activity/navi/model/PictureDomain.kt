/*
 * Holds eight nullable coordinate values under the keys lu, ru, rd and ld, each with _lon and
 * _lat. Gson fills them from JSON, and they can be sent through an Android Parcel. Each value is
 * written as an int presence flag, followed by the double only when the value is present. The
 * parcel constructor reads the same eight slots in the same order, so changing the order in one
 * place without the other shifts every later value.
 */
package com.nordatra.golf.activity.navi.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The fields are nullable, so a key missing from the JSON leaves that field null instead of a
 * number.
 */
data class PictureDomain(
    @SerializedName("lu_lon")
    val lULon: Double?,
    @SerializedName("lu_lat")
    val lULat: Double?,
    @SerializedName("ru_lon")
    val rULon: Double?,
    @SerializedName("ru_lat")
    val rULat: Double?,
    @SerializedName("rd_lon")
    val rDLon: Double?,
    @SerializedName("rd_lat")
    val rDLat: Double?,
    @SerializedName("ld_lon")
    val lDLon: Double?,
    @SerializedName("ld_lat")
    val lDLat: Double?
) : Parcelable {
    /**
     * Each argument first reads a flag int. If it is 0, the value is null and no double follows;
     * otherwise a double follows. Arguments are evaluated left to right, which matches the write
     * order.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    /**
     * Example: lULon = 12.5 and lULat = null write 1, 12.5, 0, and writing then continues with
     * rULon.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lULon != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lULon)
        } else {
            parcel.writeInt(0)
        }
        if (lULat != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lULat)
        } else {
            parcel.writeInt(0)
        }
        if (rULon != null) {
            parcel.writeInt(1)
            parcel.writeDouble(rULon)
        } else {
            parcel.writeInt(0)
        }
        if (rULat != null) {
            parcel.writeInt(1)
            parcel.writeDouble(rULat)
        } else {
            parcel.writeInt(0)
        }
        if (rDLon != null) {
            parcel.writeInt(1)
            parcel.writeDouble(rDLon)
        } else {
            parcel.writeInt(0)
        }
        if (rDLat != null) {
            parcel.writeInt(1)
            parcel.writeDouble(rDLat)
        } else {
            parcel.writeInt(0)
        }
        if (lDLon != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lDLon)
        } else {
            parcel.writeInt(0)
        }
        if (lDLat != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lDLat)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PictureDomain> {
        override fun createFromParcel(parcel: Parcel): PictureDomain {
            return PictureDomain(parcel)
        }

        override fun newArray(size: Int): Array<PictureDomain?> {
            return arrayOfNulls(size)
        }
    }

}
