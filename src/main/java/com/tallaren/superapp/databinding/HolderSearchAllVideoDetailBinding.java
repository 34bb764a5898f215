/*
 * Binds the video-detail search row layout. inflate loads the layout and gives its root to bind.
 * bind looks up ten required children in field order, aborts with a NullPointerException naming
 * the first missing ID, and otherwise passes all views to the private constructor. The root must
 * be a LinearLayout and is stored as both rootView and layoutRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.widget.AspectRatioView;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class HolderSearchAllVideoDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * androidx CardView; the lookup's cast requires the cv_duration view to be a CardView.
     */
    public final CardView cvDuration;

    public final AppCompatImageView ivCover;

    public final AppCompatImageView ivMore;

    /**
     * Typed as the app's AspectRatioView, so the layout_cover view must be that class for bind to
     * succeed.
     */
    public final AspectRatioView layoutCover;

    public final LinearLayout layoutRoot;

    public final TextView tvChannel;

    /**
     * Typed as the app's TextDrawableView. The tv_created_date ID is resolved only within this
     * root, so other layouts may give a view with the same ID a different class.
     */
    public final TextDrawableView tvCreatedDate;

    public final TextView tvDuration;

    public final TextView tvTitle;

    public final TextView tvView;

    public final TextView tvViewAll;

    private HolderSearchAllVideoDetailBinding(
            LinearLayout rootView,
            CardView cvDuration, AppCompatImageView ivCover, AppCompatImageView ivMore,
            AspectRatioView layoutCover, LinearLayout layoutRoot, TextView tvChannel,
            TextDrawableView tvCreatedDate, TextView tvDuration, TextView tvTitle, TextView tvView,
            TextView tvViewAll) {
        this.rootView = rootView;

        this.cvDuration = cvDuration;
        this.ivCover = ivCover;
        this.ivMore = ivMore;
        this.layoutCover = layoutCover;
        this.layoutRoot = layoutRoot;
        this.tvChannel = tvChannel;
        this.tvCreatedDate = tvCreatedDate;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
        this.tvView = tvView;
        this.tvViewAll = tvViewAll;
    }

    public static HolderSearchAllVideoDetailBinding bind(View rootView) {

        int id;
        // A null lookup breaks here with id naming the missing view; only full success reaches the
        // return.
        missingId: {
            id = AppResources.id.cv_duration;
            // findChildViewById searches the root's descendants and returns null when none has
            // this ID.
            CardView cvDuration = ViewBindings.findChildViewById(rootView, id);
            if (cvDuration == null) {
                break missingId;
            }

            id = AppResources.id.iv_cover;
            AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = AppResources.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = AppResources.id.layout_cover;
            AspectRatioView layoutCover = ViewBindings.findChildViewById(rootView, id);
            if (layoutCover == null) {
                break missingId;
            }

            // Cast without a lookup, after four children have been found; a non-LinearLayout root
            // throws ClassCastException.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = AppResources.id.tv_channel;
            TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvChannel == null) {
                break missingId;
            }

            id = AppResources.id.tv_created_date;
            TextDrawableView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatedDate == null) {
                break missingId;
            }

            id = AppResources.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = AppResources.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = AppResources.id.tv_view;
            TextView tvView = ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }

            // Tenth and last lookup. For example, if only tv_view_all is missing, this is the one
            // that breaks.
            id = AppResources.id.tv_view_all;
            TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            // The positional order must match the constructor, which has several TextView
            // parameters in a row that could be swapped without a compile error.
            return new HolderSearchAllVideoDetailBinding((LinearLayout) rootView, cvDuration,
                    ivCover, ivMore, layoutCover, layoutRoot, tvChannel, tvCreatedDate, tvDuration,
                    tvTitle, tvView, tvViewAll);
        }
        // getResourceName expands the failing ID to a full name such as package:id/tv_view_all.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HolderSearchAllVideoDetailBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static HolderSearchAllVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the layout parameters during inflation. Attachment
        // is done separately so that bind receives the layout's own root.
        View root = inflater.inflate(AppResources.layout.holder_search_all_video_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        // Same object as layoutRoot, typed as LinearLayout.
        return rootView;
    }
}
