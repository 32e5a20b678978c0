/*
 * Tests that profile edits are saved to the test server. Each test logs in, opens the edit screen
 * the way the profile screen starts it, changes something, taps save and reads the account back
 * over HTTP with me(). Screens started for a result are built by hand from the recorded intents,
 * and their results are fed back with receiveResult in the order gallery, crop, preview. The
 * built-in avatar test taps a cell in the selection dialog's pager. The country test first clears
 * the saved country with a PUT so that the edit screen's default applies.
 */
package com.nordatra.golf.activity.profile;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.CropProfilePictureActivity;
import com.nordatra.golf.activity.profile.view.horizontal_gridview.HorizontalPageGridView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * From my profile, the nickname changed and a gallery picture cropped as the avatar, or a built-in
 * avatar picked, saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class EditProfileActivityTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    @Before
    public void setUp() {
        // Every test acts as the signed-in account whose token me() and the PUT also use.
        TestSession.loginAsTaro();
    }

    private static JSONObject me() throws Exception {
        // Reads the account straight from the server with the same token, so the assertions see
        // what the save stored and not any local copy in the app.
        try (InputStream in = new URL(Constant.URL_GOLFDB + "/v1/accounts/me.json?auth_token=" + TestSession.TARO_TOKEN).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A picture in the app's files, handed back as the gallery would hand it. */
    private static Uri galleryPicture() throws Exception {
        // Written under the app's files directory so that the screens can open it through a plain
        // file Uri.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.png");
        // A 200×200 filled bitmap written as a PNG at full quality, so the cropper loads a
        // decodable image.
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff33aa55);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** A gallery app on the device: the one that answers the app's pick-an-image request. */
    private static void installGallery() {
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.PickActivity";
        // Must equal the app's pick request in action, data Uri and type, or the resolver entry
        // does not match it.
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(pick, gallery);
    }

    /** The edit screen as my profile opens it. */
    private static EditProfileActivity openEdit() throws Exception {
        // The edit screen is reached through the profile screen so that it gets the same intent
        // the profile sends.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Waits until the profile has loaded from the server, shown by the nickname, before
        // tapping edit.
        waitFor(() -> "taro".equals(((android.widget.TextView) profile.findViewById(R.id.profile_nick_name)).getText().toString()));
        profile.findViewById(R.id.llEditAction).performClick();
        // The recorded request is taken off the queue, and its intent is used as it is to build
        // the edit screen.
        return Robolectric.buildActivity(EditProfileActivity.class,
                shadowOf(profile).getNextStartedActivityForResult().intent).setup().get();
    }

    /** The avatar menu (the pictures allowed when asked), and in it the choice with this label. */
    private static void chooseInAvatarMenu(EditProfileActivity edit, int label) {
        // Grants the media permissions first, so that tapping change-avatar shows the choices.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        edit.findViewById(R.id.tvChangeAvatar).performClick();
        // Choices are matched by label text rather than position. If no label matches, nothing is
        // clicked and the test fails later.
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < choices.getCount(); i++) {
            if (edit.getString(label).equals(choices.getItemAtPosition(i))) {
                shadowOf(choices).performItemClick(i);
            }
        }
    }

    @Test
    public void nicknameAndAvatarAreSavedOnTheServer() throws Exception {
        EditProfileActivity edit = openEdit();

        ((EditText) edit.findViewById(R.id.etNickName)).setText("Taro-san");

        // avatar: choose from the gallery, crop, preview, use it
        installGallery();
        // Choosing the gallery starts the pick request that installGallery made resolvable.
        chooseInAvatarMenu(edit, R.string.title_take_image_dialog_from_galery);
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        // The picture Uri comes back as the gallery's result data, and the edit screen then starts
        // the cropper for a result.
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(galleryPicture()));

        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        // The cropper is built from a copy of the request, so its own intent stays apart from the
        // recorded one.
        CropProfilePictureActivity cropper = Robolectric.buildActivity(CropProfilePictureActivity.class, new Intent(crop.intent)).setup().get();
        // Waits for the cropper's loading view to hide before confirming.
        waitFor(() -> cropper.findViewById(R.id.loading_request_drill_detail).getVisibility() != android.view.View.VISIBLE);
        cropper.findViewById(R.id.top_edit).performClick();
        waitFor(cropper::isFinishing);
        // The crop result goes back under the crop request's intent; the edit screen then starts
        // the preview for a result.
        shadowOf(edit).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        ShadowActivity.IntentForResult preview = shadowOf(edit).getNextStartedActivityForResult();
        ProfilePreviewActivity previewer = Robolectric.buildActivity(ProfilePreviewActivity.class, new Intent(preview.intent)).setup().get();
        // Saving in the preview finishes it with the result that the edit screen takes as the new
        // avatar.
        previewer.findViewById(R.id.actSaveProfilePreivew).performClick();
        waitFor(previewer::isFinishing);
        shadowOf(edit).receiveResult(preview.intent, shadowOf(previewer).getResultCode(), shadowOf(previewer).getResultIntent());

        // Nickname and avatar are saved together. The test waits for the screen to finish before
        // reading the account back.
        edit.findViewById(R.id.btnSave).performClick();
        waitFor(edit::isFinishing);

        JSONObject me = me();
        assertEquals("Taro-san", me.getString("nickname"));
        // The failure message is the stored path itself, so a wrong path shows up in the report.
        assertTrue(me.getString("avatar_image_path"), me.getString("avatar_image_path").contains("/files/avatars/"));
    }

    @Test
    public void aBuiltInAvatarPickedIsSavedOnTheServer() throws Exception {
        EditProfileActivity edit = openEdit();
        // Opens the built-in avatar picker dialog rather than the gallery.
        chooseInAvatarMenu(edit, R.string.avatar_selection_title);
        AlertDialog avatars = ShadowAlertDialog.getLatestAlertDialog();
        // Runs pending main-looper work so that the dialog's pager has created its pages before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = ((HorizontalPageGridView) avatars.findViewById(R.id.page_grid_view)).getViewPager();
        // the second avatar of the first page (avatar_default_name), then the select button on screen
        GridView firstPage = (GridView) pages.getChildAt(0);
        // Position 1 with id 1 selects the second cell of the first page.
        firstPage.performItemClick(null, 1, 1);
        android.view.View select = avatars.findViewById(R.id.select_avatar);
        // The select button must really be visible on screen, not just present in the hierarchy,
        // before it is clicked.
        assertTrue(select.getGlobalVisibleRect(new Rect()));
        select.performClick();

        edit.findViewById(R.id.btnSave).performClick();
        waitFor(edit::isFinishing);
        // avatar_blue is the name the server stores for that second avatar.
        assertEquals("avatar_blue", me().getString("avatar_default_image_name"));
    }

    /** A Japanese device offers Japan when no country is saved; Save stores it. */
    @Test
    @Config(qualifiers = "ja")
    public void theJapanOfferedWhenNoCountryIsSavedIsStored() throws Exception {
        // Clears the country directly on the server before the edit screen loads the profile.
        HttpURLConnection put = (HttpURLConnection) new URL(Constant.URL_GOLFDB + "/v1/accounts/me.json?auth_token=" + TestSession.TARO_TOKEN).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = put.getOutputStream()) {
            out.write("{\"country\":\"\"}".getBytes(StandardCharsets.UTF_8));
        }
        // A 200 confirms the country was cleared before the screen opens.
        assertEquals(200, put.getResponseCode());

        EditProfileActivity edit = openEdit();
        // Saving without any change stores the offered default, which is JP under the ja
        // qualifier.
        edit.findViewById(R.id.btnSave).performClick();
        waitFor(edit::isFinishing);
        assertEquals("JP", me().getString("country"));
    }
}
