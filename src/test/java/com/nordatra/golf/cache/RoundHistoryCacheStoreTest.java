/*
 * Checks that RoundHistoryCacheStore writes a downloaded history page through one store instance
 * and that a second instance loaded with the same context reads it back. The first load must
 * report an empty cache; the put and the later get go through separate instances.
 */
package com.nordatra.golf.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.nordatra.golf.domain.HistoryObj;
import com.nordatra.golf.domain.RoundHistoryDownloadResult;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The history tab shows the last list it downloaded until a new one comes: the cache keeps it on disk. */
@RunWith(RobolectricTestRunner.class)
public class RoundHistoryCacheStoreTest {

    @Test
    public void theLastListIsKeptOnDiskForTheNextStart() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh application has no cached list, so the later assertTrue shows that the file was
        // written by put.
        assertFalse(RoundHistoryCacheStore.load(context).hasCache());

        HistoryObj round = new HistoryObj();
        round.setId("r1");
        round.setClub_name("Sakura Hills Golf Club");
        RoundHistoryDownloadResult page = new RoundHistoryDownloadResult();
        page.setHistories(new ArrayList<>(java.util.Collections.singletonList(round)));
        page.setPage(1);
        // Page 1 of a total of 2 leaves a later page, so hasMoreResult on the reloaded copy is
        // true only if page and total both survived the round trip.
        page.setTotal(2);
        RoundHistoryCacheStore.load(context).put(page);

        // a new store, as after a restart, reads the file
        RoundHistoryCacheStore later = RoundHistoryCacheStore.load(context);
        assertTrue(later.hasCache());
        RoundHistoryDownloadResult cached = later.get();
        // The name set through setClub_name is read back through getClubName.
        assertEquals("Sakura Hills Golf Club", cached.getHistories().get(0).getClubName());
        assertTrue(cached.hasMoreResult());
    }
}
