/*
 * Holds an ordered list of ad breaks and a flag for a playlist with no ads, and carries both
 * across a Parcel. Breaks are added one at a time without duplicates. Reads hand out a copy of the
 * list. The Parcel constructor and writeToParcel must keep the same field order: break count, each
 * break, then the flag.
 */
package jp.co.welnono.videoads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Writing an instance with an empty list gives the same parcel layout as writing one whose list is
 * null.
 */
public class AdPlaylist implements Parcelable {
    private boolean mIsNoAd;
    private List<AdBreak> mAdBreakList;
    /**
     * Lock taken by allAdBreak and the Parcel constructor; addAdBreak locks the instance itself
     * instead.
     */
    private final Object mAdBreakListBlock = new Object();

    public AdPlaylist() {
        mAdBreakList = new ArrayList<AdBreak>();
        mIsNoAd = false;
    }

    /**
     * Returns an empty playlist with the flag set, so callers can tell "no ads" apart from a
     * playlist that simply has no breaks yet.
     */
    public static AdPlaylist createNoAdInstance() {
        AdPlaylist newNoAdInstance = new AdPlaylist();
        newNoAdInstance.mIsNoAd = true;
        return newNoAdInstance;
    }

    public synchronized void addAdBreak(AdBreak adBreak) {
        // The check uses AdBreak equality, so adding the same break twice leaves one entry.
        if (!mAdBreakList.contains(adBreak)) {
            mAdBreakList.add(adBreak);
        }
    }

    public List<AdBreak> allAdBreak() {
        synchronized (mAdBreakListBlock) {
            // A fresh copy, so callers can change the returned list without touching this
            // playlist.
            return new ArrayList<AdBreak>(mAdBreakList);
        }
    }

    public AdPlaylist(Parcel in) {
        synchronized (mAdBreakListBlock) {
            mAdBreakList = new ArrayList<AdBreak>();
            int adBreakNum = in.readInt();
            for (int i = 0; i < adBreakNum; i++) {
                mAdBreakList.add(AdBreak.CREATOR.createFromParcel(in));
            }
            // parseBoolean gives true only for "true" in any case; null or any other text gives
            // false.
            mIsNoAd = Boolean.parseBoolean(in.readString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (mAdBreakList == null || mAdBreakList.isEmpty()) {
            dest.writeInt(0);
        } else {
            dest.writeInt(mAdBreakList.size());
            for (AdBreak adBreak : mAdBreakList) {
                adBreak.writeToParcel(dest, flags);
            }
        }
        // The flag goes out as text and is read back with parseBoolean.
        dest.writeString(Boolean.toString(mIsNoAd));
    }

    public static final Parcelable.Creator<AdPlaylist> CREATOR = new Creator<AdPlaylist>() {
        @Override
        public AdPlaylist createFromParcel(Parcel source) {
            return new AdPlaylist(source);
        }

        @Override
        public AdPlaylist[] newArray(int size) {
            return new AdPlaylist[size];
        }
    };
}
