/*
 * Tests the photo album screen and its detail screen against the test server. cloudCards and
 * picture are public so other tests can share them: one reads the server's photo card list with a
 * fixed token, and the other writes a small green JPEG into the cache. grid, tapItem and
 * scrollToEnd reach into the FragmentPhotoScore tab to lay out, tap and page its list, whose row 0
 * is a year header. The tests cover an upload followed by a delete, a delete the server refuses
 * because the token has expired, and paging through 40 local photos 20 at a time until the loading
 * footer goes.
 */
package com.nordatra.golf.activity.photo_movie_score;

import static com.nordatra.golf.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.activity.photo_movie_score.data.PhotoScoreObject;
import com.nordatra.golf.activity.photo_movie_score.fragment.FragmentPhotoScore;
import com.nordatra.golf.activity.photo_movie_score.util.PhotoScoreUtil;
import com.nordatra.golf.db.GolfDatabase;
import com.nordatra.golf.view.EndlessScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The album opened from the home menu: a score-card photo kept on the phone is uploaded to the
 * server from the album, then removed from the album and from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GolfApplication.class)
public class PhotoScoreScreenTest {
    @Rule
    public ServerRule server = new ServerRule();
    @Rule
    public TestSession session = new TestSession();

    /** The photo cards the server lists for Taro. */
    public static JSONArray cloudCards(String type) throws Exception {
        // A null type lists every card. Otherwise the type query parameter narrows the list, as
        // the movie test does with movie.
        URL url = new URL(Constant.SERVER_URL + "/v1/photo_score_cards.json?auth_token=" + TestSession.TARO_TOKEN
                + (type == null ? "" : "&type=" + type));
        try (InputStream in = url.openStream()) {
            // The whole response body is read as one string, and its photo_score_cards array is
            // returned.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("photo_score_cards");
        }
    }

    /** A small picture file, as the camera or the gallery would hand it over. */
    public static File picture(Context c, String name) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel green before the bitmap is compressed to JPEG at quality
        // 90.
        bmp.eraseColor(Color.GREEN);
        File f = new File(c.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** The photo tab's grid (the tab's fragment covers the screen). */
    static RecyclerView grid(PhotoScoreScreen album) {
        for (androidx.fragment.app.Fragment f : album.getSupportFragmentManager().getFragments()) {
            // Returns the contentLayout list of the first FragmentPhotoScore found, or null when
            // no such fragment is attached.
            if (f instanceof FragmentPhotoScore) return f.getView().findViewById(R.id.contentLayout);
        }
        return null;
    }

    private static void tapItem(PhotoScoreScreen album) {
        RecyclerView grid = grid(album);
        // The grid is measured and laid out by hand at 1080 pixels wide and up to 4000 high, so
        // that view holders are bound and position 1 can be found.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 4000);
        // row 0 is the year header
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
    }

    /**
     * Presses the positive button of the latest framework AlertDialog, which both the upload and
     * the delete confirmations use.
     */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aPhotoIsUploadedFromTheAlbumThenRemovedFromItAndTheServer() throws Exception {
        TestSession.loginAsTaro();
        Context c = RuntimeEnvironment.getApplication();
        GolfDatabase db = GolfDatabase.getInstance(c);
        // Photos are stored under the owner's server id, and the album and the queries below key
        // on it.
        String owner = db.getOwner().getServerId();
        // what the share screen keeps of a framed card (SharePhotoScoreCardAct)
        PhotoScoreUtil.savePhotoItem(c, picture(c, "card.jpg").getPath(), db, PhotoScoreObject.newBuilder()
                .userId(owner).clubName("Seaside Golf Club").totalScore(90).playDate(System.currentTimeMillis())
                .createTime(System.currentTimeMillis() / 1000L).build());

        GolfTop top = Robolectric.buildActivity(GolfTop.class).setup().get();
        // Menu item 4 opens the album. The started intent is checked before the album is built
        // from it.
        top.itemMenuTouch(4);
        Intent next = shadowOf(top).getNextStartedActivity();
        assertEquals(PhotoScoreScreen.class.getName(), next.getComponent().getClassName());
        PhotoScoreScreen album = Robolectric.buildActivity(PhotoScoreScreen.class, next).setup().get();
        RecyclerView grid = grid(album);
        // Two items means the year header and the saved photo are both bound.
        waitFor(() -> grid.getAdapter().getItemCount() >= 2);

        // Each action follows the same order: the edit button, a tap on the photo row, the action
        // button, then the confirmation.
        album.findViewById(R.id.top_edit).performClick();
        tapItem(album);
        album.findViewById(R.id.btUpCloud).performClick();
        confirm();
        // The local row's photo id becomes non-empty once the upload writes the cloud id back.
        waitFor(() -> !db.getAllPhotoByUserId(owner).get(0).getPhotoId().isEmpty());
        JSONArray cards = cloudCards(null);
        assertEquals(1, cards.length());
        assertEquals("90", cards.getJSONObject(0).getString("total_score"));
        String id = cards.getJSONObject(0).getString("id");
        assertEquals(id, db.getAllPhotoByUserId(owner).get(0).getPhotoId());
        String image = cards.getJSONObject(0).getString("photo_score_card_url");
        // The image URL is kept so that, after the delete, the file itself can be checked as gone
        // from the server.
        assertTrue(image.startsWith(Constant.SERVER_URL + "/files/photos/"));

        // The header and the photo must be bound again before the second tap.
        waitFor(() -> grid.getAdapter().getItemCount() >= 2);
        album.findViewById(R.id.top_edit).performClick();
        tapItem(album);
        album.findViewById(R.id.btDelete).performClick();
        confirm();
        waitFor(() -> db.getAllPhotoByUserId(owner).isEmpty());
        assertEquals(0, cloudCards(null).length());
        // A 404 on the stored image URL shows that the server removed the file, not only its
        // listing.
        assertEquals(404, ((java.net.HttpURLConnection) new URL(image).openConnection()).getResponseCode());
    }

