/*
 * Runs a WebView screen that loads one page in a mode chosen by launch extras or saved state:
 * plain browsing with a toolbar, a social mode with like, comment and share controls, a fullscreen
 * mode with configurable close buttons, a sponsor mode with a countdown and reward button, and a
 * game mode that asks a server for the game link. onCreate reads the extras in getData, binds
 * views, resolves the feed model and parentUrl, configures the WebView, wires listeners and
 * visibility, then either loads the page at once or first shows a data-fee dialog. currentUrl
 * starts equal to parentUrl and follows the page through the chrome client's progress callback;
 * the like, comment, share, copy and open-in-browser actions all act on it. Like changes update
 * the UI first and are reversed when the server reply fails, while network callbacks and the
 * sponsor timer report back through shared fields.
 */
package com.tallaren.superapp.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.adapter.TagOnMediaAdapter;
import com.tallaren.superapp.adapter.dialog.BottomSheetMenuAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.AccumulatePointHelper;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.DeviceHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.kakoak.music.utils.Common;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.share.ShareBottomDialog;
import com.tallaren.superapp.module.share.ShareContentBusiness;
import com.tallaren.superapp.newui.interfaces.IFontDownloadListener;
import com.tallaren.superapp.newui.restful.response.BaseResponse;
import com.tallaren.superapp.newui.restful.response.GameDetailResponse;
import com.tallaren.superapp.restful.WSOnMedia;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.restful.response.CheckDataResponse;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.tokenautocomplete.TagsCompletionView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;
import com.tallaren.superapp.v5.home.base.DialogListenerDefaults;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The unqualified helpers used throughout (showLoadingDialog, hideLoadingDialog, showToast,
 * showError, showDialogLogin, changeStatusBar) are not declared in this class, so they come from
 * BaseSlidingFragmentActivity or its ancestors.
 */
public class WebViewNewActivity extends BaseSlidingFragmentActivity {
    private static final String TAG = "WebViewNewActivity";
    /**
     * Close-button codes compared with the "webview_close" extra in initView, and only in
     * fullscreen mode: codes 1 and 2 show the floating close icon on the left or right, codes 3
     * and 4 the plain close icon, and any other value, including null or empty, hides both
     * buttons.
     */
    private static final String BUTTON_CLOSE_TOP_LEFT_FLOATING = "1";
    private static final String BUTTON_CLOSE_TOP_RIGHT_FLOATING = "2";
    private static final String BUTTON_CLOSE_TOP_LEFT = "3";
    private static final String BUTTON_CLOSE_TOP_RIGHT = "4";
    /**
     * Orientation codes compared with the "webview_orientation" extra in getData; they are public
     * so launchers can build that extra. ORIENTATION_AUTO and any unknown value leave the
     * requested orientation unchanged.
     */
    public static final String ORIENTATION_AUTO = "0";
    public static final String ORIENTATION_PORTRAIT = "1";
    public static final String ORIENTATION_LANDSCAPE = "2";

    /**
     * Ceiling for the stored fee-dialog counter in checkNotShowDialogFeeData; the test there is
     * count <= COUNT_SHOW_DIALOG, so counts 0 through 3 still allow the dialog and a count of 4 or
     * more never does.
     */
    private static final int COUNT_SHOW_DIALOG = 3;

    /**
     * Expand-view codes taken from the "webview_expand" extra; in fullscreen mode codes 1 to 3
     * make exactly one of the top, left or right expand views visible and any other value hides
     * all three. Outside fullscreen all three stay hidden.
     */
    private static final String VIEW_EXPAND_TOP = "1";
    private static final String VIEW_EXPAND_LEFT = "2";
    private static final String VIEW_EXPAND_RIGHT = "3";

    /**
     * Request code that onShowFileChooser passes to startActivityForResult; onActivityResult
     * matches it to hand the picked image back to the page.
     */
    private static final int RESULT_CODE_FILE_CHOOSER = 123;

    private ApplicationController mApplication;
    private Resources mRes;
    private FeedBusiness mFeedBusiness;
    private WSOnMedia rest;
    private ReengAccount mAccount;
    private FeedModelOnMedia mFeed;
    private WebView webView;
    private RelativeLayout viewContent;
    private ShareBottomDialog dialogOption;
    private FrameLayout viewContainer;
    private View viewPayment, btnClosePayment;
    private View viewToolbar, btnOption;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private MyWebChromeClient mWebChromeClient = null;
    private ImageView btnClose, btnBack;
    private ImageView btnCloseTopLeft, btnCloseTopRight;
    private View viewExpandTop, viewExpandLeft, viewExpandRight;
    private SwipyRefreshLayout swipyRefreshLayout;
    private TextView tvTitle;
    private int feedType;
    /**
     * URL the screen was opened for. It is the key used to look up the feed, it is the value
     * written to saved state, and comparing currentUrl with it tells whether the user is still on
     * the feed's own page.
     */
    private String parentUrl;
    /**
     * Page the user is on now. It starts as parentUrl and is replaced in onProgressChanged once
     * progress reaches 80, so refresh, share, copy, comment and URL-level likes act on the page
     * being viewed rather than on the first one.
     */
    private String currentUrl;
    private ProgressBar progressLoading;
    private Button btnSponsor;
    private TagsCompletionView editComment;
    protected TagOnMediaAdapter adapterUserTag;
    private View btnOpenComment, btnSendComment;
    private View btnShareContent;
    private ImageView btnLikeContent;
    private View btnCloseTopAd;
    private View viewBottomAd, btnCloseBottomAd;
    private ImageView ivBottomAd;
    /**
     * Ad link and image address reported by getTitleLike; they start empty, so drawAds does
     * nothing until a reply supplies an image address.
     */
    private String mAdsUrl = "";
    private String mAdsImageUrl = "";
    private TextView tvSponsorTimeOut;
    /**
     * Seconds left before the sponsor reward button shows. It defaults to 1 when the extra is
     * absent and drops by one each tick on the timer thread; the UI reads it through
     * drawStateSponsor.
     */
    private int sponsorTimeout;
    private int sponsorAmount;
    private String sponsorId;
    private LinearLayout viewSponsor;
    private View viewTopAd;
    private View viewBoxComment;
    private Timer mTimeoutTimer;
    /**
     * Like count for the URL as last reported by getTitleLike, moved by plus or minus one in
     * setLikeFeed(boolean).
     */
    private long totalLike;
    /**
     * Whether the current user likes the URL. onClickLike receives it as its isUnLike argument, so
     * pressing like on a liked URL sends an unlike.
     */
    private boolean isLikeUrl = false;
    /**
     * Users who liked the URL, seeded from getTitleLike; after a successful like, onClickLike and
     * onClickLikeFeed keep at most the first two entries.
     */
    private ArrayList<UserInfo> userLikesInComment = new ArrayList<>();
    /**
     * Last normalized URL sent to getLikeTitle. It stops repeat requests when onPageFinished fires
     * several times for the same page.
     */
    private String preUrlGetTitleLike = "";

    private boolean showConfirmBack;
    /**
     * Shared by the blacklist warning and the SSL warning, so neither dialog opens while the other
     * is up; each dialog's button clears it.
     */
    private boolean isShowingDialog = false;
    private boolean isWebViewFullscreen = false;
    private boolean isWebViewPayment = false;
    private boolean isOnGame = false;
    private int gameID;
    /**
     * Set once the sponsor reward request succeeds; drawStateSponsor then keeps the reward button
     * disabled.
     */
    private boolean requestSponsorComplete = false;
    private boolean isWebViewSponsor = false;
    private boolean isClickableTitle = false;
    /**
     * True only when no fixed title was supplied; the page callbacks then set the title to each
     * page's domain. initView forces it false in OnMedia mode.
     */
    private boolean canUpdateTitle = false;
    private boolean isWebViewOnMedia = false;
    private String webTitle = "";
    private ArrayList<ItemContextMenu> mOverFlowItems;
    /**
     * Raw code strings from the extras, matched in initView against the BUTTON_CLOSE_ and
     * VIEW_EXPAND_ constants.
     */
    private String closeState;
    private String expandState;
    private String titleUrl;
    /**
     * Absolute path of the temp file the title font is downloaded into; loadFont2 sets it and the
     * download callback reads it to build the typeface.
     */
    private String gameTitleFontUrl;
    /**
     * Page callback held from onShowFileChooser until onActivityResult delivers the chosen image;
     * it is set to null once a value has been delivered.
     */
    private ValueCallback<Uri[]> mUploadMessage;

