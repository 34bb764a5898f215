/*
 * Shows a data-pack detail page in a WebView inside the SettingActivity toolbar frame.
 * onCreateView wires the toolbar and body views, installs the back, key, progress and navigation
 * handlers, then loads a URL signed with the account token and the configured pack command. The
 * page only loads when the network is available; otherwise a static detail text replaces it. A
 * button, shown only to VIP accounts, hands the configured label and command to DeepLinkHandler.
 * Scripts are disabled on the WebView before any page is loaded.
 */
package com.lordenix.kakoak.fragment.setting;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenix.kakoak.account.UserAccount;
import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.helper.CallHelper.DeepLinkHandler;
import com.lordenix.kakoak.helper.CallHelper.RequestSigner;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.util.CommonUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class DataPackDetailFragment extends Fragment {

    private static final String TAG = DataPackDetailFragment.class.getSimpleName();

    /**
     * Host activity, cast in onAttach; every toolbar, toast and back call goes through it.
     */
    private SettingActivity activity;
    private Resources resources;

    private View toolbarView;
    private EllipsisTextView titleText;
    private ImageView backButton;
    private ImageView moreButton;

    private TextView detailText;
    private ProgressLoading progressBar;
    private WebView webView;
    private Button unVipButton;

    private ApplicationController app;

    public DataPackDetailFragment() {
    }

    public static DataPackDetailFragment newInstance() {
        DataPackDetailFragment fragment = new DataPackDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed and the reference cleared so it is released with the fragment;
        // the null check lets a fragment that never created its view be destroyed.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than SettingActivity.
        this.activity = (SettingActivity) activity;
        this.resources = this.activity.getResources();
        // The application context is cast to ApplicationController to reach the account manager
        // and sticker manager used for the URL and the VIP check.
        this.app = (ApplicationController) this.activity.getApplicationContext();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pack_data_detail, container, false);

        // Order matters: setupViews assigns webView, backButton and unVipButton, which
        // setupWebView and loadPackDetail dereference.
        setupViews(view, inflater);
        setupWebView();
        loadPackDetail();

        return view;
    }

    private void setupViews(View v, LayoutInflater inflater) {
        // The detail toolbar layout is installed first, so getToolBar returns the view that holds
        // the title, back and more buttons looked up below.
        activity.setCustomViewToolBar(inflater.inflate(R.layout.ab_detail, null));
        toolbarView = activity.getToolBar();

        titleText = (EllipsisTextView) toolbarView.findViewById(R.id.ab_title);
        backButton = (ImageView) toolbarView.findViewById(R.id.ab_back_btn);
        moreButton = (ImageView) toolbarView.findViewById(R.id.ab_more_btn);

        detailText = (TextView) v.findViewById(R.id.text_detail);
        progressBar = (ProgressLoading) v.findViewById(R.id.progressbar_loading);
        webView = (WebView) v.findViewById(R.id.webview);
        unVipButton = (Button) v.findViewById(R.id.button_un_vip);

        moreButton.setVisibility(View.GONE);

        titleText.setText(resources.getString(R.string.setting_data_pack_info));

        webView.getSettings().setJavaScriptEnabled(false);
    }

    private void setupWebView() {
        setupBackButton();
        webView.setOnKeyListener((view, keyCode, event) -> onWebKeyPressed(view, keyCode, event));

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Progress below 20 is raised to 20, so the bar never looks empty. For example,
                // newProgress 5 shows 20 and stays visible, and 96 hides the bar.
                int progress = newProgress;
                if(progress < 20) {
                    progress = 20;
                }

                progressBar.setProgress(progress);
                // From 95 onward the bar is made invisible rather than gone, so it keeps its
                // layout space.
                if (progress >= 95) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.debug(TAG, "onPageFinished url: " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.debug(TAG, "shouldOverrideUrlLoading url: " + url);
                // Whether the WebView loads the URL itself is decided entirely by
                // CommonUtils.handleUrlLoading.
                return CommonUtils.handleUrlLoading(activity, view, url);
            }
        });

        setupUnVipButton();
    }

    private boolean onWebKeyPressed(View view, int keyCode, KeyEvent event) {
        // Back first walks the WebView history. Returning false when there is no history lets the
        // key reach the activity's normal back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    private void setupUnVipButton() {
        unVipButton.setOnClickListener(view -> onUnVipClicked(view));
    }

    private void onUnVipClicked(View v) {
        // Without a network the deep link is not attempted and only a disconnected toast is shown.
        if (NetworkUtils.isNetworkAvailable(app)) {
            // Label and command come from the same data-pack config whose command is signed into
            // the detail URL.
            DeepLinkHandler.handleDeepLink(app, activity,
                app.getStickerManager().getDataPackConfig().getLabel(),
                app.getStickerManager().getDataPackConfig().getCommand(),
                "chi_tiet_goi_cuoc", true);
        }
        else {
            activity.showToastResAsync(R.string.error_internet_disconnect);
        }
    }

    private void loadPackDetail() {
        if (NetworkUtils.isNetworkAvailable(app)) {
            String url = buildDetailUrl();

            Logger.debug(TAG, "WebView.loadUrl: " + url);
            webView.loadUrl(url);
            // The unsubscribe button is offered only when the account is VIP, and only after a
            // load was started.
            if (app.getAccountManager().isVip()) {
                unVipButton.setVisibility(View.VISIBLE);
            }
            else {
                unVipButton.setVisibility(View.GONE);
            }
        }
        else {
            // Offline, the progress bar and button are removed entirely and the static detail text
            // is shown instead of the page.
            unVipButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            detailText.setVisibility(View.VISIBLE);
        }
    }

    private String buildDetailUrl() {
        UserAccount account = app.getAccountManager();
        // The msisdn is URL-encoded before it enters the hash, so the signature covers the encoded
        // form that is placed in the URL.
        String msisdn = RequestSigner.urlEncode(account.getMsisdn());
        String timeStamp = String.valueOf(TimeUtils.getCurrentTime());
        String cmd = app.getStickerManager().getDataPackConfig().getCommand();
        String changeKey = account.getToken();
        // The signed string is encoded msisdn, then command, then token, then timestamp,
        // concatenated with no separators.
        String rawToHash = msisdn + cmd + changeKey + timeStamp;
        // The account token serves both as part of the hashed text and as the key passed to
        // RequestSigner.sign.
        String cmdMd5 = RequestSigner.sign(app, rawToHash, account.getToken());
        String signature = RequestSigner.urlEncode(cmdMd5);

        // The endpoint template must take three format arguments in this order: timestamp,
        // signature, msisdn.
        String url = String.format(ServerConfig.getInstance(app).getUrl(AppStorage.ApiEndpoint.GET_PACK_DATA_INFO),
            timeStamp, signature, msisdn);

        // The command is appended after formatting as an extra encoded parameter, because the
        // template has no slot for it.
        url += "&cmd=" + RequestSigner.urlEncode(cmd);

        Logger.info(TAG, "getUrlSubscriptionDetail: " + url);
        return url;
    }

    private void setupBackButton() {
        backButton.setOnClickListener(view -> onBackClicked(view));
    }

    private void onBackClicked(View v) {
        activity.onBackPressed();
    }

}
