/*
 * Turns a launch URI that uses the player's own scheme into playback settings, and builds such a
 * URI back from an asset path. getMode classifies the stored URI by its scheme, its "mode" query
 * value, its host and its path suffix. fromUri calls getMode first and gives up on UNKNOWN. It
 * then reads query parameters into the fields according to the mode, turning the URI back into an
 * http or https asset path, and it reads the JSON-valued seekpreview and akamaimediaanalytics
 * parameters with JsonReader. Builder and createUri work the other way, from an asset path to a
 * launch URI.
 */
package jp.co.welnono.ulizaplayer;

import android.net.Uri;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.StringReader;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import jp.co.welnono.ulizaplayer.ads.AdClientInitParam;
import jp.co.welnono.ulizaplayer.media.SeekPreviewParams;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.utility.Log;

/**
 * アプリの起動パラメータ.
 *
 */
public class AppStartParam {
    private static final String TAG = "AppStartParam";
    protected static final String PARAM_KEY_MODE = "mode";
    protected static final String PARAM_KEY_AD_TYPE = "adtype";
    protected static final String PARAM_KEY_AD_URI = "aduri";
    protected static final String PARAM_KEY_AD_MIDROLL_MAX = "midrollmax";
    protected static final String PARAM_KEY_TITLE = "title";
    protected static final String PARAM_KEY_SID = "sid";
    protected static final String PARAM_KEY_JPATH = "jpath";
    protected static final String PARAM_KEY_WVSTREAMID = "wvstreamid";
    protected static final String PARAM_KEY_CASTVIDEOID = "castvideoid";
    protected static final String PARAM_KEY_START = "start";
    protected static final String PARAM_KEY_TICKET = "ticket";

    private static final String PARAM_KEY_AKAMAI_MEDIAANALYTICS_PARAMS = "akamaimediaanalytics";
    private static final String PARAM_KEY_DEVICE_ID = "deviceid";
    private static final String PARAM_KEY_BEACON_PARAMS = "beaconparams";

    // 起動モードの値
    protected static final String MODE_KEY_DOWNLOAD = "download";
    protected static final String MODE_KEY_STREAMING = "streaming";

    private String mLaunchType = null;
    // ダウンロード時用/DLしていない場合は変換済みの値を持つ
    private String mAssetPath = null;
    // 設定ファイルの配置フォルダ名
    private String mJpath = null;
    private String mSid = null;
    private String mWvstreamid = null;
    private String mCastVideoId = null;
    private String mTicket = null;
    /**
     * Default 0. It is set only in streaming mode, where a negative start is clamped to 0 and an
     * unparsable one leaves 0.
     */
    private int mStart = 0;
    private String mTitle = null;
    /**
     * Raw videoquery value, already decoded by getQueryParameter. In download and streaming modes
     * it is appended after "?" to the asset path.
     */
    private String mVideoQuery = null;
    // ADの取得に使うパラメータ
    private AdClientInitParam mAdQueryParams = null;
    // ビーコンの初期値
    private String mBeaconPresetParams = null;

    /**
     * Parsed as hexadecimal from playercontrol, for example "1f" gives 31. It stays 0 when the
     * parameter is absent, and becomes 0 when the value cannot be parsed.
     */
    private int mPlayerCtrlMask = 0;

    private static final String PARAM_KEY_PLAYER_CTRL_MASK = "playercontrol";
    private static final String PARAM_KEY_VIDEO_QUERY = "videoquery";

    private SeekPreviewParams mSeekPreviewParams;
    private static final String PARAM_KEY_SEEK_PREVIEW_PARAMS = "seekpreview";

    private static final String PARAM_KEY_EXTERNAL_VIEW_START_PARAMS =
            "extviewparams";

    /**
     * Null unless extviewparams is present and non-empty. shouldPlayInline tests this field.
     */
    private String mExternalViewStartParams = null;

