package jp.co.welnono.videoads.xml.parsers;

import jp.co.welnono.videoads.VideoAdsException;

/**
 * Arguments are untyped, so each implementation checks them. null may be returned when nothing was
 * parsed.
 */
public interface IParser<T> {
	
	/**
	 * <p> Parse XML Node.<p>
	 * if you implements this interface, you must check <br>
	 * if parser object was passed or not, and if passed object was correct. <br>
	 * @throws VideoAdsException
	 */
	public T[] parse(Object...objects) throws VideoAdsException;
}
