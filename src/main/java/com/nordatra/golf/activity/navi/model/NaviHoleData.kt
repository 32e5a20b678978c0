/*
 * Read-only hole summary that can be sent through an Android Parcel. The parcel constructor must
 * read the fields in exactly the order writeToParcel writes them.
 */
package com.nordatra.golf.activity.navi.model

import android.os.Parcel
import android.os.Parcelable

data class NaviHoleData(
    val holeId: Long,
    val holeNum: Int,
    val par: Int,
    val yard: Int,
    val isExtra: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(holeId)
        parcel.writeInt(holeNum)
        parcel.writeInt(par)
        parcel.writeInt(yard)
        // A Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isExtra) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NaviHoleData> {
        override fun createFromParcel(parcel: Parcel): NaviHoleData {
            return NaviHoleData(parcel)
        }

        override fun newArray(size: Int): Array<NaviHoleData?> {
            return arrayOfNulls(size)
        }
    }

}
