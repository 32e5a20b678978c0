/*
 * Holds one hole's data, mapped from JSON by Gson and passed between Android components as a
 * Parcelable: counts, integer entrance and exit coordinates with radii, an optional tee record,
 * and lists of green and hazard records. writeToParcel and CREATOR.createFromParcel must stay in
 * step. Each field is written as a 0/1 presence flag, followed by its value when present. Nested
 * TeeInfo, GreenInfo and HazardInfo records write themselves in place, and lists add a size
 * prefix. Reading consumes the same sequence in the same field order, so adding, removing or
 * reordering a field means changing both sides together.
 */
package com.nordatra.golf.activity.navi.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a JSON key Gson does not find leaves that field null, and the
 * parcel format has to carry that null through.
 */
data class HoleInfo(
    @SerializedName("hole_notation") val holeNotation: Int?,
    @SerializedName("hole_no") val holeNo: Int?,
    @SerializedName("green_num") val greenNum: Int?,
    @SerializedName("par_count") val parCount: Int?,
    @SerializedName("tee_num") val teeNum: Int?,
    @SerializedName("tee_info") val teeInfo: TeeInfo?,
    @SerializedName("hazard_num") val hazardNum: Int?,
    @SerializedName("entrance_lat") val entranceLat: Int?,
    @SerializedName("entrance_lon") val entranceLon: Int?,
    @SerializedName("entrance_rad") val entranceRad: Int?,
    @SerializedName("exit_lat") val exitLat: Int?,
    @SerializedName("exit_lon") val exitLon: Int?,
    @SerializedName("exit_rad") val exitRad: Int?,
    @SerializedName("green_info") val greenInfo: List<GreenInfo>?,
    @SerializedName("hazard_info") val hazardInfo: List<HazardInfo>?
) : Parcelable {

    /**
     * The order of writes here is the wire format that createFromParcel reads back. For example,
     * holeNo = 7 writes 1 then 7, while holeNo = null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {

            // The flag is needed because writeInt cannot express null. Without it, the reader
            // could not tell a missing value from a real 0.
            if (holeNotation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(holeNotation)
            }

            if (holeNo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(holeNo)
            }

            if (greenNum == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(greenNum)
            }

            if (parCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(parCount)
            }

            if (teeNum == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(teeNum)
            }

            // The tee record writes its own fields inline, right after the flag, so TeeInfo's
            // reader must consume exactly what its writer emits or every later field shifts.
            if (teeInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                teeInfo.writeToParcel(this, flags)
            }

            if (hazardNum == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(hazardNum)
            }

            if (entranceLat == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(entranceLat)
            }

            if (entranceLon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(entranceLon)
            }

            if (entranceRad == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(entranceRad)
            }

            if (exitLat == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(exitLat)
            }

            if (exitLon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(exitLon)
            }

            if (exitRad == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(exitRad)
            }

            // Lists write the flag, then the size, then each element: two greens give 1, 2, green,
            // green. An empty list writes 1, 0 and reads back as an empty list, not null.
            if (greenInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(greenInfo.size)
                greenInfo.forEach {
                    it.writeToParcel(this, flags)
                }
            }

            if (hazardInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(hazardInfo.size)
                hazardInfo.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android Parcelable contract looks for a static CREATOR field, which a companion object
     * named CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<HoleInfo> {
        override fun createFromParcel(parcel: Parcel): HoleInfo {
            return parcel.run {

                // Never reassigned, so it always supplies null for an absent plain Int field.
                var int: Int? = null

                // Reads the presence flag. On 0 the field is null, otherwise the next int is the
                // value, in the same order writeToParcel used.
                val holeNotation = readInt().let {
                    if (it == 0) int else readInt()
                }

                val holeNo = readInt().let {
                    if (it == 0) int else readInt()
                }

                val greenNum = readInt().let {
                    if (it == 0) int else readInt()
                }

                val parCount = readInt().let {
                    if (it == 0) int else readInt()
                }

                val teeNum = readInt().let {
                    if (it == 0) int else readInt()
                }

                // Delegates to the tee reader, which must advance the parcel past exactly the tee
                // fields before hazardNum is read.
                val teeInfo = readInt().let {
                    if (it == 0) null else TeeInfo.createFromParcel(this)
                }

                val hazardNum = readInt().let {
                    if (it == 0) int else readInt()
                }

                val entranceLat = readInt().let {
                    if (it == 0) int else readInt()
                }

                val entranceLon = readInt().let {
                    if (it == 0) int else readInt()
                }

                val entranceRad = readInt().let {
                    if (it == 0) int else readInt()
                }

                val exitLat = readInt().let {
                    if (it == 0) int else readInt()
                }

                val exitLon = readInt().let {
                    if (it == 0) int else readInt()
                }

                val exitRad = readInt().let {
                    if (it == 0) int else readInt()
                }

                val greenInfo = readInt().let { e ->
                    if (e == 0) {
                        null
                    } else {
                        // The size prefix drives the loop. A size of 0 gives an empty list, and
                        // each element read advances the parcel for the next one.
                        val greenInfoReadInt = readInt()
                        val greenInfo = mutableListOf<GreenInfo>()
                        for (i in 0 until greenInfoReadInt) {
                            greenInfo.add(GreenInfo.createFromParcel(this))
                        }
                        greenInfo
                    }

                }

                val hazardInfo = readInt().let { e ->
                    if (e == 0) {
                        null
                    } else {
                        val hazardInfoReadInt = readInt()
                        val hazardInfo = mutableListOf<HazardInfo>()
                        for (i in 0 until hazardInfoReadInt) {
                            hazardInfo.add(HazardInfo.CREATOR.createFromParcel(this))
                        }
                        hazardInfo
                    }
                }

                // Arguments follow the constructor order, which also matches the write order.
                HoleInfo(
                    holeNotation,
                    holeNo,
                    greenNum,
                    parCount,
                    teeNum,
                    teeInfo,
                    hazardNum,
                    entranceLat,
                    entranceLon,
                    entranceRad,
                    exitLat,
                    exitLon,
                    exitRad,
                    greenInfo,
                    hazardInfo
                )
            }
        }

        /**
         * Returns an array of nulls of the requested size, which Parcel fills when reading typed
         * arrays.
         */
        override fun newArray(size: Int): Array<HoleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
