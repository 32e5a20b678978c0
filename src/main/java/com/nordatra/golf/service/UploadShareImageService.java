/*
 * Uploads a share image in two requests on the IntentService worker thread. getS3Info posts the
 * caller's auth token to Constant.URL_GET_SHARE_IMAGE_S3_INFO and returns the JSON reply.
 * uploadImageRequest then sends that reply's form fields plus the file as a multipart POST to the
 * reply's url. The intent must carry KEY_TOKEN and KEY_FILE_PATH. Both requests use
 * getDefaultHttpClient's timeouts, and every failure is only logged, never retried.
 */
package com.nordatra.golf.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.nordatra.golf.Constant;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.web.YgoHttpPost;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.File;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class UploadShareImageService extends IntentService
{
	private String TAG = "UploadShareImageService" + "-golf";
	/**
	 * Connect timeout of 5 s and socket read timeout of 30 s, in milliseconds, applied to both
	 * requests.
	 */
	private static final int CONNECT_TIMEOUT = 5000;
	private static final int TIMEOUT = 30000;
	/**
	 * Intent extra keys the caller fills with the auth token and the path of the image file to
	 * upload.
	 */
	public static final String KEY_TOKEN = "KEY_TOKEN";
	public static final String KEY_FILE_PATH = "KEY_FILE_PATH";

	public UploadShareImageService()
	{
		super(UploadShareImageService.class.getName());
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		String token = intent.getStringExtra(KEY_TOKEN);
		String filePath = intent.getStringExtra(KEY_FILE_PATH);
		YgoLog.i(TAG, "Start upload backup share image...");

		// getS3Info returns null on any failure; uploadImageRequest then throws on its first
		// getString, so a failed first step logs both EXCEPTION-GetInfo and EXCEPTION-Upload.
		JSONObject info = getS3Info(token);
		uploadImageRequest(filePath, info);
	}

	private JSONObject getS3Info(String token)
	{
		try
		{
			// Uri.Builder URL-encodes the token into the auth_token query parameter; the POST
			// itself carries no body.
			String urlString = Uri.parse(Constant.URL_GET_SHARE_IMAGE_S3_INFO).buildUpon()
					.appendQueryParameter("auth_token", token).toString();
			// Only the base URL is logged, so the token never appears in this log line.
			YgoLog.i(TAG, "URL: " + Constant.URL_GET_SHARE_IMAGE_S3_INFO);
			YgoHttpPost httpPost = new YgoHttpPost(urlString);
			HttpResponse httpResponse = FirebasePerfHttpClient.execute(getDefaultHttpClient(), httpPost);
			String response = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
			YgoLog.i(TAG, "Info received");
			return new JSONObject(response);
		} catch (Exception e)
		{
			YgoLog.i(TAG, "Upload backup share image: EXCEPTION-GetInfo");
			return null;
		}
	}

	private void uploadImageRequest(String filePath, JSONObject jsonObject)
	{
		try
		{
			String url = jsonObject.getString("url");
			String aws_access_key_id = "", key = "", policy = "", signature = "", acl = "";
			org.json.JSONObject keys = jsonObject.getJSONObject("form_fields");
			if (keys != null)
			{
				// Each of the five form fields is required; a missing one throws JSONException and
				// the upload is abandoned with the EXCEPTION-Upload log.
				aws_access_key_id = keys.getString("AWSAccessKeyId");
				key = keys.getString("key");
				policy = keys.getString("policy");
				signature = keys.getString("signature");
				acl = keys.getString("acl");
			}
			HttpClient httpClient = getDefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			YgoHttpPost httpPost = new YgoHttpPost(url);

			// The file part is added last, after all the form fields, as S3 POST form uploads
			// require; BROWSER_COMPATIBLE mode writes the parts as a browser form would.
			MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			entity.addPart("key", new StringBody(key));
			entity.addPart("AWSAccessKeyId", new StringBody(aws_access_key_id));
			entity.addPart("signature", new StringBody(signature));
			entity.addPart("policy", new StringBody(policy));
			entity.addPart("acl", new StringBody(acl));
			entity.addPart("file", new FileBody(new File(filePath)));
			httpPost.setEntity(entity);

			HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost, localContext);
			int statusCode = response.getStatusLine().getStatusCode();
			// Any 2xx status counts as success, e.g. 201 or 204; everything else, redirects
			// included, is logged as a failure with its reason phrase.
			if (statusCode >= 200 && statusCode < 300)
			{
				String reason = response.getStatusLine().getReasonPhrase();
				YgoLog.i(TAG, "Upload backup share image: SUCCESS {" + statusCode + "} " + reason);
			} else
			{
				String reason = response.getStatusLine().getReasonPhrase();
				YgoLog.i(TAG, "Upload backup share image: FAILURE {" + statusCode + "} " + reason);
			}
		} catch (Exception e)
		{
			YgoLog.i(TAG, "Upload backup share image: EXCEPTION-Upload");
		}
	}

	/**
	 * Each call builds a new client with these timeouts, so the two requests share no connection.
	 */
	private HttpClient getDefaultHttpClient()
	{
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, CONNECT_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT);
		return new DefaultHttpClient(httpParameters);
	}
}
