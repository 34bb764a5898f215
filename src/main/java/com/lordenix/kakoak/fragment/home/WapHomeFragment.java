/*
 * Shows one tab's web page inside an embedded WebView. It adds a header, pull-to-refresh, back and
 * forward buttons, and a full-screen container for custom views such as video. onCreateView looks
 * up the tab by the id in the fragment arguments, colours the header and configures the WebView.
 * It then loads the tab URL at once, or waits until setUserVisibleHint reports the fragment
 * visible inside HomeActivity. The chrome client keeps currentUrl in step with the page, so
 * refresh and reload return to where the user is, and the web view client sends every link through
 * ListUtils.handleUrl first. The static instance field exposes the fragment only between becoming
 * resumed or visible and being paused or hidden.
 */
package com.lordenix.kakoak.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.fragment.BaseLoginAnonymousFragment;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.model.model.TabItem;
import com.lordenix.kakoak.module.ModuleActivity;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.SwipyRefresh.RefreshDirection;
import com.lordenix.kakoak.ui.SwipyRefresh.SwipyRefreshLayout;
import com.lordenix.kakoak.ui.view.HeaderFrameLayout;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class WapHomeFragment extends BaseLoginAnonymousFragment {
    private static final String TAG = "WapHomeFragment";
    /**
     * Set in onResume and when the fragment becomes visible, and cleared in onPause and when it is
     * hidden, so readers of updateLoginPrompt get null whenever this fragment is not the active
     * one.
     */
    @SuppressLint("StaticFieldLeak")
    private static WapHomeFragment instance = null;
    /**
     * Last visibility hint received; onResume resumes the WebView only when it is true, and
     * setupHeader forces it to true for hosts other than HomeActivity.
     */
    private boolean visibleToUser = false;
    /**
     * Starts as the tab URL and is then overwritten by onProgressChanged, so a refresh reloads the
     * page the user navigated to, not the tab's start page.
     */
    private String currentUrl;

    @BindView(R.id.webview) WebView webview;
    @BindView(R.id.webview_swipy_layout) SwipyRefreshLayout webviewSwipyLayout;
    @BindView(R.id.layout_progress) RelativeLayout layoutProgress;
    @BindView(R.id.rlParent) RelativeLayout rlParent;
    @BindView(R.id.bg_header) View bgHeader;
    @BindView(R.id.headerTop) HeaderFrameLayout headerTop;
    @BindView(R.id.statusBarHeight) View statusBarHeight;
    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.home_ab_title) TextView homeAbTitle;
    @BindView(R.id.headerController) LinearLayout headerController;
    @BindView(R.id.viewDivider) View viewDivider;
    @BindView(R.id.radius) View radius;
    @BindView(R.id.ivLogo) ImageView ivLogo;
    @BindView(R.id.rlContentView) RelativeLayout rlContentView;
    @BindView(R.id.custom_view_container) FrameLayout customViewContainer;
    @BindView(R.id.fabBack) ImageView fabBack;
    @BindView(R.id.fabForward) ImageView fabForward;

    /**
     * Non-null exactly while a full-screen view from the page is shown; onShowCustomView uses it
     * to refuse a second one.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    Unbinder unbinder;
    private TabItem tab;
    private String tabId;
    private BaseSlidingFragmentActivity activity;
    private ApplicationController app;
    /**
     * True means the URL must load as soon as the view is built; it is set in onAttach for a
     * ModuleActivity host or when the hint arrives before the view exists, and onCreateView clears
     * it after loading.
     */
    private boolean hostedInModule = false;
    private CustomChromeClient chromeClient = null;
    private boolean sslErrorShown;
    /**
     * Makes the HomeActivity path load the URL only on the first time the fragment becomes
     * visible.
     */
    boolean urlLoaded;

    public static Fragment newInstance(String id) {
        WapHomeFragment f = new WapHomeFragment();
        Bundle args = createArguments(id);
        f.setArguments(args);
        return f;
    }

    /**
     * onCreateView reads the id back with getString("id"), so the key here and there must match.
     */
    public static Bundle createArguments(String id) {
        return new com.ogaclejapan.smarttablayout.a.a.a_2().a("id", id).a();
    }

    public static WapHomeFragment updateLoginPrompt() {
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a BaseSlidingFragmentActivity whose application is an
        // ApplicationController, otherwise these casts throw ClassCastException.
        activity = (BaseSlidingFragmentActivity) getActivity();
        app = (ApplicationController) activity.getApplication();
        if (getActivity() instanceof ModuleActivity) {
            hostedInModule = true;
        }
    }

    @Override
    public void onResume() {
        Logger.debug(TAG, "onResume");
        super.onResume();
        instance = this;

        // A fragment resumed while hidden keeps its WebView paused until setUserVisibleHint shows
        // it.
        if (visibleToUser) {
            webview.onResume();
        }
    }

    @Override
    public void onPause() {
        Logger.debug(TAG, "onPause");
        super.onPause();
        // Closes any full-screen view first, so the host leaves landscape before the page is
        // paused.
        dismissCustomView();
        webview.onPause();
        instance = null;
    }

    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        Logger.info(TAG, "setUserVisibleHint: " + visibleToUser);
        this.visibleToUser = visibleToUser;
        
        // The hint can arrive before attach; hostedInModule records it, so onCreateView later
        // loads the URL and reports the tab itself.
        if (visibleToUser && getView() == null && getActivity() == null) {
            hostedInModule = true;
            return;
        }

        // The activity field is assigned only in onAttach, so this branch never runs before
        // attach.
        if (visibleToUser && activity instanceof HomeActivity) {
            if (getView() == null) {
                hostedInModule = true;
            } else {
                bgHeader.setBackgroundResource(com.brirodor.R.color.white);
                if(!urlLoaded) {
                    loadCurrentUrl();
                    urlLoaded = true;
                }
            }
        }

        // webview is null before binding and after unbind, when hints can still arrive.
        if (webview != null) {
            if (visibleToUser) {
                webview.onResume();
                reportTab();
            } else {
                webview.onPause();
            }
        }

        instance = visibleToUser ? this : null;

        super.setUserVisibleHint(visibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_wap, container, false);
        unbinder = ButterKnife.bind(this, v);
        setupLoginView(inflater, container, v);

        Bundle args = getArguments();
        // With no arguments the id becomes empty, which takes the error branch below.
        tabId = args != null ? args.getString("id") : "";
        Logger.debug(TAG, "id: " + tabId);
        // An empty id or an unknown tab shows an error toast and closes the screen only inside a
        // ModuleActivity; the WebView is then never configured.
        if (TextUtils.isEmpty(tabId)) {
            activity.showToast(R.string.e601_error_but_undefined);
            if (activity instanceof ModuleActivity) {
                activity.finish();
            }
            return v;
        }

        tab = app.getStickerManager().findTabById(tabId);

        if (tab == null) {
            Logger.debug(TAG, "tabwap null");
            activity.showToast(R.string.e601_error_but_undefined);
            if (activity instanceof ModuleActivity) {
                activity.finish();
            }
            return v;
        }
        if (!TextUtils.isEmpty(tab.getColor())) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, for
            // example anything not in the #RRGGBB or #AARRGGBB form.
            bgHeader.setBackgroundColor(Color.parseColor(tab.getColor()));
        } else {
            bgHeader.setBackgroundResource(R.color.home_tab_more);
        }
        setupWebView();

        currentUrl = tab.getUrl();
        Logger.debug(TAG, "WebView.loadUrl: " + currentUrl);
        // Example: a hint of true with no view yet, or a ModuleActivity host, loads and reports
        // here; a HomeActivity tab that is not yet shown waits for setUserVisibleHint instead.
        if (hostedInModule) {
            loadCurrentUrl();
            hostedInModule = false;

            reportTab();
        }

        homeAbTitle.setText(tab.getTitle());

        setupHeader();

        // A pull in either direction reloads currentUrl, and onPageFinished stops the spinner.
        webviewSwipyLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshDirection direction) {
                loadCurrentUrl();
            }
        });

        return v;
    }

    /**
     * In HomeActivity the back icon is hidden and the title takes the tab colour; any other host
     * is a standalone screen, so it is marked visible and gets a plain white header with a back
     * button.
     */
    private void setupHeader() {
        if (activity instanceof HomeActivity) {
            ivBack.setVisibility(View.GONE);

            ListUtils.setMargins(homeAbTitle, ListUtils.getDimension(R.dimen.v5_spacing_normal, activity.getResources()),
                    homeAbTitle.getTop(), homeAbTitle.getRight(), homeAbTitle.getBottom());
            if (!TextUtils.isEmpty(tab.getColor())) {
                homeAbTitle.setTextColor(Color.parseColor(tab.getColor()));
            }
            else homeAbTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.home_tab_more));
        } else {
            visibleToUser = true;
            ivBack.setVisibility(View.VISIBLE);
            headerTop.setVisibility(View.GONE);
            radius.setVisibility(View.GONE);
            viewDivider.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.VISIBLE);
            homeAbTitle.setPadding(0, 0, 0, 0);
            homeAbTitle.setAllCaps(false);
            homeAbTitle.setTypeface(homeAbTitle.getTypeface(), Typeface.BOLD);

            homeAbTitle.setTextColor(ContextCompat.getColor(app, R.color.text_ab_title));
            headerController.setBackgroundColor(ContextCompat.getColor(app, com.brirodor.R.color.white));
            // This replaces the click listener ButterKnife attached during bind in onCreateView,
            // so in these hosts ivBack calls onBackPressed.
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }
    }

    /**
     * JavaScript and DOM storage are enabled so script-driven pages work; zoom gestures are
     * allowed but the on-screen zoom buttons are hidden.
     */
    private void setupWebView() {
        webview.setWebViewClient(new WapWebViewClient());
        chromeClient = new CustomChromeClient();
        webview.setWebChromeClient(chromeClient);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDisplayZoomControls(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view, which is why the WebView callbacks and hint handling
        // check for null.
        unbinder.unbind();
    }

    @OnClick({R.id.ivBack, R.id.fabBack, R.id.fabForward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // No action here: in HomeActivity the button is hidden, and elsewhere setupHeader's
            // own listener handles it.
            case R.id.ivBack:
                break;
            case R.id.fabBack:
                if (webview != null && webview.canGoBack()) {
                    webview.goBack();
                }
                break;
            case R.id.fabForward:
                if (webview != null && webview.canGoForward()) {
                    webview.goForward();
                }
                break;
        }
    }

    /**
     * Returns whether a full-screen view was open and has now been closed, so a caller can tell
     * whether anything happened.
     */
    public boolean dismissCustomView() {
        if (customViewContainer != null && customView != null) {
            Logger.debug(TAG, "mCustomViewContainer !null");
            chromeClient.onHideCustomView();
            return true;
        }
        return false;
    }

    private void loadCurrentUrl() {
        // Nothing loads for anonymous accounts or before attach.
        if (app == null || app.getAccountManager().isAnonymous()) {
            return;
        }
        // currentUrl is encoded on every load, whether it is the tab URL or one captured from the
        // page.
        String encodedUrl = ListUtils.encodeUrl(currentUrl);
        Logger.debug(TAG, "currentUrl: " + currentUrl);
        Logger.info(TAG, "WebView.loadUrl: " + encodedUrl);
        if (webview != null) {
            webview.loadUrl(encodedUrl);
        }
    }

    /**
     * Logs the tab's tracking id through FeedActionRequest each time the tab is shown or loaded
     * directly in onCreateView; it does nothing if lookup failed.
     */
    public void reportTab() {
        if (app == null || tab == null) {
            return;
        }
        new FeedActionRequest(app).logAction(tab.getTrackingId(), null);
    }

    /**
     * Runs the base reload first, then loads the current page again.
     */
    @Override
    public void reload() {
        super.reload();
        loadCurrentUrl();
    }

    @Override
    protected String getLoginCategory() {
        return "TabWap";
    }

    private class CustomChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The URL is captured only once progress reaches 80, so a redirect from the tab URL to
            // another page leaves currentUrl pointing at the final page.
            if (newProgress >= 80 && !TextUtils.isEmpty(view.getUrl())) {
                currentUrl = ListUtils.normalizeUrl(ClipboardHelper.formatUrl(view.getUrl()));
            }
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The requested orientation is ignored; both overloads share one path, which always
            // switches to landscape.
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            Logger.debug(TAG, "onshowcustomview");
            customView = view;
            // Swaps the normal content for the container and keeps the screen on while it plays.
            rlContentView.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.setKeepScreenOn(true);
            customViewContainer.addView(view);
            customViewCallback = callback;

            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).setLandscape(true);
            } else if (activity instanceof ModuleActivity) {
                ((ModuleActivity) activity).setLandscape(true);
            }
        }

        @Override
        public void onHideCustomView() {
            // Undoes onShowCustomView in reverse: content back, screen-on flag off, view removed,
            // callback told, host back to normal orientation.
            if (customView != null) {    // Hide the custom view.
                rlContentView.setVisibility(View.VISIBLE);
                customViewContainer.setKeepScreenOn(false);
                customViewContainer.setVisibility(View.GONE);
                customView.setVisibility(View.GONE);
                customViewContainer.removeView(customView);
                customViewCallback.onCustomViewHidden();
                customView = null;  // Null out values so that we can check on them later.

                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).setLandscape(false);
                } else if (activity instanceof ModuleActivity) {
                    ((ModuleActivity) activity).setLandscape(false);
                }
            }
        }
    }

    private class WapWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.debug(TAG, "onPageStarted: " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.debug(TAG, "onPageFinished currentUrl: " + currentUrl + "\nurl: " + url);
            // Stops the pull-to-refresh spinner once any page finishes, if the view is still
            // bound.
            if (webviewSwipyLayout != null && webviewSwipyLayout.isRefreshing()) {
                webviewSwipyLayout.setRefreshing(false);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.debug(TAG, "shouldOverrideUrlLoading currentUrl: " + currentUrl + "\nurl: " + url);
            // Returning true stops the WebView loading the URL itself: ListUtils.handleUrl gets
            // the first chance to handle it, and schemes other than http or https are blocked;
            // ordinary web links return false and load in place.
            if (ListUtils.handleUrl(activity, view, url)) {
                return true;
            }
            if (!URLUtil.isNetworkUrl(url)) {
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (sslErrorShown) {
                return;
            }
            sslErrorShown = true;
        }
    }
}
