package com.lordenix.kakoak.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.module.selfcare.utils.SelfCareUtils;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.ConfirmationDialogFragment;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.HashMap;
import java.util.Map;

public class WebGamePermissionActivity extends BaseSlidingFragmentActivity {
    private static final String TAG = WebGamePermissionActivity.class.getSimpleName();

    /**
     * Callback from the latest onShowFileChooser. It is held until onActivityResult for request
     * 100 delivers the picked URIs, then cleared so it is answered only once.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * The page's media request that still needs an answer. onPermissionRequest sets it, and it is
     * cleared on cancellation or after handlePermissionResult grants or denies it.
     */
    private PermissionRequest pendingPermissionRequest;
    /**
     * Page URL read from saved state or the "data" extra; onCaptureImage builds the loaded address
     * from it.
     */
    private String currentUrl;
    /**
     * Set while an SSL warning dialog is open so that a second dialog is not stacked on it; either
     * dialog button resets it.
     */
    boolean sslDialogShowing;
    WebView webView;
    ApplicationController appController20;

    /**
     * Starts this activity with the page URL stored under the "data" extra, which onCreate reads
     * back.
     */
    public static void start(BaseSlidingFragmentActivity activity, String data) {
        Intent intent = new Intent(activity, WebGamePermissionActivity.class);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_game);

        webView = (WebView) findViewById(R.id.webview);
        appController20 = (ApplicationController) getApplication();
        // Switches the window to full screen by removing the force-not-fullscreen flag and then
        // adding the full-screen flag.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The clients and settings are installed before any load, so the first page already runs
        // with them.
        webView.setWebViewClient(new GameWebViewClient());
        webView.setWebChromeClient(chromeClient);
        configureWebSettings(webView.getSettings());

