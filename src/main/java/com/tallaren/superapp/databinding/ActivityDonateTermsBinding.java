/*
 * Binds the activity_donate_terms layout: inflate expands it, and bind finds the required children
 * by id, returning a binding only when all are present and otherwise throwing with the missing
 * id's name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityDonateTermsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivBack;

    @NonNull
    public final AppCompatTextView loginTitle;

    @NonNull
    public final WebView webView;

    private ActivityDonateTermsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivBack, @NonNull AppCompatTextView loginTitle,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.loginTitle = loginTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDonateTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDonateTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so root is the layout's own root, then attaches only on
        // request; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_donate_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDonateTermsBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view can be reported by its resource name.
        int id;
        // A null lookup breaks here to the throw below; the order ivBack, loginTitle, web_view
        // decides which id is reported when more than one view is absent.
        missingId: {
            id = R.id.ivBack;
            RoundedImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.loginTitle;
            AppCompatTextView loginTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginTitle == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // All lookups succeeded; the cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new ActivityDonateTermsBinding((ConstraintLayout) rootView, ivBack, loginTitle, webView);
        }
        // id holds the last id tried, for example R.id.web_view when only the WebView is missing,
        // and is resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
