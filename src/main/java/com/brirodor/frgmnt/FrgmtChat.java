/*
 * Shows a chat page in a WebView inside a retained dialog fragment. Each time the fragment starts
 * it checks the network, wires the back button and WebView settings, and reads the bundled
 * chat.html asset. It then fills the page's {domain}, {chatUrl}, {username} and {url} placeholders
 * from config and from setUserName, and loads the result as HTML. When offline, it shows the
 * network dialog instead.
 */
package com.brirodor.frgmnt;

import android.app.Dialog;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.brirodor.AppResourceIds;
import com.brirodor.BriroDor;
import com.brirodor.util.LogUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;

public class FrgmtChat extends BaseFrgmt {

    private View chatView;
    private WebView webViewChat;
    private String domain;
    private String userName;
    private String chatUrl;

    /**
     * Returns "" for a null stream and decodes the bytes as UTF-8 in 1024-character chunks. An
     * IOException while reading is logged, and the text read so far is returned. The stream is
     * left open; the caller closes it.
     */
    public static String convertStreamToString(InputStream is) throws java.io.IOException {
        if (is == null) return "";
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];

        Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        try {
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (java.io.IOException e) {
            LogUtil.d("", e);
        }
        return writer.toString();
    }

    View.OnClickListener onBackButtonListenner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FrgmtChat.this.dismiss();
        }
    };

    /**
     * Retained, so the fragment instance survives configuration changes such as rotation.
     */
    public FrgmtChat() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NORMAL;
        int theme = AppResourceIds.style.MY_DIALOG;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatView = inflater.inflate(AppResourceIds.layout.chat_view, container);
        return chatView;
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        // For a retained fragment, clearing the dismiss message stops the view being destroyed
        // from dismissing the dialog on a configuration change.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen rebuilds the view settings and reloads
        // the page.
        checkNetWorkConnection();
    }

    @Override
    protected void checkNetWorkConnection() {
        if (!isNetworkConnected()) {
            showNotConnectNetworkDialog();
        } else {
            // Stops when the fragment is detached, because reading the assets below needs a
            // context.
            if (getContext() == null || !isAdded()){
                return;
            }
            initChatView();
            loadDataWebView();
        }
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private void initChatView() {
        ImageView iv_back = (ImageView) chatView.findViewById(AppResourceIds.id.iv_back);
        webViewChat = (WebView) chatView.findViewById(AppResourceIds.id.wv_chat);

        iv_back.setOnClickListener(onBackButtonListenner);
        // Plain clients keep navigation inside the WebView and enable the page's JavaScript
        // dialogs. JavaScript, DOM storage, script-opened windows and media playback without a
        // user tap are all turned on for the chat page.
        webViewChat.setWebViewClient(new WebViewClient());
        webViewChat.setWebChromeClient(new WebChromeClient());
        webViewChat.getSettings().setDomStorageEnabled(true);
        webViewChat.getSettings().setJavaScriptEnabled(true);
        webViewChat.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webViewChat.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    // Fills the placeholders of the bundled chat page and loads it
    private void loadDataWebView() {
        AssetManager assetManager = getContext().getAssets();
        try {
            InputStream in = assetManager.open("chat.html", AssetManager.ACCESS_BUFFER);
            if (in != null) {
                String str = convertStreamToString(in);
                String chatUrl = BriroDor.instance.getConfig().chatUrl;
                // A malformed chatUrl throws here; the catch below logs it and nothing is loaded.
                URL url = new URL(chatUrl);
                String host = url.getHost();

                int port = url.getPort();
                String strPort = String.valueOf(port);
                String protocol = url.getProtocol();

                String hostUrl = protocol + "://" + host;
                String strUrl = hostUrl;

                if(port > 0){
                    strUrl = protocol + "://" + host + ":" + strPort;
                }

                str = str.replace("{domain}", BriroDor.instance.getConfig().domainHtml);
                str = str.replace("{chatUrl}", chatUrl);
                // setUserName must be called first: a null name makes replace throw, the catch
                // logs it, and the page is not loaded.
                str = str.replace("{username}", userName);
                str = str.replace("{url}", strUrl);
                in.close();
                // The HTML is loaded from the string with no base URL and no history URL.
                webViewChat.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
            }
        } catch (Exception e) {
            LogUtil.d("", e);
        }
    }
}
