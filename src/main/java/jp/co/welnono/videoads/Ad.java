/*
 * Holds one ad entry from an ad response: its metadata, its event tracking URIs, and optional
 * linear, non-linear and companion parts. Instances are assembled through the nested Builder,
 * whose build step runs validate. They are passed between Android components as a Parcelable, and
 * the Parcel constructor and writeToParcel must agree on field order. When an entry is a wrapper
 * (its secondary URI is set), mergeWithSecondary folds the ad fetched from that URI into it. clone
 * gives a copy whose tracking set and extension list can change without touching the source.
 */
package jp.co.welnono.videoads;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.welnono.videoads.tracking.ProgressTracking;
import jp.co.welnono.videoads.tracking.Tracking;

public class Ad implements Cloneable, Parcelable {

	private String mIdentifier = null;
	/**
	 * Both constructors overwrite this starting value; a builder-made ad starts at 0 and a
	 * parceled one takes whatever was written.
	 */
	private int mSequence = Integer.MIN_VALUE;
	private String mAdSystem = null;
	private String mAdTitle = null;
	private String mDescription = null;
	private String mAdvertiser = null;
	private Pricing mPricing = null;
	private String mSurvey = null;
	private String mSecondaryUri = null;

	/**
	 * A hash set, so whether two trackings count as the same entry is decided by Tracking's equals
	 * and hashCode.
	 */
	private Set<Tracking> mEventTracking = null;

	private LinearAd mLinearAd = null;
	private NonLinearAds mNonLinearAds = null;
	private CompanionAds mCompanionAds = null;
	private List<String> mExtensions = null;

	private int mRedirectCount = 0;

