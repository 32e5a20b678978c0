package com.nordatra.golf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** F1: a player typed on AddNewPlayer_St2 is added to the server's list. */
@RunWith(RobolectricTestRunner.class)
public class AddNewPlayer_St2Test {
    private static final String TARO = "7a40a0000000000000000000000000a1";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aPlayerTypedAndAddedIsInTheServersList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.yourgolf_account_auth_token_key), TARO).commit();
        AddNewPlayer_St2 screen = Robolectric.buildActivity(AddNewPlayer_St2.class).setup().get();

        ((EditText) screen.findViewById(R.id.edt_name)).setText("Jiro");
        screen.findViewById(R.id.btn_add_player).performClick();
        ShadowActivity shadow = shadowOf(screen);
        long end = System.currentTimeMillis() + 10000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String id = shadow.getResultIntent().getStringExtra("player_id");
        assertEquals("Jiro", shadow.getResultIntent().getStringExtra("player_name"));

        JSONArray players = get("/c/url_select_player_history_list_json?auth_token=" + TARO).getJSONArray("players");
        boolean listed = false;
        for (int i = 0; i < players.length(); i++)
            listed |= id.equals(players.getJSONObject(i).getString("id")) && "Jiro".equals(players.getJSONObject(i).getString("name"));
        assertTrue(listed);
    }

    private static JSONObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.SERVER_URL + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
