/*
 * Drives the live flow end to end against the test server. The first test fills NewLiveAct and
 * answers its course search, gallery pick and crop with synthetic results. It then creates the
 * live, opens LiveDetailAct and checks the server's copy over HTTP; a second account joins, the
 * admin removes that member and saves a new draw of secret holes. Each screen the flow starts is
 * taken from the previous activity's next started intent, and results go back through
 * receiveResult. The second test calls LiveCreateNewAPI directly with a course the server refuses,
 * with and without a cover.
 */
package com.nordatra.golf.activity;

import static com.nordatra.golf.TestSession.await;
import static com.nordatra.golf.TestSession.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.golf.TestSession;
import com.nordatra.golf.object.CommonResources;
import com.nordatra.golf.Constant;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.domain.ClubObj;
import com.nordatra.golf.domain.LiveInfo;
import com.nordatra.golf.web.CreateNewLiveAPI;
import com.nordatra.golf.web.JoinLiveAPI;
import com.nordatra.golf.web.LiveCreateNewAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A live made on NewLiveAct (Double Peoria, a cover picture) opens on LiveDetailAct; there
 * its admin removes a member who joined (LiveListMembersAct) and draws new secret holes (SecretHolesAct).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailActTest {
    /**
     * Two account tokens: TARO creates and runs the live, HANAKO joins it.
     */
    private static final String TARO = TestSession.TARO_TOKEN, HANAKO = TestSession.HANAKO_TOKEN;

    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aLiveMadeWithACoverIsRunByItsAdmin() throws Exception {
        signIn(TARO);
        // The camera, older storage and newer media permissions are all granted before the screen
        // opens, so the cover step below isn't stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        NewLiveAct screen = Robolectric.buildActivity(NewLiveAct.class).setup().get();
        ((EditText) screen.findViewById(R.id.edtTitle)).setText("Sunday cup");
        screen.findViewById(R.id.doublePeoriaSystemItem).performClick();

        // the course, as the course search hands it back
        screen.findViewById(R.id.golfCourseItem).performClick();
        ClubObj club = new ClubObj();
        club.setExtId("101");
        club.setClubName("Sakura Hills Golf Club");
        // Answers the course search that the click started, returning the club under the
        // R.string.intent_club key.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(app.getString(R.string.intent_club), club));
        // 50 rounds of 20 ms looper time, each followed by a 10 ms real sleep: about one second of
        // main-thread time, with pauses in which background threads can post back.
        idle(50);

        // the cover: a picture from the gallery, cropped
        screen.findViewById(R.id.ln_edit_camera_new).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.request_score_txtGallery).performClick();
        // The picked picture is a 1200 × 630 solid green JPEG written to the cache directory and
        // handed back as a file Uri.
        File picture = new File(app.getCacheDir(), "cover.jpg");
        Bitmap photo = Bitmap.createBitmap(1200, 630, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // The gallery result makes the screen start the crop screen, which is then built from that
        // same intent.
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        idle(50);
        cropper.findViewById(R.id.top_edit).performClick();
        assertTrue(cropper.isFinishing());
        // The crop leaves its bitmap in the shared CommonResources.photoFinishBitmap; a width of
        // 1200 shows the picture's full width was kept.
        assertEquals(1200, CommonResources.photoFinishBitmap.getWidth());
        // The cropper's own result code and intent are relayed to the screen, as the framework
        // would on return.
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        screen.findViewById(R.id.btnCreateLive).performClick();
        // Creation finishes asynchronously, so this waits until the screen has started its next
        // activity rather than reading it at once.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveDetailAct.class.getName(), detail.getComponent().getClassName());
        LiveDetailAct live = Robolectric.buildActivity(LiveDetailAct.class, detail).setup().get();
        await(() -> "Sunday cup".contentEquals(((TextView) live.findViewById(R.id.tvTitle)).getText()));

        // Reads the live back from the server under the id carried in the detail intent's
        // LIVE_ID_SERVER extra, apart from the app's own views.
        JSONObject held = get("/c/url_get_live_info/" + detail.getStringExtra("LIVE_ID_SERVER") + "?auth_token=" + TARO);
        assertEquals("Sakura Hills Golf Club", held.getString("club_name"));
        HttpURLConnection cover = (HttpURLConnection) new URL(held.getString("photo_url")).openConnection();
        try (InputStream in = cover.getInputStream()) {
            byte[] jpeg = in.readAllBytes();
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the stored cover is a JPEG and not
            // an empty or error body.
            assertEquals((byte) 0xFF, jpeg[0]);
            assertEquals((byte) 0xD8, jpeg[1]);
        }

        // Hanako joins by the code; then the admin removes her and draws new secret holes
        String liveId = detail.getStringExtra("LIVE_ID_SERVER");
        HashMap<String, String> join = new HashMap<>();
        join.put(JoinLiveAPI.KEY_PARAMS_CODE, held.getString("live_code"));
        join.put(JoinLiveAPI.KEY_PARAMS_AUTH_TOKEN, HANAKO);
        // The join call uses the code the server issued and returns the joined live's id, which
        // must be this same live.
        assertEquals(liveId, new JoinLiveAPI().execJoinLive(join));
        // A new detail screen whose controller is kept, so it can be paused and resumed around the
        // member list's result.
        ActivityController<LiveDetailAct> adminScreen = Robolectric.buildActivity(LiveDetailAct.class, detail).setup();
        LiveDetailAct admin = adminScreen.get();
        // Two members: the admin and the account that just joined.
        await(() -> "2".contentEquals(((TextView) admin.findViewById(R.id.tvCountMembers)).getText()));
        admin.findViewById(R.id.memberItem).performClick();
        Intent toMembers = shadowOf(admin).getNextStartedActivity();
        Activity members = Robolectric.buildActivity(LiveListMembersAct.class, toMembers).setup().get();
        members.findViewById(R.id.top_edit).performClick();
        ListView rows = members.findViewById(R.id.lvMembers);
        // ScoreCardGiftTest.row gives the row's position, or a negative value once no row shows
        // that name; the wait below relies on that.
        int hanako = ScoreCardGiftTest.row(rows, R.id.tvMembersName, "Hanako");
        // getView builds a fresh view for that position, its delete button is clicked, and the
        // alert's positive button confirms the removal.
        rows.getAdapter().getView(hanako, null, rows).findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ScoreCardGiftTest.row(rows, R.id.tvMembersName, "Hanako") < 0);
        assertEquals(1, members(liveId));
        members.findViewById(R.id.btMenu).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(members).getResultCode());
        // back on the live, which reloads
        adminScreen.pause();
        shadowOf(admin).receiveResult(toMembers, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        adminScreen.resume();
        await(() -> "1".contentEquals(((TextView) admin.findViewById(R.id.tvCountMembers)).getText()));

        admin.findViewById(R.id.secretHolesItem).performClick();
        Intent toSecret = shadowOf(admin).getNextStartedActivity();
        Activity secret = Robolectric.buildActivity(SecretHolesAct.class, toSecret).setup().get();
        // Shuffle draws the holes and top save sends them; the wait covers the save finishing the
        // screen.
        secret.findViewById(R.id.btnShuffle).performClick();
        secret.findViewById(R.id.top_save).performClick();
        await(secret::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(secret).getResultCode());
        // the server keeps the holes drawn: some of the course's holes are secret
        JSONArray holes = get("/c/url_get_live_info/" + liveId + "?auth_token=" + TARO).getJSONArray("secret_holes")
                .getJSONObject(0).getJSONArray("holes");
        int secrets = 0;
        for (int i = 0; i < holes.length(); i++) secrets += holes.getJSONObject(i).getBoolean("is_secret") ? 1 : 0;
        // Strictly between none and all: at least one secret hole and at least one open hole.
        assertTrue(secrets > 0 && secrets < holes.length());
    }

    /** A create the server turns down (a course it does not know) gives the server's code, with a cover or without. */
    @Test
    public void aCreateTheServerTurnsDownGivesItsCode() {
        // Course id 9999 is one the server does not know, so it turns the create down.
        HashMap<String, String> p = new HashMap<>();
        p.put(LiveCreateNewAPI.KEY_AUTH_TOKEN, TARO);
        p.put(LiveCreateNewAPI.KEY_TITLE, "Sunday cup");
        p.put(LiveCreateNewAPI.KEY_CLUB_ID, "9999");
        // Without a cover, the create request is sent directly; with the small 120 × 63 cover, the
        // flow starts by asking for a pre-signed upload URL, and that request is refused too.
        for (Bitmap cover : new Bitmap[]{null, Bitmap.createBitmap(120, 63, Bitmap.Config.ARGB_8888)}) {
            LiveCreateNewAPI api = new LiveCreateNewAPI(app, cover, p, false);
            // Reset to NONE first, so the code read afterwards can only have been set by this
            // call.
            api.setmResult(Constant.ErrorServer.NONE);
            assertNull(cover == null ? api.createNewLive(p) : api.SendRequestToGetPreSignedURL(TARO));
            assertEquals(Constant.ErrorServer.ERROR_E0141, api.getmResult());
        }
    }

    /**
     * Rethrows any failure as an AssertionError, so the helper can be used inline as a plain int.
     */
    private int members(String liveId) {
        try {
            return get("/c/url_get_live_info/" + liveId + "?auth_token=" + TARO).getJSONArray("members").length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each round moves the main looper 20 ms, then sleeps 10 ms of real time so background threads
     * can run.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * Asserts a 200 response before parsing the body as UTF-8 JSON, so a server error fails here
     * and not as a parse error.
     */
    private static JSONObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.SERVER_URL + path).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
