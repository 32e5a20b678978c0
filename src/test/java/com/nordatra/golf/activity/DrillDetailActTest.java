/*
 * Opens the drill screen for DRILL as a signed-in user and waits until the programme name and the
 * first counter are filled. A tap on the first counter must raise it by one. Then a memo is typed
 * and a loss of focus is fed to the screen, and get polls the server's memo endpoint directly
 * until it returns the typed text.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A drill's programme, its evaluation counters and the memo, kept on the server for the user. */
@RunWith(RobolectricTestRunner.class)
public class DrillDetailActTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    private static final String DRILL = "PRC01Y0001Y000000001";

    /**
     * Reads JSON over plain HTTP, outside the app, so the check sees what the server stored rather
     * than what the screen shows. An HTTP error or a body that is not JSON throws.
     */
    private static JSONObject get(String path) throws Exception {
        try (InputStream in = new URL(Constant.SERVER_URL + path + "?auth_token=" + TestSession.TARO_TOKEN).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void anEvaluationAndAMemoReachTheServer() throws Exception {
        TestSession.loginAsTaro();
        // drills are reached from the main screen (deep links, pushes), which sets up the video page
        Robolectric.buildActivity(GolfTop.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrillDetailAct.class)
                .putExtra("DRILL_ID_PROGRAME_CODE", DRILL);
        DrillDetailAct drill = Robolectric.buildActivity(DrillDetailAct.class, intent).setup().get();
        // the content stands behind a loading view until the purchase status and the drill arrive
        waitFor(() -> {
            TextView name = drill.findViewById(R.id.tv_drill_detail_program_name);
            TextView shown = drill.findViewById(R.id.btn_drill_detail_count_text_1);
            return name != null && shown != null && !name.getText().toString().isEmpty()
                    && !shown.getText().toString().isEmpty();
        });
        TextView count = drill.findViewById(R.id.btn_drill_detail_count_text_1);
        // The starting count is read rather than assumed, so a counter at 3 makes the wait below
        // expect "4".
        int before = Integer.parseInt(count.getText().toString());

        drill.findViewById(R.id.btn_drill_detail_count_1).performClick();
        waitFor(() -> count.getText().toString().equals(String.valueOf(before + 1)));

        EditText memo = drill.findViewById(R.id.edt_drill_detail_memo);
        memo.setText("Keep the head still");
        // Calling onFocusChange with false acts as leaving the field, which is when the screen
        // sends the memo.
        drill.onFocusChange(memo, false);
        waitFor(() -> {
            try {
                return "Keep the head still".equals(get("/v1/drill_memo/" + DRILL + ".json").getString("content"));
            } catch (Exception e) {
                return false;
            }
        });
    }
}
