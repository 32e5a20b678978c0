/*
 * Carries the ad source URI, its type code and the mid-roll limit to AdClientFragment as a
 * Parcelable in the fragment's arguments. writeToParcel and readFromParcel use the same field
 * order (URI, type, then mid-roll max), so a new field must go in the same place in both. Builder
 * sets fields on one instance and build returns that instance.
 */
package jp.co.welnono.ulizaplayer.ads;

import android.os.Parcel;
import android.os.Parcelable;

import jp.co.welnono.ulizaplayer.utility.Log;

public class AdClientInitParam implements Parcelable {

    /**
     * Type codes for mAdType; a type that is never set stays 0, which is TYPE_UNKNOWN.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_VMAP = 1;
    public static final int TYPE_VAST = 2;

    private static final String TAG = "AdClientInitParam";
    private int mMidrollMax;
    private String mAdUri;
    private int mAdType;

    /**
     * Only this constructor sets the default mid-roll limit of 1; the parcel and copy constructors
     * take the value from their source.
     */
    public AdClientInitParam() {
        mMidrollMax = 1;
    }

    public AdClientInitParam(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Copies another instance field by field, with a new String for the URI.
     */
    public AdClientInitParam(AdClientInitParam src) {
        mAdUri = new String(src.mAdUri);
        mAdType = src.mAdType;
        mMidrollMax = src.mMidrollMax;
    }

    public void readFromParcel(Parcel in) {
        mAdUri = in.readString();
        mAdType = in.readInt();
        mMidrollMax = in.readInt();
    }

    @Override
    public int describeContents() {
        Log.enter(TAG, "describeContents", "");
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Log.enter(TAG, "writeToParcel", "");
        dest.writeString(mAdUri);
        dest.writeInt(mAdType);
        dest.writeInt(mMidrollMax);
    }

    public static final Creator<AdClientInitParam> CREATOR = new Creator<AdClientInitParam>() {
        @Override
        public AdClientInitParam createFromParcel(Parcel source) {
            Log.enter(TAG, "createFromParcel", "");
            return new AdClientInitParam(source);
        }

        @Override
        public AdClientInitParam[] newArray(int size) {
            Log.enter(TAG, "newArray", "");
            return new AdClientInitParam[size];
        }
    };

    public String getAdUri() {
        return mAdUri;
    }

    public int getAdType() {
        return mAdType;
    }

    public int getMidrollMax() {
        return mMidrollMax;
    }

    /**
     * build returns the object being configured, not a copy, so setters called after build change
     * the object already returned.
     */
    public static class Builder {
        private AdClientInitParam instance;

        public Builder() {
            instance = new AdClientInitParam();
        }

        public Builder setMidRollMax(int midRollMax) {
            instance.mMidrollMax = midRollMax;
            return this;
        }

        public Builder setAdUri(String uri) {
            instance.mAdUri = uri;
            return this;
        }

        public Builder setAdType(int type) {
            instance.mAdType = type;
            return this;
        }

        public AdClientInitParam build() {
            return instance;
        }
    }
}
