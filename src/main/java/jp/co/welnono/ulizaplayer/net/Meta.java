/*
 * Turns a JSON object of video metadata into a Meta through the static fromJson, which pulls
 * members one at a time. String members (videoid, title, description, thumbnail) must hold strings
 * or the whole result becomes null; duration and size accept numbers or numeric strings and fall
 * back to 0 otherwise. Unknown members are skipped, read failures give null, and the parser is
 * closed on every exit path.
 */
package jp.co.welnono.ulizaplayer.net;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

import jp.co.welnono.ulizaplayer.utility.Log;

public class Meta {
    private static final String TAG = Meta.class.getSimpleName();

    /** VideoId */
    private String mVideoId;

    /** Title */
    private String mTitle;

    /** 説明 */
    private String mDescription;

    /** 再生時間 */
    private long mDuration;

    /** ファイルサイズ */
    private long mFileSize;

    /** サムネイル */
    private String mThumbnailUrl;

    /**
     * JSONからMetaを構築する。<br />
     * パースに失敗した場合はnullを返す。
     * @param reader JSONを提供するReader
     * @return Meta
     */
    public static Meta fromJson(final Reader reader) {
        // CHECKSTYLE:OFF
        if (reader == null) {
            // A missing reader is a caller error and throws, unlike bad input, which comes back as
            // null.
            throw new IllegalArgumentException("reader should be set");
        }

        final Meta result = new Meta();
        // Declared outside the try so the finally block can close it on any exit, including the
        // early returns.
        JsonReader json = null;
        boolean error = false;
        try {
            json = new JsonReader(reader);
            // Peeking checks the top level without consuming it, so an array or bare value is
            // refused before anything is read.
            if (json.peek() != JsonToken.BEGIN_OBJECT) {
                Log.d(TAG, "Unexpected format JSON was obtained");
                return null;
            }

            json.beginObject();
            while (json.hasNext()) {
                final String name = json.nextName();
                // The token is peeked, not consumed, so each branch can choose between reading,
                // skipping or rejecting the value.
                final JsonToken token = json.peek();
                if ("videoid".equals(name)) {
                    // videoid => String
                    if (token == JsonToken.STRING) {
                        result.mVideoId = json.nextString();
                    }
                    else {
                        error = true;
                        Log.v(TAG, "Unexpected type for videoid: " + token);
                    }
                }
                else if ("title".equals(name)) {
                    // title => String
                    if (token == JsonToken.STRING) {
                        result.mTitle = json.nextString();
                    }
                    else {
                        error = true;
                        Log.v(TAG, "Unexpected type for title: " + token);
                    }
                }
                else if ("description".equals(name)) {
                    // description => String
                    if (token == JsonToken.STRING) {
                        result.mDescription = json.nextString();
                    }
                    else {
                        error = true;
                        Log.v(TAG, "Unexpected type for description: " + token);
                    }
                }
                else if ("duration".equals(name)) {
                    // duration => Long or String => Long
                    if (token == JsonToken.NUMBER) {
                        try {
                            // A number that is not an exact long, such as 1.5, makes nextLong
                            // throw, so duration becomes 0 and skipValue steps past the number.
                            result.mDuration = json.nextLong();
                        }
                        catch (final NumberFormatException ignore) {
                            result.mDuration = 0;
                            json.skipValue();
                        }
                    }
                    else if (token == JsonToken.STRING) {
                        try {
                            // nextString has already consumed the value, so a failed parse needs
                            // no skip: "3600" gives 3600, "abc" gives 0.
                            result.mDuration = Long.valueOf(json.nextString());
                        }
                        catch (final NumberFormatException ignore) {
                            result.mDuration = 0;
                        }
                    }
                    else {
                        // Null, boolean, object or array values are skipped and read as 0 rather
                        // than failing the whole parse.
                        result.mDuration = 0;
                        json.skipValue();
                    }
                }
                else if ("size".equals(name)) {
                    // size => Long or String => Long
                    if (token == JsonToken.NUMBER) {
                        try {
                            result.mFileSize = json.nextLong();
                        }
                        catch (final NumberFormatException ignore) {
                            result.mFileSize = 0;
                            json.skipValue();
                        }
                    }
                    else if (token == JsonToken.STRING) {
                        try {
                            // A string like "12.5" is not a whole number, so Long.valueOf throws
                            // and size falls back to 0.
                            result.mFileSize = Long.valueOf(json.nextString());
                        }
                        catch (final NumberFormatException ignore) {
                            result.mFileSize = 0;
                        }
                    }
                    else {
                        result.mFileSize = 0;
                        json.skipValue();
                    }
                }
                else if ("thumbnail".equals(name)) {
                    // thumbnail => String (URL)
                    if (token == JsonToken.STRING) {
                        result.mThumbnailUrl = json.nextString();
                    }
                    else {
                        error = true;
                        Log.v(TAG, "Unexpected type for thumbnail: " + token);
                    }
                }
                else {
                    Log.d(TAG, "Unknown name was included: " + name);
                    // skipValue also passes over nested objects and arrays, so extra members of
                    // any shape don't break parsing.
                    json.skipValue();
                }

                if (error) {
                    break;
                }
            }
            if (!error) {
                // Only after a full pass is the reader at the closing brace; after a break it is
                // not, so endObject is skipped then.
                json.endObject();
            }
        }
        catch (final IOException e) {
            // Malformed or truncated JSON surfaces here as an IOException, and the partly filled
            // result is dropped.
            Log.e(TAG, "Failed to parse JSON", e);
            return null;
        }
        finally {
            if (json != null) {
                try {
                    // Closing the JsonReader also closes the Reader passed in, so the caller
                    // cannot reuse it after this call.
                    json.close();
                }
                catch (final IOException ignore) {
                    // 無視する
                }
            }
        }

        // Checked after the finally block so the reader is closed before a type error turns into
        // null.
        if (error) {
            return null;
        }

        // Members never seen keep their defaults: an empty object {} yields a Meta with null
        // strings and zero numbers.
        Log.d(TAG, "Obtained meta: " + result.toString());
        return result;
        // CHECKSTYLE:ON
    }

    public String getVideoId() {
        return mVideoId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public long getDuration() {
        return mDuration;
    }

    public long getVideoSize() {
        return mFileSize;
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("videoid=").append(mVideoId);
        sb.append(", title=").append(mTitle);
        sb.append(", description=").append(mDescription);
        sb.append(", duration=").append(mDuration);
        sb.append(", size=").append(mFileSize);
        sb.append(", thumbnail=").append(mThumbnailUrl);
        return sb.toString();
    }
}
