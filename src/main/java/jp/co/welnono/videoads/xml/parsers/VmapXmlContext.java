/*
 * Checks that an XmlPullParser positioned on a VMAP root element leads to an ad break, and records
 * the root's version attribute. validate reads the version, then scans forward for an AdBreak
 * child in the root namespace. Extensions is allowed, and any other child or namespace throws with
 * code 1002. It returns 0 when an AdBreak is found, leaving the parser on its start tag, and 1
 * otherwise. On any failure the parser's input is dropped. getVersion returns null until validate
 * has read the version.
 */
package jp.co.welnono.videoads.xml.parsers;

import java.io.IOException;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.VideoAdsException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VmapXmlContext extends XmlContextBase {
    private static final String TAG = VmapXmlContext.class.getSimpleName();

    /**
     * Set only by parseVersion during validate.
     */
    private String mVersion = null;

    public VmapXmlContext() {
        super("VMAP");
    }

    @Override
    public int validate() throws VideoAdsException {
        Log.enter(TAG, "validate", "");

        int status = -1;

        if (mParser != null) {
            try {
                if (mParser.getDepth() == 1 && mParser.getEventType() == XmlPullParser.START_TAG) {

                    // Parse the version number
                    parseVersion();

                    // Check the sub-element of the top element
                    int eventType = mParser.getEventType();
                    boolean found = false;
                    // The scan stops at the first AdBreak start tag or at the first end tag of any
                    // element, and children of Extensions at depth 3 pass without checks. For
                    // example, in a root whose only child is an empty Extensions element, that
                    // element's end tag stops the scan with found false, giving status 1.
                    while ((eventType != XmlPullParser.END_TAG) && !found) {
                        if (eventType == XmlPullParser.START_TAG && mParser.getDepth() == 2) {
                            if (mParser.getNamespace().equals(mRootElementNamespace)) {
                                if (mParser.getName().equals("AdBreak")) {
                                    found = true;
                                } else if (!mParser.getName().equals("Extensions")) {
                                    throw new VideoAdsException("Syntax Error: Unknown Element found under VMAP: " + mParser.getName(), 1002);
                                }
                            } else {
                                throw new VideoAdsException("Syntax Error: Unknown Element found under VMAP: " + mParser.getName() + " (NS=" + mParser.getNamespace() + ")", 1002);
                            }
                        }

                        if (!found) {
                            eventType = mParser.next();
                        }
                    }

                    status = found ? 0 : 1;
                } else {
                    throw new VideoAdsException("Current pointer is not root element");
                }
            } catch (XmlPullParserException e) {
                throw new VideoAdsException(e);
            } catch (IOException e) {
                throw new VideoAdsException(e);
            } finally {
                // After any exception the input is dropped, and the exception from resetting it is
                // ignored so the original error propagates.
                if (status == -1) {
                    try {
                        mParser.setInput(null);
                    } catch (XmlPullParserException e) {
                    }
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
        if (mVersion == null) {
            Log.w(TAG, "Version is null still, might be never parsed yet");
        }
        return mVersion;
    }
}
