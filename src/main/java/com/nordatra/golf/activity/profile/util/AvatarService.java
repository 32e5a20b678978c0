/*
 * Scales a bitmap down, writes it to a fixed file in the app's external files directory, and
 * uploads that file in the background as a multipart POST. The upload URL and form fields come
 * first from a server call made with the login token. uploadAvatar drives the flow: saveAvatar
 * returns the local path, or an empty string on failure, and UploadProfilePictureTask calls
 * getS3Info, posts the file and maps the HTTP status or exception to an ErrorServer code. The code
 * and the form field "key" reach a listener held in a static field, which must be set before a
 * task finishes.
 */
package com.nordatra.golf.activity.profile.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.nordatra.golf.Constant;
import com.nordatra.golf.Constant.ErrorServer;
import com.nordatra.golf.GolfApplication;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.photo_movie_score.util.BitmapUtil;
import com.nordatra.golf.common.Distance;
import com.nordatra.golf.utils.FileUtil;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.YgoHttpPost;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class AvatarService {
	/**
	 * Timeouts are in milliseconds: 30 s to wait for data and 5 s to open a connection.
	 */
	private static final int TIMEOUT = 30000;
	private static final int CONNECT_TIMEOUT = 5000;

	/**
	 * Because this is static, the last listener set on any instance receives the results of every
	 * upload task.
	 */
	private static OnAvatarListener listener;
	private static String TAG = "AvatarService" + "-golf";
	private Context context;
	/**
	 * Target size passed to BitmapUtil.scaleDownBimap before saving; since it is public and
	 * static, changing it affects every instance.
	 */
	public static int AvatarPhotoSize = 300;

	public interface OnAvatarListener {
		public void onUploadImgResult(boolean isSuccess, String cloudPath);
	}

	public void setOnUploadListener(OnAvatarListener mListener) {
		listener = mListener;
	}

	public AvatarService(Context context) {
		this.context = context;
	}

	/**
	 * Appends the token as the auth_token query parameter, POSTs it, and parses the whole UTF-8
	 * body as one JSON object. Any failure, such as a network error or a non-JSON body, is
	 * swallowed and yields null; doInBackground then throws on json.getString and ends in
	 * ERROR_GENERAL.
	 */
	private JSONObject getS3Info(String authToken) {
		try {
			String url = Uri.parse(Constant.URL_GET_PROFILE_IMAGE_S3_INFO)
					.buildUpon()
					.appendQueryParameter("auth_token", authToken)
					.toString();
			// Only the base URL is logged, not the one carrying the token.
			YgoLog.i(TAG, "URL: " + Constant.URL_GET_PROFILE_IMAGE_S3_INFO);
			YgoHttpPost post = new YgoHttpPost(url);
			HttpResponse response = FirebasePerfHttpClient.execute(
					getDefaultHttpClient(), post);
			StringBuilder builder = new StringBuilder();
			HttpEntity entity = response.getEntity();
			String result = EntityUtils.toString(entity, "UTF-8");
			builder.append(result);
			YgoLog.i(TAG, "Info: " + builder.toString());
			@SuppressWarnings("UnnecessaryLocalVariable")
			JSONObject rootObj = new JSONObject(builder.toString());
			return rootObj;
		} catch (Exception e) {
			YgoLog.i(TAG, "Upload backup share image: EXCEPTION-GetInfo");
			return null;
		}
	}

	/**
	 * Builds a new client on each call; the two timeouts surface as ConnectTimeoutException and
	 * SocketTimeoutException in doInBackground.
	 */
	private HttpClient getDefaultHttpClient() {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				CONNECT_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT);

		DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
		return httpclient;
	}

	/**
	 * The file is saved on the calling thread before the task starts, and AsyncTask.execute must
	 * be called from the main thread.
	 */
	public void uploadAvatar(Bitmap bitmap) {
		String localPath = saveAvatar(bitmap);
		// saveAvatar signals failure only by returning an empty path.
		if (!localPath.isEmpty()) {
			new UploadProfilePictureTask().execute(localPath);
		} else {
			Toast.makeText(context,
					"Can not find path of image. Please try later.",
					Toast.LENGTH_LONG).show();
		}
	}

	private String saveAvatar(Bitmap bitmap) {
		String localPath = "";
		try {
			// The file name comes from a resource, so each save overwrites the previous avatar
			// file.
			File pathPhotoFile = new File(context.getExternalFilesDir(null).getAbsolutePath() + File.separator + context.getString(R.string.avatar_profile_image_name));
			Bitmap scaledBitmap = BitmapUtil.scaleDownBimap(bitmap,
					AvatarPhotoSize, true);
			FileUtil.createFileFromBitmap(scaledBitmap,
					pathPhotoFile.getAbsolutePath(), context);
			// Set only after the file is written, so any exception above leaves the path empty.
			localPath = pathPhotoFile.getAbsolutePath();
			YgoLog.e(TAG, "localPath= " + pathPhotoFile.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return localPath;
	}

	// Upload
	public class UploadProfilePictureTask extends AsyncTask<String, Void,
			ErrorServer> {
		/**
		 * Set from form_fields "key" in doInBackground and read in onPostExecute; it stays empty
		 * if the info step fails first.
		 */
		String cloudPath = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected ErrorServer doInBackground(String... params) {
			// Default result, replaced by the status check or by one of the exception handlers.
			ErrorServer result = ErrorServer.UPLOAD_IMAGE_FAIL;
			try {
				// Get Info login with token
				JSONObject json = getS3Info(Distance.getAuthTokenLogin(context));
				String url = json.getString("url");
				YgoLog.d("TEST URL ", json.toString());
				HttpClient httpClient = getDefaultHttpClient();
				HttpContext localContext = new BasicHttpContext();
				YgoHttpPost httpPost = new YgoHttpPost(url);
				YgoLog.i(TAG, "url uploadImageRequest:" + url);
				// A missing or non-object form_fields makes getJSONObject throw, which ends in
				// ERROR_GENERAL.
				JSONObject formFields = json.getJSONObject("form_fields");
				if (formFields != null) {
					cloudPath = formFields.getString("key");
					YgoLog.e("KEY_IMAGE: ", cloudPath);
					MultipartEntity reqEntity = new MultipartEntity(
							HttpMultipartMode.BROWSER_COMPATIBLE);
					reqEntity = GolfApplication.parseJson(reqEntity,
							json.toString(), "form_fields");
					FileBody filebody = new FileBody(
							new File(params[0]));
					// The file part is added after the form-field parts built by parseJson.
					reqEntity.addPart("file", filebody);
					httpPost.setEntity(reqEntity);
				}

				HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost, localContext);

				int status_code = response.getStatusLine().getStatusCode();

				// Any 2xx code counts as success, e.g. 204; anything else, such as 403, gives
				// ERROR_E0160.
				if (status_code >= 200 && status_code < 300) {
					String content = response.getStatusLine().getReasonPhrase();
					YgoLog.i(TAG, "UPLOAD SUCCESS " + status_code + " ** " + content);
					result = Constant.ErrorServer.UPLOAD_IMAGE_SUCCESS;
				} else {
					String content = response.getStatusLine().getReasonPhrase();
					YgoLog.i(TAG, "UPLOAD FAILURE " + status_code + "***content = " + content);
					result = Constant.ErrorServer.ERROR_E0160;
				}
			} catch (ConnectTimeoutException e) {
				YgoLog.e(TAG, " ", e);
				result = ErrorServer.ERROR_CONNECT_TIMEOUT;
			} catch (SocketTimeoutException e) {
				YgoLog.e(TAG, " ", e);
				result = ErrorServer.ERROR_SOCKET_TIMEOUT;
			} catch (UnknownHostException e) {
				// An unresolvable host is reported the same way as a connect timeout.
				YgoLog.e(TAG, " ", e);
				result = ErrorServer.ERROR_CONNECT_TIMEOUT;
			} catch (UnsupportedEncodingException e) {
				YgoLog.e(TAG, " ", e);
				result = Constant.ErrorServer.ERROR_GENERAL;
			} catch (ClientProtocolException e) {
				YgoLog.e(TAG, " ", e);
				result = Constant.ErrorServer.ERROR_GENERAL;

			} catch (IOException e) {
				// The exceptions handled above all extend IOException, so they must stay ahead of
				// this handler to keep their own codes.
				YgoLog.e(TAG, " ", e);
				result = Constant.ErrorServer.ERROR_GENERAL;

			} catch (Exception e) {
				// Catches the rest, including JSONException and the NullPointerException from a
				// null info result.
				YgoLog.e(TAG, " ", e);
				result = Constant.ErrorServer.ERROR_GENERAL;

			}
			return result;

		}

		@Override
		protected void onPostExecute(ErrorServer errorCode) {
			super.onPostExecute(errorCode);
			if (errorCode != Constant.ErrorServer.UPLOAD_IMAGE_SUCCESS) {
				listener.onUploadImgResult(false, cloudPath);
			} else {
				listener.onUploadImgResult(true, cloudPath);
			}
		}
	}
}
