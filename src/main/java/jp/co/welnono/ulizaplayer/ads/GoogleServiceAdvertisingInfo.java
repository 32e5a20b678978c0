/*
 * Holds an advertising ID and a limit-ad-tracking flag, which outside code can only create and
 * fill through the nested Builder because the constructor is protected.
 */
package jp.co.welnono.ulizaplayer.ads;

@SuppressWarnings("unused")
public class GoogleServiceAdvertisingInfo {

  private String mAdvertisingId;
  private boolean mIsLimitAdTrackingEnabled;

  protected GoogleServiceAdvertisingInfo() {
    // Do nothing
  }

  public String getAdvertisingId() {
    return mAdvertisingId;
  }

  public boolean isLimitAdTrackingEnabled() {
    return mIsLimitAdTrackingEnabled;
  }

  public static class Builder {
    private final GoogleServiceAdvertisingInfo newInfo = new GoogleServiceAdvertisingInfo();

    public Builder setAdvertisingId(String adId) {
      newInfo.mAdvertisingId = adId;
      return this;
    }

    public Builder setIsLimitAdTrackingEnabled(boolean isLimitAdTrackingEnabled) {
      newInfo.mIsLimitAdTrackingEnabled = isLimitAdTrackingEnabled;
      return this;
    }

    /**
     * Returns the builder's single instance, so setters called after build still alter the
     * returned object.
     */
    public GoogleServiceAdvertisingInfo build() {
      return newInfo;
    }
  }
}
