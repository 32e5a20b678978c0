/*
 * Holds a pricing model, a currency string and an integer value, with a field-by-field clone and
 * Parcel support. writeToParcel stores the model by enum name, or an empty string when it is null.
 * The Parcel constructor then leaves the model null for that empty string, so a null model
 * survives a round trip.
 */
package jp.co.welnono.videoads;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Pricing implements Cloneable, Parcelable{
  
  public static final Parcelable.Creator<Pricing> CREATOR = new Parcelable.Creator<Pricing>() {

    @Override
    public Pricing createFromParcel(final Parcel parcel) {
      return new Pricing(parcel);
    }

    @Override
    public Pricing[] newArray(final int size) {
      return new Pricing[size];
    }
  };
	public enum Model { CPC, CPM, CPE, CPV }
	private Model mModel;
	private String mCurrency;
	private int mValue;
	
	public Pricing(){}
	
	public Model getModel() {
		return mModel;
	}
	public String getCurrency() {
		return mCurrency;
	}
	
	public int getValue() {
		return mValue;
	}
	
	/**
	 * Starts from Object.clone and copies each field; returns null if super.clone throws.
	 */
	@Override
	protected Pricing clone() {
		Pricing pricing = null;
		try {
			pricing = (Pricing)super.clone();
		} catch(Exception e) {
			return null;
		}
		
		pricing.mModel = this.mModel;
		pricing.mCurrency = this.mCurrency != null ? new String(this.mCurrency) : null;
		pricing.mValue = this.mValue;
		
		return pricing;
	}
  @Override
  public int describeContents() {
    return 0;
  }
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mModel != null ? mModel.name() : "");
    dest.writeString(mCurrency);
    dest.writeInt(mValue);
  }
  
  /**
   * A non-empty model name not in Model makes valueOf throw IllegalArgumentException.
   */
  public Pricing(final Parcel parcel) {
    String pricing_model = parcel.readString();
    if(!TextUtils.isEmpty(pricing_model)){
      mModel = Pricing.Model.valueOf(pricing_model);
    }
    mCurrency = parcel.readString();
    mValue = parcel.readInt();
  }
}
