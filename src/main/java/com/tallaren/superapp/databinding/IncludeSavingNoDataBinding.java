/*
 * Wraps the no-data layout, whose root LinearLayout is also exposed as layoutNoData. bind does no
 * child lookups, so its only checks are a null root and the cast.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class IncludeSavingNoDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutNoData;

    private IncludeSavingNoDataBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutNoData) {
        this.rootView = rootView;
        this.layoutNoData = layoutNoData;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeSavingNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSavingNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent only for layout params. If attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(AppResources.layout.include_saving_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeSavingNoDataBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootView and layoutNoData are the same object. A root that is not a LinearLayout throws
        // ClassCastException here.
        return new IncludeSavingNoDataBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
