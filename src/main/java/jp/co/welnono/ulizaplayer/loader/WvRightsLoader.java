/*
 * Acquires Widevine playback rights for one asset on a dedicated HandlerThread and reports the
 * outcome through Callbacks. startAcquire only queues work; onStartAcquire then runs on that
 * thread, resolves the content path, gets a ticket when needed and asks the WidevineController to
 * acquire rights. When the controller accepts the request, completion arrives later through the
 * controller listener, whose events are posted back to the same handler, so after construction
 * status is only changed on the loader thread. Every outcome is delivered by a
 * WHAT_NOTIFY_LOAD_DONE message, and reset ends the thread.
 */
package jp.co.welnono.ulizaplayer.loader;

import android.content.Context;
import android.drm.DrmErrorEvent;
import android.drm.DrmEvent;
import android.drm.DrmInfoEvent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.IOException;

import jp.co.welnono.ulizaplayer.AppSettings;
import jp.co.welnono.ulizaplayer.drm.widevine.WidevineController;
import jp.co.welnono.ulizaplayer.net.HttpException;
import jp.co.welnono.ulizaplayer.net.HttpUnauthorizedException;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.net.WebApiHelper;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.WeakReferenceHandler;

public class WvRightsLoader {

    private static final String TAG = WvRightsLoader.class.getSimpleName();

    /**
     * 取得処理実行前の状態
     */
    public static final int STATUS_NOT_START = 0;
    /**
     * 取得処理：失敗
     */
    public static final int STATUS_FAILED = -1;
    /**
     * 取得処理：未認可／未契約
     */
    public static final int STATUS_UNAUTHORIZED = -2;
    /**
     * 取得処理：コンテンツ見つからず
     */
    public static final int STATUS_NOTFOUND = -3;
    /**
     * 取得処理：チケット取得失敗
     */
    public static final int STATUS_TICKET_FAILED = -4;
    /**
     * 取得中
     */
    public static final int STATUS_ACQUIRING = 1;
    /**
     * 取得済み
     */
    public static final int STATUS_ALREADY_ACQUIRED = 2;


    /**
     * Inputs for one acquisition: assetPath chooses streaming or local handling,
     * needTicketAcquisition is read only for streaming, and wvStreamId goes to both the ticket API
     * and the controller.
     */
    public static class Params {

        public String assetPath;

        public boolean needTicketAcquisition;

        public String ticket;

        public String wvStreamId;

    }

    public static interface Callbacks {

        public void onLoadCompleted(int status, ErrorCode error);

    }

    /**
     * type is 0 for exceptions caught in onStartAcquire, or the DrmErrorEvent type for controller
     * errors; detailMessage is the exception message or the event's extra text.
     */
    public static class ErrorCode {

        public int type;

        public String detailMessage;

        public ErrorCode(int type, String message) {
            this.type = type;
            this.detailMessage = message;
        }
    }

    private final Context context;

    /**
     * One of the STATUS constants; only STATUS_NOT_START lets onStartAcquire begin, so a loader
     * acquires at most once.
     */
    private int status;

    private final HandlerThread handlerThread;

    private final Handler handler;

    /**
     * Message codes for handleMessage: one starts acquisition, the other delivers the current
     * status to the callbacks.
     */
    private static final int WHAT_START_ACQUIRE = 1;
    private static final int WHAT_NOTIFY_LOAD_DONE = 2;

    private final WidevineController mWvCtrl;

    private final Callbacks callbacks;

    private final Params mParams;

    public WvRightsLoader(Context context, WidevineController wvCtrl, Params params, Callbacks callbacks) {
        this.context = context;

        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        // Every queued message and posted Runnable runs on this looper, so the ticket request,
        // controller calls and callbacks stay off the caller's thread.
        handler = new MyHandler(this, handlerThread.getLooper());

        mWvCtrl = wvCtrl;
        if (mWvCtrl != null) {
            // Field initializers run before the constructor body, so the listener registered here
            // is already set.
            mWvCtrl.setListener(mWidevineControllerListener);
        }

        mParams = params;

        this.callbacks = callbacks;

        this.status = STATUS_NOT_START;
    }


