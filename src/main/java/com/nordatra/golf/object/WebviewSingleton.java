/*
 * Shares one WebView through a static field: getWebView builds it from the first Context passed
 * and returns it afterwards, ignoring later contexts, while setWebview replaces it, and null
 * forces a rebuild.
 */
package com.nordatra.golf.object;

import android.content.Context;
import android.webkit.WebView;

public class WebviewSingleton
{
    private static final WebviewSingleton ourInstance = new WebviewSingleton();
    private static WebView webView;

    public static WebviewSingleton getInstance() {
        return ourInstance;
    }

    private WebviewSingleton() {
    }
    public static void setWebview(WebView wv){
        webView = wv;
    }

    public static WebView getWebView(Context mContext){
        if(webView == null){
            webView = new WebView(mContext);
        }
        return webView;
    }
}