    /**
     * All setup runs in one try block, so any exception while building the screen, such as a feed
     * with null content, finishes the activity. Order matters: getData must fill the mode flags
     * before the views are set up, mApplication must be assigned before initListener reads the
     * contact list, and initView runs after initWebView because game mode may start loading from
     * inside it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getData(savedInstanceState);
            this.setContentView(R.layout.activity_webview_new);
            // Created before initView because game mode calls loadGameUrl, which uses mApi, during
            // initView.
            mApi = new HomeApi();

            changeStatusBar(true);

            initViewComponent();

            mApplication = (ApplicationController) getApplication();
            mRes = getResources();
            mFeedBusiness = mApplication.getFeedBusiness();
            mAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
            rest = new WSOnMedia(mApplication);

            // A fixed default address is used when no URL was passed, so the feed lookups and the
            // later loads always get a non-empty value.
            if (TextUtils.isEmpty(parentUrl)) {
                parentUrl = "http://webview.example";
            }

            // feedType selects the lookup: 2 takes the profile feed currently being processed, 1
            // finds a profile feed by URL, and any other value (0 by default) finds a general feed
            // by URL. A null result just leaves the feed-level features off.
            if (feedType == 2) {
                mFeed = mFeedBusiness.getFeedProfileProcess();
            } else if (feedType == 1) {
                mFeed = mFeedBusiness.getFeedProfileFromUrl(parentUrl);
            } else {
                mFeed = mFeedBusiness.getFeedModelFromUrl(parentUrl);
            }

            // For a feed whose content item type is "total", the screen opens the content's open
            // link instead. This runs before currentUrl is copied, so both URLs end up pointing at
            // the open link.
            if (mFeed != null) {
                FeedContent content = mFeed.getFeedContent();
                if (content.getItemType().equals("total")) {
                    parentUrl = content.getOpenLink();
                }
            }
            currentUrl = parentUrl;
            initWebView();

            initListener();
            initView();

            // When no fee dialog is needed the page loads now; otherwise showDialogFeeData runs
            // the same four steps only after the user presses continue, and the send button stays
            // unclickable until then.
            if (checkNotShowDialogFeeData(parentUrl)) {
                loadUrl();
                logOpenWebview();
                getTitleLike(parentUrl);
                btnSendComment.setClickable(true);
            } else {
                showDialogFeeData();
            }

            // pause music
            Common.INSTANCE.sendActionToService(this, "com.lumitel.superapp.lordenix.music.PAUSE");
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Reads the same keys from saved state when it exists, otherwise from the launch intent.
     * Defaults differ: saved state gives "" for title, close, expand and font URL, while the
     * intent can leave them null; both give sponsorTimeout 1, sponsorAmount 0 and gameID -1.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void getData(Bundle savedInstanceState) {
        String temp = ORIENTATION_AUTO;
        if (savedInstanceState != null) {
            parentUrl = savedInstanceState.getString("data");
            feedType = savedInstanceState.getInt("feed_type", 0);
            isWebViewFullscreen = savedInstanceState.getBoolean("webview_fullscreen", false);
            isWebViewPayment = savedInstanceState.getBoolean("webview_payment", false);
            isWebViewSponsor = savedInstanceState.getBoolean("webview_sponsor", false);

            sponsorId = savedInstanceState.getString("sponsor_id");
            sponsorTimeout = savedInstanceState.getInt("sponsor_time_out", 1);
            sponsorAmount = savedInstanceState.getInt("sponsor_amount", 0);
            showConfirmBack = savedInstanceState.getBoolean("webview_confirm_back", false);
            temp = savedInstanceState.getString("webview_orientation", ORIENTATION_AUTO);
            isWebViewOnMedia = savedInstanceState.getBoolean("webview_on_media", false);
            webTitle = savedInstanceState.getString("webview_title", "");
            closeState = savedInstanceState.getString("webview_close", "");
            expandState = savedInstanceState.getString("webview_expand", "");
            isOnGame = savedInstanceState.getBoolean("webview_on_game", false);
            titleUrl = savedInstanceState.getString("webview_url", "");
            gameID = savedInstanceState.getInt("game_id", -1);

        } else if (getIntent() != null) {
            parentUrl = getIntent().getStringExtra("data");
            feedType = getIntent().getIntExtra("feed_type", 0);
            isWebViewFullscreen = getIntent().getBooleanExtra("webview_fullscreen", false);
            isWebViewPayment = getIntent().getBooleanExtra("webview_payment", false);
            isWebViewSponsor = getIntent().getBooleanExtra("webview_sponsor", false);

            sponsorId = getIntent().getStringExtra("sponsor_id");
            sponsorTimeout = getIntent().getIntExtra("sponsor_time_out", 1);
            sponsorAmount = getIntent().getIntExtra("sponsor_amount", 0);
            showConfirmBack = getIntent().getBooleanExtra("webview_confirm_back", false);
            // The intent may carry no orientation at all, leaving temp null; the empty check below
            // maps that to ORIENTATION_AUTO.
            temp = getIntent().getStringExtra("webview_orientation");
            isWebViewOnMedia = getIntent().getBooleanExtra("webview_on_media", false);
            webTitle = getIntent().getStringExtra("webview_title");
            closeState = getIntent().getStringExtra("webview_close");
            expandState = getIntent().getStringExtra("webview_expand");
            isOnGame = getIntent().getBooleanExtra("webview_on_game", false);
            titleUrl = getIntent().getStringExtra("webview_url");
            gameID = getIntent().getIntExtra("game_id", -1);

        }

        if (TextUtils.isEmpty(temp)) {
            temp = ORIENTATION_AUTO;
        }

        // A null or empty title lets page loads drive the title; any supplied title stays fixed.
        canUpdateTitle = TextUtils.isEmpty(webTitle);

        // Example: an extra of "2" locks landscape and "1" locks portrait, while "0", an empty
        // string or any other value leaves orientation to the system.
        if (ORIENTATION_PORTRAIT.equals(temp)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (ORIENTATION_LANDSCAPE.equals(temp)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Both ad bars start hidden and are shown only by the ad loader. Each bar has its own close
     * icon with the same id, so the icons are looked up inside their parent layouts instead of
     * from the activity root.
     */
    private void initViewComponent() {
        viewContent = (RelativeLayout) findViewById(R.id.layout_content);
        viewContainer = (FrameLayout) findViewById(R.id.layout_container);
        viewPayment = findViewById(R.id.layout_payment);
        btnClosePayment = findViewById(R.id.button_close_payment);

        viewToolbar = findViewById(R.id.layout_toolbar);
        btnClose = (ImageView) findViewById(R.id.button_close);
        btnBack = (ImageView) findViewById(R.id.button_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnOption = findViewById(R.id.button_option);
        progressLoading = (ProgressBar) findViewById(R.id.progress_loading);
        btnCloseTopLeft = (ImageView) findViewById(R.id.button_close_top_left);
        btnCloseTopRight = (ImageView) findViewById(R.id.button_close_top_right);

        viewExpandTop = findViewById(R.id.layout_expand_top);
        viewExpandLeft = findViewById(R.id.layout_expand_left);
        viewExpandRight = findViewById(R.id.layout_expand_right);

        swipyRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.refresh_layout);
        webView = (WebView) findViewById(R.id.web_view);

        viewTopAd = findViewById(R.id.layout_top_ads);
        viewTopAd.setVisibility(View.GONE);
        btnCloseTopAd = viewTopAd.findViewById(R.id.ic_close);

        viewBottomAd = findViewById(R.id.layout_bottom_ads);
        viewBottomAd.setVisibility(View.GONE);
        btnCloseBottomAd = viewBottomAd.findViewById(R.id.ic_close);
        ivBottomAd = (ImageView) viewBottomAd.findViewById(R.id.img_ad);

        viewSponsor = (LinearLayout) findViewById(R.id.layout_sponsor);
        tvSponsorTimeOut = (TextView) findViewById(R.id.tv_sponsor_timeout);
        btnSponsor = (Button) findViewById(R.id.button_sponsor);

        viewBoxComment = findViewById(R.id.layout_box_comment);
        editComment = (TagsCompletionView) findViewById(R.id.edit_comment);
        btnSendComment = findViewById(R.id.button_send_comment);
        btnOpenComment = findViewById(R.id.button_open_comment);
        btnLikeContent = (ImageView) findViewById(R.id.button_like_content);
        btnShareContent = findViewById(R.id.button_share_content);
    }

