/*
 * Builds VAST 3.0 documents from strings, runs them through AdParseUtil.parseAdsFromVastContext,
 * and checks the returned code and the ads appended to the list. In these cases 0 means accepted,
 * and every rejection returns 2002 without appending anything. parse adds the VAST root, and
 * linear nests a Linear body inside Ad, InLine, Creatives and Creative.
 */
package jp.co.welnono.videoads.xml.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.welnono.ulizaplayer.ads.loader.AdParseUtil;
import jp.co.welnono.videoads.Ad;
import jp.co.welnono.videoads.LinearAd;
import jp.co.welnono.videoads.tracking.ProgressTracking;
import jp.co.welnono.videoads.tracking.Tracking;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VAST rules of the videoads parsers: wrappers, what an InLine and a linear ad need, and a linear ad's tracking. */
@RunWith(RobolectricTestRunner.class)
public class VastParserRulesTest {
    /**
     * Every URL in the cases starts with this base, so only the suffix tells the expected values
     * apart.
     */
    static final String U = "http://127.0.0.1:18080/h/ads/";

    static final String MEDIA = "<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\">"
            + U + "ad.mp4</MediaFile></MediaFiles>";

    static String linear(String body) {
        return "<Ad><InLine><Creatives><Creative><Linear>" + body + "</Linear></Creative></Creatives></InLine></Ad>";
    }

    /**
     * Returns the parser's code and appends accepted ads to out. The string is encoded with the
     * platform default charset.
     */
    static int parse(String ads, List<Ad> out) {
        return AdParseUtil.parseAdsFromVastContext(("<VAST version=\"3.0\">" + ads + "</VAST>").getBytes(), out);
    }

    @Test
    public void aWrapperNeedsNoCreativesButAValidTagUriWhileAnInlineNeedsCreatives() {
        List<Ad> ads = new ArrayList<>();
        // The tag URI is padded with spaces yet comes back trimmed, and a wrapper with no
        // Creatives is accepted with no linear ad.
        assertEquals(0, parse("<Ad id=\"w\"><Wrapper><AdSystem>s</AdSystem><VASTAdTagURI> " + U + "vast </VASTAdTagURI>"
                + "<Impression>" + U + "imp</Impression></Wrapper></Ad>", ads));
        assertEquals(U + "vast", ads.get(0).getSecondaryUri());
        assertNull(ads.get(0).getLinearAd());
        // Cleared so that the size check at the end counts only the rejected cases below.
        ads.clear();
        // A tag URI with a space inside is rejected, as are an InLine without Creatives and a
        // wrapper with no tag URI.
        assertEquals(2002, parse("<Ad><Wrapper><VASTAdTagURI>http://a b/</VASTAdTagURI></Wrapper></Ad>", ads));
        assertEquals(2002, parse("<Ad><InLine><AdTitle>t</AdTitle></InLine></Ad>", ads));
        assertEquals(2002, parse("<Ad><Wrapper><Ad/></Wrapper></Ad>", ads));
        // a wrapper carries no media of its own; a duration needs media, media a duration
        assertEquals(2002, parse("<Ad><Wrapper><VASTAdTagURI>" + U + "vast</VASTAdTagURI><Creatives><Creative><Linear>"
                + "<Duration>00:00:15</Duration>" + MEDIA + "</Linear></Creative></Creatives></Wrapper></Ad>", ads));
        assertEquals(2002, parse(linear("<Duration>00:00:15</Duration>"), ads));
        assertEquals(2002, parse(linear(MEDIA), ads));
        // None of the six rejected documents added an ad.
        assertEquals(0, ads.size());
    }

    @Test
    public void aLinearAdKeepsSkipOffsetClicksAndOnlyValidTrackings() {
        List<Ad> ads = new ArrayList<>();
        assertEquals(0, parse("<Ad><InLine><Creatives><Creative><Linear skipoffset=\"00:00:05\"><Duration>00:00:30</Duration>" + MEDIA
                + "<TrackingEvents><Tracking event=\"start\">" + U + "start</Tracking>"
                + "<Tracking event=\"midpoint\">" + U + "mid</Tracking>"
                + "<Tracking event=\"progress\" offset=\"00:00:10\">" + U + "p10</Tracking>"
                + "<Tracking event=\"progress\" offset=\"10%\">" + U + "pct</Tracking>"
                + "<Tracking event=\"progress\">" + U + "none</Tracking>"
                + "<Tracking event=\"bogus\">" + U + "bogus</Tracking>"
                + "<Tracking event=\"complete\"> </Tracking></TrackingEvents>"
                + "<VideoClicks><ClickThrough>" + U + "site</ClickThrough><ClickTracking>" + U + "click</ClickTracking></VideoClicks>"
                + "</Linear></Creative></Creatives></InLine></Ad>", ads));
        LinearAd linear = ads.get(0).getLinearAd();
        // skipoffset 00:00:05 is read in milliseconds, so 5 s gives 5000.
        assertEquals(5000, linear.getSkipOffset());
        assertEquals(U + "site", linear.getClickThroughUri());
        // A TreeMap keyed by URI prints its entries in sorted order, so the expected string does
        // not depend on list order.
        Map<String, Tracking.Event> kept = new TreeMap<>();
        for (Tracking t : linear.getTrackingList()) kept.put(t.getUri(), t.getEventType());
        // The ClickTracking URL joins the list as a tracking. The progress with a percentage
        // offset, the progress with no offset, the unknown event and the complete with a blank URL
        // are all dropped.
        assertEquals("{" + U + "click=LinearVideoClickTracking, " + U + "mid=Midpoint, " + U + "p10=Progress, "
                + U + "start=Start}", kept.toString());
        // The kept progress tracking's offset of 00:00:10 becomes 10000 ms.
        for (Tracking t : linear.getTrackingList())
            if (t.getEventType() == Tracking.Event.Progress) assertEquals(10000, ((ProgressTracking) t).getOffset());
    }
}
