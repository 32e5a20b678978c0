/*
 * Builds one LinearAd from a VAST Linear element by walking the shared XmlPullParser held in the
 * context, from the Linear start tag to its matching end tag. Attributes and simple child values
 * go straight into a LinearAd.Builder. The MediaFiles and TrackingEvents subtrees are handed to
 * MediaFilesParser and TrackingEvnetsParser, which read from the same context parser and leave it
 * on their own closing tag, so this loop resumes from there. VideoClicks is read in place by a
 * private loop. The caller must position the parser on the Linear start tag, and on return the
 * parser rests on the Linear end tag.
 */
package jp.co.welnono.videoads.xml.parsers;

import android.text.TextUtils;

import java.io.IOException;
import java.net.URI;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.LinearAd;
import jp.co.welnono.videoads.MediaStream;
import jp.co.welnono.videoads.VideoAdsException;
import jp.co.welnono.videoads.tracking.Tracking;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LinearAdParser extends ParserBase implements IParser<LinearAd> {
    private static final String TAG = LinearAdParser.class.getSimpleName();

    public LinearAdParser(IXmlContext context) throws VideoAdsException {
        super(context);
    }

    /**
     * An optional AdParser.CreativeParams as the first argument supplies the creative's
     * identifier, ad identifier and sequence; arguments of other types are ignored. Returns an
     * array holding the built ad, or null if no ad was built. XML and I/O errors are rethrown
     * wrapped in VideoAdsException.
     */
    @Override
    public LinearAd[] parse(Object... args) throws VideoAdsException {
        try {
            if (mXmlContext == null || mXmlContext.getParser() == null) throw new VideoAdsException("VAST XML Context was not set or Parser was not initialized");
            XmlPullParser parser = mXmlContext.getParser();
            // The parser must be exactly on a Linear start tag in the root element's namespace.
            // The loop below therefore starts on that same tag and reads its skipoffset attribute
            // first.
            if (TextUtils.isEmpty(parser.getName())
                    || !(parser.getNamespace().equals(mXmlContext.getRootElementNamespace()))
                    || !(parser.getName().equals("Linear"))
                    || !(parser.getEventType() == XmlPullParser.START_TAG)) throw new VideoAdsException("Any parameters are illegal");

            // Parse
            LinearAd linear = null;
            boolean done = false;

            LinearAd.Builder builder = new LinearAd.Builder();

            // In case of nested parsing mode, an ad that the LinearAd belongs to may be specified
            if (args != null && args.length > 0) {
                Object arg = args[0];
                if (arg instanceof AdParser.CreativeParams) {
                    AdParser.CreativeParams creativeParams = (AdParser.CreativeParams)arg;
                    builder.setIdentifier(creativeParams.identifier);
                    builder.setAdIdentifier(creativeParams.adIdentifier);
                    builder.setSequence(creativeParams.sequence);
                }
            }

            // The first iteration sees the Linear start tag itself and every later event comes
            // from next(). next() is skipped once done is set, so the parser stays on the Linear
            // end tag for the caller.
            int eventType = parser.getEventType();
            while (!done) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (parser.getNamespace().equals(mXmlContext.getRootElementNamespace())) {
                            if (parser.getName().equals("Linear")) {
                                // skipoffset is converted with ParserUtils, for example "00:00:05"
                                // gives 5000. Any form without an HH:MM:SS part, such as a
                                // percentage, yields -1, and that value is stored as it is.
                                String skipOffset = parser.getAttributeValue(null, "skipoffset");
                                if(!TextUtils.isEmpty(skipOffset)) {
                                    builder.setSkipOffset(ParserUtils.getOffsetMilliSecondFromString(skipOffset));
                                }
                            } else if (parser.getName().equals("AdParameters")) {
                                // nextText reads the element's text and leaves the parser on its
                                // end tag, so the following next() moves past this element.
                                String parameters = parser.nextText().trim();
                                builder.setAdParameters(parameters);
                            } else if (parser.getName().equals("Duration")) {
                                String duration = parser.nextText().trim();
                                // A value such as "00:00:30.000" becomes 30000 because only the
                                // HH:MM:SS part is matched. A value with no such part becomes -1.
                                builder.setDuration(ParserUtils.getOffsetMilliSecondFromString(duration));
                            } else if (parser.getName().equals("MediaFiles")) {
                                // The sub-parsers read the parser from the context rather than
                                // from the argument they are given, and each stops on its own
                                // closing tag.
                                parseMediaFilesNode(parser, builder);
                            } else if (parser.getName().equals("TrackingEvents")) {
                                parseTrackingEventsNode(parser, builder);
                            } else if (parser.getName().equals("VideoClicks")) {
                                parserVideoClicksNode(parser, builder);
                            } else if (parser.getName().equals("Icons")) {
                                // Nothing to do at present
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Only the Linear end tag finishes the ad. End tags of other children,
                        // including anything nested under Icons, just continue the loop.
                        if (parser.getName().equals("Linear")) {
                            linear = builder.build();
                            done = true;
                        }
                        break;
                }
                if (!done) {
                    eventType = parser.next();
                }
            }

            if (linear != null) return new LinearAd[]{ linear };

        } catch (XmlPullParserException e) {
            throw new VideoAdsException(e);
        } catch (IOException e) {
            throw new VideoAdsException(e);
        }

        return null;
    }

    /**
     * Adds each stream MediaFilesParser returns. A null result, meaning no usable MediaFile, adds
     * nothing.
     */
    private void parseMediaFilesNode(XmlPullParser parser, LinearAd.Builder builder) throws VideoAdsException {
        MediaFilesParser mediaFilesParser = new MediaFilesParser(mXmlContext);
        MediaStream[] mediaStreams = mediaFilesParser.parse(parser);
        if (mediaStreams != null) {
            for (MediaStream stream : mediaStreams) {
                builder.addMediaStream(stream);
            }
        }
    }

    /**
     * Copies each Tracking from TrackingEvnetsParser into the builder, the same list that
     * VideoClicks entries are added to.
     */
    private void parseTrackingEventsNode(XmlPullParser parser, LinearAd.Builder builder) throws VideoAdsException {
        TrackingEvnetsParser trackingEvnetsParser = new TrackingEvnetsParser(mXmlContext);
        Tracking[] trackings = trackingEvnetsParser.parse(parser);
        if (trackings != null) {
            for(Tracking tracking : trackings) {
                builder.addTracking(tracking);
            }
        }
    }

    /**
     * Starts on the VideoClicks start tag and reads children until the VideoClicks end tag.
     * ClickThrough goes to setClickThroughUri, while each ClickTracking and CustomClick adds a
     * Tracking with its own event type. Text that URI.create rejects is logged and dropped without
     * stopping the loop.
     */
    private void parserVideoClicksNode(XmlPullParser parser, LinearAd.Builder builder) throws VideoAdsException {
        try {
            // Parse
            boolean done = false;

            int eventType = parser.getEventType();
            while (!done) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (parser.getNamespace().equals(mXmlContext.getRootElementNamespace())) {
                            if (parser.getName().equals("ClickThrough")) {
                                // Trimming removes whitespace around the URL, which URI.create
                                // would otherwise reject as an illegal character.
                                String uri = parser.nextText().trim();
                                try {
                                    // Check if the string is in URI form
                                    URI.create(uri);
                                    builder.setClickThroughUri(uri);
                                } catch (IllegalArgumentException e) {
                                    Log.w(TAG, "ClickThrough was ignored: " + uri);
                                }
                            } else if (parser.getName().equals("ClickTracking")) {
                                String uri = parser.nextText().trim();
                                try {
                                    // Check if the string is in URI form
                                    URI.create(uri);
                                    builder.addTracking(new Tracking(Tracking.Event.LinearVideoClickTracking, uri));
                                } catch (IllegalArgumentException e) {
                                    Log.w(TAG, "ClickTracking was ignored: " + uri);
                                }
                            } else if (parser.getName().equals("CustomClick")) {
                                String uri = parser.nextText().trim();
                                try {
                                    // Check if the string is in URI form
                                    URI.create(uri);
                                    builder.addTracking(new Tracking(Tracking.Event.LinearVideoCustomClick, uri));
                                } catch (IllegalArgumentException e) {
                                    Log.w(TAG, "CustomClick was ignored: " + uri);
                                }
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("VideoClicks")) {
                            done = true;
                        }
                        break;
                }
                // next() is skipped once the VideoClicks end tag is reached, so the loop in parse
                // advances past it.
                if (!done) eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            throw new VideoAdsException(e);
        } catch (IOException e) {
            throw new VideoAdsException(e);
        }
    }
}
