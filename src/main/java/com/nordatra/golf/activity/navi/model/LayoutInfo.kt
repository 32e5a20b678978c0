/*
 * Describes a hole's layout image and geometry; Gson fills it from JSON, and it travels between
 * Android components as a Parcelable. writeToParcel writes the eight fields in declaration order,
 * and CREATOR.createFromParcel reads them back in that same order, so adding or reordering a field
 * means changing both sides identically. Nested PictureDomain and HoleDomain values are written
 * inline by their own writeToParcel and rebuilt by their own CREATOR.
 */
package com.nordatra.golf.activity.navi.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LayoutInfo(
    @SerializedName("picture_name")
    val pictureName: String?,
    @SerializedName("angle")
    val angle: Double?,
    @SerializedName("picture_domain")
    val pictureDomain: PictureDomain?,
    @SerializedName("hole_domain")
    val holeDomain: HoleDomain?,
    @SerializedName("m_per_p")
    val mPerP: Double?,
    @SerializedName("y_per_p")
    val yPerP: Double?,
    @SerializedName("procession_1")
    val procession1: List<Double>?,
    @SerializedName("procession_2")
    val procession2: List<Double>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null itself, so pictureName needs no presence flag, unlike every
        // field after it.
        dest.writeString(pictureName)
        // Presence flag pattern: 0 means null with nothing following, and 1 means the value
        // follows; an angle of 12.5 writes 1 then 12.5.
        if (angle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(angle)
        }
        if (pictureDomain == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pictureDomain.writeToParcel(dest, flags)
        }
        if (holeDomain == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            holeDomain.writeToParcel(dest, flags)
        }
        if (mPerP == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(mPerP)
        }
        if (yPerP == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(yPerP)
        }
        // A list is written as flag, element count, then each double. For example, [1.0, 2.5]
        // gives 1, 2, 1.0, 2.5, null gives only 0, and an empty list gives 1, 0, so it comes back
        // empty rather than null.
        if (procession1 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(procession1!!.size)
            for (i in procession1!!) {
                dest.writeDouble(i)
            }

        }
        if (procession2 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(procession2!!.size)
            for (i in procession2!!) {
                dest.writeDouble(i)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LayoutInfo> {
        override fun createFromParcel(parcel: Parcel): LayoutInfo {
            val pictureName = parcel.readString()
            val angle = if (parcel.readInt() == 0) null else parcel.readDouble()
            // If the nested reader consumed more or fewer values than the nested writer produced,
            // every later field would be read from the wrong position.
            val pictureDomain =
                if (parcel.readInt() == 0) null else PictureDomain.CREATOR.createFromParcel(parcel)
            val holeDomain =
                if (parcel.readInt() == 0) null else HoleDomain.CREATOR.createFromParcel(parcel)
            val mPerP = if (parcel.readInt() == 0) null else parcel.readDouble()
            val yPerP = if (parcel.readInt() == 0) null else parcel.readDouble()
            val procession1 = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()

                // The count just read sizes the list, and exactly that many doubles are read, so
                // the following flag for procession2 lines up.
                val newList = ArrayList<Double>(size)
                for (i in 0 until size) {
                    newList.add(parcel.readDouble())
                }
                newList
            }
            val procession2 = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()

                val newList = ArrayList<Double>(size)
                for (i in 0 until size) {
                    newList.add(parcel.readDouble())
                }
                newList
            }
            return LayoutInfo(
                pictureName, angle, pictureDomain, holeDomain, mPerP, yPerP, procession1, procession2
            )
        }

        override fun newArray(size: Int): Array<LayoutInfo?> {
            return arrayOfNulls(size)
        }
    }
}
