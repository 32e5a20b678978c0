/*
 * Describes one ad break in content playback: where it falls (a TimeOffset), which kinds of ads it
 * may hold as bit flags, the URI the ads are fetched from and the response template type. It also
 * holds break-level tracking and extensions. The nested Builder fills either a fresh AdBreak or a
 * copy of an existing one, assigns a random break id when none is given, and validates before
 * returning it. Breaks are Parcelable; the Parcel constructor must read fields in the order
 * writeToParcel writes them, with the TimeOffset first.
 */
package jp.co.welnono.videoads;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import jp.co.welnono.videoads.tracking.Tracking;

public class AdBreak implements Parcelable {

	/**
	 * Pre-roll marker; isPreRoll compares both value and type, so an offset of 0 PERCENTAGE is not
	 * treated as pre-roll.
	 */
	public static final TimeOffset TIME_OFFSET_START = new TimeOffset(0, TimeOffset.Type.SECOND);
	/**
	 * Post-roll marker: -1 seconds, a value no real playback position takes.
	 */
	public static final TimeOffset TIME_OFFSET_END = new TimeOffset(-1, TimeOffset.Type.SECOND);

	/**
	 * Bit flags that can be combined with |, for example LINEAR | COMPANION gives 5; validate only
	 * requires the result to be above 0.
	 */
	public static final int BREAK_TYPE_NONE = 0x00;
	public static final int BREAK_TYPE_LINEAR = 0x01;
	public static final int BREAK_TYPE_NON_LINEAR = 0x02;
	public static final int BREAK_TYPE_COMPANION = 0x04;

	private TimeOffset mTimeOffset = null;
	private int mBreakType = BREAK_TYPE_NONE;
	private String mBreakId = null;
	private boolean mAllowMultipleAds = false;
	private boolean mFollowRedirects = false;
	private String mUri = null;
	private AdTemplateType mAdTemplateType = AdTemplateType.UNKNOWN;

	private Set<Tracking> mTrackingList = null;
	private List<String> mExtensions = null;

	private AdBreak() {
		mTrackingList = new HashSet<Tracking>();
		mExtensions = new ArrayList<String>();
	}

	public AdBreak(Parcel in) {
		mTimeOffset = new TimeOffset(in);
		mBreakType = in.readInt();
		mBreakId = in.readString();
		// Booleans travel as strings; parseBoolean yields true only for "true" ignoring case, and
		// false for anything else including null.
		mAllowMultipleAds = Boolean.parseBoolean(in.readString());
		mFollowRedirects = Boolean.parseBoolean(in.readString());
		mUri = in.readString();
		// valueOf throws IllegalArgumentException for a name that is not an AdTemplateType
		// constant; the writer never writes null here because it substitutes VAST.
		mAdTemplateType = AdTemplateType.valueOf(in.readString());

		mTrackingList = new HashSet<Tracking>();
		for (int i = 0, iEnd = in.readInt(); i < iEnd; i ++) {
			// Trackings are written here without a class name, unlike in Ad, so each is read back
			// as a plain Tracking through its CREATOR.
			mTrackingList.add(Tracking.CREATOR.createFromParcel(in));
		}

		mExtensions = new ArrayList<String>();
		for (int i = 0, iEnd = in.readInt(); i < iEnd; i ++) {
			mExtensions.add(in.readString());
		}
	}

	/**
	 * Copy used by Builder(AdBreak). It needs a non-null time offset on the source. Strings and
	 * containers are copied, while the Tracking elements themselves stay shared.
	 */
	public AdBreak(AdBreak adBreak) {
		mTrackingList = new HashSet<Tracking>(adBreak.mTrackingList);
		mExtensions = new ArrayList<String>(adBreak.mExtensions);

		mTimeOffset = new TimeOffset(adBreak.mTimeOffset.getValue(), adBreak.mTimeOffset.getType());
		mBreakType = adBreak.mBreakType;
		mAllowMultipleAds = adBreak.mAllowMultipleAds;
		mFollowRedirects = adBreak.mFollowRedirects;
		mAdTemplateType = adBreak.mAdTemplateType;

		if (adBreak.mBreakId != null) {
			mBreakId = new String(adBreak.mBreakId);
		}
		if (adBreak.mUri != null) {
			mUri = new String(adBreak.mUri);
		}
	}

