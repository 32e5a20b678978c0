/*
 * Reads one CompanionAds element from the shared pull parser and turns it into a CompanionAds
 * object. parse requires the parser to be on the CompanionAds start tag. It takes the identifier,
 * ad identifier and sequence from an AdParser.CreativeParams passed as the first argument, then
 * loops to the matching end tag. Each Companion start tag goes to parserCompanionNode, which reads
 * the attributes through parseCompanionAttributes, gathers resources, click URLs, text and
 * tracking, and adds the built Companion to the shared builder. The parser is left on the
 * CompanionAds end tag for the caller.
 */
package jp.co.welnono.videoads.xml.parsers;

import android.text.TextUtils;

import java.io.IOException;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.Companion;
import jp.co.welnono.videoads.CompanionAds;
import jp.co.welnono.videoads.VideoAdsException;
import jp.co.welnono.videoads.tracking.Tracking;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CompanionAdsParser extends ParserBase implements IParser<CompanionAds> {

	private final static String TAG = CompanionAdsParser.class.getSimpleName();
	
	public CompanionAdsParser(IXmlContext context) throws VideoAdsException {
		super(context);
	}

	@Override
	public CompanionAds[] parse(Object... objects) throws VideoAdsException {
		Log.enter(TAG, "parse", "");
		
		try {
			
			if ((mXmlContext == null) || (mXmlContext.getParser() == null)) {
				throw new VideoAdsException("VAST XML Context was not set or Parser was not initialized");
			}
			
			XmlPullParser	parser = mXmlContext.getParser();
			
			// Parsing <CompanionAds> Element, so check the current node.
			if (TextUtils.isEmpty(parser.getName())
					|| !parser.getNamespace().equals(mXmlContext.getRootElementNamespace())
					|| !parser.getName().equals("CompanionAds")
					|| parser.getEventType() != XmlPullParser.START_TAG) {
				throw new VideoAdsException("Any parameters are illegal");
			}
			
			// The builder is created before the loop so that the CreativeParams values can be
			// placed in it first.
			CompanionAds.Builder companionAdsBuilder = new CompanionAds.Builder();
			boolean endOfDoc = false;
			CompanionAds companionAds = null;
			
			// The arguments are optional; a missing first argument, or one of another type, leaves
			// these builder fields unset.
			if (objects != null && objects.length > 0) {
				if (objects[0] instanceof AdParser.CreativeParams) {
					AdParser.CreativeParams creativeParams = (AdParser.CreativeParams)objects[0];
					companionAdsBuilder.setIdentifier(creativeParams.identifier);
					companionAdsBuilder.setAdIdentifier(creativeParams.adIdentifier);
					companionAdsBuilder.setSequence(creativeParams.sequence);
				}
			}
			
			// Starting from the current event means the required attribute on the opening tag is
			// read in the first iteration.
			int	eventType = parser.getEventType();
			
			// parsing
			while (!endOfDoc) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (parser.getNamespace().equals(mXmlContext.getRootElementNamespace())) {
						if (parser.getName().equals("CompanionAds")) {
							// attribute - required
							String required = parser.getAttributeValue(null, "required");
							// Values are matched case-sensitively: "all" gives ALL and "any" gives
							// ANY, while "none", an absent or empty value, or something like "All"
							// all give NONE.
							if (!TextUtils.isEmpty(required)) {
								if (required.equals("all")) {
									companionAdsBuilder.setRequired(CompanionAds.Required.ALL);
								} else if (required.equals("any")) {
									companionAdsBuilder.setRequired(CompanionAds.Required.ANY);
								} else if (required.equals("none")) {
									companionAdsBuilder.setRequired(CompanionAds.Required.NONE);
								} else {
									Log.v(TAG, "Unknown attribute was set in required: " + required);
									companionAdsBuilder.setRequired(CompanionAds.Required.NONE);
								}
							} else {
								companionAdsBuilder.setRequired(CompanionAds.Required.NONE);
							}
						} else if (parser.getName().equals("Companion")) {
							try {
								// The helper returns with the parser on the Companion end tag. If
								// it throws instead, that Companion is dropped, and the loop goes
								// on from wherever the parser stopped, ignoring the leftover child
								// tags.
								parserCompanionNode(parser, companionAdsBuilder);									
							} catch (VideoAdsException e) {
								Log.w(TAG, "Failed to parse Companion, continue to parse");
							}
						}
					}
					break;
					
				case XmlPullParser.END_TAG:
					// The first CompanionAds end tag ends the loop, whatever its namespace.
					if (parser.getName().equals("CompanionAds")) {
						companionAds = companionAdsBuilder.build();
						endOfDoc = true;
					} 
					break;
					
				default:
				}
				
				// No next() is called after the end tag, so the calling loop does the advancing.
				if (!endOfDoc) {
					eventType = parser.next();
				}
			}
			
			// Returns a one-element array, or null when no CompanionAds was built.
			return (companionAds == null ? null : new CompanionAds[] { companionAds });
			
		} catch (XmlPullParserException e) {
			throw new VideoAdsException(e);
		} catch (IOException e) {
			throw new VideoAdsException(e);
		}
	}
	
	// <Companion> Element Parser
	private void parserCompanionNode(XmlPullParser parser, CompanionAds.Builder companionAdsBuilder)
		throws VideoAdsException, XmlPullParserException, IOException {
		
		// Reads from the current Companion start tag through its end tag. Each Companion gets a
		// fresh builder, and a child tag seen before that start tag throws.
		int	eventType = parser.getEventType();
		boolean	endOfDoc = false;
		Companion	companion = null;
		Companion.Builder	companionBuilder = null;
		
		while (!endOfDoc) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				if (parser.getNamespace().equals(mXmlContext.getRootElementNamespace())) {
					if (parser.getName().equals("Companion")) {
						companionBuilder = new Companion.Builder();
						CompanionAdsParser.this.parseCompanionAttributes(parser, companionBuilder);
					} else {
						
						// Check <Companion> Element position
						if (companionBuilder == null) {
							// A child tag arriving before any Companion start tag means this
							// method was not entered on a Companion; the caller logs this and
							// continues.
							throw new VideoAdsException("Could not parse companion, illegal state");
						}
						
						if (parser.getName().equals("StaticResource")
							|| parser.getName().equals("IFrameResource")
							|| parser.getName().equals("HTMLResource")) {
							
							Companion.ResourceType	resourceType = null;
							
							if (parser.getName().equals("StaticResource")) {
								String	creativeType = parser.getAttributeValue(null, "creativeType");
								// The resource type comes from the creativeType attribute. If
								// fromString gives null, the break leaves the switch without
								// reading the text, so that text is passed over as ordinary
								// events.
								resourceType = Companion.ResourceType.fromString(creativeType);
								if (resourceType == null) {
									Log.i(TAG, "Unkonwn Resource Type was specified: " + creativeType);
									break;
								}
							} else if (parser.getName().equals("IFrameResource")) {
								resourceType = Companion.ResourceType.HTML_IFRAME;
							} else if (parser.getName().equals("HTMLResource")) {
								resourceType = Companion.ResourceType.HTML_SNIPPET;
							}
							
							// nextText reads the element text and moves the parser to its end tag;
							// after trimming, empty text is logged and no resource is added.
							String	uri = parser.nextText().trim();
							
							if (TextUtils.isEmpty(uri)) {
								Log.i(TAG, "No URI of " + parser.getName() + " was specified: line="
										+ parser.getLineNumber());
							} else {
								companionBuilder.addResource(new Companion.Resource(uri, resourceType));
							}
						} else if (parser.getName().equals("CompanionClickThrough")) {
							String uri = parser.nextText().trim();
							if (TextUtils.isEmpty(uri)) {
								Log.i(TAG, "No URI of " + parser.getName() + " was specified: line="
										+ parser.getLineNumber());
							} else {
								companionBuilder.setClickThroughUrl(uri);
							}
						} else if (parser.getName().equals("CompanionClickTracking")) {
							String uri = parser.nextText().trim();
							if (TextUtils.isEmpty(uri)) {
								Log.i(TAG, "No URI of " + parser.getName() + " was specified: line="
										+ parser.getLineNumber());
							} else {
								// Click tracking URLs go into the same tracking list as
								// TrackingEvents entries, tagged with the CompanionClickTracking
								// event.
								companionBuilder.addTracking(new Tracking(Tracking.Event.CompanionClickTracking, uri));							
							}
						} else if (parser.getName().equals("AltText")) {
							String	alt = parser.nextText().trim();
							if (TextUtils.isEmpty(alt)) {
								Log.i(TAG, "No " + parser.getName() + " was specified: line="
										+ parser.getLineNumber());
							} else {
								companionBuilder.setAltText(alt);
							}
						} else if (parser.getName().equals("AdParameters")) {
							String adParameters = parser.nextText().trim();
							if (TextUtils.isEmpty(adParameters)) {
								Log.i(TAG, "No " + parser.getName() + " was specified: line="
										+ parser.getLineNumber());
							} else {
								companionBuilder.setAdParameters(adParameters);
							}
						} else if (parser.getName().equals("TrackingEvents")) {
							// <TrackingEvents> Parser
							IParser<Tracking> trackingEventsParser =
								new TrackingEvnetsParser(mXmlContext);
							// The tracking parser reads the TrackingEvents subtree from the shared
							// parser; a null result adds nothing.
							Tracking[] trackings = trackingEventsParser.parse(parser);
							if (trackings != null) {
								for (Tracking tracking : trackings) {
									companionBuilder.addTracking(tracking);
								}
							}
						}
					}
				}
				break;
				
			case XmlPullParser.END_TAG:
				if (parser.getName().equals("Companion")) {
					// Building clears the per-Companion builder and ends the loop; a null build
					// result is not added.
					companion = companionBuilder.build();
					companionBuilder = null;
					endOfDoc = true;
					if (companion != null) {
						companionAdsBuilder.addCompanion(companion);
					}
				}
				break;
				
			default:
			}
			
			if (!endOfDoc) {
				eventType = parser.next();
			}
		}		
	}
	
	// Dispatch each Attributes
	private void parseCompanionAttributes(XmlPullParser parser, Companion.Builder companionBuilder) throws VideoAdsException, XmlPullParserException {
		
		// check that the current node is a <Companion> start tag.
		if (TextUtils.isEmpty(parser.getName())
				|| !parser.getName().equals("Companion")
				|| parser.getEventType() != XmlPullParser.START_TAG) {
			throw new VideoAdsException("Any parameters are illegal");
		}
		
		// attribute - id
		String	value = parser.getAttributeValue(null, "id");
		// String attributes are set only when non-empty, so an absent or empty id leaves the
		// builder's default in place.
		if (!TextUtils.isEmpty(value)) {
			companionBuilder.setIdentifier(value);
		}
				
		// attribute - apiFramework
		value = parser.getAttributeValue(null, "apiFramework");
		if (!TextUtils.isEmpty(value)) {
			companionBuilder.setApiFrameworks(value);
		}
				
		// attribute - adSlotId
		value = parser.getAttributeValue(null, "adSlotId");
		if (!TextUtils.isEmpty(value)) {
			companionBuilder.setAdSlotId(value);
		}
		// attribute - width
		int width = getAttributeValueAsInteger(parser, "width");
		if (width > 0) {
			companionBuilder.setWidth(width);
		}
				
		// attribute - height
		int height = getAttributeValueAsInteger(parser, "height");
		if (height > 0) {
			companionBuilder.setHeight(height);
		}
				
		// attribute - assetWidth
		int assetWidth = getAttributeValueAsInteger(parser, "assetWidth");
		if (assetWidth > 0) {
			companionBuilder.setAssetWidth(assetWidth);
		}
				
		// attribute - assetHeight
		int assetHeight = getAttributeValueAsInteger(parser, "assetHeight");
		if (assetHeight > 0) {
			companionBuilder.setAssetHeight(assetHeight);
		}
		
		// The expanded sizes follow the same positive-only rule.
		int expandedWidth = getAttributeValueAsInteger(parser, "expandedWidth");
		if (expandedWidth > 0) {
			companionBuilder.setExpandedWidth(expandedWidth);
		}
		
		int expandedHeight = getAttributeValueAsInteger(parser, "expandedHeight");
		if (expandedHeight > 0) {
			companionBuilder.setExpandedHeight(expandedHeight);
		}
	}

	/**
	 * Parses the attribute as a decimal int. A missing or empty value gives -1, while "12.5" or an
	 * overflowing "99999999999" throws NumberFormatException, which is logged with the line number
	 * and also gives -1.
	 */
	private int getAttributeValueAsInteger(XmlPullParser parser, String name) {
		
		String	value = parser.getAttributeValue(null, name);
		
		if (TextUtils.isEmpty(value)) {
			return -1;
		}
		
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			Log.i(TAG, "Unexpected value was specified: attribute=" + name + ", line=" + parser.getLineNumber());
			return -1;
		}
	}
}
