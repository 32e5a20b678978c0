/*
 * Substitutes the device advertising ID for one macro whose text is read from an app string
 * resource at construction. When that resource is missing or empty, nothing is registered, so the
 * converter supports no macro and convertMacroString returns empty.
 */
package jp.co.welnono.videoads.tracking.macro;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import jp.co.welnono.videoads.IAdvertisingInfo;

public class AdvertisingIdMacroConverter extends MacroConverterBase {
	private final Context mContext;
	
	private final String mAdvertisingIdMacro;
	
	public AdvertisingIdMacroConverter(Context context) {
		super("MacroConverter_AdvertisingID");
		
		mContext = context;
		
		mAdvertisingIdMacro = findStringFromResource(context, "vast.macro.advertisingid");
		
		if(!TextUtils.isEmpty(mAdvertisingIdMacro)) {
			// register converting supported macro
			addSupportedMacro(mAdvertisingIdMacro);
		}
	}
	
	/**
	 * Looks the string up by resource name in the app's own package; getIdentifier returns 0 when
	 * no such string exists, and that yields null.
	 */
	private String findStringFromResource(Context context, String id) {
		Resources res = context.getResources();
		int rid = res.getIdentifier(id, "string", context.getPackageName());
		if (rid <= 0) {
			return null;
		}
		return res.getString(rid);
	}

	@Override
	public String convertMacroString(String macro, IAdvertisingInfo info) {
		if(info == null) {
			return "";
		}
		if(TextUtils.isEmpty(mAdvertisingIdMacro)) {
			return "";
		}
		
		/*
		 * AdvertisingID:
		 */
		if(macro.equals(mAdvertisingIdMacro)) {
			String adid = info.getAdvertisingId();
			if(TextUtils.isEmpty(adid)) {
				return "";
			} else {
				return String.valueOf(adid);
			}
		} else {
			// Null, not empty, tells the caller this converter did not handle the macro, as
			// IMacroConverter specifies.
			return null;
		}
	}

}
