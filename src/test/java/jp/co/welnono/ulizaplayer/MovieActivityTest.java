/*
 * Plays a drill video end to end. PlayWrapUlizaplayer resolves the program code with the token,
 * and the host activity then starts an intent whose golfplayer URI carries the stream path and, in
 * its aduri parameter, the ad tag. The test fetches that tag and parses it with AdParseUtil. It
 * then starts MovieActivity with the same intent, waits for the player fragment, hands it a fake
 * surface, and advances the main looper until the player reports a position past zero. Because
 * work runs off the main thread, each wait drains the looper in a bounded loop with short sleeps.
 */
package jp.co.welnono.ulizaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.nordatra.golf.ServerRule;
import com.nordatra.golf.listener.ServiceListener;
import com.nordatra.golf.ulizaplayerWrapper.PlayWrapUlizaplayer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jp.co.welnono.ulizaplayer.ads.loader.AdParseUtil;
import jp.co.welnono.videoads.Ad;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import jp.co.welnono.ulizaplayer.app.UlizaPlayerApplication;

/** On the SDK's application base (which sets up its settings), a drill's video, asked for by program code, opens the vendored player with the server's stream and ad, and plays it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UlizaPlayerApplication.class)
public class MovieActivityTest {

    @Rule public ServerRule server = new ServerRule();

    /**
     * Program code for which the server has both a stream and an ad.
     */
    static final String DRILL = "PRC01Y0001Y000000001";
    static final String TOKEN = "7a40a0000000000000000000000000a1";

    @Test
    public void drillVideoOpensThePlayerWithTheServersStreamAndAd() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        // The listener callbacks are left empty; the test watches the host for a started activity
        // instead.
        PlayWrapUlizaplayer.playWrapperUlizaplayer(host, DRILL, TOKEN, new ServiceListener<String>() {
            public void onPreExecute() { }
            public void onError(com.nordatra.golf.Constant.ErrorServer e) { }
            public void onPostExecute(String r) { }
        });
        Intent play = null;
        // Up to 200 rounds of 25 ms, about five seconds; each round runs the tasks background work
        // has posted to the main looper, then looks for the intent.
        for (int i = 0; i < 200 && play == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            play = shadowOf(host).getNextStartedActivity();
            if (play == null) Thread.sleep(25);
        }
        assertNotNull("the player was not started", play);
        Uri uri = play.getData();
        assertEquals("golfplayer", uri.getScheme());
        assertTrue(uri.toString().contains("/media/" + DRILL + ".m3u8"));

        // the ad the player's client will load: the server's VAST for this drill
        List<Ad> ads = new ArrayList<>();
        // A return of 0 means the VAST parsed without an error code.
        assertEquals(0, AdParseUtil.parseAdsFromVastContext(fetch(uri.getQueryParameter("aduri")), ads));
        assertEquals("Putting: the pendulum stroke", ads.get(0).getAdTitle());

        ActivityController<MovieActivity> c = Robolectric.buildActivity(MovieActivity.class, play).setup();
        // The player fragment is added asynchronously, so this waits up to about five seconds for
        // its tag to appear.
        for (int i = 0; i < 200 && c.get().getSupportFragmentManager().findFragmentByTag("tag_video_player") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(!c.get().isFinishing());
        assertNotNull(c.get().getSupportFragmentManager().findFragmentByTag("tag_video_player"));

        // the display gives the player its surface; the engine then plays the server's HLS stream
        c.windowFocusChanged(true);
        // Searches the whole decor view tree for the first SurfaceView, which is the player's.
        android.view.SurfaceView sv = find(c.get().getWindow().getDecorView(), android.view.SurfaceView.class);
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder h = shadowOf(sv).getFakeSurfaceHolder();
        // Robolectric never creates a real surface, so each registered callback is told by hand of
        // a created 640x360 surface, which is what lets the player start rendering.
        for (android.view.SurfaceHolder.Callback cb : h.getCallbacks()) { cb.surfaceCreated(h); cb.surfaceChanged(h, 0, 640, 360); }
        // Sixty steps of 100 ms of looper time with short real sleeps, so both the posted
        // main-thread work and the playback threads can make progress.
        for (int i = 0; i < 60; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20); }
        jp.co.welnono.ulizaplayer.media.MoviePlayerFragment f = (jp.co.welnono.ulizaplayer.media.MoviePlayerFragment)
                c.get().getSupportFragmentManager().findFragmentByTag("tag_video_player");
        // startsWith allows anything, such as a query string, after the m3u8 path.
        assertTrue(f.getVideoAccessor().getAssetUrl().startsWith("http://127.0.0.1:18080/media/" + DRILL + ".m3u8"));
        assertTrue("the stream does not play", f.getVideoAccessor().getCurrentPosition() > 0);
    }

    /**
     * Depth-first search that returns v itself when it matches, otherwise the first match in any
     * child's subtree, or null.
     */
    static <T> T find(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Reads the whole response body into memory and closes the stream.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
