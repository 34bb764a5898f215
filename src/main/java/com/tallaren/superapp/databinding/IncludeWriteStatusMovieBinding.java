/*
 * Binds the movie attachment layout, whose root is an AspectRatioView rather than a framework
 * layout, with cover and poster images and category and title TextViews. Callers inflate through
 * either overload, both ending in bind, or bind an existing view. bind checks four ids in order
 * and throws on the first one missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.widget.AspectRatioView;

public final class IncludeWriteStatusMovieBinding implements ViewBinding {
    /**
     * Typed as AspectRatioView, so getRoot returns that type and bind casts to it.
     */
    @NonNull
    private final AspectRatioView rootView;

    @NonNull
    public final AppCompatImageView ivCoverMovie;

    @NonNull
    public final AppCompatImageView ivPosterMovie;

    @NonNull
    public final TextView tvCategoryMovie;

    @NonNull
    public final TextView tvTitleMovie;

    private IncludeWriteStatusMovieBinding(@NonNull AspectRatioView rootView,
            @NonNull AppCompatImageView ivCoverMovie, @NonNull AppCompatImageView ivPosterMovie,
            @NonNull TextView tvCategoryMovie, @NonNull TextView tvTitleMovie) {
        this.rootView = rootView;
        this.ivCoverMovie = ivCoverMovie;
        this.ivPosterMovie = ivPosterMovie;
        this.tvCategoryMovie = tvCategoryMovie;
        this.tvTitleMovie = tvTitleMovie;
    }

    @NonNull
    @Override
    public AspectRatioView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeWriteStatusMovieBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree without a parent, leaving the binding detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeWriteStatusMovieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false, so the parent gives layout params only. If
        // attachToParent is true and parent is null, addView fails.
        View root = inflater.inflate(AppResources.layout.include_write_status_movie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeWriteStatusMovieBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup under way, so a break lands below with the id of the missing child,
        // such as iv_poster_movie when only the poster is absent.
        missingId: {
            id = AppResources.id.iv_cover_movie;
            AppCompatImageView ivCoverMovie = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverMovie == null) {
                break missingId;
            }

            id = AppResources.id.iv_poster_movie;
            AppCompatImageView ivPosterMovie = ViewBindings.findChildViewById(rootView, id);
            if (ivPosterMovie == null) {
                break missingId;
            }

            id = AppResources.id.tv_category_movie;
            TextView tvCategoryMovie = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryMovie == null) {
                break missingId;
            }

            id = AppResources.id.tv_title_movie;
            TextView tvTitleMovie = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleMovie == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not an AspectRatioView.
            return new IncludeWriteStatusMovieBinding((AspectRatioView) rootView, ivCoverMovie,
                    ivPosterMovie, tvCategoryMovie, tvTitleMovie);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
