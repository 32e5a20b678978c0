/*
 * Feeds small VAST and VMAP documents to AdParseUtil and checks both the items it adds to a
 * caller's list and the code it returns. The code is 0 on success, 2000 for an unknown root, 2002
 * for a syntax or schema problem, and 2004 for a document with no ad. The error tests share one
 * list, and its final size of 0 shows that failing documents add nothing. The vmap and adBreak
 * helpers build VMAP documents one break at a time, so offsets and break types can be varied.
 */
package jp.co.welnono.ulizaplayer.ads.loader;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import jp.co.welnono.videoads.Ad;
import jp.co.welnono.videoads.AdBreak;
import jp.co.welnono.videoads.xml.parsers.ParserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VAST/VMAP rules the player's ad client rests on (AdParseUtil over the videoads parsers). */
@RunWith(RobolectricTestRunner.class)
public class AdParseUtilTest {

    /**
     * The smallest inline ad used here: one 15-second linear creative with a single progressive
     * mp4 media file.
     */
    static final String VAST = "<VAST version=\"3.0\"><Ad id=\"a1\"><InLine><AdSystem>s</AdSystem><AdTitle>Drill ad</AdTitle>"
            + "<Impression>http://127.0.0.1:18080/h/ads/imp</Impression><Creatives><Creative><Linear>"
            + "<Duration>00:00:15</Duration><MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\">"
            + "http://127.0.0.1:18080/h/ads/ad.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>";

    @Test
    public void vastInlineAdGivesItsLinearCreative() {
        List<Ad> ads = new ArrayList<>();
        assertEquals(0, AdParseUtil.parseAdsFromVastContext(VAST.getBytes(StandardCharsets.UTF_8), ads));
        assertEquals(1, ads.size());
        assertEquals("Drill ad", ads.get(0).getAdTitle());
        // The 00:00:15 duration comes back in milliseconds: 15 × 1000 = 15000.
        assertEquals(15000, ads.get(0).getLinearAd().getDuration());
        // The first media stream is taken; the VAST has exactly one.
        assertEquals("http://127.0.0.1:18080/h/ads/ad.mp4",
                ads.get(0).getLinearAd().getMediaStreamList().iterator().next().getUri());
    }

    @Test
    public void vastErrorsMapToTheirCodes() {
        List<Ad> ads = new ArrayList<>();
        // no version: syntax error 1002 -> 2002
        assertEquals(2002, AdParseUtil.parseAdsFromVastContext("<VAST><Ad id=\"x\"/></VAST>".getBytes(), ads));
        // unknown element under VAST -> 2002
        assertEquals(2002, AdParseUtil.parseAdsFromVastContext("<VAST version=\"3.0\"><Foo/></VAST>".getBytes(), ads));
        // only an Error element (no ad) -> 2004
        assertEquals(2004, AdParseUtil.parseAdsFromVastContext(
                "<VAST version=\"3.0\"><Error>http://x/e</Error></VAST>".getBytes(), ads));
        // another root -> 2000
        assertEquals(2000, AdParseUtil.parseAdsFromVastContext("<VMAP version=\"1.0\"/>".getBytes(), ads));
        // All four documents failed, so none of them added an ad to the shared list.
        assertEquals(0, ads.size());
    }

    @Test
    public void vastRootErrorBetweenAdsAndCreativesPerAd() {
        // an Error directly under VAST while no Ad is open is skipped; each Ad has its own Creatives
        String ad = VAST.substring(VAST.indexOf("<Ad "), VAST.indexOf("</VAST>"));
        // Two ads with an Error between them; the second copy is renamed to a2 and "Second ad" so
        // the two can be told apart.
        String doc = "<VAST version=\"3.0\">" + ad + "<Error>http://127.0.0.1:18080/h/ads/err</Error>"
                + ad.replace("a1", "a2").replace("Drill ad", "Second ad") + "</VAST>";
        List<Ad> ads = new ArrayList<>();
        assertEquals(0, AdParseUtil.parseAdsFromVastContext(doc.getBytes(StandardCharsets.UTF_8), ads));
        assertEquals(2, ads.size());
        assertEquals("Second ad", ads.get(1).getAdTitle());
        assertEquals(15000, ads.get(1).getLinearAd().getDuration());
    }

