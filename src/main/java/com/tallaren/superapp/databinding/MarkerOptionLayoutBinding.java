/*
 * Binds marker_option_layout: a LinearLayout root over two TextView children, a RelativeLayout and
 * a ProgressLoading, all four required. bind resolves them in the order content, layout, progress,
 * title and builds the binding only when all are present. Both inflate overloads inflate the
 * resource and pass the result to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class MarkerOptionLayoutBinding implements ViewBinding {
    public final TextView markerOptionContent;
    /**
     * This is a child RelativeLayout, not the root; getRoot returns the LinearLayout instead.
     */
    public final RelativeLayout markerOptionLayout;
    public final ProgressLoading markerOptionProgress;
    public final TextView markerOptionTitle;
    private final LinearLayout rootView;

    private MarkerOptionLayoutBinding(LinearLayout rootView, TextView markerOptionContent, RelativeLayout markerOptionLayout, ProgressLoading markerOptionProgress, TextView markerOptionTitle) {
        this.rootView = rootView;
        this.markerOptionContent = markerOptionContent;
        this.markerOptionLayout = markerOptionLayout;
        this.markerOptionProgress = markerOptionProgress;
        this.markerOptionTitle = markerOptionTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MarkerOptionLayoutBinding bind(View rootView) {
        int viewId = AppResources.id.marker_option_content;
        TextView markerOptionContent = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (markerOptionContent != null) {
            viewId = AppResources.id.marker_option_layout;
            // The id marker_option_layout is looked up inside a tree inflated from the layout
            // resource of the same name. They are separate resource kinds, AppResources.id versus
            // AppResources.layout, and are not interchangeable.
            RelativeLayout markerOptionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (markerOptionLayout != null) {
                viewId = AppResources.id.marker_option_progress;
                ProgressLoading markerOptionProgress = (ProgressLoading) ViewBindings.findChildViewById(rootView, viewId);
                if (markerOptionProgress != null) {
                    viewId = AppResources.id.marker_option_title;
                    TextView markerOptionTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (markerOptionTitle != null) {
                        // The root is cast to LinearLayout only here, after all four children
                        // exist, so a missing child is reported before a root type mismatch.
                        return new MarkerOptionLayoutBinding((LinearLayout) rootView, markerOptionContent, markerOptionLayout, markerOptionProgress, markerOptionTitle);
                    }
                }
            }
        }
        // viewId holds whichever lookup failed first. For example, with progress and title both
        // absent, the message names marker_option_progress and title is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static MarkerOptionLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MarkerOptionLayoutBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false always returns the layout's own root, which is what
        // bind expects to receive.
        View root = inflater.inflate(AppResources.layout.marker_option_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
