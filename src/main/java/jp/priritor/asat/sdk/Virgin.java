/*
 * Opens a browser on the server's virgin URL, built with the app's asat_url_scheme meta-data;
 * AsatConnector.track calls it when browserStatus is active.
 */
package jp.priritor.asat.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import jp.priritor.asat.utils.MetaDataProxy;
import jp.priritor.asat.utils.__Log;

class Virgin {

    public static void openBrowserVirgin(Context context) {
        MetaDataProxy metaDataProxy = MetaDataProxy.getInstance(context);
        final String urlScheme = metaDataProxy.getStringValue("asat_url_scheme", "");

        // The check sits outside the try, so this exception reaches the caller instead of the
        // catch below.
        if (TextUtils.isEmpty(urlScheme)) {
            throw new IllegalStateException(
                    "ブラウザ起動するためにはURLスキームは必須です。ManifestファイルにURLスキームを設定してください。");
        }
        try {
            String url = AsatUrlCreator.virgin(context, urlScheme);
            __Log.d("ASAT-URL: " + url);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure while building or launching, such as a null URL making Uri.parse throw
            // or no activity handling the intent, only logs a warning.
            Log.w("startActivity_error", "アクティビティの取得、起動に問題あり");
        }
    }

}
