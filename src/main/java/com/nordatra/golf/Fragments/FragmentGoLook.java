/*
 * Shows a web page in the GoLook tab with back and forward buttons and a banner that appears only
 * when an ad loads. The page is loaded at most once per view. loadPageIfNeeded runs whenever the
 * tab becomes visible, whether through the pager, the bottom navigation or a resume, and skips the
 * load while the host GolfTop's isFinishPage is true. onPageFinished sets that flag and
 * onDestroyView clears it. Outside GolfTop nothing is ever loaded.
 */
package com.nordatra.golf.Fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nordatra.BaseConfig.BaseFragment;
import com.nordatra.golf.Constant;
import com.nordatra.golf.DFPAds.AdUtils;
import com.nordatra.golf.R;
import com.nordatra.golf.activity.GolfTop;
import com.nordatra.golf.pref.NotificationPreference;
import com.nordatra.golf.utils.NetworkUtils;
import com.nordatra.golf.utils.Utils;
import com.nordatra.golf.utils.YgoLog;
import com.nordatra.golf.view.CustomDFPView;

/**
 * The GoLook tab (bottom navigation and top pager): a web page with back and forward buttons and
 * a banner. The page is GolfTop.URL_GOLOOK (Constant.GO_LOOK_TAB_CONTENT, or the page a deep link
 * named); GolfTop.isFinishPage says whether it has loaded, and GolfTop and FgScoreMain clear it to
 * have the page loaded again when the tab is next shown.
 */
public class FragmentGoLook extends BaseFragment implements View.OnClickListener {
    private final String TAG = FragmentGoLook.class.getSimpleName();

    /**
     * Set in onAttach, which the lifecycle runs before onCreateView, where the ad size and later
     * the network check need it.
     */
    private Context context;
    private View viewMain;
    private WebView webView;
    private ProgressBar progressBar;
    private ImageView backBtn;
    private ImageView nextBtn;
    private CustomDFPView adView;

    public static FragmentGoLook newInstance() {
        return new FragmentGoLook();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewMain = inflater.inflate(R.layout.fragment_golook, container, false);
        webView = viewMain.findViewById(R.id.webview);
        progressBar = viewMain.findViewById(R.id.progress);
        backBtn = viewMain.findViewById(R.id.back_btn);
        nextBtn = viewMain.findViewById(R.id.next_btn);
        backBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        adView = viewMain.findViewById(R.id.adViewGoLook);
        adView.setAdsInfo("UnavailableKeyToHide", AdUtils.getAdSize(context));
        // The banner is shown on a successful ad load and removed from the layout on an error.
        adView.setDfpListener(new CustomDFPView.CustomDFPListener() {
            @Override
            public void onError() {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        adView.loadViewAds();
        configWebView();
        return viewMain;
    }

    private void configWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Keeps the WebView's default user agent and appends the GN_APP marker to it.
        settings.setUserAgentString(settings.getUserAgentString() + " GN_APP");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar stays up until the page reports full progress, 100.
                progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Marking the page loaded stops later showings from reloading it; the buttons are
                // refreshed because the history may have changed.
                progressBar.setVisibility(View.GONE);
                GolfTop top = getTop();
                if (top != null) {
                    top.isFinishPage = true;
                }
                updateButtons();
                YgoLog.d(TAG, "GoLook page loaded: " + url);
            }
        });
    }

    /**
     * Null when the fragment is detached or hosted by another activity; every caller then skips
     * the page state.
     */
    private GolfTop getTop() {
        return getActivity() instanceof GolfTop ? (GolfTop) getActivity() : null;
    }

    /** Loads GolfTop's GoLook page unless it has loaded already. */
    private void loadPageIfNeeded() {
        GolfTop top = getTop();
        // webView is null until onCreateView runs, and setUserVisibleHint can come earlier.
        if (webView == null || top == null || top.isFinishPage) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // isFinishPage stays false, so the next showing of the tab tries again.
            Utils.ToastNoNetwork(context);
            return;
        }
        YgoLog.d(TAG, "load GoLook page: " + top.URL_GOLOOK);
        webView.loadUrl(top.URL_GOLOOK);
    }

    private void updateButtons() {
        backBtn.setEnabled(webView.canGoBack());
        // A disabled button is drawn at 40 percent opacity.
        backBtn.setAlpha(webView.canGoBack() ? 1f : 0.4f);
        nextBtn.setEnabled(webView.canGoForward());
        nextBtn.setAlpha(webView.canGoForward() ? 1f : 0.4f);
    }

    /** Shown as a pager tab. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before the view exists; in that case onResume makes the load
        // instead.
        if (isVisibleToUser && getView() != null) {
            // Clears this tab's notification flag whenever the tab is shown in the pager.
            NotificationPreference.setShowNotifByPrefKey(false, Constant.GO_LOOK_NAV_BAR);
            loadPageIfNeeded();
        }
    }

    /** Shown from the bottom navigation (GolfTop.showFragment). */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadPageIfNeeded();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView processing that onPause paused.
        webView.onResume();
        // Loads only when the tab is both the visible pager page and not hidden by the bottom
        // navigation.
        if (getUserVisibleHint() && !isHidden()) {
            loadPageIfNeeded();
        }
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        webView.stopLoading();
        // After destroy the WebView cannot be used again; a recreated view makes a new one.
        webView.destroy();
        adView.destroy();
        GolfTop top = getTop();
        if (top != null) {
            // Cleared because the next view starts with an empty WebView, so the page must load
            // again.
            top.isFinishPage = false;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            if (webView.canGoBack()) webView.goBack();
        } else if (v.getId() == R.id.next_btn) {
            if (webView.canGoForward()) webView.goForward();
        }
        // Called after every click, so the buttons follow the history even when no step was
        // possible.
        updateButtons();
    }
}
