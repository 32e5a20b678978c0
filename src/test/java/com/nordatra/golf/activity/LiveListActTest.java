package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.await;
import static com.nordatra.golf.TestSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.domain.LiveInfo;
import com.nordatra.golf.web.CreateNewLiveAPI;
import com.nordatra.golf.web.GetLiveInfoApi;

import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * My lives and joining one by its code, typed on LiveListAct or brought by GolfTop's
 * {@code ?code=} data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class LiveListActTest {
    private static final String TARO = TestSession.TARO_TOKEN, HANAKO = TestSession.HANAKO_TOKEN;

    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aCodeTypedAndJoinedOpensTheLiveAndListsItAsHers() throws Exception {
        // TARO makes the live, so joining as HANAKO takes its member count from 1 to 2.
        LiveInfo live = liveOf(TARO);
        signIn(HANAKO);
        ActivityController<LiveListAct> mine = Robolectric.buildActivity(LiveListAct.class).setup();
        ((EditText) mine.get().findViewById(R.id.edtEnterCode)).setText(live.getCode());
        mine.get().findViewById(R.id.btnJoin).performClick();
        // Joining starts LiveDetailAct for the joined live, which is matched by the server id in
        // LIVE_ID_SERVER.
        Intent next = started(mine.get(), LiveDetailAct.class);
        assertEquals(live.getId(), next.getStringExtra("LIVE_ID_SERVER"));
        assertEquals(2, members(live, TARO));

        // back on the list, the live is among hers
        mine.pause().resume();
        // After pause().resume() the list reloads, and the joined live must then appear among her
        // lives.
        ListView lives = mine.get().findViewById(R.id.lstLive);
        await(() -> ScoreCardGiftTest.row(lives, R.id.tv_title_item_list, "Sunday cup") >= 0);
    }

    @Test
    public void aCodeInTheMainScreensDataIsOfferedOnTheLiveListAndJoined() throws Exception {
        LiveInfo live = liveOf(HANAKO);
        // This time TARO joins HANAKO's live, so the count is read with HANAKO's token as the
        // admin.
        TestSession.loginAsTaro();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ygo://live?code=" + live.getCode()));
        // GolfTop receives the link and starts LiveListAct, which must open with the code from the
        // link already in its field.
        GolfTop top = Robolectric.buildActivity(GolfTop.class, link).setup().get();
        LiveListAct list = Robolectric.buildActivity(LiveListAct.class, started(top, LiveListAct.class)).setup().get();
        assertEquals(live.getCode(), ((EditText) list.findViewById(R.id.edtEnterCode)).getText().toString());
        list.findViewById(R.id.btnJoin).performClick();
        // The join runs in the background, so the server count is polled until it reaches 2.
        await(() -> members(live, HANAKO) == 2);
    }

    @Test
    public void aListFirstEmptyCanBeUsedOnceALiveIsMade() throws Exception {
        signIn(HANAKO);
        ActivityController<LiveListAct> mine = Robolectric.buildActivity(LiveListAct.class).setup();
        ListView lives = mine.get().findViewById(R.id.lstLive);
        // With no lives the list view is disabled.
        await(() -> !lives.isEnabled());

        // The live is created on the server without the screen's knowledge, so only the reload on
        // resume picks it up.
        liveOf(HANAKO);
        mine.pause().resume();
        await(() -> ScoreCardGiftTest.row(lives, R.id.tv_title_item_list, "Sunday cup") >= 0);
        assertTrue(lives.isEnabled());
    }

    /** Waits for the activity to start this screen (other screens started meanwhile are passed over). */
    private static Intent started(android.app.Activity from, Class<?> screen) throws InterruptedException {
        // Makes up to 300 tries. Each try either takes one started Intent or, when none is
        // waiting, idles 20 ms of looper time and sleeps 10 ms, so about 3 s of real time pass if
        // nothing starts. Intents for other screens, or with no component, are taken and dropped.
        for (int i = 0; i < 300; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                Thread.sleep(10);
            } else if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(screen + " not started");
    }

    /**
     * Creates a live with the title the tests look for, on club id 101, for the given token. It
     * returns the created LiveInfo with its id and code.
     */
    private LiveInfo liveOf(String token) {
        HashMap<String, String> p = new HashMap<>();
        p.put(CreateNewLiveAPI.KEY_TITLE, "Sunday cup");
        p.put(CreateNewLiveAPI.KEY_CLUB_ID, "101");
        p.put(CreateNewLiveAPI.KEY_AUTH_TOKEN, token);
        return new CreateNewLiveAPI(app).createNewLive(p);
    }

    /**
     * Reads the member count through GetLiveInfoApi, which needs the admin's token. Failures
     * become AssertionError so the call can sit inside await lambdas.
     */
    private static int members(LiveInfo live, String adminToken) {
        HashMap<String, String> q = new HashMap<>();
        q.put("id", live.getId());
        q.put("auth_token", adminToken);
        try {
            return new GetLiveInfoApi(q).get().getMembers().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
