/*
 * Turns raw VAST or VMAP bytes into ad or ad-break objects using the external XML parsers. Results
 * are appended to a list the caller supplies, and errors come back as status codes rather than
 * exceptions. Both methods validate first: result 1 maps to 2004, 0 goes on to parsing, and
 * anything else maps to 2000. Parser exception reasons 1001 and 1002 map to 2001 and 2002, and
 * every other reason maps to 2000. Null or empty data, or a null list, throws
 * IllegalArgumentException.
 */
package jp.co.welnono.ulizaplayer.ads.loader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.Ad;
import jp.co.welnono.videoads.AdBreak;
import jp.co.welnono.videoads.VideoAdsException;
import jp.co.welnono.videoads.xml.parsers.AdBreakParser;
import jp.co.welnono.videoads.xml.parsers.AdParser;
import jp.co.welnono.videoads.xml.parsers.VastXmlContext;
import jp.co.welnono.videoads.xml.parsers.VmapXmlContext;

public class AdParseUtil {
	private static final String TAG = "AdParseUtil";
	
	/**
	 * On success, every parsed ad is appended in parser order after whatever the list already
	 * held.
	 */
	public static int parseAdsFromVastContext(byte[] data, List<Ad> adsList) {
		if (data == null || 0 == data.length || adsList == null) {
			throw new IllegalArgumentException();
		}
		int result = 0;
		VastXmlContext vastXmlCtx = null;
		InputStream is = null;
		
		// VMAP / VAST の解析は外部のライブラリに依存
		try {
			vastXmlCtx = new VastXmlContext();
			is = new ByteArrayInputStream(data);
			vastXmlCtx.setStream(is);
			// 妥当性検査
			Integer validateResult = vastXmlCtx.validate();
			if (1 == validateResult) {
				result = 2004;
			} else if (0 == validateResult) {
				// AdParser使用
				final AdParser adParser = new AdParser(vastXmlCtx);
				final Ad[] parsedAds = adParser.parse();
				
				if (parsedAds == null || parsedAds.length == 0) {
					Log.d(TAG, "Return empty arrray from parser");
					// Here an empty parse counts as an error, while the VMAP method reports it as
					// 2004.
					result = 2000;
				} else {
					for (Ad ad : parsedAds) {
						adsList.add(ad);
					}
				}
			}
			else {
				Log.d(TAG, "validate failed: " + validateResult);
				result = 2000;
			}
			
			return result;
		} catch (VideoAdsException e) {
			switch (e.getReason()) {
			case 1001:
				return 2001;
			case 1002:
				return 2002;
			case 1003:
			default:
				return 2000;
			}
		} finally {
			// The byte stream is closed on every path, and a failure to close is ignored.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {					
				}
			}
		}
	}

	public static int parseAdsFromVmapContext(byte[] data, List<AdBreak> adBreakList) {
		if (data == null || 0 == data.length || adBreakList == null) {
			throw new IllegalArgumentException();
		}
		int result = 0;
		VmapXmlContext xml = null;
		InputStream is = null;
		
		// VMAP / VAST の解析は外部のライブラリに依存
		try {
			xml = new VmapXmlContext();
			is = new ByteArrayInputStream(data);
			xml.setStream(is);
			
			// 妥当性検査
			Integer validationResult = xml.validate();
			if (1 == validationResult) {
				return 2004;
			} else if (0 == validationResult) {
				result = 0;
			}
			else {
				return 2000;
			}

			final AdBreakParser adParser = new AdBreakParser(xml);
			final AdBreak[] adBreakArray = adParser.parse();
			if (adBreakArray == null || adBreakArray.length == 0) {
				// No ad breaks means there are no ads, not a parse error.
				return 2004;
			}
			for (AdBreak adBreak : adBreakArray) {
				adBreakList.add(adBreak);
			}

			return result;
		} catch (VideoAdsException e) {
			switch (e.getReason()) {
			case 1001:
				return 2001;
			case 1002:
				return 2002;
			case 1000:
			case 1003:
			default:
				return 2000;
			}
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {					
				}
			}
		}
	}
}
