/*
 * Checks that an XmlPullParser positioned on a VAST root element holds a usable document, and
 * records the root's version attribute. validate reads the version, then advances to the first
 * child element, accepting only Ad or Error in the root namespace. It returns 0 when an Ad comes
 * first, and 1 when an Error comes first or the root closes with no children. On any failure the
 * parser's input is dropped before the exception propagates. getVersion returns null until
 * validate has read the version.
 */
package jp.co.welnono.videoads.xml.parsers;

import java.io.IOException;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.VideoAdsException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastXmlContext extends XmlContextBase {
    private static final String TAG = VastXmlContext.class.getSimpleName();

    /**
     * Set only by parseVersion during validate.
     */
    private String mVersion = null;

    public VastXmlContext() {
        super("VAST");
    }

    @Override
    public int validate() throws VideoAdsException {
        Log.enter(TAG, "validate", "");

        // -1 means no outcome was reached. The finally block uses it to tell that an exception is
        // on its way out.
        int status = -1;

        if (mParser != null) {
            try {
                if (mParser.getDepth() == 1 && mParser.getEventType() == XmlPullParser.START_TAG) {

                    // Parse the version number
                    parseVersion();

                    // Check the sub-element of the rool element
                    int eventType = mParser.getEventType();
                    boolean found = false;
                    // Stops at the first child start tag or at the first end tag. Any other child
                    // start tag throws, so an end tag reached here can only be the root's own. On
                    // success the parser is left on the Ad or Error start tag for the parsers that
                    // follow.
                    while ((eventType != XmlPullParser.END_TAG) && !found) {
                        if (eventType == XmlPullParser.START_TAG && mParser.getDepth() == 2) {
                            if (mParser.getNamespace().equals(mRootElementNamespace) && (mParser.getName().equals("Ad") || mParser.getName().equals("Error"))) {
                                found = true;
                            } else {
                                throw new VideoAdsException("Syntax Error: Unknown Element found under VAST: " + mParser.getName() + " (NS=" + mParser.getNamespace() + ")", 1002);
                            }
                        }

                        if (!found) {
                            eventType = mParser.next();
                        }
                    }

                    if (mParser.getName().equals("Error")) {
                        status = 1;
                    } else if (mParser.getName().equals("Ad")) {
                        status = 0;
                    } else if (eventType == XmlPullParser.END_TAG && mParser.getName().equals(mRootName)) {
                        status = 1;
                    }

                } else {
                    throw new VideoAdsException("Current pointer is not root element");
                }
            } catch (XmlPullParserException e) {
                throw new VideoAdsException(e);
            } catch (IOException e) {
                throw new VideoAdsException(e);
            } finally {
                // setInput(null) drops the parser's input after any failure. Its own exception is
                // ignored so that the original error reaches the caller.
                if (status == -1) {
                    try {
                        mParser.setInput(null);
                    } catch (XmlPullParserException e) {
                        /* ignore */
                    };
                }
            }
        } else {
            throw new VideoAdsException("Parser was not set, or released already");
        }

        return status;
    }

    private void parseVersion() throws VideoAdsException {
        String version = mParser.getAttributeValue(null, "version");
        if (version != null) {
            mVersion = version;
        } else {
            throw new VideoAdsException("Syntax Error: Version is not specified", 1002);
        }
    }

    @Override
    public final String getVersion() {
        Log.enter(TAG, "getVersion", "");
        if (mVersion == null) {
            Log.w(TAG, "Version is null still, might be never parsed yet");
        }
        return mVersion;
    }
}
