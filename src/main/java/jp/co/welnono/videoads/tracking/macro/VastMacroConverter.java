/*
 * Expands four VAST tracking macros: error code, content playhead, asset URI and a cache-busting
 * random number. Every branch except cache-busting reads from the IAdvertisingInfo passed in, and
 * a null info yields an empty string.
 */
package jp.co.welnono.videoads.tracking.macro;

import android.content.Context;
import android.text.TextUtils;

import java.util.Random;

import jp.co.welnono.videoads.IAdvertisingInfo;
import jp.co.welnono.videoads.tracking.AdsError;

public class VastMacroConverter extends MacroConverterBase {
	private final Context mContext;
	
	private final static String _MACRO_CACHEBUSTING = "[CACHEBUSTING]";
	private final static String _MACRO_ASSETURI = "[ASSETURI]";
	private final static String _MACRO_CONTENTPLAYHEAD = "[CONTENTPLAYHEAD]";
	private final static String _MACRO_ERRORCODE = "[ERRORCODE]";
	
	public VastMacroConverter(Context context) {
		super("MacroConverter_VAST");
		
		mContext = context;
		
		// register converting supported macro
		addSupportedMacro(_MACRO_CACHEBUSTING);
		addSupportedMacro(_MACRO_ASSETURI);
		addSupportedMacro(_MACRO_CONTENTPLAYHEAD);
		addSupportedMacro(_MACRO_ERRORCODE);
	}

	@Override
	public String convertMacroString(String macro, IAdvertisingInfo info) {
		/*
		 * ERROR CODE:
		 */
		if(macro.equals(_MACRO_ERRORCODE)) {
			if(info == null) {
				return "";
			}
			// A last error of 0 gives empty; any other value is reported as
			// AdsError.UNDEFINED_ERROR.
			if(info.getLastError() == 0) {
				return "";
			}
			return String.valueOf(AdsError.UNDEFINED_ERROR);
		}
		
		/*
		 * CONTENTPLAYHEAD:
		 * 00:00:00.000
		 */
		if(macro.equals(_MACRO_CONTENTPLAYHEAD)) {
			if(info == null) {
				return "";
			}
			// Milliseconds are truncated to whole seconds, so the fraction is always .000; e.g.
			// 3723500 ms becomes 3723 s and formats as 01:02:03.000. Hours do not wrap, and a
			// negative position gives empty.
			int position = info.getAdvertiseVideoPosition()/1000; // convert to seconds
			if(position < 0) {
				return "";
			} else {
				StringBuilder buf = new StringBuilder();
				buf.append(String.format("%02d", position / 60 / 60)).append(":")
					.append(String.format("%02d", position / 60 % 60)).append(":")
					.append(String.format("%02d", position % 60)).append(".")
					.append("000");
				return buf.toString();
			}
		}

		/*
		 * ASSETURI
		 */
		if(macro.equals(_MACRO_ASSETURI)) {
			if(info == null) {
				return "";
			}
			if(TextUtils.isEmpty(info.getAdvertiseAssetUrl())) {
				return "";
			} else {
				return info.getAdvertiseAssetUrl();
			}
		}
		
		/*
		 * CACHEBUSTING:
		 * random number of 8 decimal digits
		 */
		if(macro.equals(_MACRO_CACHEBUSTING)) {
			Random rand = new Random(System.currentTimeMillis());
			// The remainder lies within plus or minus 99999999, so after abs it fits eight digits;
			// %08d pads it, e.g. 42 becomes 00000042.
			long r = Math.abs(rand.nextLong() % 100000000);
			String value = String.format("%08d", r);
			return value;
		}

		return "";
	}
}
