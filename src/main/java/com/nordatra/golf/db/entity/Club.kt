/*
 * Holds a club's id, title and subscription flag, and makes it Parcelable so it can be passed in a
 * Bundle or Intent.
 */
package com.nordatra.golf.db.entity

import android.os.Parcel
import android.os.Parcelable

data class Club(
    val hasSubscribe: Boolean = false,
    val id: Int,
    val title: String
) : Parcelable {
    /**
     * Compares all three fields, so two clubs are equal only if flag, id and title all match.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is Club) return false
        val club = other as Club?
        return hasSubscribe == club!!.hasSubscribe && id == club!!.id && title == club!!.title
    }

    /**
     * Reads the fields back in the order writeToParcel writes them: the flag as an int, then id,
     * then title; changing the order on one side only corrupts the result.
     */
    companion object CREATOR : Parcelable.Creator<Club> {
        override fun createFromParcel(parcel: Parcel): Club {
            return Club(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Club?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel has no boolean field here, so the flag is written as 1 or 0.
        parcel.writeInt(if (hasSubscribe) 1 else 0)
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

}
