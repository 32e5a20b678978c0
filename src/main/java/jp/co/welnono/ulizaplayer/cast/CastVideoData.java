/*
 * Turns a cast media info JSON string into a Google Cast MediaInfo plus a mutable custom data
 * object. The constructor reads the top-level videos array and builds MediaInfo from its first
 * element, attaching a separate parse of the whole string as the MediaInfo custom data. The same
 * first element becomes customData, which the synchronized setters then extend with beacon and
 * analytics entries. Those edits go to customData only, not to the object handed to MediaInfo.
 */
package jp.co.welnono.ulizaplayer.cast;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import java.util.Map;

import jp.co.welnono.ulizaplayer.utility.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CastVideoData {
	private static final String TAG = "CastVideoData";
	private static final String KEY_VIDEOS = "videos";
	private static final String KEY_TITLE = "title";
	private static final String KEY_URL = "url";
	private static final String KEY_HEADERS = "headers";
	private static final String KEY_QUERY = "query";
	private static final String KEY_CONTENT_URL = "path";
	private static final String KEY_THUMBNAIL_URL = "thumb";
	private static final String KEY_ARTWORK_URL = "artwork";
	private static final String KEY_STREAM_TYPE = "streamType";
	private static final String KEY_MEDIA_PROTOCOL = "mediaProtocol";
	private static final String KEY_CUSTOM_DATA = "customData";
	private static final String KEY_BEACON_URL = "beaconUrl";
	private static final String KEY_BEACON_INTERVAL = "beaconInterval";
	private static final String KEY_CREDENTIALS = "credentials";
	private static final String KEY_LICENSE_REQUEST = "licenseRequest";
	private static final String KEY_MANIFEST_REQUEST = "manifestRequest";
	private static final String KEY_SEGMENT_REQUEST = "segmentRequest";
	private static final String KEY_AUDIO_QUALITY_INDEX = "audioQualityIndex";
	private static final String KEY_VIDEO_QUALITY_INDEX = "videoQualityIndex";

	private static final String KEY_AKAMAI_MEDIAANALYTICS_OBJECT = "akamaimediaanalytics";

	private static final String STREAM_TYPE_VOD = "vod";
	private static final String STREAM_TYPE_LIVE = "live";

	private static final String MEDIA_PROTOCOL_HLS = "hls";
	private static final String MEDIA_PROTOCOL_DASH = "dash";
	private static final String MEDIA_PROTOCOL_HSS = "smooth";

	private static final String CONTENT_TYPE_DASH = "application/dash+xml";
	private static final String CONTENT_TYPE_HLS = "application/vnd.apple.mpegurl";
	private static final String CONTENT_TYPE_HSS = "application/vnd.ms-sstr+xml";

	private final String mediaInfoJsonString;
	private JSONArray videoArray;
	private MediaInfo mediaInfo;
	private JSONObject customData;

	/**
	 * Always 0 here, so any later elements of videos are ignored.
	 */
	private int videoIndex = 0; // use first array element.

	public CastVideoData(final String mediaInfoJsonString) {
		this.mediaInfoJsonString = mediaInfoJsonString;
		build();
	}

	/**
	 * On empty input, a missing or empty videos array, or a field error in buildMediaInfo, both
	 * mediaInfo and customData stay null.
	 */
	private void build() {
		if (TextUtils.isEmpty(mediaInfoJsonString)) {
			return;
		}

		try {
			videoArray = new JSONObject(mediaInfoJsonString).getJSONArray(KEY_VIDEOS);
		} catch (JSONException e) {
			Log.d(TAG, "Unable to parse mediaInfoJson: " + mediaInfoJsonString, e);
		}

		if (null == videoArray || 0 == videoArray.length()) {
			return;
		}

		JSONObject jsonObject = null;
		try {
			jsonObject = (JSONObject)videoArray.get(videoIndex);
			if (null != jsonObject) {

				mediaInfo = buildMediaInfo(jsonObject, new JSONObject(mediaInfoJsonString));
			}
		} catch (JSONException e) {
			Log.d(TAG, "Unable build MediaInfo", e);
			return; // critical error, return from here.
		}

		// Reached only when buildMediaInfo succeeded, so customData is set only together with
		// mediaInfo.
		if (null != jsonObject) {
			customData = jsonObject;
		}
	}

	/**
	 * Requires title, thumb, streamType, mediaProtocol, path and a non-empty artwork array; any
	 * missing one throws JSONException. The thumbnail is added as the first image and artwork[0]
	 * as the second.
	 */
	public MediaInfo buildMediaInfo(final JSONObject jsonObject, final JSONObject mediaInfoJson) throws JSONException {

		final JSONArray imageJsonArray = jsonObject.getJSONArray(KEY_ARTWORK_URL);

		final MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
		mediaMetadata.putString(MediaMetadata.KEY_TITLE, jsonObject.getString(KEY_TITLE));
		mediaMetadata.addImage(new WebImage(Uri.parse(jsonObject.getString(KEY_THUMBNAIL_URL))));
		mediaMetadata.addImage(new WebImage(Uri.parse(imageJsonArray.getString(0))));

		// Only "live" maps to a live stream; "vod" and any other value are treated as buffered.
		int streamType = jsonObject.getString(KEY_STREAM_TYPE).equals(STREAM_TYPE_LIVE)
				? MediaInfo.STREAM_TYPE_LIVE
				: MediaInfo.STREAM_TYPE_BUFFERED;

		// HLS is the default: "smooth" selects the smooth content type and "dash" the DASH type,
		// while anything else, such as "hls", keeps HLS.
		String contentType = CONTENT_TYPE_HLS;
		String mediaProtocol = jsonObject.getString(KEY_MEDIA_PROTOCOL);
		if (mediaProtocol.equals(MEDIA_PROTOCOL_HSS)) {
			contentType = CONTENT_TYPE_HSS;
		} else if (mediaProtocol.equals(MEDIA_PROTOCOL_DASH)) {
			contentType = CONTENT_TYPE_DASH;
		}

		return new MediaInfo.Builder(jsonObject.getString(KEY_CONTENT_URL))
				.setStreamType(streamType)
				.setMetadata(mediaMetadata)
				.setContentType(contentType)
				.setCustomData(mediaInfoJson).build();
	}

	public MediaInfo getMediaInfo() {
		return mediaInfo;
	}

	public JSONObject getCustomData() {
		return customData;
	}

	/**
	 * Creates customData when build left it null, then adds or overwrites beaconUrl and
	 * beaconInterval.
	 */
	public synchronized void setBeaconParam(final String beaconUrl,
											final int beaconInterval) {
		if (null == customData) {
			customData = new JSONObject();
		}

		try {
			customData.put(KEY_BEACON_URL, beaconUrl);
			customData.put(KEY_BEACON_INTERVAL, beaconInterval);
		} catch (JSONException e) {
			Log.e(TAG, "Unable to set beacon param", e);
		}
	}

	public synchronized void setAkamaiMediaAnalyticsParams(final String configUrl,
														   final String viewerId,
														   final Map<String,String> dataMap) {
		// An empty config URL leaves customData untouched, including any earlier analytics object.
		if (TextUtils.isEmpty(configUrl)) {
			Log.d(TAG, "Config url should be set");
			return;
		}

		if (null == customData) {
			customData = new JSONObject();
		}

		try {
			// Any earlier analytics object is replaced whole. For example, config "c", an empty
			// viewerId and the map {a:"1"} give {"config":"c","customData":{"a":"1"}}; a null or
			// empty map omits customData.
			if (customData.has(KEY_AKAMAI_MEDIAANALYTICS_OBJECT)) {
				customData.remove(KEY_AKAMAI_MEDIAANALYTICS_OBJECT);
			}

			JSONObject aaObj = new JSONObject();
			aaObj.put("config", configUrl);
			if (!TextUtils.isEmpty(viewerId)) {
				aaObj.put("viewerId", viewerId);
			}
			if (null != dataMap && !dataMap.isEmpty()) {
				JSONObject customDataObj = new JSONObject();
				// A null map value puts no entry for that key.
				for (String key : dataMap.keySet()) {
					customDataObj.put(key, dataMap.get(key));
				}
				aaObj.put("customData", customDataObj);
			}

			customData.put(KEY_AKAMAI_MEDIAANALYTICS_OBJECT, aaObj);
			Log.d(TAG, "update customData: " + customData.toString());
		} catch (JSONException e) {
			Log.d(TAG, "Unable to set akamai param", e);
		}
	}
}
