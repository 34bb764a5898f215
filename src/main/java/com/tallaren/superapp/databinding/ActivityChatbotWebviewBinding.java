/*
 * Binds the activity_chatbot_webview layout, a ConstraintLayout root holding one required WebView.
 * inflate creates the tree, and bind checks for the WebView before wrapping both.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ActivityChatbotWebviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final WebView webView;

    private ActivityChatbotWebviewBinding(ConstraintLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    public static ActivityChatbotWebviewBinding bind(View view) {
        int id = AppResources.id.web_view;
        // A null result also arises when the view passed in is not a ViewGroup, since there are
        // then no children to search.
        WebView webView = ViewBindings.findChildViewById(view, id);
        if (webView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // The cast comes after the lookup, so a wrong root type is reported only once the WebView
        // has been found.
        return new ActivityChatbotWebviewBinding((ConstraintLayout) view, webView);
    }

    public static ActivityChatbotWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChatbotWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(AppResources.layout.activity_chatbot_webview, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
