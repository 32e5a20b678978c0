package jp.co.welnono.videoads.tracking.macro;

import jp.co.welnono.videoads.IAdvertisingInfo;

/**
 * Converters share one result rule: null means the macro is not handled, and an empty string means
 * the value could not be obtained.
 */
public interface IMacroConverter {
	/**
	 * check macro supported or not
	 * @param macro string shown [ --- ]
	 * @return true when supported, otherwise false
	 */
	public boolean isSupportedMacro(String macro);
	/**
	 * convert specified MACRO strings
	 * @param macro string shown [ --- ]
	 * @param info AdvertisingInfo instance
	 * @return String converted string, empty string when can't obtain the information, or null when not converted
	 */
	public String convertMacroString(String macro, IAdvertisingInfo info);
}
