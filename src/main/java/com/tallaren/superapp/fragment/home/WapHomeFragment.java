/*
 * Shows a configured web tab in a WebView, either as a page of the home screen or inside a module
 * screen. The tab id from the arguments selects a config item, and that item's link becomes the
 * first URL. Loading waits until the fragment has both its view and visibility, which
 * needLoadOnCreate and hasLoadFirstUrl track, and it is skipped during anonymous login until
 * onLoginSuccess retries. A chrome client follows the page URL as it loads and swaps full-screen
 * custom views in and out, telling the host activity each time. self() exposes the instance that
 * is currently resumed and visible.
 */
package com.tallaren.superapp.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.fragment.BaseLoginAnonymousFragment;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.model.setting.ConfigTabHomeItem;
import com.tallaren.superapp.module.ModuleActivity;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayoutDirection;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

public class WapHomeFragment extends BaseLoginAnonymousFragment {

    private static final String TAG = "WapHomeFragment";

    /**
     * Set in onResume and whenever the tab becomes visible; cleared in onPause and whenever it is
     * hidden.
     */
    @SuppressLint("StaticFieldLeak")
    private static WapHomeFragment mSelf = null;

    ImageView fabBack;
    ImageView fabForward;
    /**
     * Set only on the HomeActivity path of setUserVisibleHint after the first load, so showing the
     * tab again does not reload the page.
     */
    boolean hasLoadFirstUrl;
    RelativeLayout layoutProgress;
    View statusBarHeight;
    private String id;
    private ApplicationController app;
    private BaseSlidingFragmentActivity activity;
    private ConfigTabHomeItem tabWap;
    /**
     * Starts as the tab link; onProgressChanged then replaces it with the page actually reached,
     * so a refresh or a post-login load reloads where the user navigated rather than the
     * configured link.
     */
    private String currentUrl;
    /**
     * Raised for ModuleActivity hosts, or when the tab becomes visible before its view exists;
     * onCreateView consumes it once.
     */
    private boolean needLoadOnCreate = false;
    /**
     * Set to true by the first SSL error, which makes every later SSL error return early.
     */
    private boolean isShowingDialog;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private MyWebChromeClient mWebChromeClient = null;
    /**
     * Mirrors the user-visible hint; setViewHeader forces it true for hosts other than
     * HomeActivity, so onResume resumes the WebView there.
     */
    private boolean isVisible = false;

    @Override
    protected String getSourceClassName() {
        return "TabWap";
    }

    /**
     * Puts the id under the "id" key, which onCreateView reads back.
     */
    public static Bundle arguments(String id) {
        return new Bundler().putString("id", id).get();
    }

    /**
     * Returns true only when a full-screen custom view was open and has been closed through the
     * chrome client, so a caller can tell whether anything happened.
     */
    public boolean hideCustomView() {
        if (mCustomView != null && customViewContainer != null) {
            Log.i(TAG, "mCustomViewContainer !null");
            mWebChromeClient.onHideCustomView();
            return true;
        }
        return false;
    }

