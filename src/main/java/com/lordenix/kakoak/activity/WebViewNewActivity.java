/*
 * Shows a web page inside the app, framed by a toolbar, an optional like/comment/share bar, a
 * sponsor countdown, or a fullscreen layout with configurable close and expand areas, all chosen
 * from intent extras or a saved bundle. onCreate restores those flags, binds views, looks up a
 * feed model, sets up the WebView and listeners, and applies the layout. It then either loads the
 * page at once or waits for the user to accept a data-fee dialog. As pages load, the nested
 * WebViewClient and WebChromeClient update currentUrl, the title and the back button, and ask the
 * server for the page's like state and ad. Like and comment actions attach to the feed model only
 * while currentUrl still equals dataUrl; the like state changes on screen first and is reverted if
 * the request fails.
 */
package com.lordenix.kakoak.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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

import com.android.volley.VolleyError;
import com.lordenix.kakoak.api.DiscoveryManager;
import com.lordenix.kakoak.adapter.MentionAdapter;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.adapter.menu.MoreMenuAdapter;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.device.PreferenceStore;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.database.model.onmedia.FeedContent;
import com.lordenix.kakoak.database.model.onmedia.FeedModelOnMedia;
import com.lordenix.kakoak.database.model.onmedia.RestAllFeedAction;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.listeners.ConnectionFeedInterface;
import com.lordenix.kakoak.listeners.SafeClickListener;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.helper.AccumulateManager;
import com.lordenix.kakoak.helper.RequestSigner;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.ads.ImageLoader;
import com.lordenix.kakoak.helper.DeviceHelper;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.module.share.ShareDialog2;
import com.lordenix.kakoak.module.share.ShareHelper;
import com.lordenix.kakoak.restful.FeedActionRequest;
import com.lordenix.kakoak.ui.SwipyRefresh.SwipyRefreshLayout;
import com.lordenix.kakoak.ui.SwipyRefresh.RefreshDirection;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.tokenautocomplete.TagsCompletionView;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class WebViewNewActivity extends BaseSlidingFragmentActivity {
	private static final String TAG = WebViewNewActivity.class.getSimpleName();
	/**
	 * Kept in a field so onBackPressed can ask it to close a fullscreen custom view.
	 */
	private CustomWebChromeClient chromeClient = null;

	private ApplicationController app;
	private Resources resources;
	private DiscoveryManager mediaApi;
	private FeedActionRequest feedApi;
	private UserProfile userProfile;

	private RelativeLayout mContentLayout;
	private FrameLayout mCustomViewContainer;
	/**
	 * Supplied by the WebView when a page enters fullscreen; onHideCustomView calls it once the
	 * view has been removed.
	 */
	private android.webkit.WebChromeClient.CustomViewCallback mCustomViewCallback;

	private View paymentLayout;
	private View closePaymentButton;
	private View toolbarLayout;
	private ImageView closeButton;
	private ImageView backButton;
	private TextView titleView;
	private View optionButton;
	private ProgressBar progressBar;
	private SwipyRefreshLayout refreshLayout;
	private WebView webView;

	private View topAdsLayout;
	private View bottomAdsLayout;
	private View topAdsCloseButton;
	private View bottomAdsCloseButton;
	private ImageView bottomAdImage;

	private LinearLayout sponsorLayout;
	private TextView sponsorTimeoutText;
	private Button sponsorButton;

	private View commentBox;
	private TagsCompletionView commentEdit;
	private View sendCommentButton;
	private View openCommentButton;
	private ImageView likeButton;
	private View shareButton;

	/**
	 * Non-null only while a page's fullscreen view is shown; onBackPressed checks it first, and
	 * onShowCustomView refuses a second view while it is set.
	 */
	private View mCustomView;
	/**
	 * Held from onShowFileChooser until onActivityResult receives request 123, then cleared so
	 * each chooser gets its own callback.
	 */
	private ValueCallback<Uri[]> mFileChooserCallback;

	private View expandTopLayout;
	private View expandLeftLayout;
	private View expandRightLayout;
	private ImageView closeButtonTopLeft;
	private ImageView closeButtonTopRight;

	protected MentionAdapter commentAdapter;
	/**
	 * Likers shown for a plain web page; after the current user likes, the list is cut to its
	 * first two entries.
	 */
	private ArrayList<UserInfo> userLikes = new ArrayList<>();
	/**
	 * Like state for pages handled by toggleLikeWeb; set from the feed-action response and flipped
	 * by updateLikeState.
	 */
	private boolean liked = false;
	private FeedModelOnMedia feedModel;
	/**
	 * URL the activity was opened with; currentUrl follows navigation, and comparing the two
	 * decides whether actions carry feedModel.
	 */
	private String dataUrl;
	private String currentUrl;
	/**
	 * Decoded URL of the last feed-action request; it starts empty so the first request is never
	 * skipped.
	 */
	private String lastUrl = "";
	private String adsImageUrl = "";
	private String adsUrl = "";
	private String title = "";
	private long totalLike;
	private int feedType;
	/**
	 * One flag shared by the SSL warning and the blacklist warning, so at most one of these
	 * dialogs is open at a time.
	 */
	private boolean sslDialogShowing = false;
	private boolean fullscreen = false;
	private boolean payment = false;
	private boolean sponsorCompleted = false;
	private boolean sponsor = false;
	private boolean titleClickable = false;
	/**
	 * True when no title was passed in; the title then follows each page URL in onPageStarted and
	 * onPageFinished.
	 */
	private boolean titleEmpty = false;
	private String sponsorId;
	private ShareDialog2 mShareDialog;
	private ArrayList<MenuItem2> shareItems;
	/**
	 * Seconds left on the sponsor countdown; the timer thread decrements it and updateSponsorViews
	 * reads it on the UI thread.
	 */
	private int sponsorTimeOut;
	private int sponsorAmount;
	private boolean confirmBack;
	private String closeMode;
	private String expandMode;
	private boolean onMedia = false;

	private Timer timeoutTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// restoreState must run before bindViews and onInviteRequested, because those read the
		// mode flags it sets and it may request an orientation.
		super.onCreate(savedInstanceState);
		restoreState(savedInstanceState);
		setContentView(R.layout.activity_webview_new);
		setStatusBarBackground(true);
		bindViews();
		app = (ApplicationController) getApplication();
		resources = getResources();
		mediaApi = app.getProfileManager();
		userProfile = app.getAccountManager().f();
		feedApi = new FeedActionRequest(app);
		// Falls back to a fixed home page when neither the intent nor the bundle supplies a URL.
		if (TextUtils.isEmpty(dataUrl)) {
			dataUrl = "http://home-page.example";
		}

		// feedType only chooses which lookup supplies the feed model: 2 takes mediaApi.l() without
		// a URL, 1 and all other values look up dataUrl through different methods.
		if (feedType == 2) {
			feedModel = mediaApi.l();
		} else if (feedType == 1) {
			feedModel = mediaApi.c(dataUrl);
		} else {
			feedModel = mediaApi.a(dataUrl);
		}

		// For an item of type "total", the feed's open link replaces dataUrl, so the page load and
		// the dataUrl comparisons use that link.
		if (feedModel != null) {
			if (feedModel.getFeedContent().getItemType().equals("total")) {
				dataUrl = feedModel.getFeedContent().getOpenLink();
			}
		}

		// Both URLs start equal; onProgressChanged moves currentUrl on as the user navigates.
		currentUrl = dataUrl;

		initWebView();

		initListeners();

		onInviteRequested();

		// A true result loads the page directly; otherwise the fee dialog is shown and loading
		// waits until the user picks Continue.
		if (onProfileClick(dataUrl)) {
			loadCurrentUrl();
			logWebviewOpen();
			fetchFeedAction(dataUrl);
			// Same steps as onContinueDialog, run without asking the user.
			sendCommentButton.setClickable(true);
		} else {
			onCaptureImage();
		}
	}

	/**
	 * In fullscreen, hides the toolbar, comment box, sponsor bar and pull-to-refresh, then places
	 * the close button and expand area by mode; otherwise shows the toolbar and, depending on the
	 * flags, the social bar and the sponsor countdown.
	 */
	private void onInviteRequested() {
		if (fullscreen) {
			toolbarLayout.setVisibility(View.GONE);
			commentBox.setVisibility(View.GONE);
			refreshLayout.setCanTouch(false);
			sponsorLayout.setVisibility(View.GONE);

			// Modes "1" and "3" use the top-left close button and "2" and "4" the top-right one;
			// each pair differs only in its icon. Any other value, null included, hides both, and
			// calling equals on the literal keeps a null mode from throwing.
			if ("1".equals(closeMode)) {
				closeButtonTopLeft.setVisibility(View.VISIBLE);
				closeButtonTopRight.setVisibility(View.GONE);
				closeButtonTopLeft.setImageDrawable(
						getResources().getDrawable(R.drawable.webview_icon_close));
			} else if ("2".equals(closeMode)) {
				closeButtonTopLeft.setVisibility(View.GONE);
				closeButtonTopRight.setVisibility(View.VISIBLE);
				closeButtonTopRight.setImageDrawable(
						getResources().getDrawable(R.drawable.webview_icon_close));
			} else if ("3".equals(closeMode)) {
				closeButtonTopLeft.setVisibility(View.VISIBLE);
				closeButtonTopRight.setVisibility(View.GONE);
				closeButtonTopLeft.setImageDrawable(getResources().getDrawable(R.drawable.webview_ic_close));
			} else if ("4".equals(closeMode)) {
				closeButtonTopLeft.setVisibility(View.GONE);
				closeButtonTopRight.setVisibility(View.VISIBLE);
				closeButtonTopRight.setImageDrawable(getResources().getDrawable(R.drawable.webview_ic_close));
			} else {
				closeButtonTopLeft.setVisibility(View.GONE);
				closeButtonTopRight.setVisibility(View.GONE);
			}

			// Payment mode keeps the payment layout and its close button; without it the window is
			// switched to fullscreen flags instead.
			if (payment) {
				paymentLayout.setVisibility(View.VISIBLE);
			} else {
				paymentLayout.setVisibility(View.GONE);
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}

			// expandMode "1", "2" and "3" show the top, left and right expand area respectively;
			// any other value hides all three.
			if ("1".equals(expandMode)) {
				expandTopLayout.setVisibility(View.VISIBLE);
				expandLeftLayout.setVisibility(View.GONE);
				expandRightLayout.setVisibility(View.GONE);
			} else if ("2".equals(expandMode)) {
				expandTopLayout.setVisibility(View.GONE);
				expandLeftLayout.setVisibility(View.VISIBLE);
				expandRightLayout.setVisibility(View.GONE);
			} else if ("3".equals(expandMode)) {
				expandTopLayout.setVisibility(View.GONE);
				expandLeftLayout.setVisibility(View.GONE);
				expandRightLayout.setVisibility(View.VISIBLE);
			} else {
				expandTopLayout.setVisibility(View.GONE);
				expandLeftLayout.setVisibility(View.GONE);
				expandRightLayout.setVisibility(View.GONE);
			}

			// In fullscreen a loading dialog covers the page until onPageFinished dismisses it.
			showLoadingDialog("", resources.getString(R.string.loading), true);
		} else {
			toolbarLayout.setVisibility(View.VISIBLE);
			refreshLayout.setCanTouch(true);
			paymentLayout.setVisibility(View.GONE);
			closeButtonTopLeft.setVisibility(View.GONE);
			closeButtonTopRight.setVisibility(View.GONE);
			expandTopLayout.setVisibility(View.GONE);
			expandLeftLayout.setVisibility(View.GONE);
			expandRightLayout.setVisibility(View.GONE);

			// On-media pages get the option menu, the comment box and a title of up to three
			// lines; other pages get a single-line title.
			if (onMedia) {
				titleEmpty = false;
				titleClickable = true;

				optionButton.setVisibility(View.VISIBLE);
				commentBox.setVisibility(View.VISIBLE);
				titleView.setMaxLines(3);
			} else {
				titleClickable = false;

				optionButton.setVisibility(View.GONE);
				commentBox.setVisibility(View.GONE);
				titleView.setMaxLines(1);
			}

			// Selecting the title lets a single-line TextView set to marquee scroll a long URL.
			titleView.setSelected(true);

			// A sponsor page hides the comment box even when onMedia is set, and starts the
			// countdown before the reward button appears.
			if (sponsor) {
				sponsorLayout.setVisibility(View.VISIBLE);
				commentBox.setVisibility(View.GONE);
				startTimeoutTimer();
			} else {
				sponsorLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only these keys are written here; on recreation, restoreState uses its defaults for the
		// other keys it reads.
		outState.putString("data", dataUrl);
		outState.putInt("feed_type", feedType);
		outState.putBoolean("webview_fullscreen", fullscreen);
		outState.putBoolean("webview_sponsor", sponsor);
		outState.putString("sponsor_id", sponsorId);
		outState.putInt("sponsor_time_out", sponsorTimeOut);
		outState.putInt("sponsor_amount", sponsorAmount);
		super.onSaveInstanceState(outState);
	}

	@SuppressLint("SourceLockedOrientationActivity")
	private void restoreState(Bundle bundle) {
		String orientation = "0";
		if (bundle != null) {
			dataUrl = bundle.getString("data");
			feedType = bundle.getInt("feed_type", 0);
			fullscreen = bundle.getBoolean("webview_fullscreen", false);
			payment = bundle.getBoolean("webview_payment", false);
			sponsor = bundle.getBoolean("webview_sponsor", false);
			sponsorId = bundle.getString("sponsor_id");
			// A missing timeout defaults to 1, so the sponsor button appears after one tick.
			sponsorTimeOut = bundle.getInt("sponsor_time_out", 1);
			sponsorAmount = bundle.getInt("sponsor_amount", 0);
			confirmBack = bundle.getBoolean("webview_confirm_back", false);
			orientation = bundle.getString("webview_orientation", "0");
			onMedia = bundle.getBoolean("webview_on_media", false);
			title = bundle.getString("webview_title", "");
			closeMode = bundle.getString("webview_close", "");
			expandMode = bundle.getString("webview_expand", "");
		} else {
			if (getIntent() != null) {
				dataUrl = getIntent().getStringExtra("data");
				feedType = getIntent().getIntExtra("feed_type", 0);
				fullscreen = getIntent().getBooleanExtra("webview_fullscreen", false);
				payment = getIntent().getBooleanExtra("webview_payment", false);
				sponsor = getIntent().getBooleanExtra("webview_sponsor", false);
				sponsorId = getIntent().getStringExtra("sponsor_id");
				sponsorTimeOut = getIntent().getIntExtra("sponsor_time_out", 1);
				sponsorAmount = getIntent().getIntExtra("sponsor_amount", 0);
				confirmBack = getIntent().getBooleanExtra("webview_confirm_back", false);
				// getStringExtra returns null for a missing extra; the check below turns that into
				// "0".
				orientation = getIntent().getStringExtra("webview_orientation");
				onMedia = getIntent().getBooleanExtra("webview_on_media", false);
				title = getIntent().getStringExtra("webview_title");
				closeMode = getIntent().getStringExtra("webview_close");
				expandMode = getIntent().getStringExtra("webview_expand");
			}
		}
		if (TextUtils.isEmpty(orientation)) {
			orientation = "0";
		}
		// Computed from the title after restore, so a null or empty title makes the page URL the
		// title.
		titleEmpty = TextUtils.isEmpty(title);
		// "1" locks portrait and "2" locks landscape; "0" and any other value leave the
		// orientation unchanged.
		if ("1".equals(orientation)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if ("2".equals(orientation)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	/**
	 * Asks whether to continue on a connection that may be charged: Skip closes the activity and
	 * Continue loads the page. Each showing stores the time and increments the counter that
	 * onProfileClick checks.
	 */
	private void onCaptureImage() {
		ConfirmDialog dialog = new ConfirmDialog(this, false);
		dialog.a(resources.getString(R.string.note_title));
		dialog.b(resources.getString(R.string.notification_fee_data));
		dialog.c(resources.getString(R.string.skip));
		dialog.d(resources.getString(R.string.cont));
		dialog.a((NegativeListener<Object>) (isCancelled) -> onSkipDialog(isCancelled));
		dialog.a((DialogCallback2<Object>) (isConfirmed) -> onContinueDialog(isConfirmed));
		dialog.show();

		// Comments cannot be sent while the page is not yet loaded; onContinueDialog enables the
		// button again.
		sendCommentButton.setClickable(false);
		PreferenceStore prefs = PreferenceStore.a();
		prefs.a("PREF_LAST_TIME_SHOW_DIALOG_WEB", System.currentTimeMillis());
		// Counter example: a stored 3 passes the check in onProfileClick and becomes 4 here, after
		// which the dialog is no longer shown.
		int count = prefs.a("PREF_COUNT_SHOW_DIALOG_WEB", Integer.class, 0);
		int newCount = count + 1;
		prefs.a("PREF_COUNT_SHOW_DIALOG_WEB", newCount);
	}

	private void onSkipDialog(Object isCancelled) {
		finish();
	}

	private void onContinueDialog(Object isConfirmed) {
		loadCurrentUrl();
		logWebviewOpen();
		fetchFeedAction(dataUrl);
		sendCommentButton.setClickable(true);
	}

	/**
	 * Returns true when the page may load without asking. Free-data domains always pass. The
	 * dialog can only be needed when the account check C() is true, NetworkUtils.c returns 0 and
	 * fewer than four dialogs have been shown; in that case TimeUtils.j on the last-shown time
	 * gives the answer.
	 */
	private boolean onProfileClick( String url) {
		if (onMessageClick(url)) {
			return true;
		}
		int countShowDialog = PreferenceStore.a().a("PREF_COUNT_SHOW_DIALOG_WEB", Integer.class, 0);

		if (app.getAccountManager().C() && NetworkUtils.c(this) == 0 && countShowDialog <= 3) {
			long hour = PreferenceStore.a().a("PREF_LAST_TIME_SHOW_DIALOG_WEB", Long.class, 0L);
			return TimeUtils.j(hour);
		}
		return true;
	}

	/**
	 * Extracts the URL's domain with RequestSigner.b and compares it for exact equality against
	 * the semicolon-separated list in the "domain.free.data" setting; for example, "a.com;b.com"
	 * matches only "a.com" or "b.com".
	 */
	private boolean onMessageClick( String url) {
		try {
			String domain = RequestSigner.b(url);
			Logger.c(TAG, "isFreeDataDomain: " + domain);
			String[] listDomain = app.getStickerManager().a("domain.free.data").split(";");
			for (String mDomain : listDomain) {
				if (domain.equals(mDomain)) {
					return true;
				}
			}
		} catch (Exception e) {
			// Any failure, such as a missing setting or domain, is logged and treated as not free.
			Logger.b(TAG, "Exception", e);
		}
		return false;
	}

	/**
	 * Requests the page's like state, likers and ad. onPageFinished calls this for every finished
	 * load, so the decoded-URL check stops repeat finishes of the same page from sending repeat
	 * requests.
	 */
	private void fetchFeedAction( String url) {
		// Feed actions apply only to on-media pages shown with the toolbar, never in fullscreen or
		// payment mode.
		if (!onMedia || fullscreen || payment) {
			return;
		}
		String decodeString = ClipboardHelper.f(url);
		if (!TextUtils.isEmpty(lastUrl) && decodeString.equals(lastUrl)) {
			return;
		}
		// Set before the request goes out, so a failed request is not retried for the same URL.
		lastUrl = decodeString;
		feedApi.a(lastUrl, (ConnectionFeedInterface.FeedActionListener) (response) -> onFeedActionResponse(response),
				(error) -> onTitleLikeError(error));
	}

	/**
	 * Only code 200 is acted on. A blacklisted page gets a warning that cannot be cancelled and
	 * closes the activity; any other page gets its like icon, likers, like total and ad.
	 */
	private void onFeedActionResponse( RestAllFeedAction response) {
		if (response.getCode() == 200) {
			if (response.getIsBlackList() == 1) {
				// The guard shared with the SSL dialog keeps this warning from stacking on top of
				// an SSL warning.
				if (sslDialogShowing) {
					return;
				}
				new AlertDialog.Builder(
						new android.view.ContextThemeWrapper(this, R.style.DialogWebView))
						.setTitle(resources.getString(R.string.warning)).setCancelable(false)
						.setMessage(R.string.content_fishing_wap)
						.setPositiveButton(R.string.close, (dialogInterface, i) -> onCloseDialog(dialogInterface, i)).show();
				sslDialogShowing = true;
			} else {
				liked = response.getIsLike() != 0;
				userLikes = response.getUserLikes();
				if (liked) {
					likeButton.setImageResource(R.drawable.ic_onmedia_like_press);
				} else {
					likeButton.setImageResource(R.drawable.ic_onmedia_like);
				}
				// Null ad fields keep any values received for an earlier page.
				if (response.getAdsImageUrl() != null) {
					Logger.c(TAG, response.getAdsImageUrl());
					adsImageUrl = response.getAdsImageUrl();
				}
				if (response.getAdsUrl() != null) {
					Logger.c(TAG, response.getAdsUrl());
					adsUrl = response.getAdsUrl();
				}
				totalLike = response.getTotalLike();
				onSelectFromGallery();
			}
		}
	}

	private void onCloseDialog(DialogInterface dialogInterface, int i) {
		sslDialogShowing = false;
		finish();
	}

	private static void onTitleLikeError(VolleyError volleyError) {
		Logger.a(TAG, "getTitleLike onErrorResponse: " + volleyError.toString());
	}

	/**
	 * Asks ImageLoader to fill and show the bottom ad only once an ad image URL has been received;
	 * adsUrl goes with it.
	 */
	private void onSelectFromGallery() {
		if (!TextUtils.isEmpty(adsImageUrl)) {
			ImageLoader imageLoader = ImageLoader.a(app.getApplicationContext());
			imageLoader.a(bottomAdsLayout, bottomAdImage, webView, adsImageUrl, adsUrl);
		}
	}

	/**
	 * The numeric action codes 192 (share), 102 (copy link) and 240 (open in browser) are the ones
	 * matched by the switch in showOptionDialog; feedModel may be null here.
	 */
	private void buildShareItems() {
		shareItems = new ArrayList<>();
		shareItems.add(new MenuItem2(resources.getString(R.string.share),
				R.drawable.ic_bottom_list_share, feedModel, 192));
		shareItems.add(new MenuItem2(resources.getString(R.string.dialog_copy_content), R.drawable.ic_bottom_copy_link, feedModel,
				102));
		shareItems.add(new MenuItem2(resources.getString(R.string.onmedia_open_url_by_browser), R.drawable.ic_bottom_open_in_browser, feedModel,
				240));
	}

	private void initListeners() {
		// Sets the first icon from the cached feed model; the feed-action response may replace it
		// later.
		if (feedModel != null) {
			if (feedModel.getIsLike() == 1) {
				likeButton.setImageResource(R.drawable.ic_onmedia_like_press);
			} else {
				likeButton.setImageResource(R.drawable.ic_onmedia_like);
			}
		}
		if (DeviceHelper.b(this)) {
			commentEdit.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);
		} else {
			commentEdit.setImeOptions(EditorInfo.IME_ACTION_NONE);
		}
		// A null contact list becomes empty, so the mention adapter always gets a list.
		ArrayList<ContactModel> contactList = app.getChatManager().h();
		if (contactList == null) {
			contactList = new ArrayList<>();
		}
		commentAdapter = new MentionAdapter(app, contactList, commentEdit);
		commentEdit.setAdapter(commentAdapter);
		commentEdit.setHint(R.string.onmedia_hint_enter_comment);
		commentEdit.setThreshold(0);
		// The adapter reports an item count, which onCommentNumberChanged uses to size the
		// drop-down.
		commentAdapter
				.a((index) -> onCommentNumberChanged(index));
		closeButton.setOnClickListener(new SafeClickListener() {
			@Override
			public void a(View v) {
				closeWithAnimation();
			}
		});
		backButton.setOnClickListener(new SafeClickListener() {
			@Override
			public void a(View v) {
				onBackPressed();
			}
		});
		optionButton.setOnClickListener(new SafeClickListener() {
			@Override
			public void a(View v) {
				showOptionDialog();
			}
		});

		// Without a passed title, the toolbar shows a form of the URL produced by
		// ClipboardHelper.l.
		if (TextUtils.isEmpty(title)) {
			titleView.setText(ClipboardHelper.l(currentUrl));
		} else {
			titleView.setText(title);
		}

		if (titleClickable) {
			titleView.setOnClickListener(new SafeClickListener() {
				@Override
				public void a(View v) {
					// The flag is checked again at click time, so clearing it disables the click
					// without removing the listener.
					if (titleClickable) {
						openWebPage();
					}
				}
			});
		}

		closePaymentButton.setOnClickListener(new SafeClickListener() {
			@Override
			public void a(View v) {
				showExitSurvey();
			}
		});
		bottomAdsCloseButton.setOnClickListener(new SafeClickListener() {
			@Override
			public void a(View v) {
				if (bottomAdsLayout != null) {
					bottomAdsLayout.setVisibility(View.GONE);
				}
			}
		});
		topAdsCloseButton.setOnClickListener(new SafeClickListener() {
			@Override
			public void a(View v) {
				if (topAdsLayout != null) {
					topAdsLayout.setVisibility(View.GONE);
				}
			}
		});

		refreshLayout.setOnRefreshListener((direction) -> onRefresh(direction));
		// Swaps the bar's buttons by text: empty input shows open-comment and share, any text
		// shows send instead.
		commentEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged( CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged( CharSequence s, int start, int before, int count) {
				Logger.a(TAG, "link: " + s.toString());
				if (TextUtils.isEmpty(s.toString())) {
					runOnUiThread(() -> showOpenCommentState());
				} else {
					runOnUiThread(() -> showSendCommentState());
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

			private void showOpenCommentState() {
				sendCommentButton.setVisibility(View.GONE);
				openCommentButton.setVisibility(View.VISIBLE);
				shareButton.setVisibility(View.VISIBLE);
			}

			private void showSendCommentState() {
				sendCommentButton.setVisibility(View.VISIBLE);
				openCommentButton.setVisibility(View.GONE);
				shareButton.setVisibility(View.GONE);
				sendCommentButton.setClickable(true);
			}
		});

		sendCommentButton.setOnClickListener(new SafeClickListener() {
			@Override
			public void a(View v) {
				// When the account check aa() is true, each social action shows the login popup
				// instead of running.
				if (app.getAccountManager().aa()) {
					showLoginPopup();
				} else {
					sendComment();
				}
			}
		});
		openCommentButton.setOnClickListener(new SafeClickListener() {
			@Override
			public void a(View v) {
				if (app.getAccountManager().aa()) {
					showLoginPopup();
				} else {
					Logger.b(TAG, "open comment");
					// Opens the in-app comment screen through a deep link that carries currentUrl
					// encoded by RequestSigner.a.
					String strDeeplink = "kakoak://onmedia?ref=" + RequestSigner.a(currentUrl);
					DeepLinkRouter.a().a(WebViewNewActivity.this,strDeeplink);
				}
			}
		});
		likeButton.setOnClickListener(new SafeClickListener() {
			@Override
			public void a(View v) {
				if (app.getAccountManager().aa()) {
					showLoginPopup();
				} else {
					// Uses the feed-model like only while the page is still the opened URL and the
					// item is not of type "total"; every other case likes by URL through
					// toggleLikeWeb.
					if (feedModel == null || !currentUrl.equals(dataUrl)
							|| feedModel.getFeedContent().getItemType().equals("total")) {
						toggleLikeWeb(liked);
					} else {
						toggleLike(feedModel);
					}
				}
			}
		});
		shareButton.setOnClickListener(new SafeClickListener() {
			@Override
			public void a(View v) {
				if (app.getAccountManager().aa()) {
					showLoginPopup();
				} else {
					ShareHelper helper = new ShareHelper(WebViewNewActivity.this, currentUrl);
					helper.a(1);
					helper.a();
				}
			}
		});
		sponsorButton.setOnClickListener(new SafeClickListener() {
			@Override
			public void a(View v) {
				completeSponsor();
			}
		});
		closeButtonTopLeft.setOnClickListener(new SafeClickListener() {
			@Override
			public void a(View v) {
				closeWithAnimation();
			}
		});
		closeButtonTopRight.setOnClickListener(new SafeClickListener() {
			@Override
			public void a(View v) {
				closeWithAnimation();
			}
		});
	}

	/**
	 * More than two suggestions cap the drop-down at a fixed maximum height; for example, index 3
	 * uses the dimension and 2 uses wrap content.
	 */
	private void onCommentNumberChanged( int index) {
		Logger.a(TAG, "onChangeItem: " + index);
		if (index > 2) {
			int height = resources.getDimensionPixelOffset(R.dimen.max_height_drop_down_tag);
			commentEdit.setDropDownHeight(height);
		} else {
			commentEdit.setDropDownHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		}
	}

	private void onRefresh( RefreshDirection direction) {
		loadCurrentUrl();
	}

	/**
	 * Hiding the keyboard is posted to the UI thread before finish, then the slide-out animation
	 * replaces the default transition.
	 */
	private void closeWithAnimation() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dismissKeyboard();
			}
		});
		finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}

	private void dismissKeyboard() {
		KeyboardHelper.a(this);
	}

	/**
	 * Updates the model first and then sends the request. The callbacks get the state from before
	 * the tap so they can undo it; for example, isLike 1 gives UNLIKE, the model becomes 0 with
	 * one like fewer, and a failure calls updateMediaLikeState(true) to put it back.
	 */
	public void toggleLike(final FeedModelOnMedia feedModel) {
		if (!NetworkUtils.a(this)) {
			showToastResAsync(R.string.no_connectivity_check_again);
			return;
		}
		final boolean currentLike = feedModel.getIsLike() == 1;
		final FeedModelOnMedia.ActionLogApp action;
		if (currentLike) {
			action = FeedModelOnMedia.ActionLogApp.UNLIKE;
		} else {
			action = FeedModelOnMedia.ActionLogApp.LIKE;
		}

		updateMediaLikeState(feedModel, !currentLike);
		feedApi.a(feedModel.getFeedContent().getUrl(), "", feedModel.getFeedContent(),
				action, "", feedModel.getBase64RowId(), "", null, (response) ->
						onLikeMediaResponse(feedModel, currentLike, response), (error) ->
						onLikeMediaError(feedModel, currentLike, error));
	}

	/**
	 * Only code 200 keeps the new state; a different code, a missing code or unparsable JSON
	 * reverts it and shows a generic error.
	 */
	private void onLikeMediaResponse(FeedModelOnMedia feedModel, boolean currentLike, String response) {
		Logger.a(TAG, "actionLike: onresponse: " + response);
		try {
			JSONObject objRes = new JSONObject(response);
			if (objRes.has("code")) {
				int errorCode = objRes.getInt("code");
				if (errorCode == 200) {
					if (!currentLike) {
						UserInfo me = new UserInfo(userProfile.f(), userProfile.h());
						userLikes.add(0, me);
						// Trim example: likers [A, B] become [me, A, B] after the insert, and then
						// [me, A].
						if (userLikes.size() > 2) {
							ArrayList<UserInfo> list = new ArrayList<>();
							list.add(0, userLikes.get(0));
							list.add(1, userLikes.get(1));
							userLikes = list;
						}
					} else {
						// Unlike handles the list by size: one entry is cleared, two entries lose
						// the one whose msisdn matches the current user, and zero or more than two
						// are only logged.
						if (userLikes.size() == 0) {
							Logger.a(TAG, "Loi roi, size phai khac 0");
						} else if (userLikes.size() == 1) {
							userLikes.clear();
						} else if (userLikes.size() == 2) {
							int removePosition = -1;
							for (int i = 0; i < userLikes.size(); i++) {
								if (userLikes.get(i).getMsisdn().equals(userProfile.f())) {
									removePosition = i;
									break;
								}
							}
							if (removePosition != -1) {
								userLikes.remove(removePosition);
							}
						} else {
							Logger.a(TAG, "Loi roi, size phai < 3");
						}
					}
				} else {
					updateMediaLikeState(feedModel, currentLike);
					showToastResAsync(R.string.e601_error_but_undefined);
				}
			} else {
				updateMediaLikeState(feedModel, currentLike);
				showToastResAsync(R.string.e601_error_but_undefined);
			}
		} catch (Exception e) {
			Logger.a(TAG, e);
			updateMediaLikeState(feedModel, currentLike);
			showToastResAsync(R.string.e601_error_but_undefined);
		}
	}

	private void onLikeMediaError( FeedModelOnMedia feedModel, boolean currentLike, VolleyError volleyError) {
		updateMediaLikeState(feedModel, currentLike);
		showToastResAsync(R.string.e601_error_but_undefined);
	}

	/**
	 * Same flow as toggleLike, but for a page without a feed model: it uses the liked and
	 * totalLike fields and sends currentUrl with no feed content or row id.
	 */
	public void toggleLikeWeb(final boolean currentLike) {
		if (!NetworkUtils.a(this)) {
			showToastResAsync(R.string.no_connectivity_check_again);
			return;
		}
		final FeedModelOnMedia.ActionLogApp action;
		if (currentLike) {
			action = FeedModelOnMedia.ActionLogApp.UNLIKE;
		} else {
			action = FeedModelOnMedia.ActionLogApp.LIKE;
		}

		updateLikeState(!currentLike);
		feedApi.a(currentUrl, "", null, action, "", "",
				"", null, (response) -> onLikeResponse(currentLike, response),
				(error) -> onLikeError(currentLike, error));
	}

	/**
	 * Same handling as onLikeMediaResponse; reverting goes through updateLikeState, which sets the
	 * fields instead of the model.
	 */
	private void onLikeResponse(boolean currentLike, String response) {
		Logger.a(TAG, "actionLike: onresponse: " + response);
		try {
			JSONObject objRes = new JSONObject(response);
			if (objRes.has("code")) {
				int errorCode = objRes.getInt("code");
				if (errorCode == 200) {
					if (!currentLike) {
						UserInfo me = new UserInfo(userProfile.f(), userProfile.h());
						userLikes.add(0, me);
						if (userLikes.size() > 2) {
							ArrayList<UserInfo> list = new ArrayList<>();
							list.add(0, userLikes.get(0));
							list.add(1, userLikes.get(1));
							userLikes = list;
						}
					} else {
						if (userLikes.size() == 0) {
							Logger.a(TAG, "Loi roi, size phai khac 0");
						} else if (userLikes.size() == 1) {
							userLikes.clear();
						} else if (userLikes.size() == 2) {
							int removePosition = -1;
							for (int i = 0; i < userLikes.size(); i++) {
								if (userLikes.get(i).getMsisdn().equals(userProfile.f())) {
									removePosition = i;
									break;
								}
							}
							if (removePosition != -1) {
								userLikes.remove(removePosition);
							}
						} else {
							Logger.a(TAG, "Loi roi, size phai < 3");
						}
					}
				} else {
					updateLikeState(currentLike);
					showToastResAsync(R.string.e601_error_but_undefined);
				}
			} else {
				updateLikeState(currentLike);
				showToastResAsync(R.string.e601_error_but_undefined);
			}
		} catch (Exception e) {
			Logger.a(TAG, e);
			updateLikeState(currentLike);
			showToastResAsync(R.string.e601_error_but_undefined);
		}
	}

	private void onLikeError( boolean currentLike, VolleyError volleyError) {
		updateLikeState(currentLike);
		showToastResAsync(R.string.e601_error_but_undefined);
	}

	/**
	 * The boolean is the state to apply, not the previous one. The same call applies the
	 * optimistic change and undoes it, so the pair changes countLike by +1 and then -1, leaving it
	 * as it was.
	 */
	private void updateMediaLikeState(FeedModelOnMedia feedModel, boolean currentLike) {
		int plus;
		if (currentLike) {
			plus = 1;
			feedModel.setIsLike(1);
			likeButton.setImageResource(R.drawable.ic_onmedia_like_press);
		} else {
			plus = -1;
			feedModel.setIsLike(0);
			likeButton.setImageResource(R.drawable.ic_onmedia_like);
		}
		long totalLike = feedModel.getFeedContent().getCountLike();
		feedModel.getFeedContent().setCountLike(totalLike + plus);
	}

	/**
	 * Field-based version of updateMediaLikeState: sets liked and the icon, and moves totalLike by
	 * one in the matching direction.
	 */
	private void updateLikeState(boolean currentLike) {
		int plus;
		if (currentLike) {
			likeButton.setImageResource(R.drawable.ic_onmedia_like_press);
			liked = true;
			plus = 1;
		} else {
			plus = -1;
			liked = false;
			likeButton.setImageResource(R.drawable.ic_onmedia_like);
		}
		totalLike = totalLike + plus;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		webView.setWebViewClient(new PageWebViewClient());
		chromeClient = new CustomWebChromeClient();
		webView.setWebChromeClient(chromeClient);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		settings.setSupportZoom(true);
		settings.setUseWideViewPort(true);
		settings.setDomStorageEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setAllowContentAccess(false);
		settings.setAllowFileAccessFromFileURLs(false);
		settings.setAllowUniversalAccessFromFileURLs(false);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setDisplayZoomControls(false);

		CookieManager.getInstance().setAcceptCookie(true);
		// setAcceptThirdPartyCookies exists only from Lollipop on, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}
		webView.setDownloadListener((url, dUserAgent, dContentDisposition, dMimetype, dContentLength) -> onDownloadRequested(url, dUserAgent, dContentDisposition,
				dMimetype, dContentLength));
	}

	/**
	 * Hands the download URL to any app that handles ACTION_VIEW; a failure such as no matching
	 * app is caught and only printed.
	 */
	private void onDownloadRequested( String url,  String dUserAgent, String dContentDisposition,  String dMimetype, long dContentLength) {
		try {
			Logger.c(TAG, "onDownloadStart url: " + url + "\n" + "userAgent: " + dUserAgent + "\n" + "contentDisposition: " + dContentDisposition + "\n"
					+ "mimetype: " + dMimetype + "\n" + "contentLength: " + dContentLength);

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindViews() {
		mContentLayout = (RelativeLayout) findViewById(R.id.layout_content);
		mCustomViewContainer = (FrameLayout) findViewById(R.id.layout_container);

		paymentLayout = findViewById(R.id.layout_payment);
		closePaymentButton = findViewById(R.id.button_close_payment);

		toolbarLayout = findViewById(R.id.layout_toolbar);
		closeButton = (ImageView) findViewById(R.id.button_close);
		backButton = (ImageView) findViewById(R.id.button_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		optionButton = findViewById(R.id.button_option);
		progressBar = (ProgressBar) findViewById(R.id.progress_loading);

		closeButtonTopLeft = (ImageView) findViewById(R.id.button_close_top_left);
		closeButtonTopRight = (ImageView) findViewById(R.id.button_close_top_right);

		expandTopLayout = findViewById(R.id.layout_expand_top);
		expandLeftLayout = findViewById(R.id.layout_expand_left);
		expandRightLayout = findViewById(R.id.layout_expand_right);

		refreshLayout = (SwipyRefreshLayout) findViewById(R.id.refresh_layout);
		webView = (WebView) findViewById(R.id.web_view);

		topAdsLayout = findViewById(R.id.layout_top_ads);
		// Both ad bars start hidden; the bottom one appears only when onSelectFromGallery has an
		// ad to show.
		topAdsLayout.setVisibility(View.GONE);
		// Each ad's close button is looked up inside its own layout, because both layouts use the
		// same ic_close id.
		topAdsCloseButton = topAdsLayout.findViewById(R.id.ic_close);
		bottomAdsLayout = findViewById(R.id.layout_bottom_ads);
		bottomAdsLayout.setVisibility(View.GONE);
		bottomAdsCloseButton = bottomAdsLayout.findViewById(R.id.ic_close);
		bottomAdImage = (ImageView) bottomAdsLayout.findViewById(R.id.img_ad);

		sponsorLayout = (LinearLayout) findViewById(R.id.layout_sponsor);
		sponsorTimeoutText = (TextView) findViewById(R.id.tv_sponsor_timeout);
		sponsorButton = (Button) findViewById(R.id.button_sponsor);

		commentBox = findViewById(R.id.layout_box_comment);
		commentEdit = (TagsCompletionView) findViewById(R.id.edit_comment);
		sendCommentButton = findViewById(R.id.button_send_comment);
		openCommentButton = findViewById(R.id.button_open_comment);
		likeButton = (ImageView) findViewById(R.id.button_like_content);
		shareButton = findViewById(R.id.button_share_content);
	}

	/**
	 * Reports that dataUrl was opened, with type "wapview"; the result and any error are only
	 * logged.
	 */
	private void logWebviewOpen() {
		feedApi.b(dataUrl, "wapview", (response) -> onLogWebviewResponse(response),
				(error) -> onLogWebviewError(error));
	}

	private static void onLogWebviewError( VolleyError volleyError) {
		Logger.b(TAG, "VolleyError", volleyError);
	}

	private static void onLogWebviewResponse( String response) {
		Logger.a(TAG, "logOpenWebview response: " + response);
	}

	/**
	 * Ignores empty input and stops with a toast when offline. Tagged users become listString, and
	 * the tagged text is read and passed through ClipboardHelper.e before commentEdit.b() runs.
	 */
	private void sendComment() {
		if (commentEdit.getText().toString().length() == 0) {
			return;
		}
		if (!NetworkUtils.a(this)) {
			showToastResAsync(R.string.no_connectivity_check_again);
			return;
		}
		Logger.a(TAG, "send text: " + commentEdit.getText().toString());
		String listString = DiscoveryManager.g(DiscoveryManager.f(commentEdit.getUserInfo()));
		String text = commentEdit.getTextTag();
		text = ClipboardHelper.e(text);
		commentEdit.b();
		Logger.a(TAG, "text after getRaw: " + text);

		// The comment count goes up before the request is sent; the response handlers only show a
		// toast.
		incrementCommentCount();
		FeedContent postContent = null;
		String rowIdBase64 = "";
		// Feed content and row id go with the comment only while the page is still the opened URL;
		// otherwise the comment is tied to currentUrl alone.
		if (feedModel != null && currentUrl.equals(dataUrl)) {
			rowIdBase64 = feedModel.getBase64RowId();
			postContent = feedModel.getFeedContent();
		}
		feedApi.a(currentUrl, "", postContent, FeedModelOnMedia.ActionLogApp.COMMENT, text, rowIdBase64,
				listString, null, (response) -> onCommentResponse(response), (error) -> onCommentError(error));
	}

	/**
	 * Code 200 shows the success toast; any other code, a missing code or unparsable JSON shows
	 * the generic error.
	 */
	private void onCommentResponse( String response) {
		Logger.a(TAG, "actionComment: onresponse: " + response);
		try {
			JSONObject objRes = new JSONObject(response);
			if (objRes.has("code")) {
				int errorCode = objRes.getInt("code");
				if (errorCode == 200) {
					showToastResAsync(R.string.comment_success);
				} else {
					showToastResAsync(R.string.e601_error_but_undefined);
				}
			} else {
				showToastResAsync(R.string.e601_error_but_undefined);
			}
		} catch (Exception error) {
			Logger.a(TAG, error);
			showToastResAsync(R.string.e601_error_but_undefined);
		}
	}

	private void onCommentError( VolleyError volleyError) {
		Logger.a(TAG, "Response error" + volleyError.getMessage());
		showToastResAsync(R.string.e601_error_but_undefined);
	}

	private void incrementCommentCount() {
		if (currentUrl.equals(dataUrl) && feedModel != null) {
			long totalComment = feedModel.getFeedContent().getCountComment();
			feedModel.getFeedContent().setCountComment(totalComment + 1);
		}
	}

	@Override
	public void onBackPressed() {
		if (mCustomViewContainer != null && mCustomView != null) {
			Logger.a(TAG, "mCustomViewContainer !null");
			chromeClient.onHideCustomView();
		} else if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else if (confirmBack) {
			showExitSurvey();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Confirming closes the activity; cancelling only dismisses the dialog. The payment close
	 * button also opens this dialog.
	 */
	private void showExitSurvey() {
		ConfirmDialog dialog = new ConfirmDialog(this, true);
		dialog.setTitle(R.string.note_title);
		dialog.b(resources.getString(R.string.msg_exit_survey));
		dialog.d(resources.getString(R.string.ok));
		dialog.c(resources.getString(R.string.cancel));
		dialog.a((DialogCallback2<Object>) (isConfirmed) -> onLoginPopupConfirmed(isConfirmed));
		dialog.show();
	}

	private void onLoginPopupConfirmed(Object isConfirmed) {
		finish();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onPause() {
		super.onPause();
		// The WebView is paused after the activity and resumed before it, so page activity stops
		// while the screen is not in the foreground.
		webView.onPause();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onResume() {
		webView.onResume();
		super.onResume();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onStop() {
		mediaApi.a(true, false);
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Destroys the WebView and nulls the field, which the null checks in onBackPressed,
		// loadCurrentUrl and showOptionDialog rely on. Cancelling the timer stops countdown ticks
		// after the activity is gone.
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
		cancelTimeoutTimer();
		super.onDestroy();
	}

	private void openWebPage() {
		ChatNavigator.a(this, currentUrl, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Requests 21, 31 and 39 open the chat thread named by the result's "thread_id" (-1 when
		// absent) and close this screen; request 123 returns the file chooser's result to the
		// page.
		switch (requestCode) {
		case 21:
		case 31:
		case 39:
			if (resultCode == Activity.RESULT_OK && data != null) {
				ChatNavigator.b(this, data.getIntExtra("thread_id", -1), 1);
				finish();
			}
			break;
		case 123:
			if (mFileChooserCallback == null || data == null) {
				return;
			}
			try {
				Uri result = data.getData();

				// An OK result without a URI still answers the page, with an empty array.
				if (result != null) {
					Logger.d(TAG, TAG + " # result.getPath()=" + result.getPath());
					mFileChooserCallback.onReceiveValue(new Uri[] { result });
				} else {
					mFileChooserCallback.onReceiveValue(new Uri[] {});
				}

				mFileChooserCallback = null;
			} catch (Exception ex) {
				Logger.b(TAG, "Exception", ex);
			}
			break;
		}
	}

	//----- PageWebViewClient for WebView -----
	private class PageWebViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			Logger.a(TAG, "onPageStarted: " + url);

			// Runs before loading finishes so the title changes as soon as navigation starts.
			if (titleEmpty && titleView != null) {
				titleView.setText(ClipboardHelper.l(url));
			}

			if (backButton != null) {
				// The toolbar back button appears only on on-media pages that have history to go
				// back to.
				final int visibility = view != null && view.canGoBack() && onMedia ? View.VISIBLE : View.GONE;
				backButton.setVisibility(visibility);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			Logger.a(TAG, "onPageFinished currentUrl: " + currentUrl + "\n" + "actionUrl: " + dataUrl + "\n" + "url: " + url);

			// Uses currentUrl, which onProgressChanged has already moved to this page, so the like
			// state matches the page shown.
			fetchFeedAction(currentUrl);

			// Stops the pull-to-refresh spinner started by onRefresh.
			if (refreshLayout.a()) {
				refreshLayout.setRefreshing(false);
			}

			if (fullscreen) {
				dismissLoadingDialog();
			}

			if (titleEmpty && titleView != null) {
				titleView.setText(ClipboardHelper.l(url));
			}

			if (backButton != null) {
				final int visibility = view != null && view.canGoBack() && onMedia ? View.VISIBLE : View.GONE;
				backButton.setVisibility(visibility);
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			Logger.a(TAG, "shouldOverrideUrlLoading currentUrl: " + currentUrl + "\n" + "url: " + url);

			// ListUtils.a may handle a URL in the app itself. Other non-http(s) URLs are blocked
			// by returning true, and web URLs load in this WebView; for example, "tel:123" is not
			// a network URL, so the WebView does not open it.
			if (ListUtils.a(WebViewNewActivity.this, view, url)) {
				return true;
			}

			return !URLUtil.isNetworkUrl(url);
		}

		@Override
		public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

			// While a warning is already open, no second dialog is shown.
			if (sslDialogShowing) {
				return;
			}

			new AlertDialog.Builder(new android.view.ContextThemeWrapper(WebViewNewActivity.this, R.style.DialogWebView))
					.setTitle(resources.getString(R.string.warning)).setCancelable(false)
					.setMessage(resources.getString(R.string.notification_error_ssl_cert_invalid))
					.setPositiveButton(android.R.string.yes, (dialogInterface, i) -> onSslProceed(handler, dialogInterface, i))
					.setNegativeButton(android.R.string.no, (dialogInterface, i) -> onSslCancel(handler, dialogInterface, i)).show();

			sslDialogShowing = true;
		}

		private void onSslProceed( SslErrorHandler handler, DialogInterface dialogInterface, int i) {
			sslDialogShowing = false;
			handler.proceed();
		}

		private void onSslCancel( SslErrorHandler handler, DialogInterface dialogInterface, int i) {
			sslDialogShowing = false;
			handler.cancel();
			// After cancelling, onBackPressed leaves the page by its usual order: web history
			// first, then the activity.
			onBackPressed();
		}
	}

	private class CustomWebChromeClient extends WebChromeClient {
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {

			// Stores the page's callback and opens a chooser for image content only; returning
			// true means the result is delivered later through onActivityResult with request 123.
			try {
				mFileChooserCallback = callback;

				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				Intent galleryIntent = Intent.createChooser(intent, "Image Browser");
				openActivityForResult(galleryIntent, 123, false);

				return true;
			} catch (Exception ex) {
				Logger.b(TAG, "Exception", ex);
			}
			// When the chooser cannot be started, false is returned.
			return false;
		}

		@Override
		public void onProgressChanged(WebView view, int progress) {
			super.onProgressChanged(view, progress);

			// Progress is floored at 20 so the bar shows from the start. From 80 on, currentUrl
			// becomes the page URL as processed by ClipboardHelper.f and ListUtils.i, and the bar
			// is hidden from 90. For example, 5 shows 20, 85 updates currentUrl and keeps the bar
			// visible, and 95 hides it.
			if (progress < 20) {
				progress = 20;
			}

			if (progress >= 80 && !TextUtils.isEmpty(view.getUrl())) {
				currentUrl = ListUtils.i(ClipboardHelper.f(view.getUrl()));
			}

			if (progressBar != null) {
				progressBar.setProgress(progress);
				final int visibility = progress < 90 ? View.VISIBLE : View.INVISIBLE;
				progressBar.setVisibility(visibility);
			}
		}

		@Override
		public void onShowCustomView(View view, int requestedOrientation, android.webkit.WebChromeClient.CustomViewCallback callback) {
			// The orientation hint is ignored, and the call is handled like the two-argument
			// version.
			onShowCustomView(view, callback);
		}

		@Override
		public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {

			// A second request while one view is already shown is turned down at once through its
			// own callback.
			if (mCustomView != null) {
				callback.onCustomViewHidden();
				return;
			}
			Logger.a(TAG, "onShowCustomView");
			// Add the custom view to its container.
			mCustomView = view;
			if (mContentLayout != null) {
				mContentLayout.setVisibility(View.GONE);
			}
			if (mCustomViewContainer != null) {
				mCustomViewContainer.setVisibility(View.VISIBLE);
				mCustomViewContainer.addView(view);
			}
			mCustomViewCallback = callback;
		}

		@Override
		public void onHideCustomView() {
			// Reverses onShowCustomView: restores the page layout, removes the view from its
			// container, notifies the WebView and clears the field so back navigation works
			// normally again.
			if (mCustomView != null) {
				// Hide the custom view.
				mCustomView.setVisibility(View.GONE);
				if (mContentLayout != null) {
					mContentLayout.setVisibility(View.VISIBLE);
				}
				// Remove the custom view from its container.
				if (mCustomViewContainer != null) {
					mCustomViewContainer.setVisibility(View.GONE);
					mCustomViewContainer.removeView(mCustomView);
				}
				if (mCustomViewCallback != null) {
					mCustomViewCallback.onCustomViewHidden();
				}
				mCustomView = null;
			}
		}
	}

	/**
	 * Shows the current value, then counts down once a second after a one-second delay on a Timer
	 * thread. For example, with 3 the ticks give 2, 1 and 0, and at 0 the timer is cancelled and
	 * the reward button appears. A value of 0 or less starts no timer and shows the button at
	 * once.
	 */
	private void startTimeoutTimer() {
		cancelTimeoutTimer();
		updateSponsorViews();
		if (sponsorTimeOut > 0) {
			timeoutTimer = new Timer();
			TimerTask mTimeoutTimerTask = new TimerTask() {
				@Override
				public void run() {
					sponsorTimeOut--;
					Logger.c(TAG, "mTimeoutTimerTask run: " + sponsorTimeOut);
					if (sponsorTimeOut <= 0) {
						cancelTimeoutTimer();
					}
					updateSponsorViews();
				}
			};
			timeoutTimer.schedule(mTimeoutTimerTask, 1000, 1000);
		}
	}

	/**
	 * Also called from the timer's own task when the count reaches zero.
	 */
	private void cancelTimeoutTimer() {
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
	}

	/**
	 * Timer ticks run off the UI thread, so the views are updated through runOnUiThread; the
	 * TimerTask here only serves as a Runnable.
	 */
	private void updateSponsorViews() {
		runOnUiThread(new TimerTask() {
			@Override
			public void run() {
				if (sponsorTimeOut > 0) {
					if (sponsorTimeoutText != null) {
						sponsorTimeoutText.setVisibility(View.VISIBLE);
						// The text is formatted with the remaining seconds and the sponsor amount.
						sponsorTimeoutText.setText(String.format(resources.getString(R.string.sponsor_timeout), sponsorTimeOut, sponsorAmount));
					}
					if (sponsorButton != null) {
						sponsorButton.setVisibility(View.GONE);
					}
				} else {
					if (sponsorTimeoutText != null) {
						sponsorTimeoutText.setVisibility(View.GONE);
					}
					if (sponsorButton != null) {
						sponsorButton.setVisibility(View.VISIBLE);
						// Once the reward has been claimed, the button stays visible but disabled.
						sponsorButton.setEnabled(!sponsorCompleted);
						sponsorButton.setText(String.format(resources.getString(R.string.sponsor_button), sponsorAmount));
					}
				}
			}
		});
	}

	/**
	 * Shows a waiting dialog and sends the sponsor id to AccumulateManager. Success shows the
	 * message and disables the button; failure only shows the message, so the button stays enabled
	 * for another try.
	 */
	private void completeSponsor() {
		Logger.c(TAG, "handleSponsorComplete: ");
		showDialogWithMessageRes((String) null, R.string.waiting);
		AccumulateManager.a(app).a(sponsorId, new AccumulateManager.SponsorCallback() {
			@Override
			public void a(String message) {
				dismissLoadingDialog();
				showToastAsync(message, 1);
				sponsorCompleted = true;
				updateSponsorViews();
			}

			@Override
			public void a(int errorCode, String message) {
				dismissLoadingDialog();
				showToastAsync(message, 1);
			}
		});
	}

	/**
	 * Rebuilds the option sheet on every open, closing any sheet still showing. Back and forward
	 * start enabled from the WebView's history and are shown at half opacity when disabled.
	 */
	private void showOptionDialog() {
		boolean canGoBack = false;
		boolean canGoForward = false;

		if (webView != null) {
			canGoBack = webView.canGoBack();
			canGoForward = webView.canGoForward();
		}

		if (mShareDialog != null && mShareDialog.isShowing()) {
			mShareDialog.dismiss();
			mShareDialog = null;
		}
		mShareDialog = new ShareDialog2(this);
		View view = getLayoutInflater().inflate(R.layout.dialog_option_web_view, null, false);

		// This local backButton hides the toolbar field of the same name inside this method and
		// its listeners.
		View backButton = view.findViewById(R.id.button_back);

		View reloadButton = view.findViewById(R.id.button_reload);
		View forwardButton = view.findViewById(R.id.button_forward);
		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

		if (backButton != null) {
			backButton.setEnabled(canGoBack);
			backButton.setAlpha(canGoBack ? 1.0f : 0.5f);
			backButton.setOnClickListener(new SafeClickListener() {
				@Override
				public void a(View v) {
					// After each navigation the button states are read again from the WebView, so
					// the sheet stays open and up to date.
					if (webView != null && webView.canGoBack()) {
						webView.goBack();

						boolean canGoBack = webView.canGoBack();
						backButton.setEnabled(canGoBack);
						backButton.setAlpha(canGoBack ? 1.0f : 0.5f);

						if (forwardButton != null) {
							boolean canGoForward = webView.canGoForward();
							forwardButton.setEnabled(canGoForward);
							forwardButton.setAlpha(canGoForward ? 1.0f : 0.5f);
						}
					}
				}
			});
		}

		if (reloadButton != null) {
			reloadButton.setOnClickListener(new SafeClickListener() {
				@Override
				public void a(View v) {
					if (webView != null) {
						webView.reload();

						if (backButton != null) {
							boolean canGoBack = webView.canGoBack();
							backButton.setEnabled(canGoBack);
							backButton.setAlpha(canGoBack ? 1.0f : 0.5f);
						}

						if (forwardButton != null) {
							boolean canGoForward = webView.canGoForward();
							forwardButton.setEnabled(canGoForward);
							forwardButton.setAlpha(canGoForward ? 1.0f : 0.5f);
						}
					}
				}
			});
		}

		if (forwardButton != null) {
			forwardButton.setEnabled(canGoForward);
			forwardButton.setAlpha(canGoForward ? 1.0f : 0.5f);
			forwardButton.setOnClickListener(new SafeClickListener() {
				@Override
				public void a(View v) {
					if (webView != null && webView.canGoForward()) {
						webView.goForward();

						if (backButton != null) {
							boolean canGoBack = webView.canGoBack();
							backButton.setEnabled(canGoBack);
							backButton.setAlpha(canGoBack ? 1.0f : 0.5f);
						}

						boolean canGoForward = webView.canGoForward();
						forwardButton.setEnabled(canGoForward);
						forwardButton.setAlpha(canGoForward ? 1.0f : 0.5f);
					}
				}
			});
		}

		// The share items are built on first use and reused by every later sheet.
		if (shareItems == null) {
			buildShareItems();
		}
		MoreMenuAdapter adapter = new MoreMenuAdapter(shareItems);
		adapter.a(new ItemClickListener() {
			@Override
			public void a(View v, int position, Object data) {
				if (data instanceof MenuItem2) {
					int action = ((MenuItem2) data).c();
					switch (action) {
					case 240:
						if (!TextUtils.isEmpty(currentUrl)) {
							ChatNavigator.a(WebViewNewActivity.this, Uri.parse(currentUrl));
						}
						break;
					case 192:
						if (app.getAccountManager().aa()) {
							showLoginPopup();
						} else {
							ShareHelper shareContent = new ShareHelper(WebViewNewActivity.this, currentUrl);
							shareContent.a(1);
							shareContent.a();
						}
						break;
					case 102:
						ClipboardHelper.a(WebViewNewActivity.this, currentUrl);
						showToastResAsync(R.string.copy_to_clipboard);
						break;

					default:
						break;
					}
				}
				// Any item click closes the sheet, including items with an unknown action code.
				mShareDialog.dismiss();
			}

			@Override
			public void b(View v, int position, Object data) {
			}
		});
		RecyclerViewHelper.a(this, recyclerView, null, adapter, false);
		mShareDialog.setContentView(view);
		mShareDialog.setOnShowListener((dialogInterface) -> onOptionDialogShown(dialogInterface));
		mShareDialog.show();
	}

	private static void onOptionDialogShown( DialogInterface dialogInterface) {

	}

	/**
	 * Loads the result of ListUtils.e on currentUrl rather than currentUrl itself. The first load,
	 * Continue and pull-to-refresh all go through here, so a refresh reloads the latest page that
	 * onProgressChanged recorded.
	 */
	private void loadCurrentUrl() {
		String urlWithParam = ListUtils.e(currentUrl);
		Logger.a(TAG, "currentUrl: " + currentUrl);
		Logger.c(TAG, "WebView.loadUrl: " + urlWithParam);
		if (webView != null) {
			webView.loadUrl(urlWithParam);
		}
	}
}
