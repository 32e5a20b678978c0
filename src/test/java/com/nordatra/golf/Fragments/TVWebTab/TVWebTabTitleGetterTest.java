/*
 * Runs TVWebTabTitleGetter against the test server and checks the display flag, English title and
 * page URL that its success callback receives.
 */
package com.nordatra.golf.Fragments.TVWebTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nordatra.golf.Constant;
import com.nordatra.golf.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The TV web tab's settings (title, shown or not, page URL) as the tab pager and FragmentTVWebsite get them. */
@RunWith(RobolectricTestRunner.class)
public class TVWebTabTitleGetterTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theTabSettingsComeFromTheServer() throws Exception {
        // The anonymous listener cannot assign a local variable, so a one-element array carries
        // the result out.
        final TVWebTabTitleGetter.TvWebTabProperty[] got = new TVWebTabTitleGetter.TvWebTabProperty[1];
        new TVWebTabTitleGetter(new TVWebTabTitleGetter.TiviWebTabListener() {
            @Override
            public void onSuccess(TVWebTabTitleGetter.TvWebTabProperty result) { got[0] = result; }

            @Override
            public void onFailed() { }
        }).execute();
        // Up to 100 rounds of 50 ms: each sleep lets the server call finish, and each idle runs
        // the callback posted to the main looper.
        for (int i = 0; i < 100 && got[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(got[0]);
        // A display value of "1" is what the tab pager gets for a shown tab.
        assertEquals("1", got[0].display);
        assertEquals("TV", got[0].titleEng);
        assertEquals(Constant.SERVER_URL + "/c/url_suvt_vod", got[0].tvWebUrl);
    }
}
