/*
 * Pairs a hole number with its layout details; Gson can fill it from JSON, and it can be passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel mirror
 * each other: each nullable field is preceded by an int flag, 0 for null and 1 for present, and
 * the reader consumes flags and values in exactly the order they were written.
 */
package com.nordatra.golf.activity.navi.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class LayoutDataHoleInfo(
    @SerializedName("hole_no")
    val holeNo: Int?,
    @SerializedName("layout_info")
    val layoutInfo: LayoutInfo?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (holeNo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(holeNo)
        }
        if (layoutInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The layout is written inline after its flag, so the reader hands the same parcel to
            // LayoutInfo.CREATOR at this same position.
            layoutInfo.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LayoutDataHoleInfo> {
        override fun createFromParcel(parcel: Parcel): LayoutDataHoleInfo {
            val holeNo = if (parcel.readInt() == 0) null else parcel.readInt()
            val layoutInfo = if (parcel.readInt() == 0) null else LayoutInfo.CREATOR.createFromParcel(parcel)
            return LayoutDataHoleInfo(holeNo, layoutInfo)
        }

        override fun newArray(size: Int): Array<LayoutDataHoleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
