/*
 * A creative that groups companion ads and a rule for how many of them are required. It adds the
 * companion list and the rule to the fields kept by Creative. Those are written to a Parcel after
 * the Creative fields and read back in the same order. mergeWithSecondary folds a second set into
 * this one, pairing companions by Companion.canMerge.
 */
package jp.co.welnono.videoads;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.welnono.ulizaplayer.utility.Log;

public class CompanionAds extends Creative {
    public static enum Required {
        ALL,
        ANY,
        NONE
    }

    private static final String TAG = "CompanionAds";

    private List<Companion> mCompanionList;
    private Required mRequired;

    public Required getRequired() { return mRequired; }

    public List<Companion> getCompanionList() { return mCompanionList; }

    private CompanionAds() {
        super();

        // A new set starts with NONE and an empty list, so the Builder can add companions at once.
        mRequired = Required.NONE;
        mCompanionList = new ArrayList<>();
    }

    @Override
    protected void validate() throws VideoAdsException {
        super.validate();
    }

    /**
     * Each primary companion is checked against every secondary one. Each secondary that matches
     * gets the primary's tracking and resources and, if set, its click-through link. Matched
     * primaries are then dropped and all secondaries appended. For example, primaries A (300x250)
     * and B (728x90) with secondary C (300x250) give the list [B, C], where C now also holds A's
     * data. One primary can feed more than one secondary.
     */
    public void mergeWithSecondary(CompanionAds secondaryCA) {
        if (secondaryCA == null) {
            return;
        }

        // A null or empty secondary list leaves this set unchanged.
        if (secondaryCA.mCompanionList == null || secondaryCA.mCompanionList.isEmpty()) {
            Log.d(TAG, "No Companion was set in secondary");
            return;
        }

        if (mCompanionList != null && !mCompanionList.isEmpty()) {
            List<Companion> mergedCompanionList = new ArrayList<>();
            for (Companion primaryCompanion : mCompanionList) {
                boolean toBeMerged = false;
                for (Companion secondaryCompanion : secondaryCA.mCompanionList) {
                    if (primaryCompanion.canMerge(secondaryCompanion)) {
                        toBeMerged = true;
                        secondaryCompanion.mergeWithSecondary(primaryCompanion);
                        Log.d(TAG, "Merged Companion(" + primaryCompanion + ") into secondary(" + secondaryCompanion + ")");
                    }
                }

                if (toBeMerged) {
                    mergedCompanionList.add(primaryCompanion);
                }
            }

            if (!mergedCompanionList.isEmpty()) {
                // remove mergedCompanion from primary so later they're overwritten by secondary.
                for (Companion companion : mergedCompanionList) {
                    // remove uses Companion equality; Companion does not override equals, so this
                    // drops the exact object that was matched.
                    mCompanionList.remove(companion);
                }
            }

            mCompanionList.addAll(secondaryCA.mCompanionList);
        } else {
            if (mCompanionList == null) {
                mCompanionList = new ArrayList<>();
            }
            mCompanionList.addAll(secondaryCA.mCompanionList);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // A null rule is written as NONE so the reader always gets a valid constant name.
        dest.writeString( (mRequired == null ? Required.NONE : mRequired).name() );

        if (mCompanionList == null || mCompanionList.isEmpty()) {
            dest.writeInt(0);
        } else {
            dest.writeInt(mCompanionList.size());
            for (Companion companion : mCompanionList) {
                Log.d(TAG, "write companion: " + companion);
                companion.writeToParcel(dest, flags);
            }
        }
    }

    /**
     * Reads the Creative fields first through super, then the rule and the companions, matching
     * writeToParcel.
     */
    public CompanionAds(Parcel in) {
        super(in);

        String requiredName = in.readString();
        if (!TextUtils.isEmpty(requiredName)) {
            // valueOf throws if the text is not an exact Required constant name.
            mRequired = Required.valueOf(requiredName);
        } else {
            mRequired = Required.NONE;
        }

        mCompanionList = new ArrayList<>();
        int companionNum = in.readInt();
        for (int i = 0; i < companionNum; i++) {
            mCompanionList.add(Companion.CREATOR.createFromParcel(in));
        }
    }

    public static final Parcelable.Creator<CompanionAds> CREATOR = new Parcelable.Creator<CompanionAds>() {
        @Override
        public CompanionAds[] newArray(int size) {
            return new CompanionAds[size];
        }

        @Override
        public CompanionAds createFromParcel(Parcel in) {
            return new CompanionAds(in);
        }
    };

    public static class Builder {
        private final CompanionAds newInstance;

        public Builder() throws VideoAdsException {
            newInstance = new CompanionAds();
        }

        /**
         * Fails with VideoAdsException when the sequence is negative, through Creative.validate.
         */
        public CompanionAds build() throws VideoAdsException {
            newInstance.validate();
            return newInstance;
        }

        public Builder setIdentifier(String id) {
            newInstance.mIdentifier = id;
            return this;
        }

        public Builder setSequence(int sequence) {
            newInstance.mSequence = sequence;
            return this;
        }

        public Builder setAdIdentifier(String adId) {
            newInstance.mAdIdentifier = adId;
            return this;
        }

        public Builder setRequired(Required req) {
            newInstance.mRequired = req;
            return this;
        }

        public Builder addCompanion(Companion companion) {
            newInstance.mCompanionList.add(companion);
            return this;
        }
    }
}
