/*
 * Binds the news attachment layout: a LinearLayout root with a cover image and TextViews for site
 * and title. inflate builds the tree and defers to bind, which finds the three children by id in
 * order. At the first one absent, it throws an exception naming the missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class IncludeWriteStatusNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCoverNews;

    @NonNull
    public final TextView tvSiteNews;

    @NonNull
    public final TextView tvTitleNews;

    private IncludeWriteStatusNewsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivCoverNews, @NonNull TextView tvSiteNews,
            @NonNull TextView tvTitleNews) {
        this.rootView = rootView;
        this.ivCoverNews = ivCoverNews;
        this.tvSiteNews = tvSiteNews;
        this.tvTitleNews = tvTitleNews;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeWriteStatusNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeWriteStatusNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done after inflation rather than by the inflater. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(AppResources.layout.include_write_status_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeWriteStatusNewsBinding bind(@NonNull View rootView) {
        int id;
        // Order is cover, site, title. id is set before each lookup, so the error path reports
        // whichever lookup broke out first.
        missingId: {
            id = AppResources.id.iv_cover_news;
            AppCompatImageView ivCoverNews = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverNews == null) {
                break missingId;
            }

            id = AppResources.id.tv_site_news;
            TextView tvSiteNews = ViewBindings.findChildViewById(rootView, id);
            if (tvSiteNews == null) {
                break missingId;
            }

            id = AppResources.id.tv_title_news;
            TextView tvTitleNews = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNews == null) {
                break missingId;
            }

            // Requires a LinearLayout root; otherwise the cast throws ClassCastException.
            return new IncludeWriteStatusNewsBinding((LinearLayout) rootView, ivCoverNews,
                    tvSiteNews, tvTitleNews);
        }
        // getResourceName gives a readable id for the message and throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
