/*
 * Binds the video attachment layout: an AspectRatioView root with a cover image and a title
 * TextView. Both inflate overloads finish in bind, which finds the two children by id. If either
 * is absent, it throws, naming the first missing one.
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

public final class IncludeWriteStatusVideoBinding implements ViewBinding {
    @NonNull
    private final AspectRatioView rootView;

    @NonNull
    public final AppCompatImageView ivCoverVideo;

    @NonNull
    public final TextView tvTitleVideo;

    private IncludeWriteStatusVideoBinding(@NonNull AspectRatioView rootView,
            @NonNull AppCompatImageView ivCoverVideo, @NonNull TextView tvTitleVideo) {
        this.rootView = rootView;
        this.ivCoverVideo = ivCoverVideo;
        this.tvTitleVideo = tvTitleVideo;
    }

    @NonNull
    @Override
    public AspectRatioView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeWriteStatusVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeWriteStatusVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here; attaching happens next and needs a
        // non-null parent.
        View root = inflater.inflate(AppResources.layout.include_write_status_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeWriteStatusVideoBinding bind(@NonNull View rootView) {
        int id;
        // If iv_cover_video is missing, the block exits before tv_title_video is looked up, so
        // only the cover id is reported.
        missingId: {
            id = AppResources.id.iv_cover_video;
            AppCompatImageView ivCoverVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverVideo == null) {
                break missingId;
            }

            id = AppResources.id.tv_title_video;
            TextView tvTitleVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleVideo == null) {
                break missingId;
            }

            // The root must be an AspectRatioView or the cast throws ClassCastException.
            return new IncludeWriteStatusVideoBinding((AspectRatioView) rootView, ivCoverVideo,
                    tvTitleVideo);
        }
        // Reached only through a break; the message joins a fixed prefix with the resource name of
        // the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
