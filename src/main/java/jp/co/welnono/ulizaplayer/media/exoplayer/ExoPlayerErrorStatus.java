/*
 * Turns an exception into an error code and message by looking up a string-array resource named
 * after the exception's class, trying the deepest cause first. fromException is the entry point:
 * the recursive helper walks the cause chain and returns null when nothing matches. fromException
 * then falls back to the default code and message, and it does the same when no Context is given.
 * Instances are immutable, and the constructor swaps null or empty inputs for the defaults.
 */
package jp.co.welnono.ulizaplayer.media.exoplayer;

import android.content.Context;
import android.text.TextUtils;

import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.ResourceUtils;

public class ExoPlayerErrorStatus {
    // 文字列配列は [0]:エラーコード [1]:エラーメッセージ になってる
    private static final int ARRAY_IDX_ERROR_CODE = 0;
    private static final int ARRAY_IDX_ERROR_MESSAGE = 1;

    public static final String DEFAULT_ERROR_CODE = "E-0000";
    private static final String DEFAULT_ERROR_MESSAGE = "Playback Failed";

    public final String code;
    public final String message;

    public ExoPlayerErrorStatus() {
        this(DEFAULT_ERROR_CODE, DEFAULT_ERROR_MESSAGE);
    }

    public ExoPlayerErrorStatus(String aCode, String aMessage) {
        // Null or empty arguments are replaced here, so code and message are never empty on any
        // instance.
        code = TextUtils.isEmpty(aCode) ? DEFAULT_ERROR_CODE : aCode;
        message = TextUtils.isEmpty(aMessage) ? DEFAULT_ERROR_MESSAGE : aMessage;
    }

    private static final String TAG = ExoPlayerErrorStatus.class.getSimpleName();

    private static final String ERROR_STRING_ARRAY_NAME_PREFIX = "uliza_exoplayer_";

    private static ExoPlayerErrorStatus errorMessageAttrsFromExceptionStack(Context context, final Throwable e) {
        if (context == null) {
            throw new IllegalStateException("context should not be null");
        }
        if (e == null) {
            // 例外オブジェクトが null では探しようも無い
            return null;
        }
        // Causes are searched before this exception. For A caused by B caused by C, the lookups
        // run C, B, A and the first match wins.
        if (e.getCause() != null) {
            // Cause を辿って末端のノードのリソースを優先して探す
            // それでも無ければ戻ってきてノードを辿っていく形になる
            ExoPlayerErrorStatus status = errorMessageAttrsFromExceptionStack(context, e.getCause());
            if (status != null) {
                // 対応するエラー情報が見つかればそれを使う
                return status;
            }
        }

        // '.' と '$' はリソース名に使えないので '_' に変換する
        final String clazzName = e.getClass().getName().replace(".", "_").replace("$", "_");
        Log.d(TAG, "clazzName: " + clazzName);
        final String resName = String.format("%s%s", ERROR_STRING_ARRAY_NAME_PREFIX, clazzName);

        String[] errorStringArray = ResourceUtils.getStringArray(context, resName);
        // A null or empty array means no resource for this class, and the method returns null so
        // the outer exception is tried next.
        if (errorStringArray != null && errorStringArray.length != 0) {
            // 文字列配列が使える場合…
            // [0]:errorCode [1]:errorMessage
            final String errorCode;
            if (errorStringArray.length > 0) {
                errorCode = errorStringArray[ARRAY_IDX_ERROR_CODE];
            } else {
                errorCode = DEFAULT_ERROR_CODE;
            }

            final String errorMessage;
            if (errorStringArray.length > 1) {
                errorMessage = errorStringArray[ARRAY_IDX_ERROR_MESSAGE];
            } else {
                errorMessage = null;
            }

            final String message;
            // Example: an IOException with message "timeout" and a one-element array gives
            // "IOException timeout".
            if (TextUtils.isEmpty(errorMessage)) {
                // リソースにエラーメッセージが無いか空の場合

                // 例外のメッセージが設定してあれば利用する
                // そうでなければクラス名のみ
                if (!TextUtils.isEmpty(e.getMessage())) {
                    message = String.format("%s %s", e.getClass().getSimpleName(), e.getMessage());
                } else {
                    message = e.getClass().getSimpleName();
                }
            } else {
                // リソースから取れたエラーメッセージ文字列を使う
                message = errorMessage;
            }

            // An empty code element in the array is still replaced by DEFAULT_ERROR_CODE in the
            // constructor.
            return new ExoPlayerErrorStatus(errorCode, message);
        }

        return null;
    }

    /**
     * 例外クラスの情報を元に該当するエラーメッセージをリソースファイルから取得する
     *
     * @param context リソース参照用のContext
     * @param e       原因となった例外
     */
    public static ExoPlayerErrorStatus fromException(Context context, final Exception e) {
        // The helper throws on a null Context, so the check here returns defaults instead of
        // letting that exception escape.
        if (context == null) {
            // リソースを参照できないのでデフォルト値を返す
            return new ExoPlayerErrorStatus();
        }

        // A null e makes the helper return null, which also ends in the default status.
        ExoPlayerErrorStatus result = errorMessageAttrsFromExceptionStack(context, e);
        if (result == null) {
            // 見つからなければデフォルト値へフォールバック
            result = new ExoPlayerErrorStatus();
        }
        return result;
    }

}