    /**
     * The VMAP namespace, which vmap binds to the vmap prefix.
     */
    static final String NS = "http://www.iab.net/videosuite/vmap";

    static String vmap(String breaks) {
        return "<vmap:VMAP xmlns:vmap=\"" + NS + "\" version=\"1.0\">" + breaks + "</vmap:VMAP>";
    }

    static String adBreak(String offset, String type) {
        // breakId is built from the offset, e.g. "b-start", so each break gets its own id.
        return "<vmap:AdBreak timeOffset=\"" + offset + "\" breakType=\"" + type + "\" breakId=\"b-" + offset + "\">"
                + "<vmap:AdSource id=\"s\" allowMultipleAds=\"true\" followRedirects=\"true\">"
                + "<vmap:AdTagURI templateType=\"vast3\"><![CDATA[http://127.0.0.1:18080/h/ads/vast]]></vmap:AdTagURI>"
                + "</vmap:AdSource></vmap:AdBreak>";
    }

    @Test
    public void vmapBreaksKeepOffsetsTypesAndTags() {
        List<AdBreak> breaks = new ArrayList<>();
        // Three breaks: at the start, at an absolute 1:30, and at 50 percent.
        String doc = vmap(adBreak("start", "linear") + adBreak("00:01:30.000", "linear,display") + adBreak("50%", "nonlinear"));
        assertEquals(0, AdParseUtil.parseAdsFromVmapContext(doc.getBytes(), breaks));
        assertEquals(3, breaks.size());
        assertEquals(AdBreak.TIME_OFFSET_START, breaks.get(0).getTimeOffset());
        // 00:01:30.000 is 90 seconds, which is 90000 ms.
        assertEquals(90000, breaks.get(1).getTimeOffset().getValue());
        // "linear,display" sets both flags, and display maps to BREAK_TYPE_COMPANION.
        assertEquals(AdBreak.BREAK_TYPE_LINEAR | AdBreak.BREAK_TYPE_COMPANION, breaks.get(1).getBreakType());
        assertEquals(AdBreak.TimeOffset.Type.PERCENTAGE, breaks.get(2).getTimeOffset().getType());
        assertEquals(50, breaks.get(2).getTimeOffset().getValue());
        assertEquals("http://127.0.0.1:18080/h/ads/vast", breaks.get(0).getUri());
    }

    @Test
    public void vmapErrorsMapToTheirCodes() {
        List<AdBreak> breaks = new ArrayList<>();
        // An empty VMAP gives 2004; an unknown element gives 2002, and so does a 150% offset,
        // which is past 100.
        assertEquals(2004, AdParseUtil.parseAdsFromVmapContext(vmap("").getBytes(), breaks));
        assertEquals(2002, AdParseUtil.parseAdsFromVmapContext(vmap("<vmap:Foo/>").getBytes(), breaks));
        assertEquals(2002, AdParseUtil.parseAdsFromVmapContext(vmap(adBreak("150%", "linear")).getBytes(), breaks));
        assertEquals(0, breaks.size());
    }

    @Test
    public void vmapBreakThatFailsToBuildIsSkipped() {
        // no known breakType -> that break's build throws; the following break is still read
        List<AdBreak> breaks = new ArrayList<>();
        // "preroll" is not a known breakType, so only the second break, at the end, is kept.
        String doc = vmap(adBreak("start", "preroll") + adBreak("end", "linear"));
        assertEquals(0, AdParseUtil.parseAdsFromVmapContext(doc.getBytes(), breaks));
        assertEquals(1, breaks.size());
        assertEquals(AdBreak.TIME_OFFSET_END, breaks.get(0).getTimeOffset());
    }

    @Test
    public void offsetsAreReadAsWholeSeconds() {
        // 1 h + 2 min + 3 s = 3600000 + 120000 + 3000 = 3723000 ms; the .500 fraction is dropped.
        assertEquals(3723000, ParserUtils.getOffsetMilliSecondFromString("01:02:03.500"));
        // Fields written as single digits are rejected with -1.
        assertEquals(-1, ParserUtils.getOffsetMilliSecondFromString("1:2:3"));
    }
}