	/**
	 * A missing offset becomes the unknown marker instead of failing, so a built break always has
	 * an offset for isPreRoll, isPostRoll and writeToParcel.
	 */
	private void validate() throws VideoAdsException {
		if (mTimeOffset == null) {
			mTimeOffset = TimeOffset.unknownTimeOffset();
		}

		// Rejects 0 and negative values; any positive value passes, including combined flags.
		if (mBreakType <= BREAK_TYPE_NONE) {
			throw new VideoAdsException("Break Type was not specified", 1002);
		}

		if (mAdTemplateType == null || mAdTemplateType == AdTemplateType.UNKNOWN) {
			throw new VideoAdsException("TemplateType was not set yet", 1002);
		}

		if (TextUtils.isEmpty(mUri)) {
			throw new VideoAdsException("URI was not set yet", 1002);
		}
	}

	public TimeOffset getTimeOffset() {
		return mTimeOffset;
	}

	public int getBreakType() {
		return mBreakType;
	}

	public String getBreakId() {
		return mBreakId;
	}

	public boolean isAllowMultipleAds() {
		return mAllowMultipleAds;
	}

	public boolean isFollowRedirects() {
		return mFollowRedirects;
	}

	public String getUri() {
		return mUri;
	}

	public AdTemplateType getAdTemplateType() {
		return mAdTemplateType;
	}

	public Set<Tracking> getTrackingList() {
		return mTrackingList;
	}

	public void addTracking(Tracking tracking) {
		mTrackingList.add(tracking);
	}

	public List<String> getExtensions() {
		return mExtensions;
	}

	public synchronized void addExtension(String extension) {
		mExtensions.add(extension);
	}

	@Override
	public String toString() {
		return "AdBreak [mTimeOffset=" + mTimeOffset + ", mBreakType=" + mBreakType + ", mBreakId=" + mBreakId
				+ ", mAllowMultipleAds=" + mAllowMultipleAds + ", mFollowRedirects=" + mFollowRedirects + ", mUri="
				+ mUri + ", mAdTemplateType=" + mAdTemplateType + ", mTrackingList=" + mTrackingList + ", mExtensions="
				+ mExtensions + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Needs a non-null offset, which every break from build or a Parcel has.
		mTimeOffset.writeToParcel(dest, flags);
		dest.writeInt(mBreakType);
		dest.writeString(mBreakId);
		dest.writeString(Boolean.toString(mAllowMultipleAds));
		dest.writeString(Boolean.toString(mFollowRedirects));
		dest.writeString(mUri);

		// A null template type is written as VAST so the reader's valueOf always gets a valid
		// name.
		AdTemplateType type = mAdTemplateType != null ? mAdTemplateType : AdTemplateType.VAST;
		dest.writeString(type.name());

		if (mTrackingList != null && !mTrackingList.isEmpty()) {
			dest.writeInt(mTrackingList.size());
			for (Tracking tracking : mTrackingList) {
				tracking.writeToParcel(dest, flags);
			}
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

	public boolean isPreRoll() {
		return mTimeOffset.equals(TIME_OFFSET_START);
	}

	public boolean isPostRoll() {
		return mTimeOffset.equals(TIME_OFFSET_END);
	}

	public static final Parcelable.Creator<AdBreak> CREATOR = new Parcelable.Creator<AdBreak>() {
		@Override
		public AdBreak createFromParcel(Parcel source) {
			return new AdBreak(source);
		}

		@Override
		public AdBreak[] newArray(int size) {
			return new AdBreak[size];
		}
	};

	/**
	 * Immutable pair of a number and its unit; two offsets are equal only when both value and type
	 * match.
	 */
	public static class TimeOffset implements Parcelable {

		public enum Type {
			UNKNOWN,
			SECOND,
			PERCENTAGE,
			POSITION
		}

		private final int value;
		private final Type type;

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(value);
			dest.writeString(type.name());
		}

		public TimeOffset(Parcel in) {
			this.value = in.readInt();
			this.type = Type.valueOf(in.readString());
		}

		public TimeOffset(TimeOffset timeOffset) {
			this.value = timeOffset.value;
			this.type = timeOffset.type;
		}

		/**
		 * Integer.MIN_VALUE with UNKNOWN marks an absent offset; it never equals the start or end
		 * marker.
		 */
		public static final TimeOffset unknownTimeOffset() {
			return new TimeOffset(Integer.MIN_VALUE, Type.UNKNOWN);
		}

		public TimeOffset(int value, Type type) {
			this.value = value;
			this.type = type;
		}

		public int getValue() {
			return value;
		}

		public Type getType() {
			return type;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null || getClass() != obj.getClass()) {
				return false;
			}
			TimeOffset timeOffset = (TimeOffset) obj;
			if (value != timeOffset.value) {
				return false;
			}
			return type == timeOffset.type;
		}

		@Override
		public String toString() {
			return "TimeOffset [value=" + value + ", type=" + type.name() + "]";
		}

		@Override
		public int describeContents() {
			return 0;
		}

	}

