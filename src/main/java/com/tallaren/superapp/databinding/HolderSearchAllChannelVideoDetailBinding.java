/*
 * Binds the holder_search_all_channel_video_detail layout to typed fields: a RelativeLayout root
 * with a rounded cover image inside an AspectRatioView, a title and a view-all text. Both inflate
 * overloads end in bind. bind finds each required child by id in a fixed order and builds the
 * binding only when all are present. A missing child stops the lookups and raises a
 * NullPointerException naming that child's resource id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.base.widget.AspectRatioView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HolderSearchAllChannelVideoDetailBinding implements ViewBinding {
    /**
     * getRoot returns this field. It is the same object as layoutRoot, because bind passes one
     * cast root view for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final AspectRatioView layoutCover;

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvViewAll;

    private HolderSearchAllChannelVideoDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView ivCover, @NonNull AspectRatioView layoutCover,
            @NonNull RelativeLayout layoutRoot, @NonNull TextView tvTitle, @NonNull TextView tvViewAll) {
        this.rootView = rootView;
        this.ivCover = ivCover;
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
    public static HolderSearchAllChannelVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build the root's layout params from,
        // and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderSearchAllChannelVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, with attachment left off, so the view handed
        // to bind is the inflated layout itself. If attachToParent is true and parent is null, the
        // call fails at addView.
        View root = inflater.inflate(R.layout.holder_search_all_channel_video_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderSearchAllChannelVideoDetailBinding bind(@NonNull View rootView) {
        int id;
        // Every step writes id before its lookup, so breaking out leaves id holding the first
        // child that was not found.
        missingId: {
            id = R.id.iv_cover;
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.layout_cover;
            AspectRatioView layoutCover = ViewBindings.findChildViewById(rootView, id);
            if (layoutCover == null) {
                break missingId;
            }

            // The root is cast directly rather than looked up, which throws ClassCastException if
            // the layout's root is not a RelativeLayout.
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

            return new HolderSearchAllChannelVideoDetailBinding((RelativeLayout) rootView, ivCover, layoutCover,
                    layoutRoot, tvTitle, tvViewAll);
        }
        // Example: if iv_cover and layout_cover are found but tv_title is absent, id is
        // R.id.tv_title and the message ends in com.tallaren.superapp:id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
