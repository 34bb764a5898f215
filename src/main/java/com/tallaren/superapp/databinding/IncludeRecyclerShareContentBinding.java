/*
 * Holds typed references to a RelativeLayout root and its two children, a loading view and a
 * RecyclerView, in the share-content layout. Both inflate overloads end in bind, which can also
 * wrap an existing view. bind looks up each child by id and throws at the first one that is
 * missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class IncludeRecyclerShareContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressLoading loading;

    @NonNull
    public final RecyclerView recyclerView;

    private IncludeRecyclerShareContentBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressLoading loading, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.loading = loading;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeRecyclerShareContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeRecyclerShareContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here, and attaching happens in the next step. If
        // attachToParent is true and parent is null, addView throws.
        View root = inflater.inflate(AppResources.layout.include_recycler_share_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeRecyclerShareContentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break reports the child that failed. loading is
        // checked before recycler_view.
        missingId: {
            id = AppResources.id.loading;
            ProgressLoading loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = AppResources.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here.
            return new IncludeRecyclerShareContentBinding((RelativeLayout) rootView, loading,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
