/*
 * Shows a web page inside a settings screen. newInstance stores the URL and a title string
 * resource in the arguments, and initView reads them back to set the title and load the page.
 */
package com.tallaren.superapp.fragment.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.StringRes;

import com.tallaren.superapp.R;

public class WebviewSettingFragment extends BaseSettingFragment {
    private final static String URL_KEY = "url key";
    private final static String TITLE_KEY = "title key";
    WebView webView;

    public static WebviewSettingFragment newInstance(String url, @StringRes int title) {
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putInt(TITLE_KEY, title);

        WebviewSettingFragment fragment = new WebviewSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getName() {
        return "WebviewSettingFragment";
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_webview_setting_v5;
    }

    @Override
    protected void initView(View view) {
        // getArguments() is used without a check, which relies on the fragment being built through
        // newInstance.
        setTitle(getArguments().getInt(TITLE_KEY));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Returning false makes the WebView load each link itself rather than hand it to
            // another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // A null or empty URL leaves nothing to show, so the screen closes through the parent's
        // back handling when a parent is set.
        if (!TextUtils.isEmpty(getArguments().getString(URL_KEY))) {
            webView.loadUrl(getArguments().getString(URL_KEY));
        } else if (mParentActivity != null) {
            mParentActivity.onBackPressed();
        }
    }
}
