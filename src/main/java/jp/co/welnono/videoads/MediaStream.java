/*
 * Describes one media file of a linear ad by its parameters: URI, delivery, container format,
 * size, bitrates, scaling flags, API framework and codec. The Builder sets fields on a private
 * instance, and build() checks the delivery type, format and dimensions before returning it. The
 * Parcel constructor and writeToParcel handle the fields in one fixed order, storing enums by name
 * and booleans as strings. LinearAd writes and reads its streams through these two methods.
 */
package jp.co.welnono.videoads;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Definition for Media Stream object.
 * 
 * Holds the media stream parameters rather than the byte stream itself.
 * 
 * 
 */
public class MediaStream implements Parcelable {

  /**
   * Rebuilds a stream through the Parcel constructor; LinearAd calls createFromParcel directly for
   * each stream entry.
   */
  public static final Parcelable.Creator<MediaStream> CREATOR = new Parcelable.Creator<MediaStream>() {

    @Override
    public MediaStream createFromParcel(final Parcel parcel) {
      return new MediaStream(parcel);
    }

    @Override
    public MediaStream[] newArray(final int size) {
      return new MediaStream[size];
    }
  };

  // default values
  private String mIdentifier = null;

  private String mUri = null;

  /**
   * Left at UNKNOWN, this makes build() throw, so every built stream has a delivery type.
   */
  private MediaDelivery mDeliveryType = MediaDelivery.UNKNOWN;

  /**
   * Left at UNKNOWN, this makes build() throw; LinearAd.findMediaStreamWithFormat compares against
   * this field.
   */
  private MediaFormat mMediaFormat = MediaFormat.UNKNOWN;

  /**
   * Width and height must both be above 0 for build() to succeed.
   */
  private int mWidth = 0;

  private int mHeight = 0;

  /**
   * The bitrate fields are not checked by validate() and stay 0 unless set.
   */
  private int mBitrate = 0;

  private int mMinBitrate = 0;

  private int mMaxBitrate = 0;

  private boolean mScalable = false;

  private boolean mMaintainAspectRatio = false;

  private String mApiFramework = null;

  private MediaCodec mCodec = MediaCodec.UNKNOWN;

  private MediaStream() {
  }

  /**
   * Enum fields are read by name with valueOf, which throws IllegalArgumentException for a name
   * not in the enum; an empty name falls back to UNKNOWN.
   */
  public MediaStream(Parcel parcel) {
    mIdentifier = parcel.readString();
    mUri = parcel.readString();
    String delivery = parcel.readString();
    if (!TextUtils.isEmpty(delivery)) {
      mDeliveryType = MediaDelivery.valueOf(delivery);
    } else {
      mDeliveryType = MediaDelivery.UNKNOWN;
    }

    String mediaFormat = parcel.readString();
    if (!TextUtils.isEmpty(mediaFormat)) {
      mMediaFormat = MediaFormat.valueOf(mediaFormat);
    } else {
      mMediaFormat = MediaFormat.UNKNOWN;
    }

    mWidth = parcel.readInt();
    mHeight = parcel.readInt();
    mBitrate = parcel.readInt();
    mMinBitrate = parcel.readInt();
    mMaxBitrate = parcel.readInt();
    // Booleans travel as strings; parseBoolean gives true only for "true", ignoring case.
    mScalable = Boolean.parseBoolean(parcel.readString());
    mMaintainAspectRatio = Boolean.parseBoolean(parcel.readString());
    mApiFramework = parcel.readString();
    String codec = parcel.readString();
    if (!TextUtils.isEmpty(codec)) {
      mCodec = MediaCodec.valueOf(codec);
    } else {
      mCodec = MediaCodec.UNKNOWN;
    }
  }

  /**
   * Check if the member's value follows the specification.
   * 
   * @throws VideoAdsException
   */
  private void validate() throws VideoAdsException {
    // For example, MP4 progressive at 640 by 0 passes the first two checks and fails the size
    // check.
    if (mDeliveryType == null || mDeliveryType == MediaDelivery.UNKNOWN) {
      throw new VideoAdsException("Delivery Type was not set yet",
          VideoAdsException.REASON_XML_SCHEMA_ERROR);
    }

    if (mMediaFormat == null || mMediaFormat == MediaFormat.UNKNOWN) {
      throw new VideoAdsException("Media Type was not set yet",
          VideoAdsException.REASON_XML_SCHEMA_ERROR);
    }

    if (mWidth <= 0 || mHeight <= 0) {
      throw new VideoAdsException("Height and/or Width were not set yet",
          VideoAdsException.REASON_XML_SCHEMA_ERROR);
    }
  }

