/*
 * Holds eight nullable doubles, a lon/lat pair for each of the lu, ru, rd and ld prefixes. Gson
 * fills them from the matching snake_case JSON keys, and the Parcelable methods pass the object
 * between Android components. Each value is written as an int flag, 0 for null or 1 followed by
 * the double. Creator reads eight flag/value pairs back in constructor order, so the writer and
 * the reader must keep the same field sequence.
 */
package com.nordatra.golf.activity.navi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HoleDomain(
    @SerializedName("lu_lon")
    val luLon: Double?,
    @SerializedName("lu_lat")
    val luLat: Double?,
    @SerializedName("ru_lon")
    val ruLon: Double?,
    @SerializedName("ru_lat")
    val ruLat: Double?,
    @SerializedName("rd_lon")
    val rdLon: Double?,
    @SerializedName("rd_lat")
    val rdLat: Double?,
    @SerializedName("ld_lon")
    val ldLon: Double?,
    @SerializedName("ld_lat")
    val ldLat: Double?
) :Parcelable {

    /**
     * Within each pair the longitude comes before the latitude, matching the constructor
     * parameters. Swapping them here would load latitudes into longitude fields with no error,
     * because both are doubles.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (luLon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(luLon)
        }
        if (luLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(luLat)
        }
        if (ruLon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(ruLon)
        }
        if (ruLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(ruLat)
        }
        if (rdLon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rdLon)
        }
        if (rdLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rdLat)
        }
        if (ldLon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(ldLon)
        }
        if (ldLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(ldLat)
        }
    }

    /**
     * 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HoleDomain> {
        override fun createFromParcel(parcel: Parcel): HoleDomain {
            // Each run block reads one flag and reads a double only when the flag is nonzero. For
            // example, a stream starting 0, 1, 127.0 gives luLon null and luLat 127.0, and the
            // next read starts at ruLon's flag.
            return HoleDomain(parcel.run { if(readInt() == 0) null else readDouble() },
                parcel.run { if(readInt() == 0) null else readDouble() },
                parcel.run { if(readInt() == 0) null else readDouble() },
                parcel.run { if(readInt() == 0) null else readDouble() },
                parcel.run { if(readInt() == 0) null else readDouble() },
                parcel.run { if(readInt() == 0) null else readDouble() },
                parcel.run { if(readInt() == 0) null else readDouble() },
                parcel.run { if(readInt() == 0) null else readDouble() },
                )
        }

        /**
         * Returns an all-null array of the requested size, used when an array of HoleDomain is
         * read from a parcel.
         */
        override fun newArray(size: Int): Array<HoleDomain?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HoleDomain> = Creator()
    }

}