    /**
     * コンストラクタ.
     */
    private AppStartParam() {
        // Used only by Builder. With a null URI, getMode returns UNKNOWN and getMediaType returns
        // UNKNOWN.
        mOriginalUri = null;
    }


    /**
     * コンストラクタ.
     *
     * @param uri 起動時のUri
     */
    protected AppStartParam(Uri uri) {
        // getMode, getMediaType and isPlayListUrl derive everything from this stored URI, and they
        // recompute it on every call.
        mOriginalUri = uri.buildUpon().build();
    }

    /**
     * Filled only in streaming mode by loadAkamaiConfigFromStartParam, and empty otherwise. Every
     * value is a string, so a JSON number 5 appears as "5.0".
     */
    public Map<String, String> getAkamaiCustomData() {
        return mAkamaiCustomData;
    }

    /**
     * Read from the deviceid query parameter in every recognised mode. It is null when absent.
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Null unless a seekpreview parameter held a JSON object.
     */
    public SeekPreviewParams getSeekPreviewParams() {
        return mSeekPreviewParams;
    }

    /**
     * プレイリストファイルのファイル名.
     */
    private static final String PLAYLIST_FILE_EXTENSION = ".json";

    /**
     * MP4ファイル拡張子.
     */
    private static final String MP4_FILE_EXTENSION = ".mp4";

    /**
     * wvm拡張子.
     */
    private static final String WVM_FILE_EXTENSION = ".wvm";

    /**
     * hls拡張子.
     */
    private static final String HLS_FILE_EXTENSION = ".m3u8";

    /**
     * mpd拡張子.
     */
    private static final String DASH_FILE_EXTENSION = ".mpd";

    /** HTTP. */
    private static final String PROTOCOL_HTTP = "http";
    /** HTTPS. */
    private static final String PROTOCOL_HTTP_OVER_SSL = "https";

    /**
     * Chosen by getMediaType from the path suffix alone.
     */
    public enum MediaType {
        /** その他<br/> */
        UNKNOWN,
        /** wvm. */
        WVM,
        /** hls. */
        HLS,
        /** mp4. */
        MP4,
        /** mpd. */
        DASH
    }

    /**
     * Final, and it is cleared and refilled in place rather than replaced.
     */
    private final Map<String, String> mAkamaiCustomData = new HashMap<String, String>();
    private String mDeviceId;

    /**
     * 起動時のURLを返却する.
     *
     * @return 起動時のUrl
     */
    public Uri getOriginalUri() {
        return mOriginalUri;
    }

    /**
     * 起動モードを返却する.
     *
     * @return 起動モード
     */
    public Mode getMode() {
        // The order of the checks decides the mode. A "mode=download" query wins even when a host
        // is present. An empty host means LOCALFILE even for a ".json" path. Only URIs with a host
        // reach the playlist check. For example, "<scheme>://h/list.json" gives PLAYLIST,
        // "<scheme>:///sdcard/v.mp4" gives LOCALFILE, and "<scheme>://h/v.m3u8" gives STREAMING.
        if (mOriginalUri == null) {
            return Mode.UNKNOWN;
        } else if (TextUtils.isEmpty(mOriginalUri.getScheme())
                || !mOriginalUri.getScheme().equals(
                        AppSettings.getLaunchPlayerScheme())) {
            // 自分のスキームでない場合ははじく。
            return Mode.UNKNOWN;

        } else if (mOriginalUri.isOpaque()) {
            // An opaque URI (no "/" after the scheme) cannot be queried, because Android's
            // getQueryParameter throws on it. It is therefore rejected before any query is read.
            return Mode.UNKNOWN;
        } else if (MODE_KEY_DOWNLOAD.equalsIgnoreCase(
                mOriginalUri.getQueryParameter(PARAM_KEY_MODE))) {
            return Mode.DOWNLOAD;
        } else if (TextUtils.isEmpty(mOriginalUri.getHost())) {
            // ホスト名が無い場合はローカルファイルとみなす
            return Mode.LOCALFILE;
        } else if (isPlayListUrl()) {
            return Mode.PLAYLIST;
        } else {
            return Mode.STREAMING;
        }
    }

