/*
 * Holds the URL, thumbnail size and counts used to fetch seek preview images, and carries them
 * between components as a Parcelable. Instances come from Builder: build returns the same object
 * when validate accepts a non-empty URL and a positive count, and null otherwise. The parcel holds
 * the URL, width, height and count in that order, and the Parcel constructor reads them back in
 * that order. mCountHorizontal is not parcelled, so an unparcelled copy holds its default.
 */
package jp.co.welnono.ulizaplayer.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import jp.co.welnono.ulizaplayer.utility.Log;

/**
 * 動画プレビュー画像取得用のパラメータ群を保持する。
 * <p>
 * {@link Builder} で生成する。
 * </p>
 *
 */
public class SeekPreviewParams implements Parcelable {

    /** default thumbnail count */
    private static final int DEFAULT_THUMBNAIL_COUNT = 200;
    /**
     * There is no setter for the horizontal count, so every instance holds 10.
     */
    private static final int DEFAULT_THUMBNAIL_COUNT_HORIZONTAL = 10;

    /** log tag name */
    private static final String TAG = "SeekPreviewParams";

    /** preview image url */
    private String mUrl;
    /**
     * -1 means the size was not set; validate checks neither width nor height.
     */
    private int mThumbnailWidth = -1;
    private int mThumbnailHeight = -1;
    private int mCount = DEFAULT_THUMBNAIL_COUNT;
    private int mCountHorizontal = DEFAULT_THUMBNAIL_COUNT_HORIZONTAL;

    public SeekPreviewParams() {
    }

    /**
     * Must read the fields in the order writeToParcel writes them; changing one side needs the
     * same change on the other.
     */
    public SeekPreviewParams(Parcel in) {
        mUrl = in.readString();
        mThumbnailWidth = in.readInt();
        mThumbnailHeight = in.readInt();
        mCount = in.readInt();
    }

    public String getUrl() {
        return mUrl;
    }

    public int getThumbnailWidth() {
        return mThumbnailWidth;
    }

    public int getThumbnailHeight() {
        return mThumbnailHeight;
    }

    public int getCount() {
        return mCount;

    }

    public int getCountHorizontal() {
        return mCountHorizontal;
    }

    /**
     * Returns this object unchanged when it is valid, so build can hand it out directly. An empty
     * or null URL, or a count of 0 or less, gives null.
     */
    private SeekPreviewParams validate() {
        if (TextUtils.isEmpty(mUrl)) {
            Log.d(TAG, "URL is empty");
            return null;
        }

        if (mCount <= 0) {
            Log.d(TAG, "count is less than or equal to zero");
            return null;
        }

        return this;
    }

    public static final Creator<SeekPreviewParams> CREATOR = new Creator<SeekPreviewParams>() {
        @Override
        public SeekPreviewParams createFromParcel(Parcel in) {
            return new SeekPreviewParams(in);
        }

        @Override
        public SeekPreviewParams[] newArray(int size) {
            return new SeekPreviewParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        dest.writeInt(mThumbnailWidth);
        dest.writeInt(mThumbnailHeight);
        dest.writeInt(mCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Builder {
        /**
         * build returns this very instance, so setter calls made after build also change the
         * object already handed out.
         */
        SeekPreviewParams params = new SeekPreviewParams();

        /**
         * Sets preview image URL.
         */
        public Builder setUrl(String url) {
            params.mUrl = url;
            return this;
        }

        /**
         * Sets thumbnail image width
         */
        public Builder setThumbnailWidth(int width) {
            params.mThumbnailWidth = width;
            return this;
        }

        /**
         * Sets thumbnail image height
         */
        public Builder setThumbnailHeight(int height) {
            params.mThumbnailHeight = height;
            return this;
        }

        /**
         * Sets thumbnail image count.
         */
        public Builder setCount(int count) {
            params.mCount = count;
            return this;
        }

        /**
         * Creates and validate SeekPreviewParams.
         * @return params, or null if invalid
         */
        public SeekPreviewParams build() {
            return params.validate();
        }

    }


}
