/*
 * Reports whether the device is in normal, television or watch UI mode by reading UiModeManager's
 * current mode type and mapping it onto UiMode. Any other mode type, and a null context, map to
 * UNKNOWN.
 */
package jp.co.welnono.ulizaplayer.utility;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public class UiManagerHelper {
    public enum UiMode {
        /**
         * 上記以外のモードを示す定数
         */
        UNKNOWN,
        /**
         * {@link android.content.res.Configuration#UI_MODE_TYPE_NORMAL} を示す定数
         */
        NORMAL,
        /**
         * {@link android.content.res.Configuration#UI_MODE_TYPE_TELEVISION} を示す定数
         */
        TELEVISION,
        /**
         * {@link android.content.res.Configuration#UI_MODE_TYPE_WATCH} を示す定数
         */
        WATCH,
    }


    /**
     * 現在のUiModeを返す（コンテキストがnullの場合 UNKNOWN）
     */
    public static UiMode getUiMode(Context context) {
        if (context == null) {
            return UiMode.UNKNOWN;
        }
        UiModeManager uiModeManager = (UiModeManager)context.getSystemService(Context.UI_MODE_SERVICE);
        // Other Configuration mode types, such as car or desk, fall through to the default branch.
        switch(uiModeManager.getCurrentModeType()) {
        case Configuration.UI_MODE_TYPE_NORMAL:
            return UiMode.NORMAL;
        case Configuration.UI_MODE_TYPE_TELEVISION:
            return UiMode.TELEVISION;
        case Configuration.UI_MODE_TYPE_WATCH:
            return UiMode.WATCH;
        default:
            return UiMode.UNKNOWN;
        }
    }

}