    /**
     * メディア種別を返却する.
     *
     * @return メディア種別
     */
    public MediaType getMediaType() {
        // Matches on the path only and ignores case, so the query plays no part. For example,
        // "/v/Movie.M3U8?x=1" gives HLS.
        if (mOriginalUri == null
                || TextUtils.isEmpty(mOriginalUri.getPath())) {
            return MediaType.UNKNOWN;
        } else {
            final String path = mOriginalUri.getPath().toLowerCase();
            if (path.endsWith(WVM_FILE_EXTENSION)) {
                return MediaType.WVM;
            } else if (path.endsWith(HLS_FILE_EXTENSION)) {
                return MediaType.HLS;
            } else if (path.endsWith(MP4_FILE_EXTENSION)) {
                return MediaType.MP4;
            } else if (path.endsWith(DASH_FILE_EXTENSION)) {
                return MediaType.DASH;
            } else {
                return MediaType.UNKNOWN;
            }
        }
    }

    /**
     * 再生対象のassetパスを返却する.
     *
     * @return アセットパス
     */
    public String getAssetPath() {
        return mAssetPath;
    }

    /**
     * アセット認証のSIDを返却する.
     *
     * @return SID
     */
    public String getSid() {
        return mSid;
    }

    /**
     * 設定ファイルのパスを返却する.
     *
     * @return 設定ファイルのパス
     */
    public String getJpath() {
        return mJpath;
    }

    /**
     * LAUNCHTYPEを返却する.
     *
     * @return LAUNCH_TYPE
     */
    public String getLaunchType() {
        return mLaunchType;
    }

    /**
     * wvstreamidを返却する.
     *
     * @return wvstreamid
     */
    public String getWvstreamid() {
        return mWvstreamid;
    }

    /**
     * castvideoidを返却する.
     *
     * @return castvideoid
     */
    public String getCastVideoid() {
        // Falls back to wvstreamid only when castvideoid was absent (null). An empty castvideoid
        // is returned as it is.
        return mCastVideoId == null ? getWvstreamid() : mCastVideoId;
    }

    /**
     * ticketを返却する.
     *
     * @return ticket
     */
    public String getTicket() {
        return mTicket;
    }

    /**
     * Streamingの開始位置を返却する.
     *
     * @return streaming開始位置
     */
    public int getStart() {
        return mStart;
    }

    /**
     * AD取得時に利用するパラメータを返却する.
     *
     * @return ADパラメータ
     */
    public AdClientInitParam getAdParams() {
        return mAdQueryParams;
    }

    /**
     * 表示タイトルを返却する.
     *
     * @return title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * 事前ビーコンのパラメータを返却する.
     *
     * @return beacon-preset-params
     */
    public String getBeaconPresetParams() {
        return mBeaconPresetParams;
    }

    /**
     * パラメータ指定されたプレイヤー制御ボタン用のVisibility情報を返却する.
     *
     * @return プレイヤー制御マスク
     */
    public int getPlayerCtrlMask() {
        return mPlayerCtrlMask;
    }

    /**
     * 起動URIのクエリーを返却する.
     *
     * @return videoquery
     */
    public String getVideoQuery() {
        return mVideoQuery;
    }

    /**
     * プレイリストのURLかを返却する.
     *
     * @return boolean
     */
    public boolean isPlayListUrl() {
        // Case-insensitive ".json" suffix on the path. getMode uses this to pick PLAYLIST.
        if (mOriginalUri == null) {
            return false;
        } else if (TextUtils.isEmpty(mOriginalUri.getPath())) {
            return false;
        } else if (mOriginalUri.getPath().toLowerCase()
                .endsWith(PLAYLIST_FILE_EXTENSION)) {
            return true;
        } else {
            return false;
        }
    }


    public String getExternalViewStartParams() {
        return mExternalViewStartParams;
    }

