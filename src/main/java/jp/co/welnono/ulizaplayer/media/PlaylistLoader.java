/*
 * Fetches a JSON document over HTTP or HTTPS on a loader background thread and turns it into a
 * VariantPlaylist sorted by index, reporting the outcome as a Result that holds an error code and,
 * on success, the playlist. onStartLoading forces a load each time; loadInBackground clears the
 * cancel flag and runs loadPlaylist. loadPlaylist checks the URL, opens and checks the connection,
 * reads the whole body through loadPlaylistData, then parses and validates it. mCancelled is
 * shared between onCanceled on the caller's side and the background download, which polls it
 * during and after the read. Every exit from the download path disconnects the connection.
 */
package jp.co.welnono.ulizaplayer.media;

import android.content.Context;
import android.text.TextUtils;

import androidx.loader.content.AsyncTaskLoader;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Set;

import jp.co.welnono.ulizaplayer.Util;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.net.WebApiHelper;
import jp.co.welnono.ulizaplayer.utility.Log;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This Loader loads a variant playlist from the given URL.
 *
 */
public class PlaylistLoader extends AsyncTaskLoader<PlaylistLoader.Result> {

    private static final String TAG = PlaylistLoader.class.getSimpleName();

    /** Default connection timeout */
    private static final int CONNECT_TIMEOUT_MILLIS = 30000;

    /** Initial size of the download buffer */
    private static final int INITIAL_BUFF_LENGTH = 10240;

    /** read timeout */
    private static final int READ_TIMEOUT_MILLIS = 30000;

    /** no error */
    public static final int NO_ERROR = 0;
    /** unauthorized */
    public static final int ERROR_UNAUTHORIZED = 1;
    /** loading is failed */
    public static final int ERROR_LOADING_FAILED = 2;
    /** read timeout */
    public static final int ERROR_REQUEST_TIMEOUT = 3;
    /** invalid playlist data */
    public static final int ERROR_INVALID_DATA = 4;
    /** no response data */
    public static final int ERROR_EMPTY_DATA = 5;
    /** unknown error */
    public static final int ERROR_UNKNOWN = Integer.MIN_VALUE;

    /** url string */
    private final String mUrl;

    /**
     * {@link #onCanceled(Result)} からの指示で読み込み終了とすべきかどうかを表す。
     * true のとき、読み込み終了とすべきであることを示す。
     */
    private boolean mCancelled = false;

    /**
     * The URL string is kept as given and only checked when a load runs, so an empty or non-HTTP
     * value still constructs a loader and later yields ERROR_UNKNOWN.
     */
    public PlaylistLoader(Context context, String urlString) {
        super(context);
        this.mUrl = urlString;
    }

    @Override
    public Result loadInBackground() {
        Log.enter(TAG, "loadInBackground", null);
        // Clears any flag left from an earlier run before downloading, so a previous cancellation
        // does not abort this load; onCanceled may set it again while the download runs.
        mCancelled = false;
        return loadPlaylist(mUrl);
    }

