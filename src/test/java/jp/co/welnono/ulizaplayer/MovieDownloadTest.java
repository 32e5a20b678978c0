/*
 * Runs a full movie download through the player's MainActivity shell under Robolectric. A
 * golfplayer download link opens the shell, the shell starts DownloadService, and the service
 * enqueues requests with the platform DownloadManager. The shadow DownloadManager only records
 * requests, so complete plays the platform's part: it fetches each request from the server, writes
 * the file, sets the status, and broadcasts completion. The Downloads provider lets
 * DownloadManager.openDownloadedFile read those files back. The tests then read the movie list
 * fragment's rows and the files on disk to see the complete, failed and deleted states, waiting on
 * each through TestSession.await.
 */
package jp.co.welnono.ulizaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatra.golf.Constant;
import com.nordatra.golf.ServerRule;
import com.nordatra.golf.TestSession;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import jp.co.welnono.ulizaplayer.app.UlizaPlayerApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * In the player's own shell, a movie asked for with the shell's download link is fetched from the server
 * and listed, and the list deletes it. The player's config (raw/application.json EnvironmentURL) names the
 * default port, so this runs against the server on 18080.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UlizaPlayerApplication.class)
public class MovieDownloadTest {
    @Rule public ServerRule server = new ServerRule();
    @Rule public TestSession session = new TestSession();

    /**
     * Program code the server serves a movie for.
     */
    static final String DRILL = "PRC01Y0001Y000000001";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by download, or directly by a test, and used later to click the shell's menu items.
     */
    ActivityController<MainActivity> shell;

    /** The platform's downloads provider, as far as DownloadManager.openDownloadedFile reads it. */
    public static class Downloads extends ContentProvider {
        /**
         * Opens read-only the cache-dir file named by the URI's last segment, which is where
         * complete writes a request that has no destination.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The shell gets a download link for the video (as its BrowserFragment hands it on); the system starts the service it asks for. */
    ListView download(String videoId) {
        // Registered under the "downloads" authority so that DownloadManager's reads of downloaded
        // files reach this provider.
        Robolectric.setupContentProvider(Downloads.class, "downloads");
        shell = Robolectric.buildActivity(MainActivity.class).setup();
        // Replaces the first four characters of SERVER_URL with the golfplayer scheme, keeping the
        // rest of the address; the query asks for download mode and repeats the video id as the
        // stream id.
        shell.newIntent(new Intent(app, MainActivity.class).setData(Uri.parse("golfplayer" + Constant.SERVER_URL.substring(4)
                + "/media/" + videoId + ".mp4?mode=download&wvstreamid=" + videoId)));
        // The shell only asks the system to start the service, which Robolectric records, so the
        // test builds the service from that intent and delivers one start command.
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The list under test is the ListView of the fragment tagged movielist.
        return ((MovieListFragment) shell.get().getSupportFragmentManager().findFragmentByTag("movielist")).getListView();
    }

