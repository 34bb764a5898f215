/*
 * Exposes the thumbnail card, its image and a name label from the movies_carosuel_item_only_thumb
 * layout, rooted in a RelativeLayout. inflate builds the view tree and hands it to bind, and bind
 * can also be called on a view inflated elsewhere. bind resolves cv_thumb_container,
 * imv_movie_thumb and tv_name in that order and stops at the first one not found. When two are
 * absent, only the earlier of them in that order is named in the exception.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class MoviesCarosuelItemOnlyThumbBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvThumbContainer;

    @NonNull
    public final AppCompatImageView imvMovieThumb;

    @NonNull
    public final AppCompatTextView tvName;

    private MoviesCarosuelItemOnlyThumbBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cvThumbContainer, @NonNull AppCompatImageView imvMovieThumb,
            @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.cvThumbContainer = cvThumbContainer;
        this.imvMovieThumb = imvMovieThumb;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoviesCarosuelItemOnlyThumbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it. The explicit addView below does the attaching, so parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.movies_carosuel_item_only_thumb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoviesCarosuelItemOnlyThumbBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller adds getRoot() to a container
        // itself if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoviesCarosuelItemOnlyThumbBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its ID still set for the error message.
        int id;
        missingId: {
            id = R.id.cv_thumb_container;
            CardView cvThumbContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvThumbContainer == null) {
                break missingId;
            }

            id = R.id.imv_movie_thumb;
            AppCompatImageView imvMovieThumb = ViewBindings.findChildViewById(rootView, id);
            if (imvMovieThumb == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The root cast throws
            // ClassCastException if bind is given a view that is not a RelativeLayout.
            return new MoviesCarosuelItemOnlyThumbBinding((RelativeLayout) rootView,
                    cvThumbContainer, imvMovieThumb, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
