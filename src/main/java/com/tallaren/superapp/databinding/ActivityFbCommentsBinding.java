/*
 * Binds the activity_fb_comments layout: inflate expands it, and bind resolves each required child
 * by id. The result is a binding that holds the root and one final reference per child, or an
 * exception naming the first id not found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class ActivityFbCommentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final WebView commentsView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout webviewFrame;

    private ActivityFbCommentsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnClose, @NonNull WebView commentsView,
            @NonNull ProgressBar progressBar, @NonNull FrameLayout webviewFrame) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.commentsView = commentsView;
        this.progressBar = progressBar;
        this.webviewFrame = webviewFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFbCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFbCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root, not parent;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_fb_comments, parent, false);
        if (attachToParent) {
            // Dereferences parent, so attachToParent true with a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFbCommentsBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view can be reported by its resource name.
        int id;
        // Lookups stop at the first null by breaking out of this block, which leaves id on that
        // view; for example, a missing progressBar skips the webview_frame check.
        missingId: {
            id = R.id.btn_close;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.commentsView;
            WebView commentsView = ViewBindings.findChildViewById(rootView, id);
            if (commentsView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webview_frame;
            FrameLayout webviewFrame = ViewBindings.findChildViewById(rootView, id);
            if (webviewFrame == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views.
            return new ActivityFbCommentsBinding((ConstraintLayout) rootView, btnClose, commentsView,
                    progressBar, webviewFrame);
        }
        // Resolves the leftover id to its resource name and throws, so a layout without a required
        // view fails at bind time rather than at first use of a field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
