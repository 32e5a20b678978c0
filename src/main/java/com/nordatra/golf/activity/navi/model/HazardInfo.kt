/*
 * Holds one hazard's position and integer type, all nullable. Gson fills the fields from the lat,
 * lon and type JSON keys, and the Parcelable methods pass a hazard between Android components.
 * writeToParcel writes each field as an int flag, 0 for null or 1 followed by the value, and
 * Creator reads the fields back in that same order.
 */
package com.nordatra.golf.activity.navi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HazardInfo(
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lon")
    val lon: Double?,
    @SerializedName("type")
    val type: Int?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HazardInfo> {
        override fun createFromParcel(parcel: Parcel): HazardInfo {
            // Kotlin evaluates arguments left to right, so the fields are read as lat, lon, type.
            // A 0 flag gives null and reads no value. For example, the stream 1, 37.5, 0, 1, 2
            // gives lat 37.5, lon null and type 2.
            return HazardInfo(parcel.run { if(readInt() == 0) null else readDouble() },
                parcel.run { if(readInt() == 0) null else readDouble() },
                parcel.run { if(readInt() == 0) null else readInt() },
            )
        }

        override fun newArray(size: Int): Array<HazardInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HazardInfo> = Creator()
    }

}