	public static final class Builder {
		private final AdBreak newAdBreak;

		public Builder() {
			newAdBreak = new AdBreak();
		}

		public Builder(AdBreak adBreak) {
			newAdBreak = new AdBreak(adBreak);
		}

		/**
		 * Despite the parameter name, how the value is read depends on the type passed with it.
		 */
		public Builder setTimeOffset(int offsetInSec, TimeOffset.Type type) {
			return setTimeOffset(new TimeOffset(offsetInSec, type));
		}

		public Builder setTimeOffset(TimeOffset timeOffset) {
			newAdBreak.mTimeOffset = timeOffset;
			return this;
		}

		public Builder setBreakType(int breakType) {
			newAdBreak.mBreakType = breakType;
			return this;
		}

		public Builder setBreakId(String breadId) {
			newAdBreak.mBreakId = breadId;
			return this;
		}

		public Builder setAllowMultipleAds(boolean allowMultipleAds) {
			newAdBreak.mAllowMultipleAds = allowMultipleAds;
			return this;
		}

		public Builder setUri(String uri) {
			newAdBreak.mUri = uri;
			return this;
		}

		public Builder setAdTemplateType(AdTemplateType adTemplateType) {
			newAdBreak.mAdTemplateType = adTemplateType;
			return this;
		}

		public Builder setFollowRedirects(boolean followRedirects) {
			newAdBreak.mFollowRedirects = followRedirects;
			return this;
		}

		public Builder addTracking(Tracking tracking) {
			newAdBreak.addTracking(tracking);
			return this;
		}

		/**
		 * The break id is filled in before validate runs, so an empty id never causes a failure;
		 * validate may still throw for the type, template type or URI.
		 */
		public AdBreak build() throws VideoAdsException {
			if (TextUtils.isEmpty(newAdBreak.mBreakId)) {
				newAdBreak.mBreakId = generateInternalBreakId();
			}
			newAdBreak.validate();
			return newAdBreak;
		}

		/**
		 * Builds the class name, an underscore, then 16 random bytes as 32 lowercase hex digits.
		 * Formatter prints a negative byte as unsigned, so -1 becomes "ff" and every byte takes
		 * exactly two characters. Ids from java.util.Random are unlikely to collide, but it is not
		 * excluded.
		 */
		private String generateInternalBreakId() {
			int SALT_LENGTH = 16;
			byte[] randomBytes = new byte[SALT_LENGTH];
			new Random().nextBytes(randomBytes);
			StringBuilder saltBuilder = new StringBuilder();
			saltBuilder.append(AdBreak.class.getName()).append("_");
			for (byte saltLetter : randomBytes) {
				saltBuilder.append(String.format("%02x", saltLetter));
			}
			return saltBuilder.toString();
		}

	}
}
