package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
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

/** L1: Hanako types Taro's live code on LiveListAct and joins it. */
@RunWith(RobolectricTestRunner.class)
public class LiveListActTest {
    private static final String TARO = "7a40a0000000000000000000000000a1";
    private static final String HANAKO = "4a40c0000000000000000000000000b2";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aCodeTypedAndJoinedOpensTheLiveAndMakesHerAMember() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        HashMap<String, String> p = new HashMap<>();
        p.put(CreateNewLiveAPI.KEY_TITLE, "Sunday cup");
        p.put(CreateNewLiveAPI.KEY_CLUB_ID, "101");
        p.put(CreateNewLiveAPI.KEY_AUTH_TOKEN, TARO);
        LiveInfo live = new CreateNewLiveAPI(app).createNewLive(p);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.yourgolf_account_auth_token_key), HANAKO).commit();

        LiveListAct screen = Robolectric.buildActivity(LiveListAct.class).setup().get();
        ((EditText) screen.findViewById(R.id.edtEnterCode)).setText(live.getCode());
        screen.findViewById(R.id.btnJoin).performClick();
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(LiveDetailAct.class.getName(), next.getComponent().getClassName());

        HashMap<String, String> q = new HashMap<>();
        q.put("id", live.getId());
        q.put("auth_token", TARO);
        assertEquals(2, new GetLiveInfoApi(q).get().getMembers().size());
    }
}