    /**
     * True when the extviewparams parameter was non-empty.
     */
    public boolean shouldPlayInline() {
        return !TextUtils.isEmpty(mExternalViewStartParams);
    }

    /**
     * Uriからパラメータをパースする.
     *
     * @param uri parse対象のUri
     * @return パースしたパラメータ構造
     */
    public static AppStartParam fromUri(Uri uri) {
        // Returns null for a null URI, for a URI that getMode does not recognise, or when any
        // exception is thrown while the fields are filled.
        if (uri == null) {
            return null;
        }

        // 初期値を設定
        AppStartParam param = new AppStartParam(uri);

        if (param.getMode() == Mode.UNKNOWN) {
            return null;
        }

        try {
            // 必須ではないものを初期化
            param.mSid = uri.getQueryParameter(PARAM_KEY_SID);
            param.mJpath = uri.getQueryParameter(PARAM_KEY_JPATH);
            param.mWvstreamid = uri.getQueryParameter(PARAM_KEY_WVSTREAMID);
            param.mCastVideoId = uri.getQueryParameter(PARAM_KEY_CASTVIDEOID);
            param.mSid = uri.getQueryParameter(PARAM_KEY_SID);
            param.mDeviceId = uri.getQueryParameter(PARAM_KEY_DEVICE_ID);
            param.mTitle = uri.getQueryParameter(PARAM_KEY_TITLE);

            // May set mSeekPreviewParams. Its non-I/O exceptions fall through to the catch at the
            // end of this method, which returns null.
            param.parseSeekPreviewParamsFromLaunchUrl(uri);
            final String extViewParams =
                    uri.getQueryParameter(PARAM_KEY_EXTERNAL_VIEW_START_PARAMS);

            if (!TextUtils.isEmpty(extViewParams)) {
                param.mExternalViewStartParams = extViewParams;
            } else {
                param.mExternalViewStartParams = null;
            }


            if (param.getMode() == Mode.DOWNLOAD) {
                // ダウンロードに関するpath
                String scheme = RemoteEnv.useSslProtocolMediaStreaming(param)
                        ? PROTOCOL_HTTP_OVER_SSL : PROTOCOL_HTTP;

                param.mAssetPath = uri.buildUpon().scheme(scheme)
                        .clearQuery().fragment(null).toString();
                param.mVideoQuery = uri.getQueryParameter(PARAM_KEY_VIDEO_QUERY);
                if (!TextUtils.isEmpty(param.mVideoQuery)) {
                    param.mAssetPath = String.format("%s?%s",
                            param.mAssetPath, param.mVideoQuery);
                }
            } else if (param.getMode() == Mode.STREAMING) {
                param.mTicket = uri.getQueryParameter(PARAM_KEY_TICKET);

                // start位置の決定
                String start = uri.getQueryParameter(PARAM_KEY_START);
                if (!TextUtils.isEmpty(start)) {
                    try {
                        // Base-10 parse. "-5" is clamped to 0, and "abc" is swallowed so that 0
                        // remains.
                        param.mStart = Integer.parseInt(start, 10);
                        if (param.mStart < 0) {
                            param.mStart = 0;
                        }
                    } catch (Exception e) {
                    }
                }

                // Akamai data is loaded only for streaming. In other modes the map stays empty.
                param.loadAkamaiConfigFromStartParam(uri);

                // ストリーミングのためのurl組み立て
                String scheme = RemoteEnv.useSslProtocolMediaStreaming(param)
                        ? PROTOCOL_HTTP_OVER_SSL : PROTOCOL_HTTP;
                param.mAssetPath = uri.buildUpon().scheme(scheme)
                        .clearQuery().fragment(null).toString();
                param.mVideoQuery = uri.getQueryParameter(PARAM_KEY_VIDEO_QUERY);
                if (!TextUtils.isEmpty(param.mVideoQuery)) {
                    param.mAssetPath = String.format("%s?%s",
                            param.mAssetPath, param.mVideoQuery);
                }

                // The check tests for the presence of the key, not its value. A bare
                // "playercontrol" with an empty value makes the hex parse throw, and the mask is
                // then logged and set to 0.
                if (uri.getQueryParameterNames()
                        .contains(PARAM_KEY_PLAYER_CTRL_MASK)) {
                    String strPMarkMask =
                            uri.getQueryParameter(PARAM_KEY_PLAYER_CTRL_MASK);
                    try {
                        // Radix 16. "ff" gives 255, but "ffffffff" exceeds the int range, throws,
                        // and ends as 0.
                        param.mPlayerCtrlMask =
                                Integer.valueOf(strPMarkMask, 16);
                    } catch (Exception e) {
                        Log.d(TAG, "Could not parse playercontrol: value="
                                + strPMarkMask);
                        param.mPlayerCtrlMask = 0;
                    }
                }

                // AD
                String strAdType = uri.getQueryParameter(PARAM_KEY_AD_TYPE);
                String strAdUri = uri.getQueryParameter(PARAM_KEY_AD_URI);
                String strMidrollMaxCount =
                        uri.getQueryParameter(PARAM_KEY_AD_MIDROLL_MAX);
                // Ad parameters are built only when aduri is non-empty. Otherwise mAdQueryParams
                // stays null.
                if (!TextUtils.isEmpty(strAdUri)) {
                    // getQueryParameter has already decoded the value once, so this second decode
                    // unwraps a doubly encoded URI. For example, "http%253A" in the raw query
                    // becomes "http:". It also turns "+" into a space.
                    String decodedStr = URLDecoder.decode(strAdUri, "UTF-8");
                    Log.d(TAG, "AdUri: " + decodedStr);
                    AdClientInitParam.Builder builder =
                            new AdClientInitParam.Builder();
                    try {
                        // When midrollmax is absent, parseInt(null) throws NumberFormatException,
                        // so the builder keeps its own default. Negative counts are also left
                        // unset.
                        int midrollMaxCountInt =
                                Integer.parseInt(strMidrollMaxCount);
                        if (midrollMaxCountInt >= 0) {
                            // 負の値の場合はセットしない
                            builder.setMidRollMax(midrollMaxCountInt);
                        }
                    } catch (NumberFormatException e) {
                        // 何もしない
                    }

                    builder.setAdUri(decodedStr);

                    // An absent adtype means 1, while an unparsable adtype falls through as 0.
                    if (TextUtils.isEmpty(strAdType)) {
                        // AdTypeの指定が無い場合は1を使う
                        builder.setAdType(1);
                    } else {
                        int adType = 0;
                        try {
                            adType = Integer.parseInt(strAdType);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        builder.setAdType(adType);
                    }
                    param.mAdQueryParams = builder.build();
                }
                // 事前ビーコンのパラメータ
                param.mBeaconPresetParams =
                        uri.getQueryParameter(PARAM_KEY_BEACON_PARAMS);
            } else if (param.getMode() == Mode.PLAYLIST) {
                // プレイリスト
                String scheme = RemoteEnv.useSslProtocolMediaStreaming(param)
                        ? PROTOCOL_HTTP_OVER_SSL : PROTOCOL_HTTP;
                // Unlike the other modes, a playlist keeps its query and fragment. Only the scheme
                // is switched.
                param.mAssetPath = uri.buildUpon().scheme(scheme).toString();
            } else if (param.getMode() == Mode.LOCALFILE) {
                // Only the path is kept, so "<scheme>:///sdcard/a.mp4" gives "/sdcard/a.mp4".
                param.mAssetPath = uri.getPath();
            }
            return param;
        } catch (Exception e) {
            // Any failure, including a decoding error from URLDecoder, yields null rather than a
            // partly filled object.
            Log.e(TAG, "can't parse start uri: " + uri, e);
            return null;
        }
    }


    /**
     * 起動URIのビルダークラス.
     */
    public static class Builder {
        /**
         * Wraps an instance made by the private constructor, so getMode on the built object is
         * UNKNOWN. build returns the same instance, so setters called after build still change it.
         */
        private AppStartParam newAppStartParam;

        public Builder() {
            newAppStartParam = new AppStartParam();
        }

        public Builder setTitle(String title) {
            newAppStartParam.mTitle = title;
            return this;
        }

        public Builder setAssetPath(String path) {
            newAppStartParam.mAssetPath = path;
            return this;
        }

        public Builder setWvstreamId(String wvstreamid) {
            newAppStartParam.mWvstreamid = wvstreamid;
            return this;
        }

        public AppStartParam build() {
            return newAppStartParam;
        }
    }


    /**
     * createUri.
     *
     * @return uri
     */
    public Uri createUri() {
        // The asset path must be an absolute local path or contain "://". Otherwise the method
        // returns null.
        if (TextUtils.isEmpty(mAssetPath)) {
            Log.e(TAG, "AssetPath is empty");
            return null;
        } else if (!mAssetPath.startsWith("/")
                && mAssetPath.indexOf("://") == -1) {
            // 先頭が"/" もしくは "*://" から始まること
            Log.e(TAG, "AssetPath is neither Local Path or URL");
            return null;
        }

        Uri.Builder builder = Uri.parse(mAssetPath).buildUpon();
        builder.scheme(AppSettings.getLaunchPlayerScheme());

        // wvstreamid is added every time, as an empty value when unset. Ticket and title are added
        // only when non-empty.
        String wvstreamid = TextUtils.isEmpty(mWvstreamid) ? "" : mWvstreamid;
        builder.appendQueryParameter(
                PARAM_KEY_WVSTREAMID, wvstreamid);
        if (!TextUtils.isEmpty(mTicket)) {
            builder.appendQueryParameter(PARAM_KEY_TICKET, mTicket);
        }

        if (!TextUtils.isEmpty(mTitle)) {
            builder.appendQueryParameter(PARAM_KEY_TITLE, mTitle);
        }

        return builder.build();
    }

    /**
     * urlにmediainfo-api用パラメータを付与する.
     *
     * @param baseUrl 基となるurl
     * @param sid パラメータに含めるsid
     * @param castVideoid パラメータに含めるcastvideo
     * @return 付与後のパラメータ
     */
    public static String createForMediaInfoApiUrl(String baseUrl, String sid,
            String castVideoid) {
        // baseUrl is set as the builder path only inside the branches below. When both castVideoid
        // and sid are empty, it never reaches the builder.
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }

        String result = null;
        try {
            Uri.Builder builder = new Uri.Builder();
            if (!TextUtils.isEmpty(castVideoid)) {
                builder.path(baseUrl).appendQueryParameter(
                        PARAM_KEY_CASTVIDEOID,
                        castVideoid);
            }
            if (!TextUtils.isEmpty(sid)) {
                builder.path(baseUrl).appendQueryParameter(PARAM_KEY_SID, sid);
            }
            result = URLDecoder.decode(builder.build().toString());
        } catch (Exception e) {
            Log.e(TAG, "invalid url: " + baseUrl);
        }

        return result;
    }

