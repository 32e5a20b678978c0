/*
 * Reads Ad elements from a pull parser that sits on a VAST or Ad start tag and turns each one into
 * an Ad object. All reading goes through the single XmlPullParser held by the context, and this
 * loop advances it in place. On Linear and CompanionAds start tags the same parser is handed to
 * LinearAdParser or CompanionAdsParser along with the current CreativeParams, and those parsers
 * read forward from that point. The builder, the creatives holder and the wrapper flag belong to
 * one Ad: at its end tag the collected creatives are copied into the builder and the built Ad is
 * added to the result.
 */
package jp.co.welnono.videoads.xml.parsers;

import android.text.TextUtils;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.videoads.Ad;
import jp.co.welnono.videoads.CompanionAds;
import jp.co.welnono.videoads.LinearAd;
import jp.co.welnono.videoads.NonLinearAds;
import jp.co.welnono.videoads.VideoAdsException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * parse reads only from the context's parser; the arguments passed in are not used.
 */
public class AdParser extends ParserBase implements IParser<Ad> {
	
	private final static String	TAG = AdParser.class.getSimpleName();
	
	/*
	 * ctor
	 */
	public AdParser(IXmlContext context) throws VideoAdsException {
		super(context);
	}

	@Override
	public Ad[] parse(Object... objects) throws VideoAdsException {
		Log.enter(TAG, "parse", "");
		
		try {
			
			if ((mXmlContext == null) || (mXmlContext.getParser() == null)) {
				throw new VideoAdsException("VAST XML Context was not set or Parser was not initialized");
			}
			
			XmlPullParser	parser = mXmlContext.getParser();
			
			// The parser must already be on a START_TAG named VAST or Ad in the root namespace;
			// for example, starting on InLine is rejected here.
			if (TextUtils.isEmpty(parser.getName())
					|| !parser.getNamespace().equals(mXmlContext.getRootElementNamespace())
					|| !(parser.getName().equals("VAST") || parser.getName().equals("Ad"))
					|| parser.getEventType() != XmlPullParser.START_TAG) {
				throw new VideoAdsException("Any parameters are illegal");
			}
			
			ArrayList<Ad> ads = new ArrayList<Ad>();
			// The builder is non-null only between an Ad start tag and its end tag, which is how a
			// nested Ad start tag is detected below.
			Ad.Builder adBuilder = null;
			// Holds at most one Creatives element per Ad; it is cleared at each Ad end tag.
			CreativesType creatives = null;
			// Replaced at each Creative start tag and not cleared at Ad end; it is passed to the
			// child parsers.
			CreativeParams creativeParams = null;
			boolean endOfDoc = false;
			// Reset at each Ad start tag and set by Wrapper; it lets an Ad without Creatives pass
			// the end-tag check.
			boolean isWrapper = false;
			
			// The loop starts from the current event rather than calling next(), so the opening
			// tag itself is handled first; when started on Ad, this creates the builder.
			int	eventType = parser.getEventType();
			
			// parsing
			while (!endOfDoc) {
				
				switch (eventType) {
				
				case XmlPullParser.START_TAG:
					// Start tags outside the root namespace are skipped, but end tags below are
					// matched by name alone.
					if (parser.getNamespace().equals(mXmlContext.getRootElementNamespace())) {
						if (parser.getName().equals("Ad")) {
							if (adBuilder != null) {
								throw new VideoAdsException("Syntax Error: InLine/Wrapper might be nested", 1002);
							}
							adBuilder = new Ad.Builder();
							for (int index = 0; index < parser.getAttributeCount(); index++) {
									
								if (parser.getAttributeName(index).equals("id")) {
									adBuilder.setIdentifier(parser.getAttributeValue(index));
								} else if (parser.getAttributeName(index).equals("sequence")) {
									// A sequence value that is not a decimal integer makes
									// Integer.valueOf throw NumberFormatException, which the catch
									// clauses at the end of this method do not wrap.
									adBuilder.setSequence(Integer.valueOf(parser.getAttributeValue(index)));
								}
							}
							isWrapper = false;
						} else if (parser.getName().equals("InLine")) {
								
						} else if (parser.getName().equals("Wrapper")) {
							isWrapper = true;
						} else if (parser.getName().equals("AdSystem")) {
							adBuilder.setAdSystem(parser.nextText());
						} else if (parser.getName().equals("AdTitle")) {
							adBuilder.setAdTitle(parser.nextText());
						} else if (parser.getName().equals("Description")) {
							adBuilder.setDescription(parser.nextText());
						} else if (parser.getName().equals("Advertiser")) { 
							adBuilder.setAdvertiser(parser.nextText());
						} else if (parser.getName().equals("Pricing")) {
							
						} else if (parser.getName().equals("Survey")) {
							String uri = parser.nextText().trim();
							try {
								// URI.create is used only to validate the text; the trimmed string
								// is what gets stored, and an invalid value is logged and dropped.
								URI.create(uri);
								adBuilder.setSurvey(uri);
							} catch (IllegalArgumentException e) {
								Log.w(TAG, "Survey was ignored: " + uri);
							}
						} else if (parser.getName().equals("Error")) {
							String uri = parser.nextText().trim();
							try {
								URI.create(uri);
								// Error may also appear outside any Ad, so the builder is checked
								// for null before use.
								if (adBuilder != null) {
									adBuilder.addErrorTracking(uri);
								} else {
									Log.w(TAG, "Error outside of Ad was ignored: " + uri);
								}
							} catch (IllegalArgumentException e) {
								Log.w(TAG, "Error was ignored: " + uri);
							}
						} else if (parser.getName().equals("Impression")) {
							String uri = parser.nextText().trim();
							try {
								URI.create(uri);
								adBuilder.addImpressionTracking(uri);
							} catch (IllegalArgumentException e) {
								Log.w(TAG, "Impression was ignored: " + uri);
							}
						} else if (parser.getName().equals("VASTAdTagURI")) {
							String uri = parser.nextText().trim();
							try {
								URI.create(uri);
								adBuilder.setSecondaryUri(uri);
							} catch (IllegalArgumentException e) {
								// Unlike Survey, Error and Impression, an invalid VASTAdTagURI
								// aborts the whole parse with code 1002.
								throw new VideoAdsException("VASTAdTagURI URI (" + uri + ") is not valid", e, 1002);
							}
						} else if (parser.getName().equals("Creatives")) {
							if (creatives != null) {
								throw new VideoAdsException("Syntax Error: Multiple Creatives in single Ad were found", 1002);
							}
							creatives = new CreativesType();
						} else if (parser.getName().equals("Creative")) { 
							creativeParams = new CreativeParams();
							for (int index = 0; index < parser.getAttributeCount(); index++) {
								
								if (parser.getAttributeName(index).equals("id")) {
									creativeParams.identifier = parser.getAttributeValue(index);
								} else if (parser.getAttributeName(index).equals("sequence")) {
									// The same NumberFormatException rule applies here as for the
									// Ad sequence.
									creativeParams.sequence = Integer.valueOf(parser.getAttributeValue(index));
								} else if (parser.getAttributeName(index).equalsIgnoreCase("AdID")) {
									creativeParams.adIdentifier = parser.getAttributeValue(index);
								} else if (parser.getAttributeName(index).equals("apiFramework")) {
									creativeParams.apiFramework = parser.getAttributeValue(index);
								}
							}
						} else if (parser.getName().equals("Linear")) {
							
							if (creatives == null || creativeParams == null) {
								throw new VideoAdsException("Syntax Error: Linear Element was found from out of Creative", 1002);
							}
							
							IParser<LinearAd> parser2 = new LinearAdParser(mXmlContext);
							// The child parser reads the Linear subtree from the shared parser,
							// and the loop continues from wherever it stops.
							LinearAd[] linearAds = parser2.parse(parser, creativeParams);
							// Exactly one element is required: null fails, more than one is a
							// syntax error, and a second Linear in the same Creatives is rejected.
							if (linearAds == null) {
								throw new VideoAdsException("Failed to parse Ad Element with unknown error");
							} else if (linearAds.length > 1) {
								throw new VideoAdsException("Syntax Error: Multiple Linear Element were found", 1002);
							}
							if (creatives.linearAd != null) {
								throw new VideoAdsException("Already LinearAd was set");
							}
							creatives.linearAd = linearAds[0];

						} else if (parser.getName().equals("NonLinearAds")) { 
							
						} else if (parser.getName().equals("CompanionAds")) { 
							
							if (creatives == null || creativeParams == null) {
								throw new VideoAdsException("Syntax Error: CompanionAds Element was found from out of Creative", 1002);
							}
							
							IParser<CompanionAds> parser2 = new CompanionAdsParser(mXmlContext);
							// CompanionAdsParser returns with the parser on the CompanionAds end
							// tag, so the next() at the bottom of the loop moves past it.
							CompanionAds[] companionAds = parser2.parse(parser, creativeParams);
							if (companionAds == null) {
								throw new VideoAdsException("Failed to parse Ad Element with unknown error");
							} else if (companionAds.length > 1) {
								throw new VideoAdsException("Syntax Error: Multiple CompanionAds Element were found", 1002);
							}
							if (creatives.companionAds != null) {
								throw new VideoAdsException("Already CompanionAds was set");
							}
							creatives.companionAds = companionAds[0];
							
						} else if (parser.getName().equals("Extensions")) { 
							
						}
					}
					
					break;
					
				case XmlPullParser.END_TAG:
					if (parser.getName().equals("Ad")) {
						// Only an InLine Ad must contain Creatives; a Wrapper may end without
						// them.
						if (!isWrapper && creatives == null) {
							throw new VideoAdsException("Syntax Error: No Creatives was found", 1002);
						}
						if (creatives != null) {
							adBuilder.setLinearAd(creatives.linearAd);
							adBuilder.setNonLinearAds(creatives.nonLinearAds);
							adBuilder.setCompanionAds(creatives.companionAds);
						}
						ads.add(adBuilder.build());
						// Clearing the builder and the creatives allows the next Ad in the same
						// VAST to start fresh.
						adBuilder = null;
						creatives = null;
					} else if (parser.getName().equals("Extensions")) {
						
					} else if (parser.getName().equals("VAST")) {
						// Only the VAST end tag stops the loop.
						endOfDoc = true;
					}
					break;
					
				default:
				}
				
				// next() is skipped after the VAST end tag, so the caller finds the parser still
				// on that tag.
				if (!endOfDoc) {
					eventType = parser.next();
				}
			}
			
			// An empty list gives null, not an empty array.
			return (ads.size() > 0 ? ads.toArray(new Ad[0]) : null);
			
		} catch (XmlPullParserException e) {
			// Pull-parser and I/O errors are wrapped as VideoAdsException.
			throw new VideoAdsException(e);
		} catch (IOException e) {
			throw new VideoAdsException(e);
		}
	}

	/**
	 * Holds the attributes of the latest Creative; id and sequence match exactly and AdID ignores
	 * case, and unset fields keep null or 0.
	 */
	class CreativeParams {
		String		identifier = null;
		int			sequence = 0;
		String		adIdentifier = null;
		String		apiFramework = null;
	}
	
	/**
	 * Holds the creatives for one Ad, filled by the child parsers and copied into the Ad builder
	 * at the Ad end tag.
	 */
	class CreativesType {
		LinearAd	linearAd = null;
		NonLinearAds	nonLinearAds = null;
		CompanionAds	companionAds = null;
	}
}
