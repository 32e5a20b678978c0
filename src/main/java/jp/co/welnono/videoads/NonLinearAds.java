/*
 * Represents a non-linear creative with no fields of its own. Its Parcel constructor and
 * writeToParcel only pass through to Creative, so its parcel layout is exactly the superclass's.
 */
package jp.co.welnono.videoads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Definition for NonLinear Ads.
 * 
 * Currently holds no data of its own.
 *
 */
public class NonLinearAds extends Creative {
  /**
   * Rebuilds instances through the Parcel constructor.
   */
  public static final Parcelable.Creator<NonLinearAds> CREATOR
      = new Parcelable.Creator<NonLinearAds>() {

    @Override
    public NonLinearAds createFromParcel(final Parcel parcel) {
      return new NonLinearAds(parcel);
    }

    @Override
    public NonLinearAds[] newArray(final int size) {
      return new NonLinearAds[size];
    }
  };

  private NonLinearAds() {
  }
  
  public static final class Builder {
    private final NonLinearAds newInstance;

    public Builder() throws VideoAdsException {
      newInstance = new NonLinearAds();
    }

    public NonLinearAds build() throws VideoAdsException {
      return null;
    }
    
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }
  
  /**
   * Must read exactly what writeToParcel wrote, which is only the superclass state.
   */
  public NonLinearAds(Parcel in){
    super(in);
  }

  public void mergeWithSecondary(NonLinearAds secondaryNonLinearAds) {
	  
  }
}
