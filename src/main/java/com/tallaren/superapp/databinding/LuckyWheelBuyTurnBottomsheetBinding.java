/*
 * Binds the lucky_wheel_buy_turn_bottomsheet layout to a RelativeLayout root with a required
 * CardView and a required WebView. Both inflate overloads hand the inflated tree to bind, which
 * checks ic_close_pls first and webview second before building the binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LuckyWheelBuyTurnBottomsheetBinding implements ViewBinding {
    public final CardView icClosePls;
    private final RelativeLayout rootView;
    public final WebView webview;

    private LuckyWheelBuyTurnBottomsheetBinding(RelativeLayout rootView, CardView icClosePls, WebView webview) {
        this.rootView = rootView;
        this.icClosePls = icClosePls;
        this.webview = webview;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LuckyWheelBuyTurnBottomsheetBinding bind(View rootView) {
        int viewId = AppResources.id.ic_close_pls;
        CardView icClosePls = (CardView) ViewBindings.findChildViewById(rootView, viewId);
        if (icClosePls != null) {
            viewId = AppResources.id.webview;
            // The local is named webView while the field is webview. Only the ID
            // AppResources.id.webview decides which view is found.
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, viewId);
            if (webView != null) {
                return new LuckyWheelBuyTurnBottomsheetBinding((RelativeLayout) rootView, icClosePls, webView);
            }
        }
        // If ic_close_pls is missing, the message names it and webview is never looked up. If only
        // webview is missing, viewId has already moved on, so the message names webview.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static LuckyWheelBuyTurnBottomsheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true calls addView on viewGroup, so a null parent is only usable with false,
     * as in the one-argument overload.
     */
    public static LuckyWheelBuyTurnBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.lucky_wheel_buy_turn_bottomsheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
