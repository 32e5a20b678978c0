/*
 * Base for ad creatives, holding an identifier, a sequence number and an ad identifier. It checks
 * that the sequence is not negative. Subclasses write these three fields to a Parcel before their
 * own and read them back first, in the same order.
 */
package jp.co.welnono.videoads;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class Creative implements Parcelable {
    protected String mIdentifier = null;
    protected int mSequence = 0;
    protected String mAdIdentifier = null;

    public Creative() {

    }

    /**
     * A negative sequence fails with error code 1002; zero, the default, passes.
     */
    protected void validate() throws VideoAdsException {
        if (mSequence < 0) {
            throw new VideoAdsException("Sequence should be more than or equal to 0",
                    1002);
        }
    }

    public String getIdentifier() { return mIdentifier; }

    public int getSequence() { return mSequence; }

    public String getAdIdentifier() { return mAdIdentifier; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mIdentifier);
        dest.writeInt(mSequence);
        dest.writeString(mAdIdentifier);
    }

    /**
     * Reads the fields in the order writeToParcel writes them, so a subclass's data starts right
     * after.
     */
    public Creative(Parcel in) {
        mIdentifier = in.readString();
        mSequence = in.readInt();
        mAdIdentifier = in.readString();
    }
}
