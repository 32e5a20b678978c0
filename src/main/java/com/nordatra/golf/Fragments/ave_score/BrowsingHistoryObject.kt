/*
 * Holds a list of clubs and an email and implements Parcelable so it can be passed between Android
 * components, while Gson turns it into JSON for preferences. writeToParcel writes the club count,
 * then each club as a Serializable, then the email, and CREATOR reads them back in that same
 * order, so the two must stay in step.
 */
package com.nordatra.golf.Fragments.ave_score

import android.os.Parcel
import android.os.Parcelable
import com.nordatra.golf.domain.ClubObj

class BrowsingHistoryObject(
    internal val clubs: MutableList<ClubObj> = mutableListOf(),
    internal var email: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(clubs.size)
        for (club in clubs) {
            writeSerializable(club)
        }
        writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrowsingHistoryObject> {
            override fun createFromParcel(parcel: Parcel): BrowsingHistoryObject {
                return parcel.run {
                    val size = readInt()
                    val clubs = ArrayList<ClubObj>(size)
                    for (i in 0 until size) {
                        clubs.add(readSerializable() as ClubObj)
                    }
                    BrowsingHistoryObject(
                        clubs,
                        readString() ?: ""
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<BrowsingHistoryObject>(size)
        }
    }
}
