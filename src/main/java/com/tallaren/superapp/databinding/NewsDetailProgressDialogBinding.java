/*
 * Wraps the news_detail_progress_dialog layout: a RelativeLayout root and the pb_loading progress
 * bar inside it. inflate always routes through bind, which requires pb_loading to exist under the
 * root. If it does not, bind throws a NullPointerException naming the ID.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class NewsDetailProgressDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar pbLoading;

    private NewsDetailProgressDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar pbLoading) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsDetailProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the root only picks up layout params from parent. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.news_detail_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsDetailProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsDetailProgressDialogBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its ID still set for the error message.
        int id;
        missingId: {
            id = R.id.pb_loading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so binding a view of another type throws
            // ClassCastException.
            return new NewsDetailProgressDialogBinding((RelativeLayout) rootView, pbLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
