/*
 * Checks how Meta.fromJson reads a meta reply: fractional numbers come back as 0 while the other
 * fields still load, and a null title gives no Meta at all.
 */
package jp.co.welnono.ulizaplayer.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The downloaded movie's meta reply (DownloadService reads it with Meta.fromJson). */
@RunWith(RobolectricTestRunner.class)
public class MetaTest {

    @Test
    public void fractionalNumbersBecomeZeroAndNullTitleGivesNull() {
        Meta meta = Meta.fromJson(new StringReader(
                "{\"videoid\":\"v1\",\"title\":\"Drill\",\"duration\":12.5,\"size\":2048.5,\"thumbnail\":\"http://x/t.jpg\"}"));
        // 12.5 and 2048.5 give 0, not the truncated 12 and 2048.
        assertEquals(0, meta.getDuration());
        assertEquals(0, meta.getVideoSize());
        assertEquals("http://x/t.jpg", meta.getThumbnailUrl());

        // A videoid and a whole duration do not save a reply whose title is null.
        assertNull(Meta.fromJson(new StringReader("{\"videoid\":\"v1\",\"title\":null,\"duration\":15}")));
    }
}
