/*
 * Shows the social comments plugin for one post inside a WebView, with a close button, a progress
 * bar and a refresh menu item. newInstance stores the post URL and host activity, then
 * onCreateView turns on loading, sets up the WebView and loads a generated HTML page whose plugin
 * blocks all point at that URL. The plugin's login or share pages open as a second WebView stacked
 * in the frame through UriChromeClient. When such a page finishes on the close-popup URL,
 * UriWebViewClient removes it and loadComments rebuilds the page. The isLoading flag, set by
 * setLoading, decides whether the options menu is shown.
 */
package com.tallaren.superapp.newui.customview;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.R;
import com.tallaren.superapp.databinding.ActivityFbCommentsBinding;
import com.tallaren.superapp.newui.activity.MovieDetailActivity;
import com.tallaren.superapp.newui.base.BaseFragmentNew;

public class MovieCommentDialog extends BaseFragmentNew {
    public static final String TAG = "ActionBottomDialog";
    private ActivityFbCommentsBinding binding;
    private String postUrl;
    /**
     * True from onCreateView until a page finishes or fails on SSL; while true,
     * onCreateOptionsMenu adds no items.
     */
    boolean isLoading;
    private MovieDetailActivity movieDetailActivity;
    /**
     * Popup WebView created by onCreateWindow; it stays in the frame until the close-popup URL
     * finishes and the delayed task removes it.
     */
    private WebView mWebviewPop;

    @SuppressLint("SetJavaScriptEnabled")
    private void loadComments() {
        binding.commentsView.setWebViewClient(new UriWebViewClient());
        binding.commentsView.setWebChromeClient(new UriChromeClient());
        binding.commentsView.getSettings().setJavaScriptEnabled(true);
        binding.commentsView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.commentsView.getSettings().setDomStorageEnabled(true);
        // These two settings let the plugin script call window.open, which reaches
        // UriChromeClient.onCreateWindow instead of being dropped.
        binding.commentsView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.commentsView.getSettings().setSupportMultipleWindows(true);
        binding.commentsView.getSettings().setSupportZoom(false);
        binding.commentsView.getSettings().setBuiltInZoomControls(false);
        CookieManager.getInstance().setAcceptCookie(true);
        binding.commentsView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Third-party cookies are enabled for this view so the embedded plugin can keep its login
        // session.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.commentsView, true);
        // postUrl is placed into three data-href attributes as it is, so the like, send and
        // comments blocks all refer to the same post.
        String htmlFile = "<!doctype html> <html lang=\"en\"> <head></head> <body> <div id=\"fb-root\"></div>\n" +
                "<script>(function(d, s, id) {\n" +
                "var js, fjs = d.getElementsByTagName(s)[0];\n" +
                "if (d.getElementById(id)) return;\n" +
                "js = d.createElement(s); js.id = id;\n" +
                "js.src = 'https://connect.facebook.net/" + getString(R.string.cmt_facebook_language) + "/sdk.js#xfbml=1&version=v2.10&appId=YOUR_FACEBOOK_APP_ID';\n" +
                "fjs.parentNode.insertBefore(js, fjs);\n" +
                "}(document, 'script', 'facebook-jssdk'));</script><div class=\"fb-like\" data-href=\"" + postUrl + "\" " +
                "data-layout=\"button_count\" data-action=\"like\" data-size=\"small\" data-show-faces=\"false\" >" +
                "</div><div class=\"fb-send\" data-href=\"" + postUrl + "\" data-layout=\"button_count\"></div>" +
                "<div class=\"fb-comments\" data-width=\"100%\" data-colorscheme=\"dark\" data-href=\"" + postUrl + "\" data-numposts=\"5\"></div>" +
                "</body> </html>";
        // The HTML is loaded against a base URL, so the page and its scripts have that origin
        // rather than a blank one.
        binding.commentsView.loadDataWithBaseURL("http://www.nothing.com", htmlFile, "text/html", "UTF-8", null);
        binding.commentsView.setMinimumHeight(200);
    }

    public static MovieCommentDialog newInstance(String postUrl, MovieDetailActivity movieDetailActivity) {
        MovieCommentDialog fbCommentsDialog = new MovieCommentDialog();
        fbCommentsDialog.postUrl = postUrl;
        fbCommentsDialog.movieDetailActivity = movieDetailActivity;
        return fbCommentsDialog;
    }