    /**
     * Does nothing until onCreateView has resolved tabWap, so visibility changes that arrive
     * earlier log nothing.
     */
    public void logTabWap() {
        if (app != null && tabWap != null) {
            WSOnMedia rest = new WSOnMedia(app);
            rest.logClickTabWap(tabWap.getId(), null);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseSlidingFragmentActivity, otherwise this cast throws
        // ClassCastException.
        activity = (BaseSlidingFragmentActivity) getActivity();
        app = (ApplicationController) activity.getApplication();
        // Only HomeActivity hosts load through setUserVisibleHint, so module hosts load directly
        // in onCreateView instead.
        if (getActivity() instanceof ModuleActivity) {
            needLoadOnCreate = true;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Both clients are installed before any URL is loaded, so the first navigation already
        // passes through them.
        webview.setWebViewClient(new MyWebViewClient());
        mWebChromeClient = new MyWebChromeClient();
        webview.setWebChromeClient(mWebChromeClient);
        WebSettings ws = webview.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(true);
        ws.setUseWideViewPort(true);
        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setAllowContentAccess(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setDisplayZoomControls(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_wap, container, false);
        initViewLogin(inflater, container, view);

        Bundle tmp = getArguments();
        // Missing arguments give an empty id. That path shows an error toast, closes a module
        // screen, and returns the view without setting up the WebView.
        id = tmp != null ? tmp.getString("id") : "";
        Log.i(TAG, "id: " + id);
        if (TextUtils.isEmpty(id)) {
            activity.showToast(R.string.e601_error_but_undefined);
            if (activity instanceof ModuleActivity) {
                activity.finish();
            }
            return view;
        }

        // A null result means the id has no matching tab in the config; it is handled the same way
        // as an empty id.
        tabWap = app.getConfigBusiness().getConfigTabHomeWap(id);
        if (tabWap == null) {
            Log.i(TAG, "tabwap null");
            activity.showToast(R.string.e601_error_but_undefined);
            if (activity instanceof ModuleActivity) {
                activity.finish();
            }
            return view;
        }

        initWebView();
        currentUrl = tabWap.getLink();
        Log.i(TAG,"WebView.loadUrl: " + currentUrl);
        // The flag is cleared after use, making this a one-shot load. On HomeActivity the first
        // visible hint performs this load instead.
        if (needLoadOnCreate) {
            loadUrl();
            needLoadOnCreate = false;
            logTabWap();
        }

        homeAbTitle.setText(tabWap.getName());

        setViewHeader();

        // Pull-to-refresh reloads currentUrl; onPageFinished stops the spinner.
        webviewSwipyLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                loadUrl();
            }
        });

        return view;
    }

    /**
     * Returns without loading while the account is an anonymous login; onLoginSuccess calls this
     * again once login completes.
     */
    private void loadUrl() {
        if (app == null || app.getReengAccountBusiness().isAnonymousLogin()) {
            return;
        }
        String url = Utilities.formatUrl(currentUrl);
        Log.i(TAG, "currentUrl: " + currentUrl);
        Log.d(TAG, "WebView.loadUrl: " + url);
        if (webview != null) webview.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume");
        super.onResume();
        mSelf = this;
        // A resume alone does not wake the WebView of a tab that is not visible.
        if (isVisible) {
            webview.onResume();
        }
    }

    @Override
    public void onPause() {
        Log.i(TAG, "onPause");
        super.onPause();
        // Closes any full-screen custom view first, so the content layout is restored before the
        // WebView pauses.
        hideCustomView();
        webview.onPause();
        mSelf = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        Log.d(TAG, "setUserVisibleHint: " + isVisible);
        this.isVisible = isVisible;
        // When the hint arrives before attach, only the pending load is recorded. activity is
        // still null at that point, so the HomeActivity branch could not run anyway.
        if (isVisible && getView() == null && getActivity() == null) {
            needLoadOnCreate = true;
            return;
        }
        // Example: the view exists and hasLoadFirstUrl is false, so the page loads and the flag
        // becomes true. A second show then only resumes the WebView and logs the click.
        if (isVisible && activity instanceof HomeActivity) {
            if (getView() == null) {
                needLoadOnCreate = true;
            } else if (!hasLoadFirstUrl) {
                loadUrl();
                hasLoadFirstUrl = true;
            }
        }
        // The WebView pauses and resumes with visibility, and each show of the tab is logged.
        if (webview != null) {
            if (isVisible) {
                webview.onResume();
                logTabWap();
            } else {
                webview.onPause();
            }
        }
        mSelf = isVisible ? this : null;
        super.setUserVisibleHint(isVisible);
    }

    public static Fragment newInstance(String id) {
        Fragment fragment = new WapHomeFragment();
        fragment.setArguments(arguments(id));
        return fragment;
    }

    public void onViewClicked(View view) {
        view.getId();
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(TAG, "shouldOverrideUrlLoading currentUrl: " + currentUrl + "\nurl: " + url);
            // Special URLs handled by Utilities are consumed here and never reach the WebView.
            boolean smartExecute = Utilities.processOnShouldOverrideUrlLoading(activity, view, url);
            if (smartExecute) {
                return true;
            }

            // http and https URLs return false, so the WebView loads them itself. Any other
            // scheme, for example tel:, returns true and is not loaded.
            boolean handle = URLUtil.isNetworkUrl(url);
            return !handle;
        }

