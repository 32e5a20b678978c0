/*
 * Checks that TopBannerDownloader fetches the carousel's news and advertising cards from the
 * ServerRule server as TopBannerItem lists. News cards have type 1 and ad cards type 0. Both
 * downloads are called directly on the test thread and return plain lists.
 */
package com.nordatra.golf.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordatra.golf.Constant;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.domain.TopBannerItem;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The top banner carousel's cards: the pickup news and the advertising banners from the server. */
@RunWith(RobolectricTestRunner.class)
public class TopBannerDownloaderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void newsAndAdCardsComeFromTheServer() {
        TopBannerDownloader downloader = new TopBannerDownloader();
        List<TopBannerItem> news = downloader.downloadNewsList();
        assertEquals(4, news.size());
        assertEquals("Spring tournament season opens", news.get(0).getTitle());
        // The expected link is built from Constant.SERVER_URL rather than a fixed host.
        assertEquals(Constant.SERVER_URL + "/pages/news/1", news.get(0).getUrl());
        assertEquals(1, news.get(0).getType());

        List<TopBannerItem> ads = downloader.downloadAdvertisingList();
        assertEquals(1, ads.size());
        assertEquals(0, ads.get(0).getType());
        // Only the suffix of the ad URL is checked, leaving its host unpinned.
        assertTrue(ads.get(0).getUrl().endsWith("/pages/ad/1"));
    }
}
