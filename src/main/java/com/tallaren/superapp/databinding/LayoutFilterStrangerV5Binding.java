/*
 * Holds typed references to a filter icon, a refresh icon and a filter label inside a
 * ConstraintLayout root. inflate builds the layout and always finishes through bind. bind looks up
 * the three children by ID in order and builds the binding only if all are found. Otherwise it
 * throws with the first ID it could not resolve.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutFilterStrangerV5Binding implements ViewBinding {
    public final AppCompatImageView ivFilter;
    public final AppCompatImageView ivRefresh;
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvFilter;

    private LayoutFilterStrangerV5Binding(ConstraintLayout rootView2, AppCompatImageView ivFilter2, AppCompatImageView ivRefresh2, AppCompatTextView tvFilter2) {
        this.rootView = rootView2;
        this.ivFilter = ivFilter2;
        this.ivRefresh = ivRefresh2;
        this.tvFilter = tvFilter2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutFilterStrangerV5Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutFilterStrangerV5Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so layout params come from the parent; when
        // attachToParent is true the view is added explicitly and parent must not be null.
        View root = inflater.inflate(AppResources.layout.layout_filter_stranger_v5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFilterStrangerV5Binding bind(View rootView2) {
        // Each lookup first stores its ID in id, so the exception after the nested checks reports
        // whichever view was absent; a layout lacking ivRefresh, for instance, leaves id set to
        // that ID.
        int id = AppResources.id.ivFilter;
        AppCompatImageView ivFilter2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
        if (ivFilter2 != null) {
            id = AppResources.id.ivRefresh;
            AppCompatImageView ivRefresh2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
            if (ivRefresh2 != null) {
                id = AppResources.id.tvFilter;
                AppCompatTextView tvFilter2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, id);
                if (tvFilter2 != null) {
                    // The root is cast to ConstraintLayout here; any other root type throws
                    // ClassCastException instead of the NullPointerException below.
                    return new LayoutFilterStrangerV5Binding((ConstraintLayout) rootView2, ivFilter2, ivRefresh2, tvFilter2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