	/**
	 * Private so ads come only from the Builder or a Parcel; starting the sequence at 0 lets a
	 * builder-made ad pass the sequence check unless setSequence gives a negative value.
	 */
	private Ad() {
		mSequence = 0;
		mEventTracking = new HashSet<Tracking>();
		mExtensions = new ArrayList<String>();
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
	 * without the other shifts every later read.
	 */
	public Ad(Parcel in) {
		mIdentifier = in.readString();
		mSequence = in.readInt();
		mAdSystem = in.readString();
		mAdTitle = in.readString();
		mDescription = in.readString();
		mAdvertiser = in.readString();

		// An int flag precedes each optional part: a value above 0 means the part follows in the
		// parcel, 0 means it was null when written.
		int simpleFlag = in.readInt();
		if (simpleFlag > 0) {
			mPricing = Pricing.CREATOR.createFromParcel(in);
		}
		mSurvey = in.readString();
		mSecondaryUri = in.readString();

		mEventTracking = new HashSet<Tracking>();
		// Each tracking entry is preceded by its runtime class name, so the matching constructor
		// reads it and a ProgressTracking comes back as a ProgressTracking rather than a plain
		// Tracking.
		for (int i = 0, iEnd = in.readInt(); i < iEnd; i++) {
			String className = in.readString();
			if (Tracking.class.getName().equals(className)) {
				mEventTracking.add(new Tracking(in));
			} else if (ProgressTracking.class.getName().equals(className)) {
				mEventTracking.add(new ProgressTracking(in));
			}

		}

		simpleFlag = in.readInt();
		if (simpleFlag > 0) {
			mLinearAd = LinearAd.CREATOR.createFromParcel(in);
		}

		simpleFlag = in.readInt();
		if (simpleFlag > 0) {
			mNonLinearAds = NonLinearAds.CREATOR.createFromParcel(in);
		}

		simpleFlag = in.readInt();
		if (simpleFlag > 0) {
			mCompanionAds = CompanionAds.CREATOR.createFromParcel(in);
		}

		// The collections are always created, so after reading they are empty rather than null
		// even when the writer had a null list.
		mExtensions = new ArrayList<String>();
		for (int i = 0, iEnd = in.readInt(); i < iEnd; i++) {
			mExtensions.add(in.readString());
		}
	}

	/**
	 * Enforces two rules before build hands out the ad, both reported with code 1002: a wrapper
	 * must not carry media streams, and the sequence must not be negative.
	 */
	private void validate() throws VideoAdsException {
		// A wrapper points to a secondary URI instead of carrying media, so a non-empty media
		// stream list together with a non-empty secondary URI is rejected.
		if (mLinearAd != null && mLinearAd.getMediaStreamList().size() > 0 && !TextUtils.isEmpty(mSecondaryUri)) {
			throw new VideoAdsException("Ad has any available ads, however Secondary URI was set",
										1002);
		}

		if (mSequence < 0) {
			throw new VideoAdsException("Sequence should be more than or equals to 0",
										1002);
		}
	}

	public String getIdentifier() {
		return mIdentifier;
	}

	public void addErrorTracking(String eventUri) {
		addTracking(eventUri, Tracking.Event.Error);
	}

	public void addImpressionTracking(String eventUri) {
		addTracking(eventUri, Tracking.Event.Impression);
	}

	/**
	 * The contains check uses Tracking's equals and hashCode; an event/URI pair judged equal to
	 * one already present is not added again.
	 */
	public void addTracking(String eventUri, Tracking.Event event) {
		Tracking eventTracking = new Tracking(event, eventUri);
		if (!mEventTracking.contains(eventTracking)) {
			mEventTracking.add(eventTracking);
		}
	}

	public void addExtension(String extension) {
		mExtensions.add(extension);
	}

	public int getSequence() {
		return mSequence;
	}

	public String getAdSystem() {
		return mAdSystem;
	}

	public String getAdTitle() {
		return mAdTitle;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getAdvertiser() {
		return mAdvertiser;
	}

	public Pricing getPricing() {
		return mPricing;
	}

	public String getSurvey() {
		return mSurvey;
	}

	public String getSecondaryUri() {
		return mSecondaryUri;
	}

	public LinearAd getLinearAd() {
		return mLinearAd;
	}

	public NonLinearAds getNonLinearAds() {
		return mNonLinearAds;
	}

	public CompanionAds getCompanionAds() {
		return mCompanionAds;
	}

	public List<String> getExtensions() {
		return mExtensions;
	}

	public int getRedirectCount() {
		return mRedirectCount;
	}

	public synchronized Set<Tracking> getEventTracking() {
		return mEventTracking;
	}

	/**
	 * Folds the ad fetched from this wrapper's secondary URI into this one, mutating this ad in
	 * place and sharing the secondary's part objects where it has none of its own.
	 */
	public void mergeWithSecondary(Ad secondaryAd) throws VideoAdsException {
		// Only a wrapper can receive a secondary ad; an inline ad throws with code 1002.
		if (TextUtils.isEmpty(mSecondaryUri)) {
			throw new VideoAdsException("Secondary URI was not set, maybe it's not wrapper Ad",
										1002);
		}
		// Metadata is copied only when the secondary ad is inline; if it is another wrapper this
		// ad keeps its own metadata, so a chain A to B to inline C ends with C's identifier, title
		// and pricing.
		if (TextUtils.isEmpty(secondaryAd.mSecondaryUri)) {
			mIdentifier = secondaryAd.mIdentifier;
			mSequence = secondaryAd.mSequence;
			mAdTitle = secondaryAd.mAdTitle;
			mDescription = secondaryAd.mDescription;
			mAdvertiser = secondaryAd.mAdvertiser;
			mPricing = secondaryAd.mPricing;
			mSurvey = secondaryAd.mSurvey;
		}
		// Taking the secondary's URI keeps isWrapper true while the chain continues and makes it
		// false once an inline ad has been merged.
		mSecondaryUri = secondaryAd.mSecondaryUri;

		// Ad systems accumulate along the chain: "W" merged with "X" gives "W/X", then with "Y"
		// gives "W/X/Y"; a null side appears as the text "null".
		mAdSystem = mAdSystem + "/" + secondaryAd.mAdSystem;

		mEventTracking.addAll(secondaryAd.mEventTracking);

		// For each part: adopt the secondary's part if this ad has none, otherwise let the
		// existing part merge the secondary's into itself; a null secondary part leaves this one
		// unchanged.
		LinearAd parentLinear = secondaryAd.mLinearAd;
		if (parentLinear != null) {
			if (mLinearAd == null) {
				mLinearAd = parentLinear;
			} else {
				mLinearAd.mergeWithSecondary(parentLinear);
			}
		}
		NonLinearAds parentNonLinear = secondaryAd.mNonLinearAds;
		if (parentNonLinear != null) {
			if (mNonLinearAds == null) {
				mNonLinearAds = parentNonLinear;
			} else {
				mNonLinearAds.mergeWithSecondary(parentNonLinear);
			}
		}

		CompanionAds parentCompanion = secondaryAd.mCompanionAds;
		if (parentCompanion != null) {
			if (mCompanionAds == null) {
				mCompanionAds = parentCompanion;
			} else {
				mCompanionAds.mergeWithSecondary(parentCompanion);
			}
		}

	}

	@Override
	public Ad clone() {
		Ad clone = null;
		try {
			clone = (Ad) super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}

		clone.mIdentifier = mIdentifier != null ? new String(mIdentifier) : null;
		clone.mSequence = this.mSequence;
		clone.mAdSystem = mAdSystem != null ? new String(mAdSystem) : null;
		clone.mAdTitle = mAdTitle != null ? new String(mAdTitle) : null;
		clone.mDescription = mDescription != null ? new String(mDescription) : null;
		clone.mAdvertiser = mAdvertiser != null ? new String(mAdvertiser) : null;
		clone.mPricing = mPricing != null ? mPricing.clone() : null;
		clone.mSurvey = mSurvey != null ? new String(mSurvey) : null;
		clone.mSecondaryUri = mSecondaryUri != null ? new String(mSecondaryUri) : null;

		clone.mEventTracking = new HashSet<Tracking>(mEventTracking);
		clone.mExtensions = new ArrayList<String>(mExtensions);

		return clone;
	}

	public boolean isWrapper() {
		return !TextUtils.isEmpty(mSecondaryUri);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * A null or empty collection is written as count 0, and the reader turns both into an empty
	 * collection.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mIdentifier);
		dest.writeInt(mSequence);
		dest.writeString(mAdSystem);
		dest.writeString(mAdTitle);
		dest.writeString(mDescription);
		dest.writeString(mAdvertiser);

		if (mPricing != null) {
			dest.writeInt(1);
			mPricing.writeToParcel(dest, flags);
		} else {
			dest.writeInt(0);
		}

		dest.writeString(mSurvey);
		dest.writeString(mSecondaryUri);

		if (mEventTracking != null && !mEventTracking.isEmpty()) {
			dest.writeInt(mEventTracking.size());
			for (Tracking tracking : mEventTracking) {
				// The class name goes first so the Parcel constructor can pick the subclass
				// constructor for this entry.
				dest.writeString(tracking.getClass().getName());
				tracking.writeToParcel(dest, flags);
			}
		} else {
			dest.writeInt(0);
		}

		if (mLinearAd != null) {
			dest.writeInt(1);
			mLinearAd.writeToParcel(dest, flags);
		} else {
			dest.writeInt(0);
		}

		if (mNonLinearAds != null) {
			dest.writeInt(1);
			mNonLinearAds.writeToParcel(dest, flags);
		} else {
			dest.writeInt(0);
		}

		if (mCompanionAds != null) {
			dest.writeInt(1);
			mCompanionAds.writeToParcel(dest, flags);
		} else {
			dest.writeInt(0);
		}

		if (mExtensions != null && !mExtensions.isEmpty()) {
			dest.writeInt(mExtensions.size());
			for (String extension : mExtensions) {
				dest.writeString(extension);
			}
		} else {
			dest.writeInt(0);
		}
	}

	@Override
	public String toString() {
		return "Ad [mIdentifier=" + mIdentifier + ", mSequence=" + mSequence + ", mAdSystem=" + mAdSystem + ", mAdTitle="
				+ mAdTitle + ", mDescription=" + mDescription + ", mAdvertiser=" + mAdvertiser + ", mPricing=" + mPricing
				+ ", mSurvey=" + mSurvey + ", mSecondaryUri=" + mSecondaryUri + ", mEventTracking=" + mEventTracking
				+ ", mLinearAd=" + mLinearAd + ", mNonLinearAds=" + mNonLinearAds + ", mCompanionAds=" + mCompanionAds
				+ ", mExtensions=" + mExtensions + ", mRedirectCount=" + mRedirectCount + "]";
	}

	/**
	 * Wraps a single Ad that build returns without copying, so setters called after build change
	 * the Ad already handed out.
	 */
	public static final class Builder {
		private final Ad newAd;

		public Builder() {
			newAd = new Ad();
		}

		public Builder setIdentifier(String identifier) {
			newAd.mIdentifier = identifier;
			return this;
		}

		public Builder setSequence(int sequence) throws VideoAdsException {
			newAd.mSequence = sequence;
			return this;
		}

		public Builder setAdSystem(String adSystem) {
			newAd.mAdSystem = adSystem;
			return this;
		}

		public Builder setAdTitle(String adTitle) {
			newAd.mAdTitle = adTitle;
			return this;
		}

		public Builder setDescription(String description) {
			newAd.mDescription = description;
			return this;
		}

		public Builder setAdvertiser(String advertiser) {
			newAd.mAdvertiser = advertiser;
			return this;
		}

		public Builder setPricing(Pricing pricing) {
			newAd.mPricing = pricing;
			return this;
		}

		public Builder setSurvey(String survey) {
			newAd.mSurvey = survey;
			return this;
		}

		public Builder setSecondaryUri(String secondaryUri) {
			newAd.mSecondaryUri = secondaryUri;
			return this;
		}

		public Builder addErrorTracking(String eventUri) {
			newAd.addErrorTracking(eventUri);
			return this;
		}

		public Builder addImpressionTracking(String eventUri) {
			newAd.addImpressionTracking(eventUri);
			return this;
		}

		public Builder setLinearAd(LinearAd linearAd) {
			newAd.mLinearAd = linearAd;
			return this;
		}

		public Builder setNonLinearAds(NonLinearAds nonLinearAds) {
			newAd.mNonLinearAds = nonLinearAds;
			return this;
		}

		public Builder setCompanionAds(CompanionAds companionAds) {
			newAd.mCompanionAds = companionAds;
			return this;
		}

		public Builder addExtension(String extension) {
			newAd.addExtension(extension);
			return this;
		}

		/**
		 * Throws VideoAdsException when validate rejects the ad, for example a wrapper with media
		 * streams or a negative sequence.
		 */
		public Ad build() throws VideoAdsException {
			newAd.validate();
			return newAd;
		}

	}

	public static final Parcelable.Creator<Ad> CREATOR = new Parcelable.Creator<Ad>() {
		@Override
		public Ad createFromParcel(Parcel source) {
			return new Ad(source);
		}

		@Override
		public Ad[] newArray(int size) {
			return new Ad[size];
		}
	};
}
