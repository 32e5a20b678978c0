package jp.co.welnono.ulizaplayer.loader;

import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.NO_ERROR;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;

import jp.co.welnono.ulizaplayer.utility.Log;

/**
 * Asyncloader using HTTP POST method.
 *     Need more write the code of {@link #onStartLoading} and {@link #onForceLoad}
 */
public class HttpPostAsyncTaskLoader<D> extends HttpGetAsyncTaskLoader<D> {
	
	private static final String TAG = "HttpPostAsyncTaskLoader";
	
	/**
	 * Creates a new loader.
	 *
	 * @param context The context to use.
	 */
	public HttpPostAsyncTaskLoader(Context context) {
		super(context);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public D loadInBackground() {
		Log.enter(TAG, "loadInBackground", "");
		return null;
	}


	/**
	 * create connection
	 * @param url
	 * @return
	 *
	 */
	@Override
	protected HttpURLConnection createConnection(final URL url) throws IOException{
		Log.enter(TAG, "createConnection", "");
		final HttpURLConnection connection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
		
		connection.setRequestMethod("POST");
		// Required so writeOutputStream can open the output stream for the body.
		connection.setDoOutput(true);
		connection.setConnectTimeout(_HTTP_REQUEST_TIMEOUT);
		connection.setReadTimeout(_HTTP_READ_TIMEOUT);
		connection.setUseCaches(false);
		return connection;
	}

	/**
	 * write data to output stream of connection.
	 * @param connection
	 * @param data
	 * @return true is successfully done.
	 * @throws IOException 
	 *             If writing data to stream is failed.
	 */
	@Override
	protected boolean writeOutputStream(final HttpURLConnection connection, final byte[] data) throws IOException {
		Log.enter(TAG, "writeOutputStream", "");

		if (data == null) {
			// acquireData reports this as HTTP_UNKNOWN_ERROR with no retry, so a POST without data
			// never reaches the response.
			throw new IOException("data is null");
		}
		final DataOutputStream stream = new DataOutputStream(connection.getOutputStream());
		stream.write(data);
		stream.flush();
		stream.close();
		return true;
	}

	/**
	 * Without post data nothing is requested; returns NO_ERROR immediately.
	 */
	@Override
	public int acquireData(final String url
			, final ByteBuffer byteBuffer) {
		Log.enter(TAG, "acquireData", "");
		return NO_ERROR;
	}

	@Override
	public int acquireData(final String url
			, final byte[] postData
			, final ByteBuffer byteBuffer) {
		Log.enter(TAG, "acquireData", "");
		// Uses the GET retry loop. The POST method and body come from the overridden
		// createConnection and writeOutputStream.
		return super.acquireData(url, postData, byteBuffer);
	}
}
