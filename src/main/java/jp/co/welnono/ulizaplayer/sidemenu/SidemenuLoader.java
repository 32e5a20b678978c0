package jp.co.welnono.ulizaplayer.sidemenu;

import android.content.Context;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.co.welnono.ulizaplayer.loader.HttpGetAsyncTaskLoader;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.ResourceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SidemenuLoader category タスクです
   <pre>
       [
         {"display-name" : "コチラ！ブルー2", "title":"@string/category1_title",  "thumbnail-alias" : "formula-1", "url": "url1"},
         {"display-name" : "コチラウエスト", "title":"コチラウエストはとってもホット",  "thumbnail-alias" : "ferrari", "url": "url2"},
         {"display-name" : "一期一会", "title":"味わい深い料理取材",  "thumbnail-alias" : "spoon", "url": "url2"}
       ]
     </pre>
 *
 * @see  HttpGetAsyncTaskLoader
 */
public class SidemenuLoader extends HttpGetAsyncTaskLoader<List<SidemenuItemInterface>> {

    private static final String TAG = SidemenuLoader.class.getSimpleName();

    /** the JSON key  of display name */
    private static final String JSON_KEY_DISPLAY_NAME = "display-name";
    /** the JSON key  of Title */
    private static final String JSON_KEY_TITLE = "title";
    /** the JSON key  of alias for thumbnail */
    private static final String JSON_KEY_THUMBNAIL_ALIAS = "thumbnail-alias";
    /** the JSON key  of URL */
    private static final String JSON_KEY_URL = "url";

    /**  URL of Category Info */
    private String mUrl;

    /**
     * Constructor
     * @param context Context
     * @param url is a string for the category info
     */
    public SidemenuLoader(Context context, String url) {
        super(context);
        mUrl = url;
    }

    /**
     * バックグラウンド処理
     * @return 成功したら SidemenuItemInterface の List を返します。 失敗した場合は null を返します。
     */
    @Override
    public List<SidemenuItemInterface> loadInBackground() {
        Log.enter(TAG, "loadInBackground", "");

        // The response is read into a buffer of 1024 * 10 = 10240 bytes.
        final ByteBuffer buffer = ByteBuffer.allocate(1024 * 10);
        final int errorCode = acquireData(mUrl, buffer);
        // Any nonzero code counts as a failure and yields null, never a partial list.
        if (errorCode != 0) {
            Log.d(TAG, "Failed to load the data: errorCode=" + errorCode);
            return null;
        }

        final List<SidemenuItemInterface> list = new ArrayList<SidemenuItemInterface>();
        try {
            // A JSON error in any entry discards the whole list.
            SidemenuLoader.parseSidemenuItem(getContext(), list, buffer.array());
        } catch (JSONException e) {
            Log.e(TAG, "Failed to parse JSON File", e);
            return null;
        }

        // An empty list is returned as null, so callers see "no items" and "load failed" the same
        // way.
        if (list.size() > 0) {
            return list;
        } else {
            return null;
        }
    }

    /**
     * Parse JSON data
     *
     * @param context is Context
     * @param list is a target list
     * @param data is a JSON data
     */
    public static void parseSidemenuItem(Context context, List<SidemenuItemInterface> list, byte[] data) throws JSONException {
        // This throws IllegalArgumentException, not JSONException, so loadInBackground does not
        // catch it.
        if (list == null || data == null || data.length == 0) {
            throw new IllegalArgumentException();
        }

        // new String(byte[]) decodes with the platform default charset, which is UTF-8 on Android.
        final JSONArray mainArray = new JSONArray(new String(data));
        final int categoryCount = mainArray.length();
        // An empty array leaves the list unchanged.
        if (categoryCount == 0) {
            return;
        }

        for (int i = 0; i < mainArray.length(); i++) {
            // A non-object element makes getJSONObject throw JSONException, which aborts the whole
            // parse.
            final JSONObject object = mainArray.getJSONObject(i);

            // たった2つの key のみ必ず含まれてなければならない
            if (object.has(JSON_KEY_DISPLAY_NAME) && object.has(JSON_KEY_URL)) {

                // Entries without display-name or url are skipped silently. A key that is present
                // but empty still reaches create(), which throws IllegalStateException; that entry
                // is skipped.
                final SidemenuItem.Builder builder = new SidemenuItem.Builder();
                if (object.has(JSON_KEY_DISPLAY_NAME)) {
                    String str = object.getString(JSON_KEY_DISPLAY_NAME);
                    // The value may name a string resource, as "@string/category1_title" does
                    // above. A non-empty lookup result replaces the raw text; otherwise the raw
                    // text is kept.
                    final String resourceString = ResourceUtils.getString(context, str);
                    if (!TextUtils.isEmpty(resourceString)) {
                        str = resourceString;
                    }
                    builder.setDisplayName(str);
                }
                if (object.has(JSON_KEY_TITLE)) {
                    String str = object.getString(JSON_KEY_TITLE);

                    // Check if the string is Resource
                    final String resourceString = ResourceUtils.getString(context, str);
                    if (!TextUtils.isEmpty(resourceString)) {
                        str = resourceString;
                    }
                    builder.setTitle(str);
                }
                if (object.has(JSON_KEY_THUMBNAIL_ALIAS)) {
                    builder.setThumbnailAlias(object.getString(JSON_KEY_THUMBNAIL_ALIAS));
                }
                // The url key is known to be present here, so getString cannot fail for a missing
                // key.
                builder.setUrl(object.getString(JSON_KEY_URL));
                // Items keep the array order, and duplicate entries are added as they are.
                try {
                    list.add(builder.create());
                } catch (IllegalStateException e) {
                    Log.d(TAG, "Skipped an incomplete entry: index=" + i);
                }
            }
        }
    }
}