  public String getIdentifier() {
    return mIdentifier;
  }

  public String getUri() {
    return mUri;
  }

  public MediaDelivery getDeliveryType() {
    return mDeliveryType;
  }

  public MediaFormat getMediaFormat() {
    return mMediaFormat;
  }

  public int getWidth() {
    return mWidth;
  }

  public int getHeight() {
    return mHeight;
  }

  public int getBitrate() {
    return mBitrate;
  }

  public int getMinBitrate() {
    return mMinBitrate;
  }

  public int getMaxBitrate() {
    return mMaxBitrate;
  }

  public boolean isScalable() {
    return mScalable;
  }

  public boolean isMaintainAspectRatio() {
    return mMaintainAspectRatio;
  }

  public String getApiFramework() {
    return mApiFramework;
  }

  public MediaCodec getCodec() {
    return mCodec;
  }

  @Override
  public String toString() {
    return "MediaStream [mIdentifier=" + mIdentifier + ", mUri=" + mUri + ", mDeliveryType="
        + mDeliveryType + ", mMediaFormat=" + mMediaFormat + ", mWidth=" + mWidth + ", mHeight="
        + mHeight + ", mBitrate=" + mBitrate + ", mMinBitrate=" + mMinBitrate + ", mMaxBitrate="
        + mMaxBitrate + ", mScalable=" + mScalable + ", mMaintainAspectRatio="
        + mMaintainAspectRatio + ", mApiFramework=" + mApiFramework + ", mCodec=" + mCodec + "]";
  }

  /**
   * build() returns the instance this builder holds, so setter calls made afterwards change that
   * stream.
   */
  public static final class Builder {
    private final MediaStream newInstance;

    public Builder() {
      newInstance = new MediaStream();
    }

    public Builder setApiFramework(String apiFramework) {
      newInstance.mApiFramework = apiFramework;
      return this;
    }

    public Builder setBitrate(int bitrate) {
      newInstance.mBitrate = bitrate;
      return this;
    }

    public Builder setCodec(MediaCodec codec) {
      newInstance.mCodec = codec;
      return this;
    }

    public Builder setDeliveryType(MediaDelivery deliveryType) {
      newInstance.mDeliveryType = deliveryType;
      return this;
    }

    public Builder setHeight(int height) {
      newInstance.mHeight = height;
      return this;
    }

    public Builder setIdentifier(String identifier) {
      newInstance.mIdentifier = identifier;
      return this;
    }

    public Builder setMaintainAspectRatio(boolean maintainAspectRatio) {
      newInstance.mMaintainAspectRatio = maintainAspectRatio;
      return this;
    }

    public Builder setMaxBitrate(int maxBitrate) {
      newInstance.mMaxBitrate = maxBitrate;
      return this;
    }

    public Builder setMediaFormat(MediaFormat mediaFormat) {
      newInstance.mMediaFormat = mediaFormat;
      return this;
    }

    public Builder setMinBitrate(int minBitrate) {
      newInstance.mMinBitrate = minBitrate;
      return this;
    }

    public Builder setScalable(boolean scalable) {
      newInstance.mScalable = scalable;
      return this;
    }

    public Builder setUri(String uri) {
      newInstance.mUri = uri;
      return this;
    }

    public Builder setWidth(int width) {
      newInstance.mWidth = width;
      return this;
    }

    public MediaStream build() throws VideoAdsException {
      newInstance.validate();
      return newInstance;
    }
  }

  /**
   * 0 declares that the flattened data holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Must keep the constructor's order. A null enum is written as UNKNOWN, so it reads back as
   * UNKNOWN, not null.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(mIdentifier);
    parcel.writeString(mUri);
    parcel.writeString((mDeliveryType == null ? MediaDelivery.UNKNOWN : mDeliveryType).name());
    parcel.writeString((mMediaFormat == null ? MediaFormat.UNKNOWN : mMediaFormat).name());
    parcel.writeInt(mWidth);
    parcel.writeInt(mHeight);
    parcel.writeInt(mBitrate);
    parcel.writeInt(mMinBitrate);
    parcel.writeInt(mMaxBitrate);
    parcel.writeString(Boolean.toString(mScalable));
    parcel.writeString(Boolean.toString(mMaintainAspectRatio));
    parcel.writeString(mApiFramework);
    parcel.writeString((mCodec == null ? MediaCodec.UNKNOWN : mCodec).name());
  }
}
