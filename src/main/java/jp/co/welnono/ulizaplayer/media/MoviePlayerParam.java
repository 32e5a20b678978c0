/*
 * Carries the settings for one playback, such as content URL, detected media type, start position,
 * stream and cast ids, token, speed, control mask and extra parameters, so they can be handed
 * between Android components as a Parcelable. Instances are put together through the nested
 * Builder, usually via builderFromAppStartParam, which copies and normalises an AppStartParam. The
 * Builder writes straight into one object, and build() returns that same object. writeToParcel and
 * the Parcel constructor must stay in step, field for field and type for type, because a Parcel
 * carries no names, only order.
 */
package jp.co.welnono.ulizaplayer.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import jp.co.welnono.ulizaplayer.AppStartParam;

/**
 * 再生情報
 */
public class MoviePlayerParam implements Parcelable {
    private String mTitle;
    private String mContentUrl;
    private MediaContentType mContentType;
    private boolean mIsLocalMedia;
    private int mStartPosition;
    private String mWidevineStreamId;
    private String mCastVideoId;
    private String mSecureToken;
    private int mPlayerControlMask;
    /**
     * Starts at the same constant that builderFromAppStartParam passes to setSpeed, so a param
     * from a bare Builder and one built from an AppStartParam begin with the same speed.
     */
    private double mSpeed = VariantPlaylist.FIRST_INDEX_KEYVALUE;
    private String mBeaconPresetParams;
    private SeekPreviewParams mSeekPreviewParams;
    private boolean mIsPlayList = false;
    private String mSid = null;
    private String mExternalViewStartParams = null;
    /**
     * Final and created here, so the Builder can only add entries to it; it is never replaced, and
     * getAkamaiCustomData hands out this same live map.
     */
    private final Map<String, String> mAkamaiCustomData = new HashMap<>();
    private int mIndex = 0;