    /**
     * JavaScript and DOM storage are enabled for web apps and games, file access and file-URL
     * access are disabled, and content access is allowed. LOAD_NO_CACHE together with
     * clearCache(true) makes every open fetch fresh content.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.setWebViewClient(new MyWebViewClient());

        mWebChromeClient = new MyWebChromeClient();
        webView.setWebChromeClient(mWebChromeClient);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Cookies, including third-party cookies for this WebView, are accepted so embedded logins
        // and payment pages can keep their sessions.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        // Downloads are not saved in the app: the URL goes to whatever activity can view it
        // through ACTION_VIEW. If no app can handle it, startActivity throws and the error is only
        // printed.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            try {
                Log.d(TAG, "onDownloadStart url: " + url + "\nuserAgent: " + userAgent + "\ncontentDisposition: " + contentDisposition + "\nmimetype: " + mimeType + "\ncontentLength: " + contentLength);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        webView.clearCache(true);
    }

    /**
     * Sets up every click and text listener. The like icon first reflects the feed's like flag (1
     * means liked), and getTitleLike may later replace it with the URL-level state.
     */
    private void initListener() {
        if (mFeed != null) {
            if (mFeed.getIsLike() == 1) {
                btnLikeContent.setImageResource(R.drawable.ic_onmedia_like_press);
            } else {
                btnLikeContent.setImageResource(R.drawable.ic_onmedia_like);
            }
        }
        // Tablets keep the editor out of fullscreen text-entry mode; phones get no IME action.
        if (DeviceHelper.isTablet(this)) {
            editComment.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);
        } else {
            editComment.setImeOptions(EditorInfo.IME_ACTION_NONE);
        }
        // A null contact list is replaced by an empty one, so the tag adapter always gets a list.
        ArrayList<PhoneNumber> phoneNumbers = mApplication.getContactBusiness().getListNumberUseLordeNix();
        if (phoneNumbers == null) {
            phoneNumbers = new ArrayList<>();
        }
        adapterUserTag = new TagOnMediaAdapter(mApplication, phoneNumbers, editComment);
        editComment.setAdapter(adapterUserTag);
        editComment.setHint(R.string.onmedia_hint_enter_comment);
        editComment.setThreshold(0);
        // With more than two tag suggestions the drop-down is capped at the
        // max_height_drop_down_tag dimension; with two or fewer it wraps its content.
        adapterUserTag.setListener(numberTag -> {
            Log.i(TAG, "onChangeItem: " + numberTag);
            if (numberTag > 2) {
                int maxHeight = mRes.getDimensionPixelOffset(R.dimen.max_height_drop_down_tag);
                editComment.setDropDownHeight(maxHeight);
            } else {
                editComment.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        btnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClickClose();
            }
        });
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });
        btnOption.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClickOption();
            }
        });
        if (TextUtils.isEmpty(webTitle)) {
            tvTitle.setText(TextHelper.getDomain(currentUrl));
        } else {
            tvTitle.setText(webTitle);
        }

        if (isClickableTitle) {
            tvTitle.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (isClickableTitle) {
                        navigateToListUserLike();
                    }
                }
            });
        }

        // The payment bar's close does not leave at once; it asks for confirmation through
        // showDialogConfirmBack.
        btnClosePayment.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showDialogConfirmBack();
            }
        });

        btnCloseBottomAd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (viewBottomAd != null) {
                    viewBottomAd.setVisibility(View.GONE);
                }
            }
        });

        btnCloseTopAd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (viewTopAd != null) {
                    viewTopAd.setVisibility(View.GONE);
                }
            }
        });

        // Pull-to-refresh reloads currentUrl, not parentUrl, and onPageFinished stops the spinner.
        swipyRefreshLayout.setOnRefreshListener(direction -> loadUrl());
        editComment.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Empty text shows the open-comment and share buttons; any text swaps them for the
            // send button, so only one set is visible at a time.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                Log.i(TAG, "link: " + text);
                if (TextUtils.isEmpty(text)) {
                    runOnUiThread(() -> {
                        btnSendComment.setVisibility(View.GONE);
                        btnOpenComment.setVisibility(View.VISIBLE);
                        btnShareContent.setVisibility(View.VISIBLE);
                    });
                } else {
                    runOnUiThread(() -> {
                        btnSendComment.setVisibility(View.VISIBLE);
                        btnOpenComment.setVisibility(View.GONE);
                        btnShareContent.setVisibility(View.GONE);
                        btnSendComment.setClickable(true);
                    });
                }
            }
        });
        // Every social action below sends anonymous users to the login dialog instead of doing the
        // action.
        btnSendComment.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
                    showDialogLogin();
                } else {
                    sendComment();
                }
            }
        });
        btnOpenComment.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
                    showDialogLogin();
                } else {
                    Log.e(TAG, "open comment");
                    // open onmedia screen
                    String baseUrl = "kakoak://onmedia?ref=";
                    String scUrl = HttpHelper.EncoderUrl(currentUrl);
                    String deeplink = baseUrl + scUrl;
                    DeepLinkHelper.getInstance().openSchemaLink(WebViewNewActivity.this, deeplink);
                }
            }
        });

        btnLikeContent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
                    showDialogLogin();
                } else {
                    // The feed-level like is used only while the user is still on the feed's own
                    // page and the feed is not a "total" item; anywhere else the URL-level like is
                    // sent, with isLikeUrl telling whether this is a like or an unlike.
                    if (mFeed != null && currentUrl.equals(parentUrl) && !mFeed.getFeedContent().getItemType().equals("total")) {
                        onClickLikeFeed(mFeed);
                    } else {
                        onClickLike(isLikeUrl);
                    }
                }
            }
        });

        btnShareContent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
                    showDialogLogin();
                } else {
                    ShareContentBusiness business = new ShareContentBusiness(WebViewNewActivity.this, currentUrl);
                    business.setTypeSharing(1);
                    business.showPopupShareContent();
                }
            }
        });

        btnSponsor.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                handleSponsorComplete();
            }
        });

        btnCloseTopLeft.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClickClose();
            }
        });
        btnCloseTopRight.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClickClose();
            }
        });
    }

    /**
     * Builds the overflow menu once, on first use; onClickOption then reuses it. Each item carries
     * an action tag that onClickOption switches on: 192 with the share label, 102 with copy, and
     * 240 with open in browser.
     */
    private void initOverFlowData() {
        mOverFlowItems = new ArrayList<>();
        mOverFlowItems.add(new ItemContextMenu(mRes.getString(R.string.share), R.drawable.ic_bottom_list_share, mFeed, 192));
        mOverFlowItems.add(new ItemContextMenu(mRes.getString(R.string.dialog_copy_content), R.drawable.ic_bottom_copy_link, mFeed, 102));
        mOverFlowItems.add(new ItemContextMenu(mRes.getString(R.string.onmedia_open_url_by_browser), R.drawable.ic_bottom_open_in_browser, mFeed, 240));
    }

    /**
     * Applies the visibility of the mode chosen in getData. Fullscreen hides the toolbar, comment
     * bar and sponsor bar and turns off pull-to-refresh, and shows a loading dialog that
     * onPageFinished hides; the toolbar branch shows the toolbar and hides every fullscreen-only
     * view.
     */
    private void initView() {
        if (isWebViewFullscreen) {
            viewToolbar.setVisibility(View.GONE);
            viewBoxComment.setVisibility(View.GONE);
            swipyRefreshLayout.setCanTouch(false);
            viewSponsor.setVisibility(View.GONE);

            if (BUTTON_CLOSE_TOP_LEFT_FLOATING.equals(closeState)) {
                btnCloseTopLeft.setVisibility(View.VISIBLE);
                btnCloseTopRight.setVisibility(View.GONE);
                btnCloseTopLeft.setImageDrawable(getResources().getDrawable(R.drawable.webview_icon_close));
            } else if (BUTTON_CLOSE_TOP_RIGHT_FLOATING.equals(closeState)) {
                btnCloseTopLeft.setVisibility(View.GONE);
                btnCloseTopRight.setVisibility(View.VISIBLE);
                btnCloseTopRight.setImageDrawable(getResources().getDrawable(R.drawable.webview_icon_close));
            } else if (BUTTON_CLOSE_TOP_LEFT.equals(closeState)) {
                btnCloseTopLeft.setVisibility(View.VISIBLE);
                btnCloseTopRight.setVisibility(View.GONE);
                btnCloseTopLeft.setImageDrawable(getResources().getDrawable(R.drawable.webview_ic_close));
            } else if (BUTTON_CLOSE_TOP_RIGHT.equals(closeState)) {
                btnCloseTopLeft.setVisibility(View.GONE);
                btnCloseTopRight.setVisibility(View.VISIBLE);
                btnCloseTopRight.setImageDrawable(getResources().getDrawable(R.drawable.webview_ic_close));
            } else {
                btnCloseTopLeft.setVisibility(View.GONE);
                btnCloseTopRight.setVisibility(View.GONE);
            }

            // Payment pages keep the payment bar and the normal window. Any other fullscreen page
            // also drops the status bar; FLAG_FORCE_NOT_FULLSCREEN is cleared first because it
            // overrides FLAG_FULLSCREEN.
            if (isWebViewPayment) {
                viewPayment.setVisibility(View.VISIBLE);
            } else {
                viewPayment.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (VIEW_EXPAND_TOP.equals(expandState)) {
                viewExpandTop.setVisibility(View.VISIBLE);
                viewExpandLeft.setVisibility(View.GONE);
                viewExpandRight.setVisibility(View.GONE);
            } else if (VIEW_EXPAND_LEFT.equals(expandState)) {
                viewExpandTop.setVisibility(View.GONE);
                viewExpandLeft.setVisibility(View.VISIBLE);
                viewExpandRight.setVisibility(View.GONE);
            } else if (VIEW_EXPAND_RIGHT.equals(expandState)) {
                viewExpandTop.setVisibility(View.GONE);
                viewExpandLeft.setVisibility(View.GONE);
                viewExpandRight.setVisibility(View.VISIBLE);
            } else {
                viewExpandTop.setVisibility(View.GONE);
                viewExpandLeft.setVisibility(View.GONE);
                viewExpandRight.setVisibility(View.GONE);
            }

            showLoadingDialog("", mRes.getString(R.string.loading), true);
        } else {
            viewToolbar.setVisibility(View.VISIBLE);
            swipyRefreshLayout.setCanTouch(true);
            viewPayment.setVisibility(View.GONE);
            btnCloseTopLeft.setVisibility(View.GONE);
            btnCloseTopRight.setVisibility(View.GONE);
            viewExpandTop.setVisibility(View.GONE);
            viewExpandLeft.setVisibility(View.GONE);
            viewExpandRight.setVisibility(View.GONE);

            // OnMedia mode turns on the option menu, the comment bar, the clickable title and a
            // three-line title, and it stops page loads from changing the title.
            if (isWebViewOnMedia) {
                canUpdateTitle = false;
                isClickableTitle = true;
                btnOption.setVisibility(View.VISIBLE);
                viewBoxComment.setVisibility(View.VISIBLE);
                tvTitle.setMaxLines(3);
            } else {
                isClickableTitle = false;
                btnOption.setVisibility(View.GONE);
                viewBoxComment.setVisibility(View.GONE);
                tvTitle.setMaxLines(1);
            }
            tvTitle.setSelected(true);

            // Sponsor mode hides the comment bar even in OnMedia mode and starts the countdown
            // that leads to the reward button.
            if (isWebViewSponsor) {
                viewSponsor.setVisibility(View.VISIBLE);
                viewBoxComment.setVisibility(View.GONE);
                startTimerTimeout();
            } else {
                viewSponsor.setVisibility(View.GONE);
            }

        }

        // Game mode is checked after either branch, so its settings override theirs. The WebView
        // stays invisible until loadGameUrl succeeds, and the title stays hidden until loadFont2
        // has applied or given up on the font; the close button asks for confirmation instead of
        // closing.
        if (isOnGame) {
            showLoadingDialog("", mRes.getString(R.string.loading), true);
            // init header game
            Glide.with(this).load(
                    R.drawable.ic_back_game
            ).into(btnClose);
            btnClose.setColorFilter(getResources().getColor(R.color.white));
            btnClose.setOnClickListener(v -> {
                showDialogConfirmBack();
            });

            viewToolbar.setBackgroundColor(Color.parseColor("#EA0B0B"));
            tvTitle.setTextColor(Color.WHITE);
            tvTitle.setVisibility(View.GONE);

            swipyRefreshLayout.setCanTouch(false);
            webView.setVisibility(View.INVISIBLE);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // When checkTypeConnection returns 1 the game loads at once; any other value runs
            // checkData first, which may offer a package before loading.
            if (NetworkHelper.checkTypeConnection(this) == 1) {
                loadGameUrl(gameID);
            } else {
                checkData();
            }

            if (isWebViewOnMedia) {
                canUpdateTitle = false;
                isClickableTitle = true;
                btnOption.setVisibility(View.VISIBLE);
                viewBoxComment.setVisibility(View.VISIBLE);
                tvTitle.setMaxLines(3);
            } else {
                isClickableTitle = false;
                btnOption.setVisibility(View.GONE);
                viewBoxComment.setVisibility(View.GONE);
                tvTitle.setMaxLines(1);
            }
            tvTitle.setSelected(true);

            // startTimerTimeout cancels any running timer first, so reaching this after the
            // toolbar branch already started one leaves a single countdown.
            if (isWebViewSponsor) {
                viewSponsor.setVisibility(View.VISIBLE);
                viewBoxComment.setVisibility(View.GONE);
                startTimerTimeout();
            } else {
                viewSponsor.setVisibility(View.GONE);
            }

        }
    }

    private HomeApi mApi;

    /**
     * Asks whether the user has data. A positive answer loads the game, a negative one offers a
     * data package, and a failed request still loads the game.
     */
    private void checkData() {
        SelfcareApi.getInstance().checkDataUser(new HttpCallBack() {
            @Override
            public void onSuccess(String data) throws Exception {
                CheckDataResponse response = ApplicationController.self().getGson().fromJson(data, CheckDataResponse.class);
                if (response.isData()) {
                    loadGameUrl(gameID);
                } else {
                    showDialogPackageData();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                loadGameUrl(gameID);
            }
        });
    }

    /**
     * Right button leads to confirming "Kakoak50", left to "Kakoak25", and the close button
     * finishes the screen. Each choice dismisses this dialog before going on.
     */
    public void showDialogPackageData() {
        com.tallaren.superapp.v5.dialog.DialogConfirm dialogConfirm = com.tallaren.superapp.v5.dialog.DialogConfirm.newInstance(getString(R.string.notification), getString(R.string.title_package_kakoak_data), 0, R.string.package_kakoak25, R.string.package_kakoak50);
        dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void dialogRightClick(int value) {
                dialogConfirm.dismiss();
                showDialogConfirmPackage("Kakoak50");
            }

            @Override
            public void dialogLeftClick() {
                dialogConfirm.dismiss();
                showDialogConfirmPackage("Kakoak25");
            }

            @Override
            public void onClickClose() {
                dialogConfirm.dismiss();
                finish();
            }

            @Override
            public void onDismiss() {
                DialogListenerDefaults.onDismiss(this);
            }

            @Override
            public void onResend() {
                DialogListenerDefaults.onResend(this);
            }
        });
        dialogConfirm.show(getSupportFragmentManager(), "showDialogPackageData");

    }

    /**
     * Any package name other than "Kakoak25" gets the second text. Confirming registers the
     * package, while the left button or close finishes the screen without loading the game.
     */
    public void showDialogConfirmPackage(String packageName) {
        String message = "Kakoak25".equals(packageName) ? String.format(getString(R.string.title_confirm_package_data), "25cents/7-days buy 900 MB") : String.format(getString(R.string.title_confirm_package_data), "50cents/7-days buy 2 GB");

        com.tallaren.superapp.v5.dialog.DialogConfirm dialogConfirm = new com.tallaren.superapp.v5.dialog.DialogConfirm.Builder(1).setTitle(getString(R.string.notification)).setMessage(message).setTitleRightButton(R.string.ok).create();
        dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void dialogRightClick(int value) {
                registerPackage(packageName);
            }

            @Override
            public void dialogLeftClick() {
                dialogConfirm.dismiss();
                finish();
            }

            @Override
            public void onClickClose() {
                dialogConfirm.dismiss();
                finish();
            }

            @Override
            public void onDismiss() {
                DialogListenerDefaults.onDismiss(this);
            }

            @Override
            public void onResend() {
                DialogListenerDefaults.onResend(this);
            }
        });
        dialogConfirm.show(getSupportFragmentManager(), "showDialogConfirmPackage");
    }

    /**
     * A reply with code 200 shows the success toast and loads the game; any other code or a failed
     * request shows the failure toast and finishes the screen.
     */
    private void registerPackage(String packageName) {
        SelfcareApi.getInstance().registerPackageTallaren(1, 1, packageName, "", 123, new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                BaseResponse response1 = ApplicationController.self().getGson().fromJson(response, BaseResponse.class);
                if (response1.getCode() == 200) {
                    showToast(getString(R.string.you_have_success_package_kakoak));
                    loadGameUrl(gameID);
                } else {
                    showToast(getString(R.string.you_have_fail_package_kakoak));
                    finish();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showToast(getString(R.string.you_have_fail_package_kakoak));
                finish();
            }
        });
    }

    /**
     * Runs only in OnMedia mode outside fullscreen and payment pages. The URL is normalized with
     * TextHelper.replaceUrl, and the request is skipped when it matches the last one; the new
     * value is recorded before the reply arrives, so a later call for the same URL is skipped
     * whatever this request returns.
     */
    private void getTitleLike(String url) {
        if (isWebViewOnMedia && !isWebViewFullscreen && !isWebViewPayment) {
            String urlLike = TextHelper.replaceUrl(url);
            if (!TextUtils.isEmpty(preUrlGetTitleLike)) {
                if (urlLike.equals(preUrlGetTitleLike)) {
                    return;
                }
            }
            preUrlGetTitleLike = urlLike;
            rest.getLikeTitle(urlLike, itemLike -> {
                // Replies without code 200 change nothing, and errors are only logged.
                if (itemLike.getCode() == 200) {
                    // A blacklisted URL gets a non-cancelable warning whose only button finishes
                    // the screen; isShowingDialog stops the SSL warning or a second blacklist
                    // warning from stacking on it.
                    if (itemLike.getIsBlackList() == 1) {
                        if (isShowingDialog)
                            return;
                        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.DialogWebView));
                        builder.setTitle(mRes.getString(R.string.warning))
                                .setCancelable(false)
                                .setMessage(R.string.content_fishing_wap)
                                .setPositiveButton(R.string.close,
                                        (dialog, which) -> {
                                            isShowingDialog = false;
                                            finish();
                                        })
                                .show();
                        isShowingDialog = true;
                    } else {
                        isLikeUrl = itemLike.getIsLike() != 0;
                        userLikesInComment = itemLike.getUserLikes();
                        if (isLikeUrl) {
                            btnLikeContent.setImageResource(R.drawable.ic_onmedia_like_press);
                        } else {
                            btnLikeContent.setImageResource(R.drawable.ic_onmedia_like);
                        }
                        // Ad fields are overwritten only by non-null values, so an earlier page's
                        // ad stays in place when a reply omits them.
                        if (itemLike.getAdsImageUrl() != null) {
                            Log.d(TAG, itemLike.getAdsImageUrl());
                            mAdsImageUrl = itemLike.getAdsImageUrl();
                        }
                        if (itemLike.getAdsUrl() != null) {
                            Log.d(TAG, itemLike.getAdsUrl());
                            mAdsUrl = itemLike.getAdsUrl();
                        }
                        totalLike = itemLike.getTotalLike();
                        drawAds();
                    }
                }
            }, volleyError -> {
                Log.i(TAG, "getTitleLike onErrorResponse: " + volleyError.toString());
            });
        }
    }

    /**
     * Hands the bottom bar, its image view, the WebView and both ad addresses to
     * ImageLoaderManager; nothing happens while the image address is empty.
     */
    private void drawAds() {
        if (!TextUtils.isEmpty(mAdsImageUrl)) {
            ImageLoaderManager.getInstance(mApplication.getApplicationContext()).loadAdsImage(viewBottomAd, ivBottomAd, webView, mAdsImageUrl, mAdsUrl);
        }
    }

    /**
     * Writes the keys getData reads back on recreation; every key not written here is read with
     * getData's saved-state default.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("data", parentUrl);
        outState.putInt("feed_type", feedType);
        outState.putBoolean("webview_fullscreen", isWebViewFullscreen);
        outState.putBoolean("webview_sponsor", isWebViewSponsor);
        outState.putString("sponsor_id", sponsorId);
        outState.putInt("sponsor_time_out", sponsorTimeout);
        outState.putInt("sponsor_amount", sponsorAmount);
        outState.putBoolean("webview_on_game", isOnGame);
        outState.putString("webview_url", titleUrl);
        outState.putInt("game_id", gameID);

        super.onSaveInstanceState(outState);
    }

    /**
     * Back handling goes in order: close a fullscreen custom view, then step back in the WebView
     * history, then ask for confirmation when the launch requested it, and only then leave
     * normally.
     */
    @Override
    public void onBackPressed() {
        if (viewContainer != null && customView != null) {
            Log.i(TAG, "mCustomViewContainer !null");
            mWebChromeClient.onHideCustomView();
            return;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (showConfirmBack) {
            showDialogConfirmBack();
        } else {
            super.onBackPressed();
        }
    }

    private void logOpenWebview() {
    }

    /**
     * Returns true when the page can load without the fee dialog. Free domains always pass. The
     * dialog is considered only for VIP users whose connection type is 0 and whose counter is at
     * most COUNT_SHOW_DIALOG; then the result is TimeHelper.checkTimeInDay for the last time it
     * was shown. Example: a VIP user with a counter of 4 always gets true.
     */
    private boolean checkNotShowDialogFeeData(String url) {
        // case free domain
        if (isFreeDataDomain(url)) {
            return true;
        }
        SharedPrefs prefs = SharedPrefs.getInstance();
        int count = prefs.get("PREF_COUNT_SHOW_DIALOG_WEB", Integer.class, 0);
        boolean isVip = mApplication.getReengAccountBusiness().isVip();
        if (isVip && NetworkHelper.checkTypeConnection(this) == 0 && count <= COUNT_SHOW_DIALOG) {
            return TimeHelper.checkTimeInDay(prefs.get("PREF_LAST_TIME_SHOW_DIALOG_WEB", Long.class, 0L));
        }
        return true;
    }

    /**
     * Compares the domain from HttpHelper.getDomainName exactly against each entry of the
     * ';'-separated "domain.free.data" config value, so a subdomain passes only if it is listed
     * itself. Any exception, such as a missing config value, is logged and counts as not free.
     */
    private boolean isFreeDataDomain(String url) {
        try {
            String domain = HttpHelper.getDomainName(url);
            Log.d(TAG, "isFreeDataDomain: " + domain);
            String freeDataStr = mApplication.getConfigBusiness().getContentConfigByKey("domain.free.data");
            String[] listDomain = freeDataStr.split(";");
            for (String s : listDomain) {
                if (domain.equals(s)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return false;
    }

    /**
     * Skip finishes the screen; continue runs the same load steps onCreate runs when no dialog is
     * needed. Each showing stores the current time and adds one to the counter, and
     * checkNotShowDialogFeeData reads both.
     */
    private void showDialogFeeData() {
        new DialogConfirm(this, false)
                .setLabel(mRes.getString(R.string.note_title))
                .setMessage(mRes.getString(R.string.notification_fee_data))
                .setNegativeLabel(mRes.getString(R.string.skip))
                .setPositiveLabel(mRes.getString(R.string.cont))
                .setNegativeListener(result -> finish())
                .setPositiveListener(result -> {
                    loadUrl();
                    logOpenWebview();
                    getTitleLike(parentUrl);
                    btnSendComment.setClickable(true);
                })
                .show();
        btnSendComment.setClickable(false);
        SharedPrefs prefs = SharedPrefs.getInstance();
        prefs.put("PREF_LAST_TIME_SHOW_DIALOG_WEB", System.currentTimeMillis());
        int count = prefs.get("PREF_COUNT_SHOW_DIALOG_WEB", Integer.class, 0);
        prefs.put("PREF_COUNT_SHOW_DIALOG_WEB", count + 1);
    }

    /**
     * Loads the game title font from fontUrl, which is the "webview_url" extra, into a temp file
     * named after fileName, the title. With no URL the title is shown at once in the default face.
     */
    private void loadFont2(String fontUrl, final String fileName) {
        if (fontUrl == null || fontUrl.equals("")) {
            hideLoadingDialog();
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            try {
                final File downloadFontFile = createImageFile(fileName);
                gameTitleFontUrl = downloadFontFile.getAbsolutePath();
                downloadFont(fontUrl, gameTitleFontUrl, new IFontDownloadListener.FontDownloadCallback() {
                    @Override
                    public void onFontDownloadComplete(String string, String filePath) {
                        try {
                            // The typeface is read from gameTitleFontUrl, the same path passed to
                            // downloadFont as savePath. A bad font file is only logged, and the
                            // title is still shown.
                            Typeface typeface = Typeface.createFromFile(new File(gameTitleFontUrl));
                            tvTitle.setTypeface(typeface);
                        } catch (Exception e) {
                            Log.e("WebViewNewActivity typeface font", e.getMessage());
                        }
                        hideLoadingDialog();
                        // deleteOnExit only marks the file for removal when the process's virtual
                        // machine exits; the typeface has already been built from it by then.
                        downloadFontFile.deleteOnExit();
                        tvTitle.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFontDownloadFail(Exception e) {
                        hideLoadingDialog();
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                tvTitle.setVisibility(View.VISIBLE);
                hideLoadingDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Each call starts a new single-thread executor, so the network and file work runs off the
     * main thread. The body is copied in 1024-byte chunks into savePath, and both outcomes are
     * posted to a main-looper Handler so the callbacks can touch views. Any exception, from the
     * URL through the stream copy, becomes onFontDownloadFail.
     */
    private void downloadFont(String fontLink, String savePath, final IFontDownloadListener.FontDownloadCallback listener) {
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper()); // To execute callbacks on the main thread

        executor.execute(() -> {
            try {
                URL url = new URL(fontLink);
                URLConnection connection = url.openConnection();
                connection.connect();

                // Use InputStream to read from the URL connection
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(savePath);

                byte data[] = new byte[1024];
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

                // Post the success callback on the main thread
                handler.post(() -> listener.onFontDownloadComplete(fontLink, savePath));

            } catch (Exception e) {
                e.getMessage();
                // Post the failure callback on the main thread
                handler.post(() -> listener.onFontDownloadFail(e));
            }
        });
    }

    /**
     * Confirming finishes the screen; in game mode it first records the end time and logs the
     * game-duration event with the game id. Cancel leaves everything as it was.
     */
    private void showDialogConfirmBack() {
        DialogConfirm dialogConfirm = new DialogConfirm(this, true);
        dialogConfirm.setTitle(R.string.note_title);
        dialogConfirm.setMessage(mRes.getString(R.string.msg_exit_survey));
        dialogConfirm.setPositiveLabel(mRes.getString(R.string.ok));
        dialogConfirm.setNegativeLabel(mRes.getString(R.string.cancel));
        dialogConfirm.setPositiveListener(new PositiveListener<Object>() {
            @Override
            public void onPositive(Object result) {
                if (isOnGame) {
                    LogAppHelper.getInstance().setTimeEnd(System.currentTimeMillis());
                    LogAppHelper.getInstance().logAppUsing("EVENT_HOME_DURATION_GAME_DETAIL",
                            String.valueOf(gameID));
                }
                finish();
            }
        });
        dialogConfirm.show();
    }

    /**
     * Stops any running timer, draws the current state at once, and then ticks every second after
     * a one-second delay. Example: with sponsorTimeout 3 the text shows 3, then 2, 1, and at 0 the
     * timer stops and the reward button appears. With 0 or less no timer is made and the button
     * shows at once.
     */
    private void startTimerTimeout() {
        stopTimerTimeout();
        drawStateSponsor();
        if (sponsorTimeout > 0) {
            mTimeoutTimer = new Timer();
            TimerTask mTimeoutTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer's own thread, so view changes go through
                    // drawStateSponsor, which posts to the UI thread. Cancelling the timer from
                    // inside its task lets this run finish and stops further ticks.
                    sponsorTimeout = sponsorTimeout - 1;
                    Log.d(TAG, "mTimeoutTimerTask run: " + sponsorTimeout);
                    if (sponsorTimeout <= 0) {
                        stopTimerTimeout();
                    }
                    drawStateSponsor();
                }
            };
            mTimeoutTimer.schedule(mTimeoutTimerTask, 1000, 1000);
        }
    }

    private void stopTimerTimeout() {
        if (mTimeoutTimer != null) {
            mTimeoutTimer.cancel();
            mTimeoutTimer = null;
        }
    }

    /**
     * Posts to the UI thread; the TimerTask is used only as a Runnable. A positive timeout shows
     * the countdown text with the seconds and the amount; zero or less shows the reward button
     * instead, disabled once the reward request has succeeded.
     */
    private void drawStateSponsor() {
        runOnUiThread(new TimerTask() {
            @Override
            public void run() {
                if (sponsorTimeout > 0) {
                    if (tvSponsorTimeOut != null) {
                        tvSponsorTimeOut.setVisibility(View.VISIBLE);
                        tvSponsorTimeOut.setText(String.format(mRes.getString(R.string.sponsor_timeout), sponsorTimeout, sponsorAmount));
                    }
                    if (btnSponsor != null) {
                        btnSponsor.setVisibility(View.GONE);
                    }
                } else {
                    if (tvSponsorTimeOut != null) {
                        tvSponsorTimeOut.setVisibility(View.GONE);
                    }
                    if (btnSponsor != null) {
                        btnSponsor.setVisibility(View.VISIBLE);
                        btnSponsor.setEnabled(!requestSponsorComplete);
                        btnSponsor.setText(String.format(mRes.getString(R.string.sponsor_button), sponsorAmount));
                    }
                }
            }
        });
    }

    /**
     * Loads currentUrl after Utilities.formatUrl; the null check covers calls that arrive after
     * onDestroy has cleared webView.
     */
    private void loadUrl() {
        String mLoad = Utilities.formatUrl(currentUrl);
        Log.i(TAG, "currentUrl: " + currentUrl);
        Log.d(TAG, "WebView.loadUrl: " + mLoad);
        if (webView != null)
            webView.loadUrl(mLoad);
    }

    /**
     * The WebView is made visible as soon as any reply arrives. A code-200 reply with a non-empty
     * link loads that link and then the title font; any other reply or a failure shows the default
     * error and closes the loading dialog. The gameID parameter shadows the field of the same
     * name.
     */
    private void loadGameUrl(int gameID) {
        mApi.playGame(new HttpCallBack() {

            @Override
            public void onSuccess(String data) throws Exception {
                if (webView != null) {
                    webView.setVisibility(View.VISIBLE);
                }
                GameDetailResponse gameDetailResponse = new Gson().fromJson(data, GameDetailResponse.class);
                if (gameDetailResponse != null && gameDetailResponse.getCode() == 200) {
                    if (!TextUtils.isEmpty(gameDetailResponse.getGame().getLink())) {
                        if (webView != null) {
                            webView.loadUrl(gameDetailResponse.getGame().getLink());
                        }
                        loadFont2(titleUrl, webTitle);
                    } else {
                        showError(R.string.error_message_default,
                                getResources().getString(R.string.error));
                        hideLoadingDialog();
                    }
                } else {
                    showError(R.string.error_message_default,
                            getResources().getString(R.string.error));
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(String message) {
                Log.d(TAG, "onFailure: " + message);
                showError(R.string.error_message_default,
                        getResources().getString(R.string.error));
                hideLoadingDialog();
            }
        }, gameID);
    }

    /**
     * isUnLike is the state before the click. The icon and count change first through
     * setLikeFeed(!isUnLike); a reply without code 200, a reply without a code, a parse error or a
     * network error calls setLikeFeed(isUnLike) to reverse that and shows an error toast.
     */
    public void onClickLike(boolean isUnLike) {
        if (!NetworkHelper.isConnectInternet(this)) {
            showToast(R.string.no_connectivity_check_again);
            return;
        }
        FeedModelOnMedia.ActionLogApp action = isUnLike ? FeedModelOnMedia.ActionLogApp.UNLIKE : FeedModelOnMedia.ActionLogApp.LIKE;
        setLikeFeed(!isUnLike);
        rest.logAppV6(currentUrl, "", null, action, "", "", "", null, response -> {
            Log.i(TAG, "actionLike: onresponse: " + response);
            int code = -1;
            try {
                JSONObject json = new JSONObject(response);
                if (json.has("code")) {
                    code = json.getInt("code");
                    if (code != 200) {
                        setLikeFeed(isUnLike);
                        showToast(R.string.e601_error_but_undefined);
                    } else {
                        // A like puts the current user first and keeps only the first two entries.
                        // Example: [A, B] becomes [me, A, B] and then [me, A].
                        if (!isUnLike) {
                            userLikesInComment.add(0, new UserInfo(mAccount.getJidNumber(), mAccount.getName()));
                            if (userLikesInComment.size() > 2) {
                                ArrayList<UserInfo> temp = new ArrayList<>();
                                temp.add(0, userLikesInComment.get(0));
                                temp.add(1, userLikesInComment.get(1));
                                userLikesInComment = temp;
                            }
                        } else {
                            // An unlike with an empty list stops here, one entry clears the list,
                            // two entries remove the one whose msisdn equals the user's number,
                            // and a longer list is only logged.
                            if (userLikesInComment.size() == 0) {
                                Log.i(TAG, "Loi roi, size phai khac 0");
                                return;
                            } else if (userLikesInComment.size() == 1) {
                                userLikesInComment.clear();
                            } else if (userLikesInComment.size() == 2) {
                                int pos = -1;
                                for (int i = 0; i < userLikesInComment.size(); i++) {
                                    if (userLikesInComment.get(i).getMsisdn().equals(mAccount.getJidNumber())) {
                                        pos = i;
                                        break;
                                    }
                                }
                                if (pos != -1) {
                                    userLikesInComment.remove(pos);
                                }
                            } else {
                                Log.i(TAG, "Loi roi, size phai < 3");
                            }
                        }
                    }
                } else {
                    setLikeFeed(isUnLike);
                    showToast(R.string.e601_error_but_undefined);
                }
            } catch (Exception e) {
                Log.e(TAG, e);
                setLikeFeed(isUnLike);
                showToast(R.string.e601_error_but_undefined);
            }
        }, volleyError -> {
            setLikeFeed(isUnLike);
            showToast(R.string.e601_error_but_undefined);
        });
    }

    /**
     * Works like onClickLike, but the liked state is read from the feed (1 means liked) and the
     * count lives on the feed content. The request also carries the feed's own URL, content and
     * base64 row id.
     */
    public void onClickLikeFeed(final FeedModelOnMedia feed) {
        if (!NetworkHelper.isConnectInternet(this)) {
            showToast(R.string.no_connectivity_check_again);
            return;
        }
        final boolean isUnLike = feed.getIsLike() == 1;
        FeedModelOnMedia.ActionLogApp action = isUnLike ? FeedModelOnMedia.ActionLogApp.UNLIKE : FeedModelOnMedia.ActionLogApp.LIKE;
        setLikeFeed(feed, !isUnLike);
        rest.logAppV6(feed.getFeedContent().getUrl(), "", feed.getFeedContent(), action, "", feed.getBase64RowId(), "", null, response -> {
            Log.i(TAG, "actionLike: onresponse: " + response);
            int code = -1;
            try {
                JSONObject json = new JSONObject(response);
                if (json.has("code")) {
                    code = json.getInt("code");
                    if (code != 200) {
                        setLikeFeed(feed, isUnLike);
                        showToast(R.string.e601_error_but_undefined);
                    } else {
                        if (!isUnLike) {
                            userLikesInComment.add(0, new UserInfo(mAccount.getJidNumber(), mAccount.getName()));
                            if (userLikesInComment.size() > 2) {
                                ArrayList<UserInfo> temp = new ArrayList<>();
                                temp.add(0, userLikesInComment.get(0));
                                temp.add(1, userLikesInComment.get(1));
                                userLikesInComment = temp;
                            }
                        } else {
                            if (userLikesInComment.size() == 0) {
                                Log.i(TAG, "Loi roi, size phai khac 0");
                                return;
                            } else if (userLikesInComment.size() == 1) {
                                userLikesInComment.clear();
                            } else if (userLikesInComment.size() == 2) {
                                int pos = -1;
                                for (int i = 0; i < userLikesInComment.size(); i++) {
                                    if (userLikesInComment.get(i).getMsisdn().equals(mAccount.getJidNumber())) {
                                        pos = i;
                                        break;
                                    }
                                }
                                if (pos != -1) {
                                    userLikesInComment.remove(pos);
                                }
                            } else {
                                Log.i(TAG, "Loi roi, size phai < 3");
                            }
                        }
                    }
                } else {
                    setLikeFeed(feed, isUnLike);
                    showToast(R.string.e601_error_but_undefined);
                }
            } catch (Exception e) {
                Log.e(TAG, e);
                setLikeFeed(feed, isUnLike);
                showToast(R.string.e601_error_but_undefined);
            }
        }, volleyError -> {
            setLikeFeed(feed, isUnLike);
            showToast(R.string.e601_error_but_undefined);
        });
    }

    /**
     * Sets the icon and isLikeUrl and adds 1 or -1 to totalLike, so a call with the opposite value
     * undoes an earlier one. Example: totalLike 10, like gives 11, and a rollback gives 10 again.
     */
    private void setLikeFeed(boolean isLike) {
        int number = 1;
        if (isLike) {
            btnLikeContent.setImageResource(R.drawable.ic_onmedia_like_press);
            isLikeUrl = true;
        } else {
            isLikeUrl = false;
            number = -1;
            btnLikeContent.setImageResource(R.drawable.ic_onmedia_like);
        }
        totalLike += number;
    }

    /**
     * Same toggle stored on the feed itself: isLike becomes 1 or 0 and the content's like count
     * moves by plus or minus one.
     */
    private void setLikeFeed(FeedModelOnMedia feed, boolean isLike) {
        int number = 1;
        if (isLike) {
            feed.setIsLike(1);
            btnLikeContent.setImageResource(R.drawable.ic_onmedia_like_press);
        } else {
            feed.setIsLike(0);
            number = -1;
            btnLikeContent.setImageResource(R.drawable.ic_onmedia_like);
        }
        long likeNumber = feed.getFeedContent().getCountLike();
        feed.getFeedContent().setCountLike(likeNumber + number);
    }

    /**
     * Keeps navigation inside the WebView, keeps the title and back button in step with each page,
     * and asks the user about SSL errors.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(TAG, "shouldOverrideUrlLoading currentUrl: " + currentUrl + "\nurl: " + url);
            // Utilities gets first say on each link, and a true result means it handled the link.
            // Otherwise only http and https links load in the WebView; any other scheme is blocked
            // by returning true.
            if (Utilities.processOnShouldOverrideUrlLoading(WebViewNewActivity.this, view, url)) {
                return true;
            }
            return !URLUtil.isNetworkUrl(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i(TAG, "onPageStarted: " + url);
            if (canUpdateTitle && tvTitle != null) {
                tvTitle.setText(TextHelper.getDomain(url));
            }
            if (btnBack != null) {
                // The back button shows only in OnMedia mode and only when the WebView has history
                // to go back to.
                btnBack.setVisibility(view != null && view.canGoBack() && isWebViewOnMedia ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i(TAG, "onPageFinished currentUrl: " + currentUrl + "\nactionUrl: " + parentUrl + "\nurl: " + url);
            // Passes currentUrl, updated by onProgressChanged, rather than the url argument, so
            // like data follows the normalized address.
            getTitleLike(currentUrl);
            if (swipyRefreshLayout.isRefreshing()) {
                swipyRefreshLayout.setRefreshing(false);
            }
            // Fullscreen pages close their loading dialog here; in game mode loadFont2 and the
            // loadGameUrl error paths close it.
            if (isWebViewFullscreen) {
                hideLoadingDialog();
            }
            if (canUpdateTitle && tvTitle != null) {
                tvTitle.setText(TextHelper.getDomain(url));
            }
            if (btnBack != null) {
                btnBack.setVisibility(view == null || !view.canGoBack() || !isWebViewOnMedia
                        ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * Shows one non-cancelable warning. Yes continues the load through handler.proceed(); no
         * cancels it and runs the normal back handling, which may step back in history or close
         * the screen.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (isShowingDialog)
                return;
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(WebViewNewActivity.this, R.style.DialogWebView));
            builder.setTitle(mRes.getString(R.string.warning))
                    .setCancelable(false)
                    .setMessage(mRes.getString(R.string.notification_error_ssl_cert_invalid))
                    .setPositiveButton(android.R.string.yes,
                            (dialog, which) -> {
                                isShowingDialog = false;
                                handler.proceed();
                            })
                    .setNegativeButton(android.R.string.no,
                            (dialog, which) -> {
                                isShowingDialog = false;
                                handler.cancel();
                                onBackPressed();
                            })
                    .show();
            isShowingDialog = true;
        }

    }

    private class MyWebChromeClient extends WebChromeClient {

        /**
         * Progress below 20 is shown as 20, so the bar never looks empty. From 80 on, currentUrl
         * takes the view's URL after replaceUrl and getOriginalUrl, and from 90 the bar is hidden.
         * Example: 50 shows half a bar and keeps currentUrl; 85 updates currentUrl and keeps the
         * bar.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress < 20) {
                newProgress = 20;
            }
            if (newProgress >= 80 && !TextUtils.isEmpty(view.getUrl())) {
                currentUrl = Utilities.getOriginalUrl(TextHelper.replaceUrl(view.getUrl()));
            }
            if (progressLoading != null) {
                progressLoading.setProgress(newProgress);
                progressLoading.setVisibility(newProgress >= 90 ? View.INVISIBLE : View.VISIBLE);
            }
        }

        /**
         * Used for fullscreen content such as video. A second request while one view is showing is
         * refused by calling its callback at once; otherwise the normal layout is hidden and the
         * view goes into the container until onHideCustomView.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (customView != null) {// Already showed.
                callback.onCustomViewHidden();
                return;
            }
            Log.i(TAG, "onShowCustomView");
            customView = view;
            if (viewContent != null) {
                viewContent.setVisibility(View.GONE);
            }
            if (viewContainer != null) {
                viewContainer.setVisibility(View.VISIBLE);
                viewContainer.addView(view);
            }
            customViewCallback = callback;
        }

        /**
         * Only images are offered, whatever the page asked for. Returning true promises the
         * WebView that the callback will be answered in onActivityResult; returning false after an
         * exception tells it no chooser was shown.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            try {
                mUploadMessage = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "Image Browser"), RESULT_CODE_FILE_CHOOSER, false);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                return false;
            }
            return true;
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The overload with an orientation delegates and ignores the requested orientation.
            onShowCustomView(view, callback);
        }

        /**
         * Reverses onShowCustomView: restores the layout, removes the view, tells the page it was
         * hidden, and clears customView so onBackPressed goes back to normal handling.
         */
        @Override
        public void onHideCustomView() {
            if (customView != null) {
                customView.setVisibility(View.GONE);
                if (viewContent != null) {
                    viewContent.setVisibility(View.VISIBLE);
                }
                if (viewContainer != null) {
                    viewContainer.setVisibility(View.GONE);
                    viewContainer.removeView(customView);
                }
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                }
                customView = null;
            }
        }

    }

    /**
     * Opens the list of users who liked currentUrl; only the OnMedia title click reaches it.
     */
    private void navigateToListUserLike() {
        NavigateActivityHelper.navigateToOnMediaLikeOrShare(this, currentUrl, true);
    }

    /**
     * webView is nulled after destroy so the null checks in loadUrl, loadGameUrl and the option
     * menu skip it, and the timer is stopped so no sponsor tick runs after this.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        stopTimerTimeout();
        super.onDestroy();
    }

    /**
     * Pauses the WebView together with the activity, so page work stops while the screen is
     * hidden.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onResume() {
        // After resuming, the shared data flag is checked again, and the register-data dialog is
        // shown when it is false.
        webView.onResume();
        super.onResume();
        if (!ApplicationController.self().isData()) {
            ApplicationController.self().initRequireRegisterDataDialog();
        }
    }

    /**
     * Hides the keyboard, closes the screen and plays a slide-to-the-right exit.
     */
    private void onClickClose() {
        runOnUiThread(() -> InputMethodUtils.hideSoftKeyboard(WebViewNewActivity.this));
        finish();
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    /**
     * Builds the bottom options sheet each time, replacing any sheet already showing. Back and
     * forward are enabled from the WebView history and drawn at half opacity when disabled, and
     * each press redraws both buttons.
     */
    private void onClickOption() {
        boolean enableBack = false;
        boolean enableForward = false;
        if (webView != null) {
            enableBack = webView.canGoBack();
            enableForward = webView.canGoForward();
        }
        if (dialogOption != null && dialogOption.isShowing()) {
            dialogOption.dismiss();
            dialogOption = null;
        }
        dialogOption = new ShareBottomDialog(this);
        // These locals shadow the activity fields viewContent and btnBack; inside this method they
        // are the sheet's views.
        View viewContent = getLayoutInflater().inflate(R.layout.dialog_option_web_view, null, false);
        View btnBack = viewContent.findViewById(R.id.button_back);
        View btnReload = viewContent.findViewById(R.id.button_reload);
        View btnForward = viewContent.findViewById(R.id.button_forward);
        RecyclerView recyclerView = (RecyclerView) viewContent.findViewById(R.id.recycler_view);
        if (btnBack != null) {
            btnBack.setEnabled(enableBack);
            btnBack.setAlpha(enableBack ? 1.0f : 0.5f);
            btnBack.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                        boolean enableBack = webView.canGoBack();
                        btnBack.setEnabled(enableBack);
                        btnBack.setAlpha(enableBack ? 1.0f : 0.5f);
                        if (btnForward != null) {
                            boolean enableForward = webView.canGoForward();
                            btnForward.setEnabled(enableForward);
                            btnForward.setAlpha(enableForward ? 1.0f : 0.5f);
                        }
                    }
                }
            });
        }
        if (btnReload != null) {
            btnReload.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (webView != null) {
                        webView.reload();
                        if (btnBack != null) {
                            boolean enableBack = webView.canGoBack();
                            btnBack.setEnabled(enableBack);
                            btnBack.setAlpha(enableBack ? 1.0f : 0.5f);
                        }
                        if (btnForward != null) {
                            boolean enableForward = webView.canGoForward();
                            btnForward.setEnabled(enableForward);
                            btnForward.setAlpha(enableForward ? 1.0f : 0.5f);
                        }
                    }
                }
            });
        }
        if (btnForward != null) {
            btnForward.setEnabled(enableForward);
            btnForward.setAlpha(enableForward ? 1.0f : 0.5f);
            btnForward.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (webView != null && webView.canGoForward()) {
                        webView.goForward();
                        if (btnBack != null) {
                            boolean enableBack = webView.canGoBack();
                            btnBack.setEnabled(enableBack);
                            btnBack.setAlpha(enableBack ? 1.0f : 0.5f);
                        }
                        boolean enableForward = webView.canGoForward();
                        btnForward.setEnabled(enableForward);
                        btnForward.setAlpha(enableForward ? 1.0f : 0.5f);
                    }
                }
            });
        }

        // The menu list is built on first use and shared by later sheets.
        if (mOverFlowItems == null) {
            initOverFlowData();
        }
        BottomSheetMenuAdapter mAdapter = new BottomSheetMenuAdapter(mOverFlowItems);
        mAdapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position, Object object) {
                if (object instanceof ItemContextMenu) {
                    // Tags match initOverFlowData: 192 shares currentUrl (anonymous users get the
                    // login dialog), 240 opens it in an outside viewer when it is not empty, 102
                    // copies it. The sheet is dismissed after any item click.
                    switch (((ItemContextMenu) object).getActionTag()) {
                        case 192:
                            if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
                                showDialogLogin();
                            } else {
                                ShareContentBusiness business = new ShareContentBusiness(WebViewNewActivity.this, currentUrl);
                                business.setTypeSharing(1);
                                business.showPopupShareContent();
                            }
                            break;
                        case 240:
                            if (!TextUtils.isEmpty(currentUrl)) {
                                NavigateActivityHelper.navigateToActionView(WebViewNewActivity.this, Uri.parse(currentUrl));
                            }
                            break;
                        case 102: {
                            TextHelper.copyToClipboard(WebViewNewActivity.this, currentUrl);
                            showToast(R.string.copy_to_clipboard);
                            break;
                        }
                        default:
                            break;
                    }
                }
                dialogOption.dismiss();
            }

            @Override
            public void onLongClick(View view, int position, Object object) {

            }
        });
        BaseAdapter.setupVerticalRecycler(this, recyclerView, null, mAdapter, false);
        dialogOption.setContentView(viewContent);
        dialogOption.setOnShowListener(dialogInterface -> {

        });
        dialogOption.show();
    }

    /**
     * Request codes 21, 31 and 39 share one path: an OK result opens the chat detail for the
     * returned thread id and closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 21:
            case 31:
            case 39: {
                if (resultCode == RESULT_OK && data != null) {
                    int threadId = data.getIntExtra("thread_id", -1);
                    NavigateActivityHelper.navigateToChatDetail(this, threadId, 1);
                    finish();
                }
                break;
            }
            // The chosen image goes back to the page as a one-element array, or an empty array
            // when the result has no URI, and the callback is then cleared so it is answered only
            // once.
            case RESULT_CODE_FILE_CHOOSER: {
                if (mUploadMessage != null && data != null) {
                    try {
                        Uri result = data.getData();
                        if (result != null) {
                            Log.v(TAG, TAG + " # result.getPath()=" + result.getPath());
                            mUploadMessage.onReceiveValue(new Uri[]{result});
                        } else {
                            mUploadMessage.onReceiveValue(new Uri[]{});
                        }
                        mUploadMessage = null;
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Empty text or no connection stops before anything changes, so the typed text stays.
     * Otherwise the tagged friends and trimmed text are read, the box is cleared, and the local
     * comment count is raised before the request. The feed content and row id go along only while
     * the user is on the feed's own page.
     */
    private void sendComment() {
        String text = editComment.getText().toString();
        if (text.length() == 0) return;
        if (!NetworkHelper.isConnectInternet(this)) {
            showToast(R.string.no_connectivity_check_again);
            return;
        }

        Log.i(TAG, "send text: " + editComment.getText().toString());
        String listFriends = FeedBusiness.getTextTag(FeedBusiness.getListTagFromListPhoneNumber(editComment.getUserInfo()));

        text = TextHelper.trimTextOnMedia(editComment.getTextTag());

        editComment.resetObject();
        Log.i(TAG, "text after getRaw: " + text);
        addStatus();
        FeedContent feedContent = null;
        String rowId = "";
        if (mFeed != null && currentUrl.equals(parentUrl)) {
            rowId = mFeed.getBase64RowId();
            feedContent = mFeed.getFeedContent();
        }
        rest.logAppV6(currentUrl, "", feedContent, FeedModelOnMedia.ActionLogApp.COMMENT, text, rowId, listFriends, null, response -> {
            Log.i(TAG, "actionComment: onresponse: " + response);
            int code = -1;
            try {
                JSONObject json = new JSONObject(response);
                if (json.has("code")) {
                    code = json.getInt("code");
                    if (code == 200) {
                        showToast(R.string.comment_success);
                    } else {
                        showToast(R.string.e601_error_but_undefined);
                    }
                } else {
                    showToast(R.string.e601_error_but_undefined);
                }
            } catch (Exception e) {
                Log.e(TAG, e);
                showToast(R.string.e601_error_but_undefined);
            }
        }, volleyError -> {
            Log.i(TAG, "Response error" + volleyError.getMessage());
            showToast(R.string.e601_error_but_undefined);
        });
    }

    /**
     * Adds one to the comment count on the shared feed model, only while currentUrl still equals
     * parentUrl and a feed exists.
     */
    private void addStatus() {
        if (currentUrl.equals(parentUrl) && mFeed != null) {
            long countComment = mFeed.getFeedContent().getCountComment();
            mFeed.getFeedContent().setCountComment(countComment + 1);
        }
    }

    @Override
    public void onStop() {
        // Calls FeedBusiness.notifyNewFeed on leaving the screen; mFeed came from FeedBusiness,
        // which holds the like and comment counts changed here.
        mFeedBusiness.notifyNewFeed(true, false);
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration paramConfiguration) {
        super.onConfigurationChanged(paramConfiguration);
    }

    /**
     * Creates a unique .ttf temp file in the external cache directory, creating the directory
     * first. File.createTempFile requires a prefix of at least three characters.
     */
    public File createImageFile(String fontName) throws Exception {
        File storageDirectory = getExternalCacheDir();
        storageDirectory.mkdirs();
        return File.createTempFile(fontName, ".ttf", storageDirectory);
    }

    /**
     * Shows a waiting dialog while the sponsor reward is claimed. Success shows the message, sets
     * requestSponsorComplete and redraws so the button is disabled; an error shows the message and
     * leaves the flag false, so the button can be pressed again.
     */
    private void handleSponsorComplete() {
        Log.d(TAG, "handleSponsorComplete: ");
        showLoadingDialog(null, R.string.waiting);
        AccumulatePointHelper.getInstance(mApplication).requestReadSponsorSuccess(sponsorId, new AccumulatePointHelper.ReadSponsorSuccessListener() {
            @Override
            public void onSuccess(String msg) {
                hideLoadingDialog();
                showToast(msg, Toast.LENGTH_LONG);
                requestSponsorComplete = true;
                drawStateSponsor();
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideLoadingDialog();
                showToast(msg, Toast.LENGTH_LONG);
            }
        });
    }
}