    public final Context getContext() {
        return context;
    }

    public final int getStatus() {
        return status;
    }

    /**
     * Forwards each message to the loader unless the reference it is handed is null, in which case
     * the message is ignored.
     */
    private class MyHandler extends WeakReferenceHandler<WvRightsLoader> {

        public MyHandler(WvRightsLoader ref, Looper looper) {
            super(ref, looper);
        }

        @Override
        protected void handleMessage(Message msg, WvRightsLoader ref) {
            if (ref != null) {
                ref.handleMessage(msg);
            }
        }
    }

    private void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_START_ACQUIRE:
                onStartAcquire();
                break;
            case WHAT_NOTIFY_LOAD_DONE:
                notifyToCallback(msg.obj);
                break;
            default:
                break;
        }
    }


    /**
     * status is read at delivery time, so the reported value is what the loader thread last set,
     * not what it was when the message was queued. Only an ErrorCode in obj is passed on,
     * otherwise error is null. Callbacks run on the loader thread, not the caller's.
     */
    private void notifyToCallback(Object data) {
        ErrorCode errorCode = null;
        if (data != null && data instanceof ErrorCode) {
            errorCode = (ErrorCode) data;
        }

        // コールバックに通知
        if (callbacks != null) {
            callbacks.onLoadCompleted(status, errorCode);
        }
    }


    /**
     * A case-sensitive prefix test: only lowercase http: or https: paths count as streaming;
     * anything else takes the local branch.
     */
    private boolean isAssetPathForStreaming() {
        return mParams != null
                && !TextUtils.isEmpty(mParams.assetPath)
                && (mParams.assetPath.startsWith("http:") || mParams.assetPath.startsWith("https:"));
    }

    /**
     * For streaming, the scheme becomes widevine and the query and fragment are dropped, keeping
     * host and path. For local files, every occurrence of the save path is replaced by the
     * corrected one; both must be non-empty, since replacing an empty string would insert text
     * between every character. Returns null without params or an asset path.
     */
    public String getWidevineContentPath() {
        if (mParams == null || TextUtils.isEmpty(mParams.assetPath)) {
            return null;
        } else if (isAssetPathForStreaming()) {
            return Uri.parse(mParams.assetPath).buildUpon().scheme("widevine")
                    .clearQuery().fragment(null).toString();
        } else {
            String assetPath = mParams.assetPath;
            if (!TextUtils.isEmpty(AppSettings.getSavePath()) && !TextUtils.isEmpty(AppSettings.getCorrectSavePath())) {
                assetPath = assetPath.replace(AppSettings.getSavePath(), AppSettings.getCorrectSavePath());
            }
            return assetPath;
        }
    }

    public void startAcquire() {
        Log.enter(TAG, "startAcquire", "");
        // Repeated calls are harmless: onStartAcquire drops queued duplicates and checks status.
        handler.sendEmptyMessage(WHAT_START_ACQUIRE);
    }

    protected void onStartAcquire() {
        Log.enter(TAG, "onStartAcquire", "");

        // Drops start requests queued behind this one.
        handler.removeMessages(WHAT_START_ACQUIRE);

        if (status != STATUS_NOT_START) {
            Log.d(TAG, "Loader has been started already: status=" + status);
            return;
        }

        status = STATUS_ACQUIRING;
        // Even these early failures go through a queued notify message, so callbacks always arrive
        // asynchronously on the loader thread.
        if (mWvCtrl == null || mParams == null) {
            status = STATUS_FAILED;
            Log.d(TAG, "Parameter might be null: wvCtrl=" + mWvCtrl + ", params=" + mParams);
            handler.sendEmptyMessage(WHAT_NOTIFY_LOAD_DONE);
            return;
        }

        if (TextUtils.isEmpty(mParams.assetPath)) {
            status = STATUS_NOTFOUND;
            Log.d(TAG, "Asset path is empty: params=" + mParams);
            handler.sendEmptyMessage(WHAT_NOTIFY_LOAD_DONE);
            return;
        }

        try {
            String mAssetPath = getWidevineContentPath();
            if (TextUtils.isEmpty(mAssetPath)) {
                status = STATUS_NOTFOUND;
                Log.d(TAG, "Asset path is empty: params=" + mParams);
                handler.sendEmptyMessage(WHAT_NOTIFY_LOAD_DONE);
            } else {
                if (isAssetPathForStreaming()) {  // ストリーミングはチケットが必要
                    // コンテントのライセンスを取得
                    status = acquireStreamingRights(mWvCtrl, mAssetPath);
                } else {
                    // コンテントのライセンスを取得
                    status = acquireRights(mWvCtrl, mAssetPath);
                }
                // ライセンス取得が必要ない場合、または失敗した場合
                if (status != STATUS_ACQUIRING) {
                    // STATUS_ACQUIRING means the controller accepted the request, and the notice
                    // waits for the rights-installed event; any other result, including
                    // STATUS_ALREADY_ACQUIRED for local content, is reported at once.
                    handler.sendEmptyMessage(WHAT_NOTIFY_LOAD_DONE);
                }
            }
        } catch (HttpUnauthorizedException e) {
            Log.d(TAG, "Exception caught due to auth error", e);
            status = STATUS_UNAUTHORIZED;
            handler.obtainMessage(WHAT_NOTIFY_LOAD_DONE, new ErrorCode(0, e.getMessage())).sendToTarget();// 認証エラー
        } catch (HttpException e) {
            Log.d(TAG, "Exception caught due to http error", e);
            // チケットが取れなかった場合を含む
            status = STATUS_TICKET_FAILED;
            handler.obtainMessage(WHAT_NOTIFY_LOAD_DONE, new ErrorCode(0, e.getMessage())).sendToTarget();
        } catch (IOException e) {
            Log.d(TAG, "Exception caught due to io error", e);
            status = STATUS_FAILED;
            handler.obtainMessage(WHAT_NOTIFY_LOAD_DONE, new ErrorCode(0, e.getMessage())).sendToTarget();
        }
    }


    /**
     * Streaming rights are always reacquired, with existing rights removed first. The ticket comes
     * from the ticket API when needTicketAcquisition is set, otherwise from params.ticket, which
     * is passed on even when empty. Returns STATUS_ACQUIRING if the controller accepts,
     * STATUS_TICKET_FAILED for an empty fetched ticket, else STATUS_FAILED.
     */
    private int acquireStreamingRights(WidevineController wvCtrl, String assetPath) throws HttpUnauthorizedException, IOException {
        if (wvCtrl.hasRights(assetPath)) { // 取得済みのライセンスは削除して取り直す
            Log.d(TAG, "Rights already installed, refresh: " + assetPath);
            wvCtrl.removeRights(assetPath);
        }

        String ticket;
        if (mParams.needTicketAcquisition) {
            // チケット取得
            ticket = WebApiHelper.requestTicket(getContext(), RemoteEnv.getTicketApi(), mParams.wvStreamId);
            if (TextUtils.isEmpty(ticket)) {
                Log.e(TAG, "Ticket request failed");
                return STATUS_TICKET_FAILED; // チケット取得失敗
            }
        } else {
            ticket = mParams.ticket;
        }

        // Logs only whether a ticket is present, never its value.
        Log.d(TAG, "get ticket: " + (TextUtils.isEmpty(ticket) ? "none" : "***"));

        if (wvCtrl.acquireRights(assetPath, mParams.wvStreamId, ticket)) {
            Log.d(TAG, "acquireRights ok: " + assetPath);
            return STATUS_ACQUIRING;
        } else {
            Log.e(TAG, "acquireRights failed: " + assetPath);
            return STATUS_FAILED; // ライセンス取得失敗
        }
    }

    /**
     * Local content reuses installed rights and returns STATUS_ALREADY_ACQUIRED without a ticket.
     * Otherwise a non-empty params.ticket is used and the ticket API is asked only when it is
     * empty, keyed on the ticket rather than on needTicketAcquisition as in the streaming case.
     */
    private int acquireRights(WidevineController wvCtrl, String assetPath) throws HttpUnauthorizedException, IOException {
        if (wvCtrl.hasRights(assetPath)) { // すでに取得済みなので、でライセンス取得する必要がない
            Log.d(TAG, "Rights allready acquired: " + assetPath);
            return STATUS_ALREADY_ACQUIRED;
        }

        Log.d(TAG, "Rights not installed");

        // チケット取得
        String ticket;
        if (!TextUtils.isEmpty(mParams.ticket)) {
            ticket = mParams.ticket;
        } else {
            ticket = WebApiHelper.requestTicket(getContext(), RemoteEnv.getTicketApi(), mParams.wvStreamId);
            if (TextUtils.isEmpty(ticket)) {
                Log.e(TAG, "Ticket request failed");
                return STATUS_TICKET_FAILED; // チケット取得失敗
            }
        }

        Log.d(TAG, "get ticket: " + (TextUtils.isEmpty(ticket) ? "none" : "***"));

        if (wvCtrl.acquireRights(assetPath, mParams.wvStreamId, ticket)) {
            Log.d(TAG, "acquireRights ok: " + assetPath);
            return STATUS_ACQUIRING;
        } else {
            Log.e(TAG, "acquireRights failed: " + assetPath);
            return STATUS_FAILED; // ライセンス取得失敗
        }
    }


    /**
     * Clears queued messages and posted runnables, including pending notifications, and ends the
     * loader thread, so a loader is done with once reset.
     */
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        handlerThread.quit();
    }

    /**
     * Controller callbacks may arrive on another thread, so each state change is posted to the
     * handler to keep status updates on the loader thread.
     */
    private WidevineController.Listener mWidevineControllerListener = new WidevineController.Listener() {
        @Override
        public void onEvent(final DrmErrorEvent event, final String extra) {
            Log.enter(TAG, "onEvent", "DrmErrorEvent=" + event + " extra=" + extra);
            // Every other error type for local content, and every error for streaming, fails the
            // load.
            if (!isAssetPathForStreaming() && event.getType() == DrmErrorEvent.TYPE_ACQUIRE_DRM_INFO_FAILED) { // ローカルコンテンツのDRM情報取得失敗はエラーを通知しない
                return;
            }
            final WvRightsLoader.ErrorCode errorCode = new ErrorCode(event.getType(), extra);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Set regardless of the current status, so an error arriving after another
                    // outcome was reported produces a further notice with STATUS_FAILED.
                    status = STATUS_FAILED;
                    handler.obtainMessage(WHAT_NOTIFY_LOAD_DONE, errorCode).sendToTarget();
                }
            });
        }

        @Override
        public void onEvent(DrmEvent event) {
            // Generic events are only logged and do not change status.
            Log.enter(TAG, "onEvent", "DrmEvent=" + event);
        }

        @Override
        public void onEvent(final DrmInfoEvent event) {
            Log.enter(TAG, "onEvent", "DrmInfoEvent=" + event);
            if (event == null) {
                return;
            }
            switch (event.getType()) {
                case DrmInfoEvent.TYPE_RIGHTS_INSTALLED: // インストール完了
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only a load still waiting on the controller is completed; an install
                            // event after a failure or before onStartAcquire is logged and
                            // ignored.
                            if (status == STATUS_ACQUIRING) {
                                status = STATUS_ALREADY_ACQUIRED;
                                handler.sendEmptyMessage(WHAT_NOTIFY_LOAD_DONE);
                            } else {
                                Log.d(TAG, "DrmInfoEvent.TYPE_RIGHTS_INSTALLED notified,"
                                        + "however status already has not been in acquiring");
                            }
                        }
                    });

                    break;
                default:
                    break;
            }
        }
    };

}
