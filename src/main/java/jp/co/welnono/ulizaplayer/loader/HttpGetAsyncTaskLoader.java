package jp.co.welnono.ulizaplayer.loader;

import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.ERROR_ILLEGAL_ARGUMENT;
import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.ERROR_UNKNOWN;
import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.HTTP_BAD_REQUEST;
import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.HTTP_CANCELLED;
import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.HTTP_CANNOT_REMOTE_HOST_PORT;
import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.HTTP_NOT_FOUND_RESOURCE;
import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.HTTP_NO_CONTENT;
import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.HTTP_RESPONSE_NOT_OK;
import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.HTTP_RESPONSE_TOO_LONG;
import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.HTTP_SOCKET_TIMEOUT;
import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.HTTP_UNAUTHORIZED;
import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.HTTP_UNKNOWN_ERROR;
import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.HTTP_UNSUPPORTED_SCHEME;
import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.HTTP_URL_MALFORMED;
import static jp.co.welnono.ulizaplayer.loader.LoaderErrors.NO_ERROR;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

import jp.co.welnono.ulizaplayer.Util;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.net.WebApiHelper;
import jp.co.welnono.ulizaplayer.utility.Log;

/**
 * Asyncloader using HTTP GET method.
 *     Need more write the code of {@link #onStartLoading} and {@link #onForceLoad}
 */
public class HttpGetAsyncTaskLoader<D> extends ResultCacheLoader<D> {
	
	protected static final String TAG = "HttpGetAsyncTaskLoader";
	
	/**
	 * connect timeout
	 */
	protected final static int _HTTP_REQUEST_TIMEOUT = 3000;
	/**
	 * Read timeout
	 */
	protected final static int _HTTP_READ_TIMEOUT = 30000;
	/**
	 * max retry
	 */
	protected static final int _MAX_RETRY = 2;
	
	/** HTTPクライアント */
	protected HttpURLConnection mConnection;
	
	/**
	 * Set only by cancelLoad. It is checked before each attempt, after a non-200 response and
	 * after each read chunk. Each acquireData call clears it before its first attempt.
	 */
	protected boolean isCancelled = false;
	
