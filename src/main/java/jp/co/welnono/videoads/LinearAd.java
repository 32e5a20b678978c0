/*
 * Holds a linear creative's playback data (duration, skip offset, ad parameters, click-through
 * URI, tracking events and media streams) and moves it through Android Parcels. Instances come
 * from Builder or from the Parcel constructor. Builder fills a private instance, and build() runs
 * validate() and then sets quartile progress trackers from the duration. The Parcel constructor
 * reads fields in the exact order writeToParcel writes them. mergeWithSecondary folds another
 * LinearAd into this one, taking its media data only when this ad lacks a duration or streams.
 */
package jp.co.welnono.videoads;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import jp.co.welnono.videoads.tracking.ProgressTracking;
import jp.co.welnono.videoads.tracking.Tracking;

/**
 * Definition for Linear Ad.
 * 
 * 
 */
public class LinearAd extends Creative {

  /**
   * Rebuilds a LinearAd through the Parcel constructor when the framework unparcels one.
   */
  public static final Parcelable.Creator<LinearAd> CREATOR = new Parcelable.Creator<LinearAd>() {

    @Override
    public LinearAd createFromParcel(final Parcel parcel) {
      return new LinearAd(parcel);
    }

    @Override
    public LinearAd[] newArray(final int size) {
      return new LinearAd[size];
    }
  };

  /**
   * Tied to the streams by validate(): a positive value is required when streams exist and
   * forbidden when none do. Values of zero or less make setDurationToProgressTracking do nothing.
   */
  private int mDuration;
  
  // if no valid value set, the value will be -1
  private int mSkipOffset;

  private String mAdParameters; // string

  private String mClickThroughUri; // url

  /**
   * A HashSet, so adding a tracker equal to one already held leaves the set unchanged.
   */
  private Set<Tracking> mTrackingList; // list of Tracking

  private Set<MediaStream> mMediaStreamList; // list of MediaStream

  /**
   * Called only by Builder; both sets start empty so that validate() and the add methods never see
   * null.
   */
  private LinearAd() {
    mDuration = 0;
    mSkipOffset = -1;
    mAdParameters = null;
    mClickThroughUri = null;
    mTrackingList = null;
    mMediaStreamList = null;

    mTrackingList = new HashSet<Tracking>();
    mMediaStreamList = new HashSet<MediaStream>();
  }

  /**
   * Reads the superclass state first, then this class's fields in writeToParcel's order. A change
   * to either method must be mirrored in the other, or later fields come from the wrong place.
   */
  public LinearAd(Parcel parcel) {
    super(parcel);
    mDuration = 0;
    mSkipOffset = -1;
    mAdParameters = null;
    mClickThroughUri = null;
    mTrackingList = null;
    mMediaStreamList = null;

    mDuration = parcel.readInt();
    mSkipOffset = parcel.readInt();
    mAdParameters = parcel.readString();
    mClickThroughUri = parcel.readString();

    mTrackingList = new HashSet<Tracking>();
    int trackingSize = parcel.readInt();
    for (int i = 0; i < trackingSize; i++) {
      // Each tracker entry starts with the class name that writeToParcel wrote, and that name
      // picks the constructor; only Tracking and ProgressTracking are recognised.
      String tracking = parcel.readString();
      if (Tracking.class.getName().equals(tracking)) {
        mTrackingList.add(new Tracking(parcel));
      } else if (ProgressTracking.class.getName().equals(tracking)) {
        mTrackingList.add(new ProgressTracking(parcel));
      }
    }

    mMediaStreamList = new HashSet<MediaStream>();
    int mediaStreamSize = parcel.readInt();
    for (int i = 0; i < mediaStreamSize; i++) {
      // Streams carry no class tag because every entry uses MediaStream's own layout.
      mMediaStreamList.add(MediaStream.CREATOR.createFromParcel(parcel));
    }
  }

  /**
   * For example, one stream with duration 0 fails the first check, while no streams with duration
   * 15 fails the second. A click-through URI with no streams fails the third.
   */
  @Override
  protected void validate() throws VideoAdsException {
    super.validate();

    // if media streams are set, a positive duration is required
    if (mMediaStreamList.size() > 0 && mDuration <= 0) {
      throw new VideoAdsException(
          "Duration was not set or illegal value was set (should be more than 0)",
          VideoAdsException.REASON_XML_SCHEMA_ERROR);
    }

    // if MediaFiles are missing, duration should not be set
    if (mMediaStreamList.size() == 0 && mDuration > 0) {
      throw new VideoAdsException("Duration was set, but no Media Stream was set",
          VideoAdsException.REASON_XML_SCHEMA_ERROR);
    }

    if (!TextUtils.isEmpty(mClickThroughUri) && mMediaStreamList.size() == 0) {
      throw new VideoAdsException("Click Through Uri was set but no Media Stream was set",
          VideoAdsException.REASON_XML_SCHEMA_ERROR);
    }
  }

  public int getDuration() {
    return mDuration;
  }

  public String getAdParameters() {
    return mAdParameters;
  }

  public String getClickThroughUri() {
    return mClickThroughUri;
  }

  public int getSkipOffset() {
    return mSkipOffset;
  }

  /**
   * Returns the live set, so changes made by the caller alter this ad.
   */
  public Set<Tracking> getTrackingList() {
    return mTrackingList;
  }

  /**
   * A read-only view; callers cannot add through it, but they see streams added later.
   */
  public Set<MediaStream> getMediaStreamList() {
    return Collections.unmodifiableSet(mMediaStreamList);
  }

  /**
   * Returns the first stream whose format matches, or null if none does. HashSet order is
   * unspecified, so with two MP4 streams either one may come back.
   */
  public MediaStream findMediaStreamWithFormat(MediaFormat format) {
    for (MediaStream stream : mMediaStreamList) {
      if (stream.getMediaFormat() == format) {
        return stream;
      }
    }
    return null;
  }

