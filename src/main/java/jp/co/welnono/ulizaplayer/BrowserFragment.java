/*
 * Hosts a single WebView that opens a URL passed in the fragment arguments, or else the remote
 * login page, and keeps the user's page across stops and configuration changes. onCreateView
 * builds and configures the WebView. onActivityCreated then either restores state saved by onStop
 * or onSaveInstanceState, or loads the first URL. MyWebViewClient keeps http and https links in
 * the WebView and hands intent: links and the app's player scheme to other activities. For the
 * back key the host calls canBack, then doBack, which posts a message that MyHandler turns into
 * goBack; onStop drops any such message still queued.
 */
package jp.co.welnono.ulizaplayer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;

import java.net.URISyntaxException;
import java.util.Locale;

import jp.co.welnono.ulizaplayer.cast.CastManagerWrapper;
import jp.co.welnono.ulizaplayer.net.RemoteEnv;
import jp.co.welnono.ulizaplayer.utility.Log;
import jp.co.welnono.ulizaplayer.utility.WeakReferenceHandler;

public class BrowserFragment extends Fragment implements BackActionInterface {
    private static final String TAG = "BrowserFragment";
    private static final boolean DDEBUG = false;

    /**
     * Message codes for mHandler; MyHandler.handleMessage switches on them and ignores any other
     * value.
     */
    private static final int ACTION_WEBVIEW_GO_BACK = 1;
    private static final int ACTION_WEBVIEW_OPEN = 2;

    /**
     * Argument key for the start URL, read in onActivityCreated and again when an
     * ACTION_WEBVIEW_OPEN message is handled.
     */
    protected static final String ARG_URL = "_url";
    /**
     * Key under which onSaveInstanceState stores the WebView's saved Bundle and onActivityCreated
     * reads it back.
     */
    private static final String KEY_WEBVIEW_STATE = "_webview_state";

    /**
     * Set in onCreateView and returned by getWebView; null until the view is first created.
     */
    private WebView mWebView;
    /**
     * Stays null when the host activity does not implement AlertDialogControlInterface, and is
     * cleared again in onDetach.
     */
    private AlertDialogControlInterface mAlertDialogController;

    public interface WebViewScrollListener {
        void onScrollUp();
        void onScrollDown();
    }

    /** メッセージハンドラ */
    private Handler mHandler;

    /** 画面回転などでインスタンスが捨てられるときに WebView のステートをここに保存する */
    private Bundle mWebViewBundle = null;

    @Override
    public void onAttach(Activity activity) {
        Log.enter(TAG,"onAttach", "");
        super.onAttach(activity);
        if(activity instanceof AlertDialogControlInterface) {
            mAlertDialogController = (AlertDialogControlInterface) activity;
        }
    }

