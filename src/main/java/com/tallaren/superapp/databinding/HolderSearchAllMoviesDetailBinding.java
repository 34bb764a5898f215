/*
 * Binds the holder_search_all_movies_detail layout: a RelativeLayout root with a rounded cover
 * inside an AspectRatioView, a more icon, and texts for title, subtitle, narrative, duration,
 * view, current episode and total episode. inflate produces the view tree, and bind resolves the
 * ten children by id in declaration order. The binding is built only when every child is present.
 * Any absent child aborts the search with a NullPointerException carrying that child's resource
 * name.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class HolderSearchAllMoviesDetailBinding implements ViewBinding {
    /**
     * getRoot hands this back; layoutRoot holds the same view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final AspectRatioView layoutCover;

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final TextView tvCurrentEpisode;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvNarrative;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalEpisode;

    @NonNull
    public final TextView tvView;

    /**
     * Private constructor fed by bind, where rootView and layoutRoot arrive as the same object.
     */
    private HolderSearchAllMoviesDetailBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivCover,
            @NonNull AppCompatImageView ivMore, @NonNull AspectRatioView layoutCover,
            @NonNull RelativeLayout layoutRoot, @NonNull TextView tvCurrentEpisode, @NonNull TextView tvDuration,
            @NonNull TextView tvNarrative, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
            @NonNull TextView tvTotalEpisode, @NonNull TextView tvView) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivMore = ivMore;
        this.layoutCover = layoutCover;
        this.layoutRoot = layoutRoot;
        this.tvCurrentEpisode = tvCurrentEpisode;
        this.tvDuration = tvDuration;
        this.tvNarrative = tvNarrative;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvTotalEpisode = tvTotalEpisode;
        this.tvView = tvView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderSearchAllMoviesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent-based layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderSearchAllMoviesDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so root is the inflated layout itself.
        // addView attaches it afterwards and throws if parent is null.
        View root = inflater.inflate(R.layout.holder_search_all_movies_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderSearchAllMoviesDetailBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned ahead of each lookup, the labeled break leaves it at the first
        // missing child. With iv_cover, iv_more and layout_cover found but tv_current_episode
        // absent, id is R.id.tv_current_episode and the six later text lookups do not run.
        missingId: {
            id = R.id.iv_cover;
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_more;
            // A view found under this id but of another class throws ClassCastException on
            // assignment, not the missing-view exception.
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.layout_cover;
            // The search reaches all descendants of rootView, so how deeply a child is nested does
            // not affect whether it is found.
            AspectRatioView layoutCover = ViewBindings.findChildViewById(rootView, id);
            if (layoutCover == null) {
                break missingId;
            }

            // Taken from the root by cast rather than looked up, so a root that is not a
            // RelativeLayout throws ClassCastException.
            RelativeLayout layoutRoot = (RelativeLayout) rootView;

            id = R.id.tv_current_episode;
            TextView tvCurrentEpisode = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentEpisode == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_narrative;
            TextView tvNarrative = ViewBindings.findChildViewById(rootView, id);
            if (tvNarrative == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_episode;
            TextView tvTotalEpisode = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalEpisode == null) {
                break missingId;
            }

            id = R.id.tv_view;
            TextView tvView = ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned views.
            return new HolderSearchAllMoviesDetailBinding((RelativeLayout) rootView, ivCover, ivMore, layoutCover,
                    layoutRoot, tvCurrentEpisode, tvDuration, tvNarrative, tvSubtitle, tvTitle, tvTotalEpisode, tvView);
        }
        // Converts the failing id to a name such as com.tallaren.superapp:id/tv_duration so the
        // exception says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