    /**
     * LaunchUriからサムネイルプレビューのためのパラメータを生成する.
     * @param url 開始URI
     */
    public void parseSeekPreviewParamsFromLaunchUrl(final Uri url) {
        // Reads a JSON object with "url" (string) and "thumbnailWidth", "thumbnailHeight" and
        // "count" (numbers truncated to int, so 120.7 gives 120). Keys that are unknown or of the
        // wrong type are skipped.
        if (url == null) {
            return;
        }

        String paramStr =
                url.getQueryParameter(PARAM_KEY_SEEK_PREVIEW_PARAMS);
        if (TextUtils.isEmpty(paramStr)) {
            return;
        }

        SeekPreviewParams.Builder builder = new SeekPreviewParams.Builder();
        JsonReader reader = null;
        try {
            reader = new JsonReader(new StringReader(paramStr));
            // When the top level is not an object, the method returns through finally without
            // setting mSeekPreviewParams.
            if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    JsonToken peek = reader.peek();
                    if (peek == JsonToken.STRING && "url".equals(name)) {
                        builder.setUrl(reader.nextString());
                    } else if (peek == JsonToken.NUMBER
                            && "thumbnailWidth".equals(name)) {
                        builder.setThumbnailWidth((int) reader.nextDouble());
                    } else if (peek == JsonToken.NUMBER
                            && "thumbnailHeight".equals(name)) {
                        builder.setThumbnailHeight((int) reader
                                .nextDouble());
                    } else if (peek == JsonToken.NUMBER
                            && "count".equals(name)) {
                        builder.setCount((int) reader.nextDouble());
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
            } else {
                // オブジェクトでない場合はパラメータを設定しない
                return;
            }
        } catch (IOException e) {
            // After an IOException such as malformed JSON, execution continues below, so the
            // values read before the error are still built into the params.
            Log.e(TAG, "Failed to parse JSON", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        // Reached for an empty object as well, which yields params with builder defaults.
        mSeekPreviewParams = builder.build();
    }

    /**
     * 起動モードを表す.
     *
     */
    public enum Mode {
        /** その他. */
        UNKNOWN,
        /** ダウンロードからの起動. */
        DOWNLOAD,
        /** VOD配信システムから直接の起動 */
        STREAMING,
        /** ローカルファイルからの起動. */
        LOCALFILE,
        /** プレイリスト. */
        PLAYLIST
    }

    /**
     * 起動時のUri.
     */
    private final Uri mOriginalUri;

    public boolean isPlaybackMode() {
        // DOWNLOAD and UNKNOWN are the modes that are not counted as playback.
        return getMode() == Mode.STREAMING || getMode() == Mode.LOCALFILE
                || getMode() == Mode.PLAYLIST;
    }


    /**
     * 起動URIからAkamaiのカスタムデータを読み込む.
     */
    private void loadAkamaiConfigFromStartParam(final Uri url) {
        // load url and set config
        mAkamaiCustomData.clear();
        // The map was cleared just before, so entries from an earlier call do not survive a
        // missing or empty parameter.
        String paramStr = url.getQueryParameter(PARAM_KEY_AKAMAI_MEDIAANALYTICS_PARAMS);
        if (TextUtils.isEmpty(paramStr)) {
            return;
        }

        JsonReader reader = null;
        try {
            reader = new JsonReader(new StringReader(paramStr));
            if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                reader.beginObject();
                while (reader.hasNext()) {

                    String name = reader.nextName();
                    JsonToken peek = reader.peek();

                    // Entries with an empty key are skipped, and their value is consumed so that
                    // reading stays in step.
                    if (TextUtils.isEmpty(name)) {
                        reader.skipValue();
                        continue;
                    }

                    Object nextValue = null;
                    switch (peek) {
                        case STRING:
                            nextValue = reader.nextString();
                            break;
                        case NUMBER:
                            // Numbers become Double, so 3 is stored as "3.0". Booleans are stored
                            // as "true" or "false". JSON null, arrays and objects are skipped and
                            // leave nextValue null.
                            nextValue = reader.nextDouble();
                            // 一旦Double型で受け取る
                            break;
                        case BOOLEAN:
                            nextValue = reader.nextBoolean();
                            break;
                        default:
                            // BEGIN_ARRAYとかは対応しない
                            reader.skipValue();
                            break;
                    }
                    if (nextValue != null) {
                        mAkamaiCustomData.put(name, nextValue.toString());
                    }
                }
                reader.endObject();
            } else {
                // A non-object top level leaves the map empty.
                Log.d(TAG, "Unexpected format JSON was obtained");
            }
        } catch (IOException e) {
            // Entries stored before a parse error remain in the map.
            Log.e(TAG, "Failed to parse JSON", e);
        } finally {
            if (reader != null) {
                //noinspection CatchMayIgnoreException
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
