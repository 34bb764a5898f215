/*
 * Renders HTML markup passed in the "DATA" intent extra inside a WebView, closing at once when the
 * extra is empty. The markup goes through loadData, not a URL load. Back first walks the WebView
 * history before leaving the screen. SSL errors ask the user whether to continue, and link clicks
 * go to Utilities before any non-network URL is blocked.
 */
package com.tallaren.superapp.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tallaren.superapp.R;
import com.tallaren.superapp.databinding.ActivityChatbotWebviewBinding;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

public class ChatbotWebviewActivity extends BaseSlidingFragmentActivity {

    private ActivityChatbotWebviewBinding binding;
    private String currentUrl;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        binding.webView.setWebViewClient(new MyWebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDisplayZoomControls(false);
        // With no cache and a cleared cache, every opening fetches page resources again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are enabled per WebView, which is why the call takes this view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        binding.webView.clearCache(true);
    }

    @Override
    public void onBackPressed() {
        if (binding.webView != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatbotWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Despite the field name, the value is treated as HTML markup: it is passed to loadData
        // below, not to loadUrl.
        currentUrl = getIntent().getStringExtra("DATA");
        initWebView();

        if (!TextUtils.isEmpty(currentUrl)) {
            binding.webView.loadData(currentUrl, "text/html", "UTF-8");
        } else finish();
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        /**
         * The dialog cannot be dismissed without choosing. Yes continues loading despite the
         * certificate error. No cancels the load and then runs onBackPressed, which goes back in
         * history or closes the screen.
         */
        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(ChatbotWebviewActivity.this, R.style.DialogWebView));
            alertDialogBuilder.setTitle(getString(R.string.warning)).setCancelable(false)
                    .setMessage(getString(R.string.notification_error_ssl_cert_invalid))
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> handler.proceed())
                    .setNegativeButton(android.R.string.no, (dialog, which) -> {
                        handler.cancel();
                        onBackPressed();
                    });
            alertDialogBuilder.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, final String url) {
            Log.i("ChatbotWebviewActivity","shouldOverrideUrlLoading currentUrl: "+currentUrl+"\nurl: "+url);
            boolean processOverride = Utilities.processOnShouldOverrideUrlLoading(ChatbotWebviewActivity.this, webView, url);
            if (processOverride) {
                return true;
            }
            return !URLUtil.isNetworkUrl(url);
        }
    }

}
