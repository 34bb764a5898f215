/*
 * Binds a RelativeLayout-rooted loading layout holding a plain View and a ShimmerFrameLayout from
 * the Shimmer library. bind resolves vNone and then videoShimmerFrameLayout, and throws a
 * NullPointerException with the resource name of the first one missing. The inflate overloads
 * inflate the layout and delegate to bind. The binding only holds references: nothing here starts
 * or stops the shimmer, so that happens through the exposed field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tallaren.superapp.AppResources;

public final class LayoutVideoDetailLoadingBinding implements ViewBinding {

    @NonNull private final RelativeLayout rootView;

    /**
     * Typed as View, so the lookup accepts any widget placed under this ID.
     */
    @NonNull public final View vNone;

    @NonNull public final ShimmerFrameLayout videoShimmerFrameLayout;

    private LayoutVideoDetailLoadingBinding(@NonNull RelativeLayout rootView, @NonNull View vNone,
                                            @NonNull ShimmerFrameLayout videoShimmerFrameLayout) {
        this.rootView = rootView;
        this.vNone = vNone;
        this.videoShimmerFrameLayout = videoShimmerFrameLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoDetailLoadingBinding bind(@NonNull View rootView) {
        
        // First of the two lookups; a miss here stops bind before the shimmer container is
        // searched.
        int id = AppResources.id.vNone;
        View vNone = ViewBindings.findChildViewById(rootView, id);
        if (vNone == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Searched only after vNone is found, so a layout missing both children reports vNone.
        id = AppResources.id.videoShimmerFrameLayout;
        ShimmerFrameLayout videoShimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
        if (videoShimmerFrameLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the passed view to be the RelativeLayout root; another type throws
        // ClassCastException.
        return new LayoutVideoDetailLoadingBinding((RelativeLayout) rootView, vNone,
                videoShimmerFrameLayout);
    }

    @NonNull
    public static LayoutVideoDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params during inflation; attaching happens by hand below
        // when requested, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(AppResources.layout.layout_video_detail_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
