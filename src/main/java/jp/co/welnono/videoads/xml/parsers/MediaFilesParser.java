/*
 * Collects MediaStream objects from a VAST MediaFiles element, reading from the XmlPullParser held
 * by the context. parse requires the parser on the MediaFiles start tag, walks events until the
 * MediaFiles end tag and leaves the parser there. Along the way it passes each MediaFile start tag
 * in the root namespace to parseMediaFileNode. That method reads the tag's attributes into a
 * MediaStream.Builder and takes the element text as the media URL. It returns null for an entry
 * that fails, so that entry is dropped instead of aborting the whole list.
 */
package jp.co.welnono.videoads.xml.parsers;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.MediaCodec;
import jp.co.welnono.videoads.MediaDelivery;
import jp.co.welnono.videoads.MediaFormat;
import jp.co.welnono.videoads.MediaStream;
import jp.co.welnono.videoads.VideoAdsException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MediaFilesParser extends ParserBase implements IParser<MediaStream> {
    private static final String TAG = MediaFilesParser.class.getSimpleName();

    public MediaFilesParser(IXmlContext context) throws VideoAdsException {
        super(context);
    }

    /**
     * The arguments are ignored. Streams go into a HashSet, so entries that are equal under
     * MediaStream's equality collapse to one, and the returned array has no defined order. null is
     * returned when no entry survives.
     */
    @Override
    public MediaStream[] parse(Object... args) throws VideoAdsException {
        try {
            if (mXmlContext == null || mXmlContext.getParser() == null) throw new VideoAdsException("VAST XML Context was not set or Parser was not initialized");
            XmlPullParser parser = mXmlContext.getParser();
            if (TextUtils.isEmpty(parser.getName())
                    || !(parser.getNamespace().equals(mXmlContext.getRootElementNamespace()))
                    || !(parser.getName().equals("MediaFiles"))
                    || !(parser.getEventType() == XmlPullParser.START_TAG)) throw new VideoAdsException("Any parameters are illegal");

            // Parse
            boolean done = false;

            Set<MediaStream> streams = new HashSet<MediaStream>();

            int eventType = parser.getEventType();
            while (!done) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Elements from other namespaces are only logged. Their children are still
                        // visited by this loop.
                        if (!parser.getNamespace().equals(mXmlContext.getRootElementNamespace())) {
                            Log.d(TAG, "Not matched with the namespace of top element: " + parser.getName());
                        } else {
                            if (parser.getName().equals("MediaFile")) {
                                MediaStream stream = parseMediaFileNode(parser);
                                if (stream != null) streams.add(stream);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // The end tag is matched by name only, and the parser is left on it for
                        // the caller.
                        if (parser.getName().equals("MediaFiles")) {
                            done = true;
                        }
                        break;
                }
                if (!done) {
                    eventType = parser.next();
                }
            }

            if (streams.size() > 0) {
                return streams.toArray(new MediaStream[0]);
            }
        } catch (XmlPullParserException e) {
            throw new VideoAdsException(e);
        } catch (IOException e) {
            throw new VideoAdsException(e);
        }
        return null;
    }

    /**
     * Called on a MediaFile start tag. Once nextText has run, the parser sits on that element's
     * end tag.
     */
    private MediaStream parseMediaFileNode(XmlPullParser parser) throws XmlPullParserException, IOException, VideoAdsException {

        MediaStream.Builder builder = new MediaStream.Builder();

        // Attributes are matched by exact, case-sensitive name, and unrecognized ones are ignored.
        // Numeric values go through Integer.parseInt. Boolean ones go through
        // Boolean.parseBoolean, which gives false for anything except "true" in any letter case.
        for(int i = 0; i < parser.getAttributeCount(); i++) {
            String attrName = parser.getAttributeName(i);
            String attrValue = parser.getAttributeValue(i);
            if (attrName.equals("delivery")) {
                builder.setDeliveryType(MediaDelivery.fromString(attrValue));
            } else if (attrName.equals("type")) {
                builder.setMediaFormat(MediaFormat.fromString(attrValue));
            } else if (attrName.equals("width")) {
                builder.setWidth(Integer.parseInt(attrValue));
            } else if (attrName.equals("height")) {
                builder.setHeight(Integer.parseInt(attrValue));
            } else if (attrName.equals("codec")) {
                builder.setCodec(MediaCodec.fromString(attrValue));
            } else if (attrName.equals("id")) {
                builder.setIdentifier(attrValue);
            } else if (attrName.equals("bitrate")) {
                builder.setBitrate(Integer.parseInt(attrValue));
            } else if (attrName.equals("minBitrate")) {
                builder.setMinBitrate(Integer.parseInt(attrValue));
            } else if (attrName.equals("maxBitrate")) {
                builder.setMaxBitrate(Integer.parseInt(attrValue));
            } else if (attrName.equals("scalable")) {
                builder.setScalable(Boolean.parseBoolean(attrValue));
            } else if (attrName.equals("maintainAspectRatio")) {
                builder.setMaintainAspectRatio(Boolean.parseBoolean(attrValue));
            } else if (attrName.equals("apiFramework")) {
                builder.setIdentifier(attrValue);
            }
        }

        // nextText consumes the element's text as the media URL and moves the parser to the
        // MediaFile end tag.
        String uri = parser.nextText().trim();
        try {
            // Check if the string is in URI form
            Uri.parse(uri);
            builder.setUri(uri);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Media File was ignored: " + uri);
            return null;
        }

        MediaStream stream = null;
        // If build rejects the collected values, the error is logged and null is returned. That
        // file is skipped while the rest of MediaFiles is still parsed.
        try {
            stream = builder.build();
        }catch (VideoAdsException e) {
            Log.e(TAG, "Illegal parameter was included in MediaFile Object");
        }
        return stream;
    }
}