        // A restored state wins over the launching intent; if neither gives a value, currentUrl
        // stays null.
        if (savedInstanceState != null) {
            currentUrl = savedInstanceState.getString("data");
        } else if (getIntent() != null) {
            currentUrl = getIntent().getStringExtra("data");
        }
        // Starts the first page load; the loading dialog shown next is closed by
        // GameWebViewClient.onPageFinished.
        onCaptureImage();
        showLoadingDialog("", getString(R.string.loading), true);

    }


    @Override
    public void onBackPressed() {
        // Only when there is no history entry to go back to does back show the exit confirmation.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            onInviteRequested();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        Logger.debug(TAG, "onRequestPermissionsResult");
        // Request code 101 is the one chromeClient uses for RECORD_AUDIO. A single granted result
        // loads the page again through onCaptureImage; any other outcome is only logged.
        if (requestCode == 101) {
            if (permissions.length == 1 && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (webView != null) {
                    onCaptureImage();
                }
            } else {
                Logger.error(TAG, "Camera permission not granted.");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the chooser started in onShowFileChooser. parseResult gives
        // null when the user cancels, and the callback is cleared afterwards so it is never
        // invoked twice.
        if (requestCode == 100) {
            if (filePathCallback == null) {
                return;
            }

            Uri[] result = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
    }

    /**
     * Shows the exit confirmation. Only the positive button gets a listener here, and that
     * listener finishes the activity.
     */
    private void onInviteRequested() {
        ConfirmDialog dialog = new ConfirmDialog(this, true);
        dialog.setTitle(R.string.note_title);
        dialog.setMessageText(getString(R.string.msg_exit_survey));
        dialog.setPositiveLabel(getString(R.string.ok));
        dialog.setNegativeLabel(getString(R.string.cancel));
        dialog.setPositiveListener(o -> onLoginPopupConfirmed(o));
        dialog.show();
    }

    private void onLoginPopupConfirmed(Object data) {
        finish();
    }
    /**
     * Handles the page's requests through WebChromeClient: media permissions and file choosing.
     */
    private final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            Logger.debug(TAG, "onPermissionRequest");
            // The request is stored before its resources are checked, so handlePermissionResult
            // can grant or deny it later.
            pendingPermissionRequest = request;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (String permission : request.getResources()) {

                    // Only audio capture is acted on, and the method returns at the first such
                    // resource; other resource types pass through the loop with no action.
                    switch (permission) {
                        case PermissionRequest.RESOURCE_AUDIO_CAPTURE:
                            boolean hasPermission = PermissionHelper.hasPermission(WebGamePermissionActivity.this,
                                    android.Manifest.permission.RECORD_AUDIO);

                            // If RECORD_AUDIO is already held, the user confirms through a
                            // ConfirmationDialogFragment tagged "dialog". Otherwise the system
                            // permission is requested with code 101, which
                            // onRequestPermissionsResult handles.
                            if (hasPermission) {
                                DialogFragment newFragment = ConfirmationDialogFragment.newInstance(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                                newFragment.show(getSupportFragmentManager(), "dialog");
                            } else {
                                PermissionHelper.requestPermission(WebGamePermissionActivity.this,
                                        Manifest.permission.RECORD_AUDIO, 101);
                            }
                            return;
                    }
                }

            }

        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            Logger.debug(TAG, "onPermissionRequestCanceled");
            // The page withdrew its request, so the stored request is dropped and any confirmation
            // dialog found under the "dialog" tag is dismissed.
            pendingPermissionRequest = null;

            Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialog");
            if (fragment != null) {
                DialogFragment dialogFragment = (DialogFragment) fragment;
                dialogFragment.dismiss();
            }
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Only one chooser is tracked at a time: an earlier callback gets null first, so that
            // chooser ends before the new callback replaces it.
            if (WebGamePermissionActivity.this.filePathCallback != null) {
                WebGamePermissionActivity.this.filePathCallback.onReceiveValue(null);
                WebGamePermissionActivity.this.filePathCallback = null;
            }
            WebGamePermissionActivity.this.filePathCallback = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            // If no activity can handle the chooser intent, the field is cleared and false tells
            // the WebView that no chooser was shown. True means the callback will be answered in
            // onActivityResult.
            try {
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                WebGamePermissionActivity.this.filePathCallback = null;
                Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }


    };

    /**
     * Enables JavaScript and lets pages read file and content URIs, including file-scheme pages
     * reading other files.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private static void configureWebSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
    }

    /**
     * Logs page starts, closes the loading dialog when a page finishes, sends chosen schemes out
     * of the WebView, and asks the user what to do on SSL errors.
     */
    private class GameWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.debug(TAG, "onPageStarted: " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Closes the dialog shown in onCreate. This runs for every finished page, including
            // later navigations.
            dismissLoadingDialog();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Logger.debug(TAG, "shouldOverrideUrlLoading currentUrl: " + currentUrl);
            // Store, YouTube, phone, mail and Facebook links open through ACTION_VIEW in whichever
            // app handles them, and true keeps the WebView from loading them. If starting the
            // activity throws, control falls through to return false and the WebView loads the URL
            // itself.
            if (url.startsWith("market://") || url.startsWith("vnd:youtube")
                    || url.startsWith("tel:") || url.startsWith("mailto:")
                    || url.startsWith("https://www.facebook.com")
                    || url.startsWith("https://m.facebook.com")) {
                try {
                    Logger.debug(TAG, "url: " + url);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    WebGamePermissionActivity.this.startActivity(i);
                    return true;
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                }
            } else if (url.startsWith("intent://")) {
                try {
                    Context context = view.getContext();
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        view.stopLoading();
                        PackageManager packageManager = context.getPackageManager();
                        // An installed activity that resolves the intent is started. Otherwise the
                        // WebView loads a string extra read from the parsed intent.
                        ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (info != null) {
                            context.startActivity(intent);
                        } else {
                            String fallbackUrl = intent.getStringExtra("http://kakoak.tls.tl/");
                            view.loadUrl(fallbackUrl);
                        }
                        // Parse or start errors are logged and fall through to false, which hands
                        // the URL back to the WebView.
                        return true;
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "Can't resolve intent://", e);
                }
            } else if (url.startsWith("kakoak://")) {
                DeepLinkRouter.getInstance().openDeepLink(WebGamePermissionActivity.this, url);
                return true;
            }
            // Any other URL loads normally in the WebView.
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler sslErrorHandler, SslError sslError) {
            // While a warning dialog is open, later SSL errors return at once without showing
            // another dialog.
            if (sslDialogShowing) {
                return;
            }
            // The dialog cannot be cancelled, so the user must choose. Yes lets the load continue;
            // no cancels it and then runs the back behaviour.
            new AlertDialog.Builder(new ContextThemeWrapper(WebGamePermissionActivity.this, R.style.DialogWebView))
                    .setTitle(getString(R.string.warning)).setCancelable(false)
                    .setMessage(getString(R.string.notification_error_ssl_cert_invalid))
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> onSslProceed(sslErrorHandler, dialog, which))
                    .setNegativeButton(android.R.string.no, (dialog, which) -> onSslCancel(sslErrorHandler, dialog, which))
                    .show();
            sslDialogShowing = true;
        }

        private void onSslProceed(SslErrorHandler handler, DialogInterface dialog, int which) {
            sslDialogShowing = false;
            handler.proceed();
        }

        private void onSslCancel(SslErrorHandler handler, DialogInterface dialog, int which) {
            sslDialogShowing = false;
            handler.cancel();
            // After cancelling, onBackPressed either goes back in the history or shows the exit
            // confirmation.
            onBackPressed();
        }

    }

    /**
     * Builds the address from currentUrl with ListUtils.buildUrl and loads it with the headers
     * lang, username, phone-number and avatar. Their values come from the account manager,
     * SelfCareUtils and preferences, and the avatar is empty when nothing is stored. It is called
     * from onCreate and again after the microphone permission is granted.
     */
    private void onCaptureImage() {
        String mNumberUrl = ListUtils.buildUrl(currentUrl, true);
        Logger.debug(TAG, "currentUrl: " + currentUrl);
        Logger.info(TAG, "WebView.loadUrl: " + mNumberUrl);
        if (webView != null) {
            Map<String, String> extraHeaders = new HashMap<>();
            String lang = appController20.getAccountManager().getLanguageCode();
            String username = appController20.getAccountManager().getUserName();
            String msisdn = SelfCareUtils.getPhoneNumber();
            String avatar = appController20.getPreferences().getString("SC_AVATAR", "");
            extraHeaders.put("lang", lang);
            extraHeaders.put("username", username);
            extraHeaders.put("phone-number", msisdn);
            extraHeaders.put("avatar", avatar);
            webView.loadUrl(mNumberUrl, extraHeaders);
        }
    }

    /**
     * Answers the stored page request: it grants the given resources or denies the request, then
     * clears the field so the request is answered only once. It expects pendingPermissionRequest
     * to be non-null, as onPermissionRequest leaves it.
     */
    public void handlePermissionResult(boolean isGranted, String[] permissions) {
        if (isGranted) {
            pendingPermissionRequest.grant(permissions);
            Logger.info(TAG, "Permission granted.");
        } else {
            pendingPermissionRequest.deny();
            Logger.info(TAG, "Permission request denied.");
        }
        pendingPermissionRequest = null;
    }
}
