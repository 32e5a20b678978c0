/*
 * Turns a VAST TrackingEvents element into Tracking objects, reading from the XmlPullParser in the
 * context. parse requires the parser on the TrackingEvents start tag, walks to the matching end
 * tag and leaves the parser there. Each Tracking element in the root namespace goes to
 * parseTracking. parseTracking returns null for an unknown event, an empty or malformed URL, or a
 * Progress event without a usable offset, so one bad entry does not abort the rest.
 */
package jp.co.welnono.videoads.xml.parsers;

import android.text.TextUtils;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.VideoAdsException;
import jp.co.welnono.videoads.tracking.ProgressTracking;
import jp.co.welnono.videoads.tracking.Tracking;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TrackingEvnetsParser extends ParserBase implements IParser<Tracking> {
    private static final String TAG = TrackingEvnetsParser.class.getSimpleName();

    public TrackingEvnetsParser(IXmlContext context) throws VideoAdsException {
        super(context);
    }

    /**
     * The arguments are ignored. Results are held in a HashSet, so entries equal under Tracking's
     * equality collapse to one and order is not kept. null means no entry was accepted.
     */
    @Override
    public Tracking[] parse(Object... args) throws VideoAdsException {
        try {
            if (mXmlContext == null || mXmlContext.getParser() == null) throw new VideoAdsException("VAST XML Context was not set or Parser was not initialized");
            XmlPullParser parser = mXmlContext.getParser();
            if (TextUtils.isEmpty(parser.getName())
                    || !(parser.getNamespace().equals(mXmlContext.getRootElementNamespace()))
                    || !(parser.getName().equals("TrackingEvents"))
                    || !(parser.getEventType() == XmlPullParser.START_TAG)) throw new VideoAdsException("Any parameters are illegal");

            // Parse
            boolean done = false;

            Set<Tracking> trackings = new HashSet<Tracking>();

            int eventType = parser.getEventType();
            while (!done) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Elements from other namespaces are only logged. Their children are still
                        // walked by this loop.
                        if (!parser.getNamespace().equals(mXmlContext.getRootElementNamespace())) {
                            Log.d(TAG, "Not matched with the namespace of top element: " + parser.getName());
                        } else {
                            if (parser.getName().equals("Tracking")) {
                                Tracking tracking = parseTracking(parser);
                                if (tracking != null) trackings.add(tracking);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("TrackingEvents")) {
                            done = true;
                        }
                        break;
                }
                if (!done) {
                    eventType = parser.next();
                }
            }

            if (trackings.size() > 0) {
                return trackings.toArray(new Tracking[0]);
            }
        } catch (XmlPullParserException e) {
            throw new VideoAdsException(e);
        } catch (IOException e) {
            throw new VideoAdsException(e);
        }
        return null;
    }

    /**
     * Attributes are copied into a map so they can be looked up by name, which requires the parser
     * to still be on the Tracking start tag. If the event is rejected, the text is not consumed
     * and the loop in parse simply steps through it. Otherwise nextText moves the parser to the
     * end tag.
     */
    private Tracking parseTracking(XmlPullParser parser) throws XmlPullParserException, IOException {
        Map<String, String> map = new HashMap<String, String>();
        for(int i = 0; i < parser.getAttributeCount(); i++) {
            map.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        // A missing event attribute passes null to fromString. A null or Unknown result skips the
        // entry.
        Tracking.Event event = Tracking.Event.fromString(map.get("event"));
        if (event == null || event == Tracking.Event.Unknown) {
            Log.w(TAG, "Event is null or Event=\"" + map.get("event") + "\" was not supported");
            return null;
        }

        Tracking tracking = null;
        String uri = parser.nextText().trim();
        if (TextUtils.isEmpty(uri)) {
            Log.w(TAG, "Empty uri was found for event=" + event.name());
            return null;
        }

        // URI.create throws IllegalArgumentException for text that is not a valid URI, such as
        // text containing spaces, and the entry is then dropped.
        try {
            // Check if the string is in URI form
            URI.create(uri);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Tracking[" + event.name() + "] uri was ignored: " + uri);
            return null;
        }
        // Progress needs an HH:MM:SS offset, for example offset="00:00:10" gives a
        // ProgressTracking at 10000 ms, while "25%" yields -1 and is rejected. The quartile events
        // become ProgressTracking built without an offset, and every other event becomes a plain
        // Tracking.
        switch(event) {
            case Progress:
                String offset = map.get("offset");
                if (TextUtils.isEmpty(offset)) {
                    Log.w(TAG, "Empty or no offset for Progress: uri=" + uri);
                    return null;
                }
                int offsetMs = ParserUtils.getOffsetMilliSecondFromString(offset);
                if (offsetMs < 0) {
                    Log.w(TAG, "Invalid offset for Progress: offset=" + offset + ", uri=" + uri);
                    return null;
                }
                tracking = new ProgressTracking(event, uri, offsetMs);
                break;
            case FirstQuartile:
                tracking = new ProgressTracking(event, uri);
                break;
            case Midpoint:
                tracking = new ProgressTracking(event, uri);
                break;
            case ThirdQuartile:
                tracking = new ProgressTracking(event, uri);
                break;
            default:
                tracking = new Tracking(event, uri);
                break;
        }
        return tracking;
    }
}
