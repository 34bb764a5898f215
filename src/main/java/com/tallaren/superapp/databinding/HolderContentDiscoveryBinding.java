/*
 * Binds the holder_content_discovery layout: a RelativeLayout root holding an AspectImageView
 * thumbnail and a title TextView. Either inflate method inflates the layout and ends in bind, and
 * bind can also wrap an existing view. bind looks up the thumbnail and then the title. It throws a
 * NullPointerException naming the first id not found.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.imageview.AspectImageView;

public final class HolderContentDiscoveryBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    /**
     * The lookup result is cast to AspectImageView when it is assigned in bind. A view of another
     * class with this id throws ClassCastException there instead of being reported as missing.
     */
    @androidx.annotation.NonNull
    public final AspectImageView imgThumbContentDiscovery;
    @androidx.annotation.NonNull
    public final TextView tvwTitleContentDiscovery;

    private HolderContentDiscoveryBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull AspectImageView imgThumbContentDiscovery,
            @androidx.annotation.NonNull TextView tvwTitleContentDiscovery) {
        this.rootView = rootView;
        this.imgThumbContentDiscovery = imgThumbContentDiscovery;
        this.tvwTitleContentDiscovery = tvwTitleContentDiscovery;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HolderContentDiscoveryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HolderContentDiscoveryBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters; attachment is done by the check below and needs
        // a non-null parent when requested.
        View root = inflater.inflate(AppResources.layout.holder_content_discovery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HolderContentDiscoveryBinding bind(@androidx.annotation.NonNull View rootView) {
        // After a break, id names the lookup that failed. For example, if only the title is
        // absent, it holds tvw_title_content_discovery.
        int id;
        // A break skips the return and lands on the throw below.
        missingId: {
            id = AppResources.id.img_thumb_content_discovery;
            AspectImageView imgThumbContentDiscovery = ViewBindings.findChildViewById(rootView, id);
            if (imgThumbContentDiscovery == null) {
                break missingId;
            }
            id = AppResources.id.tvw_title_content_discovery;
            TextView tvwTitleContentDiscovery = ViewBindings.findChildViewById(rootView, id);
            if (tvwTitleContentDiscovery == null) {
                break missingId;
            }

            // Reached only when both children exist; the root must be a RelativeLayout or this
            // cast throws.
            return new HolderContentDiscoveryBinding((RelativeLayout) rootView, imgThumbContentDiscovery,
                    tvwTitleContentDiscovery);
        }
        // The failed id's resource name becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