        // Only marks that an SSL error was seen; the handler is neither proceeded nor cancelled.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (isShowingDialog) {
                return;
            }
            isShowingDialog = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i(TAG,"onPageFinished currentUrl: " + currentUrl + "\nurl: " + url);
            // Only touches the spinner if a pull-to-refresh started it.
            if (webviewSwipyLayout != null && webviewSwipyLayout.isRefreshing()) {
                webviewSwipyLayout.setRefreshing(false);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i(TAG,"onPageStarted: " + url);
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // From 80 percent progress on, the loaded URL is normalised through TextHelper and
            // Utilities and stored for later reloads.
            if (progress >= 80 && !TextUtils.isEmpty(view.getUrl())) {
                currentUrl = Utilities.getOriginalUrl(TextHelper.replaceUrl(view.getUrl()));
            }
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The orientation hint is ignored; both entry points share one implementation.
            this.onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one custom view is kept: a second request is refused at once through its own
            // callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            Log.i(TAG, "onshowcustomview");
            // The normal content is hidden so the custom view fills the fragment; the screen is
            // kept on while it shows.
            rlContentView.setVisibility(View.GONE);

            mCustomView = view;
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.setKeepScreenOn(true);
            customViewContainer.addView(mCustomView);

            customViewCallback = callback;
            // Tells the host activity that a custom view is showing.
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).setShowingCustomViewWap(true);
            } else if (activity instanceof ModuleActivity) {
                ((ModuleActivity) activity).setShowingCustomViewWap(true);
            }
        }

        @Override
        public void onHideCustomView() {
            // Guards against a second hide and against hideCustomView racing onPause.
            if (mCustomView == null) return;

            rlContentView.setVisibility(View.VISIBLE);
            customViewContainer.setKeepScreenOn(false);
            customViewContainer.setVisibility(View.GONE);

            mCustomView.setVisibility(View.GONE);
            customViewContainer.removeView(mCustomView);
            // The callback tells the WebView it has left full screen; clearing mCustomView makes
            // hideCustomView return false afterwards.
            customViewCallback.onCustomViewHidden();
            mCustomView = null;
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).setShowingCustomViewWap(false);
            } else if (activity instanceof ModuleActivity) {
                ((ModuleActivity) activity).setShowingCustomViewWap(false);
            }
        }
    }

    RelativeLayout rlParent;
    LinearLayout headerController;
    ImageView ivLogo;
    ImageView ivBack;
    TextView homeAbTitle;
    View viewDivider;
    View radius;

    /**
     * On HomeActivity the back button is hidden and the title takes the tab's colour;
     * Color.parseColor throws IllegalArgumentException on a malformed colour string. Other hosts
     * get a back button that forwards to onBackPressed, a bold title and a white header, and are
     * marked visible.
     */
    private void setViewHeader() {
        if (activity instanceof HomeActivity) {
            ivBack.setVisibility(View.GONE);
            Utilities.setMargins(homeAbTitle,
                    Utilities.dpToPixel(R.dimen.v5_spacing_normal, activity.getResources()),
                    homeAbTitle.getTop(), homeAbTitle.getRight(), homeAbTitle.getBottom()
            );
            if (!TextUtils.isEmpty(tabWap.getColor())) {
                homeAbTitle.setTextColor(Color.parseColor(tabWap.getColor()));
            } else {
                homeAbTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_tab_more));
            }
        } else {
            isVisible = true;
            ivBack.setVisibility(View.VISIBLE);
            radius.setVisibility(View.GONE);
            viewDivider.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.VISIBLE);
            homeAbTitle.setPadding(0, 0, 0, 0);
            homeAbTitle.setAllCaps(false);
            homeAbTitle.setTypeface(homeAbTitle.getTypeface(), Typeface.BOLD);
            homeAbTitle.setTextColor(ContextCompat.getColor(app, R.color.text_ab_title));
            headerController.setBackgroundColor(ContextCompat.getColor(app, R.color.white));
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.onBackPressed();
                }
            });
        }
    }

    WebView webview;
    SwipyRefreshLayout webviewSwipyLayout;
    FrameLayout customViewContainer;
    RelativeLayout rlContentView;

    /**
     * Returns null while no instance is both resumed and visible.
     */
    public static WapHomeFragment self() {
        return mSelf;
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        // Retries the load that loadUrl skipped during anonymous login.
        loadUrl();
    }
}
