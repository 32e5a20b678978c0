/*
 * Reads VMAP markup from a shared pull parser and turns each AdBreak element into an AdBreak. The
 * loop walks parser events, opening one AdBreak.Builder at each AdBreak start tag, filling it from
 * that tag's attributes and from its AdSource, AdTagURI and TrackingEvents children, and building
 * it at the matching end tag. TrackingEvents is handed to TrackingEvnetsParser on the same parser,
 * which moves the shared position. The loop stops at the VMAP end tag, and XML or I/O failures are
 * rethrown as VideoAdsException.
 */
package jp.co.welnono.videoads.xml.parsers;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.AdBreak;
import jp.co.welnono.videoads.AdTemplateType;
import jp.co.welnono.videoads.VideoAdsException;
import jp.co.welnono.videoads.tracking.Tracking;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class expects the parser to be positioned at a VMAP or AdBreak start tag
 */
public class AdBreakParser extends ParserBase implements IParser<AdBreak> {
	private static final String TAG = "AdBreakParser";
	
	public AdBreakParser(IXmlContext context) throws VideoAdsException {
		super(context);
	}
	
	@Override
	public AdBreak[] parse(Object... params) throws VideoAdsException {
		Log.enter(TAG, "parse", "");

		try {
			if (mXmlContext == null || mXmlContext.getParser() == null) { throw new VideoAdsException("VAST XML Context was not set or Parser was not initialized"); }

			XmlPullParser parser = mXmlContext.getParser();
			// The parser must sit on a start tag named VMAP or AdBreak in the root namespace;
			// anything else is rejected before reading.
			if (TextUtils.isEmpty(parser.getName()) == true || !parser.getNamespace().equals(mXmlContext.getRootElementNamespace()) || (!parser.getName().equals("VMAP") && !parser.getName().equals("AdBreak")) || parser.getEventType() != XmlPullParser.START_TAG) { throw new VideoAdsException("Any parameters are illegal"); }

			List<AdBreak> list = new ArrayList<AdBreak>();
			int eventType = parser.getEventType();
			// Holds the AdBreak being assembled; it is non-null only between an AdBreak start tag
			// and its end tag.
			AdBreak.Builder currentAdBreak = null;
			boolean done = false;
			while (!done) {
				switch(eventType) {
				case XmlPullParser.START_TAG:
					// Start tags from other namespaces are skipped without reading their
					// attributes, though their children are still visited.
					if (parser.getNamespace().equals(mXmlContext.getRootElementNamespace()) == false) {
						break;
					}
					
					if (parser.getName().equals("AdBreak")) {
						if (currentAdBreak != null) { throw new VideoAdsException("AdBreak might be nested or previous builder was not completed"); }
						currentAdBreak = new AdBreak.Builder();

						// Attributes are matched by exact name and unrecognised ones are ignored;
						// a malformed timeOffset throws.
						for (int index = 0; index < parser.getAttributeCount(); ++index) {
							if (parser.getAttributeName(index).equals("timeOffset")) {
								parseTimeOffset(currentAdBreak, parser.getAttributeValue(index));
							} else if(parser.getAttributeName(index).equals("breakType")) {
								 parseBreakType(currentAdBreak, parser.getAttributeValue(index));
							} else if(parser.getAttributeName(index).equals("breakId")) {
								currentAdBreak.setBreakId(parser.getAttributeValue(index));
							}
						}
					} else if (parser.getName().equals("AdSource")) {
						for(int index = 0; index < parser.getAttributeCount(); ++ index) {
							// id: ignored
							if(parser.getAttributeName(index).equals("id")) {
								;
							} else if (parser.getAttributeName(index).equals("allowMultipleAds")) {
								currentAdBreak.setAllowMultipleAds(Boolean.parseBoolean(parser.getAttributeValue(index)));
							} else if (parser.getAttributeName(index).equals("followRedirects")) {
								currentAdBreak.setFollowRedirects(Boolean.parseBoolean(parser.getAttributeValue(index)));
							}
						}
					} else if (parser.getName().equals("AdTagURI")) {
						// templateType is read as an attribute with no namespace; a value that
						// fromString maps to null or UNKNOWN is a syntax error with code 1002.
						String typeVal = parser.getAttributeValue(null, "templateType");
						AdTemplateType type = AdTemplateType.fromString(typeVal);
						if (type != null && type != AdTemplateType.UNKNOWN) {
							currentAdBreak.setAdTemplateType(type);
							// nextText consumes the element's text and leaves the parser on the
							// AdTagURI end tag, which the END_TAG branch then ignores.
							String uri = parser.nextText().trim();
							currentAdBreak.setUri(uri);
						} else {
							throw new VideoAdsException("Syntax Error: templateType was not specified or unknown ("+typeVal+")", 1002);
						}
					} else if (parser.getName().equals("TrackingEvents")) {
						// The nested parser reads from the same parser, so this loop resumes from
						// wherever it stops; a null result adds no tracking.
						Tracking[] trackings = new TrackingEvnetsParser(mXmlContext).parse();
						if(trackings != null) {
							for(Tracking tracking : trackings) {
								currentAdBreak.addTracking(tracking);
							}
						}
					} else if (parser.getName().equals("Extensions")) {
						// Extensions are not handled
					}
					break;
				case XmlPullParser.END_TAG:
					if(parser.getName().equals("AdBreak")) {
						try {
							// A build failure is logged and only that AdBreak is dropped; parsing
							// continues with the next one.
							AdBreak ab = currentAdBreak.build();
							if (ab != null) {
								list.add(ab);
							}
						} catch (VideoAdsException e) {
							Log.e(TAG, "Unable to solve AdBreak with error", e);
						} finally {
							// Cleared whatever the outcome of the build, so the next AdBreak
							// start tag is accepted.
							currentAdBreak = null;
						}
					} else if(parser.getName().equals("Extensions")) {
						// nothing to do at the end of Extensions
					} else if(parser.getName().equals("VMAP")) {
						done = true;
					}
					break;
				}
				// At the VMAP end tag the parser is not advanced, so it is left positioned on that
				// tag.
				if(!done) {
					eventType = parser.next();
				}
			}
			// When no AdBreak was built the result is null, not an empty array.
			if(list.size() > 0) {
				return list.toArray(new AdBreak[0]);
			} else {
				return null;
			}
		} catch (XmlPullParserException e) {
			throw new VideoAdsException(e);
		} catch (IOException e) {
			throw new VideoAdsException(e);
		}
	}
	