    /**
     * Shared by the main view and each popup, so the reload rule in onPageFinished applies to
     * both.
     */
    private class UriWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only pages on m.facebook.com load in the WebView; any other host, or a URL with no
            // host (getHost null), returns true and is not loaded.
            return !"m.facebook.com".equals(Uri.parse(url).getHost());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Uri uri = Uri.parse(url);
            final String host = uri.getHost();
            setLoading(false);
            // The plugin ends its popup flow on this URL; after 600 ms the popup is taken off the
            // frame and the comments page is rebuilt, so a new login state shows.
            if (url.contains("/plugins/close_popup.php?reload")) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        binding.webviewFrame.removeView(mWebviewPop);
                        loadComments();
                    }
                }, 600);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            setLoading(false);
            // The load is cancelled and the spinner hidden, so a certificate error leaves the view
            // without the page.
            handler.cancel();
        }
    }

    class UriChromeClient extends WebChromeClient {

        @Override
        @SuppressLint("SetJavaScriptEnabled")
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {

            // Needs the host activity as the popup's context.
            if (movieDetailActivity != null) {

                mWebviewPop = new WebView(movieDetailActivity);
                mWebviewPop.setVerticalScrollBarEnabled(false);
                mWebviewPop.setHorizontalScrollBarEnabled(false);
                mWebviewPop.setWebViewClient(new UriWebViewClient());
                // Passes this same client to the popup, so any window the popup opens is handled
                // here too.
                mWebviewPop.setWebChromeClient(this);
                final WebSettings popupSettings = mWebviewPop.getSettings();
                popupSettings.setJavaScriptEnabled(true);
                popupSettings.setDomStorageEnabled(true);
                popupSettings.setSupportZoom(false);
                popupSettings.setBuiltInZoomControls(false);
                popupSettings.setSupportMultipleWindows(true);
                mWebviewPop.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                binding.webviewFrame.addView(mWebviewPop);
                // Handing the new view back through the transport message is how WebView connects
                // the window the script asked for.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(mWebviewPop);
                resultMsg.sendToTarget();

            }
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cmsg) {
            // Returning true marks page console messages as handled, so WebView does no default
            // logging for them.
            return true;
        }
    }

    private void setLoading(boolean loading) {
        isLoading = loading;
        if (loading) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
        if (movieDetailActivity != null) {
            // Makes the framework rebuild the menu, which reads isLoading again in
            // onCreateOptionsMenu.
            movieDetailActivity.invalidateOptionsMenu();
        }
    }

    public ActivityFbCommentsBinding getBinding() {
        return binding;
    }

    @Override
    public int getResIdView() {
        return 0;
    }

    @Override
    public String getName() {
        return "MovieCommentDialog";
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (!isLoading && movieDetailActivity != null) {
            movieDetailActivity.getMenuInflater().inflate(R.menu.fb_comments, menu);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            binding = ActivityFbCommentsBinding.inflate(inflater, container, false);
            // Replaces the reference from newInstance with the real host; a host that is not a
            // MovieDetailActivity throws and goes to the catch.
            movieDetailActivity = (MovieDetailActivity) requireActivity();
            // An empty URL only shows a toast; the page is still loaded with empty data-href
            // values.
            if (TextUtils.isEmpty(postUrl)) {
                if (movieDetailActivity != null)
                    Toast.makeText(movieDetailActivity, "The web url shouldn't be empty", Toast.LENGTH_LONG).show();
            }
            binding.btnClose.setOnClickListener(v -> {
                if (movieDetailActivity != null)
                    movieDetailActivity.hideComment();
            });

            setLoading(true);
            loadComments();
        }catch (Exception e){
            // Any failure while setting up leaves the screen through onBackPressed.
            onBackPressed();
        }
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home is consumed here and does nothing else.
            return true;
        }
        if (item.getItemId() == R.id.action_refresh) {
            // Reloads the current page and still falls through to the superclass.
            binding.commentsView.reload();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public ViewBinding setViewBinding() {
        // Overwrites the binding field with a new inflation, so whichever of this and onCreateView
        // runs last decides which views the other methods use.
        return binding = ActivityFbCommentsBinding.inflate(getLayoutInflater());
    }

}