  public void addTracking(Tracking tracking) {
    this.mTrackingList.add(tracking);
  }

  public void addMediaStream(MediaStream mediaStream) {
    this.mMediaStreamList.add(mediaStream);
  }

  @Override
  public String toString() {
    return "LinearAd [mDuration=" + mDuration + ", mSkipOffset=" + mSkipOffset + ", mAdParameters="
        + mAdParameters + ", mClickThroughUri=" + mClickThroughUri + ", count:mTrackingList="
        + mTrackingList.size() + ", count:mMediaStreamList=" + mMediaStreamList.size() + "]";
  }

  /**
   * Merge secondary ad into this ad.
   * 
   * @param secondaryLinearAd
   * @throws VideoAdsException
   */
  public void mergeWithSecondary(LinearAd secondaryLinearAd) throws VideoAdsException {

    // if current VAST already has mediafiles, we do not replace them.
    if (this.mDuration <= 0 || this.mMediaStreamList.size() <= 0) {
      // Media data is copied only when the secondary has streams. For example, a primary with
      // duration 0 and no streams, merged with a secondary of duration 30 and two streams, takes
      // 30, both streams, its URI, its parameters and its skip offset.
      if (secondaryLinearAd.mMediaStreamList.size() > 0) {
        this.mAdParameters = secondaryLinearAd.mAdParameters;
        this.mDuration = secondaryLinearAd.mDuration;
        this.mClickThroughUri = secondaryLinearAd.mClickThroughUri;
        this.mMediaStreamList.addAll(secondaryLinearAd.mMediaStreamList);
        this.mSkipOffset = secondaryLinearAd.mSkipOffset;
        // Runs before the secondary's trackers are appended below, so only trackers already held
        // here get duration-based offsets at this point.
        this.setDurationToProgressTracking();
      }
    } else {
      // Reached when this ad already has both a positive duration and streams; throwing here also
      // skips the tracker merge below.
      throw new VideoAdsException(
          "The primary has duration and mediaStream, ignored the merge",
          VideoAdsException.REASON_XML_SCHEMA_ERROR);
    }

    // Runs whenever nothing was thrown, even if the secondary had no streams; trackers equal to
    // ones already held collapse in the set.
    this.mTrackingList.addAll(secondaryLinearAd.mTrackingList);
  }

  /**
   * Only FirstQuartile, Midpoint and ThirdQuartile progress trackers get offsets from the
   * duration; other trackers keep theirs.
   */
  private void setDurationToProgressTracking() {

    if (mDuration <= 0) {
      return;
    }

    for (Tracking tracking : mTrackingList) {
      if (tracking instanceof ProgressTracking) {
        if (tracking.getEventType() == Tracking.Event.FirstQuartile
            || tracking.getEventType() == Tracking.Event.Midpoint
            || tracking.getEventType() == Tracking.Event.ThirdQuartile) {

          ((ProgressTracking) tracking).setOffsetFromDuration(mDuration);
        }
      }
    }
  }

  /**
   * Layout: superclass state, duration, skip offset, two strings, then a tracker count followed by
   * a class name and body per tracker, then a stream count followed by the stream bodies. A null
   * set and an empty set both write a count of 0.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
    parcel.writeInt(mDuration);
    parcel.writeInt(mSkipOffset);
    parcel.writeString(mAdParameters);
    parcel.writeString(mClickThroughUri);

    if (mTrackingList != null && !mTrackingList.isEmpty()) {
      parcel.writeInt(mTrackingList.size());
      for (Tracking tracking : mTrackingList) {
        parcel.writeString(tracking.getClass().getName());
        tracking.writeToParcel(parcel, flags);
      }
    } else {
      parcel.writeInt(0);
    }

    if (mMediaStreamList != null && !mMediaStreamList.isEmpty()) {
      parcel.writeInt(mMediaStreamList.size());
      for (MediaStream stream : mMediaStreamList) {
        stream.writeToParcel(parcel, flags);
      }
    } else {
      parcel.writeInt(0);
    }
  }

  /**
   * build() returns the very instance this builder holds, so setter calls after build() change the
   * returned ad.
   */
  public static final class Builder {
    private final LinearAd newInstance;

    public Builder() {
      newInstance = new LinearAd();
    }

    public Builder setIdentifier(String identifier) {
      newInstance.mIdentifier = identifier;
      return this;
    }

    public Builder setSequence(int sequence) {
      newInstance.mSequence = sequence;
      return this;
    }

    public Builder setAdIdentifier(String adIdentifier) {
      newInstance.mAdIdentifier = adIdentifier;
      return this;
    }

    public Builder setDuration(int duration) {
      newInstance.mDuration = duration;
      return this;
    }

    public Builder setSkipOffset(int skipOffset) {
      newInstance.mSkipOffset = skipOffset;
      return this;
    }

    public Builder setAdParameters(String adParameters) {
      newInstance.mAdParameters = adParameters;
      return this;
    }

    public Builder setClickThroughUri(String clickThroughUri) {
      newInstance.mClickThroughUri = clickThroughUri;
      return this;
    }

    public Builder addTracking(Tracking tracking) {
      newInstance.addTracking(tracking);
      return this;
    }

    public Builder addMediaStream(MediaStream mediaStream) {
      newInstance.addMediaStream(mediaStream);
      return this;
    }

    /**
     * Validation comes first, so an invalid ad throws before any tracker offsets are set.
     */
    public LinearAd build() throws VideoAdsException {
      newInstance.validate();
      newInstance.setDurationToProgressTracking();
      return newInstance;
    }
  }
}
