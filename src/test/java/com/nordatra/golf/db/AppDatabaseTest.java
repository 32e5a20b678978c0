/*
 * Round-trips one billing Purchase through the PurchaseDao of the AppDatabase singleton: insert,
 * read back, delete, read again. The DAO calls run on a single-thread executor, and the three
 * results travel back to the test thread packed in an int array through the Future.
 */
package com.nordatra.golf.db;

import static org.junit.Assert.assertEquals;

import com.android.billingclient.api.Purchase;
import com.nordatra.golf.db.dao.PurchaseDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/**
 * The purchase cache: a purchase stored through the DAO comes back whole and can be removed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void aCachedPurchaseIsReadBackAndDeleted() throws Exception {
        final PurchaseDao dao = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication())
                .purchaseDao();
        // The purchase is built from JSON and a signature; the token read back through getData
        // shows the JSON was stored whole.
        final Purchase purchase = new Purchase(
                "{\"orderId\":\"GPA.1\",\"productId\":\"club_consumable\",\"purchaseToken\":\"tok-1\"}",
                "sig-1");
        // Room refuses queries on the main thread
        ExecutorService io = Executors.newSingleThreadExecutor();
        // The array holds the row count after insert, 1 if the token survived storage, and the row
        // count after delete.
        Future<int[]> counts = io.submit(() -> {
            dao.insert(purchase);
            int stored = dao.getPurchases().size();
            String token = dao.getPurchases().get(0).getData().getPurchaseToken();
            dao.delete(purchase);
            return new int[]{stored, token.equals("tok-1") ? 1 : 0, dao.getPurchases().size()};
        });
        // get blocks until the task ends; an exception from a DAO call comes back wrapped in
        // ExecutionException and fails the test.
        int[] result = counts.get();
        io.shutdown();
        assertEquals(1, result[0]);
        assertEquals(1, result[1]);
        assertEquals(0, result[2]);
    }
}
