/*
 * Binds the holder_default_video layout: a LinearLayout root holding one RecyclerView. Either
 * inflate method inflates the layout and ends in bind, and bind can also wrap an existing view.
 * bind looks up the RecyclerView. If it is absent, bind throws a NullPointerException naming its
 * id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * The root here is a LinearLayout, so getRoot returns that type and bind casts to it.
 */
public final class HolderDefaultVideoBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final RecyclerView rcvListVideo;

    private HolderDefaultVideoBinding(
            @androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull RecyclerView rcvListVideo) {
        this.rootView = rootView;
        this.rcvListVideo = rcvListVideo;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HolderDefaultVideoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HolderDefaultVideoBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters. Attachment happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.holder_default_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HolderDefaultVideoBinding bind(@androidx.annotation.NonNull View rootView) {
        // With a single lookup, a break always reports rcv_list_video.
        int id;
        // A break skips the return and reaches the throw.
        missingId: {
            id = AppResources.id.rcv_list_video;
            RecyclerView rcvListVideo = ViewBindings.findChildViewById(rootView, id);
            if (rcvListVideo == null) {
                break missingId;
            }

            // Reached only when the RecyclerView exists; a root that is not a LinearLayout fails
            // this cast.
            return new HolderDefaultVideoBinding((LinearLayout) rootView, rcvListVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
