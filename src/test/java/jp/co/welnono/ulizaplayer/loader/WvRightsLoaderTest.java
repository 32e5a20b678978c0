/*
 * Checks that reset() ends the background thread named WvRightsLoader that startAcquire starts.
 * The test snapshots live threads, starts an acquisition that reports STATUS_FAILED, picks the new
 * thread by name, then resets and joins it.
 */
package jp.co.welnono.ulizaplayer.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Widevine rights loader that the player starts for a WVM video. */
@RunWith(RobolectricTestRunner.class)
public class WvRightsLoaderTest {

    @Test
    public void aLoaderThatIsResetEndsItsThread() throws Exception {
        // Copied into a set so threads started later are absent and can be told apart.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        // Capacity one: a second status makes add throw IllegalStateException.
        BlockingQueue<Integer> done = new ArrayBlockingQueue<>(1);
        // without a Widevine controller the acquisition fails at once
        WvRightsLoader loader = new WvRightsLoader(RuntimeEnvironment.getApplication(), null,
                new WvRightsLoader.Params(), (status, error) -> done.add(status));
        loader.startAcquire();
        // poll returns null after five seconds, so a missing callback fails here instead of
        // hanging.
        assertEquals(Integer.valueOf(WvRightsLoader.STATUS_FAILED), done.poll(5, TimeUnit.SECONDS));
        Thread thread = null;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && "WvRightsLoader".equals(t.getName())) thread = t;
        }
        loader.reset();
        // If no new thread of that name turned up, thread is still null and join throws
        // NullPointerException.
        thread.join(5000);
        assertFalse(thread.isAlive());
    }
}