	/**
	 * Combines a comma-separated list into bit flags: linear 1, nonlinear 2, display 4, e.g.
	 * "linear, display" gives 5. Tokens are trimmed, and unknown ones add nothing, so an
	 * all-unknown list stores 0.
	 */
	private void parseBreakType(AdBreak.Builder builder, String typeString) {
		String[] parts = typeString.split(",");
		int breakType = 0;
		for(String part : parts) {
			if(part.trim().equals("linear")) {
				breakType |= 1;
			} else if(part.trim().equals("nonlinear")) {
				breakType |= 2;
			} else if(part.trim().equals("display")) {
				breakType |= 4;
			} else {
				// unknown breakType and so ignored
			}
		}
		builder.setBreakType(breakType);
	}
	
	/**
	 * Maps the timeOffset attribute onto the builder. start and end become fixed constants; a
	 * trailing % means a percentage from 0 to 100, e.g. "25%" gives 25; a trailing m means a value
	 * from 1 to 100 stored as POSITION; anything else goes to ParserUtils, whose negative result
	 * marks an unknown format. Every rejected value throws with code 1002.
	 */
	private void parseTimeOffset(AdBreak.Builder builder, String offsetString) throws VideoAdsException {
		if(offsetString.equals("start")) {
			builder.setTimeOffset(AdBreak.TIME_OFFSET_START);
		} else if(offsetString.equals("end")) {
			builder.setTimeOffset(AdBreak.TIME_OFFSET_END);
		} else if (offsetString.endsWith("%")) {
			int offset = 0;
			try {
				offset = Integer.parseInt(offsetString.substring(0, offsetString.length()-1));
			} catch (NumberFormatException e) {
				throw new VideoAdsException("Syntax Error: including Invalid Value in offset: "+offsetString, 1002);
			}
			if (offset < 0 || offset > 100) {
				throw new VideoAdsException("Syntax Error: including Invalid Value in offset: "+offsetString, 1002);
			}
			builder.setTimeOffset(offset, AdBreak.TimeOffset.Type.PERCENTAGE);
		} else if (offsetString.endsWith("m")) {
			int offset = 0;
			try {
				offset = Integer.parseInt(offsetString.substring(0, offsetString.length()-1));
			} catch (NumberFormatException e) {
				throw new VideoAdsException("Syntax Error: including Invalid Value in offset: "+offsetString, 1002);
			}
			if (offset <= 0 || offset > 100) {
				throw new VideoAdsException("Syntax Error: including Invalid Value in offset: "+offsetString, 1002);
			}
			builder.setTimeOffset(offset, AdBreak.TimeOffset.Type.POSITION);
		} else {
			int offset = ParserUtils.getOffsetMilliSecondFromString(offsetString);
			if (offset < 0) {
				throw new VideoAdsException("Syntax Error: format for offset is unknown: " + offsetString, 1002);
			}
			builder.setTimeOffset(offset, AdBreak.TimeOffset.Type.SECOND);
		}
	}
}
