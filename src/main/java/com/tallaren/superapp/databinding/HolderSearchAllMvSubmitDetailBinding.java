/*
 * Binds the holder_search_all_mv_submit_detail layout: a LinearLayout root holding a cover icon, a
 * more icon, a RelativeLayout info block, a title and a description. inflate creates the tree and
 * passes it to bind. bind resolves the five children by id in declaration order and returns the
 * binding only if all exist. The first child not found ends the lookups with a
 * NullPointerException.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class HolderSearchAllMvSubmitDetailBinding implements ViewBinding {
    /**
     * Same view as layoutRoot, and getRoot returns it; bind casts the root to LinearLayout for
     * both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final RelativeLayout layoutInfo;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller, once all lookups have succeeded.
     */
    private HolderSearchAllMvSubmitDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCover,
            @NonNull AppCompatImageView ivMore, @NonNull RelativeLayout layoutInfo, @NonNull LinearLayout layoutRoot,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivMore = ivMore;
        this.layoutInfo = layoutInfo;
        this.layoutRoot = layoutRoot;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderSearchAllMvSubmitDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderSearchAllMvSubmitDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so root is the inflated layout. addView then
        // attaches it on request and throws when parent is null.
        View root = inflater.inflate(R.layout.holder_search_all_mv_submit_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderSearchAllMvSubmitDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run iv_cover, iv_more, layout_info, tv_description, tv_title. The break carries
        // the id set just before the failed lookup, for example R.id.tv_description when only that
        // text is missing.
        missingId: {
            id = R.id.iv_cover;
            AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.layout_info;
            RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            // Cast, not a lookup; a root of another class throws ClassCastException.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views.
            return new HolderSearchAllMvSubmitDetailBinding((LinearLayout) rootView, ivCover, ivMore, layoutInfo,
                    layoutRoot, tvDescription, tvTitle);
        }
        // Maps the failing id to a name such as com.tallaren.superapp:id/iv_more for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
