/*
 * Shows a web page in a WebView under a toolbar titled from a string resource id. Both values come
 * from the arguments bundle built by newInstanceWithUrl. JavaScript is enabled, and every link is
 * loaded inside the same WebView. With a missing or empty URL the screen closes itself with a back
 * press.
 */
package com.lordenix.kakoak.fragment.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tallaren.superapp.R;

/**
 * Renders a web page inside a WebView
 */
public class WebviewSettingFragment extends BaseSettingFragment {

    /**
     * Bundle keys; the URL and the title resource id must be stored under these by
     * newInstanceWithUrl.
     */
    private static final String URL_KEY = "url key";
    private static final String RES_KEY = "title key";

    @BindView(R.id.webView)
    WebView webView;

    public static WebviewSettingFragment newInstanceWithUrl(String url, int res) {
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putInt(RES_KEY, res);
        WebviewSettingFragment fragment = new WebviewSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupViews(View view) {
        setToolbarTitle(getArguments().getInt(RES_KEY));
        // Returning false from shouldOverrideUrlLoading lets the WebView load every tapped link
        // itself instead of handing it elsewhere.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        // TextUtils.isEmpty treats a missing (null) URL and an empty one alike.
        if (!TextUtils.isEmpty(getArguments().getString(URL_KEY))) {
            webView.loadUrl(getArguments().getString(URL_KEY));
        } else {
            // Invalid state, close
            if (settingActivity != null) {
                settingActivity.onBackPressed();
            }
        }
    }

    @Override
    public String getName() {
        return "WebviewSettingFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview_setting_v5;
    }
}
