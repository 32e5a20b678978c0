/*
 * Carries an ad URI and a MoviePlayerParam across Parcel boundaries and is built through the
 * nested Builder. writeToParcel and the Parcel constructor must keep the same field order, with
 * the string first and the parcelable second, or reading back will mix up the fields.
 */
package jp.co.welnono.ulizaplayer.ads;

import android.os.Parcel;
import android.os.Parcelable;

import jp.co.welnono.ulizaplayer.media.MoviePlayerParam;
import jp.co.welnono.ulizaplayer.utility.Log;

public class AdsClientParam implements Parcelable {
  private static final String TAG = AdsClientParam.class.getSimpleName();

  private String mAdUri;
  private MoviePlayerParam mMoviePlayerParam;

  public AdsClientParam() {}

  @Override
  public int describeContents() {
    Log.enter(TAG, "describeContents", "");
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Log.enter(TAG, "writeToParcel", "");
    dest.writeString(mAdUri);
    dest.writeParcelable(mMoviePlayerParam, flags);
  }

  public AdsClientParam(Parcel in) {
    mAdUri = in.readString();
    // Passes MoviePlayerParam's class loader so the nested parcelable can be instantiated when it
    // is read back.
    mMoviePlayerParam = in.readParcelable(MoviePlayerParam.class.getClassLoader());
  }

  public static final Creator<AdsClientParam> CREATOR = new Creator<AdsClientParam>() {
    @Override
    public AdsClientParam createFromParcel(Parcel in) {
      Log.enter(TAG, "createFromParcel", "");
      return new AdsClientParam(in);
    }

    @Override
    public AdsClientParam[] newArray(int size) {
      Log.enter(TAG, "newArray", "");
      return new AdsClientParam[size];
    }
  };

  public String getAdUri() {
    return mAdUri;
  }

  public MoviePlayerParam getMoviePlayerParam() {
    return mMoviePlayerParam;
  }

  public static class Builder {
    private AdsClientParam newParam = new AdsClientParam();

    public Builder setAdUri(String adUri) {
      newParam.mAdUri = adUri;
      return this;
    }

    /**
     * This overload stores the MoviePlayerParam, not the URI.
     */
    public Builder setAdUri(MoviePlayerParam moviePlayerParam) {
      newParam.mMoviePlayerParam = moviePlayerParam;
      return this;
    }

    /**
     * Returns the same instance on every call, so setter calls made after build also change a
     * param that was already built.
     */
    public AdsClientParam build() {
      return newParam;
    }
  }

}
