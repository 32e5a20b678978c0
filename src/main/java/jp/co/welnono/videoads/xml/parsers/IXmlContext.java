package jp.co.welnono.videoads.xml.parsers;

import java.io.InputStream;

import jp.co.welnono.videoads.VideoAdsException;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shared by all parsers. It provides the single XmlPullParser and the root namespace that every
 * element is matched against.
 */
public interface IXmlContext {
	
	// error code
	public int ERROR_UNKNOWN = -1;
	/**
	 * Result codes of validate(). NO_AD marks a well-formed document that contains no ad.
	 */
	public int NO_ERROR = 0;
	public int NO_AD = 1;
	
	/**
	 * <p>
	 * for Parsing XML, you need to GRANT parser object first,
	 * and need to set stream for parse target. 
	 * </p>
	 */
	public XmlPullParser getParser();

	/**
	 * <p> Set target stream for parser.</p>
	 * @param stream
	 * @throws VideoAdsException
	 */
	public void setStream(InputStream stream) throws VideoAdsException;
	
	/**
	 * <p> Set target stream for parser, includes charset as String object.</p>
	 */
	public void setStream(InputStream stream, String inputEncoding) throws VideoAdsException;
	
	/**
	 * <p>get VAST Version</p>
	 */
	public String getVersion();
	
	/**
	 * <p>get Root Node Element Name.</p>
	 */
	public String getRootElementName();
	
	/**
	 * <p>get Root Node namespace Attribute.</p>
	 */
	public String getRootElementNamespace();
	
	/**
	 * <p> execute XML strict Validation.
	 * check <VAST> node structure generic vilations.</p>
	 * 
	 * @throws VideoAdsException
	 * @see IXmlContext#NO_AD
	 */
	public int validate() throws VideoAdsException;
}
