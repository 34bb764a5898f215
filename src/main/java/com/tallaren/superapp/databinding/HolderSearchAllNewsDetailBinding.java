/*
 * Binds the news-detail search row layout to typed fields. Either inflate overload loads the
 * layout and hands its root to bind. bind looks up each required child by ID and builds the
 * immutable holder through the private constructor. Lookups run in a fixed order and stop at the
 * first absent child, whose ID is the one reported. The root must be a LinearLayout, and it is
 * stored twice, as rootView and as layoutRoot, so both names refer to the same object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HolderSearchAllNewsDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same instance as layoutRoot, because bind passes the one root
     * for both.
     */
    private final LinearLayout rootView;

    public final RoundedImageView ivCover;

    public final AppCompatImageView ivMore;

    public final LinearLayout layoutInfo;

    public final LinearLayout layoutRoot;

    public final TextView tvCreatedDate;

    public final TextView tvFixedDot;

    public final TextView tvSource;

    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind with each view already found and non-null.
     */
    private HolderSearchAllNewsDetailBinding(
            LinearLayout rootView,
            RoundedImageView ivCover, AppCompatImageView ivMore,
            LinearLayout layoutInfo, LinearLayout layoutRoot, TextView tvCreatedDate,
            TextView tvFixedDot, TextView tvSource, TextView tvTitle) {
        this.rootView = rootView;

        this.ivCover = ivCover;
        this.ivMore = ivMore;
        this.layoutInfo = layoutInfo;
        this.layoutRoot = layoutRoot;
        this.tvCreatedDate = tvCreatedDate;
        this.tvFixedDot = tvFixedDot;
        this.tvSource = tvSource;
        this.tvTitle = tvTitle;
    }

    public static HolderSearchAllNewsDetailBinding bind(View rootView) {

        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the ID that
        // was being searched, so the code after the block knows which view to name.
        missingId: {
            id = AppResources.id.iv_cover;
            // findChildViewById searches the root's descendants and returns null when none carries
            // the ID. The generic result is cast to RoundedImageView on assignment, so a view of
            // another class with this ID throws ClassCastException here.
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = AppResources.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = AppResources.id.layout_info;
            LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            // The root itself is taken without a lookup. A root that is not a LinearLayout throws
            // ClassCastException here, after the first three lookups have already succeeded.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = AppResources.id.tv_created_date;
            TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatedDate == null) {
                break missingId;
            }

            id = AppResources.id.tv_fixed_dot;
            TextView tvFixedDot = ViewBindings.findChildViewById(rootView, id);
            if (tvFixedDot == null) {
                break missingId;
            }

            id = AppResources.id.tv_source;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            id = AppResources.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new HolderSearchAllNewsDetailBinding((LinearLayout) rootView, ivCover, ivMore,
                    layoutInfo, layoutRoot, tvCreatedDate, tvFixedDot, tvSource, tvTitle);
        }
        // Reached only through a break. For example, if every child but tv_title exists, id is
        // AppResources.id.tv_title and the message ends with a name of the form
        // package:id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HolderSearchAllNewsDetailBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters from the layout file are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    public static HolderSearchAllNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps the returned view the
        // layout root rather than the parent. attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.holder_search_all_news_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
