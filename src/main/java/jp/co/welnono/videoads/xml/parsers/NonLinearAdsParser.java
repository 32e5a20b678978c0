/*
 * Parser for NonLinear ads whose parse only logs its entry and returns null, without reading or
 * moving the context's parser.
 */
package jp.co.welnono.videoads.xml.parsers;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.NonLinearAds;
import jp.co.welnono.videoads.VideoAdsException;

public class NonLinearAdsParser extends ParserBase implements IParser<NonLinearAds> {
    private static final String TAG = NonLinearAdsParser.class.getSimpleName();

    public NonLinearAdsParser(IXmlContext context) throws VideoAdsException {
        super(context);
    }

    @Override
    public NonLinearAds[] parse(Object... args) throws VideoAdsException {
        Log.enter(TAG, "parse", "");

        return null;
    }
}
