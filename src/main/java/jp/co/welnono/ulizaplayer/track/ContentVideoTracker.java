/*
 * Builds beacon URLs for content playback and hands each one to the TrackingEventSender service.
 * The constructor loads a BeaconSpec from the raw beacon_spec properties resource, which sets
 * event names, query names, the playing interval and optional extra queries. Each lifecycle
 * callback cancels some pending handler messages, picks an event name and position, and calls
 * sendEvent. sendEvent builds a query map, passes it through generateUriString and starts the
 * service. Playing beacons repeat through handler message 2, which is scheduled after a start,
 * re-armed after each playing beacon, and re-armed after a seek while the player is playing.
 */
package jp.co.welnono.ulizaplayer.track;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import jp.co.welnono.ulizaplayer.R;
import jp.co.welnono.ulizaplayer.media.MoviePlayerInterface;
import jp.co.welnono.ulizaplayer.net.NetworkUtils;
import jp.co.welnono.ulizaplayer.utility.Log;

/**
 * Class providing tracking video related to UliZA Content
 */
public class ContentVideoTracker extends VideoTracker {
    protected static final String TAG = "ContentVideoTracker";

    private static final String DEFAULT_EVENT_NAME_START = "play";
    private static final String DEFAULT_EVENT_NAME_PAUSE = "pause";
    private static final String DEFAULT_EVENT_NAME_RESUME = "resume";
    private static final String DEFAULT_EVENT_NAME_SEEK = "seek";
    private static final String DEFAULT_EVENT_NAME_PLAYING = "playing";
    private static final String DEFAULT_EVENT_NAME_STOP = "stop";
    /**
     * Completion has the same default value as stop, so unless beacon_spec overrides one of them,
     * stop and completion beacons carry the same event value.
     */
    private static final String DEFAULT_EVENT_NAME_COMPLETION = "stop";
    private static final String DEFAULT_EVENT_NAME_ERROR = "error";
    private static final String DEFAULT_QNAME_EVENT = "event";
    private static final String DEFAULT_QNAME_POSITION = "pos";
    private static final String DEFAULT_QNAME_ERROR_CODE = "errorcode";
    /**
     * This is in milliseconds and is passed as the delay to sendEmptyMessageDelayed, giving ten
     * seconds between playing beacons.
     */
    private static final int DEFAULT_INTERVAL_PLAYING = 10 * 1000;

    private final Context mContext;
    private final String mBaseUrl;
    /**
     * These query entries are added to every beacon URL. They are filled by addQueryParam and by
     * the device ID option in the spec resource, and a single event's entries override same-named
     * entries here.
     */
    private final Map<String, String> mDefaultQueryMap;

    private BeaconSpec mSpec;

    /**
     * ビーコン設定
     */
    public class BeaconSpec {
        /** start再生時のevent名 */
        public String eventNameStart = DEFAULT_EVENT_NAME_START;
        /** pause一時停止時のevent名 */
        public String eventNamePause = DEFAULT_EVENT_NAME_PAUSE;
        /** resume再開時のevent名 */
        public String eventNameResume = DEFAULT_EVENT_NAME_RESUME;
        /** seekシーク時のevent名 */
        public String eventNameSeek = DEFAULT_EVENT_NAME_SEEK;
        /** playing再生中event名 */
        public String eventNamePlaying = DEFAULT_EVENT_NAME_PLAYING;
        /** stop再生停止時のevent名 */
        public String eventNameStop = DEFAULT_EVENT_NAME_STOP;
        /** completion再生完了時のevent名 */
        public String eventNameCompletion = DEFAULT_EVENT_NAME_COMPLETION;
        /** error再生エラー時のevent名 */
        public String eventNameError = DEFAULT_EVENT_NAME_ERROR;

        /** イベント名のクエリ名 */
        public String qnameEvent = DEFAULT_QNAME_EVENT;
        /** 再生時間のクエリ名 */
        public String qnamePosition = DEFAULT_QNAME_POSITION;
        /** エラーコードのクエリ名 */
        public String qnameErrorCode = DEFAULT_QNAME_ERROR_CODE;

        /** ext.complete_time.predefined completionをあらかじめ決まった再生位置で送信する場合に使用する */
        public Integer completeTimePredefined = null;


        /** 再生中に送信するplayingイベントの送信間隔 */
        public int intervalPlaying = DEFAULT_INTERVAL_PLAYING;


        public BeaconSpec() {}
    }