    public MoviePlayerParam() {

    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. valueOf throws
     * IllegalArgumentException for an unknown content type name. Booleans travel as strings, and
     * Boolean.parseBoolean turns anything other than "true" (ignoring case) into false.
     */
    public MoviePlayerParam(Parcel in) {
        this.mTitle = in.readString();
        this.mContentUrl = in.readString();
        this.mContentType = MediaContentType.valueOf(in.readString());
        this.mIsLocalMedia = Boolean.parseBoolean(in.readString());
        this.mStartPosition = in.readInt();
        this.mWidevineStreamId = in.readString();
        this.mCastVideoId = in.readString();
        this.mSecureToken = in.readString();
        this.mSpeed = in.readDouble();
        this.mPlayerControlMask = in.readInt();
        this.mBeaconPresetParams = in.readString();
        this.mExternalViewStartParams = in.readString();
        this.mIsPlayList = Boolean.parseBoolean(in.readString());
        // Passing the class loader of SeekPreviewParams lets the Parcel instantiate that class
        // when the parcel is read in another component.
        this.mSeekPreviewParams = in.readParcelable(SeekPreviewParams.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * mContentType must be set before this runs, because name() is called on it and a null type
     * throws NullPointerException; a plain new Builder().build() leaves it null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTitle);
        dest.writeString(this.mContentUrl);
        dest.writeString(this.mContentType.name());
        dest.writeString(Boolean.toString(this.mIsLocalMedia));
        dest.writeInt(this.mStartPosition);
        dest.writeString(this.mWidevineStreamId);
        dest.writeString(this.mCastVideoId);
        dest.writeString(this.mSecureToken);
        dest.writeDouble(this.mSpeed);
        dest.writeInt(this.mPlayerControlMask);
        dest.writeString(this.mBeaconPresetParams);
        dest.writeString(this.mExternalViewStartParams);
        dest.writeString(Boolean.toString(this.mIsPlayList));
        dest.writeParcelable(this.mSeekPreviewParams, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    /**
     * Android uses this static CREATOR to rebuild the object on the receiving side;
     * createFromParcel simply defers to the Parcel constructor.
     */
    public static final Parcelable.Creator<MoviePlayerParam> CREATOR = new Parcelable.Creator<MoviePlayerParam>() {
        @SuppressWarnings("synthetic-access")
        @Override
        public MoviePlayerParam createFromParcel(Parcel source) {
            return new MoviePlayerParam(source);
        }

        @Override
        public MoviePlayerParam[] newArray(int size) {
            return new MoviePlayerParam[size];
        }
    };

    public String getTitle() {
        return this.mTitle;
    }

    public String getContentUrl() {
        return this.mContentUrl;
    }

    public MediaContentType getContentType() {
        return this.mContentType;
    }

    public boolean isLocalMedia() {
        return this.mIsLocalMedia;
    }

    public int getStartPosition() {
        return this.mStartPosition;
    }

    public String getWidevineStreamId() {
        return this.mWidevineStreamId;
    }

    public String getCastVideoId() {
        return this.mCastVideoId;
    }

    public String getSecureToken() {
        return this.mSecureToken;
    }

    public double getSpeed() {
        return this.mSpeed;
    }

    /**
     * Formats with one decimal place using the default locale, e.g. a speed of 2 gives "2.0"; some
     * locales write a comma instead of a point.
     */
    public String getSpeedString() {
        return String.format("%1.1f", this.mSpeed);
    }

    public int getPlayerControlMask() {
        return this.mPlayerControlMask;
    }

    public String getBeaconPresetParams() {
        return mBeaconPresetParams;
    }

    /**
     * Fullscreen is reported whenever there are no external-view start parameters, meaning null or
     * an empty string; any non-empty value turns it off.
     */
    public boolean isFullscreenMode() {
        return TextUtils.isEmpty(mExternalViewStartParams);
    }

    public boolean isPlayList() {
        return mIsPlayList;
    }

    public String getSid() {
        return mSid;
    }

    public String getExternalViewStartParams() {
        return mExternalViewStartParams;
    }

    public int getIndex() {
        return mIndex;
    }

    public SeekPreviewParams getSeekPreviewParams() {
        return mSeekPreviewParams;
    }

    /**
     * Returns the internal map itself, so changes made by a caller show up in this object.
     */
    public Map<String, String> getAkamaiCustomData() {
        return mAkamaiCustomData;
    }

    /**
     * Each Builder owns a single MoviePlayerParam, and the setters write into it directly. build()
     * returns that instance rather than a copy, so setters called after build() still change the
     * object already handed out.
     */
    public static class Builder {
        private MoviePlayerParam newParam;

        public Builder() {
            newParam = new MoviePlayerParam();
        }

        public static MoviePlayerParam buildFromAppStartParam(AppStartParam param) {
            return builderFromAppStartParam(param).build();
        }

        /**
         * Copies an AppStartParam into a new Builder, normalising values on the way.
         * getAssetPath() must not return null, since it is prefix-tested with startsWith.
         */
        public static Builder builderFromAppStartParam(AppStartParam param) {
            Builder b = new Builder();
            b.setIndex(0);
            b.setTitle(param.getTitle());
            b.setContentUrl(param.getAssetPath());
            // A playlist URL overrides extension detection; otherwise the type comes from the path
            // suffix in setMediaContentTypeFromContentUri.
            if (param.isPlayListUrl()) {
                b.newParam.mContentType = MediaContentType.PLAYLIST;
            } else {
                b.setMediaContentTypeFromContentUri(param.getAssetPath());
            }
            if (param.getAssetPath().startsWith("http:") || param.getAssetPath().startsWith("https:")) {
                b.setIsLocalMedia(false);
            } else {
                b.setIsLocalMedia(true);
            }
            // Negative start values are clamped to 0, e.g. -5 becomes 0 while 30 is kept.
            int start = 0;
            if (param.getStart() > 0) {
                start = param.getStart();
            }
            b.setStartPosition(start);
            // Falls back to the Widevine stream id when no cast video id is given, so the cast id
            // ends up null only when both are null.
            b.setCastVideoId((param.getCastVideoid() != null) ? param.getCastVideoid() : param.getWvstreamid());
            b.setWidevineStreamId(param.getWvstreamid());
            b.setSeekPreviewParams(param.getSeekPreviewParams());
            b.setSecureToken(param.getTicket());
            // Speed is reset to the field's default constant here, whatever the AppStartParam
            // holds.
            b.setSpeed(VariantPlaylist.FIRST_INDEX_KEYVALUE);
            b.setPlayerControlMask(param.getPlayerCtrlMask());
            b.setBeaconPresetParams(param.getBeaconPresetParams());
            b.setSid(param.getSid());
            b.setExternalViewStartParams(param.getExternalViewStartParams());
            b.setAkamaiCustomData(param.getAkamaiCustomData());
            return b;
        }

        private Builder setSeekPreviewParams(SeekPreviewParams seekPreviewParams) {
            this.newParam.mSeekPreviewParams = seekPreviewParams;
            return this;
        }

        /**
         * Adds to any entries already present, and a repeated key takes the new value. A null map
         * makes HashMap.putAll throw NullPointerException.
         */
        public Builder setAkamaiCustomData(Map<String, String> akamaiCustomData) {
            this.newParam.mAkamaiCustomData.putAll(akamaiCustomData);
            return this;
        }

        private Builder setCastVideoId(String castVideoId) {
            this.newParam.mCastVideoId = castVideoId;
            return this;
        }

        public Builder setExternalViewStartParams(String externalViewStartParams) {
            this.newParam.mExternalViewStartParams = externalViewStartParams;
            return this;
        }

        public Builder setBeaconPresetParams(String beaconPresetParams) {
            this.newParam.mBeaconPresetParams = beaconPresetParams;
            return this;
        }

        public MoviePlayerParam build() {
            return this.newParam;
        }

        public Builder setIsLocalMedia(boolean isLocalMedia) {
            this.newParam.mIsLocalMedia = isLocalMedia;
            return this;
        }

        public Builder setPlayerControlMask(int playerControlMask) {
            this.newParam.mPlayerControlMask = playerControlMask;
            return this;
        }

        public Builder setSecureToken(String secureToken) {
            this.newParam.mSecureToken = secureToken;
            return this;
        }

        public Builder setSpeed(double speed) {
            this.newParam.mSpeed = speed;
            return this;
        }

        public Builder setWidevineStreamId(String widevineStreamId) {
            this.newParam.mWidevineStreamId = widevineStreamId;
            return this;
        }

        public Builder setTitle(String title) {
            this.newParam.mTitle = title;
            return this;
        }

        public Builder setStartPosition(int startPosition) {
            this.newParam.mStartPosition = startPosition;
            return this;
        }

        public Builder setMediaContentTypeFromContentUri(String uri) {
            Uri u = Uri.parse(uri).buildUpon().clearQuery().build();
            if (u.getPath().toLowerCase().endsWith(".wvm")) {
                this.newParam.mContentType = MediaContentType.WIDEVINE_WVM;
            } else if (u.getPath().toLowerCase().endsWith(".m3u8")) {
                this.newParam.mContentType = MediaContentType.HLS;
            } else if (u.getPath().toLowerCase().endsWith(".mp4")) {
                this.newParam.mContentType = MediaContentType.MP4;
            } else if (u.getPath().toLowerCase().endsWith(".mpd")) {
                this.newParam.mContentType = MediaContentType.DASH;
            } else {
                this.newParam.mContentType = MediaContentType.UNKNOWN;
            }
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.newParam.mContentUrl = contentUrl;
            return this;
        }

        /**
         * builderFromAppStartParam does not call this, so params built that way keep the playlist
         * flag false unless it is set afterwards.
         */
        public Builder setIsPlayList(boolean isPlayList) {
            this.newParam.mIsPlayList = isPlayList;
            return this;
        }

        public Builder setSid(String sid) {
            this.newParam.mSid = sid;
            return this;
        }

        public Builder setIndex(int newIndex) {
            this.newParam.mIndex = newIndex;
            return this;
        }
    }
}
