// Stand-in for ExoPlayer r1 (package com.google.android.exoplayer; only 2.x is served): a DASH
// manifest parser for what the app reads: Periods, AdaptationSets (type from
// contentType or mimeType), their ContentProtection elements (scheme UUID and cenc:pssh bytes) and
// Representations with their BaseURL resolved against the enclosing BaseURLs and the manifest URL.
package com.google.android.exoplayer.dash.mpd;

import android.util.Base64;
import android.util.Xml;

import com.google.android.exoplayer.upstream.UriLoadable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MediaPresentationDescriptionParser implements UriLoadable.Parser<MediaPresentationDescription> {

    @Override
    public MediaPresentationDescription parse(String connectionUrl, InputStream inputStream) throws IOException {
        try {
            XmlPullParser xpp = Xml.newPullParser();
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xpp.setInput(inputStream, null);
            while (xpp.next() != XmlPullParser.START_TAG) {
                if (xpp.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new IOException("No MPD element");
                }
            }
            // For this and other malformed input r1 throws ParserException, a subclass of
            // IOException; this stub throws plain IOException.
            if (!"MPD".equals(localName(xpp))) {
                throw new IOException("inputStream does not contain a valid media presentation description");
            }
            return parseMpd(xpp, connectionUrl);
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
    }

    private MediaPresentationDescription parseMpd(XmlPullParser xpp, String baseUrl)
            throws XmlPullParserException, IOException {
        // Other MPD attributes that r1 keeps, such as type, minBufferTime and
        // availabilityStartTime, are not read.
        long duration = parseDurationMs(xpp.getAttributeValue(null, "mediaPresentationDuration"));
        List<Period> periods = new ArrayList<>();
        String base = baseUrl;
        int depth = xpp.getDepth();
        while (next(xpp, depth)) {
            String name = localName(xpp);
            if ("BaseURL".equals(name)) {
                base = resolve(base, xpp.nextText());
            } else if ("Period".equals(name)) {
                periods.add(parsePeriod(xpp, base));
            } else {
                skip(xpp);
            }
        }
        return new MediaPresentationDescription(duration, periods);
    }

    private Period parsePeriod(XmlPullParser xpp, String baseUrl) throws XmlPullParserException, IOException {
        String id = xpp.getAttributeValue(null, "id");
        long start = parseDurationMs(xpp.getAttributeValue(null, "start"));
        List<AdaptationSet> sets = new ArrayList<>();
        String base = baseUrl;
        int depth = xpp.getDepth();
        while (next(xpp, depth)) {
            String name = localName(xpp);
            if ("BaseURL".equals(name)) {
                base = resolve(base, xpp.nextText());
            } else if ("AdaptationSet".equals(name)) {
                sets.add(parseAdaptationSet(xpp, base, sets.size()));
            } else {
                skip(xpp);
            }
        }
        return new Period(id, Math.max(0, start), sets);
    }

    private AdaptationSet parseAdaptationSet(XmlPullParser xpp, String baseUrl, int index)
            throws XmlPullParserException, IOException {
        String idAttr = xpp.getAttributeValue(null, "id");
        int id = idAttr == null ? index : parseInt(idAttr, index);
        int type = typeOf(xpp.getAttributeValue(null, "contentType"));
        if (type == AdaptationSet.TYPE_UNKNOWN) {
            type = typeOf(xpp.getAttributeValue(null, "mimeType"));
        }
        String setMimeType = xpp.getAttributeValue(null, "mimeType");
        List<Representation> representations = new ArrayList<>();
        List<ContentProtection> protections = new ArrayList<>();
        String base = baseUrl;
        int depth = xpp.getDepth();
        while (next(xpp, depth)) {
            String name = localName(xpp);
            if ("BaseURL".equals(name)) {
                base = resolve(base, xpp.nextText());
            } else if ("ContentProtection".equals(name)) {
                protections.add(parseContentProtection(xpp));
            } else if ("Representation".equals(name)) {
                Representation r = parseRepresentation(xpp, base, setMimeType);
                representations.add(r);
                if (type == AdaptationSet.TYPE_UNKNOWN) {
                    type = typeOf(r.mimeType);
                }
            } else {
                skip(xpp);
            }
        }
        return new AdaptationSet(id, type, representations, protections);
    }

    private ContentProtection parseContentProtection(XmlPullParser xpp) throws XmlPullParserException, IOException {
        String scheme = xpp.getAttributeValue(null, "schemeIdUri");
        UUID uuid = null;
        if (scheme != null && scheme.toLowerCase().startsWith("urn:uuid:")) {
            try {
                uuid = UUID.fromString(scheme.substring("urn:uuid:".length()));
            } catch (IllegalArgumentException e) {
                uuid = null;
            }
        }
        byte[] data = null;
        int depth = xpp.getDepth();
        while (next(xpp, depth)) {
            if ("pssh".equals(localName(xpp))) {
                data = Base64.decode(xpp.nextText().trim(), Base64.DEFAULT);
            } else {
                skip(xpp);
            }
        }
        return new ContentProtection(scheme, uuid, data);
    }

    private Representation parseRepresentation(XmlPullParser xpp, String baseUrl, String setMimeType)
            throws XmlPullParserException, IOException {
        String id = xpp.getAttributeValue(null, "id");
        String mimeType = xpp.getAttributeValue(null, "mimeType");
        if (mimeType == null) {
            mimeType = setMimeType;
        }
        int bandwidth = parseInt(xpp.getAttributeValue(null, "bandwidth"), -1);
        // Starts as null rather than at baseUrl, so a Representation with no BaseURL of its own
        // gets no index; r1 uses the inherited URL in that case.
        String base = null;
        long indexStart = 0;
        long indexLength = -1;
        int depth = xpp.getDepth();
        while (next(xpp, depth)) {
            String name = localName(xpp);
            if ("BaseURL".equals(name)) {
                base = resolve(baseUrl, xpp.nextText());
            } else if ("SegmentBase".equals(name)) {
                String range = xpp.getAttributeValue(null, "indexRange");
                if (range != null && range.contains("-")) {
                    String[] ends = range.split("-");
                    indexStart = Long.parseLong(ends[0].trim());
                    indexLength = Long.parseLong(ends[1].trim()) - indexStart + 1;
                }
                // SegmentBase's Initialization child, which r1 reads as the initialization range,
                // is skipped along with it.
                skip(xpp);
            } else {
                // Other elements, including SegmentList and SegmentTemplate, which r1 turns into
                // segment indexes, are skipped whole.
                skip(xpp);
            }
        }
        RangedUri index = base == null ? null : new RangedUri(base, indexStart, indexLength);
        return new Representation(id, mimeType, bandwidth, index);
    }

    private static int typeOf(String contentOrMimeType) {
        if (contentOrMimeType == null) {
            return AdaptationSet.TYPE_UNKNOWN;
        }
        String t = contentOrMimeType.toLowerCase();
        if (t.startsWith("video")) {
            return AdaptationSet.TYPE_VIDEO;
        }
        if (t.startsWith("audio")) {
            return AdaptationSet.TYPE_AUDIO;
        }
        if (t.startsWith("text") || t.equals("application/ttml+xml")) {
            return AdaptationSet.TYPE_TEXT;
        }
        return AdaptationSet.TYPE_UNKNOWN;
    }

    /** Advances to the next child start tag of the element at depth; false at its end tag. */
    private static boolean next(XmlPullParser xpp, int depth) throws XmlPullParserException, IOException {
        while (true) {
            int event = xpp.next();
            if (event == XmlPullParser.END_DOCUMENT
                    || (event == XmlPullParser.END_TAG && xpp.getDepth() == depth)) {
                return false;
            }
            if (event == XmlPullParser.START_TAG && xpp.getDepth() == depth + 1) {
                return true;
            }
        }
    }

    private static void skip(XmlPullParser xpp) throws XmlPullParserException, IOException {
        int depth = xpp.getDepth();
        while (xpp.getEventType() != XmlPullParser.END_TAG || xpp.getDepth() != depth) {
            if (xpp.next() == XmlPullParser.END_DOCUMENT) {
                return;
            }
        }
    }

    private static String localName(XmlPullParser xpp) {
        String name = xpp.getName();
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(colon + 1);
    }

    private static String resolve(String base, String relative) {
        String rel = relative.trim();
        if (base == null) {
            return rel;
        }
        try {
            return URI.create(base).resolve(rel).toString();
        } catch (IllegalArgumentException e) {
            return rel;
        }
    }

    private static int parseInt(String value, int fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** An xs:duration such as "PT1H2M3.5S" in milliseconds; -1 when absent or not understood. */
    private static long parseDurationMs(String value) {
        if (value == null) {
            return -1;
        }
        // Years, months and a leading minus, which xs:duration allows and r1 accepts, do not match
        // here and give -1.
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("^P(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:([\\d.]+)S)?)?$").matcher(value.trim());
        if (!m.matches()) {
            return -1;
        }
        double seconds = 0;
        if (m.group(1) != null) {
            seconds += Long.parseLong(m.group(1)) * 86400;
        }
        if (m.group(2) != null) {
            seconds += Long.parseLong(m.group(2)) * 3600;
        }
        if (m.group(3) != null) {
            seconds += Long.parseLong(m.group(3)) * 60;
        }
        if (m.group(4) != null) {
            seconds += Double.parseDouble(m.group(4));
        }
        return (long) (seconds * 1000);
    }
}