    /** What the platform does with enqueued download number id: fetch it where the request says, record the outcome, announce it. */
    void complete(long id) throws Exception {
        ShadowDownloadManager dm = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The service may enqueue after some delay, so this waits until request number id exists.
        TestSession.await(() -> dm.getRequest(id) != null);
        ShadowDownloadManager.ShadowRequest r = shadowOf(dm.getRequest(id));
        HttpURLConnection c = (HttpURLConnection) new URL(r.getUri().toString()).openConnection();
        // A request with no destination is saved in the cache dir under its id, e.g. request 2
        // becomes file "2", which is what the Downloads provider opens.
        File to = r.getDestination() == null ? new File(app.getCacheDir(), "" + id) : new File(r.getDestination().getPath());
        // Only a 200 reply copies the body and records its size as the total; any other status
        // writes no file.
        if (c.getResponseCode() == 200) r.setTotalSize(Files.copy(c.getInputStream(), to.toPath(), StandardCopyOption.REPLACE_EXISTING));
        // The response code is read again here, and HttpURLConnection returns the same code
        // without sending a new request.
        r.setStatus(c.getResponseCode() == 200 ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED);
        // This broadcast is the completion notice the app reacts to for request id.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    }

    static String text(ListView list, int viewId) {
        // Builds row 0's view fresh from the adapter and returns the text of one of its TextViews.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(viewId)).getText().toString();
    }

    static int status(ListView list) {
        // The list item is a Cursor, from which the download status column of the first row is
        // read.
        Cursor row = (Cursor) list.getItemAtPosition(0);
        return row.getInt(row.getColumnIndex(PlayerContract.Movie.KEY_DOWNLOAD_STATUS));
    }

    @Test
    public void aDrillMovieDownloadsIsListedAndIsDeletedFromTheList() throws Exception {
        ListView list = download(DRILL);
        for (long id = 0; id < 3; id++) complete(id); // metadata, thumbnail, movie (the shadow counts from 0)
        // Waits until there is exactly one row and it reports complete.
        TestSession.await(() -> list.getCount() == 1 && status(list) == PlayerContract.Movie.DOWNLOAD_STATUS_COMPLETE);
        assertEquals("Putting: the pendulum stroke", text(list, R.id.title));
        File movie = new File(AppSettings.getSavePath(), DRILL + ".mp4");
        // ISO-8859-1 maps each byte to one char, so the binary file can be checked as text for its
        // ending of "mdat" followed by the program code.
        assertTrue(new String(Files.readAllBytes(movie.toPath()), StandardCharsets.ISO_8859_1).endsWith("mdat" + DRILL));
        // A second file, named with the program code and ".t", must also be in the save path.
        assertTrue(new File(AppSettings.getSavePath(), DRILL + ".t").exists());

        // Enters edit mode, picks row 0 by its id, then deletes; both the row and the movie file
        // are expected to go.
        shadowOf(shell.get()).clickMenuItem(R.id.action_edit);
        list.performItemClick(null, 0, list.getItemIdAtPosition(0));
        shadowOf(shell.get()).clickMenuItem(R.id.action_delete);
        TestSession.await(() -> list.getCount() == 0);
        assertFalse(movie.exists());
    }

    @Test
    public void aVideoTheServerDoesNotKnowIsListedAsFailed() throws Exception {
        // A program code the server has nothing for. Only request 0 is completed, and its non-200
        // reply must be enough for the row to show as failed.
        ListView list = download("PRC99Y9999Y999999999");
        complete(0);
        TestSession.await(() -> list.getCount() == 1 && status(list) == PlayerContract.Movie.DOWNLOAD_STATUS_FAILED);
        // A failed row shows the failed-status string resource in its description.
        assertEquals(app.getString(R.string.download_status_failed), text(list, R.id.description));
    }

    @Test
    public void aDrillAskedForOverHttpsLeavesNoRowAndStillDownloadsOverHttp() throws Exception {
        // The shell is built without the downloads provider or a link, so the https request is the
        // only one made.
        shell = Robolectric.buildActivity(MainActivity.class).setup();
        // The shell's own request (DownloadService.startDownload), with an https movie URL the service refuses.
        assertTrue(DownloadService.startDownload(shell.get(), DRILL, "https" + Constant.SERVER_URL.substring(4) + "/media/" + DRILL + ".mp4"));
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Counts movie rows whose videoid is the drill's program code.
        Cursor rows = app.getContentResolver().query(PlayerContract.Movie.CONTENT_URI, null, "videoid=?", new String[] {DRILL}, null);
        assertEquals("movie rows left for " + DRILL + " after the refused https request", 0, rows.getCount());
        rows.close();

        // After the refused request, a normal download of the same program code must still reach
        // complete.
        ListView list = download(DRILL);
        for (long id = 0; id < 3; id++) complete(id);
        TestSession.await(() -> list.getCount() == 1 && status(list) == PlayerContract.Movie.DOWNLOAD_STATUS_COMPLETE);
    }
}
