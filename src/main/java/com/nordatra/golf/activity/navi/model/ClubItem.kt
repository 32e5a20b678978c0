/*
 * Carries one club's id, icon resource, type, distance and chosen flag, and lets it travel in a
 * Parcel: writeToParcel writes the five fields in a fixed order and Creator reads them back in
 * that same order.
 */
package com.nordatra.golf.activity.navi.model

import android.os.Parcel
import android.os.Parcelable

data class ClubItem(
    val id: String,
    val icon: Int,
    val type: String,
    var distance: Int,
    var isChoose: Boolean = false

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(icon)
        parcel.writeString(type)
        parcel.writeInt(distance)
        // The flag is stored as an Int, 1 or 0, and read back as true for any nonzero value.
        parcel.writeInt(if (isChoose) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ClubItem> {
        override fun createFromParcel(parcel: Parcel): ClubItem {
            return ClubItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ClubItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClubItem> = Creator()
    }
}