	/**
	 * Creates a new loader.
	 *
	 * @param context The context to use.
	 */
	public HttpGetAsyncTaskLoader(Context context) {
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
	 * connectionの生成
	 * @param url
	 * @return
	 *
	 */
	protected HttpURLConnection createConnection(final URL url) throws IOException {
		// The cast holds because acquireData only passes http and https URLs here.
		final HttpURLConnection connection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
		
		connection.setRequestMethod("GET");
		connection.setConnectTimeout(_HTTP_REQUEST_TIMEOUT);
		connection.setReadTimeout(_HTTP_READ_TIMEOUT);
		connection.setUseCaches(false);
		return connection;
	}

	/**
	 * Acquire data from specified url.
	 * If post data specify {@link #acquireData(String, byte[], ByteBuffer)}
	 * @param url
	 * @param byteBuffer
	 * @return
	 */
	public int acquireData(final String url
			, final ByteBuffer byteBuffer) {
		// Null post data is ignored by the GET writeOutputStream.
		return acquireData(url, null, byteBuffer);
	}

	/**
	 * Acquire data from specified url.
	 * Only http and https protocols are supported.
	 * @param url
	 * @param postData is send data byte array
	 * @param byteBuffer if you need only part buffer, use {@link java.nio.ByteBuffer#wrap(byte[], int, int)}
	 * @return
	 *
	 */
	protected int acquireData(final String url
			, final byte[] postData
			, final ByteBuffer byteBuffer) {
		Log.enter(TAG, "acquireData", "uri=" + url);

		//Argument check
		if (TextUtils.isEmpty(url) || byteBuffer == null || byteBuffer.limit() == 0) {
			// A zero limit is rejected because no byte could be stored.
			return ERROR_ILLEGAL_ARGUMENT;
		}

		// stays ERROR_UNKNOWN when all retries end in an HTTP timeout
		int errorCode = ERROR_UNKNOWN;
		
		//set Connection
		final URL uri;
		try {
			uri = new URL(url);

			final String protocol = uri.getProtocol();
			if (!protocol.equals("http") && !protocol.equals("https")) {
				Log.e(TAG, "Unsupported protocol: " + url);
				return HTTP_UNSUPPORTED_SCHEME;
			}
		} catch (MalformedURLException e) {
			Log.e(TAG, "invalid URL : " + url, e);
			return HTTP_URL_MALFORMED;
		}
		mConnection = null;
		isCancelled = false;

	    int retryCount = 0;
		// At most _MAX_RETRY attempts. Only a 408 or 504 response starts another one; every other
		// outcome leaves through break or return.
		while (retryCount < _MAX_RETRY) {
			int connectResponseCode = 0;
			InputStream in = null;
			try {
				if (isCancelled) {
					return HTTP_CANCELLED;
				}

				// Each attempt starts from an empty buffer so no partial body from an earlier
				// attempt survives.
				byteBuffer.clear();     // flush buffer data
				// The count rises before connecting, so the continue on 408 or 504 still counts
				// toward the limit.
				++retryCount;
				mConnection = createConnection(uri);

				// use the app's own User-Agent when enabled
				if (RemoteEnv.isCustomUserAgentEnabled()) {
					String userAgent = Util.makeUserAgent(null);
					mConnection.setRequestProperty("User-Agent", userAgent);
				}

				
				mConnection.connect();
				// For GET this does nothing. The POST subclass writes its body here, after connect
				// and before the response code is read.
				writeOutputStream(mConnection, postData);
				connectResponseCode = WebApiHelper.getResponseCode(mConnection);
				if (connectResponseCode != HttpURLConnection.HTTP_OK) {
					// A non-200 response after cancelLoad is reported as cancellation, not as an
					// HTTP error.
					if (isCancelled) {
						return HTTP_CANCELLED;
					}
					if (connectResponseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
						errorCode = HTTP_UNAUTHORIZED;	//unauthorized
						break;	// 異常終了
					}

					Log.e(TAG, "HTTP GET Error: ResponseMessage=" + mConnection.getResponseMessage());

					if (connectResponseCode == HttpURLConnection.HTTP_NO_CONTENT) {
						errorCode = HTTP_NO_CONTENT;
						break;	// 異常終了
					}

					if (connectResponseCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT ||
						connectResponseCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
						// The finally block still disconnects before the next attempt.
						continue;	// リトライ
					}

					if (connectResponseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
						errorCode = HTTP_BAD_REQUEST;
						break;	// 異常終了
					}

					if (connectResponseCode == HttpURLConnection.HTTP_NOT_FOUND) {
						errorCode = HTTP_NOT_FOUND_RESOURCE;
						break;	// 異常終了
					}

					errorCode = HTTP_RESPONSE_NOT_OK;	//unknown error
					break;	// 異常終了
				}

				// Content-Length is -1 when unknown, so this check only applies to a stated
				// length. An unstated length is bounded by the overflow catch while reading.
				if (mConnection.getContentLength() > 0 && byteBuffer.capacity() < mConnection.getContentLength()) {
					Log.e(TAG, "Acquire data: content-length="
							+ mConnection.getContentLength()
							+ ", but buffer size is " + byteBuffer.capacity());

					errorCode = HTTP_RESPONSE_TOO_LONG;	// 何もせずにエラー終了;		
					break;	// 異常終了
				}

				for (String key : mConnection.getHeaderFields().keySet()) {
					Log.d(TAG, "Response Header: " + key + "=" + mConnection.getHeaderField(key));
				}

				//Read and store contents in the buffer
				Log.d(TAG, "Acquire data: Content-Length=" + mConnection.getContentLength());

				in = mConnection.getInputStream();
				byte[] buff = new byte[1024];
				int readLength = 0;
				while ((readLength = in.read(buff)) > 0) {
					if (isCancelled) {
						return HTTP_CANCELLED;
					}
					try {
						// The buffer holds at most its capacity. A 102400-byte buffer rejects a
						// 102401-byte body here when no length was sent.
						byteBuffer.put(buff, 0, readLength);
					} catch (BufferOverflowException e) {
						// no more than specified max
						Log.e(TAG, "Overflow from limit: limitSize=" + byteBuffer.capacity());

						return HTTP_RESPONSE_TOO_LONG;		// 何もせずにエラー終了;
					}
				}
				if (isCancelled) {
					return HTTP_CANCELLED;
				}
			
				// The body lies in byteBuffer from 0 to position() and is not flipped, so callers
				// read array() up to position().
				Log.d(TAG, "Wrote data to out: length=" + byteBuffer.position());
				
				errorCode = NO_ERROR;
				break;	// 成功
			} catch (SocketTimeoutException e) {
				Log.d(TAG, "SocketTimeoutException=", e);
				
				// A socket timeout is not retried, unlike a 408 or 504 response.
				errorCode = HTTP_SOCKET_TIMEOUT;	//socket timeout
				break;	// 異常終了
			} catch (ConnectException e) {
				// These catches must stay ahead of the IOException catch, their superclass.
				Log.d(TAG, "ConnectException.");

				errorCode = HTTP_CANNOT_REMOTE_HOST_PORT;
				break;	 // 異常終了
			} catch (IOException ioex) {
				Log.d(TAG, "Caught Exception while sending request", ioex);
				errorCode = HTTP_UNKNOWN_ERROR;
				break;	// 異常終了
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) { }
					in = null;
				}

				// Runs on every exit, including the cancel and overflow returns. This releases the
				// connection and leaves mConnection null between attempts.
				if (mConnection != null) {
					mConnection.disconnect();
					mConnection = null;
				}
			}
			
		} // while
		
		if(errorCode == NO_ERROR) {
			return NO_ERROR;
		}
		return errorCode;
	}
	
	/**
	 * This method can be used to cancel the worker, for example when you need to abort it because the activity dies.
	 * The running request is only interrupted while a connection is active.
	 *
	 * @return {@code boolean} to indicate cancel request completed successfully, or not
	 */
    @Override
    public boolean cancelLoad() {
    	Log.enter(TAG, "cancelLoad", "connection=" + mConnection + ", isCancelled="+ isCancelled);
    	boolean cancelled = super.cancelLoad();
    	// mConnection is non-null only during an attempt. A cancel before, between or after
    	// attempts does not set isCancelled.
    	if (mConnection != null) {
    		isCancelled = true;
    		return true;
    	} else {
    		return cancelled;
		}
    }

	/**
	 * write data to output stream of connection.
	 * Need more implements for HTTP POST,PUT method.<br>
	 * This method immediately returns if method is HTTP GET.
	 * @param connection
	 * @param data
	 * @return true is successfully done.
	 * @throws IOException
	 *			 If writing data to stream is failed. surely throw exception
	 */
	protected boolean writeOutputStream(final HttpURLConnection connection, final byte[] data) throws IOException {
		// GET sends no request body.
		return true;
	}
}
