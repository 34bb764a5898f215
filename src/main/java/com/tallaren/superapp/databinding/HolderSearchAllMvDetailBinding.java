/*
 * Binds the holder_search_all_mv_detail layout: a RelativeLayout root with a cover icon inside an
 * AspectRatioView, a more icon, a title and a view-all text. The inflate overloads feed bind,
 * which looks up five children by id in a fixed order. bind builds the binding only when each
 * child is present, and otherwise throws naming the first one missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.base.widget.AspectRatioView;

public final class HolderSearchAllMvDetailBinding implements ViewBinding {
    /**
     * getRoot returns this field. It is the same view as layoutRoot, since bind uses one cast for
     * both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final AspectRatioView layoutCover;

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvViewAll;

    /**
     * Private, so instances come only from bind after every lookup succeeds.
     */
    private HolderSearchAllMvDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivCover,
            @NonNull AppCompatImageView ivMore, @NonNull AspectRatioView layoutCover,
            @NonNull RelativeLayout layoutRoot, @NonNull TextView tvTitle, @NonNull TextView tvViewAll) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivMore = ivMore;
        this.layoutCover = layoutCover;
        this.layoutRoot = layoutRoot;
        this.tvTitle = tvTitle;
        this.tvViewAll = tvViewAll;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderSearchAllMvDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderSearchAllMvDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the addView below, so root is the inflated layout. If
        // attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(R.layout.holder_search_all_mv_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderSearchAllMvDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup, so the break leaves the first missing id. For example,
        // with both icons found but layout_cover absent, id is R.id.layout_cover and the text
        // lookups never run.
        missingId: {
            id = R.id.iv_cover;
            // A view found under this id but of another class throws ClassCastException on
            // assignment.
            AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.layout_cover;
            AspectRatioView layoutCover = ViewBindings.findChildViewById(rootView, id);
            if (layoutCover == null) {
                break missingId;
            }

            // The root is cast, not searched for; a root that is not a RelativeLayout throws
            // ClassCastException.
            RelativeLayout layoutRoot = (RelativeLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_view_all;
            TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            return new HolderSearchAllMvDetailBinding((RelativeLayout) rootView, ivCover, ivMore, layoutCover,
                    layoutRoot, tvTitle, tvViewAll);
        }
        // The id is turned into a name such as com.tallaren.superapp:id/tv_view_all so the error
        // shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