    /**
     * Downloads the playlist from the server and parses it.
     *
     * @return load result
     */
    private Result loadPlaylist(String urlString) {
        Log.enter(TAG, "loadPlaylist", "urlString=" + urlString);
        Result loadResult = new Result();
        // Starts pessimistic: each early return that assigns no code reports ERROR_UNKNOWN. That
        // covers an empty URL, a malformed or non-HTTP URL, a cancelled download, and IOExceptions
        // other than connect failures and timeouts.
        loadResult.loaderError = ERROR_UNKNOWN;

        if (TextUtils.isEmpty(urlString)) {
            Log.d(TAG, "url is empty");
            return loadResult;
        }

        URL url = null;
        try {
            url = new URL(urlString);
            if (!url.getProtocol().equals("http") && !url.getProtocol().equals("https")) {
                Log.d(TAG, "unsupported scheme: url=" + url);
                url = null;
            }
        } catch (MalformedURLException e) {
            Log.d(TAG, "Failed to parse URL : " + urlString, e);
        }

        if (url == null) {
            return loadResult;
        }

        HttpURLConnection urlConnection = null;
        ByteBuffer buffer = null;
        try {
            // The connection is wrapped for Firebase Performance Monitoring; because the scheme
            // was limited to http or https above, the cast to HttpURLConnection holds.
            urlConnection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConnection.setRequestMethod("GET");
            // Both timeouts are 30 seconds. Either one expiring surfaces as SocketTimeoutException
            // and is reported as ERROR_REQUEST_TIMEOUT. Caching is turned off so each load asks
            // the server again.
            urlConnection.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);
            urlConnection.setReadTimeout(READ_TIMEOUT_MILLIS);
            urlConnection.setUseCaches(false);
            // The User-Agent header is replaced only when RemoteEnv enables it; otherwise the
            // connection's default is sent.
            if (RemoteEnv.isCustomUserAgentEnabled()) {
                urlConnection.setRequestProperty("User-Agent", Util.makeUserAgent(null));
            }

            urlConnection.connect();

            int responseCode = WebApiHelper.getResponseCode(urlConnection);
            // Any status other than 200 stops here. 401 maps to ERROR_UNAUTHORIZED, and every
            // other status, including other 2xx codes such as 204, maps to ERROR_LOADING_FAILED.
            // The finally block still disconnects.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    loadResult.loaderError = ERROR_UNAUTHORIZED;
                } else {
                    loadResult.loaderError = ERROR_LOADING_FAILED;
                }
                return loadResult;
            }

            dumpHttpResponseHeaders(urlConnection);

            // playlist data download
            buffer = loadPlaylistData(urlConnection);

            // loadPlaylistData checks the flag only after a chunk has been read, so a cancel that
            // arrives after the last chunk is caught here, and the result keeps ERROR_UNKNOWN.
            if (isCancelled()) {
                return loadResult;
            }

            // position() is the number of bytes received, so an empty body reports
            // ERROR_EMPTY_DATA. The buffer is null only when no connection is passed in, which
            // cannot happen on this path.
            if (buffer != null && buffer.position() != 0) {
                // there is data
                try {
                    // Decodes exactly the received bytes with the platform default charset; the
                    // backing array past position() is unused capacity.
                    String playlistDataString = new String(buffer.array(), 0, buffer.position());
                    // The body must be a JSON array whose first object holds a videos array; that
                    // array is serialized again and handed to buildFromJson. An empty top-level
                    // array or a missing videos key throws JSONException, which maps to
                    // ERROR_INVALID_DATA.
                    VariantPlaylist playlist = VariantPlaylist.buildFromJson((new JSONArray(playlistDataString)).getJSONObject(0).getJSONArray("videos").toString());
                    if (playlist != null) {
                        // sorting playlist
                        Collections.sort(playlist, new VariantPlaylist.IndexComparator());

                        // Sorting by index first is what lets checkDuplicateIndex compare only
                        // neighbours. The list also needs an entry whose speed is exactly 1.0: an
                        // empty videos array builds an empty list, getFirstIndex returns -1, and
                        // the result is ERROR_INVALID_DATA.
                        if ((playlist.getFirstIndex() != -1) && playlist.checkDuplicateIndex()) {
                            loadResult.loaderError = PlaylistLoader.NO_ERROR;
                            loadResult.playlist = playlist;
                        } else {
                            // invalid playlist data
                            Log.d(TAG, "Invalid Playlist Format.(Index Error).");
                            loadResult.loaderError = PlaylistLoader.ERROR_INVALID_DATA;
                            return loadResult;
                        }
                    } else {
                        // invalid playlist data
                        Log.d(TAG, "Invalid Playlist Format");
                        loadResult.loaderError = PlaylistLoader.ERROR_INVALID_DATA;
                        return loadResult;
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Unable to parse json", e);
                    loadResult.loaderError = PlaylistLoader.ERROR_INVALID_DATA;
                    return loadResult;
                }
            } else {
                // no data
                Log.d(TAG, "No data was downloaded");
                loadResult.loaderError = PlaylistLoader.ERROR_EMPTY_DATA;
                return loadResult;
            }
        } catch (ConnectException e) {
            // Catch order matters: ConnectException and SocketTimeoutException are both
            // IOExceptions, so they must come before the general handler to get their own codes.
            Log.d(TAG, "Failed to connect", e);
            loadResult.loaderError = ERROR_LOADING_FAILED;
        } catch (SocketTimeoutException e) {
            Log.d(TAG, "Read timeout", e);
            loadResult.loaderError = ERROR_REQUEST_TIMEOUT;
        } catch (IOException e) {
            // Any other IOException, including the one loadPlaylistData throws on cancellation,
            // leaves ERROR_UNKNOWN in place.
            Log.d(TAG, "Unexpected exception caught", e);
        } finally {
            // Also runs for every return inside the try, so the connection is released after
            // success, HTTP errors and parse failures alike.
            if(urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        // Reached after a successful parse, with NO_ERROR and the playlist set, or after one of
        // the exception handlers.
        return loadResult;
    }

    /**
     * Logs each header name together with getHeaderField(key), which gives only the last value of
     * a header that was sent more than once.
     */
    private void dumpHttpResponseHeaders(HttpURLConnection urlConnection) {
        if (urlConnection == null) {
            return;
        }

        Set<String> keySet = urlConnection.getHeaderFields().keySet();
        for (String key : keySet) {
            String value = urlConnection.getHeaderField(key);

            Log.d(TAG, "[DUMP] Response Header: " + key + "=" + value);
        }
    }
    /**
     * Loads playlist data from the given network connection.
     *
     * @param urlConnection {@link URLConnection} for our download
     * @return downloaded data, or null if urlConnection is null
     * @throws IOException
     */
    private ByteBuffer loadPlaylistData(URLConnection urlConnection) throws IOException {
        if (null == urlConnection) {
            return null;
        }

        // Starts at 10240 bytes. position() counts the stored bytes, and callers use it as the
        // data length.
        ByteBuffer buffer = ByteBuffer.allocate(INITIAL_BUFF_LENGTH);  // initial size, +1K when full

        int bytesRead;
        InputStream input = null;
        try {
            input = urlConnection.getInputStream();

            if (null == input) {
                throw new IOException("Unable to open InputStream");
            }

            byte[] buf = new byte[1024];
            while (true) {
                bytesRead = input.read(buf, 0, buf.length);
                if (bytesRead == -1) {
                    break;  // done!
                }

                // A cancel becomes an IOException that loadPlaylist reports as ERROR_UNKNOWN. A
                // read that returns -1 leaves the loop before this check.
                if (isCancelled()) {
                    throw new IOException("Download cancelled");
                }

                // One 1024-byte step is always enough, because a chunk holds at most 1024 bytes.
                // Example: with capacity 10240, 10000 bytes stored and a 1024-byte read, only 240
                // bytes are free. A new buffer of 11264 bytes receives the 10000 bytes and then
                // the chunk, leaving 240 free.
                if (buffer.remaining() < bytesRead) {
                    int newSize = buffer.capacity() + 1024;
                    Log.d(TAG, "Out buffer extended: from=" + buffer.capacity() + ", to=" + newSize);
                    ByteBuffer newBuf = ByteBuffer.allocate(newSize);
                    newBuf.put(buffer.array(), 0, buffer.position());
                    buffer.clear();
                    buffer = newBuf;
                }
                buffer.put(buf, 0, bytesRead);
            }
        } finally {
            // Closing is best effort. A failure here is swallowed, so it does not replace the
            // returned data or an exception already thrown from the loop.
            if (null != input) {
                try {
                    input.close();
                } catch (Exception e) {
                    // We've done out best to close the connection. Ignore this exception.
                }
            }
        }
        return buffer;
    }

    /**
     * ロード開始後にキャンセルされた場合、{@link #mCancelled} に <code>true</code> を設定して、
     * ダウンロード処理から参照できるようにする。
     *
     * @param data {@see AsyncTaskLoader#onCanceled }
     */
    @Override
    public void onCanceled(Result data) {
        Log.enter(TAG, "onCancel", "data=" + data);
        // The flag is raised only while the loader is started; the background download reads it
        // through isCancelled.
        if (isStarted()) {
            mCancelled = true;
        }
        super.onCanceled(data);
    }

    /**
     * キャンセル状態をリセットする。
     */
    @Override
    protected void onReset() {
        Log.enter(TAG, "onReset", null);
        // The flag is cleared here and when a new load begins.
        mCancelled = false;
        super.onReset();
    }

    /**
     * forces load.
     *
     * @see Loader#forceLoad()
     */
    @Override
    protected void onStartLoading() {
        Log.enter(TAG, "onStartLoading", null);
        // Each start request triggers a fresh download, because this loader keeps no earlier
        // Result to deliver again.
        forceLoad();
    }

    /**
     * 非同期処理中にキャンセルされたかを判定する。
     *
     * @return <code>true</code> 非同期処理中にキャンセルされた。<code>false</code> 左記以外。
     * @see #onCanceled(Result)
     */
    public boolean isCancelled() {
        return mCancelled;
    }

    /**
     * Loader result data.
     *
     */
    public static class Result {
        /** loader error */
        public int loaderError = -1;
        /** PlaylistData, can be null */
        public VariantPlaylist playlist = null;
    }
}
