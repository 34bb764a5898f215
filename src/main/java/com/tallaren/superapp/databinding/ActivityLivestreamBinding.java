/*
 * Binds the activity_livestream layout. inflate builds the tree and passes its root to bind, which
 * looks up the two frame containers, the image view and the comment pager by id. It hands them,
 * with the root, to the private constructor. The resulting public final fields give callers typed
 * access without further lookups, and bind throws an exception naming the first view it cannot
 * find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.NonSwipeableViewPager;

public final class ActivityLivestreamBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frController;

    @NonNull
    public final FrameLayout frVideo;

    @NonNull
    public final AppCompatImageView ivVideo;

    @NonNull
    public final NonSwipeableViewPager pagerComment;

    private ActivityLivestreamBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frController,
            @NonNull FrameLayout frVideo, @NonNull AppCompatImageView ivVideo,
            @NonNull NonSwipeableViewPager pagerComment) {
        this.rootView = rootView;
        this.frController = frController;
        this.frVideo = frVideo;
        this.ivVideo = ivVideo;
        this.pagerComment = pagerComment;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLivestreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLivestreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the layout params come from parent; attaching is done
        // separately by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.activity_livestream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLivestreamBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking out of this block skips the return and falls through to the error path;
        // frController is looked up first, so if both frController and frVideo are absent only
        // frController is named.
        missingId: {
            id = AppResources.id.frController;
            FrameLayout frController = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frController == null) {
                break missingId;
            }

            id = AppResources.id.frVideo;
            FrameLayout frVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frVideo == null) {
                break missingId;
            }

            id = AppResources.id.ivVideo;
            AppCompatImageView ivVideo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = AppResources.id.pagerComment;
            // The cast requires the view under pagerComment to be a NonSwipeableViewPager,
            // otherwise a ClassCastException is thrown instead of the missing-view message.
            NonSwipeableViewPager pagerComment = (NonSwipeableViewPager) ViewBindings.findChildViewById(rootView, id);
            if (pagerComment == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout; it is cast only once all four children
            // have been found.
            return new ActivityLivestreamBinding((RelativeLayout) rootView, frController, frVideo, ivVideo,
                    pagerComment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
