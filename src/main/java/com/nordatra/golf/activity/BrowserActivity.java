/*
 * Builds the screen from a view binding, wires both header buttons to one click handler, and
 * configures the web view before loading. The chrome client copies each page title into the
 * header. The view client shows the progress bar from page start to page finish. An absent or
 * empty url extra ends the screen before anything loads. In onDestroy the web view is stopped and
 * destroyed before the activity's own teardown.
 */
package com.nordatra.golf.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordatra.golf.databinding.BrowserTvActivationBinding;

/**
 * The web view of the TV activation page that the settings screen opens: shows the page of the
 * "url" extra under a header with the page title, close and reload. Back goes back in the page
 * history first.
 */
public class BrowserActivity extends GolfActivity implements View.OnClickListener {
    private BrowserTvActivationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BrowserTvActivationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.topClose.setOnClickListener(this);
        binding.header.topRefresh.setOnClickListener(this);

        WebSettings settings = binding.webview.getSettings();
        // Set before loadUrl, so the very first page already runs with script and DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Fires as pages load, including after back navigation, so the header follows the
                // page on screen.
                binding.header.topTitle.setText(title);
            }
        });
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progress.setVisibility(View.GONE);
            }
        });

        String url = getIntent().getStringExtra("url");
        // TextUtils.isEmpty covers both a missing extra (null) and "", so the screen closes
        // instead of loading nothing.
        if (TextUtils.isEmpty(url)) {
            finish();
            // The return is needed because finish only schedules the close; without it loadUrl
            // would still run.
            return;
        }
        binding.webview.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity because this one listener serves both header buttons.
        if (v == binding.header.topClose) {
            finish();
        } else if (v == binding.header.topRefresh) {
            binding.webview.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first and leaves the screen only when no earlier page
        // remains.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is stopped and destroyed before super.onDestroy, while the activity is
        // still intact.
        binding.webview.stopLoading();
        binding.webview.destroy();
        super.onDestroy();
    }
}
