/*
 * Base for the XML parsers, holding the context whose parser they all share; a null context is
 * refused at construction.
 */
package jp.co.welnono.videoads.xml.parsers;

import jp.co.welnono.videoads.VideoAdsException;

public class ParserBase {
    protected IXmlContext mXmlContext = null;

    public ParserBase(IXmlContext context) throws VideoAdsException {
        if (context == null) throw new VideoAdsException("Illegal argument");
        mXmlContext = context;
    }
}