    @Override
    public void onDetach() {
        Log.enter(TAG,"onDetach", "");
        mAlertDialogController = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.enter(TAG,"onCreate", "" + savedInstanceState);
        super.onCreate(savedInstanceState);
        mHandler = new MyHandler(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        Log.enter(TAG,"onCreateView", "" + savedInstanceState);
        // The WebView is built in code rather than inflated, and this instance is the fragment's
        // whole view.
        WebView webView = new ScrollCallbackWebView(getActivity());
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyChromeClient());
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        // JavaScript, window opening from scripts, file access and DOM storage are all switched on
        // for the pages this fragment shows.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);

        // When the remote setting allows it, Util.makeUserAgent receives the WebView's default
        // user agent and its result replaces that default.
        if (RemoteEnv.isCustomUserAgentEnabled()) {
            webSettings.setUserAgentString(Util.makeUserAgent(webSettings.getUserAgentString()));
        }

        // In streaming-only mode the listener consumes every long press by returning true, and
        // long clicks are turned off, so the WebView's own long-press handling never runs.
        if (RemoteEnv.isStreamingOnly()) {
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            webView.setLongClickable(false);
        }

        mWebView = webView;
        return mWebView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.enter(TAG,"onActivityCreated", "" + savedInstanceState);
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

        // 画面回転などでステートが渡されるので、リストアして終了する
        if (mWebViewBundle == null && savedInstanceState != null) {
            mWebViewBundle = savedInstanceState.getBundle(KEY_WEBVIEW_STATE);
        }
        if (mWebViewBundle != null) {
            // mWebViewBundle is filled in onStop or taken from the saved instance state, so
            // restoring here keeps the page the user was on instead of reloading the initial URL.
            getWebView().restoreState(mWebViewBundle);
            return;
        }
        // 引数のURLを確認し、なければアプリケーション設定のログインURLを使う
        String url = null;
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
        }
        // Order of choice: the argument URL, then the remote login page URL, then nothing, which
        // leaves a blank page.
        if (!TextUtils.isEmpty(url)) {
            getWebView().loadUrl(url);
        } else {
            if (!TextUtils.isEmpty(RemoteEnv.getLoginPageUrl())) {
                getWebView().loadUrl(RemoteEnv.getLoginPageUrl());
            } else {
                Log.w(TAG, "NO specific URL could be obatained. Show blank page...");
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.enter(TAG,"onCreateOptionsMenu", "");
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.browser, menu);

        // The cast route button is added only when CastManagerWrapper returns a manager.
        VideoCastManager mgr = CastManagerWrapper.getCastManager();
        if (mgr != null) {
            mgr.addMediaRouterButton(menu, R.id.media_route_menu_item);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.enter(TAG,"onOptionsItemSelected", "");
        // The reload item reloads the current page and consumes the event; other items go to the
        // default handling.
        if (item.getItemId() == R.id.action_reload) {
            getWebView().reload();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        Log.enter(TAG,"onStart", "");
        super.onStart();
    }

    @Override
    public void onResume() {
        Log.enter(TAG,"onResume", "");
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.enter(TAG,"onPause", "");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.enter(TAG,"onStop", "");
        super.onStop();
        // Drops a back navigation that doBack queued but that has not run yet, so it cannot fire
        // after the fragment stops.
        mHandler.removeMessages(ACTION_WEBVIEW_GO_BACK);
        WebView webview =getWebView();
        if (webview != null) {
            // A fresh Bundle each time, so onActivityCreated restores the state from the latest
            // stop and not an older one.
            mWebViewBundle = new Bundle();
            webview.saveState(mWebViewBundle);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A live WebView gives the most recent state. Without one, the Bundle kept by onStop is
        // passed on, and if both are missing nothing is written under KEY_WEBVIEW_STATE.
        WebView webview = getWebView();
        if (webview != null) {
            Bundle state = new Bundle();
            webview.saveState(state);
            outState.putBundle(KEY_WEBVIEW_STATE, state);
        } else if (mWebViewBundle != null) {
            outState.putBundle(KEY_WEBVIEW_STATE, mWebViewBundle);
        }
    }

    @Override
    public void onDestroy() {
        Log.enter(TAG,"onDestroy", "");
        final WebView webView = getWebView();
        if (webView != null) {
            // Stopping the load and removing the client keeps MyWebViewClient from getting
            // callbacks after the fragment is destroyed.
            webView.stopLoading();
            webView.setWebViewClient(null);
        }
        super.onDestroy();
    }

    /**
     * Returns true only if an activity was started. It returns false when the fragment is
     * detached, when AppStartParam cannot parse the URI, or when startActivity throws. A DOWNLOAD
     * mode URI goes to MainActivity by explicit class with the URI as data; any other mode becomes
     * an ACTION_VIEW intent for the same URI.
     */
    private boolean startSchemeAction(Uri uri) {
        if (null == getActivity()) return false;

        Intent intent = new Intent();
        AppStartParam appParam = AppStartParam.fromUri(uri);
        if (null == appParam) {
            return false;
        }
        if (AppStartParam.Mode.DOWNLOAD == appParam.getMode()) {
            // MainActivityを起動してそのまま処理を移譲する
            intent.setClass(
                    getActivity().getApplicationContext(),
                    MainActivity.class
            );
            intent.setData(uri);
        } else {
            // ACTION_VIEW インテントとして起動する
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
        }
        try {
            startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            Log.enter(TAG,"shouldOverrideUrlLoading", "url="+url);
            final String lower = url.toLowerCase(Locale.getDefault());
            if (lower.startsWith("http:") || lower.startsWith("https:"))  {
                return false;
            }
            if (lower.startsWith("intent:")) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Adding CATEGORY_BROWSABLE and clearing the component and selector makes the
                    // intent resolve only through the intent filters of browsable activities, not
                    // through a target named in the link.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                    return true;
                } catch (URISyntaxException e) {
                    Log.d(TAG, "Could not handle URL starting with \"intent:\"", e);
                } catch (ActivityNotFoundException e) {
                    Log.d(TAG, "No activity found for URL starting with \"intent:\"", e);
                }
            } else if (lower.startsWith(AppSettings.getLaunchPlayerScheme() + ":")) {
                return startSchemeAction(Uri.parse(url));
            }
            Log.d(TAG, "Try to load with webview: " + url);
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.enter(TAG,"onReceivedError", "errorCode="+errorCode+", url="+failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.enter(TAG,"onPageStarted", "");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.enter(TAG,"onPageFinished", "");
            super.onPageFinished(view, url);
        }
    }

    private class MyChromeClient extends WebChromeClient {
    }

    /** 戻るキーの制御 */
    @Override
    public boolean canBack() {
        // True only when the WebView exists and has a previous page.
        WebView webView = getWebView();
        return webView != null && webView.canGoBack();
    }

    @Override
    public void doBack() {
        Log.enter(TAG,"doBack", "");
        // The back step is posted to mHandler instead of being run here. handleMessage checks
        // canGoBack again when it runs, because history may change in between.
        mHandler.sendEmptyMessage(ACTION_WEBVIEW_GO_BACK);
    }

    protected WebView getWebView() {
        return mWebView;
    }

    private static class ScrollCallbackWebView extends WebView {
        private static final boolean DDEBUG = false;

        public ScrollCallbackWebView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        public ScrollCallbackWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ScrollCallbackWebView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * WeakReferenceHandler hands each message to handleMessage together with the fragment.
     */
    private static class MyHandler extends WeakReferenceHandler<BrowserFragment> {
        public MyHandler(BrowserFragment fragment) {
            super(fragment);
        }

        @Override
        protected void handleMessage(Message msg, BrowserFragment fragment) {
            switch (msg.what) {
                case ACTION_WEBVIEW_GO_BACK:
                    Log.enter(TAG,"handleMessage", "ACTION_WEBVIEW_GO_BACK");
                    WebView webView = fragment.getWebView();
                    // The WebView is null before onCreateView, so a message that arrives then is
                    // dropped.
                    if (null == webView) {
                        return;
                    }
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                    break;
                case ACTION_WEBVIEW_OPEN:
                    Log.enter(TAG,"handleMessage", "ACTION_WEBVIEW_OPEN");
                    webView = fragment.getWebView();
                    if (null == webView) {
                        return;
                    }
                    // The argument URL is loaded only when it differs from the page already shown,
                    // so the same message twice does not reload the page.
                    String url = fragment.getArguments().getString(ARG_URL);
                    if (url != null && !url.equals(webView.getUrl())) {
                        Log.d(TAG, "load url=" + url);
                        webView.loadUrl(url);
                    }
                    break;
            }
        }
    }
}
