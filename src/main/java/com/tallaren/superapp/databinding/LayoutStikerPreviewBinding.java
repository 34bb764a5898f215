/*
 * Binds a FrameLayout-rooted preview layout holding a CirclePageIndicator and a ReengViewPager,
 * and exposes them and the root through typed fields. bind is the one place that assembles the
 * object: the inflate overloads inflate the layout and hand its root to bind. The root is exposed
 * a second time as contentView, so two fields refer to the same FrameLayout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ReengViewPager;
import com.tallaren.superapp.ui.viewpagerindicator.CirclePageIndicator;

public final class LayoutStikerPreviewBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    /**
     * Same object as rootView, because bind casts the root view into both fields, so any change
     * made through either one affects the same FrameLayout.
     */
    @NonNull public final FrameLayout contentView;

    @NonNull public final CirclePageIndicator indicator;

    @NonNull public final ReengViewPager pager;

    private LayoutStikerPreviewBinding(@NonNull FrameLayout rootView,
                                       @NonNull FrameLayout contentView, @NonNull CirclePageIndicator indicator,
                                       @NonNull ReengViewPager pager) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.indicator = indicator;
        this.pager = pager;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStikerPreviewBinding bind(@NonNull View rootView) {
        
        // Taken from the root itself rather than looked up, so no child search is needed, and a
        // root that is not a FrameLayout fails here with ClassCastException before any lookup
        // runs.
        FrameLayout contentView = (FrameLayout) rootView;

        int id = AppResources.id.indicator;
        CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Looked up only after the indicator succeeds, so when both are missing the error names
        // indicator alone.
        id = AppResources.id.pager;
        ReengViewPager pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new LayoutStikerPreviewBinding((FrameLayout) rootView, contentView, indicator, pager);
    }

    @NonNull
    public static LayoutStikerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStikerPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached with parent's layout params, then attached by hand only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(AppResources.layout.layout_stiker_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