    @Test
    public void aCloudPhotoTheServerRefusesToDeleteStaysOnItsDetailScreen() throws Exception {
        TestSession.loginAsTaro();
        Context c = RuntimeEnvironment.getApplication();
        GolfDatabase db = GolfDatabase.getInstance(c);
        // photoId 1 and the cloud paths mark the photo as already on the server, so the delete
        // goes to the server.
        PhotoScoreObject photo = PhotoScoreUtil.savePhotoItem(c, picture(c, "card.jpg").getPath(), db, PhotoScoreObject.newBuilder()
                .userId(db.getOwner().getServerId()).clubName("Seaside Golf Club").totalScore(90).playDate(System.currentTimeMillis())
                .createTime(System.currentTimeMillis() / 1000L).photoId("1").cloudThumbPath(Constant.SERVER_URL + "/files/photos/1_thumb.jpg")
                .cloudImagePath(Constant.SERVER_URL + "/files/photos/1.jpg").build());
        // the session has run out: the server answers the delete with 401
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString(c.getString(R.string.yourgolf_account_auth_token_key), "expired").commit();

        PhotoDetailAtc detail = Robolectric.buildActivity(PhotoDetailAtc.class,
                new Intent(c, PhotoDetailAtc.class).putExtra(PhotoScoreScreen.PHOTO_SOCRE_OBJECT, photo)).setup().get();
        detail.findViewById(R.id.img_delete_photo).performClick();
        confirm();
        // Waiting for the latest dialog to close lets the refused request finish before the state
        // is read.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // On a refusal, the detail screen stays open and the local row is kept.
        assertFalse(detail.isFinishing());
        assertEquals(1, db.getAllPhotoByUserId(photo.getUserId()).size());
    }

    /** The photo tab's scroll view reports that its bottom is in sight, where the next page is asked for. */
    private static void scrollToEnd(PhotoScoreScreen album) {
        // get() on the Optional throws if no photo tab is attached.
        FragmentPhotoScore tab = (FragmentPhotoScore) album.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentPhotoScore).findFirst().get();
        EndlessScrollView scroll = tab.getView().findViewById(R.id.scroll_view_photos);
        int bottom = scroll.getChildAt(0).getBottom();
        // Laying the scroll view out exactly as tall as its content puts the bottom in sight.
        // onScrollChanged is then called directly, so the tab makes its check for more.
        scroll.layout(0, 0, 1080, bottom);
        tab.onScrollChanged(scroll, 0, 0, 0, 0);
    }

    @Test
    public void theLoadingFooterGoesWhenTheAlbumHasNoMorePages() throws Exception {
        TestSession.loginAsTaro();
        GolfDatabase db = GolfDatabase.getInstance(RuntimeEnvironment.getApplication());
        // 40 photos, each with its own createTime, make two full pages of 20.
        for (int i = 0; i < 40; i++) {
            db.insertPhoto(PhotoScoreObject.newBuilder().userId(db.getOwner().getServerId()).clubName("Seaside Golf Club").courseName("")
                    .weather("sunny").totalScore(90).playDate(System.currentTimeMillis()).createTime(System.currentTimeMillis() / 1000L + i)
                    .localThumbPath("").localImagePath("").cloudThumbPath("").cloudImagePath("").photoId("").build());
        }
        // The album is built without an intent, since listing the photos needs no extras.
        PhotoScoreScreen album = Robolectric.buildActivity(PhotoScoreScreen.class).setup().get();
        RecyclerView grid = grid(album);
        waitFor(() -> grid.getAdapter().getItemCount() == 21); // year header and the first 20 photos
        scrollToEnd(album);
        waitFor(() -> grid.getAdapter().getItemCount() == 42); // 20 more and the loading footer
        // The second scroll finds nothing beyond photo 40, so only the footer goes: the count
        // drops from 42 to 41.
        scrollToEnd(album);
        waitFor(() -> grid.getAdapter().getItemCount() == 41); // no more photos: the footer goes
    }
}