    /**
     * 初期化処理.
     * @param context Contextオブジェクト
     * @param baseUrl ビーコン送信先のベースURL. クエリ部分を除いたもの. e.g. http://tracking.example/a/tracking/v3
     */
    public ContentVideoTracker(Context context, String baseUrl) {
        super(context);
        // TextUtils.isEmpty treats null as empty, so both null and "" are rejected and every
        // tracker has a base URL to build on.
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalArgumentException("wrong arguments");
        }

        mContext = context;
        mBaseUrl = baseUrl;
        mDefaultQueryMap = new HashMap<>();

        // The spec must exist before loadSpecFromAssets runs, because that method writes resource
        // values over these defaults field by field.
        mSpec = new BeaconSpec();
        loadSpecFromAssets();
    }

    /**
     * 現在の送信設定を取得する. 返された設定を変更した場合、以降のイベント送信には新しい送信設定が反映される
     * @return 送信設定
     */
    public BeaconSpec getSpec() { return mSpec; }

    /**
     * アプリケーションのrawリソースからビーコン設定を読み込む
     */
    private void loadSpecFromAssets() {
        // Without a Context there is no resource to read, so every field keeps its default.
        if (mContext == null) {
            return;
        }
        InputStream in = null;
        Properties spec = new Properties();

        try {
            in = mContext.getResources().openRawResource(R.raw.beacon_spec);
            // This uses plain java.util.Properties key=value parsing. Each recognised key below
            // replaces its default only when its trimmed value is not blank, and the trimmed text
            // is what gets stored.
            spec.load(in);
            String value;
            value = spec.getProperty("event_name.start");
            if (!TextUtils.isEmpty(value.trim())) {
                mSpec.eventNameStart = value.trim();
            }
            value = spec.getProperty("event_name.pause");
            if (!TextUtils.isEmpty(value.trim())) {
                mSpec.eventNamePause = value.trim();
            }
            value = spec.getProperty("event_name.seek");
            if (!TextUtils.isEmpty(value.trim())) {
                mSpec.eventNameSeek = value.trim();
            }
            value = spec.getProperty("event_name.playing");
            if (!TextUtils.isEmpty(value.trim())) {
                mSpec.eventNamePlaying = value.trim();
            }
            value = spec.getProperty("event_name.stop");
            if (!TextUtils.isEmpty(value.trim())) {
                mSpec.eventNameStop = value.trim();
            }
            value = spec.getProperty("event_name.completion");
            if (!TextUtils.isEmpty(value.trim())) {
                mSpec.eventNameCompletion = value.trim();
            }
            value = spec.getProperty("event_name.resume");
            if (!TextUtils.isEmpty(value.trim())) {
                mSpec.eventNameResume = value.trim();
            }
            value = spec.getProperty("event_name.error");
            if (!TextUtils.isEmpty(value.trim())) {
                mSpec.eventNameError = value.trim();
            }
            value = spec.getProperty("q_name.event");
            if (!TextUtils.isEmpty(value.trim())) {
                mSpec.qnameEvent = value.trim();
            }
            value = spec.getProperty("q_name.position");
            if (!TextUtils.isEmpty(value.trim())) {
                mSpec.qnamePosition = value.trim();
            }
            value = spec.getProperty("q_name.error_code");
            if (!TextUtils.isEmpty(value.trim())) {
                mSpec.qnameErrorCode = value.trim();
            }
            value = spec.getProperty("interval.playing");
            if (!TextUtils.isEmpty(value.trim())) {
                try {
                    // A value that is not an integer is ignored, so "abc" leaves the interval at
                    // 10000.
                    mSpec.intervalPlaying = Integer.parseInt(value.trim());
                }
                catch (NumberFormatException ignored) {
                }
            }

            // デバイスIDの設定
            value = spec.getProperty("ext.device_id.required");
            // The option is on only when the value is "yes" or "true" in any letter case. The
            // query name then comes from ext.device_id.q_name, and the value is the platform's
            // ANDROID_ID setting.
            if (!TextUtils.isEmpty(value.trim())
                    && (value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("true"))) {
                value = spec.getProperty("ext.device_id.q_name");
                String deviceId = Settings.Secure.getString(mContext.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                // addQueryParamを使えばあとからでも設定可能
                if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(deviceId)) {
                    // The device ID is added only when both the query name and the ID are
                    // non-empty.
                    mDefaultQueryMap.put(value, deviceId);
                }
            }

            // complete_timeの設定
            value = spec.getProperty("ext.complete_time.predefined");
            if (!TextUtils.isEmpty(value.trim())) {
                try {
                    // This is stored as an Integer so that null means "not configured", which is
                    // what onComplete tests for.
                    mSpec.completeTimePredefined = Integer.valueOf(value.trim());
                }
                catch (NumberFormatException ignored) {
                }
            }

        }
        catch (IOException e) {}
        finally {
            // The stream is closed whether parsing succeeded or not. An IOException while reading
            // leaves the fields set so far in place, with the rest at their defaults.
            try {
                if (in != null) {
                    in.close();
                }
            }
            catch (IOException e2) {
            }
        }
    }

    /**
     * 任意のクエリパラメータを追加する
     *
     * @param name クエリのキー名
     * @param value クエリの値
     */
    public synchronized void addQueryParam(String name, String value) {
        // A later call with the same name replaces the value. A name that a single event also
        // supplies is overridden by that event's value in generateUriString.
        mDefaultQueryMap.put(name, value);
    }

    private final List<String> mFixedQueryStringList = new ArrayList<>();

    /**
     * 任意のクエリ文字列を追加する. URLエンコード済のクエリ文字列といった、UriBuilderで構築できない形式の文字列をそのまま追加できる.
     * ここで追加されたクエリ文字列はtrackingURLに＆をデリミタとして挿入される
     *
     * @param fixedQueryString URLエンコードするなどの加工を行わないクエリ文字列
     */
    public synchronized void addQueryParams(String fixedQueryString) {
        if (TextUtils.isEmpty(fixedQueryString)) {
            return;
        }
        // Null or empty input is dropped. Strings are kept in call order, duplicates included, and
        // appended to every URL in that order.
        mFixedQueryStringList.add(fixedQueryString);
    }

    /**
     * Starts from the default queries, then lays additionalParameters on top, so for a shared key
     * the additional value wins. Each pair is encoded by Uri.Builder, then the fixed strings are
     * appended raw. Returns null only when mBaseUrl is empty. Example: defaults {uid=A},
     * additional {event=play, pos=12} and fixed ["x=%20"] give the base URL with the three encoded
     * pairs, followed by "&x=%20".
     */
    public String generateUriString(Map<String, String> additionalParameters) {
        if (TextUtils.isEmpty(mBaseUrl)) {
            Log.e(TAG, "mBaseUrl is empty");
            return null;
        }

        // まずデフォルトのクエリで作成.
        Map<String, String> queryMap = new HashMap<>();
        if (mDefaultQueryMap != null && !mDefaultQueryMap.isEmpty()) {
            queryMap.putAll(mDefaultQueryMap);
        }

        if (additionalParameters != null && !additionalParameters.isEmpty()) {
            queryMap.putAll(additionalParameters);
        }

        Uri.Builder builder = Uri.parse(mBaseUrl).buildUpon();
        if (!queryMap.isEmpty()) {
            // HashMap iteration has no fixed order, so parameter order in the URL can differ
            // between calls; only the names and values are stable.
            Set<String> names = queryMap.keySet();
            for (final String name : names) {
                builder.appendQueryParameter(name, queryMap.get(name));
            }
        }

        StringBuilder uriStr = new StringBuilder();
        uriStr.append(builder.build().toString());

        // 加工やURLエンコードを行わない、固定の文字列クエリを最後に追加する.
        for (String fixedQuery : mFixedQueryStringList){
            // Each fixed string follows an ampersand, unchanged and unencoded, after all the
            // builder parameters.
            uriStr.append("&").append(fixedQuery);
        }

        return uriStr.toString();
    }

    /**
     * 動画の再生時間を取得する.
     *
     * @return 動画の再生時間. プレーヤーがない場合はInteger.MIN_VALUE
     */
    public int getDuration() {
        // Callers only test whether duration <= 0, and the MIN_VALUE result for a missing player
        // passes that test, so having no player is treated the same as having no duration.
        MoviePlayerInterface moviePlayer = getMoviePlayer();
        if (moviePlayer == null) {
            return Integer.MIN_VALUE;
        }
        return moviePlayer.getDuration();
    }


    /** イベント送信 */

    @Override
    protected void onStart(int msec) {
        Log.enter(TAG, "onStart", "msec=" + msec);

        // Pending message 1 is cleared whether or not a start beacon is sent.
        handler.removeMessages(1);

        // playingの送信が予約済みの場合はstartを送信しない
        if (handler.hasMessages(2)) {
            // A pending message 2 means playing beacons are already scheduled, so this start sends
            // nothing and leaves that schedule unchanged.
            Log.d(TAG, "Cancel sending start event because sending the playing event has been queued");
            return;
        }
        int duration = getDuration();
        // A negative position becomes -1 when there is no positive duration. For example,
        // msec=-200 with duration 0 sends -1, but msec=-200 with duration 60000 is passed on
        // unchanged.
        if (msec < 0 && duration <= 0) {
            msec = -1;
        }
        sendEvent(mSpec.eventNameStart, msec);
        // This arms the first playing beacon one intervalPlaying after the start.
        handler.sendEmptyMessageDelayed(2, mSpec.intervalPlaying);
    }

    @Override
    protected void onPlaying() {
        Log.enter(TAG, "onPlaying", "");
        // Clearing message 2 first means at most one is pending after the re-arm below. If the
        // player is gone, the early return leaves none pending, which ends the cycle.
        handler.removeMessages(2);

        if (getMoviePlayer() == null) {
            Log.w(TAG, "MoviePlayer reference has been already absent");
            return;
        }

        int duration = getDuration();
        int pos = getPlayerCurrentPosition();

        if (duration <= 0) {
            // Without a positive duration the position is always sent as -1, whatever the player
            // reports.
            pos = -1;
        }
        sendEvent(mSpec.eventNamePlaying, pos);
        // Re-arming here keeps playing beacons going every intervalPlaying until a pause, seek,
        // stop, completion or error removes message 2.
        handler.sendEmptyMessageDelayed(2, mSpec.intervalPlaying);
    }

    @Override
    protected void onPause(int msec) {
        Log.enter(TAG, "onPause", "msec=" + msec);
        handler.removeMessages(1);
        // No playing beacon follows a pause. Because message 2 is gone, the next onStart passes
        // its pending check and schedules the cycle again.
        handler.removeMessages(2);
        handler.removeMessages(3);

        int duration = getDuration();
        if (msec < 0 && duration <= 0) {
            msec = -1;
        }
        sendEvent(mSpec.eventNamePause, msec);
    }

    @Override
    protected void onSeek(int msec) {
        Log.enter(TAG, "onSeek", "msec=" + msec);
        handler.removeMessages(6);
        handler.removeMessages(2);

        // The seek position is sent as given, without the -1 rule that start, pause and stop
        // apply.
        sendEvent(mSpec.eventNameSeek, msec);

        MoviePlayerInterface moviePlayer = null;
        // moviePlayerRef may be null, and its get() may return null; in either case no playing
        // beacon is rescheduled.
        if (moviePlayerRef != null) {
            moviePlayer = moviePlayerRef.get();
        }

        // 再生中であればplayingの送信を再開する
        if (!handler.hasMessages(1)
                && !handler.hasMessages(3)
                && moviePlayer != null && moviePlayer.isPlaying()) {
            // Playing beacons resume only when the player is playing and neither message 1 nor
            // message 3 is pending. The next beacon comes a full intervalPlaying after the seek.
            handler.sendEmptyMessageDelayed(2, mSpec.intervalPlaying);
        }
    }

    @Override
    protected void onStop(int msec) {
        Log.enter(TAG, "onStop", "msec=" + msec);

        // Stop clears messages 1, 2, 4, 5 and 6, which ends the playing cycle before the stop
        // beacon is sent.
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(4);
        handler.removeMessages(6);
        handler.removeMessages(5);

        int duration = getDuration();
        if (msec < 0 && duration <= 0) {
            msec = -1;
        }
        sendEvent(mSpec.eventNameStop, msec);
    }

    @Override
    protected void onComplete(int msec) {
        Log.enter(TAG, "onComplete", "msec=" + msec);

        // If completeTimePredefined is set, it replaces msec. It is still read as milliseconds,
        // because sendEvent divides by 1000, so 30000 is sent as 30.
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(4);
        handler.removeMessages(6);
        handler.removeMessages(5);

        // ext.complete_time.predefined設定がある場合は, それを送信する
        sendEvent(mSpec.eventNameCompletion, (mSpec.completeTimePredefined != null) ? mSpec.completeTimePredefined : msec);
    }

    @Override
    protected void onError(Object additionalData) {
        // Null or any object other than an ErrorEvent sends nothing. This covers the null event
        // that sendErrorEvent posts for a non-String message.
        if (additionalData != null && additionalData instanceof ErrorEvent) {
            ErrorEvent errorEvent = (ErrorEvent)additionalData;
            Log.enter(TAG, "onError", "errorEvent=" + errorEvent);

            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(4);
            handler.removeMessages(6);
            handler.removeMessages(5);
            handler.removeMessages(7);

            Map<String, String> optMap = new HashMap<>();
            // The raw message becomes the error code query value, and Uri.Builder encodes it when
            // the URL is built. Unlike pause or stop, the error position gets no -1 rule.
            optMap.put(mSpec.qnameErrorCode, errorEvent.errorMessage);

            sendEvent(mSpec.eventNameError, errorEvent.msec, optMap);
        }
    }

    @Override
    public void sendErrorEvent(Object errorMessage, int msec) {
        ErrorEvent errorEvent = null;

        if (errorMessage instanceof String) {
            // Only a String message produces an event; anything else, null included, leaves
            // errorEvent null.
            errorEvent = new ErrorEvent((String)errorMessage, msec);
        }

        // ErrorEventがnullでもスレッドに送っておいて、その後の処理で無視させる
        handler.obtainMessage(7, msec, 0, errorEvent).sendToTarget();
    }

    /**
     * This carries the message and position through the handler message's obj field. Parcel reads
     * must follow the write order: the string first, then the int.
     */
    private static class ErrorEvent implements Parcelable {
        /** オリジナルのエラーメッセージ. エラーコードのクエリ値としてそのまま送信される */
        final String errorMessage;
        final int msec;

        private ErrorEvent(String errorMessage, int msec) {
            this.errorMessage = errorMessage;
            this.msec = msec;
        }

        private ErrorEvent(Parcel in) {
            errorMessage = in.readString();
            msec = in.readInt();
        }

        @Override public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(errorMessage);
            dest.writeInt(msec);
        }

        public static final Creator<ErrorEvent> CREATOR = new Creator<ErrorEvent>() {
            public ErrorEvent createFromParcel(Parcel in) {
                return new ErrorEvent(in);
            }

            public ErrorEvent[] newArray(int size) {
                return new ErrorEvent[size];
            }
        };

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append("errorMessage=").append(errorMessage);
            builder.append(", ");
            builder.append("msec=").append(msec);
            builder.append("]");
            return builder.toString();
        }
    }

    /**
     * ビーコン送信イベントを呼び出す
     *
     * @param eventNameEnum イベント名
     * @param pos 送信するポジション
     */
    private void sendEvent(String eventNameEnum, int pos) {
        sendEvent(eventNameEnum, pos, null);
    }

    /**
     * ビーコン送信イベントを呼び出す
     *
     * @param eventName イベント名
     * @param position 送信するポジション (msec)
     * @param optQuery 追加で送信したいクエリ
     */
    private void sendEvent(String eventName, int position, Map<String, String> optQuery) {
        Log.enter(TAG, "sendEvent", "");

        // An event whose name is null or empty sends nothing, for example one set to "" through
        // getSpec.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        Map<String, String> queryMap = new HashMap<>();
        if (optQuery != null) {
            queryMap.putAll(optQuery);
        }

        // Positions above zero become whole seconds by integer division, while 0 and negative
        // values pass unchanged. For example, 12345 becomes 12, 999 becomes 0 and -1 stays -1.
        position = (position > 0) ? (position / 1000) : position;
        String posMsec = String.valueOf(position);

        // These are put after optQuery, so the position and event name overwrite any same-named
        // optional entry; generateUriString then lets all of them override the defaults.
        queryMap.put(mSpec.qnamePosition, posMsec);
        queryMap.put(mSpec.qnameEvent, eventName);

        String targetUrl = generateUriString(queryMap);
        sendEvent(targetUrl);
    }

    /**
     * Send trackingURL
     *
     * @param requestUrlStr 送信するURL
     */
    private void sendEvent(String requestUrlStr) {
        Log.enter(TAG, "sendEvent", "requestUrl=" + requestUrlStr);
        if (TextUtils.isEmpty(requestUrlStr)) {
            Log.d(TAG, "Unable to create request URL");
            return;
        }
        // The beacon goes out only when NetworkUtils.checkNetworkStat returns 0. Any other result
        // drops it, with no queue or retry.
        if (NetworkUtils.checkNetworkStat(mContext) != 0) {
            return;
        }

        Intent trackingIntent = new Intent(mContext, TrackingEventSender.class);
        trackingIntent.setAction("jp.co.welnono.ulizaplayer.action.TRACKING_EVNET_SEND");
        trackingIntent.putExtra("request_url", requestUrlStr);
        // The URL travels as the request_url extra, and TrackingEventSender makes the request, not
        // this class.
        mContext.startService(trackingIntent);
    }
}
